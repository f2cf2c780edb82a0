/*
 * Descriptive metadata for an ability, carried under the "detail" key of AbilityBean. It holds
 * category and sub-category id and name pairs, a country code, an icon URL with its integrity
 * sign, a description, a brand and a priority. AbilityBean.getCpBrand and getIconUrl read cpBrand
 * and iconUrl from here and turn null into "". Every value is bound through @JSONField on the
 * field and on both accessors, so the field, getter and setter must keep the same key name.
 */
package com.huawei.smarthome.hag.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AbilityDetailBean {
    /**
     * The id and name of the category are separate keys, and either may arrive without the other.
     */
    @JSONField(name = "categoryId")
    public String mCategoryId;
    @JSONField(name = "categoryName")
    public String mCategoryName;
    /**
     * The sub-category also has separate id and name keys.
     */
    @JSONField(name = "subCategoryId")
    public String mSubCategoryId;
    @JSONField(name = "subCategoryName")
    public String mSubCategoryName;
    @JSONField(name = "countryCode")
    public String mCountryCode;
    /**
     * Returned by AbilityBean.getIconUrl, which substitutes "" when this field or the detail is
     * null.
     */
    @JSONField(name = "iconUrl")
    public String mIconUrl;
    /**
     * Kept as the raw string from the JSON and stored next to the icon URL.
     */
    @JSONField(name = "iconIntegritySign")
    public String mIconIntegritySign;
    @JSONField(name = "description")
    public String mDescription;
    /**
     * Returned by AbilityBean.getCpBrand with the same null-to-empty rule.
     */
    @JSONField(name = "cpBrand")
    public String mCpBrand;
    /**
     * A primitive int, so an absent key yields 0 rather than null.
     */
    @JSONField(name = "priority")
    public int mPriority;

    @JSONField(name = "categoryId")
    public void setCategoryId(String categoryId) {
        this.mCategoryId = categoryId;
    }

    @JSONField(name = "categoryId")
    public String getCategoryId() {
        return mCategoryId;
    }

    @JSONField(name = "categoryName")
    public void setCategoryName(String categoryName) {
        this.mCategoryName = categoryName;
    }

    @JSONField(name = "categoryName")
    public String getCategoryName() {
        return mCategoryName;
    }

    @JSONField(name = "subCategoryId")
    public void setSubCategoryId(String subCategoryId) {
        this.mSubCategoryId = subCategoryId;
    }

    @JSONField(name = "subCategoryId")
    public String getSubCategoryId() {
        return mSubCategoryId;
    }

    @JSONField(name = "subCategoryName")
    public void setSubCategoryName(String subCategoryName) {
        this.mSubCategoryName = subCategoryName;
    }

    @JSONField(name = "subCategoryName")
    public String getSubCategoryName() {
        return mSubCategoryName;
    }

    @JSONField(name = "countryCode")
    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    @JSONField(name = "countryCode")
    public String getCountryCode() {
        return mCountryCode;
    }

    @JSONField(name = "iconUrl")
    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    @JSONField(name = "iconUrl")
    public String getIconUrl() {
        return mIconUrl;
    }

    @JSONField(name = "iconIntegritySign")
    public void setIconIntegritySign(String iconIntegritySign) {
        this.mIconIntegritySign = iconIntegritySign;
    }

    @JSONField(name = "iconIntegritySign")
    public String getIconIntegritySign() {
        return mIconIntegritySign;
    }

    @JSONField(name = "description")
    public void setDescription(String description) {
        this.mDescription = description;
    }

    @JSONField(name = "description")
    public String getDescription() {
        return mDescription;
    }

    @JSONField(name = "cpBrand")
    public void setCpBrand(String cpBrand) {
        this.mCpBrand = cpBrand;
    }

    @JSONField(name = "cpBrand")
    public String getCpBrand() {
        return mCpBrand;
    }

    @JSONField(name = "priority")
    public void setPriority(int priority) {
        this.mPriority = priority;
    }

    @JSONField(name = "priority")
    public int getPriority() {
        return mPriority;
    }
}
