/*
 * Derives a set of layout sizes from the current screen width and hands them to views through
 * getters and view-resizing helpers. reset() reads the actual screen size, picks a column count of
 * 0, 4, 8 or 12, and then fills the derived fields in a fixed order, because later calculations
 * read fields that earlier ones set. For example, the column width needs the margin and gutter,
 * and the hi-res obscure width needs the cover size array. One shared instance is built lazily by
 * getInstance() and recomputes itself whenever an onScreenPropertyChanged event reaches its
 * EventBus listener. Getters only return stored values, so they reflect the last reset().
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cafebabe.EventBus;

import com.huawei.smarthome.content.speaker.R;

/**
 * 自动适配屏幕分栏布局
 *
 */
public class AutoScreenColumn {
    /**
     * EventBus页面属性变更事件
     */
    public static final String EVENT_ACTION_ON_SCREEN_PROPERTY_CHANGED = "onScreenPropertyChanged";
    public static final String TAG = "AutoScreenColumn";
    /**
     * Monitor for the double-checked creation in getInstance(); it guards only instance creation,
     * not reset().
     */
    public static final Object LOCK = new Object();
    /**
     * Zero fallback used both as a width and as a count. calculateColumnCount and the count
     * helpers return it when no case matches, and the division helpers return it instead of
     * dividing by a zero count.
     */
    public static final int DEFAULT_WIDTH = 0;

    /**
     * Shrink factor applied per step away from the largest hi-res cover in
     * calculateHiResImageSizeArray; the 0.9 variant below is used for 12 columns and this one
     * otherwise.
     */
    public static final double HI_RES_IMAGE_SCALE_RATIO = 0.8;
    public static final double HI_RES_IMAGE_SCALE_RATIO_IN_LAND_PAD = 0.9;
    /**
     * Fraction of the width inside both layout margins that becomes the hi-res card height on 4
     * and 8 columns.
     */
    public static final float HI_RES_RATIO = 0.4286f;
    /**
     * 封面最大缩放比例
     */
    public static final float HI_RES_MAX_IMAGE_RATIO_BY_COLUMN = 2.5f;

    /**
     * Height-to-width factor applied to the command item width in
     * getHorizontalScrollItemHeightCommand.
     */
    public static final float COMMAND_RATIO = 0.5635f;
    /**
     * 手机列数
     */
    public static final int COLUMN_COUNT_TWO = 2;

    public static final int COLUMN_COUNT_FOUR = 4;

    public static final int COLUMN_COUNT_SIX = 6;

    /**
     * Eight or more columns makes isPad() true and makes calculateDialogPosition() center dialogs.
     */
    public static final int COLUMN_COUNT_EIGHT = 8;

    public static final int COLUMN_COUNT_TWELVE = 12;

    /**
     * Width thresholds for calculateColumnCount: a positive width below 600 gives 4 columns, 600
     * to 839 gives 8, and 840 or more gives 12.
     */
    public static final int SMALL_SCREEN_DP = 600;

    public static final int MIDDLE_SCREEN_DP = 840;
    /**
     * Volatile so that the unlocked null check in getInstance() sees a fully constructed instance
     * published by another thread.
     */
    public static volatile AutoScreenColumn sInstance;
    /**
     * Within this class only the constructor assigns it; every resource lookup and screen
     * measurement here goes through it.
     */
    public Context mContext;
    /**
     * 首页资源位的列数
     */
    public int mHorizontalItemCount;
    /**
     * 首页资源位的margin
     */
    public float mHorizontalItemMargin;

    /**
     * Width of one homepage item after removing the gaps between items and both layout margins.
     */
    public float mHorizontalItemWidth;

    /**
     * Per-item share of the inner width with no inter-item gaps removed.
     */
    public float mHorizontalItemWidthWidthMargin;

    public float mHiResCardHeight;

    /**
     * Size of the largest hi-res cover, stored at the standard index of mHiResImageSizeArray.
     */
    public float mHiResMaxImageSize;

    public int mHiResImageCount;

    /**
     * Cover sizes keyed 0 to mHiResImageCount + 1; the array is reused across resets and cleared
     * before each refill.
     */
    public SparseIntArray mHiResImageSizeArray;

    /**
     * Excess of the summed inner cover sizes over the visible width, spread over mHiResImageCount
     * - 1 gaps.
     */
    public float mHiResImageObscureWidth;
    /**
     * HiRes大图容器width
     */
    public float mHiResAnimLayoutWidth;
    /**
     * 首页资源位的列数
     */
    public int mHorizontalScrollItemCount;

    /**
     * Number of skill images across the screen: 1, 2 or 3 for 4, 8 or 12 columns.
     */
    public int mHorizontalScrollItemCountSkill;

    /**
     * Skill image width; getHorizontalItemWidthWidthMargin returns this field.
     */
    public float mHorizontalImageWidthWidthMargin;
    /**
     * 首页item显示位的列数
     */
    public float mHorizontalScrollItemCountCommand;

    /**
     * Number of column-plus-gutter units in the command padding: 1 for 8 columns, 2 for 12,
     * otherwise 0.
     */
    public int mPaddingCountCommand;

    /**
     * Leading padding exposed by getDeviceListMargin; see calculatePaddingWidthCommand.
     */
    public float mPaddingWidthCommand;
    /**
     * 首页资源位的左右间距
     */
    public float mHorizontalScrollItemMargin;
    /**
     * 首页资源位的左右显示宽度
     */
    public float mHorizontalScrollItemDisplayWidth;
    /**
     * 首页资源位的宽度
     */
    public float mHorizontalScrollItemWidth;
    /**
     * 首页item显示位的宽度
     */
    public float mHorizontalScrollItemWidthCommand;
    /**
     * 首页资源位下面的zone的列数
     */
    public int mZoneCount;
    /**
     * 首页zone的Margin
     */
    public float mZoneMargin;
    /**
     * 首页zone的左右显示宽度
     */
    public float mZoneDisplayWidth;
    /**
     * 首页单个zone的宽度
     */
    public float mZoneWidth;
    /**
     * 首页底部zone container边距
     */
    public float mZoneItemLayoutMargin;
    /**
     * 首页底部zone item宽度
     */
    public float mZoneItemWidth;

