package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.activity.WaitingActivity;

/**
 * "I know" on the invalid device dialog: closes the dialog and leaves the waiting page.
 */
public class DeviceInvalidClickListener implements DialogInterface.OnClickListener {
    public final WaitingActivity activity;

    public DeviceInvalidClickListener(WaitingActivity activity) {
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
