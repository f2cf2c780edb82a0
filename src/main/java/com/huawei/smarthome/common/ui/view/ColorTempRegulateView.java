package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour temperature ring of a light: going clockwise from the right the ring runs from warm
 * (the minimum temperature) to cold (the maximum). When the finger lifts the listener gets the
 * temperature and the angle of the thumb.
 */
public class ColorTempRegulateView extends View {
    private static final int WARM_COLOR = 0xFFFFA43A;

    private static final int COLD_COLOR = 0xFFDDEBFF;

    private int mMinTemp = 2700;

    private int mMaxTemp = 6500;

    private float mAngle;

    private OnColorTempChangeListener mListener;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorTempRegulateView(Context context) {
        this(context, null);
    }

    public ColorTempRegulateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorTempRegulateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mThumbPaint.setStyle(Paint.Style.STROKE);
        mThumbPaint.setColor(Color.WHITE);
    }

    /**
     * Told the chosen temperature and thumb angle (degrees) when the user lets go.
     */
    public interface OnColorTempChangeListener {
        void onColorTempChanged(int value, float angle);
    }

    public void setOnColorSelectedListener(OnColorTempChangeListener listener) {
        mListener = listener;
    }

    /**
     * Sets the range of the ring; a range with max not above min is ignored.
     */
    public void setColorTemprature(int min, int max) {
        if (max <= min) {
            return;
        }
        mMinTemp = min;
        mMaxTemp = max;
        invalidate();
    }

    public void setAngle(float angle) {
        mAngle = (angle % 360.0f + 360.0f) % 360.0f;
        invalidate();
    }

    /**
     * Moves the thumb to the given temperature, kept inside the range.
     */
    public void setProgress(int colorTemp) {
        int value = Math.max(mMinTemp, Math.min(mMaxTemp, colorTemp));
        setAngle((value - mMinTemp) * 360.0f / (mMaxTemp - mMinTemp));
    }

    private int getProgress() {
        return mMinTemp + Math.round((mMaxTemp - mMinTemp) * mAngle / 360.0f);
    }

    private float ringWidth() {
        return Math.min(getWidth(), getHeight()) / 8.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        float width = ringWidth();
        float radius = Math.min(centerX, centerY) - width;
        if (radius <= 0) {
            return;
        }
        mRingPaint.setShader(new SweepGradient(centerX, centerY, new int[]{WARM_COLOR, COLD_COLOR}, null));
        mRingPaint.setStrokeWidth(width);
        canvas.drawCircle(centerX, centerY, radius, mRingPaint);
        double radians = Math.toRadians(mAngle);
        mThumbPaint.setStrokeWidth(width / 6.0f);
        canvas.drawCircle(centerX + (float) (radius * Math.cos(radians)),
            centerY + (float) (radius * Math.sin(radians)), width / 2.0f, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2.0f,
            event.getX() - getWidth() / 2.0f));
        setAngle(angle);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
            mListener.onColorTempChanged(getProgress(), mAngle);
        }
        return true;
    }
}
