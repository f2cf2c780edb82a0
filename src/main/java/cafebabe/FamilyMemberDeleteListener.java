/*
 * Reacts to confirmation in the member-deletion dialog. It closes the dialog, then runs a
 * MemberDeleteTask on a background executor with the member manager, the member given at
 * construction and the activity's current device list. The task reports back through a callback.
 * On success the callback sends message 6 to the activity handler and notifies FamilyShareHelper;
 * on failure it logs and shows a "delete failed" toast.
 */
package cafebabe;

import android.app.Dialog;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.activity.FamilyAndShareDeviceActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

import java.util.List;

public class FamilyMemberDeleteListener implements BaseCustomDialog.OnDialogClickListener {
    public final FamilyAndShareDeviceActivity activity;
    public final AiLifeMemberEntity member;

    public FamilyMemberDeleteListener(FamilyAndShareDeviceActivity familyAndShareDeviceActivity, AiLifeMemberEntity aiLifeMemberEntity) {
        this.activity = familyAndShareDeviceActivity;
        this.member = aiLifeMemberEntity;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String value) {
        if (dialog != null) {
            dialog.dismiss();
        }
        HomeMemberManager memberManager = HomeMemberManager.getInstance();
        AiLifeMemberEntity deleteMember = this.member;
        // The device list is read from the adapter at click time, not when the listener was built.
        List<AiLifeDeviceEntity> deviceList = this.activity.deviceAdapter.deviceList;
        BaseResultCallback callback = new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object result) {
                if (errorCode == 0) {
                    Message obtainMessage = FamilyMemberDeleteListener.this.activity.handler.obtainMessage(6);
                    FamilyMemberDeleteListener.this.activity.handler.sendMessage(obtainMessage);
                    AppLogger.info(false, FamilyAndShareDeviceActivity.TAG, "BI_DEVICE_SHARE: admin delete member");
                    // Passes null as the first argument and the deleted member as the second.
                    FamilyShareHelper.onMemberDeleted(null, FamilyMemberDeleteListener.this.member);
                    return;
                }
                AppLogger.warn(true, FamilyAndShareDeviceActivity.TAG, "exit home fail");
                ToastUtil.showToast(FamilyMemberDeleteListener.this.activity, R.string.smarthome_family_delete_fail);
            }
        };
        // With a null member or device list no task runs, so the user sees neither the success
        // message nor the failure toast.
        if (deleteMember != null && deviceList != null) {
            BackgroundTaskExecutor.execute(new MemberDeleteTask(memberManager, deleteMember, deviceList, callback));
        }
    }
}
