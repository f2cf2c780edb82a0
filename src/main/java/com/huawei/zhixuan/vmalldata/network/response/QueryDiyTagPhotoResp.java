package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Answer of the custom tag photo query: the tag photos of the asked products.
 */
public class QueryDiyTagPhotoResp extends BaseResponse {
    @JSONField(name = "photoList")
    public List<DiyTagPhoto> mPhotoList;

    @JSONField(name = "photoList")
    public List<DiyTagPhoto> getPhotoList() {
        return mPhotoList;
    }

    @JSONField(name = "photoList")
    public void setPhotoList(List<DiyTagPhoto> photoList) {
        mPhotoList = photoList;
    }
}
