/*
 * Checks that DragDrawingOrderCallback reorders child drawing so the view held in
 * helper.draggedView is drawn on top. The test builds a RecyclerView with five plain children,
 * sets the dragged view directly on the helper and reads the full order through drawingOrder.
 */
package com.huawei.uikit.hwrecyclerview.widget;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DragDrawingOrderCallbackTest {
    /**
     * Asks the callback which child is drawn at each slot and returns those answers in slot order.
     */
    private static int[] drawingOrder(DragDrawingOrderCallback callback, int childCount) {
        int[] order = new int[childCount];
        for (int i = 0; i < childCount; i++) {
            order[i] = callback.onGetChildDrawingOrder(childCount, i);
        }
        return order;
    }

    @Test
    public void theDraggedChildIsDrawnLastAndTheOthersKeepTheirOrder() {
        Application context = RuntimeEnvironment.getApplication();
        RecyclerView recyclerView = new RecyclerView(context);
        View[] children = new View[5];
        for (int i = 0; i < children.length; i++) {
            children[i] = new View(context);
            recyclerView.addView(children[i]);
        }
        HwItemTouchHelperEx helper = new HwItemTouchHelperEx(recyclerView, null);
        DragDrawingOrderCallback callback = new DragDrawingOrderCallback(helper);

        assertArrayEquals(new int[] {0, 1, 2, 3, 4}, drawingOrder(callback, 5));

        helper.draggedView = children[1];
        // Child 1 moves to the last slot and the later children each move up one. Computing this
        // also stores 1 in draggedViewIndex.
        assertArrayEquals(new int[] {0, 2, 3, 4, 1}, drawingOrder(callback, 5));
        assertEquals(1, helper.draggedViewIndex);

        helper.draggedView = children[4];
        // Child 4 is already last, so the identity order is expected whether or not the cleared
        // index is looked up again.
        helper.draggedViewIndex = -1;
        assertArrayEquals(new int[] {0, 1, 2, 3, 4}, drawingOrder(callback, 5));
    }
}
