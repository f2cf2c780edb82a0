/*
 * Static helpers that share little beyond a few pieces of state: the optional logInterface sink
 * behind logDebug, logInfo, logWarn and logError; a statistics record kept in preferences; and
 * DES-encrypted local preferences. The stat methods run under the class lock. Each loads the
 * record with loadStatRecord, changes it and writes it back with saveStat. Local preference reads
 * and writes use a key built from the package name through desCipher, and a read falls back to a
 * fixed key and re-stores the value under the current key. The other helpers cover gzip and Base64
 * packing, image header probing over a markable stream, result-string parsing, device event
 * dispatch and region lookup.
 */
package cafebabe;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.k;
import com.bumptech.glide.load.ImageHeaderParser;
import com.huawei.ailife.service.aidl.IEventListener;
import com.huawei.ailife.service.kit.callback.LogInterface;
import com.huawei.ailife.service.openapi.model.HiLinkDevice;
import com.huawei.ailife.service.openapi.model.HiLinkDeviceInfo;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.entity.AttachInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.ClientAppManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientAppEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Logger2 {
    /**
     * Sink for logDebug, logInfo, logWarn and logError; while it is null those four calls drop
     * their messages.
     */
    public static LogInterface logInterface;
    /**
     * Volatile, so a write on one thread is seen by reads on any other; no method in this class
     * reads or writes either field.
     */
    public static volatile String pendingCode;
    public static volatile String pendingState;

    /**
     * Reads 4096 chars at a time until read returns -1 and returns the whole text; neither the
     * reader nor the stream is closed, so the caller still owns the stream.
     */
    public static String readStream(InputStream in, String charset) throws UnsupportedEncodingException, IOException {
        StringWriter writer = new StringWriter();

        Reader reader = new InputStreamReader(in, charset);
        char[] buf = new char[4096];

        int readCount = reader.read(buf);
        while (-1 != readCount) {
            writer.write(buf, 0, readCount);
            readCount = reader.read(buf);
        }

        return writer.toString();
    }

    /**
     * The first call with a non-null context creates the shared DataReporter and its service from
     * that context and domain; every later call returns that same instance and ignores its own
     * domainName. A null context gives null and creates nothing.
     */
    public static ReportApi getStore(Context appContext, String domainName) {
        ReportApi kVStore = null;
        if (null != appContext) {
            if (null == DataReporter.instance) {
                DataReporter.service = ReportRpcImpl.create(appContext, domainName);
                DataReporter.instance = new DataReporter();
            }
            kVStore = DataReporter.instance;
        }
        return kVStore;
    }

    /**
     * DECRYPT_MODE makes desCipher decode str with NotificationUtils.decodeString and return the
     * plaintext, or null on any failure.
     */
    public static String decryptDes(String str, String key) {
        return desCipher(Cipher.DECRYPT_MODE, str, key);
    }

    public static String clearLocalConfig(String file) {
        try {
            // Any error from clearing the property is ignored so the file step still runs.
            System.clearProperty(file);
        } catch (Throwable ignore) {
        }
        String result = "";
        // isBlank of an empty literal is always true, so this block always runs.
        if (Logger2.isBlank("")) {
            // Built from the .SystemConfig folder name, the platform separator and the file name,
            // and resolved against the external storage root below.
            String cfgPath = StringUtils2.join(new StringBuilder(".SystemConfig"), File.separator, file);

            try {
                if (Logger2.isExternalStorageAvailable()) {
                    String sdcardPath = Environment
                            .getExternalStorageDirectory().getAbsolutePath();

                    File cfgFile = new File(sdcardPath, cfgPath);
                    if (cfgFile.exists()) {
                        cfgFile.delete();
                        return result;
                    }
                }
            } catch (Exception ignore) {
            }
            result = null;
        }
        return result;
    }

    /**
     * Returns "" for null, empty or dash-free input.
     */
    public static String maskAccount(String str) {
        String hiddenStr = "";

        if (TextUtils.isEmpty(str)) {
            return "";
        }

        // keeps the first char and the char before "-", masks the rest up to "-"
        int index = str.indexOf("-");
        if (index != -1) {
            int prev = index - 1;
            if (prev < 0) {
                prev = 0;
            }

            // Worked example: "ab-cd" has the dash at 2 and prev at 1, giving 'a' + 'b' + "XX" +
            // "-cd" = "abXX-cd". A leading dash, as in "-xy", clamps prev to 0 and gives
            // "--XX-xy".
            hiddenStr = str.charAt(0) + "" + str.charAt(prev) + "XX" + str.substring(index);
        }

        return hiddenStr;
    }

    /**
     * Replaces the char just before the first '.' with "0", after masking any input that contains
     * a dash. Input with no dot gives "", e.g. "12" gives "".
     */
    public static String normalizeVersion(String version) {
        String versionStr = "";

        if (TextUtils.isEmpty(version)) {
            return "";
        }

        // Example: "ab-1.2" is masked to "abXX-1.2"; its dot is at 6, so the '1' at 5 becomes '0'
        // and the result is "abXX-0.2".
        String masked = version.contains("-") ? maskAccount(version) : version;
        int index = masked.indexOf(".");
        // "12.3" has its dot at 2, so the '2' becomes '0' and gives "10.3". For ".5" start and
        // index are both 0, so replace inserts and gives "0.5".
        if (index != -1) {
            int start = index - 1;
            if (start < 0) {
                start = 0;
            }

            // 替换指定下标字符
            versionStr = (new StringBuilder(masked)).
                    replace(start, index, "0").toString();
        }

        return versionStr;
    }

    /**
     * Takes only the piece between the first and second '=' and strips all double quotes. For
     * example a="b" gives b, and a=b=c gives b. No '=' or a trailing one, as in "a=", gives null,
     * because split drops the trailing empty piece. Null input throws.
     */
    public static String extractValue(String str) {
        String strResult = null;
        String[] strArray = str.split("=");
        if (strArray.length > 1) {
            strResult = strArray[1];
            if (strResult.contains("\"")) {
                strResult = strResult.replaceAll("\"", "");
            }
        }
        return strResult;
    }

    /**
     * Never returns null: a failed package-name lookup is logged and the text unknow is used
     * instead.
     */
    public static String buildAppKeyPrefix() {
        String packageName = "";
        try {
            packageName = AppContext2.appContext.getApplicationContext().getPackageName();
        } catch (Throwable e) {
            Logger2.logThrowable(e);
            packageName = "";
        }

        if (TextUtils.isEmpty(packageName)) {
            packageName = "unknow";
        }

        // pad and truncate to the 8 characters used as DES key.
        packageName = packageName + "00000000";

        // Example: package com.x becomes com.x00000000, and its first 8 chars are com.x000, the
        // key that desCipher uses.
        return packageName.substring(0, 8);
    }

    /**
     * Needs three 16-byte arrays, otherwise it throws IllegalArgumentException. The bytes of
     * keyDataHub are shifted and combined with the other two by XOR, the result is written as hex
     * and used as the password for PBKDF2WithHmacSHA1 with the given salt, 5000 iterations and a
     * 128-bit output, and those 16 bytes become an AES key.
     */
    public static SecretKey deriveAesKey(byte[] keyDataHub, byte[] keyDataAlpha, byte[] keyDataBeta, byte[] encryptionSaltHub) throws NoSuchAlgorithmException, InvalidKeySpecException {
        if ((keyDataHub.length != 16) || (keyDataAlpha.length != 16) || (keyDataBeta.length != 16)) {
            throw new IllegalArgumentException("invalid data for generating the key.");
        }
        // shiftBytes works in place, so the caller's keyDataHub array is changed by this call;
        // keyDataAlpha and keyDataBeta are not, as xorBytes returns a new array.
        Logger2.shiftBytes(keyDataHub, -4);

        byte[] decryptedGuardianSig = Logger2.xorBytes(keyDataHub, keyDataAlpha);
        // The right shift is arithmetic on signed bytes, so any byte with its top bit set becomes
        // 0xFF after shifting by 6.
        Logger2.shiftBytes(decryptedGuardianSig, 6);

        keyDataBeta = Logger2.xorBytes(decryptedGuardianSig, keyDataBeta);
        // The password is the hex text of the 16 combined bytes; changing any step above changes
        // every key derived from the same inputs.
        char[] password = HexUtil.bytesToHex(keyDataBeta).toCharArray();

        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                new PBEKeySpec(password, encryptionSaltHub, 5000, 128)).getEncoded();
        return new SecretKeySpec(key, "AES");
    }

    /**
     * The result depends only on EnvUtils.a(): true gives the alipaydev gateway, and false gives
     * the production gateway whether or not a context is passed.
     */
    public static String getGatewayUrl(Context context) {

        String s = "https://mobilegw.alipay.com/mgw.htm";
        if (EnvUtils.a()) {
            s = "https://mobilegw.alipaydev.com/mgw.htm";
        } else {
            if (context == null) {
                return s;  // none context. Default production url.
            }

            if (!TextUtils.isEmpty(s)) {
                return s;
            }
        }

        return s;
    }

    /**
     * A new, mutable, zero-capacity list on each call, so callers may add to it without affecting
     * one another.
     */
    public static <T> ArrayList<T> newEmptyList() {
        return new ArrayList(0);
    }

    /**
     * Takes blockSize bytes from SecureRandom and XORs each with the matching entry in the second
     * half of a 2*blockSize buffer built from str. The cipher only supplies its block size, so a
     * cipher with 16-byte blocks yields 16 bytes.
     */
    public static byte[] generateIv(Cipher instance, String str) {
        int i = 1;
        SecureRandom secureRandom = new SecureRandom();
        int blockSize = instance.getBlockSize();
        StringBuilder stringBuilder = new StringBuilder();
        // Empty or null str is replaced by the text of a random double, so str.length() is never
        // zero in the modulo below.
        if (TextUtils.isEmpty(str)) {
            str = stringBuilder.append(secureRandom.nextDouble()).toString();
        }
        byte[] bArr = new byte[(blockSize * 2)];
        int i2;
        byte[] bArr2 = new byte[blockSize];
        secureRandom.nextBytes(bArr2);
        while (i < bArr.length) {
            // i % str.length() wraps around str when it is shorter than the buffer, and only the
            // low 7 bits of each code point are kept.
            i2 = i % str.length();
            bArr[i] = (byte) (str.codePointAt(i2) & 127);
            if (i >= blockSize) {
                i2 = 0;
                bArr[i] = (byte) ((bArr[i2] & bArr[i]) + i2);
            }
            i++;
        }
        // Only the second half of the buffer, from blockSize to 2*blockSize-1, is XORed into the
        // random bytes.
        for (int j = 0; j < blockSize; j++) {
            bArr2[j] ^= bArr[blockSize + j];
        }
        return bArr2;
    }

    /**
     * Forwards to logInterface.warn; nothing is logged while no sink is set.
     */
    public static void logWarn(boolean printLocation, String tag, Object... args) {
        // The field is copied into a local once, so a concurrent change to null between the check
        // and the call cannot throw.
        LogInterface logInterface = Logger2.logInterface;
        if (logInterface != null) {
            logInterface.warn(printLocation, tag, args);
        }
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getSpeakerAcceptTag(int type) {
        return SpeakerControlUtil.buildKey("speakerUpnp", "accept", Integer.valueOf(type));
    }

    /**
     * Null tag or message becomes empty, e.g. (null, "x") gives "[][x]".
     */
    public static String formatTag(String tag, String message) {
        Object[] formatArgs = new Object[2];
        if (tag == null) {
            tag = "";
        }
        formatArgs[0] = tag;
        if (message == null) {
            message = "";
        }
        formatArgs[1] = message;
        return String.format("[%s][%s]", formatArgs);
    }

    /**
     * Asks each parser in list order and returns the first type that is not UNKNOWN; an empty list
     * or a null stream gives UNKNOWN. The stream is marked once and reset after every attempt, so
     * each parser starts at the same byte and the caller gets the stream back at that position.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getImageType(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Parsers need mark and reset, so a stream without them is wrapped in a MarkableStream
        // backed by byteArrayPool.
        if (!inputStream.markSupported()) {
            inputStream = new MarkableStream(inputStream, byteArrayPool);
        }
        // A parser that reads past this mark limit can make the following reset fail, as the
        // InputStream contract allows.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {

            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType imageType;
            try {
                // If a parser throws, the stream is reset before rethrowing, so the caller still
                // sees it at the marked position.
                imageType = imageHeaderParser.getType(inputStream);
            } catch (Throwable th) {
                inputStream.reset();
                throw th;
            }
            // Parser order decides the result when two parsers would both recognise the data.
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                inputStream.reset();
                return imageType;
            }
            inputStream.reset();
        }
        return ImageHeaderParser.ImageType.UNKNOWN;

    }

    public static void logInfo(boolean printLocation, String tag, Object... args) {
        LogInterface logInterface = Logger2.logInterface;
        if (logInterface != null) {
            logInterface.info(printLocation, tag, args);
        }
    }

    /**
     * Does nothing for a null context or an empty name. Otherwise it removes the key named
     * fileName from the private check_upgrade_time preferences.
     */
    public static void removeUpgradeTime(Context appContext, String fileName) {
        if (appContext != null && !TextUtils.isEmpty(fileName)) {
            // apply writes to disk asynchronously, so the call returns before the removal is
            // stored.
            SharedPreferences.Editor edit = appContext.getSharedPreferences("check_upgrade_time", 0).edit();
            edit.remove(fileName);
            edit.apply();
        }
    }

    /**
     * Inflates layoutId with the given view group as parent but does not attach it, so the caller
     * must add the returned view itself.
     */
    public static final View getItemView(ViewGroup $this$getItemView, @LayoutRes int layoutId) {
        ViewArgUtils.checkParameterIsNotNull($this$getItemView, "$this$getItemView");
        // attachToRoot false keeps the parent's layout params on the new view without adding it to
        // the parent now.
        View inflate = LayoutInflater.from($this$getItemView.getContext()).inflate(layoutId, $this$getItemView, false);
        ViewArgUtils.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(this\u2026layoutResId, this, false)");
        return inflate;
    }

    /**
     * Never returns null: a missing, empty or unparsable stored string gives a fresh empty
     * StatRecord. The synchronized method and the inner block hold the same class lock, which is
     * reentrant, so other stat methods can call this while holding it.
     */
    public static synchronized StatRecord loadStatRecord(Context context) {
        StatRecord statRecord;
        synchronized (Logger2.class) {
            try {
                String recordStr = PrefsHelper.getString(null, context, "alipay_cashier_statistic_record", null);
                // No record stored yet, so callers start from an empty one.
                if (TextUtils.isEmpty(recordStr)) {
                    return new StatRecord();
                }
                statRecord = new StatRecord(recordStr);
            } catch (Throwable e) {
                Logger2.logThrowable(e);
                statRecord = new StatRecord();
            }
        }
        return statRecord;
    }

    /**
     * Compresses the whole input in 4096-byte chunks; an empty input still gives a complete gzip
     * stream holding a header and trailer only.
     */
    public static byte[] gzipCompress(byte[] input) throws IOException {
        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream gZIPOutputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(input);
            byteArrayOutputStream = new ByteArrayOutputStream();
            gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            byte[] buffer = new byte[4096];
            while (true) {
                int read = byteArrayInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                gZIPOutputStream.write(buffer, 0, read);
            }
            // finish must run before toByteArray so that the gzip trailer is in the output;
            // without it the bytes could not be decompressed.
            gZIPOutputStream.flush();
            gZIPOutputStream.finish();
            return byteArrayOutputStream.toByteArray();
        } finally {
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (Exception e) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e) {
                }
            }
            if (gZIPOutputStream != null) {
                try {
                    gZIPOutputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static void setViewScaleY(View view, float scaleY) {
        if (view == null) {
            return;
        }
        view.setScaleY(scaleY);
    }

    /**
     * Returns the last trade_token value found inside any result={...} segment, or null if there
     * is none. Example: "resultStatus={9000};result={a=1&trade_token=\"XYZ\"&b=2}" gives XYZ.
     */
    public static String extractTradeToken(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        String[] split = input.split(";");
        String tradeToken = null;
        for (int i = 0; i < split.length; i++) {
            // The outer loop does not stop at a match, so a later result={...} segment overwrites
            // an earlier token.
            if (split[i].startsWith("result={") && split[i].endsWith("}")) {
                // 8 is the length of result={; the final char removed is the closing brace.
                String[] split2 = split[i].substring(8, split[i].length() - 1).split("&");
                for (int i2 = 0; i2 < split2.length; i2++) {
                    // 13 is the length of trade_token=" with its opening quote, so the substring
                    // drops both quotes.
                    if (split2[i2].startsWith("trade_token=\"") && split2[i2].endsWith("\"")) {
                        tradeToken = split2[i2].substring(13, split2[i2].length() - 1);
                        break;
                    } else if (split2[i2].startsWith("trade_token=")) {
                        tradeToken = split2[i2].substring(12);
                        break;
                    }
                }
            }
        }
        return tradeToken;
    }

    /**
     * Data that is not gzip makes the GZIPInputStream constructor throw IOException, which reaches
     * the caller.
     */
    public static byte[] gzipDecompress(byte[] input) throws IOException {
        ByteArrayInputStream byteArrayInputStream = null;
        GZIPInputStream gZIPInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(input);
            gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
            byte[] buffer = new byte[4096];
            byteArrayOutputStream = new ByteArrayOutputStream();
            while (true) {
                int read = gZIPInputStream.read(buffer, 0, 4096);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } finally {
            // Each close has its own catch, so a stream that was never created (still null) or a
            // failing close cannot hide the result or the original exception.
            try {
                byteArrayOutputStream.close();
            } catch (Exception e) {
            }
            try {
                gZIPInputStream.close();
            } catch (Exception e) {
            }
            try {
                byteArrayInputStream.close();
            } catch (Exception e) {
            }
        }
    }

    public static void checkArgument(boolean condition, @NonNull String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Mode 2 is Cipher.DECRYPT_MODE: the input is decoded with NotificationUtils.decodeString and
     * the plaintext is returned as a String. Any other mode encrypts the UTF-8 bytes and returns
     * them encoded with NotificationUtils.encodeBytes. Every failure is logged and gives null.
     */
    public static String desCipher(int mode, String data, String key) {
        try {
            // DES takes an 8-byte key; buildAppKeyPrefix supplies 8 chars, and a shorter key makes
            // init throw, which ends in null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "DES");
            Cipher instance = Cipher.getInstance("DES");
            instance.init(mode, secretKeySpec);
            String o = "UTF-8";
            // The mode decides both the input conversion here and the output conversion on the
            // next line, so they stay paired.
            byte[] doFinal = instance.doFinal(mode == 2 ? NotificationUtils.decodeString(data) : data.getBytes(o));
            // Decrypted bytes are turned into text with the platform default charset, while
            // encryption reads the input as UTF-8.
            return mode == 2 ? new String(doFinal) : NotificationUtils.encodeBytes(doFinal);
        } catch (Exception e) {
            Logger2.logThrowable(e);
            return null;
        }
    }

    @NonNull
    public static <T> T requireNonNull(@Nullable T t) {
        requireNonNull(t, "Argument must not be null");
        return t;
    }

    /**
     * Returns null when there is no application context. Without decrypt it returns the stored
     * string as is; with decrypt it tries the package-name key first and then the fixed key.
     */
    public static String getLocalPreference(String customPrefsName, String key, boolean decrypt) {
        Context ctx = AppContext2.appContext;
        if (ctx == null) {
            return null;
        }
        SharedPreferences prefs = ctx.getSharedPreferences(customPrefsName, 0);
        String value = prefs.getString(key, null);

        // Empty stored values skip decryption and are returned unchanged.
        if (!TextUtils.isEmpty(value) && decrypt) {
            String appKeyPrefix = buildAppKeyPrefix();
            String decryptedValue = decryptDes(value, appKeyPrefix);
            if (TextUtils.isEmpty(decryptedValue)) {
                // fall back to the fixed key and store the value again with the current key
                decryptedValue = decryptDes(value, "!@#23457");
                if (!TextUtils.isEmpty(decryptedValue)) {
                    putLocalPreference(customPrefsName, key, decryptedValue, true);
                }
            }
            // When both keys fail, value takes desCipher's failure result rather than the stored
            // ciphertext.
            value = decryptedValue;

            if (TextUtils.isEmpty(value)) {
                Logger2.formatTag("mspl", "tid_str: pref failed");
            }
        }
        Logger2.formatTag("mspl", "tid_str: from local");
        return value;
    }

    /**
     * A null class gives null. A fastjson JSONException is logged at error level and gives null;
     * any other runtime exception reaches the caller.
     */
    public static <T> T parseJsonObject(String json, Class<T> cls) {
        T t = null;
        if (cls == null) {
            return null;
        }
        try {
            t = JSON.parseObject(json, cls);
            return t;
        } catch (JSONException e) {
            logError(true, "JsonUtil", " FastJson parse error ,the reason is " + "parseObject");
            return t;
        }
    }

    public static void logError(boolean printLocation, String tag, Object... args) {
        LogInterface logInterface = Logger2.logInterface;
        if (logInterface != null) {
            logInterface.error(printLocation, tag, args);
        }
    }

    /**
     * Passes 0 and 999 as the range and -1 for both other arguments of
     * ServiceUtils.clampOrDefault.
     */
    public static float clampTo999(float pref) {
        return ServiceUtils.clampOrDefault(pref, 0.0f, 999.0f, -1.0f, -1.0f);
    }

    /**
     * Stores the token under pref_trade_token only when one is found. Anything thrown is logged
     * through BizLogger and logThrowable and never reaches the caller.
     */
    public static void saveTradeToken(PayContext payContext, Context context, String data) {
        try {
            String extractTradeToken = extractTradeToken(data);
            Logger2.formatTag("mspl", "trade token: " + extractTradeToken);
            if (!TextUtils.isEmpty(extractTradeToken)) {
                PrefsHelper.putString(payContext, context, "pref_trade_token", extractTradeToken);
            }
        } catch (Throwable th) {
            BizLogger.logException(payContext, "biz", "SaveTradeTokenError", th);
            Logger2.logThrowable(th);
        }
    }

    /**
     * Does nothing without an application context. With cleanSensity, the value is DES-encrypted
     * with the package-name key before it is stored, which is the key that getLocalPreference
     * tries first.
     */
    public static void putLocalPreference(String customPrefsName, String key, String value, boolean cleanSensity) {
        Context ctx = AppContext2.appContext;
        if (ctx == null) {
            return;
        }
        SharedPreferences prefs = ctx.getSharedPreferences(customPrefsName, 0);
        if (cleanSensity) {
            String desKey = buildAppKeyPrefix();
            String encryptedValue = desCipher(Cipher.ENCRYPT_MODE, value, desKey);
            // On encryption failure desCipher returns null, and that null, not the plain text, is
            // what goes to putString below.
            if (TextUtils.isEmpty(encryptedValue)) {
                String.format("LocalPreference::putLocalPreferences failed %s，%s", value, desKey);
            }
            value = encryptedValue;
        }
        StringUtils2.putString(prefs, key, value);
    }

    /**
     * Returns the parsed key/value map, or a fallback map only when parsing throws, for example on
     * null input or a segment without "={".
     */
    public static Map<String, String> parseResult(PayContext payContext, String result) {
        // The fallback map is filled before parsing so it is ready for the catch path; its result
        // entry is empty.
        k failed = k.b(k.CANCELED.a());
        Map hashMap = new HashMap();
        hashMap.put("resultStatus", Integer.toString(failed.a()));
        hashMap.put("memo", failed.b());
        hashMap.put("result", "");
        try {
            return parseKeyValues(result);
        } catch (Throwable th) {
            BizLogger.logException(payContext, "biz", "FormatResultEx", th);
            return hashMap;
        }
    }

    @NonNull
    public static <T> T requireNonNull(@Nullable T t, @NonNull String message) {
        if (t == null) {
            throw new NullPointerException(message);
        }
        return t;
    }

    public static void setViewScaleX(View view, float scaleX) {
        if (view == null) {
            return;
        }
        view.setScaleX(scaleX);
    }

    /**
     * Null or empty lists give null, as does a list whose first element is null.
     */
    public static <T> T firstElement(List<T> list) {
        if (list == null) {
            return null;
        }
        Iterator<T> it = list.iterator();
        return it.hasNext() ? it.next() : null;
    }

    /**
     * Returns the value of the first entry in the records map's iteration order without removing
     * it; a null context or an empty record gives null.
     */
    public static synchronized String peekStat(Context context) {
        synchronized (Logger2.class) {
            Logger2.formatTag("RecordPref", "stat peek");
            if (context == null) {
                return null;
            }
            StatRecord loadStatRecord = loadStatRecord(context);
            if (loadStatRecord.records.isEmpty()) {
                return null;
            }
            String stat;
            try {
                // Any failure while reading the entry is logged and gives null instead of
                // throwing.
                stat = (String) ((Map.Entry) loadStatRecord.records.entrySet().iterator().next()).getValue();
            } catch (Throwable e) {
                Logger2.logThrowable(e);
                stat = null;
            }
            return stat;
        }
    }

    /**
     * Splits on ';' and maps each key to the text between its first "key={" and the last '}' in
     * that segment. Example: "resultStatus={9000};memo={};result={x}" gives 9000, "" and x. Values
     * must not contain ';'. A repeated key keeps the later value.
     */
    public static Map<String, String> parseKeyValues(String data) {
        String[] split = data.split(";");
        Map<String, String> hashMap = new HashMap();
        String prefix;
        String substring;
        for (String entry : split) {
            // A segment without "={" gives indexOf -1 and throws StringIndexOutOfBoundsException;
            // an empty data string fails this way too, since split returns one empty segment.
            String key = entry.substring(0, entry.indexOf("={"));
            prefix = StringUtils2.concat(key, "={");
            // lastIndexOf lets a value contain nested braces, e.g. result={a={b}} gives a={b}.
            substring = entry.substring(entry.indexOf(prefix) + prefix.length(), entry.lastIndexOf("}"));
            hashMap.put(key, substring);
        }
        return hashMap;
    }

    public static void logDebug(boolean printLocation, String tag, Object... args) {
        LogInterface logInterface = Logger2.logInterface;
        if (logInterface != null) {
            logInterface.debug(printLocation, tag, args);
        }
    }

    /**
     * A button is added only when its text and its listener are both present. The dialog ignores
     * touches outside it and handles keys with DialogKeyListener. It is returned even when show
     * fails, in which case it is not visible.
     */
    public static Dialog showDialog(Context context, String title, String msg, String cancelText, DialogInterface.OnClickListener cancelListener, String okText, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // 确定按钮初始化及事件注册
        if (!TextUtils.isEmpty(okText) && null != okListener) {
            builder.setPositiveButton(okText, okListener);
        }

        // 取消按钮初始化及事件注册
        if (!TextUtils.isEmpty(cancelText) && null != cancelListener) {
            builder.setNegativeButton(cancelText, cancelListener);
        }

        // 基础属性: 标题/内容
        builder.setTitle(title);
        builder.setMessage(msg);

        // 基础创建
        Dialog dialog = builder.create();
        // 取消触摸取消显示
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogKeyListener());

        // show can throw, for example when the context has no valid window; the error is caught so
        // the caller still gets the dialog object.
        try {
            dialog.show();
        } catch (Throwable throwable) {
            Logger2.formatTag("mspl", "showDialog ");
            StringWriter writer = new StringWriter();
            throwable.printStackTrace(new PrintWriter(writer));
            writer.toString();
        }

        // 返回Dialog对象
        return dialog;
    }

    /**
     * Null parts are skipped, e.g. ("a", null, 1) gives "a1"; a null array gives "".
     */
    public static String concatObjects(Object... parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(16);
        for (Object part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /**
     * Adds value under key and saves the record, returning the key used, or null for a null
     * context or empty value. An existing key has its value replaced.
     */
    public static synchronized String appendStat(Context context, String value, String key) {
        synchronized (Logger2.class) {
            formatTag("RecordPref", "stat append " + key + " , " + value);
            if (context == null || TextUtils.isEmpty(value)) {
                return null;
            }
            if (TextUtils.isEmpty(key)) {
                // A blank key gets a random UUID, so the caller learns the key from the return
                // value.
                key = UUID.randomUUID().toString();
            }
            StatRecord loadStatRecord = loadStatRecord(context);
            // A record with more than 20 entries is cleared before the put: 21 entries become 1,
            // while exactly 20 grow to 21.
            if (loadStatRecord.records.size() > 20) {
                loadStatRecord.records.clear();
            }
            loadStatRecord.records.put(key, value);
            saveStat(context, loadStatRecord);
            return key;
        }
    }

    /**
     * Same walk as getImageType, with -1 as the "not found" result: the first parser that returns
     * anything other than -1 wins, and the stream is reset after each attempt.
     */
    public static int getImageOrientation(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new MarkableStream(inputStream, byteArrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {

            ImageHeaderParser imageHeaderParser = list.get(i);
            int orientation;
            try {
                orientation = imageHeaderParser.getOrientation(inputStream, byteArrayPool);
            } catch (Throwable th) {
                inputStream.reset();
                throw th;
            }
            if (orientation != -1) {
                inputStream.reset();
                return orientation;
            }
            inputStream.reset();
        }
        return -1;
    }

    /**
     * Renders the stack trace into a string and discards it; null is ignored and nothing here ever
     * throws.
     */
    public static void logThrowable(Throwable throwable) {
        if (null == throwable) return;
        try {
            StringWriter writer = new StringWriter();
            throwable.printStackTrace(new PrintWriter(writer));
            writer.toString();
        } catch (Throwable throwable1) {
            // ignore
        }
    }

    /**
     * Removes every entry whose value equals value and returns how many were removed; a null
     * context, an empty value or an empty record gives 0.
     */
    public static synchronized int removeStat(Context context, String value) {
        synchronized (Logger2.class) {
            formatTag("RecordPref", "stat remove " + value);
            if (context == null || TextUtils.isEmpty(value)) {
                return 0;
            }
            StatRecord loadStatRecord = loadStatRecord(context);
            if (loadStatRecord.records.isEmpty()) {
                return 0;
            }
            try {
                // Keys are collected first and removed afterwards, because removing from the map
                // while iterating its entry set would throw ConcurrentModificationException.
                List<String> arrayList = new ArrayList();
                for (Map.Entry entry : loadStatRecord.records.entrySet()) {
                    if (value.equals(entry.getValue())) {
                        arrayList.add((String) entry.getKey());
                    }
                }
                for (String key : arrayList) {
                    loadStatRecord.records.remove(key);
                }
                saveStat(context, loadStatRecord);
                return arrayList.size();
            } catch (Throwable th) {
                Logger2.logThrowable(th);
                int size = loadStatRecord.records.size();
                saveStat(context, new StatRecord());
                return size;
            }
        }
    }

    /**
     * Converts the entity and dispatches deviceInfoSync with the list under deviceInfo in map as
     * the allowed device ids; a null entity sends nothing, and a null map throws.
     */
    public static void syncDeviceInfo(String transactionId, IEventListener listener, Map map, int code, String message, HiLinkDeviceEntity hiLinkDeviceEntity) {
        if (hiLinkDeviceEntity != null) {
            HiLinkDeviceInfo convertToHiLinkDevice = HiLinkDeviceService.instance.convertToHiLinkDevice(hiLinkDeviceEntity);
            // The cast is unchecked; dispatchEvent treats a null or empty list as "no filter".
            Logger2.dispatchEvent(new DeviceEventMessage("deviceInfoSync", convertToHiLinkDevice.getDeviceId(), JsonUtil.toJsonString(convertToHiLinkDevice), transactionId, listener), (List) map.get("deviceInfo"));
        }
    }

    /**
     * Same contract as parseJsonObject: a null class gives null, and a JSONException is logged and
     * gives null.
     */
    public static <T> List<T> parseJsonList(String json, Class<T> cls) {
        List<T> list = null;
        if (cls == null) {
            return null;
        }
        try {
            list = JSON.parseArray(json, cls);
            return list;
        } catch (JSONException e) {
            logError(true, "JsonUtil", " FastJson parse error ," + "the reason is : parseArray");
            return list;
        }
    }

    /**
     * A null record stores an empty one; failures are logged and never thrown, so callers cannot
     * tell whether the write succeeded.
     */
    public static synchronized void saveStat(Context appContext, StatRecord statRecord) {
        synchronized (Logger2.class) {
            try {
                if (statRecord == null) {
                    statRecord = new StatRecord();
                }
                PrefsHelper.putString(null, appContext, "alipay_cashier_statistic_record", statRecord.serialize());
            } catch (Throwable e) {
                Logger2.logThrowable(e);
            }
        }
    }

    /**
     * Decodes source with NotificationUtils.decodeString into a bitmap scaled from 480 dpi to the
     * screen's dpi, e.g. a 96-pixel image becomes 48 pixels on a 240-dpi screen. Any error gives
     * null; undecodable bytes can still give a drawable whose bitmap is null.
     */
    public static Drawable decodeBase64Drawable(String source, Context ctx) {
        ByteArrayInputStream bais = null;
        BitmapDrawable bmpDraw = null;
        try {
            bais = new ByteArrayInputStream(NotificationUtils.decodeString(source));
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // With inDensity set, BitmapFactory scales by inTargetDensity / inDensity while
            // decoding.
            opts.inDensity = 480;
            opts.inTargetDensity = ctx.getResources().getDisplayMetrics().densityDpi;
            Bitmap bm = BitmapFactory.decodeStream(bais, null, opts);
            bmpDraw = new BitmapDrawable(ctx.getResources(), bm);
        } catch (Throwable e) {

        } finally {
            try {
                bais.close();
            } catch (Throwable th) {
            }
            // Returning from finally makes this value the result even when something above threw,
            // and that throwable is dropped.
            return bmpDraw;
        }
    }

    /**
     * Marks the entity as owner and stores it in DeviceManager before announcing it, so a lookup
     * triggered by the event can find the device. A null entity does nothing.
     */
    public static void notifyDeviceAdded(String transactionId, IEventListener listener, int code, String message, HiLinkDeviceEntity hiLinkDeviceEntity) {
        if (hiLinkDeviceEntity != null) {
            hiLinkDeviceEntity.setRole("owner");
            // The device is stored first; dispatchEvent reads DeviceManager when it decides
            // whether to deliver.
            DeviceManager.getInstance().put(hiLinkDeviceEntity);
            HiLinkDevice convertToHiLinkDevice = HiLinkDeviceService.instance.convertToHiLinkDevice(hiLinkDeviceEntity);
            dispatchEvent(new DeviceEventMessage("deviceAdded", "", JsonUtil.toJsonString(convertToHiLinkDevice), transactionId, listener), (List) null);
        }
    }

    /**
     * Only a success code of 0 with non-empty data starts the sync. For any other code nothing
     * happens here, and baseCallback is not called.
     */
    public static void dispatchCallback(String clientId, BaseCallback baseCallback, int code, String msg, String data) {
        if (code == 0 && !TextUtils.isEmpty(data)) {
            CloudSyncManager.instance.syncData(data, clientId, baseCallback);
        }
    }

    /**
     * Sends errorList as JSON under attachStateChange. Nothing is sent without a listener, without
     * a client id, or with a null or empty list.
     */
    public static void notifyAttachChange(String clientId, List<AttachInfoEntity.AttachInfo> errorList, IEventListener listener) {
        if (listener == null || TextUtils.isEmpty(clientId) || errorList == null || errorList.isEmpty()) {
            return;
        }
        try {
            listener.onEvent("attachStateChange", JsonUtil.toJsonString(errorList));
        } catch (RemoteException e) {
            Log.error(true, "EventUtil", new Object[]{"onThirdPartySubscribeEvent remote exception:", "attachStateChange"});
        }
    }

    /**
     * Example: level 42 gives "42"; a value the clamp maps to -1 gives "--".
     */
    public static String formatLevel(int level) {
        float preferMax = clampTo999(level);
        return ((int) preferMax) == -1 ? "--" : String.valueOf((int) preferMax);
    }

    /**
     * Delivers the event only if every check in turn passes: required fields set, device id
     * allowed, device supported by the client, and for attach-aware clients an attach state of 1.
     * A failed check returns silently. A RemoteException from the listener is logged, not thrown.
     */
    public static void dispatchEvent(DeviceEventMessage message, List<String> allowedDeviceIds) {
        HiLinkDeviceEntity deviceEntity;
        if (message == null || message.listener == null || TextUtils.isEmpty(message.eventType) || TextUtils.isEmpty(message.clientId)) {
            return;
        }
        // A null or empty list, or an event without a device id, skips this filter; list [a, b]
        // with device id c drops the event.
        if (allowedDeviceIds != null && !allowedDeviceIds.isEmpty() && !TextUtils.isEmpty(message.deviceId) && !allowedDeviceIds.contains(message.deviceId)) {
            return;
        }
        deviceEntity = DeviceManager.getInstance().get(message.deviceId);
        // A device that DeviceManager does not know passes this check; only a known device that
        // the client does not support is dropped.
        if (deviceEntity != null && !ClientAppManager.getInstance().isDeviceSupport(message.clientId, message.deviceId)) {
            return;
        }
        String clientId = message.clientId;
        String deviceId = message.deviceId;
        boolean isValidDevice = true;
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(clientId)) {
            ClientAppEntity clientConfig = ClientAppManager.getInstance().getClientConfig(clientId);
            // Only clients whose config has supportAttach equal to 1 go through the attach lookup;
            // all others keep isValidDevice true.
            if (clientConfig != null && clientConfig.getSupportAttach() == 1) {
                ArrayList<String> list = new ArrayList<>(1);
                list.add(deviceId);
                String attachInfoJson = HiLinkDeviceService.instance.getAttachInfoJson(clientId, list);
                if (TextUtils.isEmpty(attachInfoJson)) {
                    isValidDevice = false;
                } else {
                    List<AttachInfoEntity.AttachInfo> parseArray = JsonUtil.parseArray(attachInfoJson, AttachInfoEntity.AttachInfo.class);
                    if (parseArray != null && !parseArray.isEmpty()) {
                        AttachInfoEntity.AttachInfo attachInfo = (AttachInfoEntity.AttachInfo) ListUtil2.firstOrNull((List) parseArray);
                        // Only the first entry of the parsed attach list counts, and its state
                        // must be exactly 1.
                        if (attachInfo == null || attachInfo.getAttachState() != 1) {
                            isValidDevice = false;
                        }
                    } else {
                        isValidDevice = false;
                    }
                }
            }
        }
        if (isValidDevice) {
            try {
                message.listener.onEvent(message.eventType, message.payload);
            } catch (RemoteException e) {
                Log.error(true, "EventUtil", new Object[]{"remote exception:", message.eventType});
            }
        }
    }

    /**
     * Divides by 1000 first, e.g. 2500 becomes 2.5, then passes 0 to 9999 as the range and -1 for
     * the other two arguments.
     */
    public static float normalizeRatio(float value) {
        return ServiceUtils.clampOrDefault(value / 1000.0f, 0.0f, 9999.0f, -1.0f, -1.0f);
    }

    public static float defaultScale(boolean threadPool) {
        return threadPool ? 0.12f : 50.0f;
    }

    /**
     * The country code is tried first, and the URL is checked only when the country is null or not
     * one of the four codes. Example: country FR with a URL containing connect-dre gives DE.
     * Nothing matched gives DEFAULT.
     */
    public static RegionCode resolveRegion(String country, String url) {
        if (country != null) {

            char c = 65535;
            // Each case label is the String.hashCode of a two-letter code, e.g. 'C'*31 + 'N' =
            // 67*31 + 78 = 2155. The equals call then guards against collisions, and matching is
            // case-sensitive, so "cn" gives no match.
            switch (country.hashCode()) {
                case 2155:
                    if (country.equals("CN")) {
                        c = 0;
                    }
                    break;
                case 2177:
                    if (country.equals("DE")) {
                        c = 1;
                    }
                    break;
                case 2627:
                    if (country.equals("RU")) {
                        c = 2;
                    }
                    break;
                case 2644:
                    if (country.equals("SG")) {
                        c = 3;
                    }
                    break;
            }

            if (c == 0) {
                return RegionCode.CN;
            } else if (c == 1) {
                return RegionCode.DE;
            } else if (c == 2) {
                return RegionCode.RU;
            } else if (c == 3) {
                return RegionCode.SG;
            }
        }
        // Matches substrings in this order; a URL containing none of the four markers falls
        // through to DEFAULT.
        if (url != null) {

            if (url.contains("connect-drcn")) {
                return RegionCode.CN;
            } else if (url.contains("connect-dre")) {
                return RegionCode.DE;
            } else if (url.contains("connect-drru")) {
                return RegionCode.RU;
            } else if (url.contains("connect-dra")) {
                return RegionCode.SG;
            }
        }

        return RegionCode.DEFAULT;
    }

    /**
     * Unwraps parameterized types to their raw class, e.g. List<String> gives List.class.
     * Wildcards, type variables and generic array types throw IllegalArgumentException.
     */
    public static Class<?> getRawClass(Type type) {
        while (true) {
            if (type instanceof Class) {
                return (Class) type;
            } else if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }
    }

    /**
     * A null map, a missing key or a null stored value all give defValue.
     */
    public static String getMapValue(Map<String, String> map, String key, String defValue) {
        if (map == null) return defValue;

        String value = map.get(key);
        if (value == null) return defValue;
        else return value;
    }

    public static StringBuilder toBuilder(String str) {
        return StringUtils2.newBuilder(str);
    }

    /**
     * Writes every entry of values into the named private preferences; a null context or a null
     * map throws.
     */
    public static void savePreferences(Context context, String fileName, Map<String, String> values) {
        SharedPreferences.Editor edit = context.getSharedPreferences(fileName, 0).edit();

        if (edit == null) {
            return;
        }

        for (String key : values.keySet()) {
            edit.putString(key, values.get(key));
        }

        // commit writes synchronously, so the values are on disk when this method returns.
        edit.commit();
    }

    /**
     * Read-only media counts as available, so true does not mean that files can be written or
     * deleted.
     */
    public static boolean isExternalStorageAvailable() {
        String diskState = Environment.getExternalStorageState();
        boolean isChecked = false;
        // Both MEDIA_MOUNTED and MEDIA_MOUNTED_READ_ONLY pass this check.
        if (diskState != null && diskState.length() > 0
                && (diskState.equals(Environment.MEDIA_MOUNTED) || diskState
                .equals(Environment.MEDIA_MOUNTED_READ_ONLY))) {
            isChecked = true;
        }

        if (isChecked && (Environment.getExternalStorageDirectory() != null)) {
            return true;
        }

        return false;
    }

    /**
     * Rejects Integer.MIN_VALUE in either dimension and anything wider than 512 or taller than
     * 384. Examples: (512, 384) gives true and (513, 1) gives false; other negative sizes pass.
     */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    /**
     * True for primitives (void.class included, as isPrimitive reports it), String, the eight
     * wrapper classes and Void; a null class throws.
     */
    public static boolean isSimpleType(Class<?> clz) {
        if (clz.isPrimitive())
            return true;
        if (clz.equals(String.class))
            return true;
        if (clz.equals(Integer.class))
            return true;
        if (clz.equals(Long.class))
            return true;
        if (clz.equals(Double.class))
            return true;
        if (clz.equals(Float.class))
            return true;
        if (clz.equals(Boolean.class))
            return true;
        if (clz.equals(Short.class))
            return true;
        if (clz.equals(Character.class))
            return true;
        if (clz.equals(Byte.class))
            return true;
        if (clz.equals(Void.class))
            return true;

        return false;
    }

    /**
     * Null, "" and whitespace-only text such as " \t" all give true.
     */
    public static boolean isBlank(String text) {
        int strLen;

        if (text != null && (strLen = text.length()) != 0) {
            for (int i = 0; i < strLen; ++i) {
                if (!Character.isWhitespace(text.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Two nulls are equal; a null and a non-null are not.
     */
    public static boolean equalsNullSafe(String target, String dest) {
        if (target == null) {
            return dest == null;
        } else if (target.equals(dest)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Changes input in place and returns the same array. A negative distance shifts left and a
     * positive one shifts right; 0 leaves the bytes unchanged.
     */
    public static byte[] shiftBytes(byte[] input, int distance) {
        if (input == null) {
            throw new NullPointerException("bytes must not be null.");
        }

        for (int i = 0; i < input.length; i++) {
            if (distance < 0) {
                // The compound shift narrows back to a byte. Example: 0x1F << 4 is 0x1F0, which
                // keeps 0xF0 (-16); -16 >> 6 then gives -1 (0xFF).
                input[i] <<= -distance;
            } else {
                input[i] >>= distance;
            }
        }

        return input;
    }

    /**
     * Returns a new array, so neither input is changed. Example: 0x0F ^ 0xFF gives 0xF0. Null
     * arrays or arrays of different lengths throw.
     */
    public static byte[] xorBytes(byte[] left, byte[] right) {
        byte[] newByte = null;
        if ((left == null) || (right == null)) {
            throw new NullPointerException("left or right must not be null.");
        }

        if (left.length != right.length) {
            throw new IllegalArgumentException("left and right must be the same length.");
        }

        newByte = new byte[left.length];

        for (int i = 0; i < left.length; i++) {
            newByte[i] = (byte) (left[i] ^ right[i]);
        }

        return newByte;
    }

    public static float defaultRatio(boolean threadpool) {
        return threadpool ? 0.1f : 35.0f;
    }

    /**
     * Returns the file's UTF-8 text with line breaks removed, e.g. "a\nb" gives "ab". A missing
     * file or an IOException gives null.
     */
    public static String readFileText(String filePath, String fileName) {
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        try {
            File file = new File(filePath, fileName);
            if (!file.exists()) {
                return null;
            }
            br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {
                // readLine strips the line terminators and nothing adds them back, so the result
                // has no line breaks.
                sb.append(line);
            }
        } catch (IOException e) {
            try {
                br.close();
            } catch (Throwable th) {
            }
            return null;
        } finally {
            try {
                br.close();
            } catch (Throwable th1) {
            }
        }
        return sb.toString();
    }

    /**
     * Returns the 40-char lowercase hex SHA-1 of the UTF-8 bytes of in. Blank input or any
     * exception gives null.
     */
    public static String sha1Hex(String in) {
        MessageDigest d = null;
        StringBuilder sb = new StringBuilder();
        try {
            if (isBlank(in)) {
                return null;
            }
            d = MessageDigest.getInstance("SHA-1");
            d.update(in.getBytes("UTF-8"));
            byte[] bs = d.digest();
            for (int i = 0; i < bs.length; i++) {
                // For a negative Byte, %02x prints the unsigned value, e.g. -1 gives ff, so every
                // byte becomes exactly two digits.
                sb.append(String.format("%02x", new Object[]{Byte.valueOf(bs[i])}));
            }
        } catch (Exception localException) {
            return null;
        }
        return sb.toString();
    }

    /**
     * idx counts the leading slashes, e.g. 2 for "//a/b"; the count and a builder that starts with
     * one slash go to StringUtils2.appendFrom. Null input throws.
     */
    public static String stripLeadingSlashes(String envpString) {
        int idx = 0;
        int length = envpString.length();
        if (length > 0) {
            while (idx < length && envpString.charAt(idx) == '/') {
                idx++;
            }
        }
        return StringUtils2.appendFrom(envpString, idx, StringUtils2.newBuilder("/"));
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Same steps as sha1Hex, so both give the same output for the same input.
     */
    public static String sha1HexDigest(String in) {
        MessageDigest d = null;
        StringBuilder sb = new StringBuilder();
        try {
            if (isBlank(in)) {
                return null;
            }
            d = MessageDigest.getInstance("SHA-1");
            d.update(in.getBytes("UTF-8"));
            byte[] bs = d.digest();
            for (int i = 0; i < bs.length; i++) {
                sb.append(String.format("%02x", new Object[]{Byte.valueOf(bs[i])}));
            }
        } catch (Exception localException) {
            return null;
        }
        return sb.toString();
    }

    /**
     * Output layout: 4 little-endian bytes holding origin.length(), then the gzip of its UTF-8
     * bytes, all Base64-encoded. Any exception gives "".
     */
    public static String gzipBase64(String origin) {
        try {
            int inputLength = 4;
            // The header holds the char count, not the UTF-8 byte count: "abc" gives 03 00 00 00,
            // but a string with non-ASCII chars has more bytes than this count says.
            byte[] byteInput = ByteBuffer.allocate(inputLength).order(ByteOrder.LITTLE_ENDIAN).putInt(
                    origin.length()).array();
            ByteArrayOutputStream bais = new ByteArrayOutputStream(origin.length());
            GZIPOutputStream gz = new GZIPOutputStream(bais);
            String o = "UTF-8";
            gz.write(origin.getBytes(o));
            // Closing the gzip stream writes its trailer, which must happen before the bytes are
            // copied out below.
            gz.close();
            bais.close();

            byte byteResult[] = new byte[bais.toByteArray().length + inputLength];
            System.arraycopy(byteInput, 0, byteResult, 0, inputLength);
            System.arraycopy(bais.toByteArray(), 0, byteResult, inputLength, bais.toByteArray().length);
            // Flag 8 is Base64.URL_SAFE, so '-' and '_' replace '+' and '/'.
            return Base64.encodeToString(byteResult, 8);
        } catch (Exception e) {
            return "";
        }
    }

    // The app logger's levels under the names the callers of this class use.

    public static void info(boolean toFile, String tag, Object... msgs) {
        AppLogger.info(toFile, tag, msgs);
    }

    /**
     * Same as info with toFile fixed to false.
     */
    public static void infoPlain(String tag, Object... msgs) {
        AppLogger.info(false, tag, msgs);
    }

    public static void i(boolean toFile, String tag, Object... msgs) {
        AppLogger.info(toFile, tag, msgs);
    }

    public static void infoLog(boolean toFile, String tag, Object... msgs) {
        AppLogger.info(toFile, tag, msgs);
    }

    public static void warn(boolean toFile, String tag, Object... msgs) {
        AppLogger.warn(toFile, tag, msgs);
    }

    public static void w(boolean toFile, String tag, Object... msgs) {
        AppLogger.warn(toFile, tag, msgs);
    }

    public static void warnLog(boolean toFile, String tag, Object... msgs) {
        AppLogger.warn(toFile, tag, msgs);
    }

    /**
     * log writes at warn level, not info.
     */
    public static void log(boolean toFile, String tag, Object... msgs) {
        AppLogger.warn(toFile, tag, msgs);
    }

    public static void logWarning(boolean toFile, String tag, Object... msgs) {
        AppLogger.warn(toFile, tag, msgs);
    }

    public static void error(boolean toFile, String tag, Object... msgs) {
        AppLogger.error(toFile, tag, msgs);
    }

    public static void errorLog(boolean toFile, String tag, Object... msgs) {
        AppLogger.error(toFile, tag, msgs);
    }

    public static void e(boolean toFile, String tag, Object... msgs) {
        AppLogger.error(toFile, tag, msgs);
    }

    /**
     * Despite its name, logNewList writes at error level.
     */
    public static void logNewList(boolean toFile, String tag, Object... msgs) {
        AppLogger.error(toFile, tag, msgs);
    }

    public static void debug(boolean toFile, String tag, Object... msgs) {
        AppLogger.debug(toFile, tag, msgs);
    }

    // Other names callers use for the helpers above.

    public static StringBuilder startMessage(String str) {
        // Builds the StringBuilder directly and does not go through StringUtils2.newBuilder as
        // toBuilder does.
        return new StringBuilder(str);
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder(str);
    }

    public static String concat(Object... parts) {
        return concatObjects(parts);
    }

    public static <T> ArrayList<T> emptyList() {
        return newEmptyList();
    }

    public static <T> ArrayList<T> createList() {
        return newEmptyList();
    }

    public static <T> T firstOf(List<T> list) {
        return firstElement(list);
    }

    /**
     * Throws NullPointerException with the message "Argument must not be null" when t is null.
     */
    public static <T> T checkNotNull(@Nullable T t) {
        return requireNonNull(t);
    }

    public static <T> T parseObject(String json, Class<T> cls) {
        return parseJsonObject(json, cls);
    }

    public static <T> List<T> parseArray(String json, Class<T> cls) {
        return parseJsonList(json, cls);
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        return parseJsonList(json, cls);
    }

    /**
     * The PM2.5 value as a level index from 0 to 999; -1 when it is out of range.
     */
    public static float toPm25Index(float pm25) {
        return clampTo999(pm25);
    }

    /**
     * maskModel and maskVersion both pass the text unchanged to SecurityHelper.maskSensitive.
     */
    public static String maskModel(String model) {
        return SecurityHelper.maskSensitive(model);
    }

    public static String maskVersion(String version) {
        return SecurityHelper.maskSensitive(version);
    }

    /**
     * Returns the key from SpeakerControlUtil.buildKey for speakerUpnp and accept with this value.
     */
    public static String buildAcceptJson(int accept) {
        return getSpeakerAcceptTag(accept);
    }

    /**
     * The least top of the y axis of an air-quality chart: 0.1 mg/m3 for formaldehyde (the upper
     * bound of "moderate"), 50 ug/m3 for particles.
     */
    public static float getLowerLimit(boolean isHcho) {
        return isHcho ? 0.1F : 50.0F;
    }

    /**
     * The first top of the y axis of an air-quality chart, before it scales to the data; the same
     * as the least top.
     */
    public static float getUpperLimit(boolean isHcho) {
        return getLowerLimit(isHcho);
    }

    /**
     * The value, or -1 (the "no value" mark of the air pages) when it is not a finite number.
     */
    public static float toValidFloat(float value) {
        return Float.isNaN(value) || Float.isInfinite(value) ? -1.0F : value;
    }
}
