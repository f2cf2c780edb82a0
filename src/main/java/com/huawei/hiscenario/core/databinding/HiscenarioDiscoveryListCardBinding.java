/*
 * Declares the view fields and the bindable IDiscoveryCard for a discovery list card. The subclass
 * fills the fields from the inflated layout and implements setData to refresh them. Each of the
 * six view fields is final and set once in the constructor.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.view.ExtTextView;
import com.huawei.hiscenario.ui.view.MyClipImageView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class HiscenarioDiscoveryListCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView container;
    @NonNull
    public final HwImageView iconView;
    @NonNull
    public final HwTextView authorNameView;
    @NonNull
    public final ExtTextView titleView;
    @NonNull
    public final MyClipImageView avatarView;
    @NonNull
    public final HwTextView usagesView;
    @Bindable
    public IDiscoveryCard mData;

    public HiscenarioDiscoveryListCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView container, HwImageView iconView, HwTextView authorNameView, ExtTextView titleView, MyClipImageView avatarView, HwImageView hwImageViewUsageButton, HwTextView usagesView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.authorNameView = authorNameView;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.usagesView = usagesView;
    }

    /**
     * Implementations store the card and schedule a rebind instead of updating the views at once.
     */
    public abstract void setData(@Nullable IDiscoveryCard data);
}
