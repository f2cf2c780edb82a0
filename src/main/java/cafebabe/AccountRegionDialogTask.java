package cafebabe;

import com.huawei.smarthome.mine.OverseaCloudSettingActivity;

/**
 * Shows the account-region dialog of the overseas settings page with its current message, on
 * the page's handler, unless the page is closing.
 */
public class AccountRegionDialogTask implements Runnable {
    public final OverseaCloudSettingActivity activity;

    public AccountRegionDialogTask(OverseaCloudSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.grsDialog == null) {
            return;
        }
        if (!activity.grsDialog.isShowing()) {
            activity.grsDialog.show();
        }
        if (activity.grsDialog.messageView != null) {
            activity.grsDialog.refreshViews();
        }
    }
}
