/*
 * Describes one exchange action as a type string plus gift details, where the nested
 * GiftInfoEntity carries a gift id and a list of gear entries. Fastjson fills both through their
 * @JSONField keys.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 收货Action
 */
public class ExchangeActionInfoEntity {
    @JSONField(name = "action_type")
    public String mActionType;

    /**
     * Bound to gift_info on the field and on both accessors, so the accessor names getGearInfo and
     * setGearInfo do not affect the JSON key.
     */
    @JSONField(name = "gift_info")
    public GiftInfoEntity mGiftInfo;

    /**
     * 获取动作类型
     *
     * @return 动作类型
     */
    @JSONField(name = "action_type")
    public String getActionType() {
        return mActionType;
    }

    /**
     * 获取礼品信息
     *
     * @return 礼品信息
     */
    @JSONField(name = "gift_info")
    public GiftInfoEntity getGearInfo() {
        return mGiftInfo;
    }

    /**
     * 设置动作类型
     *
     * @param actionType 动作类型
     */
    @JSONField(name = "action_type")
    public void setActionType(String actionType) {
        this.mActionType = actionType;
    }

    /**
     * 设置礼品信息
     *
     * @param giftInfo 礼品信息对象
     */
    @JSONField(name = "gift_info")
    public void setGearInfo(GiftInfoEntity giftInfo) {
        this.mGiftInfo = giftInfo;
    }

    /**
     * gift 配置信息
     */
    public static class GiftInfoEntity {
        /**
         * Static nested type, so it can be created without an enclosing ExchangeActionInfoEntity.
         * The gear_infos list stays null when its key is absent.
         */
        @JSONField(name = "gear_infos")
        public List<GearInfoEntity> mGearInfoEntities;

        @JSONField(name = "gift_id")
        public String mGiftId;

        @JSONField(name = "gear_infos")
        public List<GearInfoEntity> getGearInfoEntities() {
            // Returns the stored list itself, so changes the caller makes to it affect this
            // object.
            return mGearInfoEntities;
        }

        @JSONField(name = "gift_id")
        public String getGiftId() {
            return mGiftId;
        }

        @JSONField(name = "gear_infos")
        public void setGearInfoEntities(List<GearInfoEntity> gearInfoEntities) {
            this.mGearInfoEntities = gearInfoEntities;
        }

        @JSONField(name = "gift_id")
        public void setGiftId(String giftId) {
            this.mGiftId = giftId;
        }
    }
}
