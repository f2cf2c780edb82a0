/*
 * Maps a select mode to its DataStore key and returns the cached ability JSON. It also sends an
 * asynchronous ability query for a picked device's product id. Only an OK response reaches the
 * presenter, together with the device it was asked for.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.ui.bean.recyclerview.create.GetAbilityInfoReqBean;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abilities of the device select page: the cached ability answer of a select mode (0 event,
 * 1 condition, 2 action, kept by AbilityQueryCallback), and the query of a picked device's
 * abilities, whose answer opens the add page through the presenter.
 */
public final class DeviceAbilityHelper {
    public static final Logger LOG = LoggerFactory.getLogger(DeviceAbilityHelper.class);

    private DeviceAbilityHelper() {
    }

    /**
     * Modes 0, 1 and 2 read their own DataStore key, and any other mode returns "" rather than
     * null.
     */
    public static String getAbilityJson(int selectMode) {
        switch (selectMode) {
            case 0:
                return DataStore.getInstance().getString("eventAbilitiesProdIds");
            case 1:
                return DataStore.getInstance().getString("conditionAbilitiesProdIds");
            case 2:
                return DataStore.getInstance().getString("actionAbilitiesProdIds");
            default:
                return "";
        }
    }

    public static void handleDeviceSelected(final DeviceBaseLogicInfo device, int selectMode,
        final DeviceSelectPresenter presenter) {
        // The query is keyed by the device's product id, so devices of the same product get the
        // same answer.
        GetAbilityInfoReqBean reqBean = new GetAbilityInfoReqBean(selectMode, 2, device.prodId);
        // The callback runs after this method has returned, and the device and presenter are
        // captured for it.
        ScenarioModelHolder.sInstance.queryAction(reqBean).enqueue(new ResultCallback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                // On a non-OK response only the code is logged: the presenter is not called and
                // the page stays as it is.
                if (!response.isOK()) {
                    LOG.error("query device ability failed, code={}", response.getCode());
                    return;
                }
                presenter.onDeviceQueryResponse(response.getBody(), device);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed call is also only logged, so the user sees no add page.
                LOG.error("query device ability failed");
            }
        });
    }
}
