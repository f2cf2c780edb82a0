/*
 * Switches between two child views with slide animations, treating index 0 as a day picker and
 * index 1 as a month picker. The four animations are loaded once in the constructor.
 * setDisplayedChild picks the in and out pair for the target index. setDisplayedChildAnimated
 * either goes through that path or clears both animations for an instant switch.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;

import com.huawei.smarthome.homecommon.R;

/**
 * 日期选择器视图动画器
 */
public final class DayPickerViewAnimator extends ViewAnimator {
    /**
     * 动画资源
     */
    public final Animation mDayPickerSlideUp;

    /**
     * 动画资源
     */
    public final Animation mDayPickerSlideDown;

    /**
     * 动画资源
     */
    public final Animation mMonthPickerSlideDown;

    /**
     * 动画资源
     */
    public final Animation mMonthPickerSlideUp;

    /**
     * 构造函数
     *
     * @param context 传入的上下文
     * @param attrs   属性集合
     */
    public DayPickerViewAnimator(@NonNull Context context, AttributeSet attrs) {
        // All four animations are loaded here once, so every later switch reuses the same
        // Animation objects.
        super(context, attrs);

        // Initialize the animations
        mDayPickerSlideUp = AnimationUtils.loadAnimation(context, R.anim.bsp_day_picker_slide_up);
        mDayPickerSlideDown = AnimationUtils.loadAnimation(context, R.anim.bsp_day_picker_slide_down);
        mMonthPickerSlideDown = AnimationUtils.loadAnimation(context, R.anim.bsp_month_picker_slide_down);
        mMonthPickerSlideUp = AnimationUtils.loadAnimation(context, R.anim.bsp_month_picker_slide_up);
    }

    /**
     * 设置显示的子视图，可选择是否带动画
     *
     * @param whichChild   子视图索引
     * @param animateLayoutSize 是否带动画切换子视图
     */
    public void setDisplayedChildAnimated(int whichChild, boolean animateLayoutSize) {
        // Despite its name, the flag decides whether the switch is animated: true animates it,
        // false shows the child at once.
        if (animateLayoutSize) {
            setDisplayedChild(whichChild);
        } else {
            // Both animations are cleared first and stay null until the next call to the
            // overridden setDisplayedChild sets them again for index 0 or 1.
            setInAnimation(null);
            setOutAnimation(null);
            // Calls the superclass directly, so the override below cannot put the animations back
            // for this switch.
            super.setDisplayedChild(whichChild);
        }
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        switch (whichChild) {
            case 0:
                setInAnimation(mDayPickerSlideUp);
                setOutAnimation(mMonthPickerSlideUp);
                break;
            case 1:
                setInAnimation(mMonthPickerSlideDown);
                setOutAnimation(mDayPickerSlideDown);
                break;
            // Any other index keeps whatever animations were set last, which may be none after an
            // unanimated switch.
            default:
                break;
        }
        super.setDisplayedChild(whichChild);
    }

}
