/*
 * A banner pager built on AutoScrollViewPager that sets its own measured size and decides when to
 * take horizontal drags. On tablets it caps its width at a third of the long screen edge in
 * landscape, or half the short edge in portrait, after subtracting edge padding. The caps are
 * recomputed on configuration change and whenever the factor is set. Height is the width minus an
 * edge margin, times mFactor, and both are measured exactly. Interception is off until
 * setCanTouch(true); after that, a mostly horizontal drag beyond the touch slop is claimed and the
 * parent is asked not to intercept.
 */
package com.huawei.smarthome.content.speaker.view.widget.banner;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;

/**
 * RecentlyPageView
 *
 */
public class RecentlyPageView extends AutoScrollViewPager {
    public static final String TAG = RecentlyPageView.class.getSimpleName();

    public static final int LAND_BANNER_COUNT = 3;

    public static final int PORT_BANNER_COUNT = 2;

    public static final int INVALID_POINTER = -1;

    public static final int DOUBLE_VALUE = 2;

    public static final int DEFAULT_VALUE = 0;

    public static final float DEFAULT_BANNER_FACTOR = 0.651786F;

    /**
     * Height-to-width ratio applied in onMeasure to the width minus the edge margin.
     */
    public float mFactor = DEFAULT_BANNER_FACTOR;

    /**
     * Width caps in pixels, computed only on tablets. They stay 0 elsewhere, where onMeasure does
     * not read them.
     */
    public int landMaxWidth;

    public int portMaxWidth;

    /**
     * False by default. onInterceptTouchEvent then returns false without calling the superclass,
     * so this pager takes no touches from its children.
     */
    public boolean mIsCanTouch;

    public int mActivePointerId = INVALID_POINTER;

    public float mInitialMotionX;

    public float mInitialMotionY;

    /**
     * Set equal to mInitialMotionX at ACTION_DOWN and moved only when a drag is claimed, so deltaX
     * in ACTION_MOVE measures distance from the touch-down point.
     */
    public float mLastMotionX;

    public int mTouchSlop;

