package com.huawei.smarthome.content.speaker.storedisplay.bean;

/**
 * Play state a store display speaker reports for one program: its id and state code (for
 * example ConstantCarousel.CACHE_FAILURE when caching it failed).
 */
public class UpdatePlayStatus {
    private String programId;
    private int status;

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
