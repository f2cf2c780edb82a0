/*
 * Range seek bar that draws its track as a hue gradient and also reports the color at each end.
 * drawProgressLine builds a 13-stop rainbow and paints the track with it. setValue places both
 * thumbs from values and caches the matching colors. onRangeChanged notifies the plain range
 * listener first and then the color listener with each end's color, which positionToColor takes
 * from a fully saturated, full-brightness hue of position times 360.
 */
package com.huawei.wisescenario.musiclight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.huawei.hiscenario.ScenarioUtils;

public class ColorRangeSeekBar extends RangeSeekBar {
    /**
     * Colors of the two ends, recomputed on each range change that has a color listener and on
     * each setValue.
     */
    public int startColor = positionToColor(0);

    public int endColor = positionToColor(0);

    public ColorRangeSeekBar.ColorChangeListener colorChangeListener;

    public int[] colors;

    public ColorRangeSeekBar(Context context) {
        super(context, null);
    }

    public ColorRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawProgressLine(Canvas canvas) {
        // 12等份，13个色点
        colors = new int[13];

        // Hues step down by 30 degrees from 360 to 0 across 13 stops; 360 becomes 359, which
        // happens at the first and last stop (i = 0 and i = 12).
        float[] hsv = new float[]{0f, 1f, 1f};
        for (int i = 0; i < colors.length; i++) {
            hsv[0] = (360 - ((i * 30) % 360));
            if (hsv[0] == 360) {
                hsv[0] = 359;
            }
            colors[i] = Color.HSVToColor(hsv);
        }
        // Reverses the array by swapping from both ends, so the stops run 359, 30, 60 ... 330, 359
        // from left to right.
        int mid = colors.length - 1;
        for (int i = 0; i < mid; i++) {
            if (i >= 0 && i < colors.length && mid >= 0 && mid < colors.length) {
                int tmp = colors[i];
                colors[i] = colors[mid];
                colors[mid] = tmp;
            }
            mid--;
        }

        // 绘制背景线
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        mPaint.setColor(progressDefaultColor);
        // Both gradient points share one y, half of 2dp, so the color changes only along x across
        // the view's measured width.
        float gradientY = ScenarioUtils.dpToPx(2.0f) / 2.0f;
        Shader shader = new LinearGradient(0, gradientY, getMeasuredWidth(), gradientY, colors, null, Shader.TileMode.CLAMP);
        mPaint.setShader(shader);
        // (mSize >> 1) * 2 rounds the thumb size down to an even number, e.g. 25 becomes 24, when
        // placing the track's right end.
        lineRect.set(leftThumb.left, lineTop, rightThumb.left + (rightThumb.mSize >> 1) * 2 + rightThumb.lineWidth, lineBottom);
        canvas.drawRoundRect(lineRect, lineCorners, lineCorners, mPaint);
        // 绘制亮条
        mPaint.setColor(progressColor);
        // The second pass starts and ends at each thumb's currPercent of its lineWidth, so it
        // covers only the selected part.
        lineRect.set(leftThumb.left + leftThumb.lineWidth * leftThumb.currPercent, lineTop,
                rightThumb.left + (rightThumb.mSize >> 1) * 2 + rightThumb.lineWidth * rightThumb.currPercent, lineBottom);
        canvas.drawRoundRect(lineRect, lineCorners, lineCorners, mPaint);
    }

    /**
     * 位置转颜色
     * @param position 推荐范围(0,1)
     * @return color
     */
    public final int positionToColor(float position) {
        // Hue is position times 360, so 0.5 gives hue 180.
        return Color.HSVToColor(new float[]{position * 360f, 1f, 1f});
    }

    /**
     * 回调上层，当进度改变时
     */
    @Override
    public void onRangeChanged() {
        if (rangeChangedListener != null) {
            float[] progresses = getCurrentRange();
            rangeChangedListener.onRangeChanged(this, progresses[0], progresses[1]);
        }

        if (colorChangeListener != null) {
            float[] ranges = getCurrentRange();
            startColor = positionToColor(ranges[0]);
            endColor = positionToColor(ranges[1]);
            colorChangeListener.onColorChanged(this, ranges[0], ranges[1], startColor, endColor);
        }
    }

    /**
     * @param min 合理范围[minValue,maxValue]
     * @param max 合理范围[minValue,maxValue]
     */
    @Override
    public void setValue(float min, float max) {
        float startValue = min + offsetValue;
        float endValue = max + offsetValue;
        // Inputs are shifted by offsetValue and checked against minValue and maxValue; input out
        // of range leaves both thumbs where they are.
        if (!(startValue < minValue || endValue > maxValue)) {
            // With cells, both ends must land on a cell boundary or neither thumb moves. Without
            // cells the fraction is linear: with minValue 0, maxValue 1 and no offset, 0.2 and 0.8
            // give 0.2 and 0.8.
            if (cellsCount > 1 && (startValue - minValue) % cellsCount == 0.0f && (endValue - minValue) % cellsCount == 0.0f) {
                leftThumb.currPercent = (startValue - minValue) / cellsCount * cellsPercent;
                rightThumb.currPercent = (endValue - minValue) / cellsCount * cellsPercent;
                invalidate();
            } else if (cellsCount <= 1) {
                leftThumb.currPercent = (startValue - minValue) / (maxValue - minValue);

                rightThumb.currPercent = (endValue - minValue) / (maxValue - minValue);
                invalidate();
            }
        }
        // Colors come from the raw arguments and update even when the thumbs did not move; no
        // listener is called here.
        startColor = positionToColor(min);
        endColor = positionToColor(max);
        invalidate();
    }

    public void setOnColorChangeListener(ColorRangeSeekBar.ColorChangeListener colorChangeListener) {
        this.colorChangeListener = colorChangeListener;
    }

    public interface ColorChangeListener {
        void onColorChanged(ColorRangeSeekBar view, float leftRange, float rightRange, int leftColor, int rightColor);
    }
}
