/*
 * Marker for a highlighted chart entry: the entry's two values are cast to int and shown as an
 * hour followed by a count and the localized times string. getOffset moves the marker left by half
 * its width and up by its full height, so it sits centered above the point.
 */
package com.huawei.smarthome.laboratory.chart;

import android.content.Context;
import android.widget.TextView;

import cafebabe.Highlight;
import cafebabe.PointF2;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.huawei.smarthome.laboratory.R;

/**
 * 自定义图表MarkerView
 */
public class CustomMarkerView extends MarkerView {
    public final TextView valueText;

    public Context context;

    /**
     * 构造方法
     *
     * @param context 上下文环境
     * @param layoutResource layout资源id
     */
    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        this.context = context;
        valueText = findViewById(R.id.value_txt);
    }

    @Override
    public void a(Entry entry, Highlight highlight) {
        if (entry == null) {
            return;
        }
        // The casts truncate, so values 8.0 and 3.0 give 8:00 3 followed by the times string.
        int time = (int) entry.b();
        int count = (int) entry.a();
        String text = time + ":00 " + count + context.getString(R.string.dialog_times);
        valueText.setText(text);

        super.a(entry, highlight);
    }

    /**
     * 重写getOffset函数, 设置用于提示的图标偏移
     *
     * @return PointF对象
     */
    @Override
    public PointF2 getOffset() {
        // 中间位置显示
        return new PointF2(-(getWidth() / 2), -getHeight());
    }
}
