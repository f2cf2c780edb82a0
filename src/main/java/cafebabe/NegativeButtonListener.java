/*
 * Handles a dialog button press by writing a log entry and then finishing the activity given to
 * the constructor.
 */
package cafebabe;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the activity when the negative button is clicked.
 */
public class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final Activity mActivity;

    public NegativeButtonListener(final OneStepDialogManager manager, Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppLogger.info(true, "gh5", "click NegativeButton");
        // The `which` argument is never checked, so the activity ends for any button this listener
        // is attached to.
        mActivity.finish();
    }
}
