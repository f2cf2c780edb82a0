/*
 * Loads versioned work-key records from a raw JSON resource and answers lookups by key-suit id and
 * version. The constructor parses the resource into CipherKeys and flattens it once into
 * mCipherKeysMap, keyed by each group's keySuitId, with an inner map from version to cipher-data
 * string. Every query reads that map and converts the chosen string with
 * CipherDataUtils.stringToCipherData. A suit's latest version is its largest integer key, not the
 * last one listed.
 */
package com.huawei.smarthome.content.speaker.utils.codec;

import android.content.Context;

import com.huawei.smarthome.content.speaker.exception.CipherServiceException;
import com.huawei.smarthome.content.speaker.exception.ServiceException;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.codec.bean.CipherData;
import com.huawei.smarthome.content.speaker.utils.codec.bean.CipherKeys;
import com.huawei.smarthome.content.speaker.utils.codec.bean.KeySuit;
import com.huawei.smarthome.content.speaker.utils.codec.bean.KeySuitGroup;
import com.huawei.smarthome.content.speaker.utils.codec.utils.CipherDataUtils;
import com.huawei.smarthome.content.speaker.utils.codec.utils.KeySuitGroupUtils;
import com.huawei.smarthome.content.speaker.utils.codec.utils.RawJsonUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * CipherKeysManagerService
 *
 */
public class CipherKeysManagerService implements KeysManager {
    /**
     * mCipherKeysMap
     */
    public Map<String, Map<Integer, String>> mCipherKeysMap;

    /**
     * init
     *
     * @param context        context
     * @param cipherKeysFile cipherKeysFile
     * @throws ServiceException ServiceException
     */
    public CipherKeysManagerService(Context context, int cipherKeysFile) throws ServiceException {
        // Errors from RawJsonUtils and from cipherKeysToMap both propagate, so a constructor that
        // returns normally has assigned a non-null map.
        CipherKeys cipherKeys = RawJsonUtils.getBeanFromRawJson(context, cipherKeysFile, CipherKeys.class);
        mCipherKeysMap = cipherKeysToMap(cipherKeys);
    }

    /**
     * cipherKeysToMap
     *
     * @param cipherKeys cipherKeys
     * @return cipherKeysMap
     * @throws CipherServiceException CipherServiceException
     */
    private Map<String, Map<Integer, String>> cipherKeysToMap(CipherKeys cipherKeys) throws CipherServiceException {
        if (cipherKeys == null) {
            throw new CipherServiceException("CipherKeysManagerImpl cipherKeys is null");
        }
        List<KeySuitGroup> keySuitGroups = cipherKeys.getKeySuitGroups();
        if (keySuitGroups == null) {
            throw new CipherServiceException("CipherKeysManagerImpl cipherKeysToMap failed, keySuitGroups is empty");
        }
        // Null entries are removed in place from the list getKeySuitGroups() returned. A list
        // holding only nulls therefore counts as empty and is rejected by the next check.
        keySuitGroups.removeAll(Collections.singleton(null));
        if (ObjectUtils.isEmpty(keySuitGroups)) {
            throw new CipherServiceException("CipherKeysManagerImpl cipherKeysToMap failed, keySuitGroups is empty");
        }
        final Map<String, Map<Integer, String>> cipherKeysMap = new HashMap<>();
        for (KeySuitGroup keySuitGroup : keySuitGroups) {
            if (keySuitGroup == null) {
                continue;
            }
            // validate the group before converting it
            KeySuitGroupUtils.checkKeySuitGroup(keySuitGroup);
            Map<Integer, String> temp = keySuitGroupToMap(keySuitGroup);
            // Groups sharing a keySuitId overwrite each other, and the one later in the list wins.
            cipherKeysMap.put(keySuitGroup.getKeySuitId(), temp);
        }
        return cipherKeysMap;
    }

    /**
     * getKeySuits
     *
     * @param cipherId cipherId
     * @return keymap
     * @throws CipherServiceException CipherServiceException
     */
    private Map<Integer, String> getKeySuits(String cipherId) throws CipherServiceException {
        Map<Integer, String> cipherKey = this.mCipherKeysMap.get(cipherId);
        if (ObjectUtils.isEmpty(cipherKey)) {
            throw new CipherServiceException("CipherKeysManagerImpl getKeySuits failed, can't the key with out the cipherId: "
                    + cipherId);
        }
        return cipherKey;
    }

    /**
     * get the max version
     *
     * @param keys keys
     * @return maxVersion
     */
    private int getMaxVersionKey(Set<Integer> keys) {
        // Copying into a TreeSet sorts the versions, so last() is the largest; for example, keys
        // {1, 3, 2} give 3. last() would throw NoSuchElementException on an empty set. Callers
        // reach this only after getKeySuits has rejected maps that ObjectUtils.isEmpty reports as
        // empty.
        TreeSet<Integer> treeSet = new TreeSet<>(keys);
        return treeSet.last();
    }

    /**
     * keySuitGroupToMap
     *
     * @param keySuitGroup keySuitGroup
     * @return KeySuit as the unit
     */
    private Map<Integer, String> keySuitGroupToMap(KeySuitGroup keySuitGroup) {
        // Null suits are skipped. Two suits with the same version collapse into one entry that
        // keeps the later suit's cipher-data string.
        Map<Integer, String> map = new HashMap<>(keySuitGroup.getKeySuits().size());
        for (KeySuit keySuit : keySuitGroup.getKeySuits()) {
            if (keySuit == null) {
                continue;
            }
            map.put(keySuit.getVersion(), keySuit.getCipherDataStr());
        }
        return map;
    }

    @Override
    public CipherData getKey(String cipherId, int version) throws CipherServiceException {
        // Only the exact version is looked up; a version absent from the suit gives null to
        // stringToCipherData.
        String rawKey = getKeySuits(cipherId).get(version);
        return CipherDataUtils.stringToCipherData(rawKey);
    }

    @Override
    public CipherData getLatestKey(String cipherId) throws CipherServiceException {
        Map<Integer, String> keys = getKeySuits(cipherId);
        // The suit is fetched once and the entry under its highest version is read; for example,
        // versions {1, 2, 5} return the data stored under 5.
        return CipherDataUtils.stringToCipherData(keys.get(getMaxVersionKey(keys.keySet())));
    }

    @Override
    public int getLatestKeyVersion(String cipherId) throws CipherServiceException {
        Map<Integer, String> keys = getKeySuits(cipherId);
        return getMaxVersionKey(keys.keySet());
    }

    @Override
    public boolean isLatestKey(String cipherId, int version) throws CipherServiceException {
        Map<Integer, String> keys = getKeySuits(cipherId);
        // Exact int comparison with the highest version. With versions {1, 2, 5}, only 5 returns
        // true, and an absent version such as 7 returns false rather than throwing.
        return getMaxVersionKey(keys.keySet()) == version;
    }
}
