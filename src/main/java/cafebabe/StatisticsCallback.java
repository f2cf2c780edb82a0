/*
 * Turns the lamp's daily statistics answer into chart points and fills in the page with them.
 * onResult parses the JSON array of StatisticsDataEntity. toPoints then turns each "yyyyMMdd" time
 * into a point that carries the day's sum, and fillGap inserts empty points for missing days, both
 * between entries and up to today. When the last point falls on today, it becomes lastHistoryData
 * and feeds the study time text and the stars, and then the first chart tab is drawn. A failed or
 * unparseable answer only shows the no-network tip.
 */
package cafebabe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.app.devicecontrol.activity.devices.light.LampDataActivity;
import com.huawei.app.devicecontrol.activity.devices.purifier.HistoryDataActivity;
import com.huawei.smarthome.common.entity.servicetype.StatisticsDataEntity;
import com.huawei.smarthome.devicecontrol.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The desk lamp's daily "switch on" statistics (the day's sum = minutes lit): one chart point per
 * day up to today, gaps filled with empty days as the purifier history does; today's point drives
 * the stars and today's study time, and the seven-day chart is drawn.
 */
public class StatisticsCallback implements BaseResultCallback {
    private final LampDataActivity activity;

    public StatisticsCallback(LampDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        // A page that is closing is left alone, so none of its views are touched.
        if (activity.isFinishing()) {
            return;
        }
        List<StatisticsDataEntity> days = null;
        // Only a String body with code 0 is parsed; any other body type leaves days null.
        if (errorCode == 0 && data instanceof String) {
            try {
                days = JSON.parseArray((String) data, StatisticsDataEntity.class);
            } catch (JSONException e) {
                AppLogger.warn(true, LampDataActivity.TAG, "statistics parse failed");
            }
        }
        // Null covers error codes, bodies that are not strings and parse failures alike; the
        // page's existing history fields are not changed.
        if (days == null) {
            AppLogger.warn(true, LampDataActivity.TAG, "statistics failed ", errorCode);
            activity.loadingTipText.setText(activity.getString(R.string.IDS_Airpurifier_Chart_No_Network));
            return;
        }
        List<HistoryDataActivity.ChartPoint> points = toPoints(days);
        Calendar today = Calendar.getInstance();
        HistoryDataActivity.ChartPoint todayPoint = null;
        // Only the last point can be today, because toPoints stops filling at today.
        if (!points.isEmpty() && isSameDay(points.get(points.size() - 1).getDate(), today)) {
            todayPoint = points.get(points.size() - 1);
        }
        activity.historyDataList = points;
        activity.lastHistoryData = todayPoint;
        // With no point for today, the text shows 0.0.
        activity.studyTimeTodayText.setText(String.valueOf(
            todayPoint == null ? 0.0f : activity.minutesToHours(todayPoint.value)));
        LampDataActivity.updateStars(activity, todayPoint);
        // The first tab (seven days) is the one selected when the page opens.
        LampDataActivity.showChartForTab(activity, 0);
    }

    private static List<HistoryDataActivity.ChartPoint> toPoints(List<StatisticsDataEntity> days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        List<HistoryDataActivity.ChartPoint> points = new ArrayList<>(days.size());
        for (StatisticsDataEntity day : days) {
            Date date;
            try {
                // A null entry, a missing time or a time that does not parse skips that day; a
                // later entry's fillGap then adds an empty point in its place.
                date = day == null || day.getTime() == null ? null : format.parse(day.getTime());
            } catch (ParseException e) {
                date = null;
            }
            if (date == null) {
                continue;
            }
            // Gaps are filled before the point is added. For example, if the last point is day 3
            // and this entry is day 6, empty points for days 4 and 5 go in first, then day 6. The
            // entries are expected in ascending date order; an entry older than the last point
            // adds no gap and is simply appended.
            fillGap(points, date);
            HistoryDataActivity.ChartPoint point = new HistoryDataActivity.ChartPoint();
            point.setDate(date);
            point.value = day.getSum();
            points.add(point);
        }
        // Pads the list with empty days up to and including today, by filling up to tomorrow,
        // which is excluded.
        if (!points.isEmpty()) {
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            fillGap(points, tomorrow.getTime());
        }
        return points;
    }

    // Adds an empty point for every day after the last point and before the given day.
    private static void fillGap(List<HistoryDataActivity.ChartPoint> points, Date before) {
        if (points.isEmpty()) {
            return;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(points.get(points.size() - 1).getDate());
        Calendar end = Calendar.getInstance();
        end.setTime(before);
        day.add(Calendar.DAY_OF_MONTH, 1);
        // before(end) stops once day passes end. isSameDay stops on end's own calendar day,
        // because end carries a time of day while day does not, so before alone would let that day
        // through.
        while (day.before(end) && !isSameDay(day.getTime(), end)) {
            // No value is set on a gap point.
            HistoryDataActivity.ChartPoint gap = new HistoryDataActivity.ChartPoint();
            gap.setDate(day.getTime());
            points.add(gap);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private static boolean isSameDay(Date date, Calendar day) {
        if (date == null) {
            return false;
        }
        Calendar other = Calendar.getInstance();
        other.setTime(date);
        // Compares the year and the day of the year in the default time zone, so two times on the
        // same calendar day match.
        return other.get(Calendar.YEAR) == day.get(Calendar.YEAR)
            && other.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
