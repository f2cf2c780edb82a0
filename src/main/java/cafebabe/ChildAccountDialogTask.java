package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.mine.OverseaCloudSettingActivity;

/**
 * Shows the child account dialog of the overseas settings page from its builder, on the page's
 * handler, unless the page is closing.
 */
public class ChildAccountDialogTask implements Runnable {
    public final OverseaCloudSettingActivity activity;

    public final CustomDialog.Builder builder;

    public ChildAccountDialogTask(OverseaCloudSettingActivity activity, CustomDialog.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.childAccountDialog = builder.create();
        activity.childAccountDialog.show();
    }
}
