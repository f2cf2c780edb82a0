/*
 * Receives the outcome of an add-member request, records it and relays it to the stored
 * BaseResultCallback. onResult hands the reply to handleAddMemberResult. On success that method
 * merges the returned member with its stored row, writes it back and answers 0 "OK". On failure it
 * either re-issues the request through CloudServiceControl or answers with the error code. Each
 * path that answers also passes event id 5039 and the result to
 * HiCarCryptoUtils.dispatchLongEvent, and when isInvalidParameters returns true the callback hears
 * nothing.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.MemberInfoEntity;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;

public class AddMemberCallback extends RequestGuard implements BaseCallback {
    public BaseResultCallback callback;
    public String homeId;
    public AiLifeMemberEntity memberEntity;
    public int retryCount;
    public String userId;

    public AddMemberCallback(BaseResultCallback callback, int retryCount, String homeId, String userId, AiLifeMemberEntity aiLifeMemberEntity) {
        this.callback = callback;
        this.retryCount = retryCount;
        this.homeId = homeId;
        this.userId = userId;
        this.memberEntity = aiLifeMemberEntity;
    }

    @Override // com.huawei.hilink.framework.kit.callback.BaseCallback
    public void onResult(int errorCode, String msg, Object data) {
        // The data object is cast without a check, so a non-null value of another type throws
        // ClassCastException; null reaches the null branch below.
        handleAddMemberResult(errorCode, (AiLifeMemberEntity) data);
    }

    public void handleAddMemberResult(int errCode, AiLifeMemberEntity aiLifeMemberEntity) {
        AppLogger.info(true, "a64", "add member result");
        Long eventId = 5039L;
        if (errCode == 0) {
            if (!isInvalidParameters("a64", this.callback, this.memberEntity, this.homeId)) {
                if (aiLifeMemberEntity != null) {
                    // Looks up the stored member for this user, home and the returned member id;
                    // when one exists, its home id is copied onto the returned entity before that
                    // entity is written back.
                    MemberInfoEntity convertMember = MemberConverter.toMemberInfoEntity(MineDataBaseApi.getMemberInfo(this.userId, this.homeId, aiLifeMemberEntity.getMemberId()));
                    if (convertMember != null) {
                        aiLifeMemberEntity.setHomeId(convertMember.getHomeId());
                    }
                    MineDataBaseApi.updateMemberInfo(MemberConverter.toMemberInfoTable(this.userId, this.homeId, aiLifeMemberEntity));
                    this.callback.onResult(0, "OK", aiLifeMemberEntity);
                    HiCarCryptoUtils.dispatchLongEvent(5039L, 0L);
                    return;
                }
                // A success code that comes without a member entity is reported as -1.
                this.callback.onResult(-1, "Error", "addMember");
                AppLogger.error(false, "a64", Integer.valueOf(200), "msg=", eventId, "addMember failed.");
                HiCarCryptoUtils.dispatchLongEvent(5039L, -1L);
            }
        } else if (!isInvalidParameters("a64", this.callback, this.memberEntity, this.homeId)) {
            int resultCode = -2;
            if (errCode != 0) {
                resultCode = errCode;
            }
            // Only an error code of exactly -2 is retried, and only while retryCount is positive;
            // e.g. errCode -2 with retryCount 1 logs, dispatches -2 and re-sends, whereas errCode
            // 401 answers (401, "Error") at once.
            if (resultCode == -2 && this.retryCount > 0) {
                ErrorLogger.log(true, "a64", resultCode, "msg=", eventId, "| request= failed , addMember failed.retry ");
                if (this.retryCount == 1) {
                    HiCarCryptoUtils.dispatchLongEvent(5039L, -2L);
                }
                // The caller's callback and the current retryCount are handed on unchanged, and
                // this path returns without answering.
                CloudServiceControl.getInstance().addMember(this.homeId, this.memberEntity, this.callback, this.retryCount);
                return;
            }
            this.callback.onResult(resultCode, "Error", "addMember");
            AppLogger.error(false, "a64", Integer.valueOf(resultCode), "msg=", eventId, "addMember failed.");
            HiCarCryptoUtils.dispatchLongEvent(5039L, resultCode);
        }
    }
}
