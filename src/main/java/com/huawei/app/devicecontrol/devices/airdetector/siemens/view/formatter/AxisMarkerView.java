/*
 * Marker view drawn from the custom_marker_view layout, using the inherited content refresh; its
 * offset places the marker above the highlighted point.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.view.formatter;

import android.content.Context;

import cafebabe.Highlight;
import cafebabe.PointF2;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.huawei.smarthome.devicecontrol.R;

/**
 * 自定义标签View
 *
 */
public class AxisMarkerView extends MarkerView {
    /**
     * 构造
     *
     * @param context ctx
     */
    public AxisMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        super.refreshContent(entry, highlight);
    }

    /**
     * @return offset is centered horizontally
     */
    @Override
    public PointF2 getOffset() {
        // Moves half the width to the left and the full height up. For example, a 121 by 60 view
        // gives (-60, -60), because the halving is integer division.
        return new PointF2(-(getWidth() / 2), -getHeight());
    }

}
