package cafebabe;

import android.view.View;

import com.huawei.smarthome.mine.HealthKitActivity;

/**
 * "Agree" of the Health Kit data sync prompt outside HarmonyOS (DialogHelper2.showSyncDataDialog):
 * links the sync, as SyncDataAgreeListener does for the HarmonyOS prompt.
 */
public class SyncDataDialogCallback implements PromptDialogParams.ButtonClickListener {
    public final HealthKitActivity activity;

    public SyncDataDialogCallback(HealthKitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        HealthKitActivity.updateCurrentLinkStatus(activity, "bound");
    }
}
