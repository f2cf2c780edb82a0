/*
 * On each tap of the after-sales page's network button, either reloads the service page or opens
 * the system wireless settings. The choice depends on whether the app context reports an available
 * network.
 */
package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.AfterSalesServiceActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

/**
 * The network button of the after-sales page: with a network back, the service page loads;
 * without one, the network settings open.
 */
public class CheckNetworkClickListener implements View.OnClickListener {
    private static final String TAG = "CheckNetworkClickListener";

    private final AfterSalesServiceActivity activity;

    public CheckNetworkClickListener(AfterSalesServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
            // With a network, the page reloads and the method returns at once, so the settings
            // screen never opens.
            activity.loadServiceUrl();
            return;
        }
        try {
            // A device without a wireless settings screen throws ActivityNotFoundException; it is
            // only logged.
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            AppLogger.warn(true, TAG, "no network settings page");
        }
    }
}
