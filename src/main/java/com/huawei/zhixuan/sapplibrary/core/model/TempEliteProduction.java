/*
 * A plain holder that pairs an ad content or a product position with an order number and a type,
 * readable through getters and settable through setters.
 */
package com.huawei.zhixuan.sapplibrary.core.model;

import com.huawei.zhixuan.vmalldata.network.response.AdsContent;
import com.huawei.zhixuan.vmalldata.network.response.ProductPosition;

public class TempEliteProduction {
    /**
     * All fields are public, so code can also change them directly without the setters; unset
     * fields stay null or 0.
     */
    public AdsContent mAdsContent;
    public ProductPosition mProductPosition;
    public int mOrderNum;
    public int mType;

    public AdsContent getAdsContent() {
        return mAdsContent;
    }

    public int getOrderNum() {
        return mOrderNum;
    }

    public ProductPosition getProductPosition() {
        return mProductPosition;
    }

    public int getType() {
        return mType;
    }

    public void setAdsContent(AdsContent adsContent) {
        this.mAdsContent = adsContent;
    }

    public void setOrderNum(int orderNum) {
        this.mOrderNum = orderNum;
    }

    public void setProductPosition(ProductPosition productPosition) {
        this.mProductPosition = productPosition;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