    public RecentlyPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (context == null) {
            Log.warn(TAG, new Object[] {"init context is null"});
            return;
        }

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Touch slop in pixels for this display: the minimum movement treated as a drag.
        mTouchSlop = configuration.getScaledTouchSlop();
        initViewPagerSize();
    }

    private void initViewPagerSize() {
        if (getContext() == null) {
            Log.warn(TAG, new Object[] {"initViewPager context is null"});
            return;
        }
        int pixelWidth = DensityUtils.getActualScreenWidth(getContext(), true);
        int pixelHeight = DensityUtils.getDisplayHeight();
        if (AutoScreenColumn.getInstance().isPad()) {
            int paddingEdge;
            if (AutoScreenColumn.getInstance().isScreenLandscape()) {
                float itemMargin18 = ResUtil.getInstance().getDimension(R.dimen.item_margin18);
                // The cast applies before doubling, so the fractional part of the dimension is
                // dropped first.
                paddingEdge = (int) itemMargin18 * DOUBLE_VALUE;
            } else {
                float itemMargin8 = ResUtil.getInstance().getDimension(R.dimen.item_margin8);
                float itemMargin4 = ResUtil.getInstance().getDimension(R.dimen.item_margin8);
                float margins = (itemMargin8 * DOUBLE_VALUE) + itemMargin4;
                paddingEdge = (int) (margins);
            }
            // Using max and min of width and height fills both caps whatever the current
            // orientation is. For example, a 2560 by 1600 px screen with 36 px padding gives
            // (2560-36)/3 = 841 and (1600-36)/2 = 782 with integer division.
            landMaxWidth = (Math.max(pixelWidth, pixelHeight) - paddingEdge) / LAND_BANNER_COUNT;
            portMaxWidth = (Math.min(pixelWidth, pixelHeight) - paddingEdge) / PORT_BANNER_COUNT;
        }
        setPageMargin(DEFAULT_VALUE);
    }

    private void requestParentDisallowInterceptTouchEvent(boolean disallowIntercept) {
        final ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /**
     * 配置更改
     *
     * @param newConfig Configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Screen size and orientation may have changed, so the caps are recomputed; onMeasure
        // picks the cap for the new orientation.
        initViewPagerSize();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mIsCanTouch) {
            return false;
        }
        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE: {
                // 拿到活动的指针
                if (mActivePointerId != INVALID_POINTER) {
                    // findPointerIndex returns -1 when the tracked pointer is gone from the event.
                    // That equals INVALID_POINTER, so the event is left to the superclass.
                    final int pointerIndex = event.findPointerIndex(mActivePointerId);
                    if (pointerIndex == INVALID_POINTER) {
                        break;
                    }
                    final float pointerX = event.getX(pointerIndex);

                    // Calculate the distance moved
                    final float deltaX = pointerX - mLastMotionX;
                    final float offsetXAbs = Math.abs(deltaX);
                    final float offsetY = event.getY(pointerIndex);
                    final float offsetYAbs = Math.abs(offsetY - mInitialMotionY);

                    // Diverge if the x offset is greater than the y. Prevents a tug of war with an undraggable view
                    if (offsetXAbs > mTouchSlop && offsetXAbs > offsetYAbs) {
                        // Example: slop 16, down at x 100 and y 50, then a move to x 130 and y 55.
                        // |deltaX| is 30, above both 16 and 5, so the drag is claimed and
                        // mLastMotionX becomes 116.
                        requestParentDisallowInterceptTouchEvent(true);
                        // 算上此次移动的距离，重置mLastMotionX，这样左右滑动超过阈值时方向判断准确
                        mLastMotionX = deltaX > 0 ? (mInitialMotionX + mTouchSlop) : (mInitialMotionX - mTouchSlop);
                        // Returning true takes the gesture from the children, and the superclass
                        // intercept logic is skipped for this event.
                        return true;
                    }
                }
            }
            break;
            case MotionEvent.ACTION_DOWN: {
                mLastMotionX = event.getX();
                mInitialMotionX = event.getX();
                mInitialMotionY = event.getY();
                // At ACTION_DOWN only pointer index 0 exists. Its id, unlike an index, stays the
                // same across later events.
                mActivePointerId = event.getPointerId(DEFAULT_VALUE);
            }
            break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            default:
                // 与此无关的点击事件
                break;
        }
        // Every event not claimed above still passes through ViewPager's own intercept logic.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (AutoScreenColumn.getInstance().isPad()) {
            // On tablets the parent's width is capped by the cap for the current orientation;
            // elsewhere it is used unchanged.
            int screenWidth = AutoScreenColumn.getInstance().isScreenLandscape() ? landMaxWidth : portMaxWidth;
            if (maxWidth > screenWidth) {
                maxWidth = screenWidth;
            }
        }
        float marginEdge = ResUtil.getInstance().getDimension(R.dimen.item_margin24);
        if (AutoScreenColumn.getInstance().isPad() && AutoScreenColumn.getInstance().isScreenLandscape()) {
            marginEdge = ResUtil.getInstance().getDimension(R.dimen.item_margin16);
        }
        // Example: a 782 px width and a 24 px edge margin give (782-24) × 0.651786 = 494.05,
        // truncated to 494 px.
        int maxHeight = (int) ((maxWidth - marginEdge) * mFactor);
        // Both specs are EXACTLY, so the parent's height request is ignored and the pages are laid
        // out in this computed size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
    }

    public void setFactor(float factor) {
        mFactor = factor;
        // The new factor takes effect at the next measure pass, where onMeasure reads it.
        initViewPagerSize();
    }

    public void setCanTouch(boolean canTouch) {
        mIsCanTouch = canTouch;
    }
}
