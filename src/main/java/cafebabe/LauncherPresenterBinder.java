package cafebabe;

import com.huawei.smarthome.login.LauncherActivity;

/**
 * Left on the launch page while the region is unknown; the page calls its presenter's onViewInit
 * once it is ready.
 */
public class LauncherPresenterBinder implements LauncherActivity.CloudCallback {
    public final HiScenarioInitializer presenter;

    public LauncherPresenterBinder(HiScenarioInitializer presenter) {
        this.presenter = presenter;
    }
}
