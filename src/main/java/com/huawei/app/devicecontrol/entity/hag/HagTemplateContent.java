/*
 * Holds a template's content as five parts mapped by fastjson: ability, extendInfo, items,
 * dataSource and buttonLinkArray, with the last two as lists. This class does not link the parts
 * to one another, and the accessors only read or write the public fields.
 */
package com.huawei.app.devicecontrol.entity.hag;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.hag.bean.ButtonInteraction;

import java.util.List;

public class HagTemplateContent {
    /**
     * The field name and the JSON key differ here because the key is ability, so renaming the
     * field alone does not change the JSON.
     */
    @JSONField(name = "ability")
    public ContentAbility mContentAbility;

    @JSONField(name = "extendInfo")
    public ContentExtendInfo mExtendInfo;

    @JSONField(name = "items")
    public ContentItems mItems;

    /**
     * Maps the JSON array under dataSource, and stays null if the key is absent.
     */
    @JSONField(name = "dataSource")
    public List<ContentDataSource> mDataSourceList;

    @JSONField(name = "buttonLinkArray")
    public List<ButtonInteraction> mButtonLinkArray;

    @JSONField(name = "buttonLinkArray")
    public List<ButtonInteraction> getButtonLinkArray() {
        return mButtonLinkArray;
    }

    @JSONField(name = "ability")
    public ContentAbility getContentAbility() {
        return mContentAbility;
    }

    @JSONField(name = "dataSource")
    public List<ContentDataSource> getDataSourceList() {
        return mDataSourceList;
    }

    @JSONField(name = "extendInfo")
    public ContentExtendInfo getExtendInfo() {
        return mExtendInfo;
    }

    @JSONField(name = "items")
    public ContentItems getItems() {
        return mItems;
    }

    @JSONField(name = "buttonLinkArray")
    public void setButtonLinkArray(List<ButtonInteraction> buttonLinkArray) {
        mButtonLinkArray = buttonLinkArray;
    }

    @JSONField(name = "ability")
    public void setContentAbility(ContentAbility contentAbility) {
        mContentAbility = contentAbility;
    }

    @JSONField(name = "dataSource")
    public void setDataSourceList(List<ContentDataSource> dataSourceList) {
        mDataSourceList = dataSourceList;
    }

    @JSONField(name = "extendInfo")
    public void setExtendInfo(ContentExtendInfo extendInfo) {
        mExtendInfo = extendInfo;
    }

    @JSONField(name = "items")
    public void setItems(ContentItems items) {
        mItems = items;
    }

    @NonNull
    @Override
    public String toString() {
        // Nested parts and lists print through their own toString methods, and any absent part
        // prints as null.
        return "HagTemplateContent{" + "mContentAbility='" + mContentAbility + '\'' + ", mExtendInfo='" + mExtendInfo
            + '\'' + ", mItems='" + mItems + '\'' + ", mDataSourceList='" + mDataSourceList + '\''
            + ", mButtonLinkArray='" + mButtonLinkArray + '\'' + '}';
    }
}
