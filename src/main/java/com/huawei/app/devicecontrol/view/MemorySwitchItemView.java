/*
 * A list row that shows a name and a radio icon and acts as a Checkable. The checked flag is kept
 * in a field, and setChecked mirrors it to the icon's selected state so the icon's selected look
 * follows the row.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.smarthome.devicecontrolh5.R;

/**
 * 单个选项自定义控件
 *
 */
public class MemorySwitchItemView extends RelativeLayout implements Checkable {
    public TextView nameView;
    public ImageView radioView;
    public boolean checked;

    /**
     * Inflates the layout once and keeps references to its views.
     */
    public MemorySwitchItemView(Context context) {
        super(context);
        // Inflating with this as the root attaches the layout as children, so both lookups search
        // inside this row.
        View view = LayoutInflater.from(context).inflate(R.layout.memory_switch_item_layout, this);
        radioView = view.findViewById(R.id.user_item_radio);
        nameView = view.findViewById(R.id.user_name);
    }

    public MemorySwitchItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View view = LayoutInflater.from(context).inflate(R.layout.memory_switch_item_layout, this);
        radioView = view.findViewById(R.id.user_item_radio);
        nameView = view.findViewById(R.id.user_name);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * 设置选中状态，同步单选图标的选中态
     *
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // The icon's look comes from its selected state, which is set here together with the flag.
        radioView.setSelected(checked);
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        // A null title leaves the current text unchanged.
        if (title != null) {
            nameView.setText(title);
        }
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the radio icon follows the toggle.
        setChecked(!checked);
    }
}
