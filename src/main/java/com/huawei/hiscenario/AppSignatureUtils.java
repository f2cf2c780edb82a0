/*
 * Static helpers that query the package manager, device configuration and installed apps'
 * meta-data. verifySignature reads the first signing certificate of a package and hashes it with
 * sha256Hex into lower-case hex. verifyAppSignature then looks that hash up in DialogConfig's
 * signaturePackages map and checks that the entry names the same package. Other methods read
 * version codes, combine a large font scale with the screen type, and check voice trigger and NFC
 * support. No state is shared between calls beyond the logger.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.pm.PackageInfoCompat;

import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tool class of AppSignatureUtils
 */
public class AppSignatureUtils {
    public static final Logger LOG = LoggerFactory.getLogger(AppSignatureUtils.class);

    /**
     * Checks whether the signature of the given package matches the configured one.
     *
     * @param context Context
     * @param packageName packageName
     * @return true if the signature of the application is correct
     */
    public static boolean verifySignature(Context context, String packageName) {
        Context appContext = context.getApplicationContext();
        String appSignature = null;
        // A missing application context or an empty package name returns false before the package
        // manager is queried.
        if (appContext == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager packageManager = appContext.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        try {
            Signature[] signatureGroup;
            // From API 28 the signers come from signingInfo, requested with
            // GET_SIGNING_CERTIFICATES; older releases read the signatures array, requested with
            // GET_SIGNATURES.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                if (packageInfo == null) {
                    return false;
                }
                signatureGroup = packageInfo.signingInfo.getApkContentsSigners();
            } else {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                if (packageInfo == null) {
                    return false;
                }
                signatureGroup = packageInfo.signatures;
            }
            // Only the first signer is hashed; an empty or null array leaves appSignature null, so
            // the check below fails.
            if (signatureGroup != null && signatureGroup.length > 0 && signatureGroup[0] != null) {
                appSignature = sha256Hex(signatureGroup[0].toByteArray());
            }
        } catch (PackageManager.NameNotFoundException exception) {
            // An unknown package leaves appSignature null, so verifyAppSignature returns false.
            LOG.error("{} not found", packageName);
        }
        return verifyAppSignature(appSignature, packageName);
    }

    private static boolean verifyAppSignature(String appSignature, String packageName) {
        if (TextUtils.isEmpty(appSignature)) {
            return false;
        }
        // The lookup key is the upper-cased hex digest, so a map keyed by upper-case hashes
        // matches sha256Hex's lower-case output; the mapped package name is compared ignoring
        // case.
        boolean isCorrectSignature = DialogConfig.getInstance().signaturePackages.containsKey(appSignature.toUpperCase(Locale.ROOT)) &&
                DialogConfig.getInstance().signaturePackages.get(appSignature.toUpperCase(Locale.ROOT)).equalsIgnoreCase(packageName);
        if (!isCorrectSignature) {
            LOG.debug("appSignature is not right!");
        }
        return isCorrectSignature;
    }

    /**
     * get is large font size
     *
     * @return is large font size
     */
    public static boolean isLargeFontScale() {
        float fontScale = AppContext.getContext().getResources().getConfiguration().fontScale;
        // a font scale of 1.75 or more counts as large
        return (fontScale >= 1.75 ? 2 : 1) == 2;
    }

    /**
     * is app launchable
     *
     * @param packageName package name
     * @return launchable
     */
    public static boolean isAppLaunchable(String packageName) {
        if (AppContext.getContext() == null) {
            return false;
        }
        PackageManager packageManager = AppContext.getContext().getPackageManager();
        if (packageManager == null) {
            return false;
        }
        // getLaunchIntentForPackage returns null when the package has no launcher entry or is not
        // installed, which gives false here.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        return intent != null;
    }

    /**
     * isNormalOrMateXScreen large font adaption
     *
     * @param screen AutoScreenColumn
     * @return is normal or mate x
     */
    public static boolean isNormalOrMateXScreen(AutoScreenColumn screen) {
        // True only when the font scale is at least 1.75 and the screen type is SCREEN_NORMAL or
        // SCREEN_MATE_X.
        return isLargeFontScale() &&
                (screen.getScreenType() == ScreenType.SCREEN_NORMAL || screen.getScreenType() == ScreenType.SCREEN_MATE_X);
    }

    /**
     * isPadScreen large font adaption
     *
     * @param screen AutoScreenColumn
     * @return isPadScreen
     */
    public static boolean isPadScreen(AutoScreenColumn screen) {
        return isLargeFontScale() && (screen.getScreenType() == ScreenType.SCREEN_PAD);
    }

    /**
     * getAppVersionCode
     *
     * @param context context
     * @param appPackageName appPackageName
     * @return appVersionCode
     */
    public static long getAppVersionCode(Context context, String appPackageName) {
        // Stays 0 when the package is not found.
        long versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackageName,
                PackageManager.GET_CONFIGURATIONS);
            // PackageInfoCompat gives the long version code on every API level.
            versionCode = PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            LOG.error("getAppVersionCode error");
        }
        return versionCode;
    }

    /**
     * hash by SHA-256
     *
     * @param data originData
     * @return hex string of the digest
     */
    public static String sha256Hex(byte[] data) {
        if (data == null) {
            return null;
        }
        // A SHA-256 digest is 32 bytes, which is 64 hex characters, so the 128-character capacity
        // needs no growth.
        StringBuffer sb = new StringBuffer(128);
        try {
            MessageDigest m = MessageDigest.getInstance("SHA-256");
            m.reset();
            m.update(data);
            byte[] hash = m.digest();
            if (hash == null || hash.length <= 0) {
                return null;
            }
            // Each byte is widened to int with its sign, so the mask maps it to 0..255: byte -1
            // becomes 255, "ff". A one-digit result is zero-padded, so 10 gives "0a".
            for (int i : hash) {
                int value = i & 0xff;
                if (Integer.toHexString(value).length() == 1) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(value));
            }
        } catch (NoSuchAlgorithmException exception) {
            // Nothing has been appended when this is thrown, so the method returns an empty
            // string, not null.
            LOG.error(" encryptionSha256 NoSuchAlgorithmException");
        }
        return sb.toString();
    }

    /**
     * getOwnVersionCode
     *
     * @param context context
     * @return OwnVersionCode
     */
    public static long getOwnVersionCode(Context context) {
        return getAppVersionCode(context, context.getPackageName());
    }

    /**
     * checkVoiceTriggerSupport
     *
     * @return VoiceTriggerSupport
     */
    public static boolean isVoiceTriggerSupported() {
        // The framework flag must be the string "1", while the two flags below must be "true".
        boolean isFGCSupport =
            "1".equals(AppUtils.getMetaData(AppContext.getContext(), "com.huawei.hilink.framework",
                "support_voice_trigger"));
        // Outside the smart-home app, only the framework flag decides support.
        if (!AppUtils.isSmartHomeApp()) {
            return isFGCSupport;
        }
        boolean isAiLifeSupport =
            "true".equals(AppUtils.getMetaData(AppContext.getContext(), AppUtils.getPackageName(),
                "is_support_voicecontrol"));
        boolean isHiVoiceSupport =
            "true".equals(AppUtils.getMetaData(AppContext.getContext(), "com.huawei.vassistant",
                "is_support_voicecontrol"));
        LOG.info("checkHiVoiceIsSupport : isFGCSupport {} isAiLifeSupport {} isHiVoiceSupport {}", isFGCSupport,
            isAiLifeSupport, isHiVoiceSupport);
        // In the smart-home app, the framework, the app itself and the voice assistant must all
        // report support.
        return isFGCSupport && isAiLifeSupport && isHiVoiceSupport;
    }

    /**
     * check nfc supported
     *
     * @return true if nfc supported, else false
     */
    public static boolean isNfcSupported() {
        Context context = AppContext.getContext();
        PackageManager packageManager = context.getPackageManager();
        // check all necessary condition
        boolean isNfcFeatureSupported = packageManager.hasSystemFeature(PackageManager.FEATURE_NFC);
        boolean isHceFeatureSupported = packageManager.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
        // Both plain NFC and host card emulation must be present; either one alone gives false.
        return isNfcFeatureSupported && isHceFeatureSupported;
    }
}
