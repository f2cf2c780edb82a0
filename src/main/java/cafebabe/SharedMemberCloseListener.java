/*
 * Close-button handler for the shared-member chooser. If the activity's dialog is still set, it
 * dismisses it, clears the field, sets result -1 and finishes the activity; with no dialog the
 * click does nothing.
 */
package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;

/**
 * 关闭家庭成员分享监听
 */
public class SharedMemberCloseListener implements View.OnClickListener {
    public final ChoiceSharedMemberActivity activity;

    public SharedMemberCloseListener(ChoiceSharedMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = activity.mDialog;
        if (dialog != null) {
            dialog.dismiss();
            activity.mDialog = null;
            activity.setResult(-1);
            activity.finish();
        }
    }
}
