/*
 * Shows a lamp user's study statistics: first-use date, days of use, total and average hours,
 * progress towards 10,000 hours, a surpass percentage, a line chart over 7/30/60/90 days, today's
 * hours as blinking stars and a count of completed tomato sessions. onCreate reads the intent
 * extras, fills the summary texts at once and starts a statistics request and a history request,
 * passing callbacks built around this activity. The static helpers updateTomatoData, updateStars
 * and showChartForTab take the activity explicitly and update its views. Star blinking is a loop:
 * toggleStarSelection posts a delayed message, and LampDataHandler calls back into it, until
 * onDestroy clears the handler.
 */
package com.huawei.app.devicecontrol.activity.devices.light;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AiLifeDeviceApi;
import cafebabe.AppContextHelper;
import cafebabe.BackClickListener;
import cafebabe.DataHolder;
import cafebabe.DateFormatter;
import cafebabe.DeviceController;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceStatistic;
import cafebabe.DeviceUtils3;
import cafebabe.HistoryDataCallback;
import cafebabe.HomeAppUtils;
import cafebabe.HttpRequestManager;
import cafebabe.JsonUtil3;
import cafebabe.Logger;
import cafebabe.NumberFormatUtil;
import cafebabe.StatisticsCallback;
import cafebabe.StatisticsCallbackWrapper;
import cafebabe.TabSelectedListener;
import cafebabe.WeakHandler;

