/*
 * Draws a 270-degree dial for a sound level from -6 to 6 dB and turns touches on that dial into a
 * level. setProgressSync clamps the level and maps it to the sweep angle that onDraw paints from
 * the top of the circle. setValues converts a touch position into an angle and then a level, feeds
 * it back through setProgressSync, and vibrates when the level changes. onDraw recomputes the
 * centre, radius and margin from the view height on every pass and stores them in fields that
 * setValues and isPointInArc read, so touch handling only gives sensible results after the view
 * has been drawn once. The dB labels come from formatValue, and the large centre value appears
 * only while setChanging(true) is in effect.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.AppLogger;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.devicecontrol.R;

import java.text.NumberFormat;

/**
 * 环形进度条
 */
public class SoundCircleProgressView extends View {
    public static final String TAG = SoundCircleProgressView.class.getName();

    /**
     * Gap in pixels (40dp) between the view edge and the dial; onDraw resets it on every pass, and
     * isPointInArc uses it as the inner touch radius.
     */
    public float dialMargin;
    /**
     * Set true on down and move events and false on any other action in setValues; the vibration
     * check also requires it.
     */
    public boolean isTouching;
    /**
     * Current level in dB, kept in [-6, 6] by setProgressSync.
     */
    public int progress;
    // X轴中点坐标
    public float centerX;
    // Y轴中点坐标
    public float centerY;
    // 不包括刻度盘宽度的半径长度
    public float radius;
    // 画圆弧的画笔
    public Paint arcPaint;
    /**
     * Sweep of the progress arc in degrees, clockwise from the top of the circle: level 6 gives
     * 135, level -6 gives -135 and level 0 gives none. Its value also selects the dial icon inset
     * in onDraw.
     */
    public float angle = 0F;// 旋转角
    // 中间字体大小
    public Paint valuePaint;
    // 刻度盘微动字体大小
    public Paint labelPaint;
    public Paint dotPaint;
    // View高度
    public float viewHeight;
    /**
     * When true, drawVolumeIcons also paints the current level as large text above the dial.
     */
    public boolean isChanging = false;

    public SoundCircleProgressView(Context context) {
        this(context, null);
    }

    public SoundCircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundCircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses the system display metrics rather than the view's own resources, the same as dpToPx.
     */
    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
            Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Format value and dB label.
     *
     * @param value dB value.
     * @return formatted text.
     */
    public String formatValue(int value) {
        if (getContext() == null || getContext().getResources() == null) {
            return "";
        }
        // NumberFormat.getInstance() uses the default locale, so digits and minus sign follow the
        // device settings.
        final NumberFormat formatter = NumberFormat.getInstance();
        try {
            // The plural quantity is the raw value, so -6, 0 and 6 may pick different plural
            // forms; the locale-formatted number is passed as the format argument.
            return getContext().getResources().getQuantityString(
                R.plurals.speaker_sound_unit_db, value, formatter.format(value));
        } catch (NumberFormatException nfe) {
            AppLogger.error(true, TAG, new Object[] {
                "getValue NumberFormatException"
            });
            return "";
        }
    }

