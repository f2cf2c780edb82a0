/*
 * Supplies the scene data-sync tip card to the card list. It claims the SCENE_DATA_SYNC_TIPS view
 * type, and convert stretches the card across the whole row and then fills its title and content
 * from the string resource ids the card carries.
 */
package com.huawei.hiscenario;

import androidx.annotation.NonNull;

import cafebabe.CardItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.mine.CardType;
import com.huawei.hiscenario.ui.bean.mine.MineUICard;

/**
 * Provider of the scene data-sync tip card: title, content, and the enable and close buttons
 * (their clicks go to the adapter's child click listener).
 */
public class EmptyCardItem extends CardItemProvider<MineUICard> {
    @Override
    public int getItemViewType() {
        return CardType.SCENE_DATA_SYNC_TIPS.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_scene_data_sync_tips;
    }

    /**
     * No per-holder setup is done; all binding happens in convert, each time a card is shown.
     */
    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {
        HeaderCardItem.spanFullRow(holder, -2);
        MineUICard card = (MineUICard) item;
        // Android never issues 0 as a resource id, so 0 means the card carries no text for this
        // field and the layout's own text stays.
        if (card.getSceneDataSyncTipsTitle() != 0) {
            holder.setText(R.id.tv_scene_data_sync_tips_title, card.getSceneDataSyncTipsTitle());
        }
        if (card.getSceneDataSyncTipsContent() != 0) {
            holder.setText(R.id.tv_scene_data_sync_tips_content, card.getSceneDataSyncTipsContent());
        }
    }
}
