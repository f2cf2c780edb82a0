/*
 * Builds analytics event maps from app, user and device data and hands them to the report manager
 * fetched for the current activity or a given context. Most methods fill a LinkedHashMap of string
 * fields and encode serials and user ids with SnEncoder.encode. They then call the manager's
 * onEvent with a 0/1 result or its onSimpleEvent, while some hand the map to
 * SharedHelpers.storeInMap instead. The lifecycle methods (init, onAppStart, onResume, onPause,
 * onUserLogin, onAppEnd) reach past the manager into its BiEventReporter and CollectorEngine to
 * send session, login and active-time events. Static fields tie calls together:
 * reportAddDeviceRequest stores the add mode, discovery mode and a start time that
 * reportAddDeviceResult reads later, and a cache keeps device list entries by product id.
 */
package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.bi.collector.CollectorEngine;
import com.huawei.bi.collector.bean.MobileInfo;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;
import com.huawei.smarthome.common.entity.entity.model.rule.LotteryAdvertBiEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 对外提供的BI上报类
 */
public class AnalyticsReporter {
    /**
     * Log tag, set in the static block to the simple class name "AnalyticsReporter".
     */
    public static final String TAG;

    /**
     * 当前添加的模式
     */
    public static String addMode;

    /**
     * 发现的模式
     */
    public static String discoverMode;

    /**
     * Id from AppFileUtils.getSafeId, read once at class load; reportHagService sends it as
     * device_id.
     */
    public static final String deviceId;
    /**
     * System device version, read once at class load and sent as device_version by
     * reportHagService.
     */
    public static final String deviceVersion;
    /**
     * Mirrors the manager's enabled flag: false until init runs, then whatever init computed.
     */
    public static boolean biEnabled;
    /**
     * Device list entries keyed by product id, filled by getMainHelpEntity; only lookups that
     * found an entry are stored, and no code here removes entries.
     */
    public static Map<String, MainHelpEntity> mainHelpCache;
    /**
     * Wall-clock millis of the last reportAddDeviceRequest; reportAddDeviceResult subtracts it to
     * get the add duration, and it stays 0 until a request has been reported.
     */
    public static long addStartTime;

    /**
     * The device id of the last device event the reporter recorded, or null while none was.
     */
    public static volatile String lastEventId;

    static {
        TAG = AnalyticsReporter.class.getSimpleName();
        deviceId = AppFileUtils.getSafeId();
        deviceVersion = SystemPropertyReader.getDeviceVersion();
        biEnabled = false;
        mainHelpCache = new HashMap(10);
    }

    /**
     * Reporting is on only when the "bi" feature is enabled and the app is not in the global
     * region, and the result goes both to the manager and to biEnabled. The event reporter is
     * built lazily, only when reporting is on, none exists yet and the manager holds a context, so
     * a repeated call keeps the first reporter. Turning reporting off leaves an existing reporter
     * in place.
     */
    public static void init(Activity activity) {
        boolean enabled = CustCommUtil.isFeatureEnabled("bi") && !CustCommUtil.isGlobalRegion();
        BiReportManager manager = BiReportManager.getInstance(activity);
        manager.enabled = enabled;
        if (manager.enabled && manager.biEventReporter == null) {
            Context context = manager.context;
            if (context != null) {
                manager.biEventReporter = BiEventReporter.getInstance(context);
                AppLogger.warn(true, "fk3", "BiAppEventNote init");
            }
        }
        biEnabled = enabled;
    }

    /**
     * Sends key_add_dev_rst with result 1 when causeCode is exactly "SUCCESS" and 0 for anything
     * else, null included. add_mode, discov_mode and duration come from the statics that
     * reportAddDeviceRequest sets, so that call must come first in the same add flow, and a second
     * add started in between replaces them. A null record sends nothing.
     */
    public static void reportAddDeviceResult(AddLogRecord addLogRecord) {
        if (addLogRecord == null) {
            return;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(10);
        linkedHashMap.put("key_user_id", SnEncoder.encode(addLogRecord.userId));
        linkedHashMap.put("device_product_id", addLogRecord.productId);
        if (!TextUtils.isEmpty(addLogRecord.deviceModel)) {
            linkedHashMap.put("device_model", addLogRecord.deviceModel);
        } else {
            // No model in the record: fall back to the device list entry for the product id, or ""
            // when there is none.
            linkedHashMap.put("device_model", getDeviceModel(addLogRecord.productId));
        }
        linkedHashMap.put("device_type", addLogRecord.deviceType);
        linkedHashMap.put("device_place", addLogRecord.devicePlace);
        String causeCode = addLogRecord.causeCode;
        linkedHashMap.put("causecode", causeCode);
        linkedHashMap.put("faildescription", addLogRecord.failDescription);
        linkedHashMap.put("add_mode", addMode);
        linkedHashMap.put("discov_mode", discoverMode);
        linkedHashMap.put("device_sn", SnEncoder.encode(addLogRecord.deviceSn));
        Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
        linkedHashMap.put("key_app_ver", SecurityHelper.getAppVersionName(currentActivity));
        // Elapsed millis since the request, e.g. addStartTime 1000 and now 6500 give "5500". The
        // int cast wraps once the gap passes Integer.MAX_VALUE ms, about 24.8 days.
        linkedHashMap.put("duration", String.valueOf((int) (System.currentTimeMillis() - addStartTime)));
        // Every connect type other than 5 is sent as "true".
        linkedHashMap.put("is_router_account", DataBaseApi.getConnectType() != 5 ? "true" : "false");
        SecurityHelper.getAppVersionName(currentActivity);
        if (TextUtils.equals(causeCode, "SUCCESS")) {
            BiReportManager.getInstance(currentActivity).onEvent("key_add_dev_rst", 1, linkedHashMap);
        } else {
            BiReportManager.getInstance(currentActivity).onEvent("key_add_dev_rst", 0, linkedHashMap);
        }
    }

    /**
     * Alias of reportAddDeviceRequest, so it also restarts the add timer and the stored modes.
     */
    public static void reportAddStart(AddLogRecord addLogRecord) {
        reportAddDeviceRequest(addLogRecord);
    }

    /**
     * Alias of reportAddDeviceResult; it needs an earlier reportAddStart for a meaningful duration
     * and modes.
     */
    public static void reportAddResult(AddLogRecord addLogRecord) {
        reportAddDeviceResult(addLogRecord);
    }

    /**
     * Sends key_dev_update_rst only when the record has both a user id and a product id. Unlike
     * the add result, the duration here comes from the record itself and not from addStartTime,
     * and the result is 1 only for causeCode "SUCCESS".
     */
    public static void reportDeviceUpdateResult(AddLogRecord addLogRecord) {
        if (addLogRecord != null) {
            String userId = addLogRecord.userId;
            String productId = addLogRecord.productId;
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(productId)) {
                LinkedHashMap linkedHashMap = new LinkedHashMap(5);
                linkedHashMap.put("key_user_id", SnEncoder.encode(userId));
                linkedHashMap.put("device_product_id", productId);
                linkedHashMap.put("device_model", addLogRecord.deviceModel);
                linkedHashMap.put("key_app_ver", addLogRecord.appVersion);
                String causeCode = addLogRecord.causeCode;
                linkedHashMap.put("causecode", causeCode);
                linkedHashMap.put("duration", String.valueOf(addLogRecord.duration));
                linkedHashMap.put("device_sn", SnEncoder.encode(addLogRecord.deviceSn));
                Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
                // This replaces the record's appVersion put above with the current activity's
                // version name; the key keeps its first position in the LinkedHashMap.
                linkedHashMap.put("key_app_ver", SecurityHelper.getAppVersionName(currentActivity));
                SecurityHelper.getAppVersionName(currentActivity);
                if (TextUtils.equals(causeCode, "SUCCESS")) {
                    BiReportManager.getInstance(currentActivity).onEvent("key_dev_update_rst", 1, linkedHashMap);
                } else {
                    BiReportManager.getInstance(currentActivity).onEvent("key_dev_update_rst", 0, linkedHashMap);
                }
            }
        }
    }

    /**
     * Closes the session: each page record the engine still holds is finished and reported, then
     * an active-time event is sent. Nothing is sent when the context is null, no reporter exists,
     * or the engine's b() check fails or h is null.
     */
    public static void onAppEnd() {
        Context appContext = AppContextHelper.getAppContext();
        BiReportManager manager = BiReportManager.getInstance(appContext);
        if (manager == null) {
            // throw null raises a NullPointerException, so a null manager ends the call here.
            throw null;
        } else if (appContext == null) {
            AppLogger.warn(true, "fk3", "onAppEnd context is null");
        } else {
            // Personal recommendation counts as on only when the stored value is exactly "true"; a
            // missing value turns it off, and then the user attributes are left out of the event.
            boolean recommendationDisabled = !"true".equals(DataBaseApi.getInternalStorage("personal_recommendation_value"));
            BiEventReporter biEventReporter = manager.biEventReporter;
            if (biEventReporter != null) {
                CollectorEngine collectorEngine = biEventReporter.collectorEngine;
                if (collectorEngine != null && collectorEngine.b() && collectorEngine.h != null) {
                    Map<String, PageRecord> pageRecords = collectorEngine.j;
                    if (pageRecords != null) {
                        // close every page that is still open and report it
                        for (Map.Entry<String, PageRecord> entry : pageRecords.entrySet()) {
                            if (entry == null) {
                                continue;
                            }
                            String key = entry.getKey();
                            PageRecord value = entry.getValue();
                            if (key != null && value != null) {
                                // The record's current event is cleared before the record is
                                // turned into a map.
                                value.currentEvent = null;
                                // Ends the page now, e.g. startTime 2000 and a current time of
                                // 9000 give endTime 9000 and duration 7000.
                                value.duration = (value.endTime = AnalyticsHelper.getCurrentTime()) - value.startTime;
                                // Each page gets a fresh base map from a(); the record's fields
                                // and the report time are laid over it, so they win on shared
                                // keys.
                                LinkedHashMap<String, String> pageMap = collectorEngine.a();
                                pageMap.putAll(value.toMap());
                                pageMap.put("key_report_time", AnalyticsHelper.getReportTime());
                                collectorEngine.h.a(key, pageMap);
                            }
                        }
                    }
                    collectorEngine.b(appContext);
                    collectorEngine.c(appContext);
                    // The active-time event uses now as start time, -1 as end, result 1 and a page
                    // duration of 0; active_time comes from a(appContext).
                    long startTime = AnalyticsHelper.getCurrentTime();
                    LinkedHashMap linkedHashMap = collectorEngine.a();
                    HashMap timeMap = new HashMap(10);
                    timeMap.put("key_app_event_start_time", Long.toString(startTime));
                    timeMap.put("key_app_event_end_time ", Long.toString(-1L));
                    timeMap.put("key_app_event_result", Long.toString(1));
                    timeMap.put("page_duration", Long.toString(0L));
                    linkedHashMap.putAll(timeMap);
                    linkedHashMap.put("key_report_time", AnalyticsHelper.getReportTime());
                    linkedHashMap.put("active_time", Long.toString(collectorEngine.a(appContext)));
                    // The user attributes are merged last, so with recommendation on they override
                    // base fields of the same name.
                    if (!recommendationDisabled) {
                        UserAttributes userAttributes = collectorEngine.e;
                        if (userAttributes != null) {
                            userAttributes.toMap();
                            linkedHashMap.putAll(collectorEngine.e.toMap());
                        }
                    }
                    collectorEngine.h.b("key_app_activetime", linkedHashMap);
                }
            }
        }
    }

