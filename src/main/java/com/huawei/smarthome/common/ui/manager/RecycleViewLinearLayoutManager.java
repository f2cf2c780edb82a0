package com.huawei.smarthome.common.ui.manager;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager for lists whose data may change while a layout pass runs: the
 * IndexOutOfBoundsException such a pass can throw is logged instead of ending the app, and the
 * next pass lays the list out from the new data.
 */
public class RecycleViewLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = "RecycleViewLinearLayoutManager";

    public RecycleViewLinearLayoutManager(Context context) {
        super(context);
    }

    public RecycleViewLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "onLayoutChildren IndexOutOfBoundsException");
        }
    }
}
