package com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk;

/**
 * Device-auth operation codes; the int values are the ones carried in payloads as "operationCode"
 * and match OperationType's numbering.
 */
public enum OperationCode {
    UNKNOWN(-1),
    BIND(1),
    AUTHENTICATE(2),
    ADD_AUTH_INFO(3),
    REMOVE_AUTH_INFO(4),
    UNBIND(5),
    AUTH_KEY_AGREEMENT(6),
    REGISTER(7),
    SECURE_CLONE(8);

    private final int mOperation;

    OperationCode(int operation) {
        mOperation = operation;
    }

    public int toInt() {
        return mOperation;
    }

    /**
     * Maps a payload value back to its constant; any unmapped value gives UNKNOWN.
     *
     * @param operation int value
     * @return the operation code
     */
    public static OperationCode valueOf(int operation) {
        for (OperationCode code : values()) {
            if (code.mOperation == operation) {
                return code;
            }
        }
        return UNKNOWN;
    }
}
