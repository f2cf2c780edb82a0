/*
 * Forwards card drag start and end events to MinePageController and clears the card provider's
 * enabled flag while a drag lasts, setting it again when the drag ends; moves between positions
 * are ignored.
 */
package com.huawei.hiscenario;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ItemDragListener;

public class CardDragListener implements ItemDragListener {
    public final MinePageController minePageController;

    public CardDragListener(MinePageController minePageController) {
        this.minePageController = minePageController;
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        MinePageController.onCardDragStart(minePageController, viewHolder, pos);
        // Cleared only after the controller has handled the start, and set back in onItemDragEnd.
        minePageController.cardProvider.enabled = false;
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        MinePageController.onCardDragEnd(minePageController, viewHolder, pos);
        minePageController.cardProvider.enabled = true;
    }
}
