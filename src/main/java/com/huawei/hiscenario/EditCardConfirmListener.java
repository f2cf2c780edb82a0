/*
 * Handles the confirm button of the card rename dialog: the typed text is either rejected with the
 * dialog left open or written to the card at the stored position through the view model.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.mine.MineUICard;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;

public class EditCardConfirmListener extends DialogFragmentCallback<EditDlg> {
    public final MinePageController minePageController;

    public final MineUICard card;

    public final int position;

    public EditCardConfirmListener(MinePageController minePageController, MineUICard card, int position) {
        super();
        this.minePageController = minePageController;
        this.card = card;
        this.position = position;
    }

    @Override
    public void onConfirm(EditDlg fragment) {
        String content = fragment.getText();
        // Checked before validation and the duplicate test, so confirming the card's current title
        // just closes the dialog without an update.
        if (content.equals(card.getMineCardTitle())) {
            fragment.dismiss();
            return;
        }
        // A false result returns without dismissing, leaving the user in the dialog.
        if (!fragment.validateInput(content, 20, true)) {
            return;
        }
        if (MinePageController.getViewModel(minePageController).hasTitle(content)) {
            fragment.showErrorRes(R.string.hiscenario_scene_name_exist);
            return;
        }
        MinePageController.getViewModel(minePageController).updateCardName(position, content);
        fragment.dismiss();
    }
}
