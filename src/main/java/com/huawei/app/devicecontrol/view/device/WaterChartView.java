/*
 * Provides the shared base for a scrollable chart with a y-axis scale, dashed horizontal grid,
 * axis lines, selectable columns and fling scrolling. onMeasure works out the vertical layout from
 * text metrics and the grid count. onDraw works out the horizontal layout, asks the subclass for
 * column spacing and offset limits, draws the scale and grid, then lets the subclass draw x labels
 * and bars inside a layer. Touch moves shift offset within [minOffset, 0] through onScroll, and a
 * fast final move starts ScrollRunnable. The y scale comes from updateYAxisRange unless
 * setYLableList supplies the labels.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cafebabe.JsonUtils;
import cafebabe.SharedHelpers;
import cafebabe.DeviceLayoutUtils;
import cafebabe.NumberFormatUtil;

import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;

/**
 * 饮水机柱状图基类
 *
 */
public abstract class WaterChartView extends View {
    public ArrayList<String> xLabels; //横坐标值
    public ArrayList<String> yLabels; //纵坐标值
    public ArrayList<Float> values;
    public float yMax;

    /**
     * Width of one column in pixels. It stays zero until the first onDraw, and the index methods
     * fall back to the whole data range while it is zero.
     */
    public float columnSpacing;
    /**
     * Most negative allowed offset. Zero means the content does not scroll.
     */
    public float minOffset;
    /**
     * Horizontal shift of all columns, kept in [minOffset, 0]. A more negative value shows later
     * columns.
     */
    public float offset;

    public float chartLeft;
    /**
     * Despite its name, this is the y of the bottom grid line, the largest y in the grid, where
     * bars start.
     */
    public float chartTop;
    public float chartRight;
    public float chartWidth;
    /**
     * Y of the top grid line, at padding top plus half the y-label height so the top label is not
     * clipped.
     */
    public float baselineY;
    public float xLabelBaseline;
    //纵坐标值的文字尺寸
    public float textSize;
    //纵坐标值高度
    public float textHeight;
    //纵坐标值绘制时需要通过y中心加上此偏移实现居中对齐
    public float textCenterOffset;
    //横坐标值的文字尺寸
    public float axisTextSize;
    //横坐标值高度
    public float axisTextHeight;
    //横坐标跟文字顶部的间隔
    public float labelGap;
    //纵坐标值跟坐标轴的间隔
    public float labelOffset;
    //纵坐标值的最大宽度
    public int maxLabelWidth;
    //横坐标线宽
    public float lineWidth;
    //纵坐标轴线宽（如果该绘制纵坐标轴）
    public float yAxisWidth;
    //最上面横坐标线宽（如果该绘制最上面的横坐标）
    public float topStrokeWidth;
    //最右面纵坐标轴线宽（如果该绘制最右面的纵坐标轴）
    public float rightStrokeWidth;
    public float gridLineWidth;     //网格线宽（中间水平线条宽度）
    //虚线参数
    public float dashOn;    //虚线开区域大小
    public float dashOff;   //虚线关区域大小
    //中间网格的间距
    public float gridSpacing;
    //除最底下和最上面横坐标线外其他水平网格的高度
    public float gridTotalHeight;
    //图表高度
    public float contentHeight;
    //文字颜色
    public int textColor;
    //横坐标值文字颜色
    public int axisTextColor;
    //选择项颜色
    public int highlightColor;
    //横坐标线颜色
    public int lineColor;
    //纵坐标轴线颜色
    public int yAxisColor;
    //最上面横坐标线颜色
    public int topStrokeColor;
    //最右面纵坐标轴线颜色
    public int rightStrokeColor;
    //网格线颜色
    public int gridColor;

    public Paint paint;

    // 是否绘制纵坐标轴
    public boolean drawYAxis;
    // 是否绘制最上面横坐标线
    public boolean drawTopStroke;
    // 是否绘制最右面纵坐标轴
    public boolean drawRightStroke;
    // 是否绘制第一个纵坐标值
    public boolean drawFirstYLabel;
    //横向网格数量
    public int horizontalGridCount;

    //超出显示区域的点击是否需要显示突出
    public boolean highLightOnClickOutside;
    //纵坐标值是否指定
    public boolean customYLabels;
    //纵坐标值文字是否由外部直接给出
    private boolean yLabelTextsGiven;

