package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.oem.OemScenarioManageActivity;

/**
 * The done button of the OEM device's scene page: syncs the chosen scenes (or shows the network
 * error dialog when offline).
 */
public class CompleteClickListener implements View.OnClickListener {
    private final OemScenarioManageActivity activity;

    public CompleteClickListener(OemScenarioManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OemScenarioManageActivity.syncScenarios(activity);
    }
}
