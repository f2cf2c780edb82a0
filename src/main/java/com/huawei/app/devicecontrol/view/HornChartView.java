/*
 * Draws a horizontally scrollable line chart frame: right-aligned value labels, dashed grid rows
 * and a baseline axis, and leaves the data and selection to subclasses through drawSeries and
 * drawHighlight. setAxisList loads the labels and values, which fixes the value range and how many
 * items fit across. onMeasure works out the vertical layout and onDraw the horizontal one.
 * Dragging changes offsetX through scrollBy, a release after a fast drag starts FlingRunnable, and
 * a release at the press position selects an item. Scrolling keeps the selection inside the
 * visible index range.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import cafebabe.DeviceLayoutUtils;

import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class HornChartView extends View {
    public static final String TAG = HornChartView.class.getSimpleName();

    public int maxLabelWidth;

    /**
     * Half of the absolute sum of the font's top and bottom metrics, added to a row's y so the
     * label's baseline sits about that much below the grid line.
     */
    public float ordinateTextHeight;

    public float ordinateTextOffset;

    public float totalHeight;

    public FlingRunnable flingRunnable;

    public float abscissaTextHeight;

    public float abscissaBaseline;

    public float chartLeft;

    public float chartTop;

    public float chartRight;

    public float axisY;

    public float gridHeight;

    public float chartWidth;

    public float itemWidth;

    public int minAbscissaValue;

    public final ArrayList<String> abscissaList = new ArrayList<>(30);

    public final ArrayList<String> ordinateLabels = new ArrayList<>(30);

    public final ArrayList<Float> ordinateList = new ArrayList<>(30);

    /**
     * Items that fit across the chart width, kept in 2..7 by setShowDataCount; the chart is split
     * into showDataCount - 1 steps.
     */
    public int showDataCount = 7;

    /**
     * Set from the data in setOrdinateList and then widened to multiples of 5 by
     * getOrdinateLabels.
     */
    public int maxValue = 0;

    public int minValue = 0;

    /**
     * Negative scroll limit, or 0 when every value fits; scrollBy does nothing while it is 0.
     */
    public float minOffsetX = 0.0f;

    /**
     * Current horizontal scroll, clamped by scrollBy to the range minOffsetX..0.
     */
    public float offsetX = 0.0f;

    public int ordinateIntervalCount = 5;

    public boolean temperatureType = true;

    public float lastTouchX = 0.0f;

    public float downX = 0.0f;

    /**
     * Change in x from the latest move event; on release it also serves as the fling's starting
     * velocity.
     */
    public float distanceX = 0.0f;

    /**
     * Index into the item lists, or -1 when a tap inside the chart hit no item.
     */
    public int selectedIndex = -1;

    public boolean isFlinging = false;

    public Paint paint;

    public float ordinateTextSize;

    public int ordinateTextColor;

    public float abscissaTextSize;

    public int abscissaTextColor;

    public int selectedTextColor;

    public float abscissaTextMargin;

    public float ordinateTextMargin;

    public float axisLineWidth;

    public int axisLineColor;

    public float gridLineWidth;

    public float dashLength;

    public float dashGap;

    public float gridSpacing;

    public int gridLineColor;

    /**
     * Used twice: as the drag delta needed to start a fling and as the speed at which a fling
     * stops.
     */
    public float flingThreshold;

    /**
     * Subclasses receive chartLeft as this argument; the scroll position itself is read from the
     * offsetX field.
     */
    public abstract void drawSeries(Canvas canvas, float offsetX);

    public abstract void drawHighlight(Canvas canvas, float offsetX);

    /**
     * Slows a fling by a factor of 1.2 per frame, about every 20 ms, by posting itself again. For
     * example, with a threshold of 18 and a start of 30, it scrolls by 25, then 20.8, then 17.4,
     * then runs once more and stops.
     */
    public class FlingRunnable implements Runnable {

        public float velocity;

        public FlingRunnable(float initVelocity) {
            this.velocity = initVelocity;
        }

        @Override
        public void run() {
            // Below the threshold the leftover velocity is applied one last time and no repost is
            // made, which ends the loop.
            if (Math.abs(this.velocity) < HornChartView.this.flingThreshold) {
                HornChartView.this.isFlinging = false;
                HornChartView.this.scrollBy(this.velocity);
                return;
            }
            this.velocity /= 1.2f;
            HornChartView.this.scrollBy(this.velocity);
            HornChartView hornChartView = HornChartView.this;
            // Stop decelerating once an edge of the scroll range is reached
            if (hornChartView.offsetX >= 0.0f || hornChartView.offsetX <= hornChartView.minOffsetX) {
                // A zero velocity makes the next run fall below the threshold, so the chain ends
                // on the following frame.
                this.velocity = 0.0f;
            }
            HornChartView.this.postDelayed(this, 20L);
        }
    }

    public HornChartView(Context context) {
        this(context, null);
    }

    public HornChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HornChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(1.0f);
        this.paint.setStyle(Paint.Style.FILL);
        this.ordinateTextSize = DeviceLayoutUtils.spToPx(context, 12.0f);
        this.ordinateTextColor = ContextCompat.getColor(context, R.color.black_50alpha);
        this.abscissaTextSize = DeviceLayoutUtils.spToPx(context, 12.0f);
        this.abscissaTextColor = ContextCompat.getColor(context, R.color.black_50alpha);
        this.selectedTextColor = ContextCompat.getColor(context, R.color.color_water_boiler_text_blue);
        this.abscissaTextMargin = DeviceLayoutUtils.dpToPxWithContext(context, 4.5f);
        this.ordinateTextMargin = DeviceLayoutUtils.dpToPxWithContext(context, 6.0f);
        this.axisLineWidth = DeviceLayoutUtils.dpToPxWithContext(context, 0.5f);
        this.axisLineColor = ContextCompat.getColor(context, R.color.black_20alpha);
        this.gridLineWidth = DeviceLayoutUtils.dpToPxWithContext(context, 0.25f);
        this.dashLength = DeviceLayoutUtils.dpToPxWithContext(context, 4.0f);
        this.dashGap = DeviceLayoutUtils.dpToPxWithContext(context, 2.0f);
        this.gridSpacing = DeviceLayoutUtils.dpToPxWithContext(context, 32.0f);
        this.gridLineColor = ContextCompat.getColor(context, R.color.black_20alpha);
        this.flingThreshold = DeviceLayoutUtils.spToPx(context, 6.0f);
    }

    /**
     * Integer division truncates toward zero, so 23 and -3 become 25 and -5. The step is (25 - -5)
     * / 5 = 6, giving the labels -5, 1, 7, 13, 19 and 25. A range that is not a multiple of the
     * interval count loses its remainder.
     */
    private void getOrdinateLabels() {
        // Widen the value range outwards to multiples of 5
        this.maxValue = ((this.maxValue / 5) + 1) * 5;
        this.minValue = ((this.minValue / 5) - 1) * 5;
        int step = (this.maxValue - this.minValue) / this.ordinateIntervalCount;
        this.ordinateLabels.clear();
        int temperature = this.minValue;
        int end = this.ordinateIntervalCount;
        // Uses <= so there is one label per grid line, including the axis: intervalCount + 1
        // labels.
        for (int i = 0; i <= end; i++) {
            this.ordinateLabels.add(String.valueOf(temperature));
            temperature += step;
        }
    }

    /**
     * Applies a drag or fling delta, clamps it, then moves the selection to the nearest visible
     * index if it has scrolled out of view. It redraws only when scrolling is possible.
     */
    public final void scrollBy(float offsetX) {
        if (this.minOffsetX != 0.0f) {
            this.offsetX += offsetX;
            if (this.offsetX > 0.0f) {
                this.offsetX = 0.0f;
            }
            float currentOffsetX = this.offsetX;
            float minOffset = this.minOffsetX;
            if (currentOffsetX < minOffset) {
                this.offsetX = minOffset;
            }
            int selectKey = getSelectedIndex();
            // A selection of -1 is left alone and does not follow the scroll.
            if (selectKey != -1) {
                int newKey = selectKey;
                if (getSelectedIndex() < getStartIndex()) {
                    newKey = getStartIndex();
                } else if (getSelectedIndex() > getEndIndex()) {
                    newKey = getEndIndex();
                }
                if (newKey != selectKey) {
                    setSelectedIndex(newKey);
                }
            }
            invalidate();
        }
    }

    public float getDistanceX() {
        return this.distanceX;
    }

    /**
     * Index of the last item whose position lies within the visible width. With offsetX -250,
     * chartWidth 600 and itemWidth 100, this is floor(850 / 100) = 8. Before the first draw,
     * itemWidth is 0 and the value count is returned.
     */
    public int getEndIndex() {
        float f = this.itemWidth;
        if (f == 0.0f) {
            return this.ordinateList.size();
        }
        return (int) Math.floor((Math.abs(this.offsetX) + this.chartWidth) / f);
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Index of the first item fully scrolled into view. ceil(250 / 100) = 3 for offsetX -250 and
     * itemWidth 100.
     */
    public int getStartIndex() {
        float f = this.itemWidth;
        if (f == 0.0f) {
            return 0;
        }
        return (int) Math.ceil(Math.abs(this.offsetX) / f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // Ordinate labels are measured again on every draw because the chart's left edge
            // depends on the widest one.
            this.maxLabelWidth = 0;
            this.paint.setTextSize(this.ordinateTextSize);
            this.paint.setStyle(Paint.Style.FILL);
            Rect boundsRect = new Rect();
            if (!this.ordinateLabels.isEmpty()) {
                Iterator<String> it = this.ordinateLabels.iterator();
                while (it.hasNext()) {
                    String item = it.next();
                    this.paint.getTextBounds(item, 0, item.length(), boundsRect);
                    int strWidth = boundsRect.width();
                    int i = this.maxLabelWidth;
                    if (strWidth > i) {
                        this.maxLabelWidth = strWidth;
                    }
                }
            }
            this.chartLeft = ((float) getPaddingLeft()) + ((float) this.maxLabelWidth) + this.ordinateTextMargin;
            this.chartRight = ((float) getWidth()) - ((float) getPaddingRight());
            this.chartWidth = this.chartRight - this.chartLeft;
            // showDataCount items span showDataCount - 1 steps, and its floor of 2 keeps the
            // divisor above zero.
            this.itemWidth = this.chartWidth / ((float) (this.showDataCount - 1));
            float f = this.minOffsetX;
            // The scroll range is set once per data set, on the first draw where it is still zero and
            // there are more values than fit; offsetX then starts at minOffsetX so the newest
            // items are in view. Later draws keep the user's scroll position even if the width
            // changes.
            if (!(f < 0.0f) && this.ordinateList.size() > this.showDataCount) {
                // With 10 values, 7 shown and an itemWidth of 100, the chart can scroll back by
                // -300, and the later items are in view at first.
                this.minOffsetX = -(((float) (this.ordinateList.size() - this.showDataCount)) * this.itemWidth);
                this.offsetX = this.minOffsetX;
            }
            this.paint.setTextSize(this.ordinateTextSize);
            this.paint.setColor(this.ordinateTextColor);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setTextAlign(Paint.Align.RIGHT);
            if (!this.ordinateLabels.isEmpty()) {
                int size = this.ordinateLabels.size();
                for (int i = 0; i < size; i++) {
                    // Label i is drawn (size - 1 - i) rows down from chartTop, so the first and
                    // smallest label sits on the axis row and the largest on the top row.
                    canvas.drawText(this.ordinateLabels.get(i), ((float) getPaddingLeft()) + ((float) this.maxLabelWidth), ((this.gridSpacing + this.gridLineWidth) * ((float) ((size - 1) - i))) + this.chartTop + this.ordinateTextOffset, this.paint);
                }
            }
            this.paint.setColor(this.gridLineColor);
            this.paint.setStrokeWidth(this.gridLineWidth);
            this.paint.setStyle(Paint.Style.FILL);
            // Counts the whole dash-and-gap periods that fit across the chart width; any remainder
            // is filled below with one solid stretch.
            int gap = (int) (this.chartWidth / (this.dashLength + this.dashGap));
            // Rows 1..intervalCount map to grid lines from the top down to one row above the axis;
            // the axis itself is drawn separately with its own width and colour.
            for (int row = 1; row < this.ordinateIntervalCount + 1; row++) {
                float startY = ((this.gridSpacing + this.gridLineWidth) * ((float) (this.ordinateIntervalCount - row))) + this.chartTop;
                for (int dash = 0; dash < gap; dash++) {
                    float left = this.chartLeft;
                    float dashLength = this.dashLength;
                    float dashGap = this.dashGap;
                    canvas.drawLine(((dashGap + dashLength) * ((float) dash)) + left, startY, ((dashGap + dashLength) * ((float) dash)) + left + dashLength, startY, this.paint);
                }
                float lastX = ((this.dashLength + this.dashGap) * ((float) gap)) + this.chartLeft;
                // The last stretch runs from the end of the final whole period to chartRight, so
                // each row reaches the right edge.
                if (lastX < this.chartRight) {
                    canvas.drawLine(lastX, startY, this.chartRight, startY, this.paint);
                }
            }
            this.paint.setStrokeWidth(this.axisLineWidth);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(this.axisLineColor);
            float axisLineY = (this.axisLineWidth * 0.5f) + this.axisY;
            canvas.drawLine(this.chartLeft, axisLineY, this.chartRight, axisLineY, this.paint);
            this.paint.setColor(-1);
            // The layer is bounded by chartLeft and chartRight, so series content scrolled past
            // either edge is not shown over the labels.
            int sc = canvas.saveLayer(this.chartLeft, 0.0f, this.chartRight, (float) getMeasuredHeight(), this.paint);
            drawSeries(canvas, this.chartLeft);
            drawHighlight(canvas, this.chartLeft);
            canvas.restoreToCount(sc);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.paint.setTextSize(this.ordinateTextSize);
        this.paint.setStyle(Paint.Style.FILL);
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        this.ordinateTextHeight = Math.abs(fontMetrics.bottom - fontMetrics.top);
        this.ordinateTextOffset = Math.abs(fontMetrics.bottom + fontMetrics.top) * 0.5f;
        this.paint.setTextSize(this.abscissaTextSize);
        Paint.FontMetrics fontMetrics2 = this.paint.getFontMetrics();
        this.abscissaTextHeight = Math.abs(fontMetrics2.bottom - fontMetrics2.top);
        this.chartTop = (this.ordinateTextHeight * 0.5f) + ((float) getPaddingTop());
        // Each interval is one spacing plus one line width tall, the same pitch onDraw uses to
        // place rows.
        this.gridHeight = (this.gridSpacing + this.gridLineWidth) * ((float) this.ordinateIntervalCount);
        this.axisY = this.chartTop - (this.gridLineWidth * 0.5f) + this.gridHeight;
        this.totalHeight = this.axisY + this.axisLineWidth + this.abscissaTextMargin + this.abscissaTextHeight + ((float) getPaddingBottom());
        // Baseline for abscissa text: the bottom of the text area less the font's descent.
        this.abscissaBaseline = (this.totalHeight - ((float) getPaddingBottom())) - Math.abs(fontMetrics2.bottom);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (this.totalHeight + 0.5f);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // The value is MeasureSpec.EXACTLY, so a fixed height is honoured; any other mode uses the
        // computed height, rounded by the + 0.5. The width is always taken from the spec as given.
        if (mode == 1073741824) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, mode));
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return true;
        }
        int action = event.getAction();
        // Action 0 is ACTION_DOWN: it resets the drag state and cancels a fling in progress so the
        // finger stops the chart.
        if (action == 0) {
            this.distanceX = 0.0f;
            this.downX = event.getX();
            this.lastTouchX = event.getX();
            if (this.isFlinging) {
                this.isFlinging = false;
                FlingRunnable runnable = this.flingRunnable;
                if (runnable != null) {
                    removeCallbacks(runnable);
                }
            }
        } else if (action == 1) {
            if (Math.abs(this.distanceX) > this.flingThreshold) {
                this.isFlinging = true;
                FlingRunnable flingRunnable2 = this.flingRunnable;
                if (flingRunnable2 == null) {
                    this.flingRunnable = new FlingRunnable(this.distanceX);
                } else {
                    flingRunnable2.velocity = this.distanceX;
                }
                post(this.flingRunnable);
            }
            float touchDownX = this.downX;
            // A release at the press position is a tap: select the item under it
            if (event.getX() == touchDownX && !this.abscissaList.isEmpty()) {
                int index = 0;
                // A tap left of the chart selects the first item and a tap right of it selects the
                // last.
                if (!(touchDownX < this.chartLeft)) {
                    if (touchDownX > this.chartRight) {
                        index = this.abscissaList.size() - 1;
                    } else {
                        index = -1;
                        int size = this.abscissaList.size();
                        for (int i = 0; i < size; i++) {
                            // Item centers start at chartLeft and move with the scroll. With
                            // chartLeft 50, itemWidth 100 and offsetX -300, item 5 is centered at
                            // 250 and takes taps in (200, 300]. A tap that matches no item sets
                            // -1.
                            float centerX = (i * this.itemWidth) + this.chartLeft + this.offsetX;
                            float halfWidth = this.itemWidth * 0.5f;
                            if (touchDownX > centerX - halfWidth && touchDownX <= halfWidth + centerX) {
                                index = i;
                                break;
                            }
                        }
                    }
                }
                if (index != getSelectedIndex()) {
                    setSelectedIndex(index);
                    invalidate();
                }
            }
        } else if (action == 2) {
            this.distanceX = event.getX() - this.lastTouchX;
            event.getX();
            this.lastTouchX = event.getX();
            scrollBy(this.distanceX);
        }
        return true;
    }

    /**
     * Replacing the labels selects the last one and sizes the visible window from the new count. A
     * null list clears the labels but leaves the selection and showDataCount as they were.
     */
    public void setAbscissaList(ArrayList<String> abscissaList) {
        if (!this.abscissaList.isEmpty()) {
            this.abscissaList.clear();
        }
        if (abscissaList != null) {
            this.abscissaList.addAll(abscissaList);
            this.selectedIndex = this.abscissaList.size() - 1;
            setShowDataCount(abscissaList.size());
        }
    }

    /**
     * Zeroing both offsets makes the next onDraw recompute the scroll range for the new data. It
     * then starts at the far end.
     */
    public void setAxisList(ArrayList<String> abscissaList, ArrayList<Float> ordinateList) {
        setAbscissaList(abscissaList);
        setOrdinateList(ordinateList);
        this.minOffsetX = 0.0f;
        this.offsetX = 0.0f;
    }

    public void setMinAbscissaValue(int minAbscissaValue) {
        this.minAbscissaValue = minAbscissaValue;
    }

    /**
     * minAbscissaValue has to be set before this is called, because it decides here which values
     * count toward the range.
     */
    public void setOrdinateList(ArrayList<Float> ordinateList) {
        if (!this.ordinateList.isEmpty()) {
            this.ordinateList.clear();
        }
        if (ordinateList != null) {
            this.ordinateList.addAll(ordinateList);
        }
        if (this.ordinateList.isEmpty()) {
            return;
        }
        int len = this.ordinateList.size();
        // The first value seeds both bounds unconditionally. Later values change them only when
        // they exceed minAbscissaValue.
        float max = this.ordinateList.get(0).floatValue();
        float min = this.ordinateList.get(0).floatValue();
        for (int i = 1; i < len; i++) {
            if (this.ordinateList.get(i).floatValue() > ((float) this.minAbscissaValue)) {
                if (max < this.ordinateList.get(i).floatValue()) {
                    max = this.ordinateList.get(i).floatValue();
                }
                if (min > this.ordinateList.get(i).floatValue()) {
                    min = this.ordinateList.get(i).floatValue();
                }
            }
        }
        // The float bounds are cast to int, which truncates toward zero before getOrdinateLabels
        // pads them outwards.
        this.maxValue = (int) max;
        this.minValue = (int) min;
        getOrdinateLabels();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setShowDataCount(int dataCount) {
        // Caps the visible items at 7 and never allows fewer than 2, which the item width
        // calculation divides by.
        if (dataCount >= 7) {
            this.showDataCount = 7;
        } else if (dataCount < 2) {
            this.showDataCount = 2;
        } else {
            this.showDataCount = dataCount;
        }
    }

    public void setTemperatureType(boolean temperatureType) {
        this.temperatureType = temperatureType;
    }
}
