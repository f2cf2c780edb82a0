/*
 * Handles an "add more" radio entry that is never checked and carries no state. Clicking it closes
 * the current dialog and, when a smart-home jump helper is available, opens the smart-home page
 * chosen by the item id.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.smarthome.JumpToSmartHome;

public class UIRadioAddMore extends UIDlgItem implements UIRadioItem {
    public UIRadioAddMore(UIRadioGroup radioGroup) {
        super(radioGroup);
    }

    // Opens the smart-home page that matches this item's id.
    private void dispatchJump(JumpToSmartHome jumpToSmartHome) {

        // Only the two listed ids trigger a jump; any other id does nothing.
        switch (this.id) {
            case "setMove1":
                jumpToSmartHome.jumpToHaiQueVisitPosition();
                break;
            case "playVoiceMessage":
                jumpToSmartHome.jumpToHaoEnVoiceMessage();
                break;
            default:
        }

    }

    @Override
    public int getItemType() {
        return 14;
    }

    @Override
    public boolean isChecked() {
        // Always false, so this entry never shows as the group's selection.
        return false;
    }

    @Override
    public void loadState(JsonObject json) {
        // State is not supported, and calling this throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onChecked(boolean checked) {
    }

    @Override
    public void onClick() {
        // The dialog is closed first. The jump runs only when the Optional returned by
        // getJumpToSmartHome holds a helper.
        getDlgWnd().showDlg(null, false, false);
        HiScenario.INSTANCE.getJumpToSmartHome().ifPresent(this::dispatchJump);
    }

    @Override
    public void onUpdateUI(BaseViewHolder viewHolder) {
        updateUIName(viewHolder);
    }

    @Override
    public void parseJson(JsonObject json, UIParseCtx ctx) throws ScenarioException {
        super.parseJson(json, ctx);
    }

    @Override
    public void saveState(JsonObject json) {
        // Like loadState, this throws when called.
        throw new UnsupportedOperationException();
    }
}
