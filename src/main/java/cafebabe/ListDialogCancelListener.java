/*
 * Dismisses the share page's security-device list dialog when its cancel button is pressed; the
 * page itself is left as it was.
 */
package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.family.activity.SharedDeviceSelectActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

/**
 * Cancel of the security-device list dialog of the share page: closes the dialog.
 */
public class ListDialogCancelListener implements BaseCustomDialog.OnDialogClickListener {
    public final SharedDeviceSelectActivity activity;

    public ListDialogCancelListener(SharedDeviceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String editTextContent) {
        // A null dialog is skipped, so a click that arrives without one does nothing instead of
        // throwing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
