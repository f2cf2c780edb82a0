/*
 * Runs the pick-up of a dragged card, posted by ClassifyView.startDragWithAnimation. It puts the
 * floating drag copy in the window over the selected card, gives it the card's size, shadow and
 * rounded outline, marks the item as dragging and animates the copy to 1.08 scale.
 * DragStartAnimListener takes over when that animation ends or is cancelled.
 */
package com.huawei.smarthome.homepage.classify;

import android.view.View;
import android.view.ViewPropertyAnimator;

import cafebabe.BlurOutlineHelper;
import cafebabe.CardDragCallback;
import cafebabe.AppLogger;
import cafebabe.ViewShadowDrawable;

import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;

/**
 * 开始拖拽runnable封装
 *
 */
public class StartDragRunnable implements Runnable {
    public final ClassifyView classifyView;
    public final float touchX;
    /**
     * Screen origin of the list holding the card; the card's left and top are added to it.
     */
    public final int[] locations;
    public final float touchY;
    public final CardDragCallback dragCallback;
    /**
     * Region captured when posted; DragStartAnimListener applies it to the view once the pick-up
     * animation finishes.
     */
    public final int region;
    public final SafeLayoutRecyclerView recyclerView;

    public StartDragRunnable(ClassifyView classifyView, float x, int[] location, float y,
                             CardDragCallback dragCallback, int region, SafeLayoutRecyclerView recyclerView) {
        this.classifyView = classifyView;
        this.touchX = x;
        this.locations = location;
        this.touchY = y;
        this.dragCallback = dragCallback;
        this.region = region;
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        if (classifyView.selectedView == null) {
            AppLogger.error(true, ClassifyView.TAG, "doStartDragWithAnimation "
                    + "mSelected ==" + " null");
            return;
        }
        // 拖动view已在窗口中时只移除，不再开始拖拽
        if (classifyView.dragView.getParent() != null) {
            classifyView.removeDragView();
            return;
        }
        // Needs dragLayoutParams, which exist only after onAttachedToWindow.
        classifyView.tempWindowManager.addView(classifyView.dragView, classifyView.dragLayoutParams);
        classifyView.dragView.setAlpha(1F);
        classifyView.dragView.setVisibility(View.VISIBLE);
        classifyView.dragViewAttached = true;
        View selectedView = classifyView.selectedView;
        int[] rvLocation = locations;
        classifyView.dragView.setBackground(new ViewShadowDrawable(selectedView));
        classifyView.dragView.setSize(selectedView.getWidth(),
                selectedView.getHeight());
        classifyView.dragView.setX(selectedView.getLeft() + rvLocation[0]);
        classifyView.dragView.setY(selectedView.getTop() + rvLocation[1]);
        BlurOutlineHelper.setRoundOutlineFrom(
            classifyView.selectedView, classifyView.dragView);
        dragCallback.setItemDragging(classifyView.selectedPosition, true); // 打开拖动状态
        // Shifting by 4% of the size while scaling 1.08 around pivot (0,0) keeps the zoom centred:
        // a 200 px card grows to 216 px and moves 8 px left, gaining 8 px on each side.
        float dragX
            = classifyView.selectedView.getLeft() + rvLocation[0]
            - classifyView.selectedView.getWidth() * 0.04F;
        float dragY
            = classifyView.selectedView.getTop() + rvLocation[1]
            - classifyView.selectedView.getHeight() * 0.04F;
        ViewPropertyAnimator animator =
                classifyView.dragView.animate().x(dragX).y(dragY).scaleX(1.08F)
                        .scaleY(1.08F)
                        .setDuration(200L);
        animator.setListener(new DragStartAnimListener(this));
        // The zoom starts after 100 ms and lasts 200 ms.
        animator.setStartDelay(100L).start();
    }
}
