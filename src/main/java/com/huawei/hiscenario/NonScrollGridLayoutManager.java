/*
 * Grid layout manager that reports it cannot scroll vertically, so the RecyclerView never scrolls
 * it vertically.
 */
package com.huawei.hiscenario;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.huawei.wisescenario.fragment.singleitem.SingleDeviceSceneFragment;

public class NonScrollGridLayoutManager extends GridLayoutManager {
    public NonScrollGridLayoutManager(SingleDeviceSceneFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
