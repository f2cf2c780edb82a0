package com.huawei.hms.support.hwid.common;

import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONObject;

/**
 * Customized Result Format
 *
 */
public abstract class IntraAuthResult extends Result {
    /**
     * Check whether the service is the service setting result is successful.
     * @return Result of judgment
     */
    public boolean isSuccess() {
        return getStatus().isSuccess();
    }

    /**
     * Reads the "status" object from JSON and sets it as the result status.
     * @param jsonObject JSON object
     */
    public void jsonToSuper(JSONObject jsonObject) {
        JSONObject statusJson = jsonObject.optJSONObject("status");
        if (statusJson == null) {
            return;
        }

        int statusCode = statusJson.optInt("statusCode");
        String statusMessage = statusJson.optString("statusMessage", null);
        Status status = new Status(statusCode, statusMessage);
        setStatus(status);
    }
}
