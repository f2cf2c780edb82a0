/*
 * Draws a horizontal strip of text items taken from an ItemListProvider and lets the user drag,
 * fling or tap to choose one. The chosen item is centered and marked with a bitmap beneath it.
 * Item i sits at content x = i * itemWidth, and the view's center line is at scrollX + halfWidth,
 * so updateSelectedIndex can map any scroll position to an index. Touches pass through a
 * GestureDetector into onScroll, onFling and onSingleTapUp. Settling animations run on one
 * OverScroller that computeScroll advances frame by frame. setAdapter must be called before
 * touches are handled, because it caches the item count used for drawing, bounds and clamping.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;

import cafebabe.DeviceLayoutUtils;
import cafebabe.ItemListProvider;
import cafebabe.JsonUtils;
import cafebabe.AppLogger;

import com.huawei.smarthome.devicecontrol.R;

/**
 * The view is its own gesture listener: the GestureDetector built in the constructor routes its
 * callbacks back into the methods below.
 */
public class HorizontalWheelView extends View implements GestureDetector.OnGestureListener {

    private static final String TAG = HorizontalWheelView.class.getSimpleName();

    private ItemListProvider adapter;

    private OnWheelItemSelectedListener listener;

    /**
     * Distance between neighbouring item centers in pixels. While it is 0, updateSelectedIndex
     * does nothing and onSizeChanged leaves halfVisibleCount unset.
     */
    private float itemWidth;

    private float intervalFactor;

    /**
     * Half the view width, the offset between scrollX and the center line. It is set in
     * onSizeChanged.
     */
    private float halfWidth;

    /**
     * Number of items that fit in half the width, rounded up. onDraw uses it to limit which
     * indices it visits.
     */
    private int halfVisibleCount;

    private Paint linePaint;

    private Bitmap fanLineBitmap;

    /**
     * Recomputed from the scroll position during drags and animations, and clamped to 0..itemCount
     * - 1.
     */
    private int selectedIndex;

    /**
     * Count cached by setAdapter. Drawing, scroll bounds and clamping read this value rather than
     * asking the provider again.
     */
    private int itemCount;

    private int minHeight;

    private OverScroller scroller;

    /**
     * Only its width is used: (itemCount - 1) * itemWidth, the scroll distance between centering
     * the first item and centering the last.
     */
    private RectF scrollBounds;

    private GestureDetectorCompat gestureDetector;

    /**
     * Set by onFling and cleared when that animation finishes or a new touch starts. While it is
     * set, ACTION_UP does not start its own correction and setValue is ignored.
     */
    private boolean isFlinging;

    private boolean isDragging;

    /**
     * A value of 6 makes the selected text use fixedAlpha instead of full opacity.
     */
    private int mode;

    /**
     * the selected index last reported to the listener
     */
    private int lastReportedIndex;

    private int highlightColor;

    private int markTextColor;

    private float markRatio = 0.7f;

    private float markTextSize;

    /**
     * Set by setAlpha. A value of 0 counts as unset, and marks then fade by their distance from
     * the selection.
     */
    private int fixedAlpha = 0;

    private TextPaint textPaint;

    private float centerTextSize;

    /**
     * Raised by onDown and cleared by computeScroll, so only a selection that settles after a
     * touch reaches onWheelItemChanged.
     */
    private boolean isTouchDown = false;

    public HorizontalWheelView(Context context) {
        this(context, null);
    }

    public HorizontalWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        intervalFactor = 1.5f;
        highlightColor = ContextCompat.getColor(getContext(), R.color.white);
        markTextColor = ContextCompat.getColor(getContext(), R.color.white);
        float density = getResources().getDisplayMetrics().density;

