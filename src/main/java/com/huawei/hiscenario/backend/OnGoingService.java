/*
 * Runs as an Android service that turns execution-state broadcasts into scenario log requests,
 * uploads them through an upload strategy chosen by package name, and forwards each broadcast to a
 * bound notify service. On creation it picks the strategy, starts the offline log handler and
 * binds the notify service. Local broadcasts then reach StateBroadcastReceiver2, which calls
 * onStateNotifyImpl and handleNotifyMsgToUi. A start event stores its timestamp in
 * mScenarioIdAndTs so the matching completion log can carry it as its start time.
 * uploadScenarioLog hands logs that fail to upload to OfflineLogHandler, which keeps them in
 * memory and in the DataStore and retries them as one batch every five minutes while the service
 * lives.
 */
package com.huawei.hiscenario.backend;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cafebabe.DefaultUploadStrategy;
import cafebabe.ServiceUploadStrategy;
import cafebabe.UploadStrategy;

import com.huawei.hiscenario.NetworkUtils;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.backend.bean.ScenarioLogBean;
import com.huawei.hiscenario.backend.bean.ScenarioLogReq;
import com.huawei.hiscenario.backend.network.CommonService;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.IHiscenarioService;
import com.huawei.hiscenario.log.Logger;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.RestClient;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnGoingService extends Service {
    /**
     * Result codes read from the executeResult extra; onStateNotifyImpl logs nothing for -7 and
     * otherwise copies the code into each log as its result.
     */
    public static final int EXECUTE_RET_SUCCESS = 0;

    public static final int EXECUTE_RET_COMMON_ERROR = -1;

    public static final int EXECUTE_RET_DEPLOYING = -2;

    public static final int EXECUTE_RET_EXECUTING = -3;

    public static final int EXECUTE_RET_NOT_INIT = -4;

    public static final int EXECUTE_RET_CANCEL = -5;

    public static final int EXECUTE_RET_NOT_DEPLOY = -6;

    public static final int EXECUTE_RET_NOT_MATCH = -7;

    public static final int EXECUTE_RET_PARTIAL_SUCCESS = -11;

    /**
     * Values of the reason extra; getEventType maps 0, 1, 2 and 3 to the scene strings "1", "5",
     * "3" and "6" below.
     */
    public static final int VALUE_REASON_MANUAL = 0;

    public static final int VALUE_REASON_VOICE = 1;

    public static final int VALUE_REASON_AUTO = 2;

    public static final int VALUE_REASON_NFC = 3;

    public static final String KEY_AUTO_EVENT = "autoEvent";

    public static final String KEY_EXECUTE_RET = "executeResult";

    public static final String KEY_EXECUTE_LOCAL = "executeLocal";

    public static final String KEY_REASON = "reason";

    public static final String AUTO_SCENE = "3";

    public static final String MANUAL_SCENE = "1";

    public static final String VOICE_SCENE = "5";

    public static final String NFC_SCENE = "6";

    public static final String KEY_SCENARIO_ID = "scenarioCardId";

    public static final String KEY_SCENARIO_NAME = "scenarioCardName";

    public static final String KEY_ACTION_STATE = "com.huawei.fgc.action.execute_state";

    public static final String KEY_ACTION_STATE_CLOUD = "com.huawei.fgc.action.cloud_state";

    public static final String FGC_ACTION_LOCALE_CHANGE = "com.huawei.fgc.action.locale_changed";

    public static final String KEY_LOG_ID = "logId";

    public static final String KEY_LOG_TS = "logTs";

    public static final String KEY_EVENT_ID = "eventId";

    public static final String KEY_FLOW_ID = "flowId";

    public static final String KEY_DEVICE_ID = "deviceId";

    public static final String KEY_START_SCAN_FLAG = "startScanFlag";

    public static final String KEY_ACTION_RESULTS = "actionResults";

    public static final String KEY_ACTION_RESULTS_LIST = "actionResultList";

    /**
     * Sent in the same executeResult extra as the EXECUTE_RET codes, so onStateNotifyImpl tells a
     * start from a completion by this value alone.
     */
    public static final int EXECUTE_STATE_START = 1;

    public static final String FASTAPP_PACKAGE_NAME = "com.huawei.fastapp";

    public static final String SMARTHOME_PKG_NAME = "com.huawei.smarthome";

    public static final String HILINK_PACKAGE_NAME = "com.huawei.hilink.framework";

    public static final String HISCENARIO_PKG_NAME = "com.huawei.hiscenario";

    public static final String VASSISTANT_PKG_NAME = "com.huawei.vassistant";

    /**
     * Placeholder written into logs for absent event, flow and device ids, and used as the start
     * time when no start event was recorded.
     */
    public static final String DEFAULT_VALUE = "-1";

    public static final int NO_NETWORK_FOR_SLEEP_CONTROL = -200;

    public static final int NO_AVAILABLE_NETWORK = -201;

    /**
     * Delay in milliseconds, five minutes, between batch retries of queued offline logs.
     */
    public static final int RETRY_INTERVAL = 300000;

    public static final String TARGET_CLASS_NAME = "com.huawei.wisescenario.aidl.OnGoingNotifyService";

    public static final String TARGET_CLASS_LITE_NAME = "com.huawei.wisescenario.aidl.OnGoingNotifyServiceLite";

    /**
     * Assigned in onCreate; OfflineLogHandler reads and writes the persisted offline log through
     * it.
     */
    public DataStore dataStore;

    public OfflineLogHandler offlineLogHandler;

    /**
     * Set when the notify service connects and cleared when it disconnects; handleNotifyMsgToUi
     * rebinds while it is null or its binder is dead.
     */
    public IHiscenarioService mHiscenarioService;

    public ServiceConnection mServiceConnection;

    /**
     * Every connection made by bindService, kept so that unbindService can release all of them,
     * including ones still connecting.
     */
    public final List<ServiceConnection> mServiceConnections = new ArrayList<>();

    public BroadcastReceiver mBroadcastReceiver = new StateBroadcastReceiver2();

    /**
     * Maps a scenario id to the timestamp of its start log; written when a start is uploaded and
     * consumed by the next completion log.
     */
    public Map<String, String> mScenarioIdAndTs = new HashMap<>();

    /**
     * initStrategy replaces this instance before onCreate calls initialize on the strategy.
     */
    public UploadStrategy strategy = new ServiceUploadStrategy(this);

    /**
     * Used only to call actionDetail while building detailed logs.
     */
    public ScenarioLogBean logBeanInstance = new ScenarioLogBean();

    @Override
    public void onCreate() {
        super.onCreate();
        logVersionInfo();
        // The strategy is chosen before it is initialized. dataStore is set before the handler is
        // created, because the handler's first message reads the persisted log through dataStore.
        initStrategy();
        strategy.initialize();
        initDataStore();
        initOfflineLogHandler();
        // Binds with no pending intent, so the first connection only sets mHiscenarioService.
        bindService(this, null);
        registerStateBroadcast();
    }

    @Override
    public void onDestroy() {
        deregisterStateBroadcast();
        unbindService(this);
        // Drops queued appends and the pending five-minute retry, so nothing runs on the handler
        // after the service is gone.
        offlineLogHandler.removeCallbacksAndMessages(null);
        mScenarioIdAndTs.clear();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a plain Binder with no service interface; the service's work arrives
        // through local broadcasts instead.
        return new Binder();
    }

    /**
     * Serializes all offline log work on the thread that created it. pendingLogs is the in-memory
     * queue and offlineLogArray is its JSON copy, saved under OFFLINE_SCENARIO_LOG so the queue
     * survives a restart. Network callbacks only post messages, so every change to both structures
     * happens inside handleMessage.
     */
    public class OfflineLogHandler extends Handler {
        public List<ScenarioLogBean> pendingLogs = new ArrayList<>();

        public ScenarioLogReq batchRequest = new ScenarioLogReq();

        public JSONArray offlineLogArray = new JSONArray();

        {
            batchRequest.setLogs(pendingLogs);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Messages: 1 loads persisted logs and then uploads, 2 appends one log and persists
            // it, 3 retries the upload, 4 removes the uploaded logs after a successful batch upload.
            switch (msg.what) {
                case 1:
                    Logger.getInstance().info("Hiscenario_Backend",
                            "offline log exist，upload directly.");
                    // Loaded once at startup; the array read here becomes the base that message 2
                    // appends to.
                    String offlineReportedLogStr = dataStore.getString("OFFLINE_SCENARIO_LOG");
                    if (TextUtils.isEmpty(offlineReportedLogStr)) {
                        Logger.getInstance().info("Hiscenario_Backend", " offlineReportedLogStr is empty. ");
                    } else {
                        try {
                            offlineLogArray = new JSONArray(offlineReportedLogStr);
                        } catch (JSONException e) {
                            Logger.getInstance().error("Hiscenario_Backend", " offlineReportedLogStr parse failed. ");
                            // A corrupt stored string is left in place, but whatever is already
                            // queued is still tried and the retry cycle still starts, as on the
                            // fall-through path.
                            uploadPendingBatch();
                            sendEmptyMessageDelayed(3, RETRY_INTERVAL);
                            return;
                        }
                        // Each element is parsed on its own, so a bad entry is logged and skipped
                        // without losing the rest; for example, three stored entries with the
                        // second one malformed queue two logs.
                        for (int i = 0; i < offlineLogArray.length(); i++) {
                            try {
                                JSONObject scenarioLogJsonInfo = offlineLogArray.getJSONObject(i);
                                ScenarioLogBean scenarioLogBean = new ScenarioLogBean();
                                if (scenarioLogBean.fromJson(scenarioLogJsonInfo)) {
                                    pendingLogs.add(scenarioLogBean);
                                } else {
                                    Logger.getInstance().error("Hiscenario_Backend", " scenarioLogBean is null ");
                                }
                            } catch (JSONException e) {
                                Logger.getInstance().error("Hiscenario_Backend", " scenario log acquire failed ");
                            }
                        }
                    }
                    // falls through to upload and schedule the retry
                case 3:
                    uploadPendingBatch();
                    // Reposts itself, so retries repeat every RETRY_INTERVAL until onDestroy
                    // clears the queue; a successful batch does not stop the cycle.
                    sendEmptyMessageDelayed(3, RETRY_INTERVAL);
                    break;
                case 2:
                    // Expects a request whose first log is the one to keep; only that first log is
                    // queued and persisted.
                    ScenarioLogReq logReq = FindBugs.cast(msg.obj);
                    pendingLogs.add(logReq.getLogs().get(0));
                    ScenarioLogBean scenarioLogBean = logReq.getLogs().get(0);
                    JSONObject logToJson = scenarioLogBean.toJson();
                    offlineLogArray.put(logToJson);
                    // The whole array is rewritten on each append, so the stored copy keeps
                    // matching pendingLogs.
                    dataStore.putString("OFFLINE_SCENARIO_LOG", offlineLogArray.toString());
                    Logger.getInstance().info("Hiscenario_Backend", "offline log added");
                    break;
                case 4:
                    ScenarioLogReq uploadedReq = FindBugs.cast(msg.obj);
                    // The request carries the same bean objects that uploadPendingBatch copied out
                    // of pendingLogs, so only those are removed and logs appended during the
                    // upload stay queued.
                    pendingLogs.removeAll(uploadedReq.getLogs());
                    // A new array is built from the logs still queued, so the next message 2
                    // appends to them.
                    offlineLogArray = new JSONArray();
                    for (ScenarioLogBean pendingLog : pendingLogs) {
                        offlineLogArray.put(pendingLog.toJson());
                    }
                    // If logs remain, the shorter array is saved; if none remain, the stored key
                    // is removed after checking isDatastoreDirEmpty.
                    if (!pendingLogs.isEmpty()) {
                        dataStore.putString("OFFLINE_SCENARIO_LOG", offlineLogArray.toString());
                    } else if (!dataStore.isDatastoreDirEmpty()) {
                        dataStore.removeString("OFFLINE_SCENARIO_LOG");
                    }
                    break;
                default:
            }
        }

        /**
         * Sends the whole queue as one request only when the network is connected and something is
         * queued. The list is copied so that appends made while the request is in flight do not
         * change what was sent; after a success, message 4 removes exactly those logs.
         */
        public void uploadPendingBatch() {
            if (NetworkUtils.isNetworkConnected(OnGoingService.this) && !pendingLogs.isEmpty()) {
                ScenarioLogReq uploadRequest = new ScenarioLogReq();
                uploadRequest.setLogs(new ArrayList<>(pendingLogs));
                uploadBatchLog(uploadRequest);
                Logger.getInstance().info("Hiscenario_Backend", "retry uploadBatch offline log.");
            }
        }
    }

    /**
     * Builds the detailed single-log request used for completion logs and fills each absent extra
     * with a default: a random UUID for logId, the current time in milliseconds for logTs, "-1"
     * for the event, flow and device ids, and "false" for startScanFlag.
     */
    private ScenarioLogReq getLogParameter(SafeIntent intent, String scenarioId, int state) {
        String logId = intent.getStringExtra(KEY_LOG_ID);
        if (TextUtils.isEmpty(logId)) {
            Logger.getInstance().debug("Hiscenario_Backend", "logId is empty");
            logId = UUID.randomUUID().toString();
        }

        String logTs = intent.getStringExtra(KEY_LOG_TS);
        if (TextUtils.isEmpty(logTs)) {
            Logger.getInstance().debug("Hiscenario_Backend", "logTs is empty");
            logTs = Long.toString(System.currentTimeMillis());
        }

        String eventId = intent.getStringExtra(KEY_EVENT_ID);
        if (TextUtils.isEmpty(eventId)) {
            Logger.getInstance().debug("Hiscenario_Backend", "eventId is empty");
            eventId = DEFAULT_VALUE;
        }

        String flowId = intent.getStringExtra(KEY_FLOW_ID);
        if (TextUtils.isEmpty(flowId)) {
            Logger.getInstance().debug("Hiscenario_Backend", "flowId is empty");
            flowId = DEFAULT_VALUE;
        }

        String deviceId = intent.getStringExtra(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(deviceId)) {
            Logger.getInstance().debug("Hiscenario_Backend", "deviceId is empty");
            deviceId = DEFAULT_VALUE;
        }

        String startScanFlag = intent.getStringExtra(KEY_START_SCAN_FLAG);
        if (TextUtils.isEmpty(startScanFlag)) {
            Logger.getInstance().debug("Hiscenario_Backend", "startScanFlag is empty");
            startScanFlag = "false";
        }

        ArrayList<Integer> actionResultsList = intent.getIntegerArrayListExtra(KEY_ACTION_RESULTS);
        // Without per-action results the overall state stands in; for example, state -3 gives the
        // list ["-3"].
        if (ScenarioUtils.isEmpty(actionResultsList)) {
            Logger.getInstance().info("Hiscenario_Backend", "actionResults is empty,use state instead");
            actionResultsList = new ArrayList<>(Collections.singletonList(state));
        }
        List<String> actionResults;
        // Both branches produce the same strings; streams are used only from API level 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            actionResults = actionResultsList.stream().map(String::valueOf).collect(Collectors.toList());
        } else {
            actionResults = new ArrayList<>();
            for (Integer result : actionResultsList) {
                actionResults.add(String.valueOf(result));
            }
        }

        String resultList = (String) FindBugs.cast(intent.a(KEY_ACTION_RESULTS_LIST));
        JSONObject jsonObject = null;
        // An absent result list becomes an empty object; unparsable text leaves jsonObject null
        // when it reaches actionDetail.
        if (TextUtils.isEmpty(resultList)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(resultList);
            } catch (JSONException e) {
                Logger.getInstance().info("Hiscenario_Backend", "detailJson is parsed error");
            }
        }
        List<JSONObject> actionResultList = logBeanInstance.actionDetail(jsonObject);
        String scene = getEventType(intent);
        ScenarioLogBean scenarioLogBean =
                new ScenarioLogBean.ScenarioLogBeanBuilder().logId(logId).ts(logTs).result(state)
                        .scenarioId(scenarioId).actionResult(actionResults).actionResultList(actionResultList)
                        .eventType(scene).eventId(eventId).flowId(flowId).deviceId(deviceId)
                        .startScenFlag(startScanFlag)
                        .build();
        ArrayList<ScenarioLogBean> logs = new ArrayList<>();
        logs.add(scenarioLogBean);
        return new ScenarioLogReq.ScenarioLogReqBuilder().logs(logs).build();
    }

    /**
     * Builds the short request sent at scenario start, holding only logId, timestamp, result and
     * scenario id, with the same logId and logTs defaults as getLogParameter.
     */
    private ScenarioLogReq getLogBrief(SafeIntent intent, String scenarioId, int state) {
        String logId = intent.getStringExtra(KEY_LOG_ID);
        if (TextUtils.isEmpty(logId)) {
            Logger.getInstance().debug("Hiscenario_Backend", "logId is not exist");
            logId = UUID.randomUUID().toString();
        }

        String logTs = intent.getStringExtra(KEY_LOG_TS);
        if (TextUtils.isEmpty(logTs)) {
            Logger.getInstance().debug("Hiscenario_Backend", "logTs is not exist");
            logTs = Long.toString(System.currentTimeMillis());
        }

        ScenarioLogBean scenarioLogBean =
                new ScenarioLogBean.ScenarioLogBeanBuilder().logId(logId).ts(logTs).result(state)
                        .scenarioId(scenarioId).build();
        ArrayList<ScenarioLogBean> logs = new ArrayList<>();
        logs.add(scenarioLogBean);
        return new ScenarioLogReq.ScenarioLogReqBuilder().logs(logs).build();
    }

    /**
     * Maps the reason extra to a scene code; a missing or unknown reason falls back to autoEvent,
     * giving "3" when true and "1" otherwise. For example, reason 1 gives "5", and reason 9 with
     * autoEvent true gives "3".
     */
    private String getEventType(SafeIntent intent) {
        String scene;
        if (intent.hasExtra(KEY_REASON)) {
            int reason = intent.getIntExtra(KEY_REASON, VALUE_REASON_MANUAL);
            if (reason == VALUE_REASON_MANUAL) {
                scene = MANUAL_SCENE;
            } else if (reason == VALUE_REASON_VOICE) {
                scene = VOICE_SCENE;
            } else if (reason == VALUE_REASON_AUTO) {
                scene = AUTO_SCENE;
            } else if (reason == VALUE_REASON_NFC) {
                scene = NFC_SCENE;
            } else {
                if (!intent.getBooleanExtra(KEY_AUTO_EVENT, false)) {
                    scene = MANUAL_SCENE;
                } else {
                    scene = AUTO_SCENE;
                }
            }
        } else if (!intent.getBooleanExtra(KEY_AUTO_EVENT, false)) {
            scene = MANUAL_SCENE;
        } else {
            scene = AUTO_SCENE;
        }
        return scene;
    }

    /**
     * Reads the scenario id, the result (default -1, the common error) and the local flag, then
     * routes: -7 uploads nothing, 1 sends the brief start log, and every other result sends the
     * detailed completion log.
     */
    public void onStateNotifyImpl(SafeIntent intent) {
        String scenarioId = intent.getStringExtra(KEY_SCENARIO_ID);

        int executeResult = intent.getIntExtra(KEY_EXECUTE_RET, EXECUTE_RET_COMMON_ERROR);

        boolean executeLocal = intent.getBooleanExtra(KEY_EXECUTE_LOCAL, false);

        ScenarioLogReq scenarioLogReq = getLogParameter(intent, scenarioId, executeResult);
        ScenarioLogReq scenarioLogReqBrief = getLogBrief(intent, scenarioId, executeResult);

        if (executeResult == EXECUTE_RET_NOT_MATCH) {
            return;
        }

        if (executeResult == EXECUTE_STATE_START) {
            uploadExecutingLog(scenarioId, executeLocal, scenarioLogReqBrief);
            return;
        }

        uploadExecuteCompleteLog(scenarioId, scenarioLogReq);
    }

    private void uploadExecutingLog(String scenarioId, boolean executeLocal,
                                    ScenarioLogReq scenarioLogReqBrief) {
        /*
         * Skipped when the scenario was not executed locally
         * or the network is not available.
         */
        if (!executeLocal || !NetworkUtils.isNetworkConnected(this)) {
            return;
        }
        // Only a start that passes these checks records a start time for the later completion log.
        uploadLogAndSaveStartTs(scenarioId, scenarioLogReqBrief);
    }

    /**
     * When online, the completion log first takes the recorded start time. When offline, it goes
     * to the strategy without one, which leaves any recorded start time in the map for a later
     * completion.
     */
    private void uploadExecuteCompleteLog(String scenarioId, ScenarioLogReq scenarioLogReq) {
        if (NetworkUtils.isNetworkConnected(this)) {
            uploadLogAndSetStartTs(scenarioId, scenarioLogReq);
        } else {
            strategy.upload(scenarioId, scenarioLogReq);
        }
    }

    private void onStateNotify(SafeIntent intent) {
        onStateNotifyImpl(intent);
    }

    /**
     * Registers with LocalBroadcastManager, so only broadcasts sent inside this process reach the
     * receiver.
     */
    private void registerStateBroadcast() {
        IntentFilter intentFilter = new IntentFilter(KEY_ACTION_STATE);
        intentFilter.addAction(KEY_ACTION_STATE_CLOUD);
        intentFilter.addAction(FGC_ACTION_LOCALE_CHANGE);
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void deregisterStateBroadcast() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    public void initDataStore() {
        dataStore = DataStore.getInstance();
    }

    public void initOfflineLogHandler() {
        offlineLogHandler = new OfflineLogHandler();
        offlineLogHandler.sendEmptyMessage(1);
    }

    public void logVersionInfo() {
        String hsLogTag = "Hiscenario_Backend";

        Logger.getInstance().info(hsLogTag, "-----------------------------------------");
        Logger.getInstance().info(hsLogTag, "----------Backend Runtime Brief----------");
        Logger.getInstance().info(hsLogTag, "------ Version Name 11.1.3.122------");
        Logger.getInstance().info(hsLogTag, "---- Build Time 202108051910 -----");
        Logger.getInstance().info(hsLogTag, "-----------------------------------------");
    }

    private void handleFgcNotifyMsg(SafeIntent intent) {
        Logger.getInstance().info("Hiscenario_Backend", "get data from WeBroadcast");
        // Only the execute-state action produces a log; cloud-state and locale-change broadcasts
        // are logged as unsupported, though onReceive still forwards them to the UI.
        if (KEY_ACTION_STATE.equals(intent.getAction())) {
            onStateNotifyImpl(intent);
        } else {
            Logger.getInstance()
                    .warn("Hiscenario_Backend", "not support action for end side, fail to upload logs.");
        }
    }

    /**
     * Adds the command extra to the same intent before handing it over, so the caller's intent now
     * carries it; a RemoteException is logged and the data is dropped.
     */
    private void sendExecuteDataToUi(SafeIntent intent) {
        intent.putExtra("command", "onStateNotifyDataReceive");
        try {
            mHiscenarioService.handleEvent(intent, new ServiceCallback());
        } catch (RemoteException e) {
            Logger.getInstance()
                    .error("Hiscenario_Backend", "onStateNotifyDataReceive invoke failed");
        }
    }

    /**
     * Without a rest client, the log goes straight to the offline queue as message 2 and waits for
     * a batch retry.
     */
    private void onRestClientIsNull(ScenarioLogReq scenarioLogReq) {
        Logger.getInstance().error("Hiscenario_Backend", "resclient is null");
        Message msgBackupData = Message.obtain(offlineLogHandler, 2, scenarioLogReq);
        msgBackupData.sendToTarget();
        Logger.getInstance().error("Hiscenario_Backend", "no network,offline upload log strategy selected");
    }

    /**
     * Takes and removes the start time recorded for the scenario; if none exists, it returns "-1"
     * and stores "-1". For example, a start with logTs "1000" makes the next completion carry
     * "1000". A second completion finds nothing, gets "-1" and leaves "-1" behind, which a third
     * completion then removes and returns.
     */
    private String getLogStartTs(String scenarioId) {
        String logStartTs = mScenarioIdAndTs.remove(scenarioId);
        if (logStartTs == null) {
            logStartTs = DEFAULT_VALUE;
            mScenarioIdAndTs.put(scenarioId, DEFAULT_VALUE);
        }
        return logStartTs;
    }

    /**
     * A null service, or one whose binder exists but is dead, triggers a fresh bind that delivers
     * this intent once connected; a null binder counts as alive.
     */
    private void handleNotifyMsgToUi(SafeIntent intent) {
        if (mHiscenarioService == null || (mHiscenarioService.asBinder() != null
                && !mHiscenarioService.asBinder().isBinderAlive())) {
            Logger.getInstance().info("Hiscenario_Backend", "OnGoingNotifyService not connect");
            bindService(this, intent);
            return;
        }
        sendExecuteDataToUi(intent);
    }

    /**
     * Each broadcast goes through both paths in turn: log upload first, then forwarding to the
     * notify service.
     */
    public class StateBroadcastReceiver2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                Logger.getInstance().error("Hiscenario_Backend", "illegal intent");
                return;
            }
            SafeIntent safeIntent = new SafeIntent(intent);
            Logger.getInstance().info("Hiscenario_Backend", "send fgc notify msg");
            handleFgcNotifyMsg(safeIntent);
            handleNotifyMsgToUi(safeIntent);
        }
    }

    /**
     * Needs at least one log in the request; the first log's start time is set before the upload.
     */
    private void uploadLogAndSetStartTs(String scenarioId, ScenarioLogReq scenarioLogReq) {
        String logStartTs = getLogStartTs(scenarioId);
        scenarioLogReq.getLogs().get(0).setStartTs(logStartTs);
        strategy.upload(scenarioId, scenarioLogReq);
    }

    /**
     * The start log's timestamp is stored after the upload is handed off, and the next completion
     * of the same scenario picks it up through getLogStartTs.
     */
    private void uploadLogAndSaveStartTs(String scenarioId, ScenarioLogReq scenarioLogReqBrief) {
        strategy.upload(scenarioId, scenarioLogReqBrief);
        String logTs = scenarioLogReqBrief.getLogs().get(0).getTs();
        mScenarioIdAndTs.put(scenarioId, logTs);
    }

    /**
     * Hilink and fastapp hosts get ServiceUploadStrategy; any other package gets
     * DefaultUploadStrategy.
     */
    private void initStrategy() {
        String packageName = getPackageName();
        switch (packageName) {
            case HILINK_PACKAGE_NAME:
                strategy = new ServiceUploadStrategy(this);
                break;
            case FASTAPP_PACKAGE_NAME:
                strategy = new ServiceUploadStrategy(this);
                break;
            default:
                strategy = new DefaultUploadStrategy();
                break;
        }
    }

    /**
     * Unbinds every connection collected by bindService and empties the list, so a later bind
     * starts fresh.
     */
    public void unbindService(Context context) {
        for (ServiceConnection connection : mServiceConnections) {
            context.unbindService(connection);
        }
        mServiceConnections.clear();
        Logger.getInstance().info("Hiscenario_Backend", "unbind onGoingNotifyService success");
    }

    private void bindService(final Context context, final SafeIntent safeIntent) {
        Logger.getInstance().info("Hiscenario_Backend", "start to bind onGoingNotifyService");
        // Each binding is kept until unbindService, so one that is still connecting delivers its
        // intent.
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Logger.getInstance().info("Hiscenario_Backend", "bind onGoingNotifyService success");
                mHiscenarioService = IHiscenarioService.Stub.asInterface(service);
                if (safeIntent != null) {
                    sendExecuteDataToUi(safeIntent);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Logger.getInstance().info("Hiscenario_Backend", "bind onGoingNotifyService failed");
                mHiscenarioService = null;
            }
        };
        Intent intent = new Intent();
        ComponentName componentName;
        // Smarthome and hiscenario hosts bind the lite notify class in their own package; any
        // other host binds the full class in the vassistant package.
        if (SMARTHOME_PKG_NAME.equals(getPackageName())) {
            componentName = new ComponentName(SMARTHOME_PKG_NAME, TARGET_CLASS_LITE_NAME);
        } else if (HISCENARIO_PKG_NAME.equals(getPackageName())) {
            componentName = new ComponentName(HISCENARIO_PKG_NAME, TARGET_CLASS_LITE_NAME);
        } else {
            componentName = new ComponentName(VASSISTANT_PKG_NAME, TARGET_CLASS_NAME);
        }
        intent.setComponent(componentName);
        // The connection is listed before binding, so unbindService covers it even if it never
        // connects; BIND_AUTO_CREATE starts the target service if needed.
        mServiceConnections.add(mServiceConnection);
        context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Sends a batch built by uploadPendingBatch. On success, message 4 removes the sent logs on
     * the handler thread; failures and a missing rest client leave them queued for the next retry.
     */
    public void uploadBatchLog(ScenarioLogReq batchRequest) {
        RestClient restClient = strategy.getRestClient();
        if (restClient == null) {
            Logger.getInstance().error("Hiscenario_Backend", "resclient is null");
            return;
        }
        CommonService commonService = restClient.create(CommonService.class);
        commonService.uploadBatchOfflineLog(batchRequest).enqueue(new ResultCallback<String>() {
            @Override
            public void onResponse(final Response<String> response) {
                if (response.isOK()) {
                    Logger.getInstance().info("Hiscenario_Backend", "Upload offline log Successfully", response.getCode(), response.getMessage());
                    //clear the uploaded Offline Report Log datas
                    Message.obtain(offlineLogHandler, 4, batchRequest).sendToTarget();
                } else {
                    Logger.getInstance().error("Hiscenario_Backend", "Upload offline log to cloud failed", response.getCode(), response.getMessage());
                }
            }

            @Override
            public void onFailure(final Throwable throwable) {
                Logger.getInstance().error("Hiscenario_Backend", "abnormal network connection，offline log report failed.");
            }
        });
    }

    /**
     * Uploads one scenario's log; a missing client, a non-OK response and a network failure each
     * post the request as message 2, which moves it to the offline queue.
     */
    public void uploadScenarioLog(String scenarioId, ScenarioLogReq scenarioLogReq) {
        RestClient restClient = strategy.getRestClient();
        if (restClient == null) {
            onRestClientIsNull(scenarioLogReq);
            return;
        }
        CommonService commonService = restClient.create(CommonService.class);

        commonService.updateLogDate(scenarioId, scenarioLogReq).enqueue(new ResultCallback<String>() {

            @Override
            public void onResponse(Response<String> response) {
                if (response.isOK()) {
                    Logger.getInstance().info("Hiscenario_Backend", "Upload log scenario Successfully", response.getCode());
                } else {
                    Logger.getInstance().error("Hiscenario_Backend", "Upload log scenario to cloud failed", response.getCode());
                    Message msgBackupData = Message.obtain(offlineLogHandler, 2, scenarioLogReq);
                    msgBackupData.sendToTarget();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                Logger.getInstance().error("Hiscenario_Backend", "abnormal network connection，log report failed.");
                Message msgBackupData = Message.obtain(offlineLogHandler, 2, scenarioLogReq);
                msgBackupData.sendToTarget();
            }
        });
    }
}
