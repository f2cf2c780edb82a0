/*
 * Handles the reply to a request asking whether to show scene data sync tips. On an OK response
 * with a body, it opens DataSyncActivity and passes the body's grant flag. A non-OK response or a
 * transport failure is only logged.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.content.Intent;

import com.huawei.hiscenario.network.bean.discovery.WhetherToDisplaySceneDataSyncTips;
import com.huawei.hiscenario.ui.activity.DataSyncActivity;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

public final class SceneDataSyncCallback implements ResultCallback<WhetherToDisplaySceneDataSyncTips> {
    public final Context context;

    public SceneDataSyncCallback(Context context) {
        this.context = context;
    }

    @Override // com.huawei.hms.framework.network.restclient.ResultCallback
    public void onResponse(Response<WhetherToDisplaySceneDataSyncTips> response) {
        if (response.isOK()) {
            ScenarioFragment.LOG.info("get scene data sync info successfully");
            WhetherToDisplaySceneDataSyncTips inner = response.getBody();
            Intent intent = new Intent(this.context, DataSyncActivity.class);
            // An OK response with a null body is logged as a success but opens nothing.
            if (inner != null) {
                // The boolean from isGrantFlag travels under the extra key
                // scenario_data_sync_flag, and the launch uses the context given at construction.
                intent.putExtra("scenario_data_sync_flag", inner.isGrantFlag());
                ActivityLauncher.safeStartActivity(this.context, intent);
                return;
            }
            return;
        }
        StringUtils2.logFailedResponse(response, ScenarioFragment.LOG, "get scene data sync info failed, responseCode={}");
    }

    @Override // com.huawei.hms.framework.network.restclient.ResultCallback
    public void onFailure(Throwable throwable) {
        // Only a fixed message is logged; the throwable itself is not recorded.
        ScenarioFragment.LOG.error("get scene data sync info failed");
    }
}
