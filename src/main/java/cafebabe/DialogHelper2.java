package cafebabe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;
import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;
import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.homecommon.R;

/**
 * Shows the app's prompt dialogs on a page. A page that is closing, or whose state is already
 * saved, shows nothing, since a dialog can't be added to it any more.
 */
public class DialogHelper2 {
    private static final String TAG = "DialogHelper2";

    /**
     * The prompt dialog that the parameters describe.
     */
    public static BaseDialogFragment createDialog(PromptDialogParams params) {
        return new PromptDialogFragment(params);
    }

    public static void showDialog(FragmentActivity activity, PromptDialogParams params) {
        showDialog(activity, createDialog(params));
    }

    public static void show(FragmentActivity activity, PromptDialogParams params) {
        showDialog(activity, params);
    }

    public static void showDialog(FragmentActivity activity, BaseDialogFragment dialog) {
        if (activity == null || dialog == null) {
            AppLogger.warn(true, TAG, "showDialog: activity or dialog is null");
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            AppLogger.warn(true, TAG, "showDialog: activity is finishing");
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager == null || manager.isStateSaved()) {
            AppLogger.warn(true, TAG, "showDialog: state already saved");
            return;
        }
        dialog.show(manager, dialog.getClass().getSimpleName());
    }

    public static void showFragment(FragmentActivity activity, BaseDialogFragment dialog) {
        showDialog(activity, dialog);
    }

    /**
     * Shows the choices as a single choice list; a tap closes it and tells the listener.
     */
    public static void showChoiceDialog(Activity activity, ChoiceDialogParams params, boolean cancelable) {
        if (activity == null || params == null || activity.isFinishing() || activity.isDestroyed()) {
            AppLogger.warn(true, TAG, "showChoiceDialog: activity or params invalid");
            return;
        }
        String[] items = params.names;
        new AlertDialog.Builder(activity)
            .setTitle(params.title)
            .setCancelable(cancelable)
            .setSingleChoiceItems(items, params.selectedIndex, (dialog, which) -> {
                dialog.dismiss();
                if (params.choiceButtonClickListener != null) {
                    params.choiceButtonClickListener.onResult(which, params.names[which]);
                }
            })
            .show();
    }

    /**
     * Offers to sync the device's data with the health kit; the confirm button tells the listener.
     * The cloud's answer that leads here may come on a worker thread, so the page's thread shows it.
     */
    public static void showHealthKitDialog(final FragmentActivity activity,
        final PromptDialogParams.ButtonClickListener listener) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            PromptDialogParams params = new PromptDialogParams(activity.getString(R.string.setting_health_kit_app_bar_title),
                activity.getString(R.string.health_kit_sync_data_dialog_message));
            params.confirmListener = listener;
            showDialog(activity, params);
        });
    }

    /**
     * The Health Kit data sync prompt outside HarmonyOS: agree tells the callback, which links the
     * sync; cancel only closes the prompt.
     */
    public static void showSyncDataDialog(FragmentActivity activity, PromptDialogParams.ButtonClickListener callback) {
        if (activity == null) {
            return;
        }
        PromptDialogParams params = new PromptDialogParams(activity.getString(R.string.sync_data_title),
            activity.getString(R.string.health_kit_sync_data_dialog_message));
        params.okText = activity.getString(R.string.sync_data_agree);
        params.setNegativeText(activity.getString(R.string.IDS_common_cancel));
        params.confirmListener = callback;
        showDialog(activity, params);
    }

    /**
     * Explains a refused permission; the confirm button opens the app's page in the system
     * settings, where the user can grant it.
     */
    public static void showGotoSettingDialog(final FragmentActivity activity, String title, String message) {
        if (activity == null) {
            return;
        }
        PromptDialogParams params = new PromptDialogParams(title, message);
        params.okText = activity.getString(com.huawei.smarthome.devicecontrolh5.R.string.app_allow);
        params.setNegativeText(activity.getString(com.huawei.smarthome.devicecontrolh5.R.string.app_refuse));
        params.confirmListener = view -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        };
        showDialog(activity, params);
    }

    /**
     * Shows a text input dialog built from the config: the confirmed name goes to the confirm
     * listener, the cancel button closes the dialog and tells the cancel listener, and input the
     * dialog refuses (too long, spaces) goes to the rejected listener.
     */
    public static void showEditDialog(FragmentActivity activity, DialogConfig config, OnTextResultListener confirm,
            final PromptDialogParams.CancelListener cancel, EditTextDialogFragment.OnInputRejectedListener rejected) {
        if (activity == null || config == null) {
            AppLogger.warn(true, TAG, "showEditDialog: activity or config is null");
            return;
        }
        final EditTextDialogFragment dialog = new EditTextDialogFragment();
        dialog.setInitialText(config.inputText);
        if (config.isShowHint) {
            dialog.hintText = config.hintText;
        }
        if (config.errorTip != null) {
            dialog.warningMessage = config.errorTip;
        }
        dialog.limitListener = rejected;
        dialog.whitespaceListener = rejected;
        DialogShowUtil.showDialog(activity, dialog, confirm, config.titleText,
            config.positiveText != null ? config.positiveText
                : config.confirmText != null ? config.confirmText : config.okText);
        if (cancel != null && dialog.cancelTextView != null) {
            dialog.cancelTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    cancel.onCancelButtonClick(view);
                }
            });
        }
    }

    /**
     * A link in a page's text that opens the information page of its type (e.g. "nps_privacy").
     */
    public static class LinkClickableSpan extends ClickableSpan {
        private final Activity activity;

        private final String type;

        /**
         * The text view is the one that holds the link; the tap needs only the page and the type.
         */
        public LinkClickableSpan(Activity activity, String type, TextView textView) {
            this.activity = activity;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            Intent intent = new Intent();
            intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.about.InformationActivity");
            intent.putExtra("type", type);
            SafeActivityStarter.safeStartActivity(activity, intent);
        }
    }

    /**
     * The "sync data statement" link of the HealthKit pages: it opens the HealthKit privacy
     * statement ("smarthome_privacy_statement_health" of the information page).
     */
    public static class StatementClickSpan extends LinkClickableSpan {
        public StatementClickSpan(Activity activity, TextView textView) {
            super(activity, "smarthome_privacy_statement_health", textView);
        }
    }
}
