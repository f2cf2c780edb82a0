/*
 * Shows a dialog for picking a duration made of an amount and a unit (hours or minutes) on two
 * number pickers, and reports the choice back through the callback. The constructor restores a
 * previous `unit` and `time` from the second entry of the dialog params' input list.
 * `onViewCreated` sets up the pickers from that saved state, and `confirmRange` writes the new
 * choice into the same list entry. It then builds a `GenericParams` for `callback.onBubbleResult`
 * and dismisses. Confirm starts disabled, and only a nonzero amount on the amount picker enables
 * it.
 */
package com.huawei.wisescenario.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class RangeTimeHmDialog extends RangeTimeDialog {

    /**
     * Localized unit label, hour or minute text, matched against the string resources in
     * `onViewCreated`; any other text falls back to the hour unit.
     */
    public String unit;
    /**
     * Amount kept as a decimal string; `applyTimeValue` parses it with `Integer.parseInt`, which
     * throws if it is not numeric.
     */
    public String time;

    public RangeTimeHmDialog() {
    }

    /**
     * With null params, an empty input list or fewer than two entries, `unit` and `time` stay
     * null, so the pickers open at amount 0 in hours.
     */
    public RangeTimeHmDialog(String dialogName, DialogParams dialogParams) {
        this.dialogName = dialogName;
        this.dialogParams = dialogParams;
        if (dialogParams == null) {
            return;
        }
        List<JsonObject> inputList = dialogParams.getInput();
        if (ScenarioUtils.isEmpty(inputList)) {
            return;
        }
        if (inputList.size() >= 2) {
            JsonObject object = inputList.get(1);
            // Both are restored only when the entry holds both keys, since get returns null for a
            // missing key.
            if (object.has("unit") && object.has("time")) {
                unit = object.get("unit").getAsString();
                time = object.get("time").getAsString();
            }
        }
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog re-created by the system has no params to show, so it closes.
        if (dialogParams == null) {
            dismiss();
            return;
        }
        // Disabled until the amount listener sees a nonzero value, so a zero range cannot be
        // confirmed.
        titleView.setRightBtnEnabled(false);
        HwAdvancedNumberPicker mHour = view.findViewById(R.id.time_picker_hour);
        // Hour range first; when the restored unit is minutes, the range is widened to 0–59
        // further down and the time is applied again so a saved value such as 45 fits.
        mHour.setMinValue(0);
        mHour.setMaxValue(24);
        applyTimeValue(mHour);
        mHour.setFormatter(value -> StringUtils2.formatNumber(value, ""));
        mHour.setOnValueChangedListener((picker, oldVal, newVal) -> updateConfirmEnabled(picker, oldVal, newVal));

        HwAdvancedNumberPicker punitPick = view.findViewById(R.id.time_picker_minute);
        // Index 0 is the hour label and index 1 the minute label; `confirmRange` switches on this
        // same index.
        String[] punitArry = new String[2];
        punitArry[0] = getContext().getString(R.string.hiscenario_hour);
        punitArry[1] = getContext().getString(R.string.hiscenario_minute);
        punitPick.setDisplayedValues(punitArry);
        punitPick.setMaxValue(1);
        punitPick.setMinValue(0);
        // The unit is matched by its localized text, so a label saved in another language lands in
        // the last branch and shows hours.
        if (!TextUtils.isEmpty(unit)) {
            if (unit.equals(getContext().getString(R.string.hiscenario_hour))) {
                punitPick.setValue(0);
                mHour.setMinValue(0);
                mHour.setMaxValue(24);
                applyTimeValue(mHour);
            } else if (unit.equals(getContext().getString(R.string.hiscenario_minute))) {
                punitPick.setValue(1);
                mHour.setMinValue(0);
                mHour.setMaxValue(59);
                applyTimeValue(mHour);
            } else {
                // Unknown unit: hours are shown, keeping the 0–24 range and restored time set
                // above.
                punitPick.setValue(0);
            }
        } else {
            punitPick.setValue(0);
        }
        // Changing the unit resets the amount to 0 and disables confirm, so an amount picked for
        // one unit is never sent with the other.
        punitPick.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (newVal == 0) {
                mHour.setMinValue(0);
                mHour.setMaxValue(24);
            } else if (newVal == 1) {
                mHour.setMinValue(0);
                mHour.setMaxValue(59);
            } else {
                // Values outside the two units leave both pickers unchanged.
                FindBugs.nop();
                return;
            }
            mHour.setValue(0);
            titleView.setRightBtnEnabled(false);
            mHour.invalidate();
        });
        ((HwAdvancedNumberPicker) view.findViewById(R.id.time_picker_second)).setVisibility(View.GONE);

        titleView = view.findViewById(R.id.dialog_title);
        titleView.setTitle(R.string.hiscenario_setting_time_range);
        titleView.setOnClickListener(this::onCancelClicked);

        titleView.getRightImageButton().setOnClickListener((v) -> confirmRange(mHour, punitPick, v));
        SceneWindowStyleUtils.getInstance().applyViewPadding(mContentView, ScenarioUtils.dpToPx(32.0F));
    }

    /**
     * Example: amount 5 with unit index 1 gives `defaultValue` = 5 joined with the minute label,
     * and input entry 1 becomes {"unit": minute label, "time": "5"}.
     */
    private void confirmRange(HwAdvancedNumberPicker mHour, HwAdvancedNumberPicker punitPick, View v) {
        int showV = mHour.getValue();
        int units = punitPick.getValue();
        String bubbleName = "";
        JsonObject replace = new JsonObject();
        switch (units) {
            case 0:
                defaultValue = StringUtils2.appendResString(getContext(), R.string.hiscenario_hour, new StringBuilder().append(showV));
                replace.addProperty("unit", getContext().getString(R.string.hiscenario_hour));
                break;
            case 1:
                defaultValue = StringUtils2.appendResString(getContext(), R.string.hiscenario_minute, new StringBuilder().append(showV));
                replace.addProperty("unit", getContext().getString(R.string.hiscenario_minute));
                break;
            default:
                FindBugs.nop();
        }
        // `dialogParams` is non-null here because `onViewCreated` dismisses otherwise; a null or
        // empty list is passed on without the new entry.
        List<JsonObject> list = dialogParams.getInput();
        if (!ScenarioUtils.isEmpty(list)) {
            replace.addProperty("time", showV + "");
            // An existing entry at index 1 is replaced; a single-entry list gets it appended.
            if (list.size() >= 2) {
                list.set(1, replace);
            } else {
                list.add(1, replace);
            }
        }

        // The bubble id stays "" when the params carry no bubble bean.
        if (dialogParams.getBubbleBean() != null) {
            bubbleName = dialogParams.getBubbleBean().getBubbleName();
        }
        GenericParams params = new GenericParams.GenericParamsBuilder().showVal(defaultValue)
            .dialogName(dialogName)
            .actions(dialogParams.getActions())
            .input(list)
            .params(dialogParams.getParams())
            .bubbleId(bubbleName)
            .position(dialogParams.getPosition())
            .index(dialogParams.getIndex())
            .build();
        callback.onBubbleResult(params);
        // Clears the shared click flag so another bubble can open a dialog.
        BubbleTextView.clickFlag = false;
        dismiss();
    }

    private void updateConfirmEnabled(HwAdvancedNumberPicker picker, int oldVal, int newVal) {
        titleView.setRightBtnEnabled((newVal != 0));
    }

    /**
     * An empty or null `time` selects 0.
     */
    public final void applyTimeValue(HwAdvancedNumberPicker picker) {
        picker.setValue(TextUtils.isEmpty(time) ? 0 : Integer.parseInt(time));
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

}
