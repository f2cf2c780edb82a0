package cafebabe;

/**
 * A firmware upgrade record for the event report: the device, the versions and the outcome.
 * The device info page fills the result fields (finished, hasNewVersion, rawVersionName,
 * versionName), the upgrade page the upgrade fields (isDevice, upgradeResult, fromVersion,
 * toVersion, description).
 */
public class UpgradeReport {
    public String uuid;

    public String productId;

    public String deviceId;

    public boolean finished;

    public boolean isDevice;

    /**
     * 0 when the device is on the new version, 1 when the upgrade failed.
     */
    public int hasNewVersion;

    /**
     * 0 for success, 1 for failure.
     */
    public int upgradeResult;

    public int errorCode;

    public String rawVersionName;

    public String versionName;

    public String fromVersion;

    public String toVersion;

    public String description;
}
