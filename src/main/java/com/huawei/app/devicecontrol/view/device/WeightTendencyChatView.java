/*
 * Draws a weight trend chart that can be scrolled sideways. updateData turns the weight records
 * into pixel points laid over seven fixed columns, sets the Y scale from the range of the weights,
 * picks the record whose measure time matches the selection, and sets the scroll bounds. onDraw
 * draws the grid, the point circles and the value bubble over the selected point. With two or more
 * points it also draws a filled polyline clipped to the visible columns and a dashed line at the
 * average weight. Each touch move shifts the points from their saved originals by scrollOffset and
 * reselects the point under the finger, and on release a FlingRunnable keeps posting smaller and
 * smaller offsets to the UI thread.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cafebabe.DateParser;
import cafebabe.Logger;
import cafebabe.TaskExecutor;

import com.huawei.app.devicecontrol.utils.BodyWeightData;
import com.huawei.smarthome.common.db.dbtable.othertable.WeightDataTable;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Keeps all layout and selection state in public fields shared by updateData, onDraw, the touch
 * handler and the fling task; the draw and touch code assumes updateData has filled points,
 * originalPoints and weightData with matching order.
 */
public class WeightTendencyChatView extends View
{
    public static final String TAG = WeightTendencyChatView.class.getSimpleName();
    public int baseX; // 基准X坐标,第一列像素索引值
    public int baseY;// 基准Y坐标
    public int screenWidth;
    public int rectHeight; // 绘制矩形的高度
    public int pointSpacing; // 点的间距
    /**
     * Span of weight units mapped onto rectHeight pixels; updateData recomputes it and it is
     * always a divisor in the Y formula, so it must stay non-zero.
     */
    public int yScale = 40; // Y轴显示的体重最大值与最小值的差值
    public int circleRadius;// 圆点半径
    public int innerCircleRadius;// 内圆点半径
    public int circleStrokeWidth; //圆点外圈边框的宽度
    public int valueMargin; // 数值显示框边距
    public int brokenLineHeight; // 折线高度
    public int popPaddingY; // 数值显示框的纵向间距
    public int valueTextSize; // 体重值字体大小
    public int maxVisibleX; // 可显示区域的最大值
    public int minVisibleX; // 可显示区域的最小值

    public int halfLineWidth; // 选中圆点垂直线的宽度(半个dp)

    /**
     * Subtracted from each original x, so a positive offset moves the points left and a negative
     * one moves them right.
     */
    public float scrollOffset; // 滑动的偏移量
    public float lastTouchX; // 上次触摸的X坐标
    public float dragDelta; // 手动滑动拖动的距离
    /**
     * Both bounds are pixel offsets chosen by updateData so that, at either limit, the first or
     * last point sits exactly on a visible column edge.
     */
    public int scrollUpperBound; // 滑动上边界
    public int scrollLowerBound; // 滑动下边界
    /**
     * Stored in the same integer units as WeightDataTable weights; onDraw uses it to place the
     * dashed line.
     */
    public int averageWeight = 50; // 平均体重
    /**
     * Weight that maps to baseY, the bottom of the chart; updateData sets it ten units below the
     * lowest weight.
     */
    public int minWeight = 30; // 最小体重
    public Context context;

    public List<WeightDataTable> weightData; // 体重数据
    /**
     * Elements are mutated in place by drawMovePoints, so anything holding one of these Point
     * objects sees it move.
     */
    public List<Point> points = new ArrayList<>(10); // 各数据点的坐标,用于显示并移动
    /**
     * Must keep the same size and order as points, or drawMovePoints skips the shift entirely.
     */
    public List<Point> originalPoints = new ArrayList<>(10); // 用于移动时改变points中的值
    /**
     * Set to an element of points rather than a copy, so scrolling and flinging move the highlight
     * and the bubble along with that point.
     */
    public Point selectPoint; // 选中的点
    public String selectValue; // 选中值
    public Point gridStartPoint, gridEndPoint; // 中间虚线的开始点和终点
    public Paint linePaint;
    public Paint paint;

    public WeightTendencyChatView(Context context) {
        this(context, null);
    }

    public WeightTendencyChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeightTendencyChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        circleStrokeWidth = this.context.getResources().getDimensionPixelSize(R.dimen.weight_tendency_circle_stroke);
        halfLineWidth = this.context.getResources().getDimensionPixelSize(R.dimen.weight_tendency_uint1dp) / 2;

