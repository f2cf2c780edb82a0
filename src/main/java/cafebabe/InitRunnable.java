package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.light.NimovaLampActivity;

/**
 * Runs once the lamp page's window has been laid out: starts the usage data query that decides
 * whether the usage icon shows in the title bar.
 */
public class InitRunnable implements Runnable {
    public final NimovaLampActivity activity;

    public InitRunnable(NimovaLampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.queryUsageData();
    }
}
