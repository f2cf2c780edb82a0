/*
 * Draws the image normally, then paints over each flagged corner in the background color so that
 * the corner looks rounded. Each corner path starts 48 px along one edge, goes to the square
 * corner, runs 48 px along the other edge, then follows a quarter arc of a 96 px box back to the
 * start, so only the area between the corner and the arc is filled. The four flags are public
 * fields read on every draw. Sizes are raw pixels, so the radius is 48 px at any density.
 */
package com.huawei.smarthome.message.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import cafebabe.AppContext2;

import com.huawei.smarthome.operation.R;

/**
 * 自定义圆角矩形控件
 */
public class RoundImageView extends AppCompatImageView {
    public boolean cornerTopLeft = false;
    public boolean cornerTopRight = false;
    public boolean cornerBottomLeft = false;
    public boolean cornerBottomRight = false;

    /**
     * Created on the first draw and reused after that.
     */
    public Paint paint;

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (paint == null) {
            paint = new Paint();
            // Color is read through the application context, not through this view's context.
            paint.setColor(ContextCompat.getColor(AppContext2.getAppContext(), R.color.common_emui_background_color));
            paint.setAntiAlias(true); // 指定抗锯齿
        }

        if (cornerTopLeft) {
            Path path = new Path();
            path.moveTo(0 , 48); // 此点为多边形的起点
            path.lineTo(0, 0);
            path.lineTo(48, 0);
            RectF oval = new RectF(0, 0, 96, 96);
            // The arc starts at the top of the 96 px oval, (48, 0), and sweeps 90 degrees
            // counterclockwise to (0, 48), the starting point.
            path.arcTo(oval, -90, -90);
            path.close(); // 使这些点构成封闭的多边形
            canvas.drawPath(path, paint);
        }

        if (cornerTopRight) {
            Path path = new Path();
            path.moveTo(getWidth() , 48); // 此点为多边形的起点
            path.lineTo(getWidth(), 0);
            path.lineTo(getWidth() - 48, 0);
            RectF oval = new RectF(getWidth() - 96, 0, getWidth(), 96);
            path.arcTo(oval, -90, 90);
            path.close(); // 使这些点构成封闭的多边形
            canvas.drawPath(path, paint);
        }

        if (cornerBottomLeft) {
            Path path = new Path();
            path.moveTo(0 , getHeight() - 48); // 此点为多边形的起点
            path.lineTo(0, getHeight());
            path.lineTo(48, getHeight());
            RectF oval = new RectF(0, getHeight() - 96, 96, getHeight());
            path.arcTo(oval, 90, 90);
            path.close(); // 使这些点构成封闭的多边形
            canvas.drawPath(path, paint);
        }

        if (cornerBottomRight) {
            Path path = new Path();
            path.moveTo(getWidth() - 48 , getHeight()); // 此点为多边形的起点
            path.lineTo(getWidth(), getHeight());
            path.lineTo(getWidth(), getHeight() - 48);
            RectF oval = new RectF(getWidth() - 96, getHeight() - 96, getWidth(), getHeight());
            // The arc sweeps clockwise from the right edge, (width, height − 48), to the bottom
            // edge, (width − 48, height).
            path.arcTo(oval, 0, 90);
            path.close(); // 使这些点构成封闭的多边形
            canvas.drawPath(path, paint);
        }
    }
}
