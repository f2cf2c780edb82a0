package com.huawei.hiscenario;

import android.content.Context;

import androidx.annotation.NonNull;

import cafebabe.CardItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.mine.CardType;
import com.huawei.hiscenario.ui.bean.mine.MineUICard;

/**
 * Provider of the recommend-scene tip card: the tip text with its add and cancel buttons (their
 * clicks go to the adapter's child click listener).
 */
public class RecommendCardItem extends CardItemProvider<MineUICard> {
    public RecommendCardItem(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType() {
        return CardType.RECOMMEND_SCENE_TIPS.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_recommend_scene_adding_banner_view;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {
        HeaderCardItem.spanFullRow(holder, -2);
        int tips = ((MineUICard) item).getRecommendedSceneTips();
        if (tips != 0) {
            holder.setText(R.id.tv_recommend_add_scene_tips, tips);
        }
    }
}
