/*
 * A horizontal row that slides its content left to show a hidden area up to holderWidth pixels
 * wide. SliderListView forwards move events to onTouchEvent, which drags scrollX directly within
 * 0..holderWidth; smoothScrollTo starts a Scroller that computeScroll advances on each redraw.
 * Content is set up in order: setItemLayout inflates the row, setLeftContent finds the container,
 * then setContentView adds a child to it. Until setLeftContent runs, contentLayout is null and
 * setContentView does nothing.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import cafebabe.Logger;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * ListView items will show as this group with left&right layout in it.
 *
 */
public class SliderView extends LinearLayout {
    public final static String tag = SliderView.class.getSimpleName();
    public Scroller scroller; // generate rolling animation.
    public float lastX; // touchEvent last x and y
    public float lastY;
    private long lastDownTime = -1L; // down time of the gesture that lastX and lastY belong to
    /**
     * Given in dp; the constructor turns it into pixels, so 120 dp at density 3 becomes 360 px.
     */
    public int holderWidth = 120; // 拖动产生的滑动全页的宽度
    public Context context;
    public RelativeLayout contentLayout;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        this.context = getContext();
        scroller = new Scroller(this.context);
        holderWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                holderWidth, getResources().getDisplayMetrics()));
    }

    /**
     * 平滑滚动到指定位置
     *
     * @param destX target scroll X position.
     */
    public final void smoothScrollTo(int destX) {
        // 缓慢滚动到指定位置
        int scrollX = getScrollX();
        // 3 ms per pixel moved: closing from 360 px takes 1080 ms, and a delta of 0 takes 0 ms.
        int delta = destX - scrollX;
        // 时长随距离增加，效果就是慢慢的滑动
        scroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
        // The redraw calls computeScroll, which drives the animation from then on.
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset stays true until the scroll is done; each step moves the row and
        // asks for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * called while touch moved
     *
     * @param event event
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        event.getX();
        event.getY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                // The list forwards only move events, so a new gesture is recognised by its down
                // time and its first move starts measuring from its own point.
                if (event.getDownTime() != lastDownTime) {
                    lastDownTime = event.getDownTime();
                    lastX = currentX;
                    lastY = currentY;
                }
                float deltaX = currentX - lastX;
                float deltaY = currentY - lastY;
                //上一次的坐标值
                lastX = currentX;
                lastY = currentY;
                float abs = Math.abs(deltaX);
                float abs1 = Math.abs(deltaY) * 2;
                // The move goes on only when horizontal change is at least twice the vertical; dx
                // 10 with dy 6 is skipped, since 10 is less than 12.
                if (abs < abs1) {
                    break;
                }
                if (deltaX != 0) {
                    // A leftward finger move has negative deltaX and raises scrollX; at scrollX
                    // 100, dx -30 gives 130, clamped to 0..holderWidth.
                    float newScrollX = getScrollX() - deltaX;
                    if (newScrollX < 0) {
                        newScrollX = 0;
                    } else if (newScrollX > holderWidth) {
                        newScrollX = holderWidth;
                    } else {
                        Logger.info(true, tag, new Object[] {"calculationLocation newScrollX = ", newScrollX});
                    }
                    scrollTo(ObjectConvertUtil.floatToInt(newScrollX), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        // SliderListView calls this directly and ignores the result.
        return false;
    }

    public void setContentView(View view) {
        if (contentLayout != null) {
            contentLayout.addView(view);
        }
    }

    /**
     * set layout width
     *
     * @param holderWidth layout width
     */
    public void setHolderWidth(int holderWidth) {
        // Takes dp and converts to pixels in the same way as the constructor.
        this.holderWidth = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, holderWidth, getResources().getDisplayMetrics()));
    }

    public void setItemLayout(int resource) {
        // Inflating with this as root appends the layout's children to this row.
        View.inflate(context, resource, this);
    }

    public void setLeftContent(int leftResource) {
        // The id must name a RelativeLayout in the inflated layout; if none is found,
        // contentLayout is null and setContentView adds nothing.
        contentLayout = (RelativeLayout) findViewById(leftResource);
    }
}
