/*
 * Adds swipe-to-reveal rows to a LoadMoreRecyclerView by giving a row's content layout a negative
 * margin, which brings a swipe TextView into view. On each press, onInterceptTouchEvent closes a
 * row left fully open and records the touched row's views, swipe width and layout params. It
 * claims the gesture once horizontal travel reaches touch slop. onTouchEvent then moves the margin
 * with the finger, capped at the swipe width, and on release either snaps the row fully open or
 * animates it back. setContentAndSwipeTv must supply the view ids first; RTL layouts use the right
 * margin instead of the left.
 */
package com.huawei.smarthome.message.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.Logger2;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.view.LoadMoreRecyclerView;

/**
 * 可以滑动并显示删除的RecyclerView
 */
public class OperateSwipeRecyclerView extends LoadMoreRecyclerView {
    public static final String TAG = OperateSwipeRecyclerView.class.getSimpleName();

    /**
     * Press position from ACTION_DOWN, the origin for every later move in this gesture.
     */
    public int downX;
    public int downY;

    /**
     * Reused by both touch methods with opposite signs: onInterceptTouchEvent stores downX minus
     * x, onTouchEvent stores x minus downX.
     */
    public int moveDeltaX;
    public int moveDeltaY;

    /**
     * isSwiping is the value onInterceptTouchEvent returns; isSwipeOpen is set when a row snaps
     * fully open and cleared by animateRestoreMargin.
     */
    public boolean isSwiping;
    public boolean isSwipeOpen;

    public int contentLayoutId;
    public int swipeTextViewId;

    /**
     * Target of the current gesture, replaced on every press; all three are null when the press
     * lands outside any child. swipeTextViewWidth is the swipe view's layout width and serves as
     * the full-open offset.
     */
    public ViewGroup messageContentLayout;
    public LinearLayout.LayoutParams contentLayoutParams;
    public TextView swipeTextView;
    public int swipeTextViewWidth;

    public OperateSwipeRecyclerView(Context context) {
        super(context);
    }

    public OperateSwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentAndSwipeTv(int contentLayoutId, int swipeTextViewId) {
        this.contentLayoutId = contentLayoutId;
        this.swipeTextViewId = swipeTextViewId;
    }

    public void setIsOtherClick(boolean isOtherClick) {
    }

