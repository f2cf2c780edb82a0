/*
 * Holds one record mapped to and from JSON by fastjson, whose JSONField annotations on each field
 * and its accessor pair set the key names. The class is Serializable with a fixed
 * serialVersionUID. All state lives in public fields, which the getters and setters read and write
 * directly with no checks or copies.
 */
package com.huawei.hilink.framework.kit.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TransInfoEntity implements Serializable {
    public static final long serialVersionUID = -3307050514216457275L;

    @JSONField(name = "bigGroupId")
    public String mBigGroupId;

    /**
     * Starts at Integer.MAX_VALUE rather than null, so until a setter or parsed value replaces it,
     * getColorTemperatureColor returns that value. Code that tests whether this field is unset
     * must compare against it, not against null.
     */
    @JSONField(name = "colorTemperatureColor")
    public Integer mColorTemperatureColor = Integer.MAX_VALUE;

    /**
     * Starts at Integer.MAX_VALUE like mColorTemperatureColor, with the same effect on anyone
     * reading it.
     */
    @JSONField(name = "colour")
    public Integer mColour = Integer.MAX_VALUE;

    @JSONField(name = "conflictType")
    public String mConflictType;

    @JSONField(name = "groupId")
    public String mGroupId;

    @JSONField(name = "label")
    public String mLabel;

    /**
     * Unlike the other keys, this JSON key keeps the m prefix, so input must use mProductId, not
     * productId.
     */
    @JSONField(name = "mProductId")
    public String mProductId;

    @JSONField(name = "promptInfo")
    public Integer mPromptInfo;

    /**
     * Carries no JSONField annotation, so fastjson takes its key from the getWhite/setWhite pair,
     * giving white. Being a primitive, it reads 0 when never set.
     */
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
    public void setBigGroupId(String bigGroupId) {
        this.mBigGroupId = bigGroupId;
    }

    @JSONField(name = "colorTemperatureColor")
    public void setColorTemperatureColor(Integer colorTemperatureColor) {
        this.mColorTemperatureColor = colorTemperatureColor;
    }

    @JSONField(name = "colour")
    public void setColour(Integer colour) {
        this.mColour = colour;
    }

    @JSONField(name = "conflictType")
    public void setConflictType(String conflictType) {
        this.mConflictType = conflictType;
    }

    @JSONField(name = "groupId")
    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
    }

    @JSONField(name = "label")
    public void setLabel(String label) {
        this.mLabel = label;
    }

    @JSONField(name = "mProductId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    @JSONField(name = "promptInfo")
    public void setPromptInfo(Integer promptInfo) {
        this.mPromptInfo = promptInfo;
    }

    public void setWhite(int white) {
        this.mWhite = white;
    }

    /**
     * Lists only seven fields and leaves mProductId and mWhite out of the text.
     */
    @Override // java.lang.Object
    public String toString() {
        return "TransInfoEntity{groupId='" + this.mGroupId + '\'' + ", label='" + this.mLabel + '\'' + ", conflictType='" + this.mConflictType + '\'' + ", promptInfo=" + this.mPromptInfo + ", colour=" + this.mColour + ", colorTemperatureColor=" + this.mColorTemperatureColor + ", bigGroupId='" + this.mBigGroupId + '\'' + '}';
    }
}
