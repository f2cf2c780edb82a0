/*
 * Handles the reply to a permission description query. A usable reply is stored in the DataStore
 * as JSON and shown on the activity. Any other reply, or a transport failure, falls back to
 * showCached. The write in onResponse and the read in showCached use the same cache key, so the
 * fallback shows the last reply stored under that key.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;

import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.activity.PermissionDescriptionActivity;
import com.huawei.hiscenario.ui.bean.permission.PermissionDescriptionInfo;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows the permission description from the cloud and keeps a copy; without an answer the kept
 * copy is shown, if there is one.
 */
public final class PermissionDescriptionCallback implements ResultCallback<PermissionDescriptionInfo> {
    public static final Logger LOG = LoggerFactory.getLogger(PermissionDescriptionCallback.class);

    private static final String CACHE_KEY = "permission_description_info";

    public final PermissionDescriptionActivity activity;

    public final DataStore dataStore;

    public PermissionDescriptionCallback(PermissionDescriptionActivity activity, DataStore dataStore) {
        this.activity = activity;
        this.dataStore = dataStore;
    }

    @Override
    public void onResponse(Response<PermissionDescriptionInfo> response) {
        PermissionDescriptionInfo info = response.getBody();
        // A reply counts as usable only when it is OK and its resData is non-null and non-empty.
        // An OK reply with empty resData is neither cached nor shown, and falls back to the cached
        // copy.
        if (response.isOK() && info != null && info.getResData() != null && !info.getResData().isEmpty()) {
            dataStore.putString(CACHE_KEY, GsonUtils.toJson(info));
            PermissionDescriptionActivity.showPermissionInfo(activity, info);
            return;
        }
        LOG.error("query permission description failed, code={}", response.getCode());
        showCached();
    }

    @Override
    public void onFailure(Throwable throwable) {
        LOG.error("query permission description failed");
        showCached();
    }

    private void showCached() {
        String cached = dataStore.getString(CACHE_KEY);
        // A null or empty cache means nothing was stored yet, and the activity is left as it is.
        if (TextUtils.isEmpty(cached)) {
            return;
        }
        try {
            PermissionDescriptionActivity.showPermissionInfo(activity,
                GsonUtils.fromJson(cached, PermissionDescriptionInfo.class));
        } catch (ScenarioException e) {
            LOG.error("parse cached permission description failed");
        }
    }
}
