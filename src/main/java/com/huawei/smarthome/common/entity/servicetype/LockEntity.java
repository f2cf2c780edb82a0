/*
 * Holds a door lock's integer status. There is no getter or setter, so mStatus changes only
 * through parseJsonData or direct field access.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 门锁实体
 */

public class LockEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 1369715985405092178L;

    public static final String TAG_STATUS = "status";

    public int mStatus;

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }

        // A missing "status" key keeps the previous value.
        mStatus = properties.optInt(TAG_STATUS, this.mStatus);
        return this;
    }
}
