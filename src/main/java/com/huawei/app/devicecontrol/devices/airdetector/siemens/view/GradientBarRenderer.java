/*
 * Paints a chart's bar data: drawData walks each data set, maps each entry to a pixel rectangle
 * through chart.toPixels, drops rectangles lying wholly left or right of the content area and
 * fills the rest with one shared Paint. The animator's x phase limits how many entries are drawn
 * and its y phase scales each value.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.view;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import cafebabe.ImageMatrixHelper;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.DataRenderer;

import java.util.List;

/**
 * Draws the bars of the histogram, each filled with a vertical gradient from its data set colour at
 * the top to a faint shade of it at the base. With highlighting on, the tapped bar is drawn solid.
 */
public class GradientBarRenderer extends DataRenderer {
    /**
     * 0x33 is 51 of 255, so the faint end of each gradient is about 20 percent opaque.
     */
    private static final int BASE_ALPHA = 0x33;

    private final BarChart chart;

    private final ChartAnimator animator;

    private final ImageMatrixHelper viewPortHandler;

    private final boolean highlightEnabled;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GradientBarRenderer(BarChart chart, ChartAnimator animator, ImageMatrixHelper viewPortHandler,
        boolean highlightEnabled) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
        this.highlightEnabled = highlightEnabled;
    }

    @Override
    public void drawData(Canvas canvas) {
        if (chart.getData() == null) {
            return;
        }
        float halfWidth = chart.getData().barWidth / 2;
        List<List<? extends Entry>> sets = chart.getEntrySets();
        for (int setIndex = 0; setIndex < sets.size(); setIndex++) {
            int color = chart.getSetColor(setIndex);
            // Keeps the set colour's RGB and replaces its alpha, so 0xFF3366CC becomes 0x333366CC.
            int baseColor = (color & 0x00FFFFFF) | (BASE_ALPHA << 24);
            List<? extends Entry> entries = sets.get(setIndex);
            // During the x animation only the first phaseX share of the bars is drawn.
            int shown = Math.min((int) Math.ceil(entries.size() * animator.phaseX), entries.size());
            // With 10 entries and phaseX 0.25, ceil(2.5) shows 3 bars; the min keeps a phase above
            // 1 from running past the list.
            for (int index = 0; index < shown; index++) {
                Entry entry = entries.get(index);
                float[] top = chart.toPixels(entry.d - halfWidth, entry.a * animator.phaseY, chart.getAxisLeft());
                float[] base = chart.toPixels(entry.d + halfWidth, 0f, chart.getAxisLeft());
                // top[0] is the rectangle's left pixel and base[0] its right one, so only bars
                // entirely outside the content width are skipped.
                if (base[0] < viewPortHandler.contentRect.left || top[0] > viewPortHandler.contentRect.right) {
                    continue;
                }
                // Ordering the two y pixels lets the rectangle and the gradient run downward
                // whether the value pixel lies above or below the zero pixel.
                float barTop = Math.min(top[1], base[1]);
                float barBottom = Math.max(top[1], base[1]);
                if (highlightEnabled && entry == chart.highlighted) {
                    paint.setShader(null);
                    paint.setColor(color);
                } else {
                    paint.setShader(new LinearGradient(0f, barTop, 0f, barBottom, color, baseColor,
                        Shader.TileMode.CLAMP));
                }
                canvas.drawRect(top[0], barTop, base[0], barBottom, paint);
            }
        }
        paint.setShader(null);
    }
}
