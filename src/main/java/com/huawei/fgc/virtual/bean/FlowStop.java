package com.huawei.fgc.virtual.bean;

import com.huawei.fgc.util.FgcLog;

/**
 * Stops a flow with a DELETE; any result that reaches onOptResult counts as success and returns 0.
 */
public class FlowStop extends AbsFlowOpt {

    public static class Request extends AbsFlowOpt.Request {
        public Request() {
            super("DELETE");
        }

        @Override
        public Request setFlowId(String str) {
            super.setFlowId(str);
            return this;
        }
    }

    @Override
    public int onOptResult(String str) {
        FgcLog.info("FGC_Library", "success to stop#" + str);
        return 0;
    }
}
