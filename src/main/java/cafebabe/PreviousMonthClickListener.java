/*
 * Click handler that moves the given IftttCalendarView's calendar back one month and redraws it
 * through initDate; Calendar.add rolls over the year, so January becomes December.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.ui.view.ifttt.IftttCalendarView;

import java.util.Calendar;

public class PreviousMonthClickListener implements View.OnClickListener {
    public final IftttCalendarView calendarView;

    public PreviousMonthClickListener(IftttCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onClick(View widget) {
        calendarView.calendar.add(Calendar.MONTH, -1);
        calendarView.initDate();
    }
}
