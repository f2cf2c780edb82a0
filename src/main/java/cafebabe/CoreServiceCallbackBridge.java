/*
 * Bridges this app's login state, event reporting and host selection to the appcommon library
 * through one shared INSTANCE whose fields are handed out as callbacks. A login request from the
 * library is parked in loginCallback and answered by tryResponse. The answer comes either at once
 * from the stored user id and access token, or later when eventListener sees the sign-in success
 * event. Events passed to eventCollector are cached as JSON and, when BI reporting is enabled,
 * also forwarded to the collector engine. errorCallback updates the cloud and scenario hosts from
 * a routing payload.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.bi.collector.CollectorEngine;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.hiscenario.HiScenario;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.homebase.openapi.event.EventCollector;
import com.huawei.iotplatform.appcommon.openapi.account.AccountInfo;
import com.huawei.iotplatform.appcommon.openapi.account.AccountPresenter;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.lib.constants.AppRouterSelectEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CoreServiceCallbackBridge {
    /**
     * Single shared instance; its callback fields all point back to it, so the loginCallback set
     * through accountPresenter is the same one tryResponse later reads on behalf of eventListener.
     */
    public static final CoreServiceCallbackBridge INSTANCE = new CoreServiceCallbackBridge();
    private static final String TAG = "AiLifeCoreServiceAdapter";
    public AccountPresenter accountPresenter = new AccountPresenter() {

        @Override // com.huawei.iotplatform.appcommon.openapi.account.AccountPresenter
        public void getLoginResult(int i, BaseCallback<AccountInfo> baseCallback) {
            AppLogger.info(true, CoreServiceCallbackBridge.TAG, "getLoginResult");
            // The callback is stored before anything else so that a later sign-in success event
            // can still answer it through tryResponse if the login below has to run first.
            CoreServiceCallbackBridge.this.loginCallback = baseCallback;
            // An immediate answer is attempted only when the caller passes 0; any other value, or
            // a missing user id or access token, starts a login instead. Because of the
            // short-circuit, tryResponse is not called at all for a non-zero value.
            if (i != 0 || !CoreServiceCallbackBridge.tryResponse(CoreServiceCallbackBridge.this)) {
                AccountLoginHelper.login(null, false);
            } else {
                AppLogger.info(true, CoreServiceCallbackBridge.TAG, "getLoginResult, tryResponse ok");
            }
        }

        @Override // com.huawei.iotplatform.appcommon.openapi.account.AccountPresenter
        public void refreshLoginInfo(int i, BaseCallback<AccountInfo> baseCallback) {
            // Without a callback there is nowhere to deliver the result, so the stored credentials
            // are not even read.
            if (baseCallback == null) {
                AppLogger.warn(true, CoreServiceCallbackBridge.TAG, "refreshLoginInfo, callback is null");
                return;
            }
            String userId = DataBaseApi.getInternalStorage("last_id");
            String accessToken = DataBaseApi.getAccessToken();
            // Both values must be non-empty; otherwise the caller gets -1 with an empty
            // AccountInfo rather than null.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(accessToken)) {
                AppLogger.warn(true, CoreServiceCallbackBridge.TAG, "refreshLoginInfo, uid or at is null ");
                baseCallback.onResult(-1, "uid or at is null", new AccountInfo());
                return;
            }
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setUid(userId);
            accountInfo.setAccessToken(accessToken);
            accountInfo.setRegion(CustCommUtil.getRegion(AppContextHelper.getAppContext()));
            HmsLoginInfoTable hmsLoginInfo = DataBaseApi.getHmsLoginInfo();
            // The display name is optional; the answer is still a success without the stored login
            // record.
            if (hmsLoginInfo != null) {
                accountInfo.setDisplayName(hmsLoginInfo.getDisplayName());
            }
            // Unlike tryResponse, this path neither stores the callback nor starts LoginSyncTask;
            // it only answers and logs the sync event.
            baseCallback.onResult(0, "refreshLoginInfo success", accountInfo);
            SharedHelpers.logAndPostEvent(true, CoreServiceCallbackBridge.TAG, new Object[]{"refreshLoginInfo: synchronize AppCommon"}, "hms_get_sign_in_result_synchronize_app_common_success");
        }

        // Returns a fixed code regardless of the stored region, while the AccountInfo built
        // elsewhere takes its region from CustCommUtil.
        @Override // com.huawei.iotplatform.appcommon.openapi.account.AccountPresenter
        public String getCountryCode() {
            return "CN";
        }
    };
    public EventCollector eventCollector = new EventCollector() {

        @Override // com.huawei.iotplatform.appcommon.homebase.openapi.event.EventCollector
        public void event(String eventType, String eventId, String requestId, Map<String, Object> map) {
            // This record is cached locally for every event, whether or not BI reporting is on.
            HashMap eventRecord = SharedHelpers.newSizedMap(10, "eventid", eventId);
            eventRecord.put("happentime", DateFormatter.getCurrentTime());
            // An empty type or request id is left out of the record rather than stored as an empty
            // string.
            if (!TextUtils.isEmpty(eventType)) {
                eventRecord.put("etype", eventType);
            }
            if (!TextUtils.isEmpty(requestId)) {
                eventRecord.put("requestid", requestId);
            }
            eventRecord.put("param", map);
            DeviceCacheManager2.recordEvent(JsonUtil.toJsonString(eventRecord));
            // With BI reporting off, nothing goes beyond the local cache.
            if (!CustCommUtil.isBiReportEnabled()) {
                BiEventReporter.isInternalBuild();
                return;
            }
            // The insertion order of the incoming map is kept; entries with a null key or value
            // are dropped, and the rest become strings via toString.
            LinkedHashMap<String, String> collectedParams = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (entry != null) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (!(key == null || value == null)) {
                        collectedParams.put(key, value.toString());
                    }
                }
            }
            BiEventReporter biEventReporter = BiEventReporter.getInstance(AppContextHelper.getAppContext());
            String safeId = AppFileUtils.getSafeId();
            // The header belongs to the reporter and is shared by its reports, so the safe id is
            // written onto it before each collect call.
            BiReportHeader header = biEventReporter.header;
            header.safeId = safeId;
            CollectorEngine collectorEngine = biEventReporter.collectorEngine;
            // If the reporter has no engine, the event goes no further than the local cache.
            if (collectorEngine != null) {
                collectorEngine.collect(collectedParams, header, eventId);
            }
        }

        // Not part of EventCollector, so only a direct call reaches it.
        public void report(int eventId, String eventType, LinkedHashMap<String, String> attributes) {
            // Does the same header refresh as event, but the attributes go straight to
            // reportRawEvent without the local cache or the BI switch check.
            BiEventReporter biEventReporter = BiEventReporter.getInstance(AppContextHelper.getAppContext());
            String safeId = AppFileUtils.getSafeId();
            biEventReporter.header.safeId = safeId;
            biEventReporter.reportRawEvent(eventId, eventType, attributes);
        }
    };
    public EventBus.EventListener2 eventListener = new EventBus.EventListener2() {

        @Override
        public void onEvent(EventBus.Event2 event) {
            // Only the sign-in success event matters here; it retries delivery to a login callback
            // parked by getLoginResult.
            if (event != null) {
                String action = event.name;
                AppLogger.info(true, CoreServiceCallbackBridge.TAG, " action = ", action);
                if (TextUtils.equals(action, "hms_get_sign_in_result_suc")) {
                    CoreServiceCallbackBridge.tryResponse(CoreServiceCallbackBridge.this);
                }
            }
        }
    };
    public BaseCallback<Object> errorCallback = (errorCode, msg, data) -> {
        AppLogger.info(true, TAG, "errorCode = ", Integer.valueOf(errorCode));
        // Code 2 carrying a string is treated as a routing update; every other code is only
        // logged.
        if (errorCode == 2 && (data instanceof String)) {
            AppLogger.info(true, TAG, "update host!");
            AppRouterSelectEntity appRouterSelectEntity = JsonUtil3.parseObject((String) data, AppRouterSelectEntity.class);
            // The host manager is updated before the null check, so it receives whatever
            // parseObject returned.
            IotHostManager.getInstance().updateHostMessageWithTrs(appRouterSelectEntity);
            if (appRouterSelectEntity != null && appRouterSelectEntity.getScenarioHost() != null) {
                AppLogger.info(true, TAG, "update ScenarioHost!");
                HashMap<String, String> serverMap = new HashMap<>(1);
                serverMap.put("URL_SCENE", SharedHelpers.newBuilderFrom("https://").append(appRouterSelectEntity.getScenarioHost()).toString());
                HiScenario.INSTANCE.setServer(serverMap);
            }
        }
    };
    /**
     * Set by getLoginResult and read by tryResponse; it stays null until the library first asks
     * for a login result. It is not cleared after use, so each later success event answers the
     * same callback again.
     */
    public BaseCallback<AccountInfo> loginCallback = null;

    /**
     * Returns true whenever both user id and access token are present, even if no callback was
     * waiting to receive them. A false result tells getLoginResult to start a login.
     */
    public static boolean tryResponse(CoreServiceCallbackBridge adapter) {
        String userId = DataBaseApi.getInternalStorage("last_id");
        String accessToken = DataBaseApi.getAccessToken();
        boolean isUserIdEmpty = TextUtils.isEmpty(userId);
        boolean isResponded = false;
        if (!isUserIdEmpty && !TextUtils.isEmpty(accessToken)) {
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setUid(userId);
            accountInfo.setAccessToken(accessToken);
            accountInfo.setRegion(CustCommUtil.getRegion(AppContextHelper.getAppContext()));
            HmsLoginInfoTable hmsLoginInfo = DataBaseApi.getHmsLoginInfo();
            if (hmsLoginInfo != null) {
                accountInfo.setDisplayName(hmsLoginInfo.getDisplayName());
            }
            // When a callback is present, the result is delivered first, then the sync event is
            // published, and only then is a LoginSyncTask queued on the thread pool.
            BaseCallback<AccountInfo> callback = adapter.loginCallback;
            if (callback == null) {
                AppLogger.warn(true, TAG, "tryResponse, callback is null");
            } else {
                callback.onResult(0, "getLoginResult success", accountInfo);
                AppLogger.info(true, TAG, "tryResponse: synchronize AppCommon");
                EventBus.publish(new EventBus.Event2("hms_get_sign_in_result_synchronize_app_common_success"));
                ThreadPoolUtil.execute(new LoginSyncTask(adapter));
            }
            isResponded = true;
        } else {
            AppLogger.warn(true, TAG, "tryResponse, uid or at is null ");
        }
        return isResponded;
    }
}
