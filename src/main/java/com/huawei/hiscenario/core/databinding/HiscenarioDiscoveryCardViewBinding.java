/*
 * Declares what a discovery card-list section binding exposes, a RelativeLayout and a title
 * TextView, together with the bound ITab in mData. Subclasses pass in the views and implement
 * setData to store a tab and rebind.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.bean.discovery.ITab;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class HiscenarioDiscoveryCardViewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView title;
    @Bindable
    public ITab mData;

    /**
     * _localFieldCount is the number of observables the subclass may register. The views are
     * handed in already cast, in this parameter order.
     */
    public HiscenarioDiscoveryCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , HwImageView moreText
        , HwProgressBar progressBar
        , HwRecyclerView recyclerView
        , HwTextView title
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.title = titleView;
    }
    public abstract void setData(@Nullable ITab Data);
}
