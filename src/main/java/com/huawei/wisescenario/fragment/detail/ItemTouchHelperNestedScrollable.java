package com.huawei.wisescenario.fragment.detail;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.huawei.hiscenario.DataHolder;

/**
 * Drag helper of the scene detail list, whose list sits inside the page's scroll view: the drag
 * callback gets that scroll view so a dragged row near its edges scrolls the page.
 */
public class ItemTouchHelperNestedScrollable extends ItemTouchHelper {
    public ItemTouchHelperNestedScrollable(DataHolder callback, NestedScrollView scrollView) {
        super(callback);
        callback.scrollView = scrollView;
    }
}
