/*
 * Passes app requests for devices, cloud-stored customer data, health data deletion, score and
 * award activities, device sharing, automation rules and router events on to lower-level services.
 * Most entry points wrap the call in a BaseTask2 with a fixed identify string and run it on
 * BackgroundTaskExecutor, so they return at once and answer later through the callback. Device and
 * customer-data calls first ask RequestGuard whether the identify is blocked; score calls check
 * their callback and inputs themselves instead. Customer-data requests go through
 * HttpRequestManager and retry by calling themselves with count minus one while
 * RequestGuard.mapErrorCode maps a failure to -2. The build methods assemble push rules for call
 * and baby-cry alarms, and getInstance lazily creates one shared instance under SETTING_LOCK.
 */
package cafebabe;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.share.ShareInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.UnShareInfoEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.MemberUnshareInfoListEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionPushEntity;
import com.huawei.hilink.framework.kit.entity.rule.BaseActionEntity;
import com.huawei.hilink.framework.kit.entity.rule.BaseConditionEntity;
import com.huawei.hilink.framework.kit.entity.rule.ClickAction;
import com.huawei.hilink.framework.kit.entity.rule.ConditionDeviceDataEntity;
import com.huawei.hilink.framework.kit.entity.rule.ContentTemplate;
import com.huawei.hilink.framework.kit.entity.rule.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.rule.LimitInfo;
import com.huawei.hilink.framework.kit.entity.rule.ParameterJsonObject;
import com.huawei.hilink.framework.kit.entity.rule.PushInfo;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.hilink.framework.kit.entity.rule.StrategyEntity;
import com.huawei.hilink.framework.kit.utils.RuleParseUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.entity.model.rule.Action;
import com.huawei.smarthome.common.entity.entity.model.rule.Condition;
import com.huawei.smarthome.common.entity.entity.model.rule.RuleInfo;
import com.huawei.smarthome.common.entity.lottery.request.AwardDrawRequest;
import com.huawei.smarthome.common.entity.lottery.request.AwardExchangeRequest;
import com.huawei.smarthome.common.entity.lottery.request.DoTaskRequest;
import com.huawei.smarthome.common.entity.lottery.request.MyAwardsRequest;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.network.SmartConnectionManager;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Entry point for device, customer data, rule and score requests.
 */
public class ConnectionModeManager extends HomeCloudManager {
    /**
     * Shared instance, set once by getInstance. It is volatile so that a thread reading it as
     * non-null also sees the fully built object, which the double-checked locking in getInstance
     * depends on.
     */
    public static volatile ConnectionModeManager gConnectionModeManager;
    /**
     * Monitor held by getInstance only while the first instance is being created.
     */
    public static final Object SETTING_LOCK = new Object();
    /**
     * Default time zone ID, read once when the class loads and sent with queryTasks. A later
     * change of the device time zone is not picked up by this field.
     */
    public static final String TIME_ZONE_ID = TimeZone.getDefault().getID();

    /**
     * The constructor only logs. getInstance builds a CloudServiceControl, so the shared instance
     * is of that subclass.
     */
    public ConnectionModeManager() {
        AppLogger.logInfo(true, "o04", "new CommControl() ");
    }

    /**
     * Double-checked locking. The unlocked read skips the lock once the instance exists. The
     * second check under SETTING_LOCK stops two threads that both saw null from each creating an
     * instance. The object stored is a CloudServiceControl, which has to extend this class for the
     * assignment to compile.
     */
    public static ConnectionModeManager getInstance() {
        if (gConnectionModeManager == null) {
            synchronized (SETTING_LOCK) {
                if (gConnectionModeManager == null) {
                    gConnectionModeManager = new CloudServiceControl();
                }
            }
        }
        return gConnectionModeManager;
    }

