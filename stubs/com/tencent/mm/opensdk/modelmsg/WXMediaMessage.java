// Stand-in for the WeChat open SDK WXMediaMessage (not served as a jar): only what this app calls.
package com.tencent.mm.opensdk.modelmsg;

public final class WXMediaMessage {
    public String title;

    public String description;

    public byte[] thumbData;

    public IMediaObject mediaObject;

    public interface IMediaObject {
    }

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
