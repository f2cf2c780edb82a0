// Stand-in for the WeChat open SDK WXVideoObject (not served as a jar): only what this app calls.
package com.tencent.mm.opensdk.modelmsg;

public class WXVideoObject implements WXMediaMessage.IMediaObject {
}