import com.google.android.material.tabs.TabLayout;
import com.huawei.app.devicecontrol.activity.devices.purifier.HistoryDataActivity;
import com.huawei.app.devicecontrol.view.LineChartView;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryListEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceStatisticsDataEntity;
import com.huawei.smarthome.common.lib.json.JsonParser;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class LampDataActivity extends BaseActivity {
    /**
     * 8 dp in pixels, used in onCreate as the left and right margin of each tab, not of any star.
     */
    public static final int STAR_MARGIN = DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getAppContext(), 8.0f);
    public static final String TAG = LampDataActivity.class.getSimpleName();
    public List<ImageView> bigStars;
    public ImageView bigStar1;
    public ImageView bigStar2;
    public ImageView bigStar3;
    public ImageView bigStar4;
    public View backView;
    public String deviceId;
    public String firstUsingTime;
    public TextView firstUsingTimeText;
    /**
     * Drives the star blinking loop; onDestroy removes its pending messages.
     */
    public Handler handler = new LampDataHandler(this);
    public HistoryDataActivity.ChartPoint lastHistoryData;
    public ImageView loadingImage;
    public TextView loadingTipText;
    /**
     * Read by showChartForTab; while it is null, updateChart returns at once and the loading views
     * stay visible.
     */
    public List<HistoryDataActivity.ChartPoint> historyDataList;
    public TabLayout tabLayout;
    public LineChartView sevenDayChart;
    public LineChartView thirtyDayChart;
    public LineChartView sixtyDayChart;
    public LineChartView ninetyDayChart;
    public TextView totalDateText;
    public TextView completionPercentageText;
    public TextView studyTimeText;
    public TextView surpassPercentageText;
    public String totalTime;
    public TextView studyTimeTodayText;
    public List<ImageView> smallStars;
    /**
     * The small and big stars chosen by updateStars; toggleStarSelection iterates these lists, so
     * they must be set before the first toggle.
     */
    public List<ImageView> selectedSmallStars;
    public List<ImageView> selectedBigStars;
    public View tomatoDataLayout;
    public TextView tomatoDataText;
    public ImageView smallStar1;
    public ImageView smallStar2;
    public ImageView smallStar3;
    public ImageView smallStar4;
    public ImageView smallStar5;

    /**
     * Ignores the message content: any message delivered while the activity is still reachable
     * toggles the stars once, and that toggle posts the next message.
     */
    public static class LampDataHandler extends WeakHandler {
        public LampDataHandler(LampDataActivity emptyActivity) {
            super(emptyActivity);
        }

        @Override
        public void handleMessage(Object emptyActivity, Message msg) {
            LampDataActivity lampDataActivity = (LampDataActivity) emptyActivity;
            if (lampDataActivity != null) {
                LampDataActivity.toggleStarSelection(lampDataActivity);
            }
        }
    }

    /**
     * Charts at most the last size points: with 100 points and size 30, indices 70 to 99 are used;
     * with fewer points than size, all of them are. Labels are MM.dd, or empty for a point without
     * a date, and values go from minutes to hours. Only sizes 7, 30, 60 and 90 make a chart
     * visible; any other size just hides the loading views.
     */
    public final void updateChart(List<HistoryDataActivity.ChartPoint> chartPoints, int size) {
        String timeString;
        if (chartPoints == null) {
            return;
        }
        ArrayList<String> xList = new ArrayList<>(chartPoints.size());
        ArrayList<Float> yList = new ArrayList<>(chartPoints.size());
        if (chartPoints.size() < size) {
            for (HistoryDataActivity.ChartPoint point : chartPoints) {
                Date date = point.getDate();
                if (date == null) {
                    timeString = "";
                } else {
                    timeString = new SimpleDateFormat("MM.dd", Locale.ENGLISH).format(date);
                }
                xList.add(timeString);
                yList.add(Float.valueOf(minutesToHours(point.value)));
            }
        } else {
            for (int i = 0; i < size; i++) {
                Date date2 = chartPoints.get((chartPoints.size() - size) + i).getDate();
                if (date2 == null) {
                    timeString = "";
                } else {
                    timeString = new SimpleDateFormat("MM.dd", Locale.ENGLISH).format(date2);
                }
                xList.add(timeString);
                yList.add(Float.valueOf(minutesToHours(chartPoints.get((chartPoints.size() - size) + i).value)));
            }
        }
        // 8 is View.GONE and 0 is View.VISIBLE; exactly one chart is shown per call, and the
        // others are hidden so switching tabs never stacks two charts.
        this.loadingImage.setVisibility(8);
        this.loadingTipText.setVisibility(8);
        if (size == 7) {
            this.sevenDayChart.setVisibility(0);
            this.thirtyDayChart.setVisibility(8);
            this.sixtyDayChart.setVisibility(8);
            this.ninetyDayChart.setVisibility(8);
            setupChart(this.sevenDayChart, xList, yList, 7);
        } else if (size == 30) {
            this.sevenDayChart.setVisibility(8);
            this.thirtyDayChart.setVisibility(0);
            this.sixtyDayChart.setVisibility(8);
            this.ninetyDayChart.setVisibility(8);
            setupChart(this.thirtyDayChart, xList, yList, 30);
        } else if (size == 60) {
            this.sevenDayChart.setVisibility(8);
            this.thirtyDayChart.setVisibility(8);
            this.sixtyDayChart.setVisibility(0);
            this.ninetyDayChart.setVisibility(8);
            setupChart(this.sixtyDayChart, xList, yList, 60);
        } else if (size == 90) {
            this.sevenDayChart.setVisibility(8);
            this.thirtyDayChart.setVisibility(8);
            this.sixtyDayChart.setVisibility(8);
            this.ninetyDayChart.setVisibility(0);
            setupChart(this.ninetyDayChart, xList, yList, 90);
        }
    }

    /**
     * Counts calendar days touched from first use to today, inclusive. Returns 0 if firstTime is
     * not numeric. The value is parsed as a float of epoch milliseconds.
     */
    public final int getTotalDays(String firstTime) {
        float beginTime;
        try {
            beginTime = Float.parseFloat(firstTime);
        } catch (NumberFormatException e) {
            Logger.warn(true, TAG, "getTotalDate NumberFormatException");
            return 0;
        }
        Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.setTimeInMillis(ObjectConvertUtil.floatToLong(beginTime));
        long beginDate = beginCalendar.getTime().getTime();
        Calendar currentCalendar = Calendar.getInstance();
        long currentDate = currentCalendar.getTime().getTime();
        // Whole 24-hour periods elapsed; field 5 below is Calendar.DATE.
        int totalDate = (int) ((currentDate - beginDate) / 86400000);
        // Steps back totalDate + 1 days from now. If that lands on the first-use day of month, the
        // leftover hours crossed one more midnight. Example: now 10:00, first use 2 days 20 hours
        // earlier at 14:00 gives totalDate 2; stepping back 3 days reaches 10:00 on the first-use
        // day, so totalDate becomes 3 and 4 is returned.
        currentCalendar.add(5, -totalDate);
        currentCalendar.add(5, -1);
        if (beginCalendar.get(5) == currentCalendar.get(5)) {
            totalDate++;
        }
        return totalDate + 1;
    }

    /**
     * Treats time as minutes and returns hours, so "90" gives 1.5; unparsable input counts as 0.
     */
    public final float getTotalHours(String time) {
        float totalHours;
        try {
            totalHours = Float.parseFloat(time);
        } catch (NumberFormatException e) {
            totalHours = 0.0f;
            Logger.warn(true, TAG, "getTotalHours NumberFormatException");
        }
        return totalHours / 60.0f;
    }

    /**
     * Result is in [0, length); length must be positive or nextInt throws.
     */
    public final int randomIndex(int length) {
        return DeviceStatistic.getRandom().nextInt(length);
    }

    /**
     * Flips the selected state of every chosen star, then schedules the handler to call this again
     * in 2000 ms, giving a steady blink until onDestroy.
     */
    public final void toggleStarSelection() {
        for (ImageView imageView : this.selectedBigStars) {
            imageView.setSelected(!imageView.isSelected());
        }
        for (ImageView imageView2 : this.selectedSmallStars) {
            imageView2.setSelected(!imageView2.isSelected());
        }
        this.handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamp_data);
        this.backView = findViewById(R.id.back_iv);
        this.firstUsingTimeText = (TextView) findViewById(R.id.lamp_data_first_using_time_tv);
        this.totalDateText = (TextView) findViewById(R.id.lamp_data_total_date_tv);
        this.completionPercentageText = (TextView) findViewById(R.id.lamp_data_percentage_of_completion_tv);
        this.studyTimeText = (TextView) findViewById(R.id.lamp_data_study_time_tv);
        this.surpassPercentageText = (TextView) findViewById(R.id.lamp_data_surpass_percentage_tv);
        this.studyTimeTodayText = (TextView) findViewById(R.id.lamp_data_study_time_of_today_tv);
        this.tabLayout = (TabLayout) findViewById(R.id.lamp_study_time_tablayout);
        this.loadingImage = (ImageView) findViewById(R.id.lamp_loading_iv);
        this.loadingTipText = (TextView) findViewById(R.id.lamp_loading_tip_tv);
        this.sevenDayChart = (LineChartView) findViewById(R.id.lamp_line_chart_study_time_date_7);
        this.thirtyDayChart = (LineChartView) findViewById(R.id.lamp_line_chart_study_time_date_30);
        this.sixtyDayChart = (LineChartView) findViewById(R.id.lamp_line_chart_study_time_date_60);
        this.ninetyDayChart = (LineChartView) findViewById(R.id.lamp_line_chart_study_time_date_90);
        this.smallStar1 = (ImageView) findViewById(R.id.lamp_data_small_star1);
        this.smallStar2 = (ImageView) findViewById(R.id.lamp_data_small_star2);
        this.smallStar3 = (ImageView) findViewById(R.id.lamp_data_small_star3);
        this.smallStar4 = (ImageView) findViewById(R.id.lamp_data_small_star4);
        this.smallStar5 = (ImageView) findViewById(R.id.lamp_data_small_star5);
        this.bigStar1 = (ImageView) findViewById(R.id.lamp_data_big_star1);
        this.bigStar2 = (ImageView) findViewById(R.id.lamp_data_big_star2);
        this.bigStar3 = (ImageView) findViewById(R.id.lamp_data_big_star3);
        this.bigStar4 = (ImageView) findViewById(R.id.lamp_data_big_star4);
        this.tomatoDataLayout = findViewById(R.id.lamp_data_tomato_data_ll);
        this.tomatoDataText = (TextView) findViewById(R.id.lamp_data_tomato_data_tv);
        // Status bar takes the page background colour.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.lamp_dat_backgound_color_blue));
        // Tab order is fixed here and must match the positions 0 to 3 mapped in showChartForTab.
        this.tabLayout.addTab(this.tabLayout.newTab().setText(getString(R.string.IDS_Airpurifier_Last_Seven_Day)));
        this.tabLayout.addTab(this.tabLayout.newTab().setText(getString(R.string.IDS_Airpurifier_Last_Thirty_Day)));
        this.tabLayout.addTab(this.tabLayout.newTab().setText(getString(R.string.IDS_Airpurifier_Last_Sixty_Day)));
        this.tabLayout.addTab(this.tabLayout.newTab().setText(getString(R.string.IDS_Airpurifier_Last_Ninety_Day)));
        // Shrink every tab to the width of its text via the tab view's private text field
        LinearLayout mTabStrip = null;
        try {
            View childAt = this.tabLayout.getChildAt(0);
            if (childAt instanceof LinearLayout) {
                mTabStrip = (LinearLayout) childAt;
            }
            if (mTabStrip != null) {
                // For each tab view, reads its private mTextView by reflection, removes padding
                // and sets the tab's width to the text width, measuring unconstrained when the
                // view is not yet laid out. If the field is missing or inaccessible, the warning
                // is logged and the default tab sizes stay.
                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    View tabView = mTabStrip.getChildAt(i);
                    Field textField = tabView.getClass().getDeclaredField("mTextView");
                    textField.setAccessible(true);
                    Object object = textField.get(tabView);
                    if (object instanceof TextView) {
                        TextView mTextView = (TextView) object;
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        ViewGroup.LayoutParams params = tabView.getLayoutParams();
                        if (params instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) params;
                            mLayoutParams.width = width;
                            mLayoutParams.leftMargin = STAR_MARGIN;
                            mLayoutParams.rightMargin = STAR_MARGIN;
                            tabView.setLayoutParams(mLayoutParams);
                            tabView.invalidate();
                        }
                    }
                }
            }
        } catch (NoSuchFieldException e) {
            Logger.warn(true, "historyDataActivity can't get mTextView");
        } catch (IllegalAccessException e2) {
            Logger.warn(true, "historyDataActivity can't Accessible");
        }
        this.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        if (getIntent() != null) {
            SafeIntent intent = new SafeIntent(getIntent());
            this.firstUsingTime = intent.getStringExtra("firstUsingTime");
            this.totalTime = intent.getStringExtra("totalTime");
            this.deviceId = intent.getStringExtra("devId");
            // Both extras are required: without them the activity finishes. The back listener
            // below is still attached.
            if (TextUtils.isEmpty(this.firstUsingTime) || TextUtils.isEmpty(this.totalTime)) {
                finish();
            } else {
                this.firstUsingTimeText.setText(formatDate(this.firstUsingTime));
                this.totalDateText.setText(getTotalDateSpannableString(this.firstUsingTime, this.totalTime));
                this.completionPercentageText.setText(getCompletionSpannableString(this.totalTime));
                int totalDays = getTotalDays(this.firstUsingTime);
                // Average hours per day of use; a zero day count gives 0 instead of dividing by
                // zero.
                this.studyTimeText.setText(getString(R.string.lamp_data_study_time, Float.valueOf(totalDays == 0 ? 0.0f : getTotalHours(this.totalTime) / ((float) totalDays))));
                this.surpassPercentageText.setText(getString(R.string.lamp_data_surpass_percentage, Integer.valueOf(calculateSurpassPercentage(this.firstUsingTime, this.totalTime))));
                this.smallStars = new ArrayList<>(5);
                this.smallStars.add(this.smallStar1);
                this.smallStars.add(this.smallStar2);
                this.smallStars.add(this.smallStar3);
                this.smallStars.add(this.smallStar4);
                this.smallStars.add(this.smallStar5);
                // Star lists follow layout order; updateStars picks random members from them.
                this.bigStars = new ArrayList<>(4);
                this.bigStars.add(this.bigStar1);
                this.bigStars.add(this.bigStar2);
                this.bigStars.add(this.bigStar3);
                this.bigStars.add(this.bigStar4);
                DataHolder dataHolder = new DataHolder();
                String devId = this.deviceId;
                StatisticsCallback statisticsCallback = new StatisticsCallback(this);
                // The statistics request needs a device id and is skipped without one. The times
                // are epoch seconds.
                if (devId != null) {
                    long curTime = System.currentTimeMillis() / 1000;
                    GetDeviceStatisticsDataEntity getDeviceStatisticsDataEntity = new GetDeviceStatisticsDataEntity();
                    getDeviceStatisticsDataEntity.setServiceId("switch");
                    getDeviceStatisticsDataEntity.setCharacter("on");
                    // The window (86400000 s) reaches well past the 90 days that the longest chart tab shows.
                    getDeviceStatisticsDataEntity.setStartTime((curTime - 86400000) + 60);
                    getDeviceStatisticsDataEntity.setEndTime(curTime);
                    getDeviceStatisticsDataEntity.setAccuracy("DAILY");
                    DeviceController.getInstance();
                    AiLifeDeviceApi.getDeviceStatisticsData(devId, getDeviceStatisticsDataEntity, new StatisticsCallbackWrapper(dataHolder, statisticsCallback));
                }
                // Fetches "tomatoRlt" history for the last 7 days, up to 1000 entries on page 0;
                // the device id is passed as read, even when null.
                GetDeviceHistoryDataEntity getDeviceHistoryDataEntity = new GetDeviceHistoryDataEntity();
                String endDate = DeviceUtils3.getCurrentDateString();
                Date date = DateFormatter.parseDate(endDate);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // Field 5 is Calendar.DATE: the start is 7 days before today's date string.
                cal.add(5, -7);
                getDeviceHistoryDataEntity.setStartTime(DateFormatter.formatDate(cal.getTime()));
                getDeviceHistoryDataEntity.setEndTime(endDate);
                getDeviceHistoryDataEntity.setPageNo(0L);
                getDeviceHistoryDataEntity.setPageSize(1000L);
                getDeviceHistoryDataEntity.setServiceId("tomatoRlt");
                HttpRequestManager.getInstance().getDeviceHistory(DeviceManager.getInstance().getHomeId(), this.deviceId, getDeviceHistoryDataEntity, new HistoryDataCallback(this));
            }
        }
        this.backView.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Unlike getTotalDays, parses the value as a long of epoch milliseconds, using a format
     * pattern taken from resources. A non-numeric value yields an empty string.
     */
    private String formatDate(String time) {
        try {
            long millis = Long.parseLong(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            Date date = calendar.getTime();
            return new SimpleDateFormat(getString(R.string.lamp_data_data_fomat), Locale.ENGLISH).format(date);
        } catch (NumberFormatException e) {
            Logger.warn(true, TAG, "formatDate NumberFormatException");
            return "";
        }
    }

    /**
     * Builds the "days and hours" text, then styles the hour figure bold (StyleSpan 1) at 25 dp.
     * It searches for the last occurrence of String.valueOf(totalHours); if the resource renders
     * the float differently, nothing is found and the text stays plain. Flag 18 is
     * SPAN_INCLUSIVE_INCLUSIVE.
     */
    private SpannableString getTotalDateSpannableString(String firstTime, String time) {
        float totalHours = NumberFormatUtil.roundToOneDecimal(getTotalHours(time));
        String text = getString(R.string.lamp_data_accompany_dates, Integer.valueOf(getTotalDays(firstTime)), Float.valueOf(totalHours));
        SpannableString spannableString = new SpannableString(text);
        String hoursText = String.valueOf(totalHours);
        int index = text.lastIndexOf(hoursText);
        if (index >= 0) {
            spannableString.setSpan(new StyleSpan(1), index, hoursText.length() + index, 18);
            spannableString.setSpan(new AbsoluteSizeSpan(HomeAppUtils.dipToPx(this, 25)), index, hoursText.length() + index, 18);
        }
        return spannableString;
    }

    private SpannableString getCompletionSpannableString(String time) {
        // Progress towards 10,000 hours: 60000 minutes is 1000 hours, so 10%.
        float percentage = getTotalHours(time) / 10000.0f * 100.0f;
        // Locale.ROOT keeps a dot as decimal separator, so the parse below succeeds; 1000 hours
        // gives "10.00". The float is only a fallback-guarded copy for the resource argument.
        String percentageText = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(percentage);
        float percentageValue;
        try {
            percentageValue = Float.parseFloat(percentageText);
        } catch (NumberFormatException e) {
            Logger.warn(true, TAG, "getCompletionSpannableString NumberFormatException");
            percentageValue = 0.0f;
        }
        String text = getString(R.string.lamp_data_percentage_of_completion, Float.valueOf(percentageValue));
        SpannableString spannableString = new SpannableString(text);
        // The highlight is the two-decimal text plus "%"; it is bolded at 21 dp only if that exact
        // text appears in the formatted resource string.
        String highlightText = new StringBuilder(6).append(percentageText).append("%").toString();
        int index = text.lastIndexOf(highlightText);
        if (index >= 0) {
            spannableString.setSpan(new StyleSpan(1), index, highlightText.length() + index, 18);
            spannableString.setSpan(new AbsoluteSizeSpan(HomeAppUtils.dipToPx(this, 21)), index, highlightText.length() + index, 18);
        }
        return spannableString;
    }

    /**
     * Maps average daily hours to a percentage with tanh(avg / 5) * 100, truncated. For example 5
     * hours a day gives tanh(1) of about 0.7616, so 76. At 24 hours or more it is pinned at 99,
     * and zero days or no time give 0.
     */
    private int calculateSurpassPercentage(String firstTime, String time) {
        int totalDays = getTotalDays(firstTime);
        if (totalDays == 0) {
            return 0;
        }
        float averageHours = getTotalHours(time) / totalDays;
        if (averageHours >= 24.0f) {
            return 99;
        }
        if (averageHours <= 0.0f) {
            return 0;
        }
        return (int) (Math.tanh(averageHours / 5.0f) * 100.0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending toggle message so the blink loop stops and does not run against a
        // destroyed activity.
        this.handler.removeCallbacksAndMessages(null);
    }

    public static void toggleStarSelection(LampDataActivity activity) {
        activity.toggleStarSelection();
    }

    /**
     * Expects a JSON string; any other object is ignored. Counts entries whose data map has
     * "complete" equal to the Integer 1; another numeric type holding 1 is not counted. The line
     * is shown only when the count is positive, at 25 minutes each: 3 sessions give 75 / 60 = 1.25
     * hours.
     */
    public static void updateTomatoData(LampDataActivity activity, Object obj) {
        int correctCount;
        if (obj instanceof String) {
            DeviceHistoryEntity deviceHistoryEntity = JsonUtil3.parseObject((String) obj, DeviceHistoryEntity.class);
            if (deviceHistoryEntity == null) {
                Logger.error(true, TAG, "result is null");
                return;
            }
            List<DeviceHistoryListEntity> deviceHistoryList = deviceHistoryEntity.getDeviceHistoryEntities();
            if (deviceHistoryList == null) {
                Logger.error(true, TAG, "list is null");
                correctCount = 0;
            } else {
                correctCount = 0;
                for (DeviceHistoryListEntity entity : deviceHistoryList) {
                    Map<String, Object> fromJsonObject = JsonParser.fromJsonObject(entity.getData());
                    if (fromJsonObject == null) {
                        Logger.error(true, TAG, "stringObjectMap is null");
                    } else {
                        Object objComplete = fromJsonObject.get("complete");
                        if ((objComplete instanceof Integer) && ((Integer) objComplete).intValue() == 1) {
                            correctCount++;
                        }
                    }
                }
            }
            if (correctCount > 0) {
                activity.tomatoDataLayout.setVisibility(0);
                activity.tomatoDataText.setText(activity.getString(R.string.lamp_tomato_clock_data, Integer.valueOf(correctCount), Float.valueOf(correctCount * 25 / 60.0f)));
            }
        }
    }

    /**
     * Hides all stars, then shows stars for today's hours. A null day shows all four big stars,
     * does not change the selected lists and starts no blinking.
     */
    public static void updateStars(LampDataActivity activity, HistoryDataActivity.ChartPoint todayStudyData) {
        for (ImageView img : activity.bigStars) {
            img.setVisibility(8);
        }
        for (ImageView img2 : activity.smallStars) {
            img2.setVisibility(8);
        }
        if (todayStudyData == null) {
            activity.bigStar1.setVisibility(0);
            activity.bigStar2.setVisibility(0);
            activity.bigStar3.setVisibility(0);
            activity.bigStar4.setVisibility(0);
        } else {
            // Whole hours, truncated after the minutes are converted to hours.
            int studyHours = (int) activity.minutesToHours(todayStudyData.value);
            int smallStarToDelete = 0;
            // One big star per six hours, one small star per remaining hour
            int maxStarNumber = studyHours / 6;
            ArrayList<ImageView> stars = new ArrayList<>(activity.bigStars.size());
            // Picks random big stars for 1 to 3 six-hour blocks and all four for 4. For 0 blocks,
            // or more than 4, none is shown. Example: 14 hours gives 2 blocks, so 2 of the 4 big
            // stars are randomly removed and the other 2 stay.
            if (maxStarNumber == 1) {
                int selectedIndex = activity.randomIndex(activity.bigStars.size());
                if (selectedIndex >= 0 && selectedIndex < activity.bigStars.size()) {
                    stars.add(activity.bigStars.get(selectedIndex));
                }
            } else if (maxStarNumber == 2) {
                stars.addAll(activity.bigStars);
                for (int i = 0; i < activity.bigStars.size() - 2; i++) {
                    stars.remove(activity.randomIndex(stars.size()));
                }
            } else if (maxStarNumber == 3) {
                stars.addAll(activity.bigStars);
                stars.remove(activity.randomIndex(stars.size()));
            } else if (maxStarNumber == 4) {
                stars.addAll(activity.bigStars);
            }
            activity.selectedBigStars = stars;
            for (ImageView bigStar : stars) {
                bigStar.setVisibility(0);
            }
            // Remainder hours, 0 to 5, pick that many of the five small stars by randomly removing
            // the rest. Example: 14 hours leaves 2, so 3 are removed.
            int leftStarCount = studyHours % 6;
            ArrayList<ImageView> selectedSmallStars2 = new ArrayList<>(activity.smallStars.size());
            selectedSmallStars2.addAll(activity.smallStars);
            while (smallStarToDelete < activity.smallStars.size() - leftStarCount) {
                selectedSmallStars2.remove(activity.randomIndex(selectedSmallStars2.size()));
                smallStarToDelete++;
            }
            activity.selectedSmallStars = selectedSmallStars2;
            for (ImageView imageView : selectedSmallStars2) {
                imageView.setVisibility(0);
            }
            // Starts the blink loop. It runs on the stars just chosen, since the selected lists
            // are reassigned first.
            activity.toggleStarSelection();
        }
    }

    /**
     * Positions follow the tab order added in onCreate; any other position does nothing.
     */
    public static void showChartForTab(LampDataActivity activity, int position) {
        if (position == 0) {
            activity.updateChart(activity.historyDataList, 7);
        } else if (position == 1) {
            activity.updateChart(activity.historyDataList, 30);
        } else if (position == 2) {
            activity.updateChart(activity.historyDataList, 60);
        } else if (position == 3) {
            activity.updateChart(activity.historyDataList, 90);
        }
    }

    /**
     * Converts minutes to hours and passes the result through NumberFormatUtil.roundToOneDecimal;
     * all chart values and star hours go through here.
     */
    public final float minutesToHours(float totalMinutes) {
        return NumberFormatUtil.roundToOneDecimal(totalMinutes / 60.0f);
    }

    /**
     * Applies the fixed styling, then hands the labels and values to the chart. tabCount is the
     * window size (7, 30, 60 or 90), not a tab index.
     */
    public final void setupChart(final LineChartView chartView, ArrayList<String> xAxisValues, List<Float> yAxisValues, int tabCount) {
        chartView.setTouchDataUnit("h");
        chartView.setStyle(300);
        chartView.setType("nimovaLamp");
        chartView.setDrawHorizontalLineDottedLines(false);
        chartView.setDrawVerticalLines(false);
        chartView.setDrawBrokenLineOfCurve(true);
        chartView.setCircleConnectBrokenLine(true);
        chartView.setVerticalLabelCount(5);
        chartView.setLineChartData(xAxisValues, yAxisValues, tabCount);
        // Posted to the view's queue so layout and animation run after the visibility change made
        // in updateChart.
        chartView.post(new Runnable() {
            @Override
            public void run() {
                chartView.setupChart();
                chartView.startAnimation();
            }
        });
    }
}
