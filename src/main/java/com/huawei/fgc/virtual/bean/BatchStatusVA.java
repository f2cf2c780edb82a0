/*
 * Fetches the same application-status map as BatchStatus but through the edge call of
 * VirtualAppService. It wraps method GET and path /run in an EdgeRequest, then passes the body to
 * the inherited onOptBody.
 */
package com.huawei.fgc.virtual.bean;

import cafebabe.Logger2;

import com.google.gson.JsonObject;
import com.huawei.fgc.network.NetworkManager;
import com.huawei.fgc.util.FgcLog;
import com.huawei.fgc.virtual.service.VirtualAppService;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.RestClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BatchStatusVA extends BatchStatus {
    /**
     * Unlike the parent, keeps the client's own timeouts and does not use BatchStatus.Request;
     * every failure still gives an empty map.
     */
    @Override
    public Map<String, Boolean> queryCloudStatus() {
        RestClient restClient = NetworkManager.getInstance().getRestClient();
        if (restClient == null) {
            FgcLog.error("FGC_Library", "illegal client");
            return new HashMap();
        }
        // The target method and path travel inside the input parameter, not as the request itself.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("method", "GET");
        jsonObject.addProperty("path", "/run");
        try {
            Response execute = restClient.create(VirtualAppService.class).edge(new EdgeRequest().setInputParameter(jsonObject)).execute();
            if (200 != execute.getCode()) {
                FgcLog.error("FGC_Library", Logger2.startMessage("http response error#").append(execute.getCode()).toString());
                return new HashMap();
            }
            return onOptBody((String) execute.getBody());
        } catch (IOException e) {
            FgcLog.error("FGC_Library", "IOException to isExecuting");
            return new HashMap();
        }
    }
}
