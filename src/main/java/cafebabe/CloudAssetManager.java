/*
 * Works with the cloud asset store through HttpRequestManager for the hldSwitch asset: it reads
 * the asset's status, adds assets and deletes one. The singleton instance is created lazily. The
 * read and add methods retry by calling themselves from their own network callbacks with a count
 * one lower. Their attempts therefore run one after another, never in parallel, and the caller's
 * callback fires at final success or after the count is used up. Delete makes a single attempt.
 */
package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.cloud.AssetEntity;

import java.util.List;

/**
 * cloud asset manager<br>
 * Cloud Asset Manager
 */
public class CloudAssetManager {
    public static final String TAG = HlcReportManager.class.getSimpleName();
    public static final Object lock = new Object();
    public static volatile CloudAssetManager instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first read see a fully built
     * instance, and the second check under the lock stops two threads from each creating one.
     */
    public static CloudAssetManager getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (lock) {
            if (instance == null) {
                instance = new CloudAssetManager();
            }
        }
        return instance;
    }

    public void getHldSwitchStatusWithRetry(final int retryCount, final String deviceId, final NetworkRequestCallback callback) {
        // Missing arguments return without calling back, so a caller that passes a null id or
        // callback gets no failure signal.
        if (deviceId == null || callback == null) {
            AppLogger.warn(true, TAG, "getDeviceHldSwitchStatusFromCloudRetry failed ");
            return;
        }

        // Exhausted retries are reported as status -2. retryCount 3 allows three requests, and
        // after the third failure the call with 0 lands here.
        if (retryCount <= 0) {
            AppLogger.info(true, TAG, "getDeviceHldSwitchStatusFromCloudRetry finish ");
            callback.onRequestFailure(-2, "");
            return;
        }

        HttpRequestManager.getInstance().getAsset("hldSwitch", deviceId, new NetworkRequestCallback() {
            @Override
            public void onRequestFailure(int status, Object response) {
                AppLogger.info(true, TAG, "getDeviceHldSwitchStatusFromCloudRetry failure status ", status);
                getHldSwitchStatusWithRetry(retryCount - 1, deviceId, callback);
            }

            @Override
            public void onRequestSuccess(int status, Object response) {
                AppLogger.info(true, TAG, "getDeviceHldSwitchStatusFromCloudRetry status ", status);
                // A success whose status is not 200 counts as a failure and uses up one retry,
                // just like a transport failure.
                if (status != 200) {
                    getHldSwitchStatusWithRetry(retryCount - 1, deviceId, callback);
                } else {
                    callback.onRequestSuccess(status, response);
                }
            }
        });
    }

    public void addAssetToCloudWithRetry(final int retryCount, final List<AssetEntity> assetList, final NetworkRequestCallback callback) {
        // A null or empty list is rejected in the same silent way as a null callback.
        if (StringUtils2.isListEmpty(assetList) || callback == null) {
            AppLogger.warn(true, TAG, "addAssetToCloud failed ");
            return;
        }

        if (retryCount <= 0) {
            AppLogger.info(true, TAG, "addAssetToCloud finish ");
            callback.onRequestFailure(-2, "");
            return;
        }

        AppLogger.info(true, TAG, "addAssetToCloud size:", Integer.valueOf(assetList.size()));
        HttpRequestManager.getInstance().addAssets(assetList, new NetworkRequestCallback() {
            @Override
            public void onRequestFailure(int status, Object response) {
                AppLogger.error(true, TAG, "addAssetToCloud onRequestFailure status ", status);
                addAssetToCloudWithRetry(retryCount - 1, assetList, callback);
            }

            @Override
            public void onRequestSuccess(int status, Object response) {
                AppLogger.info(true, TAG, "addAssetToCloud onRequestSuccess status ", status);
                if (status != 200) {
                    addAssetToCloudWithRetry(retryCount - 1, assetList, callback);
                } else {
                    callback.onRequestSuccess(status, response);
                }
            }
        });
    }

    /**
     * delete asset from cloud
     *
     * @param assetEntity asset entity
     * @param callback    callback
     */
    public void deleteFromCloud(AssetEntity assetEntity, final NetworkRequestCallback callback) {
        if (assetEntity == null || callback == null) {
            AppLogger.warn(true, TAG, "deleteFromCloud failed ");
            return;
        }

        // A single attempt with no retry. The statuses from HttpRequestManager reach the caller
        // unchanged, so unlike the retrying methods, a non-200 success is passed on as a success.
        HttpRequestManager.getInstance().deleteAsset("hldSwitch", assetEntity.getKey(), new NetworkRequestCallback() {
            @Override
            public void onRequestFailure(int status, Object response) {
                AppLogger.error(true, TAG, "deleteFromCloud onRequestFailure status ", status);
                callback.onRequestFailure(status, response);
            }

            @Override
            public void onRequestSuccess(int status, Object response) {
                AppLogger.info(true, TAG, "deleteFromCloud onRequestSuccess status ", status);
                callback.onRequestSuccess(status, response);
            }
        });
    }
}
