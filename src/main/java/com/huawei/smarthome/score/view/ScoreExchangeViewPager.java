/*
 * A ViewPager whose height follows the current fragment page, measured with no height limit. The
 * result is cached as an exact MeasureSpec in targetHeight and reused until commitHeight moves it
 * to previousHeight and clears it; refreshPages does this and then requests a layout. When the new
 * page is shorter than the last committed value, the pager is first measured at the old height,
 * and a 200 ms animator from the old value to the new one runs through HeightAnimationListener.
 * Only FragmentPagerAdapter adapters are measured this way; other adapters use the parent's spec.
 */
package com.huawei.smarthome.score.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cafebabe.HeightAnimationListener;

/**
 * 根据内部fragment的高度设置viewpager的高度。 其内部fragment必须设置为wrap_content。
 *
 */
public class ScoreExchangeViewPager extends ViewPager {
    /**
     * Holds a full MeasureSpec (EXACTLY mode plus size) rather than a pixel height, so it can be
     * passed straight to super.onMeasure. It is 0 until a height has been committed.
     */
    public int previousHeight;

    /**
     * Also a MeasureSpec. While it is nonzero, onMeasure skips measuring the page.
     */
    public int targetHeight;

    public ScoreExchangeViewPager(@NonNull Context context) {
        super(context, null);
    }

    public ScoreExchangeViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 记住上次的高度
     */
    public void commitHeight() {
        previousHeight = targetHeight;
        targetHeight = 0;
    }

    /**
     * Measures the current page again (after its fragment reloaded) and lays the pager out anew.
     */
    public void refreshPages() {
        commitHeight();
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Because of this cache, a page whose content changes keeps its old height until
        // commitHeight or refreshPages clears it.
        if (targetHeight > 0) {
            super.onMeasure(widthMeasureSpec, targetHeight);
            return;
        }
        // 下面开始测量
        PagerAdapter pagerAdapter = getAdapter();
        FragmentPagerAdapter adapter = null;
        if (pagerAdapter instanceof FragmentPagerAdapter) {
            adapter = (FragmentPagerAdapter) pagerAdapter;
        }
        int calcSpec = 0;
        if (adapter != null) {
            // 当前显示的fragment
            Fragment fragment = adapter.getItem(getCurrentItem());
            if (fragment != null) {
                View view = fragment.getView();
                if (view != null) {
                    // 注意第二个参数必须为：MeasureSpec.UNSPECIFIED
                    view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    calcSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
                }
            }
        }
        // A result of 0 is stored as well, so the next pass tries to measure the page again.
        targetHeight = calcSpec;
        if (calcSpec == 0) {
            // 如果还没有值，那么直接获取使用外部的heightMeasureSpec
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Both values carry the EXACTLY mode bits, so comparing them compares the heights.
            // Example: a 600 px page after a committed 900 px is first measured at 900 and then
            // animated down to 600.
            if (calcSpec < previousHeight) {
                // 如果之前的高度大于当前的，则设置之前的高度到父视图。 等到父试图布局完成之后，再设置自身为记录高度
                super.onMeasure(widthMeasureSpec, previousHeight);
                // 设置父视图完成布局之后的动作
                ValueAnimator valueAnimator = ValueAnimator.ofInt(previousHeight, targetHeight);
                valueAnimator.addUpdateListener(new HeightAnimationListener(this));
                valueAnimator.setDuration(200);
                // targetHeight is now set, so later passes return early, and one animation starts
                // per commit.
                valueAnimator.start();
            } else {
                // 如果之前的高度小于当前的，则设置自身为计算的高度，尝试增加高度
                super.onMeasure(widthMeasureSpec, calcSpec);
            }
        }
    }
}
