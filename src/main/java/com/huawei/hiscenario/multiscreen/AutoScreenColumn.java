/*
 * Decides at each reset() whether the window gets the SCREEN_PAD, SCREEN_MATE_X or SCREEN_NORMAL
 * layout, and caches that ScreenType together with the root view's side padding. It then answers
 * layout queries mostly by forwarding them to the cached ScreenType, passing its own context, or
 * itself, where the ScreenType needs one. The constructor runs reset(), and cached values stay as
 * computed until reset() is called again, so a later change in window width is seen only after
 * that call. getCardWidth and resetItemLayoutSize compute sizes here, from the full width, a
 * CardRadio column count and ratio, and the gap set through setMargin.
 */
package com.huawei.hiscenario.multiscreen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AnimRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Px;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.common.util.FindBugs;

import java.util.Objects;

public final class AutoScreenColumn {
    public static final int PAD_PAGE_SIZE = 16;
    public static final int DEFAULT_PAGE_SIZE = 10;

    public static final int COLUMN_TYPE_TWO = 2;

    public static final int LEFT_MARGIN = 8;

    public static final float PRODUCT_IMAGE_SCALE = 0.6F;

    public final Context mContext;

    public ScreenType mScreenType;

    /**
     * Half the gap between two neighbouring grid items in px; resetItemLayoutSize counts it twice
     * per gap. reset() sets it to 0, so setMargin must come after any reset() call.
     */
    public int mMargin;
    /**
     * Root-view side padding in px, read at reset(); resetItemLayoutSize subtracts it once for
     * each side of the screen.
     */
    public int mLayoutMargin;

    /**
     * @param context context
     */
    public AutoScreenColumn(final Context context) {
        // requireNonNull throws a NullPointerException when the checked context is null, so every
        // instance holds a non-null context for the getters below.
        mContext = Objects.requireNonNull(FindBugs.requireNonAppContext(context));
        // Must run here: nearly every getter dereferences mScreenType, which is null until reset()
        // assigns it.
        reset();
    }

    public static void resetLayoutPaddingDefault(View view) {
        resetLayoutPaddingDefault(view, 0);
    }

    /**
     * Sets equal left and right padding: the root-view side padding minus padding dp converted to
     * px. Top and bottom become 0, replacing any vertical padding. Example: root padding 48 px and
     * padding 8 at density 2 gives 48 − 16 = 32 px per side. A null view, or one without a
     * context, is left as is.
     */
    public static void resetLayoutPaddingDefault(View view, int padding) {
        if (view != null && view.getContext() != null) {
            Context context = view.getContext();
            int leftPadding = DensityUtils.getRootViewLeftRightPadding(context) - ScenarioUtils.dpToPx(padding);
            view.setPadding(leftPadding, 0, leftPadding, 0);
        }
    }

    public int getBaseItemBottomMargin() {
        return mScreenType.getDividerProviderBottomMargin();
    }

    public int getBaseItemLeftRightMargin() {
        return mScreenType.getDividerProviderLeftRightMargin();
    }

    public int getBasicGutter() {
        return ScreenType.getBasicGutter();
    }

    public int getBasicInterval() {
        return mScreenType.getBasicInterval(mContext);
    }

    @Px
    public int getBasicLRMargin() {
        return mScreenType.getBasicLRMargin();
    }

    public int getBottomMarginWithBottomNavigation() {
        return mScreenType.getBottomMarginWithBottomNavigation();
    }

    public int getBottomMarginWithoutBottomNavigation() {
        return mScreenType.getBottomMarginWithoutBottomNavigation();
    }


    public int getCardGutter() {
        return mScreenType.getCardGutter();
    }

    public int getCardInterval() {
        return mScreenType.getCardInterval(mContext);
    }

    @Px
    public int getCardLRMargin() {
        return mScreenType.getCardLRMargin();
    }

    public int getCardMargin4CardRecyclerView() {
        return mScreenType.getCardMargin4CardRecyclerView();
    }

    /**
     * @return int
     */
    public int getCardWidth() {
        // Full width minus the basic side margin twice, minus one 12 dp gap per pair of
        // neighbours, divided evenly with integer truncation; the span count must be positive.
        // Example: 1080 px wide, 48 px margin, span 2 and 12 dp = 36 px at density 3 gives (1080 −
        // 96 − 36) / 2 = 474 px.
        int screenWidth = getFullWidth();
        int spanCount = getSpanCount4CardRecyclerView();
        int totalHorizontalMargin = getBasicLRMargin() * 2;
        // 12dp gap between neighbouring cards
        int totalGapWidth = ScenarioUtils.dpToPx(2 * 6.0F) * (spanCount - 1);
        int contentWidth = screenWidth - totalHorizontalMargin;
        int itemWidth = (contentWidth - totalGapWidth) / spanCount;
        return itemWidth;
    }

