// Stand-in for the uikit HwDotsPageIndicator (not served as a jar): only what this app calls.
package com.huawei.uikit.hwdotspageindicator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, with the current page's dot highlighted.
 */
public class HwDotsPageIndicator extends View implements HwDotsPageIndicatorAnimation.AnimationUpdateListener {
    private static final int DOT_SIZE_DP = 6;

    private static final int DOT_GAP_DP = 8;

    private static final long MOVE_ANIMATION_MS = 250L;

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mFocusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final HwDotsPageIndicatorAnimation mAnimation = new HwDotsPageIndicatorAnimation();

    private final float mDotSize;

    private final float mDotGap;

    private ViewPager mViewPager;

    private int mSelectedPage;

    private float mFocusX = -1;

    private long mAutoPlayInterval;

    private final Runnable mAutoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            int count = getPageCount();
            if (mViewPager != null && count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            if (mAutoPlayInterval > 0) {
                postDelayed(this, mAutoPlayInterval);
            }
        }
    };

    public HwDotsPageIndicator(Context context) {
        this(context, null);
    }

    public HwDotsPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwDotsPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mDotSize = DOT_SIZE_DP * density;
        mDotGap = DOT_GAP_DP * density;
        // Dot colors here start as fixed grays and the constructor reads no custom attributes,
        // unlike the uikit indicator, which takes its look from the layout attributes and theme.
        mDotPaint.setColor(Color.LTGRAY);
        mFocusPaint.setColor(Color.DKGRAY);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    setSelectedPage(position);
                }
            });
            mSelectedPage = viewPager.getCurrentItem();
        }
        mFocusX = -1;
        requestLayout();
        invalidate();
    }

    public void setSelectedPage(int page) {
        if (page == mSelectedPage && mFocusX >= 0) {
            return;
        }
        float start = mFocusX >= 0 ? mFocusX : dotCenter(mSelectedPage);
        mSelectedPage = page;
        mAnimation.startFocusAnimation(new HwDotsPageIndicatorAnimation.Options(
                new AccelerateDecelerateInterpolator(), this), start, dotCenter(page), MOVE_ANIMATION_MS);
    }

    /**
     * Sets the color of the dots that are not selected.
     */
    public void setDotColor(int color) {
        mDotPaint.setColor(color);
        invalidate();
    }

    /**
     * Turns to the next page every interval milliseconds, going round to the first.
     */
    public void startAutoPlay(int interval) {
        removeCallbacks(mAutoPlayRunnable);
        mAutoPlayInterval = interval;
        postDelayed(mAutoPlayRunnable, interval);
    }

    private int getPageCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    private float dotCenter(int index) {
        float rowWidth = getPageCount() * mDotSize + Math.max(0, getPageCount() - 1) * mDotGap;
        return (getWidth() - rowWidth) / 2f + index * (mDotSize + mDotGap) + mDotSize / 2f;
    }

    @Override
    public void onDotCenterChanged(float[] centers) {
        invalidate();
    }

    @Override
    public void onFocusDotChanged(boolean isFocus, float value) {
        mFocusX = value;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = Math.max(1, getPageCount());
        int width = (int) (count * mDotSize + (count - 1) * mDotGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) mDotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float radius = mDotSize / 2f;
        for (int i = 0; i < getPageCount(); i++) {
            canvas.drawCircle(dotCenter(i), centerY, radius, mDotPaint);
        }
        if (getPageCount() > 0) {
            canvas.drawCircle(mFocusX >= 0 ? mFocusX : dotCenter(mSelectedPage), centerY, radius, mFocusPaint);
        }
    }
}
