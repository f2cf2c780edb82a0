// Stand-in for the Alipay SDK result status (not served as a jar; the app calls it by its short
// names): only what this app calls.
package com.alipay.sdk.app;

public enum k {
    CANCELED(6001, "用户取消");

    private final int code;

    private final String memo;

    k(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    /**
     * The status code.
     */
    public int a() {
        return code;
    }

    /**
     * The memo text.
     */
    public String b() {
        return memo;
    }

    /**
     * The status for a code, CANCELED when none matches.
     */
    public static k b(int code) {
        for (k status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return CANCELED;
    }
}