    /**
     * Unknown codes, including negative ones, map to CardRadio.DEFAULT.
     */
    public int getColumnNum(final int cardRadio) {
        return getColumnNum(CardRadio.getCardRadio(cardRadio));
    }

    public int getColumnNum(final CardRadio cardRadio) {
        return mScreenType.getColumnNum(cardRadio);
    }

    public Context getContext() {
        return mContext;
    }

    public int getDialogMargin() {
        return mScreenType.getDialogMargin(mContext);
    }

    public int getFullWidth() {
        return mScreenType.getFullWidth(mContext);
    }

    public int getFullWidth4BaseBottomSheetDialogFragment() {
        return mScreenType.getFullWidth4BaseBottomSheetDialogFragment(mContext);
    }

    public int getGravitySnapHelperMarginEnd() {
        return mScreenType.getGravitySnapHelperMarginEnd();
    }

    public int getHalfHeight4BaseBottomSheetDialogFragment() {
        return mScreenType.getHalfHeight4BaseBottomSheetDialogFragment(mContext);
    }

    public int getHeightInPx() {
        return SceneWindowStyleUtils.getInstance().getHeightInPx(mContext);
    }

    public int getHomeEntrancePageSize() {
        return mScreenType.getHomeEntrancePageSize();
    }

    @LayoutRes
    public int getIndividualEditFragmentLayoutResId() {
        return mScreenType.getIndividualEditFragmentLayoutResId();
    }

    public int getLayoutMargin() {
        return mLayoutMargin;
    }

    public int getLeftMarginNavigationView() {
        return mScreenType.getLeftMarginNavigationView();
    }

    public int getLrMarginForModal() {
        return mScreenType.getLrMarginForModal(mContext);
    }

    public int getLrMarginForToolbarContent() {
        return mScreenType.getLrMarginForToolbarContent(mContext);
    }

    public int getMargin() {
        return mMargin;
    }

    public int getMaxCountBubbleWidth() {
        return mScreenType.getMaxCountBubbleWidth(this);
    }

    public int getMaxGuidanceBubbleWidth() {
        return mScreenType.getMaxGuidanceBubbleWidth(this);
    }

    public int getMaxHeight4BaseBottomSheetDialogFragment() {
        return mScreenType.getMaxHeight4BaseBottomSheetDialogFragment(mContext);
    }

    public int getMaxPopupMenuWidth() {
        return mScreenType.getMaxPopupMenuWidth(this);
    }

    public int getMusicLightGridColumnCount() {
        return mScreenType.getMusicLightGridColumnCount();
    }

    public int getPadRankViewWidth() {
        return mScreenType.getRankViewWidth(mContext);
    }

    @AnimRes
    public int getPendingTransitionExitAnim() {
        return mScreenType.getPendingTransitionExitAnim();
    }

    public int getRankViewDoubleColumnThreshold() {
        return 6;
    }

    public int getRawHeightInPx() {
        return SceneWindowStyleUtils.getInstance().getRawHeightInPx(mContext);
    }

    public int getRequestedOrientation() {
        return mScreenType.getRequestedOrientation();
    }

    public ScreenType getScreenType() {
        return mScreenType;
    }

    public int getSpanCount4CardRecyclerView() {
        return mScreenType.getSpanCount4CardRecyclerView();
    }

    public int getSpanCountSceneRecommend() {
        return mScreenType.getSpanCountSceneRecommend();
    }

    public int getStartEndMargin4CardRecyclerView() {
        return mScreenType.getStartEndMargin4CardRecyclerView();
    }

    public int getTwoBtnDlgWindowLayoutWidth() {
        return mScreenType.getTwoBtnDlgWindowLayoutWidth(mContext);
    }

    public int getUsableWidthForModal() {
        // Takes the screen width from SceneWindowStyleUtils rather than getFullWidth, and removes
        // the modal side margin on both sides.
        return SceneWindowStyleUtils.getScreenWidth(mContext) - getLrMarginForModal() * 2;
    }

