/*
 * Fills a theme card from a DiscoveryCardInfo: its title, background URL, usage count, author name
 * and avatar URL. setData and invalidateAll set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings takes and clears the bits and, if either was set, reads the
 * card's getters and hands the values to DiscoveryBindingAdapters and TextViewBindingAdapter. The
 * usage icon is found only by id and gets no value.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.hiscenario.CardViewType;
import com.huawei.hiscenario.DiscoveryBindingAdapters;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;
import com.huawei.hiscenario.ui.view.ExtTextView;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class HiscenarioThemeCardViewBindingImpl extends HiscenarioThemeCardViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The usage icon has no binding expression, so it is found by id into slot 6.
        sViewsWithIds.put(R.id.iv_found_theme_usage, 6);
    }

    @NonNull
    public final LinearLayout mRootView;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to bit 2.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ExtTextView titleText;

    public HiscenarioThemeCardViewBindingImpl(@Nullable DataBindingComponent doeBindingComponent, @NonNull View targetView) {
        // Seven slots: the root at 0, the tagged views at 1 to 5, and the usage icon at 6.
        this(doeBindingComponent, targetView, mapBindings(doeBindingComponent, targetView, 7, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and handed over, since nothing may run before the super constructor
    private HiscenarioThemeCardViewBindingImpl(DataBindingComponent doeBindingComponent, View targetView, Object[] doeBindings) {
        // Slot order differs from parameter order: 1 is the background, 4 the avatar, 5 the author
        // name, 6 the icon and 2 the usage text. The title at 3 is kept here in titleText.
        super(doeBindingComponent, targetView, 0, (RoundCornerImageView) doeBindings[1], (HwImageView) doeBindings[4], (HwTextView) doeBindings[5], (HwImageView) doeBindings[6], (HwTextView) doeBindings[2]);
        backgroundImage.setTag(null);
        authorAvatar.setTag(null);
        authorName.setTag(null);
        usagesText.setTag(null);
        mRootView = (LinearLayout) doeBindings[0];
        mRootView.setTag(null);
        titleText = (ExtTextView) doeBindings[3];
        titleText.setTag(null);
        setRootTag(targetView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int doeVariableId, @Nullable Object doeObservable) {
        if (CardViewType.data == doeVariableId) {
            setData((DiscoveryCardInfo) doeObservable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable DiscoveryCardInfo doeDiscoveryCardInfo) {
        this.mData = doeDiscoveryCardInfo;
        synchronized (this) {
            // Bit 1 marks the card as replaced.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(CardViewType.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int doeLocalFieldId, Object doeObject, int doeFieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset in one locked step, so bits set during binding lead to
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DiscoveryCardInfo doeDiscoveryCardInfo = this.mData;
        long usages = 0L;
        String url = null;
        String authorName2 = null;
        String authorAvatar2 = null;
        String title = null;
        long dirtyFlags2 = dirtyFlags & 3L;
        // A null card leaves the title, names and URLs null and usages at 0. These defaults are
        // still written below, so the labels stop showing the previous card's text.
        if (dirtyFlags2 != 0L && doeDiscoveryCardInfo != null) {
            title = doeDiscoveryCardInfo.getTitle();
            url = doeDiscoveryCardInfo.getBackground();
            usages = doeDiscoveryCardInfo.getUsages();
            authorName2 = doeDiscoveryCardInfo.getAuthorName();
            authorAvatar2 = doeDiscoveryCardInfo.getAuthorAvatar();
        }
        if (dirtyFlags2 != 0) {
            DiscoveryBindingAdapters.loadImageUrl(this.backgroundImage, url);
            DiscoveryBindingAdapters.loadImageUrl(this.authorAvatar, authorAvatar2);
            TextViewBindingAdapter.setText(this.authorName, authorName2);
            // The count goes to setLongText as a long, for example 0 for a null card, not as a
            // string.
            DiscoveryBindingAdapters.setLongText(this.usagesText, usages);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
