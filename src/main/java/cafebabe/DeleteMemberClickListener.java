package cafebabe;

import android.view.View;

import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.activity.FamilyAndShareDeviceActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;
import com.huawei.smarthome.homecommon.ui.view.CommCustomDialog;

/**
 * The delete button of a member's page: asks for confirmation (the page's first dialog); the
 * confirm deletes the member (FamilyMemberDeleteListener), cancel only closes the dialog.
 */
public class DeleteMemberClickListener implements View.OnClickListener {
    private final FamilyAndShareDeviceActivity activity;

    public DeleteMemberClickListener(FamilyAndShareDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ViewHelper.isFastClick()) {
            return;
        }
        showFirstDialog(activity, R.string.smarthome_family_member_remove_member_title,
            R.string.smarthome_family_add_member_del, new FamilyMemberDeleteListener(activity, activity.memberEntity));
    }

    /**
     * Shows the page's first dialog: the text, and the confirm button with its action; cancel only
     * closes the dialog.
     */
    static void showFirstDialog(FamilyAndShareDeviceActivity activity, int content, int okText,
        BaseCustomDialog.OnDialogClickListener okListener) {
        CommCustomDialog.Builder builder = new CommCustomDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setContent(content);
        builder.setOkButton(okText, okListener);
        builder.setCancelButton(R.string.IDS_common_cancel, new FamilyShareDialogCallback(activity));
        activity.firstDialog = builder.createCommDialog();
        activity.firstDialog.show();
    }
}
