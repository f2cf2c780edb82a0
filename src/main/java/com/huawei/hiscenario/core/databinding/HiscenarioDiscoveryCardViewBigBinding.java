/*
 * Declares what a large card-list section binding exposes: a RelativeLayout, a title TextView, and
 * the bound ITab in mData. Subclasses supply the views and implement setData to store a tab and
 * rebind.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.bean.discovery.ITab;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class HiscenarioDiscoveryCardViewBigBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView title;
    @Bindable
    public ITab mData;

    /**
     * _localFieldCount is the number of observables the subclass may register. The views arrive
     * already cast from its bindings array.
     */
    public HiscenarioDiscoveryCardViewBigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , HwTextView moreText
        , HwProgressBar progressBar
        , HwRecyclerView recyclerView
        , TextView title
        , LinearLayout titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.title = title;
    }
    public abstract void setData(@Nullable ITab Data);
}
