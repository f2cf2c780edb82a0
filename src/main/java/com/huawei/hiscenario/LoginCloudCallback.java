/*
 * Finishes one cloud login for HiScenario.LoginHandler. On success it writes the app id to
 * AppUtils.appId and the whole answer to DepLibHelper.loginResult. When an ability set is present,
 * it also stores the set's release version and its JSON, with the handler's voice control ability
 * added, in DataStore. Every path ends with exactly one message to the handler, with seq as arg1
 * and 0 as arg2, so the handler can match the reply to its request.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.network.bean.login.AbilitySetInfo;
import com.huawei.hiscenario.network.bean.login.LoginRes;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

/**
 * One cloud login of the login handler. A login answered with code 0 keeps the app id and the
 * ability set the cloud sent, then tells the handler OK; anything else tells it NOK. Both carry
 * the login's sequence number.
 */
public final class LoginCloudCallback implements ResultCallback<LoginRes> {
    public final HiScenario.LoginHandler handler;

    public final int seq;

    public LoginCloudCallback(HiScenario.LoginHandler handler, int seq) {
        this.handler = handler;
        this.seq = seq;
    }

    @Override
    public void onResponse(Response<LoginRes> response) {
        LoginRes body = response.getBody();
        // A delivered answer with a non-zero body code counts as a failure too. The logged code is
        // the HTTP code, not the body code.
        if (!response.isOK() || body == null || body.getCode() != 0) {
            HiScenario.LoginHandler.LOG.error("login cloud failed, code={}", response.getCode());
            handler.sendMessage(handler.obtainMessage(HiScenario.LoginHandler.LOGIN_CLOUD_NOK, seq, 0));
            return;
        }
        // All state is written before LOGIN_CLOUD_OK is sent, so the handler finds the app id and
        // ability set already stored when it handles the message.
        AppUtils.appId = body.getAppId();
        DepLibHelper.loginResult = body;
        AbilitySetInfo abilitySetInfo = body.getAbilitySetInfo();
        // Without an ability set, the values stored in DataStore from an earlier login are left
        // unchanged.
        if (abilitySetInfo != null) {
            DataStore.getInstance().putString(AbilitySetInfo.ABILITY_SET_INFO_VERSION,
                String.valueOf(abilitySetInfo.getAbilityReleaseVersion()));
            DataStore.getInstance().putString(AbilitySetInfo.ABILITY_SET_INFO,
                GsonUtils.toJson(handler.addVoiceControlAbility(abilitySetInfo)));
        }
        handler.sendMessage(handler.obtainMessage(HiScenario.LoginHandler.LOGIN_CLOUD_OK, seq, 0));
    }

    @Override
    public void onFailure(Throwable throwable) {
        HiScenario.LoginHandler.LOG.error("login cloud failed");
        handler.sendMessage(handler.obtainMessage(HiScenario.LoginHandler.LOGIN_CLOUD_NOK, seq, 0));
    }
}
