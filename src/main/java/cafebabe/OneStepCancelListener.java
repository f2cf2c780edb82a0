/*
 * Logs a negative-button click and finishes the activity given at construction; the dialog manager
 * argument is not kept.
 */
package cafebabe;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 点击取消按钮关闭activity
 *
 */
public class OneStepCancelListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public OneStepCancelListener(OneStepDialogManager oneStepDialogManager, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppLogger.info(true, "gh5", "click NegativeButton");
        this.activity.finish();
    }
}
