/*
 * Callback contract through which the mine page logic drives its view: showing card names, ids and
 * tip flags, toggling loading, refresh and edit states, navigating to discovery, and exposing the
 * MineViewModel.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.network.bean.discovery.WhetherToDisplayRecommendTips;
import com.huawei.hiscenario.network.bean.discovery.WhetherToDisplaySceneDataSyncTips;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.MineViewModel;

public interface MineViewCallback {
    void showCardName(String cardName);
    void showCardId(String cardId);
    void showRecommendTips(WhetherToDisplayRecommendTips whetherToDisplayRecommendTips);
    void showSceneDataSyncTips(WhetherToDisplaySceneDataSyncTips whetherToDisplaySceneDataSyncTips);
    void setLoadingState(boolean switchOn, boolean additionalCondition);
    void refreshData();
    void jumpToDiscoveryPage();
    void setEditMode(boolean mode);
    MineViewModel getMineViewModel();
    void setRefreshing(boolean isLoadComplete);
}
