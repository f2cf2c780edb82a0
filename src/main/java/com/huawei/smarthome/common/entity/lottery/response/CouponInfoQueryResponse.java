/*
 * Receives a coupon query reply holding a version string, a numeric result code, a list of coupon
 * entities and an info text. Fastjson fills each one from the key named on the field and on its
 * accessors, and the getters return the fields unchanged.
 */
package com.huawei.smarthome.common.entity.lottery.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.lottery.entity.CouponInfoEntity;

import java.util.List;

/**
 * 优惠券下发查询接口返回
 *
 */

public class CouponInfoQueryResponse {
    @JSONField(name = "version")
    public String mVersion;
    /**
     * This uses the camelCase key resultCode and an int type, so it is handled apart from the
     * snake_case String codes elsewhere in this package. A missing key yields 0.
     */
    @JSONField(name = "resultCode")
    public int mResultCode;
    /**
     * The list is null, not empty, when the reply omits the key, so check it before iterating.
     */
    @JSONField(name = "couponInfoList")
    public List<CouponInfoEntity> mCouponInfoList;
    /**
     * Info text taken as sent; null when the key is absent.
     */
    @JSONField(name = "info")
    public String mInfo;

    /**
     * 优惠券列表
     *
     * @return 优惠券列表
     */
    @JSONField(name = "couponInfoList")
    public List<CouponInfoEntity> getCouponInfoList() {
        return mCouponInfoList;
    }

    /**
     * 信息
     *
     * @return 信息
     */
    @JSONField(name = "info")
    public String getInfo() {
        return mInfo;
    }

    /**
     * 返回码
     *
     * @return 返回码
     */
    @JSONField(name = "resultCode")
    public int getResultCode() {
        return mResultCode;
    }

    /**
     * 版本号
     *
     * @return 版本号
     */
    @JSONField(name = "version")
    public String getVersion() {
        return mVersion;
    }

    /**
     * 优惠券列表
     *
     * @param couponInfoList 优惠券列表
     */
    @JSONField(name = "couponInfoList")
    public void setCouponInfoList(List<CouponInfoEntity> couponInfoList) {
        mCouponInfoList = couponInfoList;
    }

    /**
     * 信息
     *
     * @param info 信息
     */
    @JSONField(name = "info")
    public void setInfo(String info) {
        mInfo = info;
    }

    /**
     * 设置返回码
     *
     * @param resultCode 返回码
     */
    @JSONField(name = "resultCode")
    public void setResultCode(int resultCode) {
        mResultCode = resultCode;
    }

    /**
     * 设置版本号
     *
     * @param version 版本号
     */
    @JSONField(name = "version")
    public void setVersion(String version) {
        mVersion = version;
    }
}
