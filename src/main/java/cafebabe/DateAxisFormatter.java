package cafebabe;

import java.util.Date;

/**
 * The histogram's default x labels (seven bars in view): bar x runs 1..7 with the anchor day at 7,
 * as on the statistics charts, and each bar is labelled with its month and day.
 */
public class DateAxisFormatter extends MonthAxisFormatter {
    public DateAxisFormatter(Date anchorDate) {
        super(anchorDate, 7);
    }
}
