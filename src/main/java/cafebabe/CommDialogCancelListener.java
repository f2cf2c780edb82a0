/*
 * Handles the cancel click by closing the dialog it came from; the page it holds is not touched,
 * so cancelling keeps the selection and starts no share.
 */
package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.family.activity.SharedDeviceSelectActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

/**
 * Cancel of the share page's dialog: closes it.
 */
public class CommDialogCancelListener implements BaseCustomDialog.OnDialogClickListener {
    private final SharedDeviceSelectActivity activity;

    public CommDialogCancelListener(SharedDeviceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String editTextContent) {
        // A click that arrives without a dialog is ignored rather than throwing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
