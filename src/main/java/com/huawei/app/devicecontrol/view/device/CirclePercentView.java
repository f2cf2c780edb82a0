/*
 * Draws a circular dial of evenly spaced tick marks around a scaled inner image. The ticks show
 * either a filled fraction of a value range in one color, or a rotating two-color gradient band
 * over gray ticks. The constructor reads the tick count and value range from attributes, and
 * onSizeChanged derives the radius, center, shaders and scaled image. onDraw paints each tick as
 * one segment at the top of the circle, then rotates the canvas by stepAngle before the next. The
 * setters switch between percent and gradient mode; startAnimation and RotationHandler advance
 * rotation every 50 ms until useMaxGradient is set.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import cafebabe.Logger;
import cafebabe.WeakHandler;

import com.huawei.smarthome.devicecontrol.R;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 圆形刻度百分比视图
 */
public class CirclePercentView extends View {
    public static final String TAG = CirclePercentView.class.getSimpleName();
    /**
     * Stop offsets for the tick-line LinearGradient built in onSizeChanged; the gray color array
     * used with them must have five entries, because the gradient needs arrays of matching length.
     */
    public static final float[] GRAY_POSITIONS = {0.1F, 0.3F, 0.5F, 0.7F, 0.9F};
    private static final int CIRCLE_ALPHA = 255;
    /**
     * What code of the rotation loop message; startAnimation checks for it so it does not queue a
     * second loop, and the full-ring setters remove it to stop the spin.
     */
    private static final int WECHAT_ROTATION_MESSAGE = 1001;

    /**
     * 是否需要启用渐变色【启用渐变色后不显示百分比信息】
     * 启用渐变色后，百分比信息失效，两个不能同时使用
     */
    public boolean gradientEnabled;
    public boolean percentEnabled;
    public boolean alphaLocked = true;
    /**
     * When true, the gradient branch of onDraw paints maxValue ticks instead of midIndex ticks,
     * and RotationHandler stops re-queuing; setActivePercentColor and setOffline set it, and
     * startAnimation clears it.
     */
    public boolean useMaxGradient;
    public int displayValue;
    public int currentValue;
    public int maxValue;
    public int minValue;
    public int alpha = CIRCLE_ALPHA;

    // 加载的图片
    public Bitmap innerBitmap;
    public Paint paint;
    public int activeColor;
    public int savedColor;

    public int scaleNum;    // 刻度的总数量
    /**
     * Filled by integer division in the constructor: 120 ticks give 3 degrees, and 100 ticks also
     * give 3, so they span only 300 degrees.
     */
    public int stepAngle;   // 单位角度
    public int midIndex;    // 刻度线的中间值
    public int centerX;   // 圆心 x
    public int centerY;   // 圆心 y
    public int startRed;
    public int startGreen;
    public int startBlue;
    public int endRed;
    public int endGreen;
    public int endBlue;
    public int radius;           // 半径

    // 旋转的角度
    public int rotation = 0;

    // 着色器
    public Shader radialShader;
    public Shader grayShader;

    // 贴图与四边的偏移值
    public int bitmapMargin = (int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics());

    // 刻度线外端相对贴图偏移值的距离
    public int lineOffset = (int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17f, getResources().getDisplayMetrics());
    public int strokeWidth = (int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getResources().getDisplayMetrics());
    public int lineLength = (int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics());

