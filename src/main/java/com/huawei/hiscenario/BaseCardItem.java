/*
 * Draws AUTO mine-page cards through data binding. The binding is made once per holder in
 * onViewHolderCreated, and convert fetches it each time to set the MineUICard.
 */
package com.huawei.hiscenario;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cafebabe.CardItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.core.databinding.HiscenarioMineCardAutoBinding;
import com.huawei.hiscenario.ui.bean.mine.CardType;
import com.huawei.hiscenario.ui.bean.mine.MineUICard;

/**
 * Provider of the automatic scene cards of the mine page: the card with the auto-execution switch,
 * drawn through its binding. Mixed cards share the layout.
 */
public class BaseCardItem extends CardItemProvider<MineUICard> {
    public BaseCardItem(Context context) {
        // The context field is inherited from CardItemProvider and is only assigned here.
        this.context = context;
    }

    @Override
    public int getItemViewType() {
        return CardType.AUTO.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_mine_card_auto;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        // Binding here is what lets getBinding in convert find the binding later.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {
        HiscenarioMineCardAutoBinding binding = holder.getBinding();
        if (binding != null) {
            // The item is cast to MineUICard, so any other item type throws here.
            binding.setData((MineUICard) item);
            // Applies the data now, so a recycled holder does not keep showing the previous card.
            binding.executePendingBindings();
        }
    }
}
