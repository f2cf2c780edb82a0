package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixVersionManagerActivity;

/**
 * "Upgrade in background" button of the upgrade timeout dialog: the upgrade goes on on the
 * device, and the page closes.
 */
public class BackgroundClickListener implements DialogInterface.OnClickListener {
    public final PhoenixVersionManagerActivity activity;

    public BackgroundClickListener(PhoenixVersionManagerActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.mTimeoutDialog = null;
        this.activity.finish();
    }
}
