package com.huawei.smarthome.content.speaker.utils.codec.bean;

import java.util.List;

/**
 * KeySuitGroup
 *
 */
public class KeySuitGroup {
    /**
     * Suit id shared by every KeySuit in keySuits; callers look up keys by this id together with a
     * version.
     */
    public String keySuitId;

    /**
     * All versions of this suit; kept by reference, with no ordering or uniqueness enforced here.
     */
    public List<KeySuit> keySuits;

    /**
     * 获取keySuitId
     *
     * @return keySuitId keySuitId
     */
    public String getKeySuitId() {
        return keySuitId;
    }

    /**
     * 获取keySuits
     *
     * @return keySuits keySuits
     */
    public List<KeySuit> getKeySuits() {
        return keySuits;
    }

    /**
     * 设置keySuitId
     *
     * @param keySuitId keySuitId
     */
    public void setKeySuitId(String keySuitId) {
        this.keySuitId = keySuitId;
    }

    /**
     * 设置keySuits
     *
     * @param keySuits keySuits
     */
    public void setKeySuits(List<KeySuit> keySuits) {
        this.keySuits = keySuits;
    }
}
