/*
 * Static helpers for locale switching, Base64 and hex conversion, masking personal data before it
 * is logged, hashing, building an AES key from a server-supplied string plus device and user
 * identifiers, window styling, and path lookups. The shared state is sKeyBytes, which is filled
 * once when the class loads by calling getKeyFromSo; getAesKey and getKey read it, so an
 * application context must exist before the class is first touched, or the key stays empty.
 * getHash, sha and sha256AndBase64EncodeStr all choose their digest algorithm from the
 * configuration value stored under COMMON_SIGN_HASH_ALG_ID. Masking is layered: fuzzyData picks a
 * span and calls fuzzy, which calls getSpecialStr, and getSecureUserId masks the output of sha.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cafebabe.LiveActivityStack;
import cafebabe.AppContextHelper;
import cafebabe.IndexMapper;
import cafebabe.SharedHelpers;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.event.ControlResponse;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.HiContent;
import com.huawei.smarthome.content.speaker.exception.NoSuchConfigException;
import com.huawei.smarthome.content.speaker.utils.aes.AesCbc;
import com.huawei.smarthome.content.speaker.utils.aes.AesCryptUtils;
import com.huawei.smarthome.content.speaker.utils.json.FastJsonUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 公用工具类
 */
public class CommonLibUtil {
    /**
     * 缓存目录
     */
    public static final String CACHE_DIR = "/speaker_content";

    /**
     * TAG
     */
    public static final String TAG = CommonLibUtil.class.getSimpleName();

    /**
     * 电话服务目录
     */
    public static final String PHONE_SERVICE_PATH = "phoneservice";

    /**
     * Serves several roles at the value 16: the initial StringBuffer capacity, the radix in
     * parseHexToByte, and the 16-byte block and half-key length in getAesKey.
     */
    public static final int DEFAULT_CAPACITY = 16;

    /**
     * Number of leading characters fuzzyData keeps for input of 12 to 18 characters.
     */
    public static final int COMMON_SENSITIVE_START_INDEX = 6;

    /**
     * Fixed mask that fuzzy returns when the input is too short to be masked in place, so the real
     * length is not revealed.
     */
    public static final String ASTERISK_SIX = "******";

    /**
     * 默认版本号
     */
    public static final String DEFAULT_VERSION_NAME = "10.0.1.260";

    /**
     * Country that applyLanguage forces whenever the language part is zh.
     */
    public static final String CN = "CN";

    public static final int FINAL_NUM_ONE = 1;

    /**
     * Flag value 0 asks getPackageInfo for no optional fields, which is enough to read
     * versionName.
     */
    public static final int PACKAGE_INFO_FLAG = 0;

    // 通用转换的Int类型
    public static final int PHONE_START_INDEX = 3;

    /**
     * Number of leading characters fuzzyData keeps for input longer than 18 characters.
     */
    public static final int OTHER_SENSITIVE_START_INDEX = 9;

    /**
     * Upper length bound of the fuzzyData bucket that keeps only the first character.
     */
    public static final int NAME_COMMON_LEN = 5;

    /**
     * Length of the one fuzzyData bucket that keeps both a prefix and a suffix.
     */
    public static final int PHONE_COMMON_LEN = 11;

    /**
     * Number of trailing characters kept for 11-character input.
     */
    public static final int PHONE_END_COUNT = 4;

    /**
     * Number of leading characters kept for input of 6 to 10 characters.
     */
    public static final int BIRTH_START_INDEX = 4;

    /**
     * Upper length bound of the bucket that keeps BIRTH_START_INDEX leading characters.
     */
    public static final int BIRTH_MAX_LEN = 10;

    /**
     * Upper length bound of the bucket that keeps COMMON_SENSITIVE_START_INDEX leading characters.
     */
    public static final int SENSITIVE_NUM_MAX_LEN = 18;

    /**
     * One mask character; getSpecialStr repeats it once for each hidden character.
     */
    public static final String ASTERISK = "*";

    /**
     * JSON keys that compatibleControlResponseBody reads: the services array and the data object
     * inside its first entry.
     */
    public static final String KEY_SERVICES = "services";
    public static final String KEY_DATA = "data";

    /**
     * Rounding offset for dipToPx: adding 0.5 before the int cast rounds positive values to the
     * nearest pixel instead of truncating.
     */
    public static final float DIP_PX_NUM = 0.5f;

    /**
     * Scales an alpha in 0..1 to 0..255 in parseRgba, and is the inclusive upper bound in
     * isValidColor.
     */
    public static final float MAX_COLOR_GB = 255.0f;

    /**
     * Prefix that selects the rgba branch of parseRgba; its five characters are why the component
     * list is cut from index FINAL_NUM_FIVE.
     */
    public static final String COLOR_RGBA_SIGN = "rgba(";

    /**
     * Package, resource name and resource type used together in getStatusBarHeight to find the
     * system status bar height.
     */
    public static final String ANDROID = "android";

    public static final String STATUS_BAR_HEIGHT = "status_bar_height";

    public static final String DIMEN = "dimen";

    /**
     * Timestamp pattern with no separators, running from the year down to milliseconds, 17
     * characters long.
     */
    public static final String PATTERN ="yyyyMMddHHmmssSSS";

    public static final int DEFAULT_INDEX = 0;

    public static final int FINAL_NUM_SECOND = 2;

    public static final int FINAL_NUM_THIRD = 3;

    public static final int FINAL_NUM_FOUR = 4;

    public static final int FINAL_NUM_FIVE = 5;

    public static final int FINAL_NUM_SIX = 6;

    public static final int FINAL_NUM_ZERO = 0;

    public static final int FINAL_NUM_SEVEN = 7;

    public static final int FINAL_NUM_EIGHT = 8;

    public static final int FINAL_NUM_ELEVEN = 11;

