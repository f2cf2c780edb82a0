/*
 * Shows a device's daily water usage over the last 7, 30 or 90 days as two bar charts and a line
 * chart. onCreate copies the statistics entries from the intent and treats the end of the list as
 * the latest days. It fills all three charts and starts with the 7-day chart. The three check
 * boxes act as one single-choice switch through selectChart. selectChart hides the current chart,
 * shows another, and refreshes the span's total, maximum and average through
 * updateDaySelectedInfo. showSelectedDetail shows the label and value of the selected day;
 * mSelectedChartBtn and mSelectedChartView track the visible chart and are set in onCreate before
 * any click.
 */
package com.huawei.app.devicecontrol.activity.devices.water;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.DeviceStatistic;
import cafebabe.NumberFormatUtil;
import cafebabe.StatusBarHelper;
import cafebabe.WaterChartClickListener;
import cafebabe.WaterUsageSelectionListener;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.BiBaseActivity;
import com.huawei.app.devicecontrol.view.device.WaterBarChartView;
import com.huawei.app.devicecontrol.view.device.WaterChartView;
import com.huawei.app.devicecontrol.view.device.WaterLineChartView;
import com.huawei.smarthome.common.entity.servicetype.kitchen.DeviceWaterStatisticsEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用水统计activity
 *
 */
public class DeviceWaterUsageStatisticsActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = DeviceWaterUsageStatisticsActivity.class.getSimpleName();
    public CheckBox m7DayChartBtn;
    public CheckBox m30DayChartBtn;
    public CheckBox m90DayChartBtn;
    public TextView mSelectedChartTipMessage;
    public TextView mSelectedChartTipVolume;
    public WaterBarChartView m7BarChartView;
    public WaterBarChartView m30BarChartView;
    public WaterLineChartView m90LineChartView;
    public WaterChartView mSelectedChartView;
    /**
     * Indices into each chart's own value list, starting at its last day; selectChart passes them
     * again when switching back to that chart.
     */
    public int m7SelectedIndex;
    public int m30SelectedIndex;
    /**
     * mStatistics holds all entries, and mVerticalValueList holds their values in the same order
     * for the sums.
     */
    public ArrayList<DeviceWaterStatisticsEntity> mStatistics = new ArrayList<>(90);
    public ArrayList<Float> mVerticalValueList = new ArrayList<>(90);
    public ImageView mBackIcon;
    public TextView mTitleName;
    public TextView mDaySelectedInfoTextView;
    public TextView mWaterBioTextView;
    public TextView mWaterMaxTextView;
    public TextView mWaterAverageTextView;
    public StatusBarHelper mStatusBarHelper;
    public long mStartTime;
    public String mProductId;
    public String mDeviceSn;
    public String mDeviceModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mStatusBarHelper = new StatusBarHelper();
        mStatusBarHelper.init(this, true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_water_usage_statistics);

        this.mStartTime = System.currentTimeMillis();
        if (getIntent() != null) {
            SafeIntent safeIntent = new SafeIntent(getIntent());
            mProductId = safeIntent.getStringExtra("device_product_id");
            mDeviceSn = safeIntent.getStringExtra("device_sn");
            mDeviceModel = safeIntent.getStringExtra("device_model");
            Serializable dataList = safeIntent.getSerializableExtra("key_statistic");
            if (dataList instanceof ArrayList) {
                List<DeviceWaterStatisticsEntity> tempList = DeviceStatistic.castList(dataList,
                    DeviceWaterStatisticsEntity.class);
                this.mStatistics.addAll(tempList);
            }
        }

        for (DeviceWaterStatisticsEntity statisticsEntity : this.mStatistics) {
            mVerticalValueList.add(Float.valueOf(statisticsEntity.getVerticalValue()));
        }

        mBackIcon = (ImageView) findViewById(R.id.iv_title_back);
        mTitleName = (TextView) findViewById(R.id.tv_title_name);
        this.m7DayChartBtn = (CheckBox) findViewById(R.id.cb_waterStat_data7);
        this.m30DayChartBtn = (CheckBox) findViewById(R.id.cb_waterStat_data30);
        this.m90DayChartBtn = (CheckBox) findViewById(R.id.cb_waterStat_data90);
        this.mSelectedChartTipMessage = (TextView) findViewById(R.id.tv_waterStat_tipMsg);
        this.mSelectedChartTipVolume = (TextView) findViewById(R.id.tv_waterStat_tipVol);
        this.m7BarChartView = (WaterBarChartView) findViewById(R.id.wbc_waterStat_barChart7);
        this.m30BarChartView = (WaterBarChartView) findViewById(R.id.wbc_waterStat_barChart30);
        this.m90LineChartView = (WaterLineChartView) findViewById(R.id.wlc_waterStat_lineChart90);
        mWaterBioTextView = (TextView) findViewById(R.id.tv_waterStat_total);
        mDaySelectedInfoTextView = (TextView) findViewById(R.id.tv_waterStat_totalInfo);
        mWaterMaxTextView = (TextView) findViewById(R.id.tv_waterStat_max);
        mWaterAverageTextView = (TextView) findViewById(R.id.tv_waterStat_average);

        this.mBackIcon.setOnClickListener(this);
        this.m7DayChartBtn.setOnClickListener(this);
        this.m30DayChartBtn.setOnClickListener(this);
        this.m90DayChartBtn.setOnClickListener(this);
        this.m7BarChartView.setWaterChatOnClickListener(new WaterChartClickListener(this));
        this.m30BarChartView.setOnSelectedDataChangedListener(new WaterUsageSelectionListener(this));
        mTitleName.setText(R.string.water_bioler_drinking_statistics);

        // 默认选择7天柱状图
        this.mSelectedChartBtn = this.m7DayChartBtn;
        this.mSelectedChartBtn.setTypeface(Typeface.DEFAULT, 1);
        this.mSelectedChartView = this.m7BarChartView;
        // Index 6 is the last of 7 values; 29 and 89 likewise pick the latest day of the 30- and
        // 90-day charts.
        this.m7SelectedIndex = 6;
        setupChart(this.m7BarChartView, 7, this.m7SelectedIndex);
        updateDaySelectedInfo(7);
        this.m30SelectedIndex = 29;
        setupChart(this.m30BarChartView, 30, this.m30SelectedIndex);
        setupChart(this.m90LineChartView, 90, 89);
        // The 90-day line chart cannot be clicked, so its selection stays fixed at index 89.
        this.m90LineChartView.setChartClickable(false);
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.water_startup_title_action_bar));
    }

    @Override
    public void onDestroy() {
        BiBaseActivity.reportDeviceStatistic(this.mStartTime, mProductId, mDeviceSn, "waterDispenserLog", mDeviceModel);
        super.onDestroy();
    }

    /**
     * Gives the chart the last dayNumber entries and shows the selected day's detail. With no
     * statistics at all, it returns before touching the chart.
     */
    public final void setupChart(WaterChartView chartView, int dayNumber, int selectedIndex) {
        if (this.mStatistics == null || mStatistics.isEmpty()) {
            return;
        }

        ArrayList<String> xAxisLabelList = new ArrayList<>(dayNumber);
        ArrayList<Float> mValue = new ArrayList<>(dayNumber);

        int size = this.mStatistics.size();
        // If there are fewer entries than dayNumber, the start is negative and the loop never
        // runs. For example, 20 entries with dayNumber 30 start at -10, so the chart gets empty
        // lists.
        for (int i = size - dayNumber; i >= 0 && i < size; i++) {
            xAxisLabelList.add(this.mStatistics.get(i).getHorizontalValue());
            mValue.add(Float.valueOf(this.mStatistics.get(i).getVerticalValue()));
        }

        chartView.setXAxisLableList(xAxisLabelList);
        chartView.setValueList(mValue);
        chartView.setSelectedIndex(selectedIndex);
        chartView.invalidate();

        showSelectedDetail(chartView, selectedIndex);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        // Only the title back button and the three chart check boxes are handled; other views are
        // ignored.
        if (v.getId() == R.id.iv_title_back) {
            finish();
        } else if (v.getId() == R.id.cb_waterStat_data7) {
            selectChart(this.m7DayChartBtn, this.m7BarChartView, 7, this.m7SelectedIndex);
        } else if (v.getId() == R.id.cb_waterStat_data30) {
            selectChart(this.m30DayChartBtn, this.m30BarChartView, 30, this.m30SelectedIndex);
        } else if (v.getId() == R.id.cb_waterStat_data90) {
            selectChart(this.m90DayChartBtn, this.m90LineChartView, 90, 89);
        }
    }

    public CheckBox mSelectedChartBtn;

    public final void selectChart(CheckBox sourceChartBtn, WaterChartView targetChartView, final int timeUnit,
        int selectedIndex) {
        // Clicking a CheckBox toggles it before this listener runs, so re-clicking the active
        // button re-checks it and changes nothing else.
        if (sourceChartBtn == this.mSelectedChartBtn) {
            this.mSelectedChartBtn.setChecked(true);
            return;
        } else {
            this.mSelectedChartBtn.setChecked(false);
            // 8 is View.GONE, 0 is View.VISIBLE, and typeface styles 1 and 0 are bold and normal.
            this.mSelectedChartView.setVisibility(8);
            this.mSelectedChartBtn.setTypeface(Typeface.DEFAULT, 0);

            if (sourceChartBtn != null) {
                sourceChartBtn.setChecked(true);
                this.mSelectedChartBtn = sourceChartBtn;
                this.mSelectedChartBtn.setTypeface(Typeface.DEFAULT, 1);
            }

            if (targetChartView != null) {
                targetChartView.setVisibility(0);
                this.mSelectedChartView = targetChartView;
                showSelectedDetail(targetChartView, selectedIndex);
            }
        }

        updateDaySelectedInfo(timeUnit);
    }

    /**
     * Sums the same tail window that setupChart uses, so fewer entries than timeUnit leave the
     * total and maximum at 0. The average divides by timeUnit, not by the entry count: 7 values
     * summing to 14 give 2.00.
     */
    public final void updateDaySelectedInfo(final int timeUnit) {
        mDaySelectedInfoTextView.setText(getString(R.string.water_bioler_statistics_total, timeUnit));
        if (this.mVerticalValueList == null || this.mVerticalValueList.isEmpty()) {
            mWaterBioTextView.setText(NumberFormatUtil.formatTwoDecimals(0.0f));
            mWaterMaxTextView.setText(NumberFormatUtil.formatTwoDecimals(0.0f));
            mWaterAverageTextView.setText(NumberFormatUtil.formatTwoDecimals(0.0f));
            return;
        }
        float total = 0.0f;
        float max = 0.0f;
        int size = this.mVerticalValueList.size();
        for (int i = size - timeUnit; i >= 0 && i < size; i++) {
            total += this.mVerticalValueList.get(i).floatValue();
            if (max <= this.mVerticalValueList.get(i).floatValue()) {
                max = this.mVerticalValueList.get(i).floatValue();
            }
        }

        mWaterBioTextView.setText(NumberFormatUtil.formatTwoDecimals(total));
        mWaterMaxTextView.setText(NumberFormatUtil.formatTwoDecimals(max));
        mWaterAverageTextView.setText(NumberFormatUtil.formatTwoDecimals(total / timeUnit));
    }

    public final void showSelectedDetail(WaterChartView chartView, int index) {
        // An index of -1 means nothing is selected, and the previous tip text stays.
        if (index == -1 || chartView == null) {
            return;
        }
        String xLabel = chartView.getXLabel(index);
        float mValue = chartView.getValue(index);
        this.mSelectedChartTipMessage.setText(getString(R.string.water_bioler_statistics_day, xLabel));
        this.mSelectedChartTipVolume.setText(NumberFormatUtil.formatTwoDecimals(mValue));
    }
}
