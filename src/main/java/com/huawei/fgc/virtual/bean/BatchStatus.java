/*
 * Queries the cloud for the status of many applications at once and reduces the reply to a map
 * from application id to whether that application is running. queryCloudStatus sends the request,
 * onOptBody checks the outer envelope, and parseStatus reads the inner result. Every failure on
 * that path, whether network, HTTP or JSON, ends in an empty map, never an exception or null.
 * BatchStatusVA replaces only the request step and reuses the parsing.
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BatchStatus {

    /**
     * Describes a GET to /status; the fields are public and can be changed before sending.
     */
    public static class Request {
        public String method = "GET";

        public String path = "/status";

        public String getMethod() {
            return this.method;
        }

        public String getPath() {
            return this.path;
        }
    }

    /**
     * Expects a result such as
     * {"total":2,"applicationStatus":[{"applicationId":"a","statusCode":2},{"applicationId":"b","statusCode":3}]},
     * which gives {a=true, b=false}.
     */
    private Map<String, Boolean> parseStatus(String result) {
        JSONException e;
        String logPrefix = "result.init#";
        if (TextUtils.isEmpty(result)) {
            FgcLog.error("FGC_Library", "bodyJSON.result is empty!");
            return new HashMap();
        }
        try {
            JSONObject json = new JSONObject(result);
            try {
                int total = json.getInt("total");
                FgcLog.info("FGC_Library", "result.total#" + total);
                // A total of 0 returns at once without reading applicationStatus, even if that
                // array is present.
                if (total == 0) {
                    return new HashMap();
                }
                try {
                    JSONArray statuses = json.getJSONArray("applicationStatus");
                    // A duplicate application id overwrites the earlier entry, so the last one
                    // wins.
                    HashMap<String, Boolean> statusMap = new HashMap<>();
                    for (int index = 0; index < statuses.length(); index++) {
                        logPrefix = "applicationStatus#";
                        // A malformed entry is logged and skipped, and the remaining entries are
                        // still read.
                        try {
                            JSONObject entry = statuses.getJSONObject(index);
                            // statusCode 2 marks a running application
                            statusMap.put(entry.getString("applicationId"), Boolean.valueOf(entry.getInt("statusCode") == 2));
                        } catch (JSONException ex) {
                            e = ex;
                            FgcLog.error("FGC_Library", Logger2.startMessage(logPrefix).append(e.getMessage()).toString());
                        }
                    }
                    return statusMap;
                } catch (JSONException ex) {
                    e = ex;
                    logPrefix = "result.applicationStatus#";
                    FgcLog.error("FGC_Library", Logger2.startMessage(logPrefix).append(e.getMessage()).toString());
                    return new HashMap();
                }
            } catch (JSONException ex) {
                e = ex;
                logPrefix = "result.total#";
                FgcLog.error("FGC_Library", Logger2.startMessage(logPrefix).append(e.getMessage()).toString());
                return new HashMap();
            }
        } catch (JSONException ex) {
            e = ex;
            logPrefix = "result.init#";
            FgcLog.error("FGC_Library", Logger2.startMessage(logPrefix).append(e.getMessage()).toString());
            return new HashMap();
        }
    }

    /**
     * Unlike AbsFlowOpt.onOptBody, a nonzero code here gives an empty map, and the message is
     * logged whatever the code is; a missing code is only warned about.
     */
    public final Map<String, Boolean> onOptBody(String body) {
        JSONException e;
        String logPrefix = "bodyJSON.init#";
        if (TextUtils.isEmpty(body)) {
            FgcLog.error("FGC_Library", "FGC illegal body");
            return new HashMap();
        }
        try {
            JSONObject json = new JSONObject(body);
            try {
                int code = json.getInt("code");
                FgcLog.info("FGC_Library", "bodyJSON.code#" + code);
                if (code != 0) {
                    return new HashMap();
                }
            } catch (JSONException ex) {
                FgcLog.warn("FGC_Library", Logger2.startMessage("bodyJSON.code#").append(ex.getMessage()).toString());
            }
            // The message is read for logging only; if it is absent, parsing still continues.
            try {
                FgcLog.info("FGC_Library", "bodyJSON.message#" + json.getString("message"));
            } catch (JSONException ex) {
                FgcLog.warn("FGC_Library", Logger2.startMessage("bodyJSON.message#").append(ex.getMessage()).toString());
            }
            try {
                return parseStatus(json.getString("result"));
            } catch (JSONException ex) {
                FgcLog.error("FGC_Library", Logger2.startMessage("bodyJSON.result#").append(ex.getMessage()).toString());
                return new HashMap();
            }
        } catch (JSONException ex) {
            e = ex;
            FgcLog.error("FGC_Library", Logger2.startMessage(logPrefix).append(e.getMessage()).toString());
            return new HashMap();
        }
    }

    /**
     * Gives an empty map when there is no client, when the HTTP status is not 200 and when the
     * call throws IOException, so a caller cannot tell a failure from an empty status list.
     */
    public Map<String, Boolean> queryCloudStatus() {
        RestClient restClient = NetworkManager.getInstance().getRestClient();
        if (restClient == null) {
            FgcLog.error("FGC_Library", "illegal rest client");
            return new HashMap();
        }
        // Rebuilds the client with read and connect timeouts of 10000 before sending.
        restClient = restClient.newBuilder().httpClient(restClient.getHttpClient().newBuilder().readTimeout(10000).connectTimeout(10000).build()).build();
        FgcLog.info("FGC_Library", "start batch query scenario from cloud!");
        try {
            Response response = restClient.create(ScenarioService.class).getBatchStatus(new Request()).execute();
            // Only an HTTP 200 response reaches the body parser.
            if (200 == response.getCode()) {
                return onOptBody((String) response.getBody());
            }
            FgcLog.error("FGC_Library", "fail to batch query#" + response.getCode());
            return new HashMap();
        } catch (IOException e) {
            FgcLog.error("FGC_Library", Logger2.startMessage("queryCloudStatus IOException# ").append(e.getMessage()).toString());
            return new HashMap();
        }
    }
}
