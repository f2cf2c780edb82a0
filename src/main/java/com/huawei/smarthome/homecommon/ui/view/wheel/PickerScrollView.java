/*
 * Draws a vertical wheel of Pickers items and turns touch drags into selection changes. onMeasure
 * sizes the rows and sets the measured flag, and onDraw does nothing until that flag is set; it
 * then paints the selected item large in the middle, its neighbours in smaller text above and
 * below, and two divider lines. Drags accumulate in scrollOffset; each time it crosses half a
 * step, the selection moves by one, by changing selectedIndex or, in circular mode, by rotating
 * dataList under a fixed middle index. On finger-up the offset resets and the centre item goes to
 * OnSelectListener, while a quick tap is reported to OnScrollClickListener.
 */
package com.huawei.smarthome.homecommon.ui.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.DeviceLayoutUtils;
import cafebabe.FeedbackPlayer;
import cafebabe.ItemListProvider;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.StringUtils2;

import com.huawei.smarthome.homecommon.R;
import com.huawei.smarthome.homecommon.ui.view.Pickers;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker that scrolls a list of {@link Pickers} vertically.
 */
public class PickerScrollView extends View {
    public static final String TAG = PickerScrollView.class.getSimpleName();

    /**
     * Index into dataList of the centre item; setData and setWheelAdapter put it at size / 2, and
     * in circular mode setSelected moves it back to size / 2 by rotating the list.
     */
    public int selectedIndex;

    /**
     * Pixel gap between the two divider lines, which sit symmetrically around the view's vertical
     * middle.
     */
    public float dividerSpacing = DeviceLayoutUtils.dpToPxWithContext(getContext(), 56.0f);

    /**
     * Baseline of the centre text from the last onDraw; onTouchEvent compares tap positions
     * against it.
     */
    public float textBaseline;

    public float itemHeight;

    /**
     * onMeasure sets this to viewHeight / 16, and drawItem spaces rows at itemSpacing * 2.8.
     */
    public float itemSpacing;

    /**
     * Y of the previous touch event, so each move adds only the new delta to scrollOffset.
     */
    public float lastTouchY;

    public int selectedTextColor;

    public int highlightColor;

    public int normalTextColor;

    public int viewHeight;

    public int viewWidth;

    public Paint centerTextPaint;

    public Paint secondaryTextPaint;

    public float selectedTextSize;

    public float normalTextSize = DeviceLayoutUtils.dpToPxWithContext(getContext(), 16.0f);

    /**
     * drawItem pushes each neighbour row outward from the centre by half of this.
     */
    public float gradientOffset = DeviceLayoutUtils.dpToPxWithContext(getContext(), 36.0f);

    public OnSelectListener selectListener;

    public OnScrollClickListener scrollClickListener;

    public ItemListProvider wheelAdapter = null;

    /**
     * Copy of the last ACTION_DOWN, kept to detect a tap on the matching ACTION_UP and cleared
     * after a tap.
     */
    public MotionEvent touchDownEvent;

    public Paint dividerPaint;

    public int dividerColor;

    public boolean dividerVisible = true;

    public String scaleUnit = "";

    public List<Pickers> dataList;

    /**
     * True makes drags rotate dataList; false makes them move selectedIndex, which stops at the
     * list ends.
     */
    public boolean circularScroll = true;

    /**
     * Current drag displacement in pixels, added to every row's Y; positive means dragged
     * downward.
     */
    public float scrollOffset = 0.0f;

    /**
     * Stays false until onMeasure has filled viewHeight and viewWidth, which onDraw needs.
     */
    public boolean measured = false;

    /**
     * When set, a downward step holds scrollOffset at +half a step instead of wrapping it;
     * isLastDay does the same for upward steps.
     */
    public boolean isFirstDay = false;

    public boolean isLastDay = false;

