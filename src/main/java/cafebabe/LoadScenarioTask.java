package cafebabe;

import com.huawei.app.devicecontrol.activity.oem.OemScenarioManageActivity;

/**
 * First load of the OEM gateway's scene management page, off the main thread: the page's scene
 * list and the scenes already added to the device (answer through the page's onResult).
 */
public class LoadScenarioTask implements Runnable {
    private final OemScenarioManageActivity activity;

    public LoadScenarioTask(OemScenarioManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        OemScenarioManageActivity.loadScenarioList(activity);
    }
}
