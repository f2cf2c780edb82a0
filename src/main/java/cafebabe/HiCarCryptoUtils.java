/*
 * Provides static helpers for AES-CBC encryption and decryption of raw bytes and of trimmed UTF-8
 * strings, hex conversion, SHA-256, HMAC-SHA256 and two key derivations; the short aliases at the
 * end route to the string, derivation and HMAC helpers. Most of the crypto helpers report failure
 * by returning an empty array or string, so callers must check lengths rather than catch
 * exceptions, while encryptToHexString, decryptHexString and deriveHmacSha256Key declare checked
 * exceptions instead. Requests to the car service first check its running state through a content
 * provider or a global setting. They then go through one of two lazily created static
 * HiCarConnector instances, which either receive the task or have it executed at once. A device id
 * is a SHA-256 hex digest of the wlan0 MAC address or, lacking one, the Android ID, and the
 * remaining helpers filter help entities from MainHelpStore and post events to EventBus3.
 */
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
    /**
     * Created lazily on the first sendMessage call and shared by sendMessage and isHiCarAvailable.
     * Nothing in this class resets it, so it lasts as long as the class is loaded.
     */
    public static HiCarConnector hiCarConnector;
    /**
     * A second connector, created lazily by sendRequest and used only there. sendRequest and
     * sendMessage each hold their own HiCarConnector, and isHiCarAvailable never looks at this
     * one.
     */
    public static HiCarConnector serviceConnector;

    /**
     * Returns true only when the subject DN holds the attribute named by attributeKey and its value equals
     * expectedValue exactly. The DN is upper-cased only to find the key, so attributeKey must be given in upper
     * case. The value is cut from the original DN and compared case-sensitively. For example,
     * "CN=Foo,O=Bar" with attributeKey "CN" yields "Foo".
     */
    public static boolean checkCertificateSubject(X509Certificate certificate, String attributeKey, String expectedValue) {
        Object value;
        if (certificate == null || TextUtils.isEmpty(attributeKey) || TextUtils.isEmpty(expectedValue)) {
            return false;
        }
        String name = certificate.getSubjectDN().getName();
        int keyIndex = name.toUpperCase(Locale.getDefault()).indexOf(attributeKey + "=");
        if (keyIndex != -1) {
            int commaIndex = name.indexOf(",", keyIndex);
            // Skips past the key and its '='. For "CN" this is keyIndex + 3.
            int valueStart = keyIndex + attributeKey.length() + 1;
            value = commaIndex != -1 ? name.substring(valueStart, commaIndex) : name.substring(valueStart);
        } else {
            value = null;
        }
        return expectedValue.equals(value);
    }

    public static String getSessionId() {
        // Returns the voiceUrlBackup field of the CloudHttpManager singleton as it stands at call
        // time. Nothing in this class sets it.
        return CloudHttpManager.getInstance().voiceUrlBackup;
    }

    public static byte[] encryptAesCbc(byte[] data, byte[] key, byte[] iv) {
        // A null or empty key, or a null data or iv, returns an empty array, the same value every
        // caught exception yields. PKCS7 padding turns even zero-length data into one 16-byte
        // block, so an empty result always marks a rejected input or a failure.
        if (data == null || key == null || key.length == 0 || iv == null) {
            return new byte[0];
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. The key must be 16, 24 or 32 bytes, or the
            // InvalidKeyException branch is taken, and an iv that is not 16 bytes lands in the
            // InvalidAlgorithmParameterException branch.
            cipher.init(1, secretKeySpec, ivParameterSpec);
            byte[] dataCopy = new byte[data.length];
            System.arraycopy(data, 0, dataCopy, 0, data.length);
            return cipher.doFinal(dataCopy);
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
        // Follows the hexStringToBytes contract: null gives an empty array, and the hex text must
        // have an even length.
        return hexStringToBytes(secret);
    }

    /**
     * Each pair of characters becomes one byte, high nibble first, so "0aFF" gives {0x0A, (byte)
     * 0xFF}. Upper and lower case both decode, and hexCharToInt turns any other character into 0.
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        int length = hex.length();
        byte[] bytes = new byte[(length / 2)];
        // Every step reads index i + 1. An odd-length string therefore reaches past its end and
        // throws StringIndexOutOfBoundsException instead of returning.
        for (int i = 0; i < length; i += 2) {
            bytes[i / 2] = (byte) ((hexCharToInt(hex.charAt(i)) << 4) | hexCharToInt(hex.charAt(i + 1)));
        }
        return bytes;
    }

    public static boolean isHiCarRunning(Context context) {
        int status;
        if (context == null) {
            return false;
        }
        Uri uri = Uri.parse("content://com.huawei.hicar.mobile.provider.RunningStatusProvider/hicar_running_status");
        Cursor cursor = null;
        try {
            // A SecurityException from the query is swallowed and leaves cursor null, which sends
            // the lookup to the Settings.Global fallback below.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
        } catch (SecurityException unused) {
        }
        if (cursor == null) {
            // Reads the global setting with the same name, with -1 when it is absent.
            status = Settings.Global.getInt(context.getContentResolver(), "hicar_running_status", -1);
        } else {
            status = -1;
            // When the provider returns several rows, the last one wins. With no rows, status
            // stays -1, which counts as not running.
            while (cursor.moveToNext()) {
                status = cursor.getInt(cursor.getColumnIndex("hicar_running_status"));
            }
            cursor.close();
        }
        // Only the values 1 and 3 count as running. Every other value, including the -1 defaults,
        // returns false.
        return status == 1 || status == 3;
    }

    public static void sendRequest(Context context, int commandId, Bundle bundle, BundleResultCallback callback) throws RemoteServiceNotRunning {
        // A null context returns silently, and a service that isHiCarRunning reports as down
        // throws. A null bundle passes that check and then does nothing at all, without throwing.
        if (context == null) {
            return;
        }
        if (!isHiCarRunning(context)) {
            throw new RemoteServiceNotRunning();
        } else if (bundle == null) {
        } else {
            // Without a callback the bundle is sent as given, with no serializedId, pkgName or tag
            // added.
            if (callback != null) {
                // A fresh random id is written into the bundle, and the callback is registered in
                // HiCarCallbackRegistry under that same id, which keeps the two linked.
                String uuid = UUID.randomUUID().toString();
                bundle.putString("serializedId", uuid);
                String pkgName = HiCarAppConfig.getInstance().pkgName;
                // The pkgName from HiCarAppConfig is used first. The context's own package name is
                // used only when that value is null or empty.
                if (TextUtils.isEmpty(pkgName)) {
                    pkgName = context.getPackageName();
                }
                bundle.putString("pkgName", pkgName);
                bundle.putString("tag", HiCarAppConfig.getInstance().tag);
                HiCarCallbackRegistry.getInstance().registerCallback(uuid, callback);
            }
            HiCarTask task = new HiCarBundleTask(commandId, bundle);
            if (serviceConnector == null) {
                serviceConnector = HiCarConnector.a(context);
            }
            // When serviceConnector.a() returns false, the task is passed to
            // serviceConnector.a(task). When it returns true, execute() is called on the task
            // right here.
            if (!serviceConnector.a()) {
                serviceConnector.a(task);
            } else {
                task.execute();
            }
        }
    }

    @NonNull
    public static byte[] sha256(@Nullable String str) {
        if (str == null) {
            return new byte[0];
        }
        // Uses the platform default charset, which is UTF-8 on Android. The digest therefore
        // matches one taken over UTF-8 bytes only where that default holds.
        byte[] bytes = str.getBytes(Charset.defaultCharset());
        if (bytes == null) {
            return new byte[0];
        }
        try {
            // A successful digest is 32 bytes. Null input or a missing SHA-256 implementation
            // gives an empty array instead, so a length of 0 marks failure.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            if (digest != null) {
                return digest;
            }
        } catch (NoSuchAlgorithmException unused) {
        }
        return new byte[0];
    }

    public static String getDeviceId() {
        String str = "";
        // getMacAddress can return null or "", and TextUtils.isEmpty treats both as missing.
        String macAddress = getMacAddress();

        // Falls back to the Android ID when no MAC address is available
        if (TextUtils.isEmpty(macAddress)) {
            Context context = AppContextHolder.appContext;
            macAddress = context != null
                    ? Settings.Secure.getString(context.getContentResolver(), "android_id") : str;
        }

        // The text hashed is the MAC string, such as "AA:BB:CC:DD:EE:FF", or else the Android ID.
        // It is "" when there is no MAC address and no app context.
        String finalString = new StringBuilder(10).append(macAddress).toString();
        String deviceId = null;

        if (finalString != null) {
            try {
                byte[] bytesData = finalString.getBytes(StandardCharsets.UTF_8);
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                messageDigest.update(bytesData);
                byte[] bytes = messageDigest.digest();
                // Each digest byte becomes two lowercase hex digits, with single digits padded by
                // "0" (0x0A gives "0a"), so the id is 64 characters long. It is null only when
                // SHA-256 is unavailable.
                StringBuffer stringBuffer = new StringBuffer(128);
                for (byte b : bytes) {
                    String hex = Integer.toHexString(b & 0xFF);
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

    private static String getMacAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "";
            }
            for (NetworkInterface ni : Collections.list(interfaces)) {
                // Only the interface named wlan0, in any case, is considered. The method returns
                // from inside the loop on the first match, so later interfaces are never read.
                if (ni == null || !"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] macBytes = ni.getHardwareAddress();
                if (macBytes == null) {
                    // A wlan0 interface without a readable hardware address gives null. This
                    // differs from the "" returned when no wlan0 exists or an exception is caught.
                    return null;
                }
                StringBuilder buffer = new StringBuilder(128);
                for (byte b : macBytes) {
                    // Each byte is written as two upper-case hex digits plus a colon, and the
                    // trailing colon is dropped below, so six bytes give "AA:BB:CC:DD:EE:FF".
                    buffer.append(String.format(Locale.ENGLISH, "%02X:", b));
                }
                if (buffer.length() > 0) {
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
     * keyLength is the key length in bytes and is converted to bits for the spec, so 32 gives 256 bits.
     * The password bytes are decoded as UTF-8 first. On a failure an empty array is returned.
     */
    public static byte[] deriveKeyPbkdf2(byte[] password, byte[] salt, int iterations, int keyLength) {
        byte[] derivedKey = new byte[0];
        // The spec takes chars, so the password bytes are decoded as UTF-8 text first. Bytes that
        // are not valid UTF-8 become replacement characters and no longer match the raw input.
        PBEKeySpec pbeKeySpec = new PBEKeySpec(new String(password, StandardCharsets.UTF_8).toCharArray(), salt, iterations, keyLength * 8);
        try {
            // Needs a security provider registered under the name "BC". When it is absent, the
            // NoSuchProviderException branch logs and the empty array set above is returned.
            derivedKey = SecretKeyFactory.getInstance("PBKDF2WITHHMACSHA256", "BC").generateSecret(pbeKeySpec).getEncoded();
        } catch (NoSuchAlgorithmException | NoSuchProviderException unused) {
            Log.error(true, "Pbkdf2CipherUtil", "No such algorithm exception.");
        } catch (InvalidKeySpecException unused2) {
            Log.error(true, "Pbkdf2CipherUtil", "Invalid key spec exception.");
        }
        return derivedKey;
    }

    public static boolean isNearZero(float f) {
        // The bound is strict and the sign is ignored. 0.000009f and -0.000009f count as zero,
        // while 0.00001f and anything larger in magnitude do not.
        return Math.abs(f) < 1.0E-5f;
    }

    /**
     * Produces upper-case hex, two characters per byte. It returns null when ViewHelper.aesCbcProcess
     * returns null.
     */
    public static String encryptToHexString(byte[] data, int dataLength, byte[] key, int keyLength) throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
        // The final argument is 0 here and 1 in decryptHexString. dataLength and keyLength are
        // passed through unchanged.
        byte[] encrypted = ViewHelper.aesCbcProcess(data, dataLength, key, keyLength, 0);
        StringBuffer stringBuffer = new StringBuffer(0);
        if (encrypted == null) {
            return null;
        }
        for (int value : encrypted) {
            // The mask keeps the byte unsigned: (byte) -1 becomes "ff" and then "FF", and 10
            // becomes "a", is padded to "0a" and then becomes "0A".
            String hexString = Integer.toHexString(value & 255);
            if (hexString.length() == 1) {
                hexString = StringUtils2.concat("0", hexString);
            }
            stringBuffer.append(hexString.toUpperCase(Locale.ENGLISH));
        }
        return stringBuffer.toString();
    }

    public static byte[] decryptAesCbc(byte[] data, byte[] key, byte[] iv) {
        // Uses the same input checks as encryptAesCbc. Every failure, including a wrong key or
        // corrupted ciphertext that shows up as BadPaddingException, yields an empty array.
        if (data == null || key == null || key.length == 0 || iv == null) {
            return new byte[0];
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Mode 2 is Cipher.DECRYPT_MODE. The data length must be a multiple of 16, or the
            // IllegalBlockSizeException branch is taken.
            cipher.init(2, secretKeySpec, ivParameterSpec);
            return cipher.doFinal(data);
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
     * The URL is server, path prefix and path joined by single slashes. A leading slash in path
     * therefore gives a double slash.
     */
    public static ApiResult<String> requestGet(String path) {
        // With server S, prefix P and path "a/b", the result is S + "/" + P + "/a/b".
        StringBuilder sb = new StringBuilder(AppContextHolder.getServerUrl());
        sb.append("/");
        sb.append(AppContextHolder.getPathPrefix());
        sb.append("/");
        sb.append(path);
        // Sent as a GET through HttpClient2.request, and the ApiResult it gives is returned as is.
        return HttpClient2.request(Method.GET, sb.toString(), "", false);
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        // Output is always two lowercase characters per byte, and null input gives "".
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The & 15 after the shift strips the sign extension of negative bytes, so (byte) 0xA5
            // gives indexes 10 and 5 and the text "a5".
            sb.append("0123456789abcdef".charAt((b >> 4) & 15));
            sb.append("0123456789abcdef".charAt(b & 15));
        }
        return sb.toString();
    }

    public static String getHomeManagerPath() {
        return StringUtils2.appendAndGet(new StringBuilder(), "/home-manager/v1/homes/");
    }

    public static void runOnMainThread(int messageId) {
        ThreadPoolUtil.executeInMainThread(new MainThreadRunnable(messageId));
    }

    /**
     * Bad hex input is not rejected. A null string, an odd length or a non-hex character each
     * hands an empty array to ViewHelper.aesCbcProcess instead.
     */
    public static byte[] decryptHexString(String hexText, byte[] key, int keyLength) throws BadPaddingException, IllegalBlockSizeException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        int dataOffset = 0;
        byte[] data = new byte[0];
        if (hexText == null) {
            return ViewHelper.aesCbcProcess(data, 0, key, keyLength, 1);
        }
        int length = hexText.length();
        if (length % 2 != 0) {
            return ViewHelper.aesCbcProcess(data, 0, key, keyLength, 1);
        }
        // Upper-casing first lets the checks and the conversion below handle only '0' to '9' and
        // 'A' to 'F'. Locale.ENGLISH keeps that mapping independent of the device locale.
        String upperCase = hexText.toUpperCase(Locale.ENGLISH);
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            char charAt = upperCase.charAt(i);
            // A single character outside those ranges rejects the whole string, so "0G" fails
            // although "0f" passes.
            if ((charAt < '0' || charAt > '9') && (charAt < 'A' || charAt > 'F')) {
                return ViewHelper.aesCbcProcess(new byte[0], 0, key, keyLength, 1);
            } else {
                i++;
            }
        }
        int byteCount = length / 2;
        data = new byte[byteCount];
        byte[] nibbles = new byte[2];
        int charIndex = 0;
        for (int byteIndex = 0; byteIndex < byteCount; byteIndex++) {
            // charIndex moves two characters per output byte: nextIndex is the second character of
            // the pair, and charIndex then points at the next pair.
            int nextIndex = charIndex + 1;
            nibbles[0] = (byte) upperCase.charAt(charIndex);
            charIndex = nextIndex + 1;
            nibbles[1] = (byte) upperCase.charAt(nextIndex);
            for (int k = 0; k < 2; k++) {
                // ASCII 65 to 70 are 'A' to 'F', and subtracting 55 maps them to 10 to 15. Digits
                // minus 48 give 0 to 9, so "1F" becomes nibbles 1 and 15 and the byte 0x1F.
                if (65 <= nibbles[k] && nibbles[k] <= 70) {
                    nibbles[k] = (byte) (nibbles[k] - 55);
                } else {
                    nibbles[k] = (byte) (nibbles[k] - 48);
                }
            }
            data[byteIndex] = (byte) ((nibbles[0] << 4) | nibbles[1]);
        }
        return ViewHelper.aesCbcProcess(data, dataOffset, key, keyLength, 1);
    }

    public static byte[] deriveHmacSha256Key(byte[] secret, byte[] salt, int iterations, int keyLength) throws NoSuchAlgorithmException, InvalidKeyException {
        // A null secret or salt, a keyLength of 0 or less, or exactly zero iterations returns an
        // empty array. A negative iteration count passes this check.
        if (secret == null || salt == null || keyLength <= 0 || iterations == 0) {
            return new byte[0];
        }
        // Each block follows the PBKDF2 layout with HMAC-SHA256 as its function. The first MAC
        // covers the salt plus a 4-byte big-endian block index, every later MAC covers the
        // previous one, and all of them are XORed together.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        int macLength = mac.getMacLength();
        if (macLength == 0) {
            return new byte[0];
        }
        // Rounds the block count up. With keyLength = 40 and a 32-byte MAC this gives 2 blocks (64
        // bytes), later cut to 40.
        int blockCount = ((keyLength + macLength) - 1) / macLength;
        // Sized for whole blocks. The tail beyond keyLength is dropped when the result is copied
        // out at the end.
        byte[] output = new byte[(macLength * blockCount)];
        int outputOffset = 0;
        int blockOffset = 0;
        for (int blockIndex = 1; blockIndex <= blockCount; blockIndex++) {
            // A new array is built for each block: the salt followed by four index bytes. Block 1
            // ends in 00 00 00 01 and block 2 ends in 00 00 00 02.
            byte[] block = new byte[(salt.length + 4)];
            System.arraycopy(salt, 0, block, 0, salt.length);
            int saltLength = salt.length - 0;
            block[saltLength] = (byte) (blockIndex >> 24);
            block[saltLength + 1] = (byte) (blockIndex >> 16);
            block[saltLength + 2] = (byte) (blockIndex >> 8);
            block[saltLength + 3] = (byte) (blockIndex >> 0);
            // Every round feeds the previous MAC back in and XORs it into the block's slot of the
            // output. With iterations < 0 no rounds run and the block stays zero.
            for (int round = 0; round < iterations; round++) {
                block = mac.doFinal(block);
                for (int k = 0; k < macLength; k++) {
                    int outputIndex = k + blockOffset;
                    output[outputIndex] = (byte) (output[outputIndex] ^ block[k]);
                }
            }
            // Each block owns a macLength-wide slice of the output, so with HmacSHA256 block 2
            // starts writing at offset 32.
            blockOffset += macLength;
        }
        // When keyLength is a whole number of MAC lengths the buffer already has the exact size and is
        // returned without copying.
        if (keyLength % macLength == 0) {
            return output;
        }
        // outputOffset is never changed, so the copy takes the first keyLength bytes. For
        // keyLength 40 that is all of block 1 plus the first 8 bytes of block 2.
        byte[] result = new byte[keyLength];
        System.arraycopy(output, outputOffset, result, 0, keyLength);
        return result;
    }

    public static byte[] encryptStringAes(String text, byte[] key, byte[] iv) {
        byte[] plain;
        // Only null or empty text is refused. Whitespace-only text passes, is trimmed to nothing
        // and encrypts to a single 16-byte padding block.
        if (TextUtils.isEmpty(text) || key == null || iv == null) {
            return new byte[0];
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Trimming before encoding keeps leading and trailing whitespace out of the
            // ciphertext. decryptStringAes trims again, so a round trip of " ab " returns "ab".
            byte[] bytes = text.trim().getBytes(Charset.forName("UTF-8"));
            plain = new byte[bytes.length];
            System.arraycopy(bytes, 0, plain, 0, bytes.length);
            // Mode 1 is Cipher.ENCRYPT_MODE. Key and iv sizes follow the same AES rules as in
            // encryptAesCbc, and any failure returns an empty array.
            cipher.init(1, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(plain);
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

    public static byte[] hmacSha256(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The algorithm name on the key spec only labels the key; the MAC itself is
            // HmacSHA256. The result is 32 bytes, or an empty array when getInstance or init
            // fails.
            mac.init(new SecretKeySpec(key, "HMACSHA256"));
            return mac.doFinal(data);
        } catch (NoSuchAlgorithmException unused) {
            Log.error(true, "Pbkdf2CipherUtil", "NoSuchAlgorithmException");
            return new byte[0];
        } catch (InvalidKeyException unused2) {
            Log.error(true, "Pbkdf2CipherUtil", "InvalidKeyException");
            return new byte[0];
        }
    }

    public static String decryptStringAes(byte[] cipherText, byte[] key, byte[] iv) {
        // Any null argument returns "" before a cipher is created. A result of "" therefore cannot
        // be told apart from a failure or from plaintext that was empty after trimming.
        if (cipherText == null) {
            return "";
        }
        if (key == null) {
            return "";
        }
        if (iv == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(2, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            // The plaintext is decoded as UTF-8 and trimmed, so whitespace at either end of the
            // original text is lost.
            return new String(plain, "UTF-8").trim();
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
        // Strings that CollectionUtil2.isEmptyString reports as empty are left alone.
        if (!CollectionUtil2.isEmptyString(str)) {
            try {
                Field valueField = String.class.getDeclaredField("value");
                valueField.setAccessible(true);
                Object value = valueField.get(str);
                // Only a char[] backing array is zeroed. When the runtime stores the text in
                // another form, the string is left unchanged and nothing is logged.
                if (value instanceof char[]) {
                    char[] chars = (char[]) value;
                    for (int i = 0; i < chars.length; i++) {
                        // This changes the String instance in place, so every holder of the same
                        // instance, including other uses of an identical interned literal, then
                        // sees NUL characters. Call it only on strings that nothing reads again.
                        chars[i] = 0;
                    }
                }
            } catch (IllegalAccessException | NoSuchFieldException unused) {
                // Reflection failures are logged and swallowed, so the caller cannot tell whether
                // the string was cleared.
                Log.error(true, "AesCbcCryptUtils", "clearSensitiveInformation exception");
            }
        }
    }

    public static int hexCharToInt(char c) {
        // Accepts '0' to '9', 'A' to 'F' and 'a' to 'f', so 'b' gives 11. Any other character
        // gives 0 rather than an error, and hexStringToBytes inherits that.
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

    public static final List<MainHelpEntity> getValidHelpEntities() {
        // Reads every stored entry from MainHelpStore and returns a new list that holds only the
        // matches.
        List<MainHelpEntity> all = MainHelpStore.getInstance().getAll();
        ArrayList<MainHelpEntity> validEntities = new ArrayList<>();
        for (MainHelpEntity mainHelpEntity : all) {
            // Null entries are skipped. An entry is kept when it has Bluetooth info or when
            // DeviceEntityMapper.isKnownDevice accepts its device id.
            if (mainHelpEntity != null && (mainHelpEntity.getBtDevInfo() != null || DeviceEntityMapper.isKnownDevice(mainHelpEntity.getDeviceId()))) {
                validEntities.add(mainHelpEntity);
            }
        }
        return validEntities;
    }

    public static void sendCommand(Context context, int cardId) throws RemoteServiceNotRunning {
        if (context == null) {
            return;
        }
        // Unlike sendRequest, this calls isHiCarAvailable, which can answer true from an existing
        // hiCarConnector without querying the provider.
        if (!isHiCarAvailable(context)) {
            throw new RemoteServiceNotRunning();
        }
        // Wraps cardId in a HiCarStatusTask and sends it through the shared hiCarConnector path.
        sendMessage(context, new HiCarStatusTask(cardId));
    }

    public static void sendMessage(Context context, HiCarTask hiCarTask) {
        // The context is used only the first time, to create hiCarConnector. Every later call
        // ignores it.
        if (hiCarConnector == null) {
            hiCarConnector = HiCarConnector.a(context);
        }
        // When hiCarConnector.a() returns false, the task goes to hiCarConnector.a(hiCarTask).
        // When it returns true, execute() is called on the task directly.
        if (!hiCarConnector.a()) {
            hiCarConnector.a(hiCarTask);
        } else {
            hiCarTask.execute();
        }
    }

    public static boolean dispatchLongEvent(long first, long second) {
        // Posts the two values boxed as Long under event code 10004 and returns the boolean that
        // EventBus3.post reports.
        return EventBus3.getInstance().post(10004, Long.valueOf(first), Long.valueOf(second));
    }

    public static boolean isHiCarAvailable(Context context) {
        HiCarConnector connector = hiCarConnector;
        // Returns true at once when hiCarConnector exists and its a() returns true. Otherwise,
        // including before any sendMessage call, the answer comes from isHiCarRunning.
        return (connector == null || !connector.a()) ? isHiCarRunning(context) : true;
    }

    public static boolean dispatchObjectEvent(Object... args) {
        // The varargs array is posted as one argument under code 10002. dispatchCommand does the
        // same with code 10001.
        return EventBus3.getInstance().post(10002, args);
    }

    public static List<MainHelpEntity> getBtCapableEntities() {
        List<MainHelpEntity> all = MainHelpStore.getInstance().getAll();
        ArrayList<MainHelpEntity> btEntities = new ArrayList<>();
        // Null entries are skipped. An entry is kept only when its Bluetooth info has a non-null
        // name pattern, a non-empty UUID pattern and a non-empty list of UUID data patterns.
        for (MainHelpEntity mainHelpEntity : all) {
            if (mainHelpEntity != null) {
                MainHelpEntity.BtDevInfo btDevInfo = mainHelpEntity.getBtDevInfo();
                if (!(btDevInfo == null || btDevInfo.getBtDevNameReg() == null || TextUtils.isEmpty(btDevInfo.getBtUuidRegex()) || CollectionUtil2.isEmptyCollection(btDevInfo.getBtUuidDataRegexList()))) {
                    btEntities.add(mainHelpEntity);
                }
            }
        }
        return btEntities;
    }

    public static boolean dispatchCommand(Object... args) {
        return EventBus3.getInstance().post(10001, args);
    }

    // The AES-CBC, key derivation and HMAC helpers above under the names the CoAP builders use.

    public static byte[] encrypt(String text, byte[] key, byte[] iv) {
        // encrypt and encryptCbc both lead to the same PKCS5 string encryption, so the same text,
        // key and iv give identical output.
        return encryptStringAes(text, key, iv);
    }

    public static byte[] encryptCbc(String text, byte[] key, byte[] iv) {
        return encryptStringAes(text, key, iv);
    }

    public static String decrypt(byte[] cipherText, byte[] key, byte[] iv) {
        // decrypt and decryptCbc both return the trimmed UTF-8 plaintext, or "" on any failure.
        return decryptStringAes(cipherText, key, iv);
    }

    public static String decryptCbc(byte[] cipherText, byte[] key, byte[] iv) {
        return decryptStringAes(cipherText, key, iv);
    }

    public static byte[] deriveKey(byte[] secret, byte[] salt, int iterations, int keyLength)
        throws NoSuchAlgorithmException, InvalidKeyException {
        // Unlike the other aliases, this one passes NoSuchAlgorithmException and
        // InvalidKeyException from Mac.getInstance and init on to the caller.
        return deriveHmacSha256Key(secret, salt, iterations, keyLength);
    }

    public static byte[] hmac(byte[] key, byte[] data) {
        return hmacSha256(key, data);
    }

    public static byte[] calculateHmac(byte[] key, byte[] data) {
        // Identical to hmac: both return 32 bytes, or an empty array on failure.
        return hmacSha256(key, data);
    }
}
