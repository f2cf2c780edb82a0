/*
 * Reacts to LengthLimitFilter's events for one of two pages, chosen by the constructor. The scene
 * create page shows or clears its title error, while the skill page fills and shows, or hides, its
 * error tips view. Both messages use the same string resource: 1 to 20 for a scene name and 1 to
 * 40 for a skill text.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.fragment.create.SceneCreateFragment;
import com.huawei.wisescenario.fragment.create.SkillYiFragment;

/**
 * Length limit of a scene name or a voice skill text: at the limit the allowed range is shown
 * under the field; back within it the error goes away.
 */
public class LengthLimitCallback implements LengthLimitFilter.LengthListener {
    public final SceneCreateFragment sceneCreateFragment;

    public final SkillYiFragment skillYiFragment;

    public LengthLimitCallback(SceneCreateFragment fragment) {
        this.sceneCreateFragment = fragment;
        this.skillYiFragment = null;
    }

    public LengthLimitCallback(SkillYiFragment fragment) {
        this.sceneCreateFragment = null;
        this.skillYiFragment = fragment;
    }

    @Override
    public void onLimitReached() {
        if (sceneCreateFragment != null) {
            sceneCreateFragment.showTitleError(sceneCreateFragment.getString(R.string.hiscenario_scene_name_input, 1, 20));
            return;
        }
        // A null sceneCreateFragment means the skill constructor was used, so the skill page's
        // tips view gets the 1 to 40 range text.
        SkillYiFragment.getErrorTips(skillYiFragment)
            .setText(skillYiFragment.getString(R.string.hiscenario_scene_name_input, 1, 40));
        SkillYiFragment.getErrorTips(skillYiFragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onWithinLimit() {
        if (sceneCreateFragment != null) {
            sceneCreateFragment.showTitleError(null);
            return;
        }
        // Only the visibility changes here; the text set at the limit stays until the next limit
        // event writes it again.
        SkillYiFragment.getErrorTips(skillYiFragment).setVisibility(View.GONE);
    }
}
