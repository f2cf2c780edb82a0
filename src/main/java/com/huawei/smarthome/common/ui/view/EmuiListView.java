package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView of a drop-down menu: with a wrapping width it is as wide as its widest item.
 */
public class EmuiListView extends ListView {
    public EmuiListView(Context context) {
        super(context);
    }

    public EmuiListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ListAdapter adapter = getAdapter();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY && adapter != null) {
            int maxWidth = 0;
            View itemView = null;
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < adapter.getCount(); i++) {
                itemView = adapter.getView(i, itemView, this);
                itemView.measure(unspecified, unspecified);
                maxWidth = Math.max(maxWidth, itemView.getMeasuredWidth());
            }
            int width = maxWidth + getPaddingLeft() + getPaddingRight();
            int limit = MeasureSpec.getSize(widthMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST && limit > 0) {
                width = Math.min(width, limit);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
