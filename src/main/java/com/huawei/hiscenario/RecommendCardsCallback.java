/*
 * Turns the recommend cards reply into a single callback.call. On success it passes the body
 * serialized with GsonUtils; on a non-OK code, a null body or a transport failure it passes null.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.RecommendCardInfo;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands the recommended cards to the bridge caller as JSON text; a failed query hands over null.
 */
public class RecommendCardsCallback implements ResultCallback<RecommendCardInfo> {
    private static final Logger LOG = LoggerFactory.getLogger(RecommendCardsCallback.class);

    public final HiScenario.Callback callback;

    public RecommendCardsCallback(HiScenario.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<RecommendCardInfo> response) {
        // Each path calls the callback exactly once, so the caller must check for null to tell a
        // failure apart from a reply.
        if (response.isOK() && response.getBody() != null) {
            callback.call(GsonUtils.toJson(response.getBody()));
        } else {
            LOG.error("query recommend cards not ok, responseCode = {}", response.getCode());
            callback.call(null);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        LOG.error("query recommend cards failed");
        callback.call(null);
    }
}
