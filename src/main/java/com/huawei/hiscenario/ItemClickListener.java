package com.huawei.hiscenario;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A tap on a card of the mine page runs the card; repeated taps within 500 ms are dropped.
 */
public class ItemClickListener extends DebouncedItemClickListener {
    public final MinePageController controller;

    public ItemClickListener(MinePageController controller) {
        this.controller = controller;
    }

    @Override
    public void onDebouncedItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        MinePageController.onManualCardClick(controller, view, position);
    }
}