    /**
     * Actual screen width from DensityUtils, refreshed on every reset() even when the context
     * check then fails; it is the base of every width formula here.
     */
    public float mScreenWidth;

    public float mScreenHeight;
    /**
     * 专辑页面的列数
     */
    public int mColumnCount;
    /**
     * 专辑页面的gutter
     */
    public float mGutterWidth;
    /**
     * 专辑页面的左右边距
     */
    public float mLayoutMargin;
    /**
     * 专辑页面的列宽
     */
    public float mColumnWidth;
    /**
     * 歌词页面的纵向margin
     */
    public float mVerticalItemMargin;
    /**
     * 黄金满减页面章节的个数
     */
    public int mPageCount;
    /**
     * 黄金满减页面章节宽度
     */
    public float mPageWidth;
    /**
     * 黄金满减页面的margin
     */
    public float mPageMargin;
    /**
     * 黄金满减页面的左右显示宽度
     */
    public float mPageDisplayWidth;
    /**
     * Tab标签页栏目的布局宽度
     */
    public float mTabLayoutWidth;
    /**
     * Tab标签页栏目的item宽度
     */
    public float mTabItemWidth;

    /**
     * 专辑列表header的columnActionLayout的marginBottom
     */
    public float mColumnHeaderMargin;

    /**
     * dialog的宽度
     */
    public float mDialogWidth;

    /**
     * dialog的marginBottom
     */
    public float mDialogMarginBottom;
    public boolean mIsPadScreen;

    /**
     * Recomputes the whole layout on each event it receives and ignores the event payload.
     */
    public EventBus.EventListener2 mEventBusCallback = info -> reset();

    /**
     * Computes the layout once before registering, so values are ready even if no screen-property
     * event ever arrives; nothing in this class unregisters the listener.
     */
    public AutoScreenColumn(Context context) {
        mContext = context;
        reset();
        EventBus.register(mEventBusCallback, 2, EVENT_ACTION_ON_SCREEN_PROPERTY_CHANGED);
    }

