/*
 * Holds the theme page and its project from construction. Each click hands the clicked view and
 * the project's author info to ThemeDetailActivity.openAuthorPageFrom.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.huawei.hiscenario.ui.fragment.discovery.ProjectBean;
import com.huawei.hiscenario.ui.fragment.discovery.theme.ThemeDetailActivity;

/**
 * Opens the author's home page from the author row of a theme page.
 */
public class AuthorClickListener implements View.OnClickListener {
    public final ThemeDetailActivity activity;

    public final ProjectBean projectBean;

    public AuthorClickListener(ThemeDetailActivity activity, ProjectBean projectBean) {
        this.activity = activity;
        this.projectBean = projectBean;
    }

    @Override
    public void onClick(View view) {
        // The author info is read at click time, so a change to the bean after binding is seen.
        ThemeDetailActivity.openAuthorPageFrom(activity, view, projectBean.getAuthorInfo());
    }
}
