/*
 * Derives a 16-byte encryption key and a 32-byte HMAC key from a CoapSessionEntity in the
 * constructor, then uses them to encrypt and decrypt GCM payloads and to compute MACs. Each method
 * reads the pskKey, hmacDigest and sessionId arrays that the constructor fills. When the
 * constructor returns early, those arrays keep their zero-filled initial contents, and
 * encryptDataByGcm refuses that unset key. An encrypted message is a 12-byte IV, then the GCM
 * output, then the 32-byte sessionId. decryptDataByGcm splits a message on the same boundaries and
 * requires the trailing id to match.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.common;

import android.os.Build;
import android.text.TextUtils;

import cafebabe.AesGcmCipher;
import cafebabe.HiCarCryptoUtils;
import cafebabe.ListUtil2;
import cafebabe.MacCalculator;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSessionEntity;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * 安全会话管理类，用于产生密钥和digest，以及数据加密解密校验功能
 * {@hide}
 */
public class SecuritySessionManager implements MacCalculator {
    private static final String TAG = "SecuritySessionManager";

    private static final int MAC_LENGTH = 32;

    private static final int PSK_LENGTH = 16;

    // 安全会话类型
    public SecurityType securityType = SecurityType.TYPE_CBC;

    // gcm加密通信会话ID
    public byte[] sessionId = new byte[32];

    // 设备加密密钥
    public byte[] pskKey = new byte[PSK_LENGTH];

    // hmac密钥
    public byte[] hmacDigest = new byte[MAC_LENGTH];

    // 设备版本号
    public int deviceVersion = 0;

