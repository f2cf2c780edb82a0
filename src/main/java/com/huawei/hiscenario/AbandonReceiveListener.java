package com.huawei.hiscenario;

import com.huawei.wisescenario.dialog.smarthome.TwoBtnDlg;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;

/**
 * Gives up a shared scene once the user confirms: the page leaves for discovery, as its leave
 * button does.
 */
public class AbandonReceiveListener extends DialogFragmentCallback<TwoBtnDlg> {
    public final SceneDetailActivity activity;

    public AbandonReceiveListener(SceneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(TwoBtnDlg dialogFragment) {
        dialogFragment.dismiss();
        activity.openHilinkDiscover();
    }
}
