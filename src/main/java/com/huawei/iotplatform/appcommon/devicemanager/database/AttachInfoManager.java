/*
 * Caches per-package attach records in the AttachInfo SQLite table, with one AttachInfoEntity per
 * package name holding a map from device id to AttachInfo. Every write goes through put. The
 * package-and-map update merges incoming entries into the stored map and writes the whole entity
 * back. Both updateAttachStatus overloads build such a map first: one from HiLinkDeviceEntity
 * subscription fields, the other by stamping a new state and operation time onto existing records.
 * The database comes from the DataBaseHelper singleton, so DataBaseHelper.init must have run
 * first.
 */
package com.huawei.iotplatform.appcommon.devicemanager.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cafebabe.ListUtil2;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.devicemanager.entity.AttachInfoEntity;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceMgrOpenApi;
import com.huawei.iotplatform.appcommon.homebase.db.BaseCache;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import cafebabe.BackgroundTaskExecutor;

/**
 * 设备专属信息缓存管理
 */
public class AttachInfoManager extends BaseCache<AttachInfoEntity> {
    public static final String TAG = "AttachInfoManager";

    public static final String TABLE_NAME = "AttachInfo";

    /**
     * Private, so the only instance is the one held by AttachInfoManagerHolder.
     */
    private AttachInfoManager() {
    }

    /**
     * AttachInfoManagerHolder
     */
    public static final class AttachInfoManagerHolder {
        /**
         * Created when the holder class is first loaded, which is on the first getInstance call;
         * JVM class initialization makes this happen once even with concurrent callers.
         */
        public static final AttachInfoManager INSTANCE = new AttachInfoManager();
    }

    /**
     * 获取 AttachInfoManager 实例
     *
     * @return AttachInfoManager 实例
     */
    public static AttachInfoManager getInstance() {
        return AttachInfoManagerHolder.INSTANCE;
    }