    /**
     * SecuritySessionManager构造函数
     *
     * @param coapSessionEntity 表示实体类数据 entity data
     * @param securityType      新的加密通道类型 security type
     */
    public SecuritySessionManager(CoapSessionEntity coapSessionEntity, SecurityType securityType) {
        // The type is stored before any validation, so it stays in place even if the constructor
        // returns early, and the GCM methods check only this field.
        this.securityType = securityType;

        // With no entity no key is derived, so pskKey, hmacDigest and sessionId stay zero-filled.
        if (coapSessionEntity == null) {
            // 处理不了该设备。
            Log.warn(true, TAG, "SecuritySessionManager entity is null");
            return;
        }

        deviceVersion = coapSessionEntity.getDeviceVersion();
        // Device version 3 or later on API level 23 or newer takes the secret-based path below.
        // Any other combination falls through to the authCode path.
        if (deviceVersion >= 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only a GCM session takes a session id, and only from a 64-character string, whose
            // first 32 parsed bytes fill sessionId. Otherwise sessionId stays all zero.
            if (this.securityType == SecurityType.TYPE_GCM && !TextUtils.isEmpty(coapSessionEntity.getSessionId())
                && coapSessionEntity.getSessionId().length() == 64) {
                Log.info(true, TAG, "init security SessionId.");
                System.arraycopy(CommonLibUtil.parseHexStringToByte(coapSessionEntity.getSessionId()), 0, sessionId, 0,
                    32);
            }
            // randomNumberOne is the salt here and must parse to exactly 16 bytes, or the
            // constructor returns with no keys set.
            byte[] salt = (CommonLibUtil.parseHexStringToByte(coapSessionEntity.getRandomNumberOne()));
            if (salt == null || salt.length != 16) {
                Log.warn(true, TAG, "salt is error!");
                return;
            }
            // The secret must be 32 bytes. Bytes 0 to 15 become pskKey, and bytes 16 to 31 become
            // the input for deriving the MAC key.
            byte[] secret = coapSessionEntity.getHichainSecret();
            if (secret == null || secret.length != 32) {
                Log.warn(true, TAG, "secret is error!");
                return;
            }
            byte[] sk = Arrays.copyOf(secret, secret.length / 2);
            System.arraycopy(sk, 0, pskKey, 0, pskKey.length);

            // mak is the second half of the secret. deriveKey(mak, salt, 1, 32) must return 32
            // bytes for its result to be copied into hmacDigest.
            byte[] mak = Arrays.copyOfRange(secret, secret.length / 2, secret.length);
            // Starting from an empty array means a caught exception leaves length 0, which the
            // check below rejects, so hmacDigest keeps its prior contents.
            byte[] ak = new byte[0];
            try {
                ak = HiCarCryptoUtils.deriveKey(mak, salt, 1, 32);
            } catch (NoSuchAlgorithmException exception) {
                Log.error(true, TAG, "NoSuchAlgorithmException");
            } catch (InvalidKeyException exception) {
                Log.error(true, TAG, "InvalidKeyException");
            }

            if (ak.length != 32) {
                Log.warn(true, TAG, "ak is invalid!");
            } else {
                System.arraycopy(ak, 0, hmacDigest, 0, hmacDigest.length);
            }
            return;
        }
        // On the authCode path, authCode, sn1 and sn2 all feed the derivation. An empty authCode
        // stops the constructor before sessionId is set.
        String authCode = coapSessionEntity.getAuthCode();
        if (TextUtils.isEmpty(authCode)) {
            Log.warn(true, TAG, "authCode is not right!");
            return;
        }
        if (this.securityType == SecurityType.TYPE_GCM && !TextUtils.isEmpty(coapSessionEntity.getSessionId())
            && coapSessionEntity.getSessionId().length() == 64) {
            Log.info(true, TAG, "init security SessionId.");
            System.arraycopy(CommonLibUtil.parseHexStringToByte(coapSessionEntity.getSessionId()), 0, sessionId, 0, 32);
        }
        String randomNum1 = coapSessionEntity.getRandomNumberOne();
        String randomNum2 = coapSessionEntity.getRandomNumberTwo();
        // Each random number must be a 16-character string. As hex, that parses to 8 bytes, so the
        // joined salt is 16 bytes.
        boolean sn1Error = TextUtils.isEmpty(randomNum1) || randomNum1.length() != 16;
        boolean sn2Error = TextUtils.isEmpty(randomNum2) || randomNum2.length() != 16;

        byte[] bytesSn = ListUtil2.emptyBytes();
        if (!sn1Error && !sn2Error) {
            byte[] bytesSn1 = CommonLibUtil.parseHexStr2Byte(randomNum1);
            byte[] bytesSn2 = CommonLibUtil.parseHexStr2Byte(randomNum2);
            if (bytesSn1.length == 0 || bytesSn2.length == 0) {
                Log.warn(true, TAG, "bytesSn1 or bytesSn2 is null! ");
            } else {
                // The salt is sn1's bytes followed directly by sn2's. For example, 8 + 8 bytes
                // give a 16-byte array in which sn2 starts at index 8.
                bytesSn = new byte[bytesSn1.length + bytesSn2.length];
                System.arraycopy(bytesSn1, 0, bytesSn, 0, bytesSn1.length);
                System.arraycopy(bytesSn2, 0, bytesSn, bytesSn1.length, bytesSn2.length);
            }
        } else {
            Log.warn(true, TAG, "sn1 or sn2 is not right!");
        }
        if (bytesSn.length == 0) {
            Log.warn(true, TAG, "salt is null! ");
            return;
        } else {
            byte[] digest = new byte[0];
            try {
                // authCode is parsed as hex and used as key material with the joined salt. An
                // exception leaves digest empty, and the length check below rejects it.
                digest = HiCarCryptoUtils.deriveKey(CommonLibUtil.parseHexStr2Byte(authCode), bytesSn, 1, 32);
            } catch (NoSuchAlgorithmException exception) {
                Log.error(true, TAG, "generate key NoSuchAlgorithmException");
            } catch (InvalidKeyException exception) {
                Log.error(true, TAG, "generate key InvalidKeyException");
            }
            // Only a full 32-byte digest is used, and its first 16 bytes become pskKey.
            if (digest.length != 32) {
                Log.warn(true, TAG, "get digest error! ");
            } else {
                // 设置密钥
                System.arraycopy(digest, 0, pskKey, 0, pskKey.length);
                // 设置 hmackey
                try {
                    // The MAC key is derived from the new pskKey with the same salt. This assigns
                    // a new array to hmacDigest instead of copying into the existing one.
                    hmacDigest = HiCarCryptoUtils.deriveKey(pskKey, bytesSn, 1, 32);
                } catch (NoSuchAlgorithmException exception) {
                    Log.error(true, TAG, "generate hmac no such algorithm exception");
                } catch (InvalidKeyException exception) {
                    Log.error(true, TAG, "generate hmac invalid key exception");
                }
                if (hmacDigest == null || hmacDigest.length == 0) {
                    Log.warn(true, TAG, "hmac digest is null!");
                }
            }
        }
    }

    /**
     * 安全会话内部使用类型枚举
     * 当前CBC为默认模式。
     */
    public enum SecurityType {
        /**
         * CBC模式
         */
        TYPE_CBC,
        /**
         * GCM模式
         */
        TYPE_GCM
    }

