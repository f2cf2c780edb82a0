// Stand-in for the WeChat open SDK WXTextObject (not served as a jar): only what this app calls.
package com.tencent.mm.opensdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
}
