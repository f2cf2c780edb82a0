package cafebabe;

import com.huawei.smarthome.homeservice.activity.scene.BaseIftttActivity;

/**
 * Run once the log page has been laid out: shows its loading dialog while the first data is
 * fetched (the page's fragment closes it when the data is in).
 */
public class LayoutRunnable implements Runnable {
    public final BaseIftttActivity activity;

    public LayoutRunnable(BaseIftttActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.mLoadingDialog == null || activity.mLoadingDialogShowing) {
            return;
        }
        activity.mLoadingDialog.show();
        activity.mLoadingDialogShowing = true;
    }
}
