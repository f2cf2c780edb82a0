/*
 * Pages through motion-detection details, one page per entry copied at construction from the
 * repository's motionDetails list. instantiateItem inflates a page and sums the today and history
 * series with sumAndTrackMax. It shows both totals and a higher, lower or equal summary, then
 * configures a line chart with a marker, formatters built with this adapter, a zero-based y range
 * and two smoothed, filled lines. The view fields and the two maxima are adapter-wide state that
 * each instantiateItem call overwrites, so they describe the page built last, not necessarily the
 * one on screen.
 */
package com.huawei.smarthome.laboratory.adapter;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import cafebabe.BaseChartData;
import cafebabe.CloudEntityBase;
import cafebabe.LineDataStyle;
import cafebabe.XAxisValueFormatter;
import cafebabe.MotionAxisFormatter;
import cafebabe.DeviceListRepository;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.chart.CustomMarkerView;
import com.huawei.smarthome.laboratory.entity.DetailsEntity;
import com.huawei.smarthome.laboratory.entity.MotionDetailsEntity;
import com.huawei.smarthome.laboratory.view.CircleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动检测的分页adapter
 */
public class MotionDetailPagerAdapter extends PagerAdapter {
    public Context context;
    /**
     * Copied once in the constructor; later changes to the repository list are not seen, and
     * getCount is this list's size.
     */
    public List<DetailsEntity> details = new ArrayList<>();
    /**
     * Largest non-null value of the current and history series for the page built last; both are
     * reset to 0 before that page's sums and read when setting the axis range.
     */
    public int maxCurrent;
    public int maxHistory;
    /**
     * These view fields point into the page inflated most recently; each instantiateItem call
     * replaces them.
     */
    public TextView todayAverage;
    public TextView historyAverage;
    public TextView summaryText;
    public CircleView todayDot;
    public CircleView historyDot;
    public LineChart chart;

