/*
 * Holds the RecyclerView, EcoPartnersCardRegionAdapter, title, root and more-container views and
 * the CooperationRegion data for one section. Only context is assigned here; the other public
 * fields start null. Its one behaviour is hiding the root view.
 */
package com.huawei.zhixuan.sapplibrary.adapter.home;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.uikit.phone.hwtextview.widget.HwTextView;
import com.huawei.zhixuan.vmalldata.network.response.CooperationRegion;

/**
 * 生态合作方处理event类
 *
 */
public class EcoPartnersEvent {
    public final Context context;

    public RecyclerView recyclerView;
    public EcoPartnersCardRegionAdapter adapter;
    public HwTextView titleView;
    public View rootView;
    public ConstraintLayout moreContainer;
    public CooperationRegion cooperationRegion;

    public EcoPartnersEvent(@NonNull Context context) {
        this.context = context;
    }

    /**
     * 隐藏占位视图
     */
    public void hidePlaceholder() {
        // Does nothing until rootView is assigned. GONE also frees the space the section took in
        // its parent.
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }
}
