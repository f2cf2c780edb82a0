/*
 * Scroll view that lets its first child be dragged past the top or bottom edge and then springs it
 * back. On the first move at an edge it records the child's layout rectangle; later moves at an
 * edge shift the child by a quarter of the finger movement. On release it computes how far the
 * child is from the recorded top and starts a ScrollBackTimer with this view. While isAnimating is
 * set, touches go straight to normal scrolling.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import cafebabe.ScrollBackTimer;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * PullScrollView
 *
 */
public class PullScrollView extends NestedScrollView {
    public View contentView;

    /**
     * Child position before the drag; an empty rectangle means no edge drag has started.
     */
    public Rect originalRect = new Rect();

    public float lastTouchY;

    /**
     * Distance from the child's current top back to its recorded top; a child dragged 40 px down
     * gives -40.
     */
    public int returnDistance;

    public boolean isAnimating;

    /**
     * PullScrollView Construct function
     * 构造函数
     *
     * @param context context
     */
    public PullScrollView(Context context) {
        this(context, null);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (contentView == null || isAnimating) {
            return super.onTouchEvent(motionEvent);
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                // The spring back starts only after an edge drag has recorded a rectangle;
                // ordinary scrolls end without it.
                if (!originalRect.isEmpty()) {
                    isAnimating = true;
                    returnDistance = 0;
                    returnDistance = originalRect.top - contentView.getTop();
                    ScrollBackTimer anim = new ScrollBackTimer(this, 160L, 16L);
                    anim.start();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float lastY = lastTouchY;
                float newY = motionEvent.getY();
                // 忽略过小的移动
                final float allowDiff = 3.0f;
                // Moves under 3 px are dropped without updating lastTouchY, so slow drags add up
                // until they pass the threshold.
                if (Math.abs(newY - lastY) < allowDiff) {
                    break;
                }
                // 计算移动距离，并且除以4，更好的达到拉手感
                int dy = ObjectConvertUtil.floatToInt(lastY - newY) / 4;
                // 更新移动y位置
                lastTouchY = newY;
                // 得到当前Scroll状态
                int childHeight = contentView.getMeasuredHeight() - getHeight();
                // childHeight is the largest scroll offset, and scrollY equal to 0 or to
                // childHeight means an edge, where the drag moves the child instead of scrolling.
                // When the content is shorter than the view, childHeight is negative, so only
                // scrollY 0 counts as an edge.
                int currentScrollY = getScrollY();
                // 是否是刚刚开始在滚动
                boolean isFirstScroll = originalRect.isEmpty();
                // 是否不在顶部或底部
                boolean isScrollDown = (currentScrollY != 0) && (currentScrollY != childHeight);
                // 修改Content位置
                if (!isScrollDown) {
                    // 第一次滚动，记录View的位置
                    if (isFirstScroll) {
                        // The first edge move only records the rectangle, and shifting starts on
                        // the next move. A finger moving 20 px down gives dy -5, which pushes the
                        // child 5 px down.
                        originalRect.set(contentView.getLeft(), contentView.getTop(),
                            contentView.getRight(), contentView.getBottom());
                    } else {
                        // 一直滚动，表示scrollY == 0 || scrollY == childHeight，移动contentView
                        contentView.layout(contentView.getLeft(), contentView.getTop() - dy,
                            contentView.getRight(), contentView.getBottom() - dy);
                    }
                }
                break;
            default:
                break;
        }
        // Every event still reaches NestedScrollView, so normal scrolling runs alongside the child
        // shift.
        return super.onTouchEvent(motionEvent);
    }
}
