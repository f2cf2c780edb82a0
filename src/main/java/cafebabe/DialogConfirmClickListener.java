/*
 * Confirm-button handler that reports success to the plugin callback and then dismisses the
 * dialog; the DialogHelper argument is not kept.
 */
package cafebabe;

import android.content.DialogInterface;

public class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    public final PluginCallback callback;

    public DialogConfirmClickListener(DialogHelper dialogHelper, PluginCallback pluginCallback) {
        this.callback = pluginCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.callback.onSuccess();
        // Success is reported even when no dialog is passed; only the dismiss is skipped.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
