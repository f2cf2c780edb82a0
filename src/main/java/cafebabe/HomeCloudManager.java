/*
 * Front end for home, room, member, device, rule, login and router requests. Most request methods
 * pass an action tag, the callback and selected arguments to RequestGuard.isInvalidParameters, and
 * only when it returns false do they queue a BaseTask2 on BackgroundTaskExecutor. That task's
 * doRun forwards to an API class such as RoomApi, HomeApi2, MemberApi, AiLifeDeviceApi,
 * DeviceSyncManager2, CloudApi or RouterApi, and its getIdentify returns the action tag. Results
 * go back to callers through the BaseResultCallback they pass in. Several methods instead answer
 * an empty homeId at once with 201803. Creating or updating a rule first rewrites matching device
 * commands into batch commands built from stored extend data. switchHome stores the new current
 * home and then starts room, member and device refreshes, whose outcomes come back as change
 * events.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.rule.ActionDeviceCmdEntity;
import com.huawei.hilink.framework.kit.entity.rule.BaseActionEntity;
import com.huawei.hilink.framework.kit.entity.rule.CmdEntity;
import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.OwnerInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.ShareInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.UnShareInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.ExtendDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.ExtendDataTable;
import com.huawei.smarthome.common.entity.entity.model.cloud.ExtendDataEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.LoginEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.MemberUnshareInfoListEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.ModifyDeviceNameEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.entity.entity.model.room.RoomInfoEntity;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.common.lib.executor.Priority;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流程接口
 */
public class HomeCloudManager {
    /**
     * Used by every log call in the class and its nested classes, via getLogTag where needed, and
     * as the prefix of each action tag.
     */
    private static final String LOG_TAG = "u04";
    /**
     * Passed by switchHome to getMyShareMembers. A zero error code posts "members_changed"; any
     * other code is only logged, so listeners hear nothing when the fetch fails.
     */
    public static BaseResultCallback sharedMembersCallback = new BaseResultCallback() {
        @Override
        public void onResult(int errorCode, String message, @Nullable Object businessData) {
            AppLogger.info(true, LOG_TAG, "sGetMySharedMembersCallback::errorCode=", Integer.valueOf(errorCode));
            if (errorCode == 0) {
                SharedHelpers.postNewEvent("members_changed");
            }
        }
    };
    /**
     * Passed by switchHome to getAllRoom. Codes 0 and 202005 both post "rooms_changed", so
     * listeners are told to reload rooms even when the log says the fetch failed. 201803 and any
     * other code are only logged.
     */
    public static BaseResultCallback roomsCallback = new BaseResultCallback() {
        @Override
        public void onResult(int errCode, String message, Object extra) {
            AppLogger.info(true, HomeCloudManager.LOG_TAG, "sRoomInfoCallback enter::errCode=", Integer.valueOf(errCode));
            if (errCode == 0) {
                AppLogger.info(true, HomeCloudManager.LOG_TAG, "get rooms successfully");
                onRoomsChanged();
            } else if (errCode == 202005) {
                AppLogger.warn(true, HomeCloudManager.LOG_TAG, "get rooms failed");
                onRoomsChanged();
            } else if (errCode == 201803) {
                AppLogger.warn(true, HomeCloudManager.LOG_TAG, "get homes failed");
            } else {
                AppLogger.warn(true, HomeCloudManager.LOG_TAG, "unknown errCode");
            }
        }

        // Goes through notifyChanged, so the room event reaches SharedHelpers.postNewEvent like
        // the other change events.
        private void onRoomsChanged() {
            HomeCloudManager.notifyChanged("rooms_changed");
        }
    };

    public static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Each call returns a new empty map owned by the caller. An initial capacity of 4 holds 3
     * entries before HashMap's default 0.75 load factor forces a resize.
     */
    public static Map<String, String> createParamMap() {
        return new HashMap<>(4);
    }

    /**
     * Returns a map separate from any createParamMap result, so header and parameter entries never
     * share an instance.
     */
    public static Map<String, String> createHeaderMap() {
        return new HashMap<>(4);
    }

    /**
     * Forwards to getSingleDevice with homeId null. homeId is not among the guarded arguments
     * there, so the null reaches AiLifeDeviceApi.
     */
    public void getDevice(boolean isFromCloud, String deviceId, BaseResultCallback resultCallback, int callType) {
        getSingleDevice(isFromCloud, null, deviceId, resultCallback, callType);
    }

