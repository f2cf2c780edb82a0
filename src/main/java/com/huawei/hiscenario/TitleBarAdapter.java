/*
 * Forwards every TitleBarOps call to one of two GeneralTitleView instances, chosen at call time by
 * fromActivity. setFromActivity only flips the flag and re-applies nothing, so a title, style or
 * listener set earlier stays on the view chosen before.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.huawei.hiscenario.common.view.GeneralTitleView;

public class TitleBarAdapter implements TitleBarOps {
    public final GeneralTitleView normalTitle;
    public final GeneralTitleView activityTitle;
    public boolean fromActivity;

    public TitleBarAdapter(GeneralTitleView normalTitle, GeneralTitleView activityTitle) {
        this.normalTitle = normalTitle;
        this.activityTitle = activityTitle;
    }

    public GeneralTitleView getTitle() {
        // fromActivity true selects normalTitle; false, the default, selects activityTitle.
        return fromActivity ? normalTitle : activityTitle;
    }

    @Override
    public void setButtonStyle(GeneralTitleView.ButtonStyle style) {
        getTitle().setButtonStyle(style);
    }

    @Override
    public void setFromActivity(boolean fromActivity) {
        this.fromActivity = fromActivity;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        getTitle().setOnClickListener(onClickListener);
    }

    @Override
    public void setRightDrawable(int id) {
        getTitle().setRightDrawable(id);
    }

    @Override
    public void setRightImageButtonEnabled(boolean canBeConfirmed) {
        getTitle().setRightImageButtonEnabled(canBeConfirmed);
    }

    @Override
    public void setTitle(String title) {
        getTitle().setTitle(title);
    }
}
