/*
 * Abstract data-binding base for the author scenario detail card. It hands the binding component,
 * root view and local field count to ViewDataBinding and exposes the card's CardView as container.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class HiscenarioAuthorScenarioDetailBinding extends ViewDataBinding {
    @NonNull
    public final CardView container;

    /**
     * Only container becomes a field. The generated subclass passes the views in the order
     * mapBindings found them.
     */
    public HiscenarioAuthorScenarioDetailBinding(Object bindingComponent, View root, int localFieldCount, HwTextView authorScenarioBrown,
        HwTextView authorTitle, HwTextView authroScenarioTime, RoundCornerImageView background, CardView container,
        RoundCornerImageView mask) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
