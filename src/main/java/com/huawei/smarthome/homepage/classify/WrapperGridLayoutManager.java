package com.huawei.smarthome.homepage.classify;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager for lists whose data may change while a layout pass runs: the
 * IndexOutOfBoundsException such a pass can throw is logged instead of ending the app, and the
 * next pass lays the grid out from the new data.
 */
public class WrapperGridLayoutManager extends GridLayoutManager {
    private static final String TAG = "WrapperGridLayoutManager";

    public WrapperGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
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
