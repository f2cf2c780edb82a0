package cafebabe;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * The dialog shown before a device's plugin opens when a newer plugin exists: "update" answers
 * 1104 (update in the background), the other button 1103 (open the installed plugin).
 */
public class UpdateDialogManager {
    private static final String TAG = "UpdateDialogManager";

    private static final UpdateDialogManager INSTANCE = new UpdateDialogManager();

    private UpdateDialogManager() {
    }

    public static UpdateDialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Without a page to show on, the installed plugin is opened (1103).
     */
    public void showUpdateDialog(Activity activity, AiLifeDeviceEntity deviceEntity, BaseResultCallback callback) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            AppLogger.warn(true, TAG, "showUpdateDialog: no page to show on");
            callback.onResult(1103, "open", deviceEntity);
            return;
        }
        PromptDialogParams params = new PromptDialogParams(activity.getString(R.string.IDS_plugin_update_prompt_title),
                activity.getString(R.string.update_new_version_dialog_message));
        params.okText = activity.getString(R.string.update);
        params.cancelText = activity.getString(R.string.gp_upgrade_dialog_cancel);
        params.confirmListener = view -> callback.onResult(1104, "update", deviceEntity);
        params.cancelListener = view -> callback.onResult(1103, "open", deviceEntity);
        DialogHelper2.showDialog((FragmentActivity) activity, params);
    }
}
