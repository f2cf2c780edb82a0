/*
 * Abstract data-binding base for the discovery banner card. It exposes the back and front images
 * and the CardView, and holds the bindable IDiscoveryCard that the subclass draws into both
 * images.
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

public abstract class HiscenarioDiscoveryCardBannerBinding extends ViewDataBinding {
    @NonNull
    public final RoundCornerImageView background;

    @NonNull
    public final RoundCornerImageView backgroundFore;

    @NonNull
    public final CardView container;

    /**
     * Read by executeBindings; set through setData, which may pass null.
     */
    @Bindable
    public IDiscoveryCard mData;

    public HiscenarioDiscoveryCardBannerBinding(Object bindingComponent, View root, int localFieldCount,
        RoundCornerImageView background, RoundCornerImageView backgroundFore, CardView container) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.backgroundFore = backgroundFore;
        this.container = container;
    }

    /**
     * Implementations store the card, mark it dirty and schedule a rebind.
     */
    public abstract void setData(@Nullable com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard data);
}
