package cafebabe;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

/**
 * The cancel button of a confirm dialog (any of the dialog kinds its pages build): it closes the
 * dialog and changes nothing. The page or helper that owns the dialog is passed in by the callers;
 * a FeedbackImageManager forgets its delete dialog, so the next delete builds a new one.
 */
public class DeleteCancelListener implements DialogInterface.OnClickListener, PromptDialogParams.CancelListener,
    BaseCustomDialog.OnDialogClickListener {
    private static final String TAG = "DeleteCancelListener";

    private final Object owner;

    public DeleteCancelListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (owner instanceof FeedbackImageManager) {
            ((FeedbackImageManager) owner).deleteDialog = null;
        }
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String editTextContent) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCancelButtonClick(View view) {
        AppLogger.info(true, TAG, "canceled");
    }
}
