// Stand-in for the WeChat open SDK WXFileObject (not served as a jar): only what this app calls.
package com.tencent.mm.opensdk.modelmsg;

public class WXFileObject implements WXMediaMessage.IMediaObject {
}
