package com.huawei.smarthome.common.entity.entity.model.cloud;

/**
 * Plain holder for download status. clone copies it field by field, and all fields are primitives
 * or an immutable String, so the copy does not change when the source does.
 */
public class DownloadEntity implements Cloneable {
    public int mErrorCode;

    public String mMessage;

    public float mProgress;

    /**
     * get error code
     *
     * @return error code
     */
    public int getErrCode() {
        return mErrorCode;
    }

    /**
     * get mMessage
     *
     * @return mMessage
     */
    public String getMessage() {
        return mMessage;
    }

    /**
     * get mProgress
     *
     * @return mProgress
     */
    public float getProgress() {
        return mProgress;
    }

    /**
     * set error code
     *
     * @param errorCode error code
     */
    public void setErrCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    /**
     * set mMessage
     *
     * @param message message
     */
    public void setMessage(String message) {
        this.mMessage = message;
    }

    /**
     * set progress
     *
     * @param progress progress
     */
    public void setProgress(float progress) {
        this.mProgress = progress;
    }

    @Override
    public String toString() {
        // Prints the error code, progress and message as stored, including null for an unset
        // message.
        return "DownloadEntity{" + "errCode=" + mErrorCode + '\'' + ", progress=" + mProgress + '\'' + ", message='"
            + mMessage + '}';
    }

    @Override
    public DownloadEntity clone() throws CloneNotSupportedException {
        // The class implements Cloneable, so super.clone does not throw here.
        Object obj = super.clone();
        if (obj instanceof DownloadEntity) {
            return (DownloadEntity) obj;
        }
        return new DownloadEntity();
    }
}
