/*
 * Draws a divider under each row of an episode play list, lined up with the row's song-name title.
 * getItemOffsets reserves a gap of the drawable's intrinsic height below every item. onDraw walks
 * the attached children, sets the shared drawable's bounds for each row and draws it.
 * Right-to-left layouts use a separate bounds calculation.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;

/**
 * 选集列表分割线
 */
public class PlayListDivider extends RecyclerView.ItemDecoration {
    public static final String TAG = "PlayListDivider";
    public Drawable mDrawable;

    public PlayListDivider(Context context) {
        mDrawable = ContextCompat.getDrawable(context, R.drawable.divider_shape);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left;
        int right;
        int top;
        int bottom;
        // Read once before the loop, since the list's left padding is the same for every row.
        int startPadding = parent.getPaddingLeft();
        // 设置分割线在textview的下方
        for (int j = 0; j < childCount - 1; j++) {
            View view = parent.getChildAt(j);
            View titleView = view.findViewById(R.id.item_play_list_ll_song_name);
            // Each line starts at the row's bottom edge, where the reserved offset begins; only
            // the first childCount - 1 rows get a line, so with 3 children lines appear under rows
            // 0 and 1.
            bottom = view.getBottom();
            if (DensityUtils.isRtl()) {
                left = view.getPaddingEnd();
                top = bottom;
                // In right-to-left layouts no padding is added; the line ends exactly at the
                // title's right edge in list coordinates, or at 0 when the title is absent.
                right = titleView != null ? view.getLeft() + titleView.getRight() : 0;
                mDrawable.setBounds(left, top, right, top + mDrawable.getIntrinsicHeight());
            } else {
                // For example, a list padding of 16, a title left of 72 and a row padding of 8
                // start the line at x = 96.
                left = startPadding + (titleView != null ? titleView.getLeft() : 0) + view.getPaddingLeft();
                top = bottom;
                right = view.getRight() - view.getPaddingEnd();
                mDrawable.setBounds(left, top, right, top + mDrawable.getIntrinsicHeight());
            }
            mDrawable.draw(canvas);
        }
    }
}
