/*
 * Converts operation codes between enum constants and their integer form: toInt returns the number
 * stored by the constructor, and valueOf(int) turns a number back into a constant, falling back to
 * UNKNOWN.
 */
package com.huawei.iotplatform.appcommon.base.speke.inner;

public enum OperationCode {

    /**
     * 未定义的操作码
     */
    UNKNOWN(-1),

    /**
     * 身份认证密钥协商操作
     */
    AUTH_KEY_AGREEMENT(6);

    /**
     * 操作码的int值
     */
    public static final int AUTH_KEY_AGREEMENT_VALUE = 6;

    /**
     * 操作码整型值
     */
    public int mOperation;

    OperationCode(int operation) {
        mOperation = operation;
    }

    /**
     * 获取操作码整型值
     *
     * @return 操作码整型值
     */
    public int toInt() {
        return mOperation;
    }

    /**
     * 获取操作码
     *
     * @param operation 操作码对应int值
     * @return 操作码
     */
    public static OperationCode valueOf(int operation) {
        // Only 6 is recognised: valueOf(6) returns AUTH_KEY_AGREEMENT, while valueOf(7),
        // valueOf(0) or even valueOf(-1) all return UNKNOWN. This overloads the built-in
        // valueOf(String) and does not replace it.
        switch (operation) {
            // A case label must be a compile-time constant, so the number 6 is repeated in
            // AUTH_KEY_AGREEMENT_VALUE and must stay equal to the enum's argument.
            case AUTH_KEY_AGREEMENT_VALUE:
                return AUTH_KEY_AGREEMENT;
            default:
                return UNKNOWN;
        }
    }

}
