// Stand-in for AndroidX ViewPager (not served as a jar): shows its adapter's current page (and the
// pages next to it), pages by swipe or setCurrentItem and tells its listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    private static final int MAX_SETTLE_DURATION = 600;

    private final List<ItemInfo> mItems = new ArrayList<>();
    private final List<OnPageChangeListener> mOnPageChangeListeners = new ArrayList<>();
    private OnPageChangeListener mOnPageChangeListener;
    private PagerAdapter mAdapter;
    private PagerObserver mObserver;
    private int mCurItem;
    private int mOffscreenPageLimit = 1;
    private int mPageMargin;
    private PageTransformer mPageTransformer;
    private int mScrollState = SCROLL_STATE_IDLE;
    private Scroller mScroller;
    // steps a settling scroll on each animation frame, also while nothing draws the pager (a page
    // off the screen, or a host that draws no frames)
    private final Runnable mSettleStep = this::computeScroll;
    private boolean mFirstLayout = true;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;
    private float mInitialMotionX;
    private float mInitialMotionY;
    private float mLastMotionX;
    private boolean mIsBeingDragged;
    private boolean mFakeDragging;

    static class ItemInfo {
        Object object;
        int position;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setFocusable(true);
        // Built with Scroller's default interpolator; AndroidX passes its own quintic ease-out
        // curve, so settles here follow a different speed profile.
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledPagingTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    // ---- adapter ----

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.setViewPagerObserver(null);
            mAdapter.startUpdate(this);
            for (ItemInfo item : mItems) {
                mAdapter.destroyItem(this, item.position, item.object);
            }
            mAdapter.finishUpdate(this);
            mItems.clear();
            removeNonDecorViews();
            mCurItem = 0;
            scrollTo(0, 0);
        }
        mAdapter = adapter;
        if (adapter != null) {
            if (mObserver == null) {
                mObserver = new PagerObserver();
            }
            adapter.setViewPagerObserver(mObserver);
            if (!mFirstLayout) {
                populate();
            } else {
                requestLayout();
            }
        }
    }

    private void removeNonDecorViews() {
        // Removes every child; AndroidX removes only those whose layout params are not marked as
        // decor views.
        removeAllViews();
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    private class PagerObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataSetChanged();
        }
    }

    void dataSetChanged() {
        int count = mAdapter.getCount();
        int newCurrItem = mCurItem;
        boolean needPopulate = false;
        boolean updating = false;
        for (int i = 0; i < mItems.size(); i++) {
            ItemInfo item = mItems.get(i);
            int newPos = mAdapter.getItemPosition(item.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == PagerAdapter.POSITION_NONE) {
                mItems.remove(i);
                i--;
                if (!updating) {
                    mAdapter.startUpdate(this);
                    updating = true;
                }
                mAdapter.destroyItem(this, item.position, item.object);
                needPopulate = true;
                if (mCurItem == item.position) {
                    newCurrItem = Math.max(0, Math.min(mCurItem, count - 1));
                }
                continue;
            }
            if (item.position != newPos) {
                if (item.position == mCurItem) {
                    newCurrItem = newPos;
                }
                item.position = newPos;
                needPopulate = true;
            }
        }
        if (updating) {
            mAdapter.finishUpdate(this);
        }
        if (needPopulate || mItems.size() < Math.min(count, 2 * mOffscreenPageLimit + 1)) {
            mItems.sort((a, b) -> a.position - b.position);
            setCurrentItemInternal(newCurrItem, false, true);
            requestLayout();
        }
    }

    // ---- current item ----

    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, !mFirstLayout, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll, false);
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        if (!always && mCurItem == item && !mItems.isEmpty()) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean dispatchSelected = mCurItem != item;
        if (mFirstLayout) {
            mCurItem = item;
            if (dispatchSelected) {
                dispatchOnPageSelected(item);
            }
            requestLayout();
            return;
        }
        mCurItem = item;
        populate();
        int destX = item * pageStride();
        if (smoothScroll && getWidth() > 0) {
            smoothScrollTo(destX);
            if (dispatchSelected) {
                dispatchOnPageSelected(item);
            }
        } else {
            if (dispatchSelected) {
                dispatchOnPageSelected(item);
            }
            completeScroll();
            scrollTo(destX, 0);
            pageScrolled(destX);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        limit = Math.max(1, limit);
        if (limit != mOffscreenPageLimit) {
            mOffscreenPageLimit = limit;
            // AndroidX logs a warning for a limit below 1 and populates at once; this stub only
            // requests a layout, and onMeasure populates.
            requestLayout();
        }
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    public void setPageMargin(int marginPixels) {
        mPageMargin = marginPixels;
        requestLayout();
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        // reverseDrawingOrder is ignored; AndroidX uses it to reverse child drawing order while a
        // transformer is set, and repopulates when one is added or removed.
        mPageTransformer = transformer;
        if (!mFirstLayout) {
            pageScrolled(getScrollX());
        }
    }

    // ---- listeners ----

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListeners.remove(listener);
    }

    public void clearOnPageChangeListeners() {
        mOnPageChangeListeners.clear();
    }

    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    private List<OnPageChangeListener> listeners() {
        List<OnPageChangeListener> all = new ArrayList<>(mOnPageChangeListeners);
        if (mOnPageChangeListener != null) {
            all.add(0, mOnPageChangeListener);
        }
        return all;
    }

    private void dispatchOnPageSelected(int position) {
        for (OnPageChangeListener listener : listeners()) {
            listener.onPageSelected(position);
        }
    }

    private void setScrollState(int newState) {
        if (mScrollState == newState) {
            return;
        }
        mScrollState = newState;
        for (OnPageChangeListener listener : listeners()) {
            listener.onPageScrollStateChanged(newState);
        }
    }

    // ---- pages ----

    private int clientWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageStride() {
        return clientWidth() + mPageMargin;
    }

    ItemInfo infoForChild(View child) {
        for (ItemInfo item : mItems) {
            if (mAdapter.isViewFromObject(child, item.object)) {
                return item;
            }
        }
        return null;
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo item : mItems) {
            if (item.position == position) {
                return item;
            }
        }
        return null;
    }

    void populate() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        int start = Math.max(0, mCurItem - mOffscreenPageLimit);
        int end = Math.min(count - 1, mCurItem + mOffscreenPageLimit);
        mAdapter.startUpdate(this);
        for (int i = mItems.size() - 1; i >= 0; i--) {
            ItemInfo item = mItems.get(i);
            if (item.position < start || item.position > end) {
                mItems.remove(i);
                mAdapter.destroyItem(this, item.position, item.object);
            }
        }
        for (int position = start; position <= end; position++) {
            if (infoForPosition(position) == null) {
                ItemInfo item = new ItemInfo();
                item.position = position;
                item.object = mAdapter.instantiateItem(this, position);
                mItems.add(item);
            }
        }
        mItems.sort((a, b) -> a.position - b.position);
        ItemInfo current = infoForPosition(mCurItem);
        mAdapter.setPrimaryItem(this, mCurItem, current != null ? current.object : null);
        mAdapter.finishUpdate(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mFirstLayout = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        completeScroll();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        populate();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(clientWidth(), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(
            getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            completeScroll();
            scrollTo(mCurItem * (w - getPaddingLeft() - getPaddingRight() + mPageMargin), getScrollY());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int stride = pageStride();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo item = mAdapter == null ? null : infoForChild(child);
            if (child.getVisibility() == GONE || item == null) {
                continue;
            }
            // Every page is one client width plus margin apart; AndroidX spaces pages by the
            // adapter's getPageWidth fraction, which this stub's PagerAdapter does not have.
            int left = getPaddingLeft() + item.position * stride;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (mFirstLayout) {
            mFirstLayout = false;
            scrollTo(mCurItem * stride, 0);
            pageScrolled(getScrollX());
        }
    }

    // ---- scrolling ----

    private void smoothScrollTo(int destX) {
        int sx = getScrollX();
        int dx = destX - sx;
        if (dx == 0) {
            completeScroll();
            populate();
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        // AndroidX sizes the settle from the fling velocity when it has one; this stub always uses
        // page distance: dx 1080 at stride 1080 gives (1 + 1) × 100 = 200 ms, capped at 600.
        int duration = Math.min(MAX_SETTLE_DURATION, (int) ((Math.abs(dx) / (float) Math.max(1, pageStride()) + 1) * 100));
        mScroller.startScroll(sx, 0, dx, 0, duration);
        postInvalidateOnAnimation();
        removeCallbacks(mSettleStep);
        postOnAnimation(mSettleStep);
    }

    @Override
    public void computeScroll() {
        if (!mScroller.isFinished() && mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            if (getScrollX() != x) {
                scrollTo(x, 0);
                pageScrolled(x);
            }
            postInvalidateOnAnimation();
            removeCallbacks(mSettleStep);
            postOnAnimation(mSettleStep);
            return;
        }
        if (mScrollState == SCROLL_STATE_SETTLING) {
            completeScroll();
        }
    }

    private void completeScroll() {
        boolean settling = mScrollState == SCROLL_STATE_SETTLING;
        if (settling) {
            mScroller.abortAnimation();
            int x = mScroller.getFinalX();
            if (getScrollX() != x) {
                scrollTo(x, 0);
                pageScrolled(x);
            }
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private void pageScrolled(int xpos) {
        int stride = pageStride();
        if (stride <= 0) {
            return;
        }
        int position = xpos / stride;
        int offsetPixels = xpos - position * stride;
        float offset = (float) offsetPixels / stride;
        for (OnPageChangeListener listener : listeners()) {
            listener.onPageScrolled(position, offset, offsetPixels);
        }
        if (mPageTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                mPageTransformer.transformPage(child, (float) (child.getLeft() - getPaddingLeft() - xpos) / clientWidth());
            }
        }
    }

    // ---- fake drag: scrolls as a drag would, without touch events ----

    public boolean beginFakeDrag() {
        if (mIsBeingDragged) {
            return false;
        }
        mFakeDragging = true;
        setScrollState(SCROLL_STATE_DRAGGING);
        mScroller.abortAnimation();
        return true;
    }

    public void fakeDragBy(float xOffset) {
        if (!mFakeDragging || mAdapter == null) {
            throw new IllegalStateException("No fake drag in progress. Call beginFakeDrag first.");
        }
        int maxX = (mAdapter.getCount() - 1) * pageStride();
        int newX = (int) Math.max(0, Math.min(maxX, getScrollX() - xOffset));
        scrollTo(newX, getScrollY());
        pageScrolled(newX);
    }

    public void endFakeDrag() {
        if (!mFakeDragging) {
            throw new IllegalStateException("No fake drag in progress. Call beginFakeDrag first.");
        }
        mFakeDragging = false;
        int stride = Math.max(1, pageStride());
        // AndroidX picks the page from the fake drag's velocity and distance as it does a fling;
        // this stub rounds to the nearest page: scrollX 1700 at stride 1080 gives (1700 + 540) /
        // 1080 = 2.
        setCurrentItemInternal((getScrollX() + stride / 2) / stride, true, true);
    }

    public boolean isFakeDragging() {
        return mFakeDragging;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mAdapter == null) {
            return false;
        }
        int scrollX = getScrollX();
        if (direction < 0) {
            return scrollX > 0;
        }
        // A direction of 0 falls through to the rightward check here; AndroidX returns false for
        // it.
        return scrollX < (mAdapter.getCount() - 1) * pageStride();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            mInitialMotionX = mLastMotionX = ev.getX();
            mInitialMotionY = ev.getY();
            // Any settle is caught here; AndroidX catches only one still more than a few pixels
            // from its end and otherwise finishes it without dragging.
            if (mScrollState == SCROLL_STATE_SETTLING) {
                mScroller.abortAnimation();
                mIsBeingDragged = true;
                setScrollState(SCROLL_STATE_DRAGGING);
            }
        } else if (action == MotionEvent.ACTION_MOVE && !mIsBeingDragged) {
            float dx = ev.getX() - mInitialMotionX;
            float dy = Math.abs(ev.getY() - mInitialMotionY);
            // AndroidX also declines when a child can scroll horizontally at the touch point and
            // stops intercepting once vertical travel passes the slop; this stub checks neither.
            if (Math.abs(dx) > mTouchSlop && Math.abs(dx) * 0.5f > dy) {
                startDrag(ev.getX());
            }
        }
        trackVelocity(ev);
        return mIsBeingDragged;
    }

    private void startDrag(float x) {
        mIsBeingDragged = true;
        // Starts from the current x, so the slop distance is never scrolled; AndroidX starts from
        // the initial x plus or minus the slop.
        mLastMotionX = x;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.abortAnimation();
                mInitialMotionX = mLastMotionX = ev.getX();
                mInitialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && Math.abs(ev.getX() - mInitialMotionX) > mTouchSlop) {
                    startDrag(ev.getX());
                }
                if (mIsBeingDragged) {
                    float deltaX = mLastMotionX - ev.getX();
                    mLastMotionX = ev.getX();
                    int maxX = (mAdapter.getCount() - 1) * pageStride();
                    int newX = (int) Math.max(0, Math.min(maxX, getScrollX() + deltaX));
                    scrollTo(newX, getScrollY());
                    pageScrolled(newX);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocity = (int) mVelocityTracker.getXVelocity();
                    int stride = Math.max(1, pageStride());
                    int page = getScrollX() / stride;
                    float offset = (float) (getScrollX() - page * stride) / stride;
                    int target;
                    // AndroidX measures the fling against its own minimum fling distance, not the
                    // touch slop, and clamps the target to the pages it holds.
                    if (Math.abs(ev.getX() - mInitialMotionX) > mTouchSlop && Math.abs(velocity) > mMinimumVelocity) {
                        target = velocity > 0 ? page : page + 1;
                    } else {
                        // AndroidX rounds with 0.4 when the left page is at or after the current
                        // item, else 0.6; here offset 0.55 on current page 2 gives 3, where
                        // AndroidX keeps page 2.
                        target = (int) (page + offset + 0.5f);
                    }
                    mIsBeingDragged = false;
                    setCurrentItemInternal(target, true, true);
                }
                mVelocityTracker.clear();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    setCurrentItemInternal(mCurItem, true, true);
                }
                mVelocityTracker.clear();
                break;
            default:
                break;
        }
        return true;
    }
}
