/*
 * Network callback that completes a scenario update after the rhythm-configuration request
 * returns. The action, detail, id and handler are fixed at construction, and each of the two
 * completion paths ends in exactly one ScenarioDeployUtils.updateScenario call with the same
 * detail, id and handler.
 */
package com.huawei.hiscenario;

import android.os.Handler;

import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

/**
 * Puts the generated rhythm address into the play-music action, then updates the scenario. The
 * scenario is updated also when no rhythm could be generated, then without one.
 */
public final class RhythmConfCallback implements ResultCallback<String> {
    public final ScenarioAction playMusicAction;

    public final ScenarioDetail detail;

    public final String scenarioId;

    public final Handler handler;

    public RhythmConfCallback(ScenarioAction playMusicAction, ScenarioDetail detail, String scenarioId,
        Handler handler) {
        this.playMusicAction = playMusicAction;
        this.detail = detail;
        this.scenarioId = scenarioId;
        this.handler = handler;
    }

    @Override
    public void onResponse(Response<String> response) {
        // The body reaches fillRhythmParams only for an OK response; on any other code the action
        // is left as it was.
        if (response.isOK()) {
            MusicLightModeUtils.fillRhythmParams(playMusicAction, response.getBody());
        } else {
            ScenarioDeployUtils.LOG.error("generate rhythmConf failed, code={}", response.getCode());
        }
        // Runs after either branch, so a non-OK code still leads to the update; the handler is
        // handed on unchanged.
        ScenarioDeployUtils.updateScenario(detail, scenarioId, handler);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A transport failure has no response code, so only a fixed message is logged.
        ScenarioDeployUtils.LOG.error("generate rhythmConf failed");
        ScenarioDeployUtils.updateScenario(detail, scenarioId, handler);
    }
}
