/*
 * Models a list of service addresses decoded from JSON: a data block holds a list of entries, each
 * giving a country code and three address strings. fastjson fills each entry through @JSONField
 * setters. The list starts as an empty ArrayList, so getItemList returns a non-null list before
 * any parse sets it.
 */
package com.huawei.smarthome.local.faq.model.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取服务地址列表
 *
 */
public class FaqServiceUrlResponse extends FaqBaseResponse {
    /**
     * Initial capacity for the default list; it only sizes the backing array, and the list still
     * grows past 20 entries.
     */
    public static final int LIST_INIT_SIZE = 20;
    public ResponseData mResponseData;

    public ResponseData getResponseData() {
        return mResponseData;
    }

    @JSONField(name = "responseData")
    public void setResponseData(ResponseData responseData) {
        this.mResponseData = responseData;
    }

    /**
     * 返回参数的内部类
     */
    public static class ResponseData {
        /**
         * Starts empty rather than null, but setItemList replaces the reference outright, so
         * afterwards it holds whatever list was passed, null included.
         */
        public List<ItemList> mItemList = new ArrayList<>(LIST_INIT_SIZE);

        public List<ItemList> getItemList() {
            return mItemList;
        }

        /**
         * 返回参数的子内部类
         */
        public static class ItemList {
            public String mCloudAddress;

            public String mCountryCode;

            public String mHaAddress;

            public String mMdAddress;

            public String getCloudAddress() {
                return mCloudAddress;
            }

            public String getCountryCode() {
                return mCountryCode;
            }

            public String getHaAddress() {
                return mHaAddress;
            }

            public String getMdAddress() {
                return mMdAddress;
            }

            /**
             * The yunAddress key, not cloudAddress, fills this field, so the key must stay as
             * annotated for parsing to find it.
             */
            @JSONField(name = "yunAddress")
            public void setCloudAddress(String cloudAddress) {
                this.mCloudAddress = cloudAddress;
            }

            @JSONField(name = "countryCode")
            public void setCountryCode(String countryCode) {
                this.mCountryCode = countryCode;
            }

            @JSONField(name = "haAddress")
            public void setHaAddress(String haAddress) {
                this.mHaAddress = haAddress;
            }

            @JSONField(name = "mdAddress")
            public void setMdAddress(String mdAddress) {
                this.mMdAddress = mdAddress;
            }
        }

        /**
         * Declared after the nested class but belongs to ResponseData; the itemList key is bound
         * here.
         */
        @JSONField(name = "itemList")
        public void setItemList(List<ItemList> itemList) {
            this.mItemList = itemList;
        }
    }
}
