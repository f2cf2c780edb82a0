/*
 * Item decoration for a two-column mode list that adds 4 dp on the inner side of each item, giving
 * 8 dp between columns.
 */
package com.huawei.hiscenario;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.wisescenario.musiclight.ModeListFragment;

public class ModeListItemDecoration extends RecyclerView.ItemDecoration {
    public ModeListItemDecoration(ModeListFragment fragment) {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so only the one side set below is non-zero.
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        // Even layout positions (0, 2, …) sit in the left column and get a right gap; odd ones (1,
        // 3, …) get a left gap.
        if (position % 2 == 0) {
            outRect.right = ScenarioUtils.dpToPx(4.0F);
        } else {
            outRect.left = ScenarioUtils.dpToPx(4.0F);
        }
    }
}
