package com.huawei.hiscenario;

import cafebabe.NetworkServiceProvider;

import com.huawei.hiscenario.ui.bean.recyclerview.create.BriefDeviceInfo;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Asks the cloud to make a device show itself (quick search). A first try that fails is handed
 * back to the caller, which tries once more a little later.
 */
public final class DeviceQueryLauncher {
    public static final Logger LOG = LoggerFactory.getLogger(DeviceQueryLauncher.class);

    private DeviceQueryLauncher() {
    }

    public static void startQuery(final BriefDeviceInfo info, final boolean mayRetry, final QueryCallback callback) {
        NetworkServiceProvider.createNetworkService().queryDevices(info).enqueue(new ResultCallback<Void>() {
            @Override
            public void onResponse(Response<Void> response) {
                if (response.isOK()) {
                    LOG.info("search device success");
                    return;
                }
                LOG.error("search device failed, code={}", response.getCode());
                retry();
            }

            @Override
            public void onFailure(Throwable throwable) {
                LOG.error("search device failed");
                retry();
            }

            private void retry() {
                if (mayRetry) {
                    callback.searchDeviceDelayed(info);
                }
            }
        });
    }

    /**
     * The page that searched.
     */
    public interface QueryCallback {
        void searchDeviceDelayed(BriefDeviceInfo info);
    }
}
