/*
 * Supplies pixel sizes, span counts and layout choices for each screen class, converting dp
 * constants with ScenarioUtils.dpToPx and reading the screen size through SceneWindowStyleUtils on
 * each call. The phone class sizes most things to the full screen less its margins, while the
 * other classes cap windows with getWindowWidth and centre modal pages with getCentredMargin.
 * Per-class numbers come from the constructor arguments; everything else is derived from them or
 * from shared constants.
 */
package com.huawei.hiscenario.multiscreen;

import android.content.Context;
import android.content.pm.ActivityInfo;

import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;

/**
 * The screen classes: a phone, a landscape pad and a MateX-like wide screen. Sizes are in px;
 * the dp values come from UiConstants. On the wide classes windows, dialogs and modals keep a
 * bounded width centred on the screen.
 */
public enum ScreenType implements IScreenType {
    /**
     * Arguments in order: side margin dp, gutter dp, card span count, recommendation span count,
     * music light grid columns, home entrance page size and requested orientation; only the phone
     * class fixes portrait.
     */
    SCREEN_NORMAL(UiConstants.PHONE_MARGIN_MARGIN_DP, UiConstants.GRID_MODLE_CARD_GUTTER, 2, 1, 4,
        AutoScreenColumn.DEFAULT_PAGE_SIZE, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    SCREEN_PAD(UiConstants.PAD_LAND_PADDING_MARGIN_DP, UiConstants.GRID_MODLE_GARD_GUTTER, 4, 3, 8,
        AutoScreenColumn.PAD_PAGE_SIZE, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED),
    SCREEN_MATE_X(UiConstants.PAD_PORT_OR_MATEX_MARGIN_DP, UiConstants.GRID_MODLE_GARD_GUTTER, 3, 2, 6,
        AutoScreenColumn.PAD_PAGE_SIZE, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

    /**
     * Half the 12 dp gap between neighbouring cards.
     */
    private static final float CARD_MARGIN_DP = 6.0F;

    /**
     * Height of a bottom navigation bar, added to the normal bottom margin when such a bar is
     * shown.
     */
    private static final float BOTTOM_NAVIGATION_DP = 56.0F;

    private final int mBasicMarginDp;

    private final int mGutterDp;

    private final int mCardSpanCount;

    private final int mRecommendSpanCount;

    private final int mMusicLightColumns;

    private final int mHomeEntrancePageSize;

    private final int mOrientation;

    ScreenType(int basicMarginDp, int gutterDp, int cardSpanCount, int recommendSpanCount, int musicLightColumns,
        int homeEntrancePageSize, int orientation) {
        mBasicMarginDp = basicMarginDp;
        mGutterDp = gutterDp;
        mCardSpanCount = cardSpanCount;
        mRecommendSpanCount = recommendSpanCount;
        mMusicLightColumns = musicLightColumns;
        mHomeEntrancePageSize = homeEntrancePageSize;
        mOrientation = orientation;
    }

    public static int getBasicGutter() {
        return ScenarioUtils.dpToPx(UiConstants.GRID_MODLE_BASE_GUTTER);
    }

    private boolean isNormal() {
        return this == SCREEN_NORMAL;
    }

    /**
     * Width of a centred window: the screen less the side margins, at most 448 dp on wide screens.
     */
    private int getWindowWidth(Context context) {
        // Example: on a screen 2000 px wide with 24 px margins, available is 1952; the phone class
        // returns all of it, the others return the smaller of 1952 and
        // dpToPx(SPREAD_WINDOW_WIDTH).
        int available = SceneWindowStyleUtils.getScreenWidth(context) - getBasicLRMargin() * 2;
        return isNormal() ? available : Math.min(available, ScenarioUtils.dpToPx(UiConstants.SPREAD_WINDOW_WIDTH));
    }

    /**
     * Side margin that centres a modal page: a phone keeps the basic margin, a wide screen shows
     * the page on the middle two thirds.
     */
    private int getCentredMargin(Context context) {
        if (isNormal()) {
            return getBasicLRMargin();
        }
        // Example: on an 1800 px screen a sixth is 300 px, so a 24 px basic margin gives way to
        // 300 px and the page spans the middle 1200 px.
        return Math.max(getBasicLRMargin(), SceneWindowStyleUtils.getScreenWidth(context) / 6);
    }

    @Override
    public int getBasicInterval(Context context) {
        // The context is not read; the result equals getCardGutter.
        return ScenarioUtils.dpToPx(mGutterDp);
    }

    @Override
    public int getBasicLRMargin() {
        return ScenarioUtils.dpToPx(mBasicMarginDp);
    }

    @Override
    public int getBottomMarginWithBottomNavigation() {
        // The bar height and the normal margin are added in dp and converted together, so rounding
        // happens once.
        return ScenarioUtils.dpToPx(BOTTOM_NAVIGATION_DP + UiConstants.NORMAL_VALUE);
    }

    @Override
    public int getBottomMarginWithoutBottomNavigation() {
        return ScenarioUtils.dpToPx(UiConstants.NORMAL_VALUE);
    }

    @Override
    public int getCardGutter() {
        return ScenarioUtils.dpToPx(mGutterDp);
    }

    @Override
    public int getCardInterval(Context context) {
        return getCardGutter();
    }

    @Override
    public int getCardLRMargin() {
        return getBasicLRMargin();
    }

    @Override
    public int getCardMargin4CardRecyclerView() {
        return ScenarioUtils.dpToPx(CARD_MARGIN_DP);
    }

    @Override
    public int getColumnNum(CardRadio cardRadio) {
        // SCREEN_NORMAL falls to the default branch and takes the phone column count of the card
        // ratio.
        switch (this) {
            case SCREEN_PAD:
                return cardRadio.getPadColumnNum();
            case SCREEN_MATE_X:
                return cardRadio.getMateXColumnNum();
            default:
                return cardRadio.getNormalColumnNum();
        }
    }

    @Override
    public int getDialogMargin(Context context) {
        // Splits what getWindowWidth leaves into two equal sides so the dialog is centred; on a
        // phone this is exactly the basic side margin.
        return (SceneWindowStyleUtils.getScreenWidth(context) - getWindowWidth(context)) / 2;
    }

    @Override
    public int getDividerProviderBottomMargin() {
        return ScenarioUtils.dpToPx(UiConstants.DP_VALUE_EIGHT);
    }

    @Override
    public int getDividerProviderLeftRightMargin() {
        return getBasicLRMargin();
    }

    @Override
    public int getFullWidth(Context context) {
        return SceneWindowStyleUtils.getScreenWidth(context);
    }

    @Override
    public int getFullWidth4BaseBottomSheetDialogFragment(Context context) {
        // A bottom sheet spans the whole screen on a phone but only the capped window width on the
        // other classes.
        return isNormal() ? SceneWindowStyleUtils.getScreenWidth(context) : getWindowWidth(context);
    }

    @Override
    public int getGravitySnapHelperMarginEnd() {
        return getBasicLRMargin();
    }

    @Override
    public int getHomeEntrancePageSize() {
        return mHomeEntrancePageSize;
    }

    @Override
    public int getIndividualEditFragmentLayoutResId() {
        return isNormal() ? R.layout.hiscenario_fragment_individual_edit
            : R.layout.hiscenario_fragment_individual_edit_pad;
    }

    @Override
    public int getLeftMarginNavigationView() {
        return getBasicLRMargin();
    }

    @Override
    public int getLrMarginForModal(Context context) {
        return getCentredMargin(context);
    }

    @Override
    public int getLrMarginForToolbarContent(Context context) {
        return getCentredMargin(context);
    }

    @Override
    public int getMaxCountBubbleWidth(AutoScreenColumn autoScreenColumn) {
        // Uses the column helper's own full width and card margin, so the bubble follows whatever
        // that helper measured.
        return autoScreenColumn.getFullWidth() - autoScreenColumn.getCardLRMargin() * 2;
    }

    @Override
    public int getMaxGuidanceBubbleWidth(AutoScreenColumn autoScreenColumn) {
        return getWindowWidth(autoScreenColumn.getContext());
    }

    @Override
    public int getMaxPopupMenuWidth(AutoScreenColumn autoScreenColumn) {
        return getWindowWidth(autoScreenColumn.getContext());
    }

    @Override
    public int getMusicLightGridColumnCount() {
        return mMusicLightColumns;
    }

    @Override
    public int getPendingTransitionExitAnim() {
        // Phones slide the exiting page out to the right; the other classes fade it with the
        // platform animation.
        return isNormal() ? R.anim.hiscenario_fragment_slide_right_out : android.R.anim.fade_out;
    }

    @Override
    public int getRankViewWidth(Context context) {
        int content = SceneWindowStyleUtils.getScreenWidth(context) - getBasicLRMargin() * 2;
        // The wide classes fit two rank views side by side with one gutter between: 1000 px of
        // content and a 24 px gutter give 488 px each.
        return isNormal() ? content : (content - getCardGutter()) / 2;
    }

    @Override
    public int getRequestedOrientation() {
        return mOrientation;
    }

    @Override
    public int getSpanCount4CardRecyclerView() {
        return mCardSpanCount;
    }

    @Override
    public int getSpanCountSceneRecommend() {
        return mRecommendSpanCount;
    }

    @Override
    public int getStartEndMargin4CardRecyclerView() {
        // The list padding is the side margin less the margin each card adds on its own side, so
        // the outer card edge still lines up with the basic margin.
        return getBasicLRMargin() - getCardMargin4CardRecyclerView();
    }

    @Override
    public int getTwoBtnDlgWindowLayoutWidth(Context context) {
        return getWindowWidth(context);
    }

    @Override
    public int getHalfHeight4BaseBottomSheetDialogFragment(Context context) {
        return SceneWindowStyleUtils.getScreenHeight(context) / 2;
    }

    @Override
    public int getMaxHeight4BaseBottomSheetDialogFragment(Context context) {
        // Leaves the status bar and 8 dp of headroom above a fully expanded bottom sheet.
        return SceneWindowStyleUtils.getScreenHeight(context) - SceneWindowStyleUtils.getInstance().getStatusBarHeight()
            - ScenarioUtils.dpToPx(UiConstants.DP_VALUE_EIGHT);
    }
}
