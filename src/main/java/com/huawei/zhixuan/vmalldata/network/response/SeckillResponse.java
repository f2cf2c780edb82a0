/*
 * Wraps the SecKillInfo entries under the JSON key seckillList, bound by fastjson through one
 * @JSONField name on the field and both accessors. The list stays null when the key is absent.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * SeckillResponse
 */
public class SeckillResponse extends BaseResponse {
    @JSONField(name = "seckillList")
    public List<SecKillInfo> mSeckillList;

    @JSONField(name = "seckillList")
    public List<SecKillInfo> getSeckillList() {
        return mSeckillList;
    }

    @JSONField(name = "seckillList")
    public void setSeckillList(List<SecKillInfo> secKillInfos) {
        mSeckillList = secKillInfos;
    }
}
