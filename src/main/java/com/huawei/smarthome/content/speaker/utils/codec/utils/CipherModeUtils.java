/*
 * Splits a cipher mode string of the form algorithm/work mode/padding, such as
 * "AES/GCM/NoPadding", and returns one of its three parts. Each getter calls splitCipherMode,
 * which requires exactly three slash-separated parts, then picks its part by index and rejects it
 * if empty. All failures surface as CipherServiceException.
 */
package com.huawei.smarthome.content.speaker.utils.codec.utils;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

/**
 * Encryption Tool class, obtain the attributes of the encryption mode
 */
public class CipherModeUtils {
    /**
     * String.split drops trailing empty parts, so "AES/GCM/" yields only two parts and fails the
     * count check.
     */
    public static final String CIPHER_MODE_SEPARATOR = "/";

    public static final int CIPHER_MODE_COMPONENT_COUNT = 3;

    public static final int CIPHER_MODE_ALG_INDEX = 0;

    public static final int CIPHER_MODE_WORK_MODE_INDEX = 1;

    public static final int CIPHER_MODE_PADDING_MODE_INDEX = 2;

    /**
     * 获取加密方式的算法名称
     *
     * @param cipherMode 加密方式
     * @return 算法名称
     * @throws CipherServiceException 获取算法名称出错异常
     */
    public static String getAlgorithm(final String cipherMode) throws CipherServiceException {
        String[] cipherModeArray = splitCipherMode(cipherMode);
        // After splitCipherMode the array always has three entries, so the index check always
        // passes. The emptiness check is what rejects a blank part, such as the first one in
        // "/GCM/NoPadding".
        String algorithm = cipherModeArray.length > CIPHER_MODE_ALG_INDEX
                ? cipherModeArray[CIPHER_MODE_ALG_INDEX] : "";
        if (ObjectUtils.isEmpty(algorithm)) {
            throw new CipherServiceException(
                    "getAlgorithm from cipherMode failed, algorithm in cipherMode is empty");
        }
        return algorithm;
    }

    /**
     * 获取加密方式的填充模式
     *
     * @param cipherMode 加密方式
     * @return 填充模式
     * @throws CipherServiceException GetPaddingMode出错异常
     */
    public static String getPaddingMode(final String cipherMode) throws CipherServiceException {
        String[] cipherModeArray = splitCipherMode(cipherMode);
        // Padding is the third part, e.g. "NoPadding" in "AES/GCM/NoPadding".
        String paddingMode = cipherModeArray.length > CIPHER_MODE_PADDING_MODE_INDEX
                ? cipherModeArray[CIPHER_MODE_PADDING_MODE_INDEX] : "";
        if (ObjectUtils.isEmpty(paddingMode)) {
            throw new CipherServiceException(
                    "getWorkMode from cipherMode failed, workMode in cipherMode is empty");
        }
        return paddingMode;
    }

    /**
     * 获取加密方式的工作模式
     *
     * @param cipherMode 加密方式
     * @return 工作模式
     * @throws CipherServiceException GetWorkMode出错异常
     */
    public static String getWorkMode(final String cipherMode) throws CipherServiceException {
        String[] cipherModeArray = splitCipherMode(cipherMode);
        // The work mode is the middle part. An input like "AES//NoPadding" still splits into three
        // parts, so it fails here, on the empty middle part.
        String workMode = cipherModeArray.length > CIPHER_MODE_WORK_MODE_INDEX
                ? cipherModeArray[CIPHER_MODE_WORK_MODE_INDEX] : "";
        if (ObjectUtils.isEmpty(workMode)) {
            throw new CipherServiceException(
                    "getWorkMode from cipherMode failed, workMode in cipherMode is empty");
        }
        return workMode;
    }

    /**
     * 拆分加密算法模式字符串
     *
     * @param cipherMode 加密算法模式字符串
     * @return 拆分后的加密算法模式字符串数组
     * @throws CipherServiceException 拆分异常
     */
    public static String[] splitCipherMode(String cipherMode) throws CipherServiceException {
        if (ObjectUtils.isEmpty(cipherMode)) {
            throw new CipherServiceException("splitCipherMode failed, cipherMode is empty");
        }
        // split takes a regular expression, but "/" has no special meaning there, so the string is
        // split on each literal slash.
        String[] cipherModeArray = cipherMode.split(CIPHER_MODE_SEPARATOR);
        if (ObjectUtils.isEmpty(cipherModeArray) || cipherModeArray.length != CIPHER_MODE_COMPONENT_COUNT) {
            throw new CipherServiceException(
                    "splitCipherMode failed, cipherMode is Invalid format");
        }
        return cipherModeArray;
    }
}
