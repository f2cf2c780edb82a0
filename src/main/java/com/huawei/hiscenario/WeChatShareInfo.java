package com.huawei.hiscenario;

/**
 * What is shared to WeChat or Moments: the web page, its title and description, an optional
 * thumbnail, and the ids used for reporting and the clipboard copy.
 */
public class WeChatShareInfo {
    public String url;

    public String title;

    public String desc;

    public byte[] thumbData;

    public String shareId;

    public String whereFrom;

    public String clipBoardTitle;

    public WeChatShareInfo(String url, String title, String desc, byte[] thumbData, String shareId, String whereFrom,
        String clipBoardTitle) {
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.thumbData = thumbData;
        this.shareId = shareId;
        this.whereFrom = whereFrom;
        this.clipBoardTitle = clipBoardTitle;
    }

    public void setThumbData(byte[] thumbData) {
        this.thumbData = thumbData;
    }
}
