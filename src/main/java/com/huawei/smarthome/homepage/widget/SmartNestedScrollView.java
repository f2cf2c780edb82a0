/*
 * A home page scroll view that tracks touch phases and tells a device list view whether a scroll
 * is in progress. When outline blur is supported, it also asks that list to redraw its device
 * views. At the top or bottom edge it stops the non-touch nested scroll. When it cannot scroll
 * further down, it lets the classify view's main recycler view be dragged upward with a
 * rubber-band offset, and springs it back on release. setDeviceWidget and setClassifyView supply
 * the views; until then, null checks skip that work. mOriginalRect holds the recycler view's
 * resting bounds while it is displaced.
 */
package com.huawei.smarthome.homepage.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.core.view.GestureDetectorCompat;

import cafebabe.BlurOutlineHelper;
import cafebabe.GestureListener;
import cafebabe.HomeScrollEdgeListener;

import com.huawei.smarthome.homepage.classify.ClassifyView;
import com.huawei.smarthome.homepage.homepagelist.DeviceListView;

public class SmartNestedScrollView extends SmartScrollView {
    public static final String TAG = SmartNestedScrollView.class.getSimpleName();
    /**
     * Raw screen coordinates of the last ACTION_DOWN seen in onInterceptTouchEvent.
     */
    public float mDownRawX;
    public float mDownRawY;
    public DeviceListView mDeviceWidget;
    /**
     * checkScrollEdge reads the sign of mCurrentScrollY minus mLastScrollY as direction: negative
     * means moving toward the top, positive toward the bottom.
     */
    public int mLastScrollY;
    public boolean mIsBarLayoutBig;
    public int mCurrentScrollY;
    public ClassifyView mClassifyView;

    public View mMainRecyclerView;

    public GestureDetectorCompat mGestureDetector;

    /**
     * Raw Y of the previous move event; it is reset on the first move of each gesture so that
     * mMoveOffset starts at 0.
     */
    public int mLastMoveRawY;

    public int mCurrentRawY;

    /**
     * Unlike mLastMoveRawY, this is not reset on the first move, so that move's dY is measured
     * from the last move of the previous gesture, or from 0 at first.
     */
    public int mPreviousRawY;

    public boolean mIsFirstMove = true;

    /**
     * True from ACTION_UP or ACTION_CANCEL until the next ACTION_DOWN, so onScrollChanged
     * refreshes the list only for scrolling that continues after the finger lifts.
     */
    public boolean mIsTouchReleased = false;

    public int mMoveOffset = 0;

    /**
     * Resting bounds of mMainRecyclerView before the drag moved it; an empty rect means the view
     * is not displaced.
     */
    public Rect mOriginalRect = new Rect();

    public SmartNestedScrollView(Context context) {
        this(context, null);
    }

