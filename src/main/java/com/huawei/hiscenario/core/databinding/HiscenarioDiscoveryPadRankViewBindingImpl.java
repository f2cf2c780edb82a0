/*
 * Shows the name of an ITab at the top of the pad rank section: setData stores the tab and marks
 * it dirty, and executeBindings later copies getTabName into the tab name view. dirtyFlags,
 * guarded by synchronized(this), holds bit 1 for a new tab and bit 2 for a full invalidation.
 * executeBindings reads and clears the bits in one step. The constructor ends with invalidateAll,
 * so the text is set once even before any tab arrives.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.hiscenario.core.BR;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.discovery.ITab;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;

public class HiscenarioDiscoveryPadRankViewBindingImpl extends HiscenarioDiscoveryPadRankViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseViewIds;
    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    public HiscenarioDiscoveryPadRankViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root at 0, the tab name at 1, and the more button and
        // recycler view at 2 and 3, which are found by their ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseViewIds));
    }

    private HiscenarioDiscoveryPadRankViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout)bindings[2], (HwRecyclerView)bindings[3], (TextView)bindings[1]);
        // All bits stay set until invalidateAll below replaces the value with 2.
        dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        // Binding tags are cleared once each view is held in a field.
        this.rootLayout.setTag(null);
        this.tabNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setData(@Nullable ITab data) {
        mData = data;
        synchronized(this) {
            // Bit 1 records the new tab; the lock matches the read-and-clear in executeBindings.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Because the copy and the clear happen under one lock, a bit set during this pass
            // stays for the next.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ITab data = this.mData;
        String dataTabName = null;
        // Example: after construction the flags are 2, and 3 & 2 = 2, so the name is written even
        // with no tab set.
        long flags = 3L & dirtyFlags;
        // A null tab leaves the name null, which clears the text view.
        if (flags != 0L && data != null) {
            dataTabName = data.getTabName();
        }

        if (flags != 0L) {
            TextViewBindingAdapter.setText(this.tabNameView, dataTabName);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 alone passes the mask 3 check, forcing the next pass to rewrite the name.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((ITab)obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        includedLayouts = null;
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.btn_more, 2);
        sparseViewIds.put(R.id.recyclerView, 3);
    }
}
