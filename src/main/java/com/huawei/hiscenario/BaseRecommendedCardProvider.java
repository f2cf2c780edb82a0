/*
 * Supplies the discovery list with a card on view type 2: getLayoutId picks its layout from the
 * font scale and the screen, and convert hands each card to the inherited bindCard.
 */
package com.huawei.hiscenario;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;

/**
 * Discovery card on a plain background colour (view id 2).
 */
public class BaseRecommendedCardProvider<C extends IDiscoveryCard> extends BaseCardProvider<C> {
    public BaseRecommendedCardProvider(int column, AutoScreenColumn autoScreenColumn) {
        super(column, autoScreenColumn);
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        // The large-font check comes first, so the ageing layout is used on pads too.
        if (AppSignatureUtils.isLargeFontScale()) {
            return R.layout.hiscenario_discovery_card_half_color_ageing;
        }
        // Otherwise a pad gets the big layout; a phone at normal font scale gets the plain
        // half-colour one.
        return mAutoScreenColumn.isScreenPad() ? R.layout.hiscenario_discovery_card_half_color_big_pad
            : R.layout.hiscenario_discovery_card_half_color;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, C card) {
        bindCard(holder, card);
    }
}
