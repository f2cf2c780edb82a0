/*
 * Shows a purifier's historical statistics for two characters, "CAV" (charted in m³) and "CMW"
 * (charted in mg), next to totals passed in the launch intent. onCreate fills the totals and the
 * tree row, adds the same four period tabs to both tab layouts and, when a device id is present,
 * calls requestStatistics once for each character. Each successful response goes through
 * parseHistoryResponse, which turns the daily records into ChartPoints, fills missing days with
 * zero points and pads the series to at least a week. updateChart then shows the newest seven days
 * and stores the full list in airPoints or dustPoints, which showAirMoreTip and showDustMoreTip
 * read later. onStart and onStop feed the page statistics used for reporting.
 */
package com.huawei.app.devicecontrol.activity.devices.purifier;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.BiReportManager;
import cafebabe.ActivityCallbackManager;
import cafebabe.CoolPlayTabListener;
import cafebabe.DeviceStatistic;
import cafebabe.HistoryAppBarListener;
import cafebabe.HttpRequestManager;
import cafebabe.AppLogger;
import cafebabe.ParticulateTabListener;
import cafebabe.NetworkRequestCallback;
import cafebabe.StatusBarHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.android.material.tabs.TabLayout;
import com.huawei.app.devicecontrol.view.LineChartView;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceStatisticsDataEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HistoryDataActivity extends BaseActivity {
    public static final String TAG = HistoryDataActivity.class.getSimpleName();
    /**
     * Full daily "CAV" series in ascending day order, zero-filled days included; set only by
     * updateChart and null until then.
     */
    public List<ChartPoint> airPoints;
    public LineChartView airChart30Days;
    public LineChartView airChart60Days;
    public LineChartView airChart7Days;
    public LineChartView airChart90Days;
    public TextView airVolumeTv;
    public HwAppBar appBar;
    public TabLayout coolPlayTabs;
    /**
     * Full daily "CMW" series in ascending day order, zero-filled days included; set only by
     * updateChart and null until then.
     */
    public List<ChartPoint> dustPoints;
    public LineChartView dustChart30Days;
    public LineChartView dustChart60Days;
    public LineChartView dustChart7Days;
    public LineChartView dustChart90Days;
    public TextView dustWeightTv;
    public TextView effectTv;
    public TabLayout particulateTabs;
    public TextView tipText;
    public TextView dustTipText;
    public TextView warningTv;
    public ImageView tipPictureImage;
    public RelativeLayout tipPictureLayout;
    public ImageView dustTipPictureImage;
    public RelativeLayout dustTipPictureLayout;
    public LinearLayout treeLayout;
    /**
     * Air volume extra divided by 30 with integer division; it decides how many tree icons are
     * shown and which plural text is used.
     */
    public int treeCount;
    public TextView tipText1;
    public TextView tipText2;
    public StatusBarHelper statusBarHelper;

    /**
     * Replaces each tab's default view with an inflated text view that carries the same label. It
     * only touches tabs that already exist, so it must run after the tabs are added, as onCreate
     * does at its end. Tabs with no text keep their default view.
     */
    public final void addCustomTabViews(TabLayout tabLayout) {
        for (int index = 0; index < tabLayout.getTabCount(); index++) {
            TabLayout.Tab tabItem = tabLayout.getTabAt(index);
            if (tabItem != null && tabItem.getText() != null) {
                String tabName = tabItem.getText().toString();
                TextView textView = (TextView) View.inflate(this, R.layout.view_tab_view_text, null)
                    .findViewById(R.id.tab_item_text_view);
                textView.setText(tabName);
                tabItem.setCustomView(textView);
            }
        }
    }

    /**
     * Draws the CMW series with the "mg" touch unit; interval is the period length passed through
     * from updateChart. setupChart is posted, so it runs later on the UI thread, after the data
     * and the animation have been set, rather than inside this call.
     */
    public final void renderMgChart(LineChartView mgChart, ArrayList<String> dates, List<Float> values,
        int interval) {
        mgChart.setTouchDataUnit("mg");
        mgChart.setStyle(200);
        mgChart.setLineChartData(dates, values, interval);
        mgChart.startAnimation();
        mgChart.post(new Runnable() {
            @Override
            public final void run() {
                mgChart.setupChart();
            }
        });
    }

    /**
     * Requests daily statistics for one character over about the last 90 days, with times in epoch
     * seconds. A failure shows the no-network picture and text in the matching tip area. A success
     * hands the String body to parseHistoryResponse, with isCav true for "CAV" and false for
     * "CMW". Any other character changes nothing in the UI.
     */
    public final void requestStatistics(final String statisticsCharacter, String deviceId) {
        long endTime = System.currentTimeMillis() / 1000;
        GetDeviceStatisticsDataEntity getDeviceStatisticsDataEntity = new GetDeviceStatisticsDataEntity();
        getDeviceStatisticsDataEntity.setAccuracy("DAILY");
        getDeviceStatisticsDataEntity.setCharacter(statisticsCharacter);
        getDeviceStatisticsDataEntity.setServiceId("airPurifying");
        // Last 90 days, shifted by one minute
        getDeviceStatisticsDataEntity.setStartTime((endTime - 7776000L) + 60L);
        getDeviceStatisticsDataEntity.setEndTime(endTime);
        HttpRequestManager.getInstance().getDeviceStatisticsData(deviceId, getDeviceStatisticsDataEntity,
            new NetworkRequestCallback() {
            @Override
            public final void onRequestFailure(int code, Object obj) {
                if ("CAV".equals(statisticsCharacter)) {
                    tipPictureImage.setBackgroundResource(R.drawable.aircleaner_no_network);
                    tipText.setText(HistoryDataActivity.this.getString(R.string.IDS_Airpurifier_Chart_No_Network));
                } else if ("CMW".equals(statisticsCharacter)) {
                    dustTipPictureImage.setBackgroundResource(R.drawable.aircleaner_no_network);
                    dustTipText.setText(HistoryDataActivity.this.getString(R.string.IDS_Airpurifier_Chart_No_Network));
                } else {
                    String str = HistoryDataActivity.TAG;
                }
            }

            @Override
            public final void onRequestSuccess(int unused, Object responseObj) {
                // A body that is not a String is ignored, and the tip area keeps its current
                // picture and text.
                if (!(responseObj instanceof String)) {
                    return;
                }
                if (TextUtils.equals(statisticsCharacter, "CAV")) {
                    HistoryDataActivity.parseHistoryResponse(HistoryDataActivity.this, (String) responseObj, true);
                } else if (TextUtils.equals(statisticsCharacter, "CMW")) {
                    HistoryDataActivity.parseHistoryResponse(HistoryDataActivity.this, (String) responseObj, false);
                } else {
                    String str = HistoryDataActivity.TAG;
                }
            }
        });
    }

    /**
     * Shape of one daily record in the JSON array response, filled by the JSON parser through the
     * setters. Max, min and avg arrive as strings and time as a yyyyMMdd day, and toChartPoint
     * parses all of them.
     */
    public static class HistoryResponseDataEntity {
        public String mAccuracy;
        public String mAvg;
        public int mCount;
        public String mMax;
        public String mMin;
        public float mSum;
        public String mTime;

        public int getCount() {
            return this.mCount;
        }

        public float getSum() {
            return this.mSum;
        }

        public String getMax() {
            return this.mMax;
        }

        public String getMin() {
            return this.mMin;
        }

        public String getAvg() {
            return this.mAvg;
        }

        public String getTime() {
            return this.mTime;
        }

        public void setCount(int count) {
            this.mCount = count;
        }

        public void setSum(float sum) {
            this.mSum = sum;
        }

        public void setMax(String max) {
            this.mMax = max;
        }

        public void setMin(String min) {
            this.mMin = min;
        }

        public void setAvg(String avg) {
            this.mAvg = avg;
        }

        public void setTime(String time) {
            this.mTime = time;
        }

        public void setAccuracy(String accuracy) {
            this.mAccuracy = accuracy;
        }

        public String getAccuracy() {
            return this.mAccuracy;
        }
    }

    /**
     * One day on a chart. value defaults to 0.0, which gap days and padding days keep. The date is
     * copied on the way in and on the way out, so a caller cannot change a stored point's day by
     * mutating a Date. getDate returns null when no date is set.
     */
    public static class ChartPoint {
        public Date mDate;
        public float value;

        public Date getDate() {
            Date date = this.mDate;
            if (date != null) {
                Object deepClone = date.clone();
                if (deepClone instanceof Date) {
                    return (Date) deepClone;
                }
            }
            return null;
        }

        public void setDate(Date date) {
            if (date == null) {
                this.mDate = null;
                return;
            }
            Object deepClone = date.clone();
            if (deepClone instanceof Date) {
                this.mDate = (Date) deepClone;
            } else {
                this.mDate = null;
            }
        }
    }

    /**
     * Shows tipText2 once the stored dust series has more than seven days, that is, more than the
     * opening 7-day view can show. dustPoints must already be set by updateChart.
     */
    public final void showDustMoreTip() {
        if (this.dustPoints.size() > 7) {
            this.tipText2.setVisibility(0);
        }
    }

    /**
     * Shows tipText1 when the stored air series is longer than seven days; airPoints must already
     * be set by updateChart.
     */
    public final void showAirMoreTip() {
        if (this.airPoints.size() > 7) {
            this.tipText1.setVisibility(0);
        }
    }

    /**
     * Re-measures and redraws all eight charts, hidden ones included, so each one uses the new
     * configuration's size when it is shown.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        LineChartView lineChartView = this.airChart7Days;
        lineChartView.requestLayout();
        lineChartView.invalidate();
        LineChartView lineChartView2 = this.airChart30Days;
        lineChartView2.requestLayout();
        lineChartView2.invalidate();
        LineChartView lineChartView3 = this.airChart60Days;
        lineChartView3.requestLayout();
        lineChartView3.invalidate();
        LineChartView lineChartView4 = this.airChart90Days;
        lineChartView4.requestLayout();
        lineChartView4.invalidate();
        LineChartView lineChartView5 = this.dustChart7Days;
        lineChartView5.requestLayout();
        lineChartView5.invalidate();
        LineChartView lineChartView6 = this.dustChart30Days;
        lineChartView6.requestLayout();
        lineChartView6.invalidate();
        LineChartView lineChartView7 = this.dustChart60Days;
        lineChartView7.requestLayout();
        lineChartView7.invalidate();
        LineChartView lineChartView8 = this.dustChart90Days;
        lineChartView8.requestLayout();
        lineChartView8.invalidate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.statusBarHelper = new StatusBarHelper();
        this.statusBarHelper.setup(this, true);
        super.onCreate(savedInstanceState);
        ActivityCallbackManager.getInstance().addActivity(this, true);
        initStatusBar(R.color.aircleaner_normal_background);
        setContentView(R.layout.activity_history_data);
        this.coolPlayTabs = (TabLayout) findViewById(R.id.coolplay_tablayout);
        this.particulateTabs = (TabLayout) findViewById(R.id.particulate_matter_tablayout);
        this.airChart7Days = (LineChartView) findViewById(R.id.line_chart_air);
        this.airChart30Days = (LineChartView) findViewById(R.id.line_chart_air_volume30);
        this.airChart60Days = (LineChartView) findViewById(R.id.line_chart_air_volume60);
        this.airChart90Days = (LineChartView) findViewById(R.id.line_chart_air_volume90);
        this.dustChart7Days = (LineChartView) findViewById(R.id.line_chart_particulate_matter7);
        this.dustChart30Days = (LineChartView) findViewById(R.id.line_chart_particulate_matter30);
        this.dustChart60Days = (LineChartView) findViewById(R.id.line_chart_particulate_matter60);
        this.dustChart90Days = (LineChartView) findViewById(R.id.line_chart_particulate_matter90);
        this.airVolumeTv = (TextView) findViewById(R.id.history_air_volume_tv);
        this.dustWeightTv = (TextView) findViewById(R.id.history_dust_weight_tv);
        this.tipPictureLayout = (RelativeLayout) findViewById(R.id.tip_picture_rl);
        this.tipPictureImage = (ImageView) findViewById(R.id.tip_picture_iv);
        this.tipText = (TextView) findViewById(R.id.tip_tv);
        this.dustTipPictureLayout = (RelativeLayout) findViewById(R.id.dust_tip_picture_rl);
        this.dustTipPictureImage = (ImageView) findViewById(R.id.dust_tip_picture_iv);
        this.dustTipText = (TextView) findViewById(R.id.dust_tip_tv);
        this.effectTv = (TextView) findViewById(R.id.effect_tv);
        this.treeLayout = (LinearLayout) findViewById(R.id.tree_ll);
        this.tipText1 = (TextView) findViewById(R.id.tip_tv1);
        this.tipText2 = (TextView) findViewById(R.id.tip_tv2);
        this.appBar = (HwAppBar) findViewById(R.id.aircleaner_history_data_title);
        this.appBar.setTitle(getString(R.string.IDS_Airpurifier_Historical_Data));
        Typeface titleFont = Typeface.create(getString(R.string.emui_text_font_family_medium), Typeface.NORMAL);
        this.appBar.setTitleTypeface(titleFont);
        this.appBar.setTitleColor(ContextCompat.getColor(this, R.color.aircleaner_text_color));
        this.appBar.setTitleSize(24);
        this.appBar.setLeftIconImage(R.drawable.aircleaner_ic_back);
        this.appBar.setAppBarListener(new HistoryAppBarListener(this));
        this.warningTv = (TextView) findViewById(R.id.aircleaner_history_data_warning);
        // Without an intent no totals are set, no tabs are added and no data is requested; the
        // listeners and custom tab views below still run, on empty tab layouts.
        if (getIntent() != null) {
            SafeIntent safeIntent = new SafeIntent(getIntent());
            // A missing extra defaults to 0, so its total reads 0, and for "CAV" the tree row is
            // hidden.
            int airVolume = safeIntent.getIntExtra("CAV", 0);
            this.airVolumeTv.setText(String.valueOf(airVolume));
            this.dustWeightTv.setText(String.valueOf(safeIntent.getIntExtra("CMW", 0)));
            // Integer division: 95 gives 3 trees and 29 gives 0.
            this.treeCount = airVolume / 30;
            if (this.treeCount <= 0) {
                this.effectTv.setVisibility(8);
                this.treeLayout.setVisibility(8);
            } else {
                this.effectTv.setText(getResources().getQuantityString(R.plurals.IDS_Airpurifier_Total_Trees_Number,
                    this.treeCount, Integer.valueOf(this.treeCount)));
                // There are always nine equal-weight slots. Slots at or past treeCount are
                // INVISIBLE rather than GONE, so the visible trees keep the same width. With
                // treeCount 3, slots 3 to 8 are invisible.
                for (int index = 0; index < 9; index++) {
                    ImageView treeIv = new ImageView(this);
                    treeIv.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                    if (index > this.treeCount - 1) {
                        treeIv.setVisibility(4);
                    }
                    treeIv.setImageResource(R.drawable.tree);
                    this.treeLayout.addView(treeIv);
                }
                // Above nine trees the row becomes four trees, a narrower "..." text, then four
                // trees: the dots go in at position 4 and the last tree is removed. With treeCount
                // 12, all nine trees start visible and the row ends as 4 trees, the dots, then 4
                // trees.
                if (this.treeCount > 9) {
                    TextView dots = new TextView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 0.6f);
                    params.topMargin = 16;
                    dots.setLayoutParams(params);
                    dots.setGravity(1);
                    dots.setText("...");
                    dots.setTextSize(1, 20.0f);
                    dots.setTextColor(ContextCompat.getColor(this, R.color.aircleaner_text_color));
                    this.treeLayout.addView(dots, 4);
                    this.treeLayout.removeViewAt(this.treeLayout.getChildCount() - 1);
                }
            }
            // Both tab layouts get the same four period labels, in the order 7, 30, 60 and 90
            // days.
            ArrayList<String> tabList = new ArrayList<>(4);
            tabList.add(getString(R.string.IDS_Airpurifier_Last_Seven_Day));
            tabList.add(getString(R.string.IDS_Airpurifier_Last_Thirty_Day));
            tabList.add(getString(R.string.IDS_Airpurifier_Last_Sixty_Day));
            tabList.add(getString(R.string.IDS_Airpurifier_Last_Ninety_Day));
            for (String tabName : tabList) {
                this.coolPlayTabs.addTab(this.coolPlayTabs.newTab().setText(tabName));
                this.particulateTabs.addTab(this.particulateTabs.newTab().setText(tabName));
            }
            // Both series are requested only when there is a device id; otherwise the tip areas
            // keep their initial content.
            String deviceId = safeIntent.getStringExtra("deviceId");
            if (deviceId != null) {
                requestStatistics("CAV", deviceId);
                requestStatistics("CMW", deviceId);
            }
        }
        // The listeners are added after the tabs, so TabLayout's automatic selection of the first
        // added tab is not reported to them.
        this.coolPlayTabs.addOnTabSelectedListener(new CoolPlayTabListener(this));
        this.particulateTabs.addOnTabSelectedListener(new ParticulateTabListener(this));
        addCustomTabViews(this.coolPlayTabs);
        addCustomTabViews(this.particulateTabs);
    }

    /**
     * Registers the device for page statistics only when both the serial extra and the product id
     * extra are present.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getIntent() != null) {
            String sn = new SafeIntent(getIntent()).getStringExtra("airCleaner_sn");
            String proId = getIntent().getStringExtra("air_cleaner_product_id");
            if (sn != null && proId != null) {
                DeviceStatistic.setDeviceInfo(sn, proId);
                DeviceStatistic.statisticParams.put("page", "historyData");
            }
        }
    }

    /**
     * Saves the statistic data built by DeviceStatistic every time the page stops, whether or not
     * onStart set the device info.
     */
    @Override
    public void onStop() {
        super.onStop();
        BiReportManager.getInstance(this).save("key_device_statistic", 0, DeviceStatistic.buildStatisticData());
    }

    /**
     * Converts one record. The day comes from time parsed as yyyyMMdd, and the value is max minus
     * min, so max "120.5" and min "100" give 20.5. A bad date leaves the date null. A bad number
     * keeps the date already set and leaves value at 0.0.
     */
    public final ChartPoint toChartPoint(HistoryResponseDataEntity dataEntity) {
        ChartPoint point = new ChartPoint();
        try {
            String dateTime = dataEntity.getTime();
            Date date = null;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
                date = sdf.parse(dateTime);
            } catch (ParseException unused) {
                AppLogger.error(true, TAG, "format date error");
            }
            point.setDate(date);
            point.value = Float.parseFloat(dataEntity.getMax()) - Float.parseFloat(dataEntity.getMin());
        } catch (NumberFormatException unused2) {
            AppLogger.error(true, TAG, "addLineCharInfo NumberFormatException");
        }
        return point;
    }

    // Recursively creates empty points for every day strictly between the two dates
    public final List<ChartPoint> buildDateGaps(Date startDate, Date endDate) {
        // Adds one day for each recursion level and stops once startDate is no earlier than
        // endDate minus one day. From midnight of day D to midnight of D+3 it yields D+1 and D+2.
        // When endDate is the current time, say 15:00 on D+3, it also yields midnight of D+3, so
        // today gets a point. Points come out in ascending order with value 0.0.
        ArrayList<ChartPoint> points = new ArrayList<>();
        Calendar lastDay = Calendar.getInstance();
        lastDay.setTime(endDate);
        lastDay.add(5, -1);
        if (startDate.before(lastDay.getTime())) {
            ChartPoint gapPoint = new ChartPoint();
            Calendar nextDay = Calendar.getInstance();
            nextDay.setTime(startDate);
            nextDay.add(5, 1);
            Date date = nextDay.getTime();
            gapPoint.setDate(date);
            points.add(gapPoint);
            points.addAll(buildDateGaps(date, endDate));
        }
        return points;
    }

    /**
     * Shows the last dateCount points in the chart for that period and series, and returns at once
     * for null points. The list is stored and the tip picture hidden first, even when dateCount is
     * not 7, 30, 60 or 90; for any other count no chart changes.
     */
    public final void updateChart(List<ChartPoint> points, int dateCount, boolean isCav) {
        if (points == null) {
            return;
        }
        if (isCav) {
            this.airPoints = points;
            this.tipPictureLayout.setVisibility(8);
        } else {
            this.dustPoints = points;
            this.dustTipPictureLayout.setVisibility(8);
        }
        ArrayList<String> dates = new ArrayList<>(points.size());
        ArrayList<Float> volumeList = new ArrayList<>(points.size());
        // When there are fewer points than the period, all of them are charted. Otherwise the
        // window is the newest dateCount points, so 95 points with a dateCount of 30 use indices
        // 65 to 94.
        if (points.size() < dateCount) {
            for (int index = 0; index < points.size(); index++) {
                Date date = points.get(index).getDate();
                // Labels use MM/dd, and a point without a date gets an empty label.
                dates.add(date == null ? "" : new SimpleDateFormat("MM/dd", Locale.ENGLISH).format(date));
                volumeList.add(Float.valueOf(points.get(index).value));
            }
        } else {
            for (int index = 0; index < dateCount; index++) {
                Date date = points.get(points.size() - dateCount + index).getDate();
                dates.add(date == null ? "" : new SimpleDateFormat("MM/dd", Locale.ENGLISH).format(date));
                volumeList.add(Float.valueOf(points.get(points.size() - dateCount + index).value));
            }
        }
        // Each branch makes only the chosen period's chart VISIBLE, hides the other three charts
        // of the same series and draws with that series' renderer and unit.
        if (dateCount != 7) {
            if (dateCount != 30) {
                if (dateCount != 60) {
                    if (dateCount == 90) {
                        if (isCav) {
                            this.airChart7Days.setVisibility(8);
                            this.airChart30Days.setVisibility(8);
                            this.airChart60Days.setVisibility(8);
                            this.airChart90Days.setVisibility(0);
                            renderM3Chart(this.airChart90Days, dates, volumeList, 90);
                            return;
                        }
                        this.dustChart7Days.setVisibility(8);
                        this.dustChart30Days.setVisibility(8);
                        this.dustChart60Days.setVisibility(8);
                        this.dustChart90Days.setVisibility(0);
                        renderMgChart(this.dustChart90Days, dates, volumeList, 90);
                        return;
                    }
                    return;
                } else if (isCav) {
                    this.airChart7Days.setVisibility(8);
                    this.airChart30Days.setVisibility(8);
                    this.airChart60Days.setVisibility(0);
                    this.airChart90Days.setVisibility(8);
                    renderM3Chart(this.airChart60Days, dates, volumeList, 60);
                    return;
                } else {
                    this.dustChart7Days.setVisibility(8);
                    this.dustChart30Days.setVisibility(8);
                    this.dustChart60Days.setVisibility(0);
                    this.dustChart90Days.setVisibility(8);
                    renderMgChart(this.dustChart60Days, dates, volumeList, 60);
                    return;
                }
            } else if (isCav) {
                this.airChart7Days.setVisibility(8);
                this.airChart30Days.setVisibility(0);
                this.airChart60Days.setVisibility(8);
                this.airChart90Days.setVisibility(8);
                renderM3Chart(this.airChart30Days, dates, volumeList, 30);
                return;
            } else {
                this.dustChart7Days.setVisibility(8);
                this.dustChart30Days.setVisibility(0);
                this.dustChart60Days.setVisibility(8);
                this.dustChart90Days.setVisibility(8);
                renderMgChart(this.dustChart30Days, dates, volumeList, 30);
                return;
            }
        } else if (isCav) {
            this.airChart7Days.setVisibility(0);
            this.airChart30Days.setVisibility(8);
            this.airChart60Days.setVisibility(8);
            this.airChart90Days.setVisibility(8);
            renderM3Chart(this.airChart7Days, dates, volumeList, 7);
            return;
        } else {
            this.dustChart7Days.setVisibility(0);
            this.dustChart30Days.setVisibility(8);
            this.dustChart60Days.setVisibility(8);
            this.dustChart90Days.setVisibility(8);
            renderMgChart(this.dustChart7Days, dates, volumeList, 7);
            return;
        }
    }

    /**
     * Same steps as renderMgChart, but for the CAV series, with the "m³" touch unit and its own
     * style value.
     */
    public final void renderM3Chart(LineChartView weightChart, ArrayList<String> dates, List<Float> volumes,
        int interval) {
        weightChart.setStyle(100);
        weightChart.setTouchDataUnit("m³");
        weightChart.setLineChartData(dates, volumes, interval);
        weightChart.startAnimation();
        weightChart.post(new Runnable() {
            @Override
            public final void run() {
                weightChart.setupChart();
            }
        });
    }

    /**
     * Turns a JSON array body into a gap-free, ascending daily series and shows its last week. If
     * parsing fails, dataEntities stays null and nothing on screen changes. An empty array shows
     * the no-history picture and text for that series.
     */
    public static void parseHistoryResponse(HistoryDataActivity historyDataActivity, String responseJson, boolean isCav) {
        List<HistoryResponseDataEntity> dataEntities = null;
        if (historyDataActivity == null) {
            throw null;
        }
        try {
            dataEntities = JSON.parseArray(responseJson, HistoryResponseDataEntity.class);
        } catch (JSONException e) {
            AppLogger.error(true, TAG, "JSON conversion failed or Number format is abnormal");
        } catch (NumberFormatException e2) {
            AppLogger.error(true, TAG, "JSON conversion failed or Number format is abnormal");
        }
        if (dataEntities != null) {
            if (dataEntities.isEmpty()) {
                if (isCav) {
                    historyDataActivity.tipPictureImage.setBackgroundResource(R.drawable.aircleaner_no_history_data);
                    historyDataActivity.tipText.setText(historyDataActivity.getString(R.string.aircleaner_Not_Enough_Data));
                    return;
                }
                historyDataActivity.dustTipPictureImage.setBackgroundResource(R.drawable.aircleaner_no_history_data);
                historyDataActivity.dustTipText.setText(historyDataActivity.getString(R.string.aircleaner_Not_Enough_Data));
                return;
            }
            ArrayList<ChartPoint> points = new ArrayList<>(dataEntities.size());
            // One formatter serves all the gap parsing below. Records are expected in ascending
            // day order, because each gap runs from the last added point to the next record.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            for (int pointIndex = 0; pointIndex < dataEntities.size(); pointIndex++) {
                if (pointIndex == 0) {
                    points.add(historyDataActivity.toChartPoint(dataEntities.get(0)));
                    // A single record is also the last one, so days up to today are filled.
                    if (dataEntities.size() == 1) {
                        try {
                            points.addAll(historyDataActivity.buildDateGaps(sdf.parse(dataEntities.get(0).getTime()), Calendar.getInstance().getTime()));
                        } catch (ParseException unused) {
                            AppLogger.error(true, TAG, "format time failed");
                        }
                    }
                } else {
                    // The gap from the previous point is built before this record's point, which
                    // keeps the list in day order. If this record's time fails to parse, neither
                    // the gap nor the point is added. If only the trailing parse fails, the point
                    // stays but gets no days up to today.
                    try {
                        points.addAll(historyDataActivity.buildDateGaps(points.get(points.size() - 1).getDate(), sdf.parse(dataEntities.get(pointIndex).getTime())));
                        points.add(historyDataActivity.toChartPoint(dataEntities.get(pointIndex)));
                        if (pointIndex == dataEntities.size() - 1) {
                            points.addAll(historyDataActivity.buildDateGaps(sdf.parse(dataEntities.get(pointIndex).getTime()), Calendar.getInstance().getTime()));
                        }
                    } catch (ParseException unused) {
                        AppLogger.error(true, TAG, "format time failed");
                    }
                }
            }
            int totalDayCount = points.size();
            if (totalDayCount < 7) {
                // Pad with empty days before the first one so at least a week is shown
                Date firstDay = points.get(0).getDate();
                // For example, 3 points starting on day D get D−1, D−2, D−3 and D−4, each inserted
                // at the front, so D−4 ends up first. firstDay is read once, so every offset
                // counts from the original first day.
                for (int index = 0; index < 7 - totalDayCount; index++) {
                    ChartPoint emptyPoint = new ChartPoint();
                    Calendar previousDay = Calendar.getInstance();
                    previousDay.setTime(firstDay);
                    previousDay.add(5, -(index + 1));
                    emptyPoint.setDate(previousDay.getTime());
                    emptyPoint.value = 0.0f;
                    points.add(0, emptyPoint);
                }
            }
            // The warning text appears only once a non-empty series is charted, and the view opens
            // on the 7-day period.
            historyDataActivity.warningTv.setVisibility(0);
            historyDataActivity.updateChart(points, 7, isCav);
        }
    }
}
