// Stand-in for the HMS up/download SDK StringUtils (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.upload.internal.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Whether an answer with this HTTP status has a body to read: 200 (whole) or 206 (a range).
     */
    public static boolean checkReadableStream(int httpStatus) {
        return httpStatus == 200 || httpStatus == 206;
    }
}
