/*
 * Adds pull-to-refresh and pull-to-load-more to an ExpandableListView through a header view whose
 * height grows as the user pulls down, and a footer whose bottom margin grows as the user pulls
 * up. onTouchEvent resizes both during ACTION_MOVE, and on release decides whether to fire a
 * LoadMoreListener callback and animates them back. One Scroller drives both animations, and
 * scrollTarget tells computeScroll which one to apply. The view registers itself as its own scroll
 * listener to track totalItemCount and forwards every scroll callback to the listener set from
 * outside. setGroupListNumber must be called with a positive count, or touches are refused.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.Scroller;

import cafebabe.AppLogger;

/**
 * Add a listener to load more data
 */
public class IftttCustomExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    private static final String TAG = IftttCustomExpandableListView.class.getSimpleName();

    /**
     * -1 means no previous touch position is known.
     */
    private float lastTouchY = -1f;
    /**
     * -1 means the count has not been set yet; touches are refused while it is -1 or 0.
     */
    private long groupCount = -1;
    /**
     * Header height in pixels beyond which releasing the pull starts a refresh.
     */
    private int header_trigger_hight = -1;
    private boolean pullRefreshEnabled = false;
    private IftttCustomExpandableListViewHeader header;
    private Scroller scroller;

    private LoadMoreListener loadMoreListener;
    private boolean pullLoadEnabled = false;
    private int totalItemCount;
    private boolean hasMoreData = false;
    /**
     * True from a triggered load until setIsMoreData is called. It blocks further footer pulls
     * from starting another load.
     */
    public boolean loadingMore = false;

    private OnScrollListener externalScrollListener;
    public IftttCustomExpandableListViewFooter footer;
    public boolean refreshing;
    /**
     * 0 makes computeScroll animate the header height, 1 the footer bottom margin.
     */
    private int scrollTarget;
    private int loadCount;

    public IftttCustomExpandableListView(Context context) {
        this(context, null);
    }

    public IftttCustomExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IftttCustomExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.scroller = new Scroller(context, new DecelerateInterpolator());
        // Uses the superclass setter because this class's setOnScrollListener only stores an
        // outside listener, so the internal callbacks cannot be replaced.
        super.setOnScrollListener(this);
        header = new IftttCustomExpandableListViewHeader(context);
        addHeaderView(header);
        footer = new IftttCustomExpandableListViewFooter(context);
        addFooterView(footer);
        header_trigger_hight = 145;
    }

    /**
     * Animates the header back over 400ms: to 0 normally, or down to the trigger height while
     * refreshing. For example, refreshing at height 200 moves by -55 to 145. It does nothing when
     * the height is 0, or when refreshing at or below the trigger.
     */
    public void resetHeaderHeight() {
        int height = header.getHeadViewHeight();
        if (height == 0 || (refreshing && height <= header_trigger_hight)) {
            return;
        }
        int temp = 0;
        if (refreshing && height > header_trigger_hight) {
            temp = header_trigger_hight;
        }
        scrollTarget = 0;
        scroller.startScroll(0, height, 0, temp - height, 400);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (scrollTarget == 0) {
                header.setHeadViewHeight(scroller.getCurrY());
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            // Requests another frame so the animation keeps advancing until the scroller finishes.
            postInvalidate();
            OnScrollListener scrollListener = externalScrollListener;
            if (scrollListener instanceof ScrollAnimationListener) {
                ((ScrollAnimationListener) scrollListener).onScrollAnimated(this);
            }
        }
        super.computeScroll();
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The count from AbsListView includes the header and footer views added in the
        // constructor.
        this.totalItemCount = totalItemCount;
        if (externalScrollListener != null) {
            externalScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (externalScrollListener != null) {
            externalScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (groupCount == 0 || groupCount == -1) {
            return false;
        }
        if (ev == null) {
            return true;
        }
        if (lastTouchY == -1) {
            lastTouchY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive deltaY means the finger moved down.
                final float deltaY = ev.getRawY() - lastTouchY;
                lastTouchY = ev.getRawY();

                if (!refreshing && getFirstVisiblePosition() == 0 &&
                    (header.getHeadViewHeight() > 0 || deltaY > 0)) {
                    setPullRefreshEnable(true);
                    // Pull distance is divided by 1.8 for resistance; for example, a 36px move
                    // adds 20px of header.
                    header.setHeadViewHeight(header.getHeadViewHeight() + Math.round(deltaY / 1.8f));
                    if (pullRefreshEnabled && !refreshing) {
                        // Past the trigger height the header shows state 2, otherwise state 1.
                        if (header.getHeadViewHeight() > header_trigger_hight) {
                            header.setRefreshState(2);
                        } else {
                            header.setRefreshState(1);
                        }
                    }
                    // Keeps the list pinned to its first row while the header is being stretched.
                    setSelection(0);
                }

                // update footer view height
                if (deltaY >= 0) {
                    break;
                }
                // True when the list rows, apart from the header and footer, equal the group
                // count.
                boolean isLastPage = groupCount == totalItemCount - 2;
                if ((loadingMore || !isLastPage) && hasMoreData) {
                    if (!loadingMore && getLastVisiblePosition() == totalItemCount - 1 &&
                        (footer.getBottomMargin() > 0 || deltaY < 0)) {
                        setPullLoadEnable(true);
                        // 计算动画比例
                        int delta = footer.getBottomMargin() + Math.round(-deltaY / 1.8f);
                        if (pullLoadEnabled && !loadingMore) {
                            if (delta > 50) {
                                footer.setLoadState(1);
                            } else {
                                footer.setLoadState(0);
                            }
                        }
                        footer.setBottomMargin(delta);
                    } else {
                        AppLogger.debug(true, TAG, "other position");
                    }
                    break;
                }
                // Reached when there is no more data, or when all groups are shown and no load is
                // running. The footer shows state 5 and still stretches.
                setPullLoadEnable(true);
                footer.setLoadState(5);
                int footerMargin = footer.getBottomMargin() + (int) (-deltaY / 1.8f);
                footer.setBottomMargin(footerMargin);

                break;
            default:
                lastTouchY = -1;
                // On release at the bottom, a load may start, and any stretched footer is animated
                // back to margin 0 over 400ms.
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    if (hasMoreData) {
                        clickFooterLoadingProcess();
                    }
                    int bottomMargin = footer.getBottomMargin();
                    if (bottomMargin > 0) {
                        // 回退动画
                        scrollTarget = 1;
                        scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
                        invalidate();
                    }
                }
                // At the top, pulling past the trigger height starts a refresh. resetHeaderHeight
                // then settles the header at the trigger height, or collapses it if no refresh
                // started. Because the scroller is shared, this header animation replaces a footer
                // animation started just above.
                if (getFirstVisiblePosition() == 0) {
                    if (pullRefreshEnabled &&
                        header.getHeadViewHeight() > header_trigger_hight) {
                        refreshing = true;
                        header.setRefreshState(3);
                        LoadMoreListener loadListener = loadMoreListener;
                        if (loadListener != null) {
                            loadListener.pullRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Acts only when the footer was pulled more than 50px. If every group is already shown, it
     * only resets the footer state; otherwise it marks a load as running and calls pullLoadMore.
     */
    private void clickFooterLoadingProcess() {
        if (pullLoadEnabled && footer.getBottomMargin() > 50 &&
            groupCount == totalItemCount - 2) {
            // 不响应加载,回弹
            footer.setLoadState(0);
        } else if (pullLoadEnabled && footer.getBottomMargin() > 50) {
            ++loadCount;
            // load
            loadingMore = true;
            footer.setLoadState(2);
            LoadMoreListener loadListener = loadMoreListener;
            if (loadListener != null) {
                loadListener.pullLoadMore();
            }
        } else {
            AppLogger.debug(true, TAG, "loading state is others");
        }
    }

    public void setGroupListNumber(long groupNumber) {
        groupCount = groupNumber;
    }

    public void setIsMoreData(boolean hasMore) {
        hasMoreData = hasMore;
        // Either value ends a running load and resets the footer state.
        loadingMore = false;
        footer.setLoadState(0);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        externalScrollListener = l;
    }

    /**
     * setPullLoadEnable, show footer or not
     *
     * @param enable boolean
     */
    public void setPullLoadEnable(boolean enable) {
        // Disabling hides the footer content by giving it zero size. Enabling restores full width
        // and wrapped height and clears loadingMore.
        pullLoadEnabled = enable;
        if (!enable) {
            ViewGroup.LayoutParams params = footer.contentLayoutParams;
            params.height = 0;
            params.width = 0;
            footer.footerContent.setLayoutParams(params);
        } else {
            loadingMore = false;
            ViewGroup.LayoutParams params = footer.contentLayoutParams;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            footer.footerContent.setLayoutParams(params);

        }
    }

    public void setPullRefreshEnable(boolean enable) {
        // Disabling hides the header content by giving it zero size. Enabling restores full width
        // and wrapped height and clears refreshing.
        pullRefreshEnabled = enable;
        if (!enable) {
            ViewGroup.LayoutParams params = header.headViewContent.getLayoutParams();
            params.width = 0;
            params.height = 0;
            header.headViewContent.setLayoutParams(params);
        } else {
            refreshing = false;
            ViewGroup.LayoutParams params = header.headViewContent.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            header.headViewContent.setLayoutParams(params);
        }
    }

    /**
     * LoadMoreListener
     */
    public interface LoadMoreListener {
        /**
         * loadlistener called for the loading behavior
         *
         */
        void pullLoadMore();

        /**
         * loadlistener called for the refresh behavior
         *
         */
        void pullRefresh();
    }

    /**
     * Outside scroll listeners of this type are also notified on every frame of the header or
     * footer animation.
     */
    public interface ScrollAnimationListener extends OnScrollListener {
        /**
         * define view scroll animation
         *
         * @param listView IftttCustomExpandableListView
         */
        void onScrollAnimated(View listView);
    }
}