    public static final int FINAL_NUM_TWELVE = 12;

    public static final int FINAL_NUM_FOURTH = 14;

    public static final int FINAL_NUM_EIGHTH = 18;

    public static final int FINAL_NUM_SIXTEEN = 16;

    /**
     * getSecureDevId hides every character before this index and keeps the rest.
     */
    public static final int REPLACE_DEVID_END = 14;

    /**
     * getSecureSn keeps the characters before index REPLACE_SN_BEGIN - 1 and resumes at
     * REPLACE_SN_END, hiding the seven characters in between.
     */
    public static final int REPLACE_SN_BEGIN = 10;

    public static final int REPLACE_SN_END = 16;

    /**
     * Fourteen asterisks, equal to REPLACE_DEVID_END, so a masked devId has the same length as the
     * original.
     */
    public static final String SYMBOL_STAR = "**************";

    /**
     * Initial StringBuilder capacities for the masked sn and the masked userId digest.
     */
    public static final int REPLACED_SN_LENGTH = 44;

    public static final int REPLACED_USER_ID_LENGTH = 64;

    /**
     * Bounds of the masked span in the hex digest of a userId; with a 64-character digest the
     * output keeps 64 characters.
     */
    public static final int REPLACE_USERID_BEGIN = 19;

    public static final int REPLACE_USERID_END = 32;

    /**
     * Sentinel that dipToPx returns when it has no context.
     */
    public static final int DEFAULT_VALUE = -1;

    public static final int MAX_NUM_SIGN = 255;

    public static final String UTF_8 = "UTF-8";

    public static final int MAX_HEX = 255;

    /**
     * Mask that turns a signed byte into its unsigned value 0..255 before hex formatting.
     */
    public static final int HEX_MAX_CHAR = 0xff;

    /**
     * Configuration key whose value names the MessageDigest algorithm for every hashing method
     * here, so changing it changes all their outputs together.
     */
    public static final String COMMON_SIGN_HASH_ALG_ID = "commonSignPreferredHash";

    /**
     * 字符串分隔符
     */
    public static final String LANGUAGE_CONNECTOR_STRING = "-";

    public static final String LANGUAGE_ZH = "zh";

    /**
     * Mask 0b111111 that takes one 6-bit Base64 index out of the 24-bit group.
     */
    public static final int BASE_AND_CHAR = 63;

    public static final int OCTAL_SIGN = 8;

    public static final int HEX_SIGN = 16;

    /**
     * Standard Base64 alphabet, indexed directly by a 6-bit value.
     */
    public static final char[] BASE64_ENCODE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Computed once during static initialisation; if getKeyFromSo returns an empty array at that
     * moment, nothing in this class computes it again.
     */
    public static byte[] sKeyBytes = getKeyFromSo();

    /**
     * 解析传递过来的语言
     *
     * @param context context
     * @param language language
     */
    public static void applyLanguage(Context context, String language) {
        // Expects "language-COUNTRY"; for example "en-GB" gives Locale("en","GB"), and a value
        // with no hyphen, such as "en", is rejected.
        Log.info(TAG, "applyLanguage: ", language);
        if (TextUtils.isEmpty(language)) {
            Log.warn(TAG, "applyLanguage: empty language");
            return;
        }
        // The limit of 2 keeps everything after the first hyphen together, so "zh-Hans-CN" splits
        // into "zh" and "Hans-CN".
        String[] mLanguageParts = language.split(LANGUAGE_CONNECTOR_STRING, FINAL_NUM_SECOND);
        if (mLanguageParts.length < FINAL_NUM_SECOND) {
            Log.warn(TAG, "applyLanguage: split not match");
            return;
        }
        Locale customLocale = new Locale(mLanguageParts[FINAL_NUM_ZERO], mLanguageParts[FINAL_NUM_ONE]);
        if (TextUtils.equals(mLanguageParts[FINAL_NUM_ZERO], LANGUAGE_ZH)) {
            // zh always uses CN as country
            customLocale = new Locale(mLanguageParts[FINAL_NUM_ZERO], CN);
        }
        if (context == null || context.getResources() == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration == null) {
            return;
        }
        // The configuration object is changed in place first; the reflective call below then
        // applies it to the resources together with the current display metrics.
        configuration.setLocale(customLocale);
        try {
            // Resources.updateConfiguration is reached through ReflectionUtils; only
            // UnsupportedOperationException is caught, so other failures from that helper
            // propagate.
            Method method = ReflectionUtils.getMethod(Resources.class, "updateConfiguration",
                    Configuration.class, DisplayMetrics.class);
            ReflectionUtils.invoke(resources, method, configuration, resources.getDisplayMetrics());
        } catch (UnsupportedOperationException e) {
            Log.error(TAG, "applyLanguage UnsupportedOperationException");
        }
    }

