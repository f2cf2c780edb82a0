/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.huawei.hiscenario;

public class EmptyHolder2 {
}
