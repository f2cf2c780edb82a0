package com.huawei.hilink.framework.kit.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TransInfoEntity implements Serializable {
    public static final long serialVersionUID = -3307050514216457275L;

    @JSONField(name = "bigGroupId")
    public String mBigGroupId;

    @JSONField(name = "colorTemperatureColor")
    public Integer mColorTemperatureColor = Integer.MAX_VALUE;

    @JSONField(name = "colour")
    public Integer mColour = Integer.MAX_VALUE;

    @JSONField(name = "conflictType")
    public String mConflictType;

    @JSONField(name = "groupId")
    public String mGroupId;

    @JSONField(name = "label")
    public String mLabel;

    /**
     * The JSON key keeps the "m" prefix ("mProductId"), unlike every other key here; renaming it
     * changes the wire format.
     */
    @JSONField(name = "mProductId")
    public String mProductId;

    @JSONField(name = "promptInfo")
    public Integer mPromptInfo;

    public int mWhite;

    @JSONField(name = "bigGroupId")
    public String getBigGroupId() {
        return this.mBigGroupId;
    }

    @JSONField(name = "colorTemperatureColor")
    public Integer getColorTemperatureColor() {
        return this.mColorTemperatureColor;
    }

    @JSONField(name = "colour")
    public Integer getColour() {
        return this.mColour;
    }

    @JSONField(name = "conflictType")
    public String getConflictType() {
        return this.mConflictType;
    }

    @JSONField(name = "groupId")
    public String getGroupId() {
        return this.mGroupId;
    }

    @JSONField(name = "label")
    public String getLabel() {
        return this.mLabel;
    }

    @JSONField(name = "mProductId")
    public String getProductId() {
        return this.mProductId;
    }

    @JSONField(name = "promptInfo")
    public Integer getPromptInfo() {
        return this.mPromptInfo;
    }

    public int getWhite() {
        return this.mWhite;
    }

    @JSONField(name = "bigGroupId")
    public void setBigGroupId(String str) {
        this.mBigGroupId = str;
    }

    @JSONField(name = "colorTemperatureColor")
    public void setColorTemperatureColor(Integer num) {
        this.mColorTemperatureColor = num;
    }

    @JSONField(name = "colour")
    public void setColour(Integer num) {
        this.mColour = num;
    }

    @JSONField(name = "conflictType")
    public void setConflictType(String str) {
        this.mConflictType = str;
    }

    @JSONField(name = "groupId")
    public void setGroupId(String str) {
        this.mGroupId = str;
    }

    @JSONField(name = "label")
    public void setLabel(String str) {
        this.mLabel = str;
    }

    @JSONField(name = "mProductId")
    public void setProductId(String str) {
        this.mProductId = str;
    }

    @JSONField(name = "promptInfo")
    public void setPromptInfo(Integer num) {
        this.mPromptInfo = num;
    }

    public void setWhite(int i) {
        this.mWhite = i;
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints neither mProductId nor mWhite.
        return "TransInfoEntity{groupId='" + this.mGroupId + '\'' + ", label='" + this.mLabel + '\'' + ", conflictType='" + this.mConflictType + '\'' + ", promptInfo=" + this.mPromptInfo + ", colour=" + this.mColour + ", colorTemperatureColor=" + this.mColorTemperatureColor + ", bigGroupId='" + this.mBigGroupId + '\'' + '}';
    }
}