    /**
     * 将滑出滑动控件归位加动画效果
     *
     * @param currentLayoutParams 当前布局参数
     */
    public final void animateRestoreMargin(final LinearLayout.LayoutParams currentLayoutParams,
        final ViewGroup messageContentLayout) {
        if (currentLayoutParams == null || messageContentLayout == null) {
            return;
        }
        ValueAnimator valueAnimator;
        if (WindowUtils.isRtlLayout()) {
            valueAnimator = ValueAnimator.ofInt(currentLayoutParams.rightMargin, 0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    if(animator == null) {
                        return;
                    }
                    Object value = animator.getAnimatedValue();
                    if(value instanceof Integer) {
                        // Each frame writes into the shared params object and reapplies it. ofInt
                        // has already captured the start margin, so a caller zeroing the margin
                        // right after this call does not cut the animation short.
                        currentLayoutParams.rightMargin = (int)value;
                        messageContentLayout.setLayoutParams(currentLayoutParams);
                    }
                }
            });
        } else {
            valueAnimator = ValueAnimator.ofInt(currentLayoutParams.leftMargin, 0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    if(animator == null) {
                        return;
                    }
                    Object value = animator.getAnimatedValue();
                    if(value instanceof Integer) {
                        currentLayoutParams.leftMargin = (int)value;
                        messageContentLayout.setLayoutParams(currentLayoutParams);
                    }
                }
            });
        }
        valueAnimator.setDuration(300L);
        valueAnimator.start();
        // The row counts as closed as soon as the animation starts, before it reaches 0.
        isSwipeOpen = false;
    }

    /**
     * Decides whether the list takes a gesture from its children. It returns isSwiping, which only
     * a horizontal move of at least touch slop sets, and it chooses the swipe target on each
     * press.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        // super still sees every event, so RecyclerView keeps its own tracking, but its return
        // value is ignored.
        super.onInterceptTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a row exactly at the full-open offset is closed here; a partly moved one
                // keeps its margin.
                if (isSwipeOpen && contentLayoutParams != null) {
                    if (!WindowUtils.isRtlLayout() && contentLayoutParams.leftMargin == -swipeTextViewWidth) {
                        animateRestoreMargin(contentLayoutParams, messageContentLayout);
                        contentLayoutParams.leftMargin = 0;
                    }
                    if (WindowUtils.isRtlLayout() && contentLayoutParams.rightMargin == -swipeTextViewWidth) {
                        animateRestoreMargin(contentLayoutParams, messageContentLayout);
                        contentLayoutParams.rightMargin = 0;
                    }
                }
                downY = (int)event.getY();
                downX = (int)event.getX();
                View child = findChildViewUnder(event.getX(), event.getY());
                if (child == null) {
                    contentLayoutParams = null;
                    messageContentLayout = null;
                    swipeTextView = null;
                } else {
                    RecyclerView.ViewHolder viewHolder = getChildViewHolder(child);
                    messageContentLayout = viewHolder.itemView.findViewById(contentLayoutId);
                    swipeTextView = viewHolder.itemView.findViewById(swipeTextViewId);
                    if (swipeTextView != null && messageContentLayout != null) {
                        swipeTextViewWidth = swipeTextView.getLayoutParams().width;
                        if (messageContentLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            contentLayoutParams = (LinearLayout.LayoutParams) (messageContentLayout.getLayoutParams());
                            // Pins the width to the measured pixels so that a changing margin
                            // shifts the content instead of resizing it.
                            contentLayoutParams.width = messageContentLayout.getWidth();
                            Logger2.info(true, TAG, "mLayoutParams width is", contentLayoutParams.width);
                            messageContentLayout.setLayoutParams(contentLayoutParams);
                        }
                    }
                }
                isSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a touch slop of 24 px, a press at x=300 moved to x=270 gives 30,
                // so the list intercepts. The absolute value lets either direction count, and
                // vertical travel is not checked here.
                moveDeltaX = (int)(downX - event.getX());
                if (Math.abs(moveDeltaX) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    isSwiping = true;
                } else {
                    isSwiping = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                isSwiping = false;
                break;
            default:
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent, and the child receives
        // ACTION_CANCEL.
        return isSwiping;
    }

    /**
     * Moves the target's margin during a horizontal drag and snaps it on release; every other
     * event goes to RecyclerView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (contentLayoutParams == null || messageContentLayout == null || swipeTextView == null) {
                    break;
                }
                if (!WindowUtils.isRtlLayout()) {
                    // Snap rule: opening needs at least half the swipe width, using integer
                    // division. With width 200, a margin of -100 jumps to -200, while -99 animates
                    // back to 0.
                    if (-contentLayoutParams.leftMargin >= swipeTextViewWidth / 2) {
                        contentLayoutParams.leftMargin = -swipeTextViewWidth;
                        messageContentLayout.setLayoutParams(contentLayoutParams);
                        isSwipeOpen = true;
                    } else {
                        animateRestoreMargin(contentLayoutParams, messageContentLayout);
                        contentLayoutParams.leftMargin = 0;
                    }
                } else {
                    if (-contentLayoutParams.rightMargin >= swipeTextViewWidth / 2) {
                        contentLayoutParams.rightMargin = -swipeTextViewWidth;
                        messageContentLayout.setLayoutParams(contentLayoutParams);
                        isSwipeOpen = true;
                    } else {
                        animateRestoreMargin(contentLayoutParams, messageContentLayout);
                        contentLayoutParams.rightMargin = 0;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (contentLayoutParams == null || messageContentLayout == null || swipeTextView == null) {
                    Logger2.warn(true, TAG, "doActionMove mLayoutParams | mMessageContentLayout | mSwipeTv is null");
                    return super.onTouchEvent(event);
                }
                // Here the delta is current minus press, so a leftward drag is negative, the
                // opposite sign from onInterceptTouchEvent.
                moveDeltaX = (int)(event.getX() - downX);
                moveDeltaY = (int)(event.getY() - downY);
                // A drag at least as vertical as it is horizontal goes to the list's own
                // scrolling.
                if (Math.abs(moveDeltaX) <= Math.abs(moveDeltaY)) {
                    return super.onTouchEvent(event);
                }
                if (!WindowUtils.isRtlLayout() && event.getX() < downX) {
                    // Clamped so the content moves at most the swipe width: with width 200, a
                    // delta of -260 becomes -200.
                    if (-moveDeltaX >= swipeTextViewWidth) {
                        moveDeltaX = - swipeTextViewWidth;
                    }
                    contentLayoutParams.leftMargin = moveDeltaX;
                    messageContentLayout.setLayoutParams(contentLayoutParams);
                } else if (WindowUtils.isRtlLayout() && event.getX() > downX) {
                    if (moveDeltaX >= swipeTextViewWidth) {
                        moveDeltaX = swipeTextViewWidth;
                    }
                    contentLayoutParams.rightMargin = -moveDeltaX;
                    messageContentLayout.setLayoutParams(contentLayoutParams);
                } else {
                    return super.onTouchEvent(event);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
