/*
 * Parse step that takes the first entry of the main page's "list" and reads its "next" name. It
 * returns that dialog from the parse context when the dialog's own "list" is non-empty. An empty
 * list, or a ScenarioException from the lookups, yields INVALID, which the caller treats as
 * unresolved.
 */
package com.huawei.hiscenario;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.dialog.smarthome.bean.UIParseCtx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NextDlgResolver extends DlgParseStep {
    public static final Logger LOG = LoggerFactory.getLogger(NextDlgResolver.class);

    @Override
    public JsonObject resolve(UIParseCtx parseCtx, JsonObject mainPageJson) {
        try {
            JsonObject switchPage = GsonUtils.getJsonObject(GsonUtils.getJsonArray(mainPageJson, "list"), 0);
            JsonObject nextDlg = parseCtx.getDlg(GsonUtils.getString(switchPage, "next"));
            if (GsonUtils.getJsonArray(nextDlg, "list").size() != 0) {
                return nextDlg;
            }
        } catch (ScenarioException e) {
            LOG.error("GsonUtilException occurred.");
        }
        return INVALID;
    }
}
