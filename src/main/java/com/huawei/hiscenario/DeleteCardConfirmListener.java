/*
 * Reads the card's cached detail JSON from the controller's view model and collects the ids of its
 * virtual apps. It then passes the card id with those ids to whichever of the two known page types
 * hosts the list. The dialog is dismissed before any of this runs.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;

import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.VirtualAppBrief;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.fragment.mine.MineFragment;
import com.huawei.wisescenario.dialog.smarthome.TwoBtnDlg;
import com.huawei.wisescenario.fragment.singleitem.SingleDeviceSceneFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes a card of a scene list once the user confirms: the card and the virtual apps of its
 * cached detail are deleted by the list's page.
 */
public class DeleteCardConfirmListener extends DialogFragmentCallback<TwoBtnDlg> {
    public final MinePageController controller;

    public final String cardId;

    public DeleteCardConfirmListener(MinePageController controller, String cardId) {
        this.controller = controller;
        this.cardId = cardId;
    }

    @Override
    public void onConfirm(TwoBtnDlg dialogFragment) {
        dialogFragment.dismiss();
        List<String> vaIds = new ArrayList<>();
        // An empty or missing cached detail skips parsing, so the card is deleted with an empty
        // virtual app id list.
        String cardJson = controller.viewModel.getCardJson(cardId);
        if (!TextUtils.isEmpty(cardJson)) {
            try {
                // A parse failure is logged and the ids collected so far are kept, so the card
                // deletion still goes ahead.
                List<VirtualAppBrief> vas = GsonUtils.fromJson(cardJson, ScenarioDetail.class).getVas();
                if (vas != null) {
                    for (VirtualAppBrief va : vas) {
                        vaIds.add(va.id);
                    }
                }
            } catch (ScenarioException e) {
                MinePageController.LOG.error("parse card detail failed");
            }
        }
        // Any other host fragment deletes nothing, although the dialog has already closed.
        if (controller.mFragment instanceof MineFragment) {
            ((MineFragment) controller.mFragment).deleteCard(cardId, vaIds);
        } else if (controller.mFragment instanceof SingleDeviceSceneFragment) {
            ((SingleDeviceSceneFragment) controller.mFragment).removeCardVaIds(cardId, vaIds);
        }
    }
}
