/*
 * Draws a horizontally scrolling bar chart in which showDataCount columns fill the chart width and
 * each bar has a rounded top. WaterChartView measures and lays out the chart, then calls
 * getColumnSpacing, adjustOffset, drawXLabels and drawBars on each draw. The start and end index
 * methods give the columns visible at the current offset, and the base class uses them to keep the
 * selection on screen while scrolling. handleTap maps a tap position to a column and updates the
 * selection.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.DeviceLayoutUtils;

import com.huawei.smarthome.devicecontrol.R;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 饮水机柱状图
 *
 */
public class WaterBarChartView extends WaterChartView {
    /**
     * Number of columns that share the chart width; any values beyond it are reached by scrolling.
     */
    public int showDataCount;
    public float barWidth;
    public int barNormalColor;
    public int barSelectedColor;
    /**
     * Extra hit width added to each side of a bar when a tap is matched to a column.
     */
    public float touchPadding;

    public WaterBarChartView(Context context) {
        this(context, null);
    }

    public WaterBarChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterBarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showDataCount = 7;
        barWidth = DeviceLayoutUtils.dpToPxWithContext(getContext(), 6f);
        barNormalColor = ContextCompat.getColor(getContext(), R.color.color_water_boiler_bar_normal);
        barSelectedColor = ContextCompat.getColor(getContext(), R.color.color_water_boiler_bar_selected);
        touchPadding = DeviceLayoutUtils.dpToPxWithContext(getContext(), 8f);
    }

    @Override
    public void adjustOffset() {
        if (values == null) {
            return;
        }
        //数据项超过显示数量时，初始偏移到最右侧
        if (values.size() > showDataCount && minOffset == 0) {
            minOffset = -(values.size() - showDataCount) * columnSpacing;
            offset = minOffset;
        }
    }

    @Override
    public float getColumnSpacing() {
        // Example: a chart width of 700 with 7 shown columns gives a spacing of 100. The width is
        // only known in onDraw, so this is called there and not earlier.
        return this.chartWidth / showDataCount;
    }

    @Override
    public int getEndIndex() {
        if (columnSpacing == 0) {
            return (values == null || values.isEmpty()) ? 0 : (values.size() - 1);
        } else {
            // Counts a column as visible once its center is on screen. Example: offset -300, width
            // 700, spacing 100 gives floor((300 + 700 - 50) / 100) = 9.
            return ObjectConvertUtil.doubleToInt(Math.floor((Math.abs(offset) + chartWidth - 0.5f * columnSpacing) / columnSpacing));
        }
    }

    @Override
    public int getStartIndex() {
        if (columnSpacing == 0) {
            return 0;
        } else {
            // Example: offset -300, spacing 100 gives ceil((300 - 50) / 100) = 3, so columns 3 to
            // 9 are visible.
            return (int) Math.ceil((Math.abs(offset) - 0.5f * columnSpacing) / columnSpacing);
        }
    }

    /**
     * 设置显示数据项的数量，超过此数量将可以左右滑动
     *
     * @param count 数量
     */
    public void setShowDataCount(int count) {
        // Zero or negative counts are ignored. The new count only takes effect at the next onDraw,
        // where the column spacing is recomputed.
        if (count > 0) {
            showDataCount = count;
        }
    }

    @Override
    public void drawXLabels(Canvas canvas, float chartLeft) {
        paint.setTextSize(axisTextSize);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        if ((xLabels == null) || (canvas == null)) {
            return;
        }
        final int count = xLabels.size();
        for (int i = 0; i < count; i++) {
            // Places the label at the center of column i, shifted by the scroll offset, which is
            // zero or negative.
            float x = chartLeft + columnSpacing * (i + .5f) + offset;
            if (i == getSelectedIndex()) {
                paint.setColor(highlightColor);
            } else {
                paint.setColor(axisTextColor);
            }
            canvas.drawText(xLabels.get(i), x, xLabelBaseline, paint);
        }
    }

    @Override
    public void drawBars(Canvas canvas, float chartLeft) {
        paint.setStrokeWidth(DeviceLayoutUtils.spToPx(getContext(), 1f));
        // Exits when yMax is near zero, because yMax is used below as a divisor.
        if ((canvas == null) || (values == null) || (Math.abs(yMax) < 0.000001f)) {
            return;
        }
        final int count = values.size();
        for (int i = 0; i < count; i++) {
            if (i == getSelectedIndex()) {
                paint.setColor(barSelectedColor);
            } else {
                paint.setColor(barNormalColor);
            }
            float x = chartLeft + columnSpacing * (i + .5f) + offset;
            float y;
            // Scales values to pixels. Example: gridTotalHeight 200 and yMax 10 give 20 px per
            // unit, so a value of 5 gives a 100 px bar. chartTop is the bottom grid line, so bars
            // grow upward from it.
            float ratio = gridTotalHeight / yMax;
            float barLen = values.get(i) * ratio;
            // Tall bar: a rectangle up to y plus a semicircle of radius barWidth / 2 on top. With
            // a 6 px bar and barLen 100, y is chartTop - 97 and the cap reaches chartTop - 100, so
            // the total height equals barLen.
            if (barLen > barWidth * 0.5f) {
                y = chartTop - (barLen - barWidth * 0.5f);
                Path path = new Path();
                path.moveTo(x - barWidth * 0.5f, chartTop);
                path.lineTo(x - barWidth * 0.5f, y);
                path.lineTo(x + barWidth * 0.5f, y);
                path.lineTo(x + barWidth * 0.5f, chartTop);
                // Sweeping 180 degrees from 180 draws the upper half of the circle in the view's
                // y-down coordinates.
                path.addArc(new RectF(x - barWidth * 0.5f, y - barWidth * 0.5f, x + barWidth * 0.5f,
                    y + barWidth * 0.5f), 180f, 180f);
                canvas.drawPath(path, paint);
            } else {
                // Short bar: only the upper half of an ellipse barLen tall. A value of zero gives
                // a flat arc.
                canvas.drawArc(new RectF(x - barWidth * 0.5f, chartTop - barLen, x + barWidth * 0.5f,
                    chartTop + barLen), 180f, 180f, false, paint);
            }
        }
    }

    @Override
    public void handleTap(float x) {
        if (xLabels == null || xLabels.isEmpty()) {
            return;
        }
        int oldIndex = getSelectedIndex();
        int index = -1;
        int count = xLabels.size();
        for (int i = 0; i < count; i++) {
            float xi = chartLeft + columnSpacing * (i + .5f) + offset;
            // Half-open hit range around each bar center. The first matching column wins, and -1
            // means the tap missed every column.
            if (x > (xi - barWidth * 0.5f - touchPadding) && x <= (xi + barWidth * 0.5f + touchPadding)) {
                index = i;
                break;
            }
        }
        // Tapping the already selected column, or missing again while nothing is selected,
        // notifies no listener.
        if (index == oldIndex) {
            return;
        }

        // When highLightOnClickOutside is true, a miss keeps the current selection. When it is
        // false, a miss clears the selection to -1.
        if (!highLightOnClickOutside || (index != -1)) {
            setSelectedIndex(index);
            invalidate();
            if (selectedDataChangedListener != null) {
                selectedDataChangedListener.onSelectedDataChanged(this, index);
            }
            if (chartClickListener != null) {
                // Reads the field after setSelectedIndex, so the click listener receives the new
                // index.
                chartClickListener.onChartClick(selectedIndex);
            }
        }
    }
}
