/*
 * Multi-type RecyclerView adapter for discovery cards. Each card's getViewId value selects one of
 * four registered card providers. All providers are built with the same span count and
 * screen-column metrics, so they share one grid layout.
 */
package com.huawei.hiscenario.ui.fragment.discovery.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.huawei.hiscenario.DiscoveryFoundCardProvider;
import com.huawei.hiscenario.CoolPlayCardProvider;
import com.huawei.hiscenario.BaseCardProvider;
import com.huawei.hiscenario.BaseRecommendedCardProvider;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;

import java.util.List;

public class DiscoveryCardAdapter<C extends IDiscoveryCard> extends BaseProviderMultiAdapter<C> {

    /**
     * be used for recyclerView
     *
     * @param data list
     */
    public DiscoveryCardAdapter(List<C> data, int spanCount, AutoScreenColumn autoScreenColumn) {
        // The list is passed on to the base adapter, which becomes its holder.
        super(data);

        // 寻找的界面
        addItemProvider(new DiscoveryFoundCardProvider<>(spanCount, autoScreenColumn));
        // 推荐的界面
        addItemProvider(new BaseCardProvider<>(spanCount, autoScreenColumn));
        // 推荐的界面
        addItemProvider(new BaseRecommendedCardProvider<>(spanCount, autoScreenColumn));
        // 酷玩的界面
        addItemProvider(new CoolPlayCardProvider<>(spanCount, autoScreenColumn));
    }

    @Override
    public int getItemType(@NonNull List<? extends C> data, int position) {
        // The returned value must match the item type of one of the providers registered in the
        // constructor, because the library looks up the provider by this number.
        return data.get(position).getViewId();
    }
}
