/*
 * Draws a circular progress view: first a full ring in the round color, then an arc covering
 * mProgress out of mMaxProgress in the progress color, both with the same Paint. Colors, widths,
 * maximum, style and start angle come from the RoundProgress styleable attributes at construction.
 * setProgress clamps the value and schedules a redraw, so onDraw reflects the last accepted
 * progress.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;

/**
 * 环形进度条
 *
 */
public class RoundProgress extends View {
    public static final float DEFAULT_ROUND_WIDTH = 5.0f;
    public static final int DEFAULT_MAX_PROGRESS = 100;
    public static final int DEFAULT_START_ANGLE = 90;
    public static final int CIRCLE_ANGLE = 360;
    public static final String TAG = RoundProgress.class.getName();
    public static final int INIT_PROGRESS = 0;
    /**
     * Values for mStyle: STROKE draws an outlined ring and an open arc, while FILL fills the
     * circle and draws the arc as a pie slice.
     */
    public static final int STROKE = 0;
    public static final int FILL = 1;
    public Paint mPaint;
    public int mRoundColor;
    public int mProgressColor;
    public float mRoundWidth;
    public float mProgressWidth;
    public int mMaxProgress;
    public int mProgress;
    public int mStyle;
    public static final int DEFAULT_STYLE = 0;
    public int mStartAngle;
    public static final int NUM_TWO = 2;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        getTypeArray(context, attrs);
    }

    /**
     * Missing attributes fall back to a red ring, green progress, a 5 px ring width, a progress
     * width equal to the ring width, a maximum of 100, stroke style and a start angle of 90
     * degrees.
     */
    private void getTypeArray(Context context, AttributeSet attrs) {
        if (context == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgress);
        if (typedArray != null) {
            mRoundColor = typedArray.getColor(R.styleable.RoundProgress_srp_roundColor, 0xFFFF0000);
            mRoundWidth = typedArray.getDimension(R.styleable.RoundProgress_srp_roundWidth, DEFAULT_ROUND_WIDTH);
            mProgressColor = typedArray.getColor(R.styleable.RoundProgress_srp_progressColor, 0xFF00FF00);
            mProgressWidth = typedArray.getDimension(R.styleable.RoundProgress_srp_progressWidth, mRoundWidth);
            mMaxProgress = typedArray.getInteger(R.styleable.RoundProgress_srp_max, DEFAULT_MAX_PROGRESS);
            mStyle = typedArray.getInt(R.styleable.RoundProgress_srp_style_value, DEFAULT_STYLE);
            mStartAngle = typedArray.getInt(R.styleable.RoundProgress_srp_startAngle, DEFAULT_START_ANGLE);
            typedArray.recycle();
        }
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A non-positive maximum draws nothing, which also keeps the sweep calculation from
        // dividing by zero.
        if (canvas == null || mMaxProgress <= 0) {
            return;
        }

        // 画出圆环
        mPaint.setStrokeWidth(mRoundWidth);
        mPaint.setColor(mRoundColor);
        mPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        // Any style other than STROKE or FILL keeps whatever style the paint already has.
        if (mStyle == STROKE) {
            mPaint.setStyle(Paint.Style.STROKE);
        } else if (mStyle == FILL) {
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        // The center uses the view width for both x and y, so the ring is sized to the width; the
        // radius keeps half the ring width inside the view, so width 100 and ring width 10 give
        // center 50 and radius 45.
        int center = getWidth() / NUM_TWO; // 获取圆心的x坐标
        int radius = (int) (center - mRoundWidth / NUM_TWO); // 圆环的半径
        canvas.drawCircle(center, center, radius, mPaint); // 画出圆环

        // 画出进度圆弧
        mPaint.setStrokeWidth(mProgressWidth);
        mPaint.setColor(mProgressColor);
        RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius);
        // Integer arithmetic: progress 33 of 100 gives 11880 / 100 = 118 degrees, drawn clockwise
        // from mStartAngle, where 90 is the bottom of the circle.
        int sweepAngle = mProgress * CIRCLE_ANGLE / mMaxProgress;
        if (mStyle == STROKE) {
            canvas.drawArc(oval, mStartAngle, sweepAngle, false, mPaint);
        } else if (mStyle == FILL) {
            canvas.drawArc(oval, mStartAngle, sweepAngle, true, mPaint);
        } else {
            Log.warn(TAG, "style is warn");
        }
    }

    /**
     * Values of 0 or less are ignored; this method neither clamps the current progress to the new
     * maximum nor triggers a redraw.
     */
    public void setMaxProgress(int maxProgress) {
        if (maxProgress <= INIT_PROGRESS) {
            return;
        }
        mMaxProgress = maxProgress;
    }

    /**
     * Negative values are ignored and anything above the maximum is stored as the maximum;
     * postInvalidate lets this be called off the UI thread.
     */
    public void setProgress(int progress) {
        if (progress < INIT_PROGRESS) {
            return;
        }
        if (progress > mMaxProgress) {
            mProgress = mMaxProgress;
        } else {
            mProgress = progress;
        }
        postInvalidate();
    }
}
