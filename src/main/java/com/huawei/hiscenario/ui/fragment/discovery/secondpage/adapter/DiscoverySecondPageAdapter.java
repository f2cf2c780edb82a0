/*
 * Lays out the cards of a discovery second page by registering four card providers on one
 * multi-type adapter and sizing every card from the current screen. getItemType hands each card's
 * view id to the adapter, which uses it to pick the provider that binds the card. Each provider's
 * getCardWidth, and the recommended provider's binding code, call getItemWidth with a fixed card
 * type. getItemWidth divides the usable screen width by a column count, and getHorizontalMargin
 * supplies the side margins it subtracts.
 */
package com.huawei.hiscenario.ui.fragment.discovery.secondpage.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.BaseCardProvider;
import com.huawei.hiscenario.BaseRecommendedCardProvider;
import com.huawei.hiscenario.BaseSevenColumnProvider;
import com.huawei.hiscenario.CoolPlayCardProvider;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.NavigationBarObserver;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardHalfPicBinding;
import com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryCardRecommendedBinding;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;

import java.util.List;

public class DiscoverySecondPageAdapter extends BaseProviderMultiAdapter<DiscoveryCardInfo> {
    /**
     * Each provider receives the same AutoScreenColumn, so its screen state drives the widths of
     * all four card kinds.
     */
    public DiscoverySecondPageAdapter(AutoScreenColumn autoScreenColumn) {
        addItemProvider(new HalfPicCardProvider(0, autoScreenColumn));
        addItemProvider(new RecommendedCardProvider(0, autoScreenColumn));
        addItemProvider(new SevenColumnProvider(0, autoScreenColumn));
        addItemProvider(new FiveColumnProvider(0, autoScreenColumn));
    }

    @Override
    public int getItemType(@NonNull List<? extends DiscoveryCardInfo> list, int position) {
        // The view id stored in the card data is the item type that selects which registered
        // provider binds the card at this position.
        return list.get(position).getViewId();
    }

    // Number of cards sharing the row width on pads, by card type
    public static int getSpanCount (int type) {
        // Example: on a pad, card type 3 gives 5 columns, type 7 gives 2, and an unlisted type
        // such as 1 gives 1, so that card spans the whole row.
        switch(type) {
            case 2:
            case 3:
                return 5;
            case 4:
            case 5:
            case 7:
                return 2;
            default:
                return 1;
        }
    }

    public static int getHorizontalMargin(AutoScreenColumn autoScreenColumn) {
        // Screens reported as normal use the basic side margin, and pads use the toolbar content
        // margin minus 12 dp converted to pixels. Any other screen class falls back to the basic
        // margin.
        if (autoScreenColumn.isScreenNormal()) {
            return autoScreenColumn.getBasicLRMargin();
        }
        if (autoScreenColumn.isScreenPad()) {
            return autoScreenColumn.getLrMarginForToolbarContent()- ScenarioUtils.dpToPx(12.0F);
        }
        return autoScreenColumn.getBasicLRMargin();
    }

    public static int getItemWidth(AutoScreenColumn autoScreenColumn, int cardType) {
        // Pads use the fixed table in getSpanCount, and other screens ask AutoScreenColumn for
        // this card type's column count. The result is a divisor below, so it must be at least 1;
        // getSpanCount never returns less.
        int spanCount = autoScreenColumn.isScreenPad() ? getSpanCount(cardType) : autoScreenColumn.getColumnNum(cardType);
        int screenWidth = DensityUtils.getActualScreenWidthPixel(autoScreenColumn.getContext());
        // In pad landscape layouts whose grid model is not "pad_port", the navigation bar size
        // from loadNavigationBarHeight is also subtracted, unless the observer reports the bar
        // hidden.
        if (DensityUtils.isPadLandscapeMagic(autoScreenColumn.getContext())
            && !"pad_port".equals(DensityUtils.getGridModle(autoScreenColumn.getContext()))) {
            int navigationBarWidth =
                NavigationBarObserver.getInstance().isNavigationBarHidden() ? 0 : DensityUtils.loadNavigationBarHeight();
            int marginSum = 2 * getHorizontalMargin(autoScreenColumn);
            // Example: a 2000 px screen with 100 px margins, an 80 px bar and 5 columns gives
            // (2000 - 200 - 80) / 5 = 344. Integer division drops the remainder.
            return (screenWidth - marginSum - navigationBarWidth) / spanCount;
        } else {
            int marginSum = 2 * getHorizontalMargin(autoScreenColumn);
            // Same formula without the navigation bar term: a 2000 px screen with 100 px margins
            // and 5 columns gives 360.
            return (screenWidth - marginSum) / spanCount;
        }
    }

