/*
 * Confirms a mode-rename dialog. The entered text must pass the dialog's own validation with a
 * limit of 20 and must not match a name already in the mode list; only then is the rename request
 * sent and the dialog closed.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;
import com.huawei.wisescenario.musiclight.MusicLightActivity;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

public class ModeRenameConfirmListener extends DialogFragmentCallback<EditDlg> {
    public final MusicLightActivity activity;
    public final ModeInfo modeInfo;

    public ModeRenameConfirmListener(MusicLightActivity musicLightActivity, ModeInfo modeInfo2) {
        this.activity = musicLightActivity;
        this.modeInfo = modeInfo2;
    }

    @Override
    public void onConfirm(EditDlg editDlg) {
        String text = editDlg.getText();
        // If validation fails, nothing further happens here and the dialog stays open.
        if (editDlg.validateInput(text, 20, true)) {
            // A duplicate name shows an error and keeps the dialog open, so the user can change
            // the text before any server call is made.
            if (MusicLightUtils.hasModeNamed(text,
                    MusicLightActivity.getModeListFragment(this.activity).getModeAdapter().getData())) {
                editDlg.showErrorRes(R.string.music_light_mode_name_duplicat);
                return;
            }
            // The dialog closes as soon as the request is queued, before the server answers;
            // RenameLightModeCallback handles the outcome.
            MusicLightModeUtils.renameLightMode(this.modeInfo, text, MusicLightActivity.getCardId(this.activity), this.activity);
            editDlg.dismiss();
        }
    }
}
