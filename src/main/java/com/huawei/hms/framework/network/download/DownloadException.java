package com.huawei.hms.framework.network.download;

/**
 * Checked download error carrying a numeric code and message; errorCode stays 0 when a constructor
 * without a code is used.
 */
public class DownloadException extends Exception {

    /**
     * uid
     */
    public static final long serialVersionUID = 2192976228383004484L;

    /**
     * 错误码
     */
    public int errorCode;

    /**
     * 错误信息
     */
    public String errorMessage;

    /**
     * download manager 异常类
     */
    public DownloadException() {
        // Both errorCode and errorMessage remain at defaults here, so toString prints
        // "errorCode:0, errorMessage:null".
        super();
    }

    /**
     * get error code
     *
     * @return int
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * get error message
     *
     * @return String
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * DownloadException with message
     *
     * @param msg Exception information
     */
    public DownloadException(String msg) {
        super(msg);
        errorMessage = msg;
    }

    /**
     * DownloadException with code and message
     *
     * @param errorCode Exception code
     * @param msg       Exception information
     */
    public DownloadException(int errorCode, String msg) {
        // Delegates so errorMessage is filled in before the code is set.
        this(msg);
        this.errorCode = errorCode;
    }

    /**
     * DownloadException with message and Throwable
     *
     * @param msg Exception information
     * @param t   Throwable
     */
    public DownloadException(String msg, Throwable t) {
        super(msg, t);
        errorMessage = msg;
    }

    /**
     * DownloadException with code, message and Throwable
     *
     * @param errorCode Exception code
     * @param msg       Exception information
     * @param t         Throwable
     */
    public DownloadException(int errorCode, String msg, Throwable t) {
        // Delegates so both the message and the cause are recorded before the code is set.
        this(msg, t);
        this.errorCode = errorCode;
    }

    /**
     * DownloadException with Throwable
     *
     * @param t Throwable
     */
    public DownloadException(Throwable t) {
        // Only the cause is kept; errorMessage stays null even though getMessage() would return
        // the cause's text.
        super(t);
    }

    /**
     * to string
     *
     * @return String
     */
    @Override
    public String toString() {
        // Builds output from the fields only, so the cause is not included; for code 1103 and
        // message "task is null" it gives "errorCode:1103, errorMessage:task is null".
        StringBuilder s = new StringBuilder();
        s.append("errorCode:").append(errorCode).append(", errorMessage:").append(errorMessage);

        return s.toString();
    }
}
