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
     * Whether an answer with this HTTP status has a body to read: every status but 204 (no content)
     * and 304 (not modified), the answers that the download treats as done without a file check.
     */
    public static boolean checkReadableStream(int httpStatus) {
        return httpStatus != 204 && httpStatus != 304;
    }
}
