/*
 * Concrete binding for the discovery banner card that draws a card's images into two stacked
 * views. No id map is used, so all three views come from layout tags: slot 0 is the CardView and
 * slots 1 and 2 are the back and front images. setData sets bit 1 and invalidateAll sets bit 2,
 * and each schedules a rebind. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it hands the current card to the two DiscoveryBindingAdapters loaders.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.CardViewType;
import com.huawei.hiscenario.DiscoveryBindingAdapters;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;

public class HiscenarioDiscoveryCardBannerBindingImpl extends HiscenarioDiscoveryCardBannerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set at start, so the first pass loads images even before setData is called,
     * with a null card.
     */
    public long mDirtyFlags = -1;

    public HiscenarioDiscoveryCardBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HiscenarioDiscoveryCardBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundCornerImageView)bindings[1], (RoundCornerImageView)bindings[2], (CardView)bindings[0]);

        // Clearing the tags mapBindings used keeps them from being read as binding tags again.
        this.background.setTag(null);
        this.backgroundFore.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        // Only the data variable id is accepted; any other id leaves state untouched and returns
        // false.
        if (CardViewType.data == variableId) {
            setData((IDiscoveryCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setData(@Nullable IDiscoveryCard data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(CardViewType.data);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IDiscoveryCard data = this.mData;
        // Mask 3 covers both bits: after setData the flags are 1 and after invalidateAll they are
        // 2, and either value loads both images. A null card is passed on unchanged.
        if ((dirtyFlags & 3) != 0) {
            DiscoveryBindingAdapters.loadBackgroundDown(this.background, data);
            DiscoveryBindingAdapters.loadBackgroundUp(this.backgroundFore, data);
        }
    }

    static {
        // Static initialization runs when the class loads, before any constructor reads these
        // fields; with both null, mapBindings resolves every slot from tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
