/*
 * Handles the result of a device capability query. A successful body that has events opens the add
 * page with the device, the raw body and the type. Every other outcome, including a body with no
 * events, a non-OK response or a transport failure, opens the blank page instead.
 */
package com.huawei.hiscenario;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

public final class DeviceQueryCallback implements ResultCallback<String> {
    public final HiLinkDeviceInfo hiLinkDeviceInfo;

    public final Context context;

    /**
     * Passed unchanged to launchAddPage and not read anywhere else.
     */
    public final int type;

    public DeviceQueryCallback(HiLinkDeviceInfo hiLinkDeviceInfo, Context context, int type) {
        this.hiLinkDeviceInfo = hiLinkDeviceInfo;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            DeviceInfo deviceInfo = new DeviceInfo(this.hiLinkDeviceInfo);
            String result = response.getBody();
            // Gson throws here if the top level of the body is not a JSON object.
            JsonObject resultObject = JsonParser.parseString(result).getAsJsonObject();
            if (SceneActionBase.hasEvents(resultObject)) {
                // The raw body string is passed on, not the parsed object.
                SceneActionBase.launchAddPage(this.context, deviceInfo, result, this.type);
            } else {
                SceneActionBase.LOG.error("current device has no valid ability");
                SceneActionBase.openBlankPage(this.context);
            }
        } else {
            StringUtils2.logResponseCode(response, SceneActionBase.LOG, "scene create device select query response failed, responseCode = {}");
            SceneActionBase.openBlankPage(this.context);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        SceneActionBase.openBlankPage(this.context);
        SceneActionBase.LOG.info("scene create device select query error, and please try it again!");
    }
}
