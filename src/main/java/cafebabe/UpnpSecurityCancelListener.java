package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixUpnpSettingsActivity;

/**
 * Cancel of the speaker's UPnP security dialog: the dialog closes and the switch goes back to its
 * previous position (its callback hears a failure, as when the change can't be made).
 */
public class UpnpSecurityCancelListener implements DialogInterface.OnClickListener {
    private final PhoenixUpnpSettingsActivity activity;

    public UpnpSecurityCancelListener(PhoenixUpnpSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (activity.mSwitchCallback != null) {
            activity.mSwitchCallback.onResult(-1, "cancel", "");
        }
    }
}
