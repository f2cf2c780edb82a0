/*
 * Builds one ViewPager page per details entry. Each page inflates the wake-up details layout,
 * shows the total of the entry's current values as text and draws those values as a bar chart. The
 * entries are copied once from DeviceListRepository's details list in the constructor, so getCount
 * and every page reflect that snapshot. instantiateItem first binds the new page's views into the
 * shared todayAverageView and barChart fields, and setBarChartStyle and setDataSource then read
 * those fields, so the three calls must stay in that order. A page whose entry is not a
 * WakeUpDetailsEntity is still inflated and added, but gets no text or chart data.
 */
package com.huawei.smarthome.laboratory.adapter;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import cafebabe.BarData;
import cafebabe.BarDataSet;
import cafebabe.BarDataSetBase;
import cafebabe.DeviceListRepository;
import cafebabe.XAxisValueFormatter;
import cafebabe.YAxisValueFormatter;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.chart.CustomBarChart;
import com.huawei.smarthome.laboratory.chart.CustomMarkerView;
import com.huawei.smarthome.laboratory.entity.DetailsEntity;
import com.huawei.smarthome.laboratory.entity.WakeUpDetailsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 唤醒详情页的ViewPager适配器
 */
public class WakeUpDetailPagerAdapter extends PagerAdapter {
    /**
     * Used for colors, strings and the marker view, while page layouts are inflated from the
     * container's context instead.
     */
    public Context context;

    /**
     * Points only at the text view of the most recently instantiated page, because it is
     * reassigned each time a page is built.
     */
    public TextView todayAverageView;

    /**
     * Like todayAverageView, this is replaced by each new page, so it refers to the chart of the
     * last page built.
     */
    public CustomBarChart barChart;

    /**
     * Holds the same entity objects as the repository list, but in a separate list, so later
     * additions to the repository do not change the page count.
     */
    public List<DetailsEntity> entities = new ArrayList<>();

    public WakeUpDetailPagerAdapter(@NonNull Context mContext) {
        context = mContext;
        List<DetailsEntity> detailsEntityList = DeviceListRepository.instance.detailsList;
        // A null repository list leaves the adapter with zero pages.
        if (detailsEntityList != null) {
            entities.addAll(detailsEntityList);
        }
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Keys that are not views are ignored rather than cast.
        if (object instanceof View && container != null) {
            container.removeView((View) object);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (container == null) {
            return null;
        }
        // attachToRoot is false so the container only supplies layout parameters, and the view is
        // added once, at the end of this method.
        View view = LayoutInflater.from(container.getContext())
            .inflate(R.layout.layout_wake_up_details, container, false);
        // Must run before the styling and data steps below, which work on the fields set here.
        initResView(view);

        // A position past the end of entities still yields an inflated, empty page.
        if (entities.size() > position) {
            DetailsEntity entity = entities.get(position);
            if (entity instanceof WakeUpDetailsEntity) {
                WakeUpDetailsEntity wakeUpDetailsEntity = (WakeUpDetailsEntity) entity;
                // One empty list fills any null field, and when both are null, current and history
                // share this one instance. The entity is changed in place, so the field is no
                // longer null if the page is built again.
                ArrayList<Integer> emptyList = new ArrayList<>();
                if (wakeUpDetailsEntity.getCurrentData() == null) {
                    wakeUpDetailsEntity.setCurrentData(emptyList);
                }
                if (wakeUpDetailsEntity.getHistoryData() == null) {
                    wakeUpDetailsEntity.setHistoryData(emptyList);
                }

                // Null values are skipped, so for current data [2, null, 4] the text becomes 6.
                int sum = 0;
                for (Integer i : wakeUpDetailsEntity.getCurrentData()) {
                    if (i == null) {
                        continue;
                    }
                    sum += i;
                }

                todayAverageView.setText(sum + "");
                /* 设置柱状图详情 */
                setBarChartStyle();

                // Only the current data is charted, and history data is checked for null above but
                // not drawn here.
                setDataSource(wakeUpDetailsEntity.getCurrentData());
            }
        }
        container.addView(view);
        return view;
    }

    /**
     * Each non-null value becomes a bar whose x is its index in data, so gaps keep later bars in
     * place: [3, null, 5] gives bars at x 0 and 2 with heights 3 and 5.
     */
    private void setDataSource(List<Integer> data) {
        /* yVals is the actual data to display. */
        ArrayList<BarEntry> yVals = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Integer value = data.get(i);
            if (value == null) {
                continue;
            }
            yVals.add(new BarEntry(i, value));
        }
        BarDataSetBase barDataSet = new BarDataSet(yVals, "today");
        barDataSet.drawValues = false;
        barDataSet.setColor(ContextCompat.getColor(context, R.color.emui_motion_detail_today_dot));
        BarData barData = new BarData();
        barData.addDataSet(barDataSet);
        barData.barWidth = 0.1F;
        barChart.setData(barData);
        // Fit-bars mode widens the x range by half a bar on each side so the outer bars are drawn
        // whole, and invalidate then redraws the chart with the new data.
        barChart.setFitBars(true);
        barChart.invalidate();
    }

