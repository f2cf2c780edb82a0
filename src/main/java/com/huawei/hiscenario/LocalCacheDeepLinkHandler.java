/*
 * Opens a scene detail page straight from JSON cached in DataStore under the scenario's card-cache
 * key. It then schedules a remote query for fresh detail once the switchTo page is ready and the
 * account is logged in. With no cached JSON it does nothing and returns false.
 */
package com.huawei.hiscenario;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.deeplink.PageJumperHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("SameReturnValue")
public abstract class LocalCacheDeepLinkHandler extends DeepLinkHandler {
    public static final Logger LOG = LoggerFactory.getLogger(LocalCacheDeepLinkHandler.class);

    @Override
    public boolean handleSceneDetail(String scenarioId, String switchTo, @NonNull Activity activity) {
        final String logPrefix = "DEEP_LINK handleSceneDetail " + getSource();
        LOG.info(logPrefix);
        String json = DataStore.getInstance().getString(PageJumperHelper.getCardCacheKey(scenarioId));
        // A null or empty cache entry falls through to return false.
        if (!TextUtils.isEmpty(json)) {
            LOG.info("{} use local cache", logPrefix);
            Message message = Message.obtain();
            message.what = 6;
            message.obj = json;
            Bundle data = new Bundle();
            // The same Bundle, tagged with this handler's source, goes both to the opened page and
            // to the later remote query.
            data.putString("from", getSource());
            message.setData(data);
            PageJumperHelper.CardJumpHandler.openSceneDetail(message, activity);
            DeepLinkWaitTask.scheduleAfterReady(switchTo,
                () -> {
                    LOG.info("{} start to get scene detail from remote", logPrefix);
                    PageJumperHelper.querySceneDetail(null, scenarioId, data);
                });
            return true;
        }
        return false;
    }
}
