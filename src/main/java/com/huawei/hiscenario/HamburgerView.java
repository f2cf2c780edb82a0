/*
 * The inner list fills the row's width and stacks vertically. Each bindData call builds a new
 * adapter over the given items and replaces the old one.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.wisescenario.bean.SystemCapabilityItemInfo;
import com.huawei.wisescenario.fragment.create.systemcapability.adapter.SystemCapabilityAdapter;

import java.util.List;

/**
 * Capability row that holds a list of its own child items; a click on a child is passed on to the
 * listener of the page's list.
 */
public class HamburgerView extends FrameLayout {
    public final RecyclerView recyclerView;

    public SystemCapabilityAdapter adapter;

    public SystemCapabilityAdapter.OnChildItemClickListener parentItemClickListener;

    public HamburgerView(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bindData(Context context, List<SystemCapabilityItemInfo> items) {
        adapter = new SystemCapabilityAdapter(context, items);
        // The lambda reads parentItemClickListener at click time, so a listener set after bindData
        // still gets clicks. Clicks made before any listener is set are dropped.
        adapter.setOnItemClickListener((view, index, subIndex) -> {
            if (parentItemClickListener != null) {
                parentItemClickListener.onChildItemClick(view, index, subIndex);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * This can be called before or after bindData, for the reason given at the click lambda.
     */
    public void setParentItemClickListener(SystemCapabilityAdapter.OnChildItemClickListener listener) {
        this.parentItemClickListener = listener;
    }
}
