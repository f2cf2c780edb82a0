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

/**
 * Status codes follow the STATUS_* constants; STATUS_RUNNING (2) is the value queryFlowStatus
 * tests for.
 */
public class FlowStatus extends AbsFlowOpt {
    public static final int PARTIAL_SUCCESS = 4;

    public static final int STATUS_CANCELED = 1;

    public static final int STATUS_ERROR = -1;

    public static final int STATUS_FAILED = 3;

    public static final int STATUS_RUNNING = 2;

    public static final int STATUS_SUCCESS = 0;

    public static class Request extends AbsFlowOpt.Request {
        public Request() {
            super("GET");
        }

        @Override
        public Request setFlowId(String str) {
            super.setFlowId(str);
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
         * Each field is read independently, so one missing field leaves only that field at its
         * default: statusCode 0, the others null.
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
                    // A missing statusCode leaves 0, which equals STATUS_SUCCESS.
                    this.statusCode = jSONObject.getInt("statusCode");
                } catch (JSONException e) {
                    FgcLog.error("FGC_Library", Logger2.startMessage(str2).append(e.getMessage()).toString());
                }
                try {
                    this.status = jSONObject.getString("status");
                } catch (JSONException e2) {
                    FgcLog.error("FGC_Library", Logger2.startMessage(str2).append(e2.getMessage()).toString());
                }
                try {
                    this.flowRunId = jSONObject.getString("flowRunId");
                } catch (JSONException e3) {
                    FgcLog.error("FGC_Library", Logger2.startMessage(str2).append(e3.getMessage()).toString());
                }
            } catch (JSONException e4) {
                FgcLog.error("FGC_Library", Logger2.startMessage("JSONException#").append(e4.getMessage()).toString());
            }
        }
    }

    @Override
    public int onOptResult(String str) {
        // Empty result maps to STATUS_ERROR (-1).
        if (TextUtils.isEmpty(str)) {
            FgcLog.error("FGC_Library", "illegal input");
            return -1;
        }
        Result result = new Result();
        result.parse(str);
        FgcLog.debug("FGC_Library", Logger2.startMessage("status#").append(result.getStatus()).toString());
        return result.getStatusCode();
    }

    /**
     * True only when the flow is reported running; any client, HTTP or parse failure gives false.
     */
    public boolean queryFlowStatus(String str) {
        String str2;
        RestClient restClient = NetworkManager.getInstance().getRestClient();
        if (restClient == null) {
            str2 = "client is empty";
        } else {
            restClient = restClient.newBuilder().httpClient(restClient.getHttpClient().newBuilder().readTimeout(10000).connectTimeout(10000).build()).build();
            try {
                // The same flow id fills both path arguments and the request body.
                Response execute = restClient.create(ScenarioService.class).getStatus(str, str, new Request().setFlowId(str)).execute();
                if (200 == execute.getCode()) {
                    // Envelope failures return 200 from onOptBody, which is not 2, so they read as
                    // not running.
                    return 2 == onOptBody((String) execute.getBody());
                }
                str2 = Logger2.startMessage("http response error#").append(execute.getCode()).toString();
            } catch (IOException e) {
                str2 = Logger2.startMessage("query scenario status fail# ").append(e.getMessage()).toString();
            }
        }
        FgcLog.error("FGC_Library", str2);
        return false;
    }
}
