/*
 * Hashing helpers whose algorithm names come from SecurityConfigurationManager entries rather than
 * from the code. encryptSha256 makes a digest and writes it out as a decimal byte string.
 * dealMessageData and exchangeBodyResponse add a "uidSha256" field to each message in a response.
 * The two HMAC methods share the same login-path escaping and hex output. hmacSha256 reports its
 * result through a React Native promise and rejects on bad input or failure, while hmacSha256Cur
 * returns the string directly and gives "" in those cases.
 */
package com.huawei.smarthome.content.speaker.sha256;

import android.text.TextUtils;

import cafebabe.StringUtils2;

import com.facebook.react.bridge.Promise;
import com.huawei.smarthome.content.speaker.exception.NoSuchConfigException;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.SecurityConfigurationManager;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sha256Coder
 *
 */
public class Sha256Coder {
    public static final String TAG = Sha256Coder.class.getSimpleName();

    /**
     * COMMON_SIGN_HASH_ALG_ID
     */
    public static final String COMMON_SIGN_HASH_ALG_ID = "commonSignPreferredHash";

    /**
     * COMMON_MAC_SHA_HASH_SIGN
     */
    public static final String COMMON_MAC_SHA_HASH_SIGN = "commonShaPreferredHash";
    /**
     * This is only the starting size of the StringBuffer, which grows as bytes are appended.
     */
    public static final int DEFAULT_CAPACITY = 16;

    /**
     * encrypt sha256
     *
     * @param originalWord originalWord
     * @return sha256 data
     */
    public static String encryptSha256(String originalWord) {
        MessageDigest sha260;
        try {
            // A null input gives "" without creating a digest; an empty string is still hashed.
            if (originalWord == null) {
                return "";
            }
            // The algorithm name is read from the "commonSignPreferredHash" entry, so the digest
            // length depends on that setting. A missing entry or an unknown algorithm returns "".
            sha260 = MessageDigest.getInstance(SecurityConfigurationManager.getInstance().getPreferredConfigValue(
                COMMON_SIGN_HASH_ALG_ID));
            sha260.update(originalWord.getBytes(StandardCharsets.UTF_8));
            final byte[] byteArray = sha260.digest();
            // The digest is written out by getString as decimal byte values, not as hex.
            final String hashValue = getString(byteArray);
            Log.info(TAG, " encryptSha256 =》 ");
            return hashValue;
        } catch (NoSuchAlgorithmException | NoSuchConfigException exception) {
            Log.error(TAG, " NoSuchAlgorithmException ");
            return "";
        }
    }

    /**
     * dealMessageData
     *
     */
    public static void dealMessageData(JSONArray itemMessageArray) throws JSONException {
        // The array must not be null. Entries that are not JSON objects, or that have no "uid",
        // are left as they are, and an existing "uidSha256" is overwritten.
        for (int j = 0; j < itemMessageArray.length(); j++) {
            Object obj = itemMessageArray.get(j);
            if (obj instanceof JSONObject) {
                JSONObject item = (JSONObject) obj;
                if (item.has("uid")) {
                    item.put("uidSha256", encryptSha256(item.getString("uid")));
                    Log.debug(TAG, " encryptSha256 success ");
                }
            }
        }
    }

    /**
     * exchangeBodyResponse
     *
     * @return exchangeBodyResponse
     */
    public static JSONObject exchangeBodyResponse(JSONObject response) throws JSONException {
        Log.debug(TAG, " exchangeBodyResponse ");
        // Changes the response in place and returns the same object. A response with no "data" or
        // "messages", or with an empty array, comes back unchanged. A "data" value that is not an
        // object makes getJSONObject throw.
        if (response != null && response.has("data")) {
            JSONObject data = response.getJSONObject("data");
            if (data != null && data.has("messages")) {
                Log.debug(TAG, " data.hasKey(msgKey) ");
                JSONArray itemMessageArray = data.getJSONArray("messages");
                if (itemMessageArray != null && itemMessageArray.length() > 0) {
                    Log.debug(TAG, " message is not null ");
                    dealMessageData(itemMessageArray);
                }
            }
        }
        return response;
    }

