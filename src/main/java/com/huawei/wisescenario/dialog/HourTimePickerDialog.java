/*
 * Bottom sheet that lets the user pick a whole number of hours and stores the choice back as
 * seconds in the dialog parameters. The constructors read duration.defaultValue (in seconds) into
 * hours, and the JSON variant also takes a title from the raw scene data. onAttach picks the
 * result callback from the parent fragment or the activity, and onViewCreated binds the title and
 * seeds the picker. onStart sizes and opens the sheet. On confirm the picked hours are written to
 * duration.defaultValue and sent to the callback in a GenericParams.
 */
package com.huawei.wisescenario.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.BottomSheetStateCallback;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.view.timelengthpickerview.HourTimePickerView;
import com.huawei.wisescenario.bean.SystemCapabilityDetailInfo;
import com.huawei.wisescenario.bean.SystemMainPage;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HourTimePickerDialog extends BaseBottomSheetDialogFragment
        implements View.OnClickListener {

    /**
     * Default of one hour, kept when no params are given or none are parsed.
     */
    public int hours = 1;

    public static final Logger LOG = LoggerFactory.getLogger(BaseBottomSheetDialogFragment.class);

    /**
     * Set only by the JSON constructor, as are dataInfo and mainPage.
     */
    public JsonObject rawJson;

    public JsonObject dataInfo;

    public CoordinatorLayout bottomSheetLayout;

    public FrameLayout bottomSheetView;

    /**
     * Filled in onAttach; both checks there may assign it, and the activity check runs last.
     */
    public BtDeviceListener callback;

    public DialogParams dialogParams;

    public HourTimePickerView timePickerView;

    public SystemMainPage mainPage;

    public String title;

    public BottomSheetBehavior<FrameLayout> behavior;

    public GeneralTitleView titleView;

    /**
     * With no params, confirm just dismisses, and the picker shows the default one hour.
     */
    public HourTimePickerDialog() {
    }

    public HourTimePickerDialog(String title, DialogParams dialogParams) {
        this.title = title;
        this.dialogParams = dialogParams;
        initHours();
    }

    public HourTimePickerDialog(DialogParams dialogParams) {
        this.dialogParams = dialogParams;
        initHours();
    }

    /**
     * Converts the stored seconds to whole hours by integer division. For example, "7200" gives 2,
     * "5400" gives 1, and an empty value falls back to 3600 and gives 1. Text that is not a number
     * makes Long.parseLong throw NumberFormatException.
     */
    public final void initHours() {
        if (null == dialogParams) {
            return;
        }
        JsonObject jsonParams = dialogParams.getParams();
        String defaultVal = JsonPath.from("duration.defaultValue").getValue(jsonParams).toString();
        long defaultNum = TextUtils.isEmpty(defaultVal) ? 3600L : Long.parseLong(defaultVal);
        hours = (int) (defaultNum / 3600L);
    }

    public HourTimePickerDialog(JsonObject json, DialogParams dialogParams) {
        this.dialogParams = dialogParams;
        this.rawJson = json;
        initHours();
        try {
            // Any ScenarioException from parsing is logged, leaving dataInfo, mainPage and title
            // at whatever they held before.
            SystemCapabilityDetailInfo detailInfo =
                    GsonUtils.fromJson(rawJson, SystemCapabilityDetailInfo.class);
            this.dataInfo = detailInfo.getDataInfo();

            if (dataInfo != null && dataInfo.has("mainPage")) {
                mainPage = GsonUtils.fromJson(dataInfo.get("mainPage"), SystemMainPage.class);
            }

            // A missing page or title yields an empty string, which onViewCreated later replaces
            // with the default title resource.
            title = (mainPage == null || TextUtils.isEmpty(mainPage.getTitleName())) ? "" : mainPage.getTitleName();
        } catch (ScenarioException e) {
            LOG.error("parse json failed");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof BtDeviceListener) {
            callback = (BtDeviceListener) FindBugs.nonNullCast(getParentFragment());
        }

        // Checked after the parent fragment, so an activity that implements the listener overrides
        // a parent fragment that does too.
        if (getActivity() instanceof BtDeviceListener) {
            callback = (BtDeviceListener) FindBugs.nonNullCast(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        applyWindowAnimations();
        return inflater.inflate(getLayoutId(), container);
    }

    public void applyWindowAnimations() {
        getDialog().getWindow().setWindowAnimations(R.style.anim_dialog);
    }

    /**
     * Subclasses may swap the layout, but onViewCreated and onClick still look up dialog_title,
     * dlp_array_picker and the cancel and confirm ids in it.
     */
    public int getLayoutId() {
        return R.layout.hiscenario_layout_dialog_array_picker;
    }

    public void setupBottomSheet() {
        Dialog dia = getDialog();
        if (!(dia instanceof BottomSheetDialog)) {
            return;
        }
        final BottomSheetDialog dialog = (BottomSheetDialog) dia;
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(true);
        bottomSheetView =
                dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheetView != null) {
            if (bottomSheetView.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams layoutParams =
                        (CoordinatorLayout.LayoutParams) bottomSheetView.getLayoutParams();
                // getHeight returns the value onStart has just set through setHeight, so that call
                // must come before this method.
                layoutParams.height = getHeight();
                bottomSheetView.setLayoutParams(layoutParams);
            }

            /*
             * 获取到bottom sheet behavior
             */
            BottomSheetBehavior<FrameLayout> previous = behavior;
            // Returns the behavior already attached to the same frame on a later onStart, so the
            // comparison keeps addSheetCallback from adding duplicate callbacks.
            behavior = BottomSheetBehavior.from(bottomSheetView);
            if (behavior != previous) {
                addSheetCallback();
            }

            behavior.setPeekHeight(getHalfHeight());

            int mode = getHeightMode();
            /*
             * 高度模式为 0 时半展开，否则展开
             */
            boolean isFriendly = mode == 0;
            // Mode 0 opens half expanded and any other mode fully expanded; the title's state
            // indicator mirrors the choice.
            behavior.setState(isFriendly ? BottomSheetBehavior.STATE_HALF_EXPANDED
                    : BottomSheetBehavior.STATE_EXPANDED);
            titleView.setStateIndicatorHalf(isFriendly);
            // Sets the indicator to 64 dp, converted to pixels, by changing its layout params in
            // place.
            titleView.getStateIndicator().getLayoutParams().width = ScenarioUtils.dpToPx(64.0F);
        }
    }

    public int getHeightMode() {
        return 0;
    }

    /**
     * Called only when the behavior instance changes, so each behavior gets one
     * BottomSheetStateCallback.
     */
    public void addSheetCallback() {
        behavior.addBottomSheetCallback(new BottomSheetStateCallback(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The height must be set before setupBottomSheet, which reads it through getHeight.
        setHeight(mAutoScreenColumn.getHeightInPx());
        setupBottomSheet();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bottomSheetLayout = view.findViewById(R.id.bottom_sheet);
        if (bottomSheetLayout != null) {
            // Nested scrolling is turned off so content scrolling inside the picker does not drive
            // the bottom sheet.
            bottomSheetLayout.setNestedScrollingEnabled(false);
        }

        titleView = view.findViewById(R.id.dialog_title);
        // Falls back to a string resource when no title was given or the parsed title was empty.
        title = TextUtils.isEmpty(title)
                ? getResources().getString(R.string.hiscenario_array_time_no_body_out) : title;
        titleView.setTitle(title);
        titleView.setOnClickListener(this);

        timePickerView = view.findViewById(R.id.dlp_array_picker);
        // Seeds the picker with the hours worked out in initHours.
        timePickerView.setMetrics(hours);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel dismisses and sends no result.
        if (id == R.id.hiscenario_ib_cancel) {
            dismiss();
        } else if (id == R.id.hiscenario_ib_confirm) {
            // The dialog is dismissed first; without params nothing is reported.
            dismiss();
            if (dialogParams == null) {
                return;
            }
            // The picker text with the localized hour unit removed must be a bare integer. For
            // example, "3" plus the unit gives 3 and is stored as "10800".
            String timeValue = timePickerView.getValue();
            int hours = Integer.parseInt(timeValue.replace(
                    getResources().getString(R.string.hiscenario_hour), ""));
            JsonPath path = JsonPath.from("duration.defaultValue");
            // Writes into the same params object that the builder then passes on, so the callback
            // receives the updated duration.
            path.setValue(dialogParams.getParams(), String.valueOf(hours * 3600));

            GenericParams.GenericParamsBuilder builder = new GenericParams.GenericParamsBuilder()
                    .position(dialogParams.getPosition())
                    .index(dialogParams.getIndex())
                    .actions(dialogParams.getActions())
                    .flowParams(dialogParams.getFlowParams())
                    .params(dialogParams.getParams())
                    .input(dialogParams.getInput());
            // showVal keeps the picker's display text, unit included, while params carries the
            // value in seconds.
            GenericParams params = StringUtils2.fillBuilder(dialogParams, builder)
                    .showVal(timePickerView.getValue())
                    .build();

            callback.onBubbleResult(params);
        } else {
            // Clicks from any other view only log.
            LOG.info("delay time click else");
        }
    }
}
