/*
 * Holds one operation-slot configuration for a whole-house scene, with eight string properties.
 * The fastjson JSONField annotations bind each field and accessor to the same JSON key, and those
 * keys also match the column names BannnerConfigManager uses. As a result one object can be parsed
 * from JSON and written to or read from the database without renaming.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 全屋业务场景运营位配置文件对应实体table<br>
 *
 */
public class BannerConfigTable {
    /**
     * The field and its getter and setter all carry the same JSONField name, so serialization
     * produces one key per property whichever member fastjson reads.
     */
    @JSONField(name = "bannerType")
    public String mBannerType;
    @JSONField(name = "bannerName")
    public String mBannerName;
    @JSONField(name = "bannerNameEn")
    public String mBannerNameEn;
    @JSONField(name = "position")
    public String mPosition;
    @JSONField(name = "uri")
    public String mUri;
    /**
     * mProductIds, mFirstShowList and mDevices are kept as single strings; BannnerConfigManager
     * stores them in NTEXT columns and does not parse them.
     */
    @JSONField(name = "productIds")
    public String mProductIds;
    @JSONField(name = "firstShowList")
    public String mFirstShowList;
    @JSONField(name = "devices")
    public String mDevices;

    public BannerConfigTable() {
    }

    @JSONField(name = "bannerType")
    public String getBannerType() {
        return mBannerType;
    }

    @JSONField(name = "bannerName")
    public String getBannerName() {
        return mBannerName;
    }

    @JSONField(name = "bannerNameEn")
    public String getBannerNameEn() {
        return mBannerNameEn;
    }

    @JSONField(name = "position")
    public String getPosition() {
        return mPosition;
    }

    @JSONField(name = "uri")
    public String getUri() {
        return mUri;
    }

    @JSONField(name = "productIds")
    public String getProductIds() {
        return mProductIds;
    }

    @JSONField(name = "firstShowList")
    public String getFirstShowList() {
        return mFirstShowList;
    }

    @JSONField(name = "devices")
    public String getDevices() {
        return mDevices;
    }

    @JSONField(name = "bannerType")
    public void setBannerType(String bannerType) {
        mBannerType = bannerType;
    }

    @JSONField(name = "bannerName")
    public void setBannerName(String bannerName) {
        mBannerName = bannerName;
    }

    @JSONField(name = "bannerNameEn")
    public void setBannerNameEn(String bannerNameEn) {
        mBannerNameEn = bannerNameEn;
    }

    @JSONField(name = "position")
    public void setPosition(String position) {
        mPosition = position;
    }

    @JSONField(name = "uri")
    public void setUri(String uri) {
        mUri = uri;
    }

    @JSONField(name = "productIds")
    public void setProductIds(String productIds) {
        mProductIds = productIds;
    }

    @JSONField(name = "firstShowList")
    public void setFirstShowList(String firstShowList) {
        mFirstShowList = firstShowList;
    }

    @JSONField(name = "devices")
    public void setDevices(String devices) {
        mDevices = devices;
    }
}
