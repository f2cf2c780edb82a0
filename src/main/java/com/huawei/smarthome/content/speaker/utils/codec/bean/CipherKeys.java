/*
 * A plain container for the list of key-suit groups. The list is stored and returned as given,
 * with no copy or null check.
 */
package com.huawei.smarthome.content.speaker.utils.codec.bean;

import java.util.List;

/**
 * CipherKeys类
 *
 */
public class CipherKeys {
    public List<KeySuitGroup> keySuitGroups;

    /**
     * getKeySuitGroups
     *
     * @return keySuitGroups
     */
    public List<KeySuitGroup> getKeySuitGroups() {
        return keySuitGroups;
    }

    /**
     * setKeySuitGroups
     *
     * @param keySuitGroups keySuitGroups
     */
    public void setKeySuitGroups(List<KeySuitGroup> keySuitGroups) {
        this.keySuitGroups = keySuitGroups;
    }
}
