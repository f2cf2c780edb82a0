package com.huawei.smarthome.content.speaker.utils.aes;

import android.text.TextUtils;
import android.util.Base64;

import com.huawei.smarthome.content.speaker.exception.NoSuchConfigException;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.SecurityConfigurationManager;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AesCbcUtils
 *
 */
public class AesCbc {
    /**
     * Config key of the preferred cipher for app user data.
     */
    public static final String APP_USER_DATA_CIPHER = "appUserDataPreferredCipher";

    /**
     * Config key of the preferred cipher for CoAP payloads.
     */
    public static final String COAP_PAYLOAD_CIPHER = "coapPreferredCipher";

    /**
     * Config key of the preferred white box cipher.
     */
    public static final String WHITE_BOX_SIGN_CIPHER = "whiteBoxKeyPreferredCipher";

    public static final String WEATHER_DATA_CIPHER = "weatherDataPreferredCipher";

    public static final String WIFI_NETWORK_CONFIG_CIPHER = "wifiNetworkConfigPreferredCipher";

    public static final String TAG = AesCbc.class.getSimpleName();

    public static final String CHARSET_UTF_8 = "UTF-8";

    /**
     * Shared cipher path for the byte-array helpers; every failure, including a missing config
     * entry, is logged and turned into an empty array, so callers must treat empty output as
     * failure.
     */
    public static byte[] aes128Common(byte[] data, byte[] aesKeyBytes, byte[] ivBytes, int opmode,
                                       String paddingCipher) {
        try {
            Cipher cipher = Cipher.getInstance(paddingCipher);
            SecurityConfigurationManager instance = SecurityConfigurationManager.getInstance();
            // The key algorithm name comes from configuration, not a literal, so key spec and
            // cipher transformation are both driven by the security config.
            String aesMode = instance.getPreferredConfigValue("algorithm_aes_mode");
            SecretKeySpec keySpec = new SecretKeySpec(aesKeyBytes, aesMode);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
            cipher.init(opmode, keySpec, ivParameterSpec);
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException
            | InvalidKeyException | BadPaddingException | IllegalBlockSizeException
            | NoSuchConfigException e) {
            Log.error(TAG, new Object[] {"aes128Common error"});
            // Errors are swallowed here, so bad padding on decrypt looks the same to the caller as
            // an empty plaintext.
            return new byte[0];
        }
    }

    /**
     * Decrypts data with the preferred white box cipher.
     *
     * @param data          byte[] the data will be decrypted
     * @param aesKeyBytes   byte[] the key of decrypt
     * @param ivBytes byte[] the initial vector
     * @return byte[] the data after decrypt
     */
    public static byte[] aes128Decrypt(byte[] data, byte[] aesKeyBytes, byte[] ivBytes) {
        // Null inputs give an empty array instead of an exception; an empty but non-null array
        // still goes on to the cipher.
        if (data == null || aesKeyBytes == null || ivBytes == null) {
            Log.error(TAG, new Object[] {"aes128Decrypt Input Argument illegal ..."});
            return new byte[0];
        }
        try {
            SecurityConfigurationManager instance = SecurityConfigurationManager.getInstance();
            // Only the transformation lookup can fail here; cipher errors are already absorbed by
            // aes128Common.
            return aes128Common(data, aesKeyBytes, ivBytes, Cipher.DECRYPT_MODE,
                instance.getPreferredConfigValue(WHITE_BOX_SIGN_CIPHER));
        } catch (NoSuchConfigException exception) {
            Log.error(TAG, new Object[] {"aes128Decrypt failed, can't get the WHITE_BOX_KEY_CIPHER"});
            return new byte[0];
        }
    }

