package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cafebabe.DeviceLayoutUtils;

import com.huawei.smarthome.devicecontrol.R;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

/**
 * Row with a title, optional description, a switch and a divider line.
 */
public class SwitchDescriptionView extends LinearLayout{
    public View rootView;
    public TextView titleView;
    public TextView descriptionView;
    public HwSwitch hwSwitch;
    public View gapLineView;

    /**
     * Construction method with parameters
     *
     * @param context context
     */
    public SwitchDescriptionView(Context context) {
        this(context, null);
    }

    /**
     * Construction method with parameters
     *
     * @param context context
     * @param attrs attrs
     */
    public SwitchDescriptionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Construction method with parameters
     *
     * @param context context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     */
    public SwitchDescriptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the parent attaches the layout, so rootView is this view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_switch_with_description, this);
        titleView = rootView.findViewById(R.id.tv_title);
        descriptionView = rootView.findViewById(R.id.tv_description);
        hwSwitch = rootView.findViewById(R.id.hw_switch);
        gapLineView = rootView.findViewById(R.id.gap_line);
    }

    /**
     * Switch checked or not.
     *
     * @return Switch checked or not.
     */
    public boolean isSwitchChecked() {
        return hwSwitch.isChecked();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Padding depends on the screen, so it is applied again after every configuration change.
        DeviceLayoutUtils.setPaddingByScreen(rootView, 48, 48, 12, 12);
    }

    /**
     * Set description.
     *
     * @param description content of description.
     */
    public void setDescription(String description) {
        // An empty or null description keeps the previous text; use setDescriptionVisibly to hide
        // it.
        if (!TextUtils.isEmpty(description)) {
            descriptionView.setText(description);
        }
    }

    /**
     * Set description visible or not.
     *
     * @param visibly description visible or not.
     */
    public void setDescriptionVisibly(int visibly) {
        descriptionView.setVisibility(visibly);
    }

    /**
     * Set gap line view visuable or not.
     *
     * @param visibly line visuable or not.
     */
    public void setGapLineVisibly(int visibly) {
        gapLineView.setVisibility(visibly);
    }

    /**
     * Set switch checked listener.
     *
     * @param listener checked listener.
     */
    public void setHwSwitchCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        // A null listener is ignored, so an existing listener cannot be cleared through this
        // method.
        if (listener != null) {
            hwSwitch.setOnCheckedChangeListener(listener);
        }
    }

    /**
     * Set switch click listener.
     *
     * @param listener click listener.
     */
    public void setHwSwitchClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so an existing listener cannot be cleared through this
        // method.
        if (listener != null) {
            hwSwitch.setOnClickListener(listener);
        }
    }

    /**
     * Set switch checked ot not.
     *
     * @param isChecked switch checked or not.
     */
    public void setSwitchChecked(boolean isChecked) {
        hwSwitch.setChecked(isChecked);
    }

    /**
     * Set switch enabled or not.
     *
     * @param isEnable switch enable or not.
     */
    public void setSwitchEnabled(boolean isEnable) {
        hwSwitch.setEnabled(isEnable);
    }

    /**
     * Set title content.
     *
     * @param title title.
     */
    public void setTitle(String title) {
        // An empty or null title keeps the previous text.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }
}
