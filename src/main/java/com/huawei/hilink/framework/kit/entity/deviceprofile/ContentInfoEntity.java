package com.huawei.hilink.framework.kit.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 设备详情中的展示内容数据
 */
public class ContentInfoEntity implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 8557603946042460583L;

    /**
     * 展示文本内容
     */
    @JSONField(name = "text")
    public String mText;

    /**
     * 展示内容图标的url
     */
    @JSONField(name = "icon")
    public String mIcon;

    /**
     * 展示内容的逻辑关系
     */
    @JSONField(name = "logic")
    public String mLogic;

    /**
     * 该展示内容的生效条件集合
     */
    @JSONField(name = "conditions")
    public List<ConditionInfo> mConditions;

    /**
     * Get the display text content
     *
     * @return the display text content
     */
    @JSONField(name = "text")
    public String getText() {
        // Returned as held, with no copy; null when the JSON omits "text" or the setter was never
        // called.
        return mText;
    }

    /**
     * Get the display content icon url
     *
     * @return the display content icon url
     */
    @JSONField(name = "icon")
    public String getIcon() {
        return mIcon;
    }

    /**
     * Get the logical relationship of the displayed content
     *
     * @return the logical relationship of the displayed content
     */
    @JSONField(name = "logic")
    public String getLogic() {
        // The logic value is kept as a raw string; nothing in this class checks or interprets it
        // against the conditions.
        return mLogic;
    }

    /**
     * 获取生效条件
     *
     * @return 生效条件
     */
    @JSONField(name = "conditions")
    public List<ConditionInfo> getConditions() {
        // The live list is returned, so callers that change it change this entity; null when the
        // JSON had no "conditions".
        return mConditions;
    }

    /**
     * Set the display text content
     *
     * @param text the display text content
     */
    @JSONField(name = "text")
    public void setText(String text) {
        mText = text;
    }

    /**
     * Set the display content icon url
     *
     * @param icon the display content icon url
     */
    @JSONField(name = "icon")
    public void setIcon(String icon) {
        mIcon = icon;
    }

    /**
     * Set the logical relationship of
     * the displayed content
     *
     * @param logic the logical relationship of the displayed content
     */
    @JSONField(name = "logic")
    public void setLogic(String logic) {
        mLogic = logic;
    }

    /**
     * 生效条件
     *
     * @param conditions 生效条件
     */
    @JSONField(name = "conditions")
    public void setConditions(List<ConditionInfo> conditions) {
        mConditions = conditions;
    }

    @Override
    public String toString() {
        // Values are joined as they are, so a null field prints as the text "null" instead of
        // failing.
        return "ContentInfoEntity{" + "text='" + mText + '\'' + ", icon='" + mIcon + '\'' + ", logic='" + mLogic + '\''
                + ", conditions=" + mConditions + '}';
    }
}
