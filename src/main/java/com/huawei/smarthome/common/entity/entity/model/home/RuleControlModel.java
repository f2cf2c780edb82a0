package com.huawei.smarthome.common.entity.entity.model.home;

import androidx.annotation.NonNull;

import cafebabe.SharedHelpers;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

public class RuleControlModel extends BaseEntityModel {
    /**
     * ACTIVE_STATUS_DEFAULT and ACTIVE_STATUS_TRUE are 0 and 1, while mActive starts at -1, so a
     * model whose active value was never set is distinct from both constants.
     */
    public static final int ACTIVE_STATUS_DEFAULT = 0;

    public static final int ACTIVE_STATUS_TRUE = 1;

    public static final long serialVersionUID = -5301696462294131815L;
    /**
     * active status
     */
    public int mActive = -1;

    @Override
    public @NonNull
    String toString() {
        return SharedHelpers.appendIntAndClose(SharedHelpers.newBuilder("RuleControlModel{", "active="), mActive, '}');
    }

    public int getActive() {
        return mActive;
    }

    public void setActive(int active) {
        mActive = active;
    }
}
