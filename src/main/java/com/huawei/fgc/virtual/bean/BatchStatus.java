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

/**
 * Queries the status of all applications and reduces it to a map of application id to whether it
 * is running; every failure yields an empty map, never null.
 */
public class BatchStatus {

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
     * Expects a "total" count and an "applicationStatus" array; total 0 returns an empty map
     * without reading the array.
     */
    private Map<String, Boolean> parseStatus(String str) {
        JSONException e;
        String str2 = "result.init#";
        if (TextUtils.isEmpty(str)) {
            FgcLog.error("FGC_Library", "bodyJSON.result is empty!");
            return new HashMap();
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            try {
                int i = jSONObject.getInt("total");
                FgcLog.info("FGC_Library", "result.total#" + i);
                if (i == 0) {
                    return new HashMap();
                }
                try {
                    JSONArray jSONArray = jSONObject.getJSONArray("applicationStatus");
                    HashMap<String, Boolean> hashMap = new HashMap<>();
                    // A bad entry is logged and skipped so the remaining entries are still
                    // collected; a duplicate applicationId keeps the last entry's value.
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        str2 = "applicationStatus#";
                        try {
                            JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                            // statusCode 2 marks a running application
                            hashMap.put(jSONObject2.getString("applicationId"), Boolean.valueOf(jSONObject2.getInt("statusCode") == 2));
                        } catch (JSONException e2) {
                            e = e2;
                            FgcLog.error("FGC_Library", Logger2.startMessage(str2).append(e.getMessage()).toString());
                        }
                    }
                    return hashMap;
                } catch (JSONException e3) {
                    e = e3;
                    str2 = "result.applicationStatus#";
                    FgcLog.error("FGC_Library", Logger2.startMessage(str2).append(e.getMessage()).toString());
                    return new HashMap();
                }
            } catch (JSONException e4) {
                e = e4;
                str2 = "result.total#";
                FgcLog.error("FGC_Library", Logger2.startMessage(str2).append(e.getMessage()).toString());
                return new HashMap();
            }
        } catch (JSONException e5) {
            e = e5;
            str2 = "result.init#";
            FgcLog.error("FGC_Library", Logger2.startMessage(str2).append(e.getMessage()).toString());
            return new HashMap();
        }
    }

    /**
     * Same envelope rules as AbsFlowOpt.onOptBody, but failures give an empty map and a missing
     * "message" is only logged.
     */
    public final Map<String, Boolean> onOptBody(String str) {
        JSONException e;
        String str2 = "bodyJSON.init#";
        if (TextUtils.isEmpty(str)) {
            FgcLog.error("FGC_Library", "FGC illegal body");
            return new HashMap();
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            try {
                int i = jSONObject.getInt("code");
                FgcLog.info("FGC_Library", "bodyJSON.code#" + i);
                // Any nonzero code means failure and drops the result entirely.
                if (i != 0) {
                    return new HashMap();
                }
            } catch (JSONException e2) {
                FgcLog.warn("FGC_Library", Logger2.startMessage("bodyJSON.code#").append(e2.getMessage()).toString());
            }
            try {
                FgcLog.info("FGC_Library", "bodyJSON.message#" + jSONObject.getString("message"));
            } catch (JSONException e3) {
                FgcLog.warn("FGC_Library", Logger2.startMessage("bodyJSON.message#").append(e3.getMessage()).toString());
            }
            try {
                return parseStatus(jSONObject.getString("result"));
            } catch (JSONException e4) {
                FgcLog.error("FGC_Library", Logger2.startMessage("bodyJSON.result#").append(e4.getMessage()).toString());
                return new HashMap();
            }
        } catch (JSONException e5) {
            e = e5;
            FgcLog.error("FGC_Library", Logger2.startMessage(str2).append(e.getMessage()).toString());
            return new HashMap();
        }
    }

    public Map<String, Boolean> queryCloudStatus() {
        RestClient restClient = NetworkManager.getInstance().getRestClient();
        if (restClient == null) {
            FgcLog.error("FGC_Library", "illegal rest client");
            return new HashMap();
        }
        restClient = restClient.newBuilder().httpClient(restClient.getHttpClient().newBuilder().readTimeout(10000).connectTimeout(10000).build()).build();
        FgcLog.info("FGC_Library", "start batch query scenario from cloud!");
        try {
            Response execute = restClient.create(ScenarioService.class).getBatchStatus(new Request()).execute();
            // Only an exact 200 is parsed; other codes and I/O errors yield an empty map.
            if (200 == execute.getCode()) {
                return onOptBody((String) execute.getBody());
            }
            FgcLog.error("FGC_Library", "fail to batch query#" + execute.getCode());
            return new HashMap();
        } catch (IOException e) {
            FgcLog.error("FGC_Library", Logger2.startMessage("queryCloudStatus IOException# ").append(e.getMessage()).toString());
            return new HashMap();
        }
    }
}
