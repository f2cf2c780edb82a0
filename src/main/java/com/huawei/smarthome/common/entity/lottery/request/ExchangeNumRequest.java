/*
 * Builds the body of a query for how many of the listed award items remain. The activity is sent
 * under activity_code and the item ids as an array under award_item_ids.
 */
package com.huawei.smarthome.common.entity.lottery.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 查询奖品剩余数量请求参数
 *
 */
public class ExchangeNumRequest {
    @JSONField(name = "activity_code")
    public String mActivityCode;
    @JSONField(name = "award_item_ids")
    public String[] mAwardItemIds;

    @JSONField(name = "activity_code")
    public String getActivityCode() {
        return mActivityCode;
    }

    @JSONField(name = "award_item_ids")
    public String[] getAwardItemIds() {
        // Returns a copy, so a caller that edits the returned array cannot change the request.
        // With no ids set, it returns an empty array rather than null.
        if (mAwardItemIds != null) {
            return mAwardItemIds.clone();
        }
        return new String[0];
    }

    @JSONField(name = "activity_code")
    public void setActivityCode(String activityCode) {
        mActivityCode = activityCode;
    }

    @JSONField(name = "award_item_ids")
    public void setAwardItemIds(String[] awardItemIds) {
        // A null argument is ignored and leaves any earlier ids in place. Otherwise a copy is
        // stored, so the caller's array stays separate from the request.
        if (awardItemIds != null) {
            mAwardItemIds = awardItemIds.clone();
        }
    }
}
