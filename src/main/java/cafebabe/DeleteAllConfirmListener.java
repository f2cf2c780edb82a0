package cafebabe;

import android.content.DialogInterface;

/**
 * The delete button of the message detail page's delete dialog: hands the choice to the page's request listener
 * and closes the dialog.
 */
public class DeleteAllConfirmListener implements DialogInterface.OnClickListener {
    private final DialogHelper dialogHelper;

    private final PluginCallback requestListener;

    public DeleteAllConfirmListener(DialogHelper dialogHelper, PluginCallback requestListener) {
        this.dialogHelper = dialogHelper;
        this.requestListener = requestListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (requestListener != null) {
            requestListener.onSuccess();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
