package cafebabe;

import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;

import java.util.List;

/**
 * Answer of the member list of a home (memberInfo): the members are stored for the user and home
 * and handed to the callback (0); a failed request (retried once more on a broken connection, -2,
 * while retries are left) or an unreadable body is reported with its code.
 */
public class ShareMembersCallback implements NetworkRequestCallback {
    private static final String TAG = "v14";

    public final String homeId;

    public final String userId;

    public final BaseResultCallback callback;

    public final int retries;

    public ShareMembersCallback(String homeId, String userId, BaseResultCallback callback, int retries) {
        this.homeId = homeId;
        this.userId = userId;
        this.callback = callback;
        this.retries = retries;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        List<AiLifeMemberEntity> members = statusCode == 200 && response instanceof String
            ? JsonUtil3.parseArray((String) response, AiLifeMemberEntity.class) : null;
        if (members == null) {
            AppLogger.warn(true, TAG, "getMyShareMembers invalid response, statusCode = ", statusCode);
            callback.onResult(-1, "Error", "getMyShareMembers");
            return;
        }
        MineDataBaseApi.setMemberInfo(userId, homeId, MemberListConverter.toTableList(userId, homeId, members));
        callback.onResult(0, "OK", members);
    }

    @Override
    public void onRequestFailure(int errorCode, Object response) {
        if (errorCode == -2 && retries > 0) {
            AiLifeDeviceApi.getMyShareMembers(homeId, callback, retries - 1);
            return;
        }
        AppLogger.warn(true, TAG, "getMyShareMembers failed, errorCode = ", errorCode);
        callback.onResult(errorCode, "Error", "getMyShareMembers");
    }
}
