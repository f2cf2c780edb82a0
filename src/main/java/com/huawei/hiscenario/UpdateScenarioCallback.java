/*
 * Handles the server's reply to a scenario update and reports the outcome to an optional handler.
 * In an OK response, error codes 0 and 1000 count as success. The returned scenario then gets the
 * stored card version, is cached as JSON under sceneId + "_card", and refreshes the brief, the
 * deployment and the NFC touch notice. Every path first reports the pending card clicks as "succ"
 * or "fail". Every failure path sends message code 202 to the handler when the handler is
 * non-null.
 */
package com.huawei.hiscenario;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.hiscenario.bean.scene.ErrInfo;
import com.huawei.hiscenario.bean.scene.ErrorBody;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioUpdateResp;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.nio.charset.StandardCharsets;

public final class UpdateScenarioCallback implements ResultCallback<ScenarioUpdateResp> {
    public final String sceneId;

    /**
     * Copied onto the server's returned scenario before it is cached, because the version is set
     * locally and not taken from the reply.
     */
    public final int cardVersion;

    public final Handler handler;

    /**
     * The scenario as the caller passed it in; only the 2003 error text reads it, and it is a
     * different object from the server's copy used on success.
     */
    public final ScenarioDetail scenarioDetail;

    public UpdateScenarioCallback(String sceneId, int cardVersion, Handler handler, ScenarioDetail scenarioDetail) {
        this.sceneId = sceneId;
        this.cardVersion = cardVersion;
        this.handler = handler;
        this.scenarioDetail = scenarioDetail;
    }

    @Override
    public void onResponse(Response<ScenarioUpdateResp> response) {
        if (response.isOK()) {
            ScenarioDeployUtils.LOG.info("updateScenario : response OK");
            ErrInfo errInfo = response.getBody().getErrInfo();
            ScenarioDeployUtils.LOG.info("updateScenario : error code {} error msg {}", errInfo.getErrorCode(), errInfo.getErrorMsg());
            int errorCode = errInfo.getIntErrorCode();
            // Both codes cache and deploy, but only 0 sends code 203 with the cached JSON; 1000 is
            // sent as code 202 with arg1 = 1000 and no obj.
            if ((0 == errorCode) || (1000 == errorCode)) {
                ReportHelper.reportPendingCardClicks(ReportHelper.getTraceId(), "succ", String.valueOf(response.getCode()), sceneId);
                ScenarioDetail scenarioDetail = response.getBody().getScenario();
                scenarioDetail.setCardVersion(cardVersion);
                // 缓存更新结果
                String scenarioDetailInfo = GsonUtils.toJson(scenarioDetail);
                // Key example: sceneId "abc" is stored under "abc_card".
                DataStore.getInstance().putString(sceneId + "_card", scenarioDetailInfo);
                if (null != handler) {
                    Message message = handler.obtainMessage();
                    if (errorCode == 0) {
                        message.what = 203;
                        message.obj = scenarioDetailInfo;
                    } else {
                        message.what = 202;
                        message.arg1 = errorCode;
                    }
                    handler.sendMessage(message);
                }
                // 同步更新历史brief
                ScenarioDeployUtils.LOG.info("start syncScenarios");
                ScenarioDeployUtils.refreshBrief(scenarioDetail);
                ScenarioHelper.deployScenarioDetail(scenarioDetail);
                ScenarioHelper.notifyNfcTouchScenario(scenarioDetail);
            } else {
                // Here the reported code is the server's error code, not the HTTP status used for
                // a non-OK response.
                ReportHelper.reportPendingCardClicks(ReportHelper.getTraceId(), "fail", errInfo.getErrorCode(), sceneId);
                if (null != handler) {
                    Message message = handler.obtainMessage();
                    message.what = 202;
                    message.arg1 = errorCode;
                    message.obj = errInfo.getErrorMsg();
                    handler.sendMessage(message);
                }
            }
        } else {
            ReportHelper.reportPendingCardClicks(ReportHelper.getTraceId(), "fail", String.valueOf(response.getCode()), sceneId);
            ScenarioDeployUtils.LOG.error("updateScenario : response code {} response msg {}", response.getCode(), response.getMessage());
            String bodyString = "";
            String msg = "";
            // These defaults stay in place when the error body is empty or fails to parse, so the
            // handler gets arg1 = -1 and an empty obj.
            int errorCode = -1;
            byte[] errorBody = response.getErrorBody();
            // The raw error body is decoded as UTF-8 before being parsed as JSON.
            if (!TextUtils.isEmpty(bodyString = new String(errorBody, StandardCharsets.UTF_8))) {
                ErrorBody respBody = null;
                try {
                    respBody = GsonUtils.fromJson(bodyString, ErrorBody.class);
                } catch (ScenarioException exception) {
                    ScenarioDeployUtils.LOG.error("parse errorBody failed");
                }
                if (respBody != null) {
                    errorCode = respBody.getErrcode();
                    msg = respBody.getMessage();
                    ScenarioDeployUtils.LOG.error("updateScenario : errorCode {}", errorCode);
                }
            }
            if (null != handler) {
                Message message = handler.obtainMessage();
                message.what = 202;
                message.arg1 = errorCode;
                // Only code 2003 takes the else branch: 2002, -1 or any other code sends the
                // server message, while 2003 sends the scene-name label followed by the card title
                // of the scenario the caller passed in.
                if (2002 == errorCode || 2003 != errorCode) {
                    message.obj = msg;
                } else {
                    message.obj = AppContext.getContext().getString(R.string.hiscenario_scene_name) + scenarioDetail.getScenarioCard().getTitle();
                }
                handler.sendMessage(message);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A transport failure is reported and sent with code -1 and no obj, because no server
        // message exists.
        ReportHelper.reportPendingCardClicks(ReportHelper.getTraceId(), "fail", String.valueOf(-1), sceneId);
        ScenarioDeployUtils.LOG.error("updateScenario : onFailure");
        if (null != handler) {
            Message message = handler.obtainMessage();
            message.what = 202;
            message.arg1 = -1;
            handler.sendMessage(message);
        }
    }
}
