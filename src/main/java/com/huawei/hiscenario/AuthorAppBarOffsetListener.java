/*
 * Maps the app bar's offset to a collapse fraction from 0 to 1 on each scroll callback. The head's
 * alpha and the toolbar title's visibility both follow that fraction.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.hiscenario.ui.bean.recyclerview.SceneAuthorInfo;
import com.huawei.wisescenario.author.AuthorHomepageActivity;

/**
 * As the author page's app bar collapses, the author head fades out; once it is fully collapsed
 * the toolbar shows the author's name instead.
 */
public class AuthorAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final AuthorHomepageActivity activity;

    public AuthorAppBarOffsetListener(AuthorHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // A zero scroll range reads as expanded rather than dividing by zero; for example a range
        // of 300 and an offset of -150 give 0.5, so the head is half faded.
        float collapsed = range == 0 ? 0f : Math.min(1f, Math.abs(verticalOffset) / (float) range);
        AuthorHomepageActivity.getHeadLayout(activity).setAlpha(1f - collapsed);
        boolean isCollapsed = collapsed >= 1f;
        SceneAuthorInfo authorInfo = AuthorHomepageActivity.getAuthorInfo(activity);
        // Without author info the title keeps its earlier text but is still shown once collapsed.
        if (isCollapsed && authorInfo != null) {
            AuthorHomepageActivity.getToolbarTitle(activity).setText(authorInfo.getAuthorName());
        }
        // INVISIBLE rather than GONE keeps the title's space in the toolbar.
        AuthorHomepageActivity.getToolbarTitle(activity).setVisibility(isCollapsed ? View.VISIBLE : View.INVISIBLE);
    }
}
