/*
 * Shows the member activity's dialog when run, unless that activity is already finishing, so the
 * show can be posted to run later.
 */
package cafebabe;

import com.huawei.smarthome.family.activity.ChoiceSharedMemberActivity;

public class ChoiceMemberDialogRunnable implements Runnable {
    public final ChoiceSharedMemberActivity activity;

    public ChoiceMemberDialogRunnable(ChoiceSharedMemberActivity choiceSharedMemberActivity) {
        this.activity = choiceSharedMemberActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // A finishing activity is skipped so no dialog is shown on a window being torn down.
        if (!this.activity.isFinishing()) {
            this.activity.mDialog.show();
        }
    }
}
