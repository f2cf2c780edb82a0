/*
 * Draws a horizontal progress bar: a rounded full-width track in colorSecondProgress, then a
 * rounded segment from the left edge sized by the clamped progress and filled with colorProgress
 * or a left-to-right gradient. Colour and progress setters store the value and redraw. The height
 * setter requests a new layout instead, because onMeasure reads progressHeight.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 水平进度条：圆角的底条，进度部分用纯色或渐变色覆盖在左侧
 */
public class IftttHorizontalProgress extends View {
    /**
     * Both the track and the progress segment are drawn with this one paint, so the shader and
     * colour are reset between the two draws.
     */
    public Paint paint;

    /**
     * 进度 0-100
     */
    public int progress;

    /**
     * Becomes the measured height only when the parent's height spec is not EXACTLY.
     */
    public int progressHeight;

    public int colorProgress;

    public int colorSecondProgress;

    /**
     * Both gradient colours set (not 0) means the progress part is drawn as a gradient.
     */
    public int gradientStartColor;

    public int gradientEndColor;

    public IftttHorizontalProgress(@NonNull Context context) {
        this(context, null);
    }

    public IftttHorizontalProgress(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IftttHorizontalProgress(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        // 抗锯齿
        paint.setAntiAlias(true);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressHeight(int progressHeight) {
        this.progressHeight = progressHeight;
        requestLayout();
    }

    public void setColorProgress(int color) {
        colorProgress = color;
        // onDraw prefers the gradient whenever both gradient colours are non-zero, so clearing
        // them lets this solid colour show.
        gradientStartColor = 0;
        gradientEndColor = 0;
        invalidate();
    }

    public void setColorSecondProgress(int color) {
        colorSecondProgress = color;
        invalidate();
    }

    public void setGradientColor(int startColor, int endColor) {
        gradientStartColor = startColor;
        gradientEndColor = endColor;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always the spec size whatever its mode, and an AT_MOST height limit is not
        // applied to progressHeight.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
            ? MeasureSpec.getSize(heightMeasureSpec) : progressHeight;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // A radius of half the height gives semicircular ends, e.g. height 20 gives radius 10.
        float corner = height / 2;
        // 底条
        paint.setShader(null);
        paint.setColor(colorSecondProgress);
        canvas.drawRoundRect(new RectF(0, 0, width, height), corner, corner, paint);
        // 进度部分，例如进度40、宽500时画到200
        float progressWidth = width * Math.max(0, Math.min(progress, 100)) / 100;
        if (progressWidth <= 0) {
            return;
        }
        // Zero counts as unset, so a fully transparent black end colour falls back to
        // colorProgress.
        if (gradientStartColor != 0 && gradientEndColor != 0) {
            // The paint alpha scales the shader's colours, so the alpha left by the track colour
            // is reset to opaque.
            paint.setAlpha(255);
            paint.setShader(new LinearGradient(0, 0, progressWidth, 0, gradientStartColor, gradientEndColor,
                Shader.TileMode.CLAMP));
        } else {
            paint.setColor(colorProgress);
        }
        canvas.drawRoundRect(new RectF(0, 0, progressWidth, height), corner, corner, paint);
        paint.setShader(null);
    }
}
