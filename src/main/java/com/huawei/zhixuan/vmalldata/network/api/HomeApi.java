/*
 * Groups the home page requests, each typed to its own response class. Each method builds a new
 * UnreachableRequest named after the call, so execute or enqueue reports an IOException to the
 * callback's onError with a null second argument, and no response object is produced.
 */
package com.huawei.zhixuan.vmalldata.network.api;

import android.content.Context;

import com.huawei.zhixuan.vmalldata.network.response.HomeNavigationResponse;
import com.huawei.zhixuan.vmalldata.network.response.NtpTimeResponse;
import com.huawei.zhixuan.vmalldata.network.response.OpenTestInfoListResp;
import com.huawei.zhixuan.vmalldata.network.response.RollingMenuResponse;
import com.huawei.zhixuan.vmalldata.okhttp.Request;

/**
 * Store home page requests: navigation floors, rolling menu, open tests and the server time.
 */
public class HomeApi {
    public Request<HomeNavigationResponse> requestHomeNavigationInfo(Context context, String baseParams) {
        return new UnreachableRequest<>("homeNavigation");
    }

    public Request<RollingMenuResponse> requestRollingMenuData(Context context, String baseParams) {
        return new UnreachableRequest<>("rollingMenu");
    }

    public Request<OpenTestInfoListResp> requestOpenTestInfoList(Context context, String baseParams) {
        return new UnreachableRequest<>("openTestInfoList");
    }

    /**
     * A new request object is built on each call, so two calls never share the url or call fields.
     */
    public Request<NtpTimeResponse> getNtpTime(Context context, String baseParams, String extraParams) {
        return new UnreachableRequest<>("ntpTime");
    }
}
