/*
 * Encrypts bytes into a serialized CipherData string and decrypts such strings, using a chain of
 * keys. A root key decrypts a key record fetched from KeysManager, the result decrypts the
 * work-key record, and the work key encrypts or decrypts the payload. encrypt uses the latest work
 * key of a suit and a fresh IV, while decrypt reads the suit ID, version, mode ID and IV back from
 * the string. Mode strings come from ConfigurationManager by ID, and their algorithm part selects
 * a service from a map holding only AES.
 */
package com.huawei.smarthome.content.speaker.utils.codec;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;
import com.huawei.smarthome.content.speaker.exception.ServiceException;
import com.huawei.smarthome.content.speaker.utils.ByteUtils;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.SecureRandomUtil;
import com.huawei.smarthome.content.speaker.utils.codec.bean.AlgorithmWorkModeEnum;
import com.huawei.smarthome.content.speaker.utils.codec.bean.CipherData;
import com.huawei.smarthome.content.speaker.utils.codec.utils.CipherDataUtils;
import com.huawei.smarthome.content.speaker.utils.codec.utils.CipherModeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取CipherData过程： 明文、密钥和算法信息等 -》 加密 -》 CipherData(密文)
 * 1.根据算法套件Id获取最新的工作密钥;
 * 2.根据配置项ID，查询算法及算法模式，并生成IV;
 * 3.使用密钥，算法模式，IV参数 加密明文。
 * 解密过程： 密钥和算法信息等 -》 解密 -》 明文
 * 1.根据算法套件Id+版本号，查询密钥；
 * 2.根据配置项ID，查询算法及算法模式；
 * 3.使用密钥和算法模式解密。
 *
 */
public final class StaticLayerThreeCodec extends BaseStaticMultiLayerCodec {
    public static final String AES = "AES";

    public static final int SYMMETRIC_CIPHER_SERVICE_CONTAINER_SIZE = 1;

    public String mDefaultCipherModeId;

    public String mDefaultWorkKeySuitId;

    public KeysManager mKeysManager;

    public RootKeyManager mRootKeyManager;

    public ConfigurationManager mConfigurationManager;

    /**
     * Keyed by the algorithm name CipherModeUtils.getAlgorithm extracts; HashMap lookups are
     * case-sensitive, so only an algorithm reported exactly as "AES" finds a service.
     */
    public Map<String, SymmetricCipherService> mSymmetricCipherServices;

    private StaticLayerThreeCodec(Builder builder) {
        // The map is filled only here in this class, so another algorithm needs its entry added at
        // this point.
        mSymmetricCipherServices = new HashMap<>(SYMMETRIC_CIPHER_SERVICE_CONTAINER_SIZE);
        mSymmetricCipherServices.put(AES, new AesCipherService());
        this.mConfigurationManager = builder.mConfigurationManager;
        this.mRootKeyManager = builder.mRootKeyManager;
        this.mKeysManager = builder.mKeysManager;
        this.mDefaultCipherModeId = builder.mDefaultCipherModeId;
        this.mDefaultWorkKeySuitId = builder.mDefaultWorkKeySuitId;
    }

    /**
     * Decrypts one record with the given key, taking the transformation from the record's own mode
     * ID and the IV from the record, so each layer may use a different mode.
     */
    private byte[] decryptKey(byte[] rootKey, CipherData cipherData) throws CipherServiceException {
        if (ObjectUtils.isEmpty(rootKey)) {
            throw new CipherServiceException("aesCipherManager decryptWorkKey failed, rootKey is empty");
        }
        // 2、获取算法&格式，举例：AES/CBC/PKCS5padding,AES/GCM/NoPadding
        String cipherModeStr = getCipherModeStr(cipherData.getCipherModeId());
        // 从算法模式中取出的算法
        String workKeyAlg = CipherModeUtils.getAlgorithm(cipherModeStr);
        SymmetricCipherService symmetricCipherService = getSymmetricCipherService(workKeyAlg);
        return symmetricCipherService.decrypt(cipherData.getCipherData(), rootKey, cipherModeStr, cipherData.getIvBytes());
    }

