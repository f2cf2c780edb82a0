/*
 * Draws a chart as a half-transparent gradient area under a polyline of values, with sparse x-axis
 * labels and tap-to-select, by overriding drawing and touch hooks of WaterChartView. The paint,
 * offset, chart bounds, labels, values and selected index are inherited state shared by every
 * method here. The drawing methods change the shared paint's style, color, shader and alpha as
 * they go. getColumnSpacing spreads points so the first and last sit at the two ends of
 * chartWidth, and handleTap uses that spacing to map a touch to a column.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.DeviceLayoutUtils;

import com.huawei.smarthome.devicecontrol.R;

public class WaterLineChartView extends WaterChartView {
    /**
     * Solid color of the curve stroke; it is also set before the filled area is drawn.
     */
    public int lineColor2 = ContextCompat.getColor(getContext(), R.color.color_water_boiler_line);

    /**
     * A 2dp stroke that also insets the area's end points and sets the minimum plotted height.
     */
    public float strokeWidth = DeviceLayoutUtils.dpToPxWithContext(getContext(), 2.0f);

    public int gradientStartColor = ContextCompat.getColor(getContext(), R.color.color_water_boiler_gradient_start);

    public int gradientEndColor = ContextCompat.getColor(getContext(), R.color.color_water_boiler_gradient_end);

    public WaterLineChartView(Context context) {
        this(context, null);
    }

    public WaterLineChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterLineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void drawXLabels(Canvas canvas, float offset) {
        // Text settings are applied before the null check, so they change even when nothing is
        // drawn.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(axisTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        if (xLabels == null || xLabels.isEmpty() || canvas == null) {
            return;
        }
        int xLabelSize = xLabels.size();
        Rect boundsRect = new Rect();
        paint.getTextBounds(xLabels.get(0), 0, xLabels.get(0).length(), boundsRect);
        int xLabelWidthMin = boundsRect.width();
        boundsRect = new Rect();
        paint.getTextBounds(xLabels.get(xLabelSize - 1), 0, xLabels.get(xLabelSize - 1).length(), boundsRect);
        int xLabelWidthMax = boundsRect.width();
        float spaceLabelWidth = 0;
        // With a single label the spacing stays 0, so every position reduces to half the first
        // label's width.
        if (xLabelSize != 1) {
            float minLabelWidth = xLabelWidthMin * 0.5f;
            float maxLabelWidth = xLabelWidthMax * 0.5f;
            // Example: chartWidth 300, first and last labels each 20 wide, 5 labels gives (300 -
            // 10 - 10) / 4 = 70.
            spaceLabelWidth = (chartWidth - minLabelWidth - maxLabelWidth) / (xLabelSize - 1);
        }
        // Only every 15th label, counted back from the last one, is drawn
        for(int i = xLabelSize - 1; i > 0; i-=15){
            // The loop stops before index 0, which is drawn after it with its own highlight check;
            // for 31 labels it draws 30 and 15, then 0.
            if (i == getSelectedIndex()) {
                paint.setColor(highlightColor);
            } else {
                paint.setColor(axisTextColor);
            }
            float xPosition = xLabelWidthMin * 0.5f + offset + i * spaceLabelWidth;
            canvas.drawText(xLabels.get(i), xPosition, xLabelBaseline, paint);
        }
        if (getSelectedIndex() == 0) {
            paint.setColor(highlightColor);
        } else {
            paint.setColor(axisTextColor);
        }
        canvas.drawText(xLabels.get(0), xLabelWidthMin * 0.5f + offset, xLabelBaseline, paint);

    }

    @Override
    public void drawBars(Canvas canvas, float offset) {
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(lineColor2);
        // A yMax near zero returns early so the scale factor below never divides by zero.
        if (canvas == null || values == null || Math.abs(yMax) < 1e-06f) {
            return;
        }
        // linePath is the closed area under the curve, milkColorPath only the curve itself
        Path linePath = new Path();
        Path milkColorPath = new Path();
        linePath.moveTo(strokeWidth * 0.5f + offset, chartTop);
        int valuesSize = values.size();
        for (int i = 0; i < valuesSize; ++i) {
            float measurePercent = gridTotalHeight / yMax;
            float xPoint = offset + i * columnSpacing;
            // Example: gridTotalHeight 200, yMax 50, value 10 gives 40 px above chartTop.
            float yPoint = values.get(i).floatValue() * measurePercent;
            // Small or zero values are raised to half the stroke width so the line stays visible
            // above the base.
            if (yPoint < strokeWidth * 0.5f) {
                yPoint = strokeWidth * 0.5f;
            }
            // chartTop is the base the values rise from, so the height is subtracted from it.
            yPoint = chartTop - yPoint;
            linePath.lineTo(xPoint, yPoint);
            if (i == 0) {
                milkColorPath.moveTo(xPoint, yPoint);
            } else {
                milkColorPath.lineTo(xPoint, yPoint);
            }
        }
        // Returning to the base at the right edge closes the filled area.
        linePath.lineTo(chartRight - strokeWidth * 0.5f, chartTop);

        // The gradient runs vertically from baselineY to chartTop and repeats beyond that range.
        Shader paintShader = new LinearGradient(offset, baselineY, offset,
                chartTop, new int[] { gradientStartColor, gradientEndColor }, null, Shader.TileMode.REPEAT);
        paint.setShader(paintShader);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAlpha(127);
        canvas.drawPath(linePath, paint);

        // Clearing the shader and restoring full alpha draws the curve in solid lineColor2.
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(255);
        canvas.drawPath(milkColorPath, paint);
    }

    @Override
    public void handleTap(float x) {
        if (xLabels == null || xLabels.isEmpty()) {
            return;
        }
        int newIndex = -1;
        // A tap left or right of the chart selects the first or last column.
        if (x < chartLeft) {
            newIndex = 0;
        } else if (x > chartRight) {
            newIndex = xLabels.size() - 1;
        } else {
            int size = xLabels.size();
            for(int i = 0; i < size; ++i) {
                float center = chartLeft + i * columnSpacing + offset;
                // Each column owns half a spacing on either side of its center; if none matches,
                // newIndex stays -1.
                if (x > center - columnSpacing * 0.5f && x <= center + columnSpacing * 0.5f) {
                    newIndex = i;
                    break;
                }
            }
        }
        // An unchanged selection skips the redraw and the listener call.
        if (newIndex == getSelectedIndex()) {
            return;
        }
        setSelectedIndex(newIndex);
        invalidate();
        if (chartClickListener != null) {
            chartClickListener.onChartClick(selectedIndex);
        }
    }



    @Override
    public float getColumnSpacing(){
        // With no labels or one label the full width is returned.
        if(xLabels == null || xLabels.size() <= 1){
            return chartWidth;
        }
        // Example: chartWidth 300 and 4 labels gives 100, placing points at 0, 100, 200 and 300.
        return chartWidth/(xLabels.size()-1);
    }
}
