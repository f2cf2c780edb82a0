package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.devices.DeviceH5CommonActivity;

/**
 * Cancel of the device page's location permission dialog: without the permission the page can't
 * work, so the dialog closes and the page finishes, as it does when the permission is refused.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {
    private final DeviceH5CommonActivity activity;

    public CancelDialogListener(DeviceH5CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.finish();
    }
}