    /**
     * 屏幕是否为横屏
     *
     * @return boolean
     */
    public boolean isScreenLandscape() {
        // Without a context, portrait is reported.
        if (mContext == null) {
            return false;
        }
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 获取实际屏幕宽度
     *
     * @return 宽
     */
    public int getActualScreenWidth() {
        // The result becomes mScreenWidth in reset().
        return DensityUtils.getActualScreenWidth(mContext, true);
    }

    /**
     * 获取实际屏幕高度
     *
     * @return 高
     */
    public int getActualScreenHeight() {
        return DensityUtils.getActualScreenHeight(mContext);
    }

    /**
     * gridModel判断逻辑， 为大屏手机
     *
     * @return boolean
     */
    public boolean isBigPhone() {
        if (mContext == null) {
            return false;
        }
        // Exact, case-sensitive match on the grid model reported by DensityUtils; a null model
        // gives false.
        return TextUtils.equals(DensityUtils.getGridModel(mContext), "big_phone");
    }

    /**
     * 屏幕是否为平板样式
     *
     * @return 平板模式
     */
    public boolean isPad() {
        // Reads mColumnCount, so it only reflects the screen after reset() has run with a valid
        // context; both 8 and 12 columns count.
        return mColumnCount >= COLUMN_COUNT_EIGHT;
    }

    /**
     * 是否进入平板样式(包括伪装平板)
     *
     * @return 是否进入平板模式
     */
    public boolean isEnterPadMode() {
        return mIsPadScreen;
    }

    /**
     * 根据屏幕宽度（非px值）计算屏幕列数
     *
     * @return 分栏数量
     */
    public int calculateColumnCount() {
        // Thresholds are checked from widest down. A width of 700 gives 8 columns, and a
        // non-positive width yields 0 columns, which sends most calculations into their default
        // branches.
        int screenWidth = DensityUtils.getScreenWidth(mContext);
        if (screenWidth >= MIDDLE_SCREEN_DP) {
            return COLUMN_COUNT_TWELVE;
        }
        if (screenWidth >= SMALL_SCREEN_DP) {
            return COLUMN_COUNT_EIGHT;
        }
        if (screenWidth > 0) {
            return COLUMN_COUNT_FOUR;
        }
        return DEFAULT_WIDTH;
    }

    /**
     * 计算Dialog显示位置
     *
     * @return 居中显示;底部显示
     */
    public int calculateDialogPosition() {
        // Only 8 and 12 columns center; 4 columns and the zero fallback both place the dialog at
        // the bottom.
        return mColumnCount == COLUMN_COUNT_EIGHT || mColumnCount == COLUMN_COUNT_TWELVE
            ? Gravity.CENTER
            : Gravity.BOTTOM;
    }

    /**
     * 专辑页面gutter的计算
     *
     * @return gutter宽度
     */
    public float calculateGutterWidth() {
        // The gutter grows with the column count: item_margin8 for 4, item_margin12 for 8,
        // item_margin24 for 12.
        switch (mColumnCount) {
            case COLUMN_COUNT_EIGHT:
                return mContext.getResources().getDimension(R.dimen.item_margin12);
            case COLUMN_COUNT_TWELVE:
                return mContext.getResources().getDimension(R.dimen.item_margin24);
            case COLUMN_COUNT_FOUR:
                return mContext.getResources().getDimension(R.dimen.item_margin8);
            default:
                return mContext.getResources().getDimension(R.dimen.item_margin0);
        }
    }

    /**
     * Outer margin on each side; 4 and 8 columns share item_margin12 and 12 columns use
     * item_margin24. It must be set before the column width, which subtracts it twice.
     */
    public float calculateLayoutMargin() {
        switch (mColumnCount) {
            case COLUMN_COUNT_EIGHT:
                return mContext.getResources().getDimension(R.dimen.item_margin12);
            case COLUMN_COUNT_TWELVE:
                return mContext.getResources().getDimension(R.dimen.item_margin24);
            case COLUMN_COUNT_FOUR:
                return mContext.getResources().getDimension(R.dimen.item_margin12);
            default:
                return mContext.getResources().getDimension(R.dimen.item_margin0);
        }
    }

    private float calculateColumnWidth() {
        // Guards the division below for the zero-column fallback.
        if (mColumnCount == 0) {
            return DEFAULT_WIDTH;
        }
        // Screen width minus both outer margins and the gutters between columns, divided evenly.
        // Example: 1080 px, 36 px margins, 24 px gutters and 4 columns give (1080 - 72 - 72) / 4 =
        // 234.
        return (mScreenWidth - (2.0f * mLayoutMargin) - ((mColumnCount - 1) * mGutterWidth)) * 1.0f / mColumnCount;
    }

    /**
     * Homepage items per row: 3 on 4 columns, 6 on 8 or 12.
     */
    private int calculateHorizontalItemCount() {
        switch (mColumnCount) {
            case COLUMN_COUNT_FOUR:
                return 3;
            case COLUMN_COUNT_EIGHT:
            case COLUMN_COUNT_TWELVE:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * 12 columns use item_margin12, 4 and 8 columns use item_margin8.
     */
    private float calculateHorizontalItemMargin() {
        switch (mColumnCount) {
            case COLUMN_COUNT_TWELVE:
                return mContext.getResources().getDimension(R.dimen.item_margin12);
            case COLUMN_COUNT_FOUR:
            case COLUMN_COUNT_EIGHT:
                return mContext.getResources().getDimension(R.dimen.item_margin8);
            default:
                return mContext.getResources().getDimension(R.dimen.item_margin0);
        }
    }

    private float calculateHorizontalItemWidth() {
        if (mHorizontalItemCount == 0) {
            return DEFAULT_WIDTH;
        }
        // Like the column width, but with n - 1 item margins as the gaps. Example: 1080 px, 24 px
        // item margin, 36 px layout margin and 3 items give (1080 - 48 - 72) / 3 = 320.
        float horizontalItemWidth = (mScreenWidth - ((mHorizontalItemCount - 1) * mHorizontalItemMargin) - (2.0f
            * mLayoutMargin)) * 1.0f / mHorizontalItemCount;
        Log.info(TAG, new StringBuilder().append("calculateHorizontalItemWidth:")
            .append(horizontalItemWidth).toString());
        return horizontalItemWidth;
    }

    private float calculateHorizontalItemWidthWithMargin() {
        if (mHorizontalItemCount == 0) {
            return DEFAULT_WIDTH;
        }
        // No gaps are removed, so each item gets a full third or sixth of the inner width.
        return (mScreenWidth - (2.0f * mLayoutMargin)) * 1.0f / mHorizontalItemCount;
    }

    /**
     * Skill images per row: 1, 2 or 3 for 4, 8 or 12 columns.
     */
    private int calculateHorizontalScrollItemCountSkill() {
        Log.info(TAG, mColumnCount);
        switch (mColumnCount) {
            case COLUMN_COUNT_EIGHT:
                return 2;
            case COLUMN_COUNT_TWELVE:
                return 3;
            case COLUMN_COUNT_FOUR:
                return 1;
            default:
                return 0;
        }
    }

    private float calculateHorizontalImageWidthWithMargin() {
        if (mHorizontalScrollItemCountSkill == 0) {
            return DEFAULT_WIDTH;
        }
        // Subtracts one scroll margin per image (k margins, not k - 1) plus both layout margins.
        // Example: 1080 px, 2 images, 24 px margin and 36 px layout margin give (1080 - 48 - 72) /
        // 2 = 480.
        return (mScreenWidth - ((mHorizontalScrollItemCountSkill * mHorizontalScrollItemMargin) + (2.0f
            * mLayoutMargin))) * 1.0f / mHorizontalScrollItemCountSkill;
    }

    /**
     * 计算横向滚动item的个数
     *
     * @return 横向滚动item的个数
     */
    private int calculateHorizontalScrollItemCount() {
        switch (mColumnCount) {
            case COLUMN_COUNT_FOUR:
                return 3;
            case COLUMN_COUNT_EIGHT:
            case COLUMN_COUNT_TWELVE:
                return 6;
            default:
                return DEFAULT_WIDTH;
        }
    }

    /**
     * 计算横向滚动item(command)的个数
     *
     * @return 横向滚动item(command)的个数
     */
    private int calculateHorizontalScrollItemCountCommand() {
        // Command items per row: 2 on 4 columns, 4 on 8 or 12; the result is stored in a float
        // field.
        switch (mColumnCount) {
            case COLUMN_COUNT_FOUR:
                return 2;
            case COLUMN_COUNT_EIGHT:
            case COLUMN_COUNT_TWELVE:
                return 4;
            default:
                return DEFAULT_WIDTH;
        }
    }

    private int calculatePaddingCountCommand() {
        switch (mColumnCount) {
            case COLUMN_COUNT_EIGHT:
                return 1;
            case COLUMN_COUNT_TWELVE:
                return 2;
            default:
                return DEFAULT_WIDTH;
        }
    }

    private float calculatePaddingWidthCommand() {
        // A zero padding count (4 or unknown columns) falls back to item_margin16. Otherwise the
        // padding covers the outer margin plus whole columns with their gutters, so mLayoutMargin,
        // mColumnWidth and mGutterWidth must already be set.
        if (mPaddingCountCommand == 0) {
            return mContext.getResources().getDimension(R.dimen.item_margin16);
        }
        // Example: 12 columns with a 36 px margin, 60 px columns, 24 px gutters and count 2 give
        // 36 + 84 * 2 = 204.
        return mLayoutMargin + ((mColumnWidth + mGutterWidth) * mPaddingCountCommand);
    }

    /**
     * 12 columns use item_margin12, 4 and 8 columns use item_margin8.
     */
    private float calculateHorizontalScrollItemMargin() {
        switch (mColumnCount) {
            case COLUMN_COUNT_TWELVE:
                return mContext.getResources().getDimension(R.dimen.item_margin12);
            case COLUMN_COUNT_FOUR:
            case COLUMN_COUNT_EIGHT:
                return mContext.getResources().getDimension(R.dimen.item_margin8);
            default:
                return mContext.getResources().getDimension(R.dimen.item_margin0);
        }
    }

    /**
     * Every known column count returns item_margin12; only the zero fallback differs.
     */
    private float calculateHorizontalScrollItemDisplayWidth() {
        switch (mColumnCount) {
            case COLUMN_COUNT_TWELVE:
                return mContext.getResources().getDimension(R.dimen.item_margin12);
            case COLUMN_COUNT_FOUR:
            case COLUMN_COUNT_EIGHT:
                return mContext.getResources().getDimension(R.dimen.item_margin12);
            default:
                return mContext.getResources().getDimension(R.dimen.item_margin0);
        }
    }

    private float calculateHorizontalScrollItemWidth() {
        if (mHorizontalScrollItemCount == 0) {
            return DEFAULT_WIDTH;
        }
        // Subtracts the layout margin, the display width and one scroll margin per item, then
        // divides by the item count. mHorizontalScrollItemDisplayWidth must be set first. Example:
        // 1080 px, 36 px margin, 36 px display width, 3 items and 24 px margin give (1080 - 144) /
        // 3 = 312.
        float horizontalScrollItemWidth =
            (mScreenWidth - (mLayoutMargin + mHorizontalScrollItemDisplayWidth
                + (mHorizontalScrollItemMargin * mHorizontalScrollItemCount))) * 1.0f / mHorizontalScrollItemCount;
        Log.info(TAG, new StringBuilder().append("calculateHorizontalScrollItemWidth:")
            .append(horizontalScrollItemWidth).toString());
        return horizontalScrollItemWidth;
    }

    private float calculateHorizontalScrollItemWidthCommand() {
        if (mHorizontalScrollItemCountCommand == 0) {
            return DEFAULT_WIDTH;
        }
        // Same formula as the scroll item width, with the command count (2 or 4) in place of the
        // item count.
        float horizontalScrollItemWidth =
            (mScreenWidth - (mLayoutMargin + mHorizontalScrollItemDisplayWidth
                + (mHorizontalScrollItemMargin * mHorizontalScrollItemCountCommand))) * 1.0f
                / mHorizontalScrollItemCountCommand;
        return horizontalScrollItemWidth;
    }

    /**
     * The same margin applies to every known column count; only zero columns give 0.
     */
    private float calculateColumnHeaderMargin() {
        switch (mColumnCount) {
            case COLUMN_COUNT_FOUR:
            case COLUMN_COUNT_EIGHT:
            case COLUMN_COUNT_TWELVE:
                return mContext.getResources().getDimension(R.dimen.item_margin24);
            default:
                return DEFAULT_WIDTH;
        }
    }

    private float calculateDialogWidth() {
        switch (mColumnCount) {
            case COLUMN_COUNT_FOUR:
                // On 4 columns the dialog fills the inner width. On 8 or 12 columns it spans four
                // columns and three gutters, the same as getWidthWithColumnCount(4).
                return mScreenWidth - 2.0f * mLayoutMargin;
            case COLUMN_COUNT_EIGHT:
            case COLUMN_COUNT_TWELVE:
                return 4 * mColumnWidth + 3 * mGutterWidth;
            default:
                return DEFAULT_WIDTH;
        }
    }

    /**
     * The same margin applies to every known column count; only zero columns give 0.
     */
    private float calculateDialogMarginBottom() {
        switch (mColumnCount) {
            case COLUMN_COUNT_FOUR:
            case COLUMN_COUNT_EIGHT:
            case COLUMN_COUNT_TWELVE:
                return mContext.getResources().getDimension(R.dimen.item_margin16);
            default:
                return DEFAULT_WIDTH;
        }
    }

    /**
     * Independent of the column count.
     */
    private float calculateVerticalItemMargin() {
        return mContext.getResources().getDimension(R.dimen.item_margin16);
    }

    private float calculateZoneMargin() {
        switch (mColumnCount) {
            case COLUMN_COUNT_FOUR:
            case COLUMN_COUNT_EIGHT:
                return mContext.getResources().getDimension(R.dimen.item_margin8);
            case COLUMN_COUNT_TWELVE:
                return mContext.getResources().getDimension(R.dimen.item_margin12);
            default:
                return DEFAULT_WIDTH;
        }
    }

    private float calculateZoneDisplayWidth() {
        switch (mColumnCount) {
            case COLUMN_COUNT_FOUR:
            case COLUMN_COUNT_EIGHT:
                return mContext.getResources().getDimension(R.dimen.item_margin12);
            case COLUMN_COUNT_TWELVE:
                // For 12 columns the display width is the layout margin minus the zone margin, so
                // calculateZoneWidth reduces to (screen - 2 * layoutMargin - (n - 1) * zoneMargin)
                // / n, the same shape as the column width.
                return mLayoutMargin - mZoneMargin;
            default:
                return DEFAULT_WIDTH;
        }
    }

    private float calculateZoneWidth() {
        if (mZoneCount == 0) {
            return DEFAULT_WIDTH;
        }
        // Reads mZoneDisplayWidth and mZoneMargin, which reset() sets just before. Example: 1080
        // px, 36 px margin, 36 px display width, 1 zone and 24 px margin give 1080 - 96 = 984.
        float zoneWidth = (mScreenWidth - (mLayoutMargin + mZoneDisplayWidth + (mZoneMargin * mZoneCount)))
            * 1.0f / mZoneCount;
        return zoneWidth;
    }

    /**
     * 1, 2 or 3 zones for 4, 8 or 12 columns.
     */
    private int calculateZoneCount() {
        switch (mColumnCount) {
            case COLUMN_COUNT_FOUR:
                return 1;
            case COLUMN_COUNT_EIGHT:
                return 2;
            case COLUMN_COUNT_TWELVE:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Independent of the column count.
     */
    private float calculateZoneItemLayoutMargin() {
        return mContext.getResources().getDimension(R.dimen.item_margin12);
    }

    private float calculateZoneItemWidth() {
        if (mContext == null || mZoneCount == 0) {
            return DEFAULT_WIDTH;
        }
        // Three items share a zone after removing two item_margin8 gaps and the zone item layout
        // margin on both sides; mZoneWidth and mZoneItemLayoutMargin must already be set. Example:
        // a 984 px zone, 24 px gaps and 36 px layout margin give (984 - 48 - 72) / 3 = 288.
        float zoneItemWidth = (mZoneWidth - (2.0f * mContext.getResources().getDimension(R.dimen.item_margin8)
            + 2.0f * mZoneItemLayoutMargin)) * 1.0f / 3;
        return zoneItemWidth;
    }

    /**
     * Two pages on 8 or 12 columns, one on 4.
     */
    private int calculatePageCount() {
        switch (mColumnCount) {
            case COLUMN_COUNT_EIGHT:
            case COLUMN_COUNT_TWELVE:
                return 2;
            case COLUMN_COUNT_FOUR:
                return 1;
            default:
                return 0;
        }
    }

    private float calculatePageMargin() {
        switch (mColumnCount) {
            case COLUMN_COUNT_FOUR:
            case COLUMN_COUNT_EIGHT:
                return mContext.getResources().getDimension(R.dimen.item_margin8);
            case COLUMN_COUNT_TWELVE:
                return mContext.getResources().getDimension(R.dimen.item_margin12);
            default:
                return DEFAULT_WIDTH;
        }
    }

    private float calculatePageDisplayWidth() {
        switch (mColumnCount) {
            case COLUMN_COUNT_FOUR:
                return mContext.getResources().getDimension(R.dimen.item_margin12);
            case COLUMN_COUNT_EIGHT:
            case COLUMN_COUNT_TWELVE:
                // As with zones, 8 and 12 columns set the display width to the margin minus the
                // page margin, so the page width becomes (screen - 2 * layoutMargin - (n - 1) *
                // pageMargin) / n.
                return mLayoutMargin - mPageMargin;
            default:
                return DEFAULT_WIDTH;
        }
    }

    private float calculatePageWidth() {
        if (mPageCount == 0) {
            return DEFAULT_WIDTH;
        }
        float pageWidth = (mScreenWidth - (mLayoutMargin + mPageDisplayWidth + (mPageMargin * mPageCount)))
            * 1.0f / mPageCount;
        return pageWidth;
    }

    /**
     * 12 columns use a fixed dimension; 4 and 8 columns scale the inner width by HI_RES_RATIO, for
     * example (1080 - 72) * 0.4286 ≈ 432.
     */
    private float calculateHiResCardHeight() {
        switch (mColumnCount) {
            case COLUMN_COUNT_TWELVE:
                return mContext.getResources().getDimension(R.dimen.widget_hi_res_card_height);
            case COLUMN_COUNT_FOUR:
            case COLUMN_COUNT_EIGHT:
                return (mScreenWidth - 2.0f * mLayoutMargin) * HI_RES_RATIO;
            default:
                return DEFAULT_WIDTH;
        }
    }

    private float calculateHiResMaxImageSize() {
        switch (mColumnCount) {
            case COLUMN_COUNT_TWELVE:
            case COLUMN_COUNT_EIGHT:
                // Two and a half columns plus two gutters, for example 2.5 * 60 + 2 * 24 = 198.
                return HI_RES_MAX_IMAGE_RATIO_BY_COLUMN * mColumnWidth + 2.0f * mGutterWidth;
            case COLUMN_COUNT_FOUR:
                return mContext.getResources().getDimension(R.dimen.widget_hi_res_card_max_image_size);
            default:
                return DEFAULT_WIDTH;
        }
    }

    /**
     * Five covers on 12 columns, three on 4 or 8.
     */
    private int calculateHiResImageCount() {
        switch (mColumnCount) {
            case COLUMN_COUNT_TWELVE:
                return 5;
            case COLUMN_COUNT_EIGHT:
            case COLUMN_COUNT_FOUR:
                return 3;
            default:
                return DEFAULT_WIDTH;
        }
    }

    private float calculateHiResImageObscureWidth() {
        // Zero or one cover leaves no gaps to share, and returning here also avoids dividing by
        // zero below.
        if (mHiResImageCount == DEFAULT_WIDTH || mHiResImageCount == 1) {
            return DEFAULT_WIDTH;
        }
        float totalValue;
        switch (mColumnCount) {
            case COLUMN_COUNT_TWELVE:
            case COLUMN_COUNT_EIGHT:
                // On 8 or 12 columns this removes the outer margin, one homepage item and its
                // margin from both sides; on 4 columns it removes two outer margins but only one
                // item and margin. The remaining realWidth equals mHiResAnimLayoutWidth.
                totalValue = 2 * (mLayoutMargin + mHorizontalItemWidth + mHorizontalItemMargin);
                break;
            case COLUMN_COUNT_FOUR:
                totalValue = (mLayoutMargin + (mLayoutMargin + mHorizontalItemWidth + mHorizontalItemMargin));
                break;
            default:
                return DEFAULT_WIDTH;
        }

        float realWidth = mScreenWidth - totalValue;
        int totalWidth = 0;

        // Skips the first and last array entries and sums entries 1 to mHiResImageCount. Example:
        // the array 204, 256, 320, 400, 320 gives 976, and with 800 px visible the result is (976
        // - 800) / 2 = 88.
        for (int i = 1; i < mHiResImageSizeArray.size() - 1; i++) {
            totalWidth += mHiResImageSizeArray.get(i);
        }

        return (totalWidth - realWidth) * 1.0f / (mHiResImageCount - 1);
    }

    private float calculateHiResAnimLayoutWidth() {
        switch (mColumnCount) {
            case COLUMN_COUNT_TWELVE:
            case COLUMN_COUNT_EIGHT:
                // Uses the same terms as realWidth in calculateHiResImageObscureWidth, so both
                // describe one visible width.
                return mScreenWidth - 2 * (mLayoutMargin + mHorizontalItemWidth + mHorizontalItemMargin);
            case COLUMN_COUNT_FOUR:
                return mScreenWidth - 2.0f * mLayoutMargin - mHorizontalItemWidth - mHorizontalItemMargin;
            default:
                return DEFAULT_WIDTH;
        }
    }

    private void calculateHiResImageSizeArray() {
        // Two slots beyond the cover count.
        int itemCount = mHiResImageCount + 2;
        if (mHiResImageSizeArray == null) {
            // Created once and then reused; the capacity hint comes from the first run's item
            // count.
            mHiResImageSizeArray = new SparseIntArray(itemCount);
        }
        double ratio = mColumnCount == COLUMN_COUNT_TWELVE
            ? HI_RES_IMAGE_SCALE_RATIO_IN_LAND_PAD
            : HI_RES_IMAGE_SCALE_RATIO;
        // The largest cover sits at index itemCount - 2, which equals mHiResImageCount, so one
        // smaller cover follows it and the rest precede it.
        int standard = itemCount - 1 - 1;
        mHiResImageSizeArray.clear();
        // 离基准位置越远，封面按比例逐级缩小
        for (int index = 0; index < itemCount; index++) {
            int offset;
            if (index > standard) {
                offset = index - standard;
            } else {
                offset = standard - index;
            }
            // Each step away from the standard index multiplies by ratio, and the cast truncates.
            // Example with three covers, max 400 and ratio 0.8: offsets 3, 2, 1, 0, 1 give 204,
            // 256, 320, 400, 320.
            int imageSize = (int) (mHiResMaxImageSize * (Math.pow(ratio, offset)));
            // After clear() the keys rise with index, so append keeps them in order.
            mHiResImageSizeArray.append(index, imageSize);
        }
    }

    private float calculateTabLayoutWidth() {
        switch (mColumnCount) {
            case COLUMN_COUNT_TWELVE:
            case COLUMN_COUNT_EIGHT:
                // Half of the inner width on 8 or 12 columns.
                float layoutWidth = (mScreenWidth - mLayoutMargin * 2.0f) * 1 / 2;
                return layoutWidth;
            case COLUMN_COUNT_FOUR:
                float tabItemWidth = mContext.getResources().getDimension(R.dimen.main_tab_width);
                float leftMargin = mContext.getResources().getDimension(R.dimen.main_tab_margin_left);
                float rightMargin = mContext.getResources().getDimension(R.dimen.main_tab_margin_right);
                // Four tabs with three left-plus-right margin pairs between them.
                return tabItemWidth * 4 + (leftMargin + rightMargin) * 3;
            default:
                return DEFAULT_WIDTH;
        }
    }

    private float calculateTabItemWidth() {
        float leftMargin = mContext.getResources().getDimension(R.dimen.main_tab_margin_left);
        float rightMargin = mContext.getResources().getDimension(R.dimen.main_tab_margin_right);
        // Inverts the 4-column layout formula, so on 4 columns it returns main_tab_width; on 8 or
        // 12 columns it splits half the inner width the same way. mTabLayoutWidth must be set
        // first.
        float tabItemWidth = (mTabLayoutWidth - (leftMargin + rightMargin) * 3) / 4;
        return tabItemWidth;
    }

    /**
     * 重置列数及相关参数
     */
    public void reset() {
        // Measured before the context check, so the screen size fields update even when the rest
        // of the recalculation is skipped.
        mScreenWidth = getActualScreenWidth();
        mScreenHeight = getActualScreenHeight();
        Log.info(TAG, "reset: ", mScreenWidth, mScreenHeight);
        // Without a context or resources, every derived field keeps its previous value, or zero
        // before the first successful run.
        if (mContext == null || mContext.getResources() == null) {
            Log.warn(TAG, "context or resources is null");
            return;
        }
        // Order matters from here on, because each calculate method reads fields assigned on
        // earlier lines. For example, the column width reads the margin and gutter, and the scroll
        // item width reads the display width.
        mColumnCount = calculateColumnCount();
        mLayoutMargin = calculateLayoutMargin();
        mGutterWidth = calculateGutterWidth();
        mColumnWidth = calculateColumnWidth();
        mHorizontalItemCount = calculateHorizontalItemCount();
        mHorizontalItemMargin = calculateHorizontalItemMargin();
        mHorizontalItemWidth = calculateHorizontalItemWidth();
        mHorizontalItemWidthWidthMargin = calculateHorizontalItemWidthWithMargin();
        mHorizontalScrollItemCountSkill = calculateHorizontalScrollItemCountSkill();
        // The skill image width subtracts the scroll item margin, so that margin is set first.
        mHorizontalScrollItemMargin = calculateHorizontalScrollItemMargin();
        mHorizontalImageWidthWidthMargin = calculateHorizontalImageWidthWithMargin();

        mHorizontalScrollItemCount = calculateHorizontalScrollItemCount();
        mHorizontalScrollItemCountCommand = calculateHorizontalScrollItemCountCommand();
        mPaddingCountCommand = calculatePaddingCountCommand();
        mPaddingWidthCommand = calculatePaddingWidthCommand();
        mHorizontalScrollItemDisplayWidth = calculateHorizontalScrollItemDisplayWidth();
        mHorizontalScrollItemWidth = calculateHorizontalScrollItemWidth();
        mHorizontalScrollItemWidthCommand = calculateHorizontalScrollItemWidthCommand();

        mVerticalItemMargin = calculateVerticalItemMargin();

        mZoneCount = calculateZoneCount();
        mZoneMargin = calculateZoneMargin();
        mZoneDisplayWidth = calculateZoneDisplayWidth();
        mZoneWidth = calculateZoneWidth();
        mZoneItemLayoutMargin = calculateZoneItemLayoutMargin();
        mZoneItemWidth = calculateZoneItemWidth();

        mPageCount = calculatePageCount();
        mPageMargin = calculatePageMargin();
        mPageDisplayWidth = calculatePageDisplayWidth();
        mPageWidth = calculatePageWidth();

        mHiResCardHeight = calculateHiResCardHeight();
        mHiResMaxImageSize = calculateHiResMaxImageSize();
        mHiResImageCount = calculateHiResImageCount();
        // Fills the size array from mHiResMaxImageSize and mHiResImageCount; the obscure width on
        // the next line sums this array, so the two calls cannot swap.
        calculateHiResImageSizeArray();
        mHiResImageObscureWidth = calculateHiResImageObscureWidth();
        mHiResAnimLayoutWidth = calculateHiResAnimLayoutWidth();

        mTabLayoutWidth = calculateTabLayoutWidth();
        mTabItemWidth = calculateTabItemWidth();

        mColumnHeaderMargin = calculateColumnHeaderMargin();

        mDialogWidth = calculateDialogWidth();
        mDialogMarginBottom = calculateDialogMarginBottom();
    }

    /**
     * 获取实例
     *
     * @return AutoScreenColumn
     */
    public static AutoScreenColumn getInstance() {
        if (sInstance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two instances.
            synchronized (LOCK) {
                if (sInstance == null) {
                    // The context passed here is the one every later reset() uses, since this
                    // class never replaces the singleton.
                    sInstance = new AutoScreenColumn(CommonLibUtil.getMatchedActivity());
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取屏幕宽度
     *
     * @return float
     */
    public float getScreenWidth() {
        return mScreenWidth;
    }

    public float getScreenHeight() {
        return mScreenHeight;
    }

    /**
     * 获取分栏的个数
     *
     * @return int
     */
    public int getColumnCount() {
        return mColumnCount;
    }

    /**
     * 获取分栏间隔
     *
     * @return float
     */
    public float getGutterWidth() {
        return mGutterWidth;
    }

    /**
     * 获取栏的宽度
     *
     * @return float
     */
    public float getColumnWidth() {
        return mColumnWidth;
    }

    /**
     * 获取依据个数的栏总宽度
     *
     * @param count 栏的个数
     * @return float
     */
    public float getWidthWithColumnCount(int count) {
        // Zero or negative counts return 0 before the formula could produce a negative width.
        if (count <= 0) {
            Log.info(TAG, "get width with column count 0");
            return DEFAULT_WIDTH;
        }
        // Uses count columns and count - 1 gutters, for example 2 * 60 + 24 = 144.
        return count * getColumnWidth() + (count - 1) * getGutterWidth();
    }

    /**
     * 获取布局的边距
     *
     * @return float
     */
    public float getLayoutMargin() {
        return mLayoutMargin;
    }

    /**
     * 获取横向item的个数
     *
     * @return int
     */
    public int getHorizontalItemCount() {
        return mHorizontalItemCount;
    }

    /**
     * 获取横向item的间隔
     *
     * @return float
     */
    public float getHorizontalItemMargin() {
        return mHorizontalItemMargin;
    }

    /**
     * 获取横向item的宽度
     *
     * @return float
     */
    public float getHorizontalItemWidth() {
        return mHorizontalItemWidth;
    }

    public float getHorizontalItemWidthWidthMargin() {
        // Returns the skill image width from calculateHorizontalImageWidthWithMargin.
        return mHorizontalImageWidthWidthMargin;
    }

    public float getHorizontalItemWidthWidthMarginHeight() {
        // The height is 0.5625 times that width.
        return mHorizontalImageWidthWidthMargin * 0.5625f;
    }

    /**
     * 获取hi-res卡片的高度
     *
     * @return float
     */
    public float getHiResCardHeight() {
        return mHiResCardHeight;
    }

    /**
     * 计算hi-res封面宽的最大值
     *
     * @return float
     */
    public float getHiResMaxImageSize() {
        return mHiResMaxImageSize;
    }

    /**
     * 计算hi-res容器内封面的个数
     *
     * @return int
     */
    public int getHiResImageCount() {
        return mHiResImageCount;
    }

    /**
     * 每张hi-res封面的宽度的View数组
     *
     * @return SparseIntArray
     */
    public SparseIntArray getHiResImageSizeArray() {
        return mHiResImageSizeArray;
    }

    /**
     * 每张hi-res封面进入不可见区域宽的宽度
     *
     * @return float
     */
    public float getHiResImageObscureWidth() {
        return mHiResImageObscureWidth;
    }

    /**
     * hi-res大图容器的宽度
     *
     * @return float
     */
    public float getHiResAnimLayoutWidth() {
        return mHiResAnimLayoutWidth;
    }

    /**
     * 获取横向item的个数
     *
     * @return int
     */
    public int getHorizontalScrollItemCount() {
        return mHorizontalScrollItemCount;
    }

    public float getDeviceListMargin() {
        // Padding width computed by calculatePaddingWidthCommand.
        return mPaddingWidthCommand;
    }

    /**
     * 获取横向item的间隔
     *
     * @return float
     */
    public float getHorizontalScrollItemMargin() {
        return mHorizontalScrollItemMargin;
    }

    /**
     * 获取横向item的左右边距
     *
     * @return float
     */
    public float getHorizontalScrollItemDisplayWidth() {
        return mHorizontalScrollItemDisplayWidth;
    }

    /**
     * 计算横向item的宽度
     *
     * @return float
     */
    public float getHorizontalScrollItemWidth() {
        return mHorizontalScrollItemWidth;
    }

    /**
     * 计算横向item的宽度
     *
     * @return float
     */
    public float getHorizontalScrollItemWidthCommand() {
        return mHorizontalScrollItemWidthCommand;
    }

    /**
     * 计算横向item(command)的高度
     *
     * @return float
     */
    public float getHorizontalScrollItemHeightCommand() {
        // Derived on each call from the stored command width.
        return mHorizontalScrollItemWidthCommand * COMMAND_RATIO;
    }

    /**
     * 获取zone的个数
     *
     * @return int
     */
    public int getZoneCount() {
        return mZoneCount;
    }

    /**
     * 获取zone的间隔
     *
     * @return float
     */
    public float getZoneMargin() {
        return mZoneMargin;
    }

    public float getZoneDisplayWidth() {
        return mZoneDisplayWidth;
    }

    /**
     * 计算zone的宽度
     *
     * @return float
     */
    public float getZoneWidth() {
        return mZoneWidth;
    }

    /**
     * 获取黄金满减页面章节的个数
     *
     * @return int
     */
    public int getPageCount() {
        return mPageCount;
    }

    /**
     * 获取黄金满减页面章节的间隔
     *
     * @return float
     */
    public float getPageMargin() {
        return mPageMargin;
    }

    public float getPageDisplayWidth() {
        return mPageDisplayWidth;
    }

    /**
     * 计算章节的宽度
     *
     * @return float
     */
    public float getPageWidth() {
        return mPageWidth;
    }

    /**
     * 获取zone container边距
     *
     * @return float
     */
    public float getZoneItemLayoutMargin() {
        return mZoneItemLayoutMargin;
    }

    /**
     * 获取zone item的宽度
     *
     * @return float
     */
    public float getZoneItemWidth() {
        return mZoneItemWidth;
    }

    /**
     * 获取analysis zone item layout尺寸
     *
     * @return float
     */
    public float getHotSongItemLayoutSize() {
        // Zone item width plus the item_height53 dimension, read fresh on each call.
        float itemImageSize = getZoneItemWidth();
        float itemHeight = mContext.getResources().getDimension(R.dimen.item_height53);
        return itemImageSize + itemHeight;
    }

    /**
     * 获取analysis zone item size, 主要用作宽高
     *
     * @return float
     */
    public float getHotSongItemHeightSize() {
        float itemImageSize = getZoneItemWidth();
        float itemHeight = mContext.getResources().getDimension(R.dimen.item_height53);
        float itemMargin = mContext.getResources().getDimension(R.dimen.item_margin4);
        // A third of the hot-song layout size after removing item_margin4.
        return (itemImageSize + itemHeight - itemMargin) / 3;
    }

    /**
     * 获取analysis zone item image size
     *
     * @return float
     */
    public float getHotSongItemImageSize() {
        float itemSize = getHotSongItemHeightSize();
        float itemMargin = mContext.getResources().getDimension(R.dimen.item_margin8);
        // Builds on getHotSongItemHeightSize, then removes item_margin8.
        return itemSize - itemMargin;
    }

    /**
     * 获取play zone的宽高
     *
     * @return float
     */
    public float getZoneColumnHeight() {
        float height = mContext.getResources().getDimension(R.dimen.item_height91);
        float itemWidth = getZoneItemWidth();
        // Zone item width plus the item_height91 dimension.
        return height + itemWidth;
    }

    /**
     * 获取纵向列表的item间隔
     *
     * @return float
     */
    public float getVerticalItemMargin() {
        return mVerticalItemMargin;
    }

    /**
     * 获取资源位页面title的columnActionLayout的marginBottom
     *
     * @return float
     */
    public float getColumnHeaderMargin() {
        return mColumnHeaderMargin;
    }

    /**
     * 获取dialog宽度
     *
     * @return float
     */
    public float getDialogWidth() {
        return mDialogWidth;
    }

    /**
     * 获取dialog marginBottom
     *
     * @return float
     */
    public float getDialogMarginBottom() {
        return mDialogMarginBottom;
    }

    /**
     * 获取tab item宽度
     *
     * @return float
     */
    public float getTabItemWidth() {
        return mTabItemWidth;
    }

    /**
     * 获取tab layout宽度
     *
     * @return float
     */
    public float getTabLayoutWidth() {
        return mTabLayoutWidth;
    }

    /**
     * 重置item view的宽度
     *
     * @param viewGroup 需要重置的view
     */
    public void resetSceneItemLayoutSize(View viewGroup) {
        // Uses the skill image width, truncated to whole pixels; viewGroup and its layout params
        // must be non-null here.
        float itemWidth = getHorizontalItemWidthWidthMargin();
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        layoutParams.width = (int) itemWidth;
        viewGroup.setLayoutParams(layoutParams);
    }

    /**
     * 重置zone column item宽度
     *
     * @param container zoneContainer
     * @return 返回itemWidth
     */
    public float resetZoneColumnItemLayoutSize(View container) {
        if (container == null) {
            return DEFAULT_WIDTH;
        }
        float itemWidth = getZoneItemWidth();
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // The width set on the container, (zoneWidth - 2 * zoneMargin) / 3, differs from the
        // returned zone item width, which comes from calculateZoneItemWidth.
        layoutParams.width = (int) ((mZoneWidth - 2.0f * mZoneMargin) / 3);
        container.setLayoutParams(layoutParams);
        return itemWidth;
    }

    /**
     * 重置item view的宽度
     *
     * @param viewGroup 需要重置的view
     * @return item宽度
     */
    public float resetItemLayoutSize(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return DEFAULT_WIDTH;
        }
        float itemWidth = getHorizontalItemWidth();
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        // The cast truncates the width set on the view, while the method returns the untruncated
        // float.
        layoutParams.width = (int) itemWidth;
        viewGroup.setLayoutParams(layoutParams);
        return itemWidth;
    }

    /**
     * 重置item view的宽度
     *
     * @param viewGroup 需要重置的view
     * @param itemWidth item宽度
     */
    public void resetItemLayoutSize(ViewGroup viewGroup, int itemWidth) {
        if (viewGroup == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        layoutParams.width = itemWidth;
        viewGroup.setLayoutParams(layoutParams);
    }

    /**
     * 重置imageview尺寸
     *
     * @param imageView 图片
     * @param size      尺寸
     */
    public void resizeImageViewSizeWithScale(ImageView imageView, int size) {
        if (imageView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Makes the view square at the given size.
        layoutParams.width = size;
        layoutParams.height = size;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 获取分享dialog宽度
     *
     * @return int
     */
    public int getShareDialogWidth() {
        // Five columns, each with a trailing gutter, truncated to int, for example (60 + 24) * 5 =
        // 420.
        return (int) ((mColumnWidth + mGutterWidth) * 5);
    }
}