    /**
     * The record's suit ID and version select a second record, which the root key decrypts. That
     * result then decrypts the original record. Example: record (suit "s", version 2) →
     * getKey("s", 2) → root-decrypt → intermediate key → decrypt record → work key.
     */
    private byte[] decryptWorkKey(CipherData cipherData) throws CipherServiceException {
        CipherData rootCipherData = mKeysManager.getKey(cipherData.getKeySuitId(), cipherData.getKeySuitVersion());
        byte[] rootKey = mRootKeyManager.getRootKey();
        byte[] workKey = decryptKey(rootKey, rootCipherData);
        // Each key is passed to reset as soon as its single use is done, the root key before the
        // intermediate key is used.
        ByteUtils.reset(rootKey);
        byte[] realData = decryptKey(workKey, cipherData);
        ByteUtils.reset(workKey);
        return realData;
    }

    private byte[] generateIvByCipherWorkMode(String cipherWorkMode) throws CipherServiceException {
        // valueOf needs the exact constant name ("CBC" or "GCM"); any other name throws
        // IllegalArgumentException, which is mapped to null and rejected by the check below.
        AlgorithmWorkModeEnum workMode = null;
        try {
            workMode = AlgorithmWorkModeEnum.valueOf(cipherWorkMode);
        } catch (IllegalArgumentException e) {
            workMode = null;
        }
        if (ObjectUtils.isEmpty(workMode)) {
            throw new CipherServiceException("generateIvByCipherWorkMode failed, can't support the mode:" + cipherWorkMode);
        }
        // The length comes from the enum constant, for example CBC gives genSecureRandomByte(16).
        // A new IV is drawn on every encrypt call.
        return SecureRandomUtil.genSecureRandomByte(workMode.getIvLength());
    }

    /**
     * A ServiceException from the lookup becomes a CipherServiceException naming the mode ID; a
     * returned null passes through unchanged.
     */
    private String getCipherModeStr(String cipherModeId) throws CipherServiceException {
        try {
            return mConfigurationManager.getConfigValue(cipherModeId);
        } catch (ServiceException e) {
            throw new CipherServiceException("aesCipherManager getCipherModeStr failed, can't get the alg: " + cipherModeId);
        }
    }

    /**
     * Throws instead of returning null, so callers can use the result directly.
     */
    private SymmetricCipherService getSymmetricCipherService(String workKeyAlg) throws CipherServiceException {
        SymmetricCipherService symmetricCipherService = mSymmetricCipherServices.get(workKeyAlg);
        if (ObjectUtils.isEmpty(symmetricCipherService)) {
            throw new CipherServiceException("can't get the SymmetricCipherService for the algorithm:" + workKeyAlg);
        }
        return symmetricCipherService;
    }

    /**
     * Parses the string, then uses its suit ID and version to fetch the work-key record and
     * unwraps it through decryptWorkKey. It then decrypts the payload with the mode and IV stored
     * in the string. The suit ID and version must still name a record held by KeysManager.
     */
    @Override
    public byte[] decrypt(String cipherTextStr) throws CipherServiceException {
        // 1、获取密文、工作密钥ID等信息。
        CipherData cipherData = CipherDataUtils.stringToCipherData(cipherTextStr);
        // 2、通过密钥套件ID和版本号获取工作密钥
        CipherData workKeyCipherData = mKeysManager.getKey(cipherData.getKeySuitId(), cipherData.getKeySuitVersion());
        byte[] workKey = decryptWorkKey(workKeyCipherData);
        // 2、获取算法&格式，举例：AES/CBC/PKCS5padding,AES/GCM/NoPadding
        String cipherModeStr = getCipherModeStr(cipherData.getCipherModeId());
        String workKeyAlg = CipherModeUtils.getAlgorithm(cipherModeStr);
        SymmetricCipherService workSymmetricCipherService = getSymmetricCipherService(workKeyAlg);
        // 3、解密密文
        byte[] realData = workSymmetricCipherService.decrypt(cipherData.getCipherData(), workKey, cipherModeStr, cipherData.getIvBytes());
        // Reset comes only after the payload is decrypted, since the cipher call still reads the
        // key.
        ByteUtils.reset(workKey);
        return realData;
    }

