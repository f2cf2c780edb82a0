/*
 * A RecyclerView decoration that puts horizontal space between banner items by giving each item
 * half of the gap on its left and right.
 */
package com.huawei.hiscenario.ui.fragment.discovery.view.banner;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;

public class BannerItemDecoration extends RecyclerView.ItemDecoration {
    @Px
    public final int space;

    public BannerItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent,
                               @NonNull final RecyclerView.State state) {
        // Integer halving, so neighbours are separated by twice this value: a space of 25 gives 12
        // per side and a 24 px gap. Top and bottom offsets are left untouched.
        final int temp = space / 2;
        outRect.left = temp;
        outRect.right = temp;
    }
}
