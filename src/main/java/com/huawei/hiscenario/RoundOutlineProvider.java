/*
 * Gives a view an outline with 32dp corner radius that reaches 32dp below the view's height. The
 * bottom corners therefore fall outside the view, and only the top corners look rounded.
 */
package com.huawei.hiscenario;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * rounds the top corners of a view.
 */
public final class RoundOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        if (null == view || outline == null) {
            return;
        }
        int curveRadius = ScenarioUtils.dpToPx(32f);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + curveRadius, curveRadius);
    }
}
