/*
 * Runs on the main looper, so the view and toast work is on the UI thread whichever thread sends
 * the messages. Only the answered and failed codes of ProxyTask are acted on, and arg1 is only
 * logged.
 */
package cafebabe;

import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.PortalNetworkActivity;

/**
 * Shows on the portal page what {@link ProxyTask} reports: when the device could not get an
 * answer for the page, the loading stops and the user is told.
 */
public class PortalStateHandler extends SafeHandler<PortalManager> {
    private static final String TAG = "kx2";

    public PortalStateHandler(PortalManager manager) {
        super(manager, Looper.getMainLooper());
    }

    @Override
    public void handleMessage(PortalManager manager, Message message) {
        if (manager == null || message == null) {
            return;
        }
        // A successful answer needs only a log line; the page keeps loading.
        if (message.what == ProxyTask.MSG_ANSWERED) {
            AppLogger.info(true, TAG, "device answered message ", message.arg1);
            return;
        }
        if (message.what != ProxyTask.MSG_FAILED) {
            return;
        }
        AppLogger.warn(true, TAG, "device failed message ", message.arg1);
        // The activity is held weakly; a cleared, closing or destroyed page gets no view change or
        // toast.
        PortalNetworkActivity activity = manager.activityRef == null ? null : manager.activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
        ToastUtil.showToast(activity, R.string.IDS_network_device_config_error);
    }
}
