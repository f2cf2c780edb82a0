/*
 * Runs the device-add module's cloud calls: uploading user assets, finding the owner's home id and
 * fetching device lists. Each call starts a task with executeParallel and answers through a
 * BaseCallback when that task reports back. Asset upload and deletion call each other: a conflict
 * status on upload hands a copy of the list to the delete chain, which removes one asset per round
 * and, once its list is empty, uploads the original list again with a fresh retry count of three.
 * The three nested callback classes sit between a raw cloud reply and the caller, turning a JSON
 * string into a status of 0, -1 or the passed-through error code. The static fields are volatile,
 * so a value stored by their setters is visible to other threads.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.entity.BleDeviceRegisterCallbackEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.GetDeviceActiveStatusEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.GetVerifyCodeEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UserAssetEntity;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.HomeInfoEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/**
 * 云端操作
 *
 */
public class CloudSync {
    /**
     * Where the cloud operations of the device-add module take the app context from.
     */
    public static volatile Supplier<Context> contextProvider;

    /**
     * The cloud environment the device-add module syncs against.
     */
    public static volatile String environment;

    public static void setContextProvider(Supplier<Context> provider) {
        // Because the field is volatile, threads that read it after this call see the new
        // supplier.
        contextProvider = provider;
    }

    public static void setEnvironment(String env) {
        environment = env;
    }

    /**
     * Pulls the main help (supported product) set again when the stored one is missing rows,
     * older than its check interval or of another branch.
     */
    public static void syncMainHelp(Context context) {
        MainHelpStore store = MainHelpStore.getInstance();
        // isTryUpdate decides whether a refresh is needed; mustNewest is handed null, so no result
        // of the refresh reaches the caller through this method.
        if (store.isTryUpdate()) {
            store.mustNewest(null);
        }
    }

    public static void addUserAssetToCloud(List<UserAssetEntity> updateList, BaseCallback<Object> callback,
            int retryCount) {
        // retryCount is the number of upload attempts still allowed; zero or a negative count ends
        // the chain with status -1 before any request.
        if (retryCount <= 0) {
            Log.warn(true, "m", "addUserAssetToCloud retryCount is ", retryCount);
            callback.onResult(-1, "addUserAssetToCloud fail.", "");
            return;
        }
        // An empty list returns without posting and without calling callback, so the caller gets
        // no result for it.
        if (updateList.isEmpty()) {
            Log.warn(true, "m", "addUserAssetToCloud updateList is empty");
            return;
        }
        Log.info(true, "m", "addToCloud size:", updateList.size(), " retryCount ", retryCount);
        BaseCallback<Object> postCallback = new BaseCallback<Object>() {
            /**
             * 结果回调
             *
             * @param status 状态码
             * @param msg 消息文本
             * @param obj 结果实体对象
             */
            @Override
            public void onResult(int status, String msg, Object obj) {
                Log.info(true, "m", "addUserAssetToCloud onResult errCode ", status);
                if (status == 0) {
                    // Status 0 passes the task's msg and payload straight to the caller.
                    callback.onResult(status, msg, obj);
                } else if (status == 100310043) {
                    Log.info(true, "m", "addUserAssetToCloud already exist");
                    CloudSync.deleteUserAssetFromCloud(new ArrayList<>(updateList), updateList, callback);
                } else {
                    // Example: a call with 3 whose posts keep failing with an ordinary error runs
                    // with 3, 2 and 1, then the call with 0 reports -1 to callback.
                    CloudSync.addUserAssetToCloud(updateList, callback, retryCount - 1);
                }
            }
        };
        // The post runs in parallel with the caller; its outcome arrives later in postCallback,
        // not as a return value.
        new PostAssetsTask(updateList, postCallback).executeParallel();
    }

    /**
     * 逐个删除云端资产，删除完后重新添加
     *
     */
    public static void deleteUserAssetFromCloud(List<UserAssetEntity> deleteList, List<UserAssetEntity> addList,
            BaseCallback<Object> callback) {
        // deleteList is consumed one entry per round. When it is empty the upload restarts with
        // addList and a retry count of 3, so an empty deleteList on the first call goes straight
        // to upload.
        if (deleteList.isEmpty()) {
            addUserAssetToCloud(addList, callback, 3);
            return;
        }

        // Removing the head before the request shrinks the list, so each callback round moves on
        // to the next asset. The callback recurses whatever status the delete returned, so one
        // failed delete does not stop the rest.
        UserAssetEntity userAssetEntity = deleteList.remove(0);
        String type = userAssetEntity.getType();
        String key = userAssetEntity.getKey();
        BaseCallback<Object> deleteCallback = new BaseCallback<Object>() {
            /**
             * 结果回调
             *
             */
            @Override
            public void onResult(int status, String msg, Object obj) {
                Log.info(true, "m", "deleteUserAssetFromCloud onResult status ", status, ", size ", deleteList.size());
                deleteUserAssetFromCloud(deleteList, addList, callback);
            }
        };

        // When type or key is empty no task is started and deleteCallback never runs. The chain
        // stops here: the remaining assets are not deleted, the upload is not retried and callback
        // gets no result.
        if (TextUtils.isEmpty(type)) {
            Log.warn(true, "m", "deleteAssetsFromCloud error, nfcTagId is null.");
        } else if (TextUtils.isEmpty(key)) {
            Log.warn(true, "m", "deleteAssetsFromCloud error, productId is null.");
        } else {
            Log.info(true, "m", "deleteAssetsFromCloud assetsType: ", CommonLibUtil.fuzzyData(type), "assetKey",
                CommonLibUtil.fuzzyData(key));
            new DeleteAssetTask(type, key, deleteCallback).executeParallel();
        }
    }

