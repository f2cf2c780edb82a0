// Stand-in for MPAndroidChart's LineChart (not served as a jar): only what this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import cafebabe.BaseChartData;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart that joins the entries of each data set with a line.
 */
public class LineChart extends Chart<BaseChartData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The data sets of the data that hold their entries (DataSet), in order.
     */
    public List<DataSet<?>> getDataSets() {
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
        List<DataSet<?>> dataSets = getDataSets();
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        for (int index = 0; index < sets.size(); index++) {
            DataSet<?> set = dataSets.get(index);
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            List<? extends Entry> entries = sets.get(index);
            int shown = (int) Math.ceil(entries.size() * u.phaseX);
            if (shown == 0) {
                continue;
            }
            // Only HORIZONTAL_BEZIER gives a curve here. The other modes, which in MPAndroidChart
            // include cubic and stepped lines, come out straight, and no entry circles or value
            // labels are drawn.
            boolean smooth = line != null && line.G == LineDataSet.Mode.HORIZONTAL_BEZIER;
            Path path = new Path();
            float[] previous = null;
            for (int entryIndex = 0; entryIndex < shown; entryIndex++) {
                Entry entry = entries.get(entryIndex);
                // Every set maps against the left axis, where MPAndroidChart uses the set's own
                // axis dependency.
                float[] point = toPixels(entry.d, entry.a * u.phaseY, leftAxis);
                if (previous == null) {
                    path.moveTo(point[0], point[1]);
                } else if (smooth) {
                    float middle = (previous[0] + point[0]) / 2;
                    path.cubicTo(middle, previous[1], middle, point[1], point[0], point[1]);
                } else {
                    path.lineTo(point[0], point[1]);
                }
                previous = point;
            }
            if (line != null && line.F && line.C != null) {
                // The fill drawable covers the area between the line and the content bottom.
                Path fill = new Path(path);
                fill.lineTo(previous[0], t.contentRect.bottom);
                fill.lineTo(toPixels(entries.get(0).d, 0f, leftAxis)[0], t.contentRect.bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                line.C.setBounds((int) t.contentRect.left, (int) t.contentRect.top, (int) t.contentRect.right,
                    (int) t.contentRect.bottom);
                line.C.draw(canvas);
                canvas.restore();
            }
            paint.setColor(set.color);
            paint.setStrokeWidth(line != null ? line.lineWidth : 1f);
            canvas.drawPath(path, paint);
        }
    }
}
