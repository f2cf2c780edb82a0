/*
 * Dialog click listener for the shared-member choice screen that closes the dialog it is attached
 * to.
 */
package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

public class ChoiceSharedMemberDialogCallback implements BaseCustomDialog.OnDialogClickListener {
    public final ChoiceSharedMemberActivity activity;

    public ChoiceSharedMemberDialogCallback(ChoiceSharedMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String data) {
        // Every click, whatever the view or data, just dismisses; a null dialog is ignored.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
