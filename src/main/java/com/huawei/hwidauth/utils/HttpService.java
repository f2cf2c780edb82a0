/*
 * Declares the REST interface that RestClient's create method turns into calls. It has a POST that
 * sends a body and a GET, each to a URL given per call, and both return a Submit for the raw
 * response body.
 */
package com.huawei.hwidauth.utils;

import com.huawei.hms.framework.network.restclient.Submit;
import com.huawei.hms.framework.network.restclient.annotate.Body;
import com.huawei.hms.framework.network.restclient.annotate.GET;
import com.huawei.hms.framework.network.restclient.annotate.POST;
import com.huawei.hms.framework.network.restclient.annotate.Url;
import com.huawei.hms.framework.network.restclient.hwhttp.RequestBody;
import com.huawei.hms.framework.network.restclient.hwhttp.ResponseBody;

public interface HttpService {
    @POST
    Submit<ResponseBody> post(@Url String url, @Body RequestBody requestBody);

    @GET
    Submit<ResponseBody> get(@Url String url);
}
