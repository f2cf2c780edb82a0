/*
 * Bridges cloud validation of voice commands to a Handler. Each outcome becomes one Message: a
 * transport failure sends what 4, and any response is translated by
 * VoiceControlUtils.buildValidateMessage.
 */
package com.huawei.hiscenario;

import android.os.Handler;
import android.os.Message;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

public final class VoiceValidateCallback implements ResultCallback<String> {
    public final Handler handler;
    public final String[] commands;

    public VoiceValidateCallback(Handler handler, String[] commands) {
        this.handler = handler;
        this.commands = commands;
    }

    @Override
    public void onFailure(Throwable throwable) {
        Message message = new Message();
        // 4 is the same code buildValidateMessage uses for unknown or unreadable errors.
        message.what = 4;
        handler.sendMessage(message);
    }

    @Override
    public void onResponse(Response<String> response) {
        handler.sendMessage(VoiceControlUtils.buildValidateMessage(response, commands));
    }
}