    public PickerScrollView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PickerScrollView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Sets defaults for sizes and colours and builds the three paints; onMeasure later replaces
     * itemHeight and itemSpacing with values derived from the view height.
     */
    public final void initView() {
        this.selectedTextSize = DeviceLayoutUtils.dpToPxWithContext(getContext(), 18.0f);
        this.itemHeight = this.selectedTextSize;
        this.itemSpacing = this.normalTextSize;
        this.selectedTextColor = ContextCompat.getColor(getContext(), R.color.emui_functional_blue);
        this.highlightColor = ContextCompat.getColor(getContext(), R.color.emui_functional_blue);
        this.normalTextColor = ContextCompat.getColor(getContext(), R.color.emui_color_text_primary);
        this.dividerColor = ContextCompat.getColor(getContext(), R.color.home_common_divider_color);
        this.dataList = new ArrayList(10);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.centerTextPaint = new Paint(1);
        this.centerTextPaint.setStyle(Paint.Style.FILL);
        this.centerTextPaint.setTextAlign(Paint.Align.CENTER);
        this.centerTextPaint.setColor(this.highlightColor);
        this.secondaryTextPaint = new Paint(1);
        this.secondaryTextPaint.setStyle(Paint.Style.FILL);
        this.secondaryTextPaint.setTextAlign(Paint.Align.CENTER);
        this.secondaryTextPaint.setColor(this.highlightColor);
        this.dividerPaint = new Paint();
        this.dividerPaint.setStrokeWidth(DeviceLayoutUtils.dpToPxWithContext(getContext(), 0.25f));
        this.dividerPaint.setStrokeCap(Paint.Cap.ROUND);
        this.dividerPaint.setColor(this.dividerColor);
        // With no FeedbackPlayer instance the constructor ends in throw null, which raises a
        // NullPointerException.
        FeedbackPlayer playHelper = FeedbackPlayer.getInstance();
        if (playHelper != null) {
            playHelper.mVolume = 1.0f;
            return;
        }
        throw null;
    }

    /**
     * Rotates left: the head moves to the tail, e.g. [A,B,C] becomes [B,C,A], so the item just
     * below the centre takes selectedIndex. An empty list is left as is.
     */
    public final void shiftDataForward() {
        if (StringUtils2.isListEmpty(this.dataList)) {
            return;
        }
        Pickers first = ListUtils.getFirst(this.dataList);
        this.dataList.remove(0);
        this.dataList.add(first);
    }

    /**
     * Removes the tail and inserts the element from getFromListOffset(-1) at the front; when that
     * is the tail, [A,B,C] becomes [C,A,B] and the item above the centre takes selectedIndex.
     */
    public final void shiftDataBackward() {
        if (StringUtils2.isListEmpty(this.dataList)) {
            return;
        }
        Pickers last = (Pickers) SharedHelpers.getFromListOffset(this.dataList, -1);
        List<Pickers> pickerList = this.dataList;
        pickerList.remove(pickerList.size() - 1);
        this.dataList.add(0, last);
    }

