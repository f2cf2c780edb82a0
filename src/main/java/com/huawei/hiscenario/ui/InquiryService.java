/*
 * Declares REST calls for scenario resources, which ServiceFactory.create turns into a client;
 * each call returns a Submit wrapping its typed response.
 */
package com.huawei.hiscenario.ui;

import com.huawei.hiscenario.ServiceFactory;
import com.huawei.hiscenario.bean.scene.upload.UpLoadReq;
import com.huawei.hiscenario.bean.scene.upload.UploadResp;
import com.huawei.hms.framework.network.restclient.Submit;
import com.huawei.hms.framework.network.restclient.annotate.Body;
import com.huawei.hms.framework.network.restclient.annotate.POST;
import com.huawei.hms.framework.network.restclient.annotate.PUT;
import com.huawei.hms.framework.network.restclient.annotate.Path;

public interface InquiryService {

    /**
     * Created once, when the interface is first initialized, and shared by every caller.
     */
    InquiryService NETWORK_MANAGER_NOT_INIT = ServiceFactory.create(InquiryService.class);

    @POST("/*scenario_upload_resource_file*"
        + "/scenario-manager/v1/scenarios/{scenarioId}/resource/upload")
    Submit<UploadResp> upload(@Path("scenarioId") String scenarioId, @Body UpLoadReq req);

    /**
     * The body is untyped, so any object the client can serialize is sent; the reply comes back as
     * a String.
     */
    @PUT("/scenario-manager/v1/scenario/{scenarioId}/actions/{actionId}")
    Submit<String> action(@Path("scenarioId") String scenarioId, @Path("actionId") String actionId, @Body Object object);
}
