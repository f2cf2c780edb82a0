/*
 * Abstract data-binding base for the author theme detail card. It forwards the binding component,
 * root view and local field count to ViewDataBinding and exposes the root CardView as container,
 * which is the one view of seven kept as a field.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.view.ExtTextView;
import com.huawei.hiscenario.ui.view.HwRoundImageView;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class HiscenarioAuthroThemeDetailBinding extends ViewDataBinding {
    @NonNull
    public final CardView container;

    /**
     * The subclass casts each argument from its mapBindings slots before calling this constructor,
     * so the parameter order here fixes which slot feeds which view.
     */
    public HiscenarioAuthroThemeDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                                 HwTextView authorScenarioBrown, ExtTextView authorTitle, HwTextView authroScenarioTime,
                                                 HwRoundImageView background, CardView container, HwImageView ivFoundThemeUsage,
                                                 RoundCornerImageView ivFoundThemeViewView2) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
