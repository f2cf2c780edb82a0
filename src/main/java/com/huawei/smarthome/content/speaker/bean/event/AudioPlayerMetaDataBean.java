/*
 * Holds the descriptive data of one audio item, such as album id, title, artist, file size, length
 * and quality, as public fields with matching getters and setters and no logic. It is reached
 * through the metadata field of AudioPlayerValueBean.
 */
package com.huawei.smarthome.content.speaker.bean.event;

/**
 * 音频播放数据
 */
public class AudioPlayerMetaDataBean {
    public static final String TAG = AudioPlayerMetaDataBean.class.getSimpleName();

    public String albumId;

    public String title;

    public String artistName;

    /**
     * The file size is a long.
     */
    public long fileSize;

    /**
     * The length is kept as a String, so any caller that needs it as a number must parse it.
     */
    public String length;

    public String quality;

    public String getAlbumId() {
        return albumId;
    }

    public String getArtistName() {
        return artistName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getLength() {
        return length;
    }

    public String getQuality() {
        return quality;
    }

    public String getTitle() {
        return title;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
