/*
 * Declares what a recommended discovery card binding exposes, a background image and the card
 * container, together with the bound IDiscoveryCard in mData. Subclasses supply the views and
 * implement setData to store a card and rebind.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;

public abstract class HiscenarioDiscoveryCardRecommendedBinding extends ViewDataBinding {
    @NonNull
    public final RoundCornerImageView background;
    @NonNull
    public final CardView container;
    @Bindable
    public IDiscoveryCard mData;

    /**
     * Views arrive already cast by the subclass, and _localFieldCount is the number of observables
     * it may register.
     */
    public HiscenarioDiscoveryCardRecommendedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundCornerImageView background
        , CardView container
        , RoundCornerImageView mask
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.container = container;
    }
    public abstract void setData(@Nullable IDiscoveryCard Data);
}
