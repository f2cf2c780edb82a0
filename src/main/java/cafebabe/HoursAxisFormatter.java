package cafebabe;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * X labels of the 24-hour statistics chart: bar x runs 1..24 with the anchor hour at 24, and each
 * bar is labelled with its hour of day.
 */
public class HoursAxisFormatter extends AxisValueFormatter {
    private static final int HOURS = 24;

    public final Date anchorDate;

    public HoursAxisFormatter(Date anchorDate) {
        this.anchorDate = anchorDate;
    }

    @Override
    public String formatValue(float value) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(anchorDate);
        calendar.add(Calendar.HOUR_OF_DAY, Math.round(value) - HOURS);
        Locale locale = Locale.getDefault();
        return new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "Hm"), locale)
            .format(calendar.getTime());
    }
}
