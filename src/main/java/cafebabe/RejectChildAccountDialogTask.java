/*
 * Shows the reject-child-account dialog, building it from the builder only on the first run and
 * keeping it on the shared AuthorizingState.
 */
package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

public class RejectChildAccountDialogTask implements Runnable {
    public final AuthorizingState holder;
    public final CustomDialog.Builder builder;

    public RejectChildAccountDialogTask(AuthorizingState authorizingState, CustomDialog.Builder builder) {
        this.holder = authorizingState;
        this.builder = builder;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.holder.alertDialog == null) {
            this.holder.alertDialog = this.builder.create();
            this.holder.titleText = this.builder.positiveButton;
        }
        // Title adjustment and window layout are reapplied on every run; the show happens only
        // when the dialog is not already visible, and rejectDialogShown is set just before it.
        AccountDialogFactory.adjustTitle(this.holder.titleText);
        WindowUtils.setWindowLayout(this.holder.alertDialog.getWindow(), this.holder.alertDialog.getContext(), 2);
        if (!this.holder.alertDialog.isShowing()) {
            Logger2.info(true, "t05", new Object[]{"showRejectChildAccountLoginDialog"});
            AccountChecker.rejectDialogShown = true;
            this.holder.alertDialog.show();
        }
    }
}
