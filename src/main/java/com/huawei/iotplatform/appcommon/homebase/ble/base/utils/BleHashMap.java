/*
 * Keeps a size-bounded map ordered from least to most recently accessed. When an insertion pushes
 * the size past the limit, the eldest entry is dropped, and if its value is a GATT controller it
 * is stopped first.
 */
package com.huawei.iotplatform.appcommon.homebase.ble.base.utils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.ble.base.gatt.BleGattBaseController;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * hashmap适配改造
 */
public class BleHashMap<K, V> extends LinkedHashMap<K, V> {
    public static final long serialVersionUID = -3392139994198980924L;

    public static final String TAG = BleHashMap.class.getSimpleName();

    public static final float DEVICER_FLOAT = 0.75F;

    public static final double DEVICER_DOUBLE = 0.75d;

    public final int mMaxSize;

    public BleHashMap(int maxSize) {
        // Capacity is chosen so that maxSize entries fit without a rehash, e.g. maxSize 3 gives
        // ceil(3 / 0.75) + 1 = 5. The true flag orders entries by access, so reads also refresh an
        // entry's recency.
        super((int) Math.ceil(maxSize / DEVICER_DOUBLE) + 1, DEVICER_FLOAT, true);
        mMaxSize = maxSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        if (eldest == null) {
            Log.error(TAG, "eldest is null");
            return false;
        }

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
