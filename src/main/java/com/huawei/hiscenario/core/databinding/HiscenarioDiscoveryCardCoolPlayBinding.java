/*
 * Abstract data-binding base for the cool-play discovery card. It exposes the background image and
 * the CardView and holds the bindable IDiscoveryCard that the subclass turns into the background
 * and two counters.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwimageview.widget.HwImageView;

public abstract class HiscenarioDiscoveryCardCoolPlayBinding extends ViewDataBinding {
    @NonNull
    public final RoundCornerImageView background;

    @NonNull
    public final CardView cardView;

    /**
     * Set through setData and read by executeBindings; it may be null.
     */
    @Bindable
    public IDiscoveryCard mData;

    /**
     * Of the four views passed in, only background and cardView become fields.
     */
    public HiscenarioDiscoveryCardCoolPlayBinding(Object bindingComponent, View root, int localFieldCount,
        RoundCornerImageView background, LinearLayout btnLike, CardView cardView, HwImageView likeImage) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.cardView = cardView;
    }

    /**
     * Implementations store the card, mark it dirty and schedule a rebind.
     */
    public abstract void setData(@Nullable com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard data);
}
