/*
 * Fills a discovery list card from an IDiscoveryCard: setData stores the card and marks it dirty,
 * and executeBindings later pushes the title, author name, usage count, avatar URL and card image
 * into the views. dirtyFlags, guarded by synchronized(this), holds bit 1 for a new card and bit 2
 * for a full invalidation. executeBindings copies and clears these bits, then refreshes all five
 * bound views when either one is set. invalidateAll at the end of the constructor makes the first
 * pass run even when no card has been set.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.hiscenario.core.BR;
import com.huawei.hiscenario.DiscoveryBindingAdapters;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.view.ExtTextView;
import com.huawei.hiscenario.ui.view.MyClipImageView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class HiscenarioDiscoveryListCardBindingImpl extends HiscenarioDiscoveryListCardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseViewIds;
    public long dirtyFlags;

    public HiscenarioDiscoveryListCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array; slot 6, the usage icon, has no binding expression and
        // is found by the id registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseViewIds));
    }

    private HiscenarioDiscoveryListCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView)bindings[0], (HwImageView)bindings[3], (HwTextView)bindings[4], (ExtTextView)bindings[2], (MyClipImageView)bindings[1], (HwImageView)bindings[6], (HwTextView)bindings[5]);
        // All bits stay set until invalidateAll below replaces the value with 2.
        dirtyFlags = -1L;
        // The binding tags are cleared now that each view is held in a field.
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.authorNameView.setTag(null);
        this.titleView.setTag(null);
        this.avatarView.setTag(null);
        this.usagesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setData(@Nullable IDiscoveryCard data) {
        mData = data;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The snapshot and clear happen under one lock, so a setData arriving during this pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        IDiscoveryCard data = this.mData;
        String dataAuthorAvatar = null;
        String dataTitle = null;
        String dataBackgroundLoadTag = null;
        long dataUsages = 0L;
        String dataAuthorName = null;
        // Bits 1 and 2 both lead to a full refresh. Example: setData after the first pass leaves
        // 1, and 3 & 1 = 1, so all five views are updated.
        long flags = 3L & dirtyFlags;
        // With a null card every value keeps its default: the texts become null, the usage count
        // 0, and the image loaders get null sources.
        if (flags != 0L && data != null) {
            dataTitle = data.getTitle();
            dataUsages = data.getUsages();
            dataAuthorName = data.getAuthorName();
            dataBackgroundLoadTag = data.getBackgroundLoadTag();
            dataAuthorAvatar = data.getAuthorAvatar();
        }

        if (flags != 0L) {
            // iconView is loaded from the author avatar URL, while avatarView is given the whole
            // card together with its background load tag.
            DiscoveryBindingAdapters.loadImageUrl(this.iconView, dataAuthorAvatar);
            TextViewBindingAdapter.setText(this.authorNameView, dataAuthorName);
            TextViewBindingAdapter.setText(this.titleView, dataTitle);
            DiscoveryBindingAdapters.loadCardImageWithTag(this.avatarView, data, dataBackgroundLoadTag);
            // The usage count is passed as a long, and the adapter turns it into text.
            DiscoveryBindingAdapters.setLongText(this.usagesView, dataUsages);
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
            // 2 always passes the mask 3 check, so the next pass refreshes every view.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never ask for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean variableSet = true;
        // Returns true only for BR.data; any other id leaves the binding unchanged.
        if (BR.data == variableId) {
            setData((IDiscoveryCard)obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        includedLayouts = null;
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.iv_found_theme_usage, 6);
    }
}
