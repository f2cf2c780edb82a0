package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 产品基本信息类
 */
public class BaseProductInfo {
    /**
     * 产品名称
     */
    @JSONField(name = "name")
    public String mName;

    /**
     * 图片名称
     */
    @JSONField(name = "photoName")
    public String mPhotoName;

    /**
     * 图片路径
     */
    @JSONField(name = "photoPath")
    public String mPhotoPath;

    /**
     * 售价
     */
    @JSONField(name = "price")
    public String mPrice;

    /**
     * 价格模式
     */
    @JSONField(name = "priceMode")
    public int mPriceMode;

    /**
     * SKU号
     */
    @JSONField(name = "skuCode")
    public String mSkuCode;

    /**
     * 获取产品名称
     *
     * @return 产品名称
     */
    @JSONField(name = "name")
    public String getName() {
        // Each accessor carries the same JSON name as its field so serialization and parsing use
        // one key per property.
        return mName;
    }

    /**
     * 获取图片名称
     *
     * @return 图片名称
     */
    @JSONField(name = "photoName")
    public String getPhotoName() {
        return mPhotoName;
    }

    /**
     * 获取图片路径
     *
     * @return 图片路径
     */
    @JSONField(name = "photoPath")
    public String getPhotoPath() {
        return mPhotoPath;
    }

    /**
     * 获取售价
     *
     * @return 售价
     */
    @JSONField(name = "price")
    public String getPrice() {
        // The price stays a string exactly as received; nothing here parses it into a number.
        return mPrice;
    }

    /**
     *  获取价格模式
     * @return int 价格模式
     */
    @JSONField(name = "priceMode")
    public int getPriceMode() {
        // Defaults to 0 when the response omits the field.
        return mPriceMode;
    }

    /**
     * 获取SKU号
     *
     * @return 产品SKU号
     */
    @JSONField(name = "skuCode")
    public String getSkuCode() {
        return mSkuCode;
    }

    /**
     * 赋值产品名称
     *
     * @param name 产品名称
     */
    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    /**
     * 赋值图片名称
     *
     * @param photoName 图片名称
     */
    @JSONField(name = "photoName")
    public void setPhotoName(String photoName) {
        mPhotoName = photoName;
    }

    /**
     * 赋值图片路径
     *
     * @param photoPath 图片路径
     */
    @JSONField(name = "photoPath")
    public void setPhotoPath(String photoPath) {
        mPhotoPath = photoPath;
    }

    /**
     * 赋值售价
     *
     * @param price 售价
     */
    @JSONField(name = "price")
    public void setPrice(String price) {
        mPrice = price;
    }

    /**
     * 赋值价格模式
     *
     * @param priceMode 价格模式
     */
    @JSONField(name = "priceMode")
    public void setPriceMode(Integer priceMode) {
        // A null value stores the default of 0, the same as when the field is omitted.
        mPriceMode = priceMode == null ? 0 : priceMode;
    }

    /**
     * 赋值SKU号
     *
     * @param skuCode SKU号
     */
    @JSONField(name = "skuCode")
    public void setSkuCode(String skuCode) {
        // Stored as given; null and empty values are kept.
        mSkuCode = skuCode;
    }
}
