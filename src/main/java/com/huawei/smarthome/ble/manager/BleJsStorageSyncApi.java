package com.huawei.smarthome.ble.manager;

/**
 * Description: Dock BleJsStorageSyncApi
 *
 */
public interface BleJsStorageSyncApi {
    /**
     * Clears cached content.
     *
     * @return clear result
     */
    int clearStorageSync();

    /**
     * Function in text format used to remove the cache.
     *
     * @param keyString keyString
     * @return remove result
     */
    int removeStorageSync(String keyString);

    /**
     * Stores a value in the cache.
     *
     * @param keyString keyString
     * @param valyeString valyeString
     * @return set result
     */
    int setStorageSync(String keyString, String valyeString);

    /**
     * Reads a value from the cache.
     *
     * @param keyString keyString
     * @return String keyString
     */
    String getStorageSync(String keyString);
}
