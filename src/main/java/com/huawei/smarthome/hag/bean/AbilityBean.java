/*
 * Data holder for one ability, mapped to JSON by fastjson through @JSONField names on both its
 * fields and its accessors. The detail and appLink keys hold nested objects. mTypeName and
 * mSbuTypeName carry no JSON names and are filled through the constructor or their setters.
 * getCpBrand and getIconUrl read through the nested detail and return "" instead of null.
 */
package com.huawei.smarthome.hag.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AbilityBean {
    @JSONField(name = "name")
    public String mName;
    @JSONField(name = "abilityId")
    public String mAbilityId;
    /**
     * API简介
     */
    @JSONField(name = "brief")
    public String mBrief;
    @JSONField(name = "detail")
    public AbilityDetailBean mDetail;
    @JSONField(name = "appLink")
    public AbilityLinkBean mAppLink;
    /**
     * 分类名
     */
    public String mTypeName;
    /**
     * Read and written only through getSubTypeName and setSubTypeName.
     */
    public String mSbuTypeName;

    /**
     * Gives fastjson a no-argument constructor; name and type name start as empty strings, not
     * null.
     */
    public AbilityBean() {
        this("", "");
    }

    public AbilityBean(String name, String typeName) {
        this.mName = name;
        this.mTypeName = typeName;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "abilityId")
    public void setAbilityId(String abilityId) {
        this.mAbilityId = abilityId;
    }

    @JSONField(name = "abilityId")
    public String getAbilityId() {
        return mAbilityId;
    }

    @JSONField(name = "brief")
    public void setBrief(String brief) {
        this.mBrief = brief;
    }

    @JSONField(name = "brief")
    public String getBrief() {
        return mBrief;
    }

    @JSONField(name = "detail")
    public void setDetail(AbilityDetailBean detail) {
        this.mDetail = detail;
    }

    @JSONField(name = "detail")
    public AbilityDetailBean getDetail() {
        return mDetail;
    }

    @JSONField(name = "appLink")
    public void setAppLink(AbilityLinkBean appLink) {
        this.mAppLink = appLink;
    }

    @JSONField(name = "appLink")
    public AbilityLinkBean getAppLink() {
        return mAppLink;
    }


    public String getTypeName() {
        return mTypeName;
    }

    public void setTypeName(String typeName) {
        this.mTypeName = typeName;
    }

    /**
     * Never returns null: a missing detail or a null brand both yield "".
     */
    public String getCpBrand() {
        if (mDetail == null) {
            return "";
        }
        if (mDetail.getCpBrand() == null) {
            return "";
        }
        return mDetail.getCpBrand();
    }

    /**
     * Same null-to-empty rule as getCpBrand, applied to the detail's icon URL.
     */
    public String getIconUrl() {
        if (mDetail == null) {
            return "";
        }
        if (mDetail.getIconUrl() == null) {
            return "";
        }
        return mDetail.getIconUrl();
    }

    public String getSubTypeName() {
        return mSbuTypeName;
    }

    public void setSubTypeName(String subTypeName) {
        this.mSbuTypeName = subTypeName;
    }
}
