package com.huawei.smarthome.content.speaker.utils.codec.bean;

/**
 * 加密的格式
 *
 */
public class CipherData {
    /**
     * 密钥套件ID
     */
    public String mKeySuitId;

    /**
     * 数据的版本号
     */
    public int mKeySuitVersion;

    /**
     * 加密的ID
     */
    public String mCipherModeId;

    /**
     * 初始化向量
     */
    public byte[] mIvBytes;

    /**
     * 密文信息
     */
    public byte[] mCipherData;

    /**
     * 构造函数
     *
     * @param keySuitId 密码ID
     * @param keySuitVersion 密码版本号
     * @param cipherModeId 加密ID
     * @param ivBytes 初始化向量
     * @param cipherData 密文信息
     */
    public CipherData(String keySuitId, int keySuitVersion, String cipherModeId, byte[] ivBytes, byte[] cipherData) {
        // The id and version are kept by reference; the byte arrays below are copied, so later
        // changes by the caller do not affect this object.
        this.mKeySuitId = keySuitId;
        this.mKeySuitVersion = keySuitVersion;
        this.mCipherModeId = cipherModeId;
        // A null array stays null, and the matching getter then throws NullPointerException on
        // clone().
        if (ivBytes != null) {
            this.mIvBytes = ivBytes.clone();
        }
        if (cipherData != null) {
            this.mCipherData = cipherData.clone();
        }
    }

    /**
     * 获取密文信息
     *
     * @return 返回密文信息
     */
    public byte[] getCipherData() {
        // Returns a copy, so callers may clear or change it without touching this object.
        return mCipherData.clone();
    }

    /**
     * cipherModeId信息
     *
     * @return ID
     */
    public String getCipherModeId() {
        return mCipherModeId;
    }

    /**
     * 获取初始化向量
     *
     * @return 返回初始化向量
     */
    public byte[] getIvBytes() {
        // Returns a copy, so callers may clear or change it without touching this object.
        return mIvBytes.clone();
    }

    /**
     * 获取KeySuitId
     *
     * @return 返回KeySuitID
     */
    public String getKeySuitId() {
        return mKeySuitId;
    }

    /**
     * 返回keySuitVersionId
     *
     * @return 返回KEY的版本ID
     */
    public int getKeySuitVersion() {
        return mKeySuitVersion;
    }
}
