package cafebabe;

/**
 * Whether the home router has a new version (as the upgrade red dots read it, see
 * DeviceUpgradeHelper.hasRouterUpgrade).
 */
public final class RouterUpgradeState {
    private RouterUpgradeState() {
    }

    public static boolean isUpgradeAvailable() {
        return DeviceUpgradeHelper.hasRouterUpgrade();
    }
}