    /**
     * Returns the content of the selected item.
     *
     * @return the selected item's content, or null if nothing is selected
     */
    public String getSelectedItem() {
        List<Pickers> pickerList = this.dataList;
        if (pickerList == null) {
            return null;
        }
        int i = this.selectedIndex;
        // Guards against an index left out of range, e.g. by setSelected or a shorter list from
        // setData.
        if (i < 0 || i >= pickerList.size()) {
            return null;
        }
        return this.dataList.get(this.selectedIndex).getShowContent();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.measured) {
            return;
        }
        if (canvas == null) {
            AppLogger.logWarn(true, TAG, new Object[] {"canvas is null"});
            return;
        }
        // A quarter of the height: the drag distance at which the centre text has faded to its
        // floor.
        float halfHeight = ((float) this.viewHeight) / 4.0f;
        // Alpha falls off with the square of the drag; with height 400 and offset 50, 1 -
        // (50/100)^2 = 0.75.
        float currentAlpha = (float) (1.0d - Math.pow((double) (this.scrollOffset / halfHeight), 2.0d));
        if (currentAlpha < 0.0f) {
            currentAlpha = 0.0f;
        }
        this.centerTextPaint.setTypeface(Typeface.create("HwChinese-medium", 0));
        this.centerTextPaint.setTextSize(this.selectedTextSize);
        this.centerTextPaint.setColor(this.selectedTextColor);
        // Maps 0..1 to alpha 30..255, so the centre text never vanishes; 0.75 gives 198.
        this.centerTextPaint.setAlpha((int) ((currentAlpha * 225.0f) + 30.0f));
        float centerX = ((float) this.viewWidth) / 2.0f;
        float basePosY = (((float) this.viewHeight) / 2.0f) + this.scrollOffset;
        Paint.FontMetricsInt metricsInt = this.centerTextPaint.getFontMetricsInt();
        // Subtracting the mean of top and bottom font metrics centres the glyph box vertically on
        // basePosY.
        this.textBaseline = basePosY - (((((float) metricsInt.bottom) / 2.0f) + (((float) metricsInt.top) / 2.0f)) / 1.0f);
        int i = this.selectedIndex;
        String centerContent = "";
        if (!(this.dataList == null || i < 0 || this.dataList.size() <= i)) {
            // The unit follows a space, so an empty unit still leaves a trailing space.
            centerContent = this.dataList.get(i).getShowContent() + " " + this.scaleUnit;
        }
        canvas.drawText(centerContent, centerX, this.textBaseline, this.centerTextPaint);
        float f = ((float) this.viewHeight) / 2.0f;
        if (this.dividerVisible) {
            canvas.drawLine(0.0f, (this.dividerSpacing / 2.0f) + f, (float) getWidth(), (this.dividerSpacing / 2.0f) + f, this.dividerPaint);
            canvas.drawLine(0.0f, f - (this.dividerSpacing / 2.0f), (float) getWidth(), f - (this.dividerSpacing / 2.0f), this.dividerPaint);
        }
        // Draws every item above the selection, not only visible ones; rows beyond the view fall
        // outside the canvas.
        for (int offset = 1; this.selectedIndex - offset >= 0; offset++) {
            drawItem(canvas, offset, -1);
        }
        List<Pickers> pickerList = this.dataList;
        int pickerCount = pickerList == null ? 0 : pickerList.size();
        // The same for every item below the selection, up to the end of the list.
        for (int offset = 1; this.selectedIndex + offset < pickerCount; offset++) {
            drawItem(canvas, offset, 1);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewHeight = getMeasuredHeight();
        this.viewWidth = getMeasuredWidth();
        // Row geometry follows the measured height: at 400 px, itemSpacing is 25 and the row pitch
        // is 70.
        this.itemHeight = ((float) this.viewHeight) / 8.0f;
        this.itemSpacing = this.itemHeight / 2.0f;
        this.measured = true;
        invalidate();
    }

