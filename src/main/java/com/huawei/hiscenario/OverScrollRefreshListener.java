package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.fragment.discovery.view.overscroll.OverScrollLayout;
import com.huawei.hiscenario.ui.fragment.mine.MineFragment;

/**
 * Pull to refresh on the mine page reloads the cards; the indicator ends after 500 ms.
 */
public class OverScrollRefreshListener extends OverScrollLayout.OnRefreshListenerAdapter {
    public final MineFragment fragment;

    public final OverScrollLayout overScrollLayout;

    public OverScrollRefreshListener(MineFragment fragment, OverScrollLayout overScrollLayout) {
        this.fragment = fragment;
        this.overScrollLayout = overScrollLayout;
    }

    @Override
    public void onRefresh() {
        fragment.loadCards(false);
        overScrollLayout.postDelayed(overScrollLayout::refreshComplete, 500L);
    }
}
