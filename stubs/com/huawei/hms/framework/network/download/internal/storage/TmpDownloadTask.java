// Stand-in for the HMS download SDK TmpDownloadTask (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.download.internal.storage;

/**
 * A download task as one row of the download_task table.
 */
public class TmpDownloadTask {
    private long id;

    private String name;

    private int progress;

    private long fileSize;

    private long bakFileSize;

    private long alreadyDownloadSize;

    private String filePath;

    private int downloadRate;

    private String comment;

    private int status;

    private boolean interrupt;

    private int interruptReason;

    private String fileSha256;

    private long startPostition;

    private String managerName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getBakFileSize() {
        return bakFileSize;
    }

    public void setBakFileSize(long bakFileSize) {
        this.bakFileSize = bakFileSize;
    }

    public long getAlreadyDownloadSize() {
        return alreadyDownloadSize;
    }

    public void setAlreadyDownloadSize(long alreadyDownloadSize) {
        this.alreadyDownloadSize = alreadyDownloadSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getDownloadRate() {
        return downloadRate;
    }

    public void setDownloadRate(int downloadRate) {
        this.downloadRate = downloadRate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isInterrupt() {
        return interrupt;
    }

    public void setInterrupt(boolean interrupt) {
        this.interrupt = interrupt;
    }

    public int getInterruptReason() {
        return interruptReason;
    }

    public void setInterruptReason(int interruptReason) {
        this.interruptReason = interruptReason;
    }

    public String getFileSha256() {
        return fileSha256;
    }

    public void setFileSha256(String fileSha256) {
        this.fileSha256 = fileSha256;
    }

    public long getStartPostition() {
        return startPostition;
    }

    public void setStartPostition(long startPostition) {
        this.startPostition = startPostition;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }
}
