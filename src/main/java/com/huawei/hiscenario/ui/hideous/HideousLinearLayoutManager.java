package com.huawei.hiscenario.ui.hideous;

import android.content.Context;

import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;

/**
 * A linear layout manager that hides the index errors a layout pass can meet while the adapter's
 * data changes under it: the pass is logged and dropped instead of crashing.
 */
public class HideousLinearLayoutManager extends RecycleViewLinearLayoutManager {
    public HideousLinearLayoutManager(Context context) {
        super(context);
    }

    public HideousLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
