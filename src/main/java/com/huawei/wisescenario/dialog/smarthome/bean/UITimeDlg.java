/*
 * Writes a dialog item's choice back to the owning window as separate id-tagged fields, one
 * onSaveData call per field. saveCount and saveRepeat both reuse one UIWriteBack and change the
 * shared item's id just before each call, so each call reports the id set immediately before it.
 * Each method first clears the fields it owns with empty values. It then decodes the item's inner
 * result, which is either a JsonObject with a "type" key or a preset name string. The last field
 * is written at the end with the inner result attached as innerValue.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.FindBugs;

public abstract class UITimeDlg extends UIConfigDlg {
    public UITimeDlg(UIPopupItem mainDlgItem) {
        super(mainDlgItem);
    }

    /**
     * Produces idTimeUnit, idTimeInterval and idMaxCount. In every branch idMaxCount is only
     * staged, and the single save at the end of the method sends it.
     */
    public void saveCount(UIDlgItem item) {
        Object result = item.getResult();
        Object innerResult = item.getInnerResult();
        UIWriteBack wb = new UIWriteBack();
        wb.dlgItem = item;

        // Clearing all three first matters for the fallback branch, which writes only idMaxCount:
        // idTimeUnit and idTimeInterval then stay empty instead of keeping older values.
        String[] idList = new String[] {"idTimeUnit", "idTimeInterval", "idMaxCount"};
        // showValue is set once and travels with every save below, including the clearing saves.
        wb.showValue = item.getUIResult();
        for (String id : idList) {
            item.setId(id);
            wb.value = "";
            wb.innerValue = "";
            mDlgWnd.onSaveData(wb);
        }

        if (innerResult instanceof JsonObject) {
            JsonObject newResult = (JsonObject) FindBugs.cast(result);
            JsonObject innerResultJson = (JsonObject) FindBugs.cast(innerResult);
            // Only "countRangePicker" maps to index 0; any other type leaves -1, and the second
            // switch throws IllegalStateException.
            String type = innerResultJson.get("type").getAsString();
            int index = -1;
            switch (type) {
                case "countRangePicker":
                    index = 0;
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    // idTimeUnit
                    item.setId("idTimeUnit");
                    // innerValue is still "" from the clearing loop, so the unit and interval
                    // saves carry no inner result; only the final idMaxCount save does.
                    wb.value = newResult.get("timeUnit").getAsString();
                    mDlgWnd.onSaveData(wb);
                    // idTimeInterval
                    item.setId("idTimeInterval");
                    wb.value = newResult.get("timeInterval").getAsInt();
                    mDlgWnd.onSaveData(wb);
                    // idMaxCount
                    item.setId("idMaxCount");
                    wb.value = newResult.get("maxCount").getAsInt();
                    // The whole inner JSON object becomes the innerValue of the trailing
                    // idMaxCount save.
                    wb.innerValue = innerResult;
                    break;
                default:
                    throw new IllegalStateException("impossible");
            }
        } else if (innerResult instanceof String) {
            String innerResultStr = (String) FindBugs.cast(innerResult);
            String timeUnit = "";
            int timeInterval = -1;
            int maxCount = -1;
            int index = -1;
            // Preset names map to indexes 0 to 5; any other string leaves -1 and the next switch
            // throws.
            switch (innerResultStr) {
                case "NoLimit":
                    index = 0;
                    break;
                case "OneHourOneTime":
                    index = 1;
                    break;
                case "ThreeHourOneTime":
                    index = 2;
                    break;
                case "SixHourOneTime":
                    index = 3;
                    break;
                case "TwelveHourOneTime":
                    index = 4;
                    break;
                case "OneDayOneTime":
                    index = 5;
                    break;
                default:
                    break;
            }
            switch (index) {
                // Example: "ThreeHourOneTime" becomes index 2, which yields unit "hour", interval
                // 3 and maxCount 1. "NoLimit" yields "hour", interval 0 and maxCount -1.
                case 0:
                    timeUnit = "hour";
                    timeInterval = 0;
                    maxCount = -1;
                    break;
                case 1:
                    timeInterval = 1;
                    timeUnit = "hour";
                    maxCount = 1;
                    break;
                case 2:
                    timeUnit = "hour";
                    timeInterval = 3;
                    maxCount = 1;
                    break;
                case 3:
                    timeUnit = "hour";
                    timeInterval = 6;
                    maxCount = 1;
                    break;
                case 4:
                    timeInterval = 12;
                    timeUnit = "hour";
                    maxCount = 1;
                    break;
                case 5:
                    timeUnit = "day";
                    timeInterval = 1;
                    maxCount = 1;
                    break;
                default:
                    throw new IllegalStateException("impossible");
            }

            // idTimeUnit
            item.setId("idTimeUnit");
            wb.value = timeUnit;
            mDlgWnd.onSaveData(wb);
            // idTimeInterval
            item.setId("idTimeInterval");
            wb.value = timeInterval;
            mDlgWnd.onSaveData(wb);
            // idMaxCount
            item.setId("idMaxCount");
            wb.value = maxCount;
            // For presets, the innerValue sent with idMaxCount is the preset name string itself.
            wb.innerValue = innerResult;
        } else {
            // Reached when the inner result is neither JsonObject nor String, null included. Only
            // idMaxCount is written: -1 with innerValue "NoLimit", while unit and interval stay
            // cleared.
            item.setId("idMaxCount");
            wb.value = -1;
            wb.innerValue = "NoLimit";
        }

        // This single trailing save sends whatever idMaxCount value and innerValue the branch
        // above staged.
        mDlgWnd.onSaveData(wb);
    }

    /**
     * Produces idYear, idMonth, idDayOfWeek, idSkipHoliday and idDay. idSkipHoliday is not in the
     * clearing list but is always written near the end.
     */
    public void saveRepeat(UIDlgItem item) {
        Object result = item.getResult();
        Object innerResult = item.getInnerResult();

        String day = "";
        boolean skipHoliday = false;

        UIWriteBack wb = new UIWriteBack();
        wb.dlgItem = item;
        String[] idList = new String[] {"idYear", "idMonth", "idDay", "idDayOfWeek"};
        wb.showValue = item.getUIResult();
        for (String id : idList) {
            item.setId(id);
            wb.value = "";
            wb.innerValue = "";
            mDlgWnd.onSaveData(wb);
        }

        // Picker type decides which fields get values. datePicker sets year, month and day;
        // yearlyPicker sets month and day; monthlyPicker sets day; weeklyPicker sets day of week.
        // Any other type throws "impossible0".
        if (innerResult instanceof JsonObject) {
            JsonObject newResult = (JsonObject) FindBugs.cast(result);
            JsonObject innerResultJson = (JsonObject) FindBugs.cast(innerResult);
            String type = innerResultJson.get("type").getAsString();
            int index = -1;
            switch (type) {
                case "datePicker":
                    index = 0;
                    break;
                case "yearlyPicker":
                    index = 1;
                    break;
                case "monthlyPicker":
                    index = 2;
                    break;
                case "weeklyPicker":
                    index = 3;
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    item.setId("idYear");
                    wb.value = newResult.get("year").getAsString();
                    mDlgWnd.onSaveData(wb);
                    item.setId("idMonth");
                    wb.value = newResult.get("month").getAsString();
                    mDlgWnd.onSaveData(wb);
                    // day is held back and written with idDay at the end rather than saved here.
                    day = newResult.get("day").getAsString();
                    break;
                case 1:
                    item.setId("idMonth");
                    wb.value = newResult.get("month").getAsString();
                    mDlgWnd.onSaveData(wb);
                    day = newResult.get("day").getAsString();
                    break;
                case 2:
                    day = newResult.get("day").getAsString();
                    break;
                case 3:
                    item.setId("idDayOfWeek");
                    wb.value = newResult.get("week").getAsString();
                    mDlgWnd.onSaveData(wb);
                    break;
                default:
                    throw new IllegalStateException("impossible0");
            }
        } else if (innerResult instanceof String) {
            // "noRepeat" and "everyday" leave every field cleared; "skipHoliday" sets only the
            // flag. Any other string throws "impossible1".
            switch ((String) innerResult) {
                case "noRepeat":
                    FindBugs.nop();
                    break;
                case "everyday":
                    FindBugs.nop();
                    break;
                case "skipHoliday":
                    skipHoliday = true;
                    break;
                default:
                    throw new IllegalStateException("impossible1");
            }
        } else {
            // Unlike saveCount, a null or other-typed inner result throws here instead of falling
            // back to a default.
            throw new IllegalStateException("impossible2");
        }

        // idSkipHoliday
        item.setId("idSkipHoliday");
        wb.value = skipHoliday;
        // innerValue is reset explicitly so the skip-holiday flag never carries the inner result.
        wb.innerValue = "";
        mDlgWnd.onSaveData(wb);
        // idDay
        item.setId("idDay");
        // For weeklyPicker and the string presets, day is still "", so idDay is saved empty while
        // carrying the inner result.
        wb.value = day;
        wb.innerValue = innerResult;
        mDlgWnd.onSaveData(wb);
    }
}
