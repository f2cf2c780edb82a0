/*
 * Applies a rename locally once the server accepts it. On success it renames every cached mode
 * with the same id in the detail fragment's list, then renames the selected mode and sets the
 * title on the UI thread. A non-OK reply logs the code and shows a retry toast, while a transport
 * failure is only logged.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.core.R;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.musiclight.MusicLightActivity;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class RenameLightModeCallback implements ResultCallback<Void> {
    public final ModeInfo modeInfo;
    public final MusicLightActivity activity;
    public final String newName;

    public RenameLightModeCallback(ModeInfo modeInfo, MusicLightActivity activity, String newName) {
        this.modeInfo = modeInfo;
        this.activity = activity;
        this.newName = newName;
    }

    @Override
    public void onFailure(Throwable throwable) {
        MusicLightModeUtils.LOG.error("Inquiry UI store failed.");
    }

    @Override
    public void onResponse(Response<Void> response) {
        if (response.isOK()) {
            // When the renamed mode is the applied one, a fresh random UUID is written as the
            // trail of the dialog parameters' first input, so that value differs on every such
            // rename.
            if (this.modeInfo.isApplied()) {
                DialogParams dialogParams = this.activity.getDialogParams();
                MusicLightUtils.ensureInputList(dialogParams);
                MusicLightUtils.getFirstInput(dialogParams).addProperty("trail", UUID.randomUUID().toString());
            }
            // The list update runs directly in this callback; only the view changes below are
            // posted with runOnUiThread.
            List<ModeInfo> modes = this.activity.getDetailFragment().getModeList();
            ModeInfo target = this.modeInfo;
            // Rename the cached copy of the mode that has the same id
            ScenarioStream filter = new Pipeline<>(modes)
                    .filter((ValuePredicate<ModeInfo>) info -> Objects.equals(info.getId(), target.getId()));
            String name = this.newName;
            ((Pipeline) filter).forEach((ValueConsumer<ModeInfo>) info -> info.setName(name));
            MusicLightActivity musicLightActivity = this.activity;
            String selectedName = this.newName;
            // Renames whichever mode the detail fragment has selected, and sets the title, without
            // comparing ids.
            musicLightActivity.runOnUiThread(() -> {
                musicLightActivity.getDetailFragment().getSelected().setName(selectedName);
                musicLightActivity.getTitleView().setText(selectedName);
            });
            return;
        }
        StringBuilder errorMessage = StringUtils2.newBuilder("RenameLightMode not OK, responseCode = ");
        errorMessage.append(response.getCode());
        MusicLightModeUtils.LOG.error(errorMessage.toString());
        MusicLightActivity musicLightActivity2 = this.activity;
        // The toast is posted to the UI thread because this callback may run elsewhere.
        musicLightActivity2.runOnUiThread(
                () -> ToastUtils.showToast(musicLightActivity2.getString(R.string.hiscenario_retry_message)));
    }
}
