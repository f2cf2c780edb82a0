/*
 * Lets the user pull the first child past its scroll edges to ask for a refresh or more data.
 * onInterceptTouchEvent watches each gesture, and once a pull starts, onTouchEvent turns finger
 * travel into an offset. moveTo shifts every child by that offset, so the header laid out above
 * the top and the footer below the bottom slide into view. On lift, release either holds an
 * offset, sets a busy flag and calls the listener, or animates back to zero. The busy flag blocks
 * new pulls until refreshComplete or loadMoreComplete clears it.
 */
package com.huawei.hiscenario.ui.fragment.discovery.view.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh around one content view (the first child). Pulling the content down past the
 * header's height starts a refresh; pulling it up past the load trigger distance, when load more
 * is enabled, loads more. The header sits above the content and the footer below it; both move
 * in with the content. The listener's work ends with refreshComplete / loadMoreComplete.
 */
public class OverScrollLayout extends FrameLayout {
    /**
     * The offset is half the finger travel, so a 240 px drag moves the content 120 px.
     */
    private static final float DRAG_RATE = 0.5F;

    /**
     * Duration in ms of every animated move, both snapping to a held position and returning to
     * zero.
     */
    private static final long RESET_DURATION = 200L;

    private View mHeaderView;

    private View mFooterView;

    /**
     * Upward offset needed to load more; release treats 0 or less as 1 px.
     */
    private int mLoadTriggerDistance;

    private boolean mIsLoadMoreEnable;

    private OnRefreshListener mListener;

    private VerticalScrollListener mVerticalScrollListener;

    private boolean mIsRefreshing;

    private boolean mIsLoadingMore;

    /**
     * Set on the move that passes the slop check and cleared when the gesture ends; while it is
     * set, events go to onTouchEvent.
     */
    private boolean mIsDragging;

    /**
     * Y of the down event. Both the slop check and the drag offset are measured from it, never
     * from the previous move.
     */
    private float mDownY;

    /**
     * Current translation of the children, positive when pulled down; release reads it to pick the
     * outcome.
     */
    private float mOffset;

    private final int mTouchSlop;

    /**
     * What the layout asks its user to do.
     */
    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Told the content's vertical offset, in pixels, each time the content is pulled or moved
     * back.
     */
    public interface VerticalScrollListener {
        void onVerticalScroll(int offset);
    }

    /**
     * A listener that needs only one of the two calls.
     */
    public abstract static class OnRefreshListenerAdapter implements OnRefreshListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
        }
    }

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(View footerView) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footerView;
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLoadTriggerDistance(int loadTriggerDistance) {
        mLoadTriggerDistance = loadTriggerDistance;
    }

    public void setLoadMoreEnable(boolean isLoadMoreEnable) {
        mIsLoadMoreEnable = isLoadMoreEnable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setVerticalScrollListener(VerticalScrollListener listener) {
        mVerticalScrollListener = listener;
    }

    public void refreshComplete() {
        // Clearing the flag first lets the next gesture be intercepted again; the content then
        // animates back to the top.
        mIsRefreshing = false;
        moveTo(0F, true);
    }

    public void loadMoreComplete() {
        mIsLoadingMore = false;
        moveTo(0F, true);
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        if (mHeaderView != null) {
            // The header ends at y 0, fully above the visible area, so it appears only as the
            // children are translated down.
            mHeaderView.layout(0, -mHeaderView.getMeasuredHeight(), width, 0);
        }
        if (mFooterView != null) {
            // The footer starts at the bottom edge, so it shows only when the children move up.
            mFooterView.layout(0, height, width, height + mFooterView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = getContentView();
        // While a refresh or load is running no pull can start, so the listener cannot be called a
        // second time.
        if (content == null || mIsRefreshing || mIsLoadingMore) {
            return super.onInterceptTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                // A downward pull counts only past the touch slop, with a header set and the
                // content already at its top.
                boolean isPullDown = dy > mTouchSlop && mHeaderView != null && !content.canScrollVertically(-1);
                // An upward pull needs load more enabled and the content scrolled to its bottom;
                // no footer is required.
                boolean isPullUp = dy < -mTouchSlop && mIsLoadMoreEnable && !content.canScrollVertically(1);
                mIsDragging = isPullDown || isPullUp;
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture away from the content.
        return mIsDragging || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsDragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float offset = (event.getY() - mDownY) * DRAG_RATE;
                // Without load more the offset is clamped at 0, so the content cannot move up.
                moveTo(mIsLoadMoreEnable ? offset : Math.max(offset, 0F), false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        int headerHeight = mHeaderView == null ? 0 : mHeaderView.getHeight();
        // With a 100 px header, a 120 px offset starts a refresh and the content is held at 100
        // px. The offset > 0 test keeps a zero-height header from refreshing on a plain release.
        if (mHeaderView != null && mOffset >= headerHeight && mOffset > 0) {
            mIsRefreshing = true;
            moveTo(headerHeight, true);
            if (mListener != null) {
                mListener.onRefresh();
            }
        } else if (mIsLoadMoreEnable && mOffset <= -Math.max(mLoadTriggerDistance, 1)) {
            mIsLoadingMore = true;
            // The content is held up by the footer's height, or returned to 0 if there is no
            // footer.
            moveTo(mFooterView == null ? 0F : -mFooterView.getHeight(), true);
            if (mListener != null) {
                mListener.onLoadMore();
            }
        } else {
            moveTo(0F, true);
        }
    }

    private void moveTo(float offset, boolean isAnimated) {
        mOffset = offset;
        if (mVerticalScrollListener != null) {
            // The listener gets the target offset, rounded, at once, not on each animation frame.
            mVerticalScrollListener.onVerticalScroll(Math.round(offset));
        }
        // Every child moves, header and footer included, so they keep their place next to the
        // content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isAnimated) {
                child.animate().translationY(offset).setDuration(RESET_DURATION).start();
            } else {
                child.setTranslationY(offset);
            }
        }
    }
}
