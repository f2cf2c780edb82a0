/*
 * Binds an IDiscoveryCard to the views of a full card layout. The constructor resolves the views
 * through mapBindings and marks everything dirty. setData and invalidateAll set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later clears those
 * bits and pushes the card's avatar, author name, title, background and usage count into the
 * views.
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
import com.huawei.hiscenario.ui.view.HwRoundImageView;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class HiscenarioDiscoveryCardFullAgeingBindingImpl extends HiscenarioDiscoveryCardFullAgeingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 6 and 7 are found by resource id rather than by binding tag, after the tagged
        // slots 0 to 5.
        sViewsWithIds.put(R.id.iv_found_theme_view_view, 6);
        sViewsWithIds.put(R.id.iv_found_theme_usage, 7);
    }
    public long mDirtyFlags = -1L;

    public HiscenarioDiscoveryCardFullAgeingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // receives the views resolved by mapBindings, indexed by their binding position
    private HiscenarioDiscoveryCardFullAgeingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to handle.
        // The slot order must match the layout tags and sViewsWithIds, or the casts fail.
        super(bindingComponent, root, 0
                , (CardView) bindings[0], (HwImageView) bindings[3]
                , (HwTextView) bindings[4], (ExtTextView) bindings[2]
                , (HwRoundImageView) bindings[1], (HwImageView) bindings[7]
                , (HwTextView) bindings[5], (RoundCornerImageView) bindings[6]);
        // Clears the tags that mapBindings used to locate each view.
        this.cardView.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.summaryText.setTag(null);
        this.thumbnail.setTag(null);
        this.usageText.setTag(null);
        setRootTag(root);
        // Makes the first pass bind every view even before setData is called; with no card, the
        // texts become null and the usage count becomes 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of OR-ing, which changes nothing because executeBindings checks
                // both bits together with mask 0x3.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-null value that is not an IDiscoveryCard throws
        // ClassCastException.
        if (BR.data == variableId) {
            setData((IDiscoveryCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable IDiscoveryCard Data) {
        this.mData = Data;
        synchronized(this) {
            // For example, flags 0 become 0x1, and 0x1 & 0x3 is nonzero, so the next pass rebinds
            // all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setData during this pass sets a new bit and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAuthorAvatar = null;
        java.lang.String dataTitle = null;
        // Read once, so all views in this pass bind from the same card even if mData is replaced
        // meanwhile.
        com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard data = mData;
        java.lang.String dataAuthorName = null;
        long dataUsages = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.usages
                    dataUsages = data.getUsages();
                    // read data.authorName
                    dataAuthorName = data.getAuthorName();
                    // read data.authorAvatar
                    dataAuthorAvatar = data.getAuthorAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DiscoveryBindingAdapters.loadImageWithTag(this.icon, dataAuthorAvatar, "discovery");
            TextViewBindingAdapter.setText(this.titleText, dataAuthorName);
            TextViewBindingAdapter.setText(this.summaryText, dataTitle);
            DiscoveryBindingAdapters.loadCardBackground(this.thumbnail, data);
            DiscoveryBindingAdapters.setLongText(this.usageText, dataUsages);
        }
    }
}
