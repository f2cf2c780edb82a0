// Stand-in for the HMS account client builder under its obfuscated name b (not served as a
// jar): only what this app calls.
package com.huawei.hms.account.internal.b;

/**
 * Builds account clients for a caller: 1 for the ID (hwid) kit, 2 for the account kit.
 */
public class b {
    private final int mAppTouchFlag;

    public b(int appTouchFlag) {
        mAppTouchFlag = appTouchFlag;
    }
}
