/*
 * Holds one product slot of a floor or elite region as fastjson reads it. It adds a local
 * timed-promotion flag that is kept out of the JSON, and it builds the product image address from
 * the photo path and name inherited from BaseProductInfo.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 楼层或精品区中的一个商品位
 */
public class ProductPosition extends BaseProductInfo {
    /**
     * A long here, unlike the string id of a search result product.
     */
    @JSONField(name = "productId")
    public long mProductId;

    /**
     * 商品位序号
     */
    @JSONField(name = "orderNum")
    public int mOrderNum;

    /**
     * 运营配置的展示名，为空时用 skuName
     */
    @JSONField(name = "contentName")
    public String mContentName;

    @JSONField(name = "skuName")
    public String mSkuName;

    /**
     * 促销短语
     */
    @JSONField(name = "displayMicroPromWord")
    public String mDisplayMicroPromWord;

    /**
     * 限时促销结束时间，毫秒
     */
    @JSONField(name = "endDate")
    public long mEndDate;

    /**
     * 1 表示使用自定义图片
     */
    @JSONField(name = "isCustomImage")
    public int mIsCustomImage;

    /**
     * 1 表示展示价格
     */
    @JSONField(name = "isShowPrice")
    public int mIsShowPrice;

    /**
     * A double here, unlike the string prices of search result products.
     */
    @JSONField(name = "unitPrice")
    public double mUnitPrice;

    @JSONField(name = "tag")
    public String mTag;

    /**
     * 本地判定：服务器时间早于结束时间时为 true，不参与序列化
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean mSupportTimerProm;

    public long getProductId() {
        return mProductId;
    }

    public int getOrderNum() {
        return mOrderNum;
    }

    public String getContentName() {
        return mContentName;
    }

    public String getSkuName() {
        return mSkuName;
    }

    public String getDisplayMicroPromWord() {
        return mDisplayMicroPromWord;
    }

    public long getEndDate() {
        return mEndDate;
    }

    public int getIsCustomImage() {
        return mIsCustomImage;
    }

    public int getIsShowPrice() {
        return mIsShowPrice;
    }

    public double getUnitPrice() {
        return mUnitPrice;
    }

    public String getTag() {
        return mTag;
    }

    /**
     * Keeps the is-getter out of the serialized output. The field's own annotation does not cover
     * it, because the getter's property name differs from the field name.
     */
    @JSONField(serialize = false)
    public boolean isSupportTimerProm() {
        return mSupportTimerProm;
    }

    public void setSupportTimerProm(boolean supportTimerProm) {
        mSupportTimerProm = supportTimerProm;
    }

    /**
     * 商品图片地址：根路径 + 图片路径 + 图片名；商品图取 428x428 的缩略图（名前加 "428_428_"），
     * 自定义图片取原图。缺路径或名称时返回空串。
     *
     * @param rootPath 图片根路径
     * @param isCustomImage 是否为自定义图片
     * @return 图片地址
     */
    public String getPicUrl(String rootPath, boolean isCustomImage) {
        String photoPath = getPhotoPath();
        String photoName = getPhotoName();
        // Only null is checked. An empty part is joined as it stands.
        if (rootPath == null || photoPath == null || photoName == null) {
            return "";
        }
        // Example: root "r/", path "p/" and name "a.png" give "r/p/428_428_a.png" for a product
        // image and "r/p/a.png" for a custom one.
        return rootPath + photoPath + (isCustomImage ? "" : "428_428_") + photoName;
    }
}
