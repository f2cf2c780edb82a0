/*
 * Hosts three GradientHistogramFragment charts, with step counts 24, 7 and 30, as child fragments
 * in one container and keeps one visible through currentChart. It acts as a DataListener: once
 * setPresenter registers it, statistics arrive in onStatDataChanged. Each data set goes to the
 * chart matching its type number 0, 1 or 2, and data for a mode other than the current one is
 * dropped. setViewMode recomputes every chart's axis limits, HCHO flag and value pattern, plus the
 * unit caption. The root view is built once and kept, so later onCreateView calls return the same
 * view and charts.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.statistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cafebabe.DataListener;
import cafebabe.DeviceCommandSink;
import cafebabe.HoursAxisFormatter;
import cafebabe.Logger2;
import cafebabe.AppLogger;
import cafebabe.MonthAxisFormatter;
import cafebabe.ServiceUtils;
import cafebabe.ValueAxisFormatter;
import cafebabe.AirDetectorViewUtils;
import cafebabe.WeekAxisFormatter;

import com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model.StatData;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model.StatDataSet;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.view.GradientHistogramFragment;
import com.huawei.smarthome.devicecontrol.R;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 空气盒子详情统计界面
 */
public class SiemensAirDetectorStatisticsFragment extends Fragment implements DataListener {
    public static final String TAG = SiemensAirDetectorStatisticsFragment.class.getSimpleName();

    /**
     * Kept across view recreation; onCreateView reuses it together with the charts added alongside
     * it.
     */
    public View rootView;

    public GradientHistogramFragment hoursChart;

    public GradientHistogramFragment sevenDaysChart;

    public GradientHistogramFragment thirtyDaysChart;

    public TextView unitView;

    public String viewMode;

    public String pmUnit;

    public String hchoUnit;

    public String unit;

    /**
     * The chart shown now; switchChart hides it before showing the next one and moves it into
     * previousChart.
     */
    public Fragment currentChart;

    public Fragment previousChart;

