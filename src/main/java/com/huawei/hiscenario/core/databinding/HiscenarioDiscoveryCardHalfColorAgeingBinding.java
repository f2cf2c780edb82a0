/*
 * Declares the abstract binding for the half color ageing card layout. It keeps only the root
 * CardView as a field and the bindable card in mData, and leaves setData for subclasses to
 * implement by storing the card and requesting a rebind.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;

public abstract class HiscenarioDiscoveryCardHalfColorAgeingBinding extends ViewDataBinding {

    @NonNull
    public final CardView container;

    @Bindable
    public IDiscoveryCard mData;

    public HiscenarioDiscoveryCardHalfColorAgeingBinding(Object obj, View view, int i, CardView cardView, FrameLayout frameLayout,
            LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, i);
        this.container = cardView;
    }

    public abstract void setData(@Nullable IDiscoveryCard ICardInfoData);
}
