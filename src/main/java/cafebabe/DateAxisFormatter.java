package cafebabe;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The histogram's default x labels (seven bars in view): bar x runs 1..7 with the anchor day at 7,
 * as on the statistics charts, and each bar is labelled with its month and day.
 */
public class DateAxisFormatter extends AxisValueFormatter {
    private static final int DAYS = 7;

    public final Date anchorDate;

    public DateAxisFormatter(Date anchorDate) {
        this.anchorDate = anchorDate;
    }

    @Override
    public String formatValue(float value) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(anchorDate);
        calendar.add(Calendar.DAY_OF_YEAR, Math.round(value) - DAYS);
        Locale locale = Locale.getDefault();
        return new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "Md"), locale)
            .format(calendar.getTime());
    }
}
