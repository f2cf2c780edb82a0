/*
 * One-shot layout listener that, after the RecyclerView's next global layout, asks
 * MinePageController to scroll that list to its sprite card.
 */
package com.huawei.hiscenario;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public class DiscoveryListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MinePageController minePageController;
    public final RecyclerView recyclerView;

    public DiscoveryListLayoutListener(MinePageController minePageController, RecyclerView recyclerView) {
        this.minePageController = minePageController;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes this fire once; otherwise every later layout pass would scroll
        // the list again.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        minePageController.scrollToSpriteCard(recyclerView);
    }
}
