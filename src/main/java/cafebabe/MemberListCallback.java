/*
 * Handles the cloud's get-all-members reply for one device and home. On success, if the request is
 * still valid and the list is non-empty, it drops entries without a user id and fills the rest
 * from the share info. It then copies home ids from stored members, writes the list back and
 * passes it to the result callback. Error -2 with retries left queues another GetAllMemberTask;
 * other failures go straight to the callback as "Error".
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.MemberInfoEntity;
import com.huawei.hilink.framework.kit.entity.share.ShareInfoEntity;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.othertable.MemberInfoTable;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;

import java.util.Iterator;
import java.util.List;

public class MemberListCallback extends RequestGuard implements BaseCallback {
    public BaseResultCallback resultCallback;
    /**
     * Retries allowed for error -2; it is handed unchanged to the retry task.
     */
    public int retryCount;
    public String deviceId;
    public String homeId;
    public ShareInfoEntity shareInfo;

    public MemberListCallback(BaseResultCallback resultCallback, int retryCount, String deviceId, String homeId, ShareInfoEntity shareInfo) {
        this.resultCallback = resultCallback;
        this.retryCount = retryCount;
        this.deviceId = deviceId;
        this.homeId = homeId;
        this.shareInfo = shareInfo;
    }

    @Override
    public void onResult(int errorCode, String message, Object result) {
        onMemberListResult(errorCode, (List) result);
    }

    public void onMemberListResult(int errorCode, List members) {
        AppLogger.info(true, "e64", "get all member result");
        if (errorCode == 0) {
            AppLogger.warn(true, "e64", "getAllMember success：", 200);
            // If RequestGuard reports this device's request invalid, nothing below runs and no
            // callback is made.
            if (!RequestGuard.isInvalidRequest("e64", this.resultCallback, new Object[]{this.deviceId})) {
                // When the list is reported empty, only a warning is logged.
                if (StringUtils2.isEmpty(members)) {
                    AppLogger.warn(true, "e64", "empty entities");
                } else {
                    // Without share info the filter is skipped, so null or id-less entries stay in
                    // the list.
                    if (this.shareInfo == null) {
                        AppLogger.error(true, "e64", "filterIllegalData mModel is null");
                    } else {
                        // drop entries without a user id, fill in the rest from the share info
                        Iterator iterator = members.iterator();
                        while (iterator.hasNext()) {
                            AiLifeMemberEntity entity = (AiLifeMemberEntity) iterator.next();
                            if (entity == null) {
                                iterator.remove();
                                continue;
                            }
                            String userId = entity.getUserId();
                            if (TextUtils.isEmpty(userId)) {
                                iterator.remove();
                                continue;
                            }
                            MemberListConverter.fillMemberInfo(this.deviceId, this.shareInfo, userId, entity);
                        }
                    }
                    // Home ids come from members stored earlier for this home and device, matched
                    // by user id. If several stored entries share an id, the last one wins;
                    // members with no match keep their own home id.
                    List<AiLifeMemberEntity> savedMembers = MemberListConverter.toEntityList(MineDataBaseApi.getMemberInfo(this.homeId, this.deviceId));
                    if (!(members == null || savedMembers == null || savedMembers.isEmpty())) {
                        for (Object item : members) {
                            MemberInfoEntity memberInfoEntity = (AiLifeMemberEntity) item;
                            if (memberInfoEntity != null) {
                                String userId = memberInfoEntity.getUserId();
                                for (AiLifeMemberEntity aiLifeMemberEntity : savedMembers) {
                                    if (aiLifeMemberEntity != null && TextUtils.equals(userId, aiLifeMemberEntity.getUserId())) {
                                        memberInfoEntity.setHomeId(aiLifeMemberEntity.getHomeId());
                                    }
                                }
                            }
                        }
                    }
                    // The list is written back with setMemberInfo before the callback gets 0, "OK"
                    // and the same list object.
                    List<MemberInfoTable> memberTables = MemberListConverter.toTableList(this.homeId, this.deviceId, members);
                    MineDataBaseApi.setMemberInfo(this.homeId, this.deviceId, memberTables);
                    this.resultCallback.onResult(0, "OK", members);
                    HiCarCryptoUtils.dispatchLongEvent(5042L, 0L);
                }
            }
        } else {
            AppLogger.warn(true, "e64", "get AllMember failed：", Integer.valueOf(errorCode));
            if (!RequestGuard.isInvalidRequest("e64", this.resultCallback, new Object[]{this.deviceId})) {
                if (errorCode == 0) {
                    errorCode = -2;
                }
                // Example: -2 with retryCount 3 goes on to a retry; -2 with retryCount 0, or any
                // other code, ends with the callback getting that code and "Error".
                if (errorCode != -2 || this.retryCount <= 0) {
                    this.resultCallback.onResult(errorCode, "Error", "getAllMember");
                    ErrorLogger.logError(true, "e64", errorCode, "msg=", 5042L, "|get AllMember failed.");
                    HiCarCryptoUtils.dispatchLongEvent(5042L, errorCode);
                    return;
                }
                ErrorLogger.logError(true, "e64", errorCode, "msg=", 5042L, "| get AllMember failed.");
                HiCarCryptoUtils.dispatchLongEvent(5042L, errorCode);
                CloudServiceControl cloudServiceControl = CloudServiceControl.getInstance();
                // The retry needs the callback to pass the guard for the u04 _041_getAllMember
                // tag. With no device id, the callback gets 201803 instead of a retry.
                if (this.resultCallback != null) {
                    String requestTag = SharedHelpers.concat("u04", "_041_getAllMember");
                    if (!RequestGuard.isInvalidCallback(requestTag, this.resultCallback)) {
                        if (TextUtils.isEmpty(this.deviceId)) {
                            this.resultCallback.onResult(201803, "Error", "");
                        } else {
                            TaskExecutor.execute(new GetAllMemberTask(cloudServiceControl, true, this.deviceId, this.resultCallback, this.retryCount, requestTag));
                        }
                    }
                }
            }
        }
    }
}
