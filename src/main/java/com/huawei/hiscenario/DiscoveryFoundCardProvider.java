/*
 * Binds an IDiscoveryCard to a list-style discovery card, with view type 4. With a large font
 * scale it inflates the ageing layout and only sets data. Otherwise it limits description and
 * author lines by device mode, sizes the card to a screen-dependent ratio of the shared card
 * width, and scales the thumbnail and its margins from that same width. getLayoutId and convert
 * read the same font flag, so the binding class fetched matches the layout that was inflated.
 */
package com.huawei.hiscenario;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardFullAgeingBinding;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryListCardBinding;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.view.ExtTextView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class DiscoveryFoundCardProvider<C extends IDiscoveryCard> extends BaseDiscoveryCardProvider<C>  {

    public DiscoveryFoundCardProvider(int column, AutoScreenColumn multiScreenColumn) {
        super(column, multiScreenColumn);
    }

    @Override
    public int getItemViewType() {
        // Type 4 gets the wide-card formulas in getCardWidth.
        return 4;
    }

    @Override
    public int getLayoutId() {
        // Must stay in step with the flag check in convert, which casts the binding to the class
        // of this layout.
        return AppSignatureUtils.isLargeFontScale() ? R.layout.hiscenario_discovery_card_full_ageing
                : R.layout.hiscenario_discovery_list_card;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        // Creates the binding once per holder, so convert can fetch it with getBinding.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        IDiscoveryCard discoveryCard = (IDiscoveryCard)o;
        // The ageing layout is not resized or line-limited here. Only its data is set.
        if (AppSignatureUtils.isLargeFontScale()) {
            HiscenarioDiscoveryCardFullAgeingBinding binding =
                    DataBindingUtil.getBinding(baseViewHolder.itemView);
            if (binding != null) {
                binding.setData(discoveryCard);
                binding.executePendingBindings();
            }
        } else {
            HiscenarioDiscoveryListCardBinding binding =
                    DataBindingUtil.getBinding(baseViewHolder.itemView);
            CardView container = baseViewHolder.getView(R.id.container);
            ExtTextView description = baseViewHolder.getView(R.id.iv_found_theme_description);
            HwTextView author = baseViewHolder.getView(R.id.iv_found_theme_author_name);

            // In pad landscape grids the author name is limited to one line of 4 ems
            if (DensityUtils.isPadLandscapeMagic(mAutoScreenColumn.getContext())
                    && !"pad_port".equals(DensityUtils.getGridModle(mAutoScreenColumn.getContext()))) {
                author.setMaxLines(1);
                author.setMaxEms(4);
            }

            // On pads the description is limited to 2 lines
            if (mAutoScreenColumn.isScreenPad()) {
                // On a pad this is the final line count, because the Mate X block below applies
                // only to Mate X screens.
                description.setMaxLines(2);
            }

            // On Mate X the description uses 2 lines in the normal grid mode, otherwise 3 lines
            if (mAutoScreenColumn.isScreenMateX()) {
                if ("normal".equals(DensityUtils.getGridModle(mAutoScreenColumn.getContext()))) {
                    description.setMaxLines(2);
                    author.setMaxLines(1);
                    author.setMaxEms(4);
                } else {
                    description.setMaxLines(3);
                }
            }
            HwImageView thumbnail = baseViewHolder.getView(R.id.iv_found_theme_thumbnail);
            int heightRatio = 322;
            // The divisor depends on the screen: 322 by default, 371 on a pad and 314 on Mate X. A
            // larger divisor makes a flatter card.
            if (mAutoScreenColumn.isScreenPad()) {
                heightRatio = 371;
            } else if (mAutoScreenColumn.isScreenMateX()) {
                heightRatio = 314;
            }
            // Height = width*128/heightRatio. For example, width 644 with 322 gives 256.
            setCardHeightByRatio(container, 128, heightRatio);
            // Thumbnail and margins are scaled by the same divisor as the card height, so they
            // keep their proportion to it.
            applyThumbnailLayout(thumbnail, heightRatio, 104);
            if (binding != null) {
                binding.setData(discoveryCard);
                binding.executePendingBindings();
            }
        }
    }

    /**
     * Sets four equal margins of width*12/baseRatio and a square size of
     * width*sizeRatio/baseRatio. With sizeRatio 104, the margins above and below plus the
     * thumbnail give 12+104+12 = 128, the card's height factor. For example, width 644 and base
     * 322 give margin 24 and size 208, which fill the 256 px card height. The view's parent must
     * use RelativeLayout params, or the cast fails.
     */
    public void applyThumbnailLayout(View view, int baseRatio, int sizeRatio) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
        int margin = getCardWidth() * 12 / baseRatio;
        layoutParams.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams thumbnailLayout = view.getLayoutParams();
        // getCardWidth is recomputed here rather than reused from the margin step; it gives the
        // same value because nothing it reads changes in between.
        thumbnailLayout.height = thumbnailLayout.width = getCardWidth() * sizeRatio / baseRatio;
    }
}
