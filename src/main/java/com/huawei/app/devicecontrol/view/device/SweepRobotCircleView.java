/*
 * Draws a gray arc gauge with a colored progress arc over it, composed in an offscreen bitmap that
 * is then copied onto the view. setAngel clamps the target percentage into aimPercent and starts a
 * two-second ValueAnimator whose listeners are given this view. onDraw reads aimPercent to choose
 * a flat color or a sweep gradient, and reads progress to size the colored arc. AnimationHandler
 * holds the view through a WeakHandler and either detaches the animator's listeners or requests a
 * redraw.
 */
package com.huawei.app.devicecontrol.view.device;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cafebabe.CircleAnimatorListener;
import cafebabe.CircleUpdateListener;
import cafebabe.AppLogger;
import cafebabe.WeakHandler;

import com.huawei.smarthome.devicecontrol.R;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 圆弧进度条。
 */
public class SweepRobotCircleView extends View {
    public static final String TAG = SweepRobotCircleView.class.getSimpleName();

    /**
     * Fill level on a 0 to 100 scale: onDraw multiplies it by 0.01 and then by 260 degrees, so 50
     * gives a 130-degree sweep before any trim.
     */
    public double progress;

    public Paint backgroundPaint;

    public int grayLineColor;

    public Bitmap bitmap;

    public int viewWidth;

    public int viewHeight;

    public float arcRadius;

    public float strokeWidth;

    /**
     * Angle in degrees that fixes the geometry: sin 40° ≈ 0.643 sets where the arc center sits in
     * the height, and 180 + 2·40 = 260 is the sweep that progress 100 maps to.
     */
    public double sweepAngle = 40.0;

    /**
     * The gray arc starts at 180 − 35 = 145 degrees, measured clockwise from 3 o'clock. It runs
     * 2·35 + 180 = 250 degrees, ending at 35 degrees and leaving a 110-degree gap at the bottom.
     */
    public double offsetAngle = 35.0;

    public int centerY;

    /**
     * Picks the color scheme in onDraw. setAngel keeps it within 1 to 99, and the initial 0 falls
     * in the flat-color case.
     */
    public double aimPercent;

    public int highColor;

    public int lowColor;

    public Canvas bitmapCanvas;

    public ValueAnimator.AnimatorUpdateListener updateListener;

    public Animator.AnimatorListener animatorListener;

    public Handler handler;

    public ValueAnimator animator;

    /**
     * Positions are fractions of a full turn clockwise from 3 o'clock, so 0.5 is 180 degrees and
     * 0.7 is 252 degrees. Each array has one entry per color in the matching colors array of
     * onDraw.
     */
    public static final float[] GRADIENT_STOPS_2 = new float[] {0.5f, 0.7f};

    public static final float[] GRADIENT_STOPS_5 = new float[] {0.25f, 0.35f, 0.5f, 0.7f, 0.8f};

    public static final float[] GRADIENT_STOPS_6 = new float[] {0.2f, 0.4f, 0.5f, 0.7f, 0.9f, 1.0f};

    public Paint paint = new Paint();

    public SweepRobotCircleView(Context context) {
        this(context, null);
    }