    public boolean chartClickable; //图表是否可点击

    /**
     * Pointer x at the previous event, used to turn each move into a delta.
     */
    public float lastTouchX;

    public float downX;

    /**
     * Delta of the most recent move. On release it doubles as the fling velocity in pixels per
     * frame.
     */
    public float deltaX;

    public ScrollRunnable scrollRunnable;

    /**
     * Minimum release delta that starts a fling. The fling also stops once its velocity drops
     * below this.
     */
    public float scrollThreshold;

    /**
     * Index of the highlighted column, or -1 for none.
     */
    public int selectedIndex;

    public interface OnChartClickListener {
        void onChartClick(int selectedIndex);
    }

    public interface OnSelectedDataChangedListener {
        void onSelectedDataChanged(WaterChartView chartView, int selectedIndex);
    }

    public interface OnMoveListener {
        void onMove(float offset);
    }

    public OnChartClickListener chartClickListener;
    public OnSelectedDataChangedListener selectedDataChangedListener;
    public OnMoveListener onMoveListener;

    /**
     * True while a fling is pending; a new touch down cancels it.
     */
    public boolean scrolling;

    public WaterChartView(Context context) {
        this(context, null);
    }

    public WaterChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterChartView(Context context,
        AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each list starts empty and non-null; updateYAxisRange below depends on yLabels existing.
        xLabels = new ArrayList<>(7);
        yLabels = new ArrayList<>(7);
        values = new ArrayList<>(7);
        yMax = 0;

        columnSpacing = 0;
        minOffset = 0;
        offset = 0;

        chartLeft = 0;
        chartTop = 0;
        chartRight = 0;
        chartWidth = 0;
        baselineY = 0;
        xLabelBaseline = 0;

        drawYAxis = false;
        drawTopStroke = false;
        drawRightStroke = false;
        drawFirstYLabel = false;
        horizontalGridCount = 4;
        highLightOnClickOutside = true;
        customYLabels = false;
        chartClickable = true;
        lastTouchX = 0f;
        downX = 0f;
        deltaX = 0f;
        selectedIndex = -1;
        scrolling = false;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1f);
        paint.setStyle(Paint.Style.FILL);

        textSize = DeviceLayoutUtils.spToPx(getContext(), 9f);
        textColor = ContextCompat.getColor(getContext(), R.color.color_water_chart_view_text);
        axisTextSize = DeviceLayoutUtils.spToPx(getContext(), 12f);
        axisTextColor = ContextCompat.getColor(getContext(), R.color.color_water_chart_view_text);
        highlightColor = ContextCompat.getColor(getContext(), R.color.color_water_boiler_text_blue);
        labelGap = DeviceLayoutUtils.dpToPxWithContext(getContext(), 4.5f);
        labelOffset = DeviceLayoutUtils.dpToPxWithContext(getContext(), 6f);

        lineWidth = DeviceLayoutUtils.dpToPxWithContext(getContext(), 0.5f);
        lineColor = ContextCompat.getColor(getContext(), R.color.color_water_chart_view_line);
        //特殊线，没单独的变量，直接取横坐标线的值
        yAxisWidth = lineWidth;
        yAxisColor = lineColor;
        topStrokeWidth = lineWidth;
        topStrokeColor = lineColor;
        rightStrokeWidth = lineWidth;
        rightStrokeColor = lineColor;

        gridLineWidth = DeviceLayoutUtils.dpToPxWithContext(getContext(), 0.25f);
        dashOn = DeviceLayoutUtils.dpToPxWithContext(getContext(), 4f);
        dashOff = DeviceLayoutUtils.dpToPxWithContext(getContext(), 2f);
        gridSpacing = DeviceLayoutUtils.dpToPxWithContext(getContext(), 24f);
        gridColor = ContextCompat.getColor(getContext(), R.color.color_water_chart_view_line);

        scrollThreshold = DeviceLayoutUtils.spToPx(context, 6f);

