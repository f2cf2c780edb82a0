/*
 * Home-page toolbar holding an add-device icon and a more icon, inflated from toolbar_home.
 * setStyle loads a white drawable into each icon and tints it with the given colour through a
 * colour filter. Any icon the layout lacks is skipped.
 */
package com.huawei.smarthome.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.smarthome.R;

public class HomeToolBar extends LinearLayout {
    public Context context = null;
    public ImageView addDeviceView = null;
    public ImageView moreView = null;

    public HomeToolBar(@NonNull Context context) {
        // Delegates with null attributes, so inflation and view lookup happen only in the
        // two-argument constructor.
        this(context, null);
    }

    public HomeToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.toolbar_home, this);
        addDeviceView = (ImageView) findViewById(R.id.iv_deviceadd);
        moreView = (ImageView) findViewById(R.id.home_more_view);
    }

    private void setAddDeviceImageResource(int color) {
        if (addDeviceView == null) {
            return;
        }
        addDeviceView.setImageResource(R.drawable.ic_device_add_white);
        // setColorFilter with an int uses SRC_ATOP mode, so the white drawable is drawn in the
        // passed colour.
        addDeviceView.setColorFilter(color);
    }

    private void setMoreImageResource(int color) {
        if (moreView == null) {
            return;
        }
        moreView.setImageResource(R.drawable.common_appbar_more_white);
        moreView.setColorFilter(color);
    }

    /**
     * Returns the add-device icon as a plain View, or null if the layout had no iv_deviceadd.
     */
    public View getIvAddDeviceView() {
        return addDeviceView;
    }

    public void setStyle(int color) {
        setAddDeviceImageResource(color);
        setMoreImageResource(color);
    }
}
