// Stand-in for the uikit HwSwipeRefreshLayout (not served as a jar): only what this app calls.
package com.huawei.uikit.hwswiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Pull the content down past a threshold to refresh: the callback is told, a spinner shows, and
 * the content goes back up when the refresh is finished.
 */
public class HwSwipeRefreshLayout extends FrameLayout {
    private static final float DRAG_RATE = 0.5f;

    private static final int REFRESH_HEIGHT_DP = 64;

    private static final long ANIMATION_MS = 200L;

    private final int mTouchSlop;

    private final int mRefreshHeight;

    private final ProgressBar mProgressBar;

    private View mContentView;

    private View mScrollView;

    private Callback mCallback;

    private boolean mIsShowText = true;

    private boolean mIsRefreshing;

    private boolean mIsDragging;

    private float mDownY;

    public HwSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public HwSwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeight = (int) (REFRESH_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Asked whether a pull may refresh now and told when a refresh starts.
     */
    public interface Callback {
        boolean isEnabled();

        void onRefreshStart();

        void onScrollUp();

        /**
         * True when the refresh ends only on startFinishRefreshingAnim or notifyRefreshStatusEnd.
         */
        boolean needToWait();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Sets the view that moves down with the pull.
     */
    public void setContentView(View contentView) {
        mContentView = contentView;
    }

    /**
     * Sets the view whose scroll position decides whether a pull is a refresh.
     */
    public void setScrollView(View scrollView) {
        mScrollView = scrollView;
    }

    public void setIsShowText(boolean isShowText) {
        mIsShowText = isShowText;
    }

    public void startFinishRefreshingAnim() {
        finishRefresh();
    }

    public void notifyRefreshStatusEnd() {
        finishRefresh();
    }

    private void finishRefresh() {
        mIsRefreshing = false;
        mProgressBar.setVisibility(GONE);
        moveContentTo(0f, true);
    }

    private void moveContentTo(float offset, boolean isAnimated) {
        if (mContentView == null) {
            return;
        }
        if (isAnimated) {
            mContentView.animate().translationY(offset).setDuration(ANIMATION_MS).start();
        } else {
            mContentView.setTranslationY(offset);
        }
    }

    private boolean canPull() {
        View scrollView = mScrollView != null ? mScrollView : mContentView;
        return !mIsRefreshing && mCallback != null && mCallback.isEnabled()
                && (scrollView == null || !scrollView.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (dy < -mTouchSlop && mCallback != null) {
                    mCallback.onScrollUp();
                }
                if (dy > mTouchSlop && canPull()) {
                    mIsDragging = true;
                }
                break;
            default:
                break;
        }
        return mIsDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsDragging) {
            return super.onTouchEvent(event);
        }
        float offset = Math.max(0f, (event.getY() - mDownY) * DRAG_RATE);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveContentTo(Math.min(offset, 2f * mRefreshHeight), false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                if (offset >= mRefreshHeight && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mIsRefreshing = true;
                    mProgressBar.setVisibility(VISIBLE);
                    moveContentTo(mRefreshHeight, true);
                    mCallback.onRefreshStart();
                    if (!mCallback.needToWait()) {
                        finishRefresh();
                    }
                } else {
                    moveContentTo(0f, true);
                }
                return true;
            default:
                return true;
        }
    }
}
