/*
 * Turns the cloud inquiry answer into a scenario count for the caller's result. The first value of
 * the GenericResponse body is parsed as an int and passed to onSuccess. Any other outcome,
 * including a transport failure, ends in onFailure with the CLOUD_SIDE_ERROR code and message.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.callbacks.QueryScenarioCountWithDeviceIdResult;
import com.huawei.hiscenario.code.HiScenarioCode;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.recyclerview.GenericResponse;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

/**
 * Reads the scenario count from the first value of the inquiry answer.
 */
public final class InquiryCountCallback implements ResultCallback<String> {
    public final HiScenario hiScenario;

    public final InquiryReq req;

    public final QueryScenarioCountWithDeviceIdResult result;

    public InquiryCountCallback(HiScenario hiScenario, InquiryReq req, QueryScenarioCountWithDeviceIdResult result) {
        this.hiScenario = hiScenario;
        this.req = req;
        this.result = result;
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK() && response.getBody() != null) {
            try {
                GenericResponse body = GsonUtils.fromJson(response.getBody(), GenericResponse.class);
                if (body != null && body.getValues() != null && !body.getValues().isEmpty()) {
                    // parseInt throws NumberFormatException on a null, empty or non-numeric value,
                    // and the catch below handles it. For example, "3" gives 3, while "3.0" fails.
                    result.onSuccess(Integer.parseInt(body.getValues().get(0).getValue()));
                    // Returning here skips the failure report below, which every other path
                    // through onResponse reaches.
                    return;
                }
            } catch (ScenarioException | NumberFormatException e) {
                HiScenario.LOG.error("parse scenario count failed");
            }
        }
        // The HTTP code is logged even when it was OK but the body was missing or could not be
        // read. In that case the fault lies in the body, not the transport.
        HiScenario.LOG.error("inquiry {} failed, code={}", req.intent, response.getCode());
        result.onFailure(HiScenarioCode.CLOUD_SIDE_ERROR.getCode(), HiScenarioCode.CLOUD_SIDE_ERROR.getMsg());
    }

    @Override
    public void onFailure(Throwable throwable) {
        HiScenario.LOG.error("inquiry {} failed", req.intent);
        result.onFailure(HiScenarioCode.CLOUD_SIDE_ERROR.getCode(), HiScenarioCode.CLOUD_SIDE_ERROR.getMsg());
    }
}
