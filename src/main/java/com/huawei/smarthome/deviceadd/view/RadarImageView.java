/*
 * Draws a radar-style scan: four concentric filled circles whose radius and alpha drift over a
 * 200-frame cycle, topped by a sweep-gradient disc that rotateTask turns 2 degrees every 20 ms.
 * startScan builds the shader once and posts the task. stopScan clears the flag and removes the
 * pending task. If the task runs with scanning off, it keeps posting until the angle is 270, then
 * calls the ScanCallback if one is set. Night mode picks the dark table of per-ring alpha inputs;
 * otherwise the light one is used.
 */
package com.huawei.smarthome.deviceadd.view;

import android.app.UiModeManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cafebabe.AppContext;
import cafebabe.ObjectUtils;
import cafebabe.WindowUtils;

import com.huawei.smarthome.deviceadd.ui.R;

/**
 * 配网扫描圆点
 */
public class RadarImageView extends View {
    // 颜色
    public static final int RADAR_START_COLOR
        = ContextCompat.getColor(AppContext.getAppContext(), R.color.add_device_radar_start_color);
    public static final int RADAR_END_COLOR
        = ContextCompat.getColor(AppContext.getAppContext(), R.color.add_device_radar_end_color);

    /**
     * Ring scale factors from outer to inner: ring i is drawn at radius times ALPHA_STOPS[i].
     */
    public static final float[] ALPHA_STOPS = new float[] {1.0f, 0.7f, 0.4f, 0.1f};
    /**
     * Sweep stops: the first 96% of the turn uses the two zero colour entries, and only the final
     * 4% blends from the start colour to the end colour.
     */
    public static final float[] GRADIENT_POSITIONS = new float[] {0.0f, 0.96f, 0.96f, 1.0f};
    public static final int[] GRADIENT_COLORS = new int[] {0, 0, RADAR_START_COLOR, RADAR_END_COLOR};
    /**
     * Per ring, the start and end of the value passed to ObjectUtils.toAlpha across one 200-frame
     * cycle.
     */
    public static final float[][] DOT_POINTS_LIGHT = new float[][] {
        {5.1f, 5.1f}, {5.1f, 0.5f}, {10.2f, 5.1f}, {2.55f, 10.2f}
    };
    public static final float[][] DOT_POINTS_DARK = new float[][] {
        {15.2f, 15.2f}, {10.2f, 1.5f}, {20.4f, 10.2f}, {5.2f, 10.2f}
    };

    public float[][] dotPoints = new float[DOT_POINTS_LIGHT.length][2];
    public int radius;
    /**
     * Rotation in degrees. It stays even and within 0..358 as long as only rotateTask changes it.
     */
    public int angle = 0;
    public ScanCallback callback = null;
    public Shader sweepShader;
    public Paint sweepPaint;
    public Paint dotPaint;
    public boolean scanning;
    /**
     * Accumulates every 2-degree step around (radius, radius) and is never reset, so a restarted
     * sweep continues from where it stopped.
     */
    public Matrix rotateMatrix = new Matrix();
    public int tick = 0;

    public RadarImageView(Context context) {
        super(context);
        initPaints();
    }

    public RadarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Built once: later calls keep the first radius even when given a different dp value. The
     * gradient and the disc share the centre (radius, radius).
     */
    public final void initShader(int radiusDpValue) {
        if (sweepShader != null) {
            return;
        }
        radius = WindowUtils.dpToPxWithContext(getContext(), radiusDpValue);
        sweepShader = new SweepGradient(radius, radius, GRADIENT_COLORS, GRADIENT_POSITIONS);
    }

    public final void initPaints() {
        Context context = getContext();
        // Without a context the light table is used; otherwise night mode picks the dark one.
        if (context == null) {
            dotPoints = DOT_POINTS_LIGHT;
        } else {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
                dotPoints = DOT_POINTS_DARK;
            } else {
                dotPoints = DOT_POINTS_LIGHT;
            }
        }
        sweepPaint = new Paint();
        sweepPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        sweepPaint.setAntiAlias(true);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Both paints fill. The ring paint keeps one colour and only its alpha changes per ring.
        dotPaint.setColor(ContextCompat.getColor(AppContext.getAppContext(), R.color.radar_view_background_black));
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        // Removing the pending task stops rotation at once; the callback is cleared as well.
        scanning = false;
        callback = null;
        removeCallbacks(rotateTask);
    }

    /**
     * 开始扫描
     *
     * @param radiusDpValue 半径大小单位dp值
     */
    public void startScan(int radiusDpValue) {
        scanning = true;
        callback = null;
        // A restart resets the ring cycle, and the radius falls back to 135 dp when the value is 0
        // or negative. Removing before posting keeps a single task chain; two chains would rotate
        // twice as fast.
        tick = 0;
        if (radiusDpValue > 0) {
            initShader(radiusDpValue);
        } else {
            initShader(135);
        }
        removeCallbacks(rotateTask);
        post(rotateTask);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        super.onDraw(canvas);
        // tick runs 1..199 and then 0, advancing one step per frame.
        tick++;
        tick %= 200;
        int alpha;
        float dotAlphaProgress;
        int nodeLength = ALPHA_STOPS.length;
        for (int i = 0; i < nodeLength; i++) {
            dotAlphaProgress = 0.0f;
            if (i >= 0 && i < dotPoints.length) {
                // Linear from the start value to the end value across the cycle. For example,
                // light ring 1 at tick 100 gives 5.1 + (0.5 - 5.1) / 200 * 100 = 2.8.
                dotAlphaProgress = dotPoints[i][0] + (dotPoints[i][1] - dotPoints[i][0]) / 200 * tick;
            }
            alpha = ObjectUtils.toAlpha(dotAlphaProgress);
            dotPaint.setAlpha(alpha);

            float radiusFloat = radius * ALPHA_STOPS[i];
            float radiusOffset = 0.0f;
            if (i >= 1) {
                // Each inner ring grows toward the next outer ring's size, while ring 0 stays
                // fixed. With radius 300, ring 1 goes from 210 toward 300 and is 210 + 90 / 200 *
                // 100 = 255 at tick 100.
                radiusOffset = (ALPHA_STOPS[i - 1] * radius - radiusFloat) / 200 * tick;
            }
            canvas.drawCircle(radius, radius, radiusFloat + radiusOffset, dotPaint);
        }
        // Only the sweep disc is rotated; save and restore keep the matrix off any later drawing.
        canvas.save();
        float radiusFloat = radius * ALPHA_STOPS[0];
        sweepPaint.setShader(sweepShader);
        canvas.concat(rotateMatrix);
        canvas.drawCircle(radius, radius, radiusFloat, sweepPaint);
        canvas.restore();
    }

    public Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            // Each step turns 2 degrees and redraws; at 20 ms per step a full turn takes 3.6 s.
            angle = (angle + 2) % 360;
            rotateMatrix.postRotate(2, radius, radius);
            invalidate();
            if (scanning) {
                postDelayed(rotateTask, 20);
            } else if (angle != 270) {
                postDelayed(rotateTask, 20);
            } else {
                if (callback != null) {
                    callback.onStopCallback();
                }
            }
        }
    };

    /**
     * 扫描结束回调
     */
    public interface ScanCallback {
        void onStopCallback();

        void onAnimStart();
    }
}