    /**
     * Get progress.
     *
     * @return progress.
     */
    public int getProgress() {
        return progress;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        // Both centre coordinates derive from the height; the width read above takes no part in
        // the geometry.
        viewHeight = getHeight();
        /* 刻度四端间距40dp */
        dialMargin = dpToPx(40);
        // 椭圆的长轴由中心分别向两边延伸，所以椭圆的中心坐标要根据长轴情况垂直上移刻度盘的宽度
        centerX = viewHeight / 2;
        // The centre is pushed down by dialMargin. Example at density 1 with height 300:
        // dialMargin 40, centerX 150, centerY 190.
        centerY = viewHeight / 2 + dialMargin;
        // Because centerY exceeds centerX by dialMargin, this is always centerX - dialMargin,
        // which is 110 in the example.
        radius = Math.min(centerX, centerY) - dialMargin;

        // 设置背景灰色圆弧的相关信息
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setAntiAlias(true);// 抗锯齿
        arcPaint.setColor(ContextCompat.getColor(getContext(), R.color.speaker_sound_arc_gray));
        // 设置这个画笔员笔触为圆形
        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        // 设置画出的线的两头为圆形
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(dpToPx(4));

        // 文字
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        // 字体颜色
        labelPaint.setColor(ContextCompat.getColor(getContext(), R.color.speaker_sound_arc_gray));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(spToPx(13));
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(spToPx(13));
        valuePaint.setColor(ContextCompat.getColor(getContext(), R.color.speaker_sound_text_gray));

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setAntiAlias(true);// 抗锯齿
        // 设置这个画笔员笔触为圆形
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        // 设置画出的线的两头为圆形
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(dpToPx(4));
        // 获得大圆
        final float bigRadius = radius - dpToPx(12);
        final RectF rectF = new RectF(centerX - bigRadius, centerY - bigRadius,
            centerX + bigRadius, centerY + bigRadius);
        // Android arc angles run clockwise from three o'clock, so starting at 135 and sweeping 270
        // draws a gray track from lower left over the top to lower right, with a 90-degree gap at
        // the bottom.
        canvas.drawArc(rectF, 135, 270, false, arcPaint);

        // 画刻度盘
        float tempLineLength = 0F;
        // The dial icon inset depends on the current angle: multiples of 90 (including 0) use
        // 53.5dp, other multiples of 45 use 16.2dp, and any other angle uses 26dp.
        if (angle % 90 == 0) {
            tempLineLength = dpToPx(53.5F);
        } else if (angle % 45 == 0) {
            tempLineLength = dpToPx(16.2F);
        } else {
            tempLineLength = dpToPx(26);
        }

        arcPaint.setAlpha(0xff);
        // Square box for the rotated dial icon, inset by 4px plus the chosen length on each side
        // and shifted down by dialMargin to follow the centre.
        final RectF iconRect = new RectF(4 + tempLineLength, 4 + tempLineLength + dialMargin,
            viewHeight - 4 - tempLineLength, viewHeight - 4 - tempLineLength + dialMargin);
        final float angleTemp = angle;
        final Bitmap dialIcon = BitmapFactory.decodeResource(getResources(),
            R.drawable.speaker_ic_dial);
        final Matrix matrix = new Matrix();
        matrix.setRotate(angleTemp);
        // Rotating the decoded icon by the progress angle keeps it turned with the end of the
        // progress arc; the source bitmap is recycled once the rotated copy exists.
        final Bitmap bmp = Bitmap.createBitmap(dialIcon, 0, 0, dialIcon.getWidth(), dialIcon.getHeight(), matrix, true);

        canvas.drawBitmap(bmp, null, iconRect, arcPaint);
        dialIcon.recycle();

        // 进度条
        arcPaint.setStrokeWidth(dpToPx(4));
        arcPaint.setColor(ContextCompat.getColor(getContext(), R.color.speaker_color_control_activated));
        // Starts at -90 (twelve o'clock) and sweeps by angle, so positive levels grow clockwise to
        // the right and negative ones counterclockwise to the left.
        canvas.drawArc(rectF, -90,  angle, false, arcPaint);

        // 画加粗发亮点
        arcPaint.setStrokeWidth(dpToPx(3));
        arcPaint.setColor(ContextCompat.getColor(getContext(), R.color.speaker_color_control_activated));
        // 初始位置
        canvas.drawCircle(centerX, centerY - bigRadius, 1, arcPaint);

        // 画中间点的文字
        final Rect labelRect = new Rect();
        labelPaint.setTextSize(spToPx(13));
        // 0 dB起点的横坐标
        float zeroX = centerX;
        // Since centerY - centerX equals dialMargin, this is 2 * dialMargin, or 80px in the
        // example, which places the 0 dB dot near the top of the track.
        final float dot0DbY = (centerY - centerX) + dialMargin;
        float zeroDotLeft = zeroX - dpToPx(2);
        float zeroDotTop = dot0DbY - dpToPx(4);
        float zeroDotRight = zeroX + dpToPx(2);
        final Bitmap dotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.speaker_ic_dot);
        final RectF zeroDotRect = new RectF(zeroDotLeft, zeroDotTop, zeroDotRight, dot0DbY);
        canvas.drawBitmap(dotBitmap, null, zeroDotRect, dotPaint);
        final String zeroDb = formatValue(0);
        labelPaint.getTextBounds(zeroDb, 0, zeroDb.length(), labelRect);
        canvas.drawText(zeroDb, zeroX, dot0DbY - dpToPx(8), labelPaint);

