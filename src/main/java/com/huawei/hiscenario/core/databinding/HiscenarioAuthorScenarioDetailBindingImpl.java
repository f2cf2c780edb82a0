/*
 * Concrete binding for the author scenario detail card that locates its views and tracks a dirty
 * flag, but binds no variables or expressions. The public constructor runs mapBindings to fill a
 * six-slot array. The private constructor casts those slots into the base constructor, clears the
 * card's tag and registers itself on the root view. After that the flag moves between 1 after
 * invalidateAll and 0 after executeBindings, and that flag is all hasPendingBindings reports.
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
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class HiscenarioAuthorScenarioDetailBindingImpl extends HiscenarioAuthorScenarioDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root CardView, which is
        // found by its tag rather than by an id.
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.mask, 2);
        sViewsWithIds.put(R.id.author_title, 3);
        sViewsWithIds.put(R.id.author_secenario_brown, 4);
        sViewsWithIds.put(R.id.authro_scenario_time, 5);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public HiscenarioAuthorScenarioDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HiscenarioAuthorScenarioDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HwTextView)bindings[4], (HwTextView)bindings[3], (HwTextView)bindings[5], (RoundCornerImageView)bindings[1],
            (CardView)bindings[0], (RoundCornerImageView)bindings[2]);

        // Clears the layout tag that mapBindings used to locate this view.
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
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole pass here, because no view values are bound.
            mDirtyFlags = 0;
        }
    }
}
