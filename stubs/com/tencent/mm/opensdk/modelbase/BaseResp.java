// Stand-in for the WeChat open SDK BaseResp (not served as a jar): only what this app calls.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