        // -6 dB起点的横坐标
        float minusSixDbX = centerX - (float) Math.sin((float) (0.25 * Math.PI)) * centerX + dpToPx(16);
        float dotLeft = minusSixDbX;
        final float dotRight = minusSixDbX + dpToPx(4);
        // Shared y for the -6 and 6 dB dots: in the example 190 * 0.7071 + 190 - 61.5 gives about
        // 262.9.
        final float startDotY = (float) (centerY * Math.sin((float) (0.25 * Math.PI)) + centerY) - dpToPx(61.5F);
        float setDotDrawY = startDotY;
        final float dotBottom = startDotY + dpToPx(4);
        final RectF dotRect = new RectF(dotLeft, startDotY, dotRight, dotBottom);
        final Bitmap minSixDbDotIcon = BitmapFactory.decodeResource(getResources(), R.drawable.speaker_ic_dot);
        canvas.drawBitmap(minSixDbDotIcon, null, dotRect, dotPaint);
        final String minusSixDb = formatValue(-6);
        labelPaint.getTextBounds(minusSixDb, 0, minusSixDb.length(), labelRect);
        // The label is centre-aligned, so its anchor is moved left of the dot by the width of "dB"
        // plus 13dp to keep the text clear of the track.
        float minusSixDbXValue = dotLeft - labelPaint.measureText("dB") - dpToPx(13);
        // The text baseline sits at the bottom of the 4dp dot.
        setDotDrawY = setDotDrawY + dpToPx(4);
        canvas.drawText(minusSixDb, minusSixDbXValue, setDotDrawY, labelPaint);

        // 6dB起点的横坐标
        float sixDbX = (float) Math.sin((float) (0.25 * Math.PI)) * centerX + centerX - dpToPx(16);
        dotLeft = sixDbX;
        drawSixDbLabel(canvas, labelRect, startDotY, dotLeft, setDotDrawY);