    public int getWidthInPx() {
        return SceneWindowStyleUtils.getInstance().getWidthInPx(mContext);
    }

    /**
     * After reset() exactly one of these three checks is true, since reset() assigns one of the
     * three types.
     */
    public boolean isScreenMateX() {
        return mScreenType == ScreenType.SCREEN_MATE_X;
    }

    public boolean isScreenNormal() {
        return mScreenType == ScreenType.SCREEN_NORMAL;
    }

    public boolean isScreenPad() {
        return mScreenType == ScreenType.SCREEN_PAD;
    }

    public void reset() {
        ColumnType type = ColumnType.getType(mContext);
        // Pad landscape is checked first, so it wins over any width class. Otherwise the magic pad
        // landscape check, or a width of 520 dp or more, selects SCREEN_MATE_X. Example: a 600 dp
        // window that is not pad landscape is EIGHT_COLUMNS and gets SCREEN_MATE_X; a 400 dp one
        // gets SCREEN_NORMAL.
        if (DensityUtils.isPadLandscape(mContext)) {
            mScreenType = ScreenType.SCREEN_PAD;
        } else if (DensityUtils.isPadLandscapeMagic(mContext)
                || type == ColumnType.EIGHT_COLUMNS
                || type == ColumnType.TWELVE_COLUMNS) {
            mScreenType = ScreenType.SCREEN_MATE_X;
        } else{
            mScreenType = ScreenType.SCREEN_NORMAL;
        }
        // Clears any gap set by setMargin, so callers set it again after each reset().
        mMargin = 0;
        mLayoutMargin = DensityUtils.getRootViewLeftRightPadding(mContext);
    }

    /**
     * @param gridView gridView
     * @param cardRadio cardRadio
     * @param needChangeHeight needChangeHeight
     */
    public void resetItemLayoutSize(ViewGroup gridView, int cardRadio, boolean needChangeHeight) {
        CardRadio ratio = CardRadio.getCardRadio(cardRadio);
        int colNum = getColumnNum(ratio);
        // The column count is already looked up, but a null view returns here with nothing
        // changed.
        if (gridView == null) {
            return;
        }
        // Total horizontal space outside the items: two mMargin per gap between columns, plus
        // mLayoutMargin on each side.
        int margin = (colNum - 1) * (mMargin * 2) + mLayoutMargin * 2;
        // Guards the division below; a zero column count becomes 2.
        if (colNum == 0) {
            colNum = 2;
        }
        // Example: screen 1080 px, mLayoutMargin 48, mMargin 12 and two columns give margin = 1 ×
        // 24 + 96 = 120, so width = (1080 − 120) / 2 = 480 px.
        int picWidth = (DensityUtils.getActualScreenWidthPixel(mContext) - margin) / colNum;
        // The view must already have layout params; they are changed in place and set back below
        // so the new size is applied.
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.width = picWidth;
        float radio = ratio.getRadio();
        // Height follows the CardRadio ratio, truncated: 480 px wide with the banner ratio 0.5625
        // gives 270 px. When false, the current height is kept.
        if (needChangeHeight) {
            params.height = (int) ((picWidth) * radio);
        }
        gridView.setLayoutParams(params);
    }

    /**
     * Returns this so calls can be chained; the value holds until the next reset().
     */
    public AutoScreenColumn setMargin(int marin) {
        this.mMargin = marin;
        return this;
    }

    public enum ColumnType {
        FOUR_COLUMNS,
        EIGHT_COLUMNS,
        TWELVE_COLUMNS;

        /**
         * 520dp
         */
        public static final int THRESHOLD_4_8_COLS = 520;

        /**
         * 840dp
         */
        public static final int THRESHOLD_8_12_COLS = 840;

        // picks the column grid from the screen width in dp
        public static ColumnType getType(Context context) {
            // Screen width in px is converted to dp and truncated to a whole number before the
            // comparisons.
            int widthDp = (int) ScenarioUtils.pxToDp(SceneWindowStyleUtils.getScreenWidth(context));
            // Boundaries are half-open: 519 dp gives FOUR_COLUMNS, 520 and 839 give EIGHT_COLUMNS,
            // and 840 or more gives TWELVE_COLUMNS.
            if (widthDp < THRESHOLD_4_8_COLS) {
                return FOUR_COLUMNS;
            }
            if (widthDp < THRESHOLD_8_12_COLS) {
                return EIGHT_COLUMNS;
            }
            return TWELVE_COLUMNS;
        }
    }
}
