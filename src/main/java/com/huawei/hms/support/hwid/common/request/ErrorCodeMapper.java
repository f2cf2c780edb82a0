/*
 * Rewrites selected server error codes into the codes reported to callers, using a static lookup
 * table filled once at class load; codes without an entry pass through unchanged.
 */
package com.huawei.hms.support.hwid.common.request;

import android.os.Bundle;
import android.util.SparseIntArray;

import com.huawei.hms.support.hwid.common.util.HwIdLogger;

/**
 * Description: hwid error code mapper
 *
 */
public class ErrorCodeMapper {
    private static final String HTTP_STAUS_CODE = "HttpStatusCode";

    public static final SparseIntArray emptyCodeMap = new SparseIntArray();

    /**
     * Maps error codes returned by the server to the codes reported to callers.
     */
    public static final SparseIntArray codeMap = new SparseIntArray();

    static {
        codeMap.put(70002057, 70002003);
        codeMap.put(70002059, 70002001);
        codeMap.put(70002060, 70002001);
    }

    /**
     * Transform error code in response.
     */
    public static int transformErrorCode(Bundle bundle, int httpCode) {
        // A missing bundle or a zero code is returned as is, with no lookup.
        if (bundle == null || httpCode == 0) {
            HwIdLogger.info(HTTP_STAUS_CODE, "bundle or errorCode is null");
            return httpCode;
        }
        // Remapping happens only when the bundle's responseCode is 200; a bundle without that key
        // yields 0 and skips the lookup.
        if (200 == bundle.getInt("responseCode")) {
            // SparseIntArray.get returns 0 for an absent key, so 0 means no mapping: 70002059
            // becomes 70002001, while 70002003 comes back unchanged.
            int value = codeMap.get(httpCode);
            if (value != 0) {
                HwIdLogger.info(HTTP_STAUS_CODE, "transform errorCode = " + httpCode);
                return value;
            }
        }

        return httpCode;
    }
}
