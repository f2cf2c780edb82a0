/*
 * Dismisses the dialog it is handed, if any, then clears the activity's mRemoveDialog field, so
 * the activity no longer refers to the closed dialog.
 */
package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

/**
 * Cancel button of the remove dialog of ChoiceSharedMemberActivity: closes the dialog, the
 * selection stays.
 */
public class RemoveCancelListener implements BaseCustomDialog.OnDialogClickListener {
    public final ChoiceSharedMemberActivity activity;

    public RemoveCancelListener(ChoiceSharedMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String value) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Cleared even when dialog is null, so the field is reset either way.
        activity.mRemoveDialog = null;
    }
}
