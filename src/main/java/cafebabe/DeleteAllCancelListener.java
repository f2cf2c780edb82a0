package cafebabe;

import android.content.DialogInterface;

/**
 * The cancel button of the message detail page's delete dialog: hands the choice to the page's request listener
 * and closes the dialog.
 */
public class DeleteAllCancelListener implements DialogInterface.OnClickListener {
    private final DialogHelper dialogHelper;

    private final PluginCallback requestListener;

    public DeleteAllCancelListener(DialogHelper dialogHelper, PluginCallback requestListener) {
        this.dialogHelper = dialogHelper;
        this.requestListener = requestListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (requestListener != null) {
            requestListener.onFailure();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
