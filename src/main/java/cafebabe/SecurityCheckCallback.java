package cafebabe;

import com.huawei.smarthome.login.LauncherActivity;

/**
 * Registered with the launcher while the HiScenario start waits for the region: when the
 * launcher's view is ready it tells the owner, which then runs the start it put off.
 */
public class SecurityCheckCallback implements LauncherActivity.SecurityCallback {
    public final HiScenarioInitializer owner;

    public SecurityCheckCallback(HiScenarioInitializer owner) {
        this.owner = owner;
    }
}
