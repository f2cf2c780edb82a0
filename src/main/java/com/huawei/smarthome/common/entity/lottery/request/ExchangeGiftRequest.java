/*
 * Builds the body of a gift exchange request from an activity code and an award item id, sent as
 * activity_code and award_item_id. The key is declared on each field and again on its getter and
 * setter.
 */
package com.huawei.smarthome.common.entity.lottery.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 兑换礼品请求参数实体类
 *
 */
public class ExchangeGiftRequest {
    @JSONField(name = "activity_code")
    public String mActivityCode;
    @JSONField(name = "award_item_id")
    public String mAwardItemId;

    @JSONField(name = "activity_code")
    public String getActivityCode() {
        return mActivityCode;
    }

    @JSONField(name = "award_item_id")
    public String getAwardItemId() {
        return mAwardItemId;
    }

    @JSONField(name = "activity_code")
    public void setActivityCode(String activityCode) {
        mActivityCode = activityCode;
    }

    @JSONField(name = "award_item_id")
    public void setAwardItemId(String awardItemId) {
        mAwardItemId = awardItemId;
    }
}
