/*
 * Draws a row of vertical bars whose tops rise and fall at random. onMeasure must run before
 * onDraw: it sizes the bars and the gap from the pillar count, width and padding, and it creates
 * the mScales and pillars arrays that onDraw reads. The first onDraw starts one endlessly
 * repeating ValueAnimator per bar, each wired to PillarUpdateListener and PillarAnimatorListener
 * with that bar's index. updatePillar reverses a bar and chooses its next travel. setPillar's
 * count and width need a new measure pass to apply, and setRhythm only affects animators started
 * after it.
 */
package com.huawei.app.devicecontrol.view.device;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceStatistic;
import cafebabe.Logger;
import cafebabe.PillarAnimatorListener;
import cafebabe.PillarUpdateListener;

import java.util.ArrayList;

public class FrequencyView extends View {
    public static final String TAG = FrequencyView.class.getSimpleName();

    public final Context mContext;

    public final Paint mPaint;

    public int mContentWidth;

    public int mContentHeight;

    public int mPaddingLeft;

    public int mPaddingTop;

    /**
     * Y coordinate of the bars' bottom edge, which is the measured height minus the bottom
     * padding.
     */
    public int mBottom;

    /**
     * Horizontal space between neighbouring bars, set in onMeasure; it is 0 when there is at most
     * one bar.
     */
    public float mGap;

    /**
     * Per-bar multiplier of the amplitude in onDraw. onMeasure creates it as all zeros, so a bar's
     * top sits at previous until a scale is set.
     */
    public float[] mScales;

    public PillarState[] pillars;

    public int[] mColors;

    public int mPillarWidth = 10;

    public int mPillarCount = 4;

    public int mDefaultColor = Color.BLUE;

    /**
     * Multiplier on every animator's duration. setRhythm keeps it within 0.75 to 1.0, while the
     * default 0.5 lies outside that range.
     */
    public double mRhythm = 0.5;

    public boolean mHasColors = false;

    /**
     * Guards onDraw so the animators are created and started only once.
     */
    public boolean mAnimStarted = false;

    public ArrayList<ValueAnimator> mAnimators = new ArrayList<>(10);

    public FrequencyView(Context context) {
        this(context, null);
    }