        // With no values yet this sets yMax to 1 and builds a default scale from 0 to 1.
        updateYAxisRange(values);
    }

    /**
     * 设置横坐标文字
     */
    public void setXAxisLableList(ArrayList<String> labels) {
        if (xLabels == null) {
            xLabels = new ArrayList<>(7);
        } else {
            xLabels.clear();
        }
        if (labels != null) {
            xLabels.addAll(labels);
        }
    }

    /**
     * 设置饮水机柱状图数据值
     */
    public void setValueList(ArrayList<Float> valueList) {
        if (values == null) {
            values = new ArrayList<>(7);
        } else {
            values.clear();
        }
        if (valueList != null) {
            values.addAll(valueList);
        }
        // Recomputes the scale unless setYLableList fixed it. Neither offset nor minOffset is
        // reset, and no redraw is requested here.
        updateYAxisRange(valueList);
    }

    /**
     * 设置纵坐标值(Y轴刻度值，从小到大)
     *
     * @param labels y轴刻度值列表
     */
    public void setYLableList(ArrayList<String> labels, float defaultMaxLabel) {
        // The size check means at least one label. A single label sets the grid count to 0, which
        // gives a grid height of 0.
        if (labels != null && labels.size() - 1 >= 0) {
            horizontalGridCount = labels.size() - 1;
            customYLabels = true;
            // Blocks any later automatic scale rebuild until setYLableMax is called.
            yLabelTextsGiven = true;
            try {
                // The last label is taken as the top of the scale. If it is not a number,
                // defaultMaxLabel is used.
                yMax = Float.parseFloat(labels.get(labels.size() - 1));
            } catch (NumberFormatException error) {
                yMax = defaultMaxLabel;
            }

            if (yLabels == null) {
                yLabels = new ArrayList<>(7);
            } else {
                yLabels.clear();
            }
            yLabels.addAll(labels);
        }
    }

    /**
     * 设置Y轴最大刻度（只针对自动计算、非指定的刻度）
     *
     * @param ylableMax 最大值
     */
    public void setYLableMax(float ylableMax) {
        // Fixes the scale top at ylableMax, rounded up to an integer of at least 1 by
        // updateYAxisRange, and rebuilds the evenly spaced labels.
        customYLabels = true;
        yLabelTextsGiven = false;
        yMax = ylableMax;
        updateYAxisRange(values);
    }

    /**
     * 设置图表点击监听
     */
    public void setWaterChatOnClickListener(OnChartClickListener listener) {
        chartClickListener = listener;
    }

    public void setOnSelectedDataChangedListener(OnSelectedDataChangedListener listener) {
        selectedDataChangedListener = listener;
    }

    public void setOnMoveListener(OnMoveListener listener) {
        onMoveListener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * 设置是否允许点击图表（默认可点击）
     *
     * @param clickable 是否可点击
     */
    public void setChartClickable(boolean clickable) {
        chartClickable = clickable;
    }

    /**
     * 获取图表内指定位置的数据值
     */
    public float getValue(int index) {
        if (values == null || index < 0 || index >= values.size()) {
            // Float.MAX_VALUE marks an index that is out of range or a missing list.
            return Float.MAX_VALUE;
        }
        return values.get(index);
    }

    /**
     * 获取图表内X轴方向标签值
     */
    public String getXLabel(int index) {
        if (xLabels == null || index < 0 || index >= xLabels.size()) {
            return "";
        }
        return xLabels.get(index);
    }

    /**
     * 获取每一项间隔的长度
     * @return 长度
     */
    public abstract float getColumnSpacing();

    /**
     * 根据当前内容宽度重新计算偏移范围
     */
    public void adjustOffset() {
    }

    /**
     * 绘制X轴的文字
     *
     * @param canvas    画布对象
     * @param chartLeft X绘制起点坐标
     */
    public abstract void drawXLabels(Canvas canvas, float chartLeft);

    /**
     * 绘制柱形图
     *
     * @param canvas    画布对象
     * @param chartLeft X绘制起点坐标
     */
    public abstract void drawBars(Canvas canvas, float chartLeft);

    /**
     * 处理点击事件
     *
     * @param x 点击位置的x坐标
     */
    public void handleTap(float x) {
        if (chartClickListener != null) {
            chartClickListener.onChartClick(selectedIndex);
        }
    }

    /**
     * 处理滑动事件
     *
     * @param dx x方向变化值
     */
    public final void onScroll(float dx) {
        // Only content wider than the view, where adjustOffset set a nonzero minOffset, moves.
        if(minOffset != 0){
            offset += dx;
            if(offset > 0){
                offset = 0;
            }
            if(offset < minOffset){
                offset = minOffset;
            }

            // The local variable shadows the field. If the selection scrolled out of view, it is
            // pulled to the nearest visible column and listeners are told. Example: selection 2
            // with visible range 3 to 9 becomes 3.
            int selectedIndex = getSelectedIndex();
            if (selectedIndex != -1) {
                if (getSelectedIndex() < getStartIndex()) {
                    selectedIndex = getStartIndex();
                }
                if (getSelectedIndex() > getEndIndex()) {
                    selectedIndex = getEndIndex();
                }
                if (selectedIndex != getSelectedIndex()) {
                    setSelectedIndex(selectedIndex);
                    if (selectedDataChangedListener != null) {
                        selectedDataChangedListener.onSelectedDataChanged(this, selectedIndex);
                    }
                }
            }
            invalidate();
        }
        // The move listener gets the raw delta even when the chart cannot scroll.
        if(onMoveListener != null && dx != 0){
            onMoveListener.onMove(dx);
        }
    }

    public int getEndIndex() {
        if (columnSpacing == 0) {
            return (values == null || values.isEmpty()) ? 0 : (values.size() - 1);
        } else {
            // Example: offset -300, width 700, spacing 100 gives floor(1000 / 100) = 10.
            return (int) Math.floor((Math.abs(offset) + chartWidth) / columnSpacing);
        }
    }

    public int getStartIndex() {
        if (columnSpacing == 0) {
            return 0;
        } else {
            // Example: offset -300, spacing 100 gives ceil(300 / 100) = 3.
            return (int) Math.ceil((Math.abs(offset)) / columnSpacing);
        }
    }

    /**
     * 是否在点击柱形图的不相关区域时同样突出选项显示
     *
     * @param highLight 是否允许
     */
    public void setHighLightOnClickOutside(boolean highLight) {
        highLightOnClickOutside = highLight;
    }

    /**
     * 是否需要绘制第一个纵坐标值
     */
    public void setDrawFirstYLableFlag(boolean draw) {
        drawFirstYLabel = draw;
    }

    /**
     * 是否绘制纵坐标轴
     */
    public void setDrawYAxis(boolean draw) {
        drawYAxis = draw;
    }

    /**
     * 是否绘制最上面横坐标线
     */
    public void setDrawTopStroke(boolean draw) {
        drawTopStroke = draw;
    }

    /**
     * 是否绘制最右面纵坐标轴
     */
    public void setDrawRightStroke(boolean draw) {
        drawRightStroke = draw;
    }

    /**
     * 设置水平网格数
     */
    public void setHorizontalGridCount(int count) {
        // Zero or negative counts are ignored. The count feeds gridTotalHeight in the next measure
        // and the labels in the next updateYAxisRange.
        if (count > 0) {
            horizontalGridCount = count;
        }
    }

    /**
     * 测量主要包括计算文字尺寸以及各绘制位置
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //计算纵坐标值绘制高度和绘制的Y位置偏移
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Full line height of the y labels. Adding half of |bottom + top| to a center y gives a
        // baseline that centers the text. Example: top -10 and bottom 3 give a height of 13 and an
        // offset of 3.5.
        textHeight = Math.abs(metrics.bottom - metrics.top);
        textCenterOffset = Math.abs(metrics.bottom + metrics.top) * 0.5f;
        //计算横坐标值绘制高度
        paint.setTextSize(axisTextSize);
        Paint.FontMetrics textMetrics = paint.getFontMetrics();
        axisTextHeight = Math.abs(textMetrics.bottom - textMetrics.top);
        //计算绘制最底下横坐标的Y位置和柱形图绘制区域的顶部位置（Y最小）以及整个文字图的高度
        //图表高度包含：文字顶部位置，中间水平网格高度，最底下/最上面横坐标线宽度，文字和轴之间距离，横坐标值高度，底部边距
        baselineY = getPaddingTop() + (textHeight * 0.5f);
        gridTotalHeight = (gridSpacing + gridLineWidth) * horizontalGridCount;
        chartTop = baselineY - (gridLineWidth * 0.5f) + gridTotalHeight;
        // Total height: grid bottom, x-axis line, gap, x-label height and bottom padding.
        contentHeight = chartTop
            + lineWidth
            + labelGap + axisTextHeight + getPaddingBottom();
        // Baseline that puts the bottom of the x labels right at the bottom padding.
        xLabelBaseline = contentHeight
            - getPaddingBottom()
            - Math.abs(textMetrics.bottom);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.round(contentHeight);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // EXACTLY uses the given height. Any other mode uses the content height, even if an
        // AT_MOST limit is smaller. Width always comes from the spec.
        if (mode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, mode));
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }

        //计算纵坐标值最大宽度
        maxLabelWidth = 0;
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        Rect textBounds = new Rect();
        if (yLabels != null && !yLabels.isEmpty()) {
            for (String label : yLabels) {
                paint.getTextBounds(label, 0, label.length(), textBounds);
                int labelWidth = textBounds.width();
                if (labelWidth > maxLabelWidth) {
                    maxLabelWidth = labelWidth;
                }
            }
        }
        chartLeft = getPaddingLeft() + maxLabelWidth + labelOffset;
        if (drawYAxis) {
            chartLeft += yAxisWidth;
        }
        chartRight = getWidth() - getPaddingRight();
        if (drawRightStroke) {
            chartRight -= rightStrokeWidth;
        }
        chartWidth = chartRight - chartLeft;
        // Spacing and offset limits depend on chartWidth, so they are recomputed only after it is
        // known.
        columnSpacing = getColumnSpacing();
        adjustOffset();

        //绘制纵坐标值文字
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.RIGHT);
        if (yLabels != null && !yLabels.isEmpty()) {
            final int count = yLabels.size();
            for (int i = 0; i < count; i++) {
                if (i == 0 && !drawFirstYLabel) {
                    //不需要绘制第一个纵坐标值
                    continue;
                }
                // Label i is drawn at grid line i counted from the bottom, so labels ascend
                // upward. Right alignment ends every label at the same x, labelOffset before the
                // chart.
                float y = baselineY + ((gridSpacing + gridLineWidth) * (count - 1 - i))
                    + textCenterOffset;
                canvas.drawText(yLabels.get(i), getPaddingLeft() + maxLabelWidth, y, paint);
            }
        }

        //绘制网格虚线
        paint.setColor(gridColor);
        paint.setStrokeWidth(gridLineWidth);
        paint.setStyle(Paint.Style.STROKE);
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dashOn, dashOff}, 0);
        paint.setPathEffect(dashPathEffect);
        //绘制各个水平网格（不含最下面的横坐标线）
        for (int i = 1; i <= horizontalGridCount; i++) {
            if (i == horizontalGridCount && drawTopStroke) {
                //绘制最上面横坐标线时不需要绘制最上面的网格线
                continue;
            }
            float y = baselineY + ((gridSpacing + gridLineWidth) * (horizontalGridCount - i));
            Path path = new Path();
            path.moveTo(chartLeft, y);
            path.lineTo(chartRight, y);
            canvas.drawPath(path, paint);
        }
        // The dash effect is removed so the solid lines and bars below are not dashed.
        paint.setPathEffect(null);
        //绘制最底下的坐标线
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(lineColor);
        // The bottom line extends over the y-axis and right stroke when those are drawn, so the
        // corners meet.
        float lineStartX = chartLeft;
        if (drawYAxis) {
            lineStartX -= yAxisWidth;
        }
        float lineEndX = chartRight;
        if (drawRightStroke) {
            lineEndX += rightStrokeWidth;
        }
        float lineY = chartTop + (lineWidth * 0.5f);
        canvas.drawLine(lineStartX, lineY, lineEndX, lineY, paint);
        if (drawYAxis) {
            //绘制纵坐标轴
            paint.setStrokeWidth(yAxisWidth);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(yAxisColor);
            float leftX = chartLeft - (yAxisWidth * 0.5f);
            canvas.drawLine(leftX, chartTop, leftX, baselineY, paint);
        }
        if (drawTopStroke) {
            //绘制最上面的坐标线
            paint.setStrokeWidth(topStrokeWidth);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(topStrokeColor);
            float startX = chartLeft;
            if (drawYAxis) {
                startX -= yAxisWidth;
            }
            float endX = chartRight;
            if (drawRightStroke) {
                endX += rightStrokeWidth;
            }
            float y = baselineY;
            if (drawTopStroke) {
                y = SharedHelpers.reverseScaleOffset(rightStrokeWidth, gridLineWidth, 0.5f, baselineY);
            }
            canvas.drawLine(startX, y, endX, y, paint);
        }
        if (drawRightStroke) {
            //绘制最右面的纵坐标轴
            paint.setStrokeWidth(rightStrokeWidth);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(rightStrokeColor);
            float x = chartRight + (rightStrokeWidth * 0.5f);
            canvas.drawLine(x, chartTop, x, baselineY, paint);
        }

        //绘制柱形图的体主和选中区域
        paint.setColor(0xFFFFFFFF);
        // X labels and bars are drawn into a layer bounded to chartLeft..chartRight, so
        // scrolled-out columns are cut off at the chart edges. Restoring to the saved count
        // composites the layer and undoes the save.
        int count = canvas.saveLayer(chartLeft, 0, chartRight, getMeasuredHeight(), paint);
        //绘制X轴文字
        drawXLabels(canvas, chartLeft);
        //绘制柱形
        drawBars(canvas, chartLeft);
        //还原，避免影响到后续绘制
        canvas.restoreToCount(count);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            // Every event is consumed, including a null one, so parents never receive these
            // touches.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                deltaX = 0f;
                downX = event.getX();
                lastTouchX = event.getX();
                // A touch down stops a running fling by removing its pending callback.
                if (scrolling) {
                    scrolling = false;
                    if (scrollRunnable != null) {
                        removeCallbacks(scrollRunnable);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = event.getX() - lastTouchX;
                lastTouchX = event.getX();
                onScroll(deltaX);
                break;
            case MotionEvent.ACTION_UP:
                // Only the last move delta counts, so a slow final move starts no fling even after
                // a fast drag.
                if (Math.abs(deltaX) > scrollThreshold) {
                    scrolling = true;
                    if (scrollRunnable == null) {
                        // A single runnable is reused, and only its velocity is refreshed on later
                        // flings.
                        scrollRunnable = new ScrollRunnable(deltaX);
                    } else {
                        scrollRunnable.velocity = deltaX;
                    }
                    post(scrollRunnable);
                }
                // A tap requires the exact same x on up as on down. The selected state is changed
                // by handleTap.
                if (event.getX() == downX && chartClickable) { //抬起位置与按下位置相同视为点击
                    handleTap(downX);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public final void updateYAxisRange(ArrayList<Float> valueCollection) {
        // Labels supplied by setYLableList are left untouched.
        if (yLabelTextsGiven) {
            return;
        }
        float max = 0;
        // Starting max at 0 means negative and null values never lower the scale.
        if (customYLabels) {
            max = yMax;
        } else {
            if (valueCollection != null && !valueCollection.isEmpty()) {
                for (Float value : valueCollection) {
                    if (value == null) {
                        continue;
                    }
                    if (max < value) {
                        max = value;
                    }
                }
            }
        }
        //设置Y轴刻度和值文字
        if (max < 1f) {
            yMax = 1f;
        } else {
            //向上取整
            yMax = JsonUtils.toFloat(Math.ceil(max));
        }
        //均分刻度显示
        float sectionDistance = yMax / horizontalGridCount;
        yLabels.clear();
        yLabels.add("0");
        for (int i = 1; i <= horizontalGridCount; i++) {
            yLabels.add(NumberFormatUtil.formatTwoDecimals(i * sectionDistance));
        }
    }

    public class ScrollRunnable implements Runnable {
        public float velocity;

        public ScrollRunnable(float velocity) {
            this.velocity = velocity;
        }

        @Override
        public void run() {
            // Each frame divides velocity by 1.2 and scrolls by it, every 20 ms. Example: a
            // velocity of 30 with threshold 6 scrolls 25, 20.8, and so on down to 5.8, then runs a
            // final 5.8 scroll and stops.
            if (Math.abs(velocity) < scrollThreshold) {
                scrolling = false;
                onScroll(velocity);
            } else {
                velocity /= 1.2f;
                onScroll(velocity);
                // Reaching either end zeroes the velocity, so the next run takes the stop branch.
                if (offset >= 0 || offset <= minOffset) {
                    velocity = 0;
                }
                postDelayed(this, 20L);
            }
        }
    }
}
