/*
 * Hosts the colour wheel from an inflated layout and relays its release callbacks to a
 * ColorPickerListener as a packed colour plus separate channels, while getColor and setMetrics
 * read and write the wheel's selected colour directly.
 */
package com.huawei.hiscenario.ui.view.colorpickerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.huawei.hiscenario.core.R;

/**
 * 颜色拾取器.
 */
public class ColorPickerView extends RelativeLayout {

    public BaseColorPickerView picker;

    public ColorPickerListener colorChangeListener;

    public ColorPickerView(Context context) {
        this(context, null, 0, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.hiscenario_dialog_general_color_picker, this);
        // The inflated layout must hold a BaseColorPickerView with id color_picker, and the
        // wheel's listener is replaced here by the relay below.
        picker = findViewById(R.id.color_picker);
        picker.setOnColorChangedListener(this::notifyColorChanged);
    }

    private void notifyColorChanged(int red, int green, int blue)
    {
        if (colorChangeListener != null) {
            // Color.rgb packs the channels with full alpha.
            int color = Color.rgb(red, green, blue);
            colorChangeListener.onColorPicked(color, red, green, blue);
        }
    }

    /**
     * Reflects the selector live during a drag, whereas the listener fires only on release.
     */
    public int getColor() {
        return picker.getSuckColor();
    }

    public void setMetrics(int color) {
        picker.setSuckColor(color);
    }

    public void setOnColorChangeListener(ColorPickerListener listener){
        this.colorChangeListener = listener;
    }

    /**
     * 颜色变化回调接口.
     */
    public interface ColorPickerListener {
        /**
         * 颜色变化回调方法.
         *
         * @param color 颜色值
         * @param red   红色颜色值
         * @param green 绿色颜色值
         * @param blue  蓝色颜色值
         */
        void onColorPicked(int color, int red, int green, int blue);
    }
}
