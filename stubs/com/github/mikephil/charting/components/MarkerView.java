// Stand-in for MPAndroidChart's MarkerView (not served as a jar): only what this app calls.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cafebabe.Highlight;
import cafebabe.PointF2;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;

import java.lang.ref.WeakReference;

/**
 * A view inflated from a layout that a chart shows at a selected entry.
 */
public class MarkerView extends RelativeLayout {
    public WeakReference<Chart> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    public void setChartView(Chart chart) {
        chartView = new WeakReference<>(chart);
    }

    /**
     * Shows the given entry; subclasses fill in their views first.
     */
    public void a(Entry entry, Highlight highlight) {
        refreshContent(entry, highlight);
    }

    /**
     * Measures and lays out the marker again for its new content.
     */
    public void refreshContent(Entry entry, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Offset of the marker from the entry's point; none by default.
     */
    public PointF2 getOffset() {
        return new PointF2(0, 0);
    }
}