    /**
     * 获取户主的homeId
     */
    public static void getOwnerHomeId(BaseCallback<Object> baseCallback) {
        // A null callback returns before any request is started.
        if (baseCallback == null) {
            Log.warn(true, "m", "getHomeId callback is null");
            return;
        }

        BaseCallback<Object> homeIdCallback = new BaseCallback<Object>() {
            /**
             * 结果回调
             *
             */
            @Override
            public void onResult(int status, String msg, @Nullable Object obj) {
                Log.debug(true, "m", "getHomeIdFromCloud, errCode = ", status);
                List<HomeInfoEntity> homeInfoEntitys;
                String ownerHomeId = "";
                // Only a status of 0 with a String payload is parsed, as a JSON array of
                // HomeInfoEntity; any other reply keeps ownerHomeId empty and reports -1.
                if (status == 0 && (obj instanceof String)) {
                    homeInfoEntitys = JsonUtil.parseArray((String) obj, HomeInfoEntity.class);
                    // A null parse result returns without calling baseCallback and without
                    // touching AppContextHolder.ownerHomeId.
                    if (homeInfoEntitys == null) {
                        // 解析失败时直接返回
                        return;
                    }
                    Iterator<HomeInfoEntity> iterator = homeInfoEntitys.iterator();
                    while (iterator.hasNext()) {
                        HomeInfoEntity homeInfo = iterator.next();
                        // 查找出OwnerID并保存
                        if (TextUtils.equals(homeInfo.getRole(), "owner")) {
                            String homeId = homeInfo.getHomeId();
                            if (!TextUtils.isEmpty(homeId)) {
                                // find ownerHomeId.
                                ownerHomeId = homeId;
                                break;
                            }
                        }
                    }
                    Log.warn(true, "m", "getOwnerHomeId:", ownerHomeId);
                    // The shared field is written whenever the array parses, so a list with no
                    // usable owner stores an empty string here.
                    AppContextHolder.ownerHomeId = ownerHomeId;
                }
                // Example: [{role member, homeId a}, {role owner, homeId b}] gives ownerHomeId b
                // and onResult(0, "b", null); the id travels in msg, not in obj.
                if (TextUtils.isEmpty(ownerHomeId)) {
                    baseCallback.onResult(-1, "", null);
                } else {
                    baseCallback.onResult(0, ownerHomeId, null);
                }
            }
        };
        new HomeIdTask(homeIdCallback).executeParallel();
    }

    public static void updateDevicesFromCloud(String homeId) {
        Log.info(true, "m", "updateDevicesFromCloud homeId =", CommonLibUtil.fuzzyData(homeId));
        // The task gets a null callback, so this call only triggers the device list update and
        // reports nothing back; homeId is logged only in fuzzed form.
        new DeviceListTask(homeId, null).executeParallel();
    }

    /**
     * 从云端获取设备信息
     *
     */
    public static void getDevicesFromCloud(String homeId, BaseCallback<Object> baseCallback) {
        // A null callback returns before any task is started, unlike updateDevicesFromCloud, which
        // hands null to the task itself.
        if (baseCallback == null) {
            Log.warn(true, "m", "getHealthDeviceRegStatus callback is null");
            return;
        }

        Log.info(true, "m", "getDevicesFromCloud");

        new DeviceListTask(homeId, baseCallback).executeParallel();
    }

    /**
     * Adapts the raw device registration status reply for callback and records the outcome under
     * code 5016 in ErrorLogger and AddDeviceStatistics. The cases are checked in order: a non-zero
     * errCode is passed on with msg "Error"; a non-String payload gives -1; a String that fails to
     * parse gives -1 with the raw payload; otherwise the caller gets 0 with the parsed
     * GetDeviceActiveStatusEntity.
     */
    public static class DeviceRegStatusCallback implements BaseCallback<Object> {
        public BaseCallback<Object> callback;

