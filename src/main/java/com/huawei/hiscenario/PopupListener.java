/*
 * An empty interface; implementing it requires no methods.
 */
package com.huawei.hiscenario;

public interface PopupListener {
}
