package com.huawei.wisescenario.musiclight.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.hiscenario.ResetAnimatorListener;
import com.huawei.hiscenario.ScenarioUtils;

/**
 * A bar with two thumbs that pick a range within [minValue, maxValue]. Each thumb keeps its place
 * as a fraction (currPercent) of the track; the listener hears the range after every move.
 */
public class RangeSeekBar extends View {
    /**
     * Told of the range after a thumb moves.
     */
    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max);
    }

    /**
     * One thumb: drawn at left + mSize / 2 + lineWidth * currPercent, and grown by offset while
     * it is pressed.
     */
    public static class Thumb {
        public final RangeSeekBar seekBar;

        public int mSize;

        public int left;

        public int lineWidth;

        public float currPercent;

        public float offset;

        public Thumb(RangeSeekBar seekBar) {
            this.seekBar = seekBar;
        }

        public void onSizeChanged(int left, int size, int lineWidth) {
            this.left = left;
            this.mSize = size;
            this.lineWidth = lineWidth;
        }

        public float centerX() {
            return left + (mSize >> 1) + lineWidth * currPercent;
        }

        public boolean contains(float x) {
            return Math.abs(x - centerX()) <= mSize;
        }

        public void draw(Canvas canvas, Paint paint, float centerY) {
            float radius = (mSize >> 1) * (1 + offset * 0.2f);
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(centerX(), centerY, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0x33000000);
            canvas.drawCircle(centerX(), centerY, radius, paint);
        }

        /**
         * Shrinks the pressed thumb back to its size.
         */
        public void materialRestore() {
            ValueAnimator animator = ValueAnimator.ofFloat(offset, 0.0f);
            animator.setDuration(150);
            animator.addUpdateListener(animation -> {
                offset = (float) animation.getAnimatedValue();
                seekBar.invalidate();
            });
            animator.addListener(new ResetAnimatorListener(this));
            animator.start();
        }
    }

    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final RectF lineRect = new RectF();

    public final Thumb leftThumb = new Thumb(this);

    public final Thumb rightThumb = new Thumb(this);

    public int progressDefaultColor = 0xFFD8D8D8;

    public int progressColor = 0xFF007DFF;

    public float lineTop;

    public float lineBottom;

    public float lineCorners;

    public float minValue;

    public float maxValue;

    /**
     * Added to the values so that a range starting below 0 is kept from 0 up.
     */
    public float offsetValue;

    /**
     * Number of steps the thumbs snap to; 0 or 1 moves them freely.
     */
    public int cellsCount;

    public float cellsPercent;

    public OnRangeChangedListener rangeChangedListener;

    public Thumb touchedThumb;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightThumb.currPercent = 1.0f;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int thumbSize = ScenarioUtils.dpToPx(24.0f);
        int lineWidth = w - getPaddingLeft() - getPaddingRight() - thumbSize;
        leftThumb.onSizeChanged(getPaddingLeft(), thumbSize, lineWidth);
        rightThumb.onSizeChanged(getPaddingLeft(), thumbSize, lineWidth);
        float lineHeight = ScenarioUtils.dpToPx(2.0f);
        lineTop = (h - lineHeight) / 2;
        lineBottom = lineTop + lineHeight;
        lineCorners = lineHeight / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgressLine(canvas);
        float centerY = (lineTop + lineBottom) / 2;
        leftThumb.draw(canvas, mPaint, centerY);
        rightThumb.draw(canvas, mPaint, centerY);
    }

    /**
     * Draws the whole track, then the part between the thumbs.
     */
    public void drawProgressLine(Canvas canvas) {
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(progressDefaultColor);
        float start = leftThumb.left + (leftThumb.mSize >> 1);
        lineRect.set(start, lineTop, start + leftThumb.lineWidth, lineBottom);
        canvas.drawRoundRect(lineRect, lineCorners, lineCorners, mPaint);
        mPaint.setColor(progressColor);
        lineRect.set(leftThumb.centerX(), lineTop, rightThumb.centerX(), lineBottom);
        canvas.drawRoundRect(lineRect, lineCorners, lineCorners, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the right one, so two thumbs at the start can part.
                touchedThumb = Math.abs(x - leftThumb.centerX()) < Math.abs(x - rightThumb.centerX())
                        ? leftThumb : rightThumb;
                if (!touchedThumb.contains(x)) {
                    touchedThumb = null;
                    return false;
                }
                touchedThumb.offset = 1.0f;
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedThumb != null) {
                    moveThumb(touchedThumb, x);
                    onRangeChanged();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedThumb != null) {
                    moveThumb(touchedThumb, x);
                    touchedThumb.materialRestore();
                    touchedThumb = null;
                    onRangeChanged();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Puts the thumb under x, snapped to a cell when cells are set, and never past the other thumb.
     */
    public void moveThumb(Thumb thumb, float x) {
        if (thumb.lineWidth <= 0) {
            return;
        }
        float percent = (x - thumb.left - (thumb.mSize >> 1)) / thumb.lineWidth;
        if (cellsCount > 1) {
            percent = Math.round(percent / cellsPercent) * cellsPercent;
        }
        if (thumb == leftThumb) {
            percent = Math.max(0.0f, Math.min(percent, rightThumb.currPercent));
        } else {
            percent = Math.min(1.0f, Math.max(percent, leftThumb.currPercent));
        }
        thumb.currPercent = percent;
        invalidate();
    }

    public void onRangeChanged() {
        if (rangeChangedListener != null) {
            float[] range = getCurrentRange();
            rangeChangedListener.onRangeChanged(this, range[0], range[1]);
        }
    }

    /**
     * The values at the two thumbs, without the offset.
     */
    public float[] getCurrentRange() {
        float span = maxValue - minValue;
        return new float[] {minValue + span * leftThumb.currPercent - offsetValue,
            minValue + span * rightThumb.currPercent - offsetValue};
    }

    /**
     * Moves the thumbs to min and max; values outside the range leave them where they are.
     */
    public void setValue(float min, float max) {
        float startValue = min + offsetValue;
        float endValue = max + offsetValue;
        if (startValue < minValue || endValue > maxValue || maxValue <= minValue) {
            return;
        }
        leftThumb.currPercent = (startValue - minValue) / (maxValue - minValue);
        rightThumb.currPercent = (endValue - minValue) / (maxValue - minValue);
        invalidate();
    }

    /**
     * Sets the bounds of the values; a negative min is shifted to 0 by offsetValue.
     */
    public void setRange(float min, float max) {
        offsetValue = min < 0 ? -min : 0;
        minValue = min + offsetValue;
        maxValue = max + offsetValue;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        rangeChangedListener = listener;
    }
}
