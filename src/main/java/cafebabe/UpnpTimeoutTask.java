package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBaseActivity;

/**
 * Shows the speaker's UPnP placement prompt (allow once / always / refuse) on the UI thread; its
 * buttons answer through the page's placement callback. A prompt already showing is kept.
 */
public class UpnpTimeoutTask implements Runnable {
    public final PhoenixBaseActivity activity;

    public UpnpTimeoutTask(PhoenixBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || (activity.placementDialog != null && activity.placementDialog.isShowing())) {
            return;
        }
        AudioPlacementDialog dialog = new AudioPlacementDialog(activity, false);
        dialog.callback = activity.emptyListener;
        activity.placementDialog = dialog;
        dialog.show();
    }
}
