package com.huawei.hiscenario;

import androidx.annotation.NonNull;

import cafebabe.CardItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.mine.CardType;
import com.huawei.hiscenario.ui.bean.mine.MineUICard;

/**
 * Provider of the divider that closes the manual cards before the automatic ones: a 48dp row over
 * all columns.
 */
public class FooterCardItem extends CardItemProvider<MineUICard> {
    @Override
    public int getItemViewType() {
        return CardType.DIVIDER.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_card_divider;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {
        HeaderCardItem.spanFullRow(holder, ScenarioUtils.dpToPx(48.0F));
    }
}
