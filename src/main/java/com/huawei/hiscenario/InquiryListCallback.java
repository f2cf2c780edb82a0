/*
 * Turns the cloud inquiry answer into scenario shortcuts for the caller's result. The first value
 * of the GenericResponse body is itself JSON text, so it is parsed again into a JsonArray and
 * converted by hiScenario.getScenarioListShortCut. A non-OK answer, a null body, an empty values
 * list, a parse error or a transport failure all end in onFailure with CLOUD_SIDE_ERROR.
 */
package com.huawei.hiscenario;

import com.google.gson.JsonArray;
import com.huawei.hiscenario.callbacks.QueryScenarioListWithDeviceIdResult;
import com.huawei.hiscenario.code.HiScenarioCode;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.recyclerview.GenericResponse;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

/**
 * Reads the scenarios (a JSON array in the first value of the inquiry answer) as shortcuts.
 */
public final class InquiryListCallback implements ResultCallback<String> {
    public final HiScenario hiScenario;

    public final QueryScenarioListWithDeviceIdResult result;

    public InquiryListCallback(HiScenario hiScenario, QueryScenarioListWithDeviceIdResult result) {
        this.hiScenario = hiScenario;
        this.result = result;
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK() && response.getBody() != null) {
            try {
                GenericResponse body = GsonUtils.fromJson(response.getBody(), GenericResponse.class);
                if (body != null && body.getValues() != null && !body.getValues().isEmpty()) {
                    // This second parse of the nested JSON shares the ScenarioException handler
                    // with the outer parse, so a malformed inner array is reported the same way.
                    JsonArray array = GsonUtils.fromJson(body.getValues().get(0).getValue(), JsonArray.class);
                    // Only this path calls onSuccess. The return keeps the failure report below
                    // from also running.
                    result.onSuccess(hiScenario.getScenarioListShortCut(array));
                    return;
                }
            } catch (ScenarioException e) {
                HiScenario.LOG.error("parse scenario list failed");
            }
        }
        // The logged HTTP code may be OK here when the failure came from the body rather than the
        // request.
        HiScenario.LOG.error("inquiry scenario list failed, code={}", response.getCode());
        result.onFailure(HiScenarioCode.CLOUD_SIDE_ERROR.getCode(), HiScenarioCode.CLOUD_SIDE_ERROR.getMsg());
    }

    @Override
    public void onFailure(Throwable throwable) {
        HiScenario.LOG.error("inquiry scenario list failed");
        result.onFailure(HiScenarioCode.CLOUD_SIDE_ERROR.getCode(), HiScenarioCode.CLOUD_SIDE_ERROR.getMsg());
    }
}
