/*
 * A card item that reports CardType.MIXED's value as its view type and inherits everything else
 * from BaseCardItem.
 */
package com.huawei.hiscenario;

import android.content.Context;

import com.huawei.hiscenario.ui.bean.mine.CardType;

/**
 * Mixed card item
 *
 */
public class MixedCardItem extends BaseCardItem {
    public MixedCardItem(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType() {
        return CardType.MIXED.getValue();
    }
}
