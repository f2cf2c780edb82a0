/*
 * Holds the share details of a shop advert, mapping each field to a JSON key through @JSONField.
 * The class implements Cloneable directly instead of extending BaseEntityModel. Several JSON keys
 * differ from the Java names: "shareWXContent", "shareWXPic" and "shareWXTitle" feed
 * mShareContent, mSharePic and mShareTitle, and "shareWapurl" keeps a lowercase u. toString lists
 * every field. clone gives a field-by-field copy.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 商城广告-分享信息
 */
public class VmallAdShareInfo implements Cloneable {
    // 广告类型
    @JSONField(name = "type")
    public int mType;

    // 链接
    @JSONField(name = "appUrl")
    public String mAppUrl;

    // 活动ID
    @JSONField(name = "shareActivityId")
    public String mShareActivityId;

    // 客户端博客内容
    @JSONField(name = "shareBlogContent")
    public String mShareBlogContent;

    // 客户端博客图片
    @JSONField(name = "shareBlogPic")
    public String mShareBlogPic;

    // 客户端微信内容
    @JSONField(name = "shareWXContent")
    public String mShareContent;

    // 赚钱内容
    @JSONField(name = "shareMoneyContent")
    public String mShareMoneyContent;

    // 赚钱标题
    @JSONField(name = "shareMoneyTitle")
    public String mShareMoneyTitle;

    // 客户端分享类型
    @JSONField(name = "shareType")
    public String mShareType;

    // 客户端微信图片
    @JSONField(name = "shareWXPic")
    public String mSharePic;

    // 客户端微信标题
    @JSONField(name = "shareWXTitle")
    public String mShareTitle;

    // 客户端微信URL
    @JSONField(name = "shareWapurl")
    public String mShareWapUrl;

    @JSONField(name = "type")
    public int getType() {
        return mType;
    }

    @JSONField(name = "type")
    public void setType(int type) {
        this.mType = type;
    }

    @JSONField(name = "appUrl")
    public String getAppUrl() {
        return mAppUrl;
    }

    @JSONField(name = "appUrl")
    public void setAppUrl(String appUrl) {
        this.mAppUrl = appUrl;
    }

    @JSONField(name = "shareActivityId")
    public String getShareActivityId() {
        return mShareActivityId;
    }

    @JSONField(name = "shareActivityId")
    public void setShareActivityId(String shareActivityId) {
        this.mShareActivityId = shareActivityId;
    }

    @JSONField(name = "shareBlogContent")
    public String getShareBlogContent() {
        return mShareBlogContent;
    }

    @JSONField(name = "shareBlogContent")
    public void setShareBlogContent(String shareBlogContent) {
        this.mShareBlogContent = shareBlogContent;
    }

    @JSONField(name = "shareBlogPic")
    public String getShareBlogPic() {
        return mShareBlogPic;
    }

    @JSONField(name = "shareBlogPic")
    public void setShareBlogPic(String shareBlogPic) {
        this.mShareBlogPic = shareBlogPic;
    }

    /**
     * The JSON key is "shareWXContent" while the Java name is shareContent. The annotation, not
     * the method name, decides the key, so renaming the method leaves the JSON unchanged.
     */
    @JSONField(name = "shareWXContent")
    public String getShareContent() {
        return mShareContent;
    }

    @JSONField(name = "shareWXContent")
    public void setShareContent(String shareContent) {
        this.mShareContent = shareContent;
    }

    @JSONField(name = "shareMoneyContent")
    public String getShareMoneyContent() {
        return mShareMoneyContent;
    }

    @JSONField(name = "shareMoneyContent")
    public void setShareMoneyContent(String shareMoneyContent) {
        this.mShareMoneyContent = shareMoneyContent;
    }

    @JSONField(name = "shareMoneyTitle")
    public String getShareMoneyTitle() {
        return mShareMoneyTitle;
    }

    @JSONField(name = "shareMoneyTitle")
    public void setShareMoneyTitle(String shareMoneyTitle) {
        this.mShareMoneyTitle = shareMoneyTitle;
    }

    @JSONField(name = "shareType")
    public String getShareType() {
        return mShareType;
    }

    @JSONField(name = "shareType")
    public void setShareType(String shareType) {
        this.mShareType = shareType;
    }

    @JSONField(name = "shareWXPic")
    public String getSharePic() {
        return mSharePic;
    }

    @JSONField(name = "shareWXPic")
    public void setSharePic(String sharePic) {
        this.mSharePic = sharePic;
    }

    @JSONField(name = "shareWXTitle")
    public String getShareTitle() {
        return mShareTitle;
    }

    @JSONField(name = "shareWXTitle")
    public void setShareTitle(String shareTitle) {
        this.mShareTitle = shareTitle;
    }

    /**
     * The key is "shareWapurl" with a lowercase u. Input that spells it "shareWapUrl" would not
     * match this exact key.
     */
    @JSONField(name = "shareWapurl")
    public String getShareWapUrl() {
        return mShareWapUrl;
    }

    @JSONField(name = "shareWapurl")
    public void setShareWapUrl(String shareWapUrl) {
        this.mShareWapUrl = shareWapUrl;
    }

    /**
     * Builds the text in a fixed field order. Only appUrl, shareBlogContent, shareBlogPic and
     * shareMoneyContent are wrapped in single quotes. For example, appUrl "a", type 2 and all
     * other fields null give VmallAdShareInfo{appUrl='a', shareActivityId=null,
     * shareBlogContent='null', shareBlogPic='null', shareMoneyContent='null',
     * shareMoneyTitle=null, shareType=null, shareWXContent=null, shareWXPic=null,
     * shareWXTitle=null, shareWapurl=null, type=2}.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VmallAdShareInfo{");
        stringBuilder.append("appUrl='");
        stringBuilder.append(mAppUrl);
        stringBuilder.append('\'');
        stringBuilder.append(", shareActivityId=");
        stringBuilder.append(mShareActivityId);
        stringBuilder.append(", shareBlogContent='");
        stringBuilder.append(mShareBlogContent);
        stringBuilder.append('\'');
        stringBuilder.append(", shareBlogPic='");
        stringBuilder.append(mShareBlogPic);
        stringBuilder.append('\'');
        stringBuilder.append(", shareMoneyContent='");
        stringBuilder.append(mShareMoneyContent);
        stringBuilder.append('\'');
        stringBuilder.append(", shareMoneyTitle=");
        stringBuilder.append(mShareMoneyTitle);
        stringBuilder.append(", shareType=");
        stringBuilder.append(mShareType);
        stringBuilder.append(", shareWXContent=");
        stringBuilder.append(mShareContent);
        stringBuilder.append(", shareWXPic=");
        stringBuilder.append(mSharePic);
        stringBuilder.append(", shareWXTitle=");
        stringBuilder.append(mShareTitle);
        stringBuilder.append(", shareWapurl=");
        stringBuilder.append(mShareWapUrl);
        stringBuilder.append(", type=");
        stringBuilder.append(mType);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    /**
     * Narrows the return type to VmallAdShareInfo so callers need no cast. It still declares
     * CloneNotSupportedException, so callers must catch or rethrow it.
     */
    @Override
    public VmallAdShareInfo clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow field-by-field copy. The fields are an int and Strings, and
        // Strings cannot be changed, so the copy and the original share no mutable state.
        Object tempObj = super.clone();
        // Object.clone returns Object, so the result is checked with instanceof and cast before it
        // is returned as this type.
        if (tempObj instanceof VmallAdShareInfo) {
            return (VmallAdShareInfo) tempObj;
        } else {
            return new VmallAdShareInfo();
        }
    }
}
