/*
 * Seek bar that works in user values from minValue to maxValue in steps of step, while the
 * underlying bar only counts steps from 0. It also draws the current value as a text label that
 * follows the thumb above the bar. setSeekMax, setSeekMin and setStep keep the underlying max
 * equal to the number of steps, setSeekProgress and getSeekProgress convert between values and
 * step indexes, and onDraw reads the same fields to build and place the label.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import cafebabe.WindowUtils;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * SeekBarWithTextView
 *
 */
public class SeekBarWithTextView extends AppCompatSeekBar {
    public Paint textPaint;

    public String leftText = "";

    public String rightText = "";

    public int minValue = 0;

    public int maxValue = 100;

    /**
     * When nonzero, any value above this is shown as this number in the label.
     */
    public int showMaxThreshold = 0;

    public int step = 1;

    /**
     * These initializers can call getContext because field initializers run after the superclass
     * constructor has stored the context.
     */
    public float textSize = WindowUtils.spToPx(getContext(), 10.0f);

    public int textColor = ContextCompat.getColor(getContext(),
        com.huawei.smarthome.devicecontrol.R.color.color_water_boiler_text_seekbar_tip);

    public int textBottomSpace = WindowUtils.dpToPxWithContext(getContext(), 2.0f);

    /**
     * 设置文本显示颜色
     *
     * @param value int
     */
    public void setTextColor(int value) {
        this.textColor = value;
    }

    /**
     * 设置文本大小
     *
     * @param value float
     */
    public void setTextSize(float value) {
        this.textSize = value;
    }

    /**
     * 设置文本距离seek bar间距
     *
     * @param value int
     */
    public void setTextBottomSpace(int value) {
        this.textBottomSpace = value;
    }

    /**
     * SeekBarWithTextView构造函数
     *
     * @param context 上下文
     */
    public SeekBarWithTextView(Context context) {
        this(context, null);
    }

    public SeekBarWithTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    /**
     * SeekBarWithTextView构造函数
     *
     * @param context 上下文
     * @param attrs 属性
     * @param defStyleAttr 默认样式
     */
    public SeekBarWithTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(1.0f);
        // The fields still hold their defaults here (min 0, step 1), so the bar's own progress and
        // max pass through unchanged.
        maxValue = super.getMax();
        setSeekProgress(super.getProgress());
        setSeekMax(maxValue);
    }

    /**
     * 设置seekbar最大值
     *
     * @param maxValue 最大值
     */
    public void setSeekMax(int maxValue) {
        if (step == 0) {
            return;
        }
        this.maxValue = maxValue;
        // Example: min 30, max 75 and step 5 give round(45 / 5) = 9 steps. A step of 0 leaves
        // everything untouched, including maxValue.
        super.setMax(Math.round(ObjectConvertUtil.intToFloat(maxValue - minValue) / step));
    }

    /**
     * 设置seekbar最小值
     *
     * @param minValue 最小值
     */
    public void setSeekMin(int minValue) {
        this.minValue = minValue;
        // The max is recomputed from the new min only when max is not below it; the underlying
        // step index is not recomputed.
        if (maxValue >= minValue) {
            setSeekMax(maxValue);
        }
    }

    /**
     * 获取seekbar进度
     *
     * @return 进度
     */
    public int getSeekProgress() {
        // Example with min 30 and step 5: index 2 reads as 40.
        return super.getProgress() * step + minValue;
    }

    /**
     * 设置seekbar进度
     *
     * @param progress 进度
     */
    public void setSeekProgress(int progress) {
        if (step == 0) {
            return;
        }
        // Values are rounded to the nearest step: with min 30 and step 5, an input of 42 gives
        // round(2.4) = 2, which reads back as 40.
        super.setProgress(Math.round(ObjectConvertUtil.intToFloat(progress - minValue) / step));
    }

    /**
     * 设置对应进度时显示新的数字
     *
     * @param maxValue maxValue
     */
    public void setSeekShowMax(int maxValue) {
        this.showMaxThreshold = maxValue;
    }

    /**
     * 设置seekbar左边文本显示内容
     *
     * @param text seekbar左边文本显示内容
     */
    public void setLeftText(String text) {
        this.leftText = text;
    }

    /**
     * 设置seekbar右边文本显示内容
     *
     * @param text seekbar右边文本显示内容
     */
    public void setRightText(String text) {
        this.rightText = text;
    }

    /**
     * 设置seekbar步长
     *
     * @param step seekbar步长
     */
    public void setStep(int step) {
        this.step = step;
        if (maxValue >= minValue) {
            setSeekMax(maxValue);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        super.onDraw(canvas);
        String value = leftText + getSeekProgress() + rightText;
        // Example: with threshold 60, a value of 65 is shown as 60; a threshold of 0 turns the cap
        // off.
        if (showMaxThreshold != 0 && getSeekProgress() > showMaxThreshold) {
            value = leftText + showMaxThreshold + rightText;
        }
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        Rect bounds = new Rect();
        textPaint.getTextBounds(value, 0, value.length(), bounds);
        int valueWidth = bounds.width();
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The label height uses the full font box, from top to bottom, not the tight bounds of
        // these characters.
        int valueHeight = ObjectConvertUtil.floatToInt(fontMetrics.bottom - fontMetrics.top);

        // The top padding reserves room for the label above the bar and is reapplied on each draw.
        setPadding(0, valueHeight + textBottomSpace, 0, 0);
        int width = getProgressDrawable().getBounds().width();
        int halfThumbWidth = getThumb().getBounds().width();
        float progressValue = 0;
        if (maxValue != minValue) {
            // The value is mapped across the track width minus the thumb bounds width, and half of
            // that thumb width is then added. Width 500, thumb 40 and a value halfway give 460 ×
            // 0.5 + 20 = 250. When min equals max, x stays 0.
            progressValue = (float) (width - halfThumbWidth) * (getSeekProgress() - minValue) / (maxValue - minValue)
                + halfThumbWidth * 0.5f;
        }

        // A baseline of -top places the top of the text box at y 0.
        float baseline = -fontMetrics.top;
        float halfValueWidth = valueWidth * 0.5f;
        // Clamping keeps the whole centered label within 0 to width; a 60 px label is moved to x
        // 30 at least, so it never starts left of 0.
        if (progressValue < halfValueWidth) {
            progressValue = halfValueWidth;
        } else if (progressValue > width - halfValueWidth) {
            progressValue = width - halfValueWidth;
        }

        canvas.drawText(value, progressValue, baseline, textPaint);
    }
}
