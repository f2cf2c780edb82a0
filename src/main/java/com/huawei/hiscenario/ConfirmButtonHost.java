package com.huawei.hiscenario;

/**
 * A page with a confirm button that its content turns on and off.
 */
public interface ConfirmButtonHost {
    void setConfirmEnabled(boolean enabled);
}
