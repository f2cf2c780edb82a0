package cafebabe;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Checks a downloaded plugin package against the signature digest its plugin record names.
 */
public final class ApkSignatureUtils {
    private static final String TAG = "ApkSignatureUtils";

    private ApkSignatureUtils() {
    }

    /**
     * Whether the package at apkPath is signed by the certificate whose SHA-256 hex is signDigest
     * (case ignored). A package that can't be read, has no signature, or no digest to compare with
     * is not secure.
     */
    public static boolean isApkSecurity(String apkPath, String signDigest) {
        Context context = AppContextHelper.getAppContext();
        if (context == null || TextUtils.isEmpty(apkPath) || TextUtils.isEmpty(signDigest)) {
            return false;
        }
        PackageInfo packageInfo = context.getPackageManager()
            .getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length == 0) {
            AppLogger.warn(true, TAG, "no signature in package");
            return false;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (Signature signature : packageInfo.signatures) {
                String hash = DeviceIdUtils.bytesToUpperHex(digest.digest(signature.toByteArray()));
                if (signDigest.equalsIgnoreCase(hash)) {
                    return true;
                }
            }
        } catch (NoSuchAlgorithmException exception) {
            AppLogger.error(true, TAG, "no SHA-256");
        }
        return false;
    }
}
