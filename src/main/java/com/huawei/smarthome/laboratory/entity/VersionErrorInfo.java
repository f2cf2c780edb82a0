package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 版本错误信息
 *
 */
public class VersionErrorInfo {
    /**
     * code
     */
    @JSONField(name = "code")
    public int mCode;

    /**
     * detail
     */
    @JSONField(name = "detail")
    public ErrorDetail mDetail;

    /**
     * 获取 code
     *
     * @return code
     */
    @JSONField(name = "code")
    public int getCode() {
        // A missing "code" key in the JSON leaves this at zero, which cannot be told apart from an
        // explicit zero.
        return mCode;
    }

    /**
     * 获取detail
     *
     * @return detail
     */
    @JSONField(name = "detail")
    public ErrorDetail getDetail() {
        // Null when the JSON has no "detail" object; callers must check before use.
        return mDetail;
    }

    /**
     * 设置code
     *
     * @param code code
     */
    @JSONField(name = "code")
    public void setCode(int code) {
        this.mCode = code;
    }

    /**
     * 设置detail
     *
     * @param detail detail
     */
    @JSONField(name = "detail")
    public void setDetail(ErrorDetail detail) {
        this.mDetail = detail;
    }
}
