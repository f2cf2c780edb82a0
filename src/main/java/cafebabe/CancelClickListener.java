package cafebabe;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

/**
 * Cancel button of a dialog or page. In a dialog it closes the dialog and does nothing else. Made
 * with the page, the page's cancel button leaves the page as the back key does, and declining its
 * agreement dialog closes the page.
 */
public class CancelClickListener implements DialogInterface.OnClickListener, View.OnClickListener,
    PromptDialogParams.CancelListener {
    public final Activity activity;

    public CancelClickListener() {
        this(null);
    }

    public CancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onCancelButtonClick(View view) {
        if (activity != null) {
            activity.finish();
        }
    }
}
