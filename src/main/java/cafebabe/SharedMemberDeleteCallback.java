/*
 * Handles the result of deleting the shared members chosen in ChoiceSharedMemberActivity. On code
 * 0 it queues the activity's selected positions for removal, posts message 1013 to the activity's
 * UI handler and passes the member list to FamilyShareHelper.updateSharedMembers. Any other code
 * logs and shows a short delete-failed toast.
 */
package cafebabe;

import android.os.Message;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;

import java.util.ArrayList;

public class SharedMemberDeleteCallback implements BaseResultCallback {
    public final ChoiceSharedMemberActivity activity;
    public final ArrayList members;

    public SharedMemberDeleteCallback(ChoiceSharedMemberActivity choiceSharedMemberActivity, ArrayList arrayList) {
        this.activity = choiceSharedMemberActivity;
        this.members = arrayList;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object response) {
        if (errorCode == 0) {
            if (this.activity.uiHandler != null) {
                // The positions are added before the message is sent, so the handler already holds
                // them when it handles 1013. With no handler, only the shared member update runs.
                this.activity.uiHandler.mNeedDeletePosList.addAll(this.activity.mPositions);
                Message obtainMessage = this.activity.uiHandler.obtainMessage(1013);
                ChoiceSharedMemberActivity choiceSharedMemberActivity = this.activity;
                choiceSharedMemberActivity.uiHandler.sendMessage(obtainMessage);
            }
            FamilyShareHelper.updateSharedMembers(null, this.members);
            return;
        }
        Logger2.warn(true, ChoiceSharedMemberActivity.TAG, "deleteMembers fail");
        ToastUtil.showShortToast(this.activity, R.string.smarthome_family_delete_fail);
    }
}
