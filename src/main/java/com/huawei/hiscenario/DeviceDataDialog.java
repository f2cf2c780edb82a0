/*
 * Finishes a device action with a given position id. onSaveDataDone enables mResult, writes the id
 * into the title's first placeholder, sets the target device id, and sets needsBackFill, which
 * BaseDeviceParamDialog.showDlg checks before returning mResult.
 */
package com.huawei.hiscenario;

import cafebabe.StringSlicer;

import com.google.gson.JsonParseException;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;

public class DeviceDataDialog extends ScenarioActionBase {

    public void onSaveDataDone(String currentVisitPositionId) {
        try {
            GsonUtils.put(mResult, "enabled", true);
        } catch (JsonParseException e) {
            throw new IllegalStateException("impossible");
        }

        // 替换标题内的设备名占位符(出现类似${设备A=名称}这种占位符，需要分成三段进行，1、"${"为一段，2、"="为一段，3、"}"为一段）
        String oldTitle = GsonUtils.optString(mResult, "title", "");
        if (oldTitle != null) {
            String newTitle = SceneActionBase.replaceDeviceNamePlaceholder(oldTitle);
            String placeholderBegin = "${";
            // For "Go ${pos=Kitchen} now" with id "setMove2", the three indexes find "${", the "="
            // after it and the "}" after that. The slices keep the text through "=" and from "}",
            // giving "Go ${pos=setMove2} now". A title without a complete placeholder keeps its
            // text.
            int idxBegin = newTitle.indexOf(placeholderBegin);
            int idxName = -1;
            int idxEnd = -1;
            boolean hasPlaceholder = false;
            if (idxBegin >= 0) {
                idxName = newTitle.indexOf('=', idxBegin);
                if (idxName >= 0) {
                    idxEnd = newTitle.indexOf('}', idxName);
                    if (idxEnd >= 0) {
                        hasPlaceholder = true;
                    }
                }
            }

            if (hasPlaceholder) {
                StringBuilder builder = new StringBuilder();
                if (newTitle.length() > 0) {
                    builder.append(StringSlicer.slice(newTitle, 0, idxName + 1))
                            .append(currentVisitPositionId)
                            .append(StringSlicer.slice(newTitle, idxEnd));
                }
                GsonUtils.put(mResult, "title", builder.toString());
            }
        }

        // Stores mDevId at input.targetEntity.destDeviceId, with titleText passed as the second
        // value.
        JsonPath.from("input.targetEntity.destDeviceId")
                .setValue(mResult, mDevId, titleText);

        needsBackFill = true;
    }
}
