package com.huawei.zhixuan.sapplibrary.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cafebabe.ViewMarginUtil;
import cafebabe.WindowUtils;

/**
 * Column grid of the store pages: two columns on a phone, three from 600 dp and four from 840 dp
 * of available width; items keep a margin of 6 dp on each side. Call updateColumns after the
 * window size changes.
 */
public class AutoScreenColumn {
    private static final int WIDE_SCREEN_DP = 600;

    private static final int LARGE_SCREEN_DP = 840;

    private static final float ITEM_MARGIN_DP = 6.0F;

    public final Context context;

    public int columnCount;

    /**
     * Column count of the category pager, set by the category page.
     */
    public int columnNum;

    /**
     * Margin of an item on each side, in px.
     */
    public int margin;

    public AutoScreenColumn(Context context) {
        this.context = context;
        updateColumns();
    }

    private static int getWidthDp(Context context) {
        return (int) (WindowUtils.getAvailableWidth(context) / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Whether the window is wide enough for the multi-column store layouts.
     */
    public static boolean isWideScreen(Context context) {
        return getWidthDp(context) >= WIDE_SCREEN_DP;
    }

    /**
     * Gives the view the page's side margin as padding.
     */
    public static void applyScreenMargin(View view) {
        if (view == null) {
            return;
        }
        int sideMargin = ViewMarginUtil.getDefaultMarginPx(view.getContext());
        view.setPadding(sideMargin, view.getPaddingTop(), sideMargin, view.getPaddingBottom());
    }

    public void updateColumns() {
        int widthDp = getWidthDp(context);
        if (widthDp >= LARGE_SCREEN_DP) {
            columnCount = 4;
        } else if (widthDp >= WIDE_SCREEN_DP) {
            columnCount = 3;
        } else {
            columnCount = 2;
        }
        margin = ViewMarginUtil.dpToPx(context, ITEM_MARGIN_DP);
    }

    /**
     * Keeps the back-to-top button at the page's side margin from the end edge.
     */
    public void adjustBackTop(View backTopButton) {
        if (backTopButton != null && backTopButton.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) backTopButton.getLayoutParams();
            params.setMarginEnd(ViewMarginUtil.getDefaultMarginPx(context));
            backTopButton.setLayoutParams(params);
        }
    }

    /**
     * Width of one column: the available width less the side margins of the page and of each
     * item, shared by the columns.
     */
    public int getColumnWidth(View view) {
        int usedWidth = ViewMarginUtil.getDefaultMarginPx(context) * 2 + columnCount * margin * 2;
        return (WindowUtils.getAvailableWidth(context) - usedWidth) / columnCount;
    }

    /**
     * Makes the image square with the given side (px).
     */
    public void resizeImage(View image, int width) {
        if (image == null || image.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = width;
        params.height = width;
        image.setLayoutParams(params);
    }
}
