/*
 * Runnable that removes a home member. It first clears the member's stored auth info and public
 * key, then asks the connection-mode manager to delete the member from the current home and report
 * the result through the given callback.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.MemberInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;

import java.util.List;

/**
 * 删除成员任务
 */
public class MemberDeleteTask implements Runnable {
    public final HomeMemberManager owner;
    public final AiLifeMemberEntity member;
    public final List memberList;
    public final BaseResultCallback callback;

    public MemberDeleteTask(HomeMemberManager owner, AiLifeMemberEntity member, List memberList, BaseResultCallback callback) {
        this.owner = owner;
        this.member = member;
        this.memberList = memberList;
        this.callback = callback;
    }

    @Override
    public void run() {
        // These cleanup calls run before any null check, so they take effect even when owner is
        // null and the task then throws.
        SecurityGuardUtils.clearAuthInfo2(member.getUserId(), memberList, true);
        SecurityGuardUtils.deleteUserPublicKey2(member.getUserId());
        if (owner == null) {
            throw new NullPointerException();
        }
        // The member is used through its MemberInfoEntity type. A null callback only logs and
        // skips the remote deletion.
        MemberInfoEntity memberInfo = this.member;
        AppLogger.infoLog(true, "id3", "owner deleteMember");
        if (memberInfo == null) {
            AppLogger.warnLog(true, "id3", "MemberInfoEntity is null");
        } else if (callback == null) {
            AppLogger.warnLog(true, "id3", "callback is null");
        } else {
            // Deletion needs a non-empty current home id from the database. Otherwise the case is
            // only logged and the callback is not invoked.
            String currentHomeId = DataBaseApi.getCurrentHomeId();
            if (!TextUtils.isEmpty(currentHomeId)) {
                ConnectionModeManager.getInstance().deleteMember(currentHomeId, memberInfo.getMemberId(), callback, 3);
            } else {
                AppLogger.infoLog(true, "id3", "owner deleteMember homeId is null");
            }
        }
    }
}
