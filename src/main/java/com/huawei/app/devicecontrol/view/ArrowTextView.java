/*
 * Draws a filled speech-bubble shape behind the view's text. The shape is a rounded rectangle that
 * covers all but a bottom strip arrowHeight tall, plus a downward triangle centred under the
 * rectangle, with its tip on the view's bottom edge. init reads the sizes and colour from XML
 * attributes. onDraw swaps in defaults for any size that is still zero, then paints the shape and
 * the text.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import cafebabe.AppLogger;

import com.huawei.smarthome.devicecontrol.R;

/**
 * 五边形
 */
public class ArrowTextView extends TextView {
    public static final String TAG = ArrowTextView.class.getSimpleName();
    /**
     * Corner radius in pixels. setRadius changes it and redraws, but a zero value is replaced by
     * the default on the next draw.
     */
    public float radius;
    public float arrowWidth;
    public float arrowHeight;
    public int backgroundColor;

    public ArrowTextView(Context context) {
        this(context, null);
    }

    public ArrowTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        try {
            radius = typedArray.getDimension(R.styleable.ArrowTextView_radius, 0);
            arrowWidth = typedArray.getDimension(R.styleable.ArrowTextView_arrowWidth, 0);
            arrowHeight = typedArray.getDimension(R.styleable.ArrowTextView_arrowHeight, 0);
            // Red is used when the colour attribute is absent. If reading throws, all four fields
            // stay zero, and onDraw substitutes defaults.
            backgroundColor = typedArray.getColor(R.styleable.ArrowTextView_bg, Color.RED);
        } catch (UnsupportedOperationException | Resources.NotFoundException exception) {
            AppLogger.error(true, TAG, "init() UnsupportedOperationException or NotFoundException");
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        Paint paint = new Paint();
        paint.setColor(backgroundColor == 0 ? Color.RED : backgroundColor);
        paint.setAntiAlias(true);

        // With COMPLEX_UNIT_PX, applyDimension returns the number unchanged, so the defaults are
        // 5, 20 and 15 pixels. They are stored back into the fields, so later draws skip these
        // steps.
        if (radius == 0) {
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5,
                    getResources().getDisplayMetrics());
        }
        if (arrowWidth == 0) {
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20,
                    getResources().getDisplayMetrics());
        }
        if (arrowHeight == 0) {
            arrowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15,
                    getResources().getDisplayMetrics());
        }
        int width = getWidth();
        // Example: a 100x60 view with arrowHeight 15 gets a 100x45 rectangle. With arrowWidth 20,
        // the triangle's base runs from (40,44) to (60,44) and its tip sits at (50,60).
        float height = getHeight() - arrowHeight;
        RectF rectF = new RectF(0f, 0f, width, height);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        float centerX = width / 2.0f;
        // The path starts at the tip. The base points sit at height - 1, one pixel inside the
        // rectangle, so the two shapes overlap rather than meet on an edge.
        path.moveTo(centerX, arrowHeight + height);
        // 绘制直线b
        path.lineTo(centerX - arrowWidth / 2, height - 1);
        // 几何图形b和a连接
        path.lineTo(arrowWidth / 2 + centerX, height - 1);
        // 绘制直线a
        path.lineTo(centerX, arrowHeight + height);
        path.close();
        canvas.drawPath(path, paint);
        // Runs after the shapes, so the text is painted over them.
        super.onDraw(canvas);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }
}
