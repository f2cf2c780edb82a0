/*
 * Follows the same device query flow as DeviceQueryCallback, with one added branch: when the
 * device info's keyword is exactly "gotosleep" or "wakeup", the first event is dispatched directly
 * instead of opening the add page. A body with no events, a non-OK response and a transport
 * failure all open the blank page.
 */
package com.huawei.hiscenario;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

public final class KeywordDeviceQueryCallback implements ResultCallback<String> {
    public final HiLinkDeviceInfo hiLinkDeviceInfo;

    public final Context context;

    /**
     * Reaches only launchAddPage; the keyword branch does not use it.
     */
    public final int type;

    public KeywordDeviceQueryCallback(HiLinkDeviceInfo hiLinkDeviceInfo, Context context, int type) {
        this.hiLinkDeviceInfo = hiLinkDeviceInfo;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            DeviceInfo deviceInfo = new DeviceInfo(this.hiLinkDeviceInfo);
            String result = response.getBody();
            JsonObject resultObject = JsonParser.parseString(result).getAsJsonObject();
            if (SceneActionBase.hasEvents(resultObject)) {
                // The match is case-sensitive, and the keyword must be non-null here because
                // equals is called on it.
                if (this.hiLinkDeviceInfo.getKeyWord().equals("gotosleep")
                    || this.hiLinkDeviceInfo.getKeyWord().equals("wakeup")) {
                    SceneActionBase.dispatchFirstEvent(this.context, result, deviceInfo);
                } else {
                    SceneActionBase.launchAddPage(this.context, deviceInfo, result, this.type);
                }
            } else {
                SceneActionBase.LOG.error("current device has no valid ability");
                SceneActionBase.openBlankPage(this.context);
            }
        } else {
            // This branch does not log the response code.
            SceneActionBase.LOG.error("scene create device select query response failed");
            SceneActionBase.openBlankPage(this.context);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        SceneActionBase.openBlankPage(this.context);
        SceneActionBase.LOG.info("scene create device select query error, and please try it again!");
    }
}
