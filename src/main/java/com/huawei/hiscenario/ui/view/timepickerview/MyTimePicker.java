/*
 * Time picker that shows the app locale's AM/PM strings in its AM/PM spinner. The constructor
 * resolves these strings once and then installs its own change listener. After that, each time
 * change and each attach to a window writes the strings back into the spinner before any caller's
 * listener runs. In 24-hour mode, or when no locale is available, amPmStrings takes
 * FindBugs.nullRef(), and the null checks below let listeners pass straight to the base widget.
 */
package com.huawei.hiscenario.ui.view.timepickerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.uikit.hwtimepicker.widget.HwTimePicker;

import java.text.DateFormatSymbols;
import java.util.GregorianCalendar;
import java.util.Locale;

public class MyTimePicker extends HwTimePicker {
    public String[] amPmStrings;

    public MyTimePicker(@NonNull Context context) {
        this(context, null);
    }

    public MyTimePicker(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTimePicker(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Locale locale;
        // The assignment inside the condition runs only in 12-hour mode, so the locale is read
        // only when an AM/PM column exists.
        if (mIs24HoursSystem || (locale = HiScenario.INSTANCE.getLocale()) == null) {
            amPmStrings = FindBugs.nullRef();
        } else {
            amPmStrings = DateFormatSymbols.getInstance(locale).getAmPmStrings();
        }
        // This call comes after amPmStrings is set so the override can choose the wrapping branch.
        // Passing null still installs the wrapper, so labels are restored even before any caller
        // registers a listener.
        setOnTimeChangedListener(null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        String[] displayedValues = mAmPmSpinner.getDisplayedValues();
        // The comparison is by identity: the spinner is reset unless it already holds this exact
        // array.
        if (displayedValues != amPmStrings && amPmStrings != null) {
            mAmPmSpinner.setDisplayedValues(amPmStrings);
        }
    }

    /**
     * Set the callback that indicates the time has been adjusted by the user.
     *
     * @param onTimeChangedListener the callback, may be null.
     */
    @Override
    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        if (amPmStrings == null) {
            super.setOnTimeChangedListener(onTimeChangedListener);
        } else {
            // Wrapping replaces any listener set earlier. The caller's listener, which may be
            // null, is captured and runs only after the labels are restored.
            super.setOnTimeChangedListener((view, time, isAM) -> notifyTimeChanged(onTimeChangedListener, view,
                    time, isAM));
        }
    }

    private void notifyTimeChanged(OnTimeChangedListener listener, HwTimePicker view,
            GregorianCalendar time, String isAM) {
        String[] displayedValues = mAmPmSpinner.getDisplayedValues();
        if (displayedValues != amPmStrings) {
            mAmPmSpinner.setDisplayedValues(amPmStrings);
        }
        if (listener != null) {
            listener.onTimeChanged(view, time, isAM);
        }
    }
}
