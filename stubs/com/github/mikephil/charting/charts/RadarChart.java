// Stand-in for MPAndroidChart's RadarChart (not served as a jar): only what this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import cafebabe.BaseChartData;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart that draws the entries of each data set as a closed web around its centre, the entry
 * index giving the angle and the value the distance.
 */
public class RadarChart extends Chart<BaseChartData> {
    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private List<DataSet<?>> getDataSets() {
        List<DataSet<?>> sets = new ArrayList<>();
        if (data != null && data.mDataSets != null) {
            for (Object set : data.mDataSets) {
                if (set instanceof DataSet) {
                    sets.add((DataSet<?>) set);
                }
            }
        }
        return sets;
    }

    @Override
    public List<List<? extends Entry>> getEntrySets() {
        List<List<? extends Entry>> sets = new ArrayList<>();
        for (DataSet<?> set : getDataSets()) {
            sets.add(set.values);
        }
        return sets;
    }

    @Override
    public int getSetColor(int index) {
        return getDataSets().get(index).color;
    }

    @Override
    public void drawData(Canvas canvas, List<List<? extends Entry>> sets) {
        float centerX = t.contentRect.centerX();
        float centerY = t.contentRect.centerY();
        float radius = Math.min(t.contentRect.width(), t.contentRect.height()) / 2;
        float max = Math.max(leftAxis.axisMaximum, Float.MIN_VALUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        // Only the outline of each set is drawn. There is no web, no labels and no fill, while
        // MPAndroidChart draws the web lines by default.
        for (int index = 0; index < sets.size(); index++) {
            paint.setColor(getSetColor(index));
            List<? extends Entry> entries = sets.get(index);
            Path path = new Path();
            for (int entryIndex = 0; entryIndex < entries.size(); entryIndex++) {
                double angle = Math.toRadians(270 + 360.0 * entryIndex / entries.size());
                // Distance scales from zero up to the left axis maximum, while MPAndroidChart's
                // radar measures from the minimum of its own y axis.
                float distance = entries.get(entryIndex).a / max * radius * u.phaseY;
                float x = centerX + (float) (Math.cos(angle) * distance);
                float y = centerY + (float) (Math.sin(angle) * distance);
                if (entryIndex == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
