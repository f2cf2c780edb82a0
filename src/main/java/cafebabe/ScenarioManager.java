package cafebabe;

import android.app.Activity;
import android.os.Bundle;

/**
 * The scenario service the app registers in ServiceContainer once the scenario part has started.
 */
public interface ScenarioManager extends DuolaRouteHandler {
    /**
     * Opens the scenario page that the deep-link bundle names.
     */
    void startDeepLink(Activity activity, Bundle bundle);
}