    /**
     * A tap is an up event within 200 ms and less than 100 px from its down event.
     */
    private static boolean isClickEvent(MotionEvent upEvent, MotionEvent downEvent) {
        if (upEvent.getEventTime() - downEvent.getEventTime() > 200L) {
            return false;
        }
        int deltaX = (int) upEvent.getX() - (int) downEvent.getX();
        int deltaY = (int) upEvent.getY() - (int) downEvent.getY();
        // Coordinates are truncated to int, and squared distance is compared to 100 squared, so no
        // square root is needed.
        return deltaY * deltaY + deltaX * deltaX < 10000;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        // Action values 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE.
        if (event.getAction() != 1) {
            if (event.getAction() == 0) {
                this.touchDownEvent = MotionEvent.obtain(event);
            } else {
                AppLogger.logInfo(true, TAG, new Object[] {"parseTouchEvent else branch"});
            }
        } else if (this.touchDownEvent != null && isClickEvent(event, this.touchDownEvent)) {
            // A tap below the centre baseline reports -1; a tap at or above it reports 1.
            if (this.touchDownEvent.getY() - this.textBaseline > 0.0f) {
                OnScrollClickListener onScrollClickListener = this.scrollClickListener;
                if (onScrollClickListener != null) {
                    onScrollClickListener.onScrollClick(-1);
                }
            } else {
                OnScrollClickListener onScrollClickListener2 = this.scrollClickListener;
                if (onScrollClickListener2 != null) {
                    onScrollClickListener2.onScrollClick(1);
                }
            }
            this.touchDownEvent = null;
        }
        int action = event.getActionMasked();
        if (action == 0) {
            this.lastTouchY = event.getY();
        } else if (action == 1) {
            // Clears the drag so rows snap back onto their slots before the centre item is
            // reported.
            this.scrollOffset = 0.0f;
            if (this.selectListener == null || this.dataList == null) {
                AppLogger.logWarn(true, TAG, new Object[] {"mSelectListener or mDataList is null"});
            } else if (this.dataList.size() <= this.selectedIndex) {
                AppLogger.logError(true, TAG, new Object[] {"performSelect ArrayIndexOutOfBounds"});
            } else {
                this.selectListener.onItemSelected(this.dataList.get(this.selectedIndex));
            }
            invalidate();
        } else if (action == 2) {
            // The step is normalTextSize * 2.8, and a change fires at half of it, so a slow drag
            // moves the selection by at most one per event.
            this.scrollOffset += event.getY() - this.lastTouchY;
            if (this.scrollOffset > (this.normalTextSize * 2.8f) / 2.0f) {
                if (!this.circularScroll) {
                    if (this.selectedIndex > 0) {
                        this.selectedIndex--;
                    }
                } else {
                    // Dragging down brings the item above into the centre.
                    shiftDataBackward();
                }
                if (this.isFirstDay || (!this.circularScroll && this.selectedIndex == 0)) {
                    // At the first item, or when non-circular at index 0, the offset is held at
                    // the threshold instead of wrapping.
                    this.scrollOffset = (this.normalTextSize * 2.8f) / 2.0f;
                } else {
                    // Carries the remainder over: with a 44.8 step, an offset of 25 becomes -19.8,
                    // so the new centre item continues from slightly above and motion stays
                    // continuous.
                    this.scrollOffset -= this.normalTextSize * 2.8f;
                }
                FeedbackPlayer.getInstance().playSlideFeedback("haptic.slide.type1_rtol");
            } else if (this.scrollOffset < ((-this.normalTextSize) * 2.8f) / 2.0f) {
                if (!this.circularScroll) {
                    int size = (this.dataList != null ? this.dataList.size() : 0) - 1;
                    if (this.selectedIndex < size) {
                        this.selectedIndex++;
                    }
                } else {
                    shiftDataForward();
                }
                if (this.isLastDay || (!this.circularScroll && this.selectedIndex == (this.dataList != null ? this.dataList.size() : 0) - 1)) {
                    // Mirror of the downward case: at the last item, the offset is held at minus
                    // half a step.
                    this.scrollOffset = (-this.normalTextSize) * 2.8f;
                    this.scrollOffset /= 2.0f;
                } else {
                    this.scrollOffset += this.normalTextSize * 2.8f;
                }
                FeedbackPlayer.getInstance().playSlideFeedback("haptic.slide.type1_ltor");
            } else {
                AppLogger.logInfo(true, TAG, new Object[] {"doMove else branch"});
            }
            this.lastTouchY = event.getY();
            invalidate();
        }
        // Consuming every event keeps ACTION_MOVE and ACTION_UP coming after the down.
        return true;
    }

    /**
     * Sets whether scrolling wraps around the ends of the list.
     *
     * @param circular true for wrap-around scrolling
     */
    public void setCircularScroll(boolean circular) {
        // Only the flag changes; data already rotated stays in its current order.
        this.circularScroll = circular;
        invalidate();
    }

    public void setData(List<Pickers> dataList) {
        if (dataList == null) {
            AppLogger.logError(true, TAG, new Object[] {"dataList is null"});
            this.dataList = ListUtils.emptyList();
        } else {
            // The caller's list is kept by reference, so circular rotation and setWheelAdapter's
            // clear act on it directly.
            this.dataList = dataList;
        }
        // Selects the middle: size 5 gives 2, size 4 gives 2, and an empty list gives 0.
        this.selectedIndex = this.dataList.size() / 2;
        invalidate();
    }

    public void setDividerVisible(boolean dividerVisible) {
        // No invalidate here; the change shows on the next draw, as with the other plain setters
        // below.
        this.dividerVisible = dividerVisible;
    }

    public void setIsFirstDay(boolean isFirstDay) {
        this.isFirstDay = isFirstDay;
    }

    public void setIsLastDay(boolean isLastDay) {
        this.isLastDay = isLastDay;
    }

