/*
 * Expandable list with a pull-to-refresh header and a pull-to-load footer, both added at
 * construction. onTouchEvent grows the header while the list is at the top, or the footer's bottom
 * margin while it is at the end, using finger movement divided by 1.8. When the finger lifts or
 * the gesture is cancelled, it either calls PullLoadListener.onRefresh or calls onLoadMore with
 * the next page number. A Scroller then eases the header or footer back, and computeScroll applies
 * each frame to whichever target scrollTarget names. The list registers itself as its own scroll
 * listener, forwards callbacks to any listener set from outside, and records totalItemCount from
 * them.
 */
package com.huawei.smarthome.ifttt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import cafebabe.AppLogger;

public class IftttDeviceLogCustomExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    public static final String TAG = IftttDeviceLogCustomExpandableListView.class.getSimpleName();

    /**
     * Drives the settle animations that run after a release.
     */
    public Scroller scroller;

    /**
     * Item count from the last onScroll, including the header and footer rows.
     */
    public int totalItemCount;

    /**
     * -1 marks that no touch position is recorded yet.
     */
    public float lastTouchY = -1;

    /**
     * Selects what computeScroll moves: 0 for the header's height, 1 for the footer's bottom
     * margin.
     */
    public int scrollTarget;

    public boolean refreshing = false;

    /**
     * Header height above which a release starts a refresh; set to 145 in initView and compared
     * with getVisibleHeight values.
     */
    public int refreshThreshold = -1;

    /**
     * Compared in isAtBottom; while it is 0 or -1, onTouchEvent ignores touches.
     */
    public long lastItemId = -1L;

    /**
     * Incremented before each onLoadMore call, so the first load asks for page 1.
     */
    public int pageNum = 0;

    public PullLoadListener loadListener;

    public IftttCustomExpandableListViewHeader headerView;

    public IftttCustomExpandableListViewFooter footerView;

    public boolean pullRefreshEnabled;

    public boolean pullLoadEnabled;

    public boolean loadingMore;

    /**
     * Extra rows subtracted in isAtBottom.
     */
    public int extraItemCount;

    /**
     * Listener supplied from outside; it receives the scroll callbacks this view gets from its
     * superclass.
     */
    public OnScrollListener scrollListener;

    /**
     * IftttDeviceLogCustomExpandableListView
     *
     * @param context context
     */
    public IftttDeviceLogCustomExpandableListView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * IftttDeviceLogCustomExpandableListView
     *
     * @param context context
     * @param attrs   attrs
     */
    public IftttDeviceLogCustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * IftttDeviceLogCustomExpandableListView
     *
     * @param context  context
     * @param attrs    attrs
     * @param defStyle defStyle
     */
    public IftttDeviceLogCustomExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Every constructor runs this, so the header, footer, scroller and threshold are ready before
     * an adapter is set.
     */
    public final void initView(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Registered through super because the override below only stores a listener, so a
        // caller's listener cannot replace this view's own.
        super.setOnScrollListener(this);
        headerView = new IftttCustomExpandableListViewHeader(context);
        addHeaderView(headerView);
        footerView = new IftttCustomExpandableListViewFooter(context);
        addFooterView(footerView);
        refreshThreshold = 145;
    }

    /**
     * resetHeaderHeight
     */
    public final void resetHeaderHeight() {
        // Eases the header back after a release. It stops early at height 0, and while refreshing
        // at or below the threshold, so a refreshing header stays open. Example: refreshing at
        // height 200 with threshold 145 gives finalHeight 145 and ds -55. Not refreshing at height
        // 100 gives ds -100, which closes the header fully.
        int height = headerView.getVisibleHeight();
        AppLogger.info(true, TAG, new Object[] {"resetHeaderHeight --height = ", height});
        if (height == 0) {
            return;
        }

        if (refreshing && height <= refreshThreshold) {
            return;
        }

        int finalHeight = 0;

        if (refreshing && height > refreshThreshold) {
            finalHeight = refreshThreshold;
        }

        // 0: scroll the header, 1: scroll the footer
        scrollTarget = 0;

        int ds = finalHeight - height;
        AppLogger.info(true, TAG, new Object[] {"resetHeaderHeight ds = ", ds});

        // A 400 ms animation from the current height to the final height.
        scroller.startScroll(0, height, 0, ds, 400);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame sets the header height or footer margin to the scroller's current value, and
        // postInvalidate schedules the next frame until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            if (scrollTarget == 0) {
                headerView.setVisibleHeight(scroller.getCurrY());
            } else {
                footerView.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
            // Only a scroll listener that also implements ScrollCallback hears about these
            // animation frames.
            if (scrollListener instanceof ScrollCallback) {
                ((ScrollCallback) scrollListener).onScrollTo(this);
            }
        }
        super.computeScroll();
    }

    /**
     * getPageNumDevice
     *
     * @return int
     */
    public int getPageNumDevice() {
        return pageNum;
    }

    /**
     * isAtBottom
     *
     * @return boolean
     */
    public final boolean isAtBottom() {
        // Example: with 12 items and extraItemCount 0, the list counts as at the bottom when
        // lastItemId is 10.
        return totalItemCount - 2 - extraItemCount == lastItemId;
    }

    /**
     * onScroll
     *
     * @param view              view
     * @param firstVisibleItem  firstVisibleItem
     * @param visibleItemCount  visibleItemCount
     * @param itemTotalItemCount itemTotalItemCount
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int itemTotalItemCount) {
        // Stored for the end-of-list checks in onTouchEvent.
        this.totalItemCount = itemTotalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, itemTotalItemCount);
        }
    }

    /**
     * onScrollStateChanged
     *
     * @param view        view
     * @param scrollState scrollState
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        AppLogger.info(true, TAG, new Object[] {"onScrollStateChanged --scrollState = ", scrollState});
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        // While lastItemId is 0 or -1, the event returns false without reaching super, so the list
        // itself gets no touch handling.
        if (lastItemId == 0 || lastItemId == -1) {
            return false;
        }
        // If the gesture did not begin with a recorded ACTION_DOWN, the current position seeds
        // lastTouchY so the first delta is 0.
        if (Math.abs(lastTouchY - (-1)) < 0.000001f) {
            lastTouchY = event.getRawY();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getRawY();
                AppLogger.info(true, TAG, new Object[] {"ActionDown deltaY = ", lastTouchY});
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down.
                float deltaY = event.getRawY() - lastTouchY;
                lastTouchY = event.getRawY();

                boolean isInTop = getFirstVisiblePosition() == 0;
                boolean allowPullToRefresh = !refreshing && isInTop;
                boolean mayRefresh = headerView.getVisibleHeight() > 0 || deltaY > 0;

                if (allowPullToRefresh && mayRefresh) {
                    setPullRefreshEnable(true);
                    // Dragging adds only part of the finger movement: a 90-pixel move grows the
                    // header by 50.
                    headerView.setVisibleHeight(headerView.getVisibleHeight() + (int) (deltaY / 1.8F));
                    AppLogger.info(true, TAG, new Object[] {"updateHeaderHeight mDeviceHeaderView.getVisibleHeight() = ",
                            headerView.getVisibleHeight()});
                    // refresh header state
                    if (pullRefreshEnabled && !refreshing) {
                        // Above the refresh threshold a release will refresh.
                        if (headerView.getVisibleHeight() > refreshThreshold) {
                            headerView.setOnRefreshState(2);
                        } else {
                            headerView.setOnRefreshState(1);
                        }
                    }

                    // Keeps the list pinned to its first row while the header grows.
                    setSelection(0);
                }

                // The footer branch runs only while the finger moves up.
                if (!(deltaY >= 0)) {
                    int bottomMargin = footerView.getBottomMargin();
                    int lastVisiblePos = getLastVisiblePosition();
                    AppLogger.info(true, TAG, new Object[] {"etLastVisiblePosition()= ", lastVisiblePos});
                    boolean isAtBottom = isAtBottom();
                    // At the bottom, the footer shows the no-more-data text and stretches, and
                    // break skips the load-more checks below.
                    if (!loadingMore && isAtBottom) {
                        setPullLoadEnable(true);
                        footerView.setLoadState(5);

                        int delta = footerView.getBottomMargin() + (int) (-deltaY / 1.8F);
                        footerView.setBottomMargin(delta);
                        break;
                    }
                    boolean isLastVisiblePos = lastVisiblePos == totalItemCount - 1;
                    boolean mayFootRefresh = bottomMargin > 0 || deltaY < 0;

                    if (!loadingMore && isLastVisiblePos && mayFootRefresh) {
                        setPullLoadEnable(true);
                        int delta = footerView.getBottomMargin() + (int) (-deltaY / 1.8F);

                        if (pullLoadEnabled && !loadingMore) {
                            // A margin over 50 shows the ready text, so a release now would load;
                            // 50 or less shows nothing.
                            if (delta > 50) {
                                footerView.setLoadState(1);
                            } else {
                                footerView.setLoadState(0);
                            }
                        }
                        AppLogger.info(true, TAG, new Object[] {"upDateFooterHeight delta = ", delta});
                        footerView.setBottomMargin(delta);
                    }
                }
                break;
            default:
                // ACTION_UP, ACTION_CANCEL and any other action end the gesture, so the stored
                // position is reset.
                lastTouchY = -1;
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    boolean moveToBottom = isAtBottom();
                    boolean shouldUpdate = footerView.getBottomMargin() > 50;

                    // A pull past 50 while at the bottom only clears the footer text. A pull past
                    // 50 elsewhere at the end of the list starts loading: pageNum goes from 0 to 1
                    // and onLoadMore(1) is called.
                    if (pullLoadEnabled && shouldUpdate && moveToBottom) {
                        footerView.setLoadState(0);
                    } else if (pullLoadEnabled && shouldUpdate) {
                        pageNum++;
                        loadingMore = true;
                        footerView.setLoadState(2);
                        if (loadListener != null) {
                            loadListener.onLoadMore(pageNum);
                        }
                        AppLogger.info(true, TAG, new Object[] {"pageNumDevice =========== ", pageNum});
                    }
                    // Any remaining footer margin is animated back to 0.
                    int bottomMargin = footerView.getBottomMargin();
                    if (bottomMargin > 0) {
                        scrollTarget = 1;
                        int ds = -bottomMargin;
                        scroller.startScroll(0, bottomMargin, 0, ds, 400);
                        invalidate();
                    }
                }

                int firstVisiblePos = getFirstVisiblePosition();
                if (firstVisiblePos == 0) {
                    AppLogger.info(true, TAG, new Object[] {"onTouchEvent()--firstVisiblePos = ", firstVisiblePos});
                    int height = headerView.getVisibleHeight();
                    // Releasing above the threshold starts a refresh; resetHeaderHeight then
                    // settles the header at the threshold, or closes it when no refresh began.
                    if (pullRefreshEnabled && height > refreshThreshold) {
                        refreshing = true;
                        headerView.setOnRefreshState(3);
                        if (loadListener != null) {
                            loadListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
        }
        // Passing the event on keeps the list's normal scrolling and clicks.
        return super.onTouchEvent(event);
    }

    /**
     * setLoadMoreListener
     *
     * @param listener listener
     */
    public void setLoadMoreListener(PullLoadListener listener) {
        this.loadListener = listener;
    }

    /**
     * set scrollListener
     *
     * @param scrollListener scrollListener
     */
    @Override
    public void setOnScrollListener(OnScrollListener scrollListener) {
        AppLogger.info(true, TAG, new Object[] {"setOnScrollListener----"});
        this.scrollListener = scrollListener;
    }

    /**
     * setPageNumDevice
     *
     * @param pageNum pageNum
     */
    public void setPageNumDevice(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * setPullLoadEnable
     *
     * @param enable enable
     */
    public void setPullLoadEnable(boolean enable) {
        // Disabling collapses the footer content to 0 by 0. Enabling restores wrap-content height
        // and full width and clears loadingMore, so calling it with true after a load lets the
        // next pull load again.
        pullLoadEnabled = enable;
        int height = 0;
        int width = 0;
        if (!pullLoadEnabled) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) footerView.contentLayout.getLayoutParams();
            lp.height = height;
            lp.width = width;
            footerView.contentLayout.setLayoutParams(lp);
        } else {
            loadingMore = false;
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) footerView.contentLayout.getLayoutParams();
            lp.height = height;
            lp.width = width;
            footerView.contentLayout.setLayoutParams(lp);
        }
    }

    /**
     * setPullRefreshEnable
     *
     * @param enable enable
     */
    public void setPullRefreshEnable(boolean enable) {
        // Disabling collapses the header content to 0 by 0. Enabling restores its size and clears
        // refreshing; a move that grows the header calls this with true, so it runs before each
        // pull.
        pullRefreshEnabled = enable;
        int height = 0;
        int width = 0;
        if (!pullRefreshEnabled) {
            ViewGroup.LayoutParams lp = headerView.contentLayout.getLayoutParams();
            lp.height = height;
            lp.width = width;
            headerView.contentLayout.setLayoutParams(lp);
        } else {
            refreshing = false;
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            ViewGroup.LayoutParams lp = headerView.contentLayout.getLayoutParams();
            lp.height = height;
            lp.width = width;
            headerView.contentLayout.setLayoutParams(lp);
        }
    }

    // 刷新和加载更多 的监听接口
    public interface PullLoadListener {
        /**
         * onRefresh
         */
        void onRefresh();

        /**
         * onLoadMore
         *
         * @param pagenum pagenum
         */
        void onLoadMore(int pagenum);
    }

    // 滚动时的回调
    public interface ScrollCallback extends OnScrollListener {
        /**
         * onScrollTo
         *
         * @param view view
         */
        void onScrollTo(View view);
    }
}