    public FrequencyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrequencyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so bar edges are smoothed.
        this.mPaint = new Paint(1);
    }

    /**
     * Motion of one bar: direction 1 moves down and -1 moves up, amplitude is the length of the
     * current move in pixels, previous is the y where the move began, and position is the y where
     * it ends.
     */
    public static class PillarState {
        public int direction;
        public float amplitude;
        public float previous;
        public float position;

        public PillarState(int direction, float amplitude, float previous, float position) {
            this.direction = direction;
            this.amplitude = amplitude;
            this.previous = previous;
            this.position = position;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.mAnimStarted) {
            this.mAnimStarted = true;
            for (int i = 0; i < this.mScales.length; i++) {
                ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                this.mAnimators.add(animator);
                Logger.debug(true, TAG, new Object[]{" startAnim pillarPosition = ", Integer.valueOf(i)});
                animator.addUpdateListener(new PillarUpdateListener(this, i));
                animator.addListener(new PillarAnimatorListener(this, i));
                // Duration is (r/4 + 0.75) * 1000 * mRhythm ms with r from getRandomDouble. With
                // the default rhythm 0.5 and r 0.4, that is (0.1 + 0.75) * 1000 * 0.5 = 425 ms, so
                // bars move at slightly different speeds.
                animator.setDuration((long) (((getRandomDouble() / 4.0d) + 0.75d) * 1000.0d * this.mRhythm));
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.start();
            }
        }
        for (int i = 0; i < this.mPillarCount; i++) {
            // With per-bar colors, setPillar has sized mColors to the pillar count.
            if (this.mHasColors) {
                this.mPaint.setColor(this.mColors[i]);
            } else {
                this.mPaint.setColor(this.mDefaultColor);
            }
            // The top y is the start position moved by direction times amplitude, scaled by
            // mScales[i]. With previous 150, direction -1, amplitude 84 and scale 0.5 the top is
            // 108; at scale 1 it reaches the stored position.
            float top = this.pillars[i].previous + ((((float) this.pillars[i].direction) * this.pillars[i].amplitude) * this.mScales[i]);
            // Bars are laid out from the left padding at a stride of gap plus width. With padding
            // 0, gap 20 and width 10, the bar with i = 2 starts at x 60.
            float left = ((float) this.mPaddingLeft) + ((this.mGap + ((float) this.mPillarWidth)) * ((float) i));
            canvas.drawRect(left, top, left + ((float) this.mPillarWidth), (float) this.mBottom, this.mPaint);
        }
    }

    // Reverses the pillar's direction and picks a new random amplitude towards the matching bound.
    public static void updatePillar(FrequencyView frequencyView, int pillarPosition) {
        // The share of the free room is 0.5 plus half the random value, so a random 0.2 gives 0.6.
        double randomDouble = 0.5d + (getRandomDouble() / 2.0d);
        int nextDirection = -frequencyView.pillars[pillarPosition].direction;
        float distance;
        // Direction 1 heads down towards mBottom and -1 heads up towards the top padding, so the
        // room is measured to that bound.
        if (nextDirection == 1) {
            distance = frequencyView.mBottom - frequencyView.pillars[pillarPosition].position;
        } else {
            distance = frequencyView.pillars[pillarPosition].position - frequencyView.mPaddingTop;
        }
        // Example: mBottom 200, top padding 10, position 150 and old direction 1 give direction -1
        // and room 140. A share of 0.6 then gives amplitude 84, truncated to whole pixels, and a
        // new position of 66.
        float nextAmplitude = (float) ((int) (((double) distance) * randomDouble));
        // The old end point becomes the start of the next move, which onDraw measures from.
        float previous = frequencyView.pillars[pillarPosition].position;
        frequencyView.pillars[pillarPosition].direction = nextDirection;
        frequencyView.pillars[pillarPosition].amplitude = nextAmplitude;
        frequencyView.pillars[pillarPosition].previous = previous;
        frequencyView.pillars[pillarPosition].position = previous + (nextAmplitude * ((float) nextDirection));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int measuredWidth = (this.mPillarWidth * this.mPillarCount) + getPaddingLeft();
        measuredWidth += getPaddingRight();
        // 1073741824 is MeasureSpec.EXACTLY. Any other mode takes the minimum width, all bars plus
        // horizontal padding, and an exact width smaller than that minimum is raised to it.
        if (widthMode != 1073741824) {
            widthSize = measuredWidth;
        } else if (widthSize <= measuredWidth) {
            widthSize = measuredWidth;
        }
        // Height comes straight from the spec size, whatever its mode.
        setMeasuredDimension(widthSize, MeasureSpec.getSize(heightMeasureSpec));
        this.mContentWidth = getMeasuredWidth() - getPaddingLeft();
        this.mContentWidth -= getPaddingRight();
        this.mContentHeight = getMeasuredHeight() - getPaddingTop();
        this.mContentHeight -= getPaddingBottom();
        this.mPaddingLeft = getPaddingLeft();
        this.mPaddingTop = getPaddingTop();
        getMeasuredWidth();
        getPaddingRight();
        this.mBottom = getMeasuredHeight() - getPaddingBottom();
        if (this.mPillarCount > 1) {
            // The leftover content width is split evenly between the bars: a content width of 100
            // with four 10 px bars gives (100 - 40) / 3 = 20.
            this.mGap = ((float) (this.mContentWidth - (this.mPillarCount * this.mPillarWidth))) / (this.mPillarCount - 1);
        } else {
            this.mGap = 0.0f;
        }
        // Both arrays are rebuilt on every measure pass, which drops any earlier scales and bar
        // states.
        this.mScales = new float[this.mPillarCount];
        this.pillars = new PillarState[this.mScales.length];
        for (int i = 0; i < this.pillars.length; i++) {
            // Each bar starts by moving up from the bottom by a random amount scaled to the
            // content height, so its position is the bottom minus that amount.
            int random = (int) (((double) this.mContentHeight) * getRandomDouble());
            this.pillars[i] = new PillarState(-1, (float) random, (float) this.mBottom, (float) (this.mBottom - random));
        }
    }

    public static double getRandomDouble() {
        return DeviceStatistic.getRandom().nextDouble();
    }

    /**
     * Counts below 1 become 0 and widths below 1 become 0 px; a positive width is taken in dp and
     * converted to pixels. Colors shorter than the count repeat in turn, so two colors for five
     * bars give c0, c1, c0, c1, c0, while longer arrays are cut to the count. Null or empty colors
     * leave the previous color setting in place.
     */
    public void setPillar(int pillarCount, int pillarWidth, int[] colors) {
        int widthPx;
        int i = 0;
        this.mPillarCount = pillarCount > 0 ? pillarCount : 0;
        if (pillarWidth > 0) {
            widthPx = DeviceLayoutUtils.dipToPx(this.mContext, (float) pillarWidth);
        } else {
            widthPx = 0;
        }
        this.mPillarWidth = widthPx;
        if (colors != null && colors.length > 0) {
            this.mHasColors = true;
            this.mColors = new int[pillarCount];
            if (colors.length == pillarCount || colors.length > pillarCount) {
                System.arraycopy(colors, 0, this.mColors, 0, pillarCount);
                return;
            }
            while (i < pillarCount) {
                this.mColors[i] = colors[i % colors.length];
                i++;
            }
        }
    }

    /**
     * Switches to one color for all bars; count and width follow the same rules as the array
     * overload.
     */
    public void setPillar(int pillarCount, int pillarWidth, int color) {
        int widthPx;
        this.mPillarCount = pillarCount > 0 ? pillarCount : 0;
        if (pillarWidth > 0) {
            widthPx = DeviceLayoutUtils.dipToPx(this.mContext, (float) pillarWidth);
        } else {
            widthPx = 0;
        }
        this.mPillarWidth = widthPx;
        this.mHasColors = false;
        this.mDefaultColor = color;
    }

    /**
     * Clamps the input to [0, 1] and maps it linearly onto 0.75 to 1.0, so 0.4 becomes 0.85.
     */
    public void setRhythm(double rhythm) {
        if (rhythm < 0.0d) {
            rhythm = 0.0d;
        } else if (rhythm > 1.0d) {
            rhythm = 1.0d;
        }
        this.mRhythm = (rhythm / 4.0d) + 0.75d;
    }
}
