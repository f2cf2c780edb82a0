/*
 * Sends scenario and virtual-app commands to a cloud service over the shared REST client and turns
 * the replies into state intents. Execution is asynchronous: executeScenario and executeVA enqueue
 * a request and return 0 at once, and ExecuteCallback later parses the reply and calls reportStart
 * or reportFailure. Each of those hands one manual-state intent to FGCDispatcher and one
 * execute-state intent to ReportManager. Stops go through StopCallback, which only logs, while
 * isExecutingVA blocks its caller on a synchronous request. Push messages arrive through
 * notifyPushMessage and are parsed on the shared executor, where status updates become
 * manual-state intents; many other operations only log and return a fixed value.
 */
package com.huawei.fgc.virtual;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.fgc.concurrent.ExecutorHolder;
import com.huawei.fgc.dispatch.FGCDispatcher;
import com.huawei.fgc.network.NetworkManager;
import com.huawei.fgc.onetry.OneTryExecutor;
import com.huawei.fgc.report.ReportManager;
import com.huawei.fgc.util.FgcLog;
import com.huawei.fgc.virtual.bean.BatchStatus;
import com.huawei.fgc.virtual.bean.BatchStatusVA;
import com.huawei.fgc.virtual.bean.EdgeRequest;
import com.huawei.fgc.virtual.bean.FlowExecute;
import com.huawei.fgc.virtual.bean.FlowStatus;
import com.huawei.fgc.virtual.bean.FlowStop;
import com.huawei.fgc.virtual.service.ScenarioService;
import com.huawei.fgc.virtual.service.VirtualAppService;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.RestClient;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LiteVirtualApp implements IIVirtualApp {
    private static final String TAG = "FGC_Library";

    private static final String ACTION_MANUAL_STATE = "com.huawei.fgc.action.manual_state";

    private static final String ACTION_EXECUTE_STATE = "com.huawei.fgc.action.execute_state";

    /**
     * Carries the id written into the outgoing intents, which for executeVA can differ from the id
     * the request was sent for.
     */
    public static class ExecuteCallback implements ResultCallback<String> {
        public String scenarioId;

        public ExecuteCallback(String scenarioId) {
            this.scenarioId = scenarioId;
        }

        @Override
        public void onFailure(Throwable tt) {
            reportFailure(scenarioId);
        }

        /**
         * A non-200 reply counts as failure without checking the body's code. On 200, only a code
         * of 0 from FlowExecute.onOptBody counts as a start; for example, a body yielding 3 still
         * leads to reportFailure.
         */
        @Override
        public void onResponse(Response<String> response) {
            FgcLog.info(TAG, "execute#" + response.getCode());
            if (200 != response.getCode()) {
                reportFailure(scenarioId);
                FlowExecute flow = new FlowExecute();
                flow.onOptBody(response.getBody());
                return;
            }

            FlowExecute flow = new FlowExecute();
            int fgcCode = flow.onOptBody(response.getBody());
            FgcLog.info(TAG, "fgc.code#" + fgcCode);
            if (fgcCode == 0) {
                reportStart(scenarioId);
            } else {
                reportFailure(scenarioId);
            }
        }
    }

    /**
     * Only logs and parses the reply; no state intent is broadcast for a stop, whether it succeeds
     * or fails.
     */
    public static class StopCallback implements ResultCallback<String> {
        @Override
        public void onFailure(Throwable tt) {
            FgcLog.error(TAG, "throwable#" + tt.getMessage());
        }

        @Override
        public void onResponse(Response<String> response) {
            if (200 != response.getCode()) {
                FgcLog.error(TAG, "fail to stop#" + response.getCode());
            }
            // Runs for error responses too, after the log line, so the body is parsed whatever the
            // status code.
            FlowStop flowStop = new FlowStop();
            flowStop.onOptBody(response.getBody());
        }
    }

    @Override
    public int getCAAbility() {
        FgcLog.warn(TAG, "not support to get CA ability by lite");
        // 0 is returned as a fixed value, not a queried ability.
        return 0;
    }

    @Override
    public void executeAction(String content) {
        // The action runs on the shared executor, so this method returns before the OneTryExecutor
        // work begins and nothing from that work is passed back.
        ExecutorHolder.EXECUTOR.execute(() -> {
            FgcLog.error(TAG, "begin to execute action by lite");
            OneTryExecutor oneTryExecutor = new OneTryExecutor();
            oneTryExecutor.execute(content);
        });
    }

    @Override
    public void preDeployScenario(String scenarioId) {
        FgcLog.warn(TAG, "not support pre deploy by lite");
    }

    @Override
    public void deployScenarios(Map<String, String> map) {
        FgcLog.warn(TAG, "not support deploy-two by lite");
    }

    @Override
    public void deployAndExecuteScenario(String scenarioId, int timeout, String extension) {
        FgcLog.info(TAG, "only execute by lite");
        // The return code of executeScenario is dropped, so a missing client (-4) shows up only in
        // the log.
        executeScenario(scenarioId, timeout, extension);
    }

    @Override
    public boolean deleteScenario(String scenarioId) {
        FgcLog.warn(TAG, "not support delete by lite");
        // Reports true without removing anything, so callers see success even for an unknown id.
        return true;
    }

    @Override
    public boolean deleteScenarios() {
        FgcLog.warn(TAG, "not support delete by lite");
        return true;
    }

    @Override
    public String[] queryAllScenarios() {
        FgcLog.warn(TAG, "not support query scenarios by lite");
        return new String[0];
    }

    @Override
    public String[] queryAllScenarios(boolean queryTarget) {
        FgcLog.warn(TAG, "not support query scenarios by lite");
        return new String[0];
    }

    @Override
    public boolean isDeployed(String scenarioId) {
        // Fixed answers: the lite path treats every scenario as deployed and none as deploying.
        return true;
    }

    @Override
    public boolean isDeploying(String scenarioId) {
        return false;
    }

    @Override
    public boolean isExecuting(String scenarioId) {
        // The answer comes from FlowStatus.queryFlowStatus; this class keeps no execution state of
        // its own.
        return new FlowStatus().queryFlowStatus(scenarioId);
    }

    @Override
    public int executeScenario(String scenarioId, int timeout, String extension) {
        RestClient restClient = NetworkManager.getInstance().getRestClient();
        // With no client, -4 is returned without any broadcast, so listeners hear nothing about
        // this attempt.
        if (restClient == null) {
            FgcLog.error(TAG, "illegal rest client#" + mask(scenarioId));
            return -4;
        }

        FgcLog.info(TAG, "execute scenario#" + mask(scenarioId));
        // The scenario id is passed as both of the first two service arguments and as the flow id
        // in the request body.
        restClient.create(ScenarioService.class).execute(scenarioId, scenarioId,
                new FlowExecute.Request().setFlowId(scenarioId)).enqueue(new ExecuteCallback(scenarioId));
        // 0 only means the request was queued; the real outcome arrives later through
        // ExecuteCallback as a start or failure broadcast.
        return 0;
    }

    /**
     * Delegates to broadcastFailure; being static, it is reachable from the static callback
     * classes without an instance.
     */
    public static void reportFailure(String scenarioId) {
        broadcastFailure(scenarioId);
    }

    public static void broadcastFailure(String scenarioId) {
        // The manual-state intent pairs result -1 with progress 1.0f and goes to FGCDispatcher.
        Intent intentManual = new Intent(ACTION_MANUAL_STATE);
        intentManual.putExtra("scenarioCardId", scenarioId);
        intentManual.putExtra("executeResult", -1);
        intentManual.putExtra("executeProgress", 1.0f);
        FGCDispatcher.getInstance().onActionManualState(intentManual);

        // The execute-state intent gets a fresh random logId and the current time in milliseconds
        // as a decimal string, so each report is distinct even for the same scenario.
        Intent intentExecute = new Intent(ACTION_EXECUTE_STATE);
        intentExecute.putExtra("scenarioCardId", scenarioId);
        intentExecute.putExtra("autoEvent", false);
        intentExecute.putExtra("executeResult", -1);
        intentExecute.putExtra("logId", UUID.randomUUID().toString());
        intentExecute.putExtra("logTs", Long.toString(System.currentTimeMillis()));
        ReportManager.getInstance().report(intentExecute);
    }

    public static void reportStart(String scenarioId) {
        broadcastStart(scenarioId);
    }

    public static void broadcastStart(String scenarioId) {
        // Unlike the failure path, this manual-state intent carries progress 0.0f and no
        // executeResult extra.
        Intent intentManual = new Intent(ACTION_MANUAL_STATE);
        intentManual.putExtra("scenarioCardId", scenarioId);
        intentManual.putExtra("executeProgress", 0.0f);
        FGCDispatcher.getInstance().onActionManualState(intentManual);

        Intent intentExecute = new Intent(ACTION_EXECUTE_STATE);
        intentExecute.putExtra("scenarioCardId", scenarioId);
        intentExecute.putExtra("autoEvent", false);
        // Result 1 here against -1 in broadcastFailure; the other extras are built the same way.
        intentExecute.putExtra("executeResult", 1);
        intentExecute.putExtra("logId", UUID.randomUUID().toString());
        intentExecute.putExtra("logTs", Long.toString(System.currentTimeMillis()));
        ReportManager.getInstance().report(intentExecute);
    }

    @Override
    public void stopExecuting(String scenarioId) {
        RestClient restClient = NetworkManager.getInstance().getRestClient();
        // With no client the stop is dropped after logging, and no callback runs.
        if (restClient == null) {
            FgcLog.error(TAG, "illegal rest client");
            return;
        }
        FgcLog.info(TAG, "stop scenario#" + mask(scenarioId));
        restClient.create(ScenarioService.class).stop(scenarioId, scenarioId,
                new FlowStop.Request().setFlowId(scenarioId)).enqueue(new StopCallback());
    }

    @Override
    public java.lang.Object callFunction(String methodName, String methodContent) {
        FgcLog.warn(TAG, "not support to call function by lite");
        return null;
    }

    @Override
    public java.lang.Object callFunction(Intent intent) {
        FgcLog.warn(TAG, "not support to call function intent by lite");
        return null;
    }

    @Override
    public String getDeviceId() {
        FgcLog.warn(TAG, "not support to set app version by lite");
        return "";
    }

    @Override
    public Map<String, Boolean> queryBatchStatus(String[] scenarioIds) {
        return new BatchStatus().queryCloudStatus();
    }

    @Override
    public void setActionConnectDomain(String env) {
        FgcLog.warn(TAG, "not support to set domain by lite");
    }

    @Override
    public void setAppVersion(String versionCode, String versionName) {
        FgcLog.warn(TAG, "not support to set app version by lite");
    }

    @Override
    public void setAppLocale(String language, String country) {
        FgcLog.warn(TAG, "not support to set locale by lite");
    }

    @Override
    public String queryAllVAsFromCloud(String startIndex, int maxRecords) {
        FgcLog.warn(TAG, "not support now");
        return "";
    }

    @Override
    public String queryAllScenariosFromCloud(String startIndex, int maxRecords) {
        FgcLog.warn(TAG, "not support query scenarios from cloud by lite");
        return "";
    }

    @Override
    public int getServiceVersion() {
        FgcLog.info(TAG, "get version#lite");
        // -1 and the empty name are fixed values, not read from any service.
        return -1;
    }

    @Override
    public String getServiceVersionName() {
        FgcLog.info(TAG, "get version name#lite");
        return "";
    }

    @Override
    public boolean isSupportVirtualApp() {
        // Fixed answer; no check is made.
        return true;
    }

    @Override
    public void deployVAs(String[] vaIds, String[] vaURIs, String[] vaVersions) {
        FgcLog.warn(TAG, "not support now");
    }

    @Override
    public void deployAndExecuteVA(String vaId, int timeout, String inputParameter, String extension) {
        // Delegates to executeVA and discards its return code, so a missing client is reported
        // only in the log.
        executeVA(vaId, timeout, inputParameter, extension);
    }

    @Override
    public int executeVA(String vaId, int timeout, String inputParameter, String extension) {
        RestClient restClient = NetworkManager.getInstance().getRestClient();
        if (restClient == null) {
            FgcLog.error(TAG, "illegal client");
            return -4;
        }

        // The input parameter sent to the edge service is
        // {"method":"POST","path":"/run","body":{"eventType":"manualEvent"}}.
        JsonObject param = new JsonObject();
        param.addProperty("method", "POST");
        param.addProperty("path", "/run");
        JsonObject bodyJson = new JsonObject();
        bodyJson.addProperty("eventType", "manualEvent");
        param.add("body", bodyJson);

        Gson gson = new Gson();
        // Gson returns null for a null or empty extension, in which case no scenarioId is read;
        // malformed JSON throws JsonSyntaxException.
        Map ext = gson.fromJson(extension, Map.class);

        // A string scenarioId in the extension decides the id in the broadcasts. With extension
        // {"scenarioId":"s1"} and vaId "va9", the request goes to "va9" but start or failure is
        // reported for "s1". A missing or non-string value falls back to vaId.
        Object obj = ext == null ? null : ext.get("scenarioId");
        ExecuteCallback callback;
        if (obj instanceof String) {
            callback = new ExecuteCallback((String) obj);
        } else {
            callback = new ExecuteCallback(vaId);
        }
        // The parsed extension map is forwarded whole, including the scenarioId key, and may be
        // null.
        EdgeRequest body = new EdgeRequest().setInputParameter(param).setExtension(ext);
        VirtualAppService vaService = restClient.create(VirtualAppService.class);
        vaService.edge(vaId, body).enqueue(callback);
        // As with executeScenario, 0 only confirms that the request was queued.
        return 0;
    }

    @Override
    public void stopExecuteVAs(List<String> vaIds, String extension) {
        // A null or empty list is rejected with one log line and no requests.
        if (vaIds == null || vaIds.isEmpty()) {
            FgcLog.error(TAG, "illegal vaIds");
            return;
        }

        // Each id is stopped by its own request, so one failing stop does not keep the others from
        // being sent.
        for (String vaId : vaIds) {
            stopVirtualApp(vaId, extension);
        }
    }

    @Override
    public String[] queryAllVAs(int status) {
        FgcLog.warn(TAG, "not support now");
        return new String[0];
    }

    @Override
    public void preDeployVAs(List<String> vaIds) {
        FgcLog.warn(TAG, "not support now");
    }

    @Override
    public boolean isDeployingVA(String vaId) {
        // Fixed answers: every VA counts as deployed and none as deploying.
        return false;
    }

    @Override
    public boolean isDeployedVA(String vaId) {
        return true;
    }

    @Override
    public boolean isExecutingVA(String vaId, String extension) {
        // Unlike the other VA calls, this one waits for the network round trip on the calling
        // thread.
        RestClient restClient = NetworkManager.getInstance().getRestClient();
        if (restClient == null) {
            FgcLog.error(TAG, "illegal client");
            return false;
        }

        JsonObject param = new JsonObject();
        param.addProperty("method", "GET");
        param.addProperty("path", "/run");

        Gson gson = new Gson();
        // Malformed extension JSON throws out of this method, since only IOException is caught
        // below.
        Map ext = gson.fromJson(extension, Map.class);

        EdgeRequest body = new EdgeRequest().setInputParameter(param).setExtension(ext);
        VirtualAppService vaService = restClient.create(VirtualAppService.class);
        try {
            Response<String> response = vaService.edge(vaId, body).execute();
            if (200 == response.getCode()) {
                FlowStatus flow = new FlowStatus();
                int opt = flow.onOptBody(response.getBody());
                // Only an option code of 2 from FlowStatus counts as executing; any other code, a
                // non-200 reply or an IOException gives false.
                return 2 == opt;
            }
            FgcLog.error(TAG, "http response error#" + response.getCode());
        } catch (IOException ex) {
            FgcLog.error(TAG, "IOException to isExecuting");
        }
        return false;
    }

    @Override
    public Map<String, Boolean> queryBatchStatusVA(String[] vaIds) {
        return new BatchStatusVA().queryCloudStatus();
    }

    @Override
    public void notifyPushMessage(String message) {
        // Parsing happens on the shared executor, so the caller returns at once and JSON errors
        // are only logged.
        ExecutorHolder.EXECUTOR.execute(() -> handlePushMessage(message));
    }

    @Override
    public boolean deleteVAs(List<String> vaIds) {
        FgcLog.warn(TAG, "not support now");
        // Returns false without sending anything, unlike deleteScenario, which returns true.
        return false;
    }

    private void handlePushMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            // getString throws JSONException when "type" is missing; the exception is caught
            // below, so such a message is dropped.
            String type = jsonObject.getString("type");
            if ("status-ongoing".equals(type)) {
                // applyStatusParams catches its own JSON errors, so the raw message is still
                // reported even when its params are unusable.
                applyStatusParams(jsonObject);
                FgcLog.info(TAG, "status-ongoing");
                ReportManager.getInstance().report(message);
            } else {
                FgcLog.info(TAG, "push message not support type");
            }
        } catch (JSONException ex) {
            FgcLog.error(TAG, "push message#" + ex.getMessage());
        }
    }

    private void applyStatusParams(JSONObject jsonObject) {
        try {
            // get throws when "params" is missing; the instanceof checks cover keys present with
            // the wrong type, such as a number for status.
            Object paramsObject = jsonObject.get("params");
            if (!(paramsObject instanceof JSONObject)) {
                FgcLog.error(TAG, "illegal params");
                return;
            }
            JSONObject paramsJsonObject = (JSONObject) paramsObject;
            Object statusObject = paramsJsonObject.get("status");
            if (!(statusObject instanceof String)) {
                FgcLog.error(TAG, "illegal params.status");
                return;
            }
            Object scenarioIdObject = paramsJsonObject.get("scenarioCardId");
            if (!(scenarioIdObject instanceof String)) {
                FgcLog.error(TAG, "illegal params.scenarioId");
                return;
            }

            String scenarioId = (String) scenarioIdObject;
            String status = (String) statusObject;

            int result;
            // Status strings map to results: success 0, fail -1, cancel -5, partialSuccess -11.
            // "begin" and unknown strings stop here with no intent.
            if ("begin".equals(status)) {
                FgcLog.warn(TAG, "do not notice#begin");
                return;
            } else if ("success".equals(status)) {
                result = 0;
            } else if ("fail".equals(status)) {
                result = -1;
            } else if ("cancel".equals(status)) {
                result = -5;
            } else if ("partialSuccess".equals(status)) {
                result = -11;
            } else {
                FgcLog.warn(TAG, "not support#" + status);
                return;
            }

            // Only the manual-state intent is dispatched here; the execute-state report is the raw
            // message that handlePushMessage sends to ReportManager.
            Intent intentManual = new Intent(ACTION_MANUAL_STATE);
            intentManual.putExtra("scenarioCardId", scenarioId);
            intentManual.putExtra("executeResult", result);
            intentManual.putExtra("executeProgress", 1.0f);
            FGCDispatcher.getInstance().onActionManualState(intentManual);
        } catch (JSONException ex) {
            FgcLog.error(TAG, "push message#" + ex.getMessage());
        }
    }

    /**
     * Called once per id by stopExecuteVAs, so the client lookup and extension parsing repeat for
     * each id, and a null client skips just that id.
     */
    private void stopVirtualApp(String vaId, String extension) {
        RestClient restClient = NetworkManager.getInstance().getRestClient();
        if (restClient == null) {
            FgcLog.error(TAG, "illegal client");
            return;
        }

        JsonObject param = new JsonObject();
        // The stop is sent as DELETE /run, against POST for execution and GET for status, and its
        // reply goes to the same StopCallback used for scenarios.
        param.addProperty("method", "DELETE");
        param.addProperty("path", "/run");

        Gson gson = new Gson();
        Map ext = gson.fromJson(extension, Map.class);

        EdgeRequest body = new EdgeRequest().setInputParameter(param).setExtension(ext);
        VirtualAppService vaService = restClient.create(VirtualAppService.class);
        vaService.edge(vaId, body).enqueue(new StopCallback());
    }
}
