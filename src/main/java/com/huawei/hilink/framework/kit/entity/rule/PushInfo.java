/*
 * Describes one push message for fastjson: a content template, a click action, limit info and a
 * push type that starts at 3. Each field shares its JSON key with its getter and setter, so
 * parsing and serializing use the same names. The nested objects are held by reference and shown
 * through their own toString.
 */
package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Message push information.
 */
public class PushInfo implements Serializable {
    /**
     * Default push type
     */
    public static final int DEFAULT_PUSH_TYPE = 3;

    public static final long serialVersionUID = 7651447394016056379L;

    /**
     * Nested objects are stored as given, so changes made to them later through another reference
     * show through this instance.
     */
    @JSONField(name = "clickAction")
    public ClickAction mClickAction; // Action for clicking the push message.

    @JSONField(name = "contentTemplate")
    public ContentTemplate mContentTemplate; // Push message definition

    @JSONField(name = "limitInfo")
    public LimitInfo mLimitInfo; // Limited information

    /**
     * The initializer runs on construction, so an instance built through the no-arg constructor
     * reports type 3 until setType overwrites it.
     */
    @JSONField(name = "type")
    public int mType = DEFAULT_PUSH_TYPE; // Push message type

    /**
     * Obtain click behavior information.
     *
     * @return ClickAction
     */
    @JSONField(name = "clickAction")
    public ClickAction getClickAction() {
        return mClickAction;
    }

    /**
     * Obtain push message definitions.
     *
     * @return ContentTemplate
     */
    @JSONField(name = "contentTemplate")
    public ContentTemplate getContentTemplate() {
        return mContentTemplate;
    }

    /**
     * Obtain the limited information.
     *
     * @return LimitInfo
     */
    @JSONField(name = "limitInfo")
    public LimitInfo getLimitInfo() {
        return mLimitInfo;
    }

    /**
     * Obtain the message type.
     *
     * @return int
     */
    @JSONField(name = "type")
    public int getType() {
        return mType;
    }

    @JSONField(name = "clickAction")
    public void setClickAction(ClickAction mClickAction) {
        this.mClickAction = mClickAction;
    }

    @JSONField(name = "contentTemplate")
    public void setContentTemplate(ContentTemplate mContentTemplate) {
        this.mContentTemplate = mContentTemplate;
    }

    @JSONField(name = "limitInfo")
    public void setLimitInfo(LimitInfo mLimitInfo) {
        this.mLimitInfo = mLimitInfo;
    }

    @JSONField(name = "type")
    public void setType(int mType) {
        this.mType = mType;
    }

    /**
     * Prints the content template, click action and limit info through their own toString; the
     * type is not part of the output.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PushInfo{");
        builder.append("mContentTemplate=").append(mContentTemplate);
        builder.append("mClickAction=").append(mClickAction);
        builder.append("mLimitInfo=").append(mLimitInfo);
        builder.append('}');
        return builder.toString();
    }
}
