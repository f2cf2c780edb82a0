/*
 * Shows one settings row with a name, a value, an optional arrow, a red dot and a divider line,
 * inflated once in initView. The attribute constructor reads the name, value and arrow flag from
 * XML, and the rest of the class sets or reads the child views. Margins from DeviceLayoutUtils are
 * applied after inflation and again on every configuration change.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.DeviceLayoutUtils;

import com.huawei.smarthome.devicecontrolh5.R;

public class SettingItemView extends RelativeLayout {
    public TextView nameView;
    public TextView valueView;
    public ImageView arrowView;
    public ImageView redTipView;
    public RelativeLayout itemLayout;
    public View lineView;

    public SettingItemView(Context context) {
        super(context);
        initView(context);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the attributes are read, because it assigns the views those values are
        // written into.
        initView(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        String name = array.getString(R.styleable.SettingItemView_itemName);
        String value = array.getString(R.styleable.SettingItemView_itemValue);
        // The arrow shows unless the XML sets showArrow to false.
        boolean showArrow = array.getBoolean(R.styleable.SettingItemView_showArrow, true);
        if (showArrow) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
        // A missing attribute yields null, which a TextView shows as empty text.
        nameView.setText(name);
        valueView.setText(value);
        // Returns the attribute array to the framework; it must not be read after this.
        array.recycle();
    }

    public final void initView(Context context) {
        // Inflating with this as root attaches the layout's children directly to this row.
        View view = LayoutInflater.from(context).inflate(R.layout.setting_item_layout, this);
        nameView = (TextView) view.findViewById(R.id.setting_item_name);
        valueView = (TextView) view.findViewById(R.id.setting_item_value);
        arrowView = (ImageView) view.findViewById(R.id.setting_item_arrow);
        redTipView = view.findViewById(R.id.devices_iv_red_tip);
        lineView = view.findViewById(R.id.setting_item_line);
        itemLayout = (RelativeLayout) view.findViewById(R.id.setting_item);
        // The same two calls run in onConfigurationChanged, so the margins are recomputed whenever
        // the configuration changes.
        DeviceLayoutUtils.setMarginsAdjusted(itemLayout, 0);
        DeviceLayoutUtils.setMarginsAdjusted(lineView, 0);
    }

    /**
     * get name from item
     *
     * @return item name
     */
    public String getItemName() {
        // Returned untrimmed, unlike getItemValue.
        return nameView.getText().toString();
    }

    /**
     * get value from item
     *
     * @return item value
     */
    public String getItemValue() {
        // getText never includes the hint, so a row showing only its hint returns an empty string.
        return valueView.getText().toString().trim();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DeviceLayoutUtils.setMarginsAdjusted(itemLayout, 0);
        DeviceLayoutUtils.setMarginsAdjusted(lineView, 0);
    }

    /**
     * 设置右边箭头显示或隐藏
     *
     * @param type VISIBLE,GONE,INVISIBLE
     */
    public void setArrowImageViewVisibility(int type) {
        // arrowView is null only if the layout has no view with that id.
        if (arrowView != null) {
            arrowView.setVisibility(type);
        }
    }

    /**
     * 设置 value 属性为空时显示内容
     *
     * @param id text res
     */
    public void setItemHintValue(int id) {
        // The hint shows only while the value text is empty.
        valueView.setHint(id);
    }

    /**
     * set name for item from
     *
     * @param name name text
     */
    public void setItemName(String name) {
        nameView.setText(name);
    }

    /**
     * 暴露这个方法 只允许设置 int 值
     *
     * @param id 文本
     */
    public void setItemName(int id) {
        nameView.setText(id);
    }

    /**
     * 设置名称文本的颜色
     *
     * @param color 颜色值
     */
    public void setItemNameColor(int color) {
        nameView.setTextColor(color);
    }

    /**
     * 设置 item 中所有文本内容和图片的透明度
     *
     * @param alpha 设置的透明度
     */
    public void setItemTextAndImageAlpha(float alpha) {
        // Only the name and arrow change; the value text, red dot and line keep their alpha.
        nameView.setAlpha(alpha);
        arrowView.setAlpha(alpha);
    }

    /**
     * set value for item layout
     *
     * @param value value text
     */
    public void setItemValue(String value) {
        // Null is ignored and the old value stays, unlike the int overload.
        if (value != null) {
            valueView.setText(value);
        }
    }

    /**
     * 暴露这个方法 只允许设置 int 值
     *
     * @param id 文本
     */
    public void setItemValue(int id) {
        valueView.setText(id);
    }

    /**
     * 设置item右侧的小红点不可见
     */
    public void setRedTipInVisible() {
        // INVISIBLE keeps the dot's space in the layout, unlike GONE.
        if (redTipView != null) {
            redTipView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置item右侧的小红点可见
     */
    public void setRedTipVisible() {
        if (redTipView != null) {
            redTipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * control lineView visibility
     *
     * @param visibility visibility
     */
    public void setSettingItemLineVisible(int visibility) {
        if (lineView != null) {
            lineView.setVisibility(visibility);
        }
    }
}
