/*
 * Click listener for the family and shared-device screen's dialog that only closes the dialog.
 */
package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.family.activity.FamilyAndShareDeviceActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

public class FamilyShareDialogCallback implements BaseCustomDialog.OnDialogClickListener {
    public final FamilyAndShareDeviceActivity activity;

    public FamilyShareDialogCallback(FamilyAndShareDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String tag) {
        // Any button or tag gives the same result; without a dialog there is nothing to dismiss.
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }
}
