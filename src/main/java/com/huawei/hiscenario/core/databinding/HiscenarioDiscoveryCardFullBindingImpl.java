/*
 * Binds an IDiscoveryCard to the full card layout's avatar, author name, title, cover and usage
 * views. Construction maps the views, clears their tags and invalidates everything. setData and
 * invalidateAll record dirty bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings consumes those bits and copies the card's fields into the views in a single
 * pass.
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

public class HiscenarioDiscoveryCardFullBindingImpl extends HiscenarioDiscoveryCardFullBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views are located by resource id into slots 6 and 7; slots 0 to 5 come from
        // binding tags.
        sViewsWithIds.put(R.id.iv_found_theme_view_view, 6);
        sViewsWithIds.put(R.id.iv_found_theme_usage, 7);
    }
    /**
     * Bit 0x1 marks a changed card and bit 0x2 a full invalidation; the constructor replaces this
     * initial value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public HiscenarioDiscoveryCardFullBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: six tagged views plus the two id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // receives the views resolved by mapBindings, indexed by their binding position
    private HiscenarioDiscoveryCardFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observed fields is why onFieldChange always returns false. Each cast relies on
        // the slot order matching the layout.
        super(bindingComponent, root, 0
                , (CardView) bindings[0], (HwImageView) bindings[3]
                , (HwTextView) bindings[4], (ExtTextView) bindings[2]
                , (HwRoundImageView) bindings[1], (HwImageView) bindings[7]
                , (HwTextView) bindings[5], (RoundCornerImageView) bindings[6]);
        // Tags were only needed by mapBindings to find the views.
        this.container.setTag(null);
        this.avatarImage.setTag(null);
        this.authorName.setTag(null);
        this.title.setTag(null);
        this.cover.setTag(null);
        this.usage.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so views are filled even if no card is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only BR.data is handled; other ids return false, and a wrong-typed non-null value throws
        // ClassCastException.
        if (BR.data == variableId) {
            setData((IDiscoveryCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable IDiscoveryCard Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending 0x2 bit; for example, 0x2 becomes 0x3, which still passes the
            // 0x3 test.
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
            // Copying and clearing under the lock means a setData racing with this pass triggers
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAuthorAvatar = null;
        java.lang.String dataTitle = null;
        com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard data = mData;
        java.lang.String dataAuthorName = null;
        long dataUsages = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null card leaves the locals at null and 0, so the texts clear and the usage
                // count shows 0.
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
            DiscoveryBindingAdapters.loadImageWithTag(this.avatarImage, dataAuthorAvatar, "discovery");
            TextViewBindingAdapter.setText(this.authorName, dataAuthorName);
            TextViewBindingAdapter.setText(this.title, dataTitle);
            // The cover adapter gets the whole card and is called with null when none is set.
            DiscoveryBindingAdapters.loadCardBackground(this.cover, data);
            DiscoveryBindingAdapters.setLongText(this.usage, dataUsages);
        }
    }
}
