/*
 * Shows a bottom sheet with three number pickers, hours 0 to 99 and minutes and seconds 0 to 59,
 * to choose a duration. The constructor restores earlier picks from the second input object,
 * onViewCreated builds one RangeTimeParams per picker and binds it, and each picker change writes
 * the new number into that params object. Confirming turns the three numbers into display text,
 * stores them back as JSON strings in the second input object, and reports a GenericParams result
 * to the BtDeviceListener found in onAttach. The confirm button stays disabled while all three
 * values are zero.
 */
package com.huawei.wisescenario.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.BottomSheetStateCallback;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.uikit.hwadvancednumberpicker.widget.HwAdvancedNumberPicker;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RangeTimeDialog
 */
@SuppressWarnings("PMD.BooleanGetMethodName")
public class RangeTimeDialog extends BaseBottomSheetDialogFragment {
    public static final Logger LOG = LoggerFactory.getLogger(RangeTimeDialog.class);

    /**
     * Held across onStart calls so the state callback is added only when a new behavior instance
     * appears.
     */
    public BottomSheetBehavior<FrameLayout> behavior;

    public BtDeviceListener callback;

    public View mContentView;

    /**
     * Hour, minute and second params in that order; setupPicker scans it to decide whether confirm
     * is enabled.
     */
    public List<RangeTimeParams> paramsList;

    public RangeTimeParams hourParams;

    public RangeTimeParams minuteParams;

    public RangeTimeParams secondParams;

    // Defaults restored from the dialog input
    public RangeTimeParams hourDefault = null;

    /**
     * Minute default restored in the constructor, like hourDefault and secondDefault; null means
     * the picker starts at 0.
     */
    public RangeTimeParams mParams = null;

    public RangeTimeParams secondDefault = null;

    /**
     * Display text built in onConfirm from the non-zero parts.
     */
    public String defaultValue;

    public DialogParams dialogParams;

    public String dialogName;

    /**
     * 0 opens the sheet collapsed at half height in onStart; an override returning any other value
     * opens it expanded.
     */
    public int getHeightMode() {
        return 0;
    }

    public int getMaxHeight() {
        return mAutoScreenColumn.getMaxHeight4BaseBottomSheetDialogFragment();
    }