    public SweepRobotCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SweepRobotCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setAntiAlias(true);
        final Resources resources = context.getResources();
        strokeWidth = resources.getDimensionPixelOffset(R.dimen.circle_innerwidth);
        grayLineColor = ContextCompat.getColor(getContext(), R.color.gray_line);
        backgroundPaint.setColor(grayLineColor);
        highColor = ContextCompat.getColor(getContext(), R.color.circle_high_percent);
        lowColor = ContextCompat.getColor(getContext(), R.color.circle_low_percent);
    }

    /**
     * Code 0 detaches every listener from the view's current animator, and code 1 schedules a
     * redraw. Other codes, a null view or a null message do nothing.
     */
    public static class AnimationHandler extends WeakHandler {
        public AnimationHandler(SweepRobotCircleView view) {
            super(view);
        }

        @Override
        public void handleMessage(Object object, Message message) {
            SweepRobotCircleView view = (SweepRobotCircleView) object;
            if (view == null || message == null) {
                return;
            }
            switch (message.what) {
                case 0:
                    view.animator.removeAllUpdateListeners();
                    view.animator.removeAllListeners();
                    break;
                case 1:
                    view.invalidate();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        viewWidth = getWidth();
        viewHeight = getHeight();
        // A new transparent bitmap on each draw means the only opaque pixels before the progress
        // arc are those of the gray arc, which SRC_ATOP below relies on.
        bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        double basicAngle = 1 + Math.sin(Math.toRadians(sweepAngle));
        // avoid dividing by a value close to zero
        if (Math.abs(basicAngle) >= 1.0E-6F) {
            // Solves centerY·(1 + sin 40°) = viewHeight: with viewHeight 200, centerY ≈ 200 /
            // 1.643 ≈ 122.
            centerY = ObjectConvertUtil.doubleToInt(viewHeight / basicAngle);
        }
        // The stroke reaches half a stroke beyond the radius, so taking a full stroke off centerY
        // keeps its top edge inside the view.
        arcRadius = centerY - strokeWidth;
        backgroundPaint.setColor(grayLineColor);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(grayLineColor);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        // Uses the same bounds as drawProgressArc, so both arcs lie on one circle.
        bitmapCanvas.drawArc(new RectF(viewWidth / 2f - arcRadius, centerY - arcRadius, viewWidth / 2f + arcRadius,
                        centerY + arcRadius), ObjectConvertUtil.doubleToFloat(180.0 - offsetAngle),
                (float) (offsetAngle * 2.0 + 180.0), false, backgroundPaint);
        double aimPercent = this.aimPercent;
        int[] colors;
        SweepGradient sweepGradient;
        paint.setColor(lowColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        // SRC_ATOP draws only over pixels already on the bitmap. The colored arc is therefore
        // clipped to the gray arc even when its sweep exceeds 250 degrees.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        // At 20 or below the shader is cleared, so the arc keeps the flat lowColor set above. The
        // paint is reused across draws, so a shader set by an earlier, higher value is removed
        // here.
        if (aimPercent >= 0 && aimPercent <= 20) {
            paint.setShader(null);
            AppLogger.info(true, TAG, new Object[] {"0 <= aimPercent <= 20"});
        } else if (aimPercent > 20 && aimPercent <= 60) {
            colors = new int[]{lowColor, highColor};
            // Worked case: the arc starts at 145 degrees in lowColor, blends from 180 to 252
            // degrees, and is pure highColor beyond that. A longer sweep therefore shows more
            // highColor.
            sweepGradient = new SweepGradient(viewWidth / 2.0F, centerY, colors, GRADIENT_STOPS_2);
            paint.setShader(sweepGradient);
        } else if (aimPercent > 60 && aimPercent <= 90) {
            colors = new int[]{lowColor, lowColor, highColor, highColor, lowColor};
            sweepGradient = new SweepGradient(viewWidth / 2.0F, centerY, colors,
                    GRADIENT_STOPS_5);
            paint.setShader(sweepGradient);
        } else if (aimPercent > 90) {
            colors = new int[]{lowColor, lowColor, highColor, highColor, highColor, lowColor};
            sweepGradient = new SweepGradient(viewWidth / 2.0F, centerY, colors,
                    GRADIENT_STOPS_6);
            paint.setShader(sweepGradient);
        } else {
            // Reached only for a negative or NaN aimPercent. setAngel stores NaN unchanged because
            // both of its comparisons fail for it, and the paint then keeps its previous shader.
            AppLogger.info(true, TAG, new Object[] {"paintPercent aimPercent = ", aimPercent});
        }
        double percentProgress = progress * 0.01;
        // This local shadows the field, which stays at 40. Progress 100 gives 260 degrees, 10 more
        // than the gray arc.
        double sweepAngle = percentProgress * (180 + this.sweepAngle * 2);

        // Above 10 percent the sweep is cut by 40 − 35 = 5 degrees, so progress 100 draws 255
        // degrees instead of 260.
        if (aimPercent <= 10) {
            drawProgressArc(ObjectConvertUtil.doubleToFloat(180.0 - offsetAngle), (float) sweepAngle, bitmapCanvas);
        } else {
            drawProgressArc(ObjectConvertUtil.doubleToFloat(180.0 - offsetAngle),
                    (float) (sweepAngle - (this.sweepAngle - offsetAngle)), bitmapCanvas);
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    public final void drawProgressArc(float startAngle, float arcAngle, Canvas canvas) {
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(new RectF(viewWidth / 2f - arcRadius, centerY - arcRadius, viewWidth / 2f + arcRadius,
                        centerY + arcRadius), startAngle, arcAngle, false,
                paint);
    }

    /**
     * 消耗品百分比监听回调
     *
     * @param percentage 百分比
     */
    public void setAngel(double percentage) {
        // Clamps into 1..99: for example 0.4 becomes 1 and 150 becomes 99.
        if (percentage < 1.0) {
            aimPercent = 1.0;
        } else if (percentage > 99) {
            aimPercent = 99;
        } else {
            aimPercent = percentage;
        }
        // Each call replaces the listeners, the animator and the handler fields, so
        // AnimationHandler's listener removal reaches only the latest animator.
        updateListener = new CircleUpdateListener(SweepRobotCircleView.this);
        animatorListener = new CircleAnimatorListener(SweepRobotCircleView.this);
        // Runs from 0 to 1 over 2000 ms. This method only wires the listeners and starts the
        // animator.
        animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(2000L);
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);
        handler = new AnimationHandler(this);
        animator.start();
    }
}
