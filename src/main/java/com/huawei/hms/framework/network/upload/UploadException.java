/*
 * Carries an upload failure as an integer code plus a message, optionally wrapping a cause. The
 * code and message are kept in their own fields, apart from Throwable's message.
 */
package com.huawei.hms.framework.network.upload;

public class UploadException extends Exception {
    public static final long serialVersionUID = 2192976228383004484L;

    /**
     * Stays 0 unless a constructor taking a code is used; createTask uses 1103 for every rejected
     * input.
     */
    public int errorCode;
    public String errorMessage;

    /**
     * UploadException get errorCode
     * */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * UploadException get errorMessage
     * */
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // Replaces Throwable's format, so neither the class name nor the cause is printed.
        return "errorCode:" + errorCode + ", errorMessage:" + errorMessage;
    }

    /**
     * UploadException init
     *
     * @param errorMsg String
     */
    public UploadException(String errorMsg) {
        super(errorMsg);
        this.errorMessage = errorMsg;
    }

    /**
     * UploadException init
     *
     * @param errorCode int
     * @param errorMsg String
     */
    public UploadException(int errorCode, String errorMsg) {
        this(errorMsg);
        this.errorCode = errorCode;
    }

    public UploadException(String errorMsg, Throwable cause) {
        super(errorMsg, cause);
        this.errorMessage = errorMsg;
    }

    public UploadException(int errorCode, String errorMsg, Throwable cause) {
        this(errorMsg, cause);
        this.errorCode = errorCode;
    }

    public UploadException(Throwable cause) {
        // Leaves errorMessage null, even though getMessage then returns the cause's text.
        super(cause);
    }

    public UploadException() {}
}
