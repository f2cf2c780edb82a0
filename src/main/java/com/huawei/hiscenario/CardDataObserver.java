package com.huawei.hiscenario;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches the mine page's card adapter: once the cards change, a scroll the page asked for (to a
 * card just added) is carried out.
 */
public class CardDataObserver extends RecyclerView.AdapterDataObserver {
    public final MinePageController controller;

    public CardDataObserver(MinePageController controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged() {
        controller.scrollToPendingPosition(controller.cardRecyclerView);
    }
}
