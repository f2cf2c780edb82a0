/*
 * Callback that receives a string type with an int position and returns nothing.
 */
package com.huawei.hiscenario;

public interface StringIntCallback {
    void apply(String type, int position);
}
