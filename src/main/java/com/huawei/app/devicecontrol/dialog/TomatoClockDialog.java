/*
 * Dialog fragment in which the user picks a tomato clock count from 1 to 6 with a plus/minus
 * counter. Cancel only closes it; OK writes the last reported count into the callback's host and
 * then closes it. The counter and button colours are set up in initContentView, listeners in
 * initListener, and limits in onDialogReady.
 */
package com.huawei.app.devicecontrol.dialog;

import android.view.View;

import cafebabe.TomatoClockCallback;
import cafebabe.AppContext2;

import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;
import com.huawei.smarthome.devicecontrol.R;

public class TomatoClockDialog extends BaseDialogFragment {

    /**
     * On OK this is cast to TomatoClockCallback, so it must be one by then.
     */
    public ClockSelectListener callback;
    /**
     * Last count reported by the counter's listener; it stays 0 until the listener first fires.
     */
    public int selectedCount;
    /**
     * Initial value shown by the counter; onDialogReady passes it on.
     */
    public int currentCount;
    public int textColor;
    public AdditionAndSubtractionView countView;

    public TomatoClockDialog() {
        textColor = AppContext2.getColor(R.color.emui_functional_blue);
    }


    @Override
    public View initContentView() {
        View contentView = View.inflate(getActivity(), R.layout.layout_tomato_clock_dialog, null);
        countView = (AdditionAndSubtractionView)
                contentView.findViewById(R.id.lamp_tomato_clock_addtionAndSubtractionView);
        okTextView.setTextColor(textColor);
        cancelTextView.setTextColor(textColor);
        return contentView;
    }

    @Override
    public void initListener() {
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TomatoClockCallback) callback).host.tomatoClockNumber = selectedCount;
                dismiss();
            }
        });

        countView.setCountChangedListener(new AdditionAndSubtractionView.CountChangedListener() {
            @Override
            public void callback(int count) {
                selectedCount = count;
            }
        });
    }

    @Override
    public void onDialogReady() {
        countView.setMaxCount(6);
        countView.setMinCount(1);
        // Limits are set before the current value, so the counter is shown within 1 to 6.
        countView.setCurrentCount(currentCount);
    }

    public interface ClockSelectListener {
    }
}
