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
    public final Date anchorDate;

    private final int days;

    public MonthAxisFormatter(Date anchorDate) {
        this(anchorDate, 30);
    }

    protected MonthAxisFormatter(Date anchorDate, int days) {
        this.anchorDate = anchorDate;
        this.days = days;
    }

    @Override
    public String formatValue(float value) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(anchorDate);
        calendar.add(Calendar.DAY_OF_YEAR, Math.round(value) - days);
        Locale locale = Locale.getDefault();
        return new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "Md"), locale)
            .format(calendar.getTime());
    }
}
