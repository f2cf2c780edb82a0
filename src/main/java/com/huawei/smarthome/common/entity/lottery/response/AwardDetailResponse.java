/*
 * Receives the award detail reply. Fastjson fills the result code and text and turns the
 * award_info array into a list of award detail entities, which the accessors hand out unchanged.
 */
package com.huawei.smarthome.common.entity.lottery.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.lottery.entity.AwardDetailEntity;

import java.util.List;

public class AwardDetailResponse {
    /**
     * This code is text, so compare it with equals rather than as a number.
     */
    @JSONField(name = "result_code")
    public String mResultCode;
    @JSONField(name = "result_desc")
    public String mResultDescription;
    /**
     * The getter returns this same list reference, so a change made by one caller is seen by every
     * later reader. The list stays null, not empty, when the key is absent.
     */
    @JSONField(name = "award_info")
    public List<AwardDetailEntity> mAwardDetailList;

    /**
     * 奖品列表
     *
     * @return 奖品列表
     */
    @JSONField(name = "award_info")
    public List<AwardDetailEntity> getAwardDetailList() {
        return mAwardDetailList;
    }

    /**
     * 获取接口错误码
     *
     * @return 接口错误码
     */
    public String getResultCode() {
        return mResultCode;
    }

    /**
     * 获取接口返回信息
     *
     * @return 接口返回信息
     */
    @JSONField(name = "result_desc")
    public String getResultDescription() {
        return mResultDescription;
    }

    /**
     * 奖品列表
     *
     * @param awardDetailList 奖品列表
     */
    @JSONField(name = "award_info")
    public void setAwardDetailList(List<AwardDetailEntity> awardDetailList) {
        mAwardDetailList = awardDetailList;
    }

    /**
     * 设置接口错误码
     *
     * @param resultCode 接口错误码
     */
    public void setResultCode(String resultCode) {
        mResultCode = resultCode;
    }

    /**
     * 设置接口返回结果
     *
     * @param resultDescription 接口返回结果
     */
    @JSONField(name = "result_desc")
    public void setResultDescription(String resultDescription) {
        mResultDescription = resultDescription;
    }
}