    /**
     * Encrypts data with the preferred white box cipher.
     *
     * @param data          byte[] the data will be encrypted
     * @param aesKeyBytes   byte[] the key of encrypt
     * @param ivBytes byte[] the initial vector
     * @return byte[] the data after encrypt
     */
    public static byte[] aes128Encrypt(byte[] data, byte[] aesKeyBytes, byte[] ivBytes) {
        if (data == null || aesKeyBytes == null || ivBytes == null) {
            Log.error(TAG, new Object[] {"aes128Encrypt Input Argument illegal ..."});
            return new byte[0];

        } else {
            try {
                SecurityConfigurationManager instance = SecurityConfigurationManager.getInstance();
                return aes128Common(data, aesKeyBytes, ivBytes, Cipher.ENCRYPT_MODE,
                    instance.getPreferredConfigValue(WHITE_BOX_SIGN_CIPHER));
            } catch (NoSuchConfigException exception) {
                Log.error(TAG, new Object[] {"aes128Encrypt failed, can't get the WHITE_BOX_KEY_CIPHER"});
                return new byte[0];
            }
        }
    }

    /**
     * Encrypts data with the preferred weather data cipher.
     *
     * @param data          byte[] the data will be encrypted
     * @param aesKeyBytes   byte[] the key of encrypt
     * @param ivBytes byte[] the initial vector
     * @return byte[] the data after encrypt
     */
    public static byte[] aes128EncryptPkcs5Padding(byte[] data, byte[] aesKeyBytes, byte[] ivBytes) {
        // Despite its name, the padding used is whatever the weather data cipher config names;
        // nothing here forces a particular padding.
        if (data == null || aesKeyBytes == null || ivBytes == null) {
            Log.error(TAG, new Object[] {"aes128EPKCS5Padding Input Argument illegal ..."});
            return new byte[0];
        } else {
            try {
                SecurityConfigurationManager instance = SecurityConfigurationManager.getInstance();
                return aes128Common(data, aesKeyBytes, ivBytes, Cipher.ENCRYPT_MODE,
                    instance.getPreferredConfigValue(WEATHER_DATA_CIPHER));
            } catch (NoSuchConfigException exception) {
                Log.error(TAG, new Object[] {"aes encrypt failed, can't get WEATHER_DATA_CIPHER"});
                return new byte[0];
            }
        }
    }

    /**
     * Decrypts a payload with the preferred CoAP payload cipher.
     *
     * @param src           byte[] the data will be decrypted
     * @param aesKeyBytes   byte[] the key of decrypt
     * @param ivBytes byte[] the initial vector
     * @return String the trimmed data after decrypt
     * @throws InvalidAlgorithmParameterException InvalidAlgorithmParameterException
     * @throws InvalidKeyException InvalidKeyException
     * @throws BadPaddingException BadPaddingException
     * @throws IllegalBlockSizeException IllegalBlockSizeException
     * @throws UnsupportedEncodingException UnsupportedEncodingException
     */
    public static String decryptPayload(byte[] src, byte[] aesKeyBytes, byte[] ivBytes)
        throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
        IllegalBlockSizeException, UnsupportedEncodingException {
        // Unlike the helpers above, this method only catches config and lookup failures; key, IV
        // and padding errors from init and doFinal reach the caller.
        if (src == null || aesKeyBytes == null || ivBytes == null) {
            Log.error(TAG, new Object[] {"Input Argument illegal ..."});
            return "";
        }
        Cipher cipher;
        SecurityConfigurationManager instance;
        String aesMode;
        SecretKeySpec keySpec;
        try {
            instance = SecurityConfigurationManager.getInstance();
            cipher = Cipher.getInstance(instance.getPreferredConfigValue(COAP_PAYLOAD_CIPHER));
            aesMode = instance.getPreferredConfigValue("algorithm_aes_mode");
            keySpec = new SecretKeySpec(aesKeyBytes, aesMode);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | NoSuchConfigException exception) {
            Log.error(TAG, new Object[] {"decryptPayload error"});
            return "";

        }
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
        byte[] decryptByte = cipher.doFinal(src);
        // Trimming removes surrounding whitespace from the plaintext, so payloads whose real
        // content starts or ends with spaces lose them.
        return new String(decryptByte, CHARSET_UTF_8).trim();
    }

