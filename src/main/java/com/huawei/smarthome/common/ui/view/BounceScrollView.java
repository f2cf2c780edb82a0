/*
 * Lets one child, innerView, be dragged past its resting place along the edges enabled in XML,
 * then springs it back when the finger lifts. innerView is adopted in onViewAdded by matching the
 * scroll_innerView_id attribute. onInterceptTouchEvent takes a gesture from the children once it
 * moves far enough. onTouchEvent locks a direction, asks ScrollDirection.canScroll whether the
 * halved move stays inside the allowed band, and moves innerView by calling layout() directly,
 * saving its rest bounds in initialRect on the first accepted move. On up or cancel,
 * startSpringBack animates innerView back to initialRect, then clears scrolling and
 * scrollDirection.
 */
package com.huawei.smarthome.common.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cafebabe.DeviceLayoutUtils;

import com.huawei.smarthome.common.ui.R;

/**
 * 弹性滑动布局
 */
public class BounceScrollView extends FrameLayout
{
    public static final String TAG = BounceScrollView.class.getSimpleName();

    /**
     * 回弹动画的持续时间
     */
    public long springBackDuration = 150L;

    /**
     * 回弹距离阈值
     */
    public static int SPRING_BACK_THRESHOLD = DeviceLayoutUtils.dpToPx(50.0F);

    /**
     * 子 View
     */
    public View innerView;

    /**
     * 手指触碰上移动时，记录位置用的
     */
    public int lastX;
    /**
     * lastX and lastY hold the raw position of the last applied move, and deltas are measured from
     * them. They advance only when innerView actually moves, so small moves accumulate until a
     * direction locks.
     */
    public int lastY;

    /**
     * 滑动距离监听
     */
    public ScrollListener scrollListener;

    /**
     * 回弹状态监听
     */
    public SpringBackListener springBackListener;

    /**
     * 记录滑动前 innerView 的位置
     */
    public Rect initialRect = new Rect();

    /**
     * 是否为手指抬起后的第一次移动
     */
    public boolean firstMove = true;

    /**
     * 是否启用拦截事件
     */
    public boolean interceptEnabled = true;
    /**
     * True once a move has been applied. It keeps the locked direction even when a later move
     * fails canScroll, and it is cleared only when the spring-back animation ends or is cancelled.
     */
    public boolean scrolling;

    /**
     * Raw position of the previous event, used by onInterceptTouchEvent to measure per-event
     * distances; onTouchEvent also overwrites it on every event it handles.
     */
    public float downRawX;
    public float downRawY;

    /**
     * NONE until onTouchEvent picks an axis; the spring-back animation resets it to NONE.
     */
    public ScrollDirection scrollDirection = ScrollDirection.NONE;

    /**
     * Which edges may be pulled; read from XML, false by default, and combined per axis in
     * canScroll.
     */
    public boolean scrollRightEnable;
    public boolean scrollLeftEnable;
    public boolean scrollUpEnable;
    public boolean scrollDownEnable;

    /**
     * Consulted only by onInterceptTouchEvent for vertical moves; returning true leaves the
     * gesture with the children.
     */
    public DownScrollListener downScrollListener;
    public UpScrollListener upScrollListener;
    /**
     * Id of the child to drag; -1 when the attribute is absent.
     */
    public int innerViewId;

    public BounceScrollView(@NonNull Context context)
    {
        this(context, null);
    }

    public BounceScrollView(@NonNull Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public BounceScrollView(@NonNull Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Attributes are read only with a non-null context, and the array is recycled once all
        // values are taken.
        if (context != null) {
            TypedArray tempTypedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.BounceScrollView, defStyleAttr, 0);
            scrollRightEnable = tempTypedArray.getBoolean(R.styleable.BounceScrollView_scroll_horizontal_right, false);
            scrollLeftEnable = tempTypedArray.getBoolean(R.styleable.BounceScrollView_scroll_horizontal_left, false);
            scrollUpEnable = tempTypedArray.getBoolean(R.styleable.BounceScrollView_scroll_vertical_up, false);
            scrollDownEnable = tempTypedArray.getBoolean(R.styleable.BounceScrollView_scroll_vertical_down, false);
            innerViewId = tempTypedArray.getResourceId(R.styleable.BounceScrollView_scroll_innerView_id, -1);

            tempTypedArray.recycle();
        }
        this.firstMove = true;
    }

