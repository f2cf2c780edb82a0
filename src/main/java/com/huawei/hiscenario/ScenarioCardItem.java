/*
 * Card provider for the manual card type in a list adapter. It reports the MANUAL view type and
 * its layout, attaches a data binding when a holder is made, and fills that binding with each card
 * item.
 */
package com.huawei.hiscenario;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cafebabe.CardItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.core.databinding.HiscenarioMineCardManualBinding;
import com.huawei.hiscenario.ui.bean.mine.CardType;
import com.huawei.hiscenario.ui.bean.mine.MineUICard;

/**
 * Provider of the manual scene cards of the mine page (tap to run, no switch), drawn through their
 * binding.
 */
public class ScenarioCardItem extends CardItemProvider<MineUICard> {
    public ScenarioCardItem(Context context) {
        // context is a field inherited from CardItemProvider, not declared here.
        this.context = context;
    }

    @Override
    public int getItemViewType() {
        return CardType.MANUAL.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_mine_card_manual;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        // convert reads back the binding made here; without it getBinding gives null and the row
        // is left unfilled.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {
        HiscenarioMineCardManualBinding binding = holder.getBinding();
        if (binding != null) {
            binding.setMData((MineUICard) item);
            // Applies the new data at once rather than on the next frame, so a recycled row does
            // not briefly show its previous card.
            binding.executePendingBindings();
        }
    }
}
