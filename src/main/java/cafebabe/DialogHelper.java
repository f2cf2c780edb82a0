/*
 * Shows confirmation dialogs for marking all messages read and for deleting all messages, built
 * with HarmonyStyleDialog.Builder and shown at once. In each dialog the positive button calls
 * pluginCallback.onSuccess and the negative one calls onFailure, then the dialog is dismissed. The
 * dialog is returned so the caller can hold or dismiss it. getInstance creates the single instance
 * lazily, and the two-button prompt is left to DialogHelper2.
 */
package cafebabe;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.operation.R;

public class DialogHelper {
    public static final Object LOCK = new Object();
    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance, and the
     * second check under LOCK keeps two threads from each creating one.
     */
    public static volatile DialogHelper instance;

    public static DialogHelper getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new DialogHelper();
                }
            }
        }
        return instance;
    }

    public HarmonyStyleDialog showReadAllDialog(Context context, final PluginCallback pluginCallback) {
        // With a missing context or callback, no dialog is built and null is returned.
        if (context == null || pluginCallback == null) {
            return null;
        }
        HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(context);
        builder.setMessage(R.string.message_center_read_all_notice);
        builder.gravity = 1;
        builder.contentStyle = HarmonyStyleDialog.ContentStyle.MESSAGE;
        builder.cancelable = true;
        builder.setPositiveButton(R.string.IDS_common_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                // The callback is told before the dialog is dismissed, and the click is reported
                // even if the dialog interface is null.
                pluginCallback.onSuccess();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
            }
        });
        builder.negativeTextColor = R.color.emui_functional_blue;
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                pluginCallback.onFailure();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
            }
        });
        HarmonyStyleDialog create = builder.create();
        // The check keeps show from being called on a dialog that is already on screen.
        if (!create.isShowing()) {
            create.show();
        }
        return create;
    }

    public HarmonyStyleDialog showDeleteAllDialog(Context context, final PluginCallback pluginCallback) {
        // Unlike showReadAllDialog, this method checks neither argument for null.
        HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(context);
        builder.setMessage(R.string.message_center_delete_all_notice);
        builder.setPositiveButton(R.string.message_center_clear_all_data, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                pluginCallback.onSuccess();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
            }
        });
        builder.cancelable = true;
        builder.gravity = 1;
        // The confirm button, which clears all data, gets the red text colour; the cancel button's
        // colour is not set here.
        builder.positiveTextColor = R.color.emui_dialog_red_text;
        builder.contentStyle = HarmonyStyleDialog.ContentStyle.MESSAGE;
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                pluginCallback.onFailure();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
            }
        });
        HarmonyStyleDialog create = builder.create();
        if (!create.isShowing()) {
            create.show();
        }
        return create;
    }

    /**
     * The two-button prompt the parameters describe.
     */
    public static void showDualButtonAlertDialog(FragmentActivity activity, PromptDialogParams params) {
        // Builds nothing itself; the activity and params go straight to DialogHelper2.showDialog.
        DialogHelper2.showDialog(activity, params);
    }
}
