// Stand-in for the WeChat open SDK WXWebpageObject (not served as a jar): only what this app calls.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
