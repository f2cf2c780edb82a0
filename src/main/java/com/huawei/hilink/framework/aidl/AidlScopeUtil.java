package com.huawei.hilink.framework.aidl;

/**
 * The scope a caller of the core service needs for each transaction code.
 */
public final class AidlScopeUtil {
    private AidlScopeUtil() {
    }

    /**
     * The scope of the transaction: the table of scopes by transaction is not in the sources, so
     * no transaction names one ("") and the caller's trust-list check alone decides.
     */
    public static String getScope(int code) {
        return "";
    }
}
