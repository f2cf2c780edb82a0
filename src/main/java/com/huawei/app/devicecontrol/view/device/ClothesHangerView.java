/*
 * Draws a clothes hanger: a top rail image, a bottom bar image placed hangerOffset pixels below
 * it, and two vertical chains of ten outlined diamonds between them. setProgress maps 0..100 to an
 * offset between minLength and maxLength, then recomputes the diamond height and opening angle.
 * Each diamond edge keeps the length arcRadius, so the chain flattens and widens as it shortens.
 * The bitmaps are decoded in the constructor, recycled on detach and decoded again on attach, and
 * onDraw skips drawing while either one is missing.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.Logger;

import com.huawei.smarthome.devicecontrol.R;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 智能衣架自定义View
 */
public class ClothesHangerView extends View {
    public static final String TAG = ClothesHangerView.class.getSimpleName();
    // 最大伸长量
    public int maxLength = 147;
    // 最小伸长量
    public int minLength = 32;
    // 最大进度
    public int maxProgress = 100;
    // 当前伸长量
    public float hangerOffset;
    // 晾杆视图
    public Bitmap bottomBitmap = null;
    // 导轨视图
    public Bitmap topBitmap = null;
    public int bitmapWidth;
    public int totalHeight;
    public int progress = 0;
    public Paint strokePaint;
    public Paint fillPaint;
    public float hangAngle;
    public float tickSpacing;
    public float arcRadius;

    public ClothesHangerView(Context context) {
        this(context, null);
    }

    public ClothesHangerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClothesHangerView(Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.ClothesHangerView, defStyleAttr, 0);
        try {
            Resources resources = getContext().getResources();
            // Falls back to 147 px, or 32 px for minLength, when a dimension resolves to zero or
            // less.
            maxLength = typedArray.getDimensionPixelSize(R.styleable.ClothesHangerView_spring_lenght_max,
                resources.getDimensionPixelSize(R.dimen.default_spring_lenght_max));
            if (maxLength <= 0) {
                maxLength = 147;
            }
            minLength = resources.getDimensionPixelSize(R.dimen.default_spring_lenght_min);
            if (minLength <= 0) {
                minLength = 32;
            }
            bottomBitmap = BitmapFactory.decodeResource(resources, R.drawable.image_yijia_bottom);
            topBitmap = BitmapFactory.decodeResource(resources, R.drawable.image_yijia_top);
            bitmapWidth = bottomBitmap.getWidth();
            // Height used when measuring without constraints: both images plus the longest
            // extension.
            totalHeight = topBitmap.getHeight() + maxLength + bottomBitmap.getHeight();
        } catch (UnsupportedOperationException | Resources.NotFoundException exception) {
            Logger.error(true, TAG, "UnsupportedOperationException or NotFoundException");
        } finally {
            typedArray.recycle();
        }
        // The initial opening angle of each diamond is 100 degrees in radians, and arcRadius is
        // the diamond edge length; e.g. maxLength 147 gives tickSpacing 14.7 and arcRadius 7.35 /
        // sin(50°) ≈ 9.6.
        hangAngle = ObjectConvertUtil.doubleToFloat(100f * Math.PI / 180f);
        tickSpacing = maxLength / 10f;
        if (Math.sin(hangAngle / 2) != 0) {
            arcRadius = (float) (tickSpacing / 2 / Math.sin(hangAngle / 2));
        }
        // Starts fully extended, which matches tickSpacing, so ten diamonds span the gap.
        hangerOffset = maxLength;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_diamond));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(4);
    }

    /**
     * Outlines a diamond centered on x = 0 of the current canvas, from y = offset down to offset +
     * height, widest halfway down.
     */
    public final void drawDiamond(Canvas canvas, float width, float height, float offset) {
        Path path = new Path();
        path.moveTo(0, offset);
        path.lineTo(width / 2f, offset + height / 2f);
        path.lineTo(0, offset + height);
        path.lineTo(-width / 2f, offset + height / 2f);
        path.lineTo(0, offset + 0);
        canvas.drawPath(path, strokePaint);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Decodes the images again after onDetachedFromWindow recycled and cleared them.
        if (bottomBitmap == null) {
            bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image_yijia_bottom);
        }
        if (topBitmap == null) {
            topBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image_yijia_top);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bottomBitmap != null) {
            bottomBitmap.recycle();
            bottomBitmap = null;
        }
        if (topBitmap != null) {
            topBitmap.recycle();
            topBitmap = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (topBitmap == null || bottomBitmap == null || canvas == null) {
            return;
        }
        canvas.drawBitmap(topBitmap, 0, 0, fillPaint);
        canvas.drawBitmap(bottomBitmap, 0, topBitmap.getHeight() + hangerOffset, fillPaint);

        // Diamond width is tickSpacing / tan(half angle), e.g. 14.7 / 1.19 ≈ 12.3 px at 100
        // degrees. The first chain sits 64 dp from the left, just under the rail; the second
        // translate moves it to topWidth - 64 dp, mirroring the first.
        double flag = Math.tan(hangAngle / 2);
        if (flag != 0) {
            canvas.translate(ObjectConvertUtil.floatToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f,
                getResources().getDisplayMetrics())), topBitmap.getHeight() - 0);
            int length = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f,
                getResources().getDisplayMetrics());
            // Ten stacked diamonds span 10 * tickSpacing, which setProgress keeps equal to
            // hangerOffset (minus integer rounding), so the chain reaches the bottom bar.
            for (int index = 0; index < 10; index++) {
                drawDiamond(canvas, (float) (tickSpacing / flag), tickSpacing, index * tickSpacing);
            }
            canvas.translate(topBitmap.getWidth() - length * 2, 0);
            for (int index = 0; index < 10; index++) {
                drawDiamond(canvas, (float) (tickSpacing / flag), tickSpacing, index * tickSpacing);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        // Standard measure: an exact size is used as given, an upper limit caps the image size,
        // and an unspecified mode uses the image size.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(bitmapWidth, widthSize);
        } else {
            width = bitmapWidth;
        }
        int height;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(totalHeight, heightSize);
        } else {
            height = totalHeight;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * 设置进度
     *
     * @param progress 进度值
     */
    public void setProgress(int progress) {
        // Only 0..100 is accepted. The offset uses integer math, e.g. lengths 147 and 32 with
        // progress 50 give 115 * 50 / 100 + 32 = 89. Then tickSpacing is 8.9 and the angle 2 *
        // asin(4.45 / 9.6) ≈ 55 degrees keeps each edge at arcRadius, so the diamonds widen to
        // about 17 px.
        if (progress >= 0 && progress <= 100) {
            this.progress = progress;
            if (maxProgress != 0) {
                hangerOffset = (maxLength - minLength) * progress / maxProgress + minLength;
            }
            tickSpacing = hangerOffset / 10f;
            if (arcRadius != 0) {
                hangAngle = ObjectConvertUtil.doubleToFloat(Math.asin(tickSpacing / 2 / arcRadius)) * 2f;
            }
            invalidate();
        }
    }
}
