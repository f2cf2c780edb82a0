package com.huawei.hiscenario;

import com.huawei.hiscenario.core.R;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;

/**
 * Deletes the scene shown on the detail page; on success the page's handler refreshes the mine
 * page and closes the detail page (message 1).
 */
public final class SceneDeleteCallback implements ResultCallback<Void> {
    public final SceneDetailActivity activity;

    public SceneDeleteCallback(SceneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<Void> response) {
        if (response.isOK()) {
            SceneDetailActivity.getHandler(activity).sendEmptyMessage(1);
            return;
        }
        StringUtils2.logFailedResponse(response, SceneDetailActivity.LOG, "delete scenario failed code={}");
        activity.runOnUiThread(() -> ToastUtils.showResToast(R.string.delete_failure));
    }

    @Override
    public void onFailure(Throwable throwable) {
        SceneDetailActivity.LOG.error("delete scenario failed");
        activity.runOnUiThread(() -> ToastUtils.showResToast(R.string.delete_failure));
    }
}
