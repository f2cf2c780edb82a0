/*
 * Holds one home-page carousel picture: the BaseTagPhoto name, path and owner plus a background
 * color, display tags and a numeric id. getBgColor is the only member with logic. It adds a
 * leading # to the stored color, so callers receive a ready-to-use color string while the field
 * keeps the raw value.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 首页顶部轮播图数据
 */
public class DiyTagPhoto extends BaseTagPhoto {
    /**
     * The prefix that getBgColor puts in front of the stored color value.
     */
    public static final String COLOR_TAG = "#";

    /**
     * 背景颜色
     */
    @JSONField(name = "bgColor")
    public String mBgColor;

    /**
     * 显示标签
     */
    @JSONField(name = "displayTags")
    public String mDisplayTags;

    /**
     * 图片ID
     */
    @JSONField(name = "id")
    public long mId;

    /**
     * 构造函数
     */
    public DiyTagPhoto() { }

    /**
     * 获取背景颜色
     *
     * @return 背景颜色
     */
    @JSONField(name = "bgColor")
    public String getBgColor() {
        // Both null and "" count as empty here.
        if (TextUtils.isEmpty(mBgColor)) {
            // Returns "" rather than "#" or null, so callers only need to test for an empty
            // string.
            return "";
        } else {
            // For example, a stored "FF0000" returns "#FF0000". Because this getter is bound to
            // bgColor, fastjson serialization writes the prefixed form, while the field keeps the
            // value without the prefix.
            return SharedHelpers.newBuilderFrom(COLOR_TAG).append(mBgColor).toString();
        }
    }

    /**
     * 获取显示标签
     *
     * @return 显示标签
     */
    @JSONField(name = "displayTags")
    public String getDisplayTags() {
        return mDisplayTags;
    }

    /**
     * 获取图片ID
     *
     * @return 图片ID
     */
    @JSONField(name = "id")
    public long getId() {
        return mId;
    }

    /**
     * 赋值颜色
     *
     * @param bgColor 背景颜色
     */
    @JSONField(name = "bgColor")
    public void setBgColor(String bgColor) {
        mBgColor = bgColor;
    }

    /**
     * 赋值显示标签
     *
     * @param displayTags 显示标签
     */
    @JSONField(name = "displayTags")
    public void setDisplayTags(String displayTags) {
        mDisplayTags = displayTags;
    }

    /**
     * 赋值图片ID
     *
     * @param id 图片ID
     */
    @JSONField(name = "id")
    public void setId(Long id) {
        // The parameter is a boxed Long: a null argument throws NullPointerException when unboxed
        // into the long field.
        mId = id;
    }
}
