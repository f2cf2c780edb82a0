/*
 * Handles both buttons of a two-button dialog shown over the music-light activity. Either button
 * first dismisses the dialog; then cancel calls finishWithoutSaveOf and confirm calls
 * saveAndFinishOf on the activity.
 */
package com.huawei.hiscenario;

import com.huawei.wisescenario.dialog.smarthome.TwoBtnDlg;
import com.huawei.wisescenario.musiclight.MusicLightActivity;

public class TwoBtnDlgCallback implements DialogCallback {
    public final MusicLightActivity activity;
    public final TwoBtnDlg dlg;

    public TwoBtnDlgCallback(MusicLightActivity musicLightActivity, TwoBtnDlg twoBtnDlg) {
        this.activity = musicLightActivity;
        this.dlg = twoBtnDlg;
    }

    @Override
    public void onCancel() {
        this.dlg.dismiss();
        MusicLightActivity.finishWithoutSaveOf(this.activity);
    }

    @Override
    public void onConfirm() {
        this.dlg.dismiss();
        MusicLightActivity.saveAndFinishOf(this.activity);
    }
}
