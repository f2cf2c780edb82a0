// Stand-in for the HMS Checker (not served as a jar): only what this app calls.
package com.huawei.hms.utils;

public final class Checker {
    private Checker() {
    }

    public static <T> T assertNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("must not refer to a null object");
        }
        return value;
    }
}
