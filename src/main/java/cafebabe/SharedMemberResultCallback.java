/*
 * Handles the reply to a member-sharing request from ChoiceSharedMemberActivity. On success it
 * refreshes devices from the cloud, signals the activity's UI handler, and syncs group and
 * personal shares for the member and selection lists. On any failure it only shows a share-failed
 * toast.
 */
package cafebabe;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;

import java.util.List;

public class SharedMemberResultCallback implements BaseResultCallback {
    public final ChoiceSharedMemberActivity activity;
    public final List memberList;
    public final List selectedList;

    public SharedMemberResultCallback(ChoiceSharedMemberActivity choiceSharedMemberActivity, List memberList, List selectedList) {
        this.activity = choiceSharedMemberActivity;
        this.memberList = memberList;
        this.selectedList = selectedList;
    }

    @Override // cafebabe.BaseResultCallback
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (errorCode == 0) {
            HomeMemberManager.getInstance().refreshDevicesFromCloud();
            Handler handler = this.activity.uiHandler;
            // The handler may be gone; the share sync still runs without the UI message.
            if (handler != null) {
                handler.obtainMessage(1012).sendToTarget();
            }
            FamilyShareHelper.syncGroupShare(this.activity.mGroupEntrance, this.memberList, this.selectedList);
            // A personal_share type is sent as null, and any other value is passed through as it
            // is.
            String shareType = StringUtils2.equalsNullSafe(this.activity.mPersonalShareType, "personal_share") ? null : this.activity.mPersonalShareType;
            FamilyShareHelper.syncShare(this.activity.mShareEntrance, shareType, this.memberList, this.selectedList);
            return;
        }
        ToastUtil.show(AppContextHelper.getAppContext(), AppContextHelper.getStringById(R.string.share_faild));
    }
}
