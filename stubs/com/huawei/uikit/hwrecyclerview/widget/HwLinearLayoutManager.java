// Stand-in for the uikit HwLinearLayoutManager (not served as a jar): only what this app calls.
package com.huawei.uikit.hwrecyclerview.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The linear layout manager of HwRecyclerView.
 */
public class HwLinearLayoutManager extends LinearLayoutManager {
    public HwLinearLayoutManager(Context context) {
        super(context);
    }
}
