/*
 * Turns a tap on a calendar cell into a date change. The tapped index picks a date from the view's
 * list, and past dates are refused when the view is limited to the future. The accepted date
 * becomes both the view's current date and the adapter's highlighted cell.
 */
package cafebabe;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.smarthome.common.ui.view.ifttt.IftttCalendarView;

import java.util.Date;

/**
 * 日历格子点击监听: 选中点击的日期 (限制为未来日期时, 过去的日期不可选)
 */
public class DateItemClickListener implements AdapterView.OnItemClickListener {
    public final IftttCalendarView calendarView;

    public DateItemClickListener(IftttCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position outside the date list is ignored, so the get below cannot throw.
        if (position < 0 || position >= calendarView.dates.size()) {
            return;
        }
        Date date = calendarView.dates.get(position);
        if (calendarView.limitToFuture && !IftttCalendarView.isDateSelectable(calendarView, date)) {
            return;
        }
        IftttCalendarView.updateCurDate(calendarView, date);
        if (calendarView.adapter != null) {
            // The adapter is told the new cell and redrawn only when the view has one.
            calendarView.adapter.selectedPosition = position;
            calendarView.adapter.notifyDataSetChanged();
        }
    }
}
