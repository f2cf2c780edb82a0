/*
 * Turns each IIVirtualApp call into an Intent and hands it to the bound IVirtualAppService. The
 * action string names the function and the extras carry its parameters. The JSON-based
 * callFunction instead goes through the service's callFunction with a string payload. Query
 * methods go through sendEvent, which turns a null reply into an empty Intent so each getter falls
 * back to its default value; command methods send through handleEvent and ignore the reply. Most
 * methods first run checkConnected against the single shared service field, and remote failures
 * are rethrown as FGCException carrying only the original message. Batch status queries merge the
 * service's map with cloud status from BatchStatus or BatchStatusVA through mergeScenarioStatus.
 */
package com.huawei.fgc.virtual;

import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.fgc.service.IVirtualAppService;
import com.huawei.fgc.util.FgcLog;
import com.huawei.fgc.virtual.bean.BatchStatus;
import com.huawei.fgc.virtual.bean.BatchStatusVA;
import com.huawei.fgc.virtual.bean.FlowStatus;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The service handle is the only instance state, so the client keeps no per-call data. Building it
 * with a null service is allowed; the failure is deferred until a method runs checkConnected.
 */
public class VirtualAppClient implements IIVirtualApp {
    /**
     * Log tag shared by every FgcLog call in this class.
     */
    private static final String TAG = "FGC_Library";
    /**
     * Remote endpoint for every request. It is final, so a client stays bound to the handle it was
     * built with. When it is null, methods that call checkConnected throw "not connected" before
     * any intent is built.
     */
    public final IVirtualAppService service;

    public VirtualAppClient(IVirtualAppService service) {
        this.service = service;
    }

    @Override
    public boolean isExecuting(String scenarioId) {
        // Runs before the intent is built, so no event is sent and no flow status is queried when
        // there is no service.
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.isExecuting");
        intent.putExtra("com.huawei.fgc.param.scenarioId", scenarioId);
        boolean result;
        try {
            Intent response = sendEvent(intent);
            // An empty reply from sendEvent has no extras, so this reads false and control falls
            // through to the flow status query below.
            result = response.getBooleanExtra("com.huawei.fgc.result", false);
        } catch (Throwable tr) {
            // Any Throwable is reduced to an FGCException with just its message; the original
            // exception is not kept as the cause. This covers RemoteException from the binder call
            // and runtime errors while reading the reply.
            throw new FGCException(tr.getMessage());
        }
        // 优先判断本地执行情况
        if (result) {
            return true;
        }
        // 否则查询流程状态
        FlowStatus status = new FlowStatus();
        // Reached only when the service did not report the scenario as executing. It runs outside
        // the try, so anything queryFlowStatus throws reaches the caller without being wrapped.
        return status.queryFlowStatus(scenarioId);
    }

    @Override
    public void deployScenarios(Map<String, String> scenarios) {
        FgcLog.info(TAG, "deploy scenarios by map");
        // A null or empty map still sends a deploy event, with both array extras set to null,
        // rather than returning without contacting the service.
        if (scenarios == null || scenarios.isEmpty()) {
            FgcLog.error(TAG, "illegal map");
            deployScenarioArrays(null, null);
            return;
        }
        // Both arrays are sized from one count and filled from the same entry on each pass. So
        // ids[i] and versions[i] stay paired: {s1=v1, s2=v2} becomes [s1, s2] and [v1, v2] in the
        // map's iteration order.
        int size = scenarios.size();
        String[] ids = new String[size];
        String[] versions = new String[size];
        int index = 0;
        for (Map.Entry<String, String> entry : scenarios.entrySet()) {
            // Stops once the arrays are full, so writes stay within bounds even if iteration
            // yields more entries than the size read above.
            if (index >= size || index >= ids.length) {
                break;
            }
            ids[index] = entry.getKey();
            versions[index] = entry.getValue();
            index++;
        }
        deployScenarioArrays(ids, versions);
    }

