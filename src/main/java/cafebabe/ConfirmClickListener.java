package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

import java.util.List;

/**
 * Confirm of the security-device list dialog of the member choice page: closes it and shares the
 * page's chosen devices with the chosen members, as the page's plain confirm dialog does.
 */
public class ConfirmClickListener implements BaseCustomDialog.OnDialogClickListener {
    private final ChoiceSharedMemberActivity activity;

    private final List memberList;

    public ConfirmClickListener(ChoiceSharedMemberActivity activity, List memberList) {
        this.activity = activity;
        this.memberList = memberList;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String editTextContent) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (memberList != null) {
            ChoiceSharedMemberActivity.shareDevicesToMembers(activity, activity.mSelectedDevices, memberList);
        }
    }
}
