package cafebabe;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * X labels of the thirty-day statistics chart: bar x runs 1..30 with the anchor day at 30, and each
 * bar is labelled with its month and day.
 */
public class MonthAxisFormatter extends AxisValueFormatter {
    private static final int DAYS = 30;

    public final Date anchorDate;

    public MonthAxisFormatter(Date anchorDate) {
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
