package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirm button of the remove dialog of ChoiceSharedMemberActivity: the rows at the selected
 * positions are removed. From "devices" the member's selected devices are unshared (by the member
 * when the share was received, else to the member) and ExitHomeCallback answers; from "delete"
 * each selected member is deleted from the current home in turn, as the member page's delete
 * does, and SharedMemberDeleteCallback answers once all are gone or at the first failure.
 */
public class RemoveConfirmListener implements BaseCustomDialog.OnDialogClickListener {
    public final ChoiceSharedMemberActivity activity;

    public RemoveConfirmListener(ChoiceSharedMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String value) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ArrayList<Object> selected = new ArrayList<>(10);
        if (activity.mPositions != null) {
            for (String position : activity.mPositions) {
                Object item = ListUtils.getItem(activity.mMembers, ListUtils.parseInt(position));
                if (item != null) {
                    selected.add(item);
                }
            }
        }
        if (selected.isEmpty()) {
            AppLogger.warn(true, ChoiceSharedMemberActivity.TAG, "remove: nothing selected");
            return;
        }
        if (StringUtils2.isEqual(activity.mSource, "devices")) {
            List<AiLifeDeviceEntity> devices = JsonUtils.castList(selected, AiLifeDeviceEntity.class);
            ExitHomeCallback callback = new ExitHomeCallback(activity, devices);
            if (activity.mIsFromMyReceived) {
                InvitationManager.getInstance().unshareDevicesByMember(activity.mUserId, activity.mMemberId,
                    activity.mHomeId, devices, callback);
            } else {
                InvitationManager.getInstance().unshareDevicesToMember(activity.mUserId, activity.mMemberId, devices,
                    callback);
            }
        } else if (StringUtils2.isEqual(activity.mSource, "delete")) {
            List<AiLifeMemberEntity> members = JsonUtils.castList(selected, AiLifeMemberEntity.class);
            SharedMemberDeleteCallback callback = new SharedMemberDeleteCallback(activity, selected);
            String homeId = DataBaseApi.getCurrentHomeId();
            BackgroundTaskExecutor.execute(() -> deleteMembers(homeId, members, 0, callback));
        }
    }

    private static void deleteMembers(String homeId, List<AiLifeMemberEntity> members, int index,
        BaseResultCallback callback) {
        if (index >= members.size()) {
            callback.onResult(0, "OK", null);
            return;
        }
        AiLifeMemberEntity member = members.get(index);
        SecurityGuardUtils.deleteUserPublicKey2(member.getUserId());
        ConnectionModeManager.getInstance().deleteMember(homeId, member.getMemberId(), (errorCode, msg, data) -> {
            if (errorCode != 0) {
                callback.onResult(errorCode, msg, data);
                return;
            }
            deleteMembers(homeId, members, index + 1, callback);
        }, 3);
    }
}
