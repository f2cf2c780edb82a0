/*
 * Paints an air-cleaner status background: a rounded rectangle with a horizontal gradient whose
 * colours depend on level, plus an animated radial-gradient circle when the level changes. Levels
 * 1, 2 and 3 each have their own colour set, and any other value uses one flat colour. setLevel
 * and setSwitch record previousLevel and start a java.util.Timer that calls postInvalidate every
 * 70 ms. Each onDraw then moves animationProgress forward and cancels the timer when the animation
 * reaches its end. Level -1 means no level has been set and draws only the static gradient.
 */
package com.huawei.smarthome.common.ui.view.device;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.SharedHelpers;
import cafebabe.HomeAppUtils;

import com.huawei.smarthome.common.ui.base.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 空气净化器设备首页背景，根据传入的等级绘制背景渐变效果。
 */
public class AirCleanerStatusBackGroundView extends View {
    /**
     * Stop positions for the five-colour arrays. These are laid out out, middle, in, middle, out,
     * so the inner colour sits at the horizontal centre.
     */
    public static final float[] GRADIENT_STOPS = {0, 0.15f, 0.5f, 0.85f, 1};

    private static final int FRAME_TIME = 70;

    public int level = -1;

    public int defaultSize;

    public int previousLevel;

    public float leftEdge;
    public float rightEdge;
    public float minEdge;
    public float radius;
    public float centerX, centerY;

    public Paint borderPaint;
    public Paint fillPaint;
    public Timer timer;
    public TimerTask timerTask;

    public float animationProgress = .0f;
    public float diameter;

    public LinearGradient linearShader;

    public RectF bounds;

    public boolean enabled;

    public int[] badColors, goodColors, excellentColors, offColors;

    public int[] badHalfColors, goodHalfColors, excellentHalfColors, offHalfColors;

    public int frameCount = 0;

    public Path clipPath = new Path();

    public AirCleanerStatusBackGroundView(@NonNull Context context) {
        super(context);
        initResources(context);
    }

    public AirCleanerStatusBackGroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    /**
     * The full arrays match the five GRADIENT_STOPS. The three-colour half arrays run from the
     * centre outward for the radial gradients, which are built with null positions, so they are
     * spread evenly.
     */
    public final void initResources(Context context) {
        defaultSize = HomeAppUtils.dpToPx(context, 80);
        fillPaint = new Paint();
        borderPaint = new Paint();
        bounds = new RectF();
        int veryBadOut = ContextCompat.getColor(getContext(), R.color.bad_color_out);
        int veryBadMiddle = ContextCompat.getColor(getContext(), R.color.bad_color_middle);
        int veryBadIn = ContextCompat.getColor(getContext(), R.color.bad_color_in);
        badColors = new int[]{veryBadOut, veryBadMiddle, veryBadIn, veryBadMiddle, veryBadOut};
        badHalfColors = new int[]{veryBadIn, veryBadMiddle, veryBadOut};

        int goodOut = ContextCompat.getColor(getContext(), R.color.good_color_out);
        int goodMiddle = ContextCompat.getColor(getContext(), R.color.good_color_middle);
        int goodIn = ContextCompat.getColor(getContext(), R.color.good_color_in);
        goodColors = new int[]{goodOut, goodMiddle, goodIn, goodMiddle, goodOut};
        goodHalfColors = new int[]{goodIn, goodMiddle, goodOut};

        int excellentOut = ContextCompat.getColor(getContext(), R.color.excellent_color_out);
        int excellentMiddle = ContextCompat.getColor(getContext(), R.color.excellent_color_middle);
        int excellentIn = ContextCompat.getColor(getContext(), R.color.excellent_color_in);
        excellentColors = new int[]{excellentOut, excellentMiddle, excellentIn, excellentMiddle, excellentOut};
        excellentHalfColors = new int[]{excellentIn, excellentMiddle, excellentOut};

        int off = ContextCompat.getColor(getContext(), R.color.off_color);
        offColors = new int[]{off, off, off, off, off};
        offHalfColors = new int[]{off, off, off};
        invalidate();
    }

    public final int[] getGradientColors(int level) {
        switch (level) {
            case 1:
                return excellentColors;
            case 2:
                return goodColors;
            case 3:
                return badColors;
            default:
                return offColors;
        }
    }

    public final int[] getHalfGradientColors(int level) {
        switch (level) {
            case 1:
                return excellentHalfColors;
            case 2:
                return goodHalfColors;
            case 3:
                return badHalfColors;
            default:
                return offHalfColors;
        }
    }

