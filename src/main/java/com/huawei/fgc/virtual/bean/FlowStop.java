/*
 * Stops a flow: its Request carries method DELETE, and once the envelope's code check passes,
 * onOptResult logs the result and returns 0.
 */
package com.huawei.fgc.virtual.bean;

import com.huawei.fgc.util.FgcLog;

public class FlowStop extends AbsFlowOpt {

    public static class Request extends AbsFlowOpt.Request {
        public Request() {
            super("DELETE");
        }

        @Override
        public Request setFlowId(String flowId) {
            super.setFlowId(flowId);
            return this;
        }
    }

    @Override
    public int onOptResult(String result) {
        FgcLog.info("FGC_Library", "success to stop#" + result);
        return 0;
    }
}
