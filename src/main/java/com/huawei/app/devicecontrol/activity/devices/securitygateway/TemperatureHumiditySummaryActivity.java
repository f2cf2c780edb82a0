/*
 * Shows a line chart of a device's temperature or humidity history over the last 24 hours, 7 days
 * or 30 days, loaded from the server. onCreate reads the device id and chart type from the intent,
 * sets up the views for humidity (type 1) or temperature, and calls loadData; the three radio
 * buttons change rangeIndex and reload. The loadData callback builds one label per hour or day,
 * fills matching averages into the parallel labels and values lists, tracks the maximum and
 * minimum, trims empty points from both ends, and then messages SummaryHandler. The handler
 * switches the screen between the chart, no-data and no-network states and computes the average
 * shown.
 */
package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import cafebabe.AiLifeDeviceApi;
import cafebabe.DeviceController;
import cafebabe.DeviceUtils3;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.BaseResultCallback;
import cafebabe.StatusBarHelper;
import cafebabe.WeakHandler;

import com.huawei.app.devicecontrol.view.HornLineChartView;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceStatisticsDataEntity;
import com.huawei.smarthome.common.entity.servicetype.StatisticsDataEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.devicecontrol.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 温湿度统计曲线界面
 *
 */
public class TemperatureHumiditySummaryActivity extends BiBaseActivity implements View.OnClickListener {
    public static final String LOG_TAG = TemperatureHumiditySummaryActivity.class.getSimpleName();

    /**
     * 图表类型: 1表示湿度，其他表示温度
     */
    public int chartType;

    /**
     * 上次选择的X轴坐标范围: 0表示24小时，1表示7天，2表示30天
     */
    public int rangeIndex;
    /**
     * Read from the "summary_device_id" extra and sent with every statistics request.
     */
    public String deviceId;
    public StatusBarHelper windowHelper;
    /**
     * Receives message 5 to draw the chart, 3 for no data and 4 for no network.
     */
    public SummaryHandler handler;
    /**
     * Incremented by each loadData call so that a callback can tell whether a newer request has
     * since been made.
     */
    private int requestSeq;

    /**
     * 特别格式的周期温湿度，最大最小值，-200表示未知
     */
    public int maxValue = -200;
    public int minValue = -200;
    /**
     * labels and values are parallel lists with the same index per point; -250 marks a point with
     * no data, and any value not above -200 is treated as missing.
     */
    public ArrayList<String> labels = new ArrayList<>(30);
    public ArrayList<Float> values = new ArrayList<>(30);
    /**
     * These four arrays are indexed by rangeIndex; for example, index 1 means DAILY accuracy,
     * yyyyMMdd timestamps, a window of 604800 seconds (7 days) and 7 points.
     */
    public static final String[] accuracies = new String[] {"HOUR", "DAILY", "DAILY"};
    public static final String[] timeFormats = new String[] {"yyyyMMddHH", "yyyyMMdd", "yyyyMMdd"};
    public static final long[] intervalSeconds = new long[] {86400, 604800, 2592000};
    public static final int[] pointCounts = new int[] {24, 7, 30};

    @Override
    public void setTranslucentWindows() {
        // Sets the status bar to a light grey with alpha 243.
        DeviceUtils3.setStatusBarColor(this, Color.argb(243, 242, 242, 242), true);
    }

