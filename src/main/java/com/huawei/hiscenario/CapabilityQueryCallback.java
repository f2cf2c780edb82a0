package com.huawei.hiscenario;

import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.fragment.create.SceneCreateFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Answer of the capability brief query of the scene create page: the brief is kept under its key.
 * When the user is waiting for it (isHaveAsked), the capability page then opens on the page's
 * thread, without asking again, whether the query succeeded or not.
 */
public class CapabilityQueryCallback implements ResultCallback<String> {
    public static final Logger LOG = LoggerFactory.getLogger(CapabilityQueryCallback.class);

    public final SceneCreateFragment fragment;

    public final String key;

    public final boolean isHaveAsked;

    public final int capabilityType;

    public final String capabilityBrief;

    public CapabilityQueryCallback(SceneCreateFragment fragment, String key, boolean isHaveAsked, int capabilityType,
        String capabilityBrief) {
        this.fragment = fragment;
        this.key = key;
        this.isHaveAsked = isHaveAsked;
        this.capabilityType = capabilityType;
        this.capabilityBrief = capabilityBrief;
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            DataStore.getInstance().putString(key, response.getBody());
        } else {
            LOG.error("query capability brief failed, code={}", response.getCode());
        }
        openIfAsked();
    }

    @Override
    public void onFailure(Throwable throwable) {
        LOG.error("query capability brief failed");
        openIfAsked();
    }

    private void openIfAsked() {
        if (isHaveAsked) {
            SceneCreateFragment.getSceneHandler(fragment)
                .post(() -> fragment.startCapabilitySelect(capabilityType, capabilityBrief, false));
        }
    }
}
