// Stand-in for the HMS network framework CheckParamUtils (not served as a jar): only what this app calls.
package com.huawei.hms.framework.common;

public final class CheckParamUtils {
    private CheckParamUtils() {
    }

    /**
     * Throws NullPointerException with the message when the value is null.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