    /**
     * EXACTLY uses the given size. AT_MOST caps defaultSize at the given size. UNSPECIFIED uses
     * defaultSize. For example, with defaultSize 240 and AT_MOST 200, the result is 200.
     */
    public final int measureDimension(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = defaultSize;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer is stopped on detach so it no longer posts redraws for a view that is off
        // screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        super.onDraw(canvas);
        // The linear shader is rebuilt from the current level on every frame. drawBackground
        // depends on it, so it must be set before any drawBackground call.
        fillPaint.reset();
        linearShader = new LinearGradient(
            0,
            0,
            getWidth(),
            0,
            getGradientColors(level),
            GRADIENT_STOPS,
            Shader.TileMode.CLAMP);

        // -1表示第一次加载
        if (level == -1) {
            drawBackground(canvas);
        } else {
            centerX = getWidth() * 0.5f;
            centerY = getHeight() * 0.5f;
            diameter = getWidth() / 0.7f;
            minEdge = (getWidth() - diameter) * 0.5f;
            // level = 0表示关机效果
            if (level == 0) {
                // When switching off, each frame moves both edges inward by a twentieth of
                // diameter. This shrinks the circle, whose radius is centerX minus leftEdge, and
                // fades it by 25 alpha per frame. For example, with width 700, diameter is 1000
                // and the step is 50. Frames 1 to 3 draw radii 300, 250 and 200 at alpha 230, 205
                // and 180. On frame 4, progress 200 makes 2 * 200 at least 350, so the timer stops
                // and only the off background is drawn.
                animationProgress += diameter / 20;
                frameCount++;
                leftEdge = animationProgress;
                rightEdge = getWidth() - animationProgress;
                drawBackground(canvas);
                // Both checks reduce to twice animationProgress being at least centerX.
                if (leftEdge >= centerX -animationProgress || rightEdge <= animationProgress +centerX) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                    }
                    frameCount = 0;
                } else {
                    RadialGradient radialGradient = new RadialGradient(
                        centerX, centerY, centerX -leftEdge,
                        getHalfGradientColors(previousLevel),
                        null, Shader.TileMode.CLAMP);
                    fillPaint.setShader(radialGradient);
                    fillPaint.setAlpha(255 - frameCount * 25);
                    canvas.drawCircle(centerX, centerY, centerX -leftEdge, fillPaint);
                }
            } else {
                clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                        15.0F, 15.0F, Path.Direction.CW);
                canvas.clipPath(clipPath);
                // animationProgress here comes from SharedHelpers.scaleThenOffset applied to
                // diameter and the previous progress.
                animationProgress = SharedHelpers.scaleThenOffset(diameter, 0.5f, 12, animationProgress);
                leftEdge = centerX -animationProgress;
                rightEdge = centerX +animationProgress;
                // minEdge is negative, because diameter is wider than the view. For example, with
                // width 700, centerX is 350 and minEdge is -150. The timer stops once progress
                // reaches 500.
                if (leftEdge <= minEdge || rightEdge >= diameter) {
                    leftEdge = minEdge;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                    }
                }
                // The edges are clamped to the view. Once progress passes centerX, leftEdge stays
                // 0, so the radius stops at 3 * centerX, which is 1050 for width 700.
                if (leftEdge <= 0) {
                    leftEdge = 0;
                }
                if (rightEdge >= getWidth()) {
                    rightEdge = getWidth();
                }
                bounds.set(0, 0, getWidth(), getHeight());

                // The outgoing level's gradient is drawn underneath, and the new level's radial
                // circle is drawn over it.
                borderPaint.setShader(new LinearGradient(
                    0,
                    0,
                    getWidth(),
                    0,
                    getGradientColors(previousLevel),
                    GRADIENT_STOPS,
                    Shader.TileMode.CLAMP));

                canvas.drawRoundRect(bounds, 15.0F, 15.0F, borderPaint);
                // The radius is three times the distance from leftEdge to the centre. Before
                // clamping, that is 3 * animationProgress.
                radius = centerX * 3 - leftEdge * 3;

                RadialGradient radialGradient = new RadialGradient(
                    centerX, centerY, radius,
                    getHalfGradientColors(level),
                    null, Shader.TileMode.CLAMP);

                fillPaint.setShader(radialGradient);
                canvas.drawCircle(centerX, centerY, radius, fillPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureDimension(widthMeasureSpec), measureDimension(heightMeasureSpec));
    }

    /**
     * 设置background的level
     *
     * @param level 背景等级，0为关机，1至3对应不同的空气质量
     */
    public void setLevel(int level) {
        // 先set旧的level在设置新的level
        if (level == this.level) {
            return;
        }
        previousLevel = this.level;
        this.level = level;
        if (enabled) {
            startTimer();
        }
    }

    /**
     * 设置开关
     *
     * @param enabled 开关状态
     */
    public void setSwitch(boolean enabled) {
        if (enabled == this.enabled) {
            return;
        }
        this.enabled = enabled;
        if (enabled) {
            if (level != -1) {// -1表示尚未设置过level
                setLevel(level);
            }
        } else {
            // The current level is kept as previousLevel so the shrinking circle uses its colours.
            // The off animation then starts whatever the level was.
            previousLevel = level;
            level = 0;
            startTimer();
        }
    }

    /**
     * 开始动画
     */
    public final void startTimer() {
        // Progress is reset on every start. A timer that is already running is reused rather than
        // duplicated.
        animationProgress = 0;
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The timer runs on its own thread, so the redraw is requested with
                    // postInvalidate rather than invalidate.
                    postInvalidate();
                }
            };
            timer.schedule(timerTask, 0, FRAME_TIME);
        }
    }

    /**
     * Fills the whole view with a rounded rectangle using linearShader, which must already have
     * been set for this frame.
     */
    public final void drawBackground(Canvas canvas) {
        borderPaint.setShader(linearShader);
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bounds,
            15.0F,
            15.0F,
            borderPaint);
    }
}
