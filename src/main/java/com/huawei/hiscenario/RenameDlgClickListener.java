package com.huawei.hiscenario;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;
import com.huawei.wisescenario.fragment.create.SceneCreateActivity;

/**
 * Name dialog of a new scene: a valid, unused name becomes the scene title and the scene is saved;
 * closing the dialog either way allows the dialog to be shown again.
 */
public class RenameDlgClickListener extends DialogFragmentCallback<EditDlg> {
    public final SceneCreateActivity activity;

    public final EditDlg editDlg;

    public RenameDlgClickListener(SceneCreateActivity activity, EditDlg editDlg) {
        this.activity = activity;
        this.editDlg = editDlg;
    }

    @Override
    public void onConfirm(EditDlg dialogFragment) {
        String name = dialogFragment.getText();
        // Names are limited to 20 characters, Chinese characters counting twice.
        if (!dialogFragment.validateInput(name, 20, true)) {
            return;
        }
        // uniqueSceneTitle gives "" only for a title no scene uses yet.
        if (!ScenarioHelper.uniqueSceneTitle(name).isEmpty()) {
            dialogFragment.showErrorRes(R.string.hiscenario_scene_name_exist);
            return;
        }
        SceneCreateActivity.getScenarioDetail(activity).getScenarioCard().setTitle(name);
        SceneCreateActivity.setCanShowRenameDlg(activity, true);
        dialogFragment.dismiss();
        activity.saveForDetailEdit();
    }

    @Override
    public void onCancel(EditDlg dialogFragment) {
        SceneCreateActivity.setCanShowRenameDlg(activity, true);
        dialogFragment.dismiss();
    }
}
