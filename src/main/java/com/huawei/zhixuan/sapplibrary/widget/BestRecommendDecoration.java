package com.huawei.zhixuan.sapplibrary.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ViewMarginUtil;

/**
 * Gap between the cards of the horizontal best-recommend list: every card but the first is moved
 * spaceDp from the one before it.
 */
public class BestRecommendDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public BestRecommendDecoration(Context context, int spaceDp) {
        space = ViewMarginUtil.dpToPx(context, spaceDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
    }
}
