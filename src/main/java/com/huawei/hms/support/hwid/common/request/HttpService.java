package com.huawei.hms.support.hwid.common.request;

import com.huawei.hms.framework.network.restclient.Submit;
import com.huawei.hms.framework.network.restclient.annotate.Body;
import com.huawei.hms.framework.network.restclient.annotate.GET;
import com.huawei.hms.framework.network.restclient.annotate.HeaderMap;
import com.huawei.hms.framework.network.restclient.annotate.POST;
import com.huawei.hms.framework.network.restclient.annotate.Url;
import com.huawei.hms.framework.network.restclient.hwhttp.RequestBody;
import com.huawei.hms.framework.network.restclient.hwhttp.ResponseBody;

import java.util.Map;

/**
 * Description: Http service
 *
 */
public interface HttpService {
    /**
     * Post with form.
     *
     * @param header headers
     * @param url url
     * @param body request body
     * @return Submit
     */
    @POST
    Submit<ResponseBody> post(@HeaderMap Map<String, String> header,
        @Url String url,
        @Body RequestBody body);

    /**
     * Get.
     *
     * @param url url
     * @return Submit
     */
    @GET
    Submit<ResponseBody> get(@Url String url);
}
