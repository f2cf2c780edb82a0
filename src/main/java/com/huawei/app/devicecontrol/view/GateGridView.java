/*
 * Grid view that measures itself at the full height of all its rows instead of its given height,
 * so it can sit inside a scrolling parent without scrolling on its own.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GateGridView extends GridView {
    public GateGridView(Context context) {
        this(context, null);
    }

    public GateGridView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GateGridView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE is the AT_MOST mode bit, and shifting MAX_VALUE right by 2 keeps the
        // size inside the 30-bit size field, so the grid may grow to fit every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, Integer.MIN_VALUE));
    }
}
