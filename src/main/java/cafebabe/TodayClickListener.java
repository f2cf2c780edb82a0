package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.ui.view.ifttt.IftttCalendarView;

import java.util.Calendar;

/**
 * The "today" button of the calendar: shows the current month again with today selected.
 */
public class TodayClickListener implements View.OnClickListener {
    public final IftttCalendarView calendarView;

    public TodayClickListener(IftttCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onClick(View view) {
        calendarView.calendar = Calendar.getInstance();
        IftttCalendarView.updateCurDate(calendarView, calendarView.calendar.getTime());
        calendarView.initDate();
    }
}
