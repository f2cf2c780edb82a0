/*
 * Splits a millisecond timestamp, or the current time, into month, year and day of month using a
 * default-zone Calendar kept in public fields.
 */
package cafebabe;

import java.util.Calendar;

public class CalendarDate {
    public Calendar calendar;
    public int month;
    public int year;
    public int dayOfMonth;

    public CalendarDate() {
        this(System.currentTimeMillis());
    }

    public CalendarDate(long timestamp) {
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }
        this.calendar.setTimeInMillis(timestamp);
        // Month is zero-based, so January gives 0.
        this.month = this.calendar.get(Calendar.MONTH);
        this.year = this.calendar.get(Calendar.YEAR);
        this.dayOfMonth = this.calendar.get(Calendar.DAY_OF_MONTH);
    }
}
