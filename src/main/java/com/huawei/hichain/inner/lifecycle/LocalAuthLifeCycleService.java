/*
 * An Android service whose binder forwards session-agreement and device-authentication requests to
 * the native group manager, and drives credential sync through a GroupManagerAgent. onCreate
 * stores the application context in EarphoneAppContext, builds the agent, starts the native
 * service in the app's files directory and registers the agent's callback under "smartHome";
 * onDestroy unregisters it and stops the service. Sync outcomes come back through the listener
 * field and are passed to every IResultCallback queued in callbackList. The list is emptied on
 * each outcome, so one running sync answers all callers waiting at that moment.
 */
package com.huawei.hichain.inner.lifecycle;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import cafebabe.EarphoneAppContext;
import cafebabe.CredentialRecord;
import cafebabe.CredentialSyncCallback;
import cafebabe.DeviceGetCallback;
import cafebabe.DeviceGetTask;
import cafebabe.DeviceUpdateTask;
import cafebabe.HiChainLog;
import cafebabe.WiseDeviceSessionManager;

import com.huawei.hichain.inner.authgroup.GroupManagerNative;
import com.huawei.hichain.openapi.fwk.HiChainFramework;
import com.huawei.trustcircle.IAuthLifeCircleServer;
import com.huawei.trustcircle.IDeviceAuthCallback;
import com.huawei.trustcircle.IResultCallback;

