/*
 * Shows a bar chart of statistics inside a fragment, built once in onCreateView. There the view is
 * inflated, configureChart sets up the axes, formatters and legend, a row of maxVisibleCount
 * zero-height bars is loaded, and animateChart zooms and scrolls to the end. Later, setData turns
 * a list of StatData into bars at x = 1, 2, 3…, picks a y-axis ceiling from the largest value,
 * swaps the values into the existing data set through updateData, and replays the animation. The
 * public option fields and setParameters are read at configuration time, so they must be set
 * before the view is created to shape the first chart.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.view;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cafebabe.AppContextHelper;
import cafebabe.AxisValueFormatter;
import cafebabe.BarData;
import cafebabe.BarDataSet;
import cafebabe.BarDataSetProvider;
import cafebabe.DateAxisFormatter;
import cafebabe.DefaultAxisFormatter;
import cafebabe.Easing;
import cafebabe.IChartData;
import cafebabe.ImageMatrixHelper;
import cafebabe.JsonUtils;
import cafebabe.MoveViewJob;
import cafebabe.Transformer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model.StatData;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.view.formatter.AxisMarkerView;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 自定义渐变动画柱状图
 *
 */
public class GradientHistogramFragment extends Fragment {
    /**
     * TAG
     */
    public static final String TAG = GradientHistogramFragment.class.getSimpleName();

    /**
     * 常量
     */
    public static final int BLACK_30_ALPHA_COLOR = ContextCompat.getColor(AppContextHelper.getAppContext(),
        R.color.black_30alpha);
    public static final int BLACK_50_ALPHA_COLOR = ContextCompat.getColor(AppContextHelper.getAppContext(),
        R.color.black_50alpha);
    /**
     * Read from the same resource as BLACK_50_ALPHA_COLOR. Like the other two colors, it is
     * resolved from the app context once, when the class is first loaded, so that context must
     * already be available by then.
     */
    public static final int AXIS_LABEL_COLOR = ContextCompat.getColor(AppContextHelper.getAppContext(),
        R.color.black_50alpha);

    /**
     * 坐标轴格式化
     */
    public AxisValueFormatter yAxisFormatter;
    /**
     * 坐标轴格式化
     */
    public AxisValueFormatter xAxisFormatter;
    /**
     * 主视图
     */
    public View rootView;
    /**
     * 图表
     */
    public BarChart chart;
    /**
     * 最大数量
     */
    public int maxVisibleCount = 30;
    /**
     * 数据最大的值
     */
    public float axisMaximum = 50;
    /**
     * 数据最大的默认值
     */
    public float defaultAxisMaximum = 50;
    /**
     * 是否显示图例
     */
    public boolean legendEnabled = false;
    /**
     * 是否显示左边轴
     */
    public boolean leftAxisEnabled = false;
    /**
     * 是否显示右边轴
     */
    public boolean rightAxisEnabled = true;
    /**
     * 是否需要自动收缩轴数据
     */
    public boolean autoScaleAxis = true;

    /**
     * 高亮
     */
    public boolean highlightEnabled;

    /**
     * Set by the statistics page when the chart shows HCHO rather than PM2.5 values.
     */
    public boolean isHchoMode;

    /**
     * 渲染器实现类
     */
    public GradientBarRenderer renderer;

    /**
     * 构造
     */
    public GradientHistogramFragment() {
        new RectF();
    }


    /**
     * Reuses the chart's first data set when it is a BarDataSet, replacing its entry list in place
     * and refreshing the chart. When there is no data yet, or the first data set is of another
     * type, it builds fresh data through setChartData instead. A null list is ignored, and chart
     * must already exist, so this only works after onCreateView.
     */
    public final void updateData(ArrayList<BarEntry> referenceEntries, boolean fillBlank) {
        if (referenceEntries == null) {
            return;
        }
        if ((chart.getData() != null) && chart.getData().getDataSetCount() > 0) {
            BarData provider = chart.getData();
            BarDataSetProvider dataSet = provider.getDataSetByIndex(0);
            if (!(dataSet instanceof BarDataSet)) {
                setChartData(referenceEntries);
                return;
            }
            BarDataSet barDataSet = (BarDataSet) dataSet;
            // With fillBlank, the list the data set currently holds is emptied and the set
            // refreshed before the new list is attached. setData passes true; the initial zero
            // bars pass false.
            if (fillBlank) {
                barDataSet.values.clear();
                barDataSet.updateEntries();
            }
            barDataSet.values = referenceEntries;
            barDataSet.updateEntries();
            chart.getData().notifyDataChanged();
            chart.f();
        } else {
            setChartData(referenceEntries);
        }
    }

