/*
 * Binds DiscoveryCardInfo items to rank-item rows through data binding; the binding is created
 * once per holder and rebound in convert. A tap on the whole row and a tap on its btn view both
 * call DiscoveryCardLoader.loadCardTemplate with the same item, bound position, handler and this
 * adapter, so both lead to the same result.
 */
package com.huawei.hiscenario.ui.fragment.discovery.theme.adapter;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.DiscoveryCardLoader;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryRankItemBinding;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;

import java.util.List;

public class ThemeIconAdapter extends BaseQuickAdapter<DiscoveryCardInfo, BaseViewHolder> {

    /**
     * Passed to DiscoveryCardLoader on every row or button tap.
     */
    public Handler handler;

    public ThemeIconAdapter(List<DiscoveryCardInfo> data, Handler handler) {
        super(R.layout.hiscenario_discovery_rank_item, data);
        this.handler = handler;
    }

    @Override
    public void convert(BaseViewHolder helper, DiscoveryCardInfo item) {
        HiscenarioDiscoveryRankItemBinding binding = DataBindingUtil.getBinding(helper.itemView);
        // If the holder has no binding, the item data is not applied, but the click listeners are
        // still set.
        if (binding != null) {
            binding.setData(item);
            binding.executePendingBindings();
        }
        // The position is captured when the row is bound and shared by both listeners below.
        int pos = helper.getAdapterPosition();
        helper.itemView.setOnClickListener(v ->
                onIconClick(item, pos, v));

        // The button has its own listener that does the same as a row tap, so changing one handler
        // without the other makes them behave differently.
        helper.itemView.findViewById(R.id.btn).setOnClickListener(v ->
                onButtonClick(item, pos, v));
    }

    @Override
    public void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        DataBindingUtil.bind(holder.itemView);
    }

    @SuppressWarnings("unused")
    private void onIconClick(DiscoveryCardInfo item, int pos, View v) {
        DiscoveryCardLoader.loadCardTemplate(item, handler, pos, this);
    }

    private void onButtonClick(DiscoveryCardInfo item, int pos, View v) {
        DiscoveryCardLoader.loadCardTemplate(item, handler, pos, this);
    }

}
