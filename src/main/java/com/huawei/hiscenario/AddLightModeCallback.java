/*
 * Turns the reply to an add-light-mode request into a message on the given Handler. A successful
 * reply whose JSON body holds a non-empty lightDataId produces message code 2, with that id as its
 * obj. A transport failure produces the empty message 4998.
 */
package com.huawei.hiscenario;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

public final class AddLightModeCallback implements ResultCallback<String> {
    public final Handler handler;

    public AddLightModeCallback(Handler handler2) {
        this.handler = handler2;
    }

    @Override
    public void onFailure(Throwable throwable) {
        MusicLightModeUtils.LOG.error("AddLightMode failed");
        this.handler.sendEmptyMessage(4998);
    }

    @Override
    public void onResponse(Response<String> response) {
        JsonObject jsonObject;
        if (response.isOK()) {
            MusicLightModeUtils.LOG.debug("AddLightMode succeeded");
            // A successful reply with no body returns here without sending any message, so the
            // handler hears nothing in this case.
            if (response.getBody() == null) {
                return;
            }
            Message message = this.handler.obtainMessage();
            message.what = 2;
            // A body that cannot be parsed is logged and treated like a null result, which also
            // returns without a message.
            try {
                jsonObject = GsonUtils.fromJson(response.getBody(), JsonObject.class);
            } catch (ScenarioException e) {
                jsonObject = null;
                MusicLightModeUtils.LOG.error("parse response failed");
            }
            if (jsonObject == null) {
                return;
            }
            String lightDataId = jsonObject.get("lightDataId").getAsString();
            // An empty id is dropped rather than forwarded, so any message 2 that is sent carries
            // a non-empty string.
            if (TextUtils.isEmpty(lightDataId)) {
                return;
            }
            message.obj = lightDataId;
            this.handler.sendMessage(message);
            return;
        }
        MusicLightModeUtils.LOG.error("AddLightMode failed, code={}, message={}", Integer.valueOf(response.getCode()), response.getMessage());
        // A non-OK reply sends message 4998, as does a transport failure.
        this.handler.sendEmptyMessage(4998);
    }
}
