/*
 * Lets a list row be dragged left to reveal a view on its right, up to rightWidth pixels, by
 * scrolling the row's content. onInterceptTouchEvent records where a gesture starts, which row it
 * hits and whether that row may swipe, and it closes an open row when a touch lands elsewhere.
 * onTouchEvent then settles the gesture's direction, drags the row, and on release snaps it open
 * or shut through the ScrollHandler animation. Both touch methods share the previousItemView and
 * currentItemView pair, the isOpened flag and the per-gesture direction.
 */
package com.huawei.smarthome.family.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;


import com.huawei.smarthome.family.R;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 自定义重写ListView，支持滑动显示在滑动的item右侧出现右侧的View
 *
 */
public class SwipeListView extends ListView {
    public static final String TAG = SwipeListView.class.getSimpleName();
    /**
     * 上一个可滑动的Item
     */
    public View previousItemView;

    /**
     * 当前滑动的Item
     */
    public View currentItemView;

    /**
     * 用户手指按下的屏幕X坐标
     */
    public float downX;

    /**
     * 用户手指按下的屏幕Y坐标
     */
    public float downY;

    /**
     * Item是否打开状态
     */
    public boolean isOpened;

    /**
     * 滑动最大距离
     */
    public int rightWidth;

    /**
     * 标志是否为水平滑动，null表示未确定，true水平，false上下
     */
    public Boolean isHorizontalScroll;

    /**
     * footView 中是否可滑动
     */
    public boolean isFootViewScroller = true;

    /**
     * 是否可以滑动操作
     */
    public boolean canSwipe = true;

    /**
     * 是否可以滚动
     */
    public boolean canScroll = true;

