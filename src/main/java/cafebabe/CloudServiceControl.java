package cafebabe;

import com.huawei.hilink.framework.kit.entity.rule.RuleInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.cloud.MemberUnshareInfoListEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.entity.lottery.request.AwardDrawRequest;
import com.huawei.smarthome.common.entity.lottery.request.AwardExchangeRequest;
import com.huawei.smarthome.common.entity.lottery.request.DoTaskRequest;
import com.huawei.smarthome.common.entity.lottery.request.MyAwardsRequest;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * The cloud service entry under the name most callers use. Its one instance is the one
 * ConnectionModeManager keeps, so both names reach the same state. The retry forms run the
 * request with the retries left; the request itself retries on failure.
 */
public class CloudServiceControl extends ConnectionModeManager {
    public static CloudServiceControl getInstance() {
        return (CloudServiceControl) ConnectionModeManager.getInstance();
    }

    public void retryQueryActivityInfo(String activityCode, BaseResultCallback callback, int retryCount) {
        queryActivityInfo2(activityCode, callback, retryCount);
    }

    public void retryQueryAwardInfoList(String lotteryId, BaseResultCallback callback, int retryCount) {
        queryAwardInfoList(lotteryId, callback, retryCount);
    }

    public void retryQueryAwardRecords(HashMap<String, String> params, BaseResultCallback callback, int retryCount) {
        queryAwardRecords2(params, callback, retryCount);
    }

    public void retryQueryMyAwards(String activityCode, MyAwardsRequest request, int pageIndex,
            BaseResultCallback callback, int retryCount) {
        queryMyAwards2(activityCode, request, pageIndex, callback, retryCount);
    }

    public void retryQueryMyScoreAwards(String activityCode, MyAwardsRequest request, int pageIndex,
            BaseResultCallback callback, int retryCount) {
        queryMyScoreAwards2(activityCode, request, pageIndex, callback, retryCount);
    }

    public void retryQueryWallpaperAwards(String activityTag, MyAwardsRequest request, int pageIndex,
            BaseResultCallback callback, int retryCount) {
        queryWallpaperAwards(activityTag, request, pageIndex, callback, retryCount);
    }

    public void retryDoTask(DoTaskRequest request, BaseResultCallback callback, int retryCount) {
        doTask2(request, callback, retryCount);
    }

    public void retryDrawAward(AwardDrawRequest request, BaseResultCallback callback, int retryCount) {
        drawAward2(request, callback, retryCount);
    }

    public void retryExchangeAward(AwardExchangeRequest request, BaseResultCallback callback, int retryCount) {
        exchangeAward2(request, callback, retryCount);
    }

    public void retryQueryTaskList(List<String> taskIds, BaseResultCallback callback, int retryCount) {
        queryTasks(taskIds, callback, retryCount);
    }

    public void retryQueryCouponInfo(List<String> couponCodes, BaseResultCallback callback, int retryCount) {
        queryCouponInfoByCodes(couponCodes, callback, retryCount);
    }

    public void retryBindUserCoupon(String userId, String couponCode, BaseResultCallback callback, int retryCount) {
        exchangeCouponCode(userId, couponCode, callback, retryCount);
    }

    public void startHostRemoteControlService(LauncherDataEntity dataEntity) {
        startHostRemoteControlService2(dataEntity);
    }

    /**
     * A push that targets the host remote control service starts that service with its data.
     */
    public void handlePushData(LauncherDataEntity dataEntity) {
        startHostRemoteControlService2(dataEntity);
    }

    public void getAllHomes(boolean isFromCloud, BaseResultCallback callback, int callType, boolean isNeedRoom) {
        getAllHome(isFromCloud, callback, callType, isNeedRoom);
    }

    /**
     * Reads the home's name; the callback renames the homes it holds.
     */
    public void updateHomeNames(boolean isFromCloud, String homeId, BaseResultCallback callback, int callType) {
        getHomeName(isFromCloud, homeId, callback, callType);
    }

    public void getAllRooms(boolean isFromCloud, String homeId, BaseResultCallback callback, int callType) {
        getAllRoom(isFromCloud, homeId, callback, callType);
    }

    /**
     * Reads the room's devices again (from the cloud when asked).
     */
    public void updateRoomDevices(boolean isFromCloud, String homeId, String roomId, BaseResultCallback callback,
        int callType) {
        getRoomDevices(isFromCloud, homeId, roomId, callback, callType);
    }

    public void addDevicesToRoom(String homeId, String roomId, List<String> deviceIds, BaseResultCallback callback) {
        addDeviceToRoom(homeId, roomId, deviceIds, callback);
    }

    public void unshareMemberDevices(String homeId, MemberUnshareInfoListEntity entity, BaseResultCallback callback,
            int callType) {
        memberUnshare(homeId, entity, callback, callType);
    }

    public void retryRuleRequest(String ruleId, BaseResultCallback callback, int callType) {
        getRule(ruleId, callback, callType);
    }

    public void queryRoomList(boolean isFromCloud, String homeId, BaseResultCallback callback, int callType) {
        getAllRooms(isFromCloud, homeId, callback, callType);
    }

    public void queryCloudSingleDevice(boolean isFromCloud, String homeId, String deviceId,
        BaseResultCallback callback, int callType) {
        getSingleDevice(isFromCloud, homeId, deviceId, callback, callType);
    }

