package com.huawei.hms.framework.network.upload;

/**
 * Describes one file to upload: its path, the offset to start from and how many bytes to send.
 * Fields are public, so direct writes skip the clamp in setStarPosition.
 */
public class FileBean {
    public String filePath = null;

    public long starPosition = 0L;

    public long uploadLength = 0L;

    /**
     * get file path.
     *
     * @return String
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * get start position.
     *
     * @return long
     */
    public long getStarPosition() {
        return starPosition;
    }

    public long getUploadLength() {
        return uploadLength;
    }

    /**
     * set file path.
     *
     * @param filePath String
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * set start position.
     *
     * @param starPosition long
     */
    public void setStarPosition(long starPosition) {
        // Negative offsets are clamped to zero, so the stored start position is never below zero
        // through this setter.
        if (starPosition <= 0) {
            starPosition = 0L;
        }
        this.starPosition = starPosition;
    }

    /**
     * set upload length.
     *
     * @param uploadLength long
     */
    public void setUploadLength(long uploadLength) {
        this.uploadLength = uploadLength;
    }
}
