/*
 * Describes one attribute of a device profile entry as a fastjson-bound bean: its name, type and
 * unit, an optional numeric range with step and default, an enable flag and a list of enum
 * choices. Each property carries the same JSON key on its field, getter and setter, so the key
 * stays the same whether fastjson binds through the field or the accessors. Enum choices are
 * CommonDbEnumInfo objects whose related fields hold further Attribute lists, so the structure can
 * nest. toString walks that nesting through each list's own toString.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class Attribute implements Serializable {
    /**
     * Fixed so Java serialization keeps accepting stored instances; changing it makes older
     * serialized forms fail to read back.
     */
    public static final long serialVersionUID = 6768133555752703802L;

    /**
     * Boxed, like min, max and step, so an absent JSON key stays null instead of becoming 0, and
     * callers can tell "no range given" from a real 0.
     */
    @JSONField(name = "defaultVal")
    public Integer mDefaultVal;

    /**
     * Primitive, so a missing enable key reads as 0 and cannot be told apart from an explicit 0.
     */
    @JSONField(name = "enable")
    public int mEnable;

    @JSONField(name = "enumList")
    public List<CommonDbEnumInfo> mEnumList;

    @JSONField(name = "max")
    public Integer mMax;

    @JSONField(name = "min")
    public Integer mMin;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "step")
    public Integer mStep;

    @JSONField(name = "type")
    public String mType;

    @JSONField(name = "unit")
    public String mUnit;

    /**
     * The key on each getter and setter must stay equal to the one on its field, or reading and
     * writing could use different JSON names.
     */
    @JSONField(name = "defaultVal")
    public Integer getDefaultVal() {
        return this.mDefaultVal;
    }

    @JSONField(name = "enable")
    public int getEnable() {
        return this.mEnable;
    }

    @JSONField(name = "enumList")
    public List<CommonDbEnumInfo> getEnumList() {
        return this.mEnumList;
    }

    @JSONField(name = "max")
    public Integer getMax() {
        return this.mMax;
    }

    @JSONField(name = "min")
    public Integer getMin() {
        return this.mMin;
    }

    @JSONField(name = "name")
    public String getName() {
        return this.mName;
    }

    @JSONField(name = "step")
    public Integer getStep() {
        return this.mStep;
    }

    @JSONField(name = "type")
    public String getType() {
        return this.mType;
    }

    @JSONField(name = "unit")
    public String getUnit() {
        return this.mUnit;
    }

    @JSONField(name = "defaultVal")
    public void setDefaultVal(Integer defaultVal) {
        this.mDefaultVal = defaultVal;
    }

    @JSONField(name = "enable")
    public void setEnable(int enable) {
        this.mEnable = enable;
    }

    @JSONField(name = "enumList")
    public void setEnumList(List<CommonDbEnumInfo> enumList) {
        this.mEnumList = enumList;
    }

    @JSONField(name = "max")
    public void setMax(Integer max) {
        this.mMax = max;
    }

    @JSONField(name = "min")
    public void setMin(Integer min) {
        this.mMin = min;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "step")
    public void setStep(Integer step) {
        this.mStep = step;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        this.mType = type;
    }

    @JSONField(name = "unit")
    public void setUnit(String unit) {
        this.mUnit = unit;
    }

    @Override
    public String toString() {
        // Null fields print as the text null. enumList prints each CommonDbEnumInfo through its
        // own toString, which in turn prints any nested attributes, so a deep tree gives a long
        // string.
        StringBuilder sb = new StringBuilder("Attribute{");
        sb.append("name='");
        sb.append(this.mName);
        sb.append('\'');
        sb.append(", type='");
        sb.append(this.mType);
        sb.append('\'');
        sb.append(", enable=");
        sb.append(this.mEnable);
        sb.append(", defaultVal=");
        sb.append(this.mDefaultVal);
        sb.append(", min=");
        sb.append(this.mMin);
        sb.append(", max=");
        sb.append(this.mMax);
        sb.append(", step=");
        sb.append(this.mStep);
        sb.append(", unit='");
        sb.append(this.mUnit);
        sb.append('\'');
        sb.append(", enumList=");
        sb.append(this.mEnumList);
        sb.append('}');
        return sb.toString();
    }
}
