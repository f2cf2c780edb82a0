package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

/**
 * Puts the generated rhythm address into the play-music action, then creates the scene of the
 * detail page; the scene is created also when no rhythm could be generated, then without one.
 */
public final class RhythmCallback implements ResultCallback<String> {
    public final DetailShowFragment fragment;

    public final ScenarioAction playMusicAction;

    public RhythmCallback(DetailShowFragment fragment, ScenarioAction playMusicAction) {
        this.fragment = fragment;
        this.playMusicAction = playMusicAction;
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            MusicLightModeUtils.fillRhythmParams(playMusicAction, response.getBody());
        } else {
            DetailShowFragment.LOG.error("generate rhythmConf failed, code={}", response.getCode());
        }
        fragment.createScenarioDirect();
    }

    @Override
    public void onFailure(Throwable throwable) {
        DetailShowFragment.LOG.error("generate rhythmConf failed");
        fragment.createScenarioDirect();
    }
}