    /**
     * When both the parent fragment and the activity implement BtDeviceListener, the activity wins
     * because it is assigned last.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment moduleFragment = getParentFragment();
        if (moduleFragment instanceof BtDeviceListener) {
            callback = FindBugs.nonNullCast(moduleFragment);
        }
        if (getActivity() instanceof BtDeviceListener) {
            callback = FindBugs.nonNullCast(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setWindowAnimations(R.style.anim_dialog);
        mContentView = inflater.inflate(getLayoutId(), container);
        return mContentView;
    }

    public int getLayoutId() {
        return R.layout.hiscenario_layout_dialog_range_time;
    }

    /**
     * Sets the dialog height, then fixes the Material bottom sheet frame to the maximum height
     * with a half-height peek; each step returns early if the dialog or sheet is not found.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.setHeight(mAutoScreenColumn.getHeightInPx());
        if (getDialog() instanceof BottomSheetDialog) {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            if (dialog == null) {
                return;
            }
            dialog.setCancelable(true);
            FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            if (bottomSheet == null) {
                return;
            }
            if (bottomSheet.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                layoutParams.height = getMaxHeight();
                bottomSheet.setLayoutParams(layoutParams);
                BottomSheetBehavior<FrameLayout> previous = behavior;
                behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setPeekHeight(mAutoScreenColumn.getHalfHeight4BaseBottomSheetDialogFragment());
                // Without this check each onStart on the same behavior would stack another state
                // callback.
                if (behavior != previous) {
                    behavior.addBottomSheetCallback(new BottomSheetStateCallback(this));
                }
                if (getHeightMode() == 0) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    titleView.setStateIndicatorHalf(true);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    titleView.setStateIndicatorHalf(false);
                }
            }
        }
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.dialog_title);
        // Confirm starts disabled, even with restored non-zero defaults, and is enabled only by a
        // picker change in setupPicker.
        titleView.setRightBtnEnabled(false);
        HwAdvancedNumberPicker timePickerHour = view.findViewById(R.id.time_picker_hour);
        HwAdvancedNumberPicker timePickerMinute = view.findViewById(R.id.time_picker_minute);
        HwAdvancedNumberPicker timePickerSecond = view.findViewById(R.id.time_picker_second);
        paramsList = new ArrayList<>();
        // Each picker starts at its restored value, or 0 when the constructor found none.
        hourParams = new RangeTimeParams(0, 99, getString(R.string.hiscenario_hour),
                hourDefault == null ? 0 : hourDefault.defaultValue);
        minuteParams = new RangeTimeParams(0, 59, getString(R.string.hiscenario_minute),
                mParams == null ? 0 : mParams.defaultValue);
        secondParams = new RangeTimeParams(0, 59, getString(R.string.hiscenario_sec),
                secondDefault == null ? 0 : secondDefault.defaultValue);

        // The list must be filled before the pickers are bound, since their change listener scans
        // it.
        paramsList.add(hourParams);
        paramsList.add(minuteParams);
        paramsList.add(secondParams);

        bindPicker(timePickerHour, hourParams);
        bindPicker(timePickerMinute, minuteParams);
        bindPicker(timePickerSecond, secondParams);
        // set title view
        titleView = view.findViewById(R.id.dialog_title);
        titleView.setTitle(R.string.hiscenario_setting_time_start);
        titleView.setOnClickListener(this::onCancelClick);
        titleView.getRightImageButton().setOnClickListener(this::onConfirm);
        SceneWindowStyleUtils.getInstance().applyRoundedCorners(mContentView, ScenarioUtils.dpToPx(32.0F));
    }

    /**
     * Runs on each picker change. The formatter is replaced so only the newly selected number
     * carries the unit label, e.g. newVal 5 shows 5 followed by the unit.
     */
    private void setupPicker(HwAdvancedNumberPicker timePickerHour,
                             RangeTimeParams params, HwAdvancedNumberPicker picker, int older, int newVal) {
        timePickerHour.setFormatter(value -> value == newVal ? value + params.unit : StringUtils2.formatNumber(value, ""));
        // This stored value is what onConfirm reads; the picker itself is not queried again.
        params.defaultValue = newVal;
        boolean isModifyPicker = false;
        // Confirm is enabled when any of the three values is non-zero: 0 h 0 min 30 s enables it,
        // and turning seconds back to 0 disables it again.
        for (RangeTimeParams item : paramsList) {
            if (item != null && item.defaultValue != 0) {
                isModifyPicker = true;
            }
        }
        if (isModifyPicker) {
            titleView.setRightBtnEnabled(true);
        } else {
            titleView.setRightBtnEnabled(false);
        }
    }

