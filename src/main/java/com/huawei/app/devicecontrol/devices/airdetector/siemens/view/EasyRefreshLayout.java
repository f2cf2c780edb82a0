/*
 * Wraps its first child with a pull-down header above it and a load-more footer below it.
 * onInterceptTouchEvent records the start Y and claims the gesture once a downward move passes the
 * touch slop. onTouchEvent then drags the header with damping, and a release past
 * totalDragDistance starts a refresh. Every header move goes through setTargetOffsetTopAndBottom,
 * which keeps currentTargetOffsetTop equal to the header's top. The header and footer are created
 * in onFinishInflate, so methods that touch them need the layout to be inflated from XML first.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;

import cafebabe.JsonUtils;
import cafebabe.AppLogger;
import cafebabe.RefreshDelayTask;
import cafebabe.AirDetectorDataConverter;
import cafebabe.AirDetectorRefreshListener;

import com.huawei.app.devicecontrol.devices.airdetector.siemens.devicecontrol.DeviceSiemensAirDetectorControlActivity;
import com.huawei.smarthome.devicecontrol.R;

/**
 * 下拉刷新布局
 *
 */
public class EasyRefreshLayout extends ViewGroup {
    public static final String TAG = EasyRefreshLayout.class.getSimpleName();
    /**
     * 当前活动的手指id
     */
    public int activePointerId = -1;

    /**
     * 头部视图
     */
    public EasyRefreshHeadView headView;

    /**
     * 底部视图
     */
    public EasyRefreshFootView footView;

    /**
     * 目标视图（内容视图）
     */
    public View targetView;

    /**
     * 下拉刷新头部提示文字之刷新中
     */
    public String refreshingText;

    /**
     * 下拉刷新头部提示文字中松手刷新
     */
    public String releaseText;

    /**
     * 下拉刷新头部提示文字之下拉刷新
     */
    public String startText;

    /**
     * 手指按下时的y坐标
     */
    public float initialMotionY;

    /**
     * 开始拖动时的y坐标
     */
    public float initialDownY;

    /**
     * 刷新状态
     */
    public boolean refreshing = false;

    /**
     * 刷新监听器
     */
    public OnRefreshListener refreshListener;

    /**
     * 加载更多监听器
     */
    public OnLoadMoreListener loadMoreListener;

    /**
     * 是否正在加载更多
     */
    public boolean loadingMore;

    /**
     * 是否在滑动
     */
    public  boolean isBeingDragged;

    /**
     * 系统允许滑动的最小像素
     */
    public int touchSlop;

    /**
     * 总的可刷新的长度，超出此释放
     */
    public int totalDragDistance;

    /**
     * 初始状态的头部位置
     */
    public int originalOffsetTop;

    /**
     * 头部视图高度
     */
    public int headViewHeight;

    /**
     * 底部视图高度
     */
    public int footViewHeight;

    /**
     * 当前头部视图顶部位置
     */
    public int currentTargetOffsetTop;

    /**
     * Set by setRefreshingInternal. It is true for a refresh started by releasing a drag, and only
     * then does the end of the refresh animation request device data.
     */
    public boolean notifyOnComplete;

    /**
     * 动画插值器
     */
    public DecelerateInterpolator decelerateInterpolator;
    /**
     * Lets an XML enabled attribute set the initial enabled state; it is read as index 0 of the
     * TypedArray.
     */
    public static final int[] ATTRS = new int[] { android.R.attr.enabled };
    /**
     * Passed only to the animation that moves the header into its refreshing position.
     */
    public Animation.AnimationListener animationListener = new RefreshAnimationListener();

    /**
     * 构造方法
     *
     * @param context
     *            上下文
     */
    public EasyRefreshLayout(final Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context
     *            上下文
     * @param attrs
     *            attrs
     */
    public EasyRefreshLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        if(context == null) {
            return;
        }
        // Minimum movement in pixels before isDragging treats a move as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        // A factor of 2 makes the 200 ms offset animations slow down more strongly near their end.
        decelerateInterpolator = new DecelerateInterpolator(2);

        refreshingText = AirDetectorDataConverter.wrapResources(super.getResources()).getString(
                R.string.siemens_air_detector_refresh_refreshing);
        releaseText = AirDetectorDataConverter.wrapResources(super.getResources()).getString(
                R.string.siemens_air_detector_refresh_release);
        startText = AirDetectorDataConverter.wrapResources(super.getResources()).getString(
                R.string.siemens_air_detector_refresh_start);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        boolean enabled = a.getBoolean(0, true);
        super.setEnabled(enabled);
        // 头部视图在onFinishInflate中才创建
        if (!enabled && headView != null) {
            resetViews();
        }
        // The TypedArray must be recycled once the attribute has been read.
        a.recycle();
    }

