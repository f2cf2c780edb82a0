package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.mine.HealthKitActivity;

/**
 * "Cancel" of the Health Kit data sync prompt: closes the prompt; the link stays as it was.
 */
public class SyncDataCancelListener implements DialogInterface.OnClickListener {
    public final HealthKitActivity activity;

    public SyncDataCancelListener(HealthKitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
