package cafebabe;

import android.view.View;

import com.huawei.smarthome.about.PermissionNoticeActivity;

/**
 * "Cancel" of the dialog that asks whether to leave without granting the permissions: the dialog
 * closes and the user stays on the page.
 */
public class ExitDialogCancelListener implements PromptDialogParams.CancelListener {
    public final PermissionNoticeActivity activity;

    public ExitDialogCancelListener(PermissionNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelButtonClick(View view) {
        AppLogger.info(true, PermissionNoticeActivity.TAG, "exit canceled");
    }
}
