package com.huawei.zhixuan.vmalldata.network.response;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

/**
 * 选中走到对应的地址类：图片信息类
 */
public class AdsContent implements Comparable<AdsContent> {
    /**
     * 比较结果：小
     */
    public static final int COMPARE_RESULT_LESS = -1;

    /**
     * 比较结果：大于或等于
     */
    public static final int COMPARE_RESULT_MORE_OR_EQUAL = 1;

    /**
     * 图片地址
     */
    @JSONField(name = "imageUrl")
    public String mImageUrl;

    /**
     * 内部/外部链接
     */
    @JSONField(name = "contentLink")
    public String mContentLink;

    /**
     * 图片名称
     */
    @JSONField(name = "contentName")
    public String mContentName;

    /**
     * 排列序号
     */
    @JSONField(name = "orderNum")
    public int mOrderNum;

    /**
     * The null branch is reached only if a caller passes null despite the annotation; it then
     * sorts this item after the missing one. Equal order numbers return 0, so compareTo is not
     * consistent with equals.
     */
    @Override
    public int compareTo(@NonNull AdsContent another) {
        if (another == null) {
            return COMPARE_RESULT_MORE_OR_EQUAL;
        }
        // Sorting keeps equal order numbers in their input order only if the sort is stable; for
        // example Collections.sort keeps two items with order 3 as they were.
        return Integer.compare(this.mOrderNum, another.mOrderNum);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdsContent)) {
            return false;
        }
        AdsContent another = (AdsContent) object;
        // All four fields take part, so two entries with the same order number but different
        // images are not equal.
        return this.mOrderNum == another.mOrderNum && Objects.equals(this.mImageUrl, another.mImageUrl)
                && Objects.equals(this.mContentLink, another.mContentLink)
                && Objects.equals(this.mContentName, another.mContentName);
    }

    /**
     * Hashes the same four fields that equals compares, so equal items always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.mImageUrl, this.mContentLink, this.mContentName, this.mOrderNum);
    }

    /**
     * Getters and setters repeat each field's JSON name so fastjson maps the property to the same
     * key whether it uses the field or the accessor.
     */
    @JSONField(name = "contentLink")
    public String getContentLink() {
        return mContentLink;
    }

    @JSONField(name = "imageUrl")
    public String getImageUrl() {
        return mImageUrl;
    }

    @JSONField(name = "orderNum")
    public int getOrderNum() {
        return mOrderNum;
    }

    @JSONField(name = "contentName")
    public String getContentName() {
        return mContentName;
    }

    @JSONField(name = "contentLink")
    public void setContentLink(String contentLink) {
        mContentLink = contentLink;
    }

    @JSONField(name = "imageUrl")
    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    /**
     * Order number defaults to 0 when absent from the JSON, which places such entries first in an
     * ascending sort.
     */
    @JSONField(name = "orderNum")
    public void setOrderNum(int orderNum) {
        mOrderNum = orderNum;
    }

    @JSONField(name = "contentName")
    public void setContentName(String contentName) {
        mContentName = contentName;
    }
}
