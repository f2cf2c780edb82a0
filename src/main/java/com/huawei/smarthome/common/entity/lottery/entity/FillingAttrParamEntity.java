package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 用户填写的收货信息
 */
public class FillingAttrParamEntity {
    /**
     * A single key and value pair the user filled in, wrapped by FillingAttrRequestEntity under
     * filling_attr.
     */
    @JSONField(name = "attr_key")
    public String mAttrKey;

    /**
     * The value is passed through as given; nothing here checks it against a type or privacy
     * level.
     */
    @JSONField(name = "attr_value")
    public String mAttrValue;

    /**
     * 获取attr key
     *
     * @return attr key
     */
    @JSONField(name = "attr_key")
    public String getAttrKey() {
        return mAttrKey;
    }

    /**
     * 获取ATTR value
     *
     * @return ATTR value
     */
    @JSONField(name = "attr_value")
    public String getAttrValue() {
        return mAttrValue;
    }

    /**
     * 设置attr key
     *
     * @param attrKey key
     */
    @JSONField(name = "attr_key")
    public void setAttrKey(String attrKey) {
        this.mAttrKey = attrKey;
    }

    /**
     * 设置attr value
     *
     * @param attrValue value
     */
    @JSONField(name = "attr_value")
    public void setAttrValue(String attrValue) {
        this.mAttrValue = attrValue;
    }
}
