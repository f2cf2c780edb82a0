/*
 * Describes one action option as the rule editor shows it: display name, type, widget type, prompt
 * and conflict codes, device commands and default choices. mSubUiInfo holds further ActionUiInfo
 * objects, so options form a tree of any depth. Fields map to JSON through fastjson keys repeated
 * on each accessor, and toString renders the whole tree for logs.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * ActionUiInfo JSON字段
 *
 */
public class ActionUiInfo {
    /**
     * 冲突类型
     */
    @JSONField(name = "conflict")
    public int mConflict;

    /**
     *  默认选项列表
     */
    @JSONField(name = "defaultActionInfo")
    public List<DefaultActionInfo> mDefaultActionInfo;

    /**
     *  设备指令实体
     */
    @JSONField(name = "deviceCmd")
    public List<DeviceCmdEntity> mDeviceCmd;

    /**
     *  UI控件类型
     */
    @JSONField(name = "itemUiType")
    public String mItemUiType;

    /**
     * 选项UI展示名称
     */
    @JSONField(name = "name")
    public String mName;

    /**
     * 父项名称
     */
    @JSONField(name = "parentItemName")
    public String mParentItemName;

    /**
     * 提示信息
     */
    @JSONField(name = "promptInfo")
    public int mPromptInfo;

    /**
     * 子级UI信息
     */
    @JSONField(name = "subUiInfo")
    public List<ActionUiInfo> mSubUiInfo;

    /**
     * 类型
     */
    @JSONField(name = "type")
    public String mType;

    /**
     * conflict is an int here, while ConditionUiInfo keeps its conflictType as a String. When the
     * key is absent it stays 0.
     */
    @JSONField(name = "conflict")
    public int getConflict() {
        return mConflict;
    }

    @JSONField(name = "conflict")
    public void setConflict(int conflict) {
        mConflict = conflict;
    }

    /**
     * The list getters and setters store and return the same reference, so a caller editing a
     * returned list edits this object.
     */
    @JSONField(name = "defaultActionInfo")
    public List<DefaultActionInfo> getDefaultActionInfo() {
        return mDefaultActionInfo;
    }

    @JSONField(name = "defaultActionInfo")
    public void setDefaultActionInfo(List<DefaultActionInfo> defaultActionInfo) {
        mDefaultActionInfo = defaultActionInfo;
    }

    @JSONField(name = "deviceCmd")
    public List<DeviceCmdEntity> getDeviceCmd() {
        return mDeviceCmd;
    }

    @JSONField(name = "deviceCmd")
    public void setDeviceCmd(List<DeviceCmdEntity> deviceCmd) {
        mDeviceCmd = deviceCmd;
    }

    @JSONField(name = "itemUiType")
    public String getItemUiType() {
        return mItemUiType;
    }

    @JSONField(name = "itemUiType")
    public void setItemUiType(String itemUiType) {
        mItemUiType = itemUiType;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "parentItemName")
    public String getParentItemName() {
        return mParentItemName;
    }

    @JSONField(name = "parentItemName")
    public void setParentItemName(String parentItemName) {
        mParentItemName = parentItemName;
    }

    /**
     * promptInfo is a numeric code, not text. When the key is absent in JSON it stays 0.
     */
    @JSONField(name = "promptInfo")
    public int getPromptInfo() {
        return mPromptInfo;
    }

    @JSONField(name = "promptInfo")
    public void setPromptInfo(int promptInfo) {
        mPromptInfo = promptInfo;
    }

    /**
     * A null or empty list marks a leaf option. mParentItemName is a separate string and is not
     * derived from this nesting.
     */
    @JSONField(name = "subUiInfo")
    public List<ActionUiInfo> getSubUiInfo() {
        return mSubUiInfo;
    }

    @JSONField(name = "subUiInfo")
    public void setSubUiInfo(List<ActionUiInfo> subUiInfo) {
        mSubUiInfo = subUiInfo;
    }

    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        mType = type;
    }

    @Override
    @NonNull
    public String toString() {
        // The prefix reads ActionUIInfo, and the fields follow a fixed order that differs from the
        // declaration order. Lists print through List.toString, which calls each element's
        // toString, so nested mSubUiInfo entries expand recursively. With mType "x" and every
        // other field unset, the output starts ActionUIInfo{mType='x', mName='null',
        // mDeviceCmd=null, mPromptInfo=0.
        StringBuilder builder = new StringBuilder("ActionUIInfo{");
        builder.append("mType='").append(mType).append('\'');
        builder.append(", mName='").append(mName).append('\'');
        builder.append(", mDeviceCmd=").append(mDeviceCmd);
        builder.append(", mPromptInfo=").append(mPromptInfo);
        builder.append(", mConflict=").append(mConflict);
        builder.append(", mSubUiInfo=").append(mSubUiInfo);
        builder.append(", mParentItemName='").append(mParentItemName).append('\'');
        builder.append(", mItemUiType='").append(mItemUiType).append('\'');
        builder.append(", mDefaultActionInfo=").append(mDefaultActionInfo);
        builder.append('}');
        return builder.toString();
    }
}