    public static SiemensAirDetectorStatisticsFragment newInstance(String mode) {
        Bundle bundle = new Bundle();
        bundle.putString("mode", mode);
        // The activity passes the same mode to setViewMode right after creating the fragment, and
        // onCreateView applies the stored mode again.
        AppLogger.info(true, TAG, new Object[] {"newInstance: mode" , mode});
        return new SiemensAirDetectorStatisticsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept root view still attached to an earlier container is detached first, because
        // Android refuses to add a view that already has a parent.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
        } else {
            // Without an inflater nothing is built, and null is returned because rootView is still
            // null here.
            if (inflater == null) {
                return rootView;
            }
            rootView = inflater.inflate(R.layout.fragment_siemens_air_detector_statistics_chart, container, false);

            // Unit strings are loaded only here. A setViewMode call made before the view exists is
            // therefore redone at the end of this block.
            this.pmUnit = SiemensAirDetectorStatisticsFragment.this.getResources()
                    .getString(R.string.siemens_air_detector_pm_unit);
            this.hchoUnit = SiemensAirDetectorStatisticsFragment.this.getResources()
                    .getString(R.string.siemens_air_detector_hcho_unit);
            this.unitView = rootView.findViewById(R.id.tv_siemens_air_detector_statistics_chart_unit);
            // The HCHO flag, the axis limits and the value pattern of all three charts start from
            // the current mode here. setViewMode() applies them again when the mode changes.
            boolean isHcho = TextUtils.equals(viewMode, "HCHO");
            float lmt = Logger2.getLowerLimit(isHcho);
            float hmt = Logger2.getUpperLimit(isHcho);

            int stepSize;
            String pattern;

            // Step counts 24, 7 and 30 pair with the hours, week and month x-axis formatters. Each
            // chart gets its own y-axis formatter instance built from the mode's value pattern.
            stepSize = 24;
            this.hoursChart = new GradientHistogramFragment();
            // The upper limit is the first top of the y axis, the lower one the least top it
            // shrinks to.
            this.hoursChart.setParameters(stepSize, hmt, lmt);
            this.hoursChart.isHchoMode = isHcho;
            // Each x-axis formatter is given the current time at the moment the view is built.
            this.hoursChart.xAxisFormatter = new HoursAxisFormatter(new Date());
            pattern = ServiceUtils.getValuePattern(isHcho);
            ValueAxisFormatter hoursFormatter = new ValueAxisFormatter();
            hoursFormatter.pattern = pattern;
            hoursFormatter.decimalFormat = new DecimalFormat(pattern);
            this.hoursChart.yAxisFormatter = hoursFormatter;
            this.hoursChart.configureChart();
            // All three charts go into the same container; the hide and show transactions below
            // decide which one is visible.
            AirDetectorViewUtils.addFragment(getChildFragmentManager(),
                    this.hoursChart, R.id.fl_siemens_air_detector_statistics_chart_container, false);

            stepSize = 7;
            lmt = Logger2.getLowerLimit(isHcho);
            hmt = Logger2.getUpperLimit(isHcho);
            this.sevenDaysChart = new GradientHistogramFragment();
            this.sevenDaysChart.setParameters(stepSize, hmt, lmt);
            this.sevenDaysChart.isHchoMode = isHcho;
            this.sevenDaysChart.xAxisFormatter = new WeekAxisFormatter(new Date());
            pattern = ServiceUtils.getValuePattern(isHcho);
            ValueAxisFormatter weeksFormatter = new ValueAxisFormatter();
            weeksFormatter.pattern = pattern;
            weeksFormatter.decimalFormat = new DecimalFormat(pattern);
            this.sevenDaysChart.yAxisFormatter = weeksFormatter;
            this.sevenDaysChart.configureChart();
            AirDetectorViewUtils.addFragment(getChildFragmentManager(),
                    this.sevenDaysChart, R.id.fl_siemens_air_detector_statistics_chart_container, false);

            stepSize = 30;
            lmt = Logger2.getLowerLimit(isHcho);
            hmt = Logger2.getUpperLimit(isHcho);
            this.thirtyDaysChart = new GradientHistogramFragment();
            this.thirtyDaysChart.setParameters(stepSize, hmt, lmt);
            this.thirtyDaysChart.isHchoMode = isHcho;
            this.thirtyDaysChart.xAxisFormatter = new MonthAxisFormatter(new Date());
            pattern = ServiceUtils.getValuePattern(isHcho);
            ValueAxisFormatter monthsFormatter = new ValueAxisFormatter();
            monthsFormatter.pattern = pattern;
            monthsFormatter.decimalFormat = new DecimalFormat(pattern);
            this.thirtyDaysChart.yAxisFormatter = monthsFormatter;
            this.thirtyDaysChart.configureChart();
            AirDetectorViewUtils.addFragment(getChildFragmentManager(), this.thirtyDaysChart,
                    R.id.fl_siemens_air_detector_statistics_chart_container, false);

            // currentChart starts as hoursChart and all three charts are hidden.
            // switchChart(hoursChart) then hides and shows the same chart in one transaction,
            // leaving only the hours chart shown and previousChart equal to it.
            this.currentChart = this.hoursChart;
            if (sevenDaysChart != null) {
                hideChart(this.sevenDaysChart);
            }

            if (thirtyDaysChart != null) {
                hideChart(this.thirtyDaysChart);
            }

            if (hoursChart != null) {
                hideChart(this.hoursChart);
            }

            if (previousChart == null) {
                previousChart = hoursChart;
            }

            switchChart(this.hoursChart);
            // Reapplies the stored mode now that the unit strings, the unit view and the charts
            // exist.
            this.setViewMode(viewMode);
        }
        return rootView;
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for an object that is not a DeviceCommandSink, and
        // null is ignored. The fragment hands itself to handleResponse so the presenter can call
        // back.
        DeviceCommandSink mPresenter = (DeviceCommandSink) presenter;
        if (mPresenter != null) {
            mPresenter.handleResponse(this);
        }
    }

    @Override
    public void setStatMode(int mode) {
        showStatChart(mode);
    }

    @Override
    public void showStatChart(int mode) {
        // Mode 0, 1 or 2 picks the hours, 7-day or 30-day chart. Other values, or a chart not yet
        // built, leave the display unchanged.
        if (mode == 0) {
            switchChart(this.hoursChart);
        } else if (mode == 1) {
            switchChart(this.sevenDaysChart);
        } else if (mode == 2) {
            switchChart(this.thirtyDaysChart);
        }
    }

    @Override
    public void onStatDataChanged(String mode, int type, StatDataSet dataSet) {
        // Data for another mode is dropped, for example HCHO statistics while PM25 is shown; so is
        // a null set or a null list.
        if (!TextUtils.equals(mode, viewMode)) {
            return;
        }

        if (dataSet == null) {
            return;
        }

        List<StatData> dataList;
        // Types 0, 1 and 2 go to the hours, week and month charts. A chart not yet created skips
        // the update, and other types are ignored.
        switch (type) {
            case 0:
                dataList = dataSet.getStatDataList();
                if (dataList == null) {
                    return;
                }
                if (hoursChart != null) {
                    AppLogger.info(true, TAG, new Object[] {"refresh Hours Chart : size " ,dataList.size()});
                    this.hoursChart.setData(dataList);
                }
                break;
            case 1:
                dataList = dataSet.getStatDataList();
                if (dataList == null) {
                    return;
                }
                if (sevenDaysChart != null) {
                    AppLogger.info(true, TAG, new Object[] {"refresh Week Chart : size " ,dataList.size()});
                    this.sevenDaysChart.setData(dataList);
                }
                break;
            case 2:
                dataList = dataSet.getStatDataList();
                if (dataList == null) {
                    return;
                }
                if (thirtyDaysChart != null) {
                    AppLogger.info(true, TAG, new Object[] {"refresh Month Chart : size " ,dataList.size()});
                    this.thirtyDaysChart.setData(dataList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * setViewHeight (change the height)
     *
     * @param height the height
     */
    @Override
    public void setViewHeight(int height) {
        // Before the view exists, the call does nothing.
        if (this.rootView == null) {
            return;
        }

        ViewGroup.LayoutParams lp = this.rootView.getLayoutParams();
        lp.height = height;
        this.rootView.setLayoutParams(lp);
    }

    @Override
    public void setViewMode(String mode) {
        AppLogger.info(true, TAG, new Object[] {"SetViewMode", mode});
        this.viewMode = mode;
        // "PM25" and "HCHO" pick their own unit, and any other mode shows an empty unit. Both unit
        // strings are null until onCreateView has run.
        if (TextUtils.equals(mode, "PM25")) {
            this.unit = pmUnit;
        } else if (TextUtils.equals(viewMode, "HCHO")) {
            this.unit = hchoUnit;
        } else {
            this.unit = "";
        }

        // Uses the same step counts as onCreateView; each existing chart is reconfigured with the
        // new mode's limits and pattern.
        boolean isHcho = TextUtils.equals(viewMode, "HCHO");
        applyChartMode(this.hoursChart, 24, isHcho);
        applyChartMode(this.sevenDaysChart, 7, isHcho);
        applyChartMode(this.thirtyDaysChart, 30, isHcho);

        AppLogger.info(true, TAG, new Object[] {"resetViewData:" ,viewMode ," unit:" ,unit});
        if (this.unitView != null) {
            String unitFormatPattern = this.getResources().getString(
                    R.string.siemens_air_detector_statistics_chart_unit_format_pattern);
            // Locale.ENGLISH keeps the formatted caption independent of the device locale.
            String formattedUnit = String.format(Locale.ENGLISH, unitFormatPattern, unit);
            this.unitView.setText(formattedUnit);
        }
    }

    public final void switchChart(Fragment toChart) {
        // A null target is ignored. One transaction hides the current chart and shows the target,
        // and commit schedules it rather than running it at once.
        if (toChart == null) {
            return;
        }

        getChildFragmentManager().beginTransaction()
                .hide(this.currentChart)
                .show(toChart)
                .commit();

        // previousChart and currentChart change at call time, before the committed transaction
        // runs.
        this.previousChart = this.currentChart;
        this.currentChart = toChart;
    }

    /**
     * Sets the same per-chart state that onCreateView sets: step count, upper and lower limits,
     * HCHO flag and a fresh value formatter, then reconfigures the chart.
     */
    private void applyChartMode(GradientHistogramFragment chart, int stepSize, boolean isHcho) {
        if (chart == null) {
            return;
        }
        chart.setParameters(stepSize, Logger2.getUpperLimit(isHcho), Logger2.getLowerLimit(isHcho));
        chart.isHchoMode = isHcho;
        String pattern = ServiceUtils.getValuePattern(isHcho);
        ValueAxisFormatter formatter = new ValueAxisFormatter();
        formatter.pattern = pattern;
        formatter.decimalFormat = new DecimalFormat(pattern);
        chart.yAxisFormatter = formatter;
        chart.configureChart();
    }

    public final void hideChart(Fragment chart) {
        // Each chart is hidden in its own transaction.
        if (chart == null) {
            return;
        }
        getChildFragmentManager().beginTransaction().hide(chart).commit();
    }
}
