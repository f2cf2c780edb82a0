package com.huawei.iotplatform.appcommon.base.speke.api.exception;

/**
 * Checked exception that pairs a message with an integer status code, which callers read through
 * getReturnCode.
 */
public class NegotiateException extends Exception {

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 616289018370913298L;

    /**
     * 异常状态码
     */
    public int mReturnCode;

    /**
     * NegotiateException的构造函数
     *
     * @param errCode 异常对应的状态码
     * @param errMsg 异常信息
     */
    public NegotiateException(int errCode, String errMsg) {
        super(errMsg);
        // The code is kept apart from the message, so callers can branch on it without parsing
        // text.
        mReturnCode = errCode;
    }

    /**
     * 获取状态码
     *
     * @return 异常状态码
     */
    public int getReturnCode() {
        return mReturnCode;
    }

}
