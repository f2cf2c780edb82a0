package com.huawei.hiscenario;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolling of the mine page's card list: the menu popup of a card closes as soon as the user
 * starts to scroll, since it would no longer sit on its card.
 */
public class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final MinePageController controller;

    public ScrollStateListener(MinePageController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            controller.dismissMenuPopup();
        }
    }
}