    /**
     * Builds a single unlabeled data set with value text and icons turned off, value text size 10
     * and bars 0.35 of an x step wide, then installs it on the chart.
     */
    public final void setChartData(ArrayList<BarEntry> referenceEntries) {
        BarDataSet barDataSet = new BarDataSet(referenceEntries, "");
        barDataSet.drawValues = false;
        ArrayList<BarDataSetProvider> dataSets = new ArrayList<>(1);
        dataSets.add(barDataSet);
        barDataSet.drawIcons = false;
        barDataSet.iconsOffset = 10;
        BarData barData = new BarData(dataSets);
        for (IChartData data : barData.mDataSets) {
            data.setValueTextSize(10f);
        }
        barData.barWidth = 0.35f;
        chart.setData(barData);

        Chart tempChart = chart;
        // The renderer is created once and reused on every later call, so highlightEnabled only
        // matters if it is set before the first call.
        if (renderer == null) {
            renderer = new GradientBarRenderer(chart, chart.getAnimator(), chart.getViewPortHandler(),
                highlightEnabled);
        }
        tempChart.setRenderer(renderer);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment's view is created again, the existing root and chart are reused. They
        // are detached from their old parent so they can be attached again, and no reconfiguration
        // or data reset happens.
        if (rootView != null) {
            ViewParent temParent = rootView.getParent();
            if (temParent instanceof ViewGroup) {
                ((ViewGroup) temParent).removeView(rootView);
            }
        } else {
            // Without an inflater nothing is built, and null is returned because rootView is still
            // null here.
            if (inflater == null) {
                return rootView;
            }
            rootView = inflater.inflate(R.layout.layout_gradient_histogram, container, false);
            chart = rootView.findViewById(R.id.chart_linear_gradient_histogram);
            this.configureChart();
            // Seeds one zero-height bar per slot, e.g. 30 bars at x = 1…30 with the default
            // maxVisibleCount, so the axes and animation have data before real values arrive.
            int xValuesNum = maxVisibleCount;
            ArrayList<BarEntry> listEntries = new ArrayList<>(xValuesNum);
            for (int index = 1; index <= xValuesNum; index++) {
                BarEntry newEntry = new BarEntry(index, 0f);
                listEntries.add(newEntry);
            }
            updateData(listEntries, false);
            animateChart();
        }
        return rootView;
    }

    /**
     * Applies fixed chart settings (no bar shadow, no double-tap or pinch zoom, no grid
     * background, values above bars, fitted bars), then the axes and legend. Does nothing if chart
     * is null.
     */
    public void configureChart() {
        if (chart == null) {
            return;
        }
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.setDoubleTapToZoomEnabled(false);

        chart.getDescription().a = false;

        chart.setFitBars(true);

        chart.setHighlightFullBarEnabled(false);

        chart.setMaxVisibleValueCount(maxVisibleCount);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

        // A default formatter is created only when none was assigned beforehand, so a caller who
        // sets xAxisFormatter or yAxisFormatter before onCreateView keeps its own. The default x
        // formatter is given the current date at configuration time.
        if (xAxisFormatter == null) {
            xAxisFormatter = new DateAxisFormatter(new Date());
        }
        setXAxis(xAxisFormatter);

        if (yAxisFormatter == null) {
            yAxisFormatter = new DefaultAxisFormatter();
        }

        setYAxis(yAxisFormatter);

        setLegend();
        AxisMarkerView axisMarkerView = new AxisMarkerView(getContext());
        axisMarkerView.setChartView(chart);
    }

    /**
     * 设置动画
     */
    public final void animateChart() {
        // Scales x by maxVisibleCount divided by 7 and leaves y alone, e.g. 30 / 7 ≈ 4.29 for the
        // default count of 30.
        Matrix matrix = new Matrix();
        int xCount = maxVisibleCount;
        float conter = 7f;
        matrix.postScale(JsonUtils.toFloat(xCount) / conter, 1f);
        chart.getViewPortHandler().applyMatrix(matrix, chart, false);

        //图表绘制动画，参数是动画执行的时间
        ObjectAnimator xAnimator = chart.u.xAnimator(100, Easing.Linear);
        xAnimator.addUpdateListener(chart.u.mListener);
        xAnimator.start();
        // 设置是否可以使⽤⼿指️进⾏缩放
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        //动态移动
        int xMoveCount = maxVisibleCount;
        ImageMatrixHelper viewPortHandler = chart.t;
        Transformer trans = chart.a(YAxis.AxisDependency.LEFT);
        // The move job comes from a shared pool, so its fields are all filled in here before it is
        // handed to the chart. Its target x is the last slot at y 0, e.g. 29 for 30 bars.
        MoveViewJob job = MoveViewJob.pool.get();
        job.mViewPortHandler = viewPortHandler;
        job.xValue = xMoveCount - 1f;
        job.yValue = 0f;
        job.mTrans = trans;
        job.view = chart;
        // The job is posted to the chart right away only when the content width and height are
        // both positive; otherwise it is stored on the chart instead of posted.
        boolean postSuccess = chart.t.contentHeight > 0.f && chart.t.contentWidth > 0.f;
        if (postSuccess) {
            chart.post(job);
        } else {
            chart.E.add(job);
        }
    }

    private void setXAxis(AxisValueFormatter axisValueFormatter) {
        XAxis xAxis = chart.getXAxis();
        xAxis.P = XAxis.XAxisPosition.BOTTOM;
        // 这⾥设置false，意思是不绘制x轴网格线
        xAxis.t = false;
        xAxis.q = 1f;
        xAxis.r = true;
        xAxis.b(7);
        xAxis.a(axisValueFormatter);
        xAxis.f = AXIS_LABEL_COLOR;
    }

