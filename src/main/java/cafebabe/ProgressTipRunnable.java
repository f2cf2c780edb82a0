/*
 * Run on the page's thread with one step's title and status, it does nothing once the page is
 * destroyed and writes each text only into a view that exists.
 */
package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * Shows the device add step on the page: the step's title, and its status line under it (hidden
 * when there is none).
 */
public class ProgressTipRunnable implements Runnable {
    public final HandDeviceAddActivity activity;
    public final String tipsTitle;
    public final String tipsStatus;

    public ProgressTipRunnable(HandDeviceAddActivity activity, String tipsTitle, String tipsStatus) {
        this.activity = activity;
        this.tipsTitle = tipsTitle;
        this.tipsStatus = tipsStatus;
    }

    @Override
    public void run() {
        if (activity.isActivityDestroyed()) {
            return;
        }
        // Only a null title leaves the title line as it was; an empty title still makes it visible
        // with no text.
        if (activity.bindProcessInfo != null && tipsTitle != null) {
            activity.bindProcessInfo.setVisibility(View.VISIBLE);
            activity.bindProcessInfo.setText(tipsTitle);
        }
        if (activity.bindProcessTips != null) {
            // Unlike the title, both null and empty status hide the status line instead of showing
            // an empty one.
            if (TextUtils.isEmpty(tipsStatus)) {
                activity.bindProcessTips.setVisibility(View.GONE);
            } else {
                activity.bindProcessTips.setVisibility(View.VISIBLE);
                activity.bindProcessTips.setText(tipsStatus);
            }
        }
    }
}
