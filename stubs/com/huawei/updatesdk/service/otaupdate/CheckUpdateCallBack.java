// Stand-in for the update SDK CheckUpdateCallBack (not served as a jar): only what this app calls.
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

/**
 * Told the outcome of an update check.
 */
public interface CheckUpdateCallBack {
    /**
     * The update info, with the ApkUpgradeInfo under "updatesdk_update_info" when there is one.
     */
    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int errorCode);

    void onUpdateStoreError(int errorCode);
}