    /**
     * Gives both y axes the same formatter and axisMaximum, then applies leftAxisEnabled and
     * rightAxisEnabled. The two enabled flags are read only here, so changing them after
     * configureChart has no effect.
     */
    private void setYAxis(AxisValueFormatter axisValueFormatter) {
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.b(7);
        leftAxis.s = false;
        leftAxis.a(axisValueFormatter);
        leftAxis.R = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        leftAxis.P = 15f;
        leftAxis.c(0f);
        leftAxis.b(axisMaximum);

        leftAxis.u = true;
        leftAxis.a = leftAxisEnabled;
        leftAxis.N = Color.BLACK;
        leftAxis.j = Color.BLACK;
        leftAxis.h = BLACK_30_ALPHA_COLOR;
        leftAxis.f = BLACK_50_ALPHA_COLOR;

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.t = true;
        rightAxis.b(7);
        rightAxis.s = false;
        rightAxis.a(axisValueFormatter);
        rightAxis.u = false;
        rightAxis.P = 15f;
        rightAxis.c(0f);
        rightAxis.b(axisMaximum);

        rightAxis.N = Color.BLACK;
        rightAxis.j = Color.BLACK;
        rightAxis.h = BLACK_30_ALPHA_COLOR;
        rightAxis.f = BLACK_50_ALPHA_COLOR;

        rightAxis.a = rightAxisEnabled;
    }

    /**
     * Anchors the legend bottom-left and lays it out horizontally with square forms. legendEnabled
     * is read only here, during configureChart.
     */
    private void setLegend() {
        Legend legend = chart.getLegend();
        legend.j = Legend.LegendVerticalAlignment.BOTTOM;
        legend.i = Legend.LegendHorizontalAlignment.LEFT;
        legend.k = Legend.LegendOrientation.HORIZONTAL;
        legend.l = false;
        legend.n = Legend.LegendForm.SQUARE;
        legend.o = 9f;
        legend.a(11f);
        legend.r = 4f;
        legend.a = legendEnabled;
    }

    /**
     * 设置数据
     *
     * @param statDataArrayList 数据集
     */
    public void setData(List<StatData> statDataArrayList) {
        // Null or empty input is ignored and leaves the current bars. chart must already exist,
        // because it is used directly below.
        if (statDataArrayList == null || statDataArrayList.isEmpty()) {
            return;
        }
        float expectedValue = 1.2f;
        ArrayList<BarEntry> entries = new ArrayList<>(statDataArrayList.size());
        float max = 0;
        int index = 1;
        for (StatData data : statDataArrayList) {
            float value = data.getValue();
            BarEntry barEntry = new BarEntry(index, value);
            entries.add(barEntry);
            if (max < value) {
                max = value;
            }
            index++;
        }
        // Worked cases with defaultAxisMaximum 50: max 40 gives 48 against 50, which differ, so
        // axisMaximum becomes 48; max 100 gives 120 against 100, so 120; all zeros give 0 against
        // 50, so the 0.07 floor applies. Only when 1.2 × max lands within 0.01 of the compared
        // value, e.g. max ≈ 41.667 giving 50, does axisMaximum keep its earlier value.
        float scaledMaximum = expectedValue * max;
        float acutalAxisMaximum = max < defaultAxisMaximum ? defaultAxisMaximum : max;
        if (Math.abs(scaledMaximum - acutalAxisMaximum) > 0.01) {
            autoScaleAxis = true;
            axisMaximum = Math.max(scaledMaximum, 0.07f);
        }

        // Pushes axisMaximum to both axes unless some other code has set autoScaleAxis to false.
        if (autoScaleAxis) {
            chart.getAxisLeft().b(axisMaximum);
            chart.getAxisRight().b(axisMaximum);
        }

        for (StatData statData : statDataArrayList) {
            statData.getValue();
        }

        statDataArrayList.size();
        // Replaces the bars with fillBlank set, then replays the zoom and scroll animation each
        // time data arrives.
        updateData(entries, true);
        animateChart();
    }

    /**
     * 设置参数
     *
     * @param maxVisibleCount    最多的显示条数
     * @param maxAxisMaximum     最多Y轴显示，超过需要自动缩小
     * @param defaultAxisMaximum 最小Y轴显示
     */
    public void setParameters(int maxVisibleCount, float maxAxisMaximum, float defaultAxisMaximum) {
        // maxVisibleCount also decides how many seed bars onCreateView creates and the zoom factor
        // and scroll target in animateChart, and axisMaximum feeds setYAxis. Call this before the
        // view is created so they shape the first chart; afterwards, only the chart's visible
        // value count is updated right away.
        this.maxVisibleCount = maxVisibleCount;
        this.axisMaximum = maxAxisMaximum;
        this.defaultAxisMaximum = defaultAxisMaximum;
        if (chart != null) {
            chart.setMaxVisibleValueCount(maxVisibleCount);
        }
    }

}
