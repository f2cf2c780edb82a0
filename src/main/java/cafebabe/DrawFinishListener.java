package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceH5CommonActivity;
import com.huawei.app.devicecontrol.view.OnDrawWebView;

/**
 * First draw of the device H5 page's web view: while the page is still on its first load, posts
 * the page's "load progress" message (9), which reveals the page and schedules the voice control
 * guide. Later draws do nothing.
 */
public class DrawFinishListener implements OnDrawWebView.OnDrawFinishListener {
    public final DeviceH5CommonActivity activity;

    private boolean isDrawn;

    public DrawFinishListener(DeviceH5CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        if (isDrawn) {
            return;
        }
        isDrawn = true;
        if (activity.isFirstLoad && activity.messageHandler != null) {
            activity.messageHandler.sendEmptyMessage(9);
        }
    }
}