import hichain.lite.device.auth.group.manager.GroupManagerAgent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalAuthLifeCycleService extends Service {
    /**
     * Remote callbacks waiting on the sync in progress, guarded by locking the list itself. A
     * non-empty list means a sync has started and has not reported yet.
     */
    public final List<IResultCallback> callbackList = new ArrayList<>();

    /**
     * Result sink handed to CredentialSyncCallback and also called directly when the account is
     * not logged in. Both paths empty callbackList and answer every queued caller.
     */
    public final GroupManagerAgent.Listener listener = new GroupManagerAgent.Listener() {
        @Override
        public void onSuccess(String result) {
            dispatchSuccessResult(LocalAuthLifeCycleService.this, result);
        }

        @Override
        public void onError(int errorCode) {
            dispatchErrorCallback(LocalAuthLifeCycleService.this, errorCode);
        }
    };

    /**
     * Set in onCreate. Binder methods check it for null and report an error instead of using it
     * before then.
     */
    public GroupManagerAgent agent;

    /**
     * One binder instance, returned to every client by onBind.
     */
    public final AuthLifeCycleBinder binder = new AuthLifeCycleBinder();

    /**
     * Parses a JSON object, or returns null when the text is not one.
     */
    public static JSONObject parseJsonObject(String text) {
        // Parse errors and a NullPointerException both become a null result, so callers need only
        // a null check.
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException error) {
            HiChainLog.error("LocalAuthLifeCycleService--boom", "parseJsonObject failed");
            return null;
        }
    }

    /**
     * Parses a JSON array, or returns null when the text is not one.
     */
    public static JSONArray parseJsonArray(String text) {
        try {
            return new JSONArray(text);
        } catch (JSONException | NullPointerException error) {
            HiChainLog.error("LocalAuthLifeCycleService--boom", "parseJsonArray failed");
            return null;
        }
    }

    /**
     * The context is stored first because the native init below reads the files directory through
     * EarphoneAppContext, and LocalDatabaseHelper.openCredentialStorage returns false until it is
     * set.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        final String label = "onCreate";
        HiChainLog.info("LocalAuthLifeCycleService--boom", label);
        EarphoneAppContext.InstanceHolder.INSTANCE.context = getApplicationContext();
        agent = new GroupManagerAgent(getApplicationContext());
        HiChainLog.info("GroupManagerDispatcher--boom", "create");
        GroupManagerNative.initService(EarphoneAppContext.InstanceHolder.INSTANCE.context.getFilesDir().getPath());
        GroupManagerNative.registerGmCallback(GroupManagerNative.getGmInstance(), "smartHome", agent.gmCallback);
        HiChainLog.info("LocalAuthLifeCycleService--boom", label + " over");
    }

    @Override
    public void onDestroy() {
        final String label = "onDestroy";
        HiChainLog.info("LocalAuthLifeCycleService--boom", label);
        if (agent == null) {
            throw null;
        }
        HiChainLog.info("GroupManagerDispatcher--boom", "destroy");
        // Unregisters the same "smartHome" name used in onCreate before the native service is torn
        // down.
        GroupManagerNative.unregisterGmCallback(GroupManagerNative.getGmInstance(), "smartHome");
        GroupManagerNative.destroyService();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        HiChainLog.info("LocalAuthLifeCycleService--boom", "onBind");
        return binder;
    }

    /**
     * A null intent means the system restarted the service without one, so it is not kept sticky.
     * Otherwise START_REDELIVER_INTENT has the system redeliver the last intent if the process is
     * killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        HiChainLog.info("LocalAuthLifeCycleService--boom", "onStartCommand");
        if (intent == null) {
            return Service.START_NOT_STICKY;
        } else {
            return Service.START_REDELIVER_INTENT;
        }
    }

    /**
     * Static forwarders used by the anonymous listener to reach the instance methods.
     */
    public static void dispatchErrorCallback(LocalAuthLifeCycleService service, int errorCode) {
        service.postErrorCallback(errorCode);
    }

    public static void dispatchSuccessResult(LocalAuthLifeCycleService service, String result) {
        service.postSuccessCallback(result);
    }

    // 获取设备凭证回调 => ui 回调错误码
    public final void postErrorCallback(int errorCode) {
        // The list is copied and cleared under the lock, and the callbacks run outside it, so a
        // slow remote call cannot hold up new callers waiting to queue. A callback that throws
        // RemoteException is logged and the remaining ones still run.
        String method = "postErrorCallback";
        HiChainLog.info("LocalAuthLifeCycleService--boom", method + " errorcode is " + errorCode);
        List<IResultCallback> copyList;
        synchronized (callbackList) { // 拷贝回调
            copyList = new ArrayList<>(callbackList);
            callbackList.clear();
        }

        for (IResultCallback listener : copyList) {
            // 回调业务
            if (listener != null) {
                HiChainLog.info("LocalAuthLifeCycleService--boom", method + " hit callback");
                try {
                    listener.onError(errorCode);
                } catch (RemoteException error) {
                    HiChainLog.error("LocalAuthLifeCycleService--boom", method + ": Invoked method failed");
                }
            }
        }
    }

    /**
     * Uses the same drain-then-call pattern as postErrorCallback, so each waiting caller receives
     * the same result string exactly once.
     */
    public final void postSuccessCallback(String result) {
        final String label = "postSuccessCallback";
        HiChainLog.info("LocalAuthLifeCycleService--boom", label);
        List<IResultCallback> copyList;

        synchronized (callbackList) {
            copyList = new ArrayList<IResultCallback>(callbackList);
            callbackList.clear();
        }

        for (final IResultCallback proxy : copyList) {
            if (proxy != null) {
                try {
                    proxy.onSuccess(result);
                } catch (RemoteException e) {
                    HiChainLog.error("LocalAuthLifeCycleService--boom", "postErrorCallback: Invoked method failed");
                }
            }
        }
    }

    public final class AuthLifeCycleBinder extends IAuthLifeCircleServer.Stub {
        /**
         * Feeds one peer reply into the native group manager, for a request id the agent holds in
         * requestMap. msg must be UTF-8 JSON with errorCode 0 and a pakeData field, and only
         * pakeData's text is passed on. Returns -1 when there is no agent, bad JSON, a nonzero
         * errorCode or missing fields; -2 for a null msg; -5 for an unknown id or an agent without
         * handler or groupManager; otherwise the native result.
         */
        @Override
        public int processAgreeSession(long reqId, byte[] msg) {
            HiChainLog.info("LocalAuthLifeCycleService--boom", "processAgreeSession");
            GroupManagerAgent groupManagerAgent = agent;
            if (groupManagerAgent == null) {
                HiChainLog.error("LocalAuthLifeCycleService--boom",
                    "processAgreeSession: GroupManagerAgent is null!");
                return -1;
            }
            HiChainLog.info("GroupManagerDispatcher--boom", "processRequestData " + reqId);
            if (groupManagerAgent.requestMap.containsKey(reqId)) {
                Handler handler = groupManagerAgent.handler;
                if (handler != null && groupManagerAgent.groupManager != null) {
                    // 收到数据后取消等待中的消息
                    if (handler.hasMessages(2)) {
                        handler.removeMessages(2);
                    }
                    groupManagerAgent.postRequestMessage(reqId, 2, "requestId");
                    HiChainLog.info("GroupManager--boom", "sendRequestData");
                    // The pending message is already replaced before msg is checked, so a null
                    // body still returns -2 after that step.
                    if (msg == null) {
                        return -2;
                    }
                    JSONObject jsonObject = parseJsonObject(new String(msg, StandardCharsets.UTF_8));
                    if (jsonObject == null) {
                        return -1;
                    }
                    String pakeData;
                    try {
                        if (jsonObject.getInt("errorCode") != 0) {
                            return -1;
                        }
                        // get(...).toString() accepts pakeData of any JSON type and passes its
                        // text form.
                        pakeData = jsonObject.get("pakeData").toString();
                    } catch (JSONException error) {
                        HiChainLog.error("GroupManager--boom", "sendRequestData: Add data failed!");
                        return -1;
                    }
                    return GroupManagerNative.processGmLiteData(GroupManagerNative.getGmInstance(), reqId,
                        "smartHome", pakeData.getBytes(StandardCharsets.UTF_8));
                }
            }
            HiChainLog.error("GroupManagerDispatcher--boom", "processRequestData: Request id is invalid!");
            return -5;
        }

        /**
         * Starts authenticating a peer device with the native code; the steps go to the callback.
         */
        public long startDeviceAuth(long requestId, String authParams, IDeviceAuthCallback callback) {
            HiChainLog.info("LocalAuthLifeCycleService--boom", "startDeviceAuth");
            // Uses the native authentication instance from getGaInstance, not the group-manager
            // instance used by processAgreeSession.
            return GroupManagerNative.authDevice(GroupManagerNative.getGaInstance(), requestId, authParams, callback);
        }

        /**
         * Hands the peer's reply of an authentication to the native code.
         */
        public void receivePeerData(long requestId, byte[] data, IDeviceAuthCallback callback) {
            HiChainLog.info("LocalAuthLifeCycleService--boom", "receivePeerData");
            GroupManagerNative.processGaData(GroupManagerNative.getGaInstance(), requestId, data, callback);
        }

        /**
         * Account login needs no work in the local service, so the call only logs.
         */
        public void notifyAccountLoggedIn() {
            HiChainLog.info("LocalAuthLifeCycleService--boom", "notifyAccountLoggedIn not needed.");
        }

        /**
         * Account logout needs no work in the local service, so the call only logs.
         */
        public void notifyAccountLoggedOut(String accountId) {
            HiChainLog.info("LocalAuthLifeCycleService--boom", "notifyAccountLoggedOut not needed.");
        }

        /**
         * Returns -1 when the listener, the data or the agent is missing; otherwise returns
         * whatever the agent's startSession returns. credentialData is decoded as UTF-8.
         */
        @Override
        public long startAgreeSession(byte[] credentialData, String keyInfo, IResultCallback listener) {
            HiChainLog.info("LocalAuthLifeCycleService--boom", "startAgreeSession");
            if (listener == null || credentialData == null || agent == null) {
                HiChainLog.error("LocalAuthLifeCycleService--boom", "startAgreeSession: Input is invalid!");
                return -1;
            }
            return agent.startSession(new String(credentialData, StandardCharsets.UTF_8), keyInfo, listener);
        }

        /**
         * Runs operation 3 on the agent synchronously, with content wrapped by buildRequest as
         * "query_device_credential", and hands the raw result string to listener. userId is not
         * passed on.
         */
        @Override
        public void queryAccountCredInfos(long userId, String content, IResultCallback listener)
            throws RemoteException {
            HiChainLog.info("LocalAuthLifeCycleService--boom", "queryAccountCredInfos");
            if (agent == null) {
                HiChainLog.error("LocalAuthLifeCycleService--boom",
                    "listTrustedDevices: GroupManagerAgent is null!");
                listener.onError(-1);
                return;
            }
            String idList = agent.executeOperation(3, HiChainLog.buildRequest(content, "query_device_credential"));
            listener.onSuccess(idList);
        }

        /**
         * Returns 0 once the fetch task has started, not when it finishes; the outcome goes to a
         * DeviceGetCallback built with this service and userId. shutdown() right after start()
         * lets the submitted work finish but accepts no new tasks, and this method does not wait.
         */
        @Override
        public int clearInvalidAccountCredentials(long userId) {
            HiChainLog.info("LocalAuthLifeCycleService--boom",
                "clearInvalidAccountCredentials");

            if (agent == null) {
                HiChainLog.error("LocalAuthLifeCycleService--boom",
                    "clearInvalidAccountCredentials: GroupManagerAgent is null!");
                return -1;
            }
            final DeviceGetCallback callback = new DeviceGetCallback(LocalAuthLifeCycleService.this, userId);
            if (WiseDeviceSessionManager.getInstance() == null) {
                throw null;
            }
            HiChainLog.info("WiseDeviceSessionManager--boom", "handleDeviceGetDevices");
            DeviceGetTask deviceGetTask = new DeviceGetTask(callback);
            deviceGetTask.start();
            if (deviceGetTask.executor != null && !deviceGetTask.executor.isShutdown()) {
                deviceGetTask.executor.shutdown();
            }
            return 0;
        }

        /**
         * Checks that content holds requested credentials, works out which devices differ from the
         * local copies, and starts an update for them. Every caller queued during that time gets
         * the one outcome through the listener field.
         */
        @Override
        public void syncAccountCredentials(long userId, String content, IResultCallback listener)
            throws RemoteException {
            HiChainLog.info("LocalAuthLifeCycleService--boom", "syncAccountCredentials in Localservice");
            if (listener == null) {
                HiChainLog.error("LocalAuthLifeCycleService--boom",
                    "syncAccountCredentials: listener is null!");
                return;
            }

            // This error goes only to this caller's listener, which is never queued, so other
            // waiting callers are unaffected.
            if (TextUtils.isEmpty(content) || agent == null) {
                HiChainLog.error("LocalAuthLifeCycleService--boom",
                    "syncAccountCredentials: Input is invalid!");
                listener.onError(-2);
                return;
            }

            // The check and the add form one step under the lock, so only the first of concurrent
            // calls starts a sync; later callers wait for its result.
            synchronized (callbackList) {
                boolean pending = !callbackList.isEmpty();
                callbackList.add(listener);
                if (pending) {
                    return;
                }
            }

            // Reported through the shared listener, so every queued caller, this one included,
            // gets -3 and the queue is emptied.
            if (!HiChainFramework.getAccountHandle().isLoggedIn()) {
                LocalAuthLifeCycleService.this.listener.onError(-3);
                return;
            }

            LocalAuthLifeCycleService service = LocalAuthLifeCycleService.this;
            GroupManagerAgent.Listener resultListener = service.listener;
            HiChainLog.info("LocalAuthLifeCycleService--boom", "getDeviceInfo start");
            String accountId = HiChainFramework.getAccountHandle().getAccountId();
            GroupManagerAgent groupManagerAgent = service.agent;
            Long.parseLong(accountId);
            HiChainLog.info("GroupManagerDispatcher--boom", "processCredentials: start! ");
            List<String> deviceIds;
            if (TextUtils.isEmpty(content)) {
                deviceIds = Collections.emptyList();
            } else {
                // Asks the agent for local credentials of the devices named in content, expected
                // under "devicesCredential". If that key is missing, localCredentials becomes "",
                // which fails to parse below, so every requested device counts as changed.
                String queryResult = groupManagerAgent.executeOperation(3, HiChainLog.buildRequest(
                    HiChainLog.extractDeviceIds(content).toString(), "query_device_credential"));
                String localCredentials;
                try {
                    localCredentials = new JSONObject(queryResult).getJSONArray("devicesCredential").toString();
                } catch (JSONException error) {
                    HiChainLog.info("GroupManagerDispatcher--boom", "filterRequestDeviceList " + error);
                    localCredentials = "";
                }
                HiChainLog.info("CredentialDataParser--boom", "compareCredential: start ");
                List<String> changedDeviceIds = new ArrayList<>();
                // If content is not a JSON array, no device is selected, and the empty list is
                // later reported as -2.
                JSONArray requestArray = parseJsonArray(content);
                if (requestArray == null) {
                    deviceIds = Collections.emptyList();
                } else {
                    JSONArray localArray = parseJsonArray(localCredentials);
                    int i = 0;
                    // Example: a request [{"devId":"a"},{"devId":"b"}] with no readable local
                    // credentials gives ids [a, b]; elements that are not objects or lack devId
                    // are skipped.
                    if (localArray == null) {
                        // 本地无凭证，全部设备都需要更新
                        List<String> allDeviceIds = new ArrayList<>();
                        for (; i < requestArray.length(); i++) {
                            try {
                                JSONObject object = parseJsonObject(requestArray.get(i).toString());
                                if (object != null) {
                                    allDeviceIds.add(object.getString("devId"));
                                }
                            } catch (JSONException error) {
                                HiChainLog.error("CredentialDataParser--boom", "getDeviceIds: Get device id failed!");
                            }
                        }
                        deviceIds = allDeviceIds;
                    } else {
                        // 只保留与本地凭证不同的设备
                        try {
                            // Matching relies on CredentialRecord's equality after parse(), so a
                            // request record equal to a local one is treated as unchanged. A
                            // JSONException ends the comparison early and keeps the ids collected
                            // so far.
                            HashSet<CredentialRecord> localRecords = new HashSet<>();
                            for (int j = 0; j < localArray.length(); j++) {
                                CredentialRecord record = new CredentialRecord(localArray.getJSONObject(j).toString());
                                record.parse();
                                localRecords.add(record);
                            }
                            for (; i < requestArray.length(); i++) {
                                CredentialRecord record = new CredentialRecord(requestArray.getJSONObject(i).toString());
                                record.parse();
                                if (!localRecords.contains(record)) {
                                    changedDeviceIds.add(record.deviceId);
                                }
                            }
                        } catch (JSONException error) {
                            HiChainLog.error("CredentialDataParser--boom", "compareCredential: Get data failed!");
                        }
                        deviceIds = changedDeviceIds;
                    }
                }
            }
            // The callback gets the shared listener, so the update's outcome reaches every queued
            // caller.
            CredentialSyncCallback syncCallback = new CredentialSyncCallback(service, resultListener);
            if (WiseDeviceSessionManager.getInstance() == null) {
                throw null;
            }
            HiChainLog.info("WiseDeviceSessionManager--boom", "handleDeviceUpdate");
            // With nothing to update, -2 is reported through syncCallback instead of starting a
            // task.
            if (deviceIds.isEmpty()) {
                HiChainLog.error("WiseDeviceSessionManager--boom", "handleDeviceUpdate deviceList is empty");
                syncCallback.onError(-2);
            } else {
                // The update runs on the task's executor. shutdown lets the submitted work finish
                // but accepts no more, and this method returns at once, leaving queued callers to
                // hear back through syncCallback.
                DeviceUpdateTask deviceUpdateTask = new DeviceUpdateTask(deviceIds, syncCallback);
                deviceUpdateTask.start();
                ExecutorService executor = deviceUpdateTask.executor;
                if (executor != null && !executor.isShutdown()) {
                    deviceUpdateTask.executor.shutdown();
                }
            }
        }
    }
}
