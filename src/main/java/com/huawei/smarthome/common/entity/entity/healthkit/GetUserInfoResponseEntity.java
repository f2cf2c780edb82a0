/*
 * Response body holding a BasicInfo profile, a goals string, and a result code with its
 * description. Fastjson maps each of these to its JSON key through the annotated accessors. The
 * basic object is filled using BasicInfo's own key mappings, so nested keys such as age and weight
 * land in that object. resultCode is a primitive int and reads as 0 when the key is absent.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 设备向Health查询用户信息的响应参数
 *
 */
public class GetUserInfoResponseEntity {
    public BasicInfo mBasic;
    public String mGoals;
    public int mResultCode;
    public String mResultDesc;

    @JSONField(name = "basic")
    public BasicInfo getBasic() {
        return mBasic;
    }

    @JSONField(name = "basic")
    public void setBasic(BasicInfo basic) {
        this.mBasic = basic;
    }

    @JSONField(name = "goals")
    public String getGoals() {
        return mGoals;
    }

    @JSONField(name = "goals")
    public void setGoals(String goals) {
        this.mGoals = goals;
    }

    @JSONField(name = "resultCode")
    public int getResultCode() {
        return mResultCode;
    }

    @JSONField(name = "resultCode")
    public void setResultCode(int resultCode) {
        this.mResultCode = resultCode;
    }

    @JSONField(name = "resultDesc")
    public String getResultDesc() {
        return mResultDesc;
    }

    @JSONField(name = "resultDesc")
    public void setResultDesc(String resultDesc) {
        this.mResultDesc = resultDesc;
    }
}