    /**
     * gcm加密接⼝
     * iv+cipherText+sessionId
     *
     * @param content  待加密⽂本 content
     * @param authData 加密认证数据 auth data
     * @return 加密结果 return
     */
    public byte[] encryptDataByGcm(String content, String authData) {
        // Every failure returns an empty array rather than null, so callers check the length.
        if (securityType != SecurityType.TYPE_GCM) {
            Log.warn(true, TAG, "encryptDataByGcm fail, init security type is not gcm!");
            return ListUtil2.emptyBytes();
        }

        // Rejects a key that still equals a fresh zero-filled array of its length, which is the
        // state left when the constructor returned before deriving.
        if (pskKey == null || pskKey.length == 0 || Arrays.equals(pskKey, new byte[pskKey.length])) {
            Log.warn(true, TAG, "encryptDataByGcm mPskKey is null!");
            return ListUtil2.emptyBytes();
        }

        byte[] byteContent = CommonLibUtil.getBytes(content, "UTF-8");
        if (byteContent == null) {
            Log.warn(true, TAG, "encryptDataByGcm byteContent is null");
            return ListUtil2.emptyBytes();
        }

        byte[] byteAad = CommonLibUtil.getBytes(authData, "UTF-8");
        if (byteAad == null) {
            Log.warn(true, TAG, "encryptDataByGcm byteAad is null");
            return ListUtil2.emptyBytes();
        }

        // A fresh 12-byte random IV is drawn on each call and placed unencrypted at the front of
        // the output.
        byte[] iv = CommonLibUtil.generateRandomNumber(12);
        byte[] encryptResult = AesGcmCipher.encrypt(byteContent, pskKey, iv, byteAad);
        if (encryptResult == null) {
            Log.warn(true, TAG, "encryptDataByGcm fail, encryptResult is null");
            return ListUtil2.emptyBytes();
        }

        // The output is the 12-byte IV, then the GCM result, then the 32-byte sessionId. For
        // example, a 20-byte result gives 64 bytes: the IV at 0 to 11, the result at 12 to 31 and
        // the id at 32 to 63.
        byte[] cipherText = new byte[encryptResult.length + 32 + 12];
        System.arraycopy(iv, 0, cipherText, 0, 12);
        System.arraycopy(encryptResult, 0, cipherText, 12,
            encryptResult.length);
        System.arraycopy(sessionId, 0, cipherText, 12 + encryptResult.length,
            32);
        return cipherText;
    }

    /**
     * 产生hmac摘要
     *
     * @param data 摘要数据 data
     * @return 摘要数据结果
     */
    @Override
    public byte[] calculateMac(byte[] data) {
        // Keyed with hmacDigest as set by the constructor. An empty array, never null, signals
        // failure.
        if (hmacDigest == null || hmacDigest.length == 0) {
            Log.warn(true, TAG, "hmac digest1 is null!");
            return ListUtil2.emptyBytes();
        }

        byte[] mac = HiCarCryptoUtils.calculateHmac(hmacDigest, data);
        if (mac == null) {
            Log.warn(true, TAG, "mac is null!");
            return ListUtil2.emptyBytes();
        }
        return mac;
    }

    /**
     * gcm解密接⼝
     *
     * @param ciphertext 待解密数据 cipher text
     * @param authData   解密认证数据 auth data
     * @return 解密结果 return
     */
    public String decryptDataByGcm(byte[] ciphertext, String authData) {
        if (securityType != SecurityType.TYPE_GCM) {
            Log.warn(true, TAG, "decryptData fail, init security type is not gcm!");
            return "";
        }
        // 44 bytes is the minimum length: the IV plus the sessionId with no GCM bytes between
        // them.
        if (ciphertext == null || ciphertext.length < 12 + 32) {
            Log.warn(true, TAG, "decryptDataByGcm data is null or length error!");
            return "";
        }

        if (pskKey == null || pskKey.length == 0) {
            Log.warn(true, TAG, "decryptDataByGcm mPskKey is null!");
            return "";
        }

        byte[] tmpIv = new byte[12];
        // The middle section is the total length minus 44. For example, 64 bytes in leaves 20
        // bytes of GCM data starting at index 12.
        byte[] tmpCipherText = new byte[ciphertext.length - 12 - 32];
        byte[] tmpSessionId = new byte[32];

        System.arraycopy(ciphertext, 0, tmpIv, 0, 12);
        System.arraycopy(ciphertext, 12, tmpCipherText, 0,
            ciphertext.length - 12 - 32);
        System.arraycopy(ciphertext, ciphertext.length - 32, tmpSessionId, 0, 32);

        // The trailing 32 bytes must equal this session's id before decryption is tried, so
        // messages built under another sessionId are refused.
        if (!Arrays.equals(sessionId, tmpSessionId)) {
            Log.warn(true, TAG, "decryptDataByGcm fail, session not equal.");
            return "";
        }

        byte[] byteAad = CommonLibUtil.getBytes(authData, "UTF-8");
        if (byteAad == null) {
            Log.warn(true, TAG, "decryptDataByGcm byteAad is null");
            return "";
        }

        // authData must be the same string that was used when encrypting, because it is passed as
        // the additional authenticated data.
        byte[] decryptResult = AesGcmCipher.decrypt(tmpCipherText, pskKey, tmpIv, byteAad);
        if (decryptResult == null) {
            Log.warn(true, TAG, "decryptDataByGcm fail, decryptResult is null");
            return "";
        }

        // The plaintext is trimmed, so leading and trailing spaces and control characters are
        // lost. An empty string is returned for every failure.
        return new String(decryptResult, StandardCharsets.UTF_8).trim();
    }
}
