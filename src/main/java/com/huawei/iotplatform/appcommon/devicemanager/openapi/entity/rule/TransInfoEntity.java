/*
 * Holds the transInfo block that BaseActionResultEntity nests: group and big-group ids, label,
 * conflict type, prompt info, product id, two colour values and a white value. Each field except
 * white is bound to a JSON key with fastjson. The two colour fields start at Integer.MAX_VALUE
 * rather than null, and toString prints only a subset of the fields.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.rule;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TransInfoEntity implements Serializable {

    public static final long serialVersionUID = -3307050514216457275L;

    @JSONField(name = "bigGroupId")
    public String mBigGroupId;

    /**
     * Defaults to Integer.MAX_VALUE, which is kept when the payload omits the key. Calling
     * setColorTemperatureColor(null) replaces the default with null, so readers may see either
     * value when no colour was given.
     */
    @JSONField(name = "colorTemperatureColor")
    public Integer mColorTemperatureColor = Integer.MAX_VALUE;

    /**
     * Same Integer.MAX_VALUE default as colorTemperatureColor; toString prints it as 2147483647
     * when unset.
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
     * The JSON key keeps the m prefix, so the payload must use mProductId, not productId.
     */
    @JSONField(name = "mProductId")
    public String mProductId;

    @JSONField(name = "promptInfo")
    public Integer mPromptInfo;

    /**
     * Primitive int with no JSONField annotation: it reads 0 until set, and toString leaves it
     * out.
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
     * Prints groupId, label, conflictType, promptInfo, colour, colorTemperatureColor and
     * bigGroupId, leaving out productId and white. String fields go through SharedHelpers with
     * quote characters, while Integer fields go through StringBuilder.append, which writes a null
     * as the text null.
     */
    @Override
    public String toString() {
        StringBuilder append = SharedHelpers.createBuilder("TransInfoEntity{", "groupId='");
        SharedHelpers.append(append, this.mGroupId, '\'', ", label='");
        SharedHelpers.append(append, this.mLabel, '\'', ", conflictType='");
        SharedHelpers.append(append, this.mConflictType, '\'', ", promptInfo=");
        append.append(this.mPromptInfo);
        append.append(", colour=");
        append.append(this.mColour);
        append.append(", colorTemperatureColor=");
        append.append(this.mColorTemperatureColor);
        append.append(", bigGroupId='");
        return SharedHelpers.appendQuotedAndClose(append, this.mBigGroupId, '\'', '}');
    }
}
