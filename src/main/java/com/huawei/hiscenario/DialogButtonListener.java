package com.huawei.hiscenario;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;
import com.huawei.wisescenario.fragment.create.SceneCreateFragment;

/**
 * Name dialog shown when a new scene's name is taken or invalid: a valid, unused name becomes the
 * scene's name and the scene is created; cancelling allows saving again.
 */
public class DialogButtonListener extends DialogFragmentCallback<EditDlg> {
    public final SceneCreateFragment fragment;

    public final EditDlg editDlg;

    public DialogButtonListener(SceneCreateFragment fragment, EditDlg editDlg) {
        this.fragment = fragment;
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
        fragment.scenarioDetail.getScenarioCard().setTitle(name);
        fragment.sceneNameEdit.setText(name);
        dialogFragment.dismiss();
        fragment.createScenario();
    }

    @Override
    public void onCancel(EditDlg dialogFragment) {
        fragment.canSubmit = true;
        dialogFragment.dismiss();
    }
}
