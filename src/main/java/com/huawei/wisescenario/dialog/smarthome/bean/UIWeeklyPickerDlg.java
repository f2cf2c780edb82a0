/*
 * Turns seven weekday check boxes into three outputs. The inner result is a JSON object of type
 * "weeklyPicker" whose "days" field joins the checked values with commas. The final result is a
 * condition that goes through a result policy chosen in parseJson. The display text shows a range
 * or a list of short day names. setValue reverses the inner form by splitting "days" and checking
 * the matching boxes. getResult depends on mResultPolicy, which parseJson sets, so the JSON must
 * be parsed before results are read.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.RepeatTextFormatter;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.ValueFunction;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;

/**
 * UI Weekly picker dialog.
 */
public class UIWeeklyPickerDlg extends UICheckDlg {
    /**
     * Number of days in a week.
     */
    public static final int DAYS_OF_WEEK = 7;

    /**
     * Function to process the final result.
     */
    public ValueFunction<String, Object> mResultPolicy;

    /**
     * Construct UI weekly picker dialog.
     *
     * @param parent Parent dialog.
     */
    public UIWeeklyPickerDlg(UIPopupItem parent) {
        super(parent);
    }

    @Override
    public Object getInnerResult() {
        // Every item in mDrawableItems is cast to UICheckBox, and each checked one adds its value
        // plus a comma; for example, checked values "1" and "3" build "1,3,".
        StringBuilder result = new StringBuilder();
        for (UIDlgItem item : mDrawableItems) {
            UICheckBox checkBox = FindBugs.cast(item);
            if (checkBox.isChecked()) {
                result.append(checkBox.getValue());
                result.append(',');
            }
        }
        // Removes the trailing comma, so "1,3," becomes "1,3"; with nothing checked the builder
        // stays empty and "days" is saved as "".
        if (result.length() > 0) {
            result.deleteCharAt(result.length() - 1);
        }
        JsonObject json = StringUtils2.createJsonObject("type", "weeklyPicker");
        json.addProperty("days", result.toString());
        return json;
    }

    @Override
    public Object getResult() {
        Object weekString = super.getResult();
        // The policy always receives the text form of the parent's result.
        String condition = weekString instanceof JsonArray ? weekString.toString() : super.getResult().toString();
        return mResultPolicy.apply(condition);
    }

    @Override
    public String getUIResult() {
        // three or more consecutive days are shown as a range, otherwise as a list
        int[] days = new int[7];
        int selectedCount = 0;
        boolean lastChecked = false;
        boolean allContinuous = true;
        // For example, with boxes 1, 2 and 3 checked, days becomes {1,2,3}, selectedCount is 3 and
        // allContinuous stays true, which yields "short[1]-short[3]".
        for (int i = 0; i < 7; ++i) {
            UICheckBox item = (UICheckBox) getTopLevelItem(i);
            if (item.isChecked()) {
                // lastChecked is never reset, so once a day has been selected each new checked box
                // is compared with the previous selected day. With boxes 0 and 2 checked, i - 1 =
                // 1 differs from days[0] = 0, so the run is broken. The lastChecked guard also
                // keeps selectedCount - 1 from being negative.
                if (lastChecked && i - 1 != days[selectedCount - 1]) {
                    allContinuous = false;
                }
                lastChecked = true;
                days[selectedCount] = i;
                ++selectedCount;
            }
        }
        if (selectedCount == 0) {
            return "";
        }
        // All seven days checked is shown as the "every day" text rather than as a range.
        if (selectedCount == 7) {
            return getString(R.string.hw_every_day);
        }

        String[] shortDaysName = RepeatTextFormatter.getInstance().getShortWeekdayNames();
        // Two adjacent days such as 0 and 1 are not enough for a range and fall through to the
        // list form.
        if (selectedCount >= 3 && allContinuous) {
            return shortDaysName[days[0]] + "-" + shortDaysName[days[selectedCount - 1]];
        }
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < selectedCount; ++i) {
            res.append(shortDaysName[days[i]]);
            res.append(getString(R.string.hiscenario_comma));
        }
        // Drops the last character, which is the final separator when the comma resource is one
        // character long.
        res.deleteCharAt(res.length() - 1);
        return res.toString();
    }

    @Override
    public void parseJson(JsonObject jsonObject, UIParseCtx context) throws ScenarioException {
        super.parseJson(jsonObject, context);
        // parse the final result
        String resultPolicy = GsonUtils.optString(jsonObject, "resultPolicy", "cron");
        switch (resultPolicy) {
            case "basic":
                mResultPolicy = (ValueFunction<String, Object>) s -> s;
                break;
            case "cron":
                mResultPolicy = (ValueFunction<String, Object>) weekString -> UIDatePicker.getResult(-1, -1, -1,
                    weekString);
                break;
            default:
                throw new ScenarioException("Unknown resultPolicy(=" + resultPolicy + ") for UIWeeklyPickerDlg");
        }
    }

    @Override
    public boolean setValue(Object value) {
        // Returns false for non-JSON input, for a type other than "weeklyPicker", and when parsing
        // or field lookup throws ScenarioException; only a fully read value returns true.
        if (!isJsonObject(value)) {
            return false;
        }
        try {
            JsonObject info = GsonUtils.fromJson(value.toString(), JsonObject.class);
            if (!"weeklyPicker".equals(GsonUtils.getString(info, "type"))) {
                return false;
            }
            // For example, "1,3" splits into ["1","3"], and the boxes with those values are
            // checked.
            checkItemsByValues(GsonUtils.getString(info, "days").split(","));
        } catch (ScenarioException e) {
            return false;
        }
        return true;
    }
}
