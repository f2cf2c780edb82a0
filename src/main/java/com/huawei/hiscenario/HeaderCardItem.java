package com.huawei.hiscenario;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cafebabe.CardItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.mine.CardType;
import com.huawei.hiscenario.ui.bean.mine.MineUICard;

/**
 * Provider of the dummy card put first in the mine list: a 1px row over all columns.
 */
public class HeaderCardItem extends CardItemProvider<MineUICard> {
    @Override
    public int getItemViewType() {
        return CardType.DUMMY.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_card_dummy_header;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object item) {
        spanFullRow(holder, 1);
    }

    /**
     * Makes the row span every column of the staggered grid, with the given height.
     */
    public static void spanFullRow(BaseViewHolder holder, int height) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = height;
        }
    }
}
