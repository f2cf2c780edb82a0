/*
 * Computes a responsive grid layout for the screen of an activity. It reads the pixel width and
 * height, picks 4, 8 or 12 columns from the width in dp, and then derives margins, gutter, column
 * width, dialog size and page size in pixels. calculateColumnInfo fills the public fields in a
 * fixed order, because later steps read fields set by earlier ones. toHashMap turns the pixel
 * lengths back into dp using the current density and exports them, with the counts, under string
 * keys.
 */
package com.huawei.smarthome.content.speaker.rnbridge.preload;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 响应式栅格化信息类
 */
public class ReactNativeColumn {
    /**
     * WeakReference Activity
     */
    public WeakReference<Activity> mActivityRef;

    /**
     * 屏幕宽度（像素）
     */
    public float mScreenWidth;

    /**
     * 屏幕高度（像素）
     */
    public float mScreenHeight;

    /**
     * 栅格数量
     */
    public int mColumnCount;

    /**
     * 页面边距
     */
    public float mLayoutMargin;

    /**
     * 栅格间距
     */
    public float mGutterWidth;

    /**
     * 栅格宽度
     */
    public float mColumnWidth;

    /**
     * 分区数量
     */
    public int mZoneCount;

    /**
     * 横向item数量（方形）
     */
    public int mHorizontalItemCount;

    /**
     * 栅格顶部距离
     */
    public float mColumnHeaderMargin;

    /**
     * 弹出框宽度
     */
    public float mDialogWidth;

    /**
     * 弹出框底部边距
     */
    public float mDialogMarginBottom;

    /**
     * 三联页面数量
     */
    public int mPageCount;

    /**
     * 三联页面间距
     */
    public float mPageMargin;

    /**
     * 三联页面展示宽度
     */
    public float mPageDisplayWidth;

    /**
     * 三联页面宽度
     */
    public float mPageWidth;

    /**
     * 日志标签
     */
    public static final String TAG = "ReactNativeColumn";

    /**
     * InitialMapSize
     */
    public static final int INITIAL_MAP_SIZE = 30;

    /**
     * DEFAULT DENSITY IS 1
     */
    public static final float DEFAULT_DENSITY = 1.0F;

    /**
     * DEFAULT NAVIGATE IS -1
     */
    public static final float DEFAULT_NAVIGATE_DENSITY = -1.0F;

    /**
     * 构造方法
     *
     * @param activity Activity
     */
    public ReactNativeColumn(Activity activity) {
        // The activity is held weakly so this object does not keep it alive; getActivity falls
        // back to CommonLibUtil once the reference is cleared.
        mActivityRef = new WeakReference<>(activity);
        calculateColumnInfo(activity);
    }

    /**
     * 重置函数
     */
    public void reset() {
        Activity activity = getActivity();
        // The activity may be null here if the reference was cleared and the fallback also returns
        // null; calculateColumnInfo then leaves every field as it was.
        calculateColumnInfo(activity);
    }

    /**
     * 重置
     *
     * @param activity 界面
     */
    public void reset(Activity activity) {
        // This recomputes from the given activity but does not replace mActivityRef, so getDensity
        // inside the calculation still reads the stored activity or its fallbacks.
        calculateColumnInfo(activity);
    }

    private Activity getActivity() {
        Activity activity = null;
        if (mActivityRef != null) {
            activity = mActivityRef.get();
        }
        if (activity != null) {
            return activity;
        }
        return CommonLibUtil.getMatchedActivity();
    }

    private void calculateColumnInfo(Activity activity) {
        // With no activity nothing is recalculated; if this happens at construction, all fields
        // keep their Java default of zero.
        if (activity == null) {
            Log.warn(TAG, "activity is null");
            return;
        }
        mScreenWidth = calculateScreenWidth(activity);
        mScreenHeight = calculateScreenHeight(activity);
        // The order matters: the column count reads mScreenWidth; gutter, zone, item, dialog and
        // page counts read mColumnCount; column width needs margin and gutter; dialog width needs
        // column width; page display width needs mPageMargin; page width needs all the page
        // values.
        mColumnCount = calculateColumnCount();
        mLayoutMargin = calculateLayoutMargin(activity);
        mGutterWidth = calculateGutterWidth(activity);
        mColumnWidth = calculateColumnWidth();
        mZoneCount = calculateZoneCount();
        mHorizontalItemCount = calculateHorizontalItemCount();
        mColumnHeaderMargin = calculateColumnHeaderMargin(activity);
        mDialogWidth = calculateDialogWidth();
        mDialogMarginBottom = calculateDialogMarginBottom(activity);
        mPageCount = calculatePageCount();
        mPageMargin = calculatePageMargin(activity);
        mPageDisplayWidth = calculatePageDisplayWidth(activity);
        mPageWidth = calculatePageWidth();
    }

