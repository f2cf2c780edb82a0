/*
 * Callback reporting a changed index as a single int.
 */
package com.huawei.hiscenario;

public interface IndexCallback {
    void onIndexChanged(int index);
}
