/*
 * Confirm handler for a name-entry dialog. It checks the input, shows an error for a name already
 * used in the mode list, and otherwise copies the given mode under the new name for the activity's
 * card id, then closes the dialog.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;
import com.huawei.wisescenario.musiclight.MusicLightActivity;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

public class MusicLightModeRenameListener extends DialogFragmentCallback<EditDlg> {
    public final MusicLightActivity activity;
    public final ModeInfo modeInfo;

    public MusicLightModeRenameListener(MusicLightActivity activity, ModeInfo modeInfo) {
        this.activity = activity;
        this.modeInfo = modeInfo;
    }

    @Override
    public void onConfirm(EditDlg dialogFragment) {
        String name = dialogFragment.getText();
        // Called with 20 and true; a false result keeps the dialog open without further action.
        if (!dialogFragment.validateInput(name, 20, true)) {
            return;
        }
        // Checked against the list adapter's current data, so names of modes added since the
        // dialog opened count too.
        if (MusicLightUtils.hasModeNamed(name, MusicLightActivity.getModeListFragment(activity).getModeAdapter().getData())) {
            dialogFragment.showErrorRes(R.string.music_light_mode_name_duplicat);
        } else {
            MusicLightModeUtils.copyLightMode(MusicLightActivity.getCardId(activity), name, modeInfo, activity);
            dialogFragment.dismiss();
        }
    }
}
