package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixVersionManagerActivity;

/**
 * "Keep waiting" button of the upgrade timeout dialog: the dialog closes and the page stays,
 * still following the device's upgrade progress.
 */
public class KeepWaitingClickListener implements DialogInterface.OnClickListener {
    public final PhoenixVersionManagerActivity activity;

    public KeepWaitingClickListener(PhoenixVersionManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.mTimeoutDialog = null;
    }
}
