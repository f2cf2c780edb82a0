/*
 * Parses a dialog's "list" array. When the first element is a radio, the whole list becomes one
 * radio group. Otherwise the base class parses each element.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.GsonUtils;

public class UIConfigDlg extends UIDlg
{
    public UIConfigDlg(UIPopupItem parent)
    {
        super(parent);
    }

    @Override
    public void parseDlgItems(JsonObject json, UIParseCtx parseCtx) throws ScenarioException
    {
        final JsonArray configList = GsonUtils.getJsonArray(json, "list");
        // An empty list leaves the dialog with no items.
        if (configList.size() == 0)
        {
            return;
        }

        JsonObject elementJson = GsonUtils.getJsonObject(configList, 0);
        String uiType = GsonUtils.getString(elementJson, "uiType");
        // The match is case-sensitive, unlike the lower-cased switch in UICheckDlg. Only the first
        // element decides, and fakeRadioGroup wraps the full list into a single item.
        if ("radio".equals(uiType))
        {
            // 首项为单选时，整个列表作为一个单选组解析
            super.parseDlgItem(fakeRadioGroup(elementJson, configList), parseCtx);
        }
        else
        {
            super.parseDlgItems(json, parseCtx);
        }
    }
}