    public RotationHandler handler;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attribute defaults are 120 ticks over a 0..120 range, so one value unit maps to one tick. If
     * reading throws, the fields keep their Java defaults and stepAngle stays 0; the mode flags,
     * paint and handler are set after the try, so they exist either way.
     */
    public CirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentView, defStyleAttr, 0);
        if (typedArray != null) {
            try {
                // 初始化颜色
                activeColor = typedArray.getColor(R.styleable.CirclePercentView_percentColor, ContextCompat
                    .getColor(context, R.color.circle_percent_view_active_percent_color));
                savedColor = activeColor;
                scaleNum = typedArray.getInt(R.styleable.CirclePercentView_scaleNum, 120);
                maxValue = typedArray.getInt(R.styleable.CirclePercentView_maxValue, 120);
                minValue = typedArray.getInt(R.styleable.CirclePercentView_minValue, 0);
                currentValue = minValue;
                displayValue = minValue;
                // Gradient mode splits the ring at this index, so 120 ticks give 60 colored ticks
                // and 60 gray ticks.
                midIndex = scaleNum / 2;
                // Guards against division by zero; with scaleNum 0, stepAngle stays 0.
                if (scaleNum != 0) {
                    stepAngle = 360 / scaleNum;
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException exception) {
                Logger.error(true, TAG, "initAttributes() UnsupportedOperationException or NotFoundException");
            } finally {
                typedArray.recycle();
            }
        }
        percentEnabled = true;
        gradientEnabled = false;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handler = new RotationHandler(this);
    }

    /**
     * 启动旋转刷新
     */
    public void startAnimation() {
        useMaxGradient = false;
        // If a rotation message is already pending, repeated calls only clear useMaxGradient and
        // do not start a second loop.
        if (handler.hasMessages(WECHAT_ROTATION_MESSAGE)) {
            return;
        }
        Message message = handler.obtainMessage(WECHAT_ROTATION_MESSAGE);
        handler.sendMessageDelayed(message, 50);
    }

    /**
     * 获取百分比进度
     *
     * @return 进度百分比
     */
    public float getActivePercent() {
        // Maps currentValue into 0..1 of the range, e.g. min 0, max 120 and current 30 give 0.25;
        // an empty range returns 0 instead of dividing by zero.
        int diff = maxValue - minValue;
        return diff == 0 ? diff : (currentValue - minValue) * 1.0f / (maxValue - minValue);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring outline is a 3 px stroke in the background line color, with no shader and the
        // current alpha.
        paint.setStrokeWidth(3.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.circle_percent_view_background_line_color));

        paint.setShader(null);
        paint.setAlpha(alpha);

        // 画圆环
        canvas.drawCircle(centerX, centerY, radius, paint);

        // 保存当前图层
        canvas.save();
        // The canvas state saved just above is popped by the restore in either the gradient branch
        // or the percent branch. The setters here turn one of those flags on and the other off, so
        // one restore matches this save.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawBitmap(innerBitmap, bitmapMargin, bitmapMargin, paint);

        // 画小刻度线
        canvas.save();
        // Each tick is drawn at the top and then the canvas is rotated, so the shader turns with
        // it and every tick gets the same fade along its length.
        paint.setShader(grayShader);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Gray ticks fill the part not yet reached: the canvas first turns past the active ticks,
        // then draws the rest. For example, 25% of 120 gives angle 30, a 90 degree turn, followed
        // by ticks 30..119.
        if (percentEnabled) {
            int angle = (int) (getActivePercent() * scaleNum);
            if (angle > 0 && angle <= scaleNum) {
                canvas.rotate(stepAngle * angle, centerX, centerY);
            }
            for (int index = angle; index < scaleNum; index++) {
                paint.setAlpha(alpha);
                // Each tick is a vertical segment above the center, running from bitmapMargin +
                // lineOffset - lineLength down to bitmapMargin + lineOffset, which is 12 dp to 22
                // dp with the field defaults.
                canvas.drawLine(centerX, bitmapMargin + lineOffset - lineLength, centerX,
                    bitmapMargin + lineOffset, paint);
                canvas.rotate(stepAngle, centerX, centerY);
            }
        }

        if (gradientEnabled) {
            // In gradient mode the gray half starts at tick midIndex plus the animated rotation,
            // so it turns together with the colored half drawn below.
            canvas.rotate(stepAngle * (midIndex + rotation), centerX, centerY);
            for (int index = midIndex; index < scaleNum; index++) {
                paint.setAlpha(alpha);
                canvas.drawLine(centerX, bitmapMargin + lineOffset - lineLength, centerX,
                    bitmapMargin + lineOffset, paint);
                canvas.rotate(stepAngle, centerX, centerY);
            }
        }
        // Pops the save made before the gray ticks, returning to the unrotated state for the
        // colored ticks.
        canvas.restore();

        if (gradientEnabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setShader(null);

            // 画渐变色
            canvas.rotate(stepAngle * rotation, centerX, centerY);
            // useMaxGradient stays on when setGradientColors follows setActivePercentColor or
            // setOffline; the whole gradient is then spread over maxValue ticks, otherwise over
            // midIndex ticks (half the ring).
            if (useMaxGradient) {
                for (int index = 0; index < maxValue; index++) {
                    float total = maxValue * 1f;
                    paint.setColor(Color.rgb(ObjectConvertUtil.floatToInt((endRed - startRed) * index / total + startRed),
                        (int) ((endGreen - startGreen) * index / total + startGreen),
                        (int) ((endBlue - startBlue) * index / total + startBlue)));
                    paint.setAlpha(alpha);
                    canvas.drawLine(centerX, bitmapMargin + lineOffset - lineLength, centerX,
                        bitmapMargin + lineOffset, paint);
                    canvas.rotate(stepAngle, centerX, centerY);
                }
            } else {
                for (int index = 0; index < midIndex; index++) {
                    float total = midIndex * 1f;
                    // Each channel is interpolated linearly by index / total, e.g. tick 30 of 60
                    // lands halfway between start and end; the last tick stops one step short of
                    // the end color.
                    paint.setColor(Color.rgb(ObjectConvertUtil.floatToInt((endRed - startRed) * index / total + startRed),
                        (int) ((endGreen - startGreen) * index / total + startGreen),
                        (int) ((endBlue - startBlue) * index / total + startBlue)));
                    paint.setAlpha(alpha);
                    canvas.drawLine(centerX, bitmapMargin + lineOffset - lineLength, centerX,
                        bitmapMargin + lineOffset, paint);
                    canvas.rotate(stepAngle, centerX, centerY);
                }
            }
            // Pops the first save, undoing this branch's rotations.
            canvas.restore();
        }

        if (percentEnabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setShader(null);
            paint.setColor(activeColor);
            paint.setAlpha(alpha);

            // Active ticks start at the top and advance clockwise as the canvas turns, so they run
            // up to where the gray ticks drawn earlier begin.
            int angle = ObjectConvertUtil.floatToInt(getActivePercent() * scaleNum);
            for (int index = 0; index < angle; index++) {
                canvas.drawLine(centerX, bitmapMargin + lineOffset - lineLength, centerX,
                    bitmapMargin + lineOffset, paint);
                canvas.rotate(stepAngle, centerX, centerY);
            }
            // Pops the first save, undoing the rotations from the active ticks.
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the smaller of the two offered sizes regardless of the measure modes, so the view
        // is always square.
        int widthMode = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(widthMode, heightMode);
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Half the width, which equals half the height because onMeasure makes the view square.
        radius = width / 2;
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;

        // Both shaders are built only on the first size change and keep that first radius on later
        // changes.
        if (radialShader == null) {
            // 渐变色设定
            int[] bottomColors = getResources().getIntArray(R.array.circle_percent_view_bottom_colors);
            // lineOffsetFlag is the tick band's share of the gradient radius; middle stops start
            // at 1 - flag, spaced by flag / count. With radius 100 px, margin 5 px, offset 17 px
            // and five colors: flag ≈ 0.179, gap ≈ 0.036, stops 0, 0.821, 0.857, 0.893, 1.
            float lineOffsetFlag = (radius - bitmapMargin) != 0 ? lineOffset * 1.0f / (radius - bitmapMargin) : 0.0f;
            float gap = lineOffsetFlag / bottomColors.length;
            float baseSize = radius - bitmapMargin;
            float[] positions = new float[bottomColors.length];
            for (int index = 0; index < bottomColors.length; index++) {
                if (index == bottomColors.length - 1) {
                    positions[index] = 1.0f;
                } else if (index == 0) {
                    positions[0] = 0.0f;
                } else {
                    positions[index] = (index - 1) * gap + (1.0f - lineOffsetFlag);
                }
            }
            radialShader = new RadialGradient(radius, radius, baseSize, bottomColors, positions, Shader.TileMode.REPEAT);
        }

        // 设置小刻度线颜色渐变
        if (grayShader == null) {
            int[] grayBottomColors = getResources().getIntArray(R.array.circle_percent_view_bottom_gray_colors);
            // The gradient runs vertically over exactly the span of a tick segment, so its stops
            // map onto each tick's length.
            grayShader = new LinearGradient(radius, bitmapMargin + lineOffset - lineLength, radius,
                bitmapMargin + lineOffset, grayBottomColors, GRAY_POSITIONS, Shader.TileMode.CLAMP);
        }
        // 描绘内部图片
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.air_inner_shader);
        // The image is scaled so its width becomes the diameter minus a margin on each side, e.g.
        // radius 100, margin 5 and width 300 give scale 190 / 300 ≈ 0.633. It is decoded again on
        // every size change.
        Matrix matrix = new Matrix();
        if (bitmap.getWidth() > 0) {
            float scale = 2.0f * (radius - bitmapMargin) / bitmap.getWidth();
            matrix.postScale(scale, scale);
        }
        innerBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // 资源回收
        bitmap.recycle();
    }

    /**
     * 设置圆环透明度
     *
     * @param circleAlpha 圆环透明度
     */
    public void setCircleAlpha(float circleAlpha) {
        // Maps a 0..1 fraction to a 0..255 paint alpha, e.g. 0.5 gives 127; the input is not
        // clamped here.
        alpha = (int) (circleAlpha * 255);
        paint.setAlpha(alpha);
        postInvalidate();
    }

    /**
     * 设置圆环透明度
     *
     * @param circleAlpha 圆环透明度
     */
    public void setCircleAlpha(int circleAlpha) {
        alpha = circleAlpha;
        paint.setAlpha(circleAlpha);
        postInvalidate();
    }

    /**
     * 设置百分比
     *
     * @param percentValue 百分比数值，有效范围0.0~1.0
     */
    public void setActivePercent(float percentValue) {
        // 参数取值保护，范围：0.0~1.0
        float percent;
        // Out-of-range fractions are clamped to the nearest end, so -0.2 acts as 0 and 1.5 as 1.
        if (percentValue < 0.0f) {
            percent = 0.0f;
        } else if (percentValue > 1.0f) {
            percent = 1.0f;
        } else {
            Logger.info(true, TAG, "percentValue range is normal");
            percent = percentValue;
        }

        // Converts the fraction into range units and truncates, e.g. 0.5 of 0..120 gives 60; an
        // unchanged value skips the repaint.
        int value = (int) (percent * (maxValue - minValue) + minValue);
        if (currentValue == value) {
            return;
        }
        currentValue = value;
        displayValue = value;
        postInvalidate();
    }

    /**
     * 设置当前值
     *
     * @param progress 目标值
     */
    public void setCurrentValue(int progress) {
        // Out-of-range or unchanged values are ignored, with no repaint.
        if (progress >= minValue && progress <= maxValue && currentValue != progress) {
            currentValue = progress;
            displayValue = progress;
            postInvalidate();
        }
    }

    /**
     * 设置百分比颜色
     *
     * @param color 颜色值
     */
    public void setActivePercentColor(int color) {
        // Shows the full ring in one color: percent mode with currentValue at maxValue, and
        // useMaxGradient set so RotationHandler will not re-queue.
        percentEnabled = true;
        gradientEnabled = false;
        alphaLocked = true;
        activeColor = color;
        currentValue = displayValue = maxValue;
        savedColor = activeColor;
        useMaxGradient = true;

        // 暂停动画
        handler.removeMessages(WECHAT_ROTATION_MESSAGE);
        postInvalidate();
    }

    /**
     * 设置成离线颜色
     */
    public void setOffline() {
        // Sets the same full-ring state as setActivePercentColor, but with the offline color;
        // displayValue, savedColor and alphaLocked keep their previous values.
        percentEnabled = true;
        gradientEnabled = false;
        activeColor = ContextCompat.getColor(getContext(), R.color.circle_percent_view_active_percent_offline_color);
        currentValue = maxValue;
        useMaxGradient = true;

        // 暂停动画
        handler.removeMessages(WECHAT_ROTATION_MESSAGE);
        postInvalidate();
    }

    /**
     * 设置渐变色
     *
     * @param endColor 终止颜色
     */
    public void setGradientColor(int endColor) {
        // Uses the resource start color as the gradient's first color.
        setGradientColors(ContextCompat.getColor(getContext(), R.color.circle_percent_view_start_color), endColor);
    }

    /**
     * 设置渐变色
     *
     * @param startColor 起始颜色
     * @param endColor   终止颜色
     */
    public void setGradientColors(int startColor, int endColor) {
        // Only the RGB channels are kept; both colors' alpha is dropped, and onDraw applies the
        // shared alpha instead.
        startRed = Color.red(startColor);
        startGreen = Color.green(startColor);
        startBlue = Color.blue(startColor);

        endRed = Color.red(endColor);
        endGreen = Color.green(endColor);
        endBlue = Color.blue(endColor);

        // Switches to gradient mode but neither starts nor stops the rotation loop; startAnimation
        // must be called to spin it.
        percentEnabled = false;
        gradientEnabled = true;
        alphaLocked = false;
        postInvalidate();
    }

    /**
     * 消息管理
     */
    public static class RotationHandler extends WeakHandler {
        public RotationHandler(CirclePercentView air) {
            super(air);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            CirclePercentView air = (CirclePercentView) object;
            // A null view or a set useMaxGradient ends the loop, because nothing is re-queued.
            if (air == null || msg == null || air.useMaxGradient) {
                return;
            }
            if (msg.what == WECHAT_ROTATION_MESSAGE) {
                // Each step adds 3 to rotation, wrapped below 360, and re-posts itself 50 ms
                // later, which is about 20 updates per second.
                air.rotation = (air.rotation + 3) % 360;
                air.postInvalidate();
                Message message = air.handler.obtainMessage(WECHAT_ROTATION_MESSAGE);
                air.handler.sendMessageDelayed(message, 50);
            }
        }
    }
}
