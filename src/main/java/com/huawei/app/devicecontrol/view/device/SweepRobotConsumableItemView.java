/*
 * A row for one consumable that inflates its child layout into itself and fills the title and
 * value text from XML attributes. It forwards a percentage to the embedded SweepRobotCircleView,
 * which clamps it and animates its arc. The other setters change text or attach the reset button's
 * click handler.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.smarthome.devicecontrol.R;

/**
 * 扫地机器人耗材item
 */
public class SweepRobotConsumableItemView extends RelativeLayout {
    public TextView titleView;

    public TextView percentView;

    public Button resetButton;

    public SweepRobotCircleView circleView;

    public SweepRobotConsumableItemView(Context context) {
        this(context, null);
    }

    public SweepRobotConsumableItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With a null context nothing is inflated and all four child fields stay null, and every
        // setter uses them directly.
        if (context == null) {
            return;
        }
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children here, so the lookups below
        // search this layout.
        View rootView = inflater.inflate(R.layout.sweep_robot_consumable_item_layout, this);
        titleView = rootView.findViewById(R.id.sweep_robot_consumable_item_title);
        percentView = rootView.findViewById(R.id.sweep_robot_consumable_item_percent);
        resetButton = rootView.findViewById(R.id.sweep_robot_consumable_item_reset_button);
        circleView = rootView.findViewById(R.id.sweep_robot_consumable_circle);
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                R.styleable.SweepRobotConsumableItemView);
        String title = typedArray.getString(R.styleable.SweepRobotConsumableItemView_itemTitle);
        String tvItemValue = typedArray.getString(R.styleable.SweepRobotConsumableItemView_itemConsumableValue);
        titleView.setText(title);
        percentView.setText(tvItemValue);
        // Recycled only after both strings are read. An attribute missing from XML yields null and
        // leaves the text empty.
        typedArray.recycle();
    }

    /**
     * 设置扫地机器人耗材消耗品标题
     *
     * @param title 标题
     */
    public void setItemTitle(String title) {
        // Null or empty titles are ignored, so this cannot clear the text.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * 设置扫地机器人耗材消耗品数值
     *
     * @param value 消耗品百分比
     */
    public void setItemValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            percentView.setText(value);
        }
    }

    /**
     * 设置扫地机器人耗材消耗品百分比
     *
     * @param percent 消耗品百分比
     */
    public void setPercent(float percent) {
        // setAngel clamps values outside 1..99, and every call starts a new two-second animation.
        circleView.setAngel(percent);
    }

    /**
     * 设置重置按钮监听事件
     *
     * @param onClickListener 监听
     */
    public void setResetButtonListener(OnClickListener onClickListener) {
        // A null listener is ignored, so an attached listener cannot be removed through this
        // method.
        if (onClickListener != null) {
            resetButton.setOnClickListener(onClickListener);
        }
    }
}
