package cafebabe;

/**
 * The installed-app checker under the name the device filter uses; see AppInstallChecker.
 */
public class InstalledAppManager {
    public static AppInstallChecker getInstance() {
        return AppInstallChecker.getInstance();
    }
}