    public static class HalfPicCardProvider extends BaseCardProvider<DiscoveryCardInfo> {
        public HalfPicCardProvider(int halfPic, AutoScreenColumn autoScreenColumn) {
            super(halfPic, autoScreenColumn);
        }

        @Override
        public int getCardWidth() {
            // Card type 3 maps to five cards per row on pads.
            return getItemWidth(mAutoScreenColumn, 3);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, DiscoveryCardInfo coolPlayCardInfo) {
            HiscenarioDiscoveryCardHalfPicBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
            CardView cardView = baseViewHolder.getView(R.id.container);
            // The size is set before binding. DataBindingUtil.getBinding returns null for a view
            // inflated without data binding, in which case only the size changes.
            setCardHeightByRatio(cardView, 209, 162);
            if (binding != null) {
                binding.setData(coolPlayCardInfo);
                // executePendingBindings applies the new data now instead of on the next frame, so
                // a recycled view does not briefly show the previous card.
                binding.executePendingBindings();
            }
        }
    }



    public static class RecommendedCardProvider extends BaseRecommendedCardProvider<DiscoveryCardInfo> {
        public RecommendedCardProvider(int item, AutoScreenColumn autoScreenColumn) {
            super(item, autoScreenColumn);
        }

        @Override
        public int getCardWidth() {
            return getItemWidth(mAutoScreenColumn, 2);
        }

        @Override
        public int getLayoutId() {
            return R.layout.hiscenario_discovery_card_recommended;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, DiscoveryCardInfo info) {
            CardView cardView = baseViewHolder.getView(R.id.container);
            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
            // Card type 2 gives five per row on pads. The height equals the width, so the card is
            // square: a width of 360 gives a height of 360.
            layoutParams.width = getItemWidth(mAutoScreenColumn, 2);
            layoutParams.height = layoutParams.width * 1 / 1;
            HiscenarioDiscoveryCardRecommendedBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
            if (binding != null) {
                binding.setData(info);
                binding.executePendingBindings();
            }
        }

        @Override
        public void setCardHeightByRatio(View itemView, int width, int height) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = getItemWidth(mAutoScreenColumn, 2);
            // The view width is replaced by the type 2 item width, and the height is that width
            // times the first argument over the second. Example: width 360 with arguments 4 and 3
            // gives 480, truncated by integer math.
            layoutParams.height = layoutParams.width * width / height;
        }
    }

    public static class SevenColumnProvider extends BaseSevenColumnProvider<DiscoveryCardInfo> {

        public SevenColumnProvider(int viewId, AutoScreenColumn autoScreenColumn) {
            super(viewId, autoScreenColumn);
        }

        @Override
        public int getCardWidth() {
            // Type 7 maps to two cards per row on pads.
            return getItemWidth(mAutoScreenColumn, 7);
        }

    }

    public static class FiveColumnProvider extends CoolPlayCardProvider<DiscoveryCardInfo> {
        public FiveColumnProvider(int viewId, AutoScreenColumn autoScreenColumn) {
            super(viewId, autoScreenColumn);
        }

        @Override
        public int getCardWidth() {
            // Type 5 also maps to two cards per row on pads.
            return getItemWidth(mAutoScreenColumn, 5);
        }
    }
}
