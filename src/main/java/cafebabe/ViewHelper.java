/*
 * Static helpers shared by UI code, in several groups. Hex conversion feeds an AES/CBC routine.
 * encryptToHexString encrypts with a random IV, prepends it and emits uppercase hex, while
 * decryptHexString parses hex and decrypts using the leading 16 bytes as IV. Click debouncing
 * keeps one static timestamp that every fast-click and repeated-click check reads and updates. The
 * rest covers a gated preload of score data, URL and query-parameter checks, bounded line reading,
 * HSV-to-RGB conversion, and ObjectAnimator-based bounds and fade animations.
 */
package cafebabe;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.PathInterpolator;
import android.webkit.WebView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.ui.util.CustomAnimationUtils;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ViewHelper {

    /**
     * Time of the last call to isWithinInterval that was not counted as repeated; all debounce
     * helpers share this one value.
     */
    public static long lastCallTimeMillis;

    public static byte[] masterKey;

    /**
     * Maps one hex digit of either case to 0–15; any other character maps to 0 rather than
     * failing, e.g. 'b' → 11, 'g' → 0.
     */
    public static int hexCharToValue(char ch) {
        if (ch >= '0' && ch <= '9') {
            return ch - '0';
        } else if (ch >= 'A' && ch <= 'F') {
            return ch - 'A' + 10;
        } else if (ch >= 'a' && ch <= 'f') {
            return ch - 'a' + 10;
        }
        return 0;
    }

    /**
     * Emits two lowercase digits per byte, high nibble first; the 0x0f masks drop the sign
     * extension of negative bytes, so (byte) 0xA5 → "a5". Null gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] hex = new char[bytes.length * 2];
        byte b;
        for (int i = 0; i < bytes.length; ++i) {
            b = bytes[i];
            hex[2 * i] = "0123456789abcdef".charAt((b >> 4) & 0x0f);
            hex[2 * i + 1] = "0123456789abcdef".charAt(b & 0x0f);
        }

        return new String(hex);
    }

    /**
     * Reads each pair of characters as one byte, high nibble first, through hexCharToValue, so
     * "1f" → 0x1F and non-hex characters count as 0. Null yields ListUtils' empty array.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return ListUtils.getEmptyByteArray();
        }
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            bytes[i / 2] = (byte) (hexCharToValue(hex.charAt(i)) << 4 | hexCharToValue(hex.charAt(i + 1)));
        }
        return bytes;
    }

    /**
     * AES/CBC process: flag 0 encrypts and prepends the random IV to the result,
     * any other flag decrypts data whose first 16 bytes are the IV.
     */
    @SuppressLint("NewApi")
    public static byte[] aesCbcProcess(byte[] ivData, int ivLen, byte[] cryKey, int cryKeyLen, int flag)
        throws BadPaddingException, IllegalBlockSizeException, InvalidKeyException, NoSuchAlgorithmException,
        NoSuchPaddingException {
        // ivData is the input buffer: plaintext when encrypting, IV plus ciphertext when
        // decrypting. Either array being null returns an empty array instead of throwing.
        if (ivData == null || cryKey == null) {
            return ListUtils.getEmptyByteArray();
        }

        // iv data
        int strIvLen = ivData.length;
        // ivLen limits how many input bytes are used; zero, negative or beyond the array length
        // selects all of them.
        if (ivLen <= 0 || ivLen > strIvLen) {
            ivLen = strIvLen;
        }

        // cryKey
        int keyLen = cryKey.length;
        if (cryKeyLen <= 0 || cryKeyLen > keyLen) {
            cryKeyLen = keyLen;
        }

        // The key length is clamped the same way, then to at most 16 bytes; a shorter key is
        // zero-filled to 16, e.g. a 10-byte key becomes those 10 bytes followed by 6 zeros.
        if (cryKeyLen > 16) {
            cryKeyLen = 16;
        }
        
        byte[] realKey = new byte[16];
        for (int i = 0; i < 16; i++) {
            realKey[i] = 0;
        }
        System.arraycopy(cryKey, 0, realKey, 0, cryKeyLen);

        // create cipher
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        byte[] ivTemp = new byte[16];
        int cryptMode = Cipher.DECRYPT_MODE;
        int startIndex = 0;
        // Encryption draws a fresh random 16-byte IV and reads input from offset 0; decryption
        // instead copies the IV from the first 16 input bytes and starts the ciphertext at offset
        // 16.
        if (flag == 0) {
            startIndex = 0;
            // encrypt
            cryptMode = Cipher.ENCRYPT_MODE;
            // iv random
            SecureRandom secureRandom = HomeAppUtils.getSecureRandom();
            secureRandom.nextInt();
            secureRandom.nextBytes(ivTemp);
        } else {
            // decrypt
            cryptMode = Cipher.DECRYPT_MODE;
            startIndex = 16;

            for (int j = 0; j < 16 && j < ivData.length; j++) {
                ivTemp[j] = ivData[j];
            }
        }

        // start vector
        IvParameterSpec iv = new IvParameterSpec(ivTemp);

        // An InvalidAlgorithmParameterException is only logged; the uninitialized cipher then
        // makes doFinal throw IllegalStateException, which the catch below turns into null.
        try {
            // init cipher
            cipher.init(cryptMode, new SecretKeySpec(realKey, 0, 16, "AES"), iv);
        } catch (InvalidAlgorithmParameterException e) {
            AppLogger.error(true, "LogUpload Service", new Object[] {"InvalidAlgorithmParameterException"});
        }

        // cipher size
        int cipherLen = ivLen - startIndex;

        byte[] result = null;
        try {
            result = cipher.doFinal(ivData, startIndex, cipherLen);
            // append iv
            byte[] newResult;
            // Encrypted output is IV followed by ciphertext, the layout the decrypt branch reads:
            // a 20-byte plaintext pads to 32 bytes and returns 16 + 32 = 48 bytes.
            if (flag == 0) {
                newResult = Arrays.copyOf(ivTemp, result.length + ivTemp.length);
                // append data
                System.arraycopy(result, 0, newResult, ivTemp.length, result.length);
                result = newResult;
            } else {
                return result;
            }
        } catch (IllegalBlockSizeException | BadPaddingException | IllegalArgumentException | IllegalStateException e) {
            // A failure in doFinal returns null, unlike the empty array returned for null
            // arguments.
            AppLogger.error(true, "LogUpload Service", new Object[] {"invalid result"});
            result = null;
        }
        return result;
    }

    /**
     * Returns true, without touching the timestamp, when the last accepted call was under interval
     * ms ago, so a burst is measured from its first call. Otherwise it records now and returns
     * false. E.g. accepted at 1000 ms with interval 600: a call at 1400 is true, and one at 1700
     * is false and stores 1700. A zero or negative difference counts as not repeated.
     */
    public static boolean isWithinInterval(long interval) {
        // interval毫秒内是否点击过
        long currentTimeMillis = System.currentTimeMillis();
        long timeD = currentTimeMillis - lastCallTimeMillis;
        if (0 < timeD && timeD < interval) {
            return true;
        }
        lastCallTimeMillis = currentTimeMillis;
        return false;
    }

    /**
     * 设置webview调试模式。
     *
     * @param enable boolean
     */
    public static void setWebContentsDebuggingEnabled(boolean enable) {
        // Only debug builds change the setting; elsewhere the call does nothing, whatever enable
        // is.
        if (AppBuildHelper.isDebugVersion(AppContextHelper.getAppContext())) {
            WebView.setWebContentsDebuggingEnabled(enable);
        }
    }

    /**
     * 判断是否连续点击
     *
     * @return true 连续点击，不需要特殊处理 false 非连续点击
     */
    public static boolean isRepeatedClick() {
        // 600 ms window, sharing lastCallTimeMillis with isFastClick(long), so the two kinds of
        // check debounce each other.
        return isWithinInterval(600L);
    }

    /**
     * Loads only when every gate passes, in this order: score feature supported, network
     * available, at least one pending refresh flag on ScoreDataManager, login state 1, then a
     * non-empty access token with an active account login.
     */
    public static void preloadScoreData() {
        ScoreDataManager scoreDataManager = ScoreDataManager.getInstance();
        if (!CustCommUtil.isFeatureSupported("score")) {
            // not support score
            AppLogger.warn(true, "ay4", new Object[] {"current feature not support and return."});
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
            AppLogger.info(true, "ay4", new Object[] {"preload failed no network"});
            return;
        }
        AppLogger.info(true, "ay4",new Object[] {"mIsRestartPreload = ", scoreDataManager.mIsRestartPreload,
                " mIsRefreshPersonalInfo", scoreDataManager.mIsRefreshPersonalInfo, " mIsRefreshAllTasks",
                scoreDataManager.mIsRefreshAllTasks, " mIsRefreshWinnersData", scoreDataManager.mIsRefreshWinnersData,
                " mIsRefreshExchangersData", scoreDataManager.mIsRefreshExchangersData, " mIsRefreshAwardInfoData",
                scoreDataManager.mIsRefreshAwardInfoData, " mIsRefreshConfigData",
                scoreDataManager.mIsRefreshConfigData});
        boolean hadScoreInfoRefreshed =
                scoreDataManager.mIsRestartPreload || scoreDataManager.mIsRefreshPersonalInfo
                        || scoreDataManager.mIsRefreshAllTasks || scoreDataManager.mIsRefreshWinnersData
                        || scoreDataManager.mIsRefreshExchangersData || scoreDataManager.mIsRefreshAwardInfoData
                        || scoreDataManager.mIsRefreshConfigData;
        // With no flag set there is nothing to refresh, and existing data is left untouched.
        if (!hadScoreInfoRefreshed) {
            return;
        }
        int loginState = DataBaseApi.getHmsLoginState();
        // Any login state other than 1 clears the manager's data before returning.
        if (loginState != 1) {
            // 获取到的登录状态不是登录态
            AppLogger.info(true, "ay4", new Object[] {"preload failed loginState = ", loginState});
            scoreDataManager.clearData();
            return;
        }
        // The restart flag is reset before the token check, so if that check fails, data is
        // cleared and the restart flag no longer triggers a later preload.
        scoreDataManager.mIsRestartPreload = false;
        AppLogger.info(true, "ay4", new Object[] {"Lottery sign in preload"});
        if (TextUtils.isEmpty(DataBaseApi.getAccessToken()) || !AccountLoginHelper.isLoggedIn()) {
            // not hms login, datas need not to load
            scoreDataManager.clearData();
            return;
        }
        // The manager is marked as preloading before the loader starts fetching.
        scoreDataManager.startPreload();
        ScoreDataLoader.getInstance().loadData();
    }

    public static boolean isValidUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String normalized = Normalizer.normalize(str, Normalizer.Form.NFKC);
        try {
            URI uri = URI.create(normalized).normalize();
            if (TextUtils.isEmpty(uri.toURL().getHost())) {
                return false;
            }
        } catch (MalformedURLException | IllegalArgumentException exception) {
            return false;
        }
        return true;
    }

    /**
     * Returns "" for null arguments or when Uri throws UnsupportedOperationException, which it
     * does for non-hierarchical URIs such as mailto:. An absent parameter still comes back as null
     * from getQueryParameter.
     */
    public static String getQueryParameterSafe(Uri uri, String parameterName) {
        if (uri == null || parameterName == null) {
            return "";
        }
        try {
            return uri.getQueryParameter(parameterName);
        } catch (UnsupportedOperationException e) {
            return "";
        }
    }

    /**
     * readLine
     *
     * @param inputStream reader
     * @param limit max line length
     * @return readLine
     * @throws IOException IOException
     */
    public static String readLimitedLine(BufferedReader inputStream, int limit) throws IOException {
        // A null reader is reported as a closed stream; limits above 10240 characters are rejected
        // before anything is read.
        if (inputStream == null) {
            throw new IOException("Stream closed");
        } else if (limit > 10 * 1024) {
            throw new IOException("Parameter limit should <= 10240");
        }

        StringBuilder lineBuffer = new StringBuilder();
        int read;
        while (true) {
            read = inputStream.read();
            // At end of stream the partial line is returned, or null when no character was read,
            // so an empty final line is not invented.
            if (read == -1) {
                return lineBuffer.length() == 0 ? null : lineBuffer.toString();
            } else if ((char) read == '\n' || (char) read == '\r') {
                // After '\r', one character is peeked with mark/reset so "\r\n" counts as one
                // terminator, while a lone '\r' leaves the next character for the following call.
                if ((char) read == '\r') {
                    inputStream.mark(1);
                    if (inputStream.read() != '\n') {
                        inputStream.reset();
                    }
                }
                return lineBuffer.toString();
            } else {
                lineBuffer.append((char) read);
                // Checked after each append, so a line of exactly limit characters passes and
                // character limit + 1 throws.
                if (lineBuffer.length() > limit) {
                    throw new IOException(SharedHelpers.concatWithInt("Length of line over limit: ", limit));
                }
            }
        }
    }

    /**
     * Asks MessageCenterManager for the message list of serviceId, with fixed arguments "0" and
     * null; the result arrives through resultCallback2.
     */
    public static void requestServiceData(String serviceId, BaseResultCallback resultCallback2) {
        MessageCenterManager.getInstance().getMessageListInfo(serviceId, "0", (String) null, resultCallback2);
    }

    /**
     * Bit 1 is always set, bit 2 only when showBattery is positive, and 4 is added when decoState
     * is positive: (1, 0) → 3, (0, 1) → 5, (2, 3) → 7.
     */
    public static int computeFlags(int showBattery, int decoState) {
        int flags = 3;
        if (showBattery <= 0) {
            flags = 1;
        }
        if (decoState > 0) {
            flags += 4;
        }
        return flags;
    }

    /**
     * 启动高色域模式。
     *
     * @param activity Activity
     */
    public static void enableWideColorMode(Activity activity) {
        // Wide color gamut needs API 26; older devices or a missing window keep the default color
        // mode.
        if (activity == null || activity.getWindow() == null || Build.VERSION.SDK_INT < 26) {
            return;
        }
    activity.getWindow().setColorMode(ActivityInfo.COLOR_MODE_WIDE_COLOR_GAMUT);
}

