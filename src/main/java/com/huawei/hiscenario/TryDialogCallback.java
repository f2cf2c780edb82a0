package com.huawei.hiscenario;

import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

/**
 * Answer of the "try the updated scene" dialog of a detail page; either answer clears the page's
 * pending change flags.
 */
public class TryDialogCallback implements ScenarioCheckUtils.UpdateCallback {
    public final DetailShowFragment fragment;

    public TryDialogCallback(DetailShowFragment fragment) {
        this.fragment = fragment;
    }

    public void onCancel() {
        fragment.hasPendingChanges = false;
        fragment.hasDisabledChanges = false;
    }

    public void onConfirm() {
        fragment.requestPermissionsForDeploy();
        onCancel();
    }
}
