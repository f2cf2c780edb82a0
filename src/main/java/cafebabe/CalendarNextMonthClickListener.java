/*
 * Click handler that, after a check on the view's date list, advances the view's calendar by one
 * on field 2 and rebuilds the dates through initDate.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.ui.view.ifttt.IftttCalendarView;

import java.util.Date;

public class CalendarNextMonthClickListener implements View.OnClickListener {
    public final IftttCalendarView calendarView;

    public CalendarNextMonthClickListener(IftttCalendarView view) {
        this.calendarView = view;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when dates is empty, or when isDateSelectable accepts the entry that
        // SharedHelpers.getFromListReverse picks with index 1.
        if (!this.calendarView.dates.isEmpty() && !IftttCalendarView.isDateSelectable(this.calendarView, SharedHelpers.getFromListReverse(this.calendarView.dates, 1))) {
            this.calendarView.calendar.add(2, 1);
            this.calendarView.initDate();
        }
    }
}