    /**
     * Encrypts a trimmed payload with the preferred CoAP payload cipher.
     *
     * @param data          String the data will be encrypted
     * @param aesKeyBytes   byte[] the key of encrypt
     * @param ivBytes byte[] the initial vector
     * @return byte[] the data after encrypt
     * @throws InvalidAlgorithmParameterException InvalidAlgorithmParameterException
     * @throws InvalidKeyException InvalidKeyException
     * @throws BadPaddingException BadPaddingException
     * @throws IllegalBlockSizeException IllegalBlockSizeException
     */
    public static byte[] encryptPayload(String data, byte[] aesKeyBytes, byte[] ivBytes)
        throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
        IllegalBlockSizeException {
        // An empty string is rejected as well as null, so empty payloads are never encrypted and
        // yield an empty array.
        if (TextUtils.isEmpty(data) || aesKeyBytes == null || ivBytes == null) {
            Log.error(TAG, new Object[] {"Input Argument illegal ..."});
            return new byte[0];
        }
        Cipher cipher;
        SecurityConfigurationManager instance;
        String aesMode;
        try {
            instance = SecurityConfigurationManager.getInstance();
            cipher = Cipher.getInstance(instance.getPreferredConfigValue(COAP_PAYLOAD_CIPHER));
            aesMode = instance.getPreferredConfigValue("algorithm_aes_mode");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | NoSuchConfigException exception) {
            Log.error(TAG, new Object[] {"encryptPkc5Padding,Cipher.getInstance error"});
            return new byte[0];
        }
        // The payload is trimmed before encoding, pairing with the trim in decryptPayload.
        byte[] dataBuff = data.trim().getBytes(Charset.forName(CHARSET_UTF_8));
        int dataLen = dataBuff.length;
        byte[] dataBytes = new byte[dataLen];
        System.arraycopy(dataBuff, 0, dataBytes, 0, dataLen);
        SecretKeySpec keySpec = new SecretKeySpec(aesKeyBytes, aesMode);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
        return cipher.doFinal(dataBytes);
    }

    /**
     * Encrypts data with the preferred Wi-Fi network config cipher.
     *
     * @param data          byte[] the data will be encrypted
     * @param aesKeyBytes   byte[] the key of encrypt
     * @param ivBytes byte[] the initial vector
     * @return byte[] the data after encrypt
     * @throws InvalidAlgorithmParameterException InvalidAlgorithmParameterException
     * @throws InvalidKeyException InvalidKeyException
     * @throws BadPaddingException BadPaddingException
     * @throws IllegalBlockSizeException IllegalBlockSizeException
     */
    public static byte[] encrypt(byte[] data, byte[] aesKeyBytes, byte[] ivBytes)
        throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
        IllegalBlockSizeException {
        // Only lookup failures become an empty array; cipher failures after init propagate to the
        // caller.
        if (data == null || aesKeyBytes == null || ivBytes == null) {
            Log.warn(TAG, new Object[] {"encrypt Input Argument illegal"});
            return new byte[0];
        }
        Cipher cipher;
        SecurityConfigurationManager instance;
        String aesMode;
        try {
            instance = SecurityConfigurationManager.getInstance();
            cipher = Cipher.getInstance(instance.getPreferredConfigValue(WIFI_NETWORK_CONFIG_CIPHER));
            aesMode = instance.getPreferredConfigValue("algorithm_aes_mode");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | NoSuchConfigException exception) {
            Log.error(TAG, new Object[] {"encrypt,Cipher.getInstance error"});
            return new byte[0];
        }
        byte[] dataBytes = new byte[data.length];
        System.arraycopy(data, 0, dataBytes, 0, data.length);
        SecretKeySpec keySpec = new SecretKeySpec(aesKeyBytes, aesMode);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
        return cipher.doFinal(dataBytes);
    }