    /**
     * 设置刷新监听器
     *
     * @param listener
     *            刷新监听器
     */
    public void setOnRefreshListener(final OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * 设置加载更多监听器
     *
     * @param listener
     *            加载更多监听器
     */
    public void setOnLoadMoreListener(final OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * 是否可以可以拉拽头部视图
     *
     * @return 是否可以可以拉拽头部视图
     */
    public boolean canPull() {
        return !refreshing;
    }

    /**
     * 判断是否在拖动
     *
     * @param ev
     *            事件
     * @param pointerIndex
     *            需要判断的手指索引
     * @return 是否在拖动
     */
    public final boolean isDragging(final MotionEvent ev, final int pointerIndex) {
        final float yDiff;
        float y = ev.getY(pointerIndex);
        yDiff = y - initialMotionY;

        // When canPull is false, an upward move counts as the drag instead of a downward one.
        float realDiff = canPull() ? yDiff : -yDiff;
        if (realDiff > touchSlop && !isBeingDragged) {
            // For example, with initialMotionY at 100 and touchSlop at 24, a move to y 130 starts
            // the drag and sets initialDownY to 124. Later offsets are then measured from the
            // point where the slop ran out.
            initialDownY = initialMotionY + touchSlop;
            isBeingDragged = true;
            return true;
        }
        // Once set, the flag stays true for later moves, even if the finger goes back, until
        // ACTION_DOWN, ACTION_UP or the intercept cancel clears it.
        return isBeingDragged;
    }

    /**
     * 重置头部布局位置，即隐藏
     */
    public void resetHeadPosition() {
        // Moves the header by the difference so that its top ends at originalOffsetTop, hidden
        // above the content. It needs headView, which onFinishInflate creates.
        int offset = originalOffsetTop - headView.getTop();
        setTargetOffsetTopAndBottom(offset);
    }

    /**
     * 重置各个View，包括动画
     */
    public final void resetViews() {
        // The refreshing flag is left untouched; only the load-more flag, the header's visibility,
        // text, progress bar and position are reset.
        loadingMore = false;
        headView.clearAnimation();
        headView.setVisibility(GONE);
        headView.setRefreshText(startText);
        headView.progressBar.setVisibility(ProgressBar.GONE);
        resetHeadPosition();
    }

    /**
     * 从其父窗口中分离（当其父视图不再显示或被移除）
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resetViews();
    }

    /**
     * 当该View的内容已经从XML文件中完全加载之后调用
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // 获取目标View
        targetView = getChildAt(0);
        // 初始化头部布局
        headView = new EasyRefreshHeadView(getContext());
        // The header and footer are added after the first child, so index 0 stays the content view
        // that ensureTarget also uses.
        addView(headView);

        footView = new EasyRefreshFootView(getContext());
        addView(footView);

        headViewHeight = headView.getHeadViewHeight();
        footViewHeight = footView.getFootViewHeight();
        // The release threshold is one and a half header heights; a 120 px header gives 180 px.
        totalDragDistance = JsonUtils.round(headViewHeight * 1.5f);
        setChildrenDrawingOrderEnabled(true);

        // currentTargetOffsetTop is still 0 here, so a 120 px header gets originalOffsetTop -120,
        // fully above the top edge. resetHeadPosition then moves it there.
        originalOffsetTop = currentTargetOffsetTop - headViewHeight;
        resetHeadPosition();
    }

    /**
     * 拦截事件
     *
     * @param event
     *            触摸事件
     * @return 是否拦截成功
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        ensureTarget();
        // While loading more, refreshing or disabled, events pass to the children unclaimed.
        if (loadingMore || refreshing || !isEnabled()) {
            return false;
        }

        final int action;
        if (event == null) {
            return true;
        } else {
            action = event.getActionMasked();
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts with the header back at its hidden position and no drag
                // in progress.
                resetHeadPosition();
                activePointerId = event.getPointerId(0);
                isBeingDragged = false;
                int index = event.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                initialMotionY = event.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId == -1) {
                    AppLogger.warn(false, TAG, new Object[]{"Got ACTION_MOVE event but don't have an active pointer id."});
                    return false;
                }
                final int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex < 0) {
                    return false;
                }
                // Intercepts as soon as isDragging reports a drag, so later moves go to
                // onTouchEvent instead of the content.
                return isDragging(event, pointerIndex);

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                activePointerId = -1;
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * onLayout
     *
     * @param changed changed
     * @param left left
     * @param top top
     * @param right right
     * @param bottom bottom
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            return;
        }
        if (targetView == null) {
            ensureTarget();
        }
        if (targetView == null) {
            return;
        }
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // 头部布局
        int headViewTop = currentTargetOffsetTop + getPaddingTop();
        int headViewBottom = headViewTop + headView.getMeasuredHeight();
        int childLeft = getPaddingLeft();
        // The content's top follows the header's bottom. With no padding and a 120 px header
        // hidden at -120, the content starts at 0; with the header at 60, it starts at 180.
        int childTop = headViewBottom;
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        // 内容视图
        targetView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        // 头部布局
        int headViewLeft = (width - headView.getMeasuredWidth()) / 2;
        // The header is centred horizontally at currentTargetOffsetTop, so each layout pass keeps
        // the offset set by drags and animations.
        headView.layout(headViewLeft, currentTargetOffsetTop, headViewLeft + headView.getMeasuredWidth(),
                currentTargetOffsetTop + headView.getMeasuredHeight());
        // 底部视图
        int footViewLeft = (width - footView.getMeasuredWidth()) / 2;
        // The footer starts right under the content, which fills the padded height, so it lies
        // outside the visible area.
        int footViewTop = childTop + childHeight;
        footView.layout(footViewLeft, footViewTop, footViewLeft + footView.getMeasuredWidth(),
                footViewTop + footView.getMeasuredHeight());
    }

    /**
     * onMeasure
     *
     * @param widthMeasureSpec widthMeasureSpec
     * @param heightMeasureSpec heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (targetView == null) {
            ensureTarget();
        }
        if (targetView == null) {
            return;
        }
        // The content always gets exactly this layout's padded size.
        targetView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft()
                - getPaddingRight(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight()
                - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));

        // A zero spec is UNSPECIFIED; the header and footer override onMeasure to force their own
        // fixed heights anyway.
        headView.measure(0, 0);
        footView.measure(0, 0);
    }

    /**
     * 处理触摸事件
     *
     * @param event
     *            触摸事件
     * @return 是否拦截
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Same guard as onInterceptTouchEvent: while busy or disabled, touches are not consumed.
        if (!(!loadingMore && !refreshing && isEnabled())) {
            return false;
        }
        final int action;
        if (event == null) {
            return true;
        } else {
            action = event.getActionMasked();
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                isBeingDragged = false;
                break;

            case MotionEvent.ACTION_MOVE:
                final int pointerIndex = event.findPointerIndex(activePointerId);
                boolean isCanDragged = false;
                if (pointerIndex < 0) {
                    isCanDragged = true;
                } else if(isDragging(event, pointerIndex)) {
                    final float y = event.getY(pointerIndex);
                    // Finger travel past initialDownY is halved, so the header moves at half the
                    // finger's speed.
                    final float overScrollTop = (y - initialDownY) * 0.5f;
                    if (overScrollTop > 0) {
                        // 显示下拉刷新组件部分高度
                        float originalDragPercent = overScrollTop / totalDragDistance;
                        float dragPercent = Math.min(1f, Math.abs(originalDragPercent));
                        float extraOS = Math.abs(overScrollTop) - totalDragDistance;
                        float slingshotDist = totalDragDistance * 2;
                        // Past totalDragDistance, dragPercent stays at 1 and the extra distance
                        // feeds the tension term behind extraMove. That distance is capped at
                        // twice the threshold.
                        float tensionSlingshotPercent = Math.max(0,
                                Math.min(extraOS, slingshotDist) / totalDragDistance);
                        float tensionPercent = JsonUtils.round(tensionSlingshotPercent / 4 - Math
                                .pow((tensionSlingshotPercent / 4), 2)) * 2f;
                        float extraMove = totalDragDistance * tensionPercent * 2;
                        int targetY = originalOffsetTop + (int) ((totalDragDistance * dragPercent) + extraMove);

                        if (headView.getVisibility() != View.VISIBLE) {
                            headView.setVisibility(View.VISIBLE);
                        }
                        // Passes a relative amount, because setTargetOffsetTopAndBottom shifts
                        // from the header's current top.
                        setTargetOffsetTopAndBottom(targetY - currentTargetOffsetTop);
                        // The hint switches to the release text exactly when letting go here would
                        // start a refresh in ACTION_UP.
                        if (overScrollTop > totalDragDistance) {
                            headView.setRefreshText(releaseText);
                        } else {
                            headView.setRefreshText(startText);
                        }
                    } else if (overScrollTop < 0) {
                        if (!canPull()) {
                            // 上拉到底部，自动显示加载框
                            if (!loadingMore) {
                                // Slides the header up by footViewHeight. When a listener is set,
                                // more data is requested once, and loadingMore then blocks touches
                                // until resetViews clears it.
                                animateOffsetTo(currentTargetOffsetTop, currentTargetOffsetTop - footViewHeight, null);
                                if (loadMoreListener != null) {
                                    loadMoreListener.onLoadMore();
                                    loadingMore = true;
                                }
                            }
                        } else {
                            isCanDragged = true;
                        }
                    } else {
                        isCanDragged = true;
                    }
                }
                // The event goes unconsumed when the pointer is lost, when the pull is upward
                // while pulling is allowed, or when nothing moved; other moves return true.
                if(isCanDragged) {
                    return false;
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                int pointerIndex2 = event.getActionIndex();
                if (pointerIndex2 < 0) {
                    AppLogger.warn(false, TAG, new Object[]{"Got ACTION_POINTER_DOWN " + "event but have an invalid " +
                            "action index."});
                    return false;
                }
                // The newly pressed finger becomes the tracked pointer. initialMotionY and
                // initialDownY stay unchanged, so its Y is measured against the earlier start
                // point.
                activePointerId = event.getPointerId(pointerIndex2);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);
                break;

            case MotionEvent.ACTION_UP: {
                final int pointerIndex3;
                if ((pointerIndex3 = event.findPointerIndex(activePointerId)) < 0) {
                    AppLogger.warn(false, TAG, new Object[]{"Got ACTION_UP event but don't have an active " +
                            "pointer id."});
                    return false;
                }

                if (isBeingDragged) {
                    final float y = event.getY(pointerIndex3);
                    final float overScrollTop = (y - initialDownY)
                            * 0.5f;
                    isBeingDragged = false;
                    // Uses the same halved distance as the move handling. With a threshold of 180,
                    // a release 400 px below initialDownY gives 200 and starts a refresh with
                    // notification.
                    if (overScrollTop > totalDragDistance) {
                        setRefreshingInternal(true, true);
                    } else {
                        refreshing = false;
                        // A short pull snaps the header back to its hidden position in 200 ms.
                        animateOffsetTo(currentTargetOffsetTop, originalOffsetTop, null);
                    }
                }
                activePointerId = -1;
                return false;
            }
            case MotionEvent.ACTION_CANCEL:
                // Returns without clearing the drag state; the next ACTION_DOWN resets it.
                return false;
            default :
                break;
        }
        return true;
    }

    /**
     * requestDisallowInterceptTouchEvent
     *
     * @param disallowIntercept disallowIntercept
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // When the content cannot nested-scroll, its requests are dropped so this layout can still
        // intercept pulls. Without content, or with nested scrolling, ViewGroup handles the
        // request as usual.
        if (targetView != null && !ViewCompat.isNestedScrollingEnabled(targetView)) {
            // 直接拦截事件
        } else {
            super.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /**
     * setTargetOffsetTopAndBottom
     *
     * @param offset offset
     */
    public void setTargetOffsetTopAndBottom(int offset) {
        // Raising the header keeps it drawn over the content where the two overlap.
        headView.bringToFront();
        ViewCompat.offsetTopAndBottom(headView, offset);
        // Reading back getTop keeps currentTargetOffsetTop in step with the header; animations and
        // onLayout both rely on it.
        currentTargetOffsetTop = headView.getTop();
    }

    /**
     * onSecondaryPointerUp
     *
     * @param ev ev
     */
    public final void onSecondaryPointerUp(MotionEvent ev) {
        int pointerIndex = ev.getActionIndex();
        int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            // Picks the other of the first two pointers; lifting index 0 makes index 1 active.
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    /**
     * setRefreshing
     *
     * @param refreshing refreshing
     */
    public void setRefreshing(final boolean refreshing) {
        // Starting in code jumps the header straight to totalDragDistance + originalOffsetTop, for
        // example 180 - 120 = 60. There is no animation, no text change, no progress bar and no
        // listener call.
        if (!this.refreshing && refreshing) {
            this.refreshing = refreshing;
            setTargetOffsetTopAndBottom(totalDragDistance + originalOffsetTop - currentTargetOffsetTop);
            notifyOnComplete = false;
        } else {
            // Any other call, such as stopping, goes through setRefreshingInternal without
            // notification.
            setRefreshingInternal(refreshing, false);
        }
    }

    /**
     * setRefreshingInternal
     *
     * @param refreshing refreshing
     * @param notifyOnComplete notifyOnComplete
     */
    public final void setRefreshingInternal(final boolean refreshing, final boolean notifyOnComplete) {
        // Does nothing when the state is unchanged, so repeated calls start no new animation.
        if (this.refreshing != refreshing) {
            this.notifyOnComplete = notifyOnComplete;
            ensureTarget();
            this.refreshing = refreshing;
            if (this.refreshing) {
                headView.setRefreshText(refreshingText);
                headView.progressBar.setVisibility(ProgressBar.VISIBLE);
                // With a negative originalOffsetTop this equals totalDragDistance +
                // originalOffsetTop, for example 180 - 120 = 60, the same rest position that
                // setRefreshing uses.
                int offset = totalDragDistance - Math.abs(originalOffsetTop);
                animateOffsetTo(currentTargetOffsetTop, offset, animationListener);
            } else {
                headView.progressBar.setVisibility(ProgressBar.GONE);
                // Stopping animates back with no listener, so resetViews is not called from here.
                animateOffsetTo(currentTargetOffsetTop, originalOffsetTop, null);
            }
        }
    }

    /**
     * ensureTarget
     */
    public final void ensureTarget() {
        if (targetView == null) {
            // Looked up lazily, because touch and layout calls can arrive before the content view
            // is cached.
            targetView = getChildAt(0);
        }
    }

    /**
     * animateOffsetTo
     *
     * @param from from
     * @param to to
     * @param listener listener
     */
    public final void animateOffsetTo(
            int from, int to, Animation.AnimationListener listener) {
        OffsetAnimation animation = new OffsetAnimation(from, to);
        animation.setDuration(200);
        animation.setInterpolator(decelerateInterpolator);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        // Clearing first cancels any running offset animation, so the new one starts from the
        // given offset.
        headView.clearAnimation();
        headView.startAnimation(animation);
    }

    /**
     * 刷新的监听器
     *
     */
    public interface OnRefreshListener {
    }

    /**
     * 加载更多的监听器
     *
     */
    public interface OnLoadMoreListener {
        /**
         * 加载更多回调
         */
        void onLoadMore();
    }

    /**
     * 刷新动画监听器
     *
     */
    public class RefreshAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(final Animation animation) {
        }

        @Override
        @SuppressLint("NewApi")
        public void onAnimationEnd(Animation animation) {
            // If refreshing is still true when the animation ends, the header stays at its new
            // top; otherwise the views are reset.
            if (refreshing) {
                if (notifyOnComplete && refreshListener != null) {
                    // The cast assumes the listener set on this layout is a AirDetectorRefreshListener; any
                    // other type throws here.
                    AirDetectorRefreshListener listener = (AirDetectorRefreshListener) refreshListener;
                    // Requests device data, sends message 1 to the activity's controlHandler, and
                    // posts a RefreshDelayTask to the same handler 2.5 s later.
                    DeviceSiemensAirDetectorControlActivity.requestDeviceProperty(listener.activity);
                    listener.activity.controlHandler.sendEmptyMessage(1);
                    listener.activity.controlHandler.postDelayed(new RefreshDelayTask(listener), 2500L);
                }
                // Stores the final header top so later offsets are computed from it.
                currentTargetOffsetTop = headView.getTop();
            } else {
                resetViews();
            }
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {
        }
    }

    /**
     * 动画类
     *
     */
    public class OffsetAnimation extends Animation {
        public int fromOffset;
        public int toOffset;

        public OffsetAnimation(int fromOffset, int toOffset) {
            this.fromOffset = fromOffset;
            this.toOffset = toOffset;
        }

        @Override
        public void applyTransformation(
                float interpolatedTime, Transformation t) {
            // Turns this frame's absolute position into a relative step. Going from -20 to 60 at
            // time 0.5 targets 20, so a header at -20 moves by 40.
            int offset = fromOffset
                    + JsonUtils.round((toOffset - fromOffset) * interpolatedTime) - headView.getTop();
            setTargetOffsetTopAndBottom(offset);
        }
    }
}
