// Stand-in for the uikit HwScrollbarView (not served as a jar): only what this app calls.
package com.huawei.uikit.hwscrollbarview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin bar beside a scrollable view whose thumb shows which part of the content is in sight.
 */
public class HwScrollbarView extends View {
    private static final long AUTO_HIDE_DELAY_MS = 1500L;

    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable mHideRunnable = () -> setAlpha(0f);

    private View mScrollableView;

    private boolean mCanAutoHide;

    public HwScrollbarView(Context context) {
        this(context, null);
    }

    public HwScrollbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwScrollbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumbPaint.setColor(Color.argb(0x66, 0, 0, 0));
    }

    public void setScrollableView(View view, boolean canAutoHide) {
        mScrollableView = view;
        mCanAutoHide = canAutoHide;
        onScrollChanged();
    }

    /**
     * Redraws the thumb after the bound view scrolled.
     */
    public void onScrollChanged() {
        removeCallbacks(mHideRunnable);
        setAlpha(1f);
        if (mCanAutoHide) {
            postDelayed(mHideRunnable, AUTO_HIDE_DELAY_MS);
        }
        invalidate();
    }

    public boolean onScrollableViewTouchEvent(View view, MotionEvent event) {
        if (view == mScrollableView && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onScrollChanged();
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // range, extent and offset of the content, in any common unit
        float range;
        float extent;
        float offset;
        if (mScrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) mScrollableView;
            range = recyclerView.computeVerticalScrollRange();
            extent = recyclerView.computeVerticalScrollExtent();
            offset = recyclerView.computeVerticalScrollOffset();
        } else if (mScrollableView instanceof AbsListView) {
            AbsListView listView = (AbsListView) mScrollableView;
            range = listView.getCount();
            extent = listView.getChildCount();
            offset = listView.getFirstVisiblePosition();
        } else if (mScrollableView instanceof ViewGroup && ((ViewGroup) mScrollableView).getChildCount() > 0) {
            range = ((ViewGroup) mScrollableView).getChildAt(0).getHeight();
            extent = mScrollableView.getHeight();
            offset = mScrollableView.getScrollY();
        } else {
            return;
        }
        if (range <= extent || range <= 0) {
            return;
        }
        float height = getHeight();
        float top = height * offset / range;
        float bottom = Math.min(height, top + height * extent / range);
        canvas.drawRect(0, top, getWidth(), bottom, mThumbPaint);
    }
}