    /**
     * Encrypts a string with the preferred app user data cipher and encodes the result in Base64.
     *
     * @param data          String the data will be encrypted
     * @param aesKeyBytes   byte[] the key of encrypt
     * @param ivBytes byte[] the initial vector
     * @return String the data after encrypt
     * @throws InvalidAlgorithmParameterException InvalidAlgorithmParameterException
     * @throws InvalidKeyException InvalidKeyException
     * @throws BadPaddingException BadPaddingException
     * @throws IllegalBlockSizeException IllegalBlockSizeException
     */
    public static String encryptBase64(String data, byte[] aesKeyBytes, byte[] ivBytes)
        throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
        IllegalBlockSizeException {
        if (TextUtils.isEmpty(data) || aesKeyBytes == null || ivBytes == null) {
            Log.warn(TAG, new Object[] {"encryptBase64 Input Argument illegal"});
            return "";
        }
        Cipher cipher;
        SecurityConfigurationManager instance;
        String aesMode;
        try {
            instance = SecurityConfigurationManager.getInstance();
            cipher = Cipher.getInstance(instance.getPreferredConfigValue(APP_USER_DATA_CIPHER));
            aesMode = instance.getPreferredConfigValue("algorithm_aes_mode");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | NoSuchConfigException exception) {
            Log.error(TAG, new Object[] {"encryptBase64,Cipher.getInstance error"});
            return "";
        }
        // The string is not trimmed here, unlike encryptPayload, so whitespace survives the round
        // trip through desEncryptBase64.
        byte[] dataBuff = data.getBytes(Charset.forName(CHARSET_UTF_8));
        int dataLen = dataBuff.length;
        byte[] dataBytes = new byte[dataLen];
        System.arraycopy(dataBuff, 0, dataBytes, 0, dataLen);
        SecretKeySpec keySpec = new SecretKeySpec(aesKeyBytes, aesMode);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
        // Base64.DEFAULT inserts line breaks in long output; desEncryptBase64 decodes with the
        // same flag so the breaks are accepted.
        return Base64.encodeToString(cipher.doFinal(dataBytes), Base64.DEFAULT);
    }

    /**
     * Decodes a Base64 string and decrypts it with the preferred app user data cipher.
     *
     * @param src           String the data will be decrypted
     * @param aesKeyBytes   byte[] the key of decrypt
     * @param ivBytes byte[] the initial vector
     * @return String the data after decrypt
     * @throws InvalidAlgorithmParameterException  InvalidAlgorithmParameterException
     * @throws InvalidKeyException InvalidKeyException
     * @throws BadPaddingException BadPaddingException
     * @throws IllegalBlockSizeException IllegalBlockSizeException
     * @throws UnsupportedEncodingException UnsupportedEncodingException
     */
    public static String desEncryptBase64(String src, byte[] aesKeyBytes, byte[] ivBytes)
        throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
        IllegalBlockSizeException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(src) || aesKeyBytes == null || ivBytes == null) {
            Log.warn(TAG, new Object[] {"desEncryptBase64 Input Argument illegal"});
            return "";
        }
        // Decoding happens before the config lookup, so malformed Base64 raises
        // IllegalArgumentException here rather than returning an empty string.
        byte[] srcBytes = Base64.decode(src, Base64.DEFAULT);
        Cipher cipher;
        SecurityConfigurationManager instance;
        String aesMode;
        try {
            instance = SecurityConfigurationManager.getInstance();
            cipher = Cipher.getInstance(instance.getPreferredConfigValue(APP_USER_DATA_CIPHER));
            aesMode = instance.getPreferredConfigValue("algorithm_aes_mode");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | NoSuchConfigException exception) {
            Log.error(TAG, new Object[] {"desEncryptBase64 error"});
            return "";

        }
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        SecretKeySpec keySpec = new SecretKeySpec(aesKeyBytes, aesMode);

        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
        // Key or IV mismatches usually surface from doFinal as BadPaddingException, which the
        // caller must handle.
        return new String(cipher.doFinal(srcBytes), CHARSET_UTF_8);
    }
}
