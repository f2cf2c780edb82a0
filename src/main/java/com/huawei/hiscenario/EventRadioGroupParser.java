/*
 * A dialog-parsing step that collapses a dialog whose only entry is an event radio group with one
 * option. It follows that option's next key to the real dialog through the parse context and
 * copies the outer titleName onto it. Any other shape, or a JSON access failure, yields INVALID.
 */
package com.huawei.hiscenario;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.dialog.smarthome.bean.UIParseCtx;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventRadioGroupParser extends DlgParseStep {
    public static final Logger LOG = LoggerFactory.getLogger(EventRadioGroupParser.class);

    /**
     * 当dialog的list中只有一个eventRadioGroup，且它的list中只有一个选项时，取出该选项next对应的dialog，并把外层的titleName放入其中
     *
     * @param parseCtx 解析的过程参数
     * @param dlg 当前的dialog信息
     * @return 解析处理后的dialog，无法处理时返回INVALID
     */
    @Override
    public JsonObject resolve(UIParseCtx parseCtx, JsonObject dlg) {
        try {
            JsonArray eventList = GsonUtils.getJsonArray(dlg, "list");
            if (eventList.size() != 1) {
                return INVALID;
            }
            JsonObject realShow = GsonUtils.getJsonObject(eventList, 0);
            String uiType = GsonUtils.getString(realShow, "uiType");
            if (!Objects.equals(uiType, "eventRadioGroup")) {
                return INVALID;
            }
            JsonArray scenarioList = GsonUtils.getJsonArray(realShow, "list");
            if (scenarioList.size() != 1) {
                return INVALID;
            }
            JsonObject scenarioRoot = GsonUtils.getJsonObject(scenarioList, 0);
            String nextKey = GsonUtils.getString(scenarioRoot, "next");
            // The dialog is looked up by the option's next key, and the outer title is then
            // written onto that looked-up object itself.
            JsonObject realDlg = parseCtx.getDlg(nextKey);
            GsonUtils.put(realDlg, "titleName", GsonUtils.getString(dlg, "titleName"));
            return realDlg;
        } catch (ScenarioException e) {
            LOG.error("GsonUtilException occurred.");
        }
        return INVALID;
    }
}
