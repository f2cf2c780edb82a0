/*
 * Concrete binding for the cool-play discovery card that shows a card's background plus its like
 * and usage counts. Slots 0 to 3 come from layout tags, and slots 4 and 5, the like button and its
 * image, come from the id map, giving a six-slot array. setData sets bit 1 and invalidateAll sets
 * bit 2, and each schedules a rebind. executeBindings reads and clears the flags under the lock,
 * reads likes and usages from the card, and passes the background and both counts to
 * DiscoveryBindingAdapters.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.CardViewType;
import com.huawei.hiscenario.DiscoveryBindingAdapters;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class HiscenarioDiscoveryCardCoolPlayBindingImpl extends HiscenarioDiscoveryCardCoolPlayBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Text view in slot 2, which receives the like count.
     */
    @NonNull
    public final HwTextView mboundView2;

    /**
     * Text view in slot 3, which receives the usage count.
     */
    @NonNull
    public final HwTextView mboundView3;

    /**
     * Every bit is set initially, so the first pass runs even without a card.
     */
    public long mDirtyFlags = -1;

    public HiscenarioDiscoveryCardCoolPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HiscenarioDiscoveryCardCoolPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundCornerImageView)bindings[1], (LinearLayout)bindings[4], (CardView)bindings[0], (HwImageView)bindings[5]);

        this.background.setTag(null);
        this.cardView.setTag(null);
        this.mboundView2 = (HwTextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (HwTextView)bindings[3];
        this.mboundView3.setTag(null);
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
        // Any id other than data returns false and leaves the card unchanged.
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
        // Counts default to 0, so a null card shows 0 likes and 0 usages.
        long likes = 0;
        long usages = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IDiscoveryCard data = this.mData;
        boolean dirtyFlagsData = false;
        if ((dirtyFlags & 3) != 0) {
            dirtyFlagsData = true;
        }
        if (dirtyFlagsData) {
            // Example: a card with 12 likes and 340 usages sends 12 to the slot 2 text and 340 to
            // the slot 3 text.
            if (data != null) {
                usages = data.getUsages();
                likes = data.getLikes();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Views are touched only after setData or invalidateAll; the background loader gets
            // the card even when it is null.
            DiscoveryBindingAdapters.loadCardBackground(this.background, data);
            DiscoveryBindingAdapters.setLongText(this.mboundView2, likes);
            DiscoveryBindingAdapters.setLongText(this.mboundView3, usages);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_like, 4);
        sViewsWithIds.put(R.id.like_image, 5);
    }
}