    @Override
    public Class<AttachInfoEntity> getDataClass() {
        return AttachInfoEntity.class;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public SQLiteDatabase getDatabase() {
        // Yields null until DataBaseHelper.init has run; an open failure is logged and also yields
        // null, so callers must cope with a missing database.
        if (DataBaseHelper.getInstance() == null) {
            Log.warn(true, getTag(), "DataBaseHelper not init");
            return null;
        }
        SQLiteDatabase database = null;
        try {
            database = DataBaseHelper.getInstance().getDatabase();
        } catch (SQLiteException e) {
            Log.error(true, getTag(), "getDatabase error");
        }
        return database;
    }

    @Override
    public String getKeyField(AttachInfoEntity attachInfoEntity) {
        // Rows are keyed by package name; a null entity maps to an empty key.
        return attachInfoEntity == null ? "" : attachInfoEntity.getPackageName();
    }

    /**
     * 查询所有的专属设备
     */
    public void dealDeviceListChange() {
        // Runs off the calling thread, reading every stored row. It calls
        // DeviceMgrOpenApi.getDevicesWithPackage once per row whose package name is non-empty,
        // with null as the second argument.
        BackgroundTaskExecutor.execute(() -> {
            List<AttachInfoEntity> attachInfoEntityList = get();
            if (attachInfoEntityList == null || attachInfoEntityList.isEmpty()) {
                return;
            }
            for (AttachInfoEntity attachInfoEntity : attachInfoEntityList) {
                if (attachInfoEntity == null) {
                    continue;
                }
                String packageName = attachInfoEntity.getPackageName();
                if (TextUtils.isEmpty(packageName)) {
                    continue;
                }
                DeviceMgrOpenApi.getDevicesWithPackage(packageName, null);
            }
        });
    }

    /**
     * 更新专属设备信息
     *
     * @param packageName package name
     * @param attachInfoMap attach info
     */
    public void update(String packageName, Map<String, AttachInfoEntity.AttachInfo> attachInfoMap) {
        // A null map or an empty package name writes nothing. An empty map still proceeds, and
        // with no stored row it creates one holding an empty map.
        if (attachInfoMap == null || TextUtils.isEmpty(packageName)) {
            return;
        }

        AttachInfoEntity attachInfoEntityFromDb = get(packageName);
        if (attachInfoEntityFromDb == null) {
            // 数据库中不存在该条数据，直接存储
            AttachInfoEntity attachInfoEntity = new AttachInfoEntity();
            attachInfoEntity.setPackageName(packageName);
            attachInfoEntity.setAttachInfo(attachInfoMap);
            put(attachInfoEntity);
            return;
        }

        // 更新数据库中设备信息
        Map<String, AttachInfoEntity.AttachInfo> localAttachInfoMap = attachInfoEntityFromDb.getAttachInfo();
        // A stored row without a map gets a new one, attached to the entity so the merge is kept.
        if (localAttachInfoMap == null) {
            localAttachInfoMap = new ConcurrentHashMap<>();
            attachInfoEntityFromDb.setAttachInfo(localAttachInfoMap);
        }

        // Incoming entries overwrite stored ones with the same device id and leave the others
        // alone; for example, stored {A, B} merged with {B', C} gives {A, B', C}.
        for (Map.Entry<String, AttachInfoEntity.AttachInfo> attachInfoEntry : attachInfoMap.entrySet()) {
            if (attachInfoEntry == null) {
                Log.warn(true, TAG, "attachInfoEntry is null");
                continue;
            }

            String key = attachInfoEntry.getKey();
            if (TextUtils.isEmpty(key)) {
                Log.warn(true, TAG, "key is null");
                continue;
            }
            localAttachInfoMap.put(key, attachInfoEntry.getValue());
        }
        // The whole entity is written back, so the merged map reaches the store in one put.
        put(attachInfoEntityFromDb);
    }

    /**
     * 更新设备专属信息
     *
     * @param packageName    package name
     * @param attachInfoList 需要更新的专属信息
     */
    public void updateAttachStatus(String packageName, List<HiLinkDeviceEntity> attachInfoList) {
        // Null or empty input returns without touching the store; the package name is checked
        // later, inside update.
        if (attachInfoList == null || attachInfoList.isEmpty()) {
            return;
        }

        // Keyed by device id, so if two entities share an id the later one wins. An entity without
        // an id lands under a null or empty key, which update then skips.
        Map<String, AttachInfoEntity.AttachInfo> updatedAttachInfo = new HashMap<>();
        for (HiLinkDeviceEntity hiLinkDeviceEntity : attachInfoList) {
            if (hiLinkDeviceEntity == null) {
                continue;
            }
            AttachInfoEntity.AttachInfo attachInfo = new AttachInfoEntity.AttachInfo();
            attachInfo.setDeviceId(hiLinkDeviceEntity.getDeviceId());
            // Subscribe and registry times arrive as strings and go through ListUtil2.parseLong
            // with 0L as the fallback argument.
            attachInfo.setTimeStamp(ListUtil2.parseLong(hiLinkDeviceEntity.getSubscribeTime(), 0L));
            attachInfo.setAttachState(hiLinkDeviceEntity.getSubscribeStatus());
            attachInfo.setRegistryTime(ListUtil2.parseLong(hiLinkDeviceEntity.getRegistryTime(), 0L));

            updatedAttachInfo.put(hiLinkDeviceEntity.getDeviceId(), attachInfo);
        }

        getInstance().update(packageName, updatedAttachInfo);
    }

    /**
     * 更新设备专属信息
     *
     * @param attachInfoEntity 需要更新的专属信息
     */
    public void update(AttachInfoEntity attachInfoEntity) {
        // The entity is written as given, without the merge that the package-and-map update
        // performs.
        if (attachInfoEntity == null) {
            return;
        }
        put(attachInfoEntity);
    }

    /**
     * 更新设备专属状态
     *
     * @param packageName       package name
     * @param attachState       attach status
     * @param responseEntityList 需要操作的设备信息
     */
    public void updateAttachStatus(String packageName, int attachState, List<AttachInfoEntity.Response> responseEntityList) {
        // Only devices listed in responseEntityList are touched. With a null or empty list the map
        // is empty, and update then only makes sure a row exists for the package.
        Map<String, AttachInfoEntity.AttachInfo> attachInfoMap =
                getUpdatedAttachInfo(packageName, attachState, responseEntityList);
        getInstance().update(packageName, attachInfoMap);
    }

    private Map<String, AttachInfoEntity.AttachInfo> getUpdatedAttachInfo(String packageName, int attachState,
                                                                          List<AttachInfoEntity.Response> responseEntityList) {
        Map<String, AttachInfoEntity.AttachInfo> updatedAttachInfo = new ConcurrentHashMap<>();
        if (responseEntityList == null || responseEntityList.isEmpty()) {
            return updatedAttachInfo;
        }

        // 查询数据库中的attach info
        AttachInfoEntity attachInfoEntityFromDb = getInstance().get(packageName);
        Map<String, AttachInfoEntity.AttachInfo> localAttachInfoMap;
        if (attachInfoEntityFromDb == null) {
            localAttachInfoMap = new ConcurrentHashMap<>();
        } else {
            localAttachInfoMap = attachInfoEntityFromDb.getAttachInfo();
        }

        for (AttachInfoEntity.Response responseEntity : responseEntityList) {
            if (responseEntity == null || TextUtils.isEmpty(responseEntity.getDeviceId())) {
                continue;
            }

            AttachInfoEntity.AttachInfo attachInfo;
            // A stored record is reused, so its other fields are kept and only state and time
            // change. A device missing from the store gets a fresh AttachInfo with just those two
            // fields set, and its id lives only in the map key.
            if (localAttachInfoMap != null && localAttachInfoMap.containsKey(responseEntity.getDeviceId())) {
                attachInfo = localAttachInfoMap.get(responseEntity.getDeviceId());
            } else {
                attachInfo = new AttachInfoEntity.AttachInfo();
            }

            // Reached when the stored map has the id but a null value; that device is left out of
            // the update.
            if (attachInfo == null) {
                continue;
            }

            attachInfo.setAttachState(attachState);
            // The time comes from the response's operation time rather than the local clock.
            attachInfo.setTimeStamp(responseEntity.getOperationTime());

            updatedAttachInfo.put(responseEntity.getDeviceId(), attachInfo);
        }

        return updatedAttachInfo;
    }
}
