/*
 * Supplies the discovery list with a card on view type 7, and binds each card through the
 * inherited bindCard.
 */
package com.huawei.hiscenario;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;

/**
 * Card of the second page list (view id 7).
 */
public class BaseSevenColumnProvider<C extends IDiscoveryCard> extends BaseCardProvider<C> {
    public BaseSevenColumnProvider(int column, AutoScreenColumn autoScreenColumn) {
        super(column, autoScreenColumn);
    }

    @Override
    public int getItemViewType() {
        return 7;
    }

    @Override
    public int getLayoutId() {
        // One fixed layout: unlike the type 2 card, no large-font or pad variant is chosen here.
        return R.layout.hiscenario_discovery_secondpage_list_card;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, C card) {
        bindCard(holder, card);
    }
}
