/*
 * Lists the layout values that a screen class must supply and that AutoScreenColumn forwards to
 * its cached ScreenType. Methods that take a Context receive the AutoScreenColumn's stored
 * context. The three bubble and popup width methods receive the AutoScreenColumn itself, so an
 * implementation can build those widths from its other measurements.
 */
package com.huawei.hiscenario.multiscreen;

import android.content.Context;

import androidx.annotation.AnimRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Px;

public interface IScreenType {
    int getBasicInterval(Context context);

    int getBasicLRMargin();

    int getBottomMarginWithBottomNavigation();

    int getBottomMarginWithoutBottomNavigation();

    int getCardGutter();

    int getCardInterval(Context context);

    int getCardLRMargin();

    int getCardMargin4CardRecyclerView();

    /**
     * Receives an already-mapped CardRadio, since AutoScreenColumn turns integer codes into one
     * before calling; a result of 0 is replaced by 2 only in resetItemLayoutSize.
     */
    int getColumnNum(CardRadio cardRadio);

    int getDialogMargin(Context context);

    int getDividerProviderBottomMargin();

    int getDividerProviderLeftRightMargin();

    int getFullWidth(Context context);

    int getFullWidth4BaseBottomSheetDialogFragment(Context context);

    int getGravitySnapHelperMarginEnd();

    int getHomeEntrancePageSize();

    @LayoutRes
    int getIndividualEditFragmentLayoutResId();

    int getLeftMarginNavigationView();

    int getLrMarginForModal(Context context);

    int getLrMarginForToolbarContent(Context context);

    int getMaxCountBubbleWidth(AutoScreenColumn autoScreenColumn);

    int getMaxGuidanceBubbleWidth(AutoScreenColumn autoScreenColumn);

    int getMaxPopupMenuWidth(AutoScreenColumn autoScreenColumn);

    int getMusicLightGridColumnCount();

    @AnimRes
    int getPendingTransitionExitAnim();

    /**
     * The Px annotation marks the width as pixels, not dp.
     */
    @Px
    int getRankViewWidth(Context context);

    int getRequestedOrientation();

    int getSpanCount4CardRecyclerView();

    int getSpanCountSceneRecommend();

    int getStartEndMargin4CardRecyclerView();

    int getTwoBtnDlgWindowLayoutWidth(Context context);

    int getHalfHeight4BaseBottomSheetDialogFragment(Context context);

    int getMaxHeight4BaseBottomSheetDialogFragment(Context context);
}
