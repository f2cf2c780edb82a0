/*
 * Handles a cloud inquiry answer for one of two pages, and which page is fixed by the constructor
 * used. The first value of the parsed GenericResponse body goes either to the scene create page's
 * icon list, on the UI thread, or to the skill page's text. Every unusable answer goes through
 * onFailure, so failure handling sits in one place.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.recyclerview.GenericResponse;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.fragment.create.SceneCreateFragment;
import com.huawei.wisescenario.fragment.create.SkillYiFragment;

/**
 * Cloud inquiry of the scene create pages: the first value of the answer is the icon list of a
 * new scene, or the voice skill examples of the skill page.
 */
public final class InquiryCallback implements ResultCallback<String> {
    public final SceneCreateFragment sceneCreateFragment;

    public final boolean isClicked;

    public final SkillYiFragment skillYiFragment;

    public InquiryCallback(SceneCreateFragment fragment, boolean isClicked) {
        this.sceneCreateFragment = fragment;
        this.isClicked = isClicked;
        this.skillYiFragment = null;
    }

    public InquiryCallback(SkillYiFragment fragment) {
        this.sceneCreateFragment = null;
        this.isClicked = false;
        this.skillYiFragment = fragment;
    }

    @Override
    public void onResponse(Response<String> response) {
        String value = null;
        // value stays null for a non-OK response, a null body, a parse error or an empty values
        // list; each of these falls through to onFailure below.
        if (response.isOK() && response.getBody() != null) {
            try {
                GenericResponse body = GsonUtils.fromJson(response.getBody(), GenericResponse.class);
                if (body != null && body.getValues() != null && !body.getValues().isEmpty()) {
                    value = body.getValues().get(0).getValue();
                }
            } catch (ScenarioException e) {
                SceneCreateFragment.LOG.error("parse inquiry response failed");
            }
        }
        if (value == null) {
            onFailure(null);
            return;
        }
        if (sceneCreateFragment != null) {
            String iconJson = value;
            // iconJson is a separate variable because value is assigned twice and so is not
            // effectively final, which the lambda needs.
            HiScenario.INSTANCE.runOnUiThread(() -> sceneCreateFragment.updateIconList(iconJson, isClicked));
        } else {
            // A null sceneCreateFragment means the skill constructor was used, so the value
            // becomes the skill page's text.
            SkillYiFragment.setSkillText(skillYiFragment, value);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        SceneCreateFragment.LOG.error("inquiry failed");
        // Only an inquiry from the scene create page with isClicked set tells the page's handler,
        // through message 1001. A skill page failure is only logged.
        if (sceneCreateFragment != null && isClicked) {
            SceneCreateFragment.getSceneHandler(sceneCreateFragment).sendEmptyMessage(1001);
        }
    }
}
