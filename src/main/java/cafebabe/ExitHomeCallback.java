/*
 * Handles the result of removing members from a home for ChoiceSharedMemberActivity. On code 0 it
 * queues the activity's chosen positions for deletion, posts message 1014 to the activity's
 * handler, refreshes devices from the cloud and drops the members from sharing. Any other code
 * logs an error and shows a failure toast.
 */
package cafebabe;

import android.os.Message;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;

import java.util.List;

/**
 * Observer of exiting home
 */
public class ExitHomeCallback implements BaseResultCallback {
    public final ChoiceSharedMemberActivity activity;
    public final List members;

    public ExitHomeCallback(ChoiceSharedMemberActivity activity, List members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public void onResult(int errorCode, String errorCodeStr, @Nullable Object obj) {
        if (errorCode == 0) {
            ChoiceSharedMemberActivity.MemberHandler memberHandler = this.activity.uiHandler;
            if (memberHandler != null) {
                // The positions are added before the message is sent, so they are already in
                // mNeedDeletePosList when 1014 is handled.
                memberHandler.mNeedDeletePosList.addAll(this.activity.mPositions);
                Message obtainMessage = this.activity.uiHandler.obtainMessage(1014);
                this.activity.uiHandler.sendMessage(obtainMessage);
            }
            // The cloud refresh and member removal run even when the activity's handler is null.
            HomeMemberManager.getInstance().refreshDevicesFromCloud();
            FamilyShareHelper.removeMembers(this.activity.mGroupEntrance, this.activity.mUserId, this.members);
            return;
        }
        AppLogger.error(true, ChoiceSharedMemberActivity.TAG, "exit home fail");
        ToastUtil.showToast(this.activity, R.string.smarthome_family_delete_fail);
    }
}
