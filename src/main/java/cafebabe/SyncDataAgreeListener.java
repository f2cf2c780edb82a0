package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.mine.HealthKitActivity;

/**
 * "Agree" of the Health Kit data sync prompt: closes the prompt and links the sync (the cloud's
 * "healthkitstatus" becomes bound).
 */
public class SyncDataAgreeListener implements DialogInterface.OnClickListener {
    public final HealthKitActivity activity;

    public SyncDataAgreeListener(HealthKitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        HealthKitActivity.updateCurrentLinkStatus(activity, "bound");
    }
}
