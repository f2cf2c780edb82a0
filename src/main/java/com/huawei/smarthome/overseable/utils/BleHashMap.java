/*
 * LinkedHashMap kept in access order, acting as an LRU cache of at most mMaxSize entries. When an
 * insert pushes it past the limit, the least recently accessed entry is evicted, and a controller
 * value is stopped first so its GATT link and handler are released.
 */
package com.huawei.smarthome.overseable.utils;

import cafebabe.AppLogger;

import com.huawei.smarthome.overseable.gatt.BleGattBaseController;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 海外蓝牙配网关系管理容器
 *
 */
public class BleHashMap<K, V> extends LinkedHashMap<K, V> {

    public static final String TAG = BleHashMap.class.getSimpleName();

    public static final float DEVICER_FLOAT = 0.75f;

    public static final double DEVICER_DOUBLE = 0.75d;

    public static final long serialVersionUID = -3392139994198980924L;

    public final int mMaxSize;

    /**
     * LRU cache container
     *
     * @param maxSize max save size
     */
    public BleHashMap(int maxSize) {
        // Initial capacity is sized so maxSize entries fit under the 0.75 load factor: maxSize 6
        // gives ceil(6 / 0.75) + 1 = 9. The true flag sets access order, so a get moves an entry
        // to the newest end.
        super((int) Math.ceil(maxSize / DEVICER_DOUBLE) + 1, DEVICER_FLOAT, true);
        mMaxSize = maxSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        if (eldest == null) {
            AppLogger.error(false, TAG, "eldest is null");
            return false;
        }
        // Runs after each insert. With mMaxSize 6, the seventh entry makes size 7, so the eldest
        // is stopped and then removed by the map when true is returned.
        if (size() > mMaxSize) {
            V value = eldest.getValue();
            if (value instanceof BleGattBaseController) {
                BleGattBaseController controller = (BleGattBaseController) value;
                controller.stop();
            }
        }
        return size() > mMaxSize;
    }
}
