package com.huawei.hiscenario;

/**
 * Callback taking a string and an int.
 */
public interface StringIntCallback {
    void apply(String str, int i);
}
