/*
 * Draws a battery icon whose level bar is filled to a given fraction, in red, yellow or green by
 * charge. setBatteryState picks the icon bitmap and bar color and computes the bar rectangle from
 * the bitmap's size; onDraw paints the bar first and the icon over it.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.AppLogger;

import com.huawei.smarthome.devicecontrol.R;

/**
 * Electricity drawing view.
 */

public class BatteryStateView extends View {
    public static final String TAG = BatteryStateView.class.getSimpleName();
    /**
     * Shared by bar and bitmap; its color is the bar color for the current level.
     */
    public Paint paint;
    /**
     * Drawn at its own pixel size from the view's top-left corner, not scaled to the view.
     */
    public Bitmap batteryBitmap;
    public RectF fillRect;

    public BatteryStateView(Context context) {
        this(context, null);
    }

    public BatteryStateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryStateView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setAntiAlias(true);
        // Starts at half charge, which selects the green icon.
        setBatteryState(0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        // Bar first, so the icon's outline lies over its edges; corners are rounded by 2.5 px.
        canvas.drawRoundRect(fillRect, 2.5f, 2.5f, paint);
        canvas.drawBitmap(batteryBitmap, 0.0f, 0.0f, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Set the power status.
     *
     * @param batteryState the state of power.
     */
    public void setBatteryState(float batteryState) {
        // Values outside 0 to 1 are logged and ignored, keeping the previous icon and bar.
        if (batteryState > 1.0f || batteryState < 0.0f) {
            AppLogger.warn(true, TAG, "Illegal batteryState ", batteryState);
            return;
        }
        // Up to 10 percent is red, up to 30 percent yellow, anything above green.
        if (batteryState <= 0.10f) {
            batteryBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.box_battery_red);
            paint.setColor(ContextCompat.getColor(AppContextHelper.getAppContext(),
                R.color.box_battery_red));
        } else if (batteryState > 0.10f && batteryState <= 0.30f) {
            batteryBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.box_battery_yellow);
            paint.setColor(ContextCompat.getColor(AppContextHelper.getAppContext(),
                R.color.box_battery_yellow));
        } else {
            batteryBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.box_battery_green);
            paint.setColor(ContextCompat.getColor(AppContextHelper.getAppContext(),
                R.color.box_battery_green));
        }
        // At full charge the bar spans 15 to 75 percent of the bitmap width, scaled by the
        // fraction, and 25 to 76 percent of its height. For a 100 px wide icon at 0.5, start is 15
        // and end is 15 + 60 * 0.5 = 45.
        float start = batteryBitmap.getWidth() * 0.15f;
        float end = start + (batteryBitmap.getWidth() * 0.75f - start) * batteryState;
        float top = batteryBitmap.getHeight() * 0.25f;
        float bottom = batteryBitmap.getHeight() * 0.76f;
        fillRect = new RectF(start, top, end, bottom);
        invalidate();
    }
}
