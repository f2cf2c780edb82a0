/*
 * Holds process-wide, in-memory wear data keyed by device id in one shared instance, together with
 * a flag recording whether loading that data succeeded. The ConcurrentHashMap rejects null device
 * ids and null entities.
 */
package com.huawei.smarthome.common.db.manager;

import com.huawei.smarthome.common.db.dbtable.othertable.WearInfoEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 数据加载Manager
 *
 */
public class DataProcessManager {
    public static final DataProcessManager INSTANCE = new DataProcessManager();

    public Map<String, WearInfoEntity> mWearInfoEntityMap = new ConcurrentHashMap<>();
    public boolean mIsGetDataSucceed;

    public static DataProcessManager getInstance() {
        return INSTANCE;
    }

    /**
     * 清除所有缓存数据
     */
    public void clearData() {
        // Only the map is cleared; mIsGetDataSucceed keeps its value.
        mWearInfoEntityMap.clear();
    }

    public void setWearData(String deviceId, WearInfoEntity wearInfoEntity) {
        mWearInfoEntityMap.put(deviceId, wearInfoEntity);
    }

    public Map<String, WearInfoEntity> getWearInfoEntityMap() {
        // Returns the live map, not a copy, so caller changes affect the shared cache.
        return mWearInfoEntityMap;
    }

    public boolean isGetDataSucceed() {
        return mIsGetDataSucceed;
    }

    public void setGetDataSucceed(boolean getDataSucceed) {
        mIsGetDataSucceed = getDataSucceed;
    }
}
