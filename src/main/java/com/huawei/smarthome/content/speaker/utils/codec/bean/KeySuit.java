package com.huawei.smarthome.content.speaker.utils.codec.bean;

/**
 * KeySuit
 *
 */
public class KeySuit {
    /**
     * Version number used with the suit id to select this entry.
     */
    public int version;

    /**
     * Serialized CipherData of the stored key, still encrypted under the root key.
     */
    public String cipherDataStr;

    /**
     * 获取密钥
     *
     * @return key
     */
    public String getCipherDataStr() {
        return cipherDataStr;
    }

    /**
     * 获取版本
     *
     * @return version
     */
    public int getVersion() {
        return version;
    }

    /**
     * 设置密钥
     *
     * @param cipherDataStr 密钥
     */
    public void setCipherDataStr(String cipherDataStr) {
        this.cipherDataStr = cipherDataStr;
    }

    /**
     * 设置版本
     *
     * @param version 版本
     */
    public void setVersion(int version) {
        this.version = version;
    }
}
