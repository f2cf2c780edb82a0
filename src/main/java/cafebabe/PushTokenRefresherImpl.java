package cafebabe;

import com.huawei.hiscenario.common.push.PushTokenRefresher;

/**
 * Lets the scene module ask for a fresh push token. The answer comes back through
 * PushManager.pushCallback, which the app points at HiScenario.setPushToken.
 */
public class PushTokenRefresherImpl implements PushTokenRefresher {
    private static final String TAG = "HiScenario";

    @Override
    public void refresh() {
        AppLogger.info(true, PushManager.getLogTag(), "refresh push token for ", TAG);
        PushManager.getAaId(AppContextHelper.getAppContext(), TAG);
    }
}
