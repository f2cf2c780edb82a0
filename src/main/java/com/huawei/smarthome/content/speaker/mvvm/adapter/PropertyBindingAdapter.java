/*
 * Applies sizes, margins and compound drawables from data-binding attributes to views. Each float
 * attribute is truncated to int pixels. Layout changes edit the view's existing layout params in
 * place and then call requestLayout so the new values take effect. The drawable adapters set
 * explicit bounds or use drawables from ResUtil, and they choose the side of the text on which
 * each icon appears.
 */
package com.huawei.smarthome.content.speaker.mvvm.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.mvvm.enums.Position;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;

public class PropertyBindingAdapter {
    public static final String TAG = PropertyBindingAdapter.class.getSimpleName();

    /**
     * Returns null when the params are absent or do not support margins; the margin setters then
     * only log a warning.
     */
    public static ViewGroup.MarginLayoutParams getLayoutParams(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return (ViewGroup.MarginLayoutParams) layoutParams;
        }
        return null;
    }

    /**
     * 设置高度
     *
     * @param view   View
     * @param height 高度
     */
    @BindingAdapter("height")
    public static void setLayoutHeight(View view, float height) {
        Log.info(TAG, "setLayoutHeight: " + height);
        // Negative layout constants pass through unchanged, so -1 still means MATCH_PARENT. A
        // value of 12.7 becomes 12.
        view.getLayoutParams().height = (int) height;
        view.requestLayout();
    }

    /**
     * 设置宽度
     *
     * @param view  View
     * @param width 宽度
     */
    @BindingAdapter("width")
    public static void setLayoutWidth(View view, float width) {
        Log.info(TAG, "setLayoutWidth: " + width);
        // This throws if the view has no layout params yet; requestLayout makes the new width
        // take effect.
        view.getLayoutParams().width = (int) width;
        view.requestLayout();
    }

    /**
     * 设置MarginLeft
     *
     * @param view       View
     * @param marginLeft MarginLeft
     */
    @BindingAdapter("marginLeft")
    public static void setLayoutMarginLeft(View view, float marginLeft) {
        ViewGroup.MarginLayoutParams marginLayoutParams = getLayoutParams(view);
        if (marginLayoutParams != null) {
            // A start margin is used, so in a right-to-left layout this margin appears on the
            // right side.
            marginLayoutParams.setMarginStart((int) marginLeft);
            view.requestLayout();
        } else {
            Log.warn(TAG, "setLayoutMarginLeft fail");
        }
    }

    /**
     * 设置MarginRight
     *
     * @param view        View
     * @param marginRight MarginRight
     */
    @BindingAdapter("marginRight")
    public static void setLayoutMarginRight(View view, float marginRight) {
        ViewGroup.MarginLayoutParams marginLayoutParams = getLayoutParams(view);
        if (marginLayoutParams != null) {
            // An end margin is used, so in a right-to-left layout this margin appears on the left
            // side.
            marginLayoutParams.setMarginEnd((int) marginRight);
            view.requestLayout();
        } else {
            Log.warn(TAG, "setLayoutMarginRight fail");
        }
    }

    /**
     * 设置MarginTop
     *
     * @param view      View
     * @param marginTop MarginTop
     */
    @BindingAdapter("marginTop")
    public static void setLayoutMarginTop(View view, float marginTop) {
        ViewGroup.MarginLayoutParams marginLayoutParams = getLayoutParams(view);
        if (marginLayoutParams != null) {
            // Top and bottom margins do not depend on layout direction, so plain fields are set.
            marginLayoutParams.topMargin = (int) marginTop;
            view.requestLayout();
        } else {
            Log.warn(TAG, "setLayoutMarginTop fail");
        }
    }

    /**
     * 设置MarginBottom
     *
     * @param view         View
     * @param marginBottom MarginBottom
     */
    @BindingAdapter("marginBottom")
    public static void setLayoutMarginBottom(View view, float marginBottom) {
        ViewGroup.MarginLayoutParams marginLayoutParams = getLayoutParams(view);
        if (marginLayoutParams != null) {
            marginLayoutParams.bottomMargin = (int) marginBottom;
            view.requestLayout();
        } else {
            Log.warn(TAG, "setLayoutMarginBottom fail");
        }
    }

    /**
     * 设置特殊图标size
     *
     * @param tv                   TV
     * @param drawable             图标
     * @param drawableWidth        图标宽度
     * @param drawableHeight       图标高度
     * @param drawablePositionEnum 图标位置
     */
    @BindingAdapter(
            value = {"drawable", "drawableWidth", "drawableHeight", "drawablePosition"},
            requireAll = false
    )
    public static void setCompoundDrawable(TextView tv, Drawable drawable,
            float drawableWidth, float drawableHeight, Position drawablePositionEnum) {
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set here. Because
            // requireAll is false, a missing width or height binds as 0 and gives the drawable no
            // size.
            drawable.setBounds(0, 0, (int) drawableWidth, (int) drawableHeight);
        }
        if (tv != null) {
            // The position attribute is optional, so a layout that omits it gets the drawable on
            // the left.
            switch (drawablePositionEnum == null ? Position.LEFT : drawablePositionEnum) {
                case LEFT:
                    tv.setCompoundDrawables(drawable, null, null, null);
                    break;
                case RIGHT:
                    tv.setCompoundDrawables(null, null, drawable, null);
                    break;
                case TOP:
                    tv.setCompoundDrawables(null, drawable, null, null);
                    break;
                case BOTTOM:
                    tv.setCompoundDrawables(null, null, null, drawable);
                    break;
                default: {
                    // Any other Position value clears all four drawables.
                    tv.setCompoundDrawables(null, null, null, null);
                    break;
                }
            }
        } else {
            Log.warn(TAG, "set drawable text view is null");
        }
    }

    /**
     * 设置音质图标
     *
     * @param tv TV
     * @param programInfo 节目信息Bean
     */
    @BindingAdapter("qualityDrawable")
    public static void setQualityDrawable(TextView tv, ProgramInfo programInfo) {
        // The quality icon is always placed on the left, whatever the layout direction.
        tv.setCompoundDrawables(ResUtil.getInstance().getQualityDrawable(programInfo), null, null, null);
    }

    /**
     * 设置VIP图标
     *
     * @param tv TV
     * @param programInfo 节目信息Bean
     */
    @BindingAdapter("vipDrawable")
    public static void setVipDrawable(TextView tv, ProgramInfo programInfo) {
        // The VIP icon always follows the text: it goes on the left in right-to-left layouts and
        // on the right otherwise.
        if (DensityUtils.isRtl()) {
            tv.setCompoundDrawables(ResUtil.getInstance().getVipDrawable(programInfo), null, null, null);
        } else {
            tv.setCompoundDrawables(null, null, ResUtil.getInstance().getVipDrawable(programInfo), null);
        }
    }

    /**
     * 设置drawablePadding
     *
     * @param tv      TV
     * @param padding padding
     */
    @BindingAdapter("drawablePadding")
    public static void setDrawablePadding(TextView tv, float padding) {
        // The padding is the gap between the text and its compound drawables, truncated to whole
        // pixels.
        tv.setCompoundDrawablePadding((int) padding);
    }
}
