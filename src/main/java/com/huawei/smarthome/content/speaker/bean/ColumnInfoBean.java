package com.huawei.smarthome.content.speaker.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 列表信息
 */
public class ColumnInfoBean {
    public String columnPrompt;

    public String contentName;

    /**
     * The item count is kept as text. Callers must parse it to use it as a number.
     */
    public String totalCount;

    public String viewType;

    public String displayVip;

    public String contentType;

    /**
     * Maps the JSON key contentID onto contentId.
     */
    @JSONField(name = "contentID")
    public String contentId;

    /**
     * A local flag that marks a placeholder column. It has no JSON mapping of its own.
     */
    public boolean mIsPlaceholderData;

    /**
     * 是否占位符
     *
     * @return true 占位符
     */
    public boolean isPlaceholderData() {
        return mIsPlaceholderData;
    }

    /**
     * 设置占位符
     *
     * @param placeholderData placeholderData
     */
    public void setPlaceholderData(boolean placeholderData) {
        mIsPlaceholderData = placeholderData;
    }

    /**
     * 获取列表位置提示语
     *
     * @return columnPrompt
     */
    public String getColumnPrompt() {
        return columnPrompt;
    }

    /**
     * 设置列表位置提示语
     *
     * @param columnPrompt columnPrompt
     */
    public void setColumnPrompt(String columnPrompt) {
        this.columnPrompt = columnPrompt;
    }

    /**
     * 列表名称
     *
     * @return contentName
     */
    public String getContentName() {
        return contentName;
    }

    /**
     * 设置列表名称
     *
     * @param contentName contentName
     */
    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    /**
     * 列表item数量
     *
     * @return totalCount
     */
    public String getTotalCount() {
        return totalCount;
    }

    /**
     * 设置列表item数量
     *
     * @param totalCount totalCount
     */
    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * viewType标识
     *
     * @return viewType
     */
    public String getViewType() {
        return viewType;
    }

    /**
     * 设置viewType
     *
     * @param viewType viewType
     */
    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * 是否显示vip
     *
     * @return displayVip
     */
    public String getDisplayVip() {
        return displayVip;
    }

    /**
     * 设置是否显示vip
     *
     * @param displayVip vip标识
     */
    public void setDisplayVip(String displayVip) {
        this.displayVip = displayVip;
    }

    /**
     * 获取contentType
     *
     * @return contentType
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * 设置contentType
     *
     * @param contentType contentType
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * 获取content
     *
     * @return contentId
     */
    public String getContentId() {
        return contentId;
    }

    /**
     * 设置contentId
     *
     * @param contentId contentId
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
