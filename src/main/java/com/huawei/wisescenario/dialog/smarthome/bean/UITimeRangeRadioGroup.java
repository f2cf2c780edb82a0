/*
 * Builds a radio group's items from the "list" JSON array, picking an item class from each entry's
 * "uiType" without regard to case. Each new item is added to the group before it parses its own
 * JSON. The conflictgroup, starttimemore and endtimemore types are dependents: they are also
 * attached as sub-items of the most recent parent button, and parsing throws ScenarioException if
 * there is none. Unknown types are logged and skipped.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.GsonUtils;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UITimeRangeRadioGroup extends UIRadioGroup {
    public static final Logger LOG = LoggerFactory.getLogger(UITimeRangeRadioGroup.class);

    public UITimeRangeRadioGroup(UIDlg dlg) {
        super(dlg);
    }

    @Override
    public void parseRadioItems(JsonObject jsonObj, UIParseCtx ctx) throws ScenarioException {
        JsonArray items = GsonUtils.getJsonArray(jsonObj, "list");
        int count = items.size();
        // Set by radio, alldayradio and parttimeradio, and reset to null by more, userlistmore and
        // radioaddmore. Dependent types leave it unchanged, so several can attach to one parent.
        // Example: [radio, starttimemore, endtimemore] attaches both to the radio; [radio, more,
        // conflictgroup] throws.
        UIRadioButton lastRadioButton = null; // 用于在添加conflictGroup时进行判断
        for (int idx = 0; idx < count; ++idx) {
            JsonObject itemObj = GsonUtils.getJsonObject(items, idx);
            // Lowercasing with Locale.ENGLISH makes "StartTimeMore" match "starttimemore" no
            // matter what the device locale is.
            String uiType = GsonUtils.getString(itemObj, "uiType").toLowerCase(Locale.ENGLISH);
            int index = -1;
            switch (uiType) {
                case "radio":
                    index = 0;
                    break;
                case "more":
                    index = 1;
                    break;
                case "userlistmore":
                    index = 2;
                    break;
                case "conflictgroup":
                    index = 3;
                    break;
                case "radioaddmore":
                    index = 4;
                    break;
                case "starttimemore":
                    index = 5;
                    break;
                case "endtimemore":
                    index = 6;
                    break;
                case "alldayradio":
                    index = 7;
                    break;
                case "parttimeradio":
                    index = 8;
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    UIRadioButton radioButton0 = new UIRadioButton(this);
                    addRadioItem(radioButton0);
                    radioButton0.parseJson(itemObj, ctx);
                    lastRadioButton = radioButton0;
                    break;
                case 1:
                    UIRadioPopupItem radioPopupItem1 = new UIRadioPopupItem(this);
                    addRadioItem(radioPopupItem1);
                    radioPopupItem1.parseJson(itemObj, ctx);
                    lastRadioButton = null;
                    break;
                case 2:
                    UIUserListPopupItem radioPopupItem2 = new UIUserListPopupItem(this);
                    addRadioItem(radioPopupItem2);
                    radioPopupItem2.parseJson(itemObj, ctx);
                    lastRadioButton = null;
                    break;
                case 3:
                    if (lastRadioButton == null) {
                        throw new ScenarioException("No parent radio button for 'conflictGroup'");
                    }
                    // Unlike the other items, the conflict group is built with the dialog rather
                    // than this group.
                    UIConflictGroup conflictGroup3 = new UIConflictGroup(mDlg);
                    addRadioItem(conflictGroup3);
                    conflictGroup3.parseJson(itemObj, ctx);
                    // A dependent item is both a group item and a sub-item of its parent button.
                    lastRadioButton.addSubItem(conflictGroup3);
                    break;
                case 4:
                    UIRadioAddMore radioAddMore4 = new UIRadioAddMore(this);
                    addRadioItem(radioAddMore4);
                    radioAddMore4.parseJson(itemObj, ctx);
                    lastRadioButton = null;
                    break;
                case 5:
                    if (lastRadioButton == null) {
                        throw new ScenarioException("No parent radio button for 'starttimemore'");
                    }
                    UIStartTimePopupItem startTimeMore5 = new UIStartTimePopupItem(this);
                    addRadioItem(startTimeMore5);
                    startTimeMore5.parseJson(itemObj, ctx);
                    lastRadioButton.addSubItem(startTimeMore5);
                    break;
                case 6:
                    if (lastRadioButton == null) {
                        throw new ScenarioException("No parent radio button for 'endtimemore'");
                    }
                    UIEndTimePopupItem endTimeMore6 = new UIEndTimePopupItem(this);
                    addRadioItem(endTimeMore6);
                    endTimeMore6.parseJson(itemObj, ctx);
                    lastRadioButton.addSubItem(endTimeMore6);
                    break;
                case 7:
                    UIAllDayEffectiveRadioButton effectiveRadioButton7 = new UIAllDayEffectiveRadioButton(this);
                    addRadioItem(effectiveRadioButton7);
                    effectiveRadioButton7.parseJson(itemObj, ctx);
                    // All-day and part-time buttons can also parent the dependent items that
                    // follow them.
                    lastRadioButton = effectiveRadioButton7;
                    break;
                case 8:
                    UIPartTimeEffectiveRadioButton partTimeRadioButton = new UIPartTimeEffectiveRadioButton(this);
                    addRadioItem(partTimeRadioButton);
                    partTimeRadioButton.parseJson(itemObj, ctx);
                    lastRadioButton = partTimeRadioButton;
                    break;
                default:
                    // Skipped entries do not change lastRadioButton, so a later dependent item
                    // still attaches to the earlier parent.
                    LOG.error("Invalid uiType in UITimeRangeRadioGroup, uiType = {}.", uiType);
                    break;
            }
        }
    }
}
