/*
 * Lays out discovery cards through a single provider. Its card width is the usable screen width
 * split evenly across the recommendation span count. The static helpers derive that width from the
 * screen column: screen width, less the card margin on both sides, less a bottom-navigation margin
 * in some pad landscape cases. Each item's view id is returned as its item type.
 */
package com.huawei.hiscenario.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.huawei.hiscenario.BaseCardProvider;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.NavigationBarObserver;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.view.CardRecyclerView;

import java.util.List;

public class SceneRecommendationAdapter extends BaseProviderMultiAdapter<IDiscoveryCard> {
    public static int getAvailableWidth(AutoScreenColumn autoScreenColumn) {
        // The extra bottom-navigation margin is taken off only in pad landscape, outside the
        // pad_port grid mode, while the navigation bar is showing.
        return (SceneWindowStyleUtils.getScreenWidth(autoScreenColumn.getContext()) - (getCardMargin(autoScreenColumn) * 2)) - ((DensityUtils.isPadLandscapeMagic(autoScreenColumn.getContext()) && !"pad_port".equals(DensityUtils.getGridModle(autoScreenColumn.getContext())) && !NavigationBarObserver.getInstance().isNavigationBarHidden()) ? autoScreenColumn.getBottomMarginWithoutBottomNavigation() : 0);
    }

    public static int getCardMargin(AutoScreenColumn autoScreenColumn) {
        if (autoScreenColumn.isScreenNormal()) {
            // Normal screens take the item margin off the basic side margin. Other screens take
            // 12dp off the toolbar-content margin.
            return autoScreenColumn.getBasicLRMargin() - CardRecyclerView.getItemMargin(autoScreenColumn);
        }
        return autoScreenColumn.getLrMarginForToolbarContent() - ScenarioUtils.dpToPx(12.0f);
    }

    public static int getSpanCount(AutoScreenColumn autoScreenColumn) {
        return autoScreenColumn.getSpanCountSceneRecommend();
    }

    public SceneRecommendationAdapter(AutoScreenColumn autoScreenColumn) {
        super(null);
        addItemProvider(new RecommendationProvider(0, autoScreenColumn));
    }

    @Override
    public int getItemType(@NonNull List<? extends IDiscoveryCard> list, int position) {
        // The item type comes straight from the card's view id, so it must match the type of a
        // registered provider.
        return list.get(position).getViewId();
    }

    public static class RecommendationProvider extends BaseCardProvider<IDiscoveryCard> {
        public RecommendationProvider(int column, AutoScreenColumn autoScreenColumn) {
            super(column, autoScreenColumn);
        }

        @Override
        public int getCardWidth() {
            // For example, 1080px available with 2 spans gives 540px per card; integer division
            // drops any remainder.
            return SceneRecommendationAdapter.getAvailableWidth(this.mAutoScreenColumn) / SceneRecommendationAdapter.getSpanCount(this.mAutoScreenColumn);
        }
    }
}
