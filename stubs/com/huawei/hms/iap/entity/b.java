// Stand-in for the HMS environment-check answer under its obfuscated name b (not served as a jar):
// only what this app calls.
package com.huawei.hms.iap.entity;

/**
 * The answer to a payment environment check, read from JSON.
 */
public class b {
    private int returnCode;

    public int getReturnCode() {
        return returnCode;
    }
}
