/*
 * Shows a full date picker with a text indicator that spells out the picked date. The constructor
 * sets the indicator to today and initialises the MyDatePicker to today, with onDateChanged as the
 * listener, so each scroll rewrites the indicator. setDate re-initialises the picker with
 * onDateSelected and sets the indicator directly. formatDate uses the HiScenario locale when one
 * is set and otherwise falls back to the system date formatting. getActualValue reads the picker
 * back as year-month-day with a 1-based month.
 */
package com.huawei.hiscenario.ui.view.datepickerview;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.uikit.hwdatepicker.widget.HwDatePicker;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatePickerView extends FrameLayout {

    public MyDatePicker datePicker;
    public HwTextView indicator;

    public static final Logger LOG = LoggerFactory.getLogger(DatePickerView.class);

    public DatePickerView(@NonNull Context context) {
        this(context, null);
    }

    public DatePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DatePickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.hiscenario_dialog_general_date_picker, this);

        datePicker = findViewById(R.id.date_picker);
        indicator = findViewById(R.id.indicator);
        // Initialize TextView with current date
        GregorianCalendar currentDate = new GregorianCalendar();
        // Only the calendar is needed here, so the indicator can be filled before the picker is
        // initialised.
        indicator.setText(formatCalendarDate(currentDate));

        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, which is what init takes; getMonth and setDate convert to
        // and from 1-based months.
        datePicker.initWithLocale(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE),
                this::onDateChanged
        );

        datePicker.setmIsSupportLunarSwitch(false);
        datePicker.setIsShowAllYears(true);
        // Stretches the picker to the actual screen width reported by DensityUtils.
        datePicker.getLayoutParams().width = DensityUtils.getActualScreenWidthPixel(context);
    }

    /**
     * Builds the text from the GregorianCalendar argument alone; year, month and day are not read.
     */
    private void onDateChanged(HwDatePicker datePicker, int year, int month, int day, GregorianCalendar date) {
        String newText = formatCalendarDate(date);
        indicator.setText(newText);
    }

    private void onDateSelected(HwDatePicker datePicker, int year, int month, int day, GregorianCalendar selectedDate) {
        String formattedDate = formatCalendarDate(selectedDate);
        indicator.setText(formattedDate);
    }

    /**
     * Formats the date from a GregorianCalendar object
     */
    public final String formatCalendarDate(GregorianCalendar date) {
        // Adds one to the 0-based Calendar month because formatDate expects a 1-based month and
        // subtracts one again.
        return formatDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                date.get(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Takes a 1-based month. Calendar.getInstance supplies the current time of day, but only date
     * parts are formatted. With a locale, the result is the FULL date style for that locale;
     * without one, DateUtils formats the date with year and weekday.
     */
    public final String formatDate(int year, int month, int day, int dayOfWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        Locale locale = HiScenario.INSTANCE.getLocale();
        return locale == null
                ? DateUtils.formatDateTime(AppContext.getContext(), calendar.getTimeInMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY)
                : DateFormat.getDateInstance(DateFormat.FULL, locale).format(calendar.getTime());
    }

    /**
     * Values are not zero-padded: 5 March 2024 gives 2024-3-5.
     */
    public String getActualValue() {
        return getYear() + "-" + getMonth() + "-" + getDay();
    }

    public int getDay() {
        return datePicker.getDayOfMonth();
    }

    public int getMonth() {
        return datePicker.getMonth() + 1;
    }

    public int getYear() {
        return datePicker.getYear();
    }

    /**
     * Sets the date in the DatePicker and updates the TextView accordingly
     */
    public void setDate(int year, int month, int day) {
        // The month is 1-based and is shifted down for init. After this call, picker changes go to
        // onDateSelected instead of onDateChanged; both rewrite the indicator the same way.
        HwDatePicker.OnDateChangedListener listener = this::onDateSelected;

        if (datePicker != null) {
            datePicker.init(year, month - 1, day, listener);
        }

        // The y-m-d string is parsed only to fill a Calendar, and unpadded input such as 2024-3-5
        // is accepted. If parsing fails, the indicator keeps its old text and only an error is
        // logged.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        final Calendar calendar = Calendar.getInstance();
        String ymd = year + "-" + month + "-" + day;
        try {
            calendar.setTime(formatter.parse(ymd));
            indicator.setText(formatDate(year, month, day, calendar.get(Calendar.DAY_OF_WEEK)));
        } catch (ParseException e) {
            LOG.error("ParseException Occurred.");
        }
    }
}