    private int calculateScreenWidth(Activity activity) {
        return DensityUtils.getDisplayMetrics(activity).widthPixels;
    }

    private int calculateScreenHeight(Activity activity) {
        return DensityUtils.getDisplayMetrics(activity).heightPixels;
    }

    private int calculateColumnCount() {
        int columnCount;
        // For example, 1080 px at density 2.625 is about 411 dp, which gives 4 columns, while 1600
        // px at density 2.0 is 800 dp, which gives 8.
        float widthDp = pxToDp(mScreenWidth, getDensity());
        if (widthDp >= 840.0F) {
            columnCount = 12;
        } else if (widthDp >= 600.0F) {
            columnCount = 8;
        } else {
            columnCount = 4;
        }
        return columnCount;
    }

    private float calculateLayoutMargin(Activity activity) {
        return activity.getResources().getDimension(R.dimen.item_margin12);
    }

    private float calculateGutterWidth(Activity activity) {
        float gutterWidth;
        // Narrow four-column layouts use the smaller gutter; eight and twelve columns share the
        // same 12 resource.
        if (mColumnCount == 4) {
            gutterWidth = activity.getResources().getDimension(R.dimen.item_margin8);
        } else if (mColumnCount == 8 || mColumnCount == 12) {
            gutterWidth = activity.getResources().getDimension(R.dimen.item_margin12);
        } else {
            gutterWidth = activity.getResources().getDimension(R.dimen.item_margin0);
        }
        return gutterWidth;
    }

    private float calculateColumnWidth() {
        // This guard keeps the division below from dividing by zero.
        if (mColumnCount == 0) {
            return 0;
        }
        float totalMargin = 2 * mLayoutMargin;
        float totalGutter = (float) (mColumnCount - 1) * mGutterWidth;
        float scale = 1.0F;
        // The screen width minus both outer margins and the gutters between columns is shared
        // equally among the columns; for example, with 1080 px, a 36 px margin and a 24 px gutter
        // on 4 columns, the result is (1080 - (72 + 72)) / 4 = 234 px.
        return scale * (mScreenWidth - (totalGutter + totalMargin)) / mColumnCount;
    }

    private int calculateZoneCount() {
        int zoneCount = 1;
        if (mColumnCount == 12) {
            zoneCount = 3;
        } else if (mColumnCount == 8) {
            zoneCount = 2;
        }
        return zoneCount;
    }

    private int calculateHorizontalItemCount() {
        int horizontalItemCount = 3;
        if (mColumnCount == 12 || mColumnCount == 8) {
            horizontalItemCount = 6;
        }
        return horizontalItemCount;
    }

    private float calculateColumnHeaderMargin(Activity activity) {
        return activity.getResources().getDimension(R.dimen.item_margin24);
    }

    private float calculateDialogWidth() {
        float width;
        if (mColumnCount == 8 || mColumnCount == 12) {
            // On wide layouts the dialog spans four columns plus the three gutters between them;
            // otherwise it fills the screen between the two layout margins.
            width = 4 * mColumnWidth + 3 * mGutterWidth;
        } else {
            width = mScreenWidth - 2 * mLayoutMargin;
        }
        return width;
    }

    private float calculateDialogMarginBottom(Activity activity) {
        return activity.getResources().getDimension(R.dimen.item_margin16);
    }

    private int calculatePageCount() {
        int pageCount = 1;
        if (mColumnCount == 12 || mColumnCount == 8) {
            pageCount = 2;
        }
        return pageCount;
    }

    private float calculatePageMargin(Activity activity) {
        float pageMargin;
        if (mColumnCount == 12) {
            pageMargin = activity.getResources().getDimension(R.dimen.item_margin12);
        } else {
            pageMargin = activity.getResources().getDimension(R.dimen.item_margin8);
        }
        return pageMargin;
    }