        // The volume icons sit 8dp below the side dots.
        float iconTop = startDotY + dpToPx(8);
        drawVolumeIcons(canvas, iconTop);
    }

    private void drawVolumeIcons(Canvas canvas, float iconTop) {
        // The minus icon's right edge lies radius * sin 20 degrees plus 12dp left of centre; in
        // the example 150 - 37.6 - 12 gives about 100.4. The icon is a 12dp square whose bottom is
        // 13dp below iconTop.
        float minDbX = centerX - radius * (float) Math.sin((float) (20 * Math.PI / 180)) - dpToPx(12);
        float minDbBottom = iconTop + dpToPx(13);
        float minDbLeft = minDbX - dpToPx(12);
        float minDbTop = minDbBottom - dpToPx(12);
        final RectF minDbRect = new RectF(minDbLeft, minDbTop, minDbX, minDbBottom);
        final Bitmap minDbIcon = BitmapFactory.decodeResource(getResources(), R.drawable.speaker_ic_min);
        canvas.drawBitmap(minDbIcon, null, minDbRect, arcPaint);

        // Mirror of the minus icon: this is the plus icon's left edge, about 199.6 in the example.
        float maxDbX = centerX + radius * (float) Math.sin((float) (20 * Math.PI / 180)) + dpToPx(12);
        minDbTop = minDbBottom - dpToPx(12);
        final float minDbRight = maxDbX + dpToPx(12);
        final RectF maxDbRect = new RectF(maxDbX, minDbTop, minDbRight, minDbBottom);
        final Bitmap maxDbIcon = BitmapFactory.decodeResource(getResources(), R.drawable.speaker_ic_max);
        canvas.drawBitmap(maxDbIcon, null, maxDbRect, arcPaint);
        // The large level text is centre-aligned at a quarter of centerY and 16dp left of centre.
        if (isChanging) {
            valuePaint.setTextSize(dpToPx(36));
            float valuePaintY = centerY * (0.25f);
            final String realValue = formatValue(progress);
            final Rect valueRect = new Rect();
            valuePaint.getTextBounds(realValue, 0, realValue.length(), valueRect);
            canvas.drawText(realValue, centerX - dpToPx(16), valuePaintY, valuePaint);
        }
    }

    /**
     * Draws the right-hand dot and label; the incoming setDotDrawY is recomputed here as startDotY
     * + 4dp, the same value the caller passes.
     */
    private void drawSixDbLabel(Canvas canvas, Rect labelRect, float startDotY, float sixDbX, float setDotDrawY) {
        float sixDbRight = sixDbX - dpToPx(4);
        setDotDrawY = startDotY + dpToPx(4);
        // The dot box ends at sixDbX, so the dot extends leftward, mirroring the -6 dB dot that
        // starts at its x.
        final RectF sixRect = new RectF(sixDbRight, startDotY, sixDbX, setDotDrawY);
        final Bitmap sixDbDotIcon = BitmapFactory.decodeResource(getResources(), R.drawable.speaker_ic_dot);
        canvas.drawBitmap(sixDbDotIcon, null, sixRect, dotPaint);
        final String sixDb = formatValue(6);
        labelPaint.getTextBounds(sixDb, 0, sixDb.length(), labelRect);
        // Shifted right by the width of "dB" plus 13dp, the mirror of the -6 dB label offset.
        sixDbX = sixDbX + labelPaint.measureText("dB");
        canvas.drawText(sixDb, sixDbX + dpToPx(13), setDotDrawY, labelPaint);
    }

    /**
     * Mark whether it is currently in sound mode.
     *
     * @param changing true in sound mode ,false not in sound mode.
     */
    public void setChanging(boolean changing) {
        isChanging = changing;
    }

    /**
     * 设置当前进度{@link #progress}
     *
     * @param progress 进度
     */
    public void setProgressSync(int progress) {
        // Out-of-range input is clamped: 9 becomes 6 and -10 becomes -6.
        int progressTemp = progress;
        if (progressTemp > 6) {
            progressTemp = 6;
        } else if (progressTemp < -6) {
            progressTemp = -6;
        }

        this.progress = progressTemp;
        // Maps the level linearly onto half of 270 degrees: 3 gives 67.5 and -6 gives -135.
        angle = (progressTemp / 6.0f) * 270 / 2;
        // Schedules onDraw so the arc follows the new level.
        invalidate();
    }

    /**
     * 设置滑动点
     *
     * @param event 滑动点事件
     */
    public void setValues(MotionEvent event) {
        if (event == null) {
            return;
        }

        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();

        // Only down and move events can change the level; up, cancel and every other action just
        // clear isTouching.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            isTouching = true;
            // 获取当前角度值
            final float point2centerX = x - centerX;
            final float point2centerY = y - centerY;
            // Reference angle between the touch and the vertical axis; a touch level with the
            // centre yields 0 here.
            double fixedIncludeRadian = point2centerY != 0 ?
                Math.atan(Math.abs(point2centerX / point2centerY)) : 0;
            float fixedInclude = (float) ((fixedIncludeRadian * 180) / Math.PI);
            // Turns the reference angle into a signed angle from twelve o'clock, clockwise
            // positive: dx 50, dy -50 gives 45; dx 50, dy 50 gives 135; dx -50, dy 50 gives -135.
            if (point2centerX > 0 && point2centerY < 0) {
                // 右上方，保持原角度
            } else if (point2centerX > 0 && point2centerY > 0) {
                // 右下方
                fixedInclude = 180 - fixedInclude;
            } else if (point2centerX < 0 && point2centerY < 0) {
                // 左上方
                fixedInclude = -fixedInclude;
            } else {
                // 其余方向
                fixedInclude = -(180 - fixedInclude);
            }
            final float includedAngleSpace = 270; // 270为有效角度总值
            final float touchRange = 1200.f;
            // Scales the angle into plus or minus 600, truncated to an int; 45 degrees gives 200,
            // which later rounds to level 2.
            float volume = (int) (touchRange / 2 * ((fixedInclude / (includedAngleSpace / 2.f))));
            // Kept so the angle can be restored when the touch lies outside the arc.
            final float previousAngle = angle;
            angle = (volume / (touchRange / 2)) * includedAngleSpace / 2;
            AppLogger.info(true, TAG, new Object[] {
                "checkAngle , mIncludedAngle = ", angle
            });
            final boolean isNegative = angle < 0;
            // Caps the magnitude at 135 while keeping the sign recorded above.
            if (Math.abs(angle) > includedAngleSpace / 2.f) {
                angle = includedAngleSpace / 2.f; // 将最大角度固定在有效角度处
            }
            if (isNegative) {
                angle = -angle;
            }

            if (isPointInArc(x, y)) {
                // Each 100 units of volume is one dB step, rounded to the nearest level;
                // setProgressSync then replaces angle from this level.
                final int currProgress = Math.round(volume / 100.0F);
                if (currProgress != progress && isTouching) {
                    // 进度变化时振动
                    String vibrateValue = DataBaseApi.getInternalStorage("NEW_CLICK_VIBRATE");
                    AppLogger.info(true, TAG, new Object[] {
                        "doVibrate vibrateValue=", vibrateValue
                    });
                    if (!"false".equals(vibrateValue)) {
                        Vibrator vibrator = AppContextHelper.getVibrator();
                        if (vibrator == null) {
                            AppLogger.error(true, TAG, new Object[] {
                                "doVibrate vibrator is null"
                            });
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // API 26 and later use a 200 ms one-shot effect at default amplitude;
                            // older releases use the plain duration call.
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(200);
                        }
                    }
                }
                progress = currProgress;
                setProgressSync(progress);
            } else {
                // Outside the arc the level stays unchanged and no redraw is requested.
                angle = previousAngle;
            }
        } else {
            isTouching = false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 判断坐标落点是否在圆弧上
     *
     * @param x X轴坐标
     * @param y Y轴坐标
     * @return true 如果在圆弧上
     */
    public boolean isPointInArc(float x, float y) {
        // The touch radius must fall strictly between dialMargin and centerX (40 and 150px in the
        // example), a band wider than the drawn track.
        final float distance = (float) Math.sqrt(
            (x - centerX) * (x - centerX) + (y - centerY) * (y - centerY));
        float angle = 0;
        // The angle is measured clockwise from straight down, where a point directly below gives
        // 0; the branches below add 180 above the centre and 360 below-right.
        if (y != centerY) {
            angle = (float) (Math.atan((centerX - x) / (y - centerY)) / Math.PI * 180);
        }
        if (y < centerY) {
            angle += 180;
        } else if (y > centerY && x > centerX) {
            angle += 360;
        } else {
            AppLogger.info(true, TAG, new Object[] {
                "calDegreeByPosition angle = ", angle
            });
        }
        // Subtracting 45 starts the scale at the lower-left end of the arc: the lower-left
        // diagonal gives 0, the top 135 and the lower-right diagonal 270.
        angle -= 45;
        // Accepts angles from -2 to 272, a 2-degree slack at each end of the 270-degree arc.
        return distance > dialMargin && distance < centerX && angle >= -2 && angle <= 272 - 3 + 3;
    }

    public final float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
