/*
 * Keeps the discovery page's layout in a LiveData that the repository fills, and forwards
 * card-detail and paging queries to DiscoveryRepository. initLiveData must run first, because
 * fetchLayout, updateLikes and getLiveData use mLiveData without creating it, and updateLikes
 * dereferences it without a null check. requestCardDetail records the tab and card position in
 * requestTopic, and updateLikes later writes the like count into the card at those positions.
 * collectLayoutUrls walks tabs, then cards, and gathers detail and recommended URLs into urlSet,
 * which preloadRecommendUrls hands to the H5 preload service.
 */
package com.huawei.hiscenario.ui.fragment.discovery.viewmodel;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.hiscenario.PreloadServiceManager;
import com.huawei.hiscenario.ScenarioHelper;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.network.bean.discovery.QueryBundle;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;
import com.huawei.hiscenario.ui.bean.discovery.LayoutInfo;
import com.huawei.hiscenario.ui.bean.discovery.RequestTopic;
import com.huawei.hiscenario.ui.bean.discovery.TabInfo;
import com.huawei.hiscenario.ui.fragment.discovery.repository.DiscoveryRepository;
import com.huawei.hiscenario.web.H5PreloadService;

import java.util.LinkedHashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiscoveryViewModel extends ViewModel {
    private static final Logger LOG = LoggerFactory.getLogger(DiscoveryViewModel.class);
    /**
     * Set by initLiveData and filled asynchronously by DiscoveryRepository.queryLayout2; it stays
     * null until initLiveData runs.
     */
    public MutableLiveData<LayoutInfo> mLiveData;
    /**
     * A LinkedHashSet drops duplicate URLs and keeps first-insertion order. Nothing here ever
     * clears it, so URLs build up across layouts.
     */
    public final Set<String> urlSet = new LinkedHashSet<>();
    /**
     * Remembers the positions of the last card whose detail was requested, so that updateLikes
     * knows which card to change.
     */
    public final RequestTopic requestTopic = new RequestTopic();

    public RequestTopic getRequestTopic() {
        return requestTopic;
    }

    public void requestCardDetail(int tabPosition, int cardPosition, DiscoveryCardInfo cardInfo,
                                  Handler detailHandler) {
        long tabId = cardInfo.getTabId();
        long templateId = cardInfo.getTemplateId();
        // The positions are stored before the query is sent, so a later updateLikes call targets
        // this card even if another request happens in between.
        requestTopic.setCardPosition(cardPosition);
        requestTopic.setTabPosition(tabPosition);
        requestTopic.setTemplateId(templateId);
        final DiscoveryRepository.PositionBundle bundle =
            new DiscoveryRepository.PositionBundle(tabPosition, cardPosition, templateId, tabId);
        DiscoveryRepository.queryResourceByTab(bundle, null, detailHandler);
    }

    public void preloadRecommendUrls() {
        // Skipped when no URLs were collected or when the preload service is not available. The
        // set is not cleared afterwards, so the next call sends the same URLs again.
        if (ScenarioUtils.isNotEmpty(urlSet)) {
            PreloadServiceManager manager = PreloadServiceManager.instance;
            H5PreloadService preloadService = manager.service;
            if (preloadService != null) {
                preloadService.preloadUrls(urlSet);
            }
        }
    }

    public void fetchLayout(final Context context, final boolean useCache) {
        // The device list is refreshed before the layout query runs. The repository delivers the
        // result into mLiveData.
        ScenarioHelper.refreshDeviceList();
        DiscoveryRepository.queryLayout2(context, mLiveData, useCache);
    }

    /**
     * likes must be non-null because it is unboxed. The indices from requestTopic must still fit
     * the current layout, or List.get throws. The card is changed in place and no new value is set
     * on the LiveData, so observers are not notified.
     */
    public void updateLikes(Long likes) {
        int tabPosition = requestTopic.getTabPosition();
        int cardPosition = requestTopic.getCardPosition();
        // Unboxing happens here, so a null likes throws at this line.
        long likeCount = likes;
        if (mLiveData.getValue() != null && mLiveData.getValue().getTabInfoList() != null) {
            LayoutInfo layoutInfo = mLiveData.getValue();
            if (layoutInfo != null) {
                layoutInfo.getTabInfoList().get(tabPosition).getCardInfoList().get(cardPosition)
                    .setLikes(likeCount);
            }
        }
    }

    /**
     * Does nothing until a layout has been loaded. The builder gets tabPosition + 1 as its cursor
     * and templateId as its size; for example, tabPosition 0 and templateId 10 give cursor 1 and
     * size 10.
     */
    public void loadMore(int index, Handler weakHandler, int tabPosition, int templateId) {
        if (mLiveData != null && mLiveData.getValue() != null) {
            QueryBundle bundle =
                new QueryBundle.QueryBundleBuilder().cursor(tabPosition + 1).size(templateId).build();
            DiscoveryRepository.queryTabCards2(mLiveData.getValue(), index, bundle,
                weakHandler);
        }
    }

    private void collectCardUrls(DiscoveryCardInfo discoveryCardInfo) {
        // The card's detail URL is added only when it is non-null; the recommended URL list is
        // added only when it is non-empty.
        if (discoveryCardInfo.getDetail() != null) {
            urlSet.add(discoveryCardInfo.getDetail());
        }

        if (ScenarioUtils.isNotEmpty(discoveryCardInfo.getRecommendUrlList())) {
            urlSet.addAll(discoveryCardInfo.getRecommendUrlList());
        }
    }

    private void collectTabUrls(TabInfo tabInfo) {
        ScenarioUtils.forEachElement(tabInfo.getCardInfoList(), this::collectCardUrls);
    }

    public void initLiveData(final Context context) {
        mLiveData = DiscoveryRepository.createLayoutLiveData(context);
    }

    public void collectLayoutUrls(LayoutInfo layoutInfo) {
        ScenarioUtils.forEachElement(layoutInfo.getTabInfoList(), this::collectTabUrls);
    }

    public LiveData<LayoutInfo> getLiveData() {
        return mLiveData;
    }
}
