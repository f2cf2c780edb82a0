/*
 * Relays BLE scan results to listeners and can cache them. The cache mScanResults stays null until
 * enableAddScanResults is called, and clearScanResults sets it back to null, so caching and
 * duplicate filtering only act while it exists. With duplicates disallowed, onScanResult delivers
 * a single result only if its device address is not yet cached; updateScanResults then keeps one
 * entry per address. Batch results skip both steps. Listeners live in a copy-on-write list, so
 * adding or clearing listeners during a callback does not disturb a loop already running.
 */
package com.huawei.smarthome.ble.jscallback;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanResult;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 手机扫描和广播数据处理
 *
 */
public class JsBleScanCallback implements IJsBleScanCallback {
    public static final String TAG = "JsBleScanCallback";

    /**
     * 是否允许扫描设备Key重复
     */
    public boolean mIsAllowDuplicatesKey;

    /**
     * 缓存已有扫描结果数据
     */
    public volatile List<ScanResult> mScanResults;

    /**
     * 广播数据监听List，以便多处监听并实现
     */
    public volatile List<IJsBleScanCallback> mJsScanDataListeners = new CopyOnWriteArrayList<>();

    /**
     * 方法：是否允许蓝牙扫描设备Key重复
     *
     * @param allowDuplicatesKey true为允许重复；false为不允许重复
     */
    public void setAllowDuplicatesKey(boolean allowDuplicatesKey) {
        this.mIsAllowDuplicatesKey = allowDuplicatesKey;
    }

    /**
     * Returns true when the result's address is absent from the list. It also returns true for a
     * null or empty list or a null result, so such results still pass. Entries without a device
     * are skipped rather than matched. Example: with A and B cached, a result for C gives true and
     * a result for B gives false.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean checkResults(List<ScanResult> scanResults, ScanResult result) {
        if (scanResults == null || scanResults.isEmpty() || result == null) {
            return true;
        }
        for (ScanResult scanResult : scanResults) {
            if (scanResult == null || scanResult.getDevice() == null || result.getDevice() == null) {
                continue;
            }
            if (TextUtils.equals(scanResult.getDevice().getAddress(), result.getDevice().getAddress())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes the first cached entry with the same address and appends the new result, so the
     * latest sighting ends up last. A new result without a device matches nothing and is simply
     * appended. Locking on the class object serialises these updates across all instances.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void filterResult(List<ScanResult> scanResults, ScanResult newScanResult) {
        // 最后面的可能蓝牙状态最新的，应该使用最新状态
        if (scanResults == null) {
            return;
        }
        if (newScanResult == null) {
            return;
        }
        synchronized (JsBleScanCallback.class) {
            ScanResult oldScanResult = null;
            for (ScanResult scanResult : scanResults) {
                if (scanResult == null || scanResult.getDevice() == null || newScanResult.getDevice() == null) {
                    continue;
                }
                if (TextUtils.equals(scanResult.getDevice().getAddress(), newScanResult.getDevice().getAddress())) {
                    oldScanResult = scanResult;
                    break;
                }
            }
            // 用新值覆盖旧值
            if (oldScanResult != null) {
                scanResults.remove(oldScanResult);
            }
            scanResults.add(newScanResult);
        }
    }

    /**
     * 方法：更新扫描结果
     *
     * @param scanResult 最新扫描结果
     */
    private void updateScanResults(ScanResult scanResult) {
        // The volatile field is read once, so the null check and the use act on the same list.
        // When caching is off, nothing is stored.
        List<ScanResult> scanResults = mScanResults;
        if (scanResults != null) {
            // With the flag cleared, entries are replaced per address; otherwise every result is
            // appended, duplicates included.
            if (!mIsAllowDuplicatesKey) {
                filterResult(scanResults, scanResult);
            } else {
                scanResults.add(scanResult);
            }
        }
    }

    /**
     * 方法：扫描请求成功，回调返回扫描结果
     *
     * @param callbackType 扫描结果Flag
     * @param result       扫描结果内容
     */
    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        // With the flag cleared and the cache enabled, listeners only receive addresses not yet
        // cached. The check runs before this result is cached, so a device's first sighting is
        // still delivered.
        for (IJsBleScanCallback callback : mJsScanDataListeners) {
            if (!mIsAllowDuplicatesKey && mScanResults != null) {
                if (checkResults(mScanResults, result)) {
                    callback.onScanResult(callbackType, result);
                }
            } else {
                callback.onScanResult(callbackType, result);
            }
        }
        updateScanResults(result);
    }

    /**
     * 方法：批量扫描请求成功
     *
     * @param results 扫描结果内容
     */
    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        for (IJsBleScanCallback callback : mJsScanDataListeners) {
            callback.onBatchScanResults(results);
        }
        List<ScanResult> scanResults = mScanResults;
        if (scanResults != null) {
            // Batch results are appended without the per-address filtering used for single
            // results, so the cache can hold several entries for one device.
            scanResults.addAll(results);
        }
    }

    /**
     * 方法：扫描请求失败
     *
     * @param errorCode 失败错误码
     */
    @Override
    public void onScanFailed(int errorCode) {
        for (IJsBleScanCallback callback : mJsScanDataListeners) {
            callback.onScanFailed(errorCode);
        }
    }

    /**
     * 添加设备扫描监听器
     *
     * @param callback 扫描回调接口
     */
    public void addJsScanListener(IJsBleScanCallback callback) {
        // A null callback is ignored. The same callback added twice receives every event twice.
        if (callback != null) {
            mJsScanDataListeners.add(callback);
        }
    }

    /**
     * 移除所有广播数据监听器
     */
    public void removeAllJsScanListener() {
        mJsScanDataListeners.clear();
    }

    /**
     * 开启扫描数据缓存功能，以便处理扫描结果
     */
    public void enableAddScanResults() {
        // The list is created only on the first call; later calls keep the results already cached.
        if (mScanResults == null) {
            mScanResults = new CopyOnWriteArrayList<>();
        }
    }

    /**
     * 获取被扫描设备
     *
     * @return 被扫描设备集合
     */
    public List<ScanResult> getScanResults() {
        // Returns the live cache rather than a copy, or null while caching is off.
        return mScanResults;
    }

    /**
     * 扫描结果数据销毁
     */
    public void clearScanResults() {
        // Setting the field to null turns off both caching and duplicate filtering until
        // enableAddScanResults is called again.
        if (mScanResults != null) {
            mScanResults.clear();
            mScanResults = null;
        }
    }
}
