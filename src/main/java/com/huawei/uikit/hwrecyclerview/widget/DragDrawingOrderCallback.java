package com.huawei.uikit.hwrecyclerview.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * DragDrawingOrderCallback
 */
public class DragDrawingOrderCallback implements RecyclerView.ChildDrawingOrderCallback {
    public final HwItemTouchHelperEx helper;

    /**
     * Constructor
     *
     * @param helper HwItemTouchHelperEx
     */
    public DragDrawingOrderCallback(HwItemTouchHelperEx helper) {
        this.helper = helper;
    }

    @Override
    public int onGetChildDrawingOrder(int childCount, int i) {
        if (helper.draggedView == null) {
            // no view being held by user.
            return i;
        }
        // The cached index is reused until something resets it to -1; if children are added or
        // removed while dragging, it may point at the wrong child.
        int draggedIndex = helper.draggedViewIndex;
        if (draggedIndex == -1) {
            draggedIndex = helper.recyclerView.indexOfChild(helper.draggedView);
            helper.draggedViewIndex = draggedIndex;
        }
        // the dragged view is drawn last, the others keep their order
        if (i == childCount - 1) {
            return draggedIndex;
        }
        // Skip the dragged child's slot. For example, with 5 children and draggedIndex 1, draw
        // order maps 0,1,2,3 to 0,2,3,4, and slot 4 draws 1.
        return (i >= draggedIndex) ? i + 1 : i;
    }
}