    /**
     * Sends the paired id and version arrays as one deploy command. The reply is discarded, so the
     * caller learns nothing about whether deployment succeeded.
     */
    private void deployScenarioArrays(String[] ids, String[] versions) {
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.deployScenarios");
        intent.putExtra("com.huawei.fgc.param.scenarioId", ids);
        intent.putExtra("com.huawei.fgc.param.version", versions);
        try {
            service.handleEvent(intent);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Fire-and-forget command: the version type goes under the reason key and the version under
     * the from key, the same layout executeScenario uses, and no reply is read.
     */
    @Override
    public void deployAndExecuteScenario(String scenarioId, int versionType, String version) {
        FgcLog.info(TAG, "execute scenario#" + mask(scenarioId));
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.deployAndExecuteScenario");
        intent.putExtra("com.huawei.fgc.param.scenarioId", scenarioId);
        intent.putExtra("com.huawei.fgc.param.reason", versionType);
        intent.putExtra("com.huawei.fgc.param.from", version);
        try {
            service.handleEvent(intent);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Same extras as deployAndExecuteScenario but waits for the reply. Returns the service's int
     * result, or -1 when the reply is null or lacks the result extra.
     */
    @Override
    public int executeScenario(String scenarioId, int versionType, String version) {
        FgcLog.info(TAG, "execute scenario#" + mask(scenarioId));
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.executeScenario");
        intent.putExtra("com.huawei.fgc.param.scenarioId", scenarioId);
        intent.putExtra("com.huawei.fgc.param.reason", versionType);
        intent.putExtra("com.huawei.fgc.param.from", version);
        try {
            Intent response = sendEvent(intent);
            return response.getIntExtra("com.huawei.fgc.result", -1);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Unlike getServiceVersion and executeScenario, a missing result here yields 0 rather than -1.
     */
    @Override
    public int getCAAbility() {
        FgcLog.info(TAG, "get ca ability");
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.getCAAbility");
        try {
            Intent response = sendEvent(intent);
            return response.getIntExtra("com.huawei.fgc.result", 0);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Command only; the package and version are passed through unvalidated and the reply is
     * ignored.
     */
    @Override
    public void setAppVersion(String pkg, String version) {
        FgcLog.info(TAG, "set app version");
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.setAppVersion");
        intent.putExtra("com.huawei.fgc.param.pkg", pkg);
        intent.putExtra("com.huawei.fgc.param.version", version);
        try {
            service.handleEvent(intent);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Returns false both when the service says so and when the reply is empty, so callers cannot
     * tell the two apart.
     */
    @Override
    public boolean isDeployed(String scenarioId) {
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.isDeployed");
        intent.putExtra("com.huawei.fgc.param.scenarioId", scenarioId);
        try {
            Intent response = sendEvent(intent);
            return response.getBooleanExtra("com.huawei.fgc.result", false);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Same reply handling as isDeployed: an empty reply reads as false.
     */
    @Override
    public boolean isDeploying(String scenarioId) {
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.isDeploying");
        intent.putExtra("com.huawei.fgc.param.scenarioId", scenarioId);
        try {
            Intent response = sendEvent(intent);
            return response.getBooleanExtra("com.huawei.fgc.result", false);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Delegates with isAnonymous set to false.
     */
    @Override
    public String[] queryAllScenarios() {
        return queryAllScenarios(false);
    }

    @Override
    public String[] queryAllScenarios(boolean isAnonymous) {
        FgcLog.info(TAG, "query all scenarios#" + isAnonymous);
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.queryAllScenarios");
        // The anonymous flag travels under the manualEvent key.
        intent.putExtra("com.huawei.fgc.param.manualEvent", isAnonymous);
        try {
            Intent response = sendEvent(intent);
            String[] temp = response.getStringArrayExtra("com.huawei.fgc.result");
            // Never returns null: a missing array becomes a zero-length one, so callers can
            // iterate over the result directly.
            return temp == null ? new String[0] : temp;
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Returns a map from scenario id to executing flag, combining local status with cloud status.
     * It uses the service's batch action on newer services and per-id calls on older ones.
     */
    @Override
    public Map<String, Boolean> queryBatchStatus(String[] scenarios) {
        // Returns before checkConnected, so an empty or null request gives an empty map even when
        // no service is bound.
        if (scenarios == null || scenarios.length == 0) {
            FgcLog.error(TAG, "illegal ids");
            return new HashMap<>();
        }
        FgcLog.info(TAG, "query batch status");
        checkConnected();
        Map<String, Boolean> scenarioStatus = new HashMap<>();
        // getServiceVersion is its own round trip. Below 105100, including the -1 from an empty
        // reply, each id costs a separate isExecuting call, and each of those may also query flow
        // status.
        if (getServiceVersion() < 105100) {
            for (String singleScenario : scenarios) {
                boolean status = isExecuting(singleScenario);
                scenarioStatus.put(singleScenario, status);
            }
            // 云侧维测信息合入查询结果
            BatchStatus cloud = new BatchStatus();
            Map<String, Boolean> cloudStatus = cloud.queryCloudStatus();
            // On this older path the per-id results are OR-merged with cloud status just like the
            // batch path.
            return mergeScenarioStatus(scenarioStatus, cloudStatus);
        }
        Intent intent = new Intent("com.huawei.fgc.function.queryBatchStatus");
        Intent response;
        try {
            response = sendEvent(intent);
        } catch (Throwable r) {
            throw new FGCException(r.getMessage());
        }
        Object result;
        // Reading the serializable extra is guarded on its own so a failed read gives a fixed
        // message rather than the underlying one.
        try {
            result = response.getSerializableExtra("com.huawei.fgc.result");
        } catch (Exception e) {
            throw new FGCException("illegal result serializable");
        }
        // Null, non-HashMap, empty and filtered-empty results all return the cloud status alone,
        // without any merge.
        if (result == null) {
            FgcLog.error(TAG, "receive serializable is empty!");
            BatchStatus cloud = new BatchStatus();
            return cloud.queryCloudStatus();
        }
        // The check is on HashMap specifically, so a result of another Map type also takes the
        // cloud-only path.
        if (!(result instanceof HashMap<?, ?>)) {
            FgcLog.error(TAG, "receive serializable is not Map!");
            BatchStatus cloud = new BatchStatus();
            return cloud.queryCloudStatus();
        }
        HashMap<?, ?> temp = (HashMap<?, ?>) result;
        if (temp.isEmpty()) {
            FgcLog.error(TAG, "receive serializable is empty!");
            BatchStatus cloud = new BatchStatus();
            return cloud.queryCloudStatus();
        }
        HashMap<String, Boolean> localScenarioStatus = new HashMap<>();
        // Entries whose key is not a String or whose value is not a Boolean are dropped. For
        // example, {a=true, b="x", 3=false} keeps only a=true.
        for (Map.Entry<?, ?> item : temp.entrySet()) {
            if (item.getKey() instanceof String && item.getValue() instanceof Boolean) {
                localScenarioStatus.put((String) item.getKey(), (Boolean) item.getValue());
            }
        }
        // Reached when every entry was filtered out above.
        if (localScenarioStatus.isEmpty()) {
            FgcLog.error(TAG, "localScenarioStatus is empty!");
            BatchStatus cloud = new BatchStatus();
            return cloud.queryCloudStatus();
        }
        // 同时也需要设置云侧维测信息
        BatchStatus cloud = new BatchStatus();
        // Fetched only once local filtering has produced at least one entry.
        Map<String, Boolean> cloudStatus = cloud.queryCloudStatus();
        // 如果两个都不为空，那么遍历合入状态分别为 本地的 与 云侧的 的合集
        return mergeScenarioStatus(localScenarioStatus, cloudStatus);
    }

    /**
     * Returns the service's boolean, or false when the reply is empty.
     */
    @Override
    public boolean deleteScenario(String scenarioId) {
        FgcLog.info(TAG, "delete scenario#" + mask(scenarioId));
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.deleteScenario");
        intent.putExtra("com.huawei.fgc.param.scenarioId", scenarioId);
        try {
            Intent response = sendEvent(intent);
            return response.getBooleanExtra("com.huawei.fgc.result", false);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Carries no id extra, so the request names no particular scenario. The result is whatever the
     * service reports, or false on an empty reply.
     */
    @Override
    public boolean deleteScenarios() {
        FgcLog.info(TAG, "delete scenarios");
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.deleteScenarios");
        try {
            Intent response = sendEvent(intent);
            return response.getBooleanExtra("com.huawei.fgc.result", false);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Command only; whether execution actually stopped is not reported back.
     */
    @Override
    public void stopExecuting(String scenarioId) {
        FgcLog.info(TAG, "stop executing#" + mask(scenarioId));
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.stopExecuting");
        intent.putExtra("com.huawei.fgc.param.scenarioId", scenarioId);
        try {
            service.handleEvent(intent);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Only the language goes into the log; the country is sent but not logged.
     */
    @Override
    public void setAppLocale(String language, String country) {
        FgcLog.info(TAG, "set app locale#" + language);
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.setAppLocale");
        intent.putExtra("com.huawei.fgc.param.language", language);
        intent.putExtra("com.huawei.fgc.param.country", country);
        try {
            service.handleEvent(intent);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Guards only against a null handle. A non-null service whose remote call fails is caught
     * later, in each method's own catch.
     */
    private void checkConnected() {
        if (service == null) {
            throw new FGCException("not connected");
        }
    }

    /**
     * -1 stands for no answer. Threshold checks such as isSupportVirtualApp and the branch in
     * queryBatchStatus therefore treat it as older than any threshold.
     */
    @Override
    public int getServiceVersion() {
        FgcLog.info(TAG, "get service version");
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.getServiceVersion");
        try {
            Intent response = sendEvent(intent);
            return response.getIntExtra("com.huawei.fgc.result", -1);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * A service reporting 108001 or more counts as supporting virtual apps. A -1 from an empty
     * reply gives false, and a null service throws through getServiceVersion.
     */
    @Override
    public boolean isSupportVirtualApp() {
        return 108001 <= getServiceVersion();
    }

    /**
     * Command only; the reply is ignored.
     */
    @Override
    public void preDeployScenario(String scenarioId) {
        FgcLog.info(TAG, "pre deploy scenario#" + mask(scenarioId));
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.preDeployScenario");
        intent.putExtra("com.huawei.fgc.param.scenarioId", scenarioId);
        try {
            service.handleEvent(intent);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * The code string is sent as is; it is not logged, only the fact that an action was received.
     */
    @Override
    public void executeAction(String code) {
        FgcLog.info(TAG, "receive execute action");
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.executeAction");
        intent.putExtra("com.huawei.fgc.param.code", code);
        try {
            service.handleEvent(intent);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * The message body is not logged; it is passed under the message key.
     */
    @Override
    public void notifyPushMessage(String pushMessage) {
        FgcLog.info(TAG, "notify push message");
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.notifyPushMessage");
        intent.putExtra("com.huawei.fgc.param.message", pushMessage);
        try {
            service.handleEvent(intent);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Sends the caller's intent unchanged, so the caller chooses the action and extras. The result
     * is whatever serializable value sits under the result key, or null if there is none.
     */
    @Override
    public Object callFunction(Intent intent) {
        FgcLog.info(TAG, "call function intent");
        checkConnected();
        try {
            Intent response = sendEvent(intent);
            return response.getSerializableExtra("com.huawei.fgc.result");
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Substitutes an empty string for a missing name, so callers never receive null.
     */
    @Override
    public String getServiceVersionName() {
        FgcLog.info(TAG, "get service version name");
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.getServiceVersionName");
        try {
            Intent response = sendEvent(intent);
            String serviceVersionName = response.getStringExtra("com.huawei.fgc.result");
            return (serviceVersionName == null) ? "" : serviceVersionName;
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    @Override
    public boolean isServiceConnected() {
        // 无论是否连通, 不关心 always return true
        return true;
    }

    /**
     * Like getServiceVersionName, returns an empty string rather than null when the reply has no
     * id.
     */
    @Override
    public String getDeviceId() {
        FgcLog.info(TAG, "get deviceId");
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.getDeviceId");
        try {
            Intent response = sendEvent(intent);
            String deviceId = response.getStringExtra("com.huawei.fgc.result");
            return (deviceId == null) ? "" : deviceId;
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * The domain rides on the message key, the same key notifyPushMessage uses, so the action
     * alone tells the two requests apart.
     */
    @Override
    public void setActionConnectDomain(String domain) {
        FgcLog.info(TAG, "set action connect domain");
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.setActionConnectDomain");
        intent.putExtra("com.huawei.fgc.param.message", domain);
        try {
            service.handleEvent(intent);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Unlike getDeviceId, this may return null when the reply lacks a result string.
     */
    @Override
    public String queryAllScenariosFromCloud(String from, int scope) {
        FgcLog.info(TAG, "query all scenarios from cloud pkg#" + from + "&type#" + scope);
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.queryAllScenariosFromCloud");
        intent.putExtra("com.huawei.fgc.param.pkg", from);
        intent.putExtra("com.huawei.fgc.param.type", scope);
        try {
            Intent response = sendEvent(intent);
            return response.getStringExtra("com.huawei.fgc.result");
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * JSON variant of callFunction: sends the function name and a JSON parameter string through
     * the service's own callFunction, then extracts the result key from the JSON reply.
     */
    @Override
    public Object callFunction(String functionName, String params) {
        FgcLog.info(TAG, "call function#" + functionName);
        checkConnected();
        String response;
        try {
            // Empty or null params are replaced by "{}", so the service always receives a JSON
            // object text.
            response = service.callFunction(functionName, TextUtils.isEmpty(params) ? "{}" : params);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }

        JSONObject json;
        try {
            // The catch also covers NullPointerException, so a null reply and malformed JSON both
            // end as FGCException after an info log.
            json = new JSONObject(response);
        } catch (JSONException | NullPointerException e) {
            FgcLog.info(TAG, "no return for " + functionName);
            throw new FGCException(e.getMessage());
        }

        try {
            // json.get throws when the key is absent, so a reply of {} fails here. Otherwise the
            // value is returned in its parsed org.json form, such as String, Number, Boolean,
            // JSONObject, JSONArray or JSONObject.NULL.
            return json.get("com.huawei.fgc.result");
        } catch (JSONException e) {
            FgcLog.debug(TAG, "no result for " + functionName);
            throw new FGCException(e.getMessage());
        }
    }

    /**
     * 合并本地与云侧的状态
     *
     * @param localScenarioStatus 本地状态
     * @param cloudStatus 云侧状态
     * @return 合并后的状态
     */
    private Map<String, Boolean> mergeScenarioStatus(Map<String, Boolean> localScenarioStatus, Map<String, Boolean> cloudStatus) {
        // 需要考虑传递进来的map有可能为空，此时也返回空
        if (localScenarioStatus == null && cloudStatus == null) {
            // Both null gives a fresh empty map. When exactly one side is null, that map itself is
            // returned, not a copy, so later changes by the caller affect it.
            return new HashMap<>();
        } else if (localScenarioStatus != null && cloudStatus != null) {
            // 先遍历获取场景id的全集，集合类型采用hashset
            Set<String> localSet = localScenarioStatus.keySet();
            Set<String> cloudSet = cloudStatus.keySet();
            // Union of both key sets, so an id known to only one side still appears in the result.
            HashSet<String> scenarios = new HashSet<>();
            scenarios.addAll(localSet);
            scenarios.addAll(cloudSet);
            // Both maps were non-null but had no keys.
            if (scenarios.size() == 0) {
                FgcLog.info(TAG, "scenarios is empty!");
                return new HashMap<>();
            }
            Map<String, Boolean> mergeMap = new HashMap<>();
            for (String singleId : scenarios) {
                // 分别获取对应的状态信息
                Object tempLocalStatus = localScenarioStatus.get(singleId);
                // A side that lacks the id counts as false.
                boolean lStatus = false;
                if (tempLocalStatus != null) {
                    // Casting the Object to boolean casts to Boolean and unboxes.
                    lStatus = ((boolean) tempLocalStatus) ? true : false;
                }
                Object tempGStatus = cloudStatus.get(singleId);
                boolean gStatus = false;
                if (tempGStatus != null) {
                    gStatus = (((boolean) tempGStatus)) ? true : false;
                }

                // OR merge: true on either side wins. For example, local {a=true, b=false} and
                // cloud {b=true, c=false} give {a=true, b=true, c=false}.
                boolean status = lStatus || gStatus;
                // 以场景ID为键写到Map中
                mergeMap.put(singleId, status);
            }
            return mergeMap;
        } else {
            // 只有一方不为空时直接返回该方
            return (localScenarioStatus == null) ? cloudStatus : localScenarioStatus;
        }
    }

    /**
     * Shared by all query methods. It declares RemoteException so each caller's catch decides how
     * to wrap it.
     */
    private Intent sendEvent(Intent intent) throws RemoteException {
        Intent response = service.handleEvent(intent);
        if (response == null) {
            // An empty Intent makes each getter in the callers return its default, such as false,
            // -1, 0 or null.
            return new Intent();
        }
        // Replies are read through SafeIntent rather than the raw returned Intent.
        return new SafeIntent(response);
    }

    /**
     * Sends three arrays as is; their lengths are not compared and the reply is ignored.
     */
    @Override
    public void deployVAs(String[] vaIds, String[] versions, String[] virtualSenarios) {
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.deployVAs");
        intent.putExtra("com.huawei.fgc.param.virtualAppId", vaIds);
        intent.putExtra("com.huawei.fgc.param.version", versions);
        intent.putExtra("com.huawei.fgc.param.scenarioId", virtualSenarios);
        try {
            service.handleEvent(intent);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Returns false on an empty reply, the same as a negative answer.
     */
    @Override
    public boolean isDeployingVA(String vaId) {
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.isDeployingVA");
        intent.putExtra("com.huawei.fgc.param.virtualAppId", vaId);
        try {
            Intent response = sendEvent(intent);
            return response.getBooleanExtra("com.huawei.fgc.result", false);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Same handling as isDeployingVA, using the isDeployedVA action.
     */
    @Override
    public boolean isDeployedVA(String vaId) {
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.isDeployedVA");
        intent.putExtra("com.huawei.fgc.param.virtualAppId", vaId);
        try {
            Intent response = sendEvent(intent);
            return response.getBooleanExtra("com.huawei.fgc.result", false);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Shares the executeVA action with executeVA; shouldDeploy set to true is what asks the
     * service to deploy first. No reply is read.
     */
    @Override
    public void deployAndExecuteVA(String vaId, int versionType, String version, String payload) {
        FgcLog.info(TAG, "deploy and execute virtualApp#" + mask(vaId));
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.executeVA");
        intent.putExtra("com.huawei.fgc.param.shouldDeploy", true);
        intent.putExtra("com.huawei.fgc.param.virtualAppId", vaId);
        intent.putExtra("com.huawei.fgc.param.reason", versionType);
        intent.putExtra("com.huawei.fgc.param.from", version);
        intent.putExtra("com.huawei.fgc.param.extension", payload);
        try {
            service.handleEvent(intent);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Same extras as deployAndExecuteVA but with shouldDeploy false. Returns the service's int
     * result, or -1 on an empty reply.
     */
    @Override
    public int executeVA(String vaId, int versionType, String version, String payload) {
        FgcLog.info(TAG, "execute virtualApp#" + mask(vaId));
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.executeVA");
        intent.putExtra("com.huawei.fgc.param.shouldDeploy", false);
        intent.putExtra("com.huawei.fgc.param.virtualAppId", vaId);
        intent.putExtra("com.huawei.fgc.param.reason", versionType);
        intent.putExtra("com.huawei.fgc.param.from", version);
        intent.putExtra("com.huawei.fgc.param.extension", payload);
        try {
            Intent response = sendEvent(intent);
            return response.getIntExtra("com.huawei.fgc.result", -1);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * A null or empty list still sends the delete action, just without the id extra. By contrast,
     * preDeployVAs and stopExecuteVAs return early for such a list.
     */
    @Override
    public boolean deleteVAs(List<String> vaIds) {
        FgcLog.info(TAG, "delete virtualApps");
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.deleteVAs");
        if (vaIds != null && !vaIds.isEmpty()) {
            String[] dels = new String[vaIds.size()];
            // toArray fills the presized array, so its length matches the list.
            intent.putExtra("com.huawei.fgc.param.virtualAppId", vaIds.toArray(dels));
        }
        try {
            Intent response = sendEvent(intent);
            return response.getBooleanExtra("com.huawei.fgc.result", false);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    @Override
    public void preDeployVAs(List<String> vaIds) {
        // Returns before checkConnected, so an empty list neither contacts the service nor throws
        // when no service is bound.
        if (vaIds == null || vaIds.isEmpty()) {
            FgcLog.error(TAG, "illegal vaIds");
            return;
        }
        FgcLog.info(TAG, "pre deploy virtualApps");
        checkConnected();
        String[] pres = new String[vaIds.size()];
        Intent intent = new Intent("com.huawei.fgc.function.preDeployVAs");
        intent.putExtra("com.huawei.fgc.param.virtualAppId", vaIds.toArray(pres));
        try {
            service.handleEvent(intent);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Follows the same steps as the batch branch of queryBatchStatus, with BatchStatusVA as the
     * cloud source and no service version check.
     */
    @Override
    public Map<String, Boolean> queryBatchStatusVA(String[] vas) {
        FgcLog.info(TAG, "query batch status");
        checkConnected();

        Intent intent = new Intent("com.huawei.fgc.function.queryBatchStatusVA");
        Intent response;
        try {
            response = sendEvent(intent);
        } catch (Throwable r) {
            throw new FGCException(r.getMessage());
        }

        Object result;
        try {
            result = response.getSerializableExtra("com.huawei.fgc.result");
        } catch (Exception e) {
            throw new FGCException("illegal result serializable");
        }
        if (result == null) {
            FgcLog.error(TAG, "receive serializable is empty!");
            BatchStatusVA cloud = new BatchStatusVA();
            return cloud.queryCloudStatus();
        }
        if (!(result instanceof HashMap<?, ?>)) {
            FgcLog.error(TAG, "receive serializable is not Map!");
            BatchStatusVA cloud = new BatchStatusVA();
            return cloud.queryCloudStatus();
        }
        HashMap<?, ?> temp = (HashMap<?, ?>) result;
        if (temp.isEmpty()) {
            FgcLog.error(TAG, "receive serializable is empty!");
            BatchStatusVA cloud = new BatchStatusVA();
            return cloud.queryCloudStatus();
        }

        Set<? extends Map.Entry<?, ?>> localStatuses = temp.entrySet();
        Map<String, Boolean> localVAStatus = new HashMap<>();

        // Unlike queryBatchStatus, an empty filtered map is not a separate case here. Merging it
        // with a non-null cloud map yields the cloud entries unchanged; with a null cloud map, the
        // empty local map is returned.
        for (Map.Entry<?, ?> item : localStatuses) {
            if (item.getKey() instanceof String && item.getValue() instanceof Boolean) {
                localVAStatus.put((String) item.getKey(), (Boolean) item.getValue());
            }
        }

        // 同时也需要设置云侧维测信息
        BatchStatusVA cloud = new BatchStatusVA();
        Map<String, Boolean> cloudStatus = cloud.queryCloudStatus();

        // 如果两个都不为空，那么遍历合入状态分别为 本地的 与 云侧的 的合集
        return mergeScenarioStatus(localVAStatus, cloudStatus);
    }

    @Override
    public String queryAllVAsFromCloud(String from, int scope) {
        FgcLog.info(TAG, "query all scenarios from cloud pkg#" + from + "&type#" + scope);
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.queryAllVAsFromCloud");
        intent.putExtra("com.huawei.fgc.param.pkg", from);
        intent.putExtra("com.huawei.fgc.param.type", scope);
        try {
            Intent response = sendEvent(intent);
            // May return null when the reply lacks a result string.
            return response.getStringExtra("com.huawei.fgc.result");
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * The scope goes under the type key; a missing result becomes a zero-length array, never null.
     */
    @Override
    public String[] queryAllVAs(int scope) {
        FgcLog.info(TAG, "query all virtualApps#" + scope);
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.queryAllVAs");
        intent.putExtra("com.huawei.fgc.param.type", scope);
        try {
            Intent response = sendEvent(intent);
            String[] temp = response.getStringArrayExtra("com.huawei.fgc.result");
            return temp == null ? new String[0] : temp;
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Same early return as preDeployVAs, so an empty list sends nothing. The payload is sent under
     * the extension key.
     */
    @Override
    public void stopExecuteVAs(List<String> vaIds, String payload) {
        if (vaIds == null || vaIds.isEmpty()) {
            FgcLog.error(TAG, "illegal vaIds");
            return;
        }
        FgcLog.info(TAG, "stop executing virtualApps");
        checkConnected();
        String[] pres = new String[vaIds.size()];
        Intent intent = new Intent("com.huawei.fgc.function.stopExecuteVAs");
        intent.putExtra("com.huawei.fgc.param.virtualAppId", vaIds.toArray(pres));
        intent.putExtra("com.huawei.fgc.param.extension", payload);
        try {
            service.handleEvent(intent);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
    }

    /**
     * Unlike isExecuting, a false reply is final: there is no flow status fallback, so the result
     * equals the service's boolean, and false on an empty reply.
     */
    @Override
    public boolean isExecutingVA(String vaId, String payload) {
        checkConnected();
        Intent intent = new Intent("com.huawei.fgc.function.isExecutingVA");
        intent.putExtra("com.huawei.fgc.param.virtualAppId", vaId);
        intent.putExtra("com.huawei.fgc.param.extension", payload);
        boolean result;
        try {
            Intent response = sendEvent(intent);
            result = response.getBooleanExtra("com.huawei.fgc.result", false);
        } catch (Throwable tr) {
            throw new FGCException(tr.getMessage());
        }
        if (result) {
            return true;
        }
        return false;
    }
}
