/*
 * Reacts to the result of a device-select query for an AddActionFragment. An OK response is
 * logged, applied to the fragment as device abilities, and then written to the fragment's data
 * store under key. A non-OK response or a transport failure refreshes the device selection
 * instead, and the non-OK case also logs the response.
 */
package com.huawei.hiscenario;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.fragment.create.AddActionFragment;

public class DeviceSelectCallback implements ResultCallback<String> {
    public final AddActionFragment addActionFragment;
    public final String key;

    @Override
    public void onFailure(Throwable throwable) {
        AddActionFragment.LOG.error("scene create device select the query error, and please try it again!");
        AddActionFragment.refreshDeviceSelect(addActionFragment);
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            AddActionFragment.LOG.info("scene create device select query response succeed!");
            AddActionFragment.applyDeviceAbilities(addActionFragment, response.getBody());
            // The body is cached only on an OK response, so a failed reply never overwrites the
            // value already stored under key.
            AddActionFragment.getDataStore(addActionFragment).putString(key, response.getBody());
        } else {
            AddActionFragment.refreshDeviceSelect(addActionFragment);
            StringUtils2.logResponseError(response, AddActionFragment.LOG,
                "scene create device select query response failed {}");
        }
    }

    public DeviceSelectCallback(AddActionFragment addActionFragment, String key) {
        this.addActionFragment = addActionFragment;
        this.key = key;
    }
}
