package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.LinearLayout;

/**
 * LinearLayout that shows every item of an adapter as a child view, like a list that does not
 * scroll on its own (for use inside a scroll view).
 */
public class CustomLinearLayoutAsListView extends LinearLayout {
    public CustomLinearLayoutAsListView(Context context) {
        super(context);
    }

    public CustomLinearLayoutAsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
