// Stand-in for MPAndroidChart's BarChart (not served as a jar): only what this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import cafebabe.BarData;
import cafebabe.BarDataSetProvider;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart that draws each entry as a bar from zero to its value.
 */
public class BarChart extends Chart<BarData> {
    public boolean drawBarShadow;
    public boolean drawValueAboveBar;
    public boolean fitBars;
    public boolean highlightFullBarEnabled;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /**
     * With fitBars the x range is widened by half a bar at each side so no bar is cut.
     */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        f();
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBarEnabled = enabled;
    }

    @Override
    public float getXSpace() {
        return fitBars && data != null ? data.barWidth / 2 : 0f;
    }

    @Override
    public List<List<? extends Entry>> getEntrySets() {
        List<List<? extends Entry>> sets = new ArrayList<>();
        if (data == null) {
            return sets;
        }
        for (int index = 0; index < data.getDataSetCount(); index++) {
            BarDataSetProvider set = data.getDataSetByIndex(index);
            List<Entry> entries = new ArrayList<>();
            for (int entryIndex = 0; entryIndex < set.getEntryCount(); entryIndex++) {
                entries.add(set.getEntryForIndex(entryIndex));
            }
            sets.add(entries);
        }
        return sets;
    }

    @Override
    public int getSetColor(int index) {
        Object set = data.getDataSetByIndex(index);
        return set instanceof DataSet ? ((DataSet<?>) set).color : Color.rgb(140, 234, 255);
    }

    /**
     * Draws only the bar rectangles in each set's color; drawBarShadow and drawValueAboveBar are
     * never read here, so no shadow appears behind the bars, unlike MPAndroidChart, which draws
     * one when drawBarShadow is set.
     */
    @Override
    public void drawData(Canvas canvas, List<List<? extends Entry>> sets) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        float half = data.barWidth / 2;
        for (int index = 0; index < sets.size(); index++) {
            paint.setColor(getSetColor(index));
            List<? extends Entry> entries = sets.get(index);
            int shown = (int) Math.ceil(entries.size() * u.phaseX);
            for (int entryIndex = 0; entryIndex < shown; entryIndex++) {
                Entry entry = entries.get(entryIndex);
                float[] topLeft = toPixels(entry.d - half, entry.a * u.phaseY, leftAxis);
                float[] bottomRight = toPixels(entry.d + half, 0f, leftAxis);
                canvas.drawRect(topLeft[0], Math.min(topLeft[1], bottomRight[1]), bottomRight[0],
                    Math.max(topLeft[1], bottomRight[1]), paint);
            }
        }
    }
}
