/*
 * RecyclerView for the device grid that installs a StaggeredItemDecoration, turns off view reuse
 * for several view types and watches touches without consuming them. Drag callbacks switch the
 * decoration's dragging flag on and off through onDragStart and onDragEnd. When the finger lifts,
 * the touch handler fires performClick, forgets the first move point and shows the text view held
 * in GridAdapter.textView again if it still exists.
 */
package com.huawei.wisescenario.musiclight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.musiclight.adapter.GridAdapter;

import java.lang.ref.WeakReference;

public class DeviceRecyclerView extends RecyclerView {

    public StaggeredItemDecoration staggeredItemDecoration;
    /**
     * First ACTION_MOVE point of the current gesture, null until one arrives; Float rather than
     * float so that null can mean unset.
     */
    public Float downX;
    public Float downY;
    public DeviceRecyclerView(@NonNull Context context) {
        super(context, null, 0);
        init(context);
    }

    public DeviceRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public DeviceRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void onDragStart() {
        if (staggeredItemDecoration != null) {
            staggeredItemDecoration.setDragging(true);
        }
    }

    public void onDragEnd() {
        if (staggeredItemDecoration != null) {
            staggeredItemDecoration.setDragging(false);
        }
    }

    public final void init(Context context) {
        // 添加 ItemDecoration
        staggeredItemDecoration = new StaggeredItemDecoration(context);
        addItemDecoration(staggeredItemDecoration);
        // 这些视图类型不做回收复用
        getRecycledViewPool().setMaxRecycledViews(RecyclerView.INVALID_TYPE, 0);
        // A pool limit of 0 keeps no scrapped holders of types -1 to 2, so those items get newly
        // created holders instead of recycled ones.
        getRecycledViewPool().setMaxRecycledViews(0, 0);
        getRecycledViewPool().setMaxRecycledViews(1, 0);
        getRecycledViewPool().setMaxRecycledViews(2, 0);
        setOnTouchListener((view, motionEvent) -> handleTouch(view, motionEvent));
    }

    private boolean handleTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the first move of a gesture is stored; later moves leave it alone.
                if (downX == null && downY == null) {
                    downX = event.getX();
                    downY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                // Cleared so that the next gesture records a new point; ACTION_CANCEL goes to
                // default and keeps the old one.
                downX = null;
                downY = null;
                //ACTION_UP时需要显示
                WeakReference<HwTextView> tempTextView = GridAdapter.textView;
                if (tempTextView != null) {
                    HwTextView tempHwTextView = tempTextView.get();
                    if (tempHwTextView != null) {
                        tempHwTextView.setVisibility(VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so RecyclerView still handles it, including
        // scrolling.
        return false;
    }

    /**
     * 重写performClick方法以处理辅助功能和其他事件。
     * @return 返回父类performClick方法的执行结果。
     */
    @Override
    public boolean performClick() {
        // 调用super.performClick()以确保所有已注册的OnClickListeners都得到通知。
        return super.performClick();
    }

    /**
     * 设置动画效果的方法。
     * @param isAnim 布尔值，表示是否启用动画。
     */
    public void setAnimation(boolean isAnim) {
        // The flag is ignored, so calling this changes nothing.
        FindBugs.unused(isAnim);
    }
}