        // Defaults are given in dp and scaled by density; for example, 25dp at density 3 gives
        // 75px.
        centerTextSize = 25 * density;
        markTextSize = 13 * density;
        minHeight = Math.round(50 * density);
        if (attrs != null) {
            // Styled attributes override the defaults. If a lookup throws, the values read so far
            // are kept, and the TypedArray is recycled in either case.
            TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalWheelView);
            try {
                highlightColor = arr.getColor(R.styleable.HorizontalWheelView_lwvHighlightColor, highlightColor);
                markTextColor = arr.getColor(R.styleable.HorizontalWheelView_lwvMarkTextColor, markTextColor);
                intervalFactor = arr.getFloat(R.styleable.HorizontalWheelView_lwvIntervalFactor, intervalFactor);
                markRatio = arr.getFloat(R.styleable.HorizontalWheelView_lwvMarkRatio, markRatio);
                centerTextSize = arr.getDimension(R.styleable.HorizontalWheelView_lwvCenterMarkTextSize,
                    centerTextSize);
                markTextSize = arr.getDimension(R.styleable.HorizontalWheelView_lwvMarkTextSize, markTextSize);
            } catch (UnsupportedOperationException | Resources.NotFoundException ex) {
                AppLogger.error(true, TAG, "get Color or Dimension failed");
            } finally {
                arr.recycle();
            }
        }
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(highlightColor);
        textPaint.setTextSize(centerTextSize);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(highlightColor);
        // Must run after textPaint exists, because the width is measured with it.
        updateItemWidth();
        fanLineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image_fan_line);
        scroller = new OverScroller(getContext());
        scrollBounds = new RectF();
        gestureDetector = new GestureDetectorCompat(getContext(), this);

        setSelectedPosition(0);
    }

    /**
     * Returns the baseline y that centers the font box vertically. For example, height 100, top
     * -30 and bottom 8 give (100 - 8 - 30) / 2 + 30 = 61.
     */
    private int getBaselineOffset(Paint paint) {
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        return (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
    }

    private int getSelectedPosition() {
        return selectedIndex;
    }

    /**
     * Does nothing when the index is unchanged. Otherwise it animates the scroll to center the new
     * index.
     */
    private void setSelectedPosition(int position) {
        if (selectedIndex == position) {
            return;
        }
        selectedIndex = position;
        snapToSelected();
    }

    /**
     * Without fixedAlpha, opacity drops by 50 per step of distance from the selection: 2 steps
     * gives 155, and 6 steps goes below 0 and is clamped to 0.
     */
    private void setPaintAlpha(int index) {
        if (fixedAlpha != 0) {
            textPaint.setAlpha(fixedAlpha);
            linePaint.setAlpha(fixedAlpha);
        } else {
            int diff = Math.abs(selectedIndex - index) * 50;
            int alpha = 255 - diff;
            if (alpha < 0) {
                alpha = 0;
            }
            linePaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }
    }

    private void updateItemWidth() {
        if (textPaint == null) {
            return;
        }
        // onDraw switches textPaint between the mark size and the center size, so the size is
        // reset before measuring. For example, "88" 40px wide with factor 1.5 gives itemWidth 60.
        textPaint.setTextSize(centerTextSize);
        Rect bounds = new Rect();
        textPaint.getTextBounds("88", 0, "88".length(), bounds);
        itemWidth = bounds.width() * intervalFactor;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the animation runs, each frame applies the scroller position and recomputes the
        // selection from it.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            updateSelectedIndex(getScrollX());
            invalidate();
        } else {
            // When a fling ends, the view snaps so that the nearest item sits exactly on the
            // center line.
            if (isFlinging) {
                isFlinging = false;
                snapToSelected();
            }
            // notify only selection changes that came from a touch gesture
            if (!isDragging && lastReportedIndex != selectedIndex) {
                lastReportedIndex = selectedIndex;
                // lastReportedIndex is updated even when nothing is reported, so a change made in
                // code is never reported later as a touch change.
                if (!isTouchDown) {
                    return;
                }
                isTouchDown = false;
                if (listener != null) {
                    listener.onWheelItemChanged(this, selectedIndex);
                }
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // A new touch stops any running fling or snap, so the finger takes over from the current
        // position.
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        isFlinging = false;

        if (getParent() != null) {
            // Stops ancestors from taking the gesture, so horizontal drags reach this view.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        isTouchDown = true;
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Visits indices from halfVisibleCount before the selection up to, but not including,
        // halfVisibleCount after it. At either end of the list, one side of the range is widened
        // by another halfVisibleCount.
        int leftIndex = selectedIndex - halfVisibleCount;
        int rightIndex = selectedIndex + halfVisibleCount;
        if (selectedIndex == itemCount - 1) {
            rightIndex += halfVisibleCount;
        } else if (selectedIndex == 0) {
            leftIndex -= halfVisibleCount;
        } else {
            AppLogger.debug(true, TAG, "other position");
        }

        if (itemCount > 0) {
            // Center line in content coordinates; the selection bitmap is centered on it.
            float curX = halfWidth + getScrollX();
            float left = leftIndex * itemWidth;
            for (int i = leftIndex; i < rightIndex; i++) {
                // Indices that are skipped still advance left, so later items stay at i *
                // itemWidth.
                if (i < 0 || itemCount <= i || adapter == null) {
                    left += itemWidth;
                    continue;
                }

                String content = adapter.getItem(i);

                // draw content
                if (!content.isEmpty()) {
                    if (selectedIndex == i) {
                        textPaint.setColor(highlightColor);
                        textPaint.setTextSize(centerTextSize);
                        // In mode 6 the selected text uses the alpha from setAlpha; in other modes
                        // it is fully opaque.
                        if (mode == 6) {
                            textPaint.setAlpha(fixedAlpha);
                        } else {
                            textPaint.setAlpha(255);
                        }
                        float contentWidth = fanLineBitmap.getWidth();

                        // draw the line for current selected item
                        float x = curX - contentWidth * 0.5f;
                        // The bitmap's top edge sits 2dp below the descent of the centered text.
                        float y = getBaselineOffset(textPaint) + textPaint.descent() + DeviceLayoutUtils.dpToPx(2.0f);
                        canvas.drawBitmap(fanLineBitmap, x, y, linePaint);
                    } else {
                        textPaint.setColor(markTextColor);
                        textPaint.setTextSize(markTextSize);
                        setPaintAlpha(i);
                    }
                    // Text is centered horizontally on left, the item's own position, and
                    // vertically by getBaselineOffset.
                    canvas.drawText(content, left - textPaint.measureText(content, 0, content.length()) * 0.5f,
                        getBaselineOffset(textPaint), textPaint);
                }

                left += itemWidth;
            }
        }
    }

    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        float scrollX = getScrollX();
        // A fling is refused when the view is already scrolled past the position that centers the
        // first item (-halfWidth) or the last item.
        if (scrollX < -halfWidth || scrollX > scrollBounds.width() - halfWidth) {
            return false;
        }
        isFlinging = true;
        // The velocity is negated because scroll offset moves opposite to the finger. The limits
        // are the first-item and last-item centering positions, and overscroll of up to halfWidth
        // is allowed.
        scroller.fling(getScrollX(), getScrollY(), (int) (-velocityX), 0, (int) -halfWidth,
            (int) (scrollBounds.width() - halfWidth), 0, 0, (int) halfWidth, 0);
        ViewCompat.postInvalidateOnAnimation(this);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width uses the size given by the parent when it is EXACTLY or AT_MOST. Height is 50dp
        // unless EXACTLY, and never less than 50dp.
        int size = getSuggestedMinimumWidth();
        int mode = MeasureSpec.getMode(widthMeasureSpec);

        if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
            size = MeasureSpec.getSize(widthMeasureSpec);
        }
        int width = size;

        // Height
        size = minHeight;
        mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            size = Math.max(minHeight, MeasureSpec.getSize(heightMeasureSpec));
        }
        int height = size;

        setMeasuredDimension(width, height);
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The restored index is reached by an animated snap, not by an instant jump.
        setSelectedPosition(ss.selectedPosition);
        requestLayout();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.selectedPosition = getSelectedPosition();
        return ss;
    }

    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        // stop or damp scrolling beyond either end of the view
        float scrollX = getScrollX();
        float distance = distanceX;
        // Drags past an end are damped, then stopped. With halfWidth 180, movement is halved
        // between -180 and -360 and zeroed below -360; the right end mirrors this around the
        // scroll bounds width.
        if (scrollX < -halfWidth * 2) {
            distance = 0;
        } else if (scrollX < -halfWidth) {
            distance = distanceX * 0.5f;
        } else if (scrollX > scrollBounds.width()) {
            distance = 0;
        } else if (scrollX > scrollBounds.width() - halfWidth) {
            distance = distanceX * 0.5f;
        } else {
            AppLogger.debug(true, TAG, "scrollX is other value");
        }
        scrollBy((int) distance, 0);
        // The listener's onWheelItemSelected is called on every drag step.
        updateSelectedIndex(getScrollX());

        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        if (event == null) {
            return true;
        }
        playSoundEffect(SoundEffectConstants.CLICK);

        float scrollX = getScrollX();
        // The value passed has halfWidth taken off, and updateSelectedIndex adds it back, so the
        // index comes from the tap's content x. For example, a tap at x 240 with scrollX 0 and
        // itemWidth 60 gives 240 / 60 = item 4.
        int index = (int) (event.getX() + scrollX - halfWidth);
        updateSelectedIndex(index);
        snapToSelected();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            // Recomputes the values that depend on size. With width 360, halfWidth is 180, and
            // with itemWidth 50, halfVisibleCount is ceil(3.6) = 4.
            halfWidth = w * 0.5f;
            scrollBounds.set(0, 0, (itemCount - 1) * itemWidth, h);
            if (itemWidth == 0) {
                return;
            }
            halfVisibleCount = JsonUtils.ceilToInt(Math.ceil(halfWidth / itemWidth));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // Touches are ignored without items or while disabled. The live provider count is checked
        // here, not the cached itemCount.
        if (adapter != null && adapter.getItemsCount() != 0 && isEnabled() && event != null) {
            // Runs first, so on a fling's ACTION_UP onFling has already set isFlinging and the
            // correction below is skipped.
            result = gestureDetector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                isDragging = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP && !isFlinging) {
                isDragging = false;
                int scrollX = (int) (-halfWidth - getScrollX());
                if (scrollX > 0) {
                    scroller.startScroll(getScrollX(), 0, scrollX, 0);
                    invalidate();
                } else {
                    scrollX = (int) (scrollBounds.width() - halfWidth - getScrollX());
                    if (scrollX < 0) {
                        scroller.startScroll(getScrollX(), 0, scrollX, 0);
                        invalidate();
                    } else {
                        snapToSelected();
                    }
                }
                result = true;
            } else {
                isDragging = false;
            }
            if (result || super.onTouchEvent(event)) {
                return true;
            } else {
                return false;
            }
        }
        return result;
    }

    private void snapToSelected() {
        // Distance from the current scroll to the position that centers the selection. With index
        // 5, itemWidth 60, halfWidth 180 and scrollX 100, this is 300 - 180 - 100 = 20.
        int scrollX = (int) (selectedIndex * itemWidth - getScrollX() - halfWidth);
        scroller.startScroll(getScrollX(), 0, scrollX, 0);
        invalidate();
    }

    /**
     * set adapter for view
     *
     * @param adapter adapter
     */
    public void setAdapter(ItemListProvider adapter) {
        if (adapter == null) {
            return;
        }

        itemCount = adapter.getItemsCount();
        this.adapter = adapter;
        // Resets the selection to 0 if it falls outside the new list.
        if (selectedIndex > itemCount - 1) {
            selectedIndex = 0;
        }
        updateItemWidth();
        // Passing 0 as the old size makes onSizeChanged recompute bounds and halfVisibleCount with
        // the new item width once the view has been measured.
        onSizeChanged(getMeasuredWidth(), getMeasuredHeight(), 0, 0);
        isDragging = false;
        // Jumps straight to the selection with no animation.
        scrollTo((int) (selectedIndex * itemWidth - halfWidth), 0);
        invalidate();
    }

    @Override
    public void setAlpha(float alpha) {
        // Does not call the superclass, so the view's own alpha is left alone. The value only
        // tints the paints; for example, 0.4 gives round(102.0) = 102.
        fixedAlpha = Math.round(255 * alpha);
        if (textPaint != null) {
            textPaint.setAlpha(fixedAlpha);
        }
        invalidate();
    }

    /**
     * set mode
     *
     * @param mode mode
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setValue(String value) {
        // Ignored during a fling or when there are no items. Only the first item whose text equals
        // value is selected, and the selection is unchanged when none matches.
        if (adapter == null || adapter.getItemsCount() <= 0 || isFlinging) {
            return;
        }
        int count = adapter.getItemsCount();
        for (int i = 0; i < count; i++) {
            if (TextUtils.equals(adapter.getItem(i), value)) {
                setSelectedPosition(i);
                return;
            }
        }
    }

    private void updateSelectedIndex(int scrollX) {
        // The item nearest the center line wins. With scrollX 0, halfWidth 180 and itemWidth 60,
        // center 180 gives index 3.
        int center = (int) (scrollX + halfWidth);
        if (itemWidth == 0) {
            return;
        }
        selectedIndex = Math.round(center / itemWidth);
        if (selectedIndex < 0) {
            selectedIndex = 0;
        } else if (selectedIndex > itemCount - 1) {
            selectedIndex = itemCount - 1;
        } else {
            AppLogger.debug(true, TAG, "mCenterIndex is other value");
        }

        // Reported on every call, including during animations and repeated indices, not only when
        // the index changes.
        if (listener != null) {
            listener.onWheelItemSelected(this, selectedIndex);
        }
    }

    /**
     * interface for scrolling callback
     */
    public interface OnWheelItemSelectedListener {
        /**
         * Called once a touch-driven scroll settles on an index different from the last one
         * recorded.
         */
        void onWheelItemChanged(HorizontalWheelView wheelView, int position);

        /**
         * Called each time the index is recomputed while dragging, animating or tapping.
         */
        void onWheelItemSelected(HorizontalWheelView wheelView, int position);
    }

    static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                // The ClassLoader constructor of BaseSavedState exists from API 24; older versions
                // use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    return new SavedState(parcel, SavedState.class.getClassLoader());
                } else {
                    return new SavedState(parcel);
                }
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        int selectedPosition;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            if (in == null) {
                return;
            }
            selectedPosition = in.readInt();
        }

        SavedState(Parcel in) {
            super(in);
            if (in == null) {
                return;
            }
            selectedPosition = in.readInt();
        }

        /**
         * The superclass state is written first and then the position; both constructors read them
         * back in that order.
         */
        public void writeToParcel(Parcel out, int flags) {
            if (out == null) {
                return;
            }
            super.writeToParcel(out, flags);
            out.writeInt(selectedPosition);
        }
    }
}