    /**
     * The user's setting stored in the cloud under the key.
     */
    public void queryUserConfig(String key, BaseResultCallback callback, int count) {
        getCustomerData(key, callback, count);
    }

    public void updateUserConfig(String key, Object value, int count, BaseResultCallback callback) {
        storeCustomerData(key, value, count, callback);
    }

    public void uploadConfig(String key, Object value, int count, BaseResultCallback callback) {
        storeCustomerData(key, value, count, callback);
    }

    /**
     * Stores the setting under the key (read back by getCustomerData with the same key).
     */
    public void updateConfig(String key, Object value, int count, BaseResultCallback callback) {
        storeCustomerData(key, value, count, callback);
    }

    public void getRule(String ruleId, BaseResultCallback callback, int callType) {
        getSingleRule(ruleId, callback, callType);
    }

    public void getRuleEvents(Serializable request, BaseResultCallback callback, int callType) {
        getHomeRuleEvents(request, callback, callType);
    }

    public void getDeviceInfo(boolean isFromCloud, String homeId, String deviceId, BaseResultCallback callback,
        int callType) {
        getSingleDevice(isFromCloud, homeId, deviceId, callback, callType);
    }

    public void queryDeviceInfo(boolean isFromCloud, String homeId, String deviceId, BaseResultCallback callback,
        int callType) {
        getSingleDevice(isFromCloud, homeId, deviceId, callback, callType);
    }

    /**
     * Reads the device again with its services (from the cloud when asked).
     */
    public void refreshDeviceService(boolean isFromCloud, String homeId, String deviceId, BaseResultCallback callback,
        int callType) {
        getSingleDevice(isFromCloud, homeId, deviceId, callback, callType);
    }

    /**
     * Reads the device of the home with all its services (from the cloud when asked).
     */
    public void getDeviceProperty(boolean isFromCloud, String homeId, String deviceId, BaseResultCallback callback,
        int callType) {
        getSingleDevice(isFromCloud, homeId, deviceId, callback, callType);
    }

    public void refreshDevice(boolean isFromCloud, String homeId, String deviceId, BaseResultCallback callback,
        int callType) {
        getSingleDevice(isFromCloud, homeId, deviceId, callback, callType);
    }

    /**
     * The devices of the home (from the cloud when asked; otherwise the local table).
     */
    public void getHomeDevices(boolean isFromCloud, String homeId, BaseResultCallback callback, int callType) {
        AiLifeDeviceApi.getHomeHilinkDevices(booleanToInt(this, isFromCloud), homeId, callback, callType - 1, false);
    }

    public void getDevices(BaseResultCallback callback) {
        getHomeDevices(false, DataBaseApi.getCurrentHomeId(), callback, 3);
    }

    public void queryDeviceInHome(String homeId, Long roomId, BaseResultCallback callback, int callType) {
        getRoomDevices(true, homeId, roomId == null ? null : String.valueOf(roomId), callback, callType);
    }

    public void modifyDeviceLocation(String homeId, String roomName, List deviceIds, BaseResultCallback callback) {
        Long roomId = RoomUtil.getRoomId(homeId, roomName);
        addDeviceToRoom(homeId, roomId == null ? null : String.valueOf(roomId), deviceIds, callback);
    }

    public void queryRule(RuleInfoEntity ruleInfoEntity, BaseResultCallback callback) {
        getSingleRule(ruleInfoEntity == null ? null : ruleInfoEntity.getRuleId(), callback, 3);
    }

    public void addRule(RuleInfoEntity ruleInfoEntity, BaseResultCallback callback) {
        createRule(ruleInfoEntity, callback);
    }

    public void queryMembers(String homeId, BaseResultCallback callback, int callType) {
        getAllMembersFromCloud(homeId, callback, callType);
    }

    public void queryRegisterStatus(BaseResultCallback callback, int callType) {
        getRouteRegister(callback, callType);
    }

    /**
     * Checks again whether the router is registered, with one try fewer left.
     */
    public void retryDetect(BaseResultCallback callback, int retryCount) {
        SettingRequester.checkRouterRegistered(callback, retryCount - 1);
    }

    /**
     * Updates the member's information in the home, as updateMember does.
     */
    public void updateMemberInfo(String homeId, String memberId, AiLifeMemberEntity memberInfo,
        BaseResultCallback callback, int callType) {
        updateMember(homeId, memberId, memberInfo, callback, callType);
    }

    /**
     * Asks the cloud to finish creating the home (the multi-home create page's complete button).
     */
    public void finishCreateHome(String homeId, BaseResultCallback callback) {
        // The endpoint of this request is not in the tree.
        AppLogger.warn(true, "CloudServiceControl", "finishCreateHome endpoint not available");
        callback.onResult(-1, "Error", "finishCreateHome");
    }

    /**
     * Asks the cloud for the account info of the current home (HomeDataManager's full refresh).
     */
    public void queryAccountInfo(BaseResultCallback callback) {
        // The endpoint of this request is not in the tree.
        AppLogger.warn(true, "CloudServiceControl", "queryAccountInfo endpoint not available");
        callback.onResult(-1, "Error", "queryAccountInfo");
    }
}
