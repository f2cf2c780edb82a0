package cafebabe;

import com.huawei.app.devicecontrol.activity.oem.OemScenarioManageActivity;
import com.huawei.app.devicecontrol.adapter.OemScenarioManageAdapter;

/**
 * Row button clicks of the OEM scenario management list: the page moves the scenario of that row
 * between the added and the other scenarios.
 */
public class AdapterListenerImpl implements OemScenarioManageAdapter.ScenarioListener {
    public final OemScenarioManageActivity activity;

    public AdapterListenerImpl(OemScenarioManageActivity activity) {
        this.activity = activity;
    }

    /**
     * The scenario button of the row at this position (headers included) was tapped.
     */
    public void onScenarioButtonClick(int position) {
        if (activity == null) {
            return;
        }
        OemScenarioManageActivity.dealOnAddClick(activity, position);
    }
}
