/*
 * Draws a row of filled dots centred in the view and highlights one at a time. Each draw advances
 * the highlight and schedules the next draw after refreshInterval ms, so it loops while animating
 * stays true. Spacing, count, timing, radius and both colours come from XML attributes, with
 * defaults of 8 dp, 5 dots, 150 ms and 3 dp.
 */
package com.huawei.smarthome.deviceadd.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.smarthome.deviceadd.ui.R;

/**
 *（加载）进度点的控件
 */
public class ProgressDotView extends View {
    // 圆点个数
    public int dotCount = 5;
    // 当前获取焦点的圆点位置
    public int currentIndex = 0;
    // 间隔
    public int dotInterval = 0;
    public Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 是否播放动画
    public boolean animating = true;
    // 正常状态
    public int normalDotColor;
    // 选中状态
    public int focusDotColor;
    // 刷新速率
    public int refreshInterval;
    // 圆点半径
    public int dotRadius;

    public ProgressDotView(@NonNull Context context) {
        this(context, null);
    }

    public ProgressDotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressDotView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray addDeviceTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressDotView);
        dotInterval = addDeviceTypedArray.getDimensionPixelSize(
            R.styleable.ProgressDotView_pDotInterval, dpToPx(8f));
        dotCount = addDeviceTypedArray.getInt(R.styleable.ProgressDotView_pDotCount, 5);
        refreshInterval = addDeviceTypedArray.getInt(R.styleable.ProgressDotView_pRefreshInterval, 150);
        dotRadius = addDeviceTypedArray.getDimensionPixelSize(R.styleable.ProgressDotView_pDotRadius, dpToPx(3f));
        normalDotColor = addDeviceTypedArray.getColor(
            R.styleable.ProgressDotView_pNormalDotColor, ContextCompat.getColor(context, R.color.black_20alpha));
        focusDotColor = addDeviceTypedArray.getColor(
            R.styleable.ProgressDotView_pFocusDotColor, ContextCompat.getColor(context, R.color.color_007dff));
        dotPaint.setStyle(Paint.Style.FILL);
        // The typed array is recycled only after every attribute has been read.
        addDeviceTypedArray.recycle();
    }

    /**
     * Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25 + 0.5 = 8.75, cast to 8.
     */
    public final int dpToPx(float f) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (f * density + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }

        // The left margin is half the space left after all dots and gaps. Width 200, radius 6, 5
        // dots and interval 16 give (200 - 60 - 64) >> 1 = 38, so centres fall at 44, 72, 100, 128
        // and 156, leaving 38 px on each side.
        int viewWidth = getWidth();
        // 背景圆直径
        int bgDotDiameter = dotRadius * 2;
        // 平均边距
        int averageSideMargin = (viewWidth - bgDotDiameter * dotCount - (dotCount - 1) * dotInterval) >> 1;
        // dot 初始边距
        int dotCurrentSideMargin = averageSideMargin;
        // 高度中点
        int heightMiddlePoint = getHeight() >> 1;
        for (int index = 0; index < dotCount; ++index) {
            // 平均左边距 + 圆点半径 = dot中心位置坐标;
            int cx = dotCurrentSideMargin + dotRadius;
            int cy = heightMiddlePoint;
            // Only the dot at currentIndex gets the focus colour.
            dotPaint.setColor(index == currentIndex ? focusDotColor : normalDotColor);
            canvas.drawCircle(cx, cy, dotRadius, dotPaint);
            dotCurrentSideMargin += (bgDotDiameter + dotInterval);
        }

        // Advancing inside onDraw ties the step rate to the redraw loop; the index wraps to 0
        // after the last dot.
        if (animating) {
            currentIndex++;
            if (currentIndex >= dotCount) {
                currentIndex = 0;
            }
            postInvalidateDelayed(refreshInterval);
        }
    }

    /**
     * setProgressDotCount
     *
     * @param count count
     */
    public void setProgressDotCount(int count) {
        // Counts below 5 become 5: a count of 8 gives 8 dots, while 3 gives 5.
        if (dotCount == count) {
            return;
        }
        dotCount = Math.max(count, 5);
        invalidate();
    }
}
