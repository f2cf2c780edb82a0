// Stand-in for the WeChat open SDK BaseReq (not served as a jar): only what this app calls.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
