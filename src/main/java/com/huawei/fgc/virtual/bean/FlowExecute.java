package com.huawei.fgc.virtual.bean;

import android.text.TextUtils;

import cafebabe.Logger2;

import com.huawei.fgc.util.FgcLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts a flow with a POST; any result that reaches onOptResult counts as success.
 */
public class FlowExecute extends AbsFlowOpt {

    public static class Request extends AbsFlowOpt.Request {
        public Request() {
            super("POST");
        }

        @Override
        public Request setFlowId(String str) {
            super.setFlowId(str);
            return this;
        }
    }

    public static class Result {
        public String flowRunId;

        private Result() {
        }

        public String getFlowRunId() {
            return this.flowRunId;
        }

        /**
         * Fields stay null if input is empty or flowRunId is missing; errors are logged, not
         * thrown.
         */
        public void parse(String str) {
            String str2 = "JSONException#";
            if (TextUtils.isEmpty(str)) {
                FgcLog.error("FGC_Library", "illegal input");
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject(str);
                try {
                    this.flowRunId = jSONObject.getString("flowRunId");
                } catch (JSONException e) {
                    FgcLog.error("FGC_Library", Logger2.startMessage(str2).append(e.getMessage()).toString());
                }
            } catch (JSONException e2) {
                FgcLog.error("FGC_Library", Logger2.startMessage("JSONException#").append(e2.getMessage()).toString());
            }
        }
    }

    @Override
    public int onOptResult(String str) {
        FgcLog.info("FGC_Library", "success to execute");
        // The parsed run id is discarded; the return value is always 0 whatever the result holds.
        new Result().parse(str);
        return 0;
    }
}
