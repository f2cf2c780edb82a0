/*
 * Holds the primary text block of a grid item, which fastjson maps under primaryText and tagText.
 * It has a nested PrimaryText, with the main text and a list of highlight strings, and a separate
 * tag string. ImageGridContentItem reaches it through its primaryInfo key.
 */
package com.huawei.app.devicecontrol.entity.hag;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GridPrimaryText {
    /**
     * Because it is static, it can be built without an enclosing GridPrimaryText instance. Here
     * highlightText is a list of strings, unlike the single string under the same key in
     * GridAuxiliaryInfo.
     */
    public static class PrimaryText {
        @JSONField(name = "text")
        public String mText;

        @JSONField(name = "highlightText")
        public List<String> mHighlightText;

        @JSONField(name = "highlightText")
        public List<String> getHighlightText() {
            return mHighlightText;
        }

        @JSONField(name = "text")
        public String getText() {
            return mText;
        }

        @JSONField(name = "highlightText")
        public void setHighlightText(List<String> highlightText) {
            mHighlightText = highlightText;
        }

        @JSONField(name = "text")
        public void setText(String text) {
            mText = text;
        }

        @NonNull
        @Override
        public String toString() {
            return "PrimaryText{" + "mText='" + mText + '\'' + ", mHighlightText='" + mHighlightText + '\'' + '}';
        }
    }

    @JSONField(name = "primaryText")
    public PrimaryText mPrimaryText;

    @JSONField(name = "tagText")
    public String mTagText;

    @JSONField(name = "primaryText")
    public PrimaryText getPrimaryText() {
        return mPrimaryText;
    }

    @JSONField(name = "tagText")
    public String getTagText() {
        return mTagText;
    }

    @JSONField(name = "primaryText")
    public void setPrimaryText(PrimaryText primaryText) {
        mPrimaryText = primaryText;
    }

    @JSONField(name = "tagText")
    public void setTagText(String tagText) {
        mTagText = tagText;
    }

    @NonNull
    @Override
    public String toString() {
        // mPrimaryText is rendered through PrimaryText.toString, so the output shows both levels
        // nested inside each other.
        return "GridPrimaryText{" + "mPrimaryText='" + mPrimaryText + '\'' + ", mTagText='" + mTagText + '\'' + '}';
    }
}
