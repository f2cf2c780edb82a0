package com.huawei.hiscenario;

import android.view.View;

import com.huawei.hiscenario.ui.bean.mine.MineUICard;

/**
 * Menu of a mine page card held for dragging: rename opens the rename dialog of the card at its
 * index, delete asks to confirm deleting it.
 */
public class CardMenuListener {
    public final MinePageController controller;

    public final int index;

    public final MineUICard card;

    public CardMenuListener(MinePageController controller, int index, MineUICard card) {
        this.controller = controller;
        this.index = index;
        this.card = card;
    }

    public void onRename(View view, int position) {
        MinePageController.showRenameDialog(controller, index, card);
    }

    public void onDelete(View view, int position) {
        MinePageController.showDeleteDialog(controller, card.getMineCardId());
    }
}
