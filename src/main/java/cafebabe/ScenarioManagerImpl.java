package cafebabe;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.hiscenario.HiScenario;

/**
 * The scenario service backed by HiScenario: deep links open its pages.
 */
public class ScenarioManagerImpl implements ScenarioManager {
    @Override
    public void startDeepLink(Activity activity, Bundle bundle) {
        if (activity == null || bundle == null) {
            return;
        }
        HiScenario.INSTANCE.startDeepLinkActivity(activity, bundle);
    }

    /**
     * The score tasks' "duola_jump" links open the scenario page their query names.
     */
    @Override
    public void route(Activity activity, Bundle bundle) {
        startDeepLink(activity, bundle);
    }
}
