// Stand-in for the WeChat open SDK WXVideoFileObject (not served as a jar): only what this app calls.
package com.tencent.mm.opensdk.modelmsg;

public class WXVideoFileObject implements WXMediaMessage.IMediaObject {
}
