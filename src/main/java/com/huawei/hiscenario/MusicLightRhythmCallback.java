/*
 * Handles the reply to a rhythm-configuration request and reports the outcome to a handler. On an
 * OK reply with a non-empty body, it parses the body as JSON and takes its resourceId. It passes
 * that id, with the stored output list and configuration name, to
 * MusicLightHelper.executePlayMusicAction, then sends message 15. A non-OK reply or a transport
 * failure sends message 3612. An empty body or a parse failure sends nothing.
 */
package com.huawei.hiscenario;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.util.List;

/**
 * generate a rhythm call
 *
 */
public final class MusicLightRhythmCallback implements ResultCallback<String> {
    public final List outputList;
    public final String confName;
    public final Handler handler;

    /**
     * All three references come from the caller, are kept as given, and are used only when the
     * reply arrives.
     */
    public MusicLightRhythmCallback(List outputList, String confName, Handler handler) {
        this.outputList = outputList;
        this.confName = confName;
        this.handler = handler;
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            String body = response.getBody();
            // An empty body returns without any handler message, so the handler owner hears
            // neither success nor failure.
            if (TextUtils.isEmpty(body)) {
                return;
            }
            JsonObject jsonObject = null;
            // If parsing fails, the error is logged and jsonObject stays null, so neither the play
            // action nor any message follows.
            try {
                jsonObject = GsonUtils.fromJson(body, JsonObject.class);
            } catch (ScenarioException e) {
                MusicLightHelper.LOG.error("parse rhythm failed");
            }
            if (jsonObject != null) {
                // The body must contain a resourceId with a string value; the play action receives
                // it unchanged.
                String resourceId = jsonObject.get("resourceId").getAsString();
                MusicLightHelper.executePlayMusicAction(resourceId,
                    outputList,
                    confName);
                // Message 15 is sent only after executePlayMusicAction has returned.
                handler.sendEmptyMessage(15);
            }
        } else {
            MusicLightHelper.LOG.error("generate rhythmConf failed, code={}, message={}",
                response.getCode(), response.getMessage());
            // Message 3612 reports a non-OK response; a transport failure in onFailure sends it
            // as well.
            handler.sendEmptyMessage(3612);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        MusicLightHelper.LOG.error("generate rhythmConf failed");
        handler.sendEmptyMessage(3612);
    }
}
