package cafebabe;

import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Shows the new home router prompt that the builder describes as the main page's common dialog,
 * unless the page is closing.
 */
public class HomeMbbDialogShowTask implements Runnable {
    public final AuthorizingState holder;

    public final CustomDialog.Builder builder;

    public HomeMbbDialogShowTask(AuthorizingState holder, CustomDialog.Builder builder) {
        this.holder = holder;
        this.builder = builder;
    }

    @Override
    public void run() {
        show();
    }

    /**
     * Shows the dialog unless the page is closing.
     *
     * @return whether the dialog is shown
     */
    protected boolean show() {
        MainActivity activity = holder.activity;
        if (activity == null || activity.hasDestroyed || activity.isFinishing()) {
            return false;
        }
        holder.commDialog = builder.create();
        holder.commDialog.show();
        return true;
    }
}
