/*
 * Binds a TabInfo to a recycled row by building a banner from the tab's card list, starting its
 * scrolling and placing it as the row's only child. A new banner is built only when a different
 * TabInfo instance is bound, so rebinding the same object keeps the running banner. Banner item
 * taps go to the CardActionListener set through the base class, together with the row position and
 * tab, so that listener must be set before a tap arrives.
 */
package com.huawei.hiscenario.ui.fragment.discovery.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;
import com.huawei.hiscenario.ui.bean.discovery.TabInfo;
import com.huawei.hiscenario.ui.fragment.discovery.view.banner.BannerFactory;
import com.huawei.hiscenario.ui.fragment.discovery.view.banner.BannerView;

import java.util.HashMap;

public class BannerViewHolder extends DiscoverBaseViewHolder<TabInfo> {
    public BannerView<DiscoveryCardInfo> bannerView;
    public LinearLayout contentLayout;
    public HashMap<Integer, TabInfo> map = new HashMap<>();
    public TabInfo tabInfo;
    public Context context;

    public BannerViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        contentLayout = (LinearLayout) FindBugs.cast(itemView);
    }

    @Override
    public void bindData(TabInfo tabInfo, int position, long layoutId) {
        // This is a reference comparison, not equals, so a newly built TabInfo with the same
        // content still replaces the banner.
        if (this.tabInfo != tabInfo) {
            this.tabInfo = tabInfo;
            contentLayout.removeAllViews();
            bannerView = BannerFactory.createBanner(context, tabInfo.getCardInfoList());
            bannerView.startScroll();
            map.put(position, tabInfo);
            bannerView.setOnItemClickListener(
                (adapter, view, index) -> onItemClick(position, tabInfo, adapter, view, index));
            contentLayout.addView(bannerView);
        }
    }

    private void onItemClick(int position, TabInfo item, BaseQuickAdapter<?, ?> adapter, View view, int index) {
        mClickListener.onBannerItemClick(position, index, item);
    }
}
