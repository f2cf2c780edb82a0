/*
 * Fills a calendar view's date list for a month that needs six week rows and checks that the last
 * cell is a day of the following month.
 */
package com.huawei.smarthome.common.ui.view.ifttt;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IftttCalendarViewTest {
    @Test
    public void aMonthSpanningSixWeeksShowsItsLastDay() {
        IftttCalendarView view = new IftttCalendarView(RuntimeEnvironment.getApplication());
        // 1 March 2025 is a Saturday: six leading cells and 31 days need six rows
        view.calendar.set(2025, Calendar.MARCH, 15);
        view.initDate();
        Calendar last = Calendar.getInstance();
        // Six rows give 42 cells. The 6 leading cells plus 31 days leave 5 trailing ones, so the
        // last entry is the fifth day of the next month.
        last.setTime(view.dates.get(view.dates.size() - 1));
        assertEquals(Calendar.APRIL, last.get(Calendar.MONTH));
        assertEquals(5, last.get(Calendar.DAY_OF_MONTH));
    }
}
