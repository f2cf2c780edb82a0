/*
 * Computes and applies view margins in pixels for phone and pad layouts, and releases images from
 * image views. calcMarginPx and applyPaddingMargin use a 24 dp grid when horizontalItem is 0 and a
 * 12 dp grid otherwise. They then pick a size by layout: pad landscape uses a 12-column grid, pad
 * full window an 8-column grid, and everything else a fixed phone margin. setViewMargins writes
 * the margins; setMargins, clearImage, dipToPx, getHorizontalMargin and getSideMargin only forward
 * to other methods here.
 */
package cafebabe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * View Margin Util
 *
 */
public class ViewMarginUtil {
    /**
     * Set Margins for View
     *
     * @param view   View
     * @param left   left margin
     * @param top    top margin
     * @param right  right margin
     * @param bottom bottom margin
     */
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }

        // Only MarginLayoutParams can hold margins; any other params type leaves the view
        // unchanged. requestLayout makes the new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.setMargins(left, top, right, bottom);
            view.requestLayout();
        } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            linearLayoutParams.setMargins(left, top, right, bottom);
            view.requestLayout();
        } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Get Default Margin px size
     * When the screen width is at least 840dp, margin is 24dp, otherwise it is 12dp
     *
     * @param context current Context
     */
    public static int getDefaultMarginPx(Context context) {
        // Example: a 900 dp wide screen at density 3 gives 24 dp, which is 72 px; a 400 dp screen
        // gives 12 dp, which is 36 px.
        return ViewMarginUtil.dpToPx(context, DeviceLayoutUtils.getScreenWidthDp(context) >= 840 ? 24 : 12);
    }

    public static void applyHorizontalMargin(View view, Context context, int horizontalItem, boolean isOverView) {
        int marginPx = calcMarginPx(view, context, horizontalItem, isOverView);
        // The same margin goes on both sides, with 0 at top and bottom.
        DeviceLayoutUtils.setHorizontalMargins(view, new int[] {marginPx, 0, marginPx, 0});
    }

    public static int dpToPx(Context context, float dpValue) {
        if (context == null) {
            // -1 signals a missing context and is not a real size.
            return -1;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates: 5 dp at density 2.75 is 13.75, which becomes 13 px.
        return (int) (dpValue * density);
    }

    public static void setMarginStartDp(Context context, View targetView, int startMarginDp) {
        if (targetView == null || context == null) {
            return;
        }
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
            // All four margins are reset first, so any earlier top, bottom or end margin is
            // dropped.
            layoutParams.setMargins(0, 0, 0, 0);
            layoutParams.setMarginStart(dpToPx(context, startMarginDp));
            targetView.requestLayout();
        }
    }

    public static void releaseImage(ImageView imageView) {
        if (null == imageView) {
            return;
        }
        // remove Image resource view.
        imageView.setImageDrawable(null);

        if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
        // recycle Image Bitmap resource.
        Bitmap bitmap = bitmapDrawable.getBitmap();
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    public static void applyPaddingMargin(View view, int horizontalItem, int startMargin, int endMargin) {
        if (view == null) {
            return;
        }
        // Uses the application context, not the view's own context.
        Context appContext = AppContextHelper.getAppContext();
        int horizontalColumn;
        int horizontalMargin;
        if (horizontalItem == 0) {
            horizontalColumn = 24;
            horizontalMargin = 24;
        } else {
            horizontalColumn = 12;
            horizontalMargin = 12;
        }
        int padding;
        // Pad landscape gives two 12-column widths plus three gutters, each converted on its own;
        // with a 40 dp column and 24 dp gutter at density 2, that is 80 * 2 + 48 * 3 = 304 px.
        if (DeviceLayoutUtils.isPadLandscape(appContext)) {
            padding = DeviceLayoutUtils.dpToPx(DeviceLayoutUtils.computeColumnWidth(appContext,
                    horizontalColumn, horizontalMargin, 12)) * 2
                + DeviceLayoutUtils.dpToPx(horizontalMargin) * 3;
        } else if (DeviceLayoutUtils.isPadFullWindow(appContext)) {
            // Pad full window gives one 8-column width plus two gutters.
            padding = DeviceLayoutUtils.dpToPx(DeviceLayoutUtils.computeColumnWidth(appContext,
                    horizontalColumn, horizontalMargin, 8))
                + DeviceLayoutUtils.dpToPx(horizontalMargin) * 2;
        } else {
            padding = DeviceLayoutUtils.dpToPx(12.0F);
        }
        // The computed padding goes on the left and right, startMargin on the top and endMargin on
        // the bottom.
        setViewMargins(view, padding, startMargin, padding, endMargin);
    }

    public static int calcMarginPx(View view, Context context, int horizontalItem, boolean isOverView) {
        // Returns 0 when the view or context is missing.
        if (view == null || context == null) {
            return 0;
        }

        int horizontalColumn;
        int horizontalMargin;
        if (horizontalItem == 0) {
            horizontalColumn = 24;
            horizontalMargin = 24;
        } else {
            horizontalColumn = 12;
            horizontalMargin = 12;
        }

        float margin;
        if (DeviceLayoutUtils.isPadLandscape(context)) { // pad横屏
            int columnWidth = DeviceLayoutUtils.computeColumnWidth(context, horizontalColumn,
                    horizontalMargin, 12);

            // In overview mode, pad landscape gives one column plus 1.5 gutters: a 40 dp column
            // with a 24 dp gutter gives 76 dp. Otherwise it gives 2 * 40 + 3 * 24 = 152 dp.
            if (isOverView) {
                margin = columnWidth + 1.5f * horizontalMargin;
            } else {
                margin = 2 * columnWidth + 3 * horizontalMargin;
            }
        } else if (DeviceLayoutUtils.isPadFullWindow(context)) { // 窗口化
            if (isOverView) {
                // In overview mode this is half a gutter, so 12 dp or 6 dp.
                margin = horizontalMargin / 2f;
            } else {
                margin = horizontalMargin * 2 +
                    DeviceLayoutUtils.computeColumnWidth(context, horizontalColumn,
                        horizontalMargin, 8);
            }
        } else {
            margin = isOverView ? 6 : 12;
        }

        // The whole dp value is converted once here, unlike applyPaddingMargin, which converts
        // each term separately.
        return DeviceLayoutUtils.dpToPx(margin);
    }

    /**
     * 获取基础间距
     *
     * @param context 上下文
     * @return 间距(px)
     */
    public static int getBaseMarginPx(Context context) {
        int margin;
        // Always uses the 12/12 grid; pad landscape gives one column width plus two 12 dp gutters,
        // and every other layout gives 12 dp.
        if (DeviceLayoutUtils.isPadLandscape(context)) { // pad横屏
            int columnWidth = DeviceLayoutUtils.dpToPx(DeviceLayoutUtils.computeColumnWidth(context,
                12, 12, 12));
            margin = columnWidth + 2 * DeviceLayoutUtils.dpToPx(12.0F);
        } else {
            margin = DeviceLayoutUtils.dpToPx(12.0F);
        }
        return margin;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        setViewMargins(view, left, top, right, bottom);
    }

    public static void clearImage(ImageView imageView) {
        releaseImage(imageView);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    public static int getWindowWidth(Context context) {
        // Full display width in pixels; the context must not be null.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The page's horizontal margin, as getBaseMarginPx gives it.
     */
    public static int getHorizontalMargin(Context context) {
        return getBaseMarginPx(context);
    }

    public static int getSideMargin(Context context) {
        return getBaseMarginPx(context);
    }
}
