/*
 * Extends HwDatePicker with an init variant that, for an English or Chinese HiScenario locale,
 * rewrites the picker's month and day labels in that locale. With any other language, or no
 * locale, the labels from the base init stay as they are.
 */
package com.huawei.hiscenario.ui.view.datepickerview;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.huawei.hiscenario.HiScenario;
import com.huawei.uikit.hwdatepicker.widget.HwDatePicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class MyDatePicker extends HwDatePicker {
    public MyDatePicker(@NonNull Context context) {
        super(context, null, 0);
    }

    public MyDatePicker(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public MyDatePicker(@NonNull Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * super.init runs first so the label arrays are in place before they are overwritten.
     */
    public final void initWithLocale(int year, int month, int day, OnDateChangedListener onDateChangedListener) {
        super.init(year, month, day, onDateChangedListener);
        Locale locale = HiScenario.INSTANCE.getLocale();
        if (locale == null) {
            return;
        }
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        // Localize month and day labels for English and Chinese
        if ("en".equals(language) || "zh".equals(language)) {
            String[] shortMonths = DateFormatSymbols.getInstance(locale).getShortMonths();
            String[] shortMonths2 = getShortMonths();

            // Copies only as many names as both arrays hold, so the 13-entry list from
            // DateFormatSymbols cannot overrun the picker's array.
            System.arraycopy(shortMonths, 0, shortMonths2, 0,
                Math.min(shortMonths.length, shortMonths2.length));

            String[] shortMonthDays = getShortMonthDays();
            // Each day label is the day number formatted with the locale's best pattern for a lone
            // day. Index i stands for day i+1, taken in January of the given year.
            String bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, "d");
            Calendar calendarInstance = Calendar.getInstance(locale);
            calendarInstance.set(year, 0, 1);
            for (int i = 0; i < shortMonthDays.length; i++) {
                calendarInstance.set(5, i + 1);
                shortMonthDays[i] = DateFormat.format(bestDateTimePattern, calendarInstance).toString();
            }
        }
    }
}
