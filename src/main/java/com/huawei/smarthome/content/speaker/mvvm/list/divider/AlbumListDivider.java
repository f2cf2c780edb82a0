/*
 * Draws a divider under each row of a RecyclerView list. Each line starts under the row's
 * album-name title and ends at the row's padded edge. getItemOffsets reserves a gap of the
 * drawable's intrinsic height below every item. onDraw paints the shared drawable into that gap,
 * and mirrors the horizontal bounds when DensityUtils reports a right-to-left layout.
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
 * 歌单列表分割线
 */
public class AlbumListDivider extends RecyclerView.ItemDecoration {
    public static final String TAG = "AlbumListDivider";
    /**
     * Loaded once in the constructor and reused for every row; its intrinsic height sets both the
     * reserved gap and the drawn line's height.
     */
    public Drawable mDrawable;

    public AlbumListDivider(Context context) {
        mDrawable = ContextCompat.getDrawable(context, R.drawable.divider_shape);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the first childCount - 1 attached children get a line, so the last one has none:
        // with 5 children, lines are drawn under the first 4, and an empty list draws nothing.
        int childCount = parent.getChildCount();
        // 设置分割线在textview的下方
        for (int j = 0; j < childCount - 1; j++) {
            View view = parent.getChildAt(j);
            int left;
            int right;
            int top;
            // When the row has no title view, the title offset counts as 0 and the line's start
            // comes from the paddings alone.
            View titleView = view.findViewById(R.id.item_album_list_horizontal_album_name);
            if (DensityUtils.isRtl()) {
                left = view.getPaddingEnd();
                top = view.getBottom();
                right = (titleView != null ? titleView.getRight() : 0) + parent.getPaddingStart() + view.getPaddingStart();
                mDrawable.setBounds(left, top, right, top + mDrawable.getIntrinsicHeight());
            } else {
                left = (titleView != null ? titleView.getLeft() : 0) + parent.getPaddingStart() + view.getPaddingStart();
                top = view.getBottom();
                right = view.getRight() - view.getPaddingEnd();
                mDrawable.setBounds(left, top, right, top + mDrawable.getIntrinsicHeight());
            }
            mDrawable.draw(canvas);
        }
    }
}
