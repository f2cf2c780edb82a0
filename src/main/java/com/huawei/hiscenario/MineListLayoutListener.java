/*
 * One-shot layout listener that scrolls the given RecyclerView to its end through
 * MinePageController once the next global layout has completed.
 */
package com.huawei.hiscenario;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public class MineListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MinePageController minePageController;
    public final RecyclerView recyclerView;

    public MineListLayoutListener(MinePageController minePageController, RecyclerView recyclerView) {
        this.minePageController = minePageController;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onGlobalLayout() {
        // Removed before scrolling so that only the first layout pass after registration scrolls
        // the list.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        MinePageController.scrollToEnd(minePageController, recyclerView);
    }
}