    private float calculatePageDisplayWidth(Activity activity) {
        float width;
        if (mColumnCount == 12 || mColumnCount == 8) {
            // On 12 columns the layout margin and page margin both come from item_margin12, so
            // this is 0; on 8 columns it is item_margin12 minus item_margin8.
            width = mLayoutMargin - mPageMargin;
        } else {
            width = activity.getResources().getDimension(R.dimen.item_margin12);
        }
        return width;
    }

    private float calculatePageWidth() {
        // This guards the division below; calculatePageCount returns only 1 or 2.
        if (mPageCount == 0) {
            return 0;
        }
        float scale = 1.0F;
        // The leading layout margin, one page margin per page and the trailing display width are
        // removed before splitting; for example, (1600 - (24 + 2 * 24 + 0)) / 2 = 764 px.
        float totalMargin = mLayoutMargin + mPageCount * mPageMargin + mPageDisplayWidth;
        return scale * (mScreenWidth - totalMargin) / mPageCount;
    }

    /**
     * 栅格数据转换为HashMap
     *
     * @return 格数据HashMap
     */
    public HashMap<String, Float> toHashMap() {
        // The map is sized ahead for the sixteen entries added below.
        HashMap<String, Float> columnHashMap = new HashMap<>(INITIAL_MAP_SIZE);
        // The density is read once so that every length in the map is converted with the same
        // value.
        float density = getDensity();
        // Lengths are stored as dp, while counts are only widened to Float.
        columnHashMap.put("ScreenWidth", pxToDp(mScreenWidth, density));
        columnHashMap.put("ScreenHeight", pxToDp(mScreenHeight, density));
        columnHashMap.put("ColumnCount", (float) mColumnCount);
        columnHashMap.put("LayoutMargin", pxToDp(mLayoutMargin, density));
        columnHashMap.put("GutterWidth", pxToDp(mGutterWidth, density));
        columnHashMap.put("ColumnWidth", pxToDp(mColumnWidth, density));
        columnHashMap.put("ZoneCount", (float) mZoneCount);
        columnHashMap.put("HorizontalItemCount", (float) mHorizontalItemCount);
        columnHashMap.put("ColumnHeaderMargin", pxToDp(mColumnHeaderMargin, density));
        columnHashMap.put("DialogWidth", pxToDp(mDialogWidth, density));
        columnHashMap.put("DialogMarginBottom", pxToDp(mDialogMarginBottom, density));
        columnHashMap.put("PageCount", (float) mPageCount);
        columnHashMap.put("PageMargin", pxToDp(mPageMargin, density));
        columnHashMap.put("PageDisplayWidth", pxToDp(mPageDisplayWidth, density));
        columnHashMap.put("PageWidth", pxToDp(mPageWidth, density));
        // This can be -1 when no context is found; pxToDp then divides by 1, so lengths stay in
        // pixels while this entry reports -1.
        columnHashMap.put("Density", density);
        return columnHashMap;
    }

    /**
     * 像素转dp
     *
     * @param px      像素值
     * @param density 像素密度
     * @return float
     */
    private float pxToDp(float px, float density) {
        float value;
        // Both 0 and the -1 sentinel from getDensity are treated as unknown, and a divisor of 1 is
        // used to avoid dividing by zero.
        if (density == 0 || density == -1) {
            value = DEFAULT_DENSITY;
        } else {
            value = density;
        }
        return px / value;
    }

    /**
     * 获取像素点密度
     *
     * @return float值
     */
    private float getDensity() {
        // getActivity already tries CommonLibUtil when the weak reference is empty, so the next
        // fallback only matters if that lookup also fails.
        Context context = getActivity();
        if (context == null) {
            Log.warn(TAG, "get density context is null");
            context = CommonLibUtil.getMatchedActivity();
        }
        if (context == null) {
            Log.warn(TAG, "get density main activity is null");
            // The application context is the last resort, and its display metrics may differ from
            // those of an activity.
            context = AarApp.getContext();
        }
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics metrics = resources.getDisplayMetrics();
                if (metrics != null) {
                    Log.info(TAG, "get density success");
                    return metrics.density;
                }
            }
        }
        // -1 marks that no density could be read; callers pass it on to pxToDp, which maps it to
        // 1.
        return DEFAULT_NAVIGATE_DENSITY;
    }
}
