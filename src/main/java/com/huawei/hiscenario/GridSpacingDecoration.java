/*
 * Item decoration that gives every grid cell 4 dp above and below and 4 dp between neighbouring
 * columns, with no gap on the outer edges.
 */
package com.huawei.hiscenario;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.wisescenario.fragment.singleitem.SingleDeviceSceneFragment;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;

    public GridSpacingDecoration(SingleDeviceSceneFragment fragment, int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int verticalSpacing = ScenarioUtils.dpToPx(4.0F);
        int divide = ScenarioUtils.dpToPx(4.0F);
        // spanCount must be non-zero because it is a modulus. With spanCount 3, position 0 gets
        // only a right gap, position 2 ((2+1)%3==0) only a left gap, and position 1 both.
        if (position % spanCount == 0) {
            outRect.set(0, verticalSpacing, divide, verticalSpacing);
        } else if ((position + 1) % spanCount == 0) {
            outRect.set(divide, verticalSpacing, 0, verticalSpacing);
        } else {
            outRect.set(divide, verticalSpacing, divide, verticalSpacing);
        }
    }
}
