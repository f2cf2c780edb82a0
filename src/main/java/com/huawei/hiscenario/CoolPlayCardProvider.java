/*
 * Binds an IDiscoveryCard to the cool play card layout. For each bind it sizes the card and its
 * background to a 16:9 box from the shared card width, then pushes the card into the layout's data
 * binding. Its view type, 5, puts it on the wide branch of getCardWidth.
 */
package com.huawei.hiscenario;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardCoolPlayBinding;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.uikit.hwimageview.widget.HwImageView;

public class CoolPlayCardProvider<C extends IDiscoveryCard> extends BaseDiscoveryCardProvider<C> {
    public CoolPlayCardProvider(int column, AutoScreenColumn multiScreenColumn) {
        super(column, multiScreenColumn);
    }

    @Override
    public int getItemViewType() {
        // Type 5 is one of the types that getCardWidth treats as a wide card.
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_discovery_card_cool_play;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        // Creates the binding once per holder, so convert can fetch it later with getBinding
        // instead of inflating it again.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        IDiscoveryCard discoveryCard = (IDiscoveryCard)item;
        CardView mCardView = helper.getView(R.id.card_container);
        // The ratio sizing below runs after this reset, so the width and height it writes are the
        // last ones set in this method.
        mAutoScreenColumn.resetItemLayoutSize(mCardView, getItemViewType(), true);
        HwImageView background = helper.getView(R.id.background);

        // according to the card's ratio
        setCardHeightByRatio(mCardView, 9, 16);
        // The background gets the same box as the card. For example, card width 1000 gives height
        // 1000*9/16 = 562.
        setCardHeightByRatio(background, 9, 16);

        // DATA SET
        HiscenarioDiscoveryCardCoolPlayBinding binding
                = DataBindingUtil.getBinding(helper.itemView);
        // Without a binding the card keeps its old data, though its size has already been updated.
        if (binding != null) {
            binding.setData(discoveryCard);
            binding.executePendingBindings();
        }
    }
}