    public SmartNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollChangeListener(new HomeScrollEdgeListener(this));
        // The same detector is fed from both onInterceptTouchEvent and onTouchEvent.
        this.mGestureDetector = new GestureDetectorCompat(getContext(), new GestureListener(this));
    }

    public void refreshDeviceList() {
        if (!BlurOutlineHelper.isOutlineSupported()) {
            return;
        }
        if (this.mDeviceWidget != null) {
            this.mDeviceWidget.invalidateDeviceViews();
        }
    }

    /**
     * Example: the view cannot scroll up, the bar is big, mCurrentScrollY is 100 and mLastScrollY
     * is 120; the difference is -20, so the top flag is set and the fling-type nested scroll is
     * stopped.
     */
    public void checkScrollEdge() {
        boolean canScrollUp = canScrollVertically(-1);
        boolean canScrollDown = canScrollVertically(1);
        boolean onTopInterceptFlag = !canScrollUp && this.mIsBarLayoutBig && (this.mCurrentScrollY - this.mLastScrollY) < 0;
        boolean onBottomInterceptFlag = !canScrollDown && (this.mCurrentScrollY - this.mLastScrollY) > 0;
        if (onTopInterceptFlag || onBottomInterceptFlag) {
            // Type 1 is the non-touch nested scroll type, the one used for flings.
            stopNestedScroll(1);
            refreshDeviceList();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        refreshDeviceList();
        // Raw action codes: 0 is DOWN, 1 is UP, 2 is MOVE, 3 is CANCEL; because the action is not
        // masked, pointer actions fall to the default branch.
        switch (motionEvent.getAction()) {
            case 0:
                this.mIsTouchReleased = false;
                if (this.mDeviceWidget != null) {
                    this.mDeviceWidget.setIsScrolling(true);
                    break;
                }
                break;
            case 1:
            case 3:
                this.mIsTouchReleased = true;
                if (this.mDeviceWidget != null) {
                    this.mDeviceWidget.setIsScrolling(false);
                    break;
                }
                break;
            case 2:
                if (this.mDeviceWidget != null) {
                    this.mDeviceWidget.setIsScrolling(true);
                    break;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        this.mGestureDetector.onTouchEvent(motionEvent);
        switch (motionEvent.getAction()) {
            case 0:
                this.mDownRawX = motionEvent.getRawX();
                this.mDownRawY = motionEvent.getRawY();
                break;
            case 2:
                // These comparisons do not affect the interception result.
                float distanceX = Math.abs(motionEvent.getRawX() - this.mDownRawX);
                float distanceY = Math.abs(motionEvent.getRawY() - this.mDownRawY);
                if (distanceY != 0.0f) {
                    float ret = distanceX / distanceY;
                    if (!(ret > 1.3333334f) && ret == 1.3333334f) {
                    }
                }
                if (distanceX < 50.0f && distanceY < 50.0f) {
                }
                break;
        }
        // The intercept result comes only from the parent class.
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (this.mIsTouchReleased) {
            refreshDeviceList();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            // A null event is reported as consumed without reaching the parent.
            return true;
        }
        this.mGestureDetector.onTouchEvent(motionEvent);
        switch (motionEvent.getAction()) {
            case 0:
                // A new gesture starts with no recorded resting bounds.
                this.mOriginalRect.setEmpty();
                break;
            case 1:
            case 3:
                this.mIsFirstMove = true;
                // Move the dragged view back to its original bounds with an overshoot animation.
                if (!this.mOriginalRect.isEmpty() && this.mMainRecyclerView != null) {
                    Animation anim = new TranslateAnimation(0.0f, 0.0f, this.mMainRecyclerView.getTop(), this.mOriginalRect.top);
                    anim.setDuration(150);
                    anim.setFillAfter(true);
                    anim.setInterpolator(new OvershootInterpolator());
                    this.mMainRecyclerView.startAnimation(anim);
                    // Snaps the layout back to the resting bounds, then clears the rect so the
                    // next drag records fresh bounds.
                    this.mMainRecyclerView.layout(this.mOriginalRect.left, this.mOriginalRect.top, this.mOriginalRect.right, this.mOriginalRect.bottom);
                    this.mOriginalRect.setEmpty();
                }
                break;
            case 2:
                if (this.mMainRecyclerView != null) {
                    if (this.mIsFirstMove) {
                        this.mOriginalRect = new Rect();
                        this.mLastMoveRawY = (int) motionEvent.getRawY();
                        this.mIsFirstMove = false;
                    }
                    this.mCurrentRawY = (int) motionEvent.getRawY();
                    // This equals mCurrentRawY minus mLastMoveRawY, the finger movement since the
                    // last move event.
                    this.mMoveOffset = ((int) motionEvent.getRawY()) - this.mLastMoveRawY;
                    int dY = this.mCurrentRawY - this.mPreviousRawY;
                    // The finger moves down while the view sits above its resting position.
                    if (this.mMoveOffset > 0 && dY > 0 && !this.mOriginalRect.isEmpty()) {
                        // How far the view sits above its resting top. Example: resting top 0,
                        // current top -60 gives 60; that is below 200, so a move of 10 shifts the
                        // top to -50, while a gap of 200 or more snaps straight back.
                        int dY2 = this.mOriginalRect.top - this.mMainRecyclerView.getTop();
                        if (dY2 > 0) {
                            if (dY2 < 200) {
                                this.mMainRecyclerView.layout(this.mMainRecyclerView.getLeft(), this.mMainRecyclerView.getTop() + this.mMoveOffset, this.mMainRecyclerView.getRight(), this.mMainRecyclerView.getBottom() + this.mMoveOffset);
                            } else {
                                this.mMainRecyclerView.layout(this.mOriginalRect.left, this.mOriginalRect.top, this.mOriginalRect.right, this.mOriginalRect.bottom);
                                this.mOriginalRect.setEmpty();
                            }
                        }
                    }
                    // At the bottom edge with an upward drag, the view follows at half speed while
                    // the shifted top stays within 200 of zero. Example: top 0 and offset -30 move
                    // it to -15; integer division makes an offset of -1 move nothing.
                    if (!canScrollVertically(1) && this.mMoveOffset < 0) {
                        if (Math.abs(this.mMainRecyclerView.getTop() + (this.mMoveOffset / 2)) < 200) {
                            // The resting bounds are recorded only once per displacement.
                            if (this.mOriginalRect.isEmpty()) {
                                this.mOriginalRect.set(this.mMainRecyclerView.getLeft(), this.mMainRecyclerView.getTop(), this.mMainRecyclerView.getRight(), this.mMainRecyclerView.getBottom());
                            }
                            this.mMainRecyclerView.layout(this.mMainRecyclerView.getLeft(), this.mMainRecyclerView.getTop() + (this.mMoveOffset / 2), this.mMainRecyclerView.getRight(), this.mMainRecyclerView.getBottom() + (this.mMoveOffset / 2));
                        }
                    }
                    this.mLastMoveRawY = (int) motionEvent.getRawY();
                    this.mPreviousRawY = (int) motionEvent.getRawY();
                    break;
                }
                break;
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setClassifyView(ClassifyView classifyView) {
        this.mClassifyView = classifyView;
        // A null classify view leaves the previous mMainRecyclerView in place.
        if (this.mClassifyView != null) {
            this.mMainRecyclerView = this.mClassifyView.getMainRecyclerView();
        }
    }

    public void setDeviceWidget(DeviceListView it) {
        this.mDeviceWidget = it;
    }

    public void setIsBarLayoutBig(boolean isBig) {
        // Re-checks the edge only when the value actually changes.
        if (isBig != this.mIsBarLayoutBig) {
            this.mIsBarLayoutBig = isBig;
            checkScrollEdge();
        }
    }
}
