/*
 * Declares the abstract binding for the half color big pad card layout. It holds the root CardView
 * and the bindable card in mData, and requires subclasses to implement setData so that a new card
 * is stored and rebound.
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

public abstract class HiscenarioDiscoveryCardHalfColorBigPadBinding extends ViewDataBinding {

    @NonNull
    public final CardView container;

    @Bindable
    public IDiscoveryCard mData;

    public HiscenarioDiscoveryCardHalfColorBigPadBinding(Object obj, View view, int i, CardView cardView, LinearLayout linearLayout,
            LinearLayout linearLayout2, LinearLayout linearLayout3) {
        super(obj, view, i);
        this.container = cardView;
    }

    public abstract void setData(@Nullable IDiscoveryCard ICardInfoData);
}
