package com.huawei.hiscenario;

import android.os.Message;
import android.text.TextUtils;

import com.huawei.hiscenario.bean.scene.ErrInfo;
import com.huawei.hiscenario.bean.scene.ErrorBody;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioCreateResp;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.MineViewModel;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

import java.nio.charset.StandardCharsets;

/**
 * Creation of a scene from a detail page (a copy of a shared scene, or one added from a theme or
 * discovery). The message (what 3, failure) goes to the page once: as what 2 with the new brief as
 * JSON on success, else with the error code in arg1 and the server message in obj.
 */
public class CreateCallback implements ResultCallback<ScenarioCreateResp> {
    public final DetailShowFragment fragment;

    public final Message message;

    public CreateCallback(DetailShowFragment fragment, Message message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onFailure(Throwable cause) {
        DetailShowFragment.LOG.error("detail create scene: onFailure");
        DetailShowFragment.getHandler(fragment).sendMessage(message);
    }

    @Override
    public void onResponse(Response<ScenarioCreateResp> response) {
        if (!response.isOK()) {
            DetailShowFragment.LOG.error("detail create scene: response code {}", response.getCode());
            String body = new String(response.getErrorBody(), StandardCharsets.UTF_8);
            message.arg1 = -1;
            message.obj = "";
            if (!TextUtils.isEmpty(body)) {
                try {
                    ErrorBody errorBody = GsonUtils.fromJson(body, ErrorBody.class);
                    if (errorBody != null) {
                        message.arg1 = errorBody.getErrcode();
                        message.obj = errorBody.getMessage();
                    }
                } catch (ScenarioException e) {
                    DetailShowFragment.LOG.error("parse errorBody failed");
                }
            }
            DetailShowFragment.getHandler(fragment).sendMessage(message);
            return;
        }
        // A transport-level OK can still hold a business error; only error code 0 means created.
        ErrInfo errInfo = response.getBody().getErrInfo();
        int errorCode = errInfo.getIntErrorCode();
        if (errorCode != 0) {
            message.arg1 = errorCode;
            message.obj = errInfo.getErrorMsg();
            DetailShowFragment.getHandler(fragment).sendMessage(message);
            return;
        }
        ScenarioBrief scenario = response.getBody().getScenario();
        ScenarioBriefCache.INSTANCE.addBrief(scenario);
        MineViewModel.markNewScenario(scenario.getScenarioCardId());
        ScenarioHelper.deployScenarioDetail(response.getBody().getScenarioDetail());
        message.what = 2;
        message.obj = GsonUtils.toJson(scenario);
        DetailShowFragment.getHandler(fragment).sendMessage(message);
    }
}
