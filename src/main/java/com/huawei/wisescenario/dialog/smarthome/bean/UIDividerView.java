/*
 * A dialog list row that draws a divider and keeps no state. On each bind it colors the divider
 * with the bottom-sheet background when the host window came from a bottom sheet, and with the
 * sub-background color otherwise. Its load and save hooks are empty.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.HarmonyDividerView;

public class UIDividerView extends UIDlgItem {
    public UIDividerView(UIDlg dlg) {
        super(dlg);
    }

    @Override
    public int getItemType() {
        return 17;
    }

    @Override
    public void onUpdateUI(BaseViewHolder holder) {
        int color;
        // The window is fetched on every bind, so the color follows the window the dialog is in at
        // that moment.
        UIDlgWnd dlgWnd = mDlg.getDlgWnd();
        Context context = dlgWnd.getContext();
        if (dlgWnd.isFromBottomSheet()) {
            color = R.color.emui_bottomsheet_bg;
        } else {
            color = R.color.emui_color_subbg;
        }
        ((HarmonyDividerView) holder.getView(R.id.dividerView)).setColor(ContextCompat.getColor(context, color));
    }

    @Override
    public void loadState(JsonObject jsonObject) {
    }

    @Override
    public void saveState(JsonObject jsonObject) {
    }
}
