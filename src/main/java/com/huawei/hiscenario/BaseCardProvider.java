package com.huawei.hiscenario;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.BR;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;

/**
 * Discovery card with a background picture (view id 3): the half-size card kept at 209:162.
 */
public class BaseCardProvider<C extends IDiscoveryCard> extends BaseDiscoveryCardProvider<C> {
    public BaseCardProvider(int column, AutoScreenColumn autoScreenColumn) {
        super(column, autoScreenColumn);
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_discovery_card_half_pic;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        // Binds once here so convert can fetch the binding with getBinding.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void convert(@NonNull BaseViewHolder holder, Object item) {
        convert(holder, (C) item);
    }

    public void convert(@NonNull BaseViewHolder holder, C card) {
        setCardHeightByRatio(holder.getView(R.id.container), 209, 162);
        bindCard(holder, card);
    }

    /**
     * Sets the card as the layout's data variable (some bindings take it as BR.data, others as
     * CardViewType.data); a view that was not bound is left as it is.
     */
    public void bindCard(@NonNull BaseViewHolder holder, C card) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            if (!binding.setVariable(BR.data, card)) {
                binding.setVariable(CardViewType.data, card);
            }
            binding.executePendingBindings();
        }
    }
}
