/*
 * Forwards the discovery layout answer. Any delivered response, OK or not, is handled by
 * DiscoveryRepository.handleLayoutResponse with the refresh flag and the live data. On a transport
 * failure, the load is reported as failed for the same refresh flag, and null is posted so
 * observers learn of it.
 */
package com.huawei.hiscenario;

import androidx.lifecycle.MutableLiveData;

import com.huawei.hiscenario.ui.bean.discovery.LayoutInfo;
import com.huawei.hiscenario.ui.fragment.discovery.repository.DiscoveryRepository;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

/**
 * Passes the discovery layout from the cloud to the live data; a failure posts null.
 */
public final class LayoutCallback implements ResultCallback<LayoutInfo> {
    public final boolean isRefresh;

    public final MutableLiveData<LayoutInfo> liveData;

    public LayoutCallback(boolean isRefresh, MutableLiveData<LayoutInfo> liveData) {
        this.isRefresh = isRefresh;
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Response<LayoutInfo> response) {
        DiscoveryRepository.handleLayoutResponse(response, isRefresh, liveData);
    }

    @Override
    public void onFailure(Throwable throwable) {
        DiscoveryRepository.LOG.error("query layout failed");
        DiscoveryRepository.notifyLoadResult(isRefresh, false);
        liveData.postValue(null);
    }
}
