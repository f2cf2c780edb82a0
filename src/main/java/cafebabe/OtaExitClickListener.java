/*
 * Exit-button handler for the eyewear OTA screen: it removes the pending connect runnable, and
 * when downloadState is 1 it cancels downloadProgressValue and sets the state to 3, then finishes
 * the activity.
 */
package cafebabe;

import android.view.View;

import com.huawei.perrier.ota.eyewear.activity.OTAActivity;

/**
 * 退出按钮点击事件监听
 *
 */
public class OtaExitClickListener implements View.OnClickListener {
    public final OTAActivity activity;

    public OtaExitClickListener(OTAActivity oTAActivity) {
        activity = oTAActivity;
    }

    @Override
    public void onClick(View view) {
        activity.isCurrentVersion.removeCallbacks(activity.connectRunnable);
        if (activity.downloadState == 1) {
            activity.downloadProgressValue.cancel();
            activity.setDownloadState(3);
        }
        activity.finish();
    }
}
