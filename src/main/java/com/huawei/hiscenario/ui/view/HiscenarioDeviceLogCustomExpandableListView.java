package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.Scroller;

import com.huawei.hiscenario.ListViewFooter;
import com.huawei.hiscenario.ListViewHeader;
import com.huawei.hiscenario.ui.bean.LogItemGroup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Customize ExpandableListView as required.
 */
public class HiscenarioDeviceLogCustomExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    public static final Logger LOG = LoggerFactory.getLogger(HiscenarioDeviceLogCustomExpandableListView.class);

    /**
     * Receives the scroll callbacks that this view forwards, because the view registers itself as
     * the real scroll listener.
     */
    public OnScrollListener scrollListener;

    // Header view on top
    public ListViewHeader headerView;

    public ListViewFooter footerView;

    public boolean pullLoadEnabled;

    public boolean pullRefreshEnabled;

    /**
     * -1 means no touch is being tracked, and the next event takes its raw Y as the start point.
     */
    public float lastTouchY = -1;

    // true while a refresh is in progress
    public boolean refreshing = false;

    public boolean loading;

    /**
     * Updated from onScroll and includes the header and footer views, so the last real row is at
     * totalItemCount - 2.
     */
    public int totalItemCount;

    // the capacity of header refresh height
    public int refreshThreshold = -1;

    /**
     * Stays -1 until updateGroupChildCount is given a non-null group, and until then onTouchEvent
     * ignores every touch.
     */
    public long groupChildCount = -1;

    public int groupPosition;

    /**
     * Incremented before each loadMore call, so the first load asks for page 1.
     */
    public int pageNum = 0;

    // listView scroller\rolling process
    public Scroller scroller;

    public RefreshLoadListener loadMoreListener;

    // 0 scrolls the header, 1 scrolls the footer
    public int scrollTarget;

    /**
     * LoadMore interface and Refresh.
     */
    public interface RefreshLoadListener {
        /**
         * callback() reload onRefresh.
         */
        void onRefresh();

        /**
         * callback() loading more.
         *
         * @param pageNum page
         */
        void onLoadMore(int pageNum);
    }

    /**
     * Scroll state changes.
     */
    public interface ScrollAnimationListener extends OnScrollListener {
        /**
         * during function calling for sliding animation.
         *
         * @param hiscenarioCustomExpandableListView the list view being animated
         */
        void onScrollAnimating(View hiscenarioCustomExpandableListView);
    }

    public HiscenarioDeviceLogCustomExpandableListView(Context context) {
        super(context);
        init(context);
    }

    public HiscenarioDeviceLogCustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HiscenarioDeviceLogCustomExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Registers this view as its own scroll listener through super, because the override below
     * only stores the outside listener.
     */
    public final void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());

        // set listenerActivity for onscroll
        super.setOnScrollListener(this);

        // refine the header view
        headerView = new ListViewHeader(context);
        addHeaderView(headerView);

        // refine the footer view
        footerView = new ListViewFooter(context);
        addFooterView(footerView);

        // header height that triggers a refresh
        refreshThreshold = 80;
    }

    @Override
    public void computeScroll() {
        // Each animation frame applies the scroller's current Y to the header or the footer, then
        // asks for another frame until the scroll ends.
        if (scroller.computeScrollOffset()) {
            if (scrollTarget == 0) {
                headerView.setVisibleHeight(scroller.getCurrY());
            } else {
                footerView.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            if (scrollListener instanceof ScrollAnimationListener) {
                ((ScrollAnimationListener) scrollListener).onScrollAnimating(this);
            }
        }
        super.computeScroll();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int itemCount) {
        // Cached so onTouchEvent can tell when the last row is visible.
        totalItemCount = itemCount;
        if (null != scrollListener) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, itemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (null != scrollListener) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Handles pulling the header down to refresh and pulling the footer up to load more. The event
     * is always passed on to super except when it is null or no group is set.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (null == ev) {
            return false;
        }
        // no group data has been set yet
        if (groupChildCount == -1) {
            return false;
        }
        // touchActionDown get the last position of mouse position.
        if (Math.abs(lastTouchY - -1) < 1e-6f) {
            lastTouchY = ev.getRawY();
        }

        float deltaY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getRawY();
                LOG.warn("ActionDown deltaY = ", lastTouchY);
                break;
            case MotionEvent.ACTION_MOVE:
                deltaY = ev.getRawY() - lastTouchY;
                lastTouchY = ev.getRawY();
                int firstVisiblePos = this.getFirstVisiblePosition();
                // true if the first item is at the top.
                boolean isFirstOnTop = (firstVisiblePos == 0);
                boolean isBtnDown = (!refreshing) && (isFirstOnTop);
                // the header is already visible, or the finger moves down.
                boolean isObserHeadHeight = (headerView.getVisibleHeight() > 0) || (deltaY > 0);

                if (isBtnDown && isObserHeadHeight) {
                    setPullRefreshEnable(true);
                    // grow the header by the damped finger movement.
                    headerView.setVisibleHeight(headerView.getVisibleHeight() + (int) (deltaY / 1.8f));
                    // Keeps the list pinned to the top while the header grows.
                    setSelection(0);
                }

                // only an upward move can pull the footer
                if (deltaY >= 0) {
                    break;
                }
                int bottomMargin = footerView.getBottomMargin();

                int lastVisiblePos = this.getLastVisiblePosition();
                LOG.warn("etLastVisiblePosition()= ", lastVisiblePos);

                // true if the last item is visible.
                boolean isFootBtnDown = (lastVisiblePos == (totalItemCount - 1));
                // Starting a new footer pull needs an upward move of more than 20 px. Once the
                // footer is showing, any upward move extends it.
                boolean isFootObserHeight = (bottomMargin > 0) || (deltaY < -20);
                if (loading || !isFootBtnDown || !(isFootObserHeight)) {
                    break;
                }
                setPullLoadEnable(true);
                // get the deltaY to convert the footer view from out to in
                int dealt = footerView.getBottomMargin() + (int) (-deltaY / 1.8f);
                if (pullLoadEnabled && !loading) {
                    // A bottom margin above 50 switches the footer to load state 1, and 50 or less
                    // keeps it at state 0.
                    if (dealt > 50) {
                        footerView.setLoadState(1);
                    } else {
                        footerView.setLoadState(0);
                    }
                }

                LOG.warn("upDateFooterHeight delta = ", dealt);
                footerView.setBottomMargin(dealt);
                break;
            // Runs on UP, CANCEL and every other non-DOWN/MOVE action, and finishes both the
            // footer pull and the header pull.
            default:
                // dealt with footer view
                lastTouchY = -1;
                int lastVisiblePos1 = this.getLastVisiblePosition();
                if (lastVisiblePos1 == (totalItemCount - 1)) {
                    // the down line of bottom line is touched.
                    boolean loadMore = ((totalItemCount - 2) - groupPosition == groupChildCount);
                    loadMore = loadMore && (footerView.getBottomMargin() > 50);
                    // Once the footer has been pulled, a load is fired on release whether loadMore
                    // is true or false, unless an earlier load is still running. The only difference
                    // is that the else branch also resets the footer state first.
                    if (loading) {
                        LOG.debug("pageNumDevice =========== ", pageNum);
                    } else if (!pullLoadEnabled || !loadMore) {
                        if (pullLoadEnabled) {
                            loadMore(++pageNum);
                            LOG.warn("pageNumDevice =========== ", pageNum);
                        } else {
                            LOG.debug("pageNumDevice =========== ", pageNum);
                        }
                    } else {
                        footerView.setLoadState(0);
                        loadMore(++pageNum);
                    }
                    int footerBottomMargin = footerView.getBottomMargin();

                    // Animates the footer margin back to 0 over 400 ms.
                    if (footerBottomMargin > 0) {
                        scrollTarget = 1;
                        scroller.startScroll(0, footerBottomMargin, 0, -footerBottomMargin, 400);
                        invalidate();
                    }
                }

                // deal with header view
                int firstVisiblePos1 = this.getFirstVisiblePosition();
                if (firstVisiblePos1 == 0) {
                    LOG.warn("onTouchEvent()--firstVisiblePos = ", firstVisiblePos1);
                    // A refresh starts only when the header was pulled past refreshThreshold and
                    // pull-refresh was enabled during the drag.
                    boolean refreshEnd = (headerView.getVisibleHeight() > refreshThreshold) && pullRefreshEnabled;
                    if (refreshEnd) {
                        refreshing = true;
                        if (null != loadMoreListener) {
                            loadMoreListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * update member groupPosition & groupChildCount, they are all used to handle next loadmore event.
     *
     * @param group    group data with parent group title and all children.
     * @param groupPosition group position.
     * @return the child count of the group, or -1 if the group is null.
     */
    public long updateGroupChildCount(LogItemGroup group, int groupPosition) {
        // groupPosition is stored even when group is null, but groupChildCount then keeps its
        // previous value.
        this.groupPosition = groupPosition;
        if (null != group) {
            this.groupChildCount = group.getMChildData().size();
        } else {
            return -1;
        }
        return groupChildCount;
    }

    /**
     * enable pull refresh function, default is false.
     *
     * @param enable pull refresh
     */
    public void setPullRefreshEnable(boolean enable) {
        this.pullRefreshEnabled = enable;
        if (!enable) {
            headerView.hideHeadContent();
        } else {
            // Enabling clears the refreshing flag, so a drag that enables it can later start
            // another refresh.
            this.refreshing = false;
            headerView.showHeadContent();
        }
    }

    /**
     * show pull load view and button.
     *
     * @param enable load more data
     */
    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnabled = enable;
        if (!enable) {
            footerView.hide();
        } else {
            loading = false;
            footerView.show();
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        LOG.warn("setOnScrollListener----");
        scrollListener = listener;
    }

    /**
     * set the loadMoreListener.
     *
     * @param listener the refresh and load-more listener.
     */
    public void setLoadMoreListener(RefreshLoadListener listener) {
        loadMoreListener = listener;
    }

    /**
     * loading other group's data.
     *
     * @param pageNum the page to load.
     */
    public final void loadMore(int pageNum) {
        // Sets loading before calling back, so a move during the load cannot pull the footer
        // again.
        loading = true;
        footerView.setLoadState(2);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(pageNum);
        }
    }

    /**
     * stopLoadMore current group of data, set the state.
     *
     * @param state the footer load state.
     */
    public void onLoadComplete(int state) {
        loading = false;
        footerView.setLoadState(state);
    }

    public void setPageNumDevice(int page) {
        this.pageNum = page;
    }

    public int getPageNumDevice() {
        return pageNum;
    }

    /**
     * refresh complete, to notice the state.
     */
    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            resetHeaderHeight();
        }
    }

    /**
     * Reset the head view.
     *
     */
    public final void resetHeaderHeight() {
        // If the header is not visible, there is nothing to animate.
        int height = headerView.getVisibleHeight();
        LOG.warn("resetHeaderHeight --height = ", height);
        if (height == 0) {
            return;
        }
        // refreshing and not pulled past the threshold: keep the header as it is
        if (refreshing && height <= refreshThreshold) {
            return;
        }
        int finalHeight = 0;
        // During a refresh the header shrinks back to the threshold height; otherwise it collapses
        // to 0. For example, a height of 120 with threshold 80 scrolls by -40.
        if (refreshing && (height > refreshThreshold)) {
            finalHeight = refreshThreshold;
        }
        scrollTarget = 0;
        int ds = finalHeight - height;
        LOG.warn("resetHeaderHeight ds = ", ds);
        scroller.startScroll(0, height, 0, ds, 400);
        invalidate();
    }
}
