/*
 * Holds the auxiliary text of one grid item as four strings, which fastjson maps to the keys text,
 * highlightText, bulletsUrl and subTitle; ImageGridContentItem references it under auxiliaryInfo.
 * The field, its getter and its setter each carry an annotation with the same key, so the JSON
 * name is the same whether fastjson goes through the field or the accessors.
 */
package com.huawei.app.devicecontrol.entity.hag;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

public class GridAuxiliaryInfo {
    @JSONField(name = "text")
    public String mText;

    @JSONField(name = "highlightText")
    public String mHighlightText;

    /**
     * Stored as plain text exactly as received; nothing here parses or checks its contents.
     */
    @JSONField(name = "bulletsUrl")
    public String mBulletsUrl;

    @JSONField(name = "subTitle")
    public String mSubTitle;

    @JSONField(name = "bulletsUrl")
    public String getBulletsUrl() {
        return mBulletsUrl;
    }

    @JSONField(name = "highlightText")
    public String getHighlightText() {
        return mHighlightText;
    }

    @JSONField(name = "subTitle")
    public String getSubTitle() {
        return mSubTitle;
    }

    @JSONField(name = "text")
    public String getText() {
        return mText;
    }

    @JSONField(name = "bulletsUrl")
    public void setBulletsUrl(String bulletsUrl) {
        mBulletsUrl = bulletsUrl;
    }

    @JSONField(name = "highlightText")
    public void setHighlightText(String highlightText) {
        mHighlightText = highlightText;
    }

    @JSONField(name = "subTitle")
    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    @JSONField(name = "text")
    public void setText(String text) {
        mText = text;
    }

    @NonNull
    @Override
    public String toString() {
        return "GridAuxiliaryInfo{" + "mText='" + mText + '\'' + ", mHighlightText='" + mHighlightText + '\''
            + ", mBulletsUrl='" + mBulletsUrl + '\'' + ", mSubTitle='" + mSubTitle + '\'' + '}';
    }
}
