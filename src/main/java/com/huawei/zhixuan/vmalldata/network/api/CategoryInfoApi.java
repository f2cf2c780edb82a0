package com.huawei.zhixuan.vmalldata.network.api;

import android.content.Context;

import com.huawei.zhixuan.vmalldata.okhttp.Request;

/**
 * Store category tree request; the answer is the raw JSON text.
 */
public class CategoryInfoApi {
    public Request<String> requestCategoryInfo(Context context, String baseParams, String extraParams) {
        return new UnreachableRequest<>("categoryInfo");
    }
}