    public MotionDetailPagerAdapter(@NonNull Context context) {
        this.context = context;
        // A null repository list leaves details empty, so the pager has no pages.
        List<DetailsEntity> data = DeviceListRepository.instance.motionDetails;
        if (data != null) {
            details.addAll(data);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Each page key is the root view returned by instantiateItem, so removing it only detaches
        // that view.
        if (object instanceof View && container != null) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the root view itself as the key, so an identity comparison pairs
        // a key with its view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with no parent; the root is added to the container at the end of this method.
        View root = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_motion_details, null);
        todayAverage = root.findViewById(R.id.today_average);
        historyAverage = root.findViewById(R.id.history_average);
        summaryText = root.findViewById(R.id.summary_txt);
        todayDot = root.findViewById(R.id.today_dot);
        historyDot = root.findViewById(R.id.history_dot);
        chart = root.findViewById(R.id.chart);

        todayDot.setCircleColor(ContextCompat.getColor(context, R.color.emui_motion_detail_today_dot));
        historyDot.setCircleColor(ContextCompat.getColor(context, R.color.emui_motion_detail_history_dot));

        // An out-of-range position, or an entity that is not a MotionDetailsEntity, still gets an
        // inflated page with only the dot colors set.
        if (details.size() > position) {
            DetailsEntity d = details.get(position);
            if (d instanceof MotionDetailsEntity) {
                MotionDetailsEntity motionDetail = (MotionDetailsEntity) d;
                // A missing series is replaced by an empty list, so the sums and entry loops below
                // work; both null series share this one list instance.
                List<Integer> data = new ArrayList<>();
                if (motionDetail.getCurrentData() == null) {
                    motionDetail.setCurrentData(data);
                }
                if (motionDetail.getHistoryData() == null) {
                    motionDetail.setHistoryData(data);
                }
                // Both maxima are cleared first, so each page is scaled only from its own data.
                maxCurrent = 0;
                maxHistory = 0;
                // The numbers shown are sums, not averages: current data [2, null, 5] gives 7 and
                // leaves maxCurrent at 5.
                int currentNum = sumAndTrackMax(motionDetail.getCurrentData(), true);
                int historyNum = sumAndTrackMax(motionDetail.getHistoryData(), false);
                todayAverage.setText(String.valueOf(currentNum));
                historyAverage.setText(String.valueOf(historyNum));
                // The summary compares the two sums: for example, 7 against 7 picks the equal
                // string.
                if (currentNum > historyNum) {
                    summaryText.setText(R.string.family_care_motion_high);
                } else if (currentNum < historyNum) {
                    summaryText.setText(R.string.family_care_motion_low);
                } else {
                    summaryText.setText(R.string.family_care_motion_equal);
                }
                // 图表初始化
                chart.getDescription().a = false;
                // Touch stays enabled so taps can highlight points for the marker set below, while
                // dragging and scaling are off.
                chart.setTouchEnabled(true);
                chart.setDragEnabled(false);
                chart.setScaleEnabled(false);
                chart.setPinchZoom(true);
                chart.setDrawGridBackground(false);
                chart.setNoDataText(context.getString(R.string.family_care_no_data));
                // The marker is given this chart as its chart view before it is set on the chart.
                MarkerView markerView = new CustomMarkerView(context, R.layout.layout_custom_marker);
                markerView.setChartView(chart);
                chart.setMarker(markerView);
                XAxis xAxis = chart.getXAxis();
                xAxis.b(motionDetail.getHistoryData().size());
                xAxis.j = ContextCompat.getColor(context, R.color.emui_color_tertiary);
                xAxis.P = XAxis.XAxisPosition.BOTTOM;
                xAxis.u = false;
                xAxis.t = false;
                xAxis.v = true;
                xAxis.q = 1.0f;
                xAxis.r = true;
                xAxis.a(8f);
                xAxis.f = ContextCompat.getColor(context, R.color.emui_color_tertiary);
                xAxis.a(new XAxisValueFormatter(this));
                YAxis rightAxis = chart.getAxisRight();
                rightAxis.u = false;
                rightAxis.t = true;
                rightAxis.a(8f);
                rightAxis.f = ContextCompat.getColor(context, R.color.emui_color_tertiary);
                rightAxis.h = ContextCompat.getColor(context, R.color.emui_color_tertiary);
                rightAxis.y = new DashPathEffect(new float[] {5, 5}, 0f);

                YAxis leftAxis = chart.getAxisLeft();
                leftAxis.u = false;
                leftAxis.t = false;
                leftAxis.a(new MotionAxisFormatter(this));

                // 设置最小值始终为0
                leftAxis.c(0f);
                rightAxis.c(0f);
                // maxCurrent and maxHistory were reset above, so they hold only this page's maxima.
                int max = Math.max(maxHistory, maxCurrent);
                // The larger of the two maxima goes to both axes; when it is 0 (empty or all-zero
                // data), the constant 6 is used instead. For example, maxima 3 and 9 pass 9.
                if (max != 0) {
                    leftAxis.b((float) max);
                    rightAxis.b((float) max);
                    leftAxis.b(max);
                    rightAxis.b(max);
                } else {
                    leftAxis.b(6f);
                    rightAxis.b(6f);
                    leftAxis.b(6);
                    rightAxis.b(6);
                }

                chart.getLegend().a = false;
                chart.a(1000, 1000);
                // 历史数据
                List<Entry> lineEntries = new ArrayList<>();
                List<Integer> historyData = motionDetail.getHistoryData();
                for (int i = 0; i < historyData.size(); i++) {
                    lineEntries.add(new Entry(i, historyData.get(i)));
                }
                LineDataSet historyLine = new LineDataSet(lineEntries, "history");
                historyLine.G = LineDataSet.Mode.HORIZONTAL_BEZIER;
                historyLine.L = 0.2f;
                historyLine.c(2f);
                historyLine.F = true;
                historyLine.O = false;
                historyLine.m = false;
                Drawable historyDrawable = context.getDrawable(R.drawable.fade_history);
                historyLine.C = historyDrawable;
                historyLine.f(ContextCompat.getColor(context, R.color.emui_motion_detail_history_dot));
                // Both lines go into one data object, history first and today second, which is
                // then set on the chart.
                BaseChartData<LineDataStyle> data1 = new CloudEntityBase();
                data1.addDataSet(historyLine);
                // 当前数据
                List<Entry> todayEntries = new ArrayList<>();
                // Today's points use the same index-as-x scheme, so both lines share x positions.
                List<Integer> current = motionDetail.getCurrentData();
                for (int i = 0; i < current.size(); i++) {
                    todayEntries.add(new Entry(i, current.get(i)));
                }
                LineDataSet todayLine = new LineDataSet(todayEntries, "today");
                todayLine.G = LineDataSet.Mode.HORIZONTAL_BEZIER;
                todayLine.L = 0.2f;
                todayLine.m = false;
                todayLine.c(2f);
                todayLine.F = true;
                todayLine.O = false;
                Drawable todayDrawable = context.getDrawable(R.drawable.fade_today);
                todayLine.C = todayDrawable;
                todayLine.f(ContextCompat.getColor(context, R.color.emui_motion_detail_today_dot));
                data1.addDataSet(todayLine);
                // Data is set and the chart invalidated only after all axis and line settings, so
                // the first draw already uses them.
                chart.setData(data1);
                chart.invalidate();
            }
        }
        // Every position, valid or not, adds its root to the container and returns it as the key
        // for isViewFromObject and destroyItem.
        container.addView(root);
        return root;
    }

    /**
     * 从数组中累加数值，并记录最大值
     *
     * @param data 需要累加的数组
     * @param current 数组是否为当前数据
     * @return 数组累加的结果
     */
    public final int sumAndTrackMax(List<Integer> data, boolean current) {
        // Null elements are skipped for both the sum and the maximum; for example, [4, null, 1]
        // returns 5 and raises the tracked maximum to at least 4.
        int sum = 0;
        // An empty list resets only the maximum selected by current, and returns 0.
        if (data.size() == 0) {
            if (current) {
                maxCurrent = 0;
            } else {
                maxHistory = 0;
            }
            return 0;
        }
        for (Integer val : data) {
            if (val == null) {
                continue;
            }
            if (current) {
                // The maximum only grows during a call, so callers clear it first, as
                // instantiateItem does; otherwise an earlier page's larger value would carry over.
                maxCurrent = Math.max(maxCurrent, val);
            } else {
                maxHistory = Math.max(maxHistory, val);
            }
            sum += val;
        }
        return sum;
    }
}
