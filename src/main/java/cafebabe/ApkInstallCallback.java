package cafebabe;

import com.huawei.smarthome.about.DeviceUpgradeActivity;

/**
 * Registered on the upgrade page's download holder when the user cancels the app package
 * download: the page leaves its downloading state. onProgress hands a download state and progress
 * to the page's app row; the holder keeps the callback but nothing in the tree calls it yet.
 */
public class ApkInstallCallback {
    private static final String TAG = "ApkInstallCallback";

    private final DeviceUpgradeActivity activity;

    public ApkInstallCallback(DeviceUpgradeActivity activity) {
        this.activity = activity;
        if (activity != null) {
            activity.isAppDownloading = false;
        }
    }

    /**
     * @param state download state of the app package
     * @param progress download progress, 0 to 100
     */
    public void onProgress(int state, int progress) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AppLogger.info(true, TAG, "app download state ", state, " progress ", progress);
        activity.refreshAppDownloadProgress(state, progress);
    }
}
