/*
 * Configuration for one data type, read through fastjson. The annotations map snake_case keys such
 * as data_type, fields_name_transfer and must_fields onto the m-prefixed fields. It carries a
 * numeric type and its name, two string-to-string maps, and a list of Field entries, each giving a
 * name and a format.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;
import java.util.List;

/**
 * 健康三方设备服务配置类
 *
 */
public class HealthKitConfigEntity {
    /**
     * Primitive int, so a missing data_type leaves 0.
     */
    public int mDataType;
    public String mDataTypeName;
    /**
     * Declared as HashMap rather than Map, so the setter accepts only HashMap instances; the same
     * holds for mFieldsType.
     */
    public HashMap<String, String> mFieldsNameTransfer;
    public HashMap<String, String> mFieldsType;
    /**
     * Stays null when must_fields is absent; each entry supplies a field name and a format string.
     */
    public List<Field> mMustFields;

    @JSONField(name = "data_type")
    public int getDataType() {
        return mDataType;
    }

    @JSONField(name = "data_type")
    public void setDataType(int dataType) {
        this.mDataType = dataType;
    }

    @JSONField(name = "data_type_name")
    public String getDataTypeName() {
        return mDataTypeName;
    }

    @JSONField(name = "data_type_name")
    public void setDataTypeName(String dataTypeName) {
        this.mDataTypeName = dataTypeName;
    }

    @JSONField(name = "fields_name_transfer")
    public HashMap<String, String> getFieldsNameTransfer() {
        return mFieldsNameTransfer;
    }

    @JSONField(name = "fields_name_transfer")
    public void setFieldsNameTransfer(HashMap<String, String> fieldsNameTransfer) {
        this.mFieldsNameTransfer = fieldsNameTransfer;
    }

    @JSONField(name = "fields_type")
    public HashMap<String, String> getFieldsType() {
        return mFieldsType;
    }

    @JSONField(name = "fields_type")
    public void setFieldsType(HashMap<String, String> fieldsType) {
        this.mFieldsType = fieldsType;
    }

    @JSONField(name = "must_fields")
    public List<Field> getMustFields() {
        return mMustFields;
    }

    @JSONField(name = "must_fields")
    public void setMustFields(List<Field> mustFields) {
        this.mMustFields = mustFields;
    }
}
