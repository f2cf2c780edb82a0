package com.huawei.smarthome.laboratory.chart;

import android.content.Context;
import android.util.AttributeSet;

import cafebabe.CustomBarChartRenderer;

import com.github.mikephil.charting.charts.BarChart;

/**
 * 自定义柱状图
 */
public class CustomBarChart extends BarChart {
    /**
     * 构造方法
     *
     * @param context 上下文对象
     */
    public CustomBarChart(Context context) {
        super(context);
    }

    /**
     * 构造方法
     *
     * @param context 上下文对象
     * @param attrs attrs
     */
    public CustomBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造方法
     *
     * @param context 上下文对象
     * @param attrs 属性
     * @param defStyle 默认样式
     */
    public CustomBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 需要复写方法，设置新Renderer
     */
    @Override
    public void e() {
        super.e();
        // This runs after super.e(), so this renderer is the last one assigned during e().
        r = new CustomBarChartRenderer(this, u, t);
    }
}
