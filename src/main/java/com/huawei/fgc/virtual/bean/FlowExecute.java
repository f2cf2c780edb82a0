/*
 * Starts a flow. Its Request is sent with method POST, and the reply passes through onOptBody to
 * onOptResult, which reads flowRunId from the result.
 */
package com.huawei.fgc.virtual.bean;

import android.text.TextUtils;

import cafebabe.Logger2;

import com.huawei.fgc.util.FgcLog;

import org.json.JSONException;
import org.json.JSONObject;

public class FlowExecute extends AbsFlowOpt {

    public static class Request extends AbsFlowOpt.Request {
        public Request() {
            super("POST");
        }

        /**
         * Overridden only to narrow the return type, so a chained call keeps FlowExecute.Request.
         */
        @Override
        public Request setFlowId(String flowId) {
            super.setFlowId(flowId);
            return this;
        }
    }

    public static class Result {
        public String flowRunId;

        /**
         * Private, so a Result can only be created inside FlowExecute.
         */
        private Result() {
        }

        public String getFlowRunId() {
            return this.flowRunId;
        }

        /**
         * Leaves flowRunId null when the input is empty, is not JSON or has no flowRunId; each
         * case is only logged.
         */
        public void parse(String result) {
            String logPrefix = "JSONException#";
            if (TextUtils.isEmpty(result)) {
                FgcLog.error("FGC_Library", "illegal input");
                return;
            }
            try {
                JSONObject json = new JSONObject(result);
                try {
                    this.flowRunId = json.getString("flowRunId");
                } catch (JSONException e) {
                    FgcLog.error("FGC_Library", Logger2.startMessage(logPrefix).append(e.getMessage()).toString());
                }
            } catch (JSONException ex) {
                FgcLog.error("FGC_Library", Logger2.startMessage("JSONException#").append(ex.getMessage()).toString());
            }
        }
    }

    /**
     * Returns 0 whatever the parse outcome, and the parsed Result is not passed back to the
     * caller.
     */
    @Override
    public int onOptResult(String body) {
        FgcLog.info("FGC_Library", "success to execute");
        new Result().parse(body);
        return 0;
    }
}
