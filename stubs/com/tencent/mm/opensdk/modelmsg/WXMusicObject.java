// Stand-in for the WeChat open SDK WXMusicObject (not served as a jar): only what this app calls.
package com.tencent.mm.opensdk.modelmsg;

public class WXMusicObject implements WXMediaMessage.IMediaObject {
    public String musicDataUrl;
}
