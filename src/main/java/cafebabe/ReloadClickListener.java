package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceBleH5Activity;

/**
 * The reload control of a web page that failed to load: the page hides its no-network view and
 * loads its address again.
 */
public class ReloadClickListener implements View.OnClickListener {
    private final DeviceBleH5Activity activity;

    public ReloadClickListener(DeviceBleH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.noNetworkView != null) {
            activity.noNetworkView.setVisibility(View.GONE);
        }
        if (activity.webView != null && !TextUtils.isEmpty(activity.bleUrl)) {
            activity.webView.loadUrl(activity.bleUrl);
        }
    }
}
