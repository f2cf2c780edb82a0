package com.huawei.smarthome.content.speaker.bean;

/**
 * Where a playing program comes from: the content (album, list...) and its type.
 */
public class PlayContext {
    private String contentId;
    private String contentType;
    private String type;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
