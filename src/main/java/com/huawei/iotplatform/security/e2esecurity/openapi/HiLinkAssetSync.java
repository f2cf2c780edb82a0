package com.huawei.iotplatform.security.e2esecurity.openapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.SecurityAdapterFactory;
import com.huawei.iotplatform.security.e2esecurity.openapi.callback.SyncHiLinkIdCallback;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;

import java.util.List;

/**
 * 同步HiLink资产
 *
 */
public class HiLinkAssetSync {
    /**
     * Starts calibration of home information.
     * <p>
     * {@link #syncPublicKey}
     *
     * @return boolean result
     */
    public static boolean startCalibration() {
        // Delegates to the current security adapter, so init must have succeeded first.
        return SecurityAdapterFactory.getSecurityAdapter().startCalibration();
    }

    /**
     * Sync peer device information.
     *
     * @param identityInfo identityInfo {@link IdentityInfo}, may be null
     * @return boolean result of syncPublicKey if identityInfo is not
     * null, otherwise result of syncPublicKeys
     */
    public static boolean syncPublicKey(@Nullable IdentityInfo identityInfo) {
        // Null selects a sync of all peers' public keys; a non-null identity syncs only that peer.
        if (identityInfo == null) {
            return SecurityAdapterFactory.getSecurityAdapter().syncPublicKeys();
        } else {
            return SecurityAdapterFactory.getSecurityAdapter().syncPublicKey(identityInfo);
        }
    }

    /**
     * Delete information about a peer device.
     *
     * @param identityInfo identityInfo{@link IdentityInfo}
     * @return boolean result.
     */
    public static boolean deletePublicKey(@NonNull IdentityInfo identityInfo) {
        // No null check here; the identity is handed straight to the adapter.
        return SecurityAdapterFactory.getSecurityAdapter().deletePublicKey(identityInfo);
    }

    /**
     * HiLink 资产用户管理同步。
     *
     * @param callback {@link SyncHiLinkIdCallback}
     */
    public static void syncHiLinkId(SyncHiLinkIdCallback callback) {
        SecurityAdapterFactory.getSecurityAdapter().syncHiLinkId(callback);
    }

    /**
     * Processing Asset Change Events.
     *
     * @param appId              appId
     * @param deviceId           deviceId
     * @param equipmentPublicKey equipmentPublicKey
     */
    public static void processPublicKeyChange(String appId, String deviceId, String equipmentPublicKey) {
        SecurityAdapterFactory.getSecurityAdapter().processPublicKeyChange(appId, deviceId, equipmentPublicKey);
    }

    /**
     * calibrate publicKey.
     *
     * @param appIdList    appIdList
     * @param deviceIdList deviceIdList
     * @return boolean result
     */
    public static boolean calibratePublicKey(List<String> appIdList, List<String> deviceIdList) {
        // The two lists are passed unchanged; any pairing between them is left to the adapter.
        return SecurityAdapterFactory.getSecurityAdapter().calibratePublicKey(appIdList, deviceIdList);
    }
}
