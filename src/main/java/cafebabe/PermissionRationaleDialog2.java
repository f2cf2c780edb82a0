/*
 * A single shared instance keeps the last fragment it created. showPermissionDialog builds the
 * prompt with its settings button wired to PermissionSettingListener, which dismisses the fragment
 * and clears this field, so that a later call can build a fresh dialog.
 */
package cafebabe;

import androidx.fragment.app.FragmentActivity;

import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;

/**
 * The dialog that explains a permanently denied permission and offers the app's settings page.
 * One dialog at a time: a visible one is not shown again.
 */
public class PermissionRationaleDialog2 {
    private static final String TAG = "PermissionRationaleDialog2";

    /**
     * Created eagerly; every caller shares the one dialogFragment field.
     */
    private static final PermissionRationaleDialog2 INSTANCE = new PermissionRationaleDialog2();

    public BaseDialogFragment dialogFragment;

    public static PermissionRationaleDialog2 getInstance() {
        return INSTANCE;
    }

    public void showPermissionDialog(FragmentActivity activity, String title, String reason) {
        if (activity == null || reason == null || reason.isEmpty()) {
            AppLogger.info(true, TAG, "activity or reason is null");
            return;
        }
        // Only a visible fragment blocks the call. A kept fragment that is not visible does not
        // count and is replaced.
        if (dialogFragment != null && dialogFragment.isVisible()) {
            return;
        }
        PromptDialogParams params = new PromptDialogParams(title, reason);
        params.okText = activity.getString(com.huawei.app.login.R.string.phone_permission_denied_setting);
        params.setNegativeText(activity.getString(com.huawei.app.login.R.string.feedback_permission_dialog_cancel));
        params.confirmListener = new PermissionSettingListener(this, activity);
        dialogFragment = DialogHelper2.createDialog(params);
        DialogHelper2.showDialog(activity, dialogFragment);
    }

    /**
     * It takes the reason before the title and passes them on in the other order.
     */
    public void show(FragmentActivity activity, String reason, String title) {
        showPermissionDialog(activity, title, reason);
    }
}