    /**
     * Applies the params' range, starting value, unit-aware formatter and change listener to one
     * picker; a picker missing from the layout is skipped.
     */
    public final void bindPicker(HwAdvancedNumberPicker picker, RangeTimeParams params) {
        if (picker == null) {
            return;
        }

        picker.setMinValue(params.minValue);
        picker.setMaxValue(params.maxValue);
        picker.setValue(params.defaultValue);
        // This formatter reads params.defaultValue each time it runs, so it tracks the stored
        // value until setupPicker replaces it.
        picker.setFormatter(value -> value == params.defaultValue ? value + params.unit : StringUtils2.formatNumber(value, ""));
        picker.setOnValueChangedListener((picker1, older, newVal) -> setupPicker(picker, params, picker1, older, newVal));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public RangeTimeDialog() {
    }

    /**
     * Restores earlier picks from the second input object; with no params or fewer than two
     * objects every default stays null and the pickers start at 0.
     */
    public RangeTimeDialog(String dialogName, DialogParams dialogParams) {
        this.dialogParams = dialogParams;
        this.dialogName = dialogName;
        if (dialogParams != null) {
            List<JsonObject> input = dialogParams.getInput();
            if (!ScenarioUtils.isEmpty(input) && input.size() >= 2) {
                JsonObject jsonObject = input.get(1);
                try {
                    // Defaults are restored only when all three keys are present, since get
                    // returns null for a missing key.
                    if (jsonObject.has("hourParams") && jsonObject.has("minuteParams")
                            && jsonObject.has("secondsParams")) {
                        // Each key holds a RangeTimeParams serialized to a JSON string, as written
                        // by onConfirm, so it is read as a string and parsed again; a
                        // ScenarioException is logged and leaves the remaining defaults null.
                        hourDefault = GsonUtils.fromJson(jsonObject.get("hourParams").getAsString(), RangeTimeParams.class);
                        mParams = GsonUtils.fromJson(jsonObject.get("minuteParams").getAsString(), RangeTimeParams.class);
                        secondDefault = GsonUtils.fromJson(jsonObject.get("secondsParams").getAsString(), RangeTimeParams.class);
                    }
                } catch (ScenarioException e){
                    LOG.error("gson error");
                }
            }
        }
    }

    /**
     * For example hour 1, minute 0 and second 30 give 1 plus the hour unit followed by 30 plus the
     * second unit; zero parts are left out, and all zeros give an empty string.
     */
    private void onConfirm(View view) {
        defaultValue = "";
        if (hourParams.defaultValue != 0) {
            defaultValue += hourParams.defaultValue + hourParams.unit;
        }
        if (minuteParams.defaultValue != 0) {
            defaultValue += minuteParams.defaultValue + minuteParams.unit;
        }
        if (secondParams.defaultValue != 0) {
            defaultValue += secondParams.defaultValue + secondParams.unit;
        }

        // Without params there is nothing to write back or report, so the dialog just closes.
        if (dialogParams == null) {
            dismiss();
            return;
        }
        List<JsonObject> json = dialogParams.getInput();
        // An empty input gets no stored picks.
        if (!ScenarioUtils.isEmpty(json)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("hourParams", GsonUtils.toJson(hourParams));
            jsonObject.addProperty("minuteParams", GsonUtils.toJson(minuteParams));
            jsonObject.addProperty("secondsParams", GsonUtils.toJson(secondParams));
            // Replaces the entry at index 1 when present; an input with a single object gets the
            // new entry at the end.
            if (json.size() >= 2) {
                json.set(1, jsonObject);
            } else {
                // With one object the append puts the entry at index 1, where the constructor
                // looks for it.
                json.add(jsonObject);
            }
        }
        // bubbleId falls back to an empty string when there is no bubble bean; position and index
        // come from the params.
        GenericParams params = new GenericParams.GenericParamsBuilder().showVal(defaultValue).dialogName(dialogName)
                .actions(dialogParams.getActions()).input(json).params(dialogParams.getParams())
                .bubbleId(dialogParams.getBubbleBean() != null ? dialogParams.getBubbleBean().getBubbleName() : "")
                .position(dialogParams.getPosition()).index(dialogParams.getIndex()).build();

        callback.onBubbleResult(params);
        BubbleTextView.clickFlag = false;
        dismiss();
    }

    /**
     * One picker's range, unit label and current value; defaultValue is both the starting value
     * and the live selection, and whole instances are stored as JSON in the input.
     */
    public static class RangeTimeParams {
        public int minValue;

        public int maxValue;

        public String unit;

        public int defaultValue;

        public RangeTimeParams(int min, int max, String unit, int defaultValue) {
            this.minValue = min;
            this.maxValue = max;
            this.unit = unit;
            this.defaultValue = defaultValue;
        }

        /**
         * Equal when min, max, unit and defaultValue match, with null units equal to each other;
         * canEqual lets a subclass decline equality.
         */
        @Override
        public boolean equals(final Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof RangeTimeParams)) {
                return false;
            }
            final RangeTimeParams other = (RangeTimeParams) object;
            if (!other.canEqual((Object) this)) {
                return false;
            }
            if (minValue != other.minValue) {
                return false;
            }
            if (maxValue != other.maxValue) {
                return false;
            }
            final Object thisUnit = this.unit;
            final Object otherUnit = other.unit;
            if (thisUnit == null ? otherUnit != null : !thisUnit.equals(otherUnit)) {
                return false;
            }
            if (defaultValue != other.defaultValue) {
                return false;
            }
            return true;
        }

        public boolean canEqual(final Object other) {
            return other instanceof RangeTimeParams;
        }

        /**
         * Uses the same four fields as equals, so equal params hash equally; a null unit
         * contributes 43.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + minValue;
            result = result * PRIME + maxValue;
            final Object unit = this.unit;
            result = result * PRIME + (unit == null ? 43 : unit.hashCode());
            result = result * PRIME + defaultValue;
            return result;
        }

        @SuppressWarnings("all")
        @Override
        public String toString() {
            return new StringBuilder().append("RangeTimeDialog.RangeTimeParams(minValue=").append(minValue).append(", maxValue=").append(maxValue).append(", unit=").append(unit).append(", defaultValue=").append(defaultValue).append(")").toString();
        }
    }
}
