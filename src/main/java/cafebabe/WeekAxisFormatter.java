package cafebabe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * X labels of the seven-day statistics chart: bar x runs 1..7 with the anchor day at 7, and each
 * bar is labelled with its weekday.
 */
public class WeekAxisFormatter extends AxisValueFormatter {
    private static final int DAYS = 7;

    public final Date anchorDate;

    public WeekAxisFormatter(Date anchorDate) {
        this.anchorDate = anchorDate;
    }

    @Override
    public String formatValue(float value) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(anchorDate);
        calendar.add(Calendar.DAY_OF_YEAR, Math.round(value) - DAYS);
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.getTime());
    }
}
