/*
 * Concrete binding for the author theme detail card that resolves seven views and keeps only a
 * dirty flag, with no variables or observed fields. Construction maps the layout into a seven-slot
 * array and passes the casts to the base class. It then clears the container's tag, stores the
 * binding on the root view and calls invalidateAll so a rebind is scheduled. executeBindings only
 * resets the flag, so hasPendingBindings turns false once it runs.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.ExtTextView;
import com.huawei.hiscenario.ui.view.HwRoundImageView;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

/**
 * Binding class for found theme layout.
 *
 */
public class HiscenarioAuthroThemeDetailBindingImpl extends HiscenarioAuthroThemeDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 come from these ids. Slot 0 is the root container, located by its tag.
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.iv_found_theme_view_view, 2);
        sViewsWithIds.put(R.id.author_title, 3);
        sViewsWithIds.put(R.id.authro_scenario_time, 4);
        sViewsWithIds.put(R.id.iv_found_theme_usage, 5);
        sViewsWithIds.put(R.id.author_secenario_brown, 6);
    }

    /**
     * All bits are set at start, so the binding reports pending work before the first pass.
     */
    public long mDirtyFlags = -1L;

    public HiscenarioAuthroThemeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HiscenarioAuthroThemeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. For example, slot 6 becomes
        // the first text view and slot 2 the last image view.
        super(bindingComponent, root, 0, (HwTextView)bindings[6], (ExtTextView)bindings[3], (HwTextView)bindings[4],
            (HwRoundImageView)bindings[1], (CardView)bindings[0], (HwImageView)bindings[5], (RoundCornerImageView)bindings[2]);

        // Clears the tag mapBindings relied on to find the root card.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as set while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
