package cafebabe;

/**
 * The app's own version file check of the main page (DeviceActionController.checkAppUpdate): the
 * app version file is read from the config host and its text kept. The file's fields are not in the
 * sources, so no newer version is read from it and no update dialog is raised, as the update SDK's
 * check always finds no update.
 */
public final class AppUpdateManager {
    private static final String TAG = "u04";

    private static final AppUpdateManager INSTANCE = new AppUpdateManager();

    /**
     * The text of the last version file read, "" until one is read.
     */
    public volatile String versionFileText = "";

    private AppUpdateManager() {
    }

    public static AppUpdateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the app version file and keeps its text.
     */
    public void downloadAppVersion() {
        AiLifeDeviceApi.getAppVersion((errorCode, msg, data) -> {
            if (errorCode != 0 || data == null) {
                AppLogger.warn(true, TAG, "downloadAppVersion fail, code = ", errorCode);
                return;
            }
            versionFileText = data.toString();
            AppLogger.info(true, TAG, "downloadAppVersion success");
        });
    }
}