    @Override
    public String encrypt(byte[] realData, String keySuitId, String cipherModeId) throws CipherServiceException {
        if (ObjectUtils.isEmpty(realData) || ObjectUtils.isEmpty(keySuitId) || ObjectUtils.isEmpty(cipherModeId)) {
            throw new CipherServiceException("aesCipherManager encrypt failed, invalid params");
        }

        // 1、获取最新的工作密钥及其版本号。
        CipherData cipherData = mKeysManager.getLatestKey(keySuitId);
        // This version must identify the same record getLatestKey returned, because decrypt
        // fetches the work key again by exactly this suit ID and version.
        int keySuitVersion = mKeysManager.getLatestKeyVersion(keySuitId);
        byte[] workKey = decryptWorkKey(cipherData);

        String cipherModeStr = getCipherModeStr(cipherModeId);
        String workKeyAlg = CipherModeUtils.getAlgorithm(cipherModeStr);
        // The work-mode part must equal an AlgorithmWorkModeEnum constant name such as CBC;
        // otherwise IV generation fails before anything is encrypted.
        String cipherWorkMode = CipherModeUtils.getWorkMode(cipherModeStr);

        // 2、生成随机IV向量
        byte[] iv = generateIvByCipherWorkMode(cipherWorkMode);
        SymmetricCipherService workSymmetricCipherService = getSymmetricCipherService(workKeyAlg);

        // 3、使用工作密钥加密后得到CipherText
        byte[] encryptedData = workSymmetricCipherService.encrypt(realData, workKey, cipherModeStr, iv);
        ByteUtils.reset(workKey);

        // 4、生成数据密文
        CipherData resultCipherData = new CipherData(keySuitId, keySuitVersion, cipherModeId, iv, encryptedData);
        // Only the mode ID is stored, so decrypt resolves the transformation through
        // ConfigurationManager again, and the value configured for that ID must stay the same
        // while data encrypted with it exists.
        return CipherDataUtils.cipherDataToString(resultCipherData);
    }

    @Override
    public String getDefaultCipherModeId() {
        return mDefaultCipherModeId;
    }

    @Override
    public String getDefaultWorkKeySuitId() {
        return mDefaultWorkKeySuitId;
    }

    /**
     * Collects the five dependencies through chained setters in any order; nothing is checked
     * until build.
     */
    public static final class Builder {
        public KeysManager mKeysManager;
        public RootKeyManager mRootKeyManager;
        public String mDefaultCipherModeId;
        public String mDefaultWorkKeySuitId;
        public ConfigurationManager mConfigurationManager;

        public Builder() {
        }

        /**
         * Throws when either key manager or the configuration manager is missing or either default
         * ID is empty, so construction never starts with those empty.
         */
        public StaticLayerThreeCodec build() throws CipherServiceException {
            if (ObjectUtils.isEmpty(mRootKeyManager) || ObjectUtils.isEmpty(mKeysManager)) {
                throw new CipherServiceException("can't build the codec, key manager is invalid");
            }
            if (ObjectUtils.isEmpty(mConfigurationManager)) {
                throw new CipherServiceException("can't build the codec, config manager is invalid");
            }

            if (ObjectUtils.isEmpty(mDefaultCipherModeId) || ObjectUtils.isEmpty(mDefaultWorkKeySuitId)) {
                throw new CipherServiceException("can't build the codec, default config is Invalid");
            }

            return new StaticLayerThreeCodec(this);
        }

        public Builder configurationManager(ConfigurationManager configurationManager) {
            mConfigurationManager = configurationManager;
            return this;
        }

        public Builder defaultCipherModeId(String defaultCipherModeId) {
            mDefaultCipherModeId = defaultCipherModeId;
            return this;
        }

        public Builder defaultWorkKeySuitId(String defaultWorkKeySuitId) {
            mDefaultWorkKeySuitId = defaultWorkKeySuitId;
            return this;
        }

        public Builder keysManager(KeysManager keysManager) {
            mKeysManager = keysManager;
            return this;
        }

        public Builder rootKeyManager(RootKeyManager rootKeyManager) {
            mRootKeyManager = rootKeyManager;
            return this;
        }
    }
}
