/*
 * Two-button dialog callback. Cancel turns off the activity's click flag, restores the list title
 * and right button, swaps the mode detail fragment for the mode list with a slide animation and
 * redraws the list. Confirm asks the detail fragment to save with false and only dismisses the
 * dialog, leaving the detail page shown.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.smarthome.TwoBtnDlg;
import com.huawei.wisescenario.musiclight.MusicLightActivity;

public class ModeDeleteCancelListener implements DialogCallback {
    public final MusicLightActivity activity;
    public final TwoBtnDlg dialog;

    public ModeDeleteCancelListener(MusicLightActivity activity, TwoBtnDlg dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        MusicLightActivity.getClickEnabled(activity).set(false);
        MusicLightActivity.getTitleViewOf(activity).setText(R.string.music_light_list_title);
        MusicLightActivity.updateRightButtonOf(activity, 0);
        // commitNow applies the hide and show at once, so the list fragment is visible before the
        // dialog closes and its adapter is refreshed.
        activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.hiscenario_fragment_slide_left_in, R.anim.hiscenario_fragment_slide_left_out).hide(MusicLightActivity.getModelDetailFragment(activity)).show(MusicLightActivity.getModeListFragment(activity)).commitNow();
        dialog.dismiss();
        // A full redraw, so the whole list is rebound.
        MusicLightActivity.getModeListFragment(activity).getModeAdapter().notifyDataSetChanged();
    }

    @Override
    public void onConfirm() {
        MusicLightActivity.getModelDetailFragment(activity).saveMode(false);
        dialog.dismiss();
    }
}