    /**
     * Runs for every instantiated page, since each page brings a new chart view. It only
     * configures the chart, and setDataSource supplies the data afterwards.
     */
    private void setBarChartStyle() {
        barChart.getDescription().a = false;

        /* 启用触摸事件 */
        barChart.setTouchEnabled(true);

        /* 没有数据需要展示的时候的文字 */
        barChart.setNoDataText(context.getString(R.string.family_care_no_data));

        /* 取消缩放事件 */
        barChart.setScaleEnabled(false);

        /* 设置标记视图 */
        MarkerView mv = new CustomMarkerView(context, R.layout.layout_custom_marker);
        mv.setChartView(barChart);
        barChart.setMarker(mv);

        /* 设置X轴的参数 */
        XAxis xAxis = barChart.getXAxis();
        // The X axis receives 6 here, and the variable is reused below for the Y axes.
        int labelCount = 6;
        xAxis.b(labelCount);
        xAxis.j = ContextCompat.getColor(context, R.color.emui_color_tertiary);
        xAxis.u = false;
        xAxis.P = XAxis.XAxisPosition.BOTTOM;
        xAxis.t = false;
        xAxis.v = true;
        xAxis.f = ContextCompat.getColor(context, R.color.emui_color_tertiary);
        xAxis.a(new XAxisValueFormatter(this));

        /* 设置Y轴的参数以及修改左侧y轴的格式 */
        YAxis rightYAxis = barChart.getAxisRight();
        // From here labelCount is 3, and this value goes to both Y axes.
        labelCount = 3;
        rightYAxis.b(3.0F);
        float minWidth = 0.0f;
        rightYAxis.c(minWidth);
        rightYAxis.b(labelCount);
        rightYAxis.R = YAxis.YAxisLabelPosition.OUTSIDE_CHART;

        YAxis leftYAxis = barChart.getAxisLeft();
        leftYAxis.b(3.0F);
        float minWidthLeft = 0.0f;
        leftYAxis.c(minWidthLeft);
        leftYAxis.b(labelCount);
        leftYAxis.u = false;
        leftYAxis.t = false;
        rightYAxis.u = false;
        rightYAxis.t = true;
        rightYAxis.f = ContextCompat.getColor(context, R.color.emui_color_tertiary);
        rightYAxis.h = ContextCompat.getColor(context, R.color.emui_color_tertiary);

        // A dash pattern of 5 px drawn and 5 px gap, starting at phase 0.
        float dashDis = 5.0f;
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dashDis, dashDis}, 0);
        rightYAxis.y = dashPathEffect;
        // Only the left axis gets the custom label formatter, and the right one keeps its default.
        leftYAxis.a(new YAxisValueFormatter(this));

        /* 设置图的图例 */
        barChart.getLegend().a = false;
        barChart.a(1000, 1000);
    }

    private void initResView(View view) {
        todayAverageView = view.findViewById(R.id.today_average);
        barChart = view.findViewById(R.id.chart);
    }
}
