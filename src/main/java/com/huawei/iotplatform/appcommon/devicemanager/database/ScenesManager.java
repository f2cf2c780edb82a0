/*
 * Caches scene rules as RuleInfoEntity rows in ScenesTable, keyed by rule id, with the database
 * supplied by DeviceMgrBaseCache. Its create statement runs in DataBaseHelper.createTables.
 */
package com.huawei.iotplatform.appcommon.devicemanager.database;

import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.rule.RuleInfoEntity;

/**
 * Scenes Manager
 */
public class ScenesManager extends DeviceMgrBaseCache<RuleInfoEntity> {
    public static final String TAG = "ScenesManager";

    public static final String TABLE_NAME = "ScenesTable";

    public static ScenesManager sInstance = new ScenesManager();

    /**
     * 获取ScenesManager实例
     *
     * @return ScenesManager
     */
    public static ScenesManager getInstance() {
        return sInstance;
    }

    @Override
    public Class<RuleInfoEntity> getDataClass() {
        return RuleInfoEntity.class;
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
    public String getKeyField(RuleInfoEntity ruleInfoEntity) {
        // A null rule maps to an empty key.
        return (ruleInfoEntity == null) ? "" : ruleInfoEntity.getRuleId();
    }
}
