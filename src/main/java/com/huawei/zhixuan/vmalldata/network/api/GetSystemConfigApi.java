package com.huawei.zhixuan.vmalldata.network.api;

import android.content.Context;

import com.huawei.zhixuan.vmalldata.network.response.SystemConfigResponse;
import com.huawei.zhixuan.vmalldata.okhttp.Request;

/**
 * Store system configuration request (the root path of the store pages).
 */
public class GetSystemConfigApi {
    public Request<SystemConfigResponse> requestRootPath(Context context, String baseParams, String extraParams) {
        return new UnreachableRequest<>("rootPath");
    }
}
