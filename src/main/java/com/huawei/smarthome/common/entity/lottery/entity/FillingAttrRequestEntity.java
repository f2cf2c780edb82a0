/*
 * Wraps a single FillingAttrParamEntity under the key filling_attr. FillingsEntity uses the same
 * key for a list, so the two shapes are not interchangeable.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 收货信息封装
 */
public class FillingAttrRequestEntity {
    @JSONField(name = "filling_attr")
    public FillingAttrParamEntity mFillingAttr;

    /**
     * 获取内容
     *
     * @return 内容
     */
    @JSONField(name = "filling_attr")
    public FillingAttrParamEntity getFillingAttr() {
        return mFillingAttr;
    }

    /**
     * 设置attr
     *
     * @param fillingAttr 属性
     */
    @JSONField(name = "filling_attr")
    public void setFillingAttr(FillingAttrParamEntity fillingAttr) {
        this.mFillingAttr = fillingAttr;
    }
}
