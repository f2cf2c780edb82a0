/*
 * Handles pull-to-refresh on the discovery page. When the device is online it asks the fragment's
 * view model to fetch the layout again; offline it shows a toast. Either way it ends the refresh
 * animation after a fixed delay.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.fragment.discovery.DiscoveryFragment;
import com.huawei.hiscenario.ui.fragment.discovery.view.overscroll.OverScrollLayout;

/**
 * 發現頁面刷新監聽類，用於允許外部監聽並響應下拉刷新的操作
 */
public class DiscoveryRefreshListener extends OverScrollLayout.OnRefreshListenerAdapter {
    public final OverScrollLayout overScrollLayout;
    public final DiscoveryFragment fragment;

    // 構造函數，初始化該監聽器
    public DiscoveryRefreshListener(DiscoveryFragment fragment, OverScrollLayout overScrollLayout) {
        this.fragment = fragment;
        this.overScrollLayout = overScrollLayout;
    }

    /**
     * 回調方法，用戶進行下拉操作後，刷新數據
     * 注意：該方法依賴真實的網絡狀態，若網絡未接入，則通過toast提示用戶
     */
    @Override
    public void onRefresh() {
        if (NetworkUtils.isNetworkConnected(fragment.getContext())) {
            // The true argument is passed to fetchLayout on every pull-to-refresh.
            DiscoveryFragment.getViewModel(fragment).fetchLayout(fragment.requireContext(), true);
        } else {
            ToastUtils.showContextToast(fragment.getContext(), fragment.getString(R.string.hiscenario_network_no));
        }
        // Ends the refresh 500 ms later in both cases, without waiting for the fetch to finish.
        overScrollLayout.postDelayed(overScrollLayout::refreshComplete, 500L);
    }
}
