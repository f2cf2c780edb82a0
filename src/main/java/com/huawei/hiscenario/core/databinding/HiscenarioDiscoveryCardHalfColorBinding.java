/*
 * Declares the abstract binding for the half color card layout. Only the root CardView is kept as
 * a field, and the bindable card lives in mData for a subclass to bind.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;

public abstract class HiscenarioDiscoveryCardHalfColorBinding extends ViewDataBinding {

    @NonNull
    public final CardView container;

    @Bindable
    public IDiscoveryCard mData;

    public HiscenarioDiscoveryCardHalfColorBinding(Object obj, View view, int i, CardView cardView, FrameLayout frameLayout, LinearLayout linearLayout,
            LinearLayout linearLayout2) {
        super(obj, view, i);
        this.container = cardView;
    }
}
