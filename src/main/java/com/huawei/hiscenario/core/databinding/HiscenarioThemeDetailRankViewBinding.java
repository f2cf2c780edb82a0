/*
 * Abstract binding for a theme rank layout, whose content layout and recycler view are passed in
 * but not kept as fields.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;

public abstract class HiscenarioThemeDetailRankViewBinding extends ViewDataBinding {

    public HiscenarioThemeDetailRankViewBinding(Object doeBindingComponent, View targetView, int i, RelativeLayout doeRelativeLayout, HwRecyclerView doeHwRecyclerView) {
        super(doeBindingComponent, targetView, i);
    }
}
