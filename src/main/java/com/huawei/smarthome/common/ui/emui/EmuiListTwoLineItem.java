/*
 * Builds its children in code: a vertical column with the two texts that takes the spare width,
 * then the progress bar and the switch, whose visibility setRightMode sets from one mode field.
 * The switch's state and listener are reached through the item.
 */
package com.huawei.smarthome.common.ui.emui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

/**
 * 两行文字的列表项: a main and a sub text, and on the right either nothing (mode 0, the row is a
 * link), a waiting circle (mode 1) or a switch (mode 2).
 */
public class EmuiListTwoLineItem extends LinearLayout {
    public TextView mainTextView;

    public TextView subTextView;

    public ProgressBar progressBar;

    public Switch switchView;

    /**
     * Last mode passed to setRightMode, stored as given even outside 0 to 2.
     */
    public int rightMode = 0;

    public EmuiListTwoLineItem(Context context) {
        this(context, null);
    }

    public EmuiListTwoLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        mainTextView = new TextView(context);
        subTextView = new TextView(context);
        textLayout.addView(mainTextView);
        textLayout.addView(subTextView);
        // Width 0 with weight 1 gives the text column all width left after the right controls, so
        // they sit at the end of the row.
        addView(textLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        switchView = new Switch(context);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Hides both right controls at creation, so a new item shows mode 0.
        setRightMode(0);
    }

    public void setMainText(String text) {
        mainTextView.setText(text);
    }

    public void setSubText(String text) {
        subTextView.setText(text);
    }

    /**
     * 设置右侧控件: 0 无, 1 等待, 2 开关
     *
     * @param mode right mode
     */
    public void setRightMode(int mode) {
        rightMode = mode;
        // Any mode other than 1 or 2 hides both controls, just as 0 does.
        progressBar.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        switchView.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
    }

    public int getCurrentRightMode() {
        return rightMode;
    }

    public void setSwitchChecked(boolean isChecked) {
        switchView.setChecked(isChecked);
    }

    public boolean getSwitchChecked() {
        return switchView.isChecked();
    }

    /**
     * The listener hears user taps and also setSwitchChecked calls that change the state.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }
}
