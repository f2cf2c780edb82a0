// Stand-in for the HMS network framework ErrorCodeUtil (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.util;

import com.huawei.hms.framework.network.upload.internal.constants.ExceptionCode;

import java.io.IOException;
import java.util.Locale;

/**
 * Error codes of failed requests: 0 when there is no error.
 */
public final class ErrorCodeUtil {
    private ErrorCodeUtil() {
    }

    public static int getErrorCode(IOException exception) {
        String message = exception.getMessage() == null ? "" : exception.getMessage().toLowerCase(Locale.ROOT);
        return ExceptionCode.getErrorCodeFromException(exception, message);
    }

    /**
     * 0 for a successful HTTP status (below 400), else the status itself.
     */
    public static int getErrorCode(int httpStatus) {
        return httpStatus > 0 && httpStatus < 400 ? 0 : httpStatus;
    }
}
