package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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
                // a row is as wide as its layout width, where it has one
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                itemView.measure(params != null && params.width > 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY) : unspecified, unspecified);
                maxWidth = Math.max(maxWidth, itemView.getMeasuredWidth());
            }
            int width = maxWidth + getPaddingLeft() + getPaddingRight();
            int limit = MeasureSpec.getSize(widthMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST && limit > 0) {
                width = Math.min(width, limit);
            }
            // an unspecified height would measure one row: the list gets room for all of them
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST) : heightMeasureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
