/*
 * Builds the body of a query for awards already exchanged, wrapping a nested award spec under the
 * key awardSpecType. The nested entity carries award_type, award_sub_type and business_area. Only
 * business_area has a default, so the type and sub type are sent as whatever the caller sets, null
 * if nothing sets them.
 */
package com.huawei.smarthome.common.entity.lottery.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 查询已经兑换的奖品请求参数
 *
 */
public class MyAwardsRequest {
    /**
     * Stays null until setAwardSpecType is called; nothing here creates the nested entity.
     */
    @JSONField(name = "awardSpecType")
    public AwardSpecTypeEntity mAwardSpecType;

    public AwardSpecTypeEntity getAwardSpecType() {
        return mAwardSpecType;
    }

    public void setAwardSpecType(AwardSpecTypeEntity awardSpecType) {
        mAwardSpecType = awardSpecType;
    }

    /**
     * 奖品规格类型实体类
     *
     */
    public static class AwardSpecTypeEntity {
        @JSONField(name = "award_type")
        public String mAwardType;
        @JSONField(name = "award_sub_type")
        public String mAwardSubType;
        /**
         * Starts as SmartHome, so callers need not set it. setBusinessArea replaces the value, and
         * a null argument is stored as null.
         */
        @JSONField(name = "business_area")
        public String mBusinessArea = "SmartHome";

        @JSONField(name = "award_sub_type")
        public String getAwardSubType() {
            return mAwardSubType;
        }

        @JSONField(name = "award_type")
        public String getAwardType() {
            return mAwardType;
        }

        @JSONField(name = "business_area")
        public String getBusinessArea() {
            return mBusinessArea;
        }

        @JSONField(name = "award_sub_type")
        public void setAwardSubType(String awardSubType) {
            mAwardSubType = awardSubType;
        }

        @JSONField(name = "award_type")
        public void setAwardType(String awardType) {
            mAwardType = awardType;
        }

        @JSONField(name = "business_area")
        public void setBusinessArea(String businessArea) {
            mBusinessArea = businessArea;
        }
    }
}
