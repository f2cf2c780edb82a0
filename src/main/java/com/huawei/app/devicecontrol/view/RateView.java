/*
 * Draws a 260-degree gauge: a plain background arc, a gradient arc whose sweep grows toward a
 * target, a percentage number in the middle and a caption below it. setProgress turns a percent
 * into a target angle and starts a Handler loop that adds 8 degrees every 25 ms and redraws each
 * step. onDraw reads the shared fields currentAngle, triangleAngle and mText that the loop
 * updates. onMeasure stores the size in viewSize, which onDraw uses for both sides of the square
 * arc box.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cafebabe.HomeAppUtils;
import cafebabe.StringUtils2;

import com.huawei.smarthome.devicecontrol.R;

public class RateView extends View {
    private static final int OFFSET = 8;
    private static final int MILLI_SECOND_25 = 25;
    private static final int SIZE_750_PX = 750;
    private static final float OFFSET_24_PX = 24F;
    private static final float OFFSET_48_PX = 48F;
    private static final float OFFSET_26_PX = 26F;
    /**
     * Canvas angles run clockwise from three o'clock, so starting at 140 and sweeping 260 ends at
     * 40 and leaves a 100-degree gap at the bottom.
     */
    private static final float START_ANGLE_140 = 140.0f;
    /**
     * Turns the sweep gradient so it begins 5 degrees before the arc's 140-degree start.
     */
    private static final float TRIP_START_ANGLE_135 = 135f;
    private static final float ALL_ANGLE_260 = 260.0f;
    private static final int TEXT_SIZE_45 = 45;
    private static final int TEXT_SIZE_16 = 16;
    private static final int TRIP_START_DELAY_300 = 300;
    private static final float TRIP_PROGRESS_100 = 100.0f;
    /**
     * Gradient stop as a fraction of a full turn: 26/360, so the middle color sits 26 degrees into
     * the gradient; 0.7222222 below is likewise 260/360.
     */
    private static final float TRIP_FACTOR_072222225 = 0.072222225F;

    /**
     * Written on every measureDimension call; onMeasure measures width and then height, so the
     * last value kept is the measured height.
     */
    public int viewSize;
    public int progress;
    /**
     * Sweep drawn now, in degrees; the animation raises it in 8-degree steps up to triangleAngle.
     */
    public float currentAngle;
    /**
     * Target sweep in degrees, kept between 0 and 260.
     */
    public float triangleAngle;
    public float[] triangleFactor;
    public float[] triangleIndFactor;
    public int[] triangleColors;
    public int[] triangleIndColors;
    public RectF arcRect;
    public Paint arcPaint;
    public Paint rangePaint;
    public Paint textPaint;
    public Paint tipPaint;
    /**
     * Read only by the getTextBounds call in onDraw; the number on screen comes from mText.
     */
    public String title = "";
    public Context context;
    /**
     * Number drawn in the middle; it climbs with the animation and ends equal to progress.
     */
    public int mText;

    public RateView(Context context) {
        super(context);
        this.context = context;
        arcRect = new RectF();
        arcPaint = new Paint();
        rangePaint = new Paint();
        textPaint = new Paint();
        tipPaint = new Paint();
        initData();
    }

    public RateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        arcRect = new RectF();
        arcPaint = new Paint();
        rangePaint = new Paint();
        textPaint = new Paint();
        tipPaint = new Paint();
        initData();
    }

    /**
     * Builds two color and stop sets: the first is used for small targets and the second for the
     * rest, with stops placed as fractions of a full turn from the gradient's start.
     */
    public final void initData() {
        triangleColors = new int[] {
                ContextCompat.getColor(getContext(), R.color.aircleaner_progress1_color),
                ContextCompat.getColor(getContext(), R.color.aircleaner_progress2_color),
                ContextCompat.getColor(getContext(), R.color.aircleaner_progress3_color)
        };
        triangleFactor = new float[] { 0f, TRIP_FACTOR_072222225, 1f };
        triangleIndColors = new int[] {
                ContextCompat.getColor(getContext(), R.color.aircleaner_progress4_color),
                ContextCompat.getColor(getContext(), R.color.aircleaner_progress3_color),
                ContextCompat.getColor(getContext(), R.color.aircleaner_progress3_color)
        };
        triangleIndFactor = new float[] { 0f, 0.7222222F, 1f };
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        // The box is inset by 24 px, half the 48 px stroke, so the stroke's outer edge meets the
        // view edge; at 750 px the box runs from 24 to 726.
        int width = viewSize;
        arcRect.left = OFFSET_24_PX;
        arcRect.top = OFFSET_24_PX;
        arcRect.right = width - OFFSET_24_PX;
        arcRect.bottom = width - OFFSET_24_PX;
        arcPaint.setColor(ContextCompat.getColor(getContext(), R.color.aircleaner_paint_color));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(OFFSET_48_PX);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(arcRect, START_ANGLE_140, ALL_ANGLE_260, false, arcPaint);
        SweepGradient sg;
        // 26 degrees is 10% of 260, so a target up to 10% uses the first color set.
        if (triangleAngle <= OFFSET_26_PX) {
            // 进度不超过10%
            sg = new SweepGradient(arcRect.centerX(), arcRect.centerY(), triangleColors, triangleFactor);
        } else {
            sg = new SweepGradient(arcRect.centerX(), arcRect.centerY(), triangleIndColors, triangleIndFactor);
        }
        Matrix matrix = new Matrix();
        matrix.preRotate(TRIP_START_ANGLE_135, arcRect.centerX(), arcRect.centerY());
        sg.setLocalMatrix(matrix);
        rangePaint.setShader(sg);

        rangePaint.setStyle(Paint.Style.STROKE);
        rangePaint.setStrokeWidth(OFFSET_48_PX);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawArc(arcRect, START_ANGLE_140, currentAngle, false, rangePaint);
        // reset clears the shader as well, so the style, width and cap are set again on every
        // draw.
        rangePaint.reset();
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.aircleaner_text_color));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(HomeAppUtils.dpToPx(context, TEXT_SIZE_45));
        textPaint.getTextBounds(title, 0, title.length(), new Rect());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // centerY is the text baseline, so the number sits just above the middle.
        canvas.drawText(StringUtils2.appendIntString(new StringBuilder(16), mText, "%"), arcRect.centerX(), arcRect.centerY(), textPaint);
        Rect bounds = new Rect();
        tipPaint.setColor(ContextCompat.getColor(getContext(), R.color.aircleaner_tip_color));
        tipPaint.setAntiAlias(true);
        tipPaint.setStyle(Paint.Style.FILL);
        tipPaint.setTextSize(HomeAppUtils.dpToPx(context, TEXT_SIZE_16));
        tipPaint.setTextAlign(Paint.Align.CENTER);
        tipPaint.getTextBounds(
                context.getString(R.string.IDS_main_traffic_left),
                0,
                context.getString(R.string.IDS_main_traffic_left).length(),
                bounds);
        // The caption baseline sits two caption heights below the middle, under the number.
        canvas.drawText(context.getString(R.string.IDS_main_traffic_left), arcRect.centerX(),
                arcRect.centerY() + 2 * bounds.height(), tipPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureDimension(widthMeasureSpec), measureDimension(heightMeasureSpec));
    }

    /**
     * 测量布局
     *
     * @param measureSpec spec
     * @return 布局大小
     */
    public final int measureDimension(int measureSpec) {
        // EXACTLY takes the given size; otherwise the 750 px default applies, e.g. AT_MOST 600
        // gives 600 and UNSPECIFIED gives 750.
        int dimension = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            dimension = size;
            viewSize = dimension;
        } else {
            dimension = SIZE_750_PX;
            viewSize = dimension;
            if (mode == MeasureSpec.AT_MOST) {
                // Unbounded specs take the full 750 px default; AT_MOST clamps the measured size,
                // and viewSize follows the clamped size.
                dimension = Math.min(dimension, size);
                viewSize = dimension;
            }
        }
        return dimension;
    }

    public void setProgress(int progress) {
        // Resetting the sweep and number makes every call replay the animation from empty.
        currentAngle = 0;
        mText = 0;
        this.progress = progress;
        title = new StringBuilder(16).append(progress).append("%").toString();
        // Maps percent to sweep: 50 gives 0.5 × 260 = 130 degrees, 150 clamps to 260 and -10 to 0.
        float progress100 = ((float) progress) / TRIP_PROGRESS_100;
        if (progress100 > 1.0f) {
            triangleAngle = ALL_ANGLE_260;
        } else if (progress100 < 0.0f) {
            triangleAngle = 0.0f;
        } else {
            triangleAngle = progress100 * ALL_ANGLE_260;
        }
        // Message 1 starts the animation loop after a 300 ms delay; any loop still pending from an
        // earlier call is removed first.
        animHandler.removeMessages(1);
        animHandler.sendEmptyMessageDelayed(1, TRIP_START_DELAY_300);
    }

    /**
     * Created with no Looper argument, so it runs on the thread that built the view; each message
     * is one animation step.
     */
    public Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            currentAngle += OFFSET;
            // Guards the division below; a zero target also ends on the first step, since 8 is
            // already past 0.
            if (triangleAngle == 0.0f || progress == 0) {
                mText = 0;
            } else {
                // Scales the value by the fraction of the target angle reached so far.
                mText = (int) (currentAngle / triangleAngle * progress);
            }
            // For a 130-degree target, 16 steps reach 128 and the 17th reaches 136, which snaps
            // the sweep to 130 and the number to progress.
            if (currentAngle <= triangleAngle) {
                invalidate();
                animHandler.sendEmptyMessageDelayed(
                        1, MILLI_SECOND_25);
            } else {
                currentAngle = triangleAngle;
                mText = progress;
                invalidate();
            }
        }
    };
}