        @Override
        public void onResult(int errCode, String msg, Object obj) {
            long messageCode = 5016L;
            if (errCode != 0) {
                // On a request failure the caller is answered before logging, and the statistic
                // records the raw error code.
                callback.onResult(errCode, "Error", "getDeviceRegStatus");
                ErrorLogger.logWithCode(false, "m", Integer.valueOf(errCode), "messageCode = ",
                    Long.valueOf(messageCode), "| request = failed , get DeviceRegStatus failed.");
                AddDeviceStatistics.report(5016L, (long) errCode);
                return;
            }
            // Stays -1 when the payload parses to null, so the statistic tells a parse failure
            // apart from success (0).
            long statCode = -1;
            if (!(obj instanceof String)) {
                callback.onResult(-1, "Error", "getDeviceRegStatus");
                ErrorLogger.logWithCode(false, "m", Integer.valueOf(errCode), "messageCode = ",
                    Long.valueOf(messageCode), "| request | statusCode = ok | failed ,get DeviceRegStatus failed");
                statCode = errCode;
            } else {
                GetDeviceActiveStatusEntity deviceStatus =
                        JsonUtil.parseObject((String) obj, GetDeviceActiveStatusEntity.class);
                if (deviceStatus == null) {
                    callback.onResult(-1, "Error", obj);
                    ErrorLogger.logWithCode(false, "m", Integer.valueOf(errCode), "messageCode = ",
                        Long.valueOf(messageCode),
                        "| request | statusCode | data = ok | success | null , get DeviceRegStatus failed");
                } else {
                    callback.onResult(0, "OK", deviceStatus);
                    ErrorLogger.log(false, "m", "messageCode = ", Long.valueOf(messageCode),
                        "| get DeviceRegStatus success ");
                    statCode = 0;
                }
            }
            AddDeviceStatistics.report(5016L, statCode);
        }

        /**
         * callback must be non-null: onResult calls it on each path without a check.
         */
        public DeviceRegStatusCallback(@NonNull BaseCallback<Object> callback) {
            this.callback = callback;
        }
    }

    /**
     * Checks the reply in the same three stages as DeviceRegStatusCallback but under code 5014. A
     * failed request keeps the server's msg instead of "Error", and an errCode of -2 is logged as
     * a timeout.
     */
    public static class VerifyCodeCallback implements BaseCallback<Object> {
        public BaseCallback<Object> callback;

        @Override
        public void onResult(int errCode, String msg, Object obj) {
            long messageCode = 5014L;
            if (errCode != 0) {
                if (errCode == -2) {
                    ErrorLogger.logWithCode(false, "m", Integer.valueOf(errCode), "messageCode = ",
                        Long.valueOf(messageCode), "| request = failed , get VerifyCode timeout");
                } else {
                    ErrorLogger.logWithCode(false, "m", Integer.valueOf(errCode), "messageCode = ",
                        Long.valueOf(messageCode),
                        StringUtils2.concatWithInt("| request= failed , get VerifyCode failed: ", errCode));
                }
                // On failure the statistic and logs are written before the caller is answered, the
                // reverse of the success path.
                AddDeviceStatistics.report(5014L, (long) errCode);
                callback.onResult(errCode, msg, "getVerifyCode");
                return;
            }
            long statCode = -1;
            if (!(obj instanceof String)) {
                callback.onResult(-1, "Error", "getVerifyCode");
                ErrorLogger.logWithCode(false, "m", Integer.valueOf(errCode), "messageCode = ",
                    Long.valueOf(messageCode), "| request | statusCode = ok | failed , get VerifyCode failed");
                statCode = errCode;
            } else {
                // Success hands the caller the parsed GetVerifyCodeEntity rather than the JSON
                // string.
                GetVerifyCodeEntity codeEntity = JsonUtil.parseObject((String) obj, GetVerifyCodeEntity.class);
                if (codeEntity == null) {
                    callback.onResult(-1, "Error", obj);
                    ErrorLogger.logWithCode(false, "m", Integer.valueOf(errCode), "messageCode = ",
                        Long.valueOf(messageCode),
                        "| request | statusCode | data = ok | success | null , get VerifyCode failed");
                } else {
                    callback.onResult(0, "OK", codeEntity);
                    ErrorLogger.log(false, "m", "messageCode = ", Long.valueOf(messageCode),
                        "| get VerifyCode success");
                    statCode = 0;
                }
            }
            AddDeviceStatistics.report(5014L, statCode);
        }

        public VerifyCodeCallback(@NonNull BaseCallback<Object> callback) {
            this.callback = callback;
        }
    }

    /**
     * Checks the registration reply without logging or statistics. The JSON is parsed only as a
     * validity test, and on success the caller gets the original String, not a
     * BleDeviceRegisterCallbackEntity.
     */
    public static class OneKeyRegisterCallback implements BaseCallback<Object> {
        public BaseCallback<Object> callback;

        @Override
        public void onResult(int errCode, String msg, Object obj) {
            if (errCode != 0) {
                // A non-zero errCode is passed through unchanged with msg "Error".
                callback.onResult(errCode, "Error", "oneKeyBleRegisterDevice fail");
            } else if (!(obj instanceof String)) {
                callback.onResult(-1, "Error", "getDeviceRegStatus");
            } else if (JsonUtil.parseObject((String) obj, BleDeviceRegisterCallbackEntity.class) == null) {
                callback.onResult(-1, "Error", obj);
            } else {
                callback.onResult(0, "OK", obj);
            }
        }

        public OneKeyRegisterCallback(@NonNull BaseCallback<Object> callback) {
            this.callback = callback;
        }
    }
}
