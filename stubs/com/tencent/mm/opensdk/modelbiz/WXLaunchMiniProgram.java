// Stand-in for the WeChat open SDK WXLaunchMiniProgram (not served as a jar): only what this app calls.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXLaunchMiniProgram {
    public static class Req extends BaseReq {
        public String userName;

        public String path;

        public int miniprogramType;
    }
}
