/*
 * Click handler that passes its stored activity to the static
 * OemDeviceManageActivity.checkNetworkAndSync on every click, whichever view was clicked.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.oem.OemDeviceManageActivity;

public class OemManageClickListener implements View.OnClickListener {
    public final OemDeviceManageActivity activity;

    public OemManageClickListener(OemDeviceManageActivity oemDeviceManageActivity) {
        this.activity = oemDeviceManageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        OemDeviceManageActivity.checkNetworkAndSync(this.activity);
    }
}
