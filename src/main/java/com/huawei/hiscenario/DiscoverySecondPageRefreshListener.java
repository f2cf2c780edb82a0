package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.fragment.discovery.secondpage.DiscoverySecondPageActivity;
import com.huawei.hiscenario.ui.fragment.discovery.view.overscroll.OverScrollLayout;

/**
 * Pull to refresh on a discovery second page reloads it; pulling up loads the next page.
 */
public class DiscoverySecondPageRefreshListener implements OverScrollLayout.OnRefreshListener {
    public final DiscoverySecondPageActivity activity;

    public DiscoverySecondPageRefreshListener(DiscoverySecondPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshData();
    }

    @Override
    public void onLoadMore() {
        activity.loadMoreData();
    }
}
