/*
 * Confirm handler for a two-button dialog: it asks MusicLightModeUtils to delete the given mode
 * under the activity's card id, then dismisses the dialog.
 */
package com.huawei.hiscenario;

import com.huawei.wisescenario.dialog.smarthome.TwoBtnDlg;
import com.huawei.wisescenario.musiclight.MusicLightActivity;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

public class ModeDeleteConfirmListener extends DialogFragmentCallback<TwoBtnDlg> {
    public final MusicLightActivity activity;
    public final ModeInfo modeInfo;

    public ModeDeleteConfirmListener(MusicLightActivity activity, ModeInfo modeInfo) {
        this.activity = activity;
        this.modeInfo = modeInfo;
    }

    @Override
    public void onConfirm(TwoBtnDlg dialogFragment) {
        // The delete request is issued before the dialog closes, with the activity passed along.
        MusicLightModeUtils.deleteLightMode2(MusicLightActivity.getCardId(activity), modeInfo, activity);
        dialogFragment.dismiss();
    }
}
