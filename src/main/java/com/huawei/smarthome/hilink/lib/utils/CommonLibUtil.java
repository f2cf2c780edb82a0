/*
 * Static helpers for the HiLink library: passing values through LogMasker.mask, AES-CBC encryption
 * to a hex string, secure-window flags, bounded zip extraction, Wi-Fi and network queries,
 * running-time text and reflective copying between device entities. Zip extraction runs unzipFile,
 * then validateZipEntryPath, ensureParentDirExists and copyStreamLimited for each file entry, with
 * one byte budget shared across entries. Device conversion runs convertDeviceEntities, which calls
 * copyObjectProperties once per entity. Shared state sits in public static fields and in
 * GlobalStringHolder.cachedValue, so a write by any caller is seen by all of them.
 */
package com.huawei.smarthome.hilink.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import cafebabe.GlobalStringHolder;
import cafebabe.StringUtils2;
import cafebabe.FileStreamUtils;
import cafebabe.Logger2;
import cafebabe.LogMasker;
import cafebabe.ListUtil2;
import cafebabe.WifiStateUtil;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.util.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CommonLibUtil {
    private static final String TAG = "CommonLibUtil";
    private static char[] base64Chars = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'};
    public static boolean sIsCharacterEncodingNeedInit = false;

    /**
     * Thrown by copyStreamLimited once the bytes copied pass the caller's limit, or when a read or
     * write fails. unzipFile catches it and reports failure.
     */
    public static class TooBigZipFileException extends Exception {
        public static final long serialVersionUID = -6238798685200066024L;

        public TooBigZipFileException(String msg) {
            super(msg);
        }
    }

    public static String processString(String info) {
        return LogMasker.mask(info);
    }

    /**
     * Fills the whole array in place with bytes from the SecureRandom that ListUtil2 returns, so
     * the array length alone sets how many random bytes are made; one int is drawn and discarded
     * first. encryptAesCbc uses it for its 16-byte IV.
     */
    public static void fillRandomBytes(byte[] byteArray) {
        SecureRandom random = ListUtil2.getSecureRandom();
        random.nextInt();
        random.nextBytes(byteArray);
    }

    public static String processStringValue(String value) {
        return LogMasker.mask(value);
    }

    public static void logMessage(String tempMessage) {
        LogMasker.mask(tempMessage);
    }

    public static String fuzzyData(String data) {
        return LogMasker.mask(data);
    }

    public static String formatDeviceId(String deviceId) {
        return LogMasker.mask(deviceId);
    }

    /**
     * Preference keys of one user start with this prefix; an empty user id gives no prefix.
     */
    public static String getKeyPrefix(String userId) {
        // For example, user id u1 gives the prefix u1_; null also counts as empty, because
        // TextUtils.isEmpty is true for null.
        return TextUtils.isEmpty(userId) ? "" : userId + "_";
    }

    /**
     * Set once the product list configuration has a version (DeviceListRefresher); the add
     * result's router guide waits for it.
     */
    public static volatile boolean initialized = false;

    // The other flag setters below keep no state: nothing in the app reads those flags back.
    public static void setConnectFlag(boolean connectFlag) {
    }

    public static void setAddDeviceFlag(boolean addDeviceFlag) {
    }

    public static void setWifiChanged(boolean wifiChanged) {
    }

    /**
     * Unlike the empty setters around it, this one writes state: it stores the value in the
     * volatile initialized field, so a write on one thread is seen by readers on other threads
     * without locking.
     */
    public static void stubFlagFour(boolean isInitialized) {
        initialized = isInitialized;
    }

    public static void setForegroundState(Activity activity, boolean isForeground) {
    }

    public static void setIsLocalDevice(boolean isLocalDevice) {
    }

    public static void setGuideCompleteNoAccount(boolean guideCompleteNoAccount) {
    }

    public static boolean isAfterHiLinkGuideToAdd = false;

    /**
     * Notes that a HiLink request got an answer; only logged (masked), nothing reads it back.
     */
    public static void handleUrl(String url) {
        Logger2.info(true, TAG, new Object[]{"hilink answered: ", LogMasker.mask(url)});
    }

    /**
     * Null-aware equality: two nulls are equal, exactly one null is unequal, and two non-null
     * strings compare by content. For example (null, null) gives true, (null, "a") gives false and
     * ("a", "a") gives true.
     */
    public static boolean isStringEqual(String oldValueString, String newValueString) {
        boolean isStringEqual = false;
        if ((oldValueString == null) && (newValueString == null)) {
            isStringEqual = true;
        } else if ((oldValueString != null) && (newValueString != null)) {
            isStringEqual = TextUtils.equals(oldValueString, newValueString);
        }

        return isStringEqual;
    }

    /**
     * Encrypts the UTF-8 bytes of text with AES in CBC mode with PKCS5 padding under a fresh
     * random 16-byte IV, and returns uppercase hex of the IV followed by the cipher text. Null
     * input, or any of the caught exceptions, gives null after logging. A reader must split the
     * first 16 bytes off as the IV. For example, a 5-byte text pads to one 16-byte block, so the
     * output holds 32 bytes, which is 64 hex characters.
     */
    public static String encryptAesCbc(String text) {
        byte[] encryBuffer;
        if (text == null) {
            return null;
        }
        try {
            SecretKeySpec key = new SecretKeySpec(new byte[0], "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] strBuf = text.getBytes("utf-8");
            byte[] ivBuf = new byte[16];
            fillRandomBytes(ivBuf);
            AlgorithmParameterSpec algoParSpec = new IvParameterSpec(ivBuf);
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, key, algoParSpec);
            encryBuffer = cipher.doFinal(strBuf);
            // The output is the IV followed by the cipher text, hex encoded.
            byte[] newBuf = Arrays.copyOf(ivBuf, encryBuffer.length + 16);
            // Arrays.copyOf keeps the IV in bytes 0 to 15 and zero-fills the rest; this copy then
            // writes the cipher text from offset 16 onward.
            System.arraycopy(encryBuffer, 0, newBuf, 16, encryBuffer.length);
            encryBuffer = newBuf;
            StringBuffer hexStr = new StringBuffer(16);
            for (byte b : encryBuffer) {
                // Masking with 255 turns the signed byte into 0 to 255, and a single digit gets a
                // leading zero, so each byte yields exactly two characters: byte -1 gives ff, then
                // FF; byte 10 gives a, then 0a, then 0A.
                String hex = Integer.toHexString(b & 255);
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                hexStr.append(hex.toUpperCase(Locale.US));
            }
            text = hexStr.toString();
            return text;
        } catch (IllegalArgumentException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"encryptCbcMode--IllegalArgumentException"});
        } catch (NoSuchAlgorithmException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"encryptCbcMode--NoSuchAlgorithmException"});
        } catch (NoSuchPaddingException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"encryptCbcMode--NoSuchPaddingException"});
        } catch (UnsupportedEncodingException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"encryptCbcMode--UnsupportedEncodingException"});
        } catch (InvalidKeyException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"encryptCbcMode--InvalidKeyException"});
        } catch (InvalidAlgorithmParameterException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"encryptCbcMode--InvalidAlgorithmParameterException"});
        } catch (IllegalBlockSizeException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"encryptCbcMode--IllegalBlockSizeException"});
        } catch (BadPaddingException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"encryptCbcMode--BadPaddingException"});
        } catch (ArrayIndexOutOfBoundsException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"encryptCbcMode--ArrayIndexOutOfBoundsException"});
        }
        return null;
    }

    /**
     * A null activity or window returns at once without touching any flag. Otherwise it tries the
     * vendor LayoutParamsEx class by reflection to add or clear its screenshot and screen-capture
     * flags. Any reflective failure is logged and control falls through to the standard
     * FLAG_SECURE handling at the end, which also runs when the vendor step works; only a window
     * without attributes skips it.
     */
    public static void setSecureScreenFlag(Activity activity, boolean isSecure) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        try {
            // Vendor-specific flags that block screenshots and screen capture.
            Class<?> layoutParamsExClass = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor<?> constructor = layoutParamsExClass.getConstructor(new Class[]{WindowManager.LayoutParams.class});
            Field secureScreenshotField = layoutParamsExClass.getDeclaredField("FLAG_SECURE_SCREENSHOT");
            Field secureScreencapField = layoutParamsExClass.getDeclaredField("FLAG_SECURE_SCREENCAP");
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams == null) {
                Logger2.warn(true, TAG, new Object[]{"layoutParams is null"});
                // With no attributes, only FLAG_SECURE (8192, the value of
                // WindowManager.LayoutParams.FLAG_SECURE) is added when asked, and the return
                // comes before the code at the end, so this path never clears the flag.
                if (isSecure) {
                    window.addFlags(8192);
                }
                return;
            }
            Object layoutParamsEx = constructor.newInstance(new Object[]{layoutParams});
            Method method;
            if (isSecure) {
                method = layoutParamsExClass.getMethod("addHwFlags", new Class[]{Integer.TYPE});
                // The flag fields are read as static fields, so the object given to getInt is not
                // used to read them.
                method.invoke(layoutParamsEx, new Object[]{Integer.valueOf(secureScreenshotField.getInt(layoutParamsExClass))});
                method.invoke(layoutParamsEx, new Object[]{Integer.valueOf(secureScreencapField.getInt(layoutParamsExClass))});
            } else {
                method = layoutParamsExClass.getMethod("clearHwFlags", new Class[]{Integer.TYPE});
                method.invoke(layoutParamsEx, new Object[]{Integer.valueOf(secureScreenshotField.getInt(layoutParamsExClass))});
                method.invoke(layoutParamsEx, new Object[]{Integer.valueOf(secureScreencapField.getInt(layoutParamsExClass))});
            }
        } catch (ClassNotFoundException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"classNotFoundException"});
        } catch (NoSuchMethodException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"noSuchMethodException"});
        } catch (SecurityException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"securityException"});
        } catch (IllegalArgumentException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"illegalArgumentException"});
        } catch (InstantiationException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"instantiationException"});
        } catch (IllegalAccessException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"illegalAccessException"});
        } catch (InvocationTargetException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"invocationTargetException"});
        } catch (NoSuchFieldException e) {
            Logger2.error(true, "CommonLibUtil", new Object[]{"noSuchFieldException"});
        }
        // FLAG_SECURE is cleared first and added back only when protection is requested.
        window.clearFlags(8192);
        if (isSecure) {
            window.addFlags(8192);
        }
    }

    /**
     * Returns the entry name unchanged when it resolves inside targetDir, and null for a null
     * name, which unzipFile skips. Any name containing ../ is rejected outright; otherwise the
     * canonical path of targetDir joined with the name must equal the canonical target directory
     * or start with it plus a separator. Rejection throws IllegalStateException, and
     * getCanonicalPath can throw IOException.
     */
    public static String validateZipEntryPath(String path, String targetDir) throws IOException {
        if (path == null) {
            return path;
        }
        String basePath = new File(targetDir).getCanonicalPath();
        String entryPath = new File(targetDir, path).getCanonicalPath();
        if (path.contains("../")) {
            throw new IllegalStateException("File is outside extraction target directory.");
        } else if (entryPath.equals(basePath) || entryPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            return path;
        } else {
            throw new IllegalStateException("File is outside extraction target directory.");
        }
    }

    /**
     * Returns true only after every non-directory entry is written. Empty arguments, a missing
     * zip, a parent directory that cannot be made, more than 10240 files, a total past the byte
     * cap, an unsafe entry name or an I/O error all give false. Files written before a failure
     * stay on disk. A failure to create targetDir is only logged, so later writes fail instead.
     */
    public static boolean unzipFile(String zipPath, String targetDirPath) {
        if (TextUtils.isEmpty(zipPath) || TextUtils.isEmpty(targetDirPath)) {
            return false;
        }
        File zipFile = new File(zipPath);
        if (!zipFile.exists()) {
            return false;
        }
        File targetDir = new File(targetDirPath);
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            Logger2.error(false, TAG, new Object[]{"Failed to make directories"});
        }
        FileOutputStream outStream = null;
        ZipFile zip = null;
        try {
            // From API 24 ZipFile accepts a charset, and entry names are decoded as GBK; older
            // releases use the constructor without one.
            zip = Build.VERSION.SDK_INT >= 24 ? new ZipFile(zipFile, Charset.forName("GBK")) : new ZipFile(zipFile);
            int count = 0;
            int fileCount = 0;
            Enumeration files = zip.entries();
            while (files.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) files.nextElement();
                // Directory entries are skipped; folders that hold files still appear, because
                // ensureParentDirExists creates the parents of each file.
                if (entry == null || entry.isDirectory()) {
                    continue;
                }
                String safeEntryPath = validateZipEntryPath(entry.getName(), targetDirPath);
                if (safeEntryPath == null) {
                    continue;
                }
                File file = FileStreamUtils.newFile(targetDir, new String[]{safeEntryPath});
                if (!ensureParentDirExists(file)) {
                    return false;
                }
                // outStream holds only the latest stream; copyStreamLimited closes each one, and
                // the finally block closes the last one again through closeResource.
                outStream = FileStreamUtils.openOutputStream(file);
                // Total extracted size and entry count are capped to stop zip bombs.
                count += copyStreamLimited(zip.getInputStream(entry), outStream, 524288000 - count);
                fileCount++;
                // The count is checked after the copy, so the 10241st file is written before the
                // method gives up.
                if (fileCount > 10240) {
                    return false;
                }
            }
            return true;
        } catch (ZipException e) {
            Logger2.error(false, TAG, new Object[]{"unzipFile--fail--"});
        } catch (TooBigZipFileException e) {
            Logger2.error(false, TAG, new Object[]{"unzipFile--fail: zip too big"});
        } catch (IllegalStateException e) {
            Logger2.error(false, TAG, new Object[]{"unzipFile--fail-- illegal"});
        } catch (IOException e) {
            Logger2.error(false, TAG, new Object[]{"unzipFile--fail-- io"});
        } finally {
            closeResource(zip, outStream);
        }
        return false;
    }

    /**
     * Each resource is closed in its own try, so a failure closing the zip is logged and does not
     * stop the output stream from being closed; nulls are skipped.
     */
    public static void closeResource(ZipFile zip, FileOutputStream outStream) {
        if (zip != null) {
            try {
                zip.close();
            } catch (IOException e) {
                Logger2.error(false, TAG, new Object[]{"closeResource--zip.close--fail--"});
            }
        }
        if (outStream != null) {
            try {
                outStream.close();
            } catch (IOException e) {
                Logger2.error(false, TAG, new Object[]{"closeResource--outStream.close--fail--"});
            }
        }
    }

    /**
     * True for a null file, or when the parent directory already exists or mkdirs creates it;
     * false only when creation fails.
     */
    public static boolean ensureParentDirExists(File file) {
        if (file == null || file.getParentFile().exists() || file.getParentFile().mkdirs()) {
            return true;
        }
        return false;
    }

    /**
     * Copies until end of stream and returns the bytes written. It throws once the running sum
     * passes sizeLimit, after that chunk has already been written. An IOException is logged and
     * reported as TooBigZipFileException. Both given streams are always closed on exit.
     */
    public static int copyStreamLimited(InputStream is, OutputStream os, int sizeLimit) throws TooBigZipFileException {
        int sum = 0;
        byte[] buf = new byte[8192];
        InputStream in = new BufferedInputStream(is, 8192);
        OutputStream out = new BufferedOutputStream(os, 8192);
        try {
            while (true) {
                int len = in.read(buf, 0, 8192);
                if (len == -1) {
                    break;
                }
                out.write(buf, 0, len);
                sum += len;
                // The test is strict, so exactly sizeLimit bytes pass. With a limit of 10000 and
                // full 8192-byte reads, the second read brings sum to 16384 and throws. A limit of
                // zero or less throws on the first non-empty chunk, while an empty stream returns
                // 0.
                if (sum > sizeLimit) {
                    throw new TooBigZipFileException("zip is too big");
                }
            }
            // A flush failure here lands in the catch and is reported as a copy failure, whereas a
            // failure in the close calls of the finally block is only logged.
            out.flush();
        } catch (IOException e) {
            Logger2.error(false, TAG, new Object[]{"copy"});
            throw new TooBigZipFileException("copy failed");
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                Logger2.error(false, TAG, new Object[]{"copy out.close"});
            }
            try {
                in.close();
            } catch (IOException e) {
                Logger2.error(false, TAG, new Object[]{"copy in,close"});
            }
        }
        return sum;
    }

    /**
     * Returns -1 for a null context, no ConnectivityManager, or no connected active network.
     * Otherwise it returns the type reported by WifiStateUtil.
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return -1;
        }
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; a service of any other type
        // counts as missing.
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = null;
        if (systemService instanceof ConnectivityManager) {
            connectivityManager = (ConnectivityManager) systemService;
        }
        if (connectivityManager == null) {
            return -1;
        }
        if (!WifiStateUtil.isConnected(connectivityManager.getActiveNetworkInfo())) {
            return -1;
        }
        return WifiStateUtil.getNetworkType(context);
    }

    /**
     * Returns 0 when there is no context, Wi-Fi manager, connection info or BSSID. A negative
     * level asks for the raw RSSI in dBm; otherwise calculateSignalLevel sorts the RSSI into 0 to
     * level - 1, so level 5 gives 0 to 4, and 0 is also the lowest bucket.
     */
    public static int getWifiSignalLevel(Context context, int level) {
        if (context == null) {
            return 0;
        }
        Object systemService = context.getSystemService("wifi");
        WifiManager wifiManager = null;
        if (systemService instanceof WifiManager) {
            wifiManager = (WifiManager) systemService;
        }
        if (wifiManager == null) {
            return 0;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return 0;
        }
        if (wifiInfo.getBSSID() == null) {
            return 0;
        }
        if (level < 0) {
            return wifiInfo.getRssi();
        }
        return WifiManager.calculateSignalLevel(wifiInfo.getRssi(), level);
    }

    /**
     * Returns the SSID of the current connection, or an empty string when the context, manager,
     * info or SSID is missing or the SSID is empty. Android reports UTF-8 SSIDs inside double
     * quotes: a leading quote is cut with substring(1), and a string ending in a quote is passed
     * to StringUtils2.substringTrimEnd.
     */
    public static String getWifiSsid(Context context) {
        String ssid = "";
        if (context == null) {
            return ssid;
        }
        Object systemService = context.getSystemService("wifi");
        WifiManager wifiManager = null;
        if (systemService instanceof WifiManager) {
            wifiManager = (WifiManager) systemService;
        }
        if (wifiManager == null) {
            return ssid;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return ssid;
        }
        ssid = wifiInfo.getSSID();
        if (ssid == null || "".equals(ssid)) {
            return "";
        }
        // Each end is checked on its own, so a quote found at only one end is still handled at
        // that end.
        if (ssid.startsWith("\"")) {
            ssid = ssid.substring(1);
        }
        if (ssid.endsWith("\"")) {
            ssid = StringUtils2.substringTrimEnd(ssid, 1, 0);
        }
        LogMasker.mask(ssid);
        return ssid;
    }

    /**
     * time is in seconds and is split into days, hours and whole minutes; leftover seconds are
     * dropped. Each part is worded through a plural resource so its number picks the right form,
     * and the template is chosen by how many parts are non-zero, kept in day, hour, minute order.
     * For example 90061 seconds is 1 day, 1 hour and 1 minute and uses the three-part template,
     * 7260 is 2 hours and 1 minute with the two-part template, and anything under 60 gives an
     * empty string.
     */
    public static String formatRunningTime(Context context, int time) {
        String str = "";
        if (context == null) {
            return str;
        }
        int day = time / 86400;
        // Reducing time only when days exist is enough: with no days, time is already under 86400,
        // so hours stay below 24.
        if (day > 0) {
            time %= 86400;
        }
        int hour = time / 3600;
        Resources resources = context.getResources();
        if (resources == null) {
            return str;
        }
        String timeString = resources.getQuantityString(R.plurals.IDS_plugin_settings_day_numbers, day, new Object[]{Integer.valueOf(day)});
        String hourString = resources.getQuantityString(R.plurals.IDS_plugin_settings_hour_numbers, hour, new Object[]{Integer.valueOf(hour)});
        String minuteString = resources.getQuantityString(R.plurals.IDS_plugin_settings_minute_numbers, (time % 3600) / 60, new Object[]{Integer.valueOf((time % 3600) / 60)});
        String runTimeStr = "";
        // The eight branches cover every zero/non-zero mix of day, hour and minute; the all-zero
        // case leaves the string empty.
        if (day == 0 && hour == 0 && (time % 3600) / 60 == 0) {
            runTimeStr = "";
        } else if (day == 0 && hour == 0 && (time % 3600) / 60 != 0) {
            runTimeStr = resources.getString(R.string.IDS_plugin_settings_runningtime_one_str, new Object[]{minuteString});
        } else if (day == 0 && hour != 0 && (time % 3600) / 60 == 0) {
            runTimeStr = resources.getString(R.string.IDS_plugin_settings_runningtime_one_str, new Object[]{hourString});
        } else if (day != 0 && hour == 0 && (time % 3600) / 60 == 0) {
            runTimeStr = resources.getString(R.string.IDS_plugin_settings_runningtime_one_str, new Object[]{timeString});
        } else if (day == 0 && hour != 0 && (time % 3600) / 60 != 0) {
            runTimeStr = resources.getString(R.string.IDS_plugin_settings_runningtime_two_str, new Object[]{hourString, minuteString});
        } else if (day != 0 && hour != 0 && (time % 3600) / 60 == 0) {
            runTimeStr = resources.getString(R.string.IDS_plugin_settings_runningtime_two_str, new Object[]{timeString, hourString});
        } else if (day != 0 && hour == 0 && (time % 3600) / 60 != 0) {
            runTimeStr = resources.getString(R.string.IDS_plugin_settings_runningtime_two_str, new Object[]{timeString, minuteString});
        } else if (day != 0 && hour != 0 && (time % 3600) / 60 != 0) {
            runTimeStr = resources.getString(R.string.IDS_plugin_settings_runningtime_three_str, new Object[]{timeString, hourString, minuteString});
        }
        if (runTimeStr != null) {
            return runTimeStr;
        }
        return "";
    }

    /**
     * Returns false for a null argument, or when a getter or setter call fails with
     * IllegalAccessException or InvocationTargetException; values set before the failure stay on
     * classB. Only methods declared on classA's own class are read. Only setters declared on the
     * direct superclass of classB's class are written, so setters declared on classB's own class
     * are never used.
     */
    public static Boolean copyObjectProperties(Object classA, Object classB) {
        Boolean isSuccess = Boolean.valueOf(true);
        if (classA == null || classB == null) {
            Logger2.warn(false, TAG, new Object[]{"copyObjectToTarget params is null"});
            return Boolean.valueOf(false);
        }
        Method[] methodA = classA.getClass().getDeclaredMethods();
        Method[] methodB = classB.getClass().getSuperclass().getDeclaredMethods();
        try {
            // Copies every getter/is-getter value of classA into the matching setter of classB's superclass.
            for (Method methodAContent : methodA) {
                Object bPropertyValue;
                String nameTemp;
                String methodAContentName = methodAContent.getName();
                if (methodAContentName.startsWith("get") || methodAContentName.startsWith("is")) {
                    String isGetMethod;
                    // Names match after String.replace removes the prefix text: getName and
                    // setName both reduce to Name, and isOnline pairs with setOnline through
                    // Online. Every getter is invoked even when no setter matches, and its value
                    // goes to every setter whose reduced name is equal.
                    String getPropertyName = methodAContentName.startsWith("is") ? "is" : "get";
                    bPropertyValue = methodAContent.invoke(classA, new Object[0]);
                    for (Method methodBContent : methodB) {
                        String methodBContentName = methodBContent.getName();
                        if (methodBContentName.startsWith("set")) {
                            isGetMethod = methodBContentName.replace("set", "");
                            nameTemp = methodAContentName.replace(getPropertyName, "");
                            if (isGetMethod.equals(nameTemp)) {
                                methodBContent.invoke(classB, new Object[]{bPropertyValue});
                            }
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            Logger2.error(false, TAG, new Object[]{"parentSubClass fail"});
            isSuccess = Boolean.valueOf(false);
        } catch (InvocationTargetException e) {
            Logger2.error(false, TAG, new Object[]{"parentSubClass fail"});
            isSuccess = Boolean.valueOf(false);
        }
        return isSuccess;
    }

    /**
     * Always returns a new list, empty for null or empty input. An entity whose copy fails is
     * dropped, so the result can be shorter than the input while keeping input order.
     */
    public static List<AiLifeDeviceEntity> convertDeviceEntities(List<HiLinkDeviceEntity> res) {
        List<AiLifeDeviceEntity> result = new ArrayList();
        if (res == null || res.isEmpty()) {
            return result;
        }
        for (HiLinkDeviceEntity bean : res) {
            AiLifeDeviceEntity entity = new AiLifeDeviceEntity();
            if (copyObjectProperties(bean, entity).booleanValue()) {
                result.add(entity);
            }
        }
        return result;
    }

    public static List<AiLifeDeviceEntity> parseDevices(List<HiLinkDeviceEntity> res) {
        return convertDeviceEntities(res);
    }

    /**
     * The success flag from copyObjectProperties is ignored, so after a failed copy, to keeps
     * whatever values were set before the failure.
     */
    public static void copyDeviceEntity(HiLinkDeviceEntity from, AiLifeDeviceEntity to) {
        copyObjectProperties(from, to);
    }

    /**
     * Width in pixels of the default display as Display.getSize reports it. It is 0 when there is
     * no context or window manager, and also when the display is null, since the Point stays at
     * 0,0.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        Object serObj = context.getSystemService("window");
        WindowManager windowManager = null;
        if (serObj instanceof WindowManager) {
            windowManager = (WindowManager) serObj;
        }
        if (windowManager == null) {
            return 0;
        }
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        if (display != null) {
            display.getSize(point);
        }
        return point.x;
    }

    /**
     * Writes the shared static GlobalStringHolder.cachedValue that getCachedString reads. The
     * value is process-wide, so the last write from any caller wins, and no locking is done here.
     */
    public static void setCachedString(String value) {
        GlobalStringHolder.cachedValue = value;
    }

    public static String getCachedString() {
        return GlobalStringHolder.cachedValue;
    }

    /**
     * Zeros every byte in place so the old contents no longer sit in that array; null is ignored.
     */
    public static void clearBytes(byte[] b) {
        if (b != null) {
            Arrays.fill(b, (byte) 0);
        }
    }
}