    /**
     * 底部view
     */
    public View footView = null;


    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.swipelistviewstyle);
        // Falls back to 200 px when the attribute is not set; with a null context this is skipped
        // and rightWidth stays 0.
        rightWidth = ObjectConvertUtil.floatToInt(array.getDimension(
            R.styleable.swipelistviewstyle_right_width, 200.0F));
        array.recycle();
    }

    /**
     * 回弹动画的handler
     */
    @SuppressLint("HandlerLeak")
    public class ScrollHandler extends Handler {
        public View targetView;

        /**
         * 正在滚动标记位：true，正在滚动
         */
        public boolean isScrolling = false;

        /**
         * Pixels moved per tick; 0 means the next message begins a new animation and must carry
         * the view and both positions.
         */
        public int scrollStep = 0;

        /**
         * 当前滚动时的x值
         */
        public int currentScrollX;

        /**
         * 目标值
         */
        public int targetScrollX;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only the first message reads obj, arg1 (the start scrollX) and arg2 (the target);
            // the delayed follow-up messages are empty and reuse the stored values.
            if (scrollStep == 0) {
                if (isScrolling) {
                    return;
                } else {
                    isScrolling = true;
                }
                targetView = ObjectConvertUtil.convertToGenerics(msg.obj, View.class);
                if (targetView == null) {
                    return;
                }
                currentScrollX = msg.arg1;
                targetScrollX = msg.arg2;
                // The step is a tenth of the whole distance, truncated, and it stays fixed, so the
                // motion is linear: opening from 0 to 200 moves 20 px per tick and takes 10 ticks.
                scrollStep = (int) ((targetScrollX - currentScrollX) * 10 * 1.0f / 100);

                // Under 10 px the step would truncate to 0 (9 * 10 / 100 = 0.9), so the view jumps
                // straight to the target instead.
                if (Math.abs(targetScrollX - currentScrollX) < 10) {
                    targetView.scrollTo(targetScrollX, 0);
                    isScrolling = false;
                    scrollStep = 0;
                    return;
                }
            }

            currentScrollX += scrollStep;

            // 当前位移超过目标位置
            boolean reachEndFlag = (scrollStep > 0
                    && currentScrollX > targetScrollX)
                    || (scrollStep < 0
                    && currentScrollX < targetScrollX);
            // Clamps the overshoot when the distance is not a multiple of the step: going from 0
            // to 195 moves 19 px a tick and would reach 209 on the eleventh tick, so it stops at
            // 195.
            if (reachEndFlag) {
                currentScrollX = targetScrollX;
            }
            targetView.scrollTo(currentScrollX, 0);
            // invalidate belongs to the enclosing list, which is redrawn after each step.
            invalidate();

            // 下次回弹动画
            if (!reachEndFlag) {
                // Ticks every 10 ms until the target is reached, then resets the state for the
                // next animation.
                sendEmptyMessageDelayed(0, 10);
            } else {
                isScrolling = false;
                scrollStep = 0;
            }
        }
    }

    @Override
    public void addFooterView(View v, Object data, boolean isSelectable) {
        if (v != null) {
            // The footer is remembered so that a touch on it can be kept from swiping when
            // isFootViewScroller is false; a null footer is not added at all.
            footView = v;
            super.addFooterView(v, data, isSelectable);
        }
    }

    public void setIsFootViewScroller(boolean isFootViewScroller) {
        this.isFootViewScroller = isFootViewScroller;
    }

    public final void closeItemView(View itemView) {
        // Nothing happens while no row is current, even when itemView itself is given.
        if (currentItemView == null || itemView == null) {
            return;
        }

        // Each call makes a new handler on the calling thread's looper and animates the row back
        // to scrollX 0; isOpened is cleared at once, before the animation ends.
        Message msg = new ScrollHandler().obtainMessage();
        msg.obj = itemView;
        msg.arg1 = itemView.getScrollX();
        msg.arg2 = 0;
        msg.sendToTarget();
        isOpened = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev == null) {
            return true;
        }
        float tempX = ev.getX();
        float tempY = ev.getY();
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isHorizontalScroll = null;
                downX = tempX;
                downY = tempY;

                // 获取点击在屏幕上的位置
                int position = pointToPosition(ObjectConvertUtil.floatToInt(downX), (int) downY);

                if (position >= 0) {
                    // pointToPosition gives an adapter position; subtracting the first visible
                    // position turns it into a child index.
                    View itemView = getChildAt(position - getFirstVisiblePosition());
                    previousItemView = currentItemView;
                    currentItemView = itemView;

                    // The footer never swipes when footer swiping is off; any other row swipes
                    // only while canScroll is true.
                    if (!isFootViewScroller && itemView == footView) {
                        canSwipe = false;
                    } else {
                        // 可滑动不能滑动解决方案
                        if (!canScroll) {
                            canSwipe = false;
                        } else {
                            canSwipe = true;
                        }
                    }
                } else {
                    // A touch outside every row closes the open row and forgets both rows.
                    if (isOpened) {
                        closeItemView(currentItemView);
                    }
                    previousItemView = null;
                    currentItemView = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveDistanceX = tempX - downX;
                float moveDistanceY = tempY - downY;

                // Moves of at least 5 px on both axes are taken from the children, so diagonal
                // drags reach this list's onTouchEvent.
                if (Math.abs(moveDistanceX) >= 5.0F
                        && Math.abs(moveDistanceY) >= 5.0F) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // Closes the open row when the finger lifts on another row or left of the revealed
                // strip: with a width of 1080 and a rightWidth of 200, that is any x below 880.
                if (isOpened && (previousItemView != currentItemView
                        || (tempX < getWidth() - rightWidth))) {
                    closeItemView(previousItemView);
                }
                break;
            default:
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 设置是否可以滚动
     *
     * @param canScroll 是否可以滚动
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return true;
        }

        if (!canSwipe) {
            return super.onTouchEvent(event);
        }

        float tempX = event.getX();
        float tempY = event.getY();
        int action = event.getAction();
        boolean consumed = false;

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                if (currentItemView != null) {
                    currentItemView.setPressed(false);
                }
                setPressed(false);
                refreshDrawableState();

                // 先关闭其他打开的item
                if (isOpened) {
                    // Any open row, tracked as the previous one, is closed first.
                    closeItemView(previousItemView);
                }

                if (isHorizontalScroll != null
                        && isHorizontalScroll) {
                    // Opens the row when it was dragged left by more than half of rightWidth: with
                    // 200, lifting 120 px left of the down point opens it, while 80 px closes it.
                    if (downX - tempX > rightWidth / 2f) {
                        if (currentItemView != null) {
                            Message msg = new ScrollHandler().obtainMessage();
                            msg.obj = currentItemView;
                            msg.arg1 = currentItemView.getScrollX();
                            msg.arg2 = rightWidth;
                            msg.sendToTarget();
                            isOpened = true;
                        }
                    } else {
                        // 往回缩
                        closeItemView(currentItemView);
                    }
                    // The release of a horizontal gesture is consumed here and not passed to
                    // ListView.
                    consumed = true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = tempX - downX;
                float deltaY = tempY - downY;

                if (isHorizontalScroll == null) {
                    // The direction is fixed once per gesture, when one axis passes 30 px and is
                    // more than twice the other: dx -40, dy 15 is horizontal, while dx -40, dy 25
                    // stays undecided and goes to ListView.
                    boolean isDirectionDecided = false;
                    // 未判断过水平还是垂直事件
                    if (Math.abs(deltaX) > 30.0F
                            && Math.abs(deltaX) > Math.abs(deltaY) * 2.0F) {
                        // 水平
                        isHorizontalScroll = true;
                        isDirectionDecided = true;
                    } else if (Math.abs(deltaY) > 30.0F
                            && Math.abs(deltaY) > Math.abs(deltaX) * 2.0F) {
                        // 垂直
                        isHorizontalScroll = false;
                        isDirectionDecided = true;
                    }
                    if (!isDirectionDecided) {
                        // 未消耗过事件，事件交给上一层
                        return super.onTouchEvent(event);
                    }
                }

                if (isHorizontalScroll) {
                    // 某个item展开的时候，不能再滑动另外的
                    if (isOpened && previousItemView != currentItemView) {
                        // A drag on a different row closes the row left open.
                        closeItemView(previousItemView);
                    }
                    // For the row already open, the drag is measured from its open position: with
                    // a rightWidth of 200, moving right 50 px gives deltaX -150 and scrolls the
                    // row back to 150.
                    if (isOpened && previousItemView == currentItemView) {
                        // 当前item展开后再滑动，坐标系发生了变化
                        deltaX -= rightWidth;
                    }

                    // Only offsets strictly between -rightWidth and 0 move the row; outside that
                    // range the row keeps its last position.
                    if (deltaX < 0 && deltaX > -rightWidth) {
                        // 限定范围:右移为0，左移为负且最大为-rightWidth
                        if (currentItemView != null) {
                            // 这里是控制item随着手指水平滑动
                            currentItemView.scrollTo(ObjectConvertUtil.floatToInt(-deltaX), 0);
                        }
                    }
                    // Horizontal moves are consumed here, so ListView never scrolls with them.
                    return true;
                } else {
                    // 关闭其他打开的item
                    if (isOpened) {
                        // A vertical drag closes any open row and then passes the move to
                        // ListView.
                        closeItemView(previousItemView);
                    }
                }
                break;
            default:
                break;
        }
        if (consumed) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
