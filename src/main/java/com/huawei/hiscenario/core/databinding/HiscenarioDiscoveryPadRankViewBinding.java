/*
 * Declares the tab name view and the bindable ITab for the pad rank section. The subclass maps the
 * remaining views and implements setData.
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
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;

public abstract class HiscenarioDiscoveryPadRankViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView tabNameView;

    @Bindable
    public ITab mData;

    public HiscenarioDiscoveryPadRankViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout moreLayout, HwRecyclerView recyclerView, TextView tabName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabNameView = tabName;
    }

    /**
     * Implementations store the tab and schedule a rebind.
     */
    public abstract void setData(@Nullable ITab data);
}
