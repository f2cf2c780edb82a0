/*
 * Holds the KuGou app secret and the helpers that use it: getDecryptAppKey turns the encrypted
 * APP_KEY into a string, and hmacSha256ForKugouMini computes a hex-encoded MAC of a word under a
 * secret. Both zero their plaintext or key bytes with clearSensitiveData in a finally block. Both
 * report every failure as an empty string rather than throwing, so callers must treat "" as the
 * error value.
 */
package com.huawei.smarthome.content.speaker.kugou.util;

import android.text.TextUtils;

import com.huawei.smarthome.content.speaker.exception.NoSuchConfigException;
import com.huawei.smarthome.content.speaker.exception.ServiceException;
import com.huawei.smarthome.content.speaker.utils.ByteUtils;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.DomainManagerUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.SecurityConfigurationManager;
import com.huawei.smarthome.content.speaker.utils.codec.MultiLayerCodecSingleton;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 酷狗参数签名工具
 */
public class ParamVerifyUtil {
    public static final String TAG = "ParamVerifyUtil";

    public static final String DEFAULT_CHARSET = "utf-8";

    public static final String COMMON_MAC_SHA_HASH_SIGN = "commonShaPreferredHash";

    /**
     * Read once when the class is initialised and kept in encrypted form; getDecryptAppKey is the
     * only code here that decrypts it.
     */
    public static final String APP_KEY =
            DomainManagerUtils.getInstance().getCommonData("KUGOU_SDK_APP_SECRET");

    public static final int DEFAULT_VALUE = 0;

    /**
     * Overwrites the array in place with zeros; null or zero-length arrays are returned untouched.
     */
    public static void clearSensitiveData(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        int length = data.length;
        for (int i = 0; i < length; i++) {
            data[i] = 0;
        }
    }

    /**
     * 获取解密后的应用密钥。
     *
     * @return key
     */
    public static String getDecryptAppKey() {
        String result = "";
        // Starts as an empty array so the finally block has something harmless to clear when
        // decrypt throws before assigning it.
        byte[] appKeyPlain = {};
        try {
            appKeyPlain = MultiLayerCodecSingleton.getInstance().getStaticCipherCodec().decrypt(APP_KEY);
            result = ByteUtils.getString(appKeyPlain);
        } catch (ServiceException error) {
            Log.error(TAG, "get pull app param failed, app key decrypt failed");
        } finally {
            clearSensitiveData(appKeyPlain);
        }
        return result;
    }

    /**
     * 计算安全性校验值。
     *
     * @param word 关键字
     * @param secret 密钥
     * @return  HmacSha256
     */
    public static String hmacSha256ForKugouMini(String word, String secret) {
        if (TextUtils.isEmpty(word) || TextUtils.isEmpty(secret)) {
            Log.warn(TAG, "compute header for kugou mini word or secret is null");
            return "";
        }

        Charset charset = Charset.forName(DEFAULT_CHARSET);
        byte[] secretArray = secret.getBytes(charset);
        byte[] wordArray = word.getBytes(charset);
        byte[] checksumArray;
        try {
            // The MAC algorithm name is not fixed in code; it is looked up from
            // SecurityConfigurationManager under COMMON_MAC_SHA_HASH_SIGN, and a missing entry
            // surfaces as NoSuchConfigException and an empty result.
            SecretKeySpec keySpec = new SecretKeySpec(secretArray,
                    SecurityConfigurationManager.getInstance().getPreferredConfigValue(COMMON_MAC_SHA_HASH_SIGN));
            Mac hMacInstance = Mac.getInstance(keySpec.getAlgorithm());
            hMacInstance.init(keySpec);
            checksumArray = hMacInstance.doFinal(wordArray);
        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchConfigException exp) {
            Log.error(TAG, "hmacSha256 failed");
            return "";
        } finally {
            // Only the secret's byte copy is zeroed here; the word bytes and the checksum are not
            // cleared.
            clearSensitiveData(secretArray);
        }
        // The raw MAC bytes become a hex string; an empty encoding is also turned into "", so
        // every error path gives callers the same failure value.
        String encodeStr = CommonLibUtil.parseByteToHexStr(checksumArray);
        if (TextUtils.isEmpty(encodeStr)) {
            Log.warn(TAG, "encodeStr compute result is null");
            return "";
        }
        return encodeStr;
    }
}
