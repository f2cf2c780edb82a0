package cafebabe;

import android.app.Activity;

/**
 * On the overseas main page: once the new app package has been downloaded
 * ("app_download_success"), starts its installation, as the main page's event handler does.
 */
public class AppDownloadListener implements EventBus.EventListener2 {
    public final Activity activity;

    public AppDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(EventBus.Event2 event) {
        if (event != null && "app_download_success".equals(event.name) && activity != null) {
            ApkUpgradeUtils.installAppApk(activity);
        }
    }
}