    private void setDownPosition(MotionEvent event)
    {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // 当事件拦截禁用时，不对事件进行拦截，直接返回
        if (!interceptEnabled)
        {
            return false;
        }

        if (event == null)
        {
            return false;
        }

        boolean result = false;
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // 记录下该点的位置，用于处理滑动操作
                setDownPosition(event);
                break;

            case MotionEvent.ACTION_MOVE:
                // Distances are from the previous event, not from the down point, because
                // setDownPosition runs again after every move below.
                float offsetY = event.getRawY() - downRawY;
                float xDistance = Math.abs(event.getRawX() - downRawX);
                float yDistance = Math.abs(event.getRawY() - downRawY);

                // A move is judged only when one axis reaches 7 px and both axes are nonzero.
                // Going from (100,100) to (102,110) gives 2 and 10, so it counts, while a purely
                // vertical 10 px move with no x change is left to the children.
                if ((xDistance >= 7F || yDistance >= 7F) && xDistance > 0F && yDistance > 0F)
                {
                    // Vertical moves are taken only toward an enabled edge: a negative offsetY
                    // (finger going up) needs scrollUpEnable, a positive one needs
                    // scrollDownEnable, and either is refused when its listener returns true.
                    // Horizontal-dominant moves are always taken.
                    if (yDistance > xDistance)
                    {
                        if (offsetY < 0F)
                        {
                            if (scrollUpEnable)
                            {
                                result = upScrollListener == null || !upScrollListener.isUpScrollEnabled();
                            }
                        }
                        else if (scrollDownEnable)
                        {
                            result = downScrollListener == null || !downScrollListener.isDownScrollEnabled();
                        }
                    }
                    else
                    {
                        // 左右滑动时拦截
                        result = true;
                    }
                }
                // Reseeds the baseline on every move, so the next comparison covers only the
                // latest step.
                setDownPosition(event);
                break;

            default:
                break;
        }

        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event == null)
        {
            return false;
        }
        // 未设置子控件或子控件宽度为0时直接交给父类处理
        if (innerView == null || innerView.getWidth() == 0)
        {
            // Without innerView, or before it has a width, there is nothing to drag.
            return super.onTouchEvent(event);
        }

        // Keeps the intercept baseline current while this view owns the gesture.
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        switch (event.getAction())
        {
            // 手指松开
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Makes the next move seed lastX and lastY again, so a new drag starts from zero
                // delta.
                firstMove = true;

                // innerView 的位置不在初始位置时才进行回弹操作
                if (!initialRect.isEmpty())
                {
                    // 回弹到原始位置的动画
                    ValueAnimator animator ;

                    // 上下滑动
                    if (scrollDirection.value == ScrollDirection.VERTICAL.value)
                    {
                        // 上下滑动
                        int top = innerView.getTop();
                        // Start and target are copied into locals because startSpringBack empties
                        // initialRect before the animation runs.
                        int initialRectTop = initialRect.top;
                        animator = ValueAnimator.ofInt(top, initialRectTop);
                        animator.addUpdateListener(animatorTemp -> {
                            int eventStart = (int) animatorTemp.getAnimatedValue();
                            // The ratio runs from 0 at the drag position to 1 at rest: with top 60
                            // and rest 0, a frame at 30 gives (60 - 30) / 60 = 0.5. The overshoot
                            // interpolator can push it a little past 1.
                            float ratio = ratio(this, top - eventStart, 0F, top - initialRectTop);
                            if (springBackListener != null)
                            {
                                springBackListener.onSpringBack(innerView, ratio);
                            }
                            // Only the top is animated; the bottom follows from the measured
                            // height, so the view keeps its size.
                            innerView.layout(innerView.getLeft(), eventStart,
                                    innerView.getRight(), eventStart + innerView.getMeasuredHeight());
                        });
                    }
                    else
                    {
                        // 左右滑动
                        int left = innerView.getLeft();
                        int initialRectLeft = initialRect.left;
                        animator = ValueAnimator.ofInt(left, initialRectLeft);
                        animator.addUpdateListener(animatorTemp -> {
                            int eventStart = (int) animatorTemp.getAnimatedValue();

                            // Same ratio as the vertical case, measured on the left edge.
                            float ratio = ratio(this, left - eventStart, 0F, left - initialRectLeft);
                            if (springBackListener != null)
                            {
                                springBackListener.onSpringBack(innerView, ratio);
                            }

                            innerView.layout(eventStart, innerView.getTop(),
                                    eventStart + innerView.getMeasuredWidth(), innerView.getBottom());
                        });
                    }
                    // 开始回弹动画
                    startSpringBack(animator);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (firstMove)
                {
                    // Seeding here makes the first move after a release produce zero delta, so
                    // innerView does not jump from an old position.
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    firstMove = false;
                }

                // 手指处于滑动状态
                int deltaX = (int) event.getRawX() - lastX;
                int deltaY = (int) event.getRawY() - lastY;

                // 当未滑动时，判断滑动方向
                if (scrollDirection.value == ScrollDirection.NONE.value && (deltaX != 0 || deltaY != 0))
                {
                    // 根据 deltaX、deltaY 判断是横向滚动还是纵向滚动
                    if (deltaX == 0)
                    {
                        // A move with no x change is vertical, and one with no y change is
                        // horizontal.
                        scrollDirection = ScrollDirection.VERTICAL;
                    }
                    else if (deltaY == 0)
                    {
                        scrollDirection = ScrollDirection.HORIZONTAL;
                    }
                    // When both deltas are nonzero, one must exceed the other by 1.5 times. deltaX
                    // 4 and deltaY 10 give 10 > 6, vertical; 6 and 5 leave NONE to be tried again
                    // on the next move.
                    if (scrollDirection.value == ScrollDirection.NONE.value)
                    {
                        if (Math.abs(deltaY) > Math.abs(deltaX) * 1.5F)
                        {
                            scrollDirection = ScrollDirection.VERTICAL;
                        }
                        else if (Math.abs(deltaX) > Math.abs(deltaY) * 1.5F)
                        {
                            scrollDirection = ScrollDirection.HORIZONTAL;
                        }
                    }
                }

                if (innerView != null)
                {
                    if (scrollDirection.value == ScrollDirection.HORIZONTAL.value)
                    {
                        // Math.round(1.5F) is 2, so innerView follows half the finger's travel:
                        // deltaX 9 moves it 4 px and -9 moves it -4, since integer division
                        // truncates toward zero.
                        int tempStart = innerView.getLeft() + deltaX / Math.round(1.5F);
                        int tempEnd = innerView.getRight() + deltaX / Math.round(1.5F);
                        // If the new edges leave the allowed band the move is dropped. lastX is
                        // not advanced, so the delta keeps growing from the same seed.
                        if (!scrollDirection.canScroll(tempStart, tempEnd, this))
                        {
                            if (!scrolling)
                            {
                                // Before any move has been applied, the direction is released so
                                // the next move can choose again; once scrolling, the lock holds.
                                scrollDirection = ScrollDirection.NONE;
                            }
                        }
                        else
                        {
                            // 首次滑动，记录layout方法执行前innerView的位置
                            if (initialRect.isEmpty())
                            {
                                // Saved only while empty, so it holds the rest position for the
                                // whole drag until startSpringBack empties it.
                                initialRect.set(innerView.getLeft(), innerView.getTop(), innerView.getRight(),
                                        innerView.getBottom());
                            }
                            // innerView的偏移量
                            int offset = deltaX / Math.round(1.5F);
                            scrolling = true;

                            // ScrollListener 不为空时，设置偏移量
                            if (scrollListener != null)
                            {
                                // The listener receives the halved offset of this step, not the
                                // total drag.
                                scrollListener.onScroll(innerView, offset, 0);
                            }

                            // 通过layout方法改变innerView的位置
                            innerView.layout(tempStart, innerView.getTop(),
                                    tempEnd,
                                    innerView.getBottom());

                            // The baseline advances only after a move has been applied.
                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();
                        }
                    }
                    else if (scrollDirection.value == ScrollDirection.VERTICAL.value)
                    {
                        // 垂直滑动
                        int tempStart = innerView.getTop() + deltaY / Math.round(1.5F);
                        // The vertical case mirrors the horizontal one on top and bottom edges,
                        // with the same halving.
                        int tempEnd = innerView.getBottom() + deltaY / Math.round(1.5F);
                        if (!scrollDirection.canScroll(tempStart, tempEnd, this))
                        {
                            // 超出回弹范围时复位，并重新派发按下事件
                            if (innerView.getTop() < 0 && tempEnd > innerView.getHeight() + SPRING_BACK_THRESHOLD)
                            {
                                // When innerView has been pulled above the top and the new bottom
                                // would pass its height plus the threshold, it is put back at
                                // initialRect. A copy of the event, relabelled ACTION_DOWN at (0,
                                // rawY), then goes through dispatchTouchEvent so handling restarts
                                // from this point.
                                innerView.layout(initialRect.left, initialRect.top, initialRect.right,
                                        initialRect.bottom);

                                // The copy is recycled once it has been dispatched.
                                MotionEvent tempEvent = MotionEvent.obtain(event);
                                tempEvent.setAction(MotionEvent.ACTION_DOWN);
                                tempEvent.setLocation(0, event.getRawY());
                                dispatchTouchEvent(tempEvent);
                                tempEvent.recycle();
                            }

                            if (!scrolling)
                            {
                                scrollDirection = ScrollDirection.NONE;
                            }
                        }
                        else
                        {
                            // 首次滑动，记录layout方法执行前innerView的位置
                            if (initialRect.isEmpty())
                            {
                                initialRect.set(innerView.getLeft(), innerView.getTop(), innerView.getRight(),
                                        innerView.getBottom());
                            }
                            // innerView的偏移量
                            int offset = deltaY / Math.round(1.5F);
                            scrolling = true;

                            // ScrollListener 不为空时，设置偏移量
                            if (scrollListener != null)
                            {
                                // Vertical steps report the offset as the second argument, with 0
                                // as the first.
                                scrollListener.onScroll(innerView, 0, offset);
                            }

                            // 通过layout方法改变innerView的位置
                            innerView.layout(innerView.getLeft(), tempStart,
                                    innerView.getRight(),
                                    tempEnd);

                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                break;

            default:
                break;
        }

        // Whatever the custom handling did, the return value comes from FrameLayout's own
        // onTouchEvent.
        return super.onTouchEvent(event);
    }

    /**
     * 开始回弹动画
     *
     * @param animator 回弹动画
     */
    public final void startSpringBack(ValueAnimator animator)
    {
        // 复位，再播动画
        innerView.layout(initialRect.left, initialRect.top, initialRect.right, initialRect.bottom);
        // Expects innerView non-null and initialRect holding the rest bounds, as onTouchEvent
        // ensures. Emptying initialRect marks innerView as at rest, so the next drag records its
        // bounds afresh and a release without a drag skips the animation.
        initialRect.setEmpty();
        // Duration is read at each release, so setSpringBackDuration affects the next spring-back,
        // not one already running.
        animator.setDuration(springBackDuration);
        animator.setInterpolator(new OvershootInterpolator());
        animator.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                // do nothing
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                // End and cancel both clear the drag state so the next gesture detects its
                // direction anew; until then scrolling stays true.
                scrolling = false;
                scrollDirection = ScrollDirection.NONE;
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
                scrolling = false;
                scrollDirection = ScrollDirection.NONE;
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {
                // do nothing
            }
        });
        animator.start();
    }

    /**
     * 通过 View 添加，设置 innerView
     *
     * @param child 该 View 的子 View
     */
    @Override
    public void onViewAdded(View child)
    {
        if (child == null)
        {
            return;
        }
        super.onViewAdded(child);
        // Only the first child whose id equals innerViewId becomes innerView. Children without an
        // id (-1) are skipped, which also keeps them from matching the -1 default.
        if (innerView == null)
        {
            if (child.getId() == -1)
            {
                return;
            }
            if (child.getId() == innerViewId)
            {
                innerView = child;
            }
        }
    }

    /**
     * 设置 innerView 移除
     *
     * @param view 移除的View
     */
    @Override
    public void onViewRemoved(View view)
    {
        if (view == null)
        {
            return;
        }
        super.onViewRemoved(view);
        // Removing the matched child clears innerView, so touch handling falls back to FrameLayout
        // until a matching child is added again.
        if (view.getId() == -1)
        {
            return;
        }
        if (view.getId() == innerViewId)
        {
            innerView = null;
        }
    }

    /**
     * 设置 回弹动画的持续时间
     *
     * @param duration 设置 回弹动画的持续时间
     */
    public void setSpringBackDuration(long duration)
    {
        this.springBackDuration = duration;
    }

    /**
     * 设置 滑动距离监听
     *
     * @param scrollListener 滑动距离监听
     */
    public void setOnScrollListener(ScrollListener scrollListener)
    {
        this.scrollListener = scrollListener;
    }

    /**
     * 设置 回弹状态监听
     *
     * @param springBackListener 回弹状态监听
     */
    public void setOnSpringBackListener(SpringBackListener springBackListener)
    {
        this.springBackListener = springBackListener;
    }

    /**
     * 设置 下滑事件监听
     *
     * @param downScrollListener 下滑事件监听
     */
    public void setOnDynamicDownScrollEnableListener(DownScrollListener downScrollListener)
    {
        this.downScrollListener = downScrollListener;
    }

    /**
     * 设置 上滑事件监听
     *
     * @param upScrollListener 上滑事件监听
     */
    public void setOnDynamicUpScrollEnableListener(UpScrollListener upScrollListener)
    {
        this.upScrollListener = upScrollListener;
    }

    public void setScrollRightEnable(boolean scrollRightEnable)
    {
        // These flags are read by canScroll and onInterceptTouchEvent on the next move.
        this.scrollRightEnable = scrollRightEnable;
    }

    public void setScrollLeftEnable(boolean scrollLeftEnable)
    {
        this.scrollLeftEnable = scrollLeftEnable;
    }

    public void setScrollUpEnable(boolean scrollUpEnable)
    {
        this.scrollUpEnable = scrollUpEnable;
    }

    /**
     * 滑动状态，左右移动、上下移动、停止状态
     */
    public enum ScrollDirection
    {
        /**
         * 左右移动
         */
        HORIZONTAL(0)
                {
                    @Override
                    public boolean canScroll(int tempStart, int tempEnd, BounceScrollView scrollView)
                    {
                        // Bounds use innerView's own width as its resting right edge, so they hold
                        // when innerView rests at the left of this layout.
                        if (scrollView == null)
                        {
                            return false;
                        }
                        View innerView = scrollView.innerView;
                        if (innerView == null)
                        {
                            return false;
                        }
                        // Left only: the right edge may move between the width and the width minus
                        // the threshold T. With width 1000 and T 150, tempEnd may range from 850
                        // to 1000.
                        if (scrollView.scrollLeftEnable && !scrollView.scrollRightEnable)
                        {
                            return tempEnd <= innerView.getWidth() && tempEnd >= scrollView.innerView.getWidth() - SPRING_BACK_THRESHOLD;
                        }
                        else if (!scrollView.scrollLeftEnable && scrollView.scrollRightEnable)
                        {
                            // Right only: the left edge may move between 0 and T.
                            return tempStart >= 0 && tempStart <= SPRING_BACK_THRESHOLD;
                        }
                        else
                        {
                            // With both flags, the left edge may go at most T right and the right
                            // edge at most T left. With neither flag, scrollLeftEnable is false,
                            // so nothing moves.
                            return scrollView.scrollLeftEnable && (tempStart <= SPRING_BACK_THRESHOLD && tempEnd >= scrollView.innerView.getWidth() - SPRING_BACK_THRESHOLD);
                        }
                    }
                },

        /**
         * 上下移动
         */
        VERTICAL(1)
                {
                    // Mirrors HORIZONTAL with heights: up only bounds the bottom edge, down only
                    // bounds the top edge, both bound each edge within T, and neither refuses.
                    @Override
                    public boolean canScroll(int tempStart, int tempEnd, BounceScrollView scrollView)
                    {
                        if (scrollView == null)
                        {
                            return false;
                        }
                        View innerView = scrollView.innerView;
                        if (innerView == null)
                        {
                            return false;
                        }
                        if (scrollView.scrollUpEnable && !scrollView.scrollDownEnable)
                        {
                            return tempEnd <= innerView.getHeight() && tempEnd >= scrollView.innerView.getHeight() - SPRING_BACK_THRESHOLD;
                        }
                        else if (!scrollView.scrollUpEnable && scrollView.scrollDownEnable)
                        {
                            return tempStart >= 0 && tempStart <= SPRING_BACK_THRESHOLD;
                        }
                        else
                        {
                            return scrollView.scrollUpEnable && (tempStart <= SPRING_BACK_THRESHOLD && tempEnd >= scrollView.innerView.getHeight() - SPRING_BACK_THRESHOLD);
                        }

                    }
                },

        /**
         * 停止滑动状态
         */
        NONE(-1)
                {
                    @Override
                    public boolean canScroll(int tempStart, int tempEnd, BounceScrollView scrollView)
                    {
                        // NONE never allows movement; onTouchEvent calls canScroll only on a
                        // locked axis.
                        return false;
                    }
                };

        ScrollDirection(int value)
        {
            this.value = value;
        }

        /**
         * onTouchEvent compares directions through this value.
         */
        public int value;

        public abstract boolean canScroll(int tempStart, int tempEnd, BounceScrollView scrollView);
    }

    /**
     * Returns where currentValue lies between min and max as a fraction, so ratio(view, 30, 0, 60)
     * = 0.5. An empty range returns 0 in place of dividing by zero, and values outside the range
     * give results below 0 or above 1.
     */
    public static float ratio(BounceScrollView view, float currentValue, float min, float max)
    {
        float range = max - min;
        // 如果 min == max
        if (Float.compare(range, 0F) == 0)
        {
            return 0F;
        }
        return (currentValue - min) / range;
    }

    /**
     * 滑动距离监听
     */
    public interface ScrollListener
    {
        /**
         * 子 View 滚动时，需要通过偏移量设置其他变化
         *
         * @param target      target
         * @param topMoveDis  X轴移动距离
         * @param botMoveDis  Y轴移动距离
         */
        void onScroll(View target, int topMoveDis, int botMoveDis);
    }

    /**
     * 回弹事件
     */
    public interface SpringBackListener
    {
        /**
         * offset is the ratio from the spring-back animation, passed on every frame: 0 at the drag
         * position, 1 at rest.
         */
        void onSpringBack(View target, float offset);
    }

    public interface UpScrollListener
    {
        /**
         * Returning true keeps an upward vertical move with the children, even when scrollUpEnable
         * is set.
         */
        boolean isUpScrollEnabled();
    }

    public interface DownScrollListener
    {
        /**
         * Returning true keeps a downward vertical move with the children, even when
         * scrollDownEnable is set.
         */
        boolean isDownScrollEnabled();
    }
}
