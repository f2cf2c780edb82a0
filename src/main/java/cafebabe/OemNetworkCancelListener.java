package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.oem.OemDeviceManageActivity;

/**
 * Cancel of the OEM device page's network error dialog: closes the dialog, the page stays.
 */
public class OemNetworkCancelListener implements DialogInterface.OnClickListener {
    public final OemDeviceManageActivity activity;

    public OemNetworkCancelListener(OemDeviceManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
