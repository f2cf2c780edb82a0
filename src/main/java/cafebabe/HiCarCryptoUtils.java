package cafebabe;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hicarsdk.connect.HiCarConnector;
import com.huawei.hicarsdk.exception.RemoteServiceNotRunning;
import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.FormatterClosedException;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class HiCarCryptoUtils {
    public static HiCarConnector hiCarConnector;
    public static HiCarConnector serviceConnector;

    /**
     * Returns true only when the subject DN holds the attribute named by str and its value equals
     * str2 exactly. The DN is upper-cased only to find the key, so str must be given in upper
     * case. The value is cut from the original DN and compared case-sensitively. For example,
     * "CN=Foo,O=Bar" with str "CN" yields "Foo".
     */
    public static boolean checkCertificateSubject(X509Certificate x509Certificate, String str, String str2) {
        Object obj;
        if (x509Certificate == null || TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return false;
        }
        String name = x509Certificate.getSubjectDN().getName();
        int indexOf = name.toUpperCase(Locale.getDefault()).indexOf(str + "=");
        if (indexOf != -1) {
            int indexOf2 = name.indexOf(",", indexOf);
            // Skips past the key and its '='. For "CN" this is indexOf + 3.
            int length = indexOf + str.length() + 1;
            // With no following comma, the value runs to the end of the DN.
            obj = indexOf2 != -1 ? name.substring(length, indexOf2) : name.substring(length);
        } else {
            obj = null;
        }
        return str2.equals(obj);
    }

    public static String getSessionId() {
        return CloudHttpManager.getInstance().voiceUrlBackup;
    }

    /**
     * Returns an empty array on null input, an empty key or any cipher failure. Callers cannot
     * tell these cases from each other.
     */
    public static byte[] encryptAesCbc(byte[] bArr, byte[] bArr2, byte[] bArr3) {
        if (bArr == null || bArr2 == null || bArr2.length == 0 || bArr3 == null) {
            return new byte[0];
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(bArr2, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(bArr3);
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
            instance.init(1, secretKeySpec, ivParameterSpec);
            // Encrypts a copy of the input rather than the caller's array itself.
            byte[] bArr4 = new byte[bArr.length];
            System.arraycopy(bArr, 0, bArr4, 0, bArr.length);
            return instance.doFinal(bArr4);
        } catch (NoSuchAlgorithmException unused) {
            Log.error("AesCbcCryptUtils", "encryptPkcs7Padding NoSuchAlgorithmException");
            return new byte[0];
        } catch (NoSuchPaddingException unused2) {
            Log.error("AesCbcCryptUtils", "encryptPkcs7Padding NoSuchPaddingException");
            return new byte[0];
        } catch (InvalidKeyException unused3) {
            Log.error("AesCbcCryptUtils", "encryptPkcs7Padding InvalidKeyException");
            return new byte[0];
        } catch (InvalidAlgorithmParameterException unused4) {
            Log.error("AesCbcCryptUtils", "encryptPkcs7Padding InvalidAlgorithmParameterException");
            return new byte[0];
        } catch (IllegalBlockSizeException unused5) {
            Log.error("AesCbcCryptUtils", "encryptPkcs7Padding IllegalBlockSizeException");
            return new byte[0];
        } catch (BadPaddingException unused6) {
            Log.error("AesCbcCryptUtils", "encryptPkcs7Padding BadPaddingException");
            return new byte[0];
        }
    }

    /**
     * The bytes of a device's stored local-control secret, which is kept as hex text like its salt.
     */
    public static byte[] decodeSecret(String secret) {
        return hexStringToBytes(secret);
    }

    /**
     * Two characters form one byte, high nibble first. Characters outside 0-9, A-F and a-f count
     * as 0, so "G1" gives 0x01.
     */
    public static byte[] hexStringToBytes(String str) {
        if (str == null) {
            return new byte[0];
        }
        int length = str.length();
        byte[] bArr = new byte[(length / 2)];
        for (int i = 0; i < length; i += 2) {
            bArr[i / 2] = (byte) ((hexCharToInt(str.charAt(i)) << 4) | hexCharToInt(str.charAt(i + 1)));
        }
        return bArr;
    }

    /**
     * The provider is consulted first. If it is unavailable or the query is denied, the value
     * comes from Settings.Global instead. Only status 1 or 3 counts as running, and a missing
     * value (-1) counts as not running.
     */
    public static boolean isHiCarRunning(Context context) {
        int i;
        if (context == null) {
            return false;
        }
        Uri parse = Uri.parse("content://com.huawei.hicar.mobile.provider.RunningStatusProvider/hicar_running_status");
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(parse, null, null, null, null);
        } catch (SecurityException unused) {
        }
        if (cursor == null) {
            i = Settings.Global.getInt(context.getContentResolver(), "hicar_running_status", -1);
        } else {
            i = -1;
            // When several rows come back, the last row's value wins.
            while (cursor.moveToNext()) {
                i = cursor.getInt(cursor.getColumnIndex("hicar_running_status"));
            }
            cursor.close();
        }
        return i == 1 || i == 3;
    }

    /**
     * When a callback is given, it is registered under a fresh random id before the task is
     * created. That id travels in the bundle as "serializedId" so a reply can be matched back to
     * the callback. A null bundle returns without doing anything.
     */
    public static void sendRequest(Context context, int i, Bundle bundle, BundleResultCallback hiCarResultCallback) throws RemoteServiceNotRunning {
        if (context == null) {
            return;
        }
        if (!isHiCarRunning(context)) {
            throw new RemoteServiceNotRunning();
        } else if (bundle == null) {
        } else {
            if (hiCarResultCallback != null) {
                String uuid = UUID.randomUUID().toString();
                bundle.putString("serializedId", uuid);
                String str = HiCarAppConfig.getInstance().pkgName;
                // Falls back to the caller's own package when the configured package name is
                // empty.
                if (TextUtils.isEmpty(str)) {
                    str = context.getPackageName();
                }
                bundle.putString("pkgName", str);
                bundle.putString("tag", HiCarAppConfig.getInstance().tag);
                HiCarCallbackRegistry.getInstance().registerCallback(uuid, hiCarResultCallback);
            }
            HiCarTask task = new HiCarBundleTask(i, bundle);
            // The connector is created once and reused. It is separate from hiCarConnector, which
            // sendMessage uses.
            if (serviceConnector == null) {
                serviceConnector = HiCarConnector.a(context);
            }
            // When a() reports false the task is handed to the connector. Otherwise it runs at
            // once.
            if (!serviceConnector.a()) {
                serviceConnector.a(task);
            } else {
                task.a();
            }
        }
    }

    /**
     * Uses the platform default charset, so the same string can hash differently on devices with
     * different defaults. It never returns null.
     */
    @NonNull
    public static byte[] sha256(@Nullable String str) {
        if (str == null) {
            return new byte[0];
        }
        byte[] bytes = str.getBytes(Charset.defaultCharset());
        if (bytes == null) {
            return new byte[0];
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            if (digest != null) {
                return digest;
            }
        } catch (NoSuchAlgorithmException unused) {
        }
        return new byte[0];
    }

    /**
     * Hashes the wlan0 MAC, or the Android ID when no MAC is found, into 64 lower-case hex
     * characters. If neither is available, the hashed text is empty or "null".
     */
    public static String getDeviceId() {
        String str = "";
        String macAddress = getMacAddress();

        // Falls back to the Android ID when no MAC address is available
        if (TextUtils.isEmpty(macAddress)) {
            Context context = AppContextHolder.appContext;
            macAddress = context != null
                    ? Settings.Secure.getString(context.getContentResolver(), "android_id") : str;
        }

        String finalString = new StringBuilder(10).append(macAddress).toString();
        String deviceId = null;

        if (finalString != null) {
            try {
                byte[] bytesData = finalString.getBytes(StandardCharsets.UTF_8);
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                messageDigest.update(bytesData);
                byte[] bytes = messageDigest.digest();
                StringBuffer stringBuffer = new StringBuffer(128);
                for (byte b : bytes) {
                    String hex = Integer.toHexString(b & 0xFF);
                    // Pads single-digit bytes so every byte takes two characters, e.g. 0x0A
                    // becomes "0a".
                    if (hex.length() == 1) {
                        stringBuffer.append("0");
                    }
                    stringBuffer.append(hex);
                }
                deviceId = stringBuffer.toString();
            } catch (NoSuchAlgorithmException e) {
            }
        }
        return deviceId;
    }

    /**
     * Returns a colon-separated upper-case MAC such as "AA:BB:CC:DD:EE:FF". It returns null when
     * wlan0 has no hardware address, and "" when wlan0 is absent or a listed exception occurs.
     */
    private static String getMacAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "";
            }
            for (NetworkInterface ni : Collections.list(interfaces)) {
                if (ni == null || !"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] macBytes = ni.getHardwareAddress();
                if (macBytes == null) {
                    return null;
                }
                StringBuilder buffer = new StringBuilder(128);
                for (byte b : macBytes) {
                    buffer.append(String.format(Locale.ENGLISH, "%02X:", b));
                }
                if (buffer.length() > 0) {
                    // Drops the trailing colon left by the per-byte format.
                    buffer.deleteCharAt(buffer.length() - 1);
                }
                return buffer.toString();
            }
        } catch (SocketException | NoSuchElementException | IllegalFormatException | IndexOutOfBoundsException
                 | FormatterClosedException e) {
            Log.error(true, "PhoneIdUtil", "getNewMac fail");
        }
        return "";
    }

    /**
     * i2 is the key length in bytes and is converted to bits for the spec, so 32 gives 256 bits.
     * The password bytes are decoded as UTF-8 first. On a failure an empty array is returned.
     */
    public static byte[] deriveKeyPbkdf2(byte[] bArr, byte[] bArr2, int i, int i2) {
        byte[] bArr3 = new byte[0];
        PBEKeySpec pbeKeySpec = new PBEKeySpec(new String(bArr, StandardCharsets.UTF_8).toCharArray(), bArr2, i, i2 * 8);
        try {
            bArr3 = SecretKeyFactory.getInstance("PBKDF2WITHHMACSHA256", "BC").generateSecret(pbeKeySpec).getEncoded();
        } catch (NoSuchAlgorithmException | NoSuchProviderException unused) {
            Log.error(true, "Pbkdf2CipherUtil", "No such algorithm exception.");
        } catch (InvalidKeySpecException unused2) {
            Log.error(true, "Pbkdf2CipherUtil", "Invalid key spec exception.");
        }
        return bArr3;
    }

    /**
     * Treats magnitudes below 1e-5 as zero.
     */
    public static boolean isNearZero(float f) {
        return Math.abs(f) < 1.0E-5f;
    }

    /**
     * Produces upper-case hex, two characters per byte. It returns null when ViewHelper.aesCbcProcess
     * returns null.
     */
    public static String encryptToHexString(byte[] bArr, int i, byte[] bArr2, int i2) throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
        byte[] encrypted = ViewHelper.aesCbcProcess(bArr, i, bArr2, i2, 0);
        StringBuffer stringBuffer = new StringBuffer(0);
        if (encrypted == null) {
            return null;
        }
        for (int i3 : encrypted) {
            String hexString = Integer.toHexString(i3 & 255);
            if (hexString.length() == 1) {
                hexString = StringUtils2.concat("0", hexString);
            }
            stringBuffer.append(hexString.toUpperCase(Locale.ENGLISH));
        }
        return stringBuffer.toString();
    }

    /**
     * Like encryptAesCbc, every failure, including a wrong key or corrupted padding, yields an
     * empty array rather than an exception.
     */
    public static byte[] decryptAesCbc(byte[] bArr, byte[] bArr2, byte[] bArr3) {
        if (bArr == null || bArr2 == null || bArr2.length == 0 || bArr3 == null) {
            return new byte[0];
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(bArr2, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(bArr3);
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
            instance.init(2, secretKeySpec, ivParameterSpec);
            return instance.doFinal(bArr);
        } catch (NoSuchAlgorithmException unused) {
            Log.error("AesCbcCryptUtils", "decryptPkcs7Padding NoSuchAlgorithmException");
            return new byte[0];
        } catch (InvalidKeyException unused2) {
            Log.error("AesCbcCryptUtils", "decryptPkcs7Padding InvalidKeyException");
            return new byte[0];
        } catch (InvalidAlgorithmParameterException unused3) {
            Log.error("AesCbcCryptUtils", "decryptPkcs7Padding InvalidAlgorithmParameterException");
            return new byte[0];
        } catch (NoSuchPaddingException unused4) {
            Log.error("AesCbcCryptUtils", "decryptPkcs7Padding NoSuchPaddingException");
            return new byte[0];
        } catch (BadPaddingException unused5) {
            Log.error("AesCbcCryptUtils", "decryptPkcs7Padding BadPaddingException");
            return new byte[0];
        } catch (IllegalBlockSizeException unused6) {
            Log.error("AesCbcCryptUtils", "decryptPkcs7Padding IllegalBlockSizeException");
            return new byte[0];
        }
    }

    /**
     * The URL is server, path prefix and str joined by single slashes. A leading slash in str
     * therefore gives a double slash.
     */
    public static ApiResult<String> requestGet(String str) {
        StringBuilder sb = new StringBuilder(AppContextHolder.getServerUrl());
        sb.append("/");
        sb.append(AppContextHolder.getPathPrefix());
        sb.append("/");
        sb.append(str);
        return HttpClient2.request(Method.GET, sb.toString(), "", false);
    }

    /**
     * Always emits lower-case hex, two characters per byte. Null gives "".
     */
    public static String bytesToHex(byte[] bArr) {
        if (bArr == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bArr.length * 2);
        for (byte b : bArr) {
            // The mask keeps only the high nibble, since the right shift keeps the sign of
            // negative bytes.
            sb.append("0123456789abcdef".charAt((b >> 4) & 15));
            sb.append("0123456789abcdef".charAt(b & 15));
        }
        return sb.toString();
    }

    public static String getHomeManagerPath() {
        return StringUtils2.appendAndGet(new StringBuilder(), "/home-manager/v1/homes/");
    }

    public static void runOnMainThread(int i) {
        ThreadPoolUtil.executeInMainThread(new MainThreadRunnable(i));
    }

    /**
     * Bad hex input is not rejected. A null string, an odd length or a non-hex character each
     * hands an empty array to ViewHelper.aesCbcProcess instead.
     */
    public static byte[] decryptHexString(String str, byte[] bArr, int i) throws BadPaddingException, IllegalBlockSizeException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        int i2 = 0;
        byte[] bArr2 = new byte[0];
        if (str == null) {
            return ViewHelper.aesCbcProcess(bArr2, 0, bArr, i, 1);
        }
        int length = str.length();
        if (length % 2 != 0) {
            return ViewHelper.aesCbcProcess(bArr2, 0, bArr, i, 1);
        }
        String upperCase = str.toUpperCase(Locale.ENGLISH);
        int i3 = 0;
        while (true) {
            if (i3 >= length) {
                break;
            }
            char charAt = upperCase.charAt(i3);
            if ((charAt < '0' || charAt > '9') && (charAt < 'A' || charAt > 'F')) {
                return ViewHelper.aesCbcProcess(new byte[0], 0, bArr, i, 1);
            } else {
                i3++;
            }
        }
        int i4 = length / 2;
        bArr2 = new byte[i4];
        byte[] bArr4 = new byte[2];
        int i5 = 0;
        for (int i6 = 0; i6 < i4; i6++) {
            int i7 = i5 + 1;
            bArr4[0] = (byte) upperCase.charAt(i5);
            i5 = i7 + 1;
            bArr4[1] = (byte) upperCase.charAt(i7);
            for (int i8 = 0; i8 < 2; i8++) {
                // After upper-casing, 'A'..'F' (65..70) minus 55 gives 10..15. Digits minus 48
                // give 0..9.
                if (65 <= bArr4[i8] && bArr4[i8] <= 70) {
                    bArr4[i8] = (byte) (bArr4[i8] - 55);
                } else {
                    bArr4[i8] = (byte) (bArr4[i8] - 48);
                }
            }
            bArr2[i6] = (byte) ((bArr4[0] << 4) | bArr4[1]);
        }
        return ViewHelper.aesCbcProcess(bArr2, i2, bArr, i, 1);
    }

    public static byte[] deriveHmacSha256Key(byte[] bArr, byte[] bArr2, int i, int i2) throws NoSuchAlgorithmException, InvalidKeyException {
        if (bArr == null || bArr2 == null || i2 <= 0 || i == 0) {
            return new byte[0];
        }
        Mac instance = Mac.getInstance("HmacSHA256");
        instance.init(new SecretKeySpec(bArr, "HmacSHA256"));
        int macLength = instance.getMacLength();
        if (macLength == 0) {
            return new byte[0];
        }
        // Rounds the block count up. With i2 = 40 and a 32-byte MAC this gives 2 blocks (64
        // bytes), later cut to 40.
        int i3 = ((i2 + macLength) - 1) / macLength;
        byte[] bArr3 = new byte[(macLength * i3)];
        int i4 = 0;
        int i5 = 0;
        for (int i6 = 1; i6 <= i3; i6++) {
            // Each block's first input is the salt followed by the block index as a 4-byte
            // big-endian counter, starting at 1.
            byte[] bArr4 = new byte[(bArr2.length + 4)];
            System.arraycopy(bArr2, 0, bArr4, 0, bArr2.length);
            int length = bArr2.length - 0;
            bArr4[length] = (byte) (i6 >> 24);
            bArr4[length + 1] = (byte) (i6 >> 16);
            bArr4[length + 2] = (byte) (i6 >> 8);
            bArr4[length + 3] = (byte) (i6 >> 0);
            // Every round feeds the previous MAC back in and XORs it into the block's slot of the
            // output. With i < 0 no rounds run and the block stays zero.
            for (int i7 = 0; i7 < i; i7++) {
                bArr4 = instance.doFinal(bArr4);
                for (int i8 = 0; i8 < macLength; i8++) {
                    int i9 = i8 + i5;
                    bArr3[i9] = (byte) (bArr3[i9] ^ bArr4[i8]);
                }
            }
            i5 += macLength;
        }
        // When i2 is a whole number of MAC lengths the buffer already has the exact size and is
        // returned without copying.
        if (i2 % macLength == 0) {
            return bArr3;
        }
        byte[] bArr5 = new byte[i2];
        System.arraycopy(bArr3, i4, bArr5, 0, i2);
        return bArr5;
    }

    /**
     * Leading and trailing whitespace is trimmed before encryption. An empty or whitespace-free
     * string still needs to be non-empty to get past the first check.
     */
    public static byte[] encryptStringAes(String str, byte[] bArr, byte[] bArr2) {
        byte[] bArr3;
        if (TextUtils.isEmpty(str) || bArr == null || bArr2 == null) {
            return new byte[0];
        }
        try {
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] bytes = str.trim().getBytes(Charset.forName("UTF-8"));
            bArr3 = new byte[bytes.length];
            System.arraycopy(bytes, 0, bArr3, 0, bytes.length);
            instance.init(1, new SecretKeySpec(bArr, "AES"), new IvParameterSpec(bArr2));
            return instance.doFinal(bArr3);
        } catch (NoSuchAlgorithmException unused) {
            Log.error("AesCbcCryptUtils", "encryptPkc5Padding NoSuchAlgorithmException");
            return new byte[0];
        } catch (NoSuchPaddingException unused2) {
            Log.error("AesCbcCryptUtils", "encryptPkc5Padding NoSuchPaddingException");
            return new byte[0];
        } catch (InvalidKeyException unused3) {
            Log.error("AesCbcCryptUtils", "encryptPkc5Padding InvalidKeyException");
            return new byte[0];
        } catch (InvalidAlgorithmParameterException unused4) {
            Log.error("AesCbcCryptUtils", "encryptPkc5Padding InvalidAlgorithmParameterException");
            return new byte[0];
        } catch (IllegalBlockSizeException unused5) {
            Log.error("AesCbcCryptUtils", "encryptPkc5Padding IllegalBlockSizeException");
            return new byte[0];
        } catch (BadPaddingException unused6) {
            Log.error("AesCbcCryptUtils", "encryptPkc5Padding BadPaddingException");
            return new byte[0];
        }
    }

    /**
     * Returns an empty array when the algorithm is unavailable or the key is rejected.
     */
    public static byte[] hmacSha256(byte[] bArr, byte[] bArr2) {
        try {
            Mac instance = Mac.getInstance("HmacSHA256");
            instance.init(new SecretKeySpec(bArr, "HMACSHA256"));
            return instance.doFinal(bArr2);
        } catch (NoSuchAlgorithmException unused) {
            Log.error(true, "Pbkdf2CipherUtil", "NoSuchAlgorithmException");
            return new byte[0];
        } catch (InvalidKeyException unused2) {
            Log.error(true, "Pbkdf2CipherUtil", "InvalidKeyException");
            return new byte[0];
        }
    }

    /**
     * Each failure path returns "", which cannot be told apart from an empty decrypted text.
     */
    public static String decryptStringAes(byte[] bArr, byte[] bArr2, byte[] bArr3) {
        if (bArr == null) {
            return "";
        }
        if (bArr2 == null) {
            return "";
        }
        if (bArr3 == null) {
            return "";
        }
        try {
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            instance.init(2, new SecretKeySpec(bArr2, "AES"), new IvParameterSpec(bArr3));
            byte[] doFinal = instance.doFinal(bArr);
            // The result is trimmed, matching the trimming done by encryptStringAes.
            return new String(doFinal, "UTF-8").trim();
        } catch (NoSuchAlgorithmException unused) {
            Log.error("AesCbcCryptUtils", "decryptPkcs5Padding NoSuchAlgorithmException");
            return "";
        } catch (NoSuchPaddingException unused2) {
            Log.error("AesCbcCryptUtils", "decryptPkcs5Padding NoSuchPaddingException");
            return "";
        } catch (InvalidKeyException unused3) {
            Log.error("AesCbcCryptUtils", "decryptPkcs5Padding InvalidKeyException");
            return "";
        } catch (InvalidAlgorithmParameterException unused4) {
            Log.error("AesCbcCryptUtils", "decryptPkcs5Padding InvalidAlgorithmParameterException");
            return "";
        } catch (IllegalBlockSizeException unused5) {
            Log.error("AesCbcCryptUtils", "decryptPkcs5Padding IllegalBlockSizeException");
            return "";
        } catch (BadPaddingException unused6) {
            Log.error("AesCbcCryptUtils", "decryptPkcs5Padding BadPaddingException");
            return "";
        } catch (UnsupportedEncodingException unused7) {
            Log.error("AesCbcCryptUtils", "decryptPkcs5Padding UnsupportedEncodingException");
            return "";
        }
    }

    // Overwrites the string's backing char array via reflection
    public static void clearString(String str) {
        if (!CollectionUtil2.isEmptyString(str)) {
            try {
                Field declaredField = String.class.getDeclaredField("value");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(str);
                if (obj instanceof char[]) {
                    char[] cArr2 = (char[]) obj;
                    for (int i = 0; i < cArr2.length; i++) {
                        cArr2[i] = 0;
                    }
                }
            } catch (IllegalAccessException | NoSuchFieldException unused) {
                Log.error(true, "AesCbcCryptUtils", "clearSensitiveInformation exception");
            }
        }
    }

    /**
     * Accepts both cases of hex letters. Any other character maps to 0 rather than failing.
     */
    public static int hexCharToInt(char c) {
        if (c >= '0' && c <= '9') {
            return (c - '0');
        }
        if (c >= 'A' && c <= 'F') {
            return ((c - 'A') + 10);
        }
        if (c < 'a' || c > 'f') {
            return 0;
        }
        return ((c - 'a') + 10);
    }

    /**
     * Keeps entries that either have Bluetooth info or whose device id DeviceEntityMapper
     * recognises. Null entries are skipped.
     */
    public static final List<MainHelpEntity> getValidHelpEntities() {
        List<MainHelpEntity> all = MainHelpStore.getInstance().getAll();
        ArrayList<MainHelpEntity> arrayList = new ArrayList<>();
        for (MainHelpEntity mainHelpEntity : all) {
            if (mainHelpEntity != null && (mainHelpEntity.getBtDevInfo() != null || DeviceEntityMapper.isKnownDevice(mainHelpEntity.getDeviceId()))) {
                arrayList.add(mainHelpEntity);
            }
        }
        return arrayList;
    }

    public static void sendCommand(Context context, int i) throws RemoteServiceNotRunning {
        if (context == null) {
            return;
        }
        if (!isHiCarAvailable(context)) {
            throw new RemoteServiceNotRunning();
        }
        sendMessage(context, new HiCarStatusTask(i));
    }

    /**
     * Shares the lazily created hiCarConnector with isHiCarAvailable. The first call therefore
     * needs a usable context.
     */
    public static void sendMessage(Context context, HiCarTask hiCarTask) {
        if (hiCarConnector == null) {
            hiCarConnector = HiCarConnector.a(context);
        }
        if (!hiCarConnector.a()) {
            hiCarConnector.a(hiCarTask);
        } else {
            hiCarTask.a();
        }
    }

    public static boolean dispatchLongEvent(long j, long j2) {
        return EventBus3.getInstance().post(10004, Long.valueOf(j), Long.valueOf(j2));
    }

    /**
     * An existing connector for which a() is true counts as available without querying the
     * provider.
     */
    public static boolean isHiCarAvailable(Context context) {
        HiCarConnector hiCarConnector2 = hiCarConnector;
        return (hiCarConnector2 == null || !hiCarConnector2.a()) ? isHiCarRunning(context) : true;
    }

    public static boolean dispatchObjectEvent(Object... objArr) {
        return EventBus3.getInstance().post(10002, objArr);
    }

    public static List<MainHelpEntity> getBtCapableEntities() {
        List<MainHelpEntity> all = MainHelpStore.getInstance().getAll();
        ArrayList<MainHelpEntity> arrayList = new ArrayList<>();
        for (MainHelpEntity mainHelpEntity : all) {
            if (mainHelpEntity != null) {
                MainHelpEntity.BtDevInfo btDevInfo = mainHelpEntity.getBtDevInfo();
                // An entry qualifies only when it has a name pattern, a non-empty UUID pattern and
                // a non-empty list of UUID data patterns.
                if (!(btDevInfo == null || btDevInfo.getBtDevNameReg() == null || TextUtils.isEmpty(btDevInfo.getBtUuidRegex()) || CollectionUtil2.isEmptyCollection(btDevInfo.getBtUuidDataRegexList()))) {
                    arrayList.add(mainHelpEntity);
                }
            }
        }
        return arrayList;
    }

    public static boolean dispatchCommand(Object... objArr) {
        return EventBus3.getInstance().post(10001, objArr);
    }

    // The AES-CBC, key derivation and HMAC helpers above under the names the CoAP builders use.

    public static byte[] encrypt(String text, byte[] key, byte[] iv) {
        return encryptStringAes(text, key, iv);
    }

    public static byte[] encryptCbc(String text, byte[] key, byte[] iv) {
        return encryptStringAes(text, key, iv);
    }

    public static String decrypt(byte[] cipherText, byte[] key, byte[] iv) {
        return decryptStringAes(cipherText, key, iv);
    }

    public static String decryptCbc(byte[] cipherText, byte[] key, byte[] iv) {
        return decryptStringAes(cipherText, key, iv);
    }

    public static byte[] deriveKey(byte[] secret, byte[] salt, int iterations, int keyLength)
        throws NoSuchAlgorithmException, InvalidKeyException {
        return deriveHmacSha256Key(secret, salt, iterations, keyLength);
    }

    public static byte[] hmac(byte[] key, byte[] data) {
        return hmacSha256(key, data);
    }

    public static byte[] calculateHmac(byte[] key, byte[] data) {
        return hmacSha256(key, data);
    }
}