    /**
     * 字节数组 base 64编码
     *
     * @param data 字节数
     * @return string 字符串
     */
    public static String base64Encode(byte[] data) {
        // Produces padded standard Base64 by hand; null or empty input returns "".
        if (data == null || data.length == FINAL_NUM_ZERO) {
            Log.error(TAG, "base64Encode data error");
            return "";
        }
        int len = data.length;
        StringBuffer buf = new StringBuffer(data.length);
        int n = FINAL_NUM_ZERO;
        int out = FINAL_NUM_ZERO;
        // Each pass packs three bytes into a 24-bit value and emits four 6-bit indices; for the
        // bytes of "Man" (0x4D,0x61,0x6E) the indices are 19,22,5,46, giving "TWFu".
        while (n <= len - 3) {
            int val = ((data[n++] & 0xFF) << 16) | ((data[n++] & 0xFF) << 8) | (data[n++] & 0xFF);
            buf.append(BASE64_ENCODE_CHARS[(val >> 18) & BASE_AND_CHAR]);
            buf.append(BASE64_ENCODE_CHARS[(val >> 12) & BASE_AND_CHAR]);
            buf.append(BASE64_ENCODE_CHARS[(val >> 6) & BASE_AND_CHAR]);
            buf.append(BASE64_ENCODE_CHARS[val & BASE_AND_CHAR]);
            // The post-increment inserts a space after every fifteenth four-character group; these
            // spaces are removed before returning, so the output has none.
            if (out++ >= FINAL_NUM_FOURTH) {
                out = FINAL_NUM_ZERO;
                buf.append(" ");
            }
        }
        // Two leftover bytes give three characters plus "=", and one leftover byte gives two
        // characters plus "==". When the length is a multiple of three the else branch runs and no
        // padding is added.
        if (n == len - 2) {
            int val = ((data[n++] & 0xFF) << 16) | ((data[n++] & 0xFF) << 8);
            buf.append(BASE64_ENCODE_CHARS[(val >> 18) & BASE_AND_CHAR]);
            buf.append(BASE64_ENCODE_CHARS[(val >> 12) & BASE_AND_CHAR]);
            buf.append(BASE64_ENCODE_CHARS[(val >> 6) & BASE_AND_CHAR]);
            buf.append("=");
        } else if (n == len - 1) {
            int val = ((data[n++] & 0xFF) << 16);
            buf.append(BASE64_ENCODE_CHARS[(val >> 18) & BASE_AND_CHAR]);
            buf.append(BASE64_ENCODE_CHARS[(val >> 12) & BASE_AND_CHAR]);
            buf.append("==");
        } else {
            Log.info(TAG, "base64Encode into else branch");
        }
        // 移除空格
        String res = buf.toString().replace(" ", "");
        return res;
    }

    /**
     * 将字节数组转换成16进制字符串
     *
     * @param byarr 字节数组
     * @return 字符串
     */
    public static String bytesToHex(byte[] byarr) {
        // Emits two lowercase hex digits per byte; for example byte -1 masks to 255 and gives
        // "ff", and 0x0A gives "a", which is padded to "0a".
        if (byarr == null || byarr.length == FINAL_NUM_ZERO) {
            return "";
        }
        StringBuffer hex = new StringBuffer(DEFAULT_CAPACITY);
        String tmpStr;
        for (byte byElement : byarr) {
            tmpStr = Integer.toHexString(byElement & 0XFF);
            if (tmpStr.length() == FINAL_NUM_ONE) {
                hex.append("0");
            }
            hex.append(tmpStr);
        }
        return hex.toString();
    }

    /**
     * compatible old control response body
     *
     * @param response mqtt control response entity
     * @param mqttResCode mqtt res code
     * @return control response body
     */
    public static String compatibleControlResponseBody(ControlResponse response, int mqttResCode) {
        // Returns "" for a null response or an empty body, and the raw body when it has no usable
        // services array.
        if (response == null) {
            Log.warn(TAG, "mqttResMsgEntity is invalid");
            return "";
        }
        String body = response.getBody();
        if (TextUtils.isEmpty(body)) {
            Log.warn(TAG, "mqttResMsgEntity body is invalid");
            return "";
        }
        JSONObject bodyObj = FastJsonUtils.parseObject(body);
        if (bodyObj == null || !bodyObj.containsKey(KEY_SERVICES)) {
            Log.warn(TAG, "body not contains services");
            return body;
        }
        JSONArray servicesArray = bodyObj.getJSONArray(KEY_SERVICES);
        if (servicesArray == null || servicesArray.isEmpty()) {
            Log.warn(TAG, "services size is invalid");
            return body;
        }
        // Only the first service is read. When it has a data object, that object gets
        // mqttResetCode added and becomes the whole result, and all other services are dropped;
        // for example {"services":[{"data":{"on":1}}]} with code 0 returns the data object holding
        // on and mqttResetCode.
        JSONObject service = servicesArray.getJSONObject(0);
        if (service != null && service.containsKey(KEY_DATA)) {
            JSONObject data = service.getJSONObject(KEY_DATA);
            if (data != null) {
                Log.info(TAG, "mqttResMsgEntity is local control");
                data.put("mqttResetCode", mqttResCode);
                return data.toJSONString();
            }
        }
        Log.info(TAG, "mqttResMsgEntity is cloud control");
        return body;
    }

    /**
     * 将以字符格式表达的十六进制字节转换成字节数组
     *
     * @param byteStr 字符串
     * @return 字节数组
     */
    public static byte[] parseHexToByte(String byteStr) {
        // Reads two characters per byte, each parsed in radix 16; for example "3F" gives 3*16+15 =
        // 63. An odd trailing character is ignored because length/2 truncates.
        byte[] byarr;
        if (TextUtils.isEmpty(byteStr)) {
            Log.error(TAG, "parameter is wrong!");
            return new byte[0];
        } else {
            byarr = new byte[byteStr.length() / 2];
            try {
                for (int i = 0; i < byteStr.length() / 2; i++) {
                    int subStrBegin = FINAL_NUM_SECOND * i;
                    int subStrEnd = FINAL_NUM_SECOND * i + 1;
                    int subStrEndNext = FINAL_NUM_SECOND * i + 2;
                    // Both digit cases are accepted. Values above 127 wrap in the byte cast, so
                    // "ff" gives 255 and is stored as -1. Any invalid digit discards the partial
                    // result and returns an empty array.
                    int tmp = (((Integer.parseInt(byteStr.substring(subStrBegin, subStrEnd), DEFAULT_CAPACITY))
                            * DEFAULT_CAPACITY) + Integer.parseInt(byteStr.substring(subStrEnd, subStrEndNext),
                            DEFAULT_CAPACITY));
                    byarr[i] = (byte) tmp;
                }
            } catch (NumberFormatException e) {
                Log.error(TAG, "parseHexStrToByte error");
                return new byte[0];
            }
            return byarr;
        }
    }

