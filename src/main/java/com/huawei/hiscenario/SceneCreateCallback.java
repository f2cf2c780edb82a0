/*
 * Handles the server reply to a scene-creation request and passes the outcome to the creating
 * fragment through the given Message, sent on its handler. A successful reply with error code 0
 * caches and deploys the new scenario, stores its detail, triggers refreshes and notifications,
 * and sends the message with what set to 2. A business error or an HTTP failure sends it with arg1
 * holding the error code and obj holding a text. Every path also reports the create result.
 */
package com.huawei.hiscenario;

import android.os.Message;
import android.text.TextUtils;

import com.huawei.hiscenario.bean.scene.ErrInfo;
import com.huawei.hiscenario.bean.scene.ErrorBody;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioCreateResp;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.fragment.mine.MineFragment;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.MineViewModel;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.fragment.create.SceneCreateFragment;

import java.nio.charset.StandardCharsets;

public class SceneCreateCallback implements ResultCallback<ScenarioCreateResp> {
    /**
     * Prepared by the fragment, filled in here, and sent once on each callback path.
     */
    public final Message message;

    public final SceneCreateFragment fragment;

    public SceneCreateCallback(SceneCreateFragment fragment, Message message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onFailure(Throwable cause) {
        // On a transport failure the result is reported with code -1, and the message is sent
        // exactly as the fragment built it.
        SceneCreateFragment.reportCreateResult(fragment, "fail", String.valueOf(-1), "");
        SceneCreateFragment.getSceneHandler(fragment).sendMessage(message);
        SceneCreateFragment.LOG.error("scene create fragment : onFailure");
    }

    @Override
    public void onResponse(Response<ScenarioCreateResp> response) {
        if (response.isOK()) {
            SceneCreateFragment.LOG.info("scene create fragment : response OK");
            ErrInfo errInfo = response.getBody().getErrInfo();
            SceneCreateFragment.LOG.info("scene create fragment : error code {} error msg {}", errInfo.getErrorCode(),
                errInfo.getErrorMsg());
            int errorCode = errInfo.getIntErrorCode();
            // 0 means success; any other code is a business error from the server.
            if (errorCode == 0) {
                ScenarioBrief scenario = response.getBody().getScenario();
                ScenarioDetail scenarioDetail = response.getBody().getScenarioDetail();
                ScenarioBriefCache.INSTANCE.addBrief(scenario);
                MineViewModel.markNewScenario(scenario.getScenarioCardId());
                // what = 2 marks success for the handler, and the new scenario goes as JSON in
                // obj.
                message.what = 2;
                message.obj = GsonUtils.toJson(scenario);
                SceneCreateFragment.getSceneHandler(fragment).sendMessage(message);
                SceneCreateFragment.LOG.info("scene create fragment : start syncScenarios");
                ScenarioHelper.deployScenarioDetail(scenarioDetail);
                // The detail is stored as JSON under the card id with a "_card" suffix.
                SceneCreateFragment.getDataStore(fragment)
                    .putString(scenario.getScenarioCardId() + "_card",
                        GsonUtils.toJson(scenarioDetail));
                AiLifeHomeSceneHelper.notifyAiLifeHomeRefresh(null, false);
                AiLifeHomeSceneHelper.notifyAiLifeHomeRefreshNumber();
                MineFragment.requestRefresh();
                TaskNotify taskNotify = HiScenario.INSTANCE.getTaskNotify();
                if (null != taskNotify) {
                    SceneCreateFragment.LOG.info("L-Points notify: scene created");
                    taskNotify.onSceneCreated();
                }
                // Creations that came from NFC also notify the NFC touch scenario.
                if ("SmartHome-NFC".equals(SceneCreateFragment.getFrom(fragment))) {
                    ScenarioHelper.notifyNfcTouchScenario(scenarioDetail);
                }
                // Success reports the HTTP status code, not the body's error code.
                SceneCreateFragment.reportCreateResult(fragment, "succ", String.valueOf(response.getCode()),
                    scenario.getScenarioCardId());
            } else {
                // On a business error, the body's code and message go to the handler, and what
                // stays as the fragment set it.
                SceneCreateFragment.reportCreateResult(fragment, "fail", errInfo.getErrorCode(), "");
                message.arg1 = errorCode;
                message.obj = errInfo.getErrorMsg();
                SceneCreateFragment.getSceneHandler(fragment).sendMessage(message);
            }
        } else {
            SceneCreateFragment.reportCreateResult(fragment, "fail", String.valueOf(response.getCode()), "");
            SceneCreateFragment.LOG.error("scene create fragment : response code {} response msg {}",
                response.getCode(), response.getMessage());
            // The error body is read as UTF-8 JSON. When it is empty or cannot be parsed, the
            // handler gets arg1 -1 and an empty text.
            String errorJson = new String(response.getErrorBody(), StandardCharsets.UTF_8);
            int errCode = -1;
            String errmsg = "";
            if (!TextUtils.isEmpty(errorJson)) {
                ErrorBody errorBody = null;
                try {
                    errorBody = GsonUtils.fromJson(errorJson, ErrorBody.class);
                } catch (ScenarioException e) {
                    SceneCreateFragment.LOG.error("parse errorBody failed");
                }
                if (null != errorBody) {
                    errCode = errorBody.getErrcode();
                    errmsg = errorBody.getMessage();
                    SceneCreateFragment.LOG.error("scene create fragment : errorCode {}", errCode);
                }
            }
            message.arg1 = errCode;
            // Error 2003 gets a local text made of the scene-name string plus the current card's
            // title, in place of the server message.
            if (2003 == errCode) {
                message.obj = fragment.getString(R.string.hiscenario_scene_name)
                    + SceneCreateFragment.getScenarioDetailOf(fragment).getScenarioCard().getTitle();
            } else {
                message.obj = errmsg;
            }
            SceneCreateFragment.getSceneHandler(fragment).sendMessage(message);
        }
    }
}
