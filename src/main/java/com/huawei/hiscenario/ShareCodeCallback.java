/*
 * Parses the share code answer, a JSON string, into ShareInfo and drives the detail page through
 * its handler. Success stores the info on the activity and then posts 6002.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.fragment.discovery.share.ShareInfo;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;

/**
 * Share code of the detail page's scene: the answer holds the share link, kept as the page's share
 * info before the share sheet opens (message 6002); any failure gives message 6004.
 */
public final class ShareCodeCallback implements ResultCallback<String> {
    public final SceneDetailActivity activity;

    public ShareCodeCallback(SceneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<String> response) {
        // shareInfo stays null for a non-OK code, for a parse error and when parsing yields null,
        // and all of these end in 6004 below.
        ShareInfo shareInfo = null;
        if (response.isOK()) {
            try {
                shareInfo = GsonUtils.fromJson(response.getBody(), ShareInfo.class);
            } catch (ScenarioException e) {
                SceneDetailActivity.LOG.error("parse share code failed");
            }
        }
        if (shareInfo == null) {
            SceneDetailActivity.getHandler(activity).sendEmptyMessage(6004);
            return;
        }
        // The info is stored before 6002 is posted, so whatever handles that message can already
        // read it from the activity.
        SceneDetailActivity.setShareInfo(activity, shareInfo);
        SceneDetailActivity.getHandler(activity).sendEmptyMessage(6002);
    }

    @Override
    public void onFailure(Throwable throwable) {
        SceneDetailActivity.LOG.error("get share code failed");
        SceneDetailActivity.getHandler(activity).sendEmptyMessage(6004);
    }
}
