package cafebabe;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.huawei.smarthome.R;

/**
 * The dialog that offers a device's new firmware on its page: "upgrade" answers 1101, "ignore"
 * answers 1102.
 */
public class UpgradeDialogManager {
    private static final String TAG = "UpgradeDialogManager";

    private static final UpgradeDialogManager INSTANCE = new UpgradeDialogManager();

    private UpgradeDialogManager() {
    }

    public static UpgradeDialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the hint of the new version; the page must be a FragmentActivity.
     */
    public void showUpgradeDialog(Activity activity, BaseResultCallback callback, String hint) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            AppLogger.warn(true, TAG, "showUpgradeDialog: no page to show on");
            return;
        }
        PromptDialogParams params = new PromptDialogParams(activity.getString(R.string.gp_upgrade_dialog_find_new_version), hint);
        params.okText = activity.getString(R.string.gp_upgrade_dialog_upgrade);
        params.cancelText = activity.getString(R.string.homecommon_upgrade_dialog_cancel_text);
        params.confirmListener = view -> callback.onResult(1101, "upgrade", null);
        params.cancelListener = view -> callback.onResult(1102, "ignore", null);
        DialogHelper2.showDialog((FragmentActivity) activity, params);
    }
}
