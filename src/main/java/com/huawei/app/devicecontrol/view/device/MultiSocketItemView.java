/*
 * An ImageView for one socket that shows R.drawable.selector_multisocket_jack; the two shorter
 * constructors chain to the three-argument one, so every construction path sets that image.
 */
package com.huawei.app.devicecontrol.view.device;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.huawei.smarthome.devicecontrol.R;

public class MultiSocketItemView extends ImageView {
    public MultiSocketItemView(Context context) {
        this(context, null);
    }

    public MultiSocketItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiSocketItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageResource(R.drawable.selector_multisocket_jack);
    }
}
