package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.NearbyNoConfigActivity;

/**
 * The retry view of the nearby device page without configuration: checks the network again, which
 * starts the missing downloads once it is up.
 */
public class NearbyNoConfigRetryListener implements View.OnClickListener {
    public final NearbyNoConfigActivity activity;

    public NearbyNoConfigRetryListener(NearbyNoConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNetworkChanged();
    }
}
