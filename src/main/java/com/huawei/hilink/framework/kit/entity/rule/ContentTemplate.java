package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.utils.FuzzyData;

import java.io.Serializable;

/**
 * Message content definition.
 */
public class ContentTemplate implements Serializable {
    /**
     * Keep this value fixed; changing it breaks reading instances serialized before the change.
     */
    public static final long serialVersionUID = 8997754086461542754L;
    @JSONField(name = "content")
    public String mContent; // Message content

    /**
     * The JSON keys end in upper-case CN and EN while the Java names use Cn and En. The
     * annotations carry the exact wire spelling, so keep them when renaming.
     */
    @JSONField(name = "contentCN")
    public String mContentCn; // Chinese message

    @JSONField(name = "contentEN")
    public String mContentEn; // English message

    @JSONField(name = "ext")
    public String mExtend; // Extended information

    @JSONField(name = "pushMsg")
    public String mPushMsg; // Push message

    @JSONField(name = "title")
    public String mTitle; // Message title

    @JSONField(name = "titleCN")
    public String mTitleCn; // Chinese message title

    @JSONField(name = "titleEN")
    public String mTitleEn; // English message title

    /**
     * Defaults to 0 when the JSON has no type key.
     */
    @JSONField(name = "type")
    public int mType; // Message type

    /**
     * Obtain message content.
     *
     * @return News
     */
    @JSONField(name = "content")
    public String getContent() {
        return mContent;
    }

    /**
     * Obtain the Chinese content.
     *
     * @return News in Chinese
     */
    @JSONField(name = "contentCN")
    public String getContentCn() {
        return mContentCn;
    }

    /**
     * Obtain the English content.
     *
     * @return English message
     */
    @JSONField(name = "contentEN")
    public String getContentEn() {
        return mContentEn;
    }

    /**
     * Obtain extended information.
     *
     * @return Extended information
     */
    @JSONField(name = "ext")
    public String getExtend() {
        return mExtend;
    }

    /**
     * Message pushing related information
     *
     * @return push information
     */
    @JSONField(name = "pushMsg")
    public String getPushMsg() {
        return mPushMsg;
    }

    /**
     * Obtain the message title.
     *
     * @return Message title
     */
    @JSONField(name = "title")
    public String getTitle() {
        return mTitle;
    }

    /**
     * Obtain the Chinese title.
     *
     * @return Chinese message title
     */
    @JSONField(name = "titleCN")
    public String getTitleCn() {
        return mTitleCn;
    }

    /**
     * Obtain the title in English.
     *
     * @return English Message Title
     */
    @JSONField(name = "titleEN")
    public String getTitleEn() {
        return mTitleEn;
    }

    /**
     * Obtain the message type.
     *
     * @return Message Type
     */
    @JSONField(name = "type")
    public int getType() {
        return mType;
    }

    @JSONField(name = "content")
    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    @JSONField(name = "contentCN")
    public void setContentCn(String mContentCn) {
        this.mContentCn = mContentCn;
    }

    @JSONField(name = "contentEN")
    public void setContentEn(String mContentEn) {
        this.mContentEn = mContentEn;
    }

    @JSONField(name = "ext")
    public void setExtend(String mExtend) {
        this.mExtend = mExtend;
    }

    @JSONField(name = "pushMsg")
    public void setPushMsg(String mPushMsg) {
        this.mPushMsg = mPushMsg;
    }

    @JSONField(name = "title")
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    @JSONField(name = "titleCN")
    public void setTitleCn(String mTitleCn) {
        this.mTitleCn = mTitleCn;
    }

    @JSONField(name = "titleEN")
    public void setTitleEn(String mTitleEn) {
        this.mTitleEn = mTitleEn;
    }

    @JSONField(name = "type")
    public void setType(int mType) {
        this.mType = mType;
    }

    @Override
    public String toString() {
        // Prints only title, content, type and ext; the Chinese and English variants and the push
        // message are left out.
        StringBuilder builder = new StringBuilder("ContentTemplate{");
        builder.append("mTitle='").append(mTitle).append('\'');
        builder.append(",mContent='").append(mContent).append('\'');
        builder.append(",mType='").append(mType).append('\'');
        // Of the printed fields, only ext goes through FuzzyData.fuzzy before being written.
        builder.append(",mExtend='").append(FuzzyData.fuzzy(mExtend)).append('\'');
        builder.append('}');
        return builder.toString();
    }
}