/**
 * 字符串数组中是否包含指定的字符串，进行非空判读
 *
 * @param target 需要判读的字符串
 * @param base 字符串基本数组
 * @return true 命中，false 未命中
 */
public static boolean containsString(String target, String[] base) {
    // Empty entries in base are skipped and an empty target never matches, so "" is never reported
    // as present.
    if (TextUtils.isEmpty(target) || base == null || base.length == 0) {
        return false;
    }
    boolean result;
    for (String str : base) {
        if (TextUtils.isEmpty(str)) {
            continue;
        }
        result = TextUtils.equals(str, target);
        if (result) {
            return true;
        }
    }
        return false;
    }

    public static byte[] decryptHexString(String strValue, byte[] ivData,
        int cryKeyLen) throws BadPaddingException, IllegalBlockSizeException, InvalidKeyException,
        NoSuchAlgorithmException, NoSuchPaddingException {
        // Accepts even-length hex in either case. Null, odd length or any non-hex character leave
        // an empty buffer, which makes aesCbcProcess return null because the ciphertext length
        // turns negative.
        byte[] cryptData = new byte[0];
        if (strValue != null) {
            int strLen = strValue.length();
            if (strLen % 2 == 0) {
                String tempStr = strValue.toUpperCase(Locale.ENGLISH);
                boolean isValidHex = true;
                char ch;
                for (int curIndex = 0; curIndex < strLen; curIndex++) {
                    ch = tempStr.charAt(curIndex);
                    // check the char
                    if (!((ch >= '0' && ch <= '9')
                        || (ch >= 'A' && ch <= 'F'))) {
                        isValidHex = false;
                        break;
                    }
                }
                if (!isValidHex) {
                    cryptData = new byte[0];
                } else {
                    int dataLen = strLen / 2;
                    // from hex
                    cryptData = new byte[dataLen];
                    int curIndex = 0;
                    byte[] temp = new byte[2];
                    for (int i = 0; i < dataLen; i++) {
                        temp[0] = (byte)tempStr.charAt(curIndex++);
                        temp[1] = (byte)tempStr.charAt(curIndex++);
                        int j = 0;
                        while (j < 2) {
                            // to number
                            if (65 <= temp[j] && temp[j] <= 70) {
                                temp[j] = (byte) (temp[j] - 'A' + 10);
                            } else {
                                temp[j] = (byte) (temp[j] - '0');
                            }
                            j++;
                        }
                        cryptData[i] = (byte) ((temp[0] << 4) | temp[1]);
                    }
                }
            } else {
                cryptData = new byte[0];
            }
        } else {
            cryptData = new byte[0];
        }
        // decode aes data from byte to byte
        return aesCbcProcess(cryptData, 0, ivData, cryKeyLen, 1);
    }

    /**
     * Returns uppercase hex of IV plus ciphertext; null content or key yields "" and an encryption
     * failure yields null.
     */
    public static String encryptToHexString(byte[] content, int contentLen, byte[] cryKey, int cryKeyLen)
        throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException,
        IllegalBlockSizeException {
        byte[] realContent = aesCbcProcess(content, contentLen, cryKey, cryKeyLen, 0);

        // get real content map
        StringBuffer strResult = new StringBuffer(0);
        int temp = 0;

        if (realContent == null) {
            return null;
        }

        for (int i = 0, len = realContent.length; i < len; i++) {
            temp = realContent[i] & 0xFF;
            String cryResult = Integer.toHexString(temp);

            // Integer.toHexString drops leading zeros, so single digits are padded, e.g. byte 0x0A
            // → "0A".
            if (cryResult.length() == 1) {
                cryResult = SharedHelpers.concatPair("0", cryResult);
            }
            strResult.append(cryResult.toUpperCase(Locale.ENGLISH));
        }
        return strResult.toString();
    }

    /**
     * Elements are hue in degrees, then saturation and value in 0–1, despite the local names.
     * index picks the 60° hue sector, rateP is the position within it, and p, q and temp are the
     * low, falling and rising channel levels. E.g. {120, 1, 1}: index 2, rateP 0, p = 0, temp = 0
     * → rgb(0, 255, 0). Null or fewer than 3 elements returns 0.
     */
    public static int hsvToRgb(double[] hsv) {
        int result = 0;
        if (hsv != null && hsv.length >= 3) {
            // the first data
            double red = hsv[0];
            // the second data
            double green = hsv[1];
            // the third data
            double blue = hsv[2];
            double r = 0;
            double g = 0;
            double b = 0;
            double tempValue = red / 60;
            int index = (int) (tempValue % 6);
            double rateP = tempValue % 6 - index;
            double p = blue * (1 - green);
            double q = blue * (1 - rateP * green);
            double temp = blue * (1 - (1 - rateP) * green);
            switch (index) {
                case 1:
                    r = q;
                    g = blue;
                    b = p;
                    break;
                case 2:
                    r = p;
                    g = blue;
                    b = temp;
                    break;
                case 3:
                    r = p;
                    g = q;
                    b = blue;
                    break;
                case 4:
                    r = temp;
                    g = p;
                    b = blue;
                    break;
                case 5:
                    r = blue;
                    g = p;
                    b = q;
                    break;
                case 0:
                default:
                    r = blue;
                    g = temp;
                    b = p;
                    break;
            }
            // Channels are truncated, not rounded, so 0.999 maps to 254.
            result = Color.rgb((int) (r * 255), (int) (g * 255), (int) (b * 255));
        }
        return result;
    }

    /**
     * Animates x, y and width together through a ViewWrapper. Width runs from right − startX to
     * right − endX, clamped at 0, so x + width stays at right and only the left edge moves; e.g.
     * right 300, startX 100, endX 50 gives width 200 → 250.
     */
    public static void animateViewBoundsAccelerate(View view, ViewRectSimple viewRectSimple, int duration) {
        if (view == null || viewRectSimple == null) {
            return;
        }
        CustomAnimationUtils.ViewWrapper viewWrapper = new CustomAnimationUtils.ViewWrapper(view);
        // width
        PropertyValuesHolder widthHolder = PropertyValuesHolder.ofInt("width",
            viewRectSimple.right - viewRectSimple.startX <= 0 ? 0 : viewRectSimple.right - viewRectSimple.startX,
            viewRectSimple.right - viewRectSimple.endX <= 0 ? 0 : viewRectSimple.right - viewRectSimple.endX);
        // x
        PropertyValuesHolder xHolder = PropertyValuesHolder.ofInt("x", viewRectSimple.startX, viewRectSimple.endX);
        // y
        PropertyValuesHolder yHolder = PropertyValuesHolder.ofInt("y", viewRectSimple.startY, viewRectSimple.endY);
        // animator
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(viewWrapper, xHolder, yHolder, widthHolder);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    public static void animateViewBoundsFastOut(View view, StatsPacket viewRectSimpleDifference, int duration) {
        // A duration outside 0–1000 ms returns without animating.
        if (view == null || viewRectSimpleDifference == null || duration < 0 || duration > 1000) {
            return;
        }
        // Takes precomputed values instead of deriving width: value1→value2 for x, value3→value4
        // for y, value5→value6 for width with negatives clamped to 0, eased by FastOutSlowIn.
        CustomAnimationUtils.ViewWrapper viewWrapper = new CustomAnimationUtils.ViewWrapper(view);
        // width
        PropertyValuesHolder widthHolder = PropertyValuesHolder.ofInt("width",
            viewRectSimpleDifference.value5 <= 0 ? 0 : viewRectSimpleDifference.value5,
            viewRectSimpleDifference.value6 <= 0 ? 0 : viewRectSimpleDifference.value6);
        // x
        PropertyValuesHolder xHolder =
            PropertyValuesHolder.ofInt("x", viewRectSimpleDifference.value1, viewRectSimpleDifference.value2);
        // y
        PropertyValuesHolder yHolder =
            PropertyValuesHolder.ofInt("y", viewRectSimpleDifference.value3, viewRectSimpleDifference.value4);
        // animator
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(viewWrapper, xHolder, yHolder, widthHolder);
        animator.setDuration(duration);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.start();
    }

    /**
     * end animation to target opacity
     *
     * @param view View
     * @param duration  animate duration
     */
    public static void fadeIn(View view, int duration) {
        if (view == null) {
            return;
        }
        PathInterpolator pathInterpolator = new PathInterpolator(0.33f, 0.00f, 0.67f, 1.00f);
        // Alpha always starts at 0, so a view that is already partly visible jumps to transparent
        // first; FadeInListener is given the view to act on when the animation's events fire.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(pathInterpolator);
        objectAnimator.addListener(new FadeInListener(view));
        objectAnimator.start();
    }

    public static void fadeOut(View view, int duration) {
        if (view == null) {
            return;
        }
        PathInterpolator pathInterpolator = new PathInterpolator(0.33f, 0.00f, 0.67f, 1.00f);
        // Starts from full opacity regardless of the current alpha, with the same symmetric ease
        // curve as fadeIn; FadeOutListener is given the view.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(pathInterpolator);
        objectAnimator.addListener(new FadeOutListener(view));
        objectAnimator.start();
    }

    /**
     * Uses the 600 ms window and the shared timestamp, so calls here also count against
     * isRepeatedClick.
     */
    public static boolean isFastClick() {
        return isRepeatedClick();
    }

    /**
     * Caller-chosen window on the same shared timestamp as the 600 ms checks.
     */
    public static boolean isFastClick(long interval) {
        return isWithinInterval(interval);
    }

    public static void animatePosition(View view, ViewRectSimple viewRectSimple, int duration) {
        animateViewBoundsAccelerate(view, viewRectSimple, duration);
    }

    /**
     * Keeps the 0–1000 ms duration guard of animateViewBoundsFastOut.
     */
    public static void animateBounds(View view, StatsPacket viewRectSimpleDifference, int duration) {
        animateViewBoundsFastOut(view, viewRectSimpleDifference, duration);
    }
}
