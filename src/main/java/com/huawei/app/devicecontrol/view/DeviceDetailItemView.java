/*
 * A detail row showing a name and a value, both taken first from XML attributes and later
 * changeable through setters. The left content's margins are adjusted with the value 12 at
 * construction and again on each configuration change. The getters return what the text views
 * currently display.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;

import com.huawei.smarthome.devicecontrolh5.R;

/**
 * 设备详情条目视图
 */
public class DeviceDetailItemView extends RelativeLayout {
    public static final String TAG = DeviceDetailItemView.class.getSimpleName();
    public TextView nameView;
    public TextView valueView;
    public RelativeLayout leftContent;

    /**
     * 构造函数
     *
     * @param context 表示 Context.
     */
    public DeviceDetailItemView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context 表示 Context.
     * @param attrs   表示 AttributeSet.
     */
    public DeviceDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View view = mLayoutInflater.inflate(R.layout.device_detail_item_layout, this);
        leftContent = findViewById(R.id.device_item_left_content);
        nameView = view.findViewById(R.id.device_detail_item_name);
        valueView = view.findViewById(R.id.device_detail_item_value);
        // Called here and again in onConfigurationChanged, so the margins are recomputed after a
        // configuration change.
        DeviceLayoutUtils.setMarginsAdjusted(leftContent, 12);
        // With the one-argument constructor attrs is null, so both strings read as null and the
        // rows start empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DeviceDetailItemView);
        try {
            String detameString = typedArray.getString(R.styleable.DeviceDetailItemView_detailame);
            String detailValue = typedArray.getString(R.styleable.DeviceDetailItemView_detailValue);

            nameView.setText(detameString);
            valueView.setText(detailValue);
        } catch (UnsupportedOperationException | Resources.NotFoundException exception) {
            AppLogger.error(true, TAG, "UnsupportedOperationException or NotFoundException");
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * 获取条目名称
     */
    public String getItemName() {
        return nameView.getText().toString();
    }

    /**
     * 获取条目值
     */
    public String getItemValue() {
        // Reads the displayed text, so a value set through setItemValue comes back trimmed.
        return valueView.getText().toString();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DeviceLayoutUtils.setMarginsAdjusted(leftContent, 12);
    }

    /**
     * 设置条目名称
     *
     * @param itemName 条目名称
     */
    public void setItemName(String itemName) {
        if (itemName == null) {
            nameView.setText("");
        } else {
            nameView.setText(itemName);
        }
    }

    /**
     * 设置条目值
     *
     * @param itemValue 条目值
     */
    public void setItemValue(String itemValue) {
        if (itemValue == null) {
            valueView.setText("");
        } else {
            // Leading and trailing whitespace is trimmed; a null value shows as an empty string.
            valueView.setText(itemValue.trim());
        }
    }
}
