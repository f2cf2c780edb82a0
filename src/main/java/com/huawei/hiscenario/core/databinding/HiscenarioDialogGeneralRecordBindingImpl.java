/*
 * Concrete binding for the general record dialog that forwards one RecordViewModel into two
 * included layouts. The static include table puts item_record_bottom inside slot 0, the root
 * LinearLayout, and item_record_rookie inside slot 1, a FrameLayout; their bindings land in slots
 * 2 and 3. A long bit set tracks changes: bit 1 for the rookie include, bit 2 for the bottom
 * include, bit 4 for the view model and bit 8 for a full invalidation. executeBindings reads and
 * clears these bits under the lock. When bit 4 or 8 is set it pushes the view model to both
 * includes, and then it always runs each include's pending bindings.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.hiscenario.CardViewType;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel;

public class HiscenarioDialogGeneralRecordBindingImpl extends HiscenarioDialogGeneralRecordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots match the four-entry bindings array; only slots 0 and 1 host includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"item_record_bottom"},
            new int[] {2},
            new int[] {R.layout.item_record_bottom});
        sIncludes.setIncludes(1,
            new String[] {"item_record_rookie"},
            new int[] {3},
            new int[] {R.layout.item_record_rookie});
        sViewsWithIds = null;
    }

    /**
     * All bits are set at start, so the first pass treats the view model as changed and pushes it
     * to both includes.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final FrameLayout mboundView1;

    public HiscenarioDialogGeneralRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HiscenarioDialogGeneralRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, indexes 0 and 1, matching the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2, (ItemRecordBottomBinding)bindings[2], (ItemRecordRookieBinding)bindings[3],
            (LinearLayout)bindings[0]);
        this.recordLayout.setTag(null);
        this.mboundView1 = (FrameLayout)bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any partial bits with the full-invalidation bit, then dirties both
            // includes so they redraw too.
            mDirtyFlags = 8;
        }
        itemRecordBottom.invalidateAll();
        itemRecordRookie.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, even when this binding's own flags are
        // clear.
        if (itemRecordBottom.hasPendingBindings()) {
            return true;
        }
        if (itemRecordRookie.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (CardViewType.vm == variableId) {
            setViewModel((RecordViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 alone is enough to trigger the push in executeBindings, since 4 & 12 is
            // nonzero.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(CardViewType.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the includes observe lifecycle-aware data with the same
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        itemRecordBottom.setLifecycleOwner(lifecycleOwner);
        itemRecordRookie.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemRecordRookieChange((ItemRecordRookieBinding) object, fieldId);
            case 1 :
                return onItemRecordBottomChange((ItemRecordBottomBinding) object, fieldId);
            default :
        }
        return false;
    }
    public final boolean onItemRecordBottomChange(ItemRecordBottomBinding item_record_bottom, int fieldId) {
        // Only a change reported for all properties marks the bottom include dirty; any other
        // field id returns false.
        if (fieldId == CardViewType._all) {
            synchronized(this) {
                        mDirtyFlags |= 2;
                }
            return true;
        }
        return false;
    }
    public final boolean onItemRecordRookieChange(ItemRecordRookieBinding item_record_rookie, int fieldId) {
        // Same rule for the rookie include, which owns bit 1.
        if (fieldId == CardViewType._all) {
            synchronized(this) {
                        mDirtyFlags |= 1;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordViewModel viewModel = this.viewModel;
        boolean dirtyFlagsViewModel = false;
        // 12 combines bits 4 and 8. For example, flags of 2 (only the bottom include changed) give
        // 2 & 12 = 0, so the view model is not pushed again.
        if ((dirtyFlags & 12) != 0) {
            dirtyFlagsViewModel = true;
        }
        if (dirtyFlagsViewModel) {
            this.itemRecordBottom.setViewModel(viewModel);
            this.itemRecordRookie.setViewModel(viewModel);
        }
        // Runs regardless of flags, so includes that were dirtied on their own still refresh.
        executeBindingsOn(itemRecordBottom);
        executeBindingsOn(itemRecordRookie);
    }
}
