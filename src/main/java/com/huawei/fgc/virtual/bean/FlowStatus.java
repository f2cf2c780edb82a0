/*
 * Checks whether a flow is running. queryFlowStatus sends a GET status request, onOptBody unwraps
 * the envelope, and onOptResult parses the inner result into a Result whose statusCode becomes the
 * return value. The constants name these status codes, STATUS_ERROR marks an empty result, and the
 * base class's 200 marks an envelope failure.
 */
package com.huawei.fgc.virtual.bean;

import android.text.TextUtils;

import cafebabe.Logger2;

import com.huawei.fgc.network.NetworkManager;
import com.huawei.fgc.util.FgcLog;
import com.huawei.fgc.virtual.service.ScenarioService;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.RestClient;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FlowStatus extends AbsFlowOpt {
    public static final int PARTIAL_SUCCESS = 4;

    public static final int STATUS_CANCELED = 1;

    public static final int STATUS_ERROR = -1;

    public static final int STATUS_FAILED = 3;

    /**
     * The only status for which queryFlowStatus returns true.
     */
    public static final int STATUS_RUNNING = 2;

    public static final int STATUS_SUCCESS = 0;

    public static class Request extends AbsFlowOpt.Request {
        public Request() {
            super("GET");
        }

        /**
         * Narrows the return type, so new Request().setFlowId(id) stays a FlowStatus.Request.
         */
        @Override
        public Request setFlowId(String flowId) {
            super.setFlowId(flowId);
            return this;
        }
    }

    public static class Result {
        public String flowRunId;

        public String status;

        public int statusCode;

        private Result() {
        }

        public String getFlowRunId() {
            return this.flowRunId;
        }

        public String getStatus() {
            return this.status;
        }

        public int getStatusCode() {
            return this.statusCode;
        }

        /**
         * Each field is read in its own try, so a missing field is logged and the others still
         * load; a missing statusCode stays 0, the same value as STATUS_SUCCESS.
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
                    this.statusCode = json.getInt("statusCode");
                } catch (JSONException e) {
                    FgcLog.error("FGC_Library", Logger2.startMessage(logPrefix).append(e.getMessage()).toString());
                }
                try {
                    this.status = json.getString("status");
                } catch (JSONException ex) {
                    FgcLog.error("FGC_Library", Logger2.startMessage(logPrefix).append(ex.getMessage()).toString());
                }
                try {
                    this.flowRunId = json.getString("flowRunId");
                } catch (JSONException ex) {
                    FgcLog.error("FGC_Library", Logger2.startMessage(logPrefix).append(ex.getMessage()).toString());
                }
            } catch (JSONException ex) {
                FgcLog.error("FGC_Library", Logger2.startMessage("JSONException#").append(ex.getMessage()).toString());
            }
        }
    }

    /**
     * Returns STATUS_ERROR for an empty result and otherwise the parsed statusCode.
     */
    @Override
    public int onOptResult(String body) {
        if (TextUtils.isEmpty(body)) {
            FgcLog.error("FGC_Library", "illegal input");
            return -1;
        }
        Result result = new Result();
        result.parse(body);
        FgcLog.debug("FGC_Library", Logger2.startMessage("status#").append(result.getStatus()).toString());
        return result.getStatusCode();
    }

    /**
     * True only for HTTP 200 with a parsed status of 2. A body of
     * {"code":0,"result":"{\"statusCode\":2}"} gives true, while {"code":5} makes onOptBody return
     * 200 and gives false.
     */
    public boolean queryFlowStatus(String flowId) {
        String errorMessage;
        RestClient restClient = NetworkManager.getInstance().getRestClient();
        if (restClient == null) {
            errorMessage = "client is empty";
        } else {
            // Uses the same read and connect timeouts of 10000 as BatchStatus.
            restClient = restClient.newBuilder().httpClient(restClient.getHttpClient().newBuilder().readTimeout(10000).connectTimeout(10000).build()).build();
            try {
                // The flow id is passed twice as arguments to getStatus and is also set on the
                // request's input parameter.
                Response response = restClient.create(ScenarioService.class).getStatus(flowId, flowId, new Request().setFlowId(flowId)).execute();
                if (200 == response.getCode()) {
                    return 2 == onOptBody((String) response.getBody());
                }
                errorMessage = Logger2.startMessage("http response error#").append(response.getCode()).toString();
            } catch (IOException e) {
                errorMessage = Logger2.startMessage("query scenario status fail# ").append(e.getMessage()).toString();
            }
        }
        // All failure paths share this one error log before returning false.
        FgcLog.error("FGC_Library", errorMessage);
        return false;
    }
}
