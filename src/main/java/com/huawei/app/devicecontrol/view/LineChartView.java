/*
 * A horizontally scrollable line chart View draws labelled values with a gradient fill, gridlines,
 * axis labels and a tooltip that appears when a point is tapped. Data arrive through
 * setLineChartData and the setters. onDraw runs setupChart whenever onMeasure has cleared
 * checkDimension; setupChart picks a rounded y-axis step from the largest value, sizes margins and
 * spacing, and builds every Paint. onTouchEvent turns horizontal drags into a clamped scrollX
 * offset and short taps into touchedX, and onDraw reads both to shift points and labels and to
 * place the highlight and tooltip. The "nimovaLamp" type and the style codes 100 and 200 switch
 * colours, sizes and step rules throughout.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cafebabe.DeviceLayoutUtils;
import cafebabe.HomeAppUtils;
import cafebabe.JsonUtils;
import cafebabe.LineChartAnimationTimer;
import cafebabe.NumberFormatUtil;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.devicecontrol.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LineChartView extends View {
    public static final String TAG = LineChartView.class.getSimpleName();
    public float scrollTempX;
    public float tooltipNormalHLArrowOffset;
    public float tooltipScrollRightArrowXOffset;
    public float dragStartX;
    public float dragDiff;
    /**
     * Scroll offset committed at the end of each drag; the next drag's movement is added to it to
     * get scrollX.
     */
    public float scrollValue;
    /**
     * Horizontal shift in pixels applied to every point, inner vertical line and x-axis label, but
     * not to the two edge lines; it stays between min(scrollMaxx, 0) and 0.
     */
    public float scrollX;
    /**
     * True only between a tap's ACTION_UP and the next ACTION_MOVE; while it is set, onDraw
     * derives tooltipSelected again from touchedX.
     */
    public boolean pointed;
    /**
     * Value difference between neighbouring horizontal gridlines, chosen in setupChart from the
     * largest value.
     */
    public float valueStep;
    public int cornerDash;
    public int space;
    public RectF tooltipRect;
    /**
     * X of the last tap; 0 means no tap yet, which suppresses the highlight circle and the
     * tooltip.
     */
    public float touchedX;
    /**
     * Index of the highlighted point; it keeps its value while the chart scrolls, so the highlight
     * moves with its point.
     */
    public int tooltipSelected;
    public int chartRightX;
    public float scrollLastX;
    public String type;
    public int idLeftMargin;
    public int rightMargin;
    public int topMargin;
    public int bottomMargin;
    public Paint fillPaint;
    public String[] labels;
    public int[] fillColors;
    public String[] verticalLabels;
    public float chartHeight;
    public Paint tooltipPaint;
    public Paint horizontalGridLinePaint;
    public Paint labelTextPaint;
    public float tooltipHalfLength;
    public Float[] values;
    public float tooltipNormalOrScrollLeftArrowXOffset;
    public Paint drewLine;
    public float tooltipScrollRightHLArrowOffset;
    public Paint fillCirclePaint;
    public float hTooltipArrow;
    public Paint selectBridgedCirclePaint;
    public float afterDiffEndX;
    public Paint selectBridgedPaint;
    public float tooltipY;
    public Paint chosenCircle;
    public CountDownTimer cTimer;
    public float chartLeftX;
    /**
     * Most negative scroll offset, at which the last point sits at chartRightX; when all points
     * fit it is positive, and scrolling then stays locked at 0.
     */
    public int scrollMaxx;
    /**
     * Y of the base line (value zero); smaller y values lie higher on screen.
     */
    public float startY;
    /**
     * Pixel distance between neighbouring horizontal gridlines.
     */
    public float valueYDiv;
    /**
     * Pixel distance between neighbouring points along x.
     */
    public float valueXDiv;
    public int afterChartMaxX;
    public Paint dashedPaint;
    public Paint verticalLabelsPaint;
    public Paint tooltipTextPaint;
    /**
     * Smallest tooltip top allowed before the tooltip moves to a side; setupChart sets it to
     * bottomMargin only for types other than "nimovaLamp".
     */
    public int chartTotalBottom = 0;
    public Rect labelBounds = new Rect();
    public Rect cornerBounds = new Rect();
    public Path path = new Path();
    public Path afterPath = new Path();
    public Path dottedPath = new Path();
    public String tooltipDataUnit = "";
    /**
     * 100 selects the green colour set, 200 the blue one, and any other value white or gray.
     */
    public int style = 100;
    /**
     * Cleared by onMeasure and set by setupChart, so onDraw rebuilds the layout once after each
     * measure pass.
     */
    public boolean checkDimension = false;
    public boolean drawHorizontalLineDottedLines = false;
    public boolean drawVerticalLines = true;
    public boolean drawBrokenLineOfCurve = false;
    public boolean circleConnectBrokenLine = false;
    /**
     * Number of horizontal gridlines and y-axis labels, including the zero line.
     */
    public int verticalLabelCount = 6;
    public Context context;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Stores only the newest versus entries as arrays. Invalid input (null, empty, non-positive
     * versus, or lists of different length) returns early and leaves the previous data in place.
     * For example, with 10 labels and versus 7, indices 3 through 9 are kept. This method neither
     * reruns setupChart nor invalidates, so the scale follows the new data only after setupChart
     * runs again.
     */
    public void setLineChartData(List<String> labels, List<Float> values, int versus) {
        if (labels == null || labels.isEmpty() || values == null || values.isEmpty() || versus <= 0 || labels.size() != values.size()) {
            return;
        }
        List<String> vList = labels;
        List<Float> dataList = values;
        // Keep only the last "versus" entries
        if (versus < labels.size()) {
            vList = labels.subList(labels.size() - versus, labels.size());
            dataList = values.subList(values.size() - versus, values.size());
        }
        // The elements are copied into new arrays, so the fields do not keep the caller's lists or
        // subList views.
        this.labels = new String[vList.size()];
        this.values = new Float[dataList.size()];
        for (int i = 0; i < vList.size(); i++) {
            this.labels[i] = vList.get(i);
            this.values[i] = dataList.get(i);
        }
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Values below 3 are ignored, so the chart always has a zero line, a top line and at least one
     * line between them.
     */
    public void setVerticalLabelCount(int label) {
        if (label < 3) {
            return;
        }
        this.verticalLabelCount = label;
    }

    public void setDrawVerticalLines(boolean draw) {
        this.drawVerticalLines = draw;
    }

    public void setDrawBrokenLineOfCurve(boolean isDraw) {
        this.drawBrokenLineOfCurve = isDraw;
    }

    public void setCircleConnectBrokenLine(boolean isConnectBrokenLine) {
        this.circleConnectBrokenLine = isConnectBrokenLine;
    }

    /**
     * Fills verticalLabels with 0, valueStep, 2 * valueStep and so on up to (verticalLabelCount -
     * 1) * valueStep. Labels go through NumberFormatUtil.formatTwoDecimals for the "nimovaLamp"
     * type and through roundToOneDecimal for other types.
     */
    private void getVerticalLabels() {
        this.verticalLabels = new String[this.verticalLabelCount];
        for (int index = 0; index < this.verticalLabels.length; index++) {
            if ("nimovaLamp".equals(this.type)) {
                this.verticalLabels[index] = NumberFormatUtil.formatTwoDecimals(this.valueStep * index);
            } else {
                this.verticalLabels[index] = String.valueOf(NumberFormatUtil.roundToOneDecimal(this.valueStep * index));
            }
        }
        // This is the top label's value, e.g. 5 * 8 = 40 with six labels and step 8; its text
        // width estimates the widest label.
        float tempVerticalValue = (this.verticalLabelCount * this.valueStep) - this.valueStep;
        int tempVerticalValueLength = Math.round(this.verticalLabelsPaint.measureText(String.valueOf(tempVerticalValue)));
        // Widen the left margin so the largest vertical label fits
        int tempLeftMargin = DeviceLayoutUtils.dipToPx(16.0f) + tempVerticalValueLength;
        int leftMargin = this.idLeftMargin;
        // The margin only grows here; setupChart resets it to 35dp before each call, so it is
        // recomputed each time rather than accumulating.
        if (tempLeftMargin > leftMargin) {
            this.idLeftMargin = tempLeftMargin;
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Derives the scale, geometry and all Paints from the current data, type and style, and does
     * nothing until labels are set. It runs from onDraw whenever checkDimension is false and ends
     * with invalidate(). setType, setStyle and setVerticalLabelCount therefore take effect only
     * when this method next runs.
     */
    public void setupChart() {
        if (this.labels == null) {
            return;
        }
        this.checkDimension = true;
        this.idLeftMargin = HomeAppUtils.dpToPx(this.context, 35);
        this.rightMargin = HomeAppUtils.dpToPx(this.context, 15);
        this.bottomMargin = HomeAppUtils.dpToPx(this.context, 11);
        this.topMargin = HomeAppUtils.dpToPx(this.context, 19);
        // The largest value alone decides the y scale.
        float maxVal = Collections.max(Arrays.asList(this.values));
        // ceil2 is the number of gaps between gridlines, 5 with the default six labels.
        int ceil2 = this.verticalLabelCount - 1;
        // For "nimovaLamp" the step is rounded up to a multiple of 0.01, 0.05, 0.5 or 1 depending
        // on the range. With five gaps, 0.13 gives ceil(2.6) / 100 = 0.03 (top 0.15), 1.7 gives
        // ceil(6.8) / 20 = 0.35 (top 1.75), and 9 gives ceil(3.6) / 2 = 2 (top 10).
        if ("nimovaLamp".equals(this.type)) {
            if (maxVal <= 0.2f) {
                valueStep = JsonUtils.toFloat(Math.ceil((maxVal * 100.0f) / ceil2) / 100.0d);
            } else if (maxVal <= 2.0f) {
                valueStep = JsonUtils.toFloat(Math.ceil((maxVal * 20.0f) / ceil2) / 20.0d);
            } else if (maxVal <= 12.0f) {
                valueStep = JsonUtils.toFloat(Math.ceil((maxVal * 2.0f) / ceil2) / 2.0d);
            } else {
                valueStep = JsonUtils.toFloat(Math.ceil(maxVal / ceil2));
            }
        } else if (maxVal <= 5.0f) {
            valueStep = JsonUtils.toFloat(1.0d);
        } else if (maxVal <= 50.0f) {
            valueStep = JsonUtils.toFloat(Math.ceil(maxVal / ceil2));
        } else if (maxVal <= 100.0f) {
            valueStep = JsonUtils.toFloat(Math.ceil((maxVal / ceil2) / 2.0f) * 2.0d);
        } else if (maxVal <= 200.0f) {
            valueStep = JsonUtils.toFloat(40.0d);
        } else if (maxVal <= 500.0f) {
            valueStep = JsonUtils.toFloat(100.0d);
        } else if (maxVal <= 1000.0f) {
            valueStep = JsonUtils.toFloat(200.0d);
        } else {
            valueStep = JsonUtils.toFloat(Math.ceil(maxVal / 100.0f) * 20.0d);
        }
        // With fewer labels a fixed step can leave the top line below the maximum, and the step
        // then becomes ceil(max / gaps). With three labels (two gaps) and a maximum of 5, step 1
        // tops out at 2, so the step becomes 3 (top 6).
        if (!"nimovaLamp".equals(this.type) && valueStep * ceil2 < maxVal) {
            valueStep = JsonUtils.toFloat(Math.ceil(maxVal / ceil2));
        }
        this.verticalLabelsPaint = new Paint();
        if ("nimovaLamp".equals(this.type)) {
            this.verticalLabelsPaint.setColor(ContextCompat.getColor(getContext(), R.color.line_chart_axis_text_paint_color));
            this.verticalLabelsPaint.setTextSize(HomeAppUtils.dpToPx(this.context, 10));
        } else {
            this.verticalLabelsPaint.setColor(ContextCompat.getColor(getContext(), R.color.aircleaner_text_color));
            this.verticalLabelsPaint.setAlpha(64);
            this.verticalLabelsPaint.setTextSize(HomeAppUtils.dpToPx(this.context, 11));
        }
        this.verticalLabelsPaint.setStrokeWidth(2.0f);
        this.verticalLabelsPaint.setAntiAlias(true);
        // getVerticalLabels needs valueStep and verticalLabelsPaint set above. It may widen
        // idLeftMargin, which the width split below uses.
        getVerticalLabels();
        // Plot width is the measured width minus both margins; if that difference is exactly 0,
        // the full measured width is used instead.
        int cR = getMeasuredWidth();
        int rightMarginTemp = cR - this.idLeftMargin - this.rightMargin;
        if (rightMarginTemp != 0) {
            cR = rightMarginTemp;
        }
        // Six gaps fit across the plot, so seven points are visible at once, and point index 6
        // lands on chartRightX when unscrolled.
        this.valueXDiv = cR / 6.0f;
        // Height is always taken as 140dp here, whatever height onMeasure set.
        int measuredHeight = HomeAppUtils.dpToPx(getContext(), 140);
        if ("nimovaLamp".equals(this.type)) {
            // For "nimovaLamp", 140dp minus topMargin is split into verticalLabelCount rows. The
            // plot uses all rows but one, and bottomMargin is overwritten with one row height.
            if (this.verticalLabelCount != 0) {
                this.valueYDiv = (float) (measuredHeight - this.topMargin) / this.verticalLabelCount;
                this.chartHeight = (this.verticalLabelCount - 1) * this.valueYDiv;
                this.bottomMargin = (int) this.valueYDiv;
            }
        } else {
            // For other types the plot height is 140dp minus the top and bottom margins, divided
            // evenly among the gaps between labels.
            this.chartHeight = (measuredHeight - this.bottomMargin) - this.topMargin;
            this.valueYDiv = this.chartHeight / (this.verticalLabels.length - 1);
        }
        int i = this.idLeftMargin;
        this.chartLeftX = i;
        // startY is the base-line y. Gridlines run upward from it, and the top one lies at y =
        // bottomMargin, because startY - chartHeight = bottomMargin.
        this.startY = this.chartHeight + this.bottomMargin;
        // afterChartMaxX is the x of the last point with no scroll. Example: left margin 100, plot
        // width 600 (valueXDiv 100), right margin 40, 10 labels and view width 740 give
        // afterChartMaxX 1000 and scrollMaxx 740 - 1000 - 40 = -300. At scrollX -300 the last
        // point sits at 100 - 300 + 900 = 700, which is chartRightX.
        this.afterChartMaxX = (int) ((this.valueXDiv * (this.labels.length - 1)) + i);
        this.chartRightX = i + cR;
        this.scrollMaxx = (getWidth() - this.afterChartMaxX) - this.rightMargin;
        this.horizontalGridLinePaint = new Paint();
        if ("nimovaLamp".equals(this.type)) {
            // -1 is opaque white; the next step lowers its alpha to 26.
            this.horizontalGridLinePaint.setColor(-1);
        } else {
            this.horizontalGridLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.aircleaner_text_color));
        }
        this.horizontalGridLinePaint.setAlpha(26);
        this.horizontalGridLinePaint.setAntiAlias(true);
        this.horizontalGridLinePaint.setStrokeWidth(HomeAppUtils.dpToPxByDensity(this.context, 0.5f));
        this.dashedPaint = new Paint();
        if ("nimovaLamp".equals(this.type)) {
            // -16777216 is opaque black; its alpha is lowered to 51 next.
            this.dashedPaint.setColor(-16777216);
        } else {
            this.dashedPaint.setColor(ContextCompat.getColor(getContext(), R.color.aircleaner_text_color));
        }
        this.dashedPaint.setAlpha(51);
        this.dashedPaint.setAntiAlias(true);
        this.dashedPaint.setStyle(Paint.Style.STROKE);
        this.dashedPaint.setStrokeWidth(HomeAppUtils.dpToPxByDensity(this.context, 0.5f));
        // Dashes and gaps of 10 pixels each, used for the optional dashed middle gridlines.
        this.dashedPaint.setPathEffect(new DashPathEffect(new float[]{10.0f, 10.0f}, 0.0f));
        this.labelTextPaint = new Paint();
        if ("nimovaLamp".equals(this.type)) {
            this.labelTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.line_chart_axis_text_paint_color));
            this.labelTextPaint.setTextSize(HomeAppUtils.dpToPx(this.context, 10));
        } else {
            this.labelTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.aircleaner_text_color));
            this.labelTextPaint.setAlpha(153);
            this.labelTextPaint.setTextSize(HomeAppUtils.dpToPx(this.context, 9));
        }
        this.labelTextPaint.setStrokeWidth(2.0f);
        this.labelTextPaint.setAntiAlias(true);
        this.tooltipTextPaint = new Paint();
        this.tooltipTextPaint.setColor(-1);
        this.tooltipTextPaint.setAntiAlias(true);
        this.tooltipTextPaint.setTextSize(HomeAppUtils.dpToPx(this.context, 11));
        this.drewLine = new Paint();
        this.drewLine.setAntiAlias(true);
        // The line colour follows style: 200 blue, 100 green, anything else white.
        int lineStyle = this.style;
        if (lineStyle == 200) {
            this.drewLine.setColor(ContextCompat.getColor(getContext(), R.color.line_chart_broken_line_paint_color_blue));
        } else if (lineStyle == 100) {
            this.drewLine.setColor(ContextCompat.getColor(getContext(), R.color.line_chart_broken_line_paint_color_green));
        } else {
            this.drewLine.setColor(-1);
        }
        this.drewLine.setStrokeWidth(HomeAppUtils.dpToPxByDensity(this.context, 1.5f));
        this.drewLine.setStyle(Paint.Style.STROKE);
        this.fillCirclePaint = new Paint();
        int circleStyle = this.style;
        if (circleStyle == 200) {
            this.fillCirclePaint.setColor(ContextCompat.getColor(getContext(), R.color.line_chart_circle_bg_paint_color_blue));
        } else if (circleStyle == 100) {
            this.fillCirclePaint.setColor(ContextCompat.getColor(getContext(), R.color.line_chart_circle_bg_paint_color_green));
        } else {
            this.fillCirclePaint.setColor(-1);
        }
        this.fillCirclePaint.setAntiAlias(true);
        this.fillCirclePaint.setStyle(Paint.Style.FILL);
        this.selectBridgedCirclePaint = new Paint();
        this.selectBridgedCirclePaint.setColor(-1);
        this.selectBridgedCirclePaint.setAntiAlias(true);
        this.selectBridgedCirclePaint.setStyle(Paint.Style.FILL);
        this.selectBridgedPaint = new Paint();
        this.selectBridgedPaint.setColor(-1);
        // selectBridgedPaint draws a white 4px ring around each point unless
        // circleConnectBrokenLine is set.
        setPaintAttributes(this.selectBridgedPaint);
        this.chosenCircle = new Paint();
        int chosenCircleStyle = this.style;
        if (chosenCircleStyle == 200) {
            this.chosenCircle.setColor(ContextCompat.getColor(getContext(), R.color.line_chart_circle_bg_paint_color_blue));
        } else if (chosenCircleStyle == 100) {
            this.chosenCircle.setColor(ContextCompat.getColor(getContext(), R.color.line_chart_circle_bg_paint_color_green));
        } else {
            this.chosenCircle.setColor(-1);
        }
        // chosenCircle is the style-coloured ring drawn over the white filled circle of the
        // selected point.
        setPaintAttributes(this.chosenCircle);
        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.tooltipPaint = new Paint();
        this.tooltipPaint.setAntiAlias(true);
        int tooltipStyle = this.style;
        if (tooltipStyle == 200) {
            this.tooltipPaint.setColor(ContextCompat.getColor(getContext(), R.color.line_chart_prompt_box_paint_color_blue));
        } else if (tooltipStyle == 100) {
            this.tooltipPaint.setColor(ContextCompat.getColor(getContext(), R.color.line_chart_prompt_box_paint_color_green));
        } else {
            this.tooltipPaint.setColor(ContextCompat.getColor(getContext(), R.color.line_chart_prompt_box_paint_color_gray));
        }
        // Tooltip geometry: tooltipHalfLength is half the box width,
        // tooltipNormalOrScrollLeftArrowXOffset is half its height, tooltipNormalHLArrowOffset is
        // half the arrow base, and tooltipScrollRightArrowXOffset is the arrow length.
        // tooltipScrollRightHLArrowOffset is how far the box above a point is raised, and
        // hTooltipArrow is how far a side box is shifted from the point.
        if ("nimovaLamp".equals(this.type)) {
            this.cornerDash = HomeAppUtils.dpToPx(getContext(), 6);
            this.tooltipHalfLength = HomeAppUtils.dpToPx(getContext(), 54) * 0.5f;
            this.tooltipNormalOrScrollLeftArrowXOffset = HomeAppUtils.dpToPx(getContext(), 30) * 0.5f;
            this.tooltipNormalHLArrowOffset = HomeAppUtils.dpToPx(this.context, 12) * 0.5f;
            this.tooltipScrollRightArrowXOffset = HomeAppUtils.dpToPx(this.context, 8);
            this.tooltipScrollRightHLArrowOffset = HomeAppUtils.dpToPx(this.context, 30);
            this.hTooltipArrow = HomeAppUtils.dpToPx(this.context, 50);
        } else {
            this.cornerDash = HomeAppUtils.dpToPx(this.context, 10);
            this.tooltipHalfLength = HomeAppUtils.dpToPx(this.context, 48) * 0.5f;
            this.tooltipNormalOrScrollLeftArrowXOffset = HomeAppUtils.dpToPx(this.context, 20) * 0.5f;
            this.tooltipNormalHLArrowOffset = HomeAppUtils.dpToPx(this.context, 6) * 0.5f;
            this.tooltipScrollRightArrowXOffset = HomeAppUtils.dpToPx(this.context, 4);
            this.hTooltipArrow = HomeAppUtils.dpToPx(this.context, 35);
            this.tooltipScrollRightHLArrowOffset = HomeAppUtils.dpToPx(this.context, 25);
            // Only here is the tooltip's upper limit set; for "nimovaLamp", chartTotalBottom keeps
            // whatever value it had, 0 unless set earlier.
            this.chartTotalBottom = this.bottomMargin;
        }
        this.fillColors = getLineBackgroundColor();
        invalidate();
    }

    /**
     * Returns a two-stop gradient: the style's fill colour at the top and 0, fully transparent, at
     * the bottom. onDraw spreads it from y = 0 to the base line.
     */
    private int[] getLineBackgroundColor() {
        int i = this.style;
        int[] gradientColorsBlue = {i == 200 ? ContextCompat.getColor(getContext(), R.color.line_chart_broken_line_bg_paint_color_blue) : i == 100 ? ContextCompat.getColor(getContext(), R.color.line_chart_broken_line_bg_paint_color_green) : ContextCompat.getColor(getContext(), R.color.line_chart_broken_line_bg_paint_color_white), 0};
        return gradientColorsBlue;
    }

    /**
     * The timer is kept in cTimer so that onDetachedFromWindow can cancel it.
     */
    public void startAnimation() {
        LineChartAnimationTimer timer = new LineChartAnimationTimer(this, 500L, 50L);
        this.cTimer = timer;
        timer.start();
    }

    /**
     * Asks the parent not to intercept this gesture, so horizontal drags reach onTouchEvent
     * instead of scrolling an enclosing container; both branches then dispatch normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shared setup for the ring paints: antialiased, round-capped 4px strokes.
     */
    private void setPaintAttributes(Paint paint) {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
    }

    /**
     * Cancelling the timer stops its callbacks once the view leaves the window; clearing the field
     * means a later detach finds nothing to cancel.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CountDownTimer countDownTimer = this.cTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.cTimer = null;
        }
    }

    /**
     * Converts a data value into its height above the chart's base line.
     */
    public final float valueToY(float value) {
        // The top gridline value maps to chartHeight. With step 8 and six labels (top 40) and
        // chartHeight 200, value 10 gives 50. A zero scale returns 0 instead of dividing by zero.
        float valueY = this.valueStep * (this.verticalLabelCount - 1);
        if (valueY == 0.0f) {
            return 0.0f;
        }
        return (value / valueY) * this.chartHeight;
    }

    /**
     * Width is always the size from the width spec; height is the height spec's size only in
     * EXACTLY mode (1073741824), and 140dp otherwise. Clearing checkDimension makes the next
     * onDraw rerun setupChart with the new size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.checkDimension = false;
        int chartHeightSize = HomeAppUtils.dpToPx(getContext(), 140);
        int heightSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize1 = View.MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == 1073741824) {
            setMeasuredDimension(heightSize, heightSize1);
        } else {
            setMeasuredDimension(heightSize, chartHeightSize);
        }
    }

    /**
     * Draws in layers: vertical lines, then inside a clip the filled area, the line and the point
     * circles, then unclipped end points, the selection highlight, horizontal gridlines, x and y
     * labels, and last the tooltip. Every point's x follows chartLeftX + scrollX + index *
     * valueXDiv.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // setupChart proceeds only once labels exist, so until data arrive checkDimension stays
        // false and setup is retried on every frame.
        if (!this.checkDimension) {
            setupChart();
        }
        if (canvas == null || this.labels == null) {
            return;
        }
        this.path.reset();
        this.afterPath.reset();
        canvas.save();
        if (this.drawVerticalLines) {
            for (int index = 0; index < this.labels.length; index++) {
                if (index == 0 || index == 6) {
                    // These two vertical lines stay in place while the chart scrolls
                    float chartStartX = this.chartLeftX + (index * this.valueXDiv);
                    // Lines scrolled left of idLeftMargin are recoloured by
                    // setChartLinePaintColor.
                    setChartLinePaintColor(chartStartX);
                    canvas.drawLine(chartStartX, this.startY, chartStartX, this.bottomMargin, this.horizontalGridLinePaint);
                } else {
                    float chartStartX2 = this.chartLeftX + this.scrollX + (index * this.valueXDiv);
                    setChartLinePaintColor(chartStartX2);
                    canvas.drawLine(chartStartX2, this.startY, chartStartX2, this.bottomMargin, this.horizontalGridLinePaint);
                }
            }
        }
        // Clips to the plot's x range. The 12px extra above and below equals the circle radius, so
        // points on the top or bottom gridline are not cut.
        canvas.clipRect(new RectF(this.chartLeftX, this.bottomMargin - 12, this.chartRightX, this.startY + 12.0f));
        for (int index2 = 0; index2 < this.labels.length; index2++) {
            float tempChartLeftX = this.chartLeftX + this.scrollX + (index2 * this.valueXDiv);
            // Skip points left of the visible area and stop once past its right edge
            if (tempChartLeftX < this.chartLeftX - this.valueXDiv) {
                // Keeping one extra step on each side lets segments that enter or leave the
                // visible area still be drawn up to the clip edge.
                continue;
            }
            if (tempChartLeftX > this.chartRightX + this.valueXDiv) {
                break;
            }
            // SharedHelpers.getPointY receives the value, this view and the base line, and its
            // result is the point's y.
            float chartXLeft = SharedHelpers.getPointY(this.values[index2], this, this.startY);
            if (index2 == 0) {
                this.path.moveTo(tempChartLeftX, chartXLeft);
                this.afterPath.moveTo(tempChartLeftX, chartXLeft);
            } else if (this.drawBrokenLineOfCurve) {
                float lastChartXLeft = this.chartLeftX + this.scrollX + ((index2 - 1) * this.valueXDiv);
                float lastChartYLeft = SharedHelpers.getPointY(this.values[index2 - 1], this, this.startY);
                Path path = this.afterPath;
                float midX = midpoint(lastChartXLeft, tempChartLeftX);
                float midX2 = midpoint(lastChartXLeft, tempChartLeftX);
                path.cubicTo(midX, lastChartYLeft, midX2, chartXLeft, tempChartLeftX, chartXLeft);
                this.path.cubicTo(midpoint(lastChartXLeft, tempChartLeftX), lastChartYLeft, midpoint(lastChartXLeft, tempChartLeftX), chartXLeft, tempChartLeftX, chartXLeft);
            } else {
                this.path.lineTo(tempChartLeftX, chartXLeft);
                this.afterPath.lineTo(tempChartLeftX, chartXLeft);
            }
        }
        // Closes the fill area: down to the base line at the last point (or at chartRightX if the
        // last point lies further right), then back to chartLeftX.
        this.afterPath.lineTo(Math.min(this.chartRightX, this.chartLeftX + this.scrollX + ((this.labels.length - 1) * this.valueXDiv)), this.startY);
        this.afterPath.lineTo(this.chartLeftX, this.startY);
        this.afterPath.close();
        // Vertical gradient from y 0 to the base line; CLAMP keeps the end colours beyond that
        // range.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.startY, this.fillColors, (float[]) null, Shader.TileMode.CLAMP);
        this.fillPaint.setShader(linearGradient);
        canvas.drawPath(this.afterPath, this.fillPaint);
        canvas.drawPath(this.path, this.drewLine);
        // Circles are drawn for every point, and the clip hides those outside the plot.
        for (int index3 = 0; index3 < this.labels.length; index3++) {
            float chartLeftXCircle = this.chartLeftX + this.scrollX + (index3 * this.valueXDiv);
            float chartLeftYCircle = SharedHelpers.getPointY(this.values[index3], this, this.startY);
            canvas.drawCircle(chartLeftXCircle, chartLeftYCircle, 12.0f, this.fillCirclePaint);
            if (!this.circleConnectBrokenLine) {
                canvas.drawCircle(chartLeftXCircle, chartLeftYCircle, 12.0f, this.selectBridgedPaint);
            }
        }
        canvas.restore();
        // Redraw the end points, which the clip may have cut off
        Float[] fArr = this.values;
        if (fArr != null && fArr.length != 0) {
            float currentScrollX = this.scrollX;
            // At scroll 0 the first point lies exactly on chartLeftX, so the clip cut off its left
            // half.
            if (currentScrollX == 0.0f) {
                canvas.drawCircle(this.chartLeftX + currentScrollX, SharedHelpers.getPointY(fArr[0], this, this.startY), 12.0f, this.fillCirclePaint);
                if (!this.circleConnectBrokenLine) {
                    canvas.drawCircle(this.chartLeftX + this.scrollX, SharedHelpers.getPointY(this.values[0], this, this.startY), 12.0f, this.selectBridgedPaint);
                }
            }
            // At the far scroll limit the last point lies on chartRightX; the 0.1 tolerance allows
            // for float error in scrollX.
            if (Math.abs(this.scrollX - this.scrollMaxx) < 0.1f) {
                Float[] fArr2 = this.values;
                int lastIndex = fArr2.length - 1;
                if (lastIndex >= 0) {
                    float lastX = (this.valueXDiv * lastIndex) + (this.chartLeftX + this.scrollX);
                    canvas.drawCircle(lastX, SharedHelpers.getPointY(fArr2[lastIndex], this, this.startY), 12.0f, this.fillCirclePaint);
                    if (!this.circleConnectBrokenLine) {
                        float lastX2 = (this.valueXDiv * lastIndex) + (this.chartLeftX + this.scrollX);
                        canvas.drawCircle(lastX2, SharedHelpers.getPointY(this.values[lastIndex], this, this.startY), 12.0f, this.selectBridgedPaint);
                    }
                }
            }
        }
        // A tap (touchedX not 0) highlights the selected point.
        if (this.touchedX != 0.0f) {
            float xDiv = this.valueXDiv;
            if (xDiv != 0.0f) {
                if (this.pointed) {
                    // Finds the point nearest the tap. For example, touchedX 340, chartLeftX 100,
                    // scrollX -150 and valueXDiv 100 give round(3.9) = 4, at x 350. The index is
                    // taken only if that x lies inside the plot; otherwise the previous selection
                    // stays.
                    int index4 = Math.round((this.touchedX - this.chartLeftX - this.scrollX) / xDiv);
                    int pointX = (int) ((this.valueXDiv * index4) + (this.chartLeftX + this.scrollX));
                    if (this.chartLeftX <= pointX && pointX <= this.chartRightX) {
                        this.tooltipSelected = index4;
                    }
                }
                int i = this.tooltipSelected;
                int startXValue = (int) ((this.valueXDiv * i) + (this.chartLeftX + this.scrollX));
                // The highlight is drawn only when the selected point is on screen and its index
                // is valid: a white fill first, then the style-coloured ring.
                if (this.chartRightX >= startXValue && !(startXValue < this.chartLeftX) && i >= 0) {
                    Float[] fArr4 = this.values;
                    if (i < fArr4.length) {
                        canvas.drawCircle(startXValue, SharedHelpers.getPointY(fArr4[i], this, this.startY), 12.0f, this.selectBridgedCirclePaint);
                        canvas.drawCircle(startXValue, SharedHelpers.getPointY(this.values[this.tooltipSelected], this, this.startY), 12.0f, this.chosenCircle);
                    }
                }
            }
        }
        float startX3 = this.chartLeftX;
        // stopX is the right end of the gridlines, equal to chartRightX up to integer truncation.
        float stopX = (int) (this.valueXDiv * 6.0f) + this.idLeftMargin;
        for (int idx = 0; idx < this.verticalLabels.length; idx++) {
            float lineY = this.startY - (this.valueYDiv * idx);
            // The zero line and the top line are always solid; middle lines are dashed only when
            // drawHorizontalLineDottedLines is set.
            if (idx == 0 || idx == this.verticalLabels.length - 1) {
                canvas.drawLine(startX3, lineY, stopX, lineY, this.horizontalGridLinePaint);
            } else if (this.drawHorizontalLineDottedLines) {
                this.dottedPath.moveTo(startX3, lineY);
                this.dottedPath.lineTo(stopX, lineY);
                canvas.drawPath(this.dottedPath, this.dashedPaint);
                this.dottedPath.reset();
            } else {
                canvas.drawLine(startX3, lineY, stopX, lineY, this.horizontalGridLinePaint);
            }
        }
        for (int i = 0; i < this.labels.length; i++) {
            // The first label's bounds are measured on each pass and used to offset every label:
            // each label starts half that width left of its point and sits two text heights below
            // the base line.
            this.labelTextPaint.getTextBounds(this.labels[0], 0, this.labels[0].length(), this.labelBounds);
            // The colour check uses the label's centre x, so a label scrolled under the y axis is
            // recoloured by setHorizontalAxisTextPaintColor.
            setHorizontalAxisTextPaintColor((((this.chartLeftX + this.scrollX) + (i * this.valueXDiv)) - (this.labelBounds.width() * 0.5f)) + (this.labelTextPaint.measureText(this.labels[i]) * 0.5f));
            canvas.drawText(this.labels[i], (this.chartLeftX + this.scrollX + (i * this.valueXDiv)) - (this.labelBounds.width() * 0.5f), this.startY + (this.labelBounds.height() * 2), this.labelTextPaint);
        }
        canvas.save();
        for (int i = 0; i < this.verticalLabels.length; i++) {
            this.verticalLabelsPaint.getTextBounds(this.verticalLabels[i], 0, this.verticalLabels[i].length(), this.cornerBounds);
            // Y labels end 24px left of chartLeftX and are centred on their gridline by adding
            // half the text height.
            canvas.drawText(this.verticalLabels[i], (this.chartLeftX - this.cornerBounds.width()) - 24.0f, (this.startY - (this.valueYDiv * i)) + (this.cornerBounds.height() * 0.5f), this.verticalLabelsPaint);
        }
        // Without a tap there is no tooltip.
        if (this.touchedX == 0.0f) {
            return;
        }
        float valueXCircle = (this.tooltipSelected * this.valueXDiv) + (this.chartLeftX + this.scrollX);
        this.afterDiffEndX = valueXCircle;
        // No tooltip is drawn while the selected point is scrolled outside the plot.
        if (valueXCircle < this.chartLeftX || valueXCircle > (this.valueXDiv * 6.0f) + this.idLeftMargin) {
            return;
        }
        int selected = this.tooltipSelected;
        if (selected < 0 || selected >= this.values.length) {
            return;
        }
        // The tooltip goes above the point when it fits: its top must not be above
        // chartTotalBottom, and the box must stay between chartLeftX and chartRightX. Otherwise it
        // moves to the right of the point, or to the left if the right side also overflows.
        this.tooltipY = SharedHelpers.getPointY(this.values[selected], this, this.startY);
        float tooltipLeft = this.afterDiffEndX - this.tooltipHalfLength;
        float tooltipTop = this.tooltipY - this.tooltipNormalOrScrollLeftArrowXOffset - this.tooltipScrollRightHLArrowOffset;
        float tooltipRight = this.afterDiffEndX + this.tooltipHalfLength;
        float tooltipBottom = this.tooltipY + this.tooltipNormalOrScrollLeftArrowXOffset - this.tooltipScrollRightHLArrowOffset;
        boolean isDirectionDraw = tooltipLeft < this.chartLeftX || tooltipRight > this.chartRightX;
        if (!(tooltipTop < this.chartTotalBottom) && !isDirectionDraw) {
            // Tooltip above the selected point with the arrow pointing down
            this.tooltipRect = new RectF(tooltipLeft, tooltipTop, tooltipRight, tooltipBottom);
            float cornerRadius = this.cornerDash;
            canvas.drawRoundRect(this.tooltipRect, cornerRadius, cornerRadius, this.tooltipPaint);
            Path arrowPath = new Path();
            arrowPath.setFillType(Path.FillType.EVEN_ODD);
            // The arrow starts 2px inside the box, so no gap shows between the box and the
            // triangle.
            float arrowTopY = tooltipBottom - 2.0f;
            arrowPath.moveTo(this.afterDiffEndX - this.tooltipNormalHLArrowOffset, arrowTopY);
            arrowPath.lineTo(this.afterDiffEndX, tooltipBottom + this.tooltipScrollRightArrowXOffset);
            arrowPath.lineTo(this.afterDiffEndX + this.tooltipNormalHLArrowOffset, arrowTopY);
            arrowPath.close();
            canvas.drawPath(arrowPath, this.tooltipPaint);
            Paint.FontMetricsInt fontMetricsInt = this.tooltipTextPaint.getFontMetricsInt();
            RectF rectF = this.tooltipRect;
            // Baseline that centres text vertically: ((top + bottom) - fm.bottom - fm.top) / 2.
            // With top 50, bottom 80, fm.top -12 and fm.bottom 3, it is (130 - 3 + 12) / 2 = 69.
            int textBaseline = (int) ((((rectF.bottom + rectF.top) - fontMetricsInt.bottom) - fontMetricsInt.top) * 0.5f);
            this.tooltipTextPaint.setTextAlign(Paint.Align.CENTER);
            // The text is the Float value followed by tooltipDataUnit; StringBuilder(5) sets only
            // the initial capacity.
            canvas.drawText(new StringBuilder(5).append(this.values[this.tooltipSelected]).append(this.tooltipDataUnit).toString(), this.afterDiffEndX, textBaseline, this.tooltipTextPaint);
            return;
        }
        // Side boxes are centred on the point's height and shifted sideways by hTooltipArrow.
        float halfHeight = this.tooltipNormalOrScrollLeftArrowXOffset;
        float sideLeft = this.afterDiffEndX - this.tooltipHalfLength + this.hTooltipArrow;
        float sideTop = this.tooltipY - halfHeight;
        float sideRight = this.afterDiffEndX + this.tooltipHalfLength + this.hTooltipArrow;
        float sideBottom = this.tooltipY + halfHeight;
        // Lowest bottom edge the side tooltip may reach
        float maxBottom = this.startY + halfHeight - this.tooltipScrollRightHLArrowOffset;
        // Tooltip to the right of the point, used when the shifted box still ends inside
        // chartRightX.
        if (sideRight <= this.chartRightX) {
            // Tooltip to the right of the point with the arrow pointing left
            float arrowY = this.tooltipY;
            float top;
            // If the box would hang below maxBottom, the box and the arrow move up together by the
            // overflow.
            if (sideBottom > maxBottom) {
                arrowY = arrowY - sideBottom + maxBottom;
                sideBottom = arrowY + halfHeight;
                top = arrowY - halfHeight;
            } else {
                top = sideTop;
            }
            // If the unshifted box would start above chartTotalBottom, it is pinned with its top
            // at bottomMargin; the expression for arrowY reduces to bottomMargin + halfHeight.
            if (sideTop < this.chartTotalBottom) {
                float pointY = this.tooltipY;
                float halfHeight2 = this.tooltipNormalOrScrollLeftArrowXOffset;
                arrowY = this.bottomMargin - pointY + halfHeight2 + pointY;
                top = arrowY - halfHeight2;
                sideBottom = halfHeight2 + arrowY;
            }
            this.tooltipRect = new RectF(sideLeft, top, sideRight, sideBottom);
            float cornerRadius = this.cornerDash;
            canvas.drawRoundRect(this.tooltipRect, cornerRadius, cornerRadius, this.tooltipPaint);
            Path path2 = new Path();
            path2.setFillType(Path.FillType.EVEN_ODD);
            // The arrow points left from the box's left edge toward the point, overlapping the box
            // by 2px to avoid a seam.
            float arrowX = sideLeft + 2.0f;
            path2.moveTo(arrowX, arrowY - this.tooltipNormalHLArrowOffset);
            path2.lineTo(arrowX, this.tooltipNormalHLArrowOffset + arrowY);
            path2.lineTo((sideLeft - this.tooltipScrollRightArrowXOffset) + 2.0f, arrowY);
            path2.close();
            canvas.drawPath(path2, this.tooltipPaint);
            Paint.FontMetricsInt fontMetricsInt2 = this.tooltipTextPaint.getFontMetricsInt();
            RectF rectF2 = this.tooltipRect;
            int textBaseline2 = (int) ((((rectF2.bottom + rectF2.top) - fontMetricsInt2.bottom) - fontMetricsInt2.top) * 0.5f);
            this.tooltipTextPaint.setTextAlign(Paint.Align.CENTER);
            Float[] fArr6 = this.values;
            if (fArr6 != null) {
                int tooltipIndex = this.tooltipSelected;
                if (tooltipIndex >= 0 && tooltipIndex < fArr6.length) {
                    canvas.drawText(new StringBuilder(5).append(this.values[this.tooltipSelected]).append(this.tooltipDataUnit).toString(), this.tooltipRect.centerX(), textBaseline2, this.tooltipTextPaint);
                }
            }
            return;
        }
        // Tooltip to the left of the point with the arrow pointing right
        float top2;
        if (sideBottom > maxBottom) {
            // Unlike the right-hand case, this branch writes the adjusted height back into
            // tooltipY. onDraw recomputes tooltipY on each pass, so the change lasts for this
            // frame only.
            float arrowY2 = this.tooltipY - sideBottom + maxBottom;
            this.tooltipY = arrowY2;
            sideBottom = arrowY2 + halfHeight;
            top2 = arrowY2 - halfHeight;
        } else {
            top2 = sideTop;
        }
        if (sideTop < this.chartTotalBottom) {
            top2 = this.bottomMargin;
            float halfHeight3 = this.tooltipNormalOrScrollLeftArrowXOffset;
            this.tooltipY = top2 + halfHeight3;
            sideBottom = this.tooltipY + halfHeight3;
        }
        float halfLength = this.tooltipHalfLength;
        float boxRight = this.afterDiffEndX + halfLength - this.hTooltipArrow;
        // This mirrors the right-hand case: the box is shifted left by hTooltipArrow, and
        // halfLength / 0.5f equals its full width.
        this.tooltipRect = new RectF(boxRight - halfLength / 0.5f, top2, boxRight, sideBottom);
        float cornerRadius = this.cornerDash;
        canvas.drawRoundRect(this.tooltipRect, cornerRadius, cornerRadius, this.tooltipPaint);
        Path ss = new Path();
        ss.setFillType(Path.FillType.EVEN_ODD);
        // The arrow points right from the box's right edge toward the point, again overlapping the
        // box by 2px.
        float arrowX = boxRight - 2.0f;
        ss.moveTo(arrowX, this.tooltipY - this.tooltipNormalHLArrowOffset);
        ss.lineTo(arrowX, this.tooltipY + this.tooltipNormalHLArrowOffset);
        ss.lineTo((boxRight + this.tooltipScrollRightArrowXOffset) - 2.0f, this.tooltipY);
        ss.close();
        canvas.drawPath(ss, this.tooltipPaint);
        Paint.FontMetricsInt sb = this.tooltipTextPaint.getFontMetricsInt();
        RectF zUseRecF = this.tooltipRect;
        int textBaseline3 = (int) ((((zUseRecF.bottom + zUseRecF.top) - sb.bottom) - sb.top) * 0.5f);
        this.tooltipTextPaint.setTextAlign(Paint.Align.CENTER);
        int tooltipIndex = this.tooltipSelected;
        if (tooltipIndex >= 0 && tooltipIndex < this.values.length) {
            canvas.drawText(new StringBuilder(5).append(this.values[this.tooltipSelected]).append(this.tooltipDataUnit).toString(), this.tooltipRect.centerX(), textBaseline3, this.tooltipTextPaint);
        }
    }

    /**
     * Gridlines whose rounded x falls left of idLeftMargin, scrolled under the y labels, get the
     * type's background colour resource; the others get the normal grid colour. Alpha 26 is
     * applied again because setColor also replaces the alpha.
     */
    private void setChartLinePaintColor(float chartStartX) {
        if (Math.round(chartStartX) < this.idLeftMargin) {
            if ("nimovaLamp".equals(this.type)) {
                this.horizontalGridLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.reading_lamp_line_chart_background));
            } else {
                this.horizontalGridLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.aircleaner_normal_background));
            }
        } else if ("nimovaLamp".equals(this.type)) {
            this.horizontalGridLinePaint.setColor(-1);
        } else {
            this.horizontalGridLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.aircleaner_text_color));
        }
        this.horizontalGridLinePaint.setAlpha(26);
    }

    /**
     * Same split for x-axis labels, judged by the label's centre x. Alpha 153 is applied again
     * only for the normal colour of types other than "nimovaLamp".
     */
    private void setHorizontalAxisTextPaintColor(float chartHorizontalAxisX) {
        if (Math.round(chartHorizontalAxisX) < this.idLeftMargin) {
            if ("nimovaLamp".equals(this.type)) {
                this.labelTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.reading_lamp_line_chart_background));
            } else {
                this.labelTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.aircleaner_normal_background));
            }
        } else if ("nimovaLamp".equals(this.type)) {
            this.labelTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.line_chart_axis_text_paint_color));
        } else {
            this.labelTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.aircleaner_text_color));
            this.labelTextPaint.setAlpha(153);
        }
    }

    /**
     * Average of two x coordinates, used for the Bézier control points.
     */
    public final float midpoint(float point1, float point2) {
        return (point1 + point2) * 0.5f;
    }

    /**
     * Unit text appended after the value in the tooltip; it starts empty.
     */
    public void setTouchDataUnit(String unit) {
        this.tooltipDataUnit = unit;
    }

    public void setDrawHorizontalLineDottedLines(boolean isDraw) {
        this.drawHorizontalLineDottedLines = isDraw;
    }

    /**
     * Action codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; any other value changes
     * nothing. Every event is consumed by returning true, including a null one.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return true;
        }
        int action = event.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // Any move clears pointed, so later redraws keep the existing tooltipSelected
                    // instead of recomputing it from touchedX.
                    this.pointed = false;
                    float x = event.getX();
                    this.scrollTempX = x;
                    this.dragDiff = x - this.dragStartX;
                    this.scrollLastX = this.dragDiff;
                    // Movements under 3px neither scroll nor redraw, so a slightly shaky tap does
                    // not move the chart.
                    if (Math.abs(this.dragDiff) < 3.0f) {
                        return true;
                    }
                    // Example: scrollValue -100 and a 40px drag to the right give scrollX -60.
                    this.scrollX = this.scrollValue + this.dragDiff;
                    float f = this.scrollX;
                    // scrollX is kept in [min(scrollMaxx, 0), 0]: 0 shows the first point at the left edge
                    // and scrollMaxx shows the last point at the right edge. dragDiff is zeroed at
                    // either limit so that ACTION_UP does not add the overshoot into scrollValue
                    // again.
                    if (f > 0.0f) {
                        this.scrollValue = 0.0f;
                        this.dragDiff = 0.0f;
                        this.scrollX = 0.0f;
                    } else if (f < Math.min(this.scrollMaxx, 0)) {
                        this.scrollX = Math.min(this.scrollMaxx, 0);
                        this.scrollValue = Math.min(this.scrollMaxx, 0);
                        this.dragDiff = 0.0f;
                    }
                    invalidate();
                }
            } else {
                // Commits the drag, so the next one continues from where this one ended.
                this.scrollValue += this.dragDiff;
                // A short movement counts as a tap that selects a point
                if (Math.abs(this.scrollLastX) < 3.0f) {
                    // scrollTempX holds the last x seen, from the down event or the latest move.
                    this.touchedX = this.scrollTempX;
                    this.pointed = true;
                    invalidate();
                }
            }
        } else {
            // Start of a gesture: drag distance is measured from this x. The per-gesture
            // differences are reset, so a tap without moves reads as zero movement.
            float x2 = event.getX();
            this.scrollTempX = x2;
            this.dragStartX = x2;
            this.dragDiff = 0.0f;
            this.scrollLastX = 0.0f;
        }
        return true;
    }
}
