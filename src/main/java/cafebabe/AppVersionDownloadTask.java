package cafebabe;

/**
 * Reads the app version file on a pool thread for DeviceActionController.checkAppUpdate.
 */
public class AppVersionDownloadTask extends BaseTask2 {
    public final AppUpdateManager manager;

    public final String identify;

    public AppVersionDownloadTask(AppUpdateManager manager, String identify) {
        this.manager = manager;
        this.identify = identify;
    }

    @Override
    public void doRun() {
        manager.downloadAppVersion();
    }

    @Override
    public String getIdentify() {
        return identify;
    }
}
