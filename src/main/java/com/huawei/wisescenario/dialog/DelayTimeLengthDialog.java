/*
 * A delay picker dialog that returns minutes and seconds to a listener chosen by type. For type 0,
 * an ISO-8601-style duration such as "PT5M30S" is parsed into minutes and seconds. For type 1, a
 * millisecond count is turned into whole seconds in the constructor and shown on a seconds-only
 * picker. Constructor values are saved in onSaveInstanceState and restored in onCreate, so a
 * recreated dialog keeps them. On confirm, type 0 reports to the BtDeviceListener and other types
 * report to the DelayTimeResultListener, both taken from the parent fragment.
 */
package com.huawei.wisescenario.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.DelayTimeResultListener;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.timelengthpickerview.DelayLengthPickerView;
import com.huawei.wisescenario.bean.DelayTimeResultParams;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DelayTimeLengthDialog extends DelayTimeLengthBottomSheetDialogFragment {
    public static final Logger LOG = LoggerFactory.getLogger(DelayTimeLengthDialog.class);

    public DelayLengthPickerView delayPicker;

    public BtDeviceListener callback;

    public DelayTimeResultListener delayListener;

    /**
     * 0 parses a duration text and reports as an action delay. 1 shows seconds only. Any value
     * other than 0 reports through delayListener.
     */
    public int type = 0;

    public int bubbleIndex;

    public int position;

    public int minute;

    public int sec;

    /**
     * For type 0, the duration text to parse. For the type-aware constructor, the whole seconds as
     * text.
     */
    public String time;

    private static final String KEY_TYPE = "delay_type";

    private static final String KEY_BUBBLE_INDEX = "delay_bubble_index";

    private static final String KEY_POSITION = "delay_position";

    private static final String KEY_SEC = "delay_sec";

    private static final String KEY_TIME = "delay_time";

    private static final String KEY_TITLE = "delay_title";


    public DelayTimeLengthDialog() {

    }

    /**
     * type stays 0, and time is kept as duration text.
     */
    public DelayTimeLengthDialog(int position, int index, String title, String time) {
        this.position = position;
        this.title = title;
        this.bubbleIndex = index;
        this.time = time;
    }
    public DelayTimeLengthDialog(int position, int index, String title, String time, int type) {
        this.position = position;
        this.title = title;
        this.bubbleIndex = index;
        try {
            if (!TextUtils.isEmpty(time)) {
                // A non-numeric string throws NumberFormatException, which is caught and logged below.
                int temp = Integer.parseInt(time);
                // Integer division drops the remainder, e.g. "90000" gives 90 seconds and "1500"
                // gives 1.
                this.sec = temp / 1000;

                this.time = this.sec + "";
            }

        } catch (ClassCastException | NumberFormatException e) {
            LOG.error("time class cast exception");
        }
        this.type = type;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BtDeviceListener) {
            callback = FindBugs.nonNullCast(parentFragment);
        }
        if (parentFragment instanceof  DelayTimeResultListener) {
            delayListener =  FindBugs.nonNullCast(parentFragment);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.type = savedInstanceState.getInt(KEY_TYPE, this.type);
            this.bubbleIndex = savedInstanceState.getInt(KEY_BUBBLE_INDEX, this.bubbleIndex);
            this.position = savedInstanceState.getInt(KEY_POSITION, this.position);
            this.sec = savedInstanceState.getInt(KEY_SEC, this.sec);
            this.time = savedInstanceState.getString(KEY_TIME, this.time);
            // Unlike the other keys, the title has no fallback, so it is null if absent.
            this.title = savedInstanceState.getString(KEY_TITLE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TYPE, type);
        outState.putInt(KEY_BUBBLE_INDEX, bubbleIndex);
        outState.putInt(KEY_POSITION, position);
        outState.putInt(KEY_SEC, sec);
        outState.putString(KEY_TIME, time);
        outState.putString(KEY_TITLE, title);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.hiscenario_ib_cancel) {
            dismiss();
        } else if (i == R.id.hiscenario_ib_confirm) {
            dismiss();
            // The result comes from the picker's current values, not from the minute and sec
            // fields.
            int minute = delayPicker.getMinute();
            int sec = delayPicker.getSec();
            DelayTimeResultParams params = new DelayTimeResultParams.DelayTimeResultParamsBuilder()
                    .bubbleIndex(bubbleIndex)
                    .minute(minute)
                    .position(position)
                    .sec(sec)
                    .build();
            // Type 0 goes to callback; every other type goes to delayListener.
            if (type == 0) {
                callback.onActionDelayResult(params);
            } else {
                delayListener.onDelayTimeResult(params);
            }

        } else {
            LOG.info("delay time click else");
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        delayPicker = view.findViewById(R.id.dlp_delay_time_picker);
        if (this.type == 1) {
            delayPicker.setSecondsOnly();
            // Minutes are fixed at 0; seconds come from the constructor or the restored state.
            delayPicker.setTime(0, this.sec);
        } else {
            // Both are reset so a missing or unparsable time shows 0:00.
            this.minute = 0;
            this.sec = 0;
            if (!TextUtils.isEmpty(time)) {
                // Example: "PT5M30S" splits into "P" and "5M30S". Splitting "5M30S" on "M" gives
                // minute 5 and secStr "30", so 5:30. "PT45S" gives 0:45, and "PT1H5M" stays 0:00
                // because it contains "H".
                String[] data = time.split("T");
                String secStr = "";
                if (data.length > 1) {
                    String timePart = data[1];
                    // Durations with hours are not parsed
                    if (!timePart.contains("H")) {
                        if (timePart.contains("M")) {
                            String[] split = timePart.split("M");
                            if (split.length > 0) {
                                minute = Integer.parseInt(split[0]);
                                if (split.length > 1 && split[1].contains("S")) {
                                    secStr = split[1].split("S")[0];
                                }
                            }
                        } else if (timePart.contains("S")) {
                            secStr = timePart.split("S")[0];
                        }

                        if (!TextUtils.isEmpty(secStr)) {
                            this.sec = Integer.parseInt(secStr);
                        }
                    }
                }
            }
            delayPicker.setTime(minute, sec);
        }

    }
}
