package cafebabe;

import android.app.Activity;
import android.content.Intent;

/**
 * Click on a plugin's notification: the proxy page opens the app's launch screen with the
 * notification's data and extras, so the app (and the plugin page it routes to) comes to front.
 */
public final class ProxyIntentHandler {
    private static final String TAG = "ProxyIntentHandler";

    private ProxyIntentHandler() {
    }

    /**
     * Opens the app with the proxy intent's content.
     *
     * @param activity the proxy page
     * @param proxyIntent the intent the notification carried
     */
    public static void handle(Activity activity, Intent proxyIntent) {
        if (activity == null || proxyIntent == null) {
            Logger2.warn(true, TAG, "handle: empty intent");
            return;
        }
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launchIntent == null) {
            Logger2.warn(true, TAG, "handle: no launch intent");
            return;
        }
        if (proxyIntent.getData() != null) {
            launchIntent.setData(proxyIntent.getData());
        }
        if (proxyIntent.getExtras() != null) {
            launchIntent.putExtras(proxyIntent.getExtras());
        }
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        SafeActivityStarter.INSTANCE.startActivitySafely(activity, launchIntent);
    }
}
