package com.huawei.hiscenario;

import java.util.Calendar;

/**
 * A calendar day (year, month 0-11, day of month) as the date picker shows and selects it.
 */
public class SimpleDay {
    public int mYear;

    public int mMonth;

    public int mDay;

    public SimpleDay(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }
}