    /**
     * dip转为为px
     *
     * @param context context
     * @param dipNum dip的值
     * @return px值
     */
    public static int dipToPx(Context context, float dipNum) {
        // For example, 10 dip at density 2.75 gives 27.5 + 0.5 = 28.0, which is cast to 28 px. A
        // null context returns -1.
        if (context == null) {
            return DEFAULT_VALUE;
        }
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dipNum * density + DIP_PX_NUM);
    }

    /**
     * 转换为标准格式字符串
     *
     * @param chars 字符串 string
     * @return String
     */
    public static String formatChars(String chars) {
        // NFKC folds compatibility forms into canonical ones, for example a full-width letter A
        // into an ASCII A. Empty or null input returns "".
        if (TextUtils.isEmpty(chars)) {
            Log.error(TAG, "formatChars chars is empty");
            return "";
        }

        // 此种方式只是横向转换,不能本质解决问题。比如，一些故意嵌入的零宽度字符，而零宽度字符又有多种
        return Normalizer.normalize(chars, Normalizer.Form.NFKC);
    }

    /**
     * 保留input字符串的前start位和后end位，其余位置转换成*
     *
     * @param input 输入字符串
     * @param start 开始
     * @param end 结束
     * @return 输出字符串
     */
    public static String fuzzy(String input, int start, int end) {
        // input must be non-null. For example, fuzzy("abcdefghijk",3,4) replaces indices 3 to 6
        // with four asterisks, giving "abc****hijk", and fuzzy("abcdef",3,4) gives "abc******".
        // Input no longer than start returns only the six asterisks.
        int length = input.length();
        StringBuilder stbBuilder = new StringBuilder(input);
        if (length > start + end) {
            stbBuilder.replace(start, length - end, getSpecialStr(length - start - end, ASTERISK));
            return stbBuilder.toString();
        } else if (length > start) {
            return input.substring(0, start) + ASTERISK_SIX;
        }

        return ASTERISK_SIX;
    }

    /**
     * 对已登录用户的姓名、生日、性别、身高、体重、手机号码、国籍、身份证号等敏感数据进行模糊处理
     *
     * @param data 姓名、手机号码、身份证号等信息
     * @return 模糊处理后的数据
     */
    public static String fuzzyData(String data) {
        // Null or empty data is returned unchanged. In every bucket below, the minimum length is
        // greater than start+end, so fuzzy masks in place and keeps the length; for example "abc"
        // gives "a**" and an 8-character value keeps 4 characters and adds 4 asterisks.
        if (TextUtils.isEmpty(data)) {
            return data;
        }
        int length = data.length();
        if (length <= FINAL_NUM_ONE) {
            return ASTERISK;
        } else if (length <= NAME_COMMON_LEN) {
            return fuzzy(data, FINAL_NUM_ONE, FINAL_NUM_ZERO);
        } else if (length <= BIRTH_MAX_LEN) {
            return fuzzy(data, BIRTH_START_INDEX, FINAL_NUM_ZERO);
        } else if (length <= PHONE_COMMON_LEN) {
            // Only an input of exactly 11 characters reaches this bucket, which keeps the first
            // three and last four characters.
            return fuzzy(data, PHONE_START_INDEX, PHONE_END_COUNT);
        } else if (length <= SENSITIVE_NUM_MAX_LEN) {
            return fuzzy(data, COMMON_SENSITIVE_START_INDEX, FINAL_NUM_ZERO);
        } else {
            return fuzzy(data, OTHER_SENSITIVE_START_INDEX, FINAL_NUM_ZERO);
        }
    }

    /**
     * 生成随机数
     *
     * @param iSize 随机数长度
     * @return 随机数
     */
    public static byte[] generateRandomNumber(int iSize) {
        // The generator comes from SecureRandomUtil. A size of zero yields an empty array, and a
        // negative size throws NegativeArraySizeException when the array is created.
        SecureRandom randomGenerator = SecureRandomUtil.getSecureRandom();
        byte[] randomNumber = new byte[iSize];
        randomGenerator.nextBytes(randomNumber);
        return randomNumber;
    }

    /**
     * 获取AES-Key
     *
     * @param ske 随机数
     * @param udid udid
     * @param userId 用户ID
     * @return 返回key
     */
    public static byte[] getAesKey(String ske, String udid, String userId) {
        // ske holds 32 hex characters for the 16-byte IV followed by the Base64 ciphertext of a
        // data key; a shorter ske makes substring throw. The data key is decrypted with the key
        // held in sKeyBytes, its first half is mixed with udid and userId, and the hash of the
        // 32-byte combination is returned. Every failure path returns an empty array.
        if (udid == null) {
            Log.debug(TAG, "aesCryptUtils udid is null");
            return new byte[0];
        }
        if (userId == null) {
            Log.debug(TAG, "aesCryptUtils userId is null");
            return new byte[0];
        }
        if (TextUtils.isEmpty(ske)) {
            Log.error(TAG, "getAesKey ske is null");
            return new byte[0];
        }

        byte[] aesIv = parseHexToByte(ske.substring(FINAL_NUM_ZERO, DEFAULT_CAPACITY * FINAL_NUM_SECOND));
        if (aesIv.length == 0) {
            return new byte[0];
        }
        String aesCipher = ske.substring(DEFAULT_CAPACITY * FINAL_NUM_SECOND);
        if (TextUtils.isEmpty(aesCipher)) {
            return new byte[0];
        }
        // Base64.DEFAULT accepts line breaks; malformed input throws IllegalArgumentException,
        // which is not caught here.
        byte[] enSymKey = Base64.decode(aesCipher, Base64.DEFAULT);
        byte[] dataKey = AesCbc.aes128Decrypt(enSymKey, AesCryptUtils.getRealData(sKeyBytes), aesIv);
        if (dataKey == null || dataKey.length == 0) {
            return new byte[0];
        }

        byte[] keyPart1 = new byte[DEFAULT_CAPACITY];
        byte[] keyPart2 = new byte[DEFAULT_CAPACITY];

        // dataKey is 32 byte
        System.arraycopy(dataKey, FINAL_NUM_ZERO, keyPart1, FINAL_NUM_ZERO, DEFAULT_CAPACITY);
        System.arraycopy(dataKey, DEFAULT_CAPACITY, keyPart2, FINAL_NUM_ZERO, DEFAULT_CAPACITY);

        byte[] first16Bytes = new byte[DEFAULT_CAPACITY];
        byte[] udidBytes = new byte[DEFAULT_CAPACITY];
        byte[] userIdBytes = new byte[DEFAULT_CAPACITY];
        // Identifiers are cut to their first 16 UTF-8 bytes or zero-padded to 16; for example udid
        // "ab" leaves 14 zero bytes, and XOR with zero keeps the matching keyPart1 bytes
        // unchanged.
        byte[] udidTemp = udid.getBytes(Charset.forName(UTF_8));
        byte[] userIdTemp = userId.getBytes(Charset.forName(UTF_8));
        int udidTempLength = udidTemp.length;
        System.arraycopy(udidTemp, 0, udidBytes, 0,
                udidTempLength > DEFAULT_CAPACITY ? DEFAULT_CAPACITY : udidTempLength);
        int userIdTempLength = userIdTemp.length;
        System.arraycopy(userIdTemp, 0, userIdBytes, 0,
                userIdTempLength > DEFAULT_CAPACITY ? DEFAULT_CAPACITY : userIdTempLength);

        // Byte by byte, udid XOR userId XOR the first half of the data key; the second half is
        // appended without change.
        for (int tmpPos = 0; tmpPos < DEFAULT_CAPACITY; tmpPos++) {
            first16Bytes[tmpPos] = (byte) (udidBytes[tmpPos] ^ userIdBytes[tmpPos] ^ keyPart1[tmpPos]);
        }
        byte[] tmpKey = new byte[DEFAULT_CAPACITY * FINAL_NUM_SECOND];
        System.arraycopy(first16Bytes, 0, tmpKey, 0, DEFAULT_CAPACITY);
        System.arraycopy(keyPart2, 0, tmpKey, DEFAULT_CAPACITY, DEFAULT_CAPACITY);
        // The length of the result depends on the configured hash algorithm, and getHash returns
        // an empty array if no algorithm can be resolved.
        return getHash(tmpKey);
    }

    /**
     * 获取apk外部路径
     *
     * @return 外部路径
     */
    public static String getAppExternalFilePath() {
        // Returns the canonical path of the app-specific external files directory, or "" when
        // there is no context, external storage is unavailable (getExternalFilesDir returns null),
        // or the path cannot be resolved.
        final Context context = BaseUtil.getAppContext();
        if (context == null) {
            Log.info(true, TAG, "getAppExternalFilePath context is null");
            return "";
        }

        final File filesDir = context.getExternalFilesDir(null);
        if (filesDir == null) {
            Log.warn(true, TAG, "getAppExternalFilePath filesDir is null");
            return "";
        }

        String externalFilePath = "";
        try {
            externalFilePath = filesDir.getCanonicalPath();
        } catch (IOException e) {
            Log.error(true, TAG, "getAppExternalFilePath fail");
        }

        return externalFilePath;
    }

    /**
     * 获取app版本号
     *
     * @param context content
     * @return APP版本号
     */
    public static String getAppVersionName(Context context) {
        // A null context, or a package that cannot be found, falls back to DEFAULT_VERSION_NAME.
        if (context == null) {
            return DEFAULT_VERSION_NAME;
        }
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PACKAGE_INFO_FLAG);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.error(TAG, "getAppVersionName error");
            return DEFAULT_VERSION_NAME;
        }
    }

    /**
     * 获取缓存路径
     *
     * @return 缓存路径+ /speaker_content
     */
    public static String getContentCachedDir() {
        // AarApp's context is tried first and AppContextHelper's second. The result is the
        // canonical internal cache path with "/speaker_content" appended; this method does not
        // create that directory.
        String cacheDir = "";
        try {
            Context appContext = AarApp.getContext();
            if (appContext == null) {
                appContext = AppContextHelper.getAppContext();
            }
            if (appContext == null) {
                Log.warn(TAG, "getContentCachedDir context is null");
                return "";
            }
            final File filesDir = appContext.getCacheDir();
            cacheDir = filesDir.getCanonicalPath() + CACHE_DIR;
        } catch (IOException e) {
            Log.error(TAG, "getContentCachedDir exception");
        }
        return cacheDir;
    }

    /**
     * 获取设备日志默认路径
     *
     * @return 路径
     */
    public static String getDeviceLogPathDefault() {
        // The external files path, File.separator and "phoneservice" are passed to
        // SharedHelpers.appendToString together with a new builder.
        return SharedHelpers.appendToString(new StringBuilder().append(getAppExternalFilePath()), File.separator,
                PHONE_SERVICE_PATH);
    }

    /**
     * 获取HASH
     *
     * @param ske byte[]
     * @return byte[]
     */
    public static byte[] getHash(byte[] ske) {
        // The algorithm name is read from SecurityConfigurationManager on every call, and a new
        // MessageDigest is created each time, so calls share no digest state. An unknown algorithm
        // or a missing config value yields an empty array.
        String preferredSignHashConfigName;
        try {
            preferredSignHashConfigName = SecurityConfigurationManager.getInstance().getPreferredConfigValue(
                    COMMON_SIGN_HASH_ALG_ID);
            final MessageDigest digest = MessageDigest.getInstance(preferredSignHashConfigName);
            digest.reset();

            return digest.digest(ske);
        } catch (NoSuchAlgorithmException | NoSuchConfigException e) {
            Log.error(TAG, "getHash exception");
        }

        return new byte[0];
    }

    /**
     * 获取密钥副本
     *
     * @return 密钥副本
     */
    public static byte[] getKey() {
        // Returns a clone so callers cannot change the shared key array; a null key gives an empty
        // array.
        if (sKeyBytes == null) {
            return new byte[0];
        } else {
            return sKeyBytes.clone();
        }
    }

    /**
     * 从so中获取密钥
     *
     * @return 密钥
     */
    public static byte[] getKeyFromSo() {
        // Runs during static initialisation of sKeyBytes, so it returns an empty array when the
        // application context is not yet set. WhiteBoxUtil.init must run before getEncryptedKey.
        if (HiContent.INSTANCE.getApplicationContext() == null) {
            return new byte[0];
        }
        WhiteBoxUtil.init();

        byte[] temp = WhiteBoxUtil.getEncryptedKey();
        if (temp == null || temp.length == 0) {
            return new byte[0];
        }

        // The first byte of the blob is the key length mlen. The indices for keyResult come from
        // IndexMapper.mapIndex. The later copies read 32 bytes from keyResult, so mlen must
        // be at least 32.
        int mlen = temp[0];
        // temp[0] is a signed byte, so the usable length is at most 127.
        byte[] keyResult = new byte[mlen];

        for (int i = 0; i < mlen; i++) {
            keyResult[i] = temp[IndexMapper.mapIndex(i, mlen, 8, -2)];
        }
        // Handles the pairs i and mlen-1-i together: the new front byte is the old back byte
        // rotated right by 3 bits (for example 0x05 becomes 0xA0), and the new back byte is the
        // old front byte rotated left by 3 bits (for example 0x01 becomes 0x08). For an odd mlen,
        // the middle byte is left unchanged.
        for (int i = 0; i < mlen / 2; i++) {
            byte temp2 = keyResult[i];
            keyResult[i] = (byte) (((keyResult[mlen - i - 1] & 07) & 0xff) << 5 | (((keyResult[mlen - i - 1] & (~07)) & 0XFF) >>> 3));
            keyResult[mlen - i - 1] = (byte) ((((temp2 & (~31)) & 0XFF) >>> 5) | ((((temp2 & 31) & 0xff) << 3)));
        }
        // The first 32 processed bytes are split into two 16-byte halves; the second half goes
        // through AesCryptUtils.toDummyData before both are passed to WhiteBoxUtil.decodeKey.
        byte[] temp1 = new byte[16];
        byte[] temp2 = new byte[16];
        System.arraycopy(keyResult, 0, temp1, 0, 16);
        System.arraycopy(keyResult, 16, temp2, 0, 16);
        return WhiteBoxUtil.decodeKey(temp1, AesCryptUtils.toDummyData(temp2));
    }

    /**
     * 获取前台或后台的最顶层Activity
     *
     * @return 获取前台或后台的最顶层Activity
     */
    public static Activity getMatchedActivity() {
        // The app's activity stack (kept by the application's lifecycle callbacks) holds the top one.
        Activity topActivity = LiveActivityStack.getInstance().getCurrentActivity();
        // May return null when no activity is tracked, so callers must check the result.
        if (topActivity != null) {
            return topActivity;
        }

        Log.warn(TAG, "no matched Activity");
        return null;
    }

    /**
     * 设备唯一标识加密并返回
     *
     * @param devId 设备唯一标识
     * @return 设备唯一标识加密
     */
    public static String getSecureDevId(String devId) {
        // For example, a 20-character id becomes 14 asterisks followed by its last 6 characters.
        // An id of 14 characters or fewer gives "", the same result as empty input.
        if (TextUtils.isEmpty(devId)) {
            Log.warn(TAG, "Invalid devId");
            return "";
        }
        String replacedText = "";
        if (devId.length() <= REPLACE_DEVID_END) {
            Log.warn(TAG, "devId.length() <= REPLACE_DEVID_END");
        } else {
            replacedText = SYMBOL_STAR + devId.substring(REPLACE_DEVID_END);
        }
        return replacedText;
    }

    /**
     * 加密sn
     *
     * @param sn sn号
     * @return sn加密版本
     */
    public static String getSecureSn(String sn) {
        // Keeps the first 9 characters, writes seven asterisks, and resumes at index 16, so a
        // 20-character sn stays 20 characters long. An sn of 16 characters or fewer gives "".
        if (TextUtils.isEmpty(sn)) {
            Log.warn(TAG, "Invalid sn");
            return "";
        }
        String replacedText = "";
        if (sn.length() <= REPLACE_SN_END) {
            Log.warn(TAG, "sn.length() <= REPLACE_SN_END");
        } else {
            StringBuilder builder = new StringBuilder(REPLACED_SN_LENGTH);
            builder.append(sn.substring(0, REPLACE_SN_BEGIN - 1));
            builder.append("*******");
            builder.append(sn.substring(REPLACE_SN_END));
            replacedText = builder.toString();
        }
        return replacedText;
    }

    /**
     * 返回加密userId
     *
     * @param userId 用户ID
     * @return 加密userId
     */
    public static String getSecureUserId(String userId) {
        // The userId is hashed before masking. For a 64-character hex digest, 18 characters are
        // kept, 14 asterisks replace indices 18 to 31, and the remaining 32 follow, for 64 in
        // total. A failed hash or a digest of 32 hex characters or fewer gives "".
        if (TextUtils.isEmpty(userId)) {
            Log.warn(TAG, "Invalid userId");
            return "";
        }
        String replacedText = "";
        String sha256UserId = sha(userId);
        if (sha256UserId.length() <= REPLACE_USERID_END) {
            Log.warn(TAG, "sha256UserId.length() <= REPLACE_USERID_END");
        } else {
            StringBuilder builder = new StringBuilder(REPLACED_USER_ID_LENGTH);
            builder.append(sha256UserId.substring(0, REPLACE_USERID_BEGIN - 1));
            builder.append(SYMBOL_STAR);
            builder.append(sha256UserId.substring(REPLACE_USERID_END));
            replacedText = builder.toString();
        }
        return replacedText;
    }

    /**
     * 获取当前时间
     *
     * @return 获取当前时间
     */
    public static String getStampString() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe;
        // Locale.ENGLISH keeps the digits ASCII.
        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN, Locale.ENGLISH);

        return SharedHelpers.formatCurrentTime(sdf);
    }

    /**
     * get status bar height
     *
     * @param context application context
     * @return statusBarHeight status bar height
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the dimension android:dimen/status_bar_height. getIdentifier returns 0 when it
        // is absent, in which case the result stays 0; otherwise the size is in pixels.
        int result = 0;
        if (context == null) {
            return result;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return result;
        }
        // 获取status_bar_height的值
        int resourceId = resources.getIdentifier(STATUS_BAR_HEIGHT, DIMEN, ANDROID);
        if (resourceId > DEFAULT_INDEX) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取设备uuid
     *
     * @param context Context
     * @return udid or "" if context is null
     */
    public static String getUdid(Context context) {
        // The context is only checked for null; the value itself comes from Udid.getRes().
        if (context == null) {
            return "";
        }
        return Udid.getRes();
    }

    /**
     * 最顶层Activity是否有边屏
     *
     * @param activity activity
     * @return 最顶层Activity是否有边屏
     */
    public static boolean isHasSideInScreen(final Context activity) {
        // Returns false only when the system property is read successfully as a non-empty String.
        // A null context, a non-String value, an empty value or any reflection failure gives true.
        if (activity == null) {
            return true;
        }
        Log.info(TAG, "api:" + Build.VERSION.SDK_INT);
        boolean hasSide;
        try {
            Class<?> sysPropCls = activity.getClassLoader().loadClass("com.huawei.android.os.SystemPropertiesEx");
            Method sysPropClsMethod = sysPropCls.getMethod("get", String.class, String.class);
            // get is static, so the class object passed as the receiver is ignored. The value is
            // logged only after fuzzyData has masked it.
            Object value = sysPropClsMethod.invoke(sysPropCls, "ro.config.hw_curved_side_disp", "");
            if (value instanceof String) {
                String name = (String) value;
                hasSide = TextUtils.isEmpty(name);
                Log.info(TAG, "SideInScreen ", fuzzyData(name));
            } else {
                return true;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException exception) {
            hasSide = true;
            Log.error(TAG, "fails to get physical key api");
        }
        return hasSide;
    }

    /**
     * 是否智能家居应用uid
     *
     * @return true or false
     */
    public static boolean isSmartHomeUid() {
        Log.info(TAG, "isSmartHomeUid");
        // Outside a binder transaction, getCallingUid returns the process's own uid, so direct
        // in-process calls also return true.
        return Binder.getCallingUid() == Process.myUid();
    }

    /**
     * 将字节数组转换成16进制String字符串
     *
     * @param byteArr 字节数组
     * @return 字符串
     */
    public static String parseByteToHexStr(byte[] byteArr) {
        // Uppercase counterpart of bytesToHex; for example {0x0A, (byte) 0xFF} gives "0AFF". Null
        // or empty input gives "".
        if (byteArr == null || byteArr.length == FINAL_NUM_ZERO) {
            Log.error(TAG, "para is wrong!");
            return "";
        } else {
            StringBuffer hex = new StringBuffer(DEFAULT_CAPACITY);
            String tmpStr;
            for (byte byElement : byteArr) {
                tmpStr = Integer.toHexString(byElement & HEX_MAX_CHAR);
                if (tmpStr.length() == FINAL_NUM_ONE) {
                    tmpStr = "0" + tmpStr;
                }
                hex.append(tmpStr.toUpperCase(Locale.ENGLISH));
            }
            return hex.toString();
        }
    }

    /**
     * parse rgb or rgba
     *
     * @param rgbStr rgbStr
     * @param defaultValue 默认值
     * @return rgba value
     */
    public static int parseRgba(String rgbStr, int defaultValue) {
        if (TextUtils.isEmpty(rgbStr)) {
            Log.warn(TAG, "parseRgba color is nulll");
            return defaultValue;
        }
        // Whitespace is stripped only for the rgba check. Other strings, including the rgb(...)
        // form without the "a", go to Color.parseColor unchanged, and any it rejects return
        // defaultValue.
        String temp = rgbStr.replaceAll("\\s", "");
        if (!temp.startsWith(COLOR_RGBA_SIGN) || !temp.endsWith(")")) {
            // not rgb(a) so try old method
            try {
                return Color.parseColor(rgbStr);
            } catch (IllegalArgumentException e) {
                Log.error(TAG, "parseRgba parseColor occur err");
                return defaultValue;
            }
        }
        // For example "rgba(255,0,0,0.5)" gives the parts 255, 0, 0 and 0.5; alpha becomes
        // (int)(0.5*255) = 127, and the result is Color.argb(127,255,0,0).
        String[] strings = temp.substring(FINAL_NUM_FIVE, temp.length() - 1).split(",");

        try {
            // Any count other than four parts, a component outside 0..255, or an alpha outside
            // 0..1 falls through to defaultValue.
            if (strings.length == FINAL_NUM_FOUR) {
                // rgba
                int red = Integer.parseInt(strings[FINAL_NUM_ZERO]);
                int green = Integer.parseInt(strings[FINAL_NUM_ONE]);
                int blue = Integer.parseInt(strings[FINAL_NUM_SECOND]);
                float alpha = Float.parseFloat(strings[FINAL_NUM_THIRD]);
                if (isValidColor(red) && isValidColor(green) && isValidColor(blue) && alpha >= FINAL_NUM_ZERO
                        && alpha <= FINAL_NUM_ONE) {
                    return Color.argb((int) (alpha * MAX_COLOR_GB), red, green, blue);
                }
            }
        } catch (NumberFormatException e) {
            Log.error(TAG, "parseRgba occur err");
        }

        return defaultValue;
    }

    /**
     * 设置状态栏文字颜色
     *
     * @param win 窗口
     * @param statusBarColor 状态栏颜色
     */
    public static void setStatusBarTheme(Window win, int statusBarColor) {
        int apiVersion = Build.VERSION.SDK_INT;
        if (win == null) {
            Log.warn(TAG, "setWindowTranslate window null");
            return;
        }
        // From API 23, light mode adds LIGHT_STATUS_BAR for dark status icons, both modes lay
        // content out behind the status bar, and the same colour is given to the status and
        // navigation bars. Below API 23 only the translucent-status flag is set and statusBarColor
        // is ignored.
        if (apiVersion >= Build.VERSION_CODES.M) {
            View rootView = win.getDecorView();
            if (rootView == null) {
                Log.warn(TAG, "setWindowTranslate view null");
                return;
            }

            int visibility = !DarkModeUtils.isDarkMode() ? (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    : (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            rootView.setSystemUiVisibility(visibility);
            win.setStatusBarColor(statusBarColor);
            win.setNavigationBarColor(statusBarColor);
        } else {
            win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * SHA算法
     *
     * @param strText input
     * @return 返回结果
     */
    public static String sha(String strText) {
        // Returns the lowercase hex digest under the configured algorithm; null input or any
        // failure gives "".
        if (strText == null) {
            return "";
        }
        String strPreisha = "";
        String preferredDigestMethod;
        try {
            byte[] byteArrayStreamData = strText.getBytes(UTF_8);
            preferredDigestMethod = SecurityConfigurationManager.getInstance().getPreferredConfigValue(
                    COMMON_SIGN_HASH_ALG_ID);
            final MessageDigest mdTemp = MessageDigest.getInstance(preferredDigestMethod);
            mdTemp.update(byteArrayStreamData);
            strPreisha = bytesToHex(mdTemp.digest());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException | NoSuchConfigException e) {
            Log.error(TAG, "sha error");
        }
        return strPreisha;
    }

    /**
     * sha256算法并base64编码
     *
     * @param strText 字符串
     * @return 返回结果
     */
    public static String sha256AndBase64EncodeStr(String strText) {
        // Hashes with the configured algorithm and encodes through base64Encode; for example a
        // 32-byte digest becomes 43 characters plus "=", 44 in total. Null input or any failure
        // gives "".
        if (strText == null) {
            Log.error(TAG, "sha256AndBase64EncodeStr string is null");
            return "";
        }
        String strPreisha = "";
        byte[] byteArrayStreamData;
        String mPreferredSignHashConfigName;
        try {
            byteArrayStreamData = strText.getBytes(UTF_8);
            mPreferredSignHashConfigName = SecurityConfigurationManager.getInstance()
                    .getPreferredConfigValue(COMMON_SIGN_HASH_ALG_ID);
            MessageDigest digest = MessageDigest.getInstance(mPreferredSignHashConfigName);
            digest.update(byteArrayStreamData);
            strPreisha = base64Encode(digest.digest());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException | NoSuchConfigException e) {
            Log.error(TAG, "sha256AndBase64EncodeStr error");
        }
        // 返回哈希并编码后的字符串
        return strPreisha;
    }

    /**
     * 将 utc时间转换成指定时区的时间
     *
     * @param time 输入时间
     * @param srcPattern 源格式
     * @param destPattern 目的格式
     * @return 目的时间
     */
    public static String utcTimeToLocalTime(String time, String srcPattern, String destPattern) {
        // Parses the time in UTC and formats it in the device's default zone; for example "12:00"
        // with both patterns "HH:mm" gives "20:00" on a device at UTC+8. An empty pattern or a
        // parse failure returns the input unchanged.
        if (TextUtils.isEmpty(time)) {
            Log.debug(TAG, "utcTime is empty");
            return "";
        }
        if (TextUtils.isEmpty(srcPattern) || TextUtils.isEmpty(destPattern)) {
            return time;
        } else {
            Log.debug(TAG, "utcTime", time);

            // Both formatters use the default locale. An invalid pattern throws
            // IllegalArgumentException from the constructor, and that exception is not caught.
            SimpleDateFormat formatSrc = new SimpleDateFormat(srcPattern);
            formatSrc.setTimeZone(TimeZone.getTimeZone("UTC"));
            String localTime = time;
            try {
                Date dateSrc = formatSrc.parse(time);
                SimpleDateFormat formatDest = new SimpleDateFormat(destPattern);
                formatDest.setTimeZone(TimeZone.getDefault());
                localTime = formatDest.format(dateSrc.getTime());
                Log.debug(TAG, "localTime", localTime);
            } catch (ParseException e) {
                Log.error(TAG, "ParseException");
            }
            return localTime;
        }
    }

    /**
     * Repeats str length times; a length of zero or less gives "".
     */
    private static String getSpecialStr(int length, String str) {
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < length; index++) {
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * The int is widened to float for the upper check, so the accepted range is 0..255 inclusive.
     */
    public static boolean isValidColor(int color) {
        return color >= FINAL_NUM_ZERO && color <= MAX_COLOR_GB;
    }
}
