package com.huawei.hiscenario;

import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.fragment.create.AddEventFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Which products have the abilities of a device list: the answer is kept under key (the next page
 * starts from it) and applied to the event page or the device select page that asked.
 */
public class AbilityQueryCallback implements ResultCallback<String> {
    public static final Logger LOG = LoggerFactory.getLogger(AbilityQueryCallback.class);

    public final AddEventFragment eventFragment;

    public final DeviceSelectPresenterImpl presenter;

    public final String key;

    public AbilityQueryCallback(AddEventFragment fragment, String key) {
        this.eventFragment = fragment;
        this.presenter = null;
        this.key = key;
    }

    public AbilityQueryCallback(DeviceSelectPresenterImpl presenter, String key) {
        this.eventFragment = null;
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public void onResponse(Response<String> response) {
        if (!response.isOK()) {
            LOG.error("query device abilities failed, code={}", response.getCode());
            return;
        }
        String body = response.getBody();
        DataStore.getInstance().putString(key, body);
        if (eventFragment != null) {
            eventFragment.handleAbilityResponse(body, key);
            return;
        }
        DeviceSelectPresenterImpl.setAbilityJson(presenter, body);
        presenter.refreshDeviceList();
    }

    @Override
    public void onFailure(Throwable throwable) {
        LOG.error("query device abilities failed");
    }
}