    public View temperatureDescription;
    public View humidityDescription;
    public TextView unitView;
    public HornLineChartView lineChart;
    public TextView titleView;
    public ImageView backButton;
    public ImageView rightButton;
    public AppCompatRadioButton hourRadio;
    public AppCompatRadioButton weekRadio;
    public AppCompatRadioButton monthRadio;
    public LinearLayout emptyView;
    public ImageView emptyImage;
    public TextView emptyText;
    public TextView avgView;
    public TextView maxView;
    public TextView minView;
    public TextView scopeView;
    public TextView descriptionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar helper is set up before super.onCreate runs.
        windowHelper = new StatusBarHelper();
        windowHelper.setup(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temhum_summary);
        temperatureDescription = findViewById(R.id.ll_temperature_description);
        humidityDescription = findViewById(R.id.ll_humidity_description);
        unitView = findViewById(R.id.tv_unit);
        lineChart = findViewById(R.id.linechartview);
        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        rightButton = findViewById(R.id.right);
        rightButton.setVisibility(View.GONE);
        hourRadio = findViewById(R.id.rb_hour);
        weekRadio = findViewById(R.id.rb_week);
        monthRadio = findViewById(R.id.rb_month);
        emptyView = findViewById(R.id.empty_view);
        emptyImage = findViewById(R.id.empty_img);
        emptyText = findViewById(R.id.empty_text);
        maxView = findViewById(R.id.max_value);
        minView = findViewById(R.id.min_value);
        avgView = findViewById(R.id.avg_value);
        scopeView = findViewById(R.id.humiture_scope);
        descriptionView = findViewById(R.id.humiture_description);
        if (getIntent() != null) {
            SafeIntent intent = new SafeIntent(getIntent());
            deviceId = intent.getStringExtra("summary_device_id");
            // A missing extra gives 0, which selects temperature; only 1 selects humidity.
            chartType = intent.getIntExtra("start_activity_type", 0);
            if (chartType == 1) {
                lineChart.setTemperatureType(false);
                unitView.setText(getString(R.string.seven_unit, getString(R.string.seven_hum_precent)));
                scopeView.setText(R.string.ihorn_hum_scope);
                temperatureDescription.setVisibility(View.GONE);
                humidityDescription.setVisibility(View.VISIBLE);
                titleView.setText(R.string.humidity);
            } else {
                lineChart.setTemperatureType(true);
                unitView.setText(getString(R.string.seven_unit, getString(R.string.seven_tem_sign)));
                scopeView.setText(R.string.ihorn_tem_scope);
                temperatureDescription.setVisibility(View.VISIBLE);
                humidityDescription.setVisibility(View.GONE);
                titleView.setText(R.string.temperature);
            }
        }
        backButton.setOnClickListener(this);
        hourRadio.setOnClickListener(this);
        weekRadio.setOnClickListener(this);
        monthRadio.setOnClickListener(this);
        // The handler must exist before loadData, because the request callback posts its results
        // to it.
        handler = new SummaryHandler(this);
        // The first load uses the default rangeIndex 0, which is the last 24 hours.
        loadData();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Each radio click sets rangeIndex and the matching description and then reloads, even
        // when the same range is selected again.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.rb_hour) {
            rangeIndex = 0;
            descriptionView.setText(R.string.siemens_air_detector_statistics_chart_data_comment_hours);
            loadData();
        } else if (view.getId() == R.id.rb_week) {
            rangeIndex = 1;
            descriptionView.setText(R.string.siemens_air_detector_statistics_chart_data_comment_7days);
            loadData();
        } else if (view.getId() == R.id.rb_month) {
            rangeIndex = 2;
            descriptionView.setText(R.string.siemens_air_detector_statistics_chart_data_comment_30days);
            loadData();
        }
    }

    /**
     * 从服务器加载数据
     */
    public final void loadData() {
        // Resets the screen to the loading state and the statistic texts to "-" before the request
        // is sent; -200 is the "unknown" marker for max and min.
        emptyView.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.ihorn_loading);
        emptyText.setText(R.string.IDS_Airpurifier_Chart_Loading_Data);
        lineChart.setVisibility(View.GONE);
        maxValue = -200;
        minValue = -200;
        maxView.setText("-");
        minView.setText("-");
        avgView.setText("-");

        // 以系统当前时间戳为结束时间，依据请求的时间段，计算开始时间
        long now = (new Date()).getTime() / 1000;
        long start = now - intervalSeconds[rangeIndex];

        GetDeviceStatisticsDataEntity historyParam = new GetDeviceStatisticsDataEntity();

        // 服务名称
        historyParam.setServiceId("airDetector");

        // 温度的character字段为temperature， 湿度的character字段为humidity
        String chartName = chartType == 1 ? "humidity" : "temperature";
        historyParam.setCharacter(chartName);
        historyParam.setStartTime(start);
        historyParam.setEndTime(now);
        historyParam.setAccuracy(accuracies[rangeIndex]);
        // Each call captures its own number; if another loadData call runs before this response
        // arrives, requestSeq has moved on and the stale callback returns at the check below.
        final int seq = ++requestSeq;
        DeviceController.getInstance();
        AiLifeDeviceApi.getDeviceStatisticsData(deviceId, historyParam, new BaseResultCallback() {
            @Override
            public void onResult(final int resultCode, String resultDesc, @Nullable final Object result) {
                if (seq != requestSeq) {
                    return;
                }
                if (resultCode == 0 && result != null) {
                    List<StatisticsDataEntity> entityList =
                        JsonUtil3.parseArray(result.toString(), StatisticsDataEntity.class);
                    TemperatureHumiditySummaryActivity activity = TemperatureHumiditySummaryActivity.this;
                    // A successful but empty or unparseable result shows the no-data state.
                    if (entityList == null || entityList.isEmpty()) {
                        activity.handler.sendEmptyMessage(3);
                        return;
                    }

                    // 先清空列表，然后生成一份已经填充好空的坐标数组
                    activity.labels.clear();
                    activity.values.clear();
                    activity.labels = new ArrayList<>(pointCounts[activity.rangeIndex]);
                    activity.values = new ArrayList<>(pointCounts[activity.rangeIndex]);

                    // 依据时间段，生成横坐标数组
                    Calendar calendar = Calendar.getInstance();
                    int count = pointCounts[activity.rangeIndex];
                    switch (activity.rangeIndex) {
                        // 选择时间为近24小时，从现在往过去算
                        case 0:
                            // Example: at 14:30, the calendar first moves back to 14:30 yesterday,
                            // and each step adds an hour, so the 24 labels run from 15 yesterday
                            // to 14 today.
                            calendar.add(Calendar.HOUR_OF_DAY, -count);
                            for (; count > 0; count--) {
                                calendar.add(Calendar.HOUR_OF_DAY, 1);
                                activity.labels.add(activity.formatLabel(calendar));
                                activity.values.add(-250f);
                            }
                            break;
                        // 近7天，最后一个点为今天
                        case 1:
                            // Moves back 7 days and then steps forward a day at a time, so the
                            // last of the 7 weekday labels is today.
                            calendar.add(Calendar.DAY_OF_WEEK, -count);
                            for (; count > 0; count--) {
                                calendar.add(Calendar.DAY_OF_WEEK, 1);
                                activity.labels.add(activity.formatLabel(calendar));
                                activity.values.add(-250f);
                            }
                            break;
                        // 近30天
                        case 2:
                            // Moves back 30 days and then steps forward by day, giving 30
                            // month/day labels that end with today.
                            calendar.add(Calendar.DAY_OF_WEEK, -count);
                            for (; count > 0; count--) {
                                calendar.add(Calendar.DAY_OF_MONTH, 1);
                                activity.labels.add(activity.formatLabel(calendar));
                                activity.values.add(-250f);
                            }
                            break;
                        default:
                            break;
                    }

                    // 填充具体的值，并更新最大值最小值
                    String time;
                    int index;
                    for (StatisticsDataEntity entity : entityList) {
                        time = entity.getTime();
                        Calendar realTime = null;
                        if (!TextUtils.isEmpty(time)) {
                            try {
                                realTime = Calendar.getInstance();
                                // Parses the server time with the pattern for this range, so a
                                // reading is placed at the same hour or day granularity as the
                                // labels.
                                SimpleDateFormat format = new SimpleDateFormat(timeFormats[activity.rangeIndex]);
                                realTime.setTime(format.parse(time));
                            } catch (ParseException e) {
                                realTime = null;
                                AppLogger.error(true, LOG_TAG, "parse time error ", time);
                            }
                        }
                        // An empty or unparseable time is looked up as an empty string; the
                        // entity's max and min are still counted below.
                        time = realTime == null ? "" : activity.formatLabel(realTime);
                        index = 0;
                        for (int len = activity.labels.size(); index < len; index++) {
                            if (TextUtils.equals(activity.labels.get(index), time)) {
                                float val;
                                // The stored average is scaled by 0.01 and rounded to one decimal;
                                // for example, 2356 becomes "23.6" and then 23.6. Locale.ENGLISH
                                // keeps the dot as the decimal separator, so parseFloat can read
                                // it.
                                String value = String.format(Locale.ENGLISH, "%.1f", entity.getAverage() * 0.01f);
                                try {
                                    val = Float.parseFloat(value);
                                } catch (NumberFormatException e) {
                                    val = 0.0f;
                                    AppLogger.error(true, LOG_TAG, "parse to float error");
                                }
                                activity.values.set(index, val);
                                // Only the first label that matches receives the value.
                                break;
                            }
                        }

                        // 如果有新的更大最大值，或者更小的最小值，替换
                        float max = entity.getMax() * 0.01f;
                        float min = entity.getMinimum() * 0.01f;
                        // The -200 marker means no entity has been seen yet, so the first entity
                        // sets both the maximum and the minimum.
                        if (activity.maxValue == -200) {
                            activity.maxValue = (int) max;
                            activity.minValue = (int) min;
                        } else {
                            if (activity.maxValue < max) {
                                activity.maxValue = (int) max;
                            }
                            if (activity.minValue > min) {
                                activity.minValue = (int) min;
                            }
                        }
                    }

                    // 计算结束，删掉首尾无数据的点
                    int count2 = activity.values.size();
                    // Finds the first point whose value is above -200; if there is none, index
                    // ends equal to the list size.
                    for (index = 0; index < count2; index++) {
                        if (activity.values.get(index) > -200f) {
                            break;
                        }
                    }
                    // Removes every point before that index, counting down so the remaining
                    // indices stay valid; when no point has data, this empties both lists.
                    for (; index-- > 0;) {
                        activity.labels.remove(index);
                        activity.values.remove(index);
                    }
                    index = activity.values.size();
                    // Drops missing points from the end but stops at index 1, since after the
                    // leading trim element 0 always holds data. Example: [-250, 21.0, -250, 22.5,
                    // -250] becomes [21.0, -250, 22.5]; gaps inside the range remain.
                    for (; index-- > 1;) {
                        if (activity.values.get(index) > -200f) {
                            break;
                        }
                        activity.labels.remove(index);
                        activity.values.remove(index);
                    }
                    int validCount = activity.values.size();
                    activity.handler.sendEmptyMessage(5);
                } else {
                    // Only codes -3 and -10 show the no-network state; other failures send no
                    // message, so the loading placeholder stays.
                    if (resultCode == -3 || resultCode == -10) {
                        handler.sendEmptyMessage(4);
                    }
                }
            }
        });
    }

    /**
     * Builds an axis label from the current rangeIndex: an hour for 0, a weekday name for 1, and a
     * month and day for 2. The same method labels both the generated points and the parsed server
     * times, so the two can be matched by string.
     */
    public final String formatLabel(Calendar calendar) {
        if (rangeIndex == 2) {
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH counts from 0, hence the +1.
            return getString(R.string.time_month_day, month + 1, day);
        } else if (rangeIndex == 1) {
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            String[] weekText = getResources().getStringArray(R.array.IDS_device_week_of_day);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 and is used directly as the index into the
            // weekday array.
            return weekText[day];
        } else {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            return getString(R.string.time_hour, hour);
        }
    }

    /**
     * Receives the activity it was constructed with as the object argument and does nothing when
     * that object or the message is null.
     */
    public static class SummaryHandler extends WeakHandler {
        public SummaryHandler(TemperatureHumiditySummaryActivity refObj) {
            super(refObj);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            TemperatureHumiditySummaryActivity activity = (TemperatureHumiditySummaryActivity) object;
            if (activity != null && msg != null) {
                int what = msg.what;
                int realValueCount;
                float sum;

                switch (what) {
                    case 5:
                        // 显示图表
                        activity.emptyView.setVisibility(View.GONE);
                        activity.lineChart.setVisibility(View.VISIBLE);
                        if (activity.labels != null && activity.values != null) {
                            if (activity.labels.isEmpty() || activity.values.isEmpty()) {
                                activity.emptyView.setVisibility(View.VISIBLE);
                                activity.emptyImage.setImageResource(R.drawable.tem_hum_no_data);
                                activity.emptyText.setText(R.string.no_data_tips);
                                activity.lineChart.setVisibility(View.GONE);
                            } else {
                                activity.lineChart.setAxisList(activity.labels, activity.values);
                                // -200 is the same threshold this class uses to tell data from
                                // missing points; filler points are -250.
                                activity.lineChart.setMinAbscissaValue(-200);
                                activity.lineChart.offsetX = 0.0f;
                                activity.lineChart.minOffsetX = 0.0f;
                                activity.lineChart.invalidate();
                            }
                        }

                        // 计算平均值
                        realValueCount = activity.values.size();
                        sum = 0;
                        int notValidCount = 0;
                        for (float f : activity.values) {
                            if (f > -200f) {
                                // sum is a float, so values are added exactly and only the final
                                // average is truncated. Example: values 23.6 and 24.8 give sum
                                // 48.4 and an average of 24.
                                sum += f;
                            } else {
                                ++notValidCount;
                            }
                        }
                        // With no valid points, the max, min and average texts keep the "-" that
                        // loadData set.
                        if (realValueCount > notValidCount) {
                            activity.maxView.setText(String.valueOf(activity.maxValue));
                            activity.minView.setText(String.valueOf(activity.minValue));
                            activity.avgView.setText(String.valueOf((int) (sum / (realValueCount - notValidCount))));
                        }
                        break;
                    case 4:
                        // Network failure state, sent only for result codes -3 and -10.
                        activity.emptyView.setVisibility(View.VISIBLE);
                        activity.emptyImage.setImageResource(R.drawable.ihorn_no_network);
                        activity.emptyText.setText(R.string.IDS_Airpurifier_Chart_No_Network);
                        activity.lineChart.setVisibility(View.GONE);
                        break;
                    case 3:
                        // No-data state, sent when the server returns an empty list.
                        activity.emptyView.setVisibility(View.VISIBLE);
                        activity.emptyImage.setImageResource(R.drawable.tem_hum_no_data);
                        activity.emptyText.setText(R.string.no_data_tips);
                        activity.lineChart.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