    public void setOnScrollClickListener(OnScrollClickListener listener) {
        this.scrollClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public void setScaleUnit(String scaleUnit) {
        this.scaleUnit = scaleUnit;
    }

    /**
     * In circular mode the list is rotated until the chosen item sits at size / 2: with size 10
     * and selected 7, index is -2, so two forward shifts move that item to 5 and selectedIndex
     * ends at 5.
     */
    public void setSelected(int selected) {
        this.selectedIndex = selected;
        if (this.circularScroll) {
            int listSize = this.dataList == null ? 0 : this.dataList.size();
            int index = (listSize / 2) - this.selectedIndex;
            if (index < 0) {
                for (int i = 0; i < (-index); i++) {
                    shiftDataForward();
                    this.selectedIndex--;
                }
            } else {
                for (int i2 = 0; i2 < index; i2++) {
                    shiftDataBackward();
                    this.selectedIndex++;
                }
            }
        }
        invalidate();
    }

    /**
     * Replaces the data with the adapter's items and selects the middle one.
     *
     * @param adapter source of the items
     */
    public void setWheelAdapter(ItemListProvider adapter) {
        // A null adapter is stored, but the current data is left untouched.
        this.wheelAdapter = adapter;
        if (adapter == null) {
            return;
        }
        List<Pickers> pickerList = this.dataList;
        if (pickerList != null) {
            pickerList.clear();
        } else {
            this.dataList = new ArrayList(10);
        }
        int count = this.wheelAdapter.getItemsCount();
        for (int i = 0; i < count; i++) {
            // Each item's second Pickers argument is its position as a string.
            this.dataList.add(new Pickers(this.wheelAdapter.getItem(i), String.valueOf(i)));
        }
        this.selectedIndex = this.dataList.size() / 2;
        invalidate();
    }

    /**
     * Draws the neighbour at distance position from the centre; side 1 is below, -1 is above, and
     * any other side draws nothing.
     */
    public final void drawItem(Canvas canvas, int position, int side) {
        if (canvas == null) {
            return;
        }
        if (side == 1 || side == -1) {
            Paint drawPaint = new Paint(1);
            drawPaint.setStyle(Paint.Style.FILL);
            drawPaint.setTextSize(this.normalTextSize);
            drawPaint.setColor(this.normalTextColor);
            drawPaint.setTextAlign(Paint.Align.CENTER);
            // Reduces to viewHeight / 2 + scrollOffset + side * position * itemSpacing * 2.8; with
            // height 400, offset 0, position 2 and side -1 this gives 200 - 140 = 60.
            float baseYPos = (((float) this.viewHeight) / 2.0f) + (((float) side) * ((this.scrollOffset * ((float) side)) + (this.itemSpacing * 2.8f * ((float) position))));
            Paint.FontMetricsInt metricsInt = drawPaint.getFontMetricsInt();
            float textYPos = baseYPos - (((((float) metricsInt.top) / 2.0f) + ((((float) metricsInt.bottom) / 2.0f) + (((float) (-side)) * (this.gradientOffset / 2.0f)))) / 1.0f);
            // Only rows two steps from the centre get a vertical gradient, running over 36 px from
            // the text baseline, light to heavy below the centre and heavy to light above it.
            if (position == 2) {
                if (side == 1) {
                    drawPaint.setShader(new LinearGradient(0.0f, textYPos, 0.0f, 36.0f + textYPos, ContextCompat.getColor(getContext(), R.color.picker_scroll_view_color_light), ContextCompat.getColor(getContext(), R.color.picker_scroll_view_color_heavy), Shader.TileMode.MIRROR));
                } else {
                    drawPaint.setShader(new LinearGradient(0.0f, textYPos, 0.0f, 36.0f + textYPos, ContextCompat.getColor(getContext(), R.color.picker_scroll_view_color_heavy), ContextCompat.getColor(getContext(), R.color.picker_scroll_view_color_light), Shader.TileMode.MIRROR));
                }
            }
            // onDraw's loops only ask for positions whose index lies within 0..size-1.
            int index = this.selectedIndex + (position * side);
            List<Pickers> pickerList = this.dataList;
            if (pickerList != null && (pickerList.size() > index || index < 0)) {
                Pickers pickers = this.dataList.get(index);
                if (pickers != null) {
                    canvas.drawText(pickers.getShowContent(), ((float) this.viewWidth) / 2.0f, textYPos, drawPaint);
                }
            }
        }
    }

    public interface OnSelectListener {
        /**
         * Called on every ACTION_UP with the centre item, when a listener and data exist and the
         * index is within the list.
         */
        void onItemSelected(Pickers pickers);
    }

    public interface OnScrollClickListener {
        /**
         * Receives -1 or 1 from a tap, depending on which side of the centre baseline it landed.
         */
        void onScrollClick(int flag);
    }
}
