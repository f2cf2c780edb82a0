/*
 * A header row inside a radio list that shows a house name and creates the image radio buttons
 * listed under it. parseJson reads the title from "houseName" and then walks the "list" array,
 * building each supported child and adding it to this item's radio group. The row itself keeps no
 * selection state, so load and save do nothing.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.Locale;

public class UIRadioBtnWithTittle extends UIDlgItem {

    /**
     *  title
     */
    public String mTitle;

    public UIRadioBtnWithTittle(UIDlg dlg) {
        super(dlg);
    }

    public UIRadioBtnWithTittle(UIRadioGroup radioGroup) {
        super(radioGroup);
    }

    @Override
    public void onUpdateUI(BaseViewHolder holder) {
        HwTextView tvHouseName = holder.findView(R.id.tv_radio_subtitle_house_name);
        tvHouseName.setText(mTitle);
    }

    @Override
    public int getItemType() {
        // Adapter view type 26 gives this header its own layout, separate from type 1 used by
        // UIRadioButton.
        return 26;
    }

    /**
     * There is nothing to restore, because the title comes only from parseJson.
     */
    @Override
    public void loadState(JsonObject jsonObject) {

    }

    @Override
    public void parseJson(JsonObject jsonObject, UIParseCtx uiParseCtx) throws ScenarioException {
        super.parseJson(jsonObject, uiParseCtx);
        mTitle = GsonUtils.getString(jsonObject, "houseName");
        parseRadioButtons(jsonObject, uiParseCtx);
    }

    /**
     * Parse radio buttons data.
     *
     * @param dlgJson {@link JsonObject}
     * @param uiParseCtx {@link UIParseCtx}
     * @throws ScenarioException {@link ScenarioException}
     */
    public void parseRadioButtons(JsonObject dlgJson, UIParseCtx uiParseCtx) throws ScenarioException {
        JsonArray listJson = GsonUtils.getJsonArray(dlgJson, "list");
        final int len = listJson.size();
        for (int i = 0; i < len; ++i) {
            JsonObject itemJson = GsonUtils.getJsonObject(listJson, i);
            // Lower-casing with Locale.ENGLISH lets any casing, such as "radioWithImg", match the
            // case label. It also stays independent of the device locale's casing rules.
            String uiTypeString = GsonUtils.getString(itemJson, "uiType").toLowerCase(Locale.ENGLISH);
            switch (uiTypeString) {
                case "radiowithimg":
                    // Each child gets this header as its parent but is registered in this item's
                    // mRadioGroup, so the header and its image options share one selection.
                    UIRadioBtnWithImg item =  new UIRadioBtnWithImg(this);
                    item.parseJson(itemJson, uiParseCtx);
                    this.mRadioGroup.addRadioItem(item);
                    break;
                default:
                    // An unknown uiType is logged and skipped, so the remaining list entries are
                    // still parsed.
                    LOG.error("Invalid uiType in parseRadioBtns, uiType = {}.", uiTypeString);
                    break;
            }
        }
    }

    @Override
    public void saveState(JsonObject jsonObject) {

    }

}
