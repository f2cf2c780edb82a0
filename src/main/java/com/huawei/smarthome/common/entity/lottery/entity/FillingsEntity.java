/*
 * Holds the list of delivery form attributes under filling_attr. Each entry is a FillingAttrEntity
 * with key, value, value type and privacy level as raw Strings. Values come in through fastjson
 * @JSONField keys, and nothing here validates or interprets them.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 收货信息
 */
public class FillingsEntity {
    /**
     * A list here, while FillingAttrRequestEntity puts a single object under the same filling_attr
     * key. It is null when the key is absent.
     */
    @JSONField(name = "filling_attr")
    public List<FillingAttrEntity> mFillingAttrList;

    /**
     * 获取收货信息
     *
     * @return 收货信息
     */
    @JSONField(name = "filling_attr")
    public List<FillingAttrEntity> getFillingAttrList() {
        return mFillingAttrList;
    }

    /**
     * 设置收货信息
     *
     * @param fillingAttr 收货信息
     */
    @JSONField(name = "filling_attr")
    public void setFillingAttrList(List<FillingAttrEntity> fillingAttr) {
        this.mFillingAttrList = fillingAttr;
    }

    /**
     * 物流内容
     */
    public static class FillingAttrEntity {
        /**
         * Static nested type, so it can be created without an enclosing FillingsEntity.
         */
        @JSONField(name = "attr_key")
        public String mAttrKey;

        /**
         * Privacy level is kept as the raw String from attr_privacy_level, and this class applies
         * no masking based on it.
         */
        @JSONField(name = "attr_privacy_level")
        public String mAttrPrivacyLevel;

        @JSONField(name = "attr_value")
        public String mAttrValue;

        /**
         * Value type is text from attr_value_type, and nothing here uses it to convert the value.
         */
        @JSONField(name = "attr_value_type")
        public String mAttrValueType;

        /**
         * 获取ATTRKEY
         *
         * @return key
         */
        @JSONField(name = "attr_key")
        public String getAttrKey() {
            return mAttrKey;
        }

        /**
         * 获取隐私等级
         *
         * @return 等级
         */
        public String getAttrPrivacyLevel() {
            return mAttrPrivacyLevel;
        }

        /**
         * 获取ATTR VALUE
         *
         * @return value
         */
        @JSONField(name = "attr_value")
        public String getAttrValue() {
            // Returns the value as received, so any formatting by value type is left to the
            // caller.
            return mAttrValue;
        }

        /**
         * 获取attr 类型
         *
         * @return 类型
         */
        public String getAttrValueType() {
            return mAttrValueType;
        }

        /**
         * 设置attr key
         *
         * @param attrKey ATTR key
         */
        @JSONField(name = "attr_key")
        public void setAttrKey(String attrKey) {
            this.mAttrKey = attrKey;
        }

        /**
         * 设置隐私等级
         *
         * @param attrPrivacyLevel 等级
         */
        public void setAttrPrivacyLevel(String attrPrivacyLevel) {
            this.mAttrPrivacyLevel = attrPrivacyLevel;
        }

        /**
         * 设置attr value
         *
         * @param attrValue attr value
         */
        @JSONField(name = "attr_value")
        public void setAttrValue(String attrValue) {
            this.mAttrValue = attrValue;
        }

        /**
         * 设置 value type
         *
         * @param attrValueType value type
         */
        public void setAttrValueType(String attrValueType) {
            this.mAttrValueType = attrValueType;
        }
    }
}