    /**
     * Sends key_quit_family_group with result 1 and the admin id; an empty id sends nothing.
     */
    public static void reportQuitFamilyGroup(String adminId) {
        if (adminId != null && !TextUtils.isEmpty(adminId)) {
            Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("admin_id", adminId);
            BiReportManager.getInstance(currentActivity).onEvent("key_quit_family_group", 1, linkedHashMap);
        }
    }

    /**
     * The message types go to SharedHelpers.storeInMap under key_msg_center_type_delete rather
     * than straight to the manager.
     */
    public static void reportMsgTypeDelete(String msgTypeList) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(10);
        linkedHashMap.put("key_msg_type_list", msgTypeList);
        SharedHelpers.storeInMap("key_msg_center_type_delete", linkedHashMap);
    }

    /**
     * Same path as reportMsgTypeDelete, keyed key_msg_device_delete, with the device id list as
     * given.
     */
    public static void reportMsgDeviceDelete(String deviceIdList) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(10);
        linkedHashMap.put("key_device_id_list", deviceIdList);
        SharedHelpers.storeInMap("key_msg_device_delete", linkedHashMap);
    }

    /**
     * The three mine-page keys get a sub_oper_id naming the entry (vmall, settings, feedback); any
     * other non-empty key is sent with an empty map. The result is 1 in every branch.
     */
    public static void reportMineClick(String biKey) {
        if (biKey != null && !TextUtils.isEmpty(biKey)) {
            Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
            if (TextUtils.equals(biKey, "key_mine_vmall")) {
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("sub_oper_id", "vmall");
                BiReportManager.getInstance(currentActivity).onEvent(biKey, 1, linkedHashMap);
            } else if (TextUtils.equals(biKey, "key_mine_settings")) {
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                linkedHashMap2.put("sub_oper_id", "settings");
                BiReportManager.getInstance(currentActivity).onEvent(biKey, 1, linkedHashMap2);
            } else if (TextUtils.equals(biKey, "key_mine_feedback")) {
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                linkedHashMap3.put("sub_oper_id", "feedback");
                BiReportManager.getInstance(currentActivity).onEvent(biKey, 1, linkedHashMap3);
            } else {
                BiReportManager.getInstance(currentActivity).onEvent(biKey, 1, new LinkedHashMap(10));
            }
        }
    }

    /**
     * Like the vmall branch of reportMineClick, but the caller picks the sub_oper_id instead of
     * the fixed "vmall".
     */
    public static void reportMineVmall(String subOperId) {
        if (subOperId != null && !TextUtils.isEmpty(subOperId)) {
            Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("sub_oper_id", subOperId);
            BiReportManager.getInstance(currentActivity).onEvent("key_mine_vmall", 1, linkedHashMap);
        }
    }

    public static void reportMsgInfoClick(String msgInfo) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(10);
        linkedHashMap.put("key_single_msg_info", msgInfo);
        SharedHelpers.storeInMap("key_msg_info_click", linkedHashMap);
    }

    /**
     * Builds a HAG service event: buildMap seeds service_type and device_type, and device version,
     * device id and package name come from the class-load statics and the app context. Both
     * abilityId and eventId must be non-empty.
     */
    public static void reportHagService(String abilityId, String eventId) {
        if (!TextUtils.isEmpty(abilityId) && !TextUtils.isEmpty(eventId)) {
            LinkedHashMap linkedHashMap = SharedHelpers.buildMap(10, "service_type", "HAG", "device_type", "0");
            linkedHashMap.put("device_version", deviceVersion);
            linkedHashMap.put("device_id", deviceId);
            linkedHashMap.put("product", AppContextHelper.getAppContext().getPackageName());
            linkedHashMap.put("ability_id", abilityId);
            linkedHashMap.put("event_id", eventId);
            // One report time serves as both event_time and trace_id, so the two fields are equal;
            // service_delay is sent empty.
            String eventTime = AnalyticsHelper.getReportTime();
            linkedHashMap.put("event_time", eventTime);
            linkedHashMap.put("trace_id", eventTime);
            linkedHashMap.put("service_delay", "");
            BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_msg_hag_service", linkedHashMap);
        }
    }

    /**
     * Looks up the home name and hands name and id to storeInMap under biKey. An empty key, id or
     * name is logged and nothing is stored; the checks run in that order, so only the first
     * failure is logged.
     */
    public static void reportMultiHomeInfo(String biKey, String homeId) {
        if (TextUtils.isEmpty(biKey)) {
            AppLogger.warn(true, TAG, "reportMultiHomeInfo biKey is empty");
        } else if (TextUtils.isEmpty(homeId)) {
            AppLogger.warn(true, TAG, "reportMultiHomeInfo homeId is empty");
        } else {
            String homeNameByHomeId = HomeDataBaseApi.getHomeNameByHomeId(homeId);
            if (TextUtils.isEmpty(homeNameByHomeId)) {
                AppLogger.warn(true, TAG, "reportMultiHomeInfo homeName is empty");
                return;
            }
            AppLogger.info(true, TAG, SharedHelpers.concat("reportMultiHomeInfo: biKey = ", biKey));
            LinkedHashMap linkedHashMap = new LinkedHashMap(10);
            linkedHashMap.put("multi_home_name", homeNameByHomeId);
            linkedHashMap.put("multi_home_id", homeId);
            SharedHelpers.storeInMap(biKey, linkedHashMap);
        }
    }

    /**
     * HAG device-ability event 0006 with the URL type; productId is not checked, so a null one is
     * sent as is.
     */
    public static void reportHagDeviceAbility(String productId, String urlType) {
        LinkedHashMap linkedHashMap = SharedHelpers.buildMap(10, "service_type", "HAG", "device_product_id", productId);
        linkedHashMap.put("event_id", "0006");
        linkedHashMap.put("url_type", urlType);
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_msg_hag_device_ability", linkedHashMap);
    }

    /**
     * Both fields are optional: an empty one is left out, and the event is still sent with result
     * 1 even when the map stays empty.
     */
    public static void reportThirdAppRemind(String subOperId, String remindAppCount) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (!TextUtils.isEmpty(subOperId)) {
            linkedHashMap.put("sub_oper_id", subOperId);
        }
        if (!TextUtils.isEmpty(remindAppCount)) {
            linkedHashMap.put("third_remind_app_cnt", remindAppCount);
        }
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onEvent("key_third_app_remind", 1, linkedHashMap);
    }

    /**
     * This passes the map straight to the reporter and skips BiReportManager.onEvent. Nothing is
     * sent while the reporter is null.
     */
    public static void onCreateDeviceShortCut(String biKey, int result, LinkedHashMap<String, String> linkedHashMap) {
        BiReportManager manager = BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity());
        if (manager == null) {
            throw null;
        } else if (biKey == null || linkedHashMap == null) {
            AppLogger.warn(true, "fk3", "onCreateDeviceShortCut biKey is null or hashMap is null");
        } else {
            // Unlike reportEvent, this does not go through the manager's onEvent; the reporter
            // gets the key, result and map unchanged.
            BiEventReporter biEventReporter = manager.biEventReporter;
            if (biEventReporter != null) {
                biEventReporter.reportEvent(biKey, result, linkedHashMap);
            }
        }
    }

    /**
     * Only the key is stored, with an empty map.
     */
    public static void reportGoTaskScores() {
        SharedHelpers.storeInMap("key_go_task_scores", new LinkedHashMap(10));
    }

    /**
     * Sends the login event key_userId with the device count, device list, usage, uuid and CPU
     * ABI. The user id is read from storage and the method returns at once when it is empty; a
     * null activity falls back to the current one. On the way it records the screen resolution and
     * replaces the engine's user attributes e (raw id) and d (id from
     * AnalyticsHelper.encodeUserId), which the later onAppStart and onAppEnd events include.
     */
    public static void onUserLogin(Activity activity, String extraInfo, int deviceNum, JSONArray deviceList, String appUse) {
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (activity == null) {
            activity = LiveActivityStack.getInstance().getCurrentActivity();
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("key_uuid", DeviceInfoUtil.getUuid());
        linkedHashMap.put("key_smtdev_num", String.valueOf(deviceNum));
        linkedHashMap.put("key_app_use", appUse);
        // deviceList must be non-null, since its toString is called without a check.
        linkedHashMap.put("key_smtdev_lst", deviceList.toString());
        linkedHashMap.put("cpu_architecture_type", CpuArchUtils.getCpuAbi());
        // The encoded user id is the key here and the marker "|USERID|" is the value.
        linkedHashMap.put(SnEncoder.encode(userId), "|USERID|");
        BiReportManager manager = BiReportManager.getInstance(activity);
        if (manager == null) {
            throw null;
        } else if (TextUtils.isEmpty(userId)) {
            AppLogger.warn(true, "fk3", "onUserLogin userId is empty or event is null");
        } else {
            boolean recommendationDisabled = !"true".equals(DataBaseApi.getInternalStorage("personal_recommendation_value"));
            BiEventReporter biEventReporter = manager.biEventReporter;
            if (biEventReporter != null) {
                CollectorEngine collectorEngine = biEventReporter.collectorEngine;
                if (collectorEngine != null && activity != null) {
                    DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                    if (displayMetrics != null) {
                        // Resolution is width x height in pixels, e.g. 1080 by 2340 gives
                        // "1080x2340"; it is stored on the engine as c and on its MobileInfo as e.
                        String resolution = collectorEngine.c = displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
                        MobileInfo mobileInfo = collectorEngine.g;
                        if (mobileInfo != null) {
                            mobileInfo.e = resolution;
                        }
                    }
                }
                // The engine is read again for the send, which needs b() true and h set; the
                // resolution step above needs neither.
                CollectorEngine loginEngine = manager.biEventReporter.collectorEngine;
                if (loginEngine != null && loginEngine.b() && loginEngine.h != null) {
                    // The attributes are replaced even with recommendation off; only whether this
                    // event includes them depends on that setting.
                    loginEngine.e = new UserAttributes(userId, extraInfo);
                    loginEngine.d = new UserAttributes(AnalyticsHelper.encodeUserId(userId), extraInfo);
                    long currentTimeMillis = System.currentTimeMillis();
                    LinkedHashMap loginMap = loginEngine.a();
                    if (!recommendationDisabled) {
                        loginEngine.e.toMap();
                        loginMap.putAll(loginEngine.e.toMap());
                    }
                    HashMap timeMap = new HashMap(10);
                    timeMap.put("key_app_event_start_time", Long.toString(currentTimeMillis));
                    timeMap.put("key_app_event_end_time ", Long.toString(-1L));
                    timeMap.put("key_app_event_result", Long.toString(1));
                    timeMap.put("page_duration", Long.toString(0L));
                    // The caller's fields go into timeMap after the time keys and win on clashes.
                    // timeMap is a HashMap, so its keys reach loginMap in hash order rather than
                    // in insertion order.
                    timeMap.putAll(linkedHashMap);
                    loginMap.putAll(timeMap);
                    loginMap.put("key_report_time", AnalyticsHelper.getReportTime());
                    loginEngine.h.b("key_userId", loginMap);
                }
            }
        }
    }

    /**
     * Same as reportMultiHomeInfo, but the home name comes from the caller instead of the home
     * database, and an empty name is logged and stops the report.
     */
    public static void reportMultiHomeBiUtil(String biKey, String homeId, String homeName) {
        if (TextUtils.isEmpty(biKey)) {
            AppLogger.warn(true, TAG, "reportMultiHomeBiUtil biKey is empty");
        } else if (TextUtils.isEmpty(homeId)) {
            AppLogger.warn(true, TAG, "reportMultiHomeBiUtil homeId is empty");
        } else if (TextUtils.isEmpty(homeName)) {
            AppLogger.warn(true, TAG, "reportMultiHomeBiUtil homeName is empty");
        } else {
            AppLogger.info(true, TAG, SharedHelpers.concat("reportMultiHomeBiUtil: biKey = ", biKey));
            LinkedHashMap linkedHashMap = new LinkedHashMap(10);
            linkedHashMap.put("multi_home_name", homeName);
            linkedHashMap.put("multi_home_id", homeId);
            SharedHelpers.storeInMap(biKey, linkedHashMap);
        }
    }

    /**
     * Resolves names for both the owner home and the other home, and a missing name for either
     * stops the report. Unlike the single-home methods, this one sends through onSimpleEvent
     * rather than storeInMap.
     */
    public static void reportMultiHomesInfo(String biKey, String ownerHomeId, String homeId) {
        if (TextUtils.isEmpty(biKey)) {
            AppLogger.warn(true, TAG, "reportMultiHomesInfo biKey is empty");
        } else if (TextUtils.isEmpty(ownerHomeId) || TextUtils.isEmpty(homeId)) {
            AppLogger.warn(true, TAG, "reportMultiHomesInfo ownerHomeId or homeId is empty");
        } else {
            String homeNameByHomeId = HomeDataBaseApi.getHomeNameByHomeId(ownerHomeId);
            String homeNameByHomeId2 = HomeDataBaseApi.getHomeNameByHomeId(homeId);
            if (TextUtils.isEmpty(homeNameByHomeId) || TextUtils.isEmpty(homeNameByHomeId2)) {
                AppLogger.warn(true, TAG, "reportMultiHomesInfo ownerHomeName or homeName is empty");
                return;
            }
            AppLogger.info(true, TAG, SharedHelpers.concat("reportMultiHomesInfo: biKey = ", biKey));
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>(10);
            linkedHashMap.put("multi_home_owner_name", homeNameByHomeId);
            linkedHashMap.put("multi_home_owner_id", ownerHomeId);
            linkedHashMap.put("multi_home_name", homeNameByHomeId2);
            linkedHashMap.put("multi_home_id", homeId);
            BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent(biKey, linkedHashMap);
        }
    }

    /**
     * Both the guide and the sub op id must be non-empty; the event is sent with result 1.
     */
    public static void reportUserGuideForward(String currentGuide, String subOperId) {
        if (!TextUtils.isEmpty(currentGuide) && !TextUtils.isEmpty(subOperId)) {
            Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("current_guide", currentGuide);
            linkedHashMap.put("sub_oper_id", subOperId);
            BiReportManager.getInstance(currentActivity).onEvent("key_user_guide_fwd", 1, linkedHashMap);
        }
    }

    /**
     * Reports a device control page. buildMap seeds the fixed "10018" entry and the factory code,
     * and both deviceSn and productId must be non-empty. deviceType is written to both device_type
     * and device_model.
     */
    public static void reportDeviceControlActivity(String factoryCode, String factoryName, String deviceSn, String deviceType, String productId) {
        if (!TextUtils.isEmpty(deviceSn) && !TextUtils.isEmpty(productId)) {
            LinkedHashMap linkedHashMap = SharedHelpers.buildMap(10, "10018", "|DEVICE_CONTROL_ACTIVITY|", "device_factory_code", factoryCode);
            linkedHashMap.put("device_factory_name", factoryName);
            linkedHashMap.put("device_sn", SnEncoder.encode(deviceSn));
            linkedHashMap.put("device_type", deviceType);
            linkedHashMap.put("device_product_id", productId);
            linkedHashMap.put("device_model", deviceType);
            Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
            linkedHashMap.put("key_app_ver", SecurityHelper.getAppVersionName(currentActivity));
            BiReportManager.getInstance(currentActivity).onSimpleEvent("key_device_control_activity", linkedHashMap);
            SecurityHelper.maskSensitive(deviceSn);
            SecurityHelper.getAppVersionName(currentActivity);
        }
    }

    /**
     * Reports one control of a device: its outcome ("SUCCESS", "TIMEOUT" or "OTHTER"), the error
     * code, how long the control took in milliseconds and the controlled service data, with the
     * device's identity as reportDeviceControlActivity reports it. The tree names no event id for
     * it, so the key names follow that sibling's.
     */
    public static void reportDeviceControl(DeviceInfoEntity deviceInfoEntity, String controlResult, String errorCode,
        int operateTime, JSONArray controlData) {
        // A missing entity or an empty product id sends nothing; controlResult and errorCode are
        // passed on without checks.
        if (deviceInfoEntity == null || TextUtils.isEmpty(deviceInfoEntity.getProductId())) {
            return;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("device_sn", SnEncoder.encode(deviceInfoEntity.getSn()));
        linkedHashMap.put("device_product_id", deviceInfoEntity.getProductId());
        linkedHashMap.put("device_model", deviceInfoEntity.getModel());
        linkedHashMap.put("control_result", controlResult);
        linkedHashMap.put("error_code", errorCode);
        // The operate time as decimal text, e.g. 350 gives "350".
        linkedHashMap.put("cost_time", String.valueOf(operateTime));
        // A null array is sent as "", otherwise as its compact JSON text.
        linkedHashMap.put("control_data", controlData == null ? "" : controlData.toJSONString());
        Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
        linkedHashMap.put("key_app_ver", SecurityHelper.getAppVersionName(currentActivity));
        BiReportManager.getInstance(currentActivity).onSimpleEvent("key_device_control", linkedHashMap);
    }

    /**
     * An empty key returns before the manager is fetched, and a null map is logged and dropped.
     * The only difference from onEventStart is the final true passed to trackEventTiming.
     */
    public static void onEventEnd(String biKey, int result, LinkedHashMap<String, String> linkedHashMap) {
        if (!TextUtils.isEmpty(biKey)) {
            BiReportManager manager = BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity());
            if (manager == null) {
                throw null;
            } else if (biKey == null || linkedHashMap == null) {
                AppLogger.warn(true, "fk3", "onEventEnd biKey is null or event is null");
            } else {
                BiEventReporter biEventReporter = manager.biEventReporter;
                if (biEventReporter != null) {
                    biEventReporter.trackEventTiming(biKey, result, linkedHashMap, true);
                }
            }
        }
    }

    /**
     * Same path as onEventEnd, but it passes false to trackEventTiming.
     */
    public static void onEventStart(String biKey, int result, LinkedHashMap<String, String> linkedHashMap) {
        if (!TextUtils.isEmpty(biKey)) {
            BiReportManager manager = BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity());
            if (manager == null) {
                throw null;
            } else if (biKey == null || linkedHashMap == null) {
                AppLogger.warn(true, "fk3", "onEventStart biKey is null or event is null");
            } else {
                BiEventReporter biEventReporter = manager.biEventReporter;
                if (biEventReporter != null) {
                    biEventReporter.trackEventTiming(biKey, result, linkedHashMap, false);
                }
            }
        }
    }

    /**
     * As soon as an engine exists, its n is set to the current time; onPause subtracts n to get
     * active_time. The resume itself is forwarded only when b() is true, h and the analytics
     * instance exist and reportSwitch is on, and it is logged under the same checks even when
     * reportSwitch is off.
     */
    public static void onResume(Activity activity, String userId) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("key_user_id", SnEncoder.encode(userId));
        BiReportManager manager = BiReportManager.getInstance(activity);
        if (manager == null) {
            throw null;
        } else if (activity == null) {
            AppLogger.warn(true, "fk3", "onResume context is null or attributes is null");
        } else {
            BiEventReporter biEventReporter = manager.biEventReporter;
            if (biEventReporter != null) {
                CollectorEngine collectorEngine = biEventReporter.collectorEngine;
                if (collectorEngine != null) {
                    collectorEngine.n = AnalyticsHelper.getCurrentTime();
                    if (collectorEngine.b() && collectorEngine.h != null && AnalyticsHelper.sAnalyticsInstance != null) {
                        LogUtil.info("HiAnalytics_SDK",
                                SharedHelpers.newBuilder("onResume ").append(activity.getClass().getSimpleName())
                                .append(", sendEvent--> ").append(linkedHashMap.toString()).toString());
                        if (AnalyticsHelper.reportSwitch) {
                            AnalyticsHelper.sAnalyticsInstance.onResume(activity, linkedHashMap);
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses the JSON object text into a map and keeps only entries whose key and value are both
     * strings, e.g. {"page":"home","count":3} sends just page=home. A parse error or a null result
     * logs and sends nothing; otherwise the event goes out with result 1, even when no entry is
     * left.
     */
    public static void reportH5Info(String biKey, String h5Info) {
        LinkedHashMap linkedHashMap;
        try {
            LinkedHashMap linkedHashMap2 = JSON.parseObject(h5Info, LinkedHashMap.class);
            if (linkedHashMap2 == null) {
                AppLogger.error(false, TAG, "bi_H5Info parse exception");
                return;
            }
            linkedHashMap = new LinkedHashMap(linkedHashMap2.size());
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                if ((key instanceof String) && (value instanceof String)) {
                    linkedHashMap.put((String) key, (String) value);
                }
            }
        } catch (JSONException | NumberFormatException unused) {
            AppLogger.error(false, TAG, "bi_H5Info parse exception");
            return;
        }
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onEvent(biKey, 1, linkedHashMap);
    }

    /**
     * Fixed HAG weather ability, event 0001. It is sent only when traceId and serviceDelay are
     * non-empty; serviceResult is passed on as given.
     */
    public static void reportWeatherService(String traceId, String serviceDelay, String serviceResult) {
        if (!TextUtils.isEmpty(traceId) && !TextUtils.isEmpty(serviceDelay)) {
            LinkedHashMap linkedHashMap = SharedHelpers.buildMap(10, "service_type", "HAG", "ability_id", "BUILTIN_WEATHER");
            linkedHashMap.put("event_id", "0001");
            linkedHashMap.put("trace_id", traceId);
            linkedHashMap.put("service_delay", serviceDelay);
            linkedHashMap.put("device_type", "0");
            linkedHashMap.put("service_result", serviceResult);
            BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_msg_hag_service", linkedHashMap);
        }
    }

    /**
     * Event 0005 under the device-ability key; reportHagAppPackage sends 0004 and
     * reportHagDeviceAbility sends 0006 under the same key.
     */
    public static void reportHagDeviceAbilityEvent(String productId) {
        LinkedHashMap linkedHashMap = SharedHelpers.buildMap(10, "service_type", "HAG", "device_product_id", productId);
        linkedHashMap.put("event_id", "0005");
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_msg_hag_device_ability", linkedHashMap);
    }

    /**
     * Starts a manual add for a product found in the local device list. The record takes its
     * product id, model, type and serial from that entry, and going through reportAddDeviceRequest
     * also resets the add timer, the add mode and an empty discovery mode. An empty product id or
     * a missing entry logs an error and sends nothing.
     */
    public static void reportAddDeviceActionManual(String productId) {
        if (!TextUtils.isEmpty(productId)) {
            MainHelpEntity deviceListTableByDeviceId = DeviceListManager.getDeviceListTableByDeviceId(productId);
            if (deviceListTableByDeviceId != null) {
                AddLogRecord addLogRecord = new AddLogRecord();
                addLogRecord.userId = DataBaseApi.getInternalStorage("last_id");
                addLogRecord.productId = deviceListTableByDeviceId.getDeviceId();
                addLogRecord.deviceModel = deviceListTableByDeviceId.getDeviceModel();
                addLogRecord.deviceType = deviceListTableByDeviceId.getDeviceTypeId();
                addLogRecord.addMode = "manual";
                addLogRecord.discoverMode = "";
                addLogRecord.deviceSn = deviceListTableByDeviceId.getDeviceSn();
                reportAddDeviceRequest(addLogRecord);
                return;
            }
            AppLogger.error(true, TAG, "reportAddDeviceActionManual deviceListTable is null!");
            return;
        }
        AppLogger.error(true, TAG, "reportAddDeviceActionManual info is null");
    }

    /**
     * Generic entry point: the key, result and map go to the current activity's manager unchanged.
     */
    public static void reportEvent(String biKey, int result, LinkedHashMap<String, String> linkedHashMap) {
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onEvent(biKey, result, linkedHashMap);
    }

    /**
     * Event 0004 under the device-ability key, with the app package name.
     */
    public static void reportHagAppPackage(String productId, String packageName) {
        LinkedHashMap linkedHashMap = SharedHelpers.buildMap(10, "service_type", "HAG", "device_product_id", productId);
        linkedHashMap.put("event_id", "0004");
        linkedHashMap.put("app_package_name", packageName);
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_msg_hag_device_ability", linkedHashMap);
    }

    /**
     * Start events go out at most once per reporter: appStarted is set before anything is sent, so
     * later calls do nothing even when the engine was not ready the first time. When the engine's
     * k is non-zero, a leftover active-time event with start m, session l and active time k is
     * sent first. Then key_num_starts carries the current start time and the caller's fields.
     */
    public static void onAppStart(Activity activity, String appUse, int deviceNum) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("10012", "|NUM_START|");
        linkedHashMap.put("cpu_architecture_type", CpuArchUtils.getCpuAbi());
        linkedHashMap.put("key_app_use", appUse);
        linkedHashMap.put("key_smtdev_num", String.valueOf(deviceNum));
        BiReportManager manager = BiReportManager.getInstance(activity);
        if (manager == null) {
            throw null;
        }
        boolean recommendationDisabled = !"true".equals(DataBaseApi.getInternalStorage("personal_recommendation_value"));
        BiEventReporter biEventReporter = manager.biEventReporter;
        if (biEventReporter != null) {
            AnalyticsHelper.logCall("onAppStart");
            if (!biEventReporter.appStarted) {
                biEventReporter.appStarted = true;
                CollectorEngine collectorEngine = biEventReporter.collectorEngine;
                if (collectorEngine != null && collectorEngine.b() && collectorEngine.h != null) {
                    // b is saved here and written back after the leftover report, so calls made
                    // for that report cannot change it for the start event.
                    String savedValue = collectorEngine.b;
                    // report the active time left over from the previous session
                    if (collectorEngine.k != 0L) {
                        AnalyticsHelper.getCurrentTime();
                        long lastStartTime = collectorEngine.m;
                        LinkedHashMap activeMap = collectorEngine.a();
                        HashMap activeTimeMap = new HashMap(10);
                        activeTimeMap.put("key_app_event_start_time", Long.toString(lastStartTime));
                        activeTimeMap.put("key_app_event_end_time ", Long.toString(-1L));
                        activeTimeMap.put("key_app_event_result", Long.toString(1));
                        activeTimeMap.put("page_duration", Long.toString(0L));
                        activeMap.putAll(activeTimeMap);
                        activeMap.put("key_app_session_id", collectorEngine.l);
                        activeMap.put("key_report_time", AnalyticsHelper.getReportTime());
                        activeMap.put("active_time", Long.toString(collectorEngine.k));
                        if (!recommendationDisabled) {
                            UserAttributes userAttributes = collectorEngine.e;
                            if (userAttributes != null) {
                                userAttributes.toMap();
                                activeMap.putAll(collectorEngine.e.toMap());
                            }
                        }
                        collectorEngine.h.b("key_app_activetime", activeMap);
                    }
                    collectorEngine.b = savedValue;
                    long startTime = AnalyticsHelper.getCurrentTime();
                    LinkedHashMap startMap = collectorEngine.a();
                    HashMap startTimeMap = new HashMap(10);
                    startTimeMap.put("key_app_event_start_time", Long.toString(startTime));
                    startTimeMap.put("key_app_event_end_time ", Long.toString(-1L));
                    startTimeMap.put("key_app_event_result", Long.toString(1));
                    startTimeMap.put("page_duration", Long.toString(0L));
                    startMap.putAll(startTimeMap);
                    startMap.put("key_report_time", AnalyticsHelper.getReportTime());
                    // The caller's fields are merged last and override any base or time field of
                    // the same name.
                    startMap.putAll(linkedHashMap);
                    collectorEngine.h.b("key_num_starts", startMap);
                }
            }
        }
    }

    /**
     * Adds the encoded serial and a model to the JSON text, then reports it through reportH5Info.
     * The model comes from the caller or, when empty, from the device list by product id. If the
     * text cannot be parsed, the error is logged and the unchanged text is still passed on; a null
     * parse result returns without reporting.
     */
    public static void reportH5EventWithSn(String biKey, String h5Info, String deviceSn, String deviceModel, String productId) {
        String tag = TAG;
        try {
            JSONObject parseObject = JSON.parseObject(h5Info);
            if (parseObject == null) {
                AppLogger.error(false, tag, "reportH5EventWithSn, bi_H5Info parse exception");
                return;
            }
            parseObject.put("device_sn", SnEncoder.encode(deviceSn));
            if (!TextUtils.isEmpty(deviceModel)) {
                parseObject.put("device_model", deviceModel);
            } else {
                parseObject.put("device_model", getDeviceModel(productId));
            }
            h5Info = parseObject.toJSONString();
        } catch (JSONException | NumberFormatException unused) {
            AppLogger.error(false, tag, "reportH5EventWithSn, bi_H5Info parse exception");
        }
        reportH5Info(biKey, h5Info);
    }

    /**
     * A device page's event: the JSON data with the device's encoded serial and model.
     */
    public static void reportDeviceEvent(String biKey, String biData, String deviceSn, String deviceModel,
            String productId) {
        reportH5EventWithSn(biKey, biData, deviceSn, deviceModel, productId);
    }

    /**
     * Same as reportDeviceEvent; both forward to reportH5EventWithSn unchanged.
     */
    public static void reportDeviceBi(String biKey, String biData, String deviceSn, String deviceModel,
            String productId) {
        reportH5EventWithSn(biKey, biData, deviceSn, deviceModel, productId);
    }

    /**
     * A third alias of reportH5EventWithSn, with the same arguments in the same order.
     */
    public static void reportSingleDevBiInfo(String biKey, String biData, String deviceSn, String deviceModel,
            String productId) {
        reportH5EventWithSn(biKey, biData, deviceSn, deviceModel, productId);
    }

    /**
     * How long a user guide stayed open (ms) and how it ended.
     */
    public static void reportDuration(String currentGuide, long duration, String subOperId) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("current_guide", currentGuide);
        linkedHashMap.put("duration", String.valueOf(duration));
        linkedHashMap.put("sub_oper_id", subOperId);
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity())
            .onEvent("key_user_guide_duration", 1, linkedHashMap);
    }

    /**
     * Both fields are sent as given, null included, with result 1.
     */
    public static void reportThirdConnectNotice(String subOperId, String appCount) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("sub_oper_id", subOperId);
        linkedHashMap.put("app_count", appCount);
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity())
            .onEvent("key_third_connect_notice", 1, linkedHashMap);
    }

    /**
     * A null product id is sent as "" so the field is present; the other two fields are passed as
     * given.
     */
    public static void reportDeviceGroupGuideDialog(String eventType, String productId, String clickButtonType) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event_type", eventType);
        linkedHashMap.put("device_product_id", productId == null ? "" : productId);
        linkedHashMap.put("click_button_type", clickButtonType);
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity())
            .onEvent("key_devicegroup_guide_dialog", 1, linkedHashMap);
    }

    /**
     * Looks up the model in the local device list for a product id, going to DeviceListManager on
     * every call without using mainHelpCache. An empty id is logged and gives "", and a missing
     * entry also gives "".
     */
    public static String getDeviceModel(String productId) {
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, TAG, "getDeviceModeFromMainHelp : productId is null");
            return "";
        }
        MainHelpEntity deviceListTableByDeviceId = DeviceListManager.getDeviceListTableByDeviceId(productId);
        return deviceListTableByDeviceId != null ? deviceListTableByDeviceId.getDeviceModel() : "";
    }

    public static void reportLotterySign() {
        SharedHelpers.storeInMap("key_access_lottery_sign_activity", new LinkedHashMap(10));
    }

    public static void reportMsgCenter() {
        SharedHelpers.storeInMap("key_access_msg_center", new LinkedHashMap(10));
    }

    /**
     * buildMap fills the total and the summary, and the map goes to storeInMap.
     */
    public static void reportMsgListData(String msgTotal, String msgSummary) {
        SharedHelpers.storeInMap("key_msg_list_datas", SharedHelpers.buildMap(10, "key_msg_total", msgTotal, "key_msg_array_summary", msgSummary));
    }

    public static void reportExchangeScores(String exchangeType, String productName, String price) {
        LinkedHashMap linkedHashMap = SharedHelpers.buildMap(10, "exchange_type", exchangeType, "exchange_product_name", productName);
        linkedHashMap.put("exchange_price", price);
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_do_exchange_scores", linkedHashMap);
    }

    /**
     * Only msgType "2" from a device list sends msgInfo as key_device_id_list; every other case
     * sends it as key_type_msg_info.
     */
    public static void reportTypeMsg(String msgType, String msgInfo, boolean isDeviceList) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(10);
        linkedHashMap.put("key_msg_type", msgType);
        if (!isDeviceList || !TextUtils.equals(msgType, "2")) {
            linkedHashMap.put("key_type_msg_info", msgInfo);
        } else {
            linkedHashMap.put("key_device_id_list", msgInfo);
        }
        SharedHelpers.storeInMap("key_access_type_msg", linkedHashMap);
    }

    /**
     * exchange_type is the code from getExchangeType, e.g. award type "1" with sub type
     * "ConsumeMaterial" gives "3"; an unknown type sends "-1".
     */
    public static void reportViewExchangeDetail(ScoreAwardTable scoreAwardTable) {
        if (scoreAwardTable == null) {
            AppLogger.warn(true, TAG, "reportViewExchangeDetail scoreAwardTable == null");
            return;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(10);
        linkedHashMap.put("exchange_type", String.valueOf(getExchangeType(scoreAwardTable)));
        linkedHashMap.put("exchange_product_name", scoreAwardTable.getAwardName());
        linkedHashMap.put("exchange_price", scoreAwardTable.getAwardPrice());
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_view_exchange_detail", linkedHashMap);
    }

    /**
     * subOperId and guideResult must be non-empty; a null product id becomes "".
     */
    public static void reportDeviceGroupGuide(String subOperId, String productId, String guideResult) {
        if (!TextUtils.isEmpty(subOperId) && !TextUtils.isEmpty(guideResult)) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("sub_oper_id", subOperId);
            if (productId == null) {
                productId = "";
            }
            linkedHashMap.put("device_product_id", productId);
            linkedHashMap.put("guide_result", guideResult);
            BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onEvent("key_devicegroup_guide_rst", 1, linkedHashMap);
        }
    }

    /**
     * Same fields as reportViewExchangeDetail, sent under the button-click key.
     */
    public static void reportClickScoreExchange(ScoreAwardTable scoreAwardTable) {
        if (scoreAwardTable == null) {
            AppLogger.warn(true, TAG, "reportClickScoreExchangeButton scoreAwardTable == null");
            return;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(10);
        linkedHashMap.put("exchange_type", String.valueOf(getExchangeType(scoreAwardTable)));
        linkedHashMap.put("exchange_product_name", scoreAwardTable.getAwardName());
        linkedHashMap.put("exchange_price", scoreAwardTable.getAwardPrice());
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_click_score_exchange_button", linkedHashMap);
    }

    /**
     * The user id and serial are encoded; the type, model and product id are sent as given,
     * without checks.
     */
    public static void reportBindRouterSuccess(String userId, String deviceType, String deviceSn, String deviceModel, String productId) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("key_user_id", SnEncoder.encode(userId));
        linkedHashMap.put("device_type", deviceType);
        linkedHashMap.put("device_sn", SnEncoder.encode(deviceSn));
        linkedHashMap.put("device_model", deviceModel);
        linkedHashMap.put("device_product_id", productId);
        Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
        linkedHashMap.put("key_app_ver", SecurityHelper.getAppVersionName(currentActivity));
        BiReportManager.getInstance(currentActivity).onSimpleEvent("key_bind_router_success", linkedHashMap);
        SecurityHelper.maskSensitive(deviceSn);
        SecurityHelper.getAppVersionName(currentActivity);
    }

    /**
     * Tracks one open page at a time in the caller's map of URL to open time. If url is already
     * the tracked key, its timer keeps running and nothing is sent. Otherwise the earlier page is
     * reported with its elapsed millis, the map is cleared, and url starts a new timer, with its
     * query cut off when stripQuery is set.
     */
    public static void reportVmallH5Page(String url, HashMap<String, Long> hashMap, boolean stripQuery) {
        Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
        if (hashMap != null && currentActivity != null) {
            // The same page again: keep its start time and report nothing.
            if (hashMap.size() > 0 && hashMap.containsKey(url)) {
                return;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            boolean hasRecord = false;
            // The map normally holds one entry; with several, each one overwrites the same keys,
            // so only the last one iterated is reported.
            for (Map.Entry<String, Long> entry : hashMap.entrySet()) {
                String pageUrl = entry.getKey();
                if (pageUrl != null) {
                    hasRecord = true;
                    long longValue = entry.getValue().longValue();
                    // e.g. opened at 100000 and now 112500 gives key_duration "12500".
                    long currentTimeMillis = System.currentTimeMillis() - longValue;
                    linkedHashMap.put("key_url", pageUrl);
                    linkedHashMap.put("key_duration", String.valueOf(currentTimeMillis));
                    linkedHashMap.put("key_app_ver", SecurityHelper.getAppVersionName(currentActivity));
                }
            }
            hashMap.clear();
            if (url != null) {
                if (stripQuery) {
                    // Keeps the part before the first "?", e.g. "page?id=7" becomes "page".
                    String[] split = url.split("\\?");
                    StringBuilder sb = new StringBuilder();
                    sb.append(split[0]);
                    url = sb.toString();
                }
                // A null url only stops tracking, and the map stays empty.
                hashMap.put(url, Long.valueOf(System.currentTimeMillis()));
            }
            // Nothing is sent on the first call, when no earlier page was being tracked.
            if (hasRecord) {
                BiReportManager.getInstance(currentActivity).onSimpleEvent("key_vmall_h5_page", linkedHashMap);
            }
        }
    }

    /**
     * Sent only with a non-empty URL; sub op id, duration and title may be null.
     */
    public static void reportAdvertisement(String subOperId, String duration, String title, String url) {
        if (!TextUtils.isEmpty(url)) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("sub_oper_id", subOperId);
            linkedHashMap.put("duration", duration);
            linkedHashMap.put("title", title);
            linkedHashMap.put("key_url", url);
            Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
            linkedHashMap.put("key_app_ver", SecurityHelper.getAppVersionName(currentActivity));
            BiReportManager.getInstance(currentActivity).onSimpleEvent("key_advertisment_operation", linkedHashMap);
            SecurityHelper.getAppVersionName(currentActivity);
        }
    }

    /**
     * Reports a device's control page and maps its manufacturer code to a name. The model is
     * passed as deviceType, so device_type and device_model both carry the model.
     */
    public static void reportDeviceInfo(DeviceInfoEntity deviceInfoEntity) {
        if (deviceInfoEntity != null) {
            String manu = deviceInfoEntity.getManu();
            reportDeviceControlActivity(manu, GetDeviceInfoUtils.getManufacturerName(manu), deviceInfoEntity.getSn(), deviceInfoEntity.getModel(), deviceInfoEntity.getProductId());
        }
    }

    /**
     * Sends key_add_dev_req and starts the add flow: the record's add and discovery modes and the
     * current time go into the statics that reportAddDeviceResult reads. They are written only
     * after the null check, so a null record leaves an earlier flow's values in place.
     */
    public static void reportAddDeviceRequest(AddLogRecord addLogRecord) {
        if (addLogRecord == null) {
            return;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(5);
        linkedHashMap.put("key_user_id", SnEncoder.encode(addLogRecord.userId));
        linkedHashMap.put("device_product_id", addLogRecord.productId);
        if (!TextUtils.isEmpty(addLogRecord.deviceModel)) {
            linkedHashMap.put("device_model", addLogRecord.deviceModel);
        } else {
            linkedHashMap.put("device_model", getDeviceModel(addLogRecord.productId));
        }
        linkedHashMap.put("device_type", addLogRecord.deviceType);
        linkedHashMap.put("add_mode", addLogRecord.addMode);
        linkedHashMap.put("device_sn", SnEncoder.encode(addLogRecord.deviceSn));
        Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
        linkedHashMap.put("key_app_ver", SecurityHelper.getAppVersionName(currentActivity));
        addMode = addLogRecord.addMode;
        discoverMode = addLogRecord.discoverMode;
        addStartTime = System.currentTimeMillis();
        SecurityHelper.getAppVersionName(currentActivity);
        BiReportManager.getInstance(currentActivity).onSimpleEvent("key_add_dev_req", linkedHashMap);
    }

    /**
     * Writes into the caller's map, which must already hold causecode: "SUCCESS" gives result 1
     * and anything else 0. The user id is added even when the entity or its device info is null,
     * but then nothing is sent.
     */
    public static void reportMgtDeviceResult(Map<String, String> linkedHashMap, AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (linkedHashMap == null) {
            return;
        }
        linkedHashMap.put("key_user_id", SnEncoder.encode(DataBaseApi.getInternalStorage("last_id")));
        if (aiLifeDeviceEntity != null && aiLifeDeviceEntity.getDeviceInfo() != null) {
            linkedHashMap.put("device_product_id", aiLifeDeviceEntity.getDeviceInfo().getProductId());
            if (!TextUtils.isEmpty(aiLifeDeviceEntity.getDeviceInfo().getModel())) {
                linkedHashMap.put("device_model", aiLifeDeviceEntity.getDeviceInfo().getModel());
            } else {
                linkedHashMap.put("device_model", getDeviceModel(aiLifeDeviceEntity.getDeviceInfo().getProductId()));
            }
            linkedHashMap.put("device_type", aiLifeDeviceEntity.getDeviceInfo().getDeviceType());
            linkedHashMap.put("device_sn", SnEncoder.encode(aiLifeDeviceEntity.getDeviceInfo().getSn()));
            Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
            linkedHashMap.put("key_app_ver", SecurityHelper.getAppVersionName(currentActivity));
            if (TextUtils.equals(linkedHashMap.get("causecode"), "SUCCESS")) {
                BiReportManager.getInstance(currentActivity).onEvent("key_mgt_dev_rst", 1, linkedHashMap);
            } else {
                BiReportManager.getInstance(currentActivity).onEvent("key_mgt_dev_rst", 0, linkedHashMap);
            }
        }
    }

    /**
     * Sends nothing: buildMap seeds sub_oper_id and causecode, then the fail description, scene
     * and duration are added as text, e.g. 1200 gives "1200".
     */
    public static LinkedHashMap<String, String> buildEventMap(String subOperId, String causeCode, String failDescription, String scene, int duration) {
        LinkedHashMap linkedHashMap = SharedHelpers.buildMap(5, "sub_oper_id", subOperId, "causecode", causeCode);
        linkedHashMap.put("faildescription", failDescription);
        linkedHashMap.put("scene", scene);
        linkedHashMap.put("duration", String.valueOf(duration));
        return linkedHashMap;
    }

    /**
     * Uses the stored last_id user; the duration is sent as given, in the caller's unit.
     */
    public static void reportDetectNewVersion(long duration) {
        String userId = DataBaseApi.getInternalStorage("last_id");
        LinkedHashMap linkedHashMap = new LinkedHashMap(5);
        linkedHashMap.put("key_user_id", SnEncoder.encode(userId));
        linkedHashMap.put("duration", String.valueOf(duration));
        Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
        linkedHashMap.put("key_app_ver", SecurityHelper.getAppVersionName(currentActivity));
        BiReportManager.getInstance(currentActivity).onSimpleEvent("key_detect_newVer_rst", linkedHashMap);
    }

    /**
     * Both fields are read from the JSON object by name, and the user id is encoded before
     * sending; a null object sends nothing.
     */
    public static void reportFeedCard(JSONObject jsonObject, String biKey) {
        if (jsonObject == null) {
            return;
        }
        Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
        LinkedHashMap linkedHashMap = new LinkedHashMap(5);
        linkedHashMap.put("key_user_id", SnEncoder.encode(jsonObject.getString("key_user_id")));
        linkedHashMap.put("feed_card", jsonObject.getString("feed_card"));
        linkedHashMap.put("key_app_ver", SecurityHelper.getAppVersionName(currentActivity));
        BiReportManager.getInstance(currentActivity).onSimpleEvent(biKey, linkedHashMap);
    }

    /**
     * active_time is the millis since onResume set n, e.g. n 10000 and now 25000 give "15000". The
     * pause is forwarded under the same checks as onResume, and b(activity) is called whenever an
     * engine exists, even when those checks fail.
     */
    public static void onPause(Activity activity, String userId) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("key_user_id", SnEncoder.encode(userId));
        BiReportManager manager = BiReportManager.getInstance(activity);
        if (manager == null) {
            throw null;
        } else if (activity == null) {
            AppLogger.warn(true, "fk3", "onPause context is null or attributes is null");
        } else {
            BiEventReporter biEventReporter = manager.biEventReporter;
            if (biEventReporter != null) {
                CollectorEngine collectorEngine = biEventReporter.collectorEngine;
                if (collectorEngine != null) {
                    linkedHashMap.put("active_time", Long.toString(AnalyticsHelper.getCurrentTime() - collectorEngine.n));
                    if (collectorEngine.b() && collectorEngine.h != null && AnalyticsHelper.sAnalyticsInstance != null) {
                        LogUtil.info("HiAnalytics_SDK",
                                SharedHelpers.newBuilder("onPause ").append(activity.getClass().getSimpleName())
                                .append(", sendEvent--> ").append(linkedHashMap.toString()).toString());
                        if (AnalyticsHelper.reportSwitch) {
                            AnalyticsHelper.sAnalyticsInstance.onPause(activity, linkedHashMap);
                        }
                    }
                    collectorEngine.b(activity);
                }
            }
        }
    }

    /**
     * An empty fragment name sends nothing. HomeLoginFragment sends
     * key_home_intelligent_device_duration with result 1, and any other name sends
     * key_click_personal_virtual_experience with result 0 and the same fields.
     */
    public static void reportHomeDuration(int duration, String deviceName, org.json.JSONArray functionList, String fragmentName) {
        Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("key_duration", String.valueOf(duration));
        linkedHashMap.put("device_name", deviceName);
        // The function list is sent as its JSON text, or as "" when null.
        linkedHashMap.put("sub_function_list", functionList == null ? "" : functionList.toString());
        if (!TextUtils.isEmpty(fragmentName)) {
            if (TextUtils.equals(fragmentName, "HomeLoginFragment")) {
                BiReportManager.getInstance(currentActivity).onEvent("key_home_intelligent_device_duration", 1, linkedHashMap);
            } else {
                BiReportManager.getInstance(currentActivity).onEvent("key_click_personal_virtual_experience", 0, linkedHashMap);
            }
        }
    }

    /**
     * A device list is required; the room name and sub op id may be null.
     */
    public static void reportDeviceGroupOper(String roomName, String subOperId, JSONArray deviceList) {
        if (deviceList != null) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("room_name", roomName);
            linkedHashMap.put("key_smtdev_lst", deviceList.toString());
            linkedHashMap.put("sub_oper_id", subOperId);
            BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onEvent("key_device_group_oper", 1, linkedHashMap);
        }
    }

    /**
     * enabled is sent as "true" or "false", and the duration as given.
     */
    public static void reportMineSettings(String subOperId, boolean enabled, String duration) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("sub_oper_id", subOperId);
        linkedHashMap.put("enabled", String.valueOf(enabled));
        linkedHashMap.put("key_duration", duration);
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onEvent("key_mine_settings", 1, linkedHashMap);
    }

    /**
     * Device fields are added only when the entity and its device info exist, and the product id
     * comes from the entity, not from the device info. sub_oper_id is always "submit".
     */
    public static void reportFeedback(String problemCategory, String problemTime, AiLifeDeviceEntity aiLifeDeviceEntity) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(10);
        if (!(aiLifeDeviceEntity == null || aiLifeDeviceEntity.getDeviceInfo() == null)) {
            DeviceInfoEntity deviceInfo = aiLifeDeviceEntity.getDeviceInfo();
            linkedHashMap.put("device_sn", SnEncoder.encode(deviceInfo.getSn()));
            linkedHashMap.put("device_product_id", aiLifeDeviceEntity.getProdId());
            linkedHashMap.put("device_model", deviceInfo.getModel());
        }
        linkedHashMap.put("problem_category", problemCategory);
        linkedHashMap.put("sub_oper_id", "submit");
        linkedHashMap.put("problem_time", problemTime);
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onEvent("key_mine_feedback", 1, linkedHashMap);
    }

    public static void reportAbout(String subOperId, String enabled) {
        Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("sub_oper_id", subOperId);
        linkedHashMap.put("enabled", enabled);
        BiReportManager.getInstance(currentActivity).onEvent("key_mine_about", 1, linkedHashMap);
    }

    /**
     * Sent under key_mine_settings with sub_oper_id app_upgrade; both versions must be non-empty.
     */
    public static void reportAppUpgrade(String curVersion, String newVersion, boolean hasNewVersion) {
        if (!TextUtils.isEmpty(curVersion) && !TextUtils.isEmpty(newVersion)) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("sub_oper_id", "app_upgrade");
            linkedHashMap.put("cur_version", curVersion);
            linkedHashMap.put("new_version", newVersion);
            linkedHashMap.put("has_new_ver", String.valueOf(hasNewVersion));
            BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onEvent("key_mine_settings", 1, linkedHashMap);
        }
    }

    /**
     * Guide and sub op id must be non-empty; the duration is sent as decimal text.
     */
    public static void reportNewUserGuide(String currentGuide, long duration, String subOperId) {
        if (!TextUtils.isEmpty(currentGuide) && !TextUtils.isEmpty(subOperId)) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("current_guide", currentGuide);
            linkedHashMap.put("duration", String.valueOf(duration));
            linkedHashMap.put("sub_oper_id", subOperId);
            BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onEvent("key_new_user_guide", 1, linkedHashMap);
        }
    }

    /**
     * Sends bind_account or unbind_account with result 1 on success and 0 otherwise, and the
     * success flag also goes out as "true" or "false".
     */
    public static void reportThirdPartyAccount(boolean isBind, String thirdPartyName, boolean isSuccess, String entrance) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(5);
        linkedHashMap.put("thirdpartyname", thirdPartyName);
        linkedHashMap.put("result", String.valueOf(isSuccess));
        linkedHashMap.put("key_entrance", entrance);
        int result = 1;
        String eventKey = isBind ? "bind_account" : "unbind_account";
        BiReportManager manager = BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity());
        if (!isSuccess) {
            result = 0;
        }
        manager.onEvent(eventKey, result, linkedHashMap);
    }

    /**
     * The device list string is encoded as a whole before sending.
     */
    public static void reportSyncDevice(boolean isSuccess, String thirdPartyName, String deviceList) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(5);
        linkedHashMap.put("thirdpartyname", thirdPartyName);
        linkedHashMap.put("result", String.valueOf(isSuccess));
        linkedHashMap.put("dev_list", SnEncoder.encode(deviceList));
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onEvent("sync_device", isSuccess ? 1 : 0, linkedHashMap);
    }

    /**
     * Builds a JSON array with one {"device_sn": encoded serial} per entry, "" for a null serial,
     * then passes its text to reportSyncDevice, which encodes the whole string once more. An empty
     * list sends nothing.
     */
    public static void reportSyncDevices(boolean isSuccess, String thirdPartyName, List<String> deviceSns) {
        if (!CollectionUtil.isEmpty(deviceSns)) {
            JSONArray jsonArray = new JSONArray();
            for (String deviceSn : deviceSns) {
                JSONObject jsonObject = new JSONObject();
                if (deviceSn != null) {
                    jsonObject.put("device_sn", SnEncoder.encode(deviceSn));
                } else {
                    jsonObject.put("device_sn", "");
                }
                jsonArray.add(jsonObject);
            }
            reportSyncDevice(isSuccess, thirdPartyName, jsonArray.toString());
        }
    }

    /**
     * A result code of 0 counts as success and gives event result 1; any other code gives 0 and is
     * still sent as text, e.g. 3 gives result 0 and "3".
     */
    public static void reportThirdPartyResult(String thirdPartyName, String biKey, String productId, int result) {
        if (!TextUtils.isEmpty(thirdPartyName) && !TextUtils.isEmpty(biKey)) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(5);
            linkedHashMap.put("thirdpartyname", thirdPartyName);
            linkedHashMap.put("result", String.valueOf(result));
            linkedHashMap.put("product_id", productId);
            BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onEvent(biKey, result == 0 ? 1 : 0, linkedHashMap);
        }
    }

    /**
     * Both the entity and a service list are required. The model is sent as device_type, and the
     * result is 1 only for causeCode "SUCCESS".
     */
    public static void reportEcologicalDevice(DeviceInfoEntity deviceInfoEntity, String causeCode, String failDescription, int duration, JSONArray serviceList) {
        if (deviceInfoEntity != null && serviceList != null) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("device_product_id", deviceInfoEntity.getProductId());
            linkedHashMap.put("device_type", deviceInfoEntity.getModel());
            linkedHashMap.put("device_sn", SnEncoder.encode(deviceInfoEntity.getSn()));
            linkedHashMap.put("device_hwv", deviceInfoEntity.getHardwareVersion());
            linkedHashMap.put("device_swv", deviceInfoEntity.getSoftwareVersion());
            linkedHashMap.put("device_hiv", deviceInfoEntity.getHiv());
            linkedHashMap.put("causecode", causeCode);
            linkedHashMap.put("faildescription", failDescription);
            linkedHashMap.put("duration", String.valueOf(duration));
            Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
            linkedHashMap.put("service_datamap_list", serviceList.toString());
            deviceInfoEntity.toString();
            SecurityHelper.getAppVersionName(currentActivity);
            serviceList.toString();
            if (TextUtils.equals(causeCode, "SUCCESS")) {
                BiReportManager.getInstance(currentActivity).onEvent("key_mgt_ecologicaldev_rst", 1, linkedHashMap);
            } else {
                BiReportManager.getInstance(currentActivity).onEvent("key_mgt_ecologicaldev_rst", 0, linkedHashMap);
            }
        }
    }

    /**
     * Sends whether the product's control page uses the native style, as "true" or "false"; an
     * empty product id sends nothing.
     */
    public static void reportDeviceControlStyle(String productId, boolean isNativeStyle) {
        if (!TextUtils.isEmpty(productId)) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("key_pro_id", productId);
            String key = "key_is_native_style";
            String value = "true";
            if (!isNativeStyle) {
                value = "false";
            }
            linkedHashMap.put(key, value);
            BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_device_control_style_id", linkedHashMap);
        }
    }

    /**
     * Builds a record for the add reports. A null addDeviceInfo returns a record with every field
     * unset. The device type code fills both type and model, and the serial is "" unless the
     * entity carries device info.
     */
    public static AddLogRecord buildAddDeviceInfo(AddDeviceInfo addDeviceInfo, AiLifeDeviceEntity aiLifeDeviceEntity) {
        DeviceInfoEntity deviceInfo;
        AddLogRecord addLogRecord = new AddLogRecord();
        if (addDeviceInfo == null) {
            return addLogRecord;
        }
        addLogRecord.userId = DataBaseApi.getInternalStorage("last_id");
        addLogRecord.productId = addDeviceInfo.getProductId();
        addLogRecord.deviceType = addDeviceInfo.getDeviceTypeCode();
        addLogRecord.deviceModel = addDeviceInfo.getDeviceTypeCode();
        addLogRecord.deviceSn = "";
        if (!(aiLifeDeviceEntity == null || (deviceInfo = aiLifeDeviceEntity.getDeviceInfo()) == null)) {
            addLogRecord.deviceSn = deviceInfo.getSn();
        }
        return addLogRecord;
    }

    /**
     * Needs the entity and its device info; only product id, model and encoded serial are sent.
     */
    public static void reportQuickSwitch(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity != null && aiLifeDeviceEntity.getDeviceInfo() != null) {
            DeviceInfoEntity deviceInfo = aiLifeDeviceEntity.getDeviceInfo();
            LinkedHashMap linkedHashMap = new LinkedHashMap(10);
            linkedHashMap.put("device_product_id", deviceInfo.getProductId());
            linkedHashMap.put("device_model", deviceInfo.getModel());
            linkedHashMap.put("device_sn", SnEncoder.encode(deviceInfo.getSn()));
            BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_device_quick_switch_control", linkedHashMap);
        }
    }

    public static void reportFiveStarPraise() {
        SharedHelpers.storeInMap("key_access_five_star_praise", new LinkedHashMap(10));
    }

    /**
     * Each field is copied from the entity's getters as given; a null entity sends nothing.
     */
    public static void reportAdvBanner(LotteryAdvertBiEntity lotteryAdvertBiEntity) {
        if (lotteryAdvertBiEntity == null) {
            return;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(10);
        linkedHashMap.put("source", lotteryAdvertBiEntity.getSource());
        linkedHashMap.put("sub_oper_id", lotteryAdvertBiEntity.getSubOpenId());
        linkedHashMap.put("duration", lotteryAdvertBiEntity.getDuration());
        linkedHashMap.put("adv_id", lotteryAdvertBiEntity.getAdvertisingIndex());
        linkedHashMap.put("title", lotteryAdvertBiEntity.getAdvertisingTitle());
        linkedHashMap.put("key_url", lotteryAdvertBiEntity.getAdvertisingUrl());
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_adv_banner", linkedHashMap);
    }

    /**
     * Sends either the info list alone or the type and count, depending on isInfoList.
     */
    public static void reportMsgDelete(boolean isInfoList, String msgInfoList, String msgType, String msgNum) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(10);
        Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
        if (isInfoList) {
            linkedHashMap.put("key_msg_info_list", msgInfoList);
        } else {
            linkedHashMap.put("key_msg_type", msgType);
            linkedHashMap.put("key_msg_num", msgNum);
        }
        BiReportManager.getInstance(currentActivity).onSimpleEvent("key_msg_info_delete", linkedHashMap);
    }

    /**
     * The version name comes from the given context or, when that is null, the current activity,
     * but the manager is fetched with the given context as it is.
     */
    public static void reportGoInfrared(Context context) {
        Context versionContext = context == null ? LiveActivityStack.getInstance().getCurrentActivity() : context;
        LinkedHashMap linkedHashMap = new LinkedHashMap(10);
        linkedHashMap.put("key_phone_manufacturer", Build.BRAND);
        linkedHashMap.put("key_phone_type", Build.MODEL);
        linkedHashMap.put("key_phone_os_ver", Build.VERSION.RELEASE);
        linkedHashMap.put("key_app_ver", SecurityHelper.getAppVersionName(versionContext));
        BiReportManager.getInstance(context).onSimpleEvent("key_go_infrared", linkedHashMap);
    }

    /**
     * Returns the device list entry for a product id and loads it into mainHelpCache on first use.
     * A lookup that finds nothing is not cached, so it is tried again on the next call; an empty
     * id logs a warning and returns null.
     */
    public static MainHelpEntity getMainHelpEntity(String productId) {
        if (!TextUtils.isEmpty(productId) && mainHelpCache != null) {
            if (!mainHelpCache.containsKey(productId)) {
                MainHelpEntity deviceListTableByDeviceId = DeviceListManager.getDeviceListTableByDeviceId(productId);
                if (deviceListTableByDeviceId != null) {
                    mainHelpCache.put(productId, deviceListTableByDeviceId);
                }
            }
            return mainHelpCache.get(productId);
        }
        AppLogger.warn(true, TAG, "getDeviceListTableByProductId, productId is null");
        return null;
    }

    /**
     * Sends only with a non-empty sub op id, a table, non-null sub-device info and a non-empty
     * fail description. causecode is "SUCCESS" for result 0 and "FAIL" otherwise, while the event
     * result is 1 in both cases.
     */
    public static void reportDeviceGroupMgt(String subOperId, DeviceInfoTable deviceInfoTable, String subDeviceInfo, int result, String failDescription) {
        if (!TextUtils.isEmpty(subOperId) && deviceInfoTable != null) {
            if (subDeviceInfo != null && !TextUtils.isEmpty(failDescription)) {
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("sub_oper_id", subOperId);
                linkedHashMap.put("device_product_id", deviceInfoTable.getProductId());
                linkedHashMap.put("device_type", deviceInfoTable.getDeviceType());
                linkedHashMap.put("device_room_name", deviceInfoTable.getRoomName());
                linkedHashMap.put("sub_device_info", subDeviceInfo);
                linkedHashMap.put("causecode", result == 0 ? "SUCCESS" : "FAIL");
                linkedHashMap.put("faildescription", failDescription);
                BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onEvent("key_devicegroup_mgt_rst", 1, linkedHashMap);
            }
        }
    }

    /**
     * Each of the three values is stored as "" when empty or null, so the table gets no null for
     * them from here.
     */
    public static DeviceInfoTable buildDeviceInfoTable(String productId, String deviceType, String roomName) {
        DeviceInfoTable deviceInfoTable = new DeviceInfoTable();
        if (TextUtils.isEmpty(productId)) {
            productId = "";
        }
        deviceInfoTable.setProductId(productId);
        if (TextUtils.isEmpty(deviceType)) {
            deviceType = "";
        }
        deviceInfoTable.setDeviceType(deviceType);
        if (TextUtils.isEmpty(roomName)) {
            roomName = "";
        }
        deviceInfoTable.setRoomName(roomName);
        return deviceInfoTable;
    }

    /**
     * Sends the table's device id, product id and name; a null table sends nothing.
     */
    public static void reportProfileDevice(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable != null) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(10);
            linkedHashMap.put("profile_device_id", deviceInfoTable.getDeviceId());
            linkedHashMap.put("profile_device_prod_Id", deviceInfoTable.getProductId());
            linkedHashMap.put("profile_device_name", deviceInfoTable.getDeviceName());
            BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_profile_device_accessed", linkedHashMap);
        }
    }

    /**
     * result and product id must be non-empty; ssl_trusted and duration are sent as text.
     */
    public static void reportPortalNetConfig(String result, String productId, boolean sslTrusted, long duration) {
        if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(productId)) {
            LinkedHashMap linkedHashMap = SharedHelpers.buildMap(10, "result", result, "device_product_id", productId);
            linkedHashMap.put("duration", String.valueOf(duration));
            linkedHashMap.put("ssl_trusted", String.valueOf(sslTrusted));
            BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_portal_net_config", linkedHashMap);
        }
    }

    /**
     * Same checks as reportPortalNetConfig, without the SSL field.
     */
    public static void reportPortalRegister(String result, String productId, long duration) {
        if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(productId)) {
            LinkedHashMap linkedHashMap = SharedHelpers.buildMap(10, "result", result, "device_product_id", productId);
            linkedHashMap.put("duration", String.valueOf(duration));
            BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_portal_device_register", linkedHashMap);
        }
    }

    /**
     * URL and entity are both required; each missing one is logged and stops the report.
     */
    public static void reportH5LoadError(String url, AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (TextUtils.isEmpty(url)) {
            AppLogger.warn(true, TAG, "reportH5LoadErrorRecord url is empty");
            return;
        }
        if (aiLifeDeviceEntity == null) {
            AppLogger.warn(true, TAG, "reportH5LoadErrorRecord deviceEntity is null");
            return;
        }
        AppLogger.info(true, TAG, "reportH5LoadErrorRecord");
        LinkedHashMap linkedHashMap = new LinkedHashMap(10);
        linkedHashMap.put("profile_device_id", aiLifeDeviceEntity.getDeviceId());
        linkedHashMap.put("profile_device_prod_Id", aiLifeDeviceEntity.getProdId());
        linkedHashMap.put("profile_device_name", aiLifeDeviceEntity.getDeviceName());
        linkedHashMap.put("key_url", url);
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("h5_load_error_record", linkedHashMap);
    }

    /**
     * The task status is sent as decimal text; id and name are passed as given.
     */
    public static void reportDoScoreTask(String taskId, String taskName, int taskStatus) {
        LinkedHashMap linkedHashMap = SharedHelpers.buildMap(10, "task_id", taskId, "task_name", taskName);
        linkedHashMap.put("task_status", String.valueOf(taskStatus));
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_do_score_task", linkedHashMap);
    }

    public static void reportExchangeTypeTab(int exchangeType) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(10);
        linkedHashMap.put("exchange_type", String.valueOf(exchangeType));
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_view_exchange_type_tab", linkedHashMap);
    }

    /**
     * A null item is logged and sends nothing; the four wallpaper fields are copied as given.
     */
    public static void reportUseWallpaper(WallpaperItem wallpaperItem) {
        if (wallpaperItem == null) {
            AppLogger.warn(true, TAG, "reportUseWallpaper wallpaperItem == null");
            return;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(10);
        linkedHashMap.put("wallpaper_id", wallpaperItem.getWallpaperId());
        linkedHashMap.put("wallpaper_name", wallpaperItem.getWallpaperName());
        linkedHashMap.put("wallpaper_type_id", wallpaperItem.getWallpaperTypeId());
        linkedHashMap.put("wallpaper_type_name", wallpaperItem.getWallpaperTypeName());
        BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("key_use_wallpaper", linkedHashMap);
    }

    /**
     * Maps award type and sub type to an exchange code. Type "1" gives 3 for ConsumeMaterial and 1
     * otherwise; type "2" gives 0 for SmartHomeWallpaper, 4 for ThirdPartExchangeCode and 2
     * otherwise; any other type logs a warning and gives -1. scoreAwardTable must be non-null.
     */
    public static int getExchangeType(ScoreAwardTable scoreAwardTable) {
        String awardType = scoreAwardTable.getAwardType();
        String subAwardType = scoreAwardTable.getSubAwardType();
        if (TextUtils.equals(awardType, "1")) {
            return TextUtils.equals(subAwardType, "ConsumeMaterial") ? 3 : 1;
        }
        if (TextUtils.equals(awardType, "2")) {
            return TextUtils.equals(subAwardType, "SmartHomeWallpaper") ? 0 : TextUtils.equals(subAwardType, "ThirdPartExchangeCode") ? 4 : 2;
        }
        AppLogger.warn(true, TAG, "unknown award type");
        return -1;
    }

    /**
     * Checks the before id, its home name, the after id, its home name, the room id and the id
     * list in that order, and logs the first failure. The device ids are sent as a JSON array,
     * e.g. ["a","b"].
     */
    public static void reportTransferDevice(String beforeHomeId, String afterHomeId, String roomId, List<String> deviceIds) {
        if (TextUtils.isEmpty(beforeHomeId)) {
            AppLogger.warn(true, TAG, "reportTransferDevice beforeHomeId is empty");
            return;
        }
        String homeNameByHomeId = HomeDataBaseApi.getHomeNameByHomeId(beforeHomeId);
        if (TextUtils.isEmpty(homeNameByHomeId)) {
            AppLogger.warn(true, TAG, "reportTransferDevice beforeName is empty");
        } else if (TextUtils.isEmpty(afterHomeId)) {
            AppLogger.warn(true, TAG, "reportTransferDevice afterHomeId is empty");
        } else {
            String homeNameByHomeId2 = HomeDataBaseApi.getHomeNameByHomeId(afterHomeId);
            if (TextUtils.isEmpty(homeNameByHomeId2)) {
                AppLogger.warn(true, TAG, "reportTransferDevice afterName is empty");
            } else if (TextUtils.isEmpty(roomId)) {
                AppLogger.warn(true, TAG, "reportTransferDevice roomId is empty");
            } else if (deviceIds == null) {
                AppLogger.warn(true, TAG, "reportTransferDevice deviceIds is null");
            } else {
                LinkedHashMap linkedHashMap = SharedHelpers.buildMap(10, "multi_home_id_before", beforeHomeId, "multi_home_name_before", homeNameByHomeId);
                linkedHashMap.put("multi_home_id_after", afterHomeId);
                linkedHashMap.put("multi_home_name_after", homeNameByHomeId2);
                linkedHashMap.put("multi_home_room_id", roomId);
                linkedHashMap.put("multi_home_device_id", JSON.toJSONString(deviceIds));
                BiReportManager.getInstance(LiveActivityStack.getInstance().getCurrentActivity()).onSimpleEvent("Multi_Home_transfer_device", linkedHashMap);
            }
        }
    }

    /**
     * Reports an event that carries only its key.
     */
    public static void report(String biKey) {
        // Result 0 and a fresh empty map on each call.
        reportEvent(biKey, 0, new LinkedHashMap<>());
    }

    /**
     * Alias of report(biKey), so it sends result 0 with no fields.
     */
    public static void onEvent(String biKey) {
        report(biKey);
    }

    /**
     * Also an alias of report(biKey).
     */
    public static void reportPageStop(String biKey) {
        report(biKey);
    }

    /**
     * Alias of reportEvent with the same arguments.
     */
    public static void report(String biKey, int result, LinkedHashMap<String, String> linkedHashMap) {
        reportEvent(biKey, result, linkedHashMap);
    }

    /**
     * Alias of reportMgtDeviceResult; the caller's map is still written into.
     */
    public static void report(LinkedHashMap<String, String> linkedHashMap, AiLifeDeviceEntity aiLifeDeviceEntity) {
        reportMgtDeviceResult(linkedHashMap, aiLifeDeviceEntity);
    }

    /**
     * Same map as buildEventMap, returned without sending.
     */
    public static LinkedHashMap<String, String> buildEventParams(String subOperId, String causeCode,
            String failDescription, String scene, int duration) {
        return buildEventMap(subOperId, causeCode, failDescription, scene, duration);
    }

    /**
     * Same map as buildEventMap, returned without sending.
     */
    public static LinkedHashMap<String, String> buildEvent(String subOperId, String causeCode,
            String failDescription, String scene, int duration) {
        return buildEventMap(subOperId, causeCode, failDescription, scene, duration);
    }

    /**
     * Same map as buildEventMap, returned without sending.
     */
    public static LinkedHashMap<String, String> buildTipInfo(String subOperId, String causeCode,
            String failDescription, String scene, int duration) {
        return buildEventMap(subOperId, causeCode, failDescription, scene, duration);
    }

    /**
     * Alias of reportH5LoadError.
     */
    public static void reportLoadError(String url, AiLifeDeviceEntity aiLifeDeviceEntity) {
        reportH5LoadError(url, aiLifeDeviceEntity);
    }

    /**
     * Alias of reportTransferDevice with the same argument order.
     */
    public static void reportDeviceTransfer(String beforeHomeId, String afterHomeId, String roomId,
            List<String> deviceIds) {
        reportTransferDevice(beforeHomeId, afterHomeId, roomId, deviceIds);
    }

    /**
     * Alias of reportVmallH5Page; the caller's map is still cleared and reset.
     */
    public static void reportH5Page(String url, HashMap<String, Long> hashMap, boolean stripQuery) {
        reportVmallH5Page(url, hashMap, stripQuery);
    }

    /**
     * Alias of reportDeviceGroupMgt with the same arguments.
     */
    public static void reportDeleteResult(String subOperId, DeviceInfoTable deviceInfoTable, String subDeviceInfo,
            int result, String failDescription) {
        reportDeviceGroupMgt(subOperId, deviceInfoTable, subDeviceInfo, result, failDescription);
    }

    /**
     * A volatile read, so a value written on another thread is seen here.
     */
    public static String getLastEventId() {
        return lastEventId;
    }
}