    /**
     * Only deviceId and the callback are guarded, so homeId may be null. The flag is turned into 1
     * or 0 by booleanToInt, and callType is reduced by one before it is forwarded.
     */
    public void getSingleDevice(boolean isFromCloud, String homeId, String deviceId, BaseResultCallback resultCallback, int callType) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_016_getSingleDevice");
        if (!RequestGuard.isInvalidParameters(action, resultCallback, deviceId)) {
            // The task runs later on the executor, so this method returns before any result
            // arrives. getIdentify labels the task with the action tag.
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    // For example, isFromCloud true with callType 2 reaches AiLifeDeviceApi as 1
                    // and 1.
                    AiLifeDeviceApi.getSingleDevice(booleanToInt(HomeCloudManager.this, isFromCloud), homeId, deviceId,
                            resultCallback, callType - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    /**
     * The only static method here that queues a task, so it can be called without an instance.
     * homeId, deviceId and entity must all pass the guard before the rename is queued.
     */
    public static void modifyDeviceName(final String homeId, final String deviceId, final ModifyDeviceNameEntity entity, final BaseResultCallback callback) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_017_modifyDeviceName");
        if (!RequestGuard.isInvalidParameters(action, callback, homeId, deviceId, entity)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                /**
                 * Task run function
                 */
                @Override
                public void doRun() {
                    AiLifeDeviceApi.modifyDeviceName(homeId, deviceId, entity, callback);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    /**
     * Both roomId and homeId are guarded. The deletion and the reporting of its result are left to
     * RoomApi on the background task.
     */
    public void deleteRoom(final String homeId, final String roomId, final BaseResultCallback resultCallback) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_005_deleteRoom");
        if (!RequestGuard.isInvalidParameters(action, resultCallback, roomId, homeId)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                /**
                 * Task run function
                 */
                @Override
                public void doRun() {
                    RoomApi.deleteRoom(homeId, roomId, resultCallback);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    /**
     * Unlike the other request methods, this one does its own checks and its local work on the
     * calling thread. The callback is called only for a missing context (-1) or an unavailable
     * network (-3). It is never called on the success path or for an empty homeId.
     */
    public void switchHome(final String homeId, final BaseResultCallback resultCallback) {
        AppLogger.info(true, LOG_TAG, "switchHouse from cloud");
        if (resultCallback == null) {
            AppLogger.warn(true, LOG_TAG, "callback is null");
            return;
        }
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            AppLogger.warn(true, LOG_TAG, "context is null");
            resultCallback.onResult(-1, "switch house", "context is null");
        } else if (!NetworkUtil.isNetworkAvailable(context)) {
            AppLogger.warn(true, LOG_TAG, "network is not available");
            resultCallback.onResult(-3, "switch house", "network is not available");
        } else if (TextUtils.isEmpty(homeId)) {
            AppLogger.warn(true, LOG_TAG, "homeId is empty");
        } else {
            // Switching to the home that is already current is not rejected, so the same refreshes
            // and events are issued again.
            if (homeId.equals(DataBaseApi.getCurrentHomeId())) {
                AppLogger.warn(true, LOG_TAG, "The dest homeId is equals to currentHomeId, but now not return");
            }
            // Must be read before setCurrentHomeId. After that call, getCurrentHomeId would return
            // the new home, and the comparison below would always find the wallpapers equal.
            String oldWallpaperId = DataBaseApi.getWallpaperIdByHomeId(DataBaseApi.getCurrentHomeId());
            DataBaseApi.setCurrentHomeId(homeId);
            // Room and member reloads go through CloudServiceControl with the static callbacks
            // above, which post "rooms_changed" and "members_changed"; 3 is the callType they
            // receive.
            CloudServiceControl.getInstance().getAllRoom(true, homeId, roomsCallback, 3);
            CloudServiceControl.getInstance().getMyShareMembers(homeId, sharedMembersCallback, 3);
            // The device cache is marked as not loaded before the refresh task is queued. The
            // task's callback then reloads the device list for this homeId.
            DeviceCacheApiImpl.instance.isLoaded = false;
            // Queued with executeWithPriority at Priority.HIGH rather than the plain execute the
            // other methods use.
            BackgroundTaskExecutor.executeWithPriority(new HomeDataRefreshTask(this, homeId), Priority.HIGH);
            notifyChanged("homes_changed");
            String currentWallpaperId = DataBaseApi.getWallpaperIdByHomeId(homeId);
            // TextUtils.equals treats two nulls as equal, so two homes without wallpaper ids post
            // no wallpaper event. "set_home_wallpaper" goes out only when the ids differ.
            if (!TextUtils.equals(currentWallpaperId, oldWallpaperId)) {
                notifyChanged("set_home_wallpaper");
            }
            // Reached only after the current home is stored, the refreshes are queued and the
            // events are posted.
            BiReporter.reportMultiHomeInfo("Multi_Home_switch_home", homeId);
        }
    }

    /**
     * homeId is not guarded. An empty one is answered with 201803 and no task is queued.
     */
    public void getAllRoom(boolean isFromCloud, String homeId, BaseResultCallback resultCallback, int callType) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_007_getAllRoom");
        if (!RequestGuard.isInvalidParameters(action, resultCallback)) {
            if (TextUtils.isEmpty(homeId)) {
                // Reported on the calling thread, so the callback runs before getAllRoom returns.
                resultCallback.onResult(201803, "Error", "");
                return;
            }
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    // booleanToInt gets this manager, which cannot be null inside the task, so it
                    // only maps the flag.
                    RoomApi.getAllRoom(booleanToInt(HomeCloudManager.this, isFromCloud), homeId, resultCallback, callType - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    /**
     * applyBatchCommands rewrites the rule in place on the calling thread before the task is
     * queued, so DeviceSyncManager2 receives the batch form of any matching device command.
     */
    public void updateRule(final RuleInfoEntity ruleInfoEntity, final BaseResultCallback resultCallback) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_028_updateRule");
        if (!RequestGuard.isInvalidParameters(action, resultCallback, ruleInfoEntity)) {
            applyBatchCommands(ruleInfoEntity);
            BackgroundTaskExecutor.execute(new BaseTask2() {
                /**
                 * Task run function
                 */
                @Override
                public void doRun() {
                    DeviceSyncManager2.updateRule(ruleInfoEntity, resultCallback);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    /**
     * 使用 sid 替依原先的 serviceid 发送协议到服务端处理
     *
     * @param action    规则数据
     */
    public static synchronized void applyBatchCommands(RuleInfoEntity action) {
        // A rule with no actions is left untouched. The class-wide lock serializes rewrites from
        // createRule and updateRule, but each action is changed in place, so the caller's entity
        // is modified.
        if (action.getActions() == null || action.getActions().isEmpty()) {
            return;
        }
        for (BaseActionEntity baseActionEntity : action.getActions()) {
            // Only ActionDeviceCmdEntity actions with type "DEVICE_CMD" and device type "06C" are
            // rewritten. An action that fails any check below keeps its original command and
            // device id.
            if (!(baseActionEntity instanceof ActionDeviceCmdEntity)) {
                continue;
            }
            if (TextUtils.equals(baseActionEntity.getType(), "DEVICE_CMD")
                    && TextUtils.equals(((ActionDeviceCmdEntity) baseActionEntity).getDeviceType(), "06C")) {
                ActionDeviceCmdEntity deviceCmdEntity = (ActionDeviceCmdEntity) baseActionEntity;
                CmdEntity entity = deviceCmdEntity.getCommand();
                if (entity == null) {
                    continue;
                }
                // Extend data is looked up by the action's current device id. With no row or no
                // stored data, the command is sent unchanged.
                ExtendDataTable extendData = new ExtendDataManager().get(deviceCmdEntity.getDeviceId());
                if (extendData == null || extendData.getData() == null) {
                    continue;
                }
                // The stored text is parsed twice. Its "data" value is read as a string and parsed
                // again as its own JSON object, which must contain "dUID" and a string "gID".
                JSONObject jsonObject = JsonUtil3.parseObject(extendData.getData());
                if (jsonObject != null && jsonObject.containsKey("data")) {
                    Object data = jsonObject.getString("data");
                    JSONObject objectData = JsonUtil3.parseObject((String) data);
                    if (objectData == null || !objectData.containsKey("dUID") || !objectData.containsKey("gID")
                            || !(objectData.get("gID") instanceof String)) {
                        continue;
                    }
                    // Example: data {"dUID":{"deviceList":{...}},"gID":"g1"} for device "d1",
                    // whose command has serviceId "switch" and body {"on":1}. The command ends
                    // with deviceId "g1", serviceId "batch", and a body holding deviceList,
                    // "switch":{"on":1} and rebase
                    // {"value":{"on":1},"sid":"switch","deviceId":"d1"}.
                    JSONObject dUIDJson = objectData.getJSONObject("dUID");
                    // When dUID has no "deviceList", nothing is changed, even though gID is
                    // present.
                    if (dUIDJson != null && dUIDJson.containsKey("deviceList")) {
                        JSONObject deviceList = dUIDJson.getJSONObject("deviceList");
                        // buildBatchBody must run before setServiceId. It reads the original
                        // service id for the "sid" entry and the body key, and after the next line
                        // that id would read "batch".
                        JSONObject value = buildBatchBody(entity, deviceList, deviceCmdEntity.getDeviceId());
                        entity.setMessageBody(value);
                        entity.setServiceId("batch");
                        deviceCmdEntity.setCommand(entity);
                        // The string check on gID above guarantees the instanceof test passes, so
                        // the command is retargeted from the single device to the gID value.
                        data = objectData.get("gID");
                        if (data instanceof String) {
                            deviceCmdEntity.setDeviceId((String) data);
                        }
                    }
                }
            }
        }
    }

    /**
     * homeId, roomId and the device id list must all pass the guard. The list is handed to RoomApi
     * as given.
     */
    public void addDeviceToRoom(final String homeId, final String roomId, final List<String> deviceIds, final BaseResultCallback resultCallback) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_001_addDeviceToRoom");
        if (!RequestGuard.isInvalidParameters(action, resultCallback, homeId, roomId, deviceIds)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    RoomApi.addDeviceToRoom(homeId, roomId, deviceIds, resultCallback);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    public void createHome(final AiLifeHomeEntity homeInfo, final BaseResultCallback resultCallback, int callType) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_002_createHome");
        // Only homeInfo and the callback are guarded before HomeApi2.createHome is queued.
        if (!RequestGuard.isInvalidParameters(action, resultCallback, homeInfo)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                /**
                 * Task run function
                 */
                @Override
                public void doRun() {
                    HomeApi2.createHome(homeInfo, resultCallback);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    /**
     * As in getAllRoom, an empty homeId is answered at once with 201803. info is not checked here
     * and reaches RoomApi even when null.
     */
    public void createRoom(final String homeId, final RoomInfoEntity info, final BaseResultCallback resultCallback, int callType) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_003_createRoom");
        if (!RequestGuard.isInvalidParameters(action, resultCallback)) {
            if (TextUtils.isEmpty(homeId)) {
                resultCallback.onResult(201803, "Error", "");
                return;
            }
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    RoomApi.createRoom(homeId, info, resultCallback, callType - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    /**
     * No homeId is needed, and isNeedRoom goes straight to HomeApi2.getAllHome. The flag is logged
     * before validation, so the log line appears even when the guard rejects the call.
     */
    public void getAllHome(boolean isFromCloud, BaseResultCallback resultCallback, int callType, boolean isNeedRoom) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_006_getAllHome");
        AppLogger.info(true, LOG_TAG, "getAllHome isFromCloud = ", Boolean.valueOf(isFromCloud));
        if (!RequestGuard.isInvalidParameters(action, resultCallback)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    HomeApi2.getAllHome(booleanToInt(HomeCloudManager.this, isFromCloud), resultCallback, isNeedRoom);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    /**
     * Both homeInfo and homeId must pass the guard. HomeApi2 receives callType minus one, so 1
     * arrives as 0.
     */
    public void updateHome(final String homeId, final AiLifeHomeEntity homeInfo, final BaseResultCallback resultCallback, final int callType) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_008_updateHome");
        if (!RequestGuard.isInvalidParameters(action, resultCallback, homeInfo, homeId)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    HomeApi2.updateHome(homeId, homeInfo, resultCallback, callType - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    /**
     * Takes no input besides the callback; AiLifeDeviceApi performs the download and reports to
     * it.
     */
    public void downloadConfigVersion(final BaseResultCallback resultCallback) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_009_downloadConfigVersion");
        if (!RequestGuard.isInvalidParameters(action, resultCallback)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                /**
                 * Task run function
                 */
                @Override
                public void doRun() {
                    AiLifeDeviceApi.downloadConfigVersion(resultCallback);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    /**
     * productId is the key for the device list lookup. When an entry exists with device type id
     * "001", nothing is fetched and the callback gets code 0 at once. Otherwise the fetch runs on
     * the background task.
     */
    public void downloadDeviceProfile(final String productId, final BaseResultCallback resultCallback) {
        AppLogger.info(true, LOG_TAG, "downloadDeviceProfile productId is ", productId);
        final String action = LOG_TAG + "_012_downloadDeviceProfile";
        if (!RequestGuard.isInvalidParameters(action, resultCallback, productId)) {
            MainHelpEntity mainHelpEntity = DeviceListManager.getDeviceListTableByDeviceId(productId);
            if (mainHelpEntity == null || !TextUtils.equals(mainHelpEntity.getDeviceTypeId(), "001")) {
                BackgroundTaskExecutor.execute(new BaseTask2() {
                    @Override
                    public void doRun() {
                        // Checked on the background task. When isDownloadConfig returns false for
                        // "profile", or no proxy is set, the callback gets -1 and nothing is
                        // requested.
                        if (!DeviceConfigManager.isDownloadConfig(productId, "profile")) {
                            AppLogger.warn(true, HomeCloudManager.getLogTag(), "!isDownloadConfig profile");
                            resultCallback.onResult(-1, "Error", "");
                            return;
                        }
                        // The proxy receives this ProfileCallback wrapper rather than the caller's
                        // callback.
                        ProfileCallback profileCallback = new ProfileCallback(resultCallback);
                        // Read from AppContextHelper each time the task runs, so a proxy set after
                        // the task was queued is still picked up.
                        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
                        if (proxy == null) {
                            AppLogger.warn(true, HomeCloudManager.getLogTag(), " downloadDeviceProfile() AiLifeProxy is null !!!");
                            resultCallback.onResult(-1, "", "");
                            return;
                        }
                        proxy.getDeviceProfile(productId, profileCallback);
                    }

                    @Override
                    public String getIdentify() {
                        return action;
                    }
                });
            } else if (resultCallback != null) {
                resultCallback.onResult(0, "downloadDeviceProfile, no need refresh", "");
            }
        }
    }

    /**
     * isFromCloud goes to HomeApi2.getHomeName as a boolean rather than through booleanToInt, and
     * homeId is not validated.
     */
    public void getHomeName(final boolean isFromCloud, final String homeId, final BaseResultCallback resultCallback, final int callType) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_066_getHomeName");
        AppLogger.info(true, LOG_TAG, "getHomeName isFromCloud = ", Boolean.valueOf(isFromCloud));
        if (!RequestGuard.isInvalidParameters(action, resultCallback)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                /**
                 * Task run function
                 */
                @Override
                public void doRun() {
                    HomeApi2.getHomeName(isFromCloud, homeId, resultCallback, callType - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    /**
     * Same flow as getAllRoom: an empty homeId is answered at once with 201803. Otherwise
     * MemberApi.getAllMember gets the flag as 1 or 0 and callType minus one.
     */
    public void getAllMemberFromCloud(boolean isFromCloud, String homeId, BaseResultCallback resultCallback, int callType) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_042_getAllMemberFromCloud");
        if (!RequestGuard.isInvalidParameters(action, resultCallback)) {
            if (TextUtils.isEmpty(homeId)) {
                resultCallback.onResult(201803, "Error", "");
                return;
            }
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    MemberApi.getAllMember(booleanToInt(HomeCloudManager.this, isFromCloud), homeId, resultCallback, callType - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    public void addMember(final String homeId, final AiLifeMemberEntity memberInfo, final BaseResultCallback resultCallback, int callType) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_043_addMember");
        // memberInfo is guarded, while homeId is checked separately, and only that check reports
        // through the callback with 201803.
        if (!RequestGuard.isInvalidParameters(action, resultCallback, memberInfo)) {
            if (TextUtils.isEmpty(homeId)) {
                resultCallback.onResult(201803, "Error", "");
                return;
            }
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    MemberApi.addMember(homeId, memberInfo, resultCallback, callType - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    public void updateMember(final String homeId, final String memberId, final AiLifeMemberEntity memberInfo, final BaseResultCallback resultCallback, int callType) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_044_updateMember");
        // memberInfo and memberId go through the guard. An empty homeId then gets 201803 on the
        // calling thread.
        if (!RequestGuard.isInvalidParameters(action, resultCallback, memberInfo, memberId)) {
            if (TextUtils.isEmpty(homeId)) {
                resultCallback.onResult(201803, "Error", "");
                return;
            }
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    MemberApi.updateMember(homeId, memberId, memberInfo, resultCallback, callType - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    public void deleteMember(final String homeId, final String memberId, final BaseResultCallback resultCallback, int callType) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_045_deleteMember");
        // Only memberId is guarded; the empty-homeId rule with 201803 applies as in the other
        // member methods.
        if (!RequestGuard.isInvalidParameters(action, resultCallback, memberId)) {
            if (TextUtils.isEmpty(homeId)) {
                resultCallback.onResult(201803, "Error", "");
                return;
            }
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    MemberApi.deleteMember(homeId, memberId, resultCallback, callType - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    /**
     * type is forwarded unchanged to MemberApi.shareToMember. An empty homeId is both logged and
     * answered with 201803.
     */
    public void shareToMember(final String homeId, final ShareInfoEntity shareInfoEntity, final int type, final BaseResultCallback resultCallback, int callType) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_046_shareToMember");
        if (!RequestGuard.isInvalidParameters(action, resultCallback, shareInfoEntity)) {
            if (TextUtils.isEmpty(homeId)) {
                AppLogger.warn(true, LOG_TAG, "shareToMember homeId is empty");
                resultCallback.onResult(201803, "Error", "");
                return;
            }
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    MemberApi.shareToMember(homeId, shareInfoEntity, type, resultCallback, callType - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
            // Skips the warning below, so that warning marks only calls the guard rejected.
            return;
        }
        AppLogger.warn(true, LOG_TAG, "shareToMember isInvalidParameters");
    }

    public void acceptOwnerInvite(final String homeId, final OwnerInfoEntity ownerInfoEntity, final BaseResultCallback resultCallback, int callType) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_047_acceptOwnerInvite");
        if (!RequestGuard.isInvalidParameters(action, resultCallback, ownerInfoEntity)) {
            if (TextUtils.isEmpty(homeId)) {
                resultCallback.onResult(201803, "Error", "");
                return;
            }
            // Written only once both checks pass, just before the task is queued.
            AppLogger.info(true, LOG_TAG, "acceptOwnerInvite");
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    MemberApi.acceptOwnerInvite(homeId, ownerInfoEntity, resultCallback, callType - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    public void unshareToMember(final String homeId, final UnShareInfoEntity unShareInfoEntity, final BaseResultCallback resultCallback, int callType) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_048_unshareToMember");
        // Same checks as acceptOwnerInvite, with the unshare entity as the guarded argument.
        if (!RequestGuard.isInvalidParameters(action, resultCallback, unShareInfoEntity)) {
            if (TextUtils.isEmpty(homeId)) {
                resultCallback.onResult(201803, "Error", "");
                return;
            }
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    MemberApi.unshareToMember(homeId, unShareInfoEntity, resultCallback, callType - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    public void memberUnshare(final String homeId, final MemberUnshareInfoListEntity memberUnshareInfoListEntity, final BaseResultCallback resultCallback, int callType) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_049_memberUnshare");
        // The list entity is guarded, and an empty homeId gets 201803 before anything is queued.
        if (!RequestGuard.isInvalidParameters(action, resultCallback, memberUnshareInfoListEntity)) {
            if (TextUtils.isEmpty(homeId)) {
                resultCallback.onResult(201803, "Error", "");
                return;
            }
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    MemberApi.memberUnshare(homeId, memberUnshareInfoListEntity, resultCallback, callType - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    public void getRoomDevices(boolean isFromCloud, String homeId, String roomId, BaseResultCallback resultCallback, int callType) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_014_getRoomDevices");
        // Both homeId and roomId must pass the guard, so an empty homeId does not produce the
        // 201803 answer used by getAllRoom.
        if (!RequestGuard.isInvalidParameters(action, resultCallback, homeId, roomId)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    AiLifeDeviceApi.getRoomDevices(booleanToInt(HomeCloudManager.this, isFromCloud), homeId, roomId,
                            resultCallback, callType - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    public void getDeviceHistory(final String deviceId, final String propertyName, final GetDeviceHistoryDataEntity entity, final BaseResultCallback resultCallback) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_018_getDeviceHistory");
        // All three inputs are guarded, and the request carries no home id.
        if (!RequestGuard.isInvalidParameters(action, resultCallback, deviceId, propertyName, entity)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    AiLifeDeviceApi.getDeviceHistory(deviceId, propertyName, entity, resultCallback);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    /**
     * Deletes the device from the home: done by DeleteDeviceTask with an empty string as the fourth
     * argument, and the action tag is used as its identity.
     */
    public void deleteDevice(String homeId, String deviceId, BaseResultCallback resultCallback) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_019_deleteDevice");
        if (!RequestGuard.isInvalidParameters(action, resultCallback, homeId, deviceId)) {
            BackgroundTaskExecutor.execute(new DeleteDeviceTask(this, homeId, deviceId, "", resultCallback, action));
        }
    }

    /**
     * The map itself is guarded, not its entries. isFromCloud is passed as a boolean rather than 1
     * or 0.
     */
    public void getDeviceProperty(boolean isFromCloud, Map<String, String> map, BaseResultCallback resultCallback, int callType) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_015_getDeviceProperty");
        if (!RequestGuard.isInvalidParameters(action, resultCallback, map)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                /**
                 * Task run function
                 */
                @Override
                public void doRun() {
                    AiLifeDeviceApi.getDeviceProperty(isFromCloud, map, resultCallback, callType - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    /**
     * id is an int forwarded without validation; deviceId and entity must pass the guard.
     */
    public void postDeviceExtendData(final String deviceId, int id, ExtendDataEntity entity, final BaseResultCallback resultCallback) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_023_postDeviceExtendData");
        if (!RequestGuard.isInvalidParameters(action, resultCallback, deviceId, entity)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                /**
                 * Task run function
                 */
                @Override
                public void doRun() {
                    AiLifeDeviceApi.postDeviceExtendData(deviceId, id, entity, resultCallback);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    /**
     * No guard and no callback. The task is queued unconditionally and RouterApi gets null as its
     * last argument, so this method gives the caller no result.
     */
    public void hilinkPost(String url, String jsonBody, String path, String token) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_055_hilinkPost");
        BackgroundTaskExecutor.execute(new BaseTask2() {
            @Override
            public void doRun() {
                RouterApi.hilinkPost(url, jsonBody, path, token, null);
            }

            @Override
            public String getIdentify() {
                return action;
            }
        });
    }

    /**
     * Same as hilinkPost but without a body; none of the inputs are checked.
     */
    public void hilinkGet(String url, String path, String token) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_054_hilinkGet");
        BackgroundTaskExecutor.execute(new BaseTask2() {

            @Override
            public void doRun() {
                RouterApi.hilinkGet(url, path, token, null);
            }

            @Override
            public String getIdentify() {
                return action;
            }
        });
    }

    public void getSingleRule(String entry, BaseResultCallback data, int type) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_026_getSingleRule");
        // entry is guarded. DeviceSyncManager2 gets a fixed first argument of 1 and type minus
        // one.
        if (!RequestGuard.isInvalidParameters(action, data, entry)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                /**
                 * Task run function
                 */
                @Override
                public void doRun() {
                    DeviceSyncManager2.getSingleRule(1, entry, data, type - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    public void createRule(final RuleInfoEntity entry, final BaseResultCallback data) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_027_createRule");
        if (!RequestGuard.isInvalidParameters(action, data, entry)) {
            // As in updateRule, matching device commands are rewritten into batch form on the
            // calling thread before the task is queued.
            applyBatchCommands(entry);
            BackgroundTaskExecutor.execute(new BaseTask2() {
                /**
                 * Task run function
                 */
                @Override
                public void doRun() {
                    DeviceSyncManager2.createRule(entry, data);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    public void deleteSingleRule(final RuleInfoEntity entry, final BaseResultCallback data) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_032_deleteSingleRule");
        // No batch rewrite happens for deletion; the rule goes to DeviceSyncManager2 as given.
        if (!RequestGuard.isInvalidParameters(action, data, entry)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                /**
                 * Task run function
                 */
                @Override
                public void doRun() {
                    DeviceSyncManager2.deleteSingleRule(entry, data);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    public void getHomeRuleEvents(Serializable entry, BaseResultCallback data, int type) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_034_getHomeRuleEvents");
        // entry may be any Serializable and is forwarded as is once the guard accepts it.
        if (!RequestGuard.isInvalidParameters(action, data, entry)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                /**
                 * Task run function
                 */
                @Override
                public void doRun() {
                    DeviceSyncManager2.getHomeRuleEvents(entry, data, type - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    public void loginSmarthome(LoginEntity entry, BaseResultCallback data, int type) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_035_loginSmarthome");
        // The login entity must pass the guard and reaches CloudApi with type minus one.
        if (!RequestGuard.isInvalidParameters(action, data, entry)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {
                /**
                 * Task run function
                 */
                @Override
                public void doRun() {
                    CloudApi.loginSmarthome(entry, data, type - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    public void getRouteRegister(BaseResultCallback data, int type) {
        final String action = SharedHelpers.concatPair(LOG_TAG, "_053_getRouteRegister");
        // Only the callback is checked; RouterApi receives it with type minus one.
        if (!RequestGuard.isInvalidParameters(action, data)) {
            BackgroundTaskExecutor.execute(new BaseTask2() {

                @Override
                public void doRun() {
                    RouterApi.getRouteRegister(data, type - 1);
                }

                @Override
                public String getIdentify() {
                    return action;
                }
            });
        }
    }

    /**
     * Throws a NullPointerException when manager is null; otherwise true gives 1 and false gives
     * 0.
     */
    public static int booleanToInt(HomeCloudManager manager, boolean flag) {
        if (manager == null) {
            throw null;
        }
        return flag ? 1 : 0;
    }

    /**
     * Stores only a successful, non-empty String result. Error codes are logged, a non-string
     * payload is dropped without a log, and an empty string is dropped after the success message
     * has been logged.
     */
    public static class AppVersionCallback implements BaseResultCallback {


        @Override
        public void onResult(int errorCode, String message, @Nullable Object object) {
            String LOG_TAG = HomeCloudManager.getLogTag();
            if (errorCode != 0) {
                AppLogger.warn(true, LOG_TAG, "get device version info errCode=", Integer.valueOf(errorCode));
                return;
            }
            if (!(object instanceof String)) {
                return;
            }
            String json = (String) object;
            AppLogger.warn(true, LOG_TAG, "App version info down load success");
            if (TextUtils.isEmpty(json)) {
                return;
            }

            // The write under "app_version" runs as a separate background task, so onResult
            // returns before the value is stored.
            BackgroundTaskExecutor.execute(new BaseTask2() {
                @Override
                public void doRun() {
                    DataBaseApi.setInternalStorage("app_version", String.valueOf(json));
                }

                @Override
                public String getIdentify() {
                    return "DownloadAppVersionCallback";
                }
            });
        }
    }

    /**
     * Wrapper over SharedHelpers.postNewEvent. roomsCallback and switchHome post through it, while
     * sharedMembersCallback calls postNewEvent directly.
     */
    public static void notifyChanged(String event) {
        SharedHelpers.postNewEvent(event);
    }

    /**
     * sid is the original device id, stored in the "rebase" entry as "deviceId". The command's
     * current body and service id are read here, so this must run before the command is changed.
     */
    public static JSONObject buildBatchBody(CmdEntity command, JSONObject deviceList, String sid) {
        JSONObject res = new JSONObject();
        JSONObject body = command.getMessageBody();
        // The "value" entry is the body serialized to text and parsed back, while the body object
        // itself goes under the service id key below.
        res.fluentPut("value", JsonUtil3.parseObject(JSON.toJSONString(body)));
        String sidTemp = command.getServiceId();
        // The original service id is kept under "sid" and used again as the key for the body, so
        // both keep the id from before the rewrite.
        res.put("sid", sidTemp);
        res.put("deviceId", sid);
        JSONObject buildBody = new JSONObject();
        buildBody.put("deviceList", deviceList);
        buildBody.put(sidTemp, body);
        // The result holds deviceList, the body under the service id, and rebase. That is three
        // keys unless the service id is itself "deviceList" or "rebase".
        buildBody.put("rebase", res);
        return buildBody;
    }
}