    /**
     * get profile update info
     *
     * @param callback callback function
     * @param profile profile
     */
    public static void getProfileUpdateInfo(final BaseResultCallback callback, final String profile) {
        // No RequestGuard check is made here, so this call is not refused up front; the identify
        // only names the background task.
        String identify = SharedHelpers.concatPair("o04", "_061_getProfileUpdateInfo");
        // Anonymous BaseTask2: doRun does the work on the executor thread and getIdentify supplies
        // the identify built above.
        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                // This call runs on the executor thread, not the caller's, with the caller's
                // callback and profile passed through unchanged.
                RouterApi.reportFailure(callback, profile);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };
        // Returns at once; RouterApi is called later from the executor.
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * set profile update
     *
     * @param callback callback function
     */
    public static void setProfileUpdate(final BaseResultCallback callback) {
        // Same shape as getProfileUpdateInfo: no guard and no inputs. The callback goes to
        // RouterApi.reportError on a background task.
        String identify = SharedHelpers.concatPair("o04", "_062_setProfileUpdate");
        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                RouterApi.reportError(callback);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * check device id and bind home to uid.
     *
     * @param homeId home id
     * @param devId device id
     * @param callback callback function
     * @param count request count
     */
    public void checkDevIdValidAndBindHomeToUid(final String homeId, final String devId,
        final BaseResultCallback callback, final int count) {
        String identify = SharedHelpers.concatPair("o04", "_076_checkDevIdValidAndBindHomeToUid");
        // Both homeId and devId are handed to the guard together with the identify. When the guard
        // reports a block, the method returns without scheduling the bind.
        if (RequestGuard.isRequestOrParamsBlocked(identify, callback, homeId, devId)) {
            return;
        }

        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                // The service receives count minus one, so a call with count 3 passes 2.
                DeviceBindService.checkDevIdValidAndBindHomeToUid(homeId, devId, callback, count - 1);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * get all hilink device from local.
     *
     * @param callback callback function
     */
    public void getAllLocalHilinkDevices(BaseResultCallback callback) {
        String identify = SharedHelpers.concatPair("o04", "_073_getAllHilinkDevicesFromLocal");
        if (RequestGuard.isRequestBlocked(identify, callback)) {
            return;
        }

        // Unlike the other device reads here, this runs GetDeviceInfoUtils directly on the calling
        // thread, with no BaseTask2.
        GetDeviceInfoUtils.getAllHilinkDevicesFromLocal(callback);
    }

    /**
     * get hilink device temperature/humidity.
     *
     * @param callback callback function
     */
    public void getDeviceNumTemperatureHumidity(BaseResultCallback callback) {
        String identify = SharedHelpers.concatPair("o04", "_068_getDeviceNumTemperatureHumidity");
        if (RequestGuard.isRequestBlocked(identify, callback)) {
            return;
        }

        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                // Runs on the executor thread and gives the caller's callback to the service
                // unchanged.
                DeviceTemperatureService.getDeviceNumTemperatureHumidity(callback);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * get single hilink device entity by deviceId.
     *
     * @param deviceId device id
     * @param callback callback function
     */
    public void getDeviceById(String deviceId, BaseResultCallback callback) {
        String identify = SharedHelpers.concatPair("o04", "_069_getSingleHilinkDeviceEntityById");
        if (RequestGuard.isRequestBlocked(identify, callback)) {
            return;
        }

        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                // deviceId is not checked for empty here; it goes to DeviceOperations as it is.
                DeviceOperations.getSingleHilinkDeviceEntity(deviceId, callback);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * get device count.
     *
     * @param callback callback function
     */
    public void getDeviceCount(BaseResultCallback callback) {
        String identify = SharedHelpers.concatPair("o04", "_066_getDeviceCount");
        if (RequestGuard.isRequestBlocked(identify, callback)) {
            return;
        }

        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                DeviceOperations.getDeviceCount(callback);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * get comm channel, revised to 0 when it is -1 and the network is available
     *
     * @return channel
     */
    public int getCommChannel() {
        // Starts from the network type stored in DataBaseApi. A stored -1 becomes 0 only when the
        // app context reports an available network. So stored -1 with the network up gives 0,
        // stored -1 offline stays -1, and any other stored value is returned unchanged.
        int channel = DataBaseApi.getNetworkType();
        AppLogger.logInfo(true, "o04", "restful commChannel = ", channel);
        if (channel == -1 && NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
            channel = 0;
            AppLogger.logDebug(true, "o04", "restful reviseChannel = ", channel);
        }
        return channel;
    }

    /**
     * Pure delegation to SettingRequester, with no guard and no change of thread; the same holds
     * for the next two methods.
     */
    public void getRouterCapStatus(String uuid, String routerId) {
        SettingRequester.getRouterCapStatus(uuid, routerId);
    }

    public void getRouteTokenByCloud(String requestId, String deviceId) {
        SettingRequester.getRouteTokenByCloud(requestId, deviceId);
    }

    /**
     * Asks the router whether its WAN side is connected.
     */
    public void getWandetect(BaseResultCallback callback) {
        SettingRequester.queryWanDetect(callback);
    }

    /**
     * get comm net type
     *
     * @return int net type
     */
    public int getCommNetType() {
        // Reads CommChannelManager's net type and logs it. Unlike getCommChannel, no correction is
        // applied to the value.
        int netType = CommChannelManager.getNetType();
        AppLogger.logInfo(true, "o04", "restful getCommNetType = ", netType);
        return netType;
    }

    /**
     * Failure handler for get customer data. Its retry goes back through getCustomerData.
     */
    public static void retryCustomerDataOnFailure(final ConnectionModeManager hm, final int errorCode,
        final int count, final String deviceType,
        final BaseResultCallback callback) {
        // Called from CustomerDataCallback.onRequestFailure. The retry is made on the shared
        // instance from getInstance(), with count lowered by one. Starting at 3, failures that map
        // to -2 can lead to further requests with counts 2, 1 and 0, so at most four requests are
        // made. After that, -1 with "onRequestFailure" is reported.
        AppLogger.logDebug(true, "o04", "onRequestFailure");
        int statusCode = RequestGuard.mapErrorCode(errorCode);
        // A retry is started only when the mapped code is -2 and retries remain; otherwise the
        // failure is reported.
        if (statusCode == -2 && count > 0) {
            // retry
            getInstance().getCustomerData(deviceType, callback, count - 1);
            return;
        }
        callback.onResult(-1, "onRequestFailure", null);
    }

    /**
     * get customer data.
     *
     * @param deviceType deviceType
     * @param callback The callback function.
     * @param count repeat request times
     */
    public void getCustomerData(final String deviceType, final BaseResultCallback callback, final int count) {
        // The guard check comes first; a blocked request sends nothing.
        String identify = SharedHelpers.concatPair("o04", "_083_getCustomerData");
        if (RequestGuard.isRequestBlocked(identify, callback)) {
            return;
        }
        // deviceType is the key the data is stored under. CustomerDataCallback keeps this
        // instance, the caller's callback, the identify, count and key. It needs them so that
        // failures can retry and successes can be parsed on a background task.
        HttpRequestManager.getInstance().get(deviceType,
            new CustomerDataCallback(this, callback, identify, count, deviceType));
    }

    /**
     * store customer data.
     *
     * @param deviceType deviceType
     * @param customerData customer data
     * @param count repeat request times
     * @param callback The callback function.
     */
    public void storeCustomerData(final String deviceType, final Object customerData, final int count,
        final BaseResultCallback callback) {
        String identify = SharedHelpers.concatPair("o04", "_082_storeCustomerData");
        if (RequestGuard.isRequestBlocked(identify, callback)) {
            return;
        }

        // customerData is posted under the key. On success the response body is ignored and the
        // callback only receives 0.
        HttpRequestManager.getInstance().post(deviceType, customerData, new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int errorCode, Object object) {
                AppLogger.logInfo(true, "o04", "onRequestSuccess");
                callback.onResult(0, "storeCustomerData", null);
            }

            @Override
            public void onRequestFailure(int errorCode, Object object) {
                AppLogger.logInfo(true, "o04", "onRequestFailure");
                // Failure codes are mapped first. For example, count 2 with a -2 mapping leads to
                // a new post with count 1 on the shared instance from getInstance().
                int statusCode = RequestGuard.mapErrorCode(errorCode);
                // When a retry is started, only the retried post reports a result.
                if (statusCode == -2 && count > 0) {
                    getInstance().storeCustomerData(deviceType, customerData, count - 1, callback);
                    return;
                }
                callback.onResult(-1, "storeCustomerData", null);
            }
        }, identify);
    }

    /**
     * delete customer data
     *
     * @param deviceType customer data key
     * @param callback The callback function.
     * @param count repeat request times
     */
    public void deleteCustomerData(final String deviceType, final BaseResultCallback callback, final int count) {
        String identify = SharedHelpers.concatPair("o04", "_099_deleteCustomerData");
        if (RequestGuard.isRequestBlocked(identify, callback)) {
            return;
        }

        // Unlike get and post, the delete URL is built here from the manager's base URL.
        HttpRequestManager manager = HttpRequestManager.getInstance();
        NetworkRequestCallback requestCallback = new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int errorCode, Object object) {
                // The success result is moved onto the background executor before the callback
                // runs. Failures below call the callback directly from onRequestFailure.
                BackgroundTaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(0, "OK", null);
                    }
                });
            }

