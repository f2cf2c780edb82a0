/*
 * Empty class; JumpRouter accepts an instance and ignores it.
 */
package com.huawei.hiscenario;

public class JumpListener {
}
