package com.huawei.smarthome.content.speaker.bean;

/**
 * 音乐权限信息
 */
public class PrivilegeSongInfo {
    /**
     * HQ音质状态
     */
    public String hqStatus;

    /**
     * SQ音质状态
     */
    public String sqStatus;

    /**
     * Hires 状态
     */
    public String hiResStatus;

    /**
     * 当前歌曲时长数
     */
    public String duration;

    /**
     * HQ文件大小
     */
    public long hqFileSize;

    /**
     * SQ文件大小
     */
    public long sqFileSize;

    /**
     * HiRes文件大小
     */
    public long hiResFileSize;

    /**
     * 普通文件大小
     */
    public long fileSize;

    /**
     * HQ文件哈希
     */
    public String hqFileHash;

    /**
     * SQ文件哈希
     */
    public String sqFileHash;

    /**
     * HiRes文件哈希
     */
    public String hiResFileHash;

    /**
     * HQ会员标识
     */
    public boolean isHqVip;

    /**
     * SQ会员标识
     */
    public boolean isSqVip;

    /**
     * HiRes会员标识
     */
    public boolean isHiResVip;
}
