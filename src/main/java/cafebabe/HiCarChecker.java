package cafebabe;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Questions about installed apps and the HiCar state: whether an app is installed, the SHA-256 of
 * its signing certificate, and whether the phone runs HiCar now.
 */
public class HiCarChecker {
    private static final String TAG = "HiCarChecker";

    private static final HiCarChecker INSTANCE = new HiCarChecker();

    public static HiCarChecker getInstance() {
        return INSTANCE;
    }

    public boolean isPackageInstalled(String packageName) {
        return AppInstallChecker.getInstance().isAppInstalled(packageName);
    }

    /**
     * Lower-case hex SHA-256 of the app's first signing certificate; "" when the app or its
     * signature is not found.
     */
    public String getPackageSha256(String packageName) {
        try {
            PackageInfo info = AppContextHelper.getAppContext().getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            return HiCarCryptoUtils.bytesToHex(SecurityHelper.sha256(signatures[0].toByteArray()));
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException exception) {
            AppLogger.warn(true, TAG, "getPackageSha256 package not found");
            return "";
        }
    }

    public boolean isHiCarMode() {
        return HiCarCryptoUtils.isHiCarRunning(AppContextHelper.getAppContext());
    }
}
