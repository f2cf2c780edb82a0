/*
 * Derives numbers from the installed app's version code and version name, returning 0 whenever the
 * text cannot be parsed.
 */
package cafebabe;

public class VersionCodeUtils {
    /**
     * Uses the first three digits of the version code: 120301 gives prefix 120, so the result is
     * (120 - 111) * 10 = 90. A code shorter than three digits gives 0.
     */
    public static int getVersionOffset() {
        String versionCode = String.valueOf(SecurityHelper.getVersionCodeOfPackage(AppContextHelper.getAppContext(), AppContextHelper.getAppContext().getPackageName()));
        if (versionCode.length() < 3) {
            return 0;
        }
        String prefix = versionCode.substring(0, 3);
        try {
            return (Integer.parseInt(prefix) - 111) * 10;
        } catch (NumberFormatException e) {
            AppLogger.error(true, "ci6", new Object[]{"str is not num."});
            return 0;
        }
    }

    public static long parseNumericVersion() {
        String packageVersionName = DeviceUpgradeHelper.getPackageVersionName(AppContextHelper.getAppContext());
        try {
            return Long.parseLong(packageVersionName.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            AppLogger.error(true, "ci6", new Object[]{"str is not num."});
            return 0L;
        }
    }
}
