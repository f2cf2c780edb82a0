package cafebabe;

import android.view.View;

import com.huawei.smarthome.family.activity.FamilyAndShareDeviceActivity;

/**
 * Cancel of the member nickname dialog: the dialog is already closed by the helper and the
 * nickname stays as it is.
 */
public class ModifyNameCancelListener implements PromptDialogParams.CancelListener {
    public final FamilyAndShareDeviceActivity activity;

    public ModifyNameCancelListener(FamilyAndShareDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelButtonClick(View view) {
        AppLogger.info(true, FamilyAndShareDeviceActivity.TAG, "modify nickname canceled");
    }
}
