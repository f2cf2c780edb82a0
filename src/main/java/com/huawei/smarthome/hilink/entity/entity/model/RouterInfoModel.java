/*
 * Holds router status: a nested Lan object with the active device count, and an integer network
 * status that starts at -1. Both map through @JSONField keys "lan" and "netStatus".
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 路由器信息实体
 */
public class RouterInfoModel extends BaseEntityModel {
    public static final long serialVersionUID = 3062064399736215785L;

    @JSONField(name = "lan")
    public Lan mLan;

    @JSONField(name = "netStatus")
    public int mNetStatus = -1;

    /**
     * mLan is null until set, so getLan().getActiveCount() throws NullPointerException when no
     * "lan" value was supplied.
     */
    @JSONField(name = "lan")
    public Lan getLan() {
        return mLan;
    }

    @JSONField(name = "lan")
    public void setLan(Lan lan) {
        this.mLan = lan;
    }

    @JSONField(name = "netStatus")
    public int getNetStatus() {
        return mNetStatus;
    }

    @JSONField(name = "netStatus")
    public void setNetStatus(int netStatus) {
        mNetStatus = netStatus;
    }

    /**
     * 路由器激活设备数
     */
    public static class Lan extends BaseEntityModel {
        /**
         * Lan is a static nested class, so it can be created without a RouterInfoModel instance.
         * That is what a JSON mapper needs to build it on its own.
         */
        @JSONField(name = "activeCount")
        public int mActiveCount;

        @JSONField(name = "activeCount")
        public int getActiveCount() {
            return mActiveCount;
        }

        @JSONField(name = "activeCount")
        public void setActiveCount(int activeCount) {
            this.mActiveCount = activeCount;
        }
    }
}
