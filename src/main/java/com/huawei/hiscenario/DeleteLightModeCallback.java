/*
 * Handles the server reply to deleting a music-light mode. On success it drops the mode from the
 * activity's mode list, clears the applied light configuration from the dialog input when that
 * mode was in use, then leaves the screen; otherwise it shows a retry toast.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.core.R;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.musiclight.MusicLightActivity;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

public final class DeleteLightModeCallback implements ResultCallback<Void> {

    public final ModeInfo modeInfo;

    public final MusicLightActivity activity;

    @Override
    public void onResponse(Response<Void> response) {
        if (response.isOK()) {
            MusicLightModeUtils.LOG.info("DeleteLightMode success.");
            MusicLightUtils.removeModeById(modeInfo.getId(), activity.lightModeInfo.getModeList());
            if (modeInfo.isApplied()) {
                MusicLightUtils.getFirstInput(activity.getDialogParams()).remove("lightModeConf");
            }
            // View changes are posted to the UI thread because this callback is not assumed to run
            // there; editing is switched off before leaving.
            activity.runOnUiThread(() -> {
                activity.setEditEnabled(false);
                activity.onBackPressed();
            });
        } else {
            MusicLightModeUtils.LOG.error("DeleteLightMode not OK, responseCode = "
                    + response.getCode());
            activity.runOnUiThread(() ->
                    ToastUtils.showToast(activity.getString(R.string.hiscenario_retry_message)));
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Network failures are only logged; the screen is left as it is.
        MusicLightModeUtils.LOG.error("Inquiry UI store failed.");
    }

    public DeleteLightModeCallback(ModeInfo modeInfo, MusicLightActivity activity) {
        this.modeInfo = modeInfo;
        this.activity = activity;
    }
}
