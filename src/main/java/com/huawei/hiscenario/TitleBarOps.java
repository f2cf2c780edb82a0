/*
 * The title-bar operations SmartHomeDlgController uses, plus setters for listener, drawable and
 * source flag; TitleBarAdapter forwards them to a GeneralTitleView.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.huawei.hiscenario.common.view.GeneralTitleView;

public interface TitleBarOps {
    void setTitle(String title);

    void setButtonStyle(GeneralTitleView.ButtonStyle style);

    void setFromActivity(boolean fromActivity);

    void setOnClickListener(View.OnClickListener onClickListener);

    void setRightDrawable(int drawableId);

    void setRightImageButtonEnabled(boolean canBeConfirmed);
}
