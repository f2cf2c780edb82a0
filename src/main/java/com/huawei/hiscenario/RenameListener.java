package com.huawei.hiscenario;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

/**
 * Rename asked for before a scene whose title is already taken is saved: a valid, free title
 * becomes the scene's title and the scene is saved; otherwise the dialog stays open with the error.
 */
public class RenameListener extends DialogFragmentCallback<EditDlg> {
    public final DetailShowFragment fragment;

    public final EditDlg dialog;

    public final String oldTitle;

    public RenameListener(DetailShowFragment fragment, EditDlg dialog, String oldTitle) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.oldTitle = oldTitle;
    }

    @Override
    public void onConfirm(EditDlg dlg) {
        String content = dlg.getText();
        // Names are limited to 20 characters, as the dialog was created with.
        if (!dlg.validateInput(content, 20, true)) {
            return;
        }
        if (content.equals(oldTitle) || !ScenarioHelper.uniqueSceneTitle(content).isEmpty()) {
            dlg.showErrorRes(R.string.hiscenario_scene_name_exist);
            return;
        }
        fragment.scenarioDetail.getScenarioCard().setTitle(content);
        dlg.dismiss();
        fragment.createScenario();
    }

    /**
     * Cancelling allows the rename dialog again (showRenameDialog blocks a second one until then).
     */
    @Override
    public void onCancel(EditDlg dlg) {
        fragment.renamePending = true;
        dlg.dismiss();
    }
}