        //初始化默认值
        baseX = this.context.getResources().getDimensionPixelSize(R.dimen.weight_tendency_base_x);
        baseY = this.context.getResources().getDimensionPixelSize(R.dimen.weight_tendency_base_y);
        rectHeight = this.context.getResources().getDimensionPixelSize(R.dimen.weight_tendency_rect_height);
        pointSpacing = this.context.getResources().getDimensionPixelSize(R.dimen.weight_tendency_base_dx);
        circleRadius = this.context.getResources().getDimensionPixelSize(R.dimen.weight_tendency_circle_r);
        innerCircleRadius = this.context.getResources().getDimensionPixelSize(R.dimen.weight_tendency_circle_r1);
        valueMargin = this.context.getResources().getDimensionPixelSize(R.dimen.weight_tendency_valueMargin);
        brokenLineHeight = this.context.getResources().getDimensionPixelSize(R.dimen.weight_tendency_brokenLineHeight);
        popPaddingY = this.context.getResources().getDimensionPixelSize(R.dimen.weight_tendency_pop_padding_y);
        valueTextSize = getResources().getDimensionPixelSize(R.dimen.weight_tendency_valueSize);
        // The right visible edge is the seventh column (index 6), which matches the seven vertical
        // grid lines drawn in onDraw.
        maxVisibleX = baseX + 6 * pointSpacing;
        minVisibleX = 0;

        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.argb(175, 1, 193, 242));//#AF01C1F2
        linePaint.setStrokeWidth(circleStrokeWidth);

        gridStartPoint = new Point();
        gridEndPoint = new Point();
    }

    public void updateData(List<WeightDataTable> weightDataTables, BodyWeightData selectData)
    {
        // Returns without touching state or calling invalidate, so the view keeps whatever it
        // showed before.
        if (weightDataTables == null || weightDataTables.isEmpty() || selectData == null)
        {
            return;
        }

        setWeightDataList(weightDataTables);

        // 获取选中点信息
        int selectedPosition = 0;
        // If no record has the selected measure time, selectedPosition stays 0 and the first
        // record is selected.
        for (int position = 0; position < weightDataTables.size(); position++)
        {
            WeightDataTable tmp = weightDataTables.get(position);
            if (tmp == null)
            {
                continue;
            }
            if (TextUtils.equals(tmp.getMeasureTime(), selectData.getMeasureTime()))
            {
                selectedPosition = position;
                break;
            }
        }

        // 计算平均体重及Y轴范围
        int size = weightDataTables.size();
        if (size > 1)
        {
            // Only multi-point data refreshes averageWeight; with a single point the dashed line
            // is not drawn anyway.
            int avgX = getAverageWeight(weightDataTables);
            int maxWeight = getExtremeWeight(weightDataTables, true);
            int minWeightTmp = getExtremeWeight(weightDataTables, false);

            averageWeight = avgX;  //平均体重
            // 设置Y轴显示的最大值与最小值的差值
            yScale = maxWeight - minWeightTmp + 20;
            // This leaves ten units of margin below the lowest and above the highest weight.
            // Example: weights 600 to 700 give minWeight 590 and yScale 120, so with rectHeight
            // 240 the weight 600 is drawn at baseY-20 and 700 at baseY-220.
            minWeight = minWeightTmp - 10;
        }
        else if (size == 1)
        {
            // With one point, minWeight is its weight minus ten over a span of 20, so it is drawn
            // halfway up: baseY - 10*rectHeight/20.
            yScale = 20; // 默认加上上下10的偏移量
            WeightDataTable tmp = weightDataTables.get(0);
            minWeight = tmp == null ? 30 : tmp.getWeight() - 10; // 默认加上上下10的偏移量
        }
        else
        {
            Logger.info(true, TAG, "weightDataTables size is 0");
        }

        // 计算各点的坐标
        List<Point> tmpPoints = new ArrayList<>(10);
        if (selectedPosition >= 0 && selectedPosition < weightDataTables.size())
        {
            int weightDataSize = weightDataTables.size();
            // Three layouts are used. The selected point goes in the middle column when it has at
            // least three neighbours on each side. Otherwise the first point is pinned to baseX,
            // or, when there are fewer than three records to the right, the last point is pinned
            // to the seventh column.
            if (weightDataSize >= 7
                && weightDataSize - selectedPosition > 3 && selectedPosition >= 3)
            {
                // 此时左右各有3个
                for (int position = 0; position < weightDataSize; position++)
                {
                    WeightDataTable weightDataTable = weightDataTables.get(position);
                    if (weightDataTable == null)
                    {
                        continue;
                    }
                    int weight = weightDataTable.getWeight();
                    Point point = new Point();
                    // Column offset is position minus selectedPosition plus 3. Example: size 9,
                    // selected 5: position 5 lands at baseX+3*pointSpacing, position 2 at baseX,
                    // and position 0 at baseX-2*pointSpacing, outside the visible area.
                    int x = baseX + (position + 3 - selectedPosition) * pointSpacing;
                    int y = baseY - (weight - minWeight) * rectHeight / yScale;
                    point.set(x, y);
                    tmpPoints.add(point);
                }
            }
            else if (selectedPosition < 3)
            {
                // left不足3个,此时首个在baseX处
                for (int position = 0; position < weightDataSize; position++)
                {
                    WeightDataTable weightDataTable = weightDataTables.get(position);
                    if (weightDataTable == null)
                    {
                        continue;
                    }
                    int weight = weightDataTable.getWeight();
                    Point point = new Point();
                    // Points simply go one column apart from baseX; with more than seven records
                    // the later ones lie past maxVisibleX until scrolled.
                    int x = baseX + position * pointSpacing;
                    int y = baseY - (weight - minWeight) * rectHeight / yScale;
                    point.set(x, y);
                    tmpPoints.add(point);
                }
            }
            else if (weightDataSize - selectedPosition <= 3)
            {
                // right不足3个
                for (int position = 0; position < weightDataSize; position++)
                {
                    WeightDataTable weightDataTable = weightDataTables.get(position);
                    if (weightDataTable == null)
                    {
                        continue;
                    }
                    int weight = weightDataTable.getWeight();
                    Point point = new Point();
                    // The x-offset is position + 7 - weightDataSize, so the last point lands at
                    // baseX + 6 * pointSpacing. Example: size 7 puts position 0 at baseX.
                    int x = baseX + (position + 7 - weightDataSize) * pointSpacing;
                    int y = baseY - (weight - minWeight) * rectHeight / yScale;
                    point.set(x, y);
                    tmpPoints.add(point);
                }
            }
            else
            {
                Logger.warn(true, TAG, "invalid point");
            }
        }
        // points replaces the list reference, so the lists below are built from tmpPoints, not
        // from the records, and they skip null records.
        points = tmpPoints;

        // 保存原始坐标,滑动时以此为基准
        ArrayList<Point> copyPoints = new ArrayList<>(10);
        if (!tmpPoints.isEmpty())
        {
            for (Point point : tmpPoints)
            {
                if (point == null)
                {
                    continue;
                }
                // 创建副本数据并保存
                copyPoints.add(new Point(point.x, point.y));
            }
        }
        // Fresh Point copies are needed because drawMovePoints overwrites points in place and
        // recomputes each position from these untouched originals.
        originalPoints = copyPoints;

        // 计算移动的边界，即边界坐标 根据目的点在origin中的坐标与baseX的差值来设定
        if (!points.isEmpty())
        {
            int pointsSize = points.size();

            if (selectedPosition >= 0 && selectedPosition < pointsSize)
            {
                Point point = points.get(0);
                if (point != null)
                {
                    // The bounds follow the same three layouts as the placement above. The lower
                    // bound moves the first point onto baseX, and the upper bound moves the last
                    // point onto baseX+6*pointSpacing.
                    if (pointsSize >= 7 && pointsSize - selectedPosition > 3
                        && selectedPosition >= 3)
                    {
                        // 此时左右各有3个
                        scrollLowerBound = point.x - baseX;
                        // Example: size 9, selected 5: lower is (3-5)*pointSpacing =
                        // -2*pointSpacing, which brings position 0 back to baseX, and upper is 0,
                        // because the last point is already in the seventh column.
                        scrollUpperBound = (pointsSize - 4 - selectedPosition) * pointSpacing;
                    }
                    else if (selectedPosition < 3)
                    {
                        // left不足3个,此时首个点在baseX处
                        scrollLowerBound = baseX - point.x;
                        // The first point sits at baseX, so the lower bound is 0; the upper bound
                        // shifts the last point left onto the seventh column, e.g. size 10 allows
                        // 3*pointSpacing.
                        scrollUpperBound = (pointsSize - 7) * pointSpacing;
                    }
                    else if (pointsSize - selectedPosition <= 3)
                    {
                        // Here the last point already sits in the seventh column, so the upper
                        // bound is 0, and the lower bound (7-size)*pointSpacing brings the first
                        // point back to baseX.
                        scrollLowerBound = point.x - baseX;
                        scrollUpperBound = 0;
                    }
                    else
                    {
                        Logger.warn(true, TAG, "point not in range");
                    }
                }
            }
        }

        // The selected index is reused for points and weightData, which line up only when the list
        // has no null records.
        if (!points.isEmpty() && points.size() > selectedPosition)
        {
            Point point = points.get(selectedPosition);
            if (point != null)
            {
                setSelectPoint(point);
            }
            List<WeightDataTable> weightDataTableList = getWeightDataList();
            if (weightDataTableList != null && !weightDataTableList.isEmpty())
            {
                // The weight record at the selected index supplies the bubble text.
                WeightDataTable weightDataTable = weightDataTableList.get(selectedPosition);
                if (weightDataTable == null)
                {
                    invalidate();
                    return;
                }

                // 数据保留一位小数点
                double weight = (weightDataTable.getWeight()) / 10.0;

                // 获取时间
                String measureTime = DateParser.formatDate(weightDataTable.getMeasureTime());
                // Stored weights are divided by 10.0, so 653 becomes "65.3Kg " followed by the
                // formatted measure time.
                String selectValue = weight + "Kg " + measureTime;
                setSelectValue(selectValue);
            }
        }

        // Redraws the view even when no selection text was built, so the new points always appear.
        invalidate();
    }

    /**
     * Returns the integer mean over the list size, truncated by integer division; e.g. 601 and 602
     * give 601.
     */
    private int getAverageWeight(List<WeightDataTable> weightDataList) {
        if (weightDataList == null || weightDataList.isEmpty()) {
            return 0;
        }

        int size = weightDataList.size();
        int avgWeight = 0;
        for (int index = 0; index < size; index++) {
            WeightDataTable weightData = weightDataList.get(index);
            if (weightData != null) {
                avgWeight += weightData.getWeight();
            }
        }

        // The sum is an int, so very large lists of large weights could wrap before the division.
        return avgWeight / size;
    }

    /**
     * Returns the largest weight when max is true and the smallest otherwise; an empty or null
     * list gives 0.
     */
    public final int getExtremeWeight(List<WeightDataTable> weightDataList, boolean max) {
        if (weightDataList == null || weightDataList.isEmpty()) {
            return 0;
        }

        // Seeded with the first record so comparisons start from a real weight; e.g. [620, 590,
        // 640] gives 640 for max and 590 for min.
        int extremeWeight = 0;
        WeightDataTable firstWeightData = weightDataList.get(0);

        if (firstWeightData != null) {
            extremeWeight = firstWeightData.getWeight();
        }

        int size = weightDataList.size();
        for (int index = 0; index < size; index++) {
            WeightDataTable weightData = weightDataList.get(index);
            if (weightData == null) {
                continue;
            }
            if (max) {
                // 体重最大值
                if (weightData.getWeight() > extremeWeight) {
                    extremeWeight = weightData.getWeight();
                }
            } else {
                // 体重最小值
                if (weightData.getWeight() < extremeWeight) {
                    extremeWeight = weightData.getWeight();
                }
            }
        }

        return extremeWeight;
    }

    public void setSelectPoint(Point point) {
        this.selectPoint = point;
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }

    public void setWeightDataList(List<WeightDataTable> weightDataList) {
        weightData = weightDataList;
    }

    public List<WeightDataTable> getWeightDataList() {
        return weightData;
    }

    /**
     * 绘制折线下方的填充区域
     *
     * @param oriGray 底部Y值
     */
    private void drawBrokenLineBackground(Canvas canvas, List<Point> points, float oriGray,
        Paint paint) {
        // The clipped edge points are added first and last, so the filled area runs exactly from
        // the left visible edge to the right one even when points lie off-screen.
        ArrayList<Point> tempPoint = new ArrayList<>(10);
        Point leftEdgePoint = getLeftEdgePoint(points);
        Point rightEdgePoint = getRightEdgePoint(points);
        if (leftEdgePoint != null) {
            tempPoint.add(leftEdgePoint); // 左边的点
        }
        for (int position = 0; position < points.size(); position++) {
            Point point = points.get(position);
            // 只保留可显示区域内的点
            if (point == null || point.x < minVisibleX || point.x > maxVisibleX) {
                continue;
            }
            tempPoint.add(point);
        }
        if (rightEdgePoint != null) {
            tempPoint.add(rightEdgePoint); // 右边的点
        }

        if (tempPoint.isEmpty()) {
            return;
        }

        int size = tempPoint.size() - 1;
        if (size >= 0) {
            Path path = new Path();
            int index = 0;
            Point point = tempPoint.get(index);
            if (point != null) {
                // The path starts at the bottom line below the first kept point, runs through
                // every point, then drops back to the bottom, so filling it shades the area under
                // the line.
                path.moveTo(point.x, oriGray);
            }
            for (int i = 0; i < tempPoint.size(); i++) {
                Point changePoint = tempPoint.get(i);
                if (changePoint != null) {
                    path.lineTo(changePoint.x, changePoint.y);
                }
            }
            Point lastPoint = tempPoint.get(tempPoint.size() - 1);
            if (lastPoint != null) {
                // Nothing is drawn unless the last entry is non-null; the paint style, FILL, is
                // set by onDraw before this call.
                path.lineTo(lastPoint.x, oriGray);
                canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * 画曲线
     *
     * @param pointList 坐标数据
     */
    private void drawBrokenLine(Canvas canvas, List<Point> pointList, Paint paint) {
        // Uses the same clipping as the background so the stroke and the fill share the same
        // outline at both edges.
        ArrayList<Point> tempPoint = new ArrayList<>(10);
        Point leftEdgePoint = getLeftEdgePoint(pointList);
        Point rightEdgePoint = getRightEdgePoint(pointList);
        if (leftEdgePoint != null) {
            tempPoint.add(leftEdgePoint); // 左边的点
        }
        for (int position = 0; position < pointList.size(); position++) {
            Point point = pointList.get(position);
            // 只保留可显示区域内的点
            if (point == null || point.x < minVisibleX || point.x > maxVisibleX) {
                continue;
            }
            tempPoint.add(point);
        }
        if (rightEdgePoint != null) {
            tempPoint.add(rightEdgePoint); // 右边的点
        }

        if (tempPoint.isEmpty()) {
            return;
        }

        paint.setAntiAlias(true);

        int size = tempPoint.size();

        // A single point has no segment to draw.
        if (size <= 1) {
            return;
        }

        for (int position = 0; position < tempPoint.size(); position++) {
            Point startPoint = tempPoint.get(position);
            if (startPoint == null) {
                continue;
            }

            if (position == tempPoint.size() - 1) {
                break;
            }

            // Each segment joins a point to the next kept point; a null neighbour only skips that
            // segment.
            Point endPoint = tempPoint.get(position + 1);
            if (endPoint == null) {
                continue;
            }
            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
        }
    }

    /**
     * Scans from the right for the last point left of minVisibleX and interpolates the segment to
     * its right neighbour at x = minVisibleX. It returns null when no point is off the left edge,
     * when there are fewer than two points, or when the neighbour is not further right, which also
     * avoids dividing by zero.
     */
    public final Point getLeftEdgePoint(List<Point> points) {
        if (points.size() < 2) {
            return null;
        }
        // 从右向左遍历找到一个坐标小于minVisibleX的点
        for (int id = points.size() - 2; id >= 0; id--) {
            Point tmp = points.get(id);
            if (tmp == null) {
                continue;
            }
            if (tmp.x < minVisibleX) {
                Point biggerPoint = points.get(id + 1);
                if (biggerPoint == null) {
                    continue;
                }
                int x0 = tmp.x;
                int x1 = biggerPoint.x;
                if (x1 > x0) {
                    // 总是返回一个左边框线为坐标值的坐标点
                    int y0 = tmp.y;
                    int y1 = biggerPoint.y;
                    int result = minVisibleX;
                    // This is y1 - (y1-y0)*(x1-minVisibleX)/(x1-x0). Example: (-20,100) to
                    // (40,160) with minVisibleX 0 gives (9600-2400)/60 = 120, one third of the way
                    // from y0 to y1.
                    int boundY = (y1 * (x1 - x0) - (y1 - y0) * (x1 - result)) / (x1 - x0);
                    // 返回这条线段与左边界的交点坐标
                    Point targetPoint = new Point();
                    targetPoint.set(result, boundY);
                    return targetPoint;
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Mirror of getLeftEdgePoint: the first point from the left beyond maxVisibleX is paired with
     * its left neighbour and interpolated at x = maxVisibleX.
     */
    public final Point getRightEdgePoint(List<Point> points) {
        if (points.size() < 2) {
            return null;
        }
        // Scanning left to right finds the segment that actually crosses the right edge, not a
        // later one further off-screen.
        for (int id = 1; id < points.size(); id++) {
            Point tmp = points.get(id);
            if (tmp == null) {
                continue;
            }
            if (tmp.x > maxVisibleX) {
                Point smallPoint = points.get(id - 1);
                if (smallPoint == null) {
                    continue;
                }
                int x0 = tmp.x;
                int x1 = smallPoint.x;
                if (x0 > x1) {
                    // 总是返回一个右边框线为坐标值的坐标点
                    int y0 = tmp.y;
                    int y1 = smallPoint.y;
                    int result = maxVisibleX;
                    // This is y0 - (y0-y1)*(x0-maxVisibleX)/(x0-x1). Example: (700,200) and
                    // (500,100) with maxVisibleX 600 give (40000-10000)/200 = 150, halfway between
                    // them.
                    int boundY = (y0 * (x0 - x1) - (y0 - y1) * (x0 - result)) / (x0 - x1);
                    // 返回这条线段与右边界的交点坐标
                    Point targetPoint = new Point();
                    targetPoint.set(result, boundY);
                    return targetPoint;
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * 画虚线
     */
    private void drawDashLine(Canvas canvas, Point start, Point end, Paint paint, int width) {
        // Copies the start point so the caller's gridStartPoint is not moved by the dash loop.
        Point startPoint = new Point();
        Point endPoint = new Point();
        startPoint.x = start.x;
        startPoint.y = start.y;
        endPoint.x = start.x + width;
        endPoint.y = start.y;
        // Dashes are width long with equal gaps. A dash that would reach end.x is dropped: width 3
        // from 0 to 10 draws 0-3 and 6-9 only.
        while (endPoint.x < end.x) {
            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
            startPoint.x = startPoint.x + width * 2;
            endPoint.x = endPoint.x + width * 2;
        }
    }

    /**
     * 刷新点位置和数值
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Draws nothing until updateData has produced points.
        if (canvas == null) {
            return;
        }

        if (points.isEmpty()) {
            return;
        }

        // paint is shared by every step below, so each step sets its own colour, width and style
        // before drawing.
        paint.setColor(Color.argb(30, 0, 0, 0));
        paint.setStrokeWidth(1);
        // 开始画网格线
        //y轴的底部线横线
        canvas.drawLine(0, baseY, screenWidth, baseY, paint);
        //y轴的顶部线横线
        canvas.drawLine(0, 1, screenWidth, 1, paint);

        //基准线1~7
        for (int dx = 0; dx < 7; dx++) {
            // Seven vertical grid lines, one per column from baseX to maxVisibleX, match the slots
            // the points are laid into.
            int x = baseX + dx * pointSpacing;
            canvas.drawLine(x, baseY, x, 1, paint);
        }

        // The fill is drawn before the polyline so the line stays on top of the shaded area.
        if (points.size() > 1) {
            paint.setColor(Color.argb(30, 1, 193, 242));
            paint.setStyle(Paint.Style.FILL);
            drawBrokenLineBackground(canvas, points, baseY, paint);
            drawBrokenLine(canvas, points, linePaint);
            // 开始画中间的虚线
            gridStartPoint.x = 0;

            // 虚线画在平均体重的位置
            gridStartPoint.y = baseY - (averageWeight - minWeight) * rectHeight / yScale;
            gridEndPoint.x = screenWidth;
            gridEndPoint.y = gridStartPoint.y;

            // 画中间虚线
            paint.setColor(Color.argb(30, 0, 0, 0));
            paint.setStrokeWidth(1);
            // 中间虚线参数
            int width = circleStrokeWidth; // 虚线宽度
            // The dash length reuses the circle stroke width.
            drawDashLine(canvas, gridStartPoint, gridEndPoint, paint, width);
        }

        //开始画原来的圈
        paint.setStrokeWidth(1);
        // Blue stroked rings are drawn first, then white filled discs of the smaller radius on
        // top, which makes hollow markers.
        paint.setColor(Color.argb(175, 1, 193, 242));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circleStrokeWidth); // 蓝色圈的宽度
        drawPointCircles(canvas, points, paint, circleRadius);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        //开始画当前的内圈
        drawPointCircles(canvas, points, paint, innerCircleRadius);
        // With no selection, or after a touch that hit no point, only the chart is drawn.
        if (selectPoint == null) {
            return;
        }
        if (TextUtils.isEmpty(selectValue)) {
            return;
        }

        // 选中点不在可显示区域时不绘制
        if (selectPoint.x < minVisibleX || selectPoint.x > maxVisibleX) {
            // The selected point can be scrolled out of view; then no bubble is drawn.
            return;
        }
        paint.setAntiAlias(true);
        paint.setStrokeWidth(halfLineWidth);
        paint.setColor(Color.argb(175, 1, 193, 242));
        // A thin vertical line joins the selected point up to the tip of the value bubble.
        canvas.drawLine(selectPoint.x, selectPoint.y, selectPoint.x, baseY - rectHeight - popPaddingY, paint);

        int selectX = selectPoint.x;
        int selectY = selectPoint.y;
        String realValue = selectValue;
        // 数值显示
        paint.setAntiAlias(true);
        paint.setTextSize(valueTextSize);
        // The text width sets the length of the bubble, so longer values widen it.
        int measureTextWidth = (int) paint.measureText(realValue, 0, realValue.length());
        Rect targetRect = new Rect();
        targetRect.left = selectX - measureTextWidth / 2 - valueMargin; // 矩形左边框
        targetRect.top = baseY - rectHeight - brokenLineHeight - popPaddingY; // 矩形上边框
        targetRect.right = selectX + measureTextWidth / 2 + valueMargin; // 矩形右边框
        targetRect.bottom = baseY - rectHeight - popPaddingY; // 矩形下边框
        // The bubble pointer tip sits directly above the point, at the bottom of targetRect.
        Point foot = new Point(selectX, targetRect.bottom);
        Path path = new Path();
        path.moveTo(foot.x, foot.y);
        // The pointer is 20 px tall and 20 px wide at its base; the bubble body starts 20 px above
        // the tip.
        path.lineTo(foot.x - 10, foot.y - 20);
        path.lineTo(foot.x - measureTextWidth / 2, foot.y - 20);
        // The semicircles have a diameter of brokenLineHeight and are centred at half the text
        // width on each side, so the bubble body spans the text width plus brokenLineHeight.
        path.arcTo(new RectF(foot.x - measureTextWidth / 2 - brokenLineHeight / 2, foot.y - 20 - brokenLineHeight,
            foot.x - measureTextWidth / 2 + brokenLineHeight / 2, foot.y - 20), 90, 180);
        // Top edge of the bubble body, joining the left arc to the right arc.
        path.lineTo(foot.x + measureTextWidth / 2, foot.y - 20 - brokenLineHeight);
        path.arcTo(new RectF(foot.x + measureTextWidth / 2 - brokenLineHeight / 2, foot.y - 20 - brokenLineHeight,
            foot.x + measureTextWidth / 2 + brokenLineHeight / 2, foot.y - 20), -90, 180);
        // Comes back down into the right side of the pointer and closes at the tip.
        path.lineTo(foot.x + 10, foot.y - 20);
        path.lineTo(foot.x, foot.y);
        path.close();
        paint.setColor(Color.argb(175, 1, 193, 242));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);

        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // Moves the text box up by the 20 px pointer height so it lines up with the bubble body.
        targetRect.bottom -= 20;
        targetRect.top -= 20;
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // Centres the text vertically: half of the free space left by the font's ascent-to-descent
        // height, plus the box top, minus metrics.top, gives the baseline.
        int baseLine = (targetRect.bottom - targetRect.top - metricsInt.bottom
            + metricsInt.top) / 2 + targetRect.top - metricsInt.top;
        canvas.drawText(realValue, targetRect.centerX(), baseLine, paint);

        //选中点绘制
        Point drawCenter = selectPoint;
        // A separate paint is used so the shared paint's text settings are not reused here. The
        // white disc, widened by the stroke width, and then the blue disc on top draw the selected
        // marker over the hollow one.
        Paint newPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        newPaint.setStyle(Paint.Style.FILL);
        newPaint.setColor(Color.WHITE);
        canvas.drawCircle(drawCenter.x, drawCenter.y,
            (float) circleRadius + circleStrokeWidth, newPaint);
        newPaint.setColor(Color.argb(175, 1, 193, 242));
        canvas.drawCircle(drawCenter.x, drawCenter.y, (float) circleRadius, newPaint);
    }
    /**
     * Always returns true for down, move and up so this view keeps getting the rest of the
     * gesture; other actions go to the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen X is stored; each move measures its drag from the previous event, not
                // from the first touch.
                lastTouchX = event.getRawX();
                dragDelta = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging left gives a positive delta, which increases scrollOffset and moves the
                // points left.
                dragDelta = lastTouchX - event.getRawX();
                scrollOffset += dragDelta;
                lastTouchX = event.getRawX();
                clampScrollOffset();
                float tmpScrollOffset = scrollOffset;

                // Shifts the points before the hit test, so the selection uses their positions
                // after this move.
                drawMovePoints(tmpScrollOffset); // 重新画点

                float targetX = lastTouchX;
                // 查找触摸位置对应的点
                Point selectPoint = null;

                if (!points.isEmpty()) {
                    for (Point tmpPoint : points) {
                        if (tmpPoint == null) {
                            continue;
                        }
                        // A point is hit when the finger is within half a column spacing of it on
                        // either side.
                        if (targetX > (tmpPoint.x - pointSpacing / 2)
                                && targetX < (tmpPoint.x + pointSpacing / 2)) {
                            selectPoint = tmpPoint;
                            break;
                        }
                    }
                }

                targetX = lastTouchX;

                String realValue = "";

                if (!points.isEmpty()) {
                    for (int i = 0; i < points.size(); i++) {
                        Point point = points.get(i);

                        if (point == null) {
                            continue;
                        }

                        // Same hit rule as above; the index i is used to read the matching weight
                        // record.
                        if (targetX <= (point.x - pointSpacing / 2)
                                || targetX >= (point.x + pointSpacing / 2)) {
                            continue;
                        }

                        List<WeightDataTable> weightDataTableList = getWeightDataList();
                        if (weightDataTableList == null || weightDataTableList.isEmpty()) {
                            continue;
                        }

                        WeightDataTable weightDataTable = weightDataTableList.get(i);
                        if (weightDataTable == null) {
                            continue;
                        }

                        // 数据保留一位小数点
                        double weight = (weightDataTable.getWeight()) / 10.0;

                        // 获取时间
                        String measureTime = DateParser.formatDate(weightDataTable.getMeasureTime());

                        realValue = weight + "Kg" + " " + measureTime;
                        break;
                    }
                }

                // When nothing was hit, selectPoint becomes null and the value empty, so onDraw
                // skips the bubble.
                setSelectPoint(selectPoint);
                setSelectValue(realValue);

                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Only the last move's delta, in pixels per move event, is used as the fling's
                // starting velocity.
                TaskExecutor.execute(new FlingRunnable(dragDelta));
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Places each point at its original x minus the offset, truncated to int. The y values never
     * change.
     */
    private void drawMovePoints(float scrollOffset) {
        if (points.isEmpty() || originalPoints.isEmpty()) {
            return;
        }

        int size = points.size();
        // Lists of fewer than seven points never scroll, since they already fit within the seven
        // columns.
        if (size != originalPoints.size() || size < 7) {
            return;
        }

        // 对点进行重新赋值 而并不是直接改变(绘制)返回的链表指向
        for (int identity = 0; identity < size; identity++) {
            Point point = points.get(identity);
            Point originalPoint = originalPoints.get(identity);
            if (point == null || originalPoint == null) {
                continue;
            }
            point.set(originalPoint.x - (int) scrollOffset, originalPoint.y);
        }
    }

    /**
     * Draws one circle per point inside [minVisibleX, maxVisibleX]; the caller sets the style and
     * colour on the paint.
     */
    public final void drawPointCircles(Canvas canvas, List<Point> points, Paint paint, float radius) {
        ArrayList<Point> tempPoint = new ArrayList<>(10);
        for (int position = 0; position < points.size(); position++) {
            Point point = points.get(position);
            // 只绘制可显示区域内的点
            if (point == null || point.x < minVisibleX || point.x > maxVisibleX) {
                continue;
            }
            tempPoint.add(point);
        }
        if (tempPoint.isEmpty()) {
            return;
        }
        for (int position = 0; position < tempPoint.size(); position++) {
            Point startPoint = tempPoint.get(position);
            if (startPoint == null) {
                continue;
            }
            canvas.drawCircle((float) startPoint.x, (float) startPoint.y, radius, paint);
        }
    }

    /**
     * 偏移量到达边界处不可在滑动
     */
    public final void clampScrollOffset() {
        // The upper bound is applied second, so it wins if the lower bound is ever larger.
        if (scrollOffset < scrollLowerBound) {
            scrollOffset = scrollLowerBound;
        }
        if (scrollOffset > scrollUpperBound) {
            scrollOffset = scrollUpperBound;
        }
    }

    /**
     * 惯性滑动实现
     */
    public class FlingRunnable implements Runnable {
        // 松手时的手势速度
        public float velocity;
        /**
         * The loop ends by clearing this flag once the velocity gets small; other code can also
         * clear it to stop early.
         */
        public boolean running;

        /**
         * par is the starting step in pixels per 20 ms frame, with the same sign as the drag
         * delta.
         */
        public FlingRunnable(float par) {
            velocity = par;
            running = true;
        }

        /**
         * Each loop posts one step to the UI thread; scrollOffset is changed only inside the
         * posted runnables.
         */
        @Override
        public void run() {
            // 每间隔20ms更新一次界面，产生连续的滑动效果
            while (running) {
                long currentTime = SystemClock.elapsedRealtime();
                // Decays by 10% and truncates. Starting from 10, the steps are 9, 8, 7, 6, 5 and
                // 4, which adds 39 px in all.
                velocity = (int) (velocity * 0.9f);
                final float step = velocity;
                // The step is captured as a final copy because the velocity field keeps changing
                // on this thread after the post.
                WeightTendencyChatView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollOffset += step;
                        clampScrollOffset();
                        drawMovePoints(scrollOffset);
                        invalidate();
                    }
                });
                // The step below 5 has already been posted, so the last small move is still
                // applied.
                if (Math.abs(velocity) < 5) {
                    running = false;
                }
                // Time spent in this loop, so each frame is padded to 20 ms.
                long sleepTime = SystemClock.elapsedRealtime() - currentTime;

                int duration = 20;
                if (sleepTime < duration) {
                    try {
                        // Sleeps only for what is left of the frame; a loop that took 20 ms or
                        // longer does not sleep.
                        TimeUnit.MILLISECONDS.sleep(duration - sleepTime);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged, and the loop goes on until the velocity
                        // falls below 5.
                        Logger.error(true, TAG, "InterruptedException");
                    }
                }
            }
        }
    }
}
