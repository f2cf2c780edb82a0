/*
 * Draws one fixed round bitmap resource stretched over the view's measured area. onMeasure records
 * half the width and height. onDraw decodes the image on every pass and scales the whole bitmap
 * into a rectangle twice those halves, using the anti-aliased paint built in the constructor.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.smarthome.homecommon.R;

/**
 * 圆形进度条：加载圆形图片并绘制到整个控件区域
 */
public class IftttCircleProgress extends View {
    /**
     * Created in the constructor; onDraw skips drawing while it is null.
     */
    public Paint paint = null;

    /**
     * Set in onMeasure; onDraw doubles them back into the target size.
     */
    public float halfWidth;
    public float halfHeight;

    public int radius = 60;

    /**
     * 获取圆形的半径
     *
     * @return 半径
     */
    public int getRadius() {
        return radius;
    }

    /**
     * 设置圆形的半径，同时重绘
     *
     * @param radius 半径radius
     */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public IftttCircleProgress(@NonNull Context context) {
        this(context, null);
    }

    public IftttCircleProgress(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IftttCircleProgress(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        // 抗锯齿
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        super.onDraw(canvas);
        if (paint != null) {
            // 加载图片资源
            Bitmap bitmap = BitmapFactory.decodeResource(
                    getContext().getResources(), R.drawable.icon_round);
            // decodeResource returns null when the resource can't be decoded, and then nothing is
            // drawn. The target size casts each half to int before doubling, so a 101-pixel width
            // gives halfWidth 50.5, which is cast to 50 and doubled to 100.
            if (bitmap != null) {
                // 定义源图坐标
                Rect startRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // 定义目标图的坐标
                Rect targetRect = new Rect(0, 0, ((int) halfWidth * 2), ((int) halfHeight * 2));
                // 绘制源图到目标图
                canvas.drawBitmap(bitmap, startRect, targetRect, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = MeasureSpec.getSize(widthMeasureSpec);
        int defaultHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Outside EXACTLY mode the previous measured width is reused once there is one; the first
        // pass takes the size given by the parent.
        if (measureWidthMode != MeasureSpec.EXACTLY && getMeasuredWidth() > 0) {
            defaultWidth = getMeasuredWidth();
        }

        // Example: a first AT_MOST pass of 300 gives width 300 and halfWidth 150. A later AT_MOST
        // pass of 200 keeps 300, while an EXACTLY pass of 200 takes 200.
        halfWidth = (float) defaultWidth / 2;

        if (measureHeightMode != MeasureSpec.EXACTLY && getMeasuredHeight() > 0) {
            defaultHeight = getMeasuredHeight();
        }
        halfHeight = (float) defaultHeight / 2;
        setMeasuredDimension(defaultWidth, defaultHeight);
    }
}