    /**
     * Appends each byte as a signed decimal number with no separator, so the bytes {-1, 16} become
     * "-116". Null or empty input gives "".
     */
    public static String getString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            Log.error(TAG, "getString bytes == null or is empty");
            return "";
        }
        final StringBuffer buffer = new StringBuffer(DEFAULT_CAPACITY);
        for (byte aByte : bytes) {
            buffer.append(aByte);
        }
        return buffer.toString();
    }

    /**
     * hmacSha256 算法
     *
     * @param originalWord string need to encode
     * @param secret string secret
     * @param promise Promise promise
     */
    public static void hmacSha256(final String originalWord, final String secret, final Promise promise) {
        // With no promise there is nowhere to report a result, so the call does nothing.
        if (promise == null) {
            return;
        }
        if (TextUtils.isEmpty(originalWord) || TextUtils.isEmpty(secret)) {
            Log.debug(TAG, "originalWord or secret is null");
            promise.reject(new IllegalArgumentException("originalWord or secret is null"));
            return;
        }
        // For the login request, escape the slashes in the part before the first closing brace
        String wordStr = originalWord;
        // Example: for {"p":"/music-user-service/v1/service/userinfo/login"}tail, the split on "}"
        // gives two pieces. Each "/" in the first piece becomes "\/", and then "}" and the second
        // piece are appended, giving
        // {"p":"\/music-user-service\/v1\/service\/userinfo\/login"}tail.
        if (originalWord.contains("/") && originalWord.contains("/music-user-service/v1/service/userinfo/login")) {
            String[] wordStrs = originalWord.split("\\}");
            if (wordStrs.length == 0) {
                Log.warn(TAG, "split array is empty");
                promise.reject(new IllegalArgumentException("split array is empty"));
                return;
            }
            wordStr = StringUtils2.concatPair(wordStrs[0].replace("/", "\\/"), "}");
            wordStr = (wordStrs.length > 1) ? StringUtils2.newBuilderFrom(wordStr).append(wordStrs[1]).toString() : wordStr;
        }
        final Charset charset = Charset.forName("UTF-8");
        byte[] keyBytes = secret.getBytes(charset);
        byte[] originalBytes = wordStr.getBytes(charset);
        byte[] hashBytes;
        try {
            // The MAC algorithm name comes from the "commonShaPreferredHash" entry and also serves
            // as the key's algorithm. The key itself is the UTF-8 bytes of the secret.
            SecretKeySpec key = new SecretKeySpec(keyBytes, SecurityConfigurationManager.getInstance()
                .getPreferredConfigValue(COMMON_MAC_SHA_HASH_SIGN));
            Mac mac = Mac.getInstance(key.getAlgorithm());
            mac.init(key);
            hashBytes = mac.doFinal(originalBytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchConfigException exception) {
            Log.error(TAG, "hmacSha256 failed");
            // The caught exception itself is passed to JavaScript as the rejection.
            promise.reject(exception);
            return;
        }
        final String resStr = CommonLibUtil.parseByteToHexStr(hashBytes);
        // Resolves with the hex digest, or with the input text (escaped if the login rule applied)
        // when the hex conversion gives an empty string.
        promise.resolve(TextUtils.isEmpty(resStr) ? wordStr : resStr);
    }

    /**
     * hmacSha256 algorithm
     *
     * @param originalWord string need to encode
     * @param secret string to encode
     * @return String
     */
    public static String hmacSha256Cur(String originalWord, String secret) {
        // Follows the same steps as hmacSha256, but returns "" on empty input, an empty split or
        // an algorithm or key failure, instead of rejecting.
        if (TextUtils.isEmpty(originalWord) || TextUtils.isEmpty(secret)) {
            Log.debug(TAG, "originalWord or secret is null");
            return "";
        }
        // For the login request, escape the slashes in the part before the first closing brace
        String wordStr = originalWord;
        if (originalWord.contains("/") && originalWord.contains("/music-user-service/v1/service/userinfo/login")) {
            String[] wordStrs = originalWord.split("\\}");
            if (wordStrs.length == 0) {
                Log.warn(TAG, "split array is empty");
                return "";
            }
            wordStr = StringUtils2.concatPair(wordStrs[0].replace("/", "\\/"), "}");
            wordStr = (wordStrs.length > 1) ? StringUtils2.newBuilderFrom(wordStr).append(wordStrs[1]).toString() : wordStr;
        }
        final Charset charset = Charset.forName("UTF-8");
        byte[] keyBytes = secret.getBytes(charset);
        byte[] originalBytes = wordStr.getBytes(charset);
        byte[] hashBytes;
        try {
            SecretKeySpec key = new SecretKeySpec(keyBytes, SecurityConfigurationManager.getInstance()
                .getPreferredConfigValue(COMMON_MAC_SHA_HASH_SIGN));
            Mac mac = Mac.getInstance(key.getAlgorithm());
            mac.init(key);
            hashBytes = mac.doFinal(originalBytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchConfigException exception) {
            Log.error(TAG, "hmacSha256 failed");
            return "";
        }
        String resStr = CommonLibUtil.parseByteToHexStr(hashBytes);
        // As in hmacSha256, an empty hex result falls back to the input text, escaped if the login
        // rule applied.
        return TextUtils.isEmpty(resStr) ? wordStr : resStr;
    }
}
