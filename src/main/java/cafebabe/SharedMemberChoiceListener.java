/*
 * Handles a click in the shared-member dialog by closing it and sharing the activity's selected
 * devices with the chosen members.
 */
package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

import java.util.List;

public class SharedMemberChoiceListener implements BaseCustomDialog.OnDialogClickListener {
    public final ChoiceSharedMemberActivity activity;

    public final List memberList;

    public SharedMemberChoiceListener(ChoiceSharedMemberActivity activity, List memberList) {
        this.activity = activity;
        this.memberList = memberList;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String str) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // A null member list only closes the dialog, and nothing is shared.
        if (this.memberList != null) {
            ChoiceSharedMemberActivity.shareDevicesToMembers(this.activity, this.activity.mSelectedDevices, this.memberList);
        }
    }
}