            @Override
            public void onRequestFailure(int errorCode, Object object) {
                int statusCode = RequestGuard.mapErrorCode(errorCode);
                // Retries on this instance rather than through getInstance, with one fewer retry.
                // The retried call repeats the guard check and rebuilds the URL.
                if (statusCode == -2 && count > 0) {
                    deleteCustomerData(deviceType, callback, count - 1);
                    return;
                }
                callback.onResult(-1, "onRequestFailure", null);
            }
        };

        // checkReady receives the request callback and true. Only when it returns true is the URL
        // built and the DELETE sent. For key "k", the URL is the base URL followed by
        // "customerDatas/k".
        if (manager.checkReady(requestCallback, true)) {
            StringBuilder sb = new StringBuilder(manager.getBaseUrl()).append("customerDatas/")
                    .append(deviceType);
            SecurityHelper.maskSensitive(sb.toString());
            RestfulService.delete(sb.toString(), requestCallback);
        }
    }

    /**
     * For operation of data collectors
     *
     * @param requestCount requestCount
     * @param callback callback
     */
    public void deleteDataCollectors(final int requestCount, final BaseResultCallback callback) {
        // Sends one DELETE to the health data service for this client's data collectors, using a
        // host from DomainConfig. It retries while failures map to -2 and requestCount is above
        // zero.
        AppLogger.logDebug(true, "o04", "deleteDataCollectors");
        String identify = "o04" + "_deleteDataCollectors";
        if (RequestGuard.isRequestBlocked(identify, callback)) {
            return;
        }

        DataCollectorManager.getInstance();

        NetworkRequestCallback requestCallback = new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int statusCode, Object result) {
                AppLogger.logDebug(true, "o04", "deleteDataCollectors onRequestSuccess statusCode = ",
                    statusCode);
                // Any 2xx status counts as success; other statuses report -1.
                if (statusCode >= HttpURLConnection.HTTP_OK && statusCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                    callback.onResult(0, "onRequestSuccess", null);
                } else {
                    callback.onResult(-1, "onRequestSuccess", null);
                }
            }

            @Override
            public void onRequestFailure(int statusCode, Object result) {
                AppLogger.logDebug(true, "o04", "deleteDataCollectors onRequestFailure code = ",
                    statusCode);
                // The raw failure code is logged both before and after mapping, so the two values
                // can be told apart in logs.
                int code = RequestGuard.mapErrorCode(statusCode);
                AppLogger.logDebug(true, "o04", "deleteDataCollectors onRequestFailure statusCode = ",
                    code);
                // When a retry is started, only the retried delete reports a result.
                if (code == -2 && requestCount > 0) {
                    // retry
                    deleteDataCollectors(requestCount - 1, callback);
                    return;
                }
                callback.onResult(-1, "onRequestFailure", null);
            }
        };

        AppLogger.logDebug(true, "uz3", "deleteDataCollectors");
        // CLIENT_ID from CustCommUtil becomes the clientId query value at the end of the URL.
        int clientId = CustCommUtil.CLIENT_ID;
        // The host comes from DomainConfig. When it is empty, only a debug line is logged, nothing
        // is sent and the callback is not called.
        String host = DomainConfig.getInstance().getProperty("domain_ailife_health_kit_api_cloud");
        if (TextUtils.isEmpty(host)) {
            AppLogger.logDebug(true, "uz3", "deleteDataCollectors host isEmpty");
        } else {
            AppLogger.logDebug(true, "uz3", "deleteDataCollectors host = ", SecurityHelper.maskSensitive(host));
            // The host gets a fixed versioned path prefix. The four pieces passed to appendFour
            // then supply the resource name and the deleteMode and clientId parameters, with the
            // client id appended last.
            StringBuilder builder = new StringBuilder(SharedHelpers.concatPair(host, "/hihealth/v1/"));
            SharedHelpers.appendFour(builder, "dataCollectors", "?deleteMode=", "app", "&clientId=");
            builder.append(clientId);
            AppLogger.logDebug(true, "uz3", "deleteDataCollectors url = ",
                SecurityHelper.maskSensitive(builder.toString()));
            RestfulService.delete(builder.toString(), requestCallback);
        }
    }

    /**
     * For operation of activityRecords
     *
     * @param requestCount requestCount
     * @param callback callback
     */
    public void deleteActivityRecords(final int requestCount, final BaseResultCallback callback) {
        // Same flow as deleteDataCollectors, aimed at the activityRecords resource instead of
        // dataCollectors.
        AppLogger.logDebug(true, "o04", "deleteActivityRecords");
        String identify = "o04" + "deleteActivityRecords";
        if (RequestGuard.isRequestBlocked(identify, callback)) {
            return;
        }

        DataCollectorManager.getInstance();

        NetworkRequestCallback requestCallback = new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int statusCode, Object result) {
                AppLogger.logDebug(true, "o04", "deleteActivityRecords onRequestSuccess statusCode = ",
                    statusCode);
                // Any 2xx status counts as success; other statuses report -1.
                if (statusCode >= HttpURLConnection.HTTP_OK && statusCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                    callback.onResult(0, "onRequestSuccess", null);
                } else {
                    callback.onResult(-1, "onRequestSuccess", null);
                }
            }

            @Override
            public void onRequestFailure(int statusCode, Object result) {
                AppLogger.logDebug(true, "o04", "deleteActivityRecords onRequestFailure code = ",
                    statusCode);
                int code = RequestGuard.mapErrorCode(statusCode);
                AppLogger.logDebug(true, "o04", "deleteActivityRecords onRequestFailure statusCode = ",
                    code);
                // With requestCount 1, a failure mapped to -2 makes one more attempt with
                // requestCount 0. A second failure then reports -1.
                if (code == -2 && requestCount > 0) {
                    // retry
                    deleteActivityRecords(requestCount - 1, callback);
                    return;
                }
                callback.onResult(-1, "onRequestFailure", null);
            }
        };

        AppLogger.logDebug(true, "uz3", "deleteActivityRecords");
        int clientId = CustCommUtil.CLIENT_ID;
        // An empty host behaves as in deleteDataCollectors: nothing is sent and the callback is
        // not called.
        String host = DomainConfig.getInstance().getProperty("domain_ailife_health_kit_api_cloud");
        if (TextUtils.isEmpty(host)) {
            AppLogger.logDebug(true, "uz3", "deleteActivityRecords host isEmpty");
        } else {
            AppLogger.logDebug(true, "uz3", "deleteActivityRecords host = ", SecurityHelper.maskSensitive(host));
            StringBuilder builder = new StringBuilder(SharedHelpers.concatPair(host, "/hihealth/v1/"));
            SharedHelpers.appendFour(builder, "activityRecords", "?deleteMode=", "app", "&clientId=");
            builder.append(clientId);
            AppLogger.logDebug(true, "uz3", "deleteActivityRecords url = ",
                SecurityHelper.maskSensitive(builder.toString()));
            RestfulService.delete(builder.toString(), requestCallback);
        }
    }

    /**
     * query task information
     *
     * @param taskIdList taskIdList
     * @param callback callback
     * @param count request count
     */
    public void queryTasks(final List<String> taskIdList, final BaseResultCallback callback, final int count) {
        // A null callback ends the call silently, since there is no one to report to. The score
        // and award methods here never consult RequestGuard.
        if (callback == null) {
            return;
        }

        // A null or empty id list fails fast with -1, "Error" and an empty string, before any task
        // is queued.
        if (taskIdList == null || taskIdList.isEmpty()) {
            AppLogger.logInfo(true, "o04", "taskIdList is empty");
            callback.onResult(-1, "Error", "");
            return;
        }

        String identify = SharedHelpers.concatPair("o04", "_086_queryTask");
        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                // TIME_ZONE_ID, fixed at class load, is sent along. count is lowered first, so
                // count 1 reaches the API as 0.
                ScoreAwardApi.queryTaskList(TIME_ZONE_ID, taskIdList, callback, count - 1);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * do task operation
     *
     * @param requestBody requestBody
     * @param callback callback
     * @param count request count
     */
    public void doTask2(final DoTaskRequest requestBody, final BaseResultCallback callback, final int count) {
        if (callback == null) {
            return;
        }

        // Only a null body is rejected; the request's fields are not checked here.
        if (requestBody == null) {
            AppLogger.logInfo(true, "o04", "doTask(): model is null");
            callback.onResult(-1, "Error", "");
            return;
        }

        String identify = SharedHelpers.concatPair("o04", "_087_doTask");
        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                ScoreAwardApi.doTask(requestBody, callback, count - 1);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };

        BackgroundTaskExecutor.execute(task);
    }

    /**
     * query activity information
     *
     * @param activityCode activityCode
     * @param callback callback
     * @param count request count
     */
    public void queryActivityInfo2(final String activityCode, final BaseResultCallback callback, final int count) {
        if (callback == null) {
            return;
        }

        // TextUtils.isEmpty treats null and "" alike, so both fail with -1.
        if (TextUtils.isEmpty(activityCode)) {
            AppLogger.logInfo(true, "o04", "queryActivityInfo(): activityTag is empty");
            callback.onResult(-1, "Error", "");
            return;
        }

        String identify = SharedHelpers.concatPair("o04", "_088_queryActivityInfo");
        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                ScoreAwardApi.queryActivityInfo(activityCode, callback, count - 1);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };

        BackgroundTaskExecutor.execute(task);
    }

    /**
     * query award info list
     *
     * @param lotteryId lotteryId
     * @param callback callback
     * @param count request count
     */
    public void queryAwardInfoList(final String lotteryId, final BaseResultCallback callback, final int count) {
        if (callback == null) {
            return;
        }

        if (TextUtils.isEmpty(lotteryId)) {
            AppLogger.logInfo(true, "o04", "queryAwardInfoList(): lotteryId is empty");
            callback.onResult(-1, "Error", "");
            return;
        }

        String identify = SharedHelpers.concatPair("o04", "_089_queryAwardInfoList");
        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                ScoreAwardApi.queryAwardInfoList(lotteryId, callback, count - 1);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };

        BackgroundTaskExecutor.execute(task);
    }

    /**
     * query award records
     *
     * @param paramMap paramMap
     * @param callback callback
     * @param count count
     */
    public void queryAwardRecords2(final HashMap<String, String> paramMap, final BaseResultCallback callback, final int count) {
        if (callback == null) {
            return;
        }

        // A null or empty map fails; its keys and values are not validated.
        if (paramMap == null || paramMap.size() == 0) {
            AppLogger.logInfo(true, "o04", "queryAwardRecords(): paramMap is empty");
            callback.onResult(-1, "Error", "");
            return;
        }

        String identify = SharedHelpers.concatPair("o04", "_091_queryAwardRecords");
        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                ScoreAwardApi.queryAwardRecords(paramMap, callback, count - 1);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };

        BackgroundTaskExecutor.execute(task);
    }

    /**
     * draw award
     *
     * @param requestBody requestBody
     * @param callback callback
     * @param count request count
     */
    public void drawAward2(final AwardDrawRequest requestBody, final BaseResultCallback callback, final int count) {
        if (callback == null) {
            return;
        }

        if (requestBody == null) {
            AppLogger.logInfo(true, "o04", "drawAward(): model is null");
            callback.onResult(-1, "Error", "");
            return;
        }

        String identify = SharedHelpers.concatPair("o04", "_090_drawAward");
        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                ScoreAwardApi.drawAward(requestBody, callback, count - 1);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };

        BackgroundTaskExecutor.execute(task);
    }

    /**
     * exchange award
     *
     * @param requestBody requestBody
     * @param callback  callback
     * @param count request count
     */
    public void exchangeAward2(final AwardExchangeRequest requestBody, final BaseResultCallback callback, final int count) {
        if (callback == null) {
            return;
        }

        if (requestBody == null) {
            AppLogger.logInfo(true, "o04", "exchangeAward(): model is null");
            callback.onResult(-1, "Error", "");
            return;
        }

        String identify = SharedHelpers.concatPair("o04", "_093_exchangeAward");
        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                ScoreAwardApi.exchangeAward(requestBody, callback, count - 1);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * query wallpaper awards
     *
     * @param awardDrawId awardDrawId
     * @param requestBody requestBody
     * @param num num
     * @param callback callback
     * @param count request count
     */
    public void queryWallpaperAwards(final String awardDrawId, final MyAwardsRequest requestBody, final int num,
        final BaseResultCallback callback, final int count) {
        if (callback == null) {
            return;
        }

        // Both the draw id and the request body are required; num is passed on unchecked.
        if (TextUtils.isEmpty(awardDrawId) || requestBody == null) {
            AppLogger.logInfo(true, "o04", "queryWallpaperAwards activityTag or requestBody is empty");
            callback.onResult(-1, "Error", "");
            return;
        }

        String identify = SharedHelpers.concatPair("o04", "_092_queryWallpaperAwards");
        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                ScoreAwardApi.queryWallpaperAwards(awardDrawId, requestBody, num, callback, count - 1);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * query my score awards
     *
     * @param activityCode activityCode
     * @param requestBody requestBody
     * @param num num
     * @param callback callback
     * @param count request count
     */
    public void queryMyScoreAwards2(final String activityCode, final MyAwardsRequest requestBody, final int num,
        final BaseResultCallback callback, final int count) {
        if (callback == null) {
            return;
        }

        // Same checks as queryWallpaperAwards; num and the body contents go through unchecked.
        if (TextUtils.isEmpty(activityCode) || requestBody == null) {
            AppLogger.logInfo(true, "o04", "queryMyScoreAwards(): activityCode is empty");
            callback.onResult(-1, "Error", "");
            return;
        }

        // The identify shares the _092 prefix with queryWallpaperAwards and queryMyAwards, so only
        // the suffix tells these tasks apart.
        String identify = SharedHelpers.concatPair("o04", "_092_queryMyScoreAwards");
        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                ScoreAwardApi.queryMyScoreAwards(activityCode, requestBody, num, callback, count - 1);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * query my awards
     *
     * @param activityCode activityCode
     * @param requestBody requestBody
     * @param num num
     * @param callback callback
     * @param count request count
     */
    public void queryMyAwards2(final String activityCode, final MyAwardsRequest requestBody, final int num,
        final BaseResultCallback callback, final int count) {
        if (callback == null) {
            return;
        }

        if (TextUtils.isEmpty(activityCode) || requestBody == null) {
            AppLogger.logInfo(true, "o04", "queryMyAwards(): lotteryId or model is empty");
            callback.onResult(-1, "Error", "");
            return;
        }

        String identify = SharedHelpers.concatPair("o04", "_092_queryMyAwards");
        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                ScoreAwardApi.queryMyAwards(activityCode, requestBody, num, callback, count - 1);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * get my share members
     *
     * @param homeId homeId
     * @param callback callback
     * @param count request count
     */
    public void getMyShareMembers(final String homeId, final BaseResultCallback callback, final int count) {
        // Here the guard runs before the input check, the reverse of the score methods above.
        String identify = SharedHelpers.concatPair("o04", "_078_01_getMyShareMembers");
        if (RequestGuard.isRequestBlocked(identify, callback)) {
            return;
        }

        // An empty homeId is reported with code 201803 rather than -1.
        if (TextUtils.isEmpty(homeId)) {
            callback.onResult(201803, "Error", "");
            return;
        }

        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                AiLifeDeviceApi.getMyShareMembers(homeId, callback, count - 1);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * get all share devices
     *
     * @param homeId homeId
     * @param deviceType deviceType
     * @param userId userId
     * @param callback callback
     * @param count request count
     */
    public void getMyShareDevices(final String homeId, final String deviceType, final String userId,
        final BaseResultCallback callback, final int count) {
        String identify = SharedHelpers.concatPair("o04", "_078_02_getMyShareDevices");
        if (RequestGuard.isRequestBlocked(identify, callback)) {
            return;
        }

        // Only homeId and userId are required; deviceType may be empty and is passed on as it is.
        if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(userId)) {
            callback.onResult(201803, "Error", "");
            return;
        }

        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                AiLifeDeviceApi.getMyShareDevices(homeId, deviceType, userId, callback, count - 1);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * exchange coupon code
     *
     * @param userId userId
     * @param couponCode couponCode
     * @param callback callback
     * @param count request count
     */
    public void exchangeCouponCode(final String userId, final String couponCode, final BaseResultCallback callback, final int count) {
        if (callback == null) {
            return;
        }

        // Both userId and couponCode must be non-empty before a task is queued.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(couponCode)) {
            AppLogger.logInfo(true, "o04", "userId or couponCode is empty");
            callback.onResult(-1, "Error", "");
            return;
        }

        String identify = SharedHelpers.concatPair("o04", "_094_exchangeCouponCode");
        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                // The coupon is bound to the user through ScoreAwardApi.bindUserCoupon, with count
                // lowered by one.
                ScoreAwardApi.bindUserCoupon(userId, couponCode, callback, count - 1);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * query coupon info
     *
     * @param couponCodeList couponCodeList
     * @param callback callback
     * @param count request count
     */
    public void queryCouponInfoByCodes(final List<String> couponCodeList, final BaseResultCallback callback, final int count) {
        if (callback == null) {
            return;
        }

        if (couponCodeList == null || couponCodeList.isEmpty()) {
            AppLogger.logInfo(true, "o04", "couponCodeList is empty");
            callback.onResult(-1, "Error", "");
            return;
        }

        String identify = SharedHelpers.concatPair("o04", "_095_queryCouponInfoByCodes");
        BaseTask2 task = new BaseTask2() {
            @Override
            public void doRun() {
                ScoreAwardApi.queryCouponInfo(couponCodeList, callback, count - 1);
            }

            @Override
            public String getIdentify() {
                return identify;
            }
        };
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * startHostRemoteControlService
     *
     * @param dataEntity launcher data holding the service action and bundle
     */
    public void startHostRemoteControlService2(LauncherDataEntity dataEntity) {
        // Starts a service in this app's package whose class name is the entity's action. Alarm
        // details from the bundle are passed as one JSON string extra, "paramsJsonString".
        AppLogger.logInfo(true, "o04", "startHostRemoteControlService()");
        if (dataEntity == null) {
            return;
        }

        // A null entity, or a null or empty bundle, ends the call with no service start and no
        // error.
        Map<String, String> bundle = dataEntity.getBundleMap();
        if (bundle == null || bundle.isEmpty()) {
            return;
        }

        AppLogger.logInfo(true, "o04", "jumpTo HostRemoteControlService");
        JSONObject paramsJson = new JSONObject();
        // Missing bundle keys become null values in the JSON. The bundle key "alarmID" is written
        // under "alarmId".
        paramsJson.put("deviceId", bundle.get("deviceId"));
        paramsJson.put("messageType", bundle.get("messageType"));
        paramsJson.put("alarmId", bundle.get("alarmID"));
        // functionName is the same fixed value on every call.
        paramsJson.put("functionName", "notifyPluginAlarmMessage");

        Intent service = new Intent();
        // A ComponentName built from the app context and a class name targets that class inside
        // this app's own package.
        ComponentName cn = new ComponentName(AppContextHelper.getAppContext(), dataEntity.getAction());
        service.setComponent(cn);
        service.putExtra("paramsJsonString", paramsJson.toString());

        // startService can throw IllegalStateException when the app may not start a background
        // service. It is caught and only logged, so the caller is not told the start failed.
        try {
            AppContextHelper.getAppContext().startService(service);
        } catch (IllegalStateException e) {
            AppLogger.logInfo(true, "o04", "HostRemoteControlService exception");
        }
    }

    /**
     * getBindStatus
     *
     * @param callback receives the health kit bind status code
     */
    public void getBindStatus(final BaseResultCallback callback) {
        // This name serves both as the customer-data key and as the field read from the returned
        // JSON.
        String identify = "healthkitstatus";
        // Delegates to getCustomerData with a retry count of 3. The first argument the caller's
        // callback receives is the bind status code, not an error code.
        getInstance().getCustomerData(identify, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, @Nullable Object object) {
                AppLogger.logDebug(true, "o04", "getBindStatus onResult errorCode = ", errorCode);
                // Any error, or any result that is not a JSONObject, maps to the "unbound" status
                // 13. That includes the null sent when no data is stored. The two branches differ
                // only in what they log.
                if (errorCode != 0 || !(object instanceof JSONObject)) {
                    if (errorCode == 0) {
                        AppLogger.logDebug(true, "o04", "getBindStatus onResult object is null");
                        callback.onResult(getHealthKitBindStatus(ConnectionModeManager.this, "unbound"), "", null);
                    } else {
                        AppLogger.logInfo(true, "o04", "getBindStatus onResult error branch");
                        callback.onResult(getHealthKitBindStatus(ConnectionModeManager.this, "unbound"), "", null);
                    }
                } else {
                    AppLogger.logDebug(true, "o04", "getBindStatus onResult object = ", SecurityHelper.maskSensitive(object.toString()));
                    // A missing field gives null, which getHealthKitBindStatus also maps to 13.
                    String status = ((JSONObject) object).getString("healthkitstatus");
                    callback.onResult(getHealthKitBindStatus(ConnectionModeManager.this, status), "", null);
                }
            }
        }, 3);
    }

    /**
     * applyDeviceToRule
     *
     * @param deviceId device id to apply
     * @param ruleString rule json string
     */
    public void applyDeviceToRule(String deviceId, String ruleString) {
        SecurityHelper.maskSensitive(deviceId);
        // Both inputs must be non-empty; otherwise the method logs and returns, since it has no
        // callback to report through.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(ruleString)) {
            AppLogger.logInfo(true, "o04", "deviceId or ruleString is null");
            return;
        }

        // A string that RuleParseUtil cannot parse gives null and ends the call.
        RuleInfoEntity ruleInfo = RuleParseUtil.parseStringToRuleInfo(ruleString);
        if (ruleInfo == null) {
            AppLogger.logInfo(true, "o04", "parseStringToRuleInfo fail");
            return;
        }

        // The author becomes the current home ID, and the name is prefixed with the first eight
        // characters of deviceId. Device "abcdef1234" with rule name "Alarm" gives
        // "abcdef12Alarm".
        ruleInfo.setAuthor(DataBaseApi.getCurrentHomeId());
        ruleInfo.setName(StringUtils2.safeSubstring(deviceId, 0, 8) + ruleInfo.getName());

        List<BaseConditionEntity> conditions = ruleInfo.getConditions();
        if (!StringUtils2.isListEmpty(conditions)) {
            // Only device-data conditions that carry a device info get the new device id; other
            // condition kinds stay as parsed.
            for (BaseConditionEntity conditionItem : conditions) {
                if (!(conditionItem instanceof ConditionDeviceDataEntity)) {
                    continue;
                }
                DeviceInfoEntity deviceInfo = ((ConditionDeviceDataEntity) conditionItem).getDeviceInfo();
                if (deviceInfo == null) {
                    continue;
                }
                deviceInfo.setDeviceId(deviceId);
            }
        }

        List<BaseActionEntity> actions = ruleInfo.getActions();
        if (StringUtils2.isListEmpty(actions)) {
            AppLogger.logInfo(true, "o04", "actions is null");
        } else {
            // Template for the push click intent. {deviceId} is replaced once, before the loop, so
            // every updated action gets the same intent.
            String intent = "intent://push.hub.example/push_data?action=jumpToDeviceActivity&para" +
                "=deviceId&deviceId={deviceId}#Intent;scheme=smarthome;end";
            String finalIntent = intent.replace("{deviceId}", deviceId);
            // A push action is updated only when its push info, click action and parameter all
            // exist; a missing link skips that action silently.
            for (BaseActionEntity actionItem : actions) {
                if (!(actionItem instanceof ActionPushEntity)) {
                    continue;
                }
                PushInfo pushInfo = ((ActionPushEntity) actionItem).getPushInfo();
                if (pushInfo == null) {
                    continue;
                }
                ClickAction clickAction = pushInfo.getClickAction();
                if (clickAction == null) {
                    continue;
                }
                ParameterJsonObject parameterJsonObject = clickAction.getParameter();
                if (parameterJsonObject == null) {
                    continue;
                }
                parameterJsonObject.setIntent(finalIntent);
            }
        }

        // reserved1 is set to 0 on every rule created here, overriding whatever the parsed string
        // held.
        ruleInfo.setReserved1(0);

        // The result of createRule is ignored, so applyDeviceToRule reports neither success nor
        // failure.
        createRule(ruleInfo, new BaseResultCallback() {
            @Override
            public void onResult(int errCode, String errorMsg, @Nullable Object object) {
            }
        });
    }

    /**
     * Maps the stored status text to a code: "bound" gives 0, "unbound" gives 13, and any other
     * text, including empty or null, also gives 13. Only unknown non-empty text is logged.
     */
    public static int getHealthKitBindStatus(ConnectionModeManager connectionModeManager, String codeStr) {
        if (!TextUtils.isEmpty(codeStr)) {
            if (codeStr.equals("bound")) {
                return 0;
            }
            if (codeStr.equals("unbound")) {
                return 13;
            }
            AppLogger.logInfo(true, "o04", "getHealthKitBindStatus error branch");
        }

        return 13;
    }

    /**
     * Returns true once it has itself called the callback, and false when the caller still has to
     * report. CustomerDataSuccessTask reports -1 when this returns false.
     */
    public static boolean parseCustomerData(ConnectionModeManager connectionModeManager, final int statusCode,
        final Object object,
        final BaseResultCallback callback, String identify) {
        // Only an HTTP 200 with a String body is parsed. Any other status or body type returns
        // false without calling the callback.
        if (statusCode == HttpURLConnection.HTTP_OK && object instanceof String) {
            JSONObject jsonObject;
            try {
                // Malformed JSON raises JSONException, or NumberFormatException for bad numbers.
                // Either one reports -1 and counts as handled.
                jsonObject = JSON.parseObject((String) object);
            } catch (JSONException | NumberFormatException e) {
                AppLogger.logWarn(true, "o04", "getCustomerData parse JSONObject exception");
                callback.onResult(-1, "onRequestSuccess", null);
                return true;
            }

            if (jsonObject == null) {
                AppLogger.logWarn(true, "o04", "getCustomerData jsonObject is null");
                callback.onResult(-1, "onRequestSuccess", null);
                return true;
            } else {
                // The response must hold a "customerDatas" array. A missing array reports -1; an
                // empty one reports success with null data.
                JSONArray array = jsonObject.getJSONArray("customerDatas");
                if (array == null) {
                    AppLogger.logWarn(true, "o04", "getCustomerData jsonArray is null");
                    callback.onResult(-1, "onRequestSuccess", null);
                    return true;
                }

                if (array.isEmpty()) {
                    AppLogger.logDebug(true, "o04", "getCustomerData jsonArray is empty");
                } else {
                    AppLogger.logDebug(true, "o04", identify, "getCustomerData onRequestSuccess");
                    // Only the first entry is read. Its "value" is itself JSON text and is parsed
                    // a second time. A first entry whose value is {"a":1} reports 0 with a
                    // JSONObject holding a=1.
                    JSONObject json = array.getJSONObject(0);
                    if (json == null) {
                        AppLogger.logWarn(true, "o04", "o04", "getCustomerData json is null");
                        // A null first entry returns false without calling back, so the caller
                        // reports -1.
                        return false;
                    }

                    String value = json.getString("value");
                    JSONObject result;
                    try {
                        result = JSON.parseObject(value);
                    } catch (JSONException | NumberFormatException e) {
                        AppLogger.logWarn(true, "o04", "getCustomerData parse JSONObject exception");
                        callback.onResult(-1, "onRequestSuccess", null);
                        return true;
                    }
                    callback.onResult(0, "onRequestSuccess", result);
                    return true;
                }

                // Reached only when the array is empty: success with no data.
                callback.onResult(0, "onRequestSuccess", null);
                return true;
            }
        }
        return false;
    }

    /**
     * get TerminalPush Action
     *
     * @return action
     */
    public final Action createTerminalPushAction() {
        // Each call creates a new TERMINAL_PUSH action stamped with the current time in
        // milliseconds. The caller attaches the push info afterwards.
        Action action = new Action();
        action.setType("TERMINAL_PUSH");
        action.setTime(System.currentTimeMillis());
        return action;
    }

    public final ClickAction buildClickAction(String identify, boolean isBabyCry) {
        ClickAction clickAction = new ClickAction();
        clickAction.setType(1);

        ParameterJsonObject parameter = new ParameterJsonObject();
        String intent;
        // The baby-cry intent puts identify into the query through String.format with
        // Locale.ENGLISH, so the text does not depend on the device locale. The other intent
        // ignores identify and keeps $contentTemplate$ and $msgTime$ as literal placeholders.
        if (isBabyCry) {
            intent = String.format(Locale.ENGLISH, "intent://hub.example?type=push&action" +
                "=babyCryAlarm&deviceId=%s", identify);
        } else {
            intent = "intent://hub.example?action=pushmsg&contentTemplate=$contentTemplate$&msgTime" +
                "=$msgTime$#Intent;scheme=hilink;end";
        }
        parameter.setIntent(intent);
        clickAction.setParameter(parameter);
        return clickAction;
    }

    public final ContentTemplate buildContentTemplate(JSONObject contentJsonObject, boolean isBabyCryRule) {
        // contentJsonObject must not be null. proId "201T" selects the message title and the
        // click-to-view text; any other value selects the call title and call text.
        String proId = contentJsonObject.getString("proId");
        String title = TextUtils.equals(proId, "201T") ? AppContextHelper.getAppContext()
                .getString(R.string.home_service_sdk_IDS_device_voip_message_title)
                : AppContextHelper.getAppContext().getString(R.string.home_service_sdk_IDS_device_voip_call_title);

        ContentTemplate contentTemplate = new ContentTemplate();
        contentTemplate.setTitle(title);

        // The passed JSON is changed in place. characterName is added on every path, and for
        // non-baby-cry "201T" rules voipMsg is set to the literal $voipMsg$. The extend string is
        // taken after these puts, so it includes them.
        String content;
        if (isBabyCryRule) {
            content = AppContextHelper.getAppContext().getString(R.string.home_service_sdk_IDS_device_baby_cry);
            contentJsonObject.put("characterName", "babyCryAlarm");
        } else {
            if (TextUtils.equals(proId, "201T")) {
                content = AppContextHelper.getAppContext()
                    .getString(R.string.home_service_sdk_IDS_device_click_to_view);
                contentJsonObject.put("voipMsg", "$voipMsg$");
            } else {
                content = AppContextHelper.getAppContext().getString(R.string.home_service_sdk_IDS_device_voip_call);
            }
            contentJsonObject.put("characterName", "voipCall");
        }

        contentTemplate.setContent(content);
        contentTemplate.setExtend(contentJsonObject.toString());
        return contentTemplate;
    }

    public final LimitInfo buildLimitInfo(int ruleIndex) {
        LimitInfo limitInfo = new LimitInfo();
        StringBuilder builder = new StringBuilder();
        // Indexes 0 to 2 target the first pair of OS names and index 3 and up the second pair.
        // buildVoipRuleInfo uses the same split at 3 to choose the push type.
        if (ruleIndex < 3) {
            SharedHelpers.appendThree(builder, "android", ",", "harmony");
        } else {
            SharedHelpers.appendThree(builder, "otherAndroid", ",", "iOS");
        }
        limitInfo.setTargetOs(builder.toString());
        return limitInfo;
    }

    public final RuleInfo buildRuleInfo(int ruleIndex, String identify, List<Condition> conditionList,
        List<Action> actionList, boolean isBabyCryRule) {
        RuleInfo ruleInfo = new RuleInfo();
        if (isBabyCryRule) {
            ruleInfo.setName(StringUtils2.getBabyCryAlarmRuleName(identify));
        } else {
            ruleInfo.setName(StringUtils2.getIftttRuleName(identify, ruleIndex));
        }

        ruleInfo.setAuthor(DataBaseApi.getCurrentHomeId());
        ruleInfo.setConditions(conditionList);
        ruleInfo.setActions(actionList);
        // Rule type 2 is the value queryVoipIftttRule adds to its query as ruleType when asked for
        // type 2.
        ruleInfo.setRuleType(2);
        return ruleInfo;
    }

    /**
     * Builds one call-alarm push rule for a ruleIndex. It has a single device-data condition,
     * equal to "1" for the duration at that index in the interval resource array, and a single
     * terminal push action.
     */
    public final RuleInfo buildVoipRuleInfo(String identify, String devSn, String productModel, int ruleIndex,
        String deviceType) {
        Condition condition = new Condition();

        // trigger strategy
        StrategyEntity strategyEntity = new StrategyEntity();
        strategyEntity.setTrigger("reverse");
        condition.setStrategy(strategyEntity);

        // time interval
        int[] ruleIntervalList = AppContextHelper.getAppContext().getResources().getIntArray(R.array.voip_rule_interval);
        // ruleIndex must be below the length of the voip_rule_interval array. Otherwise an empty
        // RuleInfo is returned instead of an exception; for example, index 5 with a five-entry
        // array gives an empty rule.
        if (ruleIndex >= ruleIntervalList.length) {
            AppLogger.logWarn(true, "o04", "ruleIndex error.");
            return new RuleInfo();
        }
        condition.setDuration(ruleIntervalList[ruleIndex]);

        condition.setType("DEVICE_DATA");
        condition.setOperator("=");
        condition.setValue("1");

        // deviceInfo is attached to the condition before its path and type are set below. The
        // condition holds this same object, so those later settings still reach it.
        DeviceInfoEntity deviceInfo = new DeviceInfoEntity();
        deviceInfo.setDeviceId(identify);
        condition.setDeviceInfo(deviceInfo);

        List<Condition> conditionList = new ArrayList<>(1);
        conditionList.add(condition);

        PushInfo pushInfo = new PushInfo();

        JSONObject contentJsonObject;
        // Indexes 0 to 2 build push type 1 with no click action. Index 3 and up build type 3 with
        // the generic click action from buildClickAction. The content JSON and device path are
        // built the same way in both branches.
        if (ruleIndex < 3) {
            pushInfo.setType(1);
            contentJsonObject = SharedHelpers.newJsonFourKeys("devId", identify, "proId", productModel);
            contentJsonObject.put("devSn", devSn);
            // Device type "099" uses the call/call path and adds an $alarmId$ placeholder to the
            // content. Any other type is recorded as "008" with the voip/voipCall path.
            if (TextUtils.equals(deviceType, "099")) {
                deviceInfo.setPath("call/call");
                deviceInfo.setDeviceType("099");
                contentJsonObject.put("alarmId", "$alarmId$");
            } else {
                deviceInfo.setPath("voip/voipCall");
                deviceInfo.setDeviceType("008");
            }
        } else {
            pushInfo.setType(3);
            pushInfo.setClickAction(buildClickAction(identify, false));
            contentJsonObject = SharedHelpers.newJsonFourKeys("devId", identify, "proId", productModel);
            contentJsonObject.put("devSn", devSn);
            if (TextUtils.equals(deviceType, "099")) {
                deviceInfo.setPath("call/call");
                deviceInfo.setDeviceType("099");
                contentJsonObject.put("alarmId", "$alarmId$");
            } else {
                deviceInfo.setPath("voip/voipCall");
                deviceInfo.setDeviceType("008");
            }
        }

        // The content template uses the non-baby-cry texts, with the title chosen from
        // productModel through the proId field.
        pushInfo.setContentTemplate(buildContentTemplate(contentJsonObject, false));
        pushInfo.setLimitInfo(buildLimitInfo(ruleIndex));

        Action action = createTerminalPushAction();
        action.setPushInfo(pushInfo);
        List<Action> actionList = new ArrayList<>(1);
        actionList.add(action);

        // Take ruleIndex 4 with a five-entry interval array: the duration comes from entry 4, the
        // push is type 3 with a click action, the second OS pair is targeted, and the name is
        // built from identify and 4.
        return buildRuleInfo(ruleIndex, identify, conditionList, actionList, false);
    }

    /**
     * query IftttRuleStatus
     *
     * @param ruleAttr ruleAttr
     * @param ruleType rule type, added to the query when it is 2
     * @param callback callback
     */
    public void queryVoipIftttRule(Map<String, String> ruleAttr, int ruleType,
        NetworkRequestCallback callback) {
        // Builds a GET to the cloud rule manager from ruleAttr's homeId, ruleId, executor and
        // ruleName. A null callback, a null map, or both ids empty return without calling the
        // callback.
        String identify = SharedHelpers.concatPair("o04", "_081_queryAcmeVoipIftttRule");
        if (callback == null) {
            AppLogger.logWarn(true, "o04", identify, "callback is null");
            return;
        }

        if (ruleAttr == null) {
            AppLogger.logInfo(true, "o04", "ruleAttr is empty");
            return;
        }

        String homeId = ruleAttr.get("homeId");
        String ruleId = ruleAttr.get("ruleId");
        // At least one of homeId and ruleId is needed; having only one of them is allowed.
        if (TextUtils.isEmpty(homeId) && TextUtils.isEmpty(ruleId)) {
            AppLogger.logInfo(true, "o04", "homeId ruleId can not be empty");
            return;
        }

        String cloudUrl = IotHostManager.getInstance().getCloudUrl();
        StringBuilder builder = new StringBuilder(cloudUrl);
        builder.append("/rule-manager/v1/rules?");
        // homeId "h1", ruleId "r1" and ruleType 2 give
        // .../rule-manager/v1/rules?author=h1&ruleId=r1&ruleType=2.
        if (!TextUtils.isEmpty(homeId)) {
            builder.append("author=").append(Uri.encode(homeId));
        }
        if (!TextUtils.isEmpty(ruleId)) {
            builder.append("&ruleId=").append(Uri.encode(ruleId));
        }

        String executor = ruleAttr.get("executor");
        if (!TextUtils.isEmpty(executor)) {
            builder.append("&executor=").append(Uri.encode(executor));
        }

        // ruleType is added only when it equals 2; any other value is left out of the query.
        if (ruleType == 2) {
            builder.append("&ruleType=").append(ruleType);
        }

        String ruleName = ruleAttr.get("ruleName");
        if (!TextUtils.isEmpty(ruleName)) {
            builder.append("&name=").append(Uri.encode(ruleName));
        }

        // Query values are URL encoded before they are appended.
        RestfulService.get(builder.toString(), callback);
    }

    /**
     * getDeviceRules
     *
     * @param callback callback
     */
    public void getDeviceRules(final BaseResultCallback callback) {
        String identify = SharedHelpers.concatPair("o04", "_097_getDeviceRules");
        if (RequestGuard.isRequestBlocked(identify, callback)) {
            return;
        }

        // Once the guard passes, the result is always -1, "Error", with the string "o04", and
        // nothing is requested.
        callback.onResult(-1, "Error", "o04");
    }

    /**
     * Network callback for getCustomerData. It keeps the owner, listener, identify tag, remaining
     * retries and key, which the failure and success paths need.
     */
    static class CustomerDataCallback implements NetworkRequestCallback {

        private final BaseResultCallback listener;

        private final ConnectionModeManager owner;

        private final int retryCount;

        private final String tag;

        /**
         * The key is sent again on a retry.
         */
        private final String dataKey;

        CustomerDataCallback(ConnectionModeManager owner, BaseResultCallback listener, String tag,
                             int retryCount, String dataKey) {
            this.owner = owner;
            this.listener = listener;
            this.tag = tag;
            this.retryCount = retryCount;
            this.dataKey = dataKey;
        }

        @Override
        public void onRequestFailure(final int errorCode, final Object object) {
            // A failure is handled right here, retrying through the shared instance while retries
            // remain.
            retryCustomerDataOnFailure(this.owner, errorCode, this.retryCount, this.dataKey, this.listener);
        }

        @Override
        public void onRequestSuccess(final int statusCode, final Object object) {
            // A success is handed to BackgroundTaskExecutor, so parsing and the listener call
            // happen on the executor.
            BackgroundTaskExecutor.execute(new CustomerDataSuccessTask(this, statusCode, object));
        }
    }

    /**
     * Runnable that parses one customer-data response on behalf of its parent callback.
     */
    static class CustomerDataSuccessTask implements Runnable {
        private final CustomerDataCallback parent;

        private final int statusCode;

        private final Object object;

        CustomerDataSuccessTask(CustomerDataCallback parent, int statusCode, Object object) {
            this.parent = parent;
            this.statusCode = statusCode;
            this.object = object;
        }

        @Override
        public void run() {
            CustomerDataCallback callback = this.parent;
            // parseCustomerData returns true only after it has called the listener. On false
            // (wrong status, a non-String body or a null first entry) the listener gets -1 here,
            // so each response reaches the listener exactly once.
            if (parseCustomerData(callback.owner, this.statusCode, this.object, callback.listener, callback.tag)) {
                return;
            }
            AppLogger.logInfo(true, "o04", this.parent.tag, "onRequestSuccess");
            this.parent.listener.onResult(-1, "onRequestSuccess", null);
        }
    }

    /**
     * This and the wrappers below forward to inherited methods with the same arguments, adding no
     * guard and no change of thread.
     */
    public void memberUnshareDevices(String homeId, MemberUnshareInfoListEntity entity, BaseResultCallback callback,
            int callType) {
        memberUnshare(homeId, entity, callback, callType);
    }

    public void shareDevices(String homeId, ShareInfoEntity entity, int type, BaseResultCallback callback, int callType) {
        shareToMember(homeId, entity, type, callback, callType);
    }

    public void unshareDevices(String homeId, UnShareInfoEntity entity, BaseResultCallback callback, int callType) {
        unshareToMember(homeId, entity, callback, callType);
    }

    public void requestRooms(boolean isFromCloud, String homeId, BaseResultCallback callback, int callType) {
        getAllRoom(isFromCloud, homeId, callback, callType);
    }

    /**
     * Always asks the cloud, by passing true as the first argument.
     */
    public void getAllMembersFromCloud(String homeId, BaseResultCallback callback, int callType) {
        getAllMemberFromCloud(true, homeId, callback, callType);
    }
    public void requestHomes(boolean isFromCloud, BaseResultCallback callback, int callType, boolean isNeedRoom) {
        getAllHome(isFromCloud, callback, callType, isNeedRoom);
    }

    /**
     * Same as drawAward2, including its null checks.
     */
    public void drawAward(AwardDrawRequest request, BaseResultCallback callback, int count) {
        drawAward2(request, callback, count);
    }

    /**
     * A router of the home reports that the phone reaches it on the local network (the router at
     * routerIp, the phone at localIp): local requests go to that address from now on and the
     * connection type is checked again (SmartConnectionManager.switchCoapIpAndStartDeviceCheck).
     */
    public void handleRouterEvent(String deviceId, String routerIp, String localIp) {
        AppLogger.logInfo(true, "o04", "handleRouterEvent router = ", SecurityHelper.maskSensitive(deviceId),
            " local = ", SecurityHelper.maskSensitive(localIp));
        // An empty routerIp only logs a warning; nothing is stored or switched. localIp is used
        // only for logging.
        if (TextUtils.isEmpty(routerIp)) {
            AppLogger.logWarn(true, "o04", "handleRouterEvent routerIp is empty");
            return;
        }
        AddDeviceInfo routerInfo = new AddDeviceInfo();
        routerInfo.setDeviceId(deviceId);
        routerInfo.setCoapIp(routerIp);
        // The address is stored in CoapIpHelper before the switch, and is also carried in
        // routerInfo for SmartConnectionManager.
        CoapIpHelper.setCoapIp(routerIp);
        SmartConnectionManager.getInstance().switchCoapIpAndStartDeviceCheck(routerInfo);
    }

    /**
     * As handleRouterEvent, for a router reached through a second device of the home (at
     * secDeviceIp): local requests go to that device when its address is known, to the router
     * otherwise.
     */
    public void handleRouterEventExtended(String deviceId, String secDeviceIp, String routerIp, String localIp) {
        // With secDeviceIp empty, routerIp is used; a non-empty secDeviceIp takes priority.
        handleRouterEvent(deviceId, TextUtils.isEmpty(secDeviceIp) ? routerIp : secDeviceIp, localIp);
    }

    /**
     * The channel requests go by now (see getCommChannel).
     */
    public int getConnectionMode() {
        return getCommChannel();
    }

    /**
     * Reads the user's data stored in the cloud under the key, trying up to three times.
     */
    public void getCloudData(String key, BaseResultCallback callback) {
        // 3 is the retry count, so a read whose failures keep mapping to -2 can make up to four
        // requests.
        getCustomerData(key, callback, 3);
    }

    public void putCloudData(String key, Object data, int count, BaseResultCallback callback) {
        // Same as setCustomerData; both forward to storeCustomerData unchanged.
        storeCustomerData(key, data, count, callback);
    }

    /**
     * Reads the device (as an AiLifeDeviceEntity) for the callback, as getDeviceById does.
     */
    public void queryDevice(String deviceId, BaseResultCallback callback) {
        getDeviceById(deviceId, callback);
    }

    public void setCustomerData(String key, Object data, int count, BaseResultCallback callback) {
        storeCustomerData(key, data, count, callback);
    }
}
