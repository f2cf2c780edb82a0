/*
 * Handles the cloud reply to sharing a home's resources with members, which arrives either as a
 * network response or as a BaseCallback result. Every entry point first checks
 * RequestGuard.isRequestInvalid and stops silently if it says so. A failure with code -2 is
 * retried through CloudServiceControl.shareToMember while retryCount is positive; other failures
 * pass their code to the caller's callback. On success, processMemberResponse may add a returned
 * member id and request the share again. It then writes the shared DEVICE resources into each
 * target user's local device list, marked as shared, and reports OK.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.MemberDeviceEntity;
import com.huawei.hilink.framework.kit.entity.share.Resource;
import com.huawei.hilink.framework.kit.entity.share.ShareInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShareToMemberCallback extends RequestGuard implements BaseCallback<Object>, NetworkRequestCallback {
    public BaseResultCallback callback;
    public String homeId;
    public ShareInfoEntity shareInfo;
    /**
     * A retry happens only while this is positive. A value of 1 also sends the failure event
     * before the retry is issued.
     */
    public int retryCount;
    public int retryDelay;

    public ShareToMemberCallback(BaseResultCallback resultCallback, int retryCount, String homeId, int retryDelay, ShareInfoEntity shareInfoEntity) {
        this.callback = resultCallback;
        this.retryCount = retryCount;
        this.homeId = homeId;
        this.retryDelay = retryDelay;
        this.shareInfo = shareInfoEntity;
    }

    public final void processMemberResponse(Object response) {
        List<Resource> resources = this.shareInfo.getResources();
        // The current user id read from "last_id" is used to look up the shared devices in that
        // user's table.
        String currentUserId = DataBaseApi.getInternalStorage("last_id");
        ArrayList sharedDevices = new ArrayList(10);
        // A non-String response is only logged; the device copying below still runs.
        if (!(response instanceof String)) {
            LogUtil.error(true, "i64", new Object[]{"Type conversion exception"});
        } else {
            MemberDeviceEntity memberDeviceEntity = JsonHelper.parseObject((String) response, MemberDeviceEntity.class);
            if (memberDeviceEntity != null && this.shareInfo != null && memberDeviceEntity.getMemberInfo() != null && memberDeviceEntity.getDevInfos() != null) {
                LogUtil.warn(true, "i64", new Object[]{" onRequestSuccess() from cloud device count = ", Integer.valueOf(memberDeviceEntity.getDevInfos().size())});
                String memberId = memberDeviceEntity.getMemberInfo().getMemberId();
                List<String> memberIds = this.shareInfo.getMemberIds();
                SecurityHelper.maskSensitive(memberId);
                // The returned member id is appended to shareInfo's member list, and
                // MemberApi.requestShare is then called with the updated shareInfo and the
                // caller's callback.
                if (!TextUtils.isEmpty(memberId) && memberIds != null) {
                    memberIds.add(memberId);
                    MemberApi.requestShare(1, this.homeId, this.shareInfo, this.callback, 3);
                }
            }
        }
        // Only "DEVICE" resources that have a row in the current user's table are copied; others
        // are skipped.
        for (Resource resource : resources) {
            if (resource != null && "DEVICE".equals(resource.getResourceType())) {
                DeviceInfoTable deviceInfo = DataBaseApi.getDeviceInfo(currentUserId, this.homeId, resource.getResourceId());
                if (deviceInfo != null) {
                    sharedDevices.add(deviceInfo);
                }
            }
        }
        SecurityHelper.maskSensitive(sharedDevices.toString());
        List<String> userIds = this.shareInfo.getUserIds();
        // With a null user list nothing is stored, but success is still reported below.
        if (userIds == null) {
            LogUtil.error(true, "i64", new Object[]{"userId is null or userIdSize<=0 "});
        } else {
            for (String userId : userIds) {
                if (!TextUtils.isEmpty(userId)) {
                    ArrayList userDevices = new ArrayList(10);
                    // Existing devices are read with flag 1, the same flag used when the list is
                    // written back.
                    ArrayList<DeviceInfoTable> existingDevices = DataBaseApi.getDeviceInfo(userId, this.homeId, 1);
                    if (existingDevices == null || existingDevices.isEmpty()) {
                        Iterator sharedIterator = sharedDevices.iterator();
                        while (sharedIterator.hasNext()) {
                            DeviceInfoTable deviceInfoTable = (DeviceInfoTable) sharedIterator.next();
                            if (deviceInfoTable != null) {
                                // The same objects are changed for each user in turn, each set to
                                // the current user just before that user's list is written.
                                deviceInfoTable.setUserId(userId);
                                deviceInfoTable.setIsShared(1);
                                userDevices.add(deviceInfoTable);
                            }
                        }
                        DeviceGroupChecker.checkGroups(userDevices, AiLifeDeviceApi.getDeviceGroups(userDevices));
                        DataBaseApi.setDeviceInfo(userId, this.homeId, userDevices, 1);
                    } else {
                        Iterator sharedIterator = sharedDevices.iterator();
                        while (sharedIterator.hasNext()) {
                            DeviceInfoTable sharedDevice = (DeviceInfoTable) sharedIterator.next();
                            if (sharedDevice != null) {
                                // drop the stored copy of a device that is shared again
                                Iterator<DeviceInfoTable> existingIterator = existingDevices.iterator();
                                while (true) {
                                    if (!existingIterator.hasNext()) {
                                        break;
                                    }
                                    DeviceInfoTable existingDevice = existingIterator.next();
                                    if (existingDevice != null && TextUtils.equals(sharedDevice.getDeviceId(), existingDevice.getDeviceId())) {
                                        existingIterator.remove();
                                        break;
                                    }
                                }
                                sharedDevice.setUserId(userId);
                                sharedDevice.setIsShared(1);
                                userDevices.add(sharedDevice);
                            }
                        }
                        // Shared devices come first, followed by the remaining stored ones.
                        userDevices.addAll(existingDevices);
                        DeviceGroupChecker.checkGroups(userDevices, AiLifeDeviceApi.getDeviceGroups(userDevices));
                        DataBaseApi.setDeviceInfo(userId, this.homeId, userDevices, 1);
                    }
                }
            }
        }
        // OK is reported however parsing went, including after a non-String response.
        this.callback.onResult(0, "OK", "shareToMember");
        HiCarCryptoUtils.dispatchLongEvent(5044L, 0L);
        AnalyticsReporter.onEvent("gpy2l9ymu1r6z8cadydb");
    }

    @Override // NetworkRequestCallback
    public void onRequestFailure(int statusCode, Object response) {
        if (RequestGuard.isRequestInvalid("i64", this.callback, this.homeId, this.shareInfo)) {
            return;
        }
        // A status of 0 becomes -2, which makes it retryable. Example: status 0 with retryCount 2
        // retries, while status 500 reports 500 at once.
        if (statusCode == 0) {
            statusCode = -2;
        }
        if (response != null) {
            SecurityHelper.maskSensitive(response.toString());
        }
        if (statusCode != -2 || this.retryCount <= 0) {
            this.callback.onResult(statusCode, "Error", "shareToMember");
            LogUtil.error(true, "i64", new Object[]{Integer.valueOf(statusCode), "msg=", Long.valueOf(5044L), "shareToMember failed. "});
            HiCarCryptoUtils.dispatchLongEvent(5044L, statusCode);
            return;
        }
        LogUtil.error(true, "i64", new Object[]{Integer.valueOf(statusCode), "msg=", Long.valueOf(5044L), "| request= failed , shareToMember failed. retry"});
        if (this.retryCount == 1) {
            HiCarCryptoUtils.dispatchLongEvent(5044L, statusCode);
        }
        CloudServiceControl.getInstance().shareToMember(this.homeId, this.shareInfo, this.retryDelay, this.callback, this.retryCount);
    }

    @Override // NetworkRequestCallback
    public void onRequestSuccess(int statusCode, Object response) {
        if (RequestGuard.isRequestInvalid("i64", this.callback, this.homeId, this.shareInfo)) {
            return;
        }
        // Only 200 and 201 count as success. Other statuses give the caller -1, but the event
        // carries the real status.
        if (statusCode == 201 || statusCode == 200) {
            processMemberResponse(response);
            return;
        }
        this.callback.onResult(-1, "Error", "shareToMember");
        LogUtil.error(true, "i64", new Object[]{Integer.valueOf(statusCode), "msg=", Long.valueOf(5044L), "shareToMember failed."});
        HiCarCryptoUtils.dispatchLongEvent(5044L, statusCode);
    }

    @Override // com.huawei.hilink.framework.kit.callback.BaseCallback
    public void onResult(int errorCode, String message, Object data) {
        LogUtil.info(true, "i64", new Object[]{"onResult statusCode : ", Integer.valueOf(errorCode)});
        // Error code 0 is success. Failures follow the same retry rule as onRequestFailure, except
        // that 0 is never mapped to -2 here.
        if (errorCode == 0) {
            if (RequestGuard.isRequestInvalid("i64", this.callback, this.homeId, this.shareInfo)) {
                return;
            }
            processMemberResponse(data);
        } else if (RequestGuard.isRequestInvalid("i64", this.callback, this.homeId, this.shareInfo)) {
        } else {
            if (data != null) {
                SecurityHelper.maskSensitive(data.toString());
            }
            if (errorCode != -2 || this.retryCount <= 0) {
                this.callback.onResult(errorCode, "Error", "shareToMember");
                LogUtil.error(true, "i64", new Object[]{Integer.valueOf(errorCode), "msg=", Long.valueOf(5044L), "shareToMember failed. "});
                HiCarCryptoUtils.dispatchLongEvent(5044L, errorCode);
                return;
            }
            LogUtil.error(true, "i64", new Object[]{Integer.valueOf(errorCode), "msg=", Long.valueOf(5044L), "| request= failed , shareToMember failed. retry"});
            if (this.retryCount == 1) {
                HiCarCryptoUtils.dispatchLongEvent(5044L, errorCode);
            }
            CloudServiceControl.getInstance().shareToMember(this.homeId, this.shareInfo, this.retryDelay, this.callback, this.retryCount);
        }
    }
}
