/*
 * Declares the root layout, the icon and the bindable IDiscoveryCard for a pad rank item. The
 * subclass adds the remaining views and implements setData.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwimageview.widget.HwImageView;

public abstract class HiscenarioDiscoveryPadRankItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final HwImageView icon;

    @Bindable
    public IDiscoveryCard mData;

    public HiscenarioDiscoveryPadRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount, HwButton hwButtonTryButton, RelativeLayout rootLayout, HwImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
    }

    /**
     * Implementations store the card and schedule a rebind.
     */
    public abstract void setData(@Nullable IDiscoveryCard data);
}
