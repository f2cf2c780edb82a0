/*
 * Fills a second-page discovery list card from an IDiscoveryCard. setData stores the card, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then reads the title, usages, author name,
 * avatar and background load tag and writes them to the views. mDirtyFlags under the object's lock
 * is the shared state, with 0x2 set by invalidateAll for a full redraw. The constructor's
 * invalidateAll guarantees a first pass.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.core.R;

public class HiscenarioDiscoverySecondpageListCardBindingImpl extends com.huawei.hiscenario.core.databinding.HiscenarioDiscoverySecondpageListCardBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Only the theme usage image is found by id, at slot 6 of seven; mapBindings fills slots 0 to
    // 5 from binding tags.
    sViewsWithIds.put(R.id.iv_found_theme_usage, 6);
  }

  /**
   * Overwritten with 0x2 by invalidateAll in the constructor; any nonzero value means work is
   * pending.
   */
  public long mDirtyFlags = -1;

  public HiscenarioDiscoverySecondpageListCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, 0 to 6, one per view the parent constructor receives.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private HiscenarioDiscoverySecondpageListCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[0]
      , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[3]
      , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[4]
      , (com.huawei.hiscenario.ui.view.ExtTextView) bindings[2]
      , (com.huawei.hiscenario.ui.view.MyClipImageView) bindings[1]
      , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[6]
      , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[5]
      );
    this.container.setTag(null);
    this.authorAvatar.setTag(null);
    this.authorName.setTag(null);
    this.title.setTag(null);
    this.backgroundImage.setTag(null);
    this.usagesText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR, since 0x2 alone already passes the 0x3 mask.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the data id is handled; any other returns false without effect.
    if (com.huawei.hiscenario.CardViewType.data == variableId) {
      setData((com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard Data) {
    this.mData = Data;
    synchronized(this) {
      // OR keeps a pending 0x2, so setData straight after construction gives 0x3 and a single
      // pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.huawei.hiscenario.CardViewType.data);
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
      // Read and clear happen together under the lock, so a setData arriving mid-pass sets a new
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String authorNameMData = null;
    java.lang.String authorAvatarMData = null;
    java.lang.String titleMData = null;
    com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard Data = mData;
    long usagesMData = 0L;
    java.lang.String backgroundLoadTagMData = null;

    // A null card leaves the strings null and usages 0, and these are still written below.
    if ((dirtyFlags & 0x3L) != 0) {
      // read Data
      if (Data != null) {
        // read Data.title
        titleMData = Data.getTitle();
        // read Data.usages
        usagesMData = Data.getUsages();
        // read Data.authorName
        authorNameMData = Data.getAuthorName();
        // read Data.backgroundLoadTag
        backgroundLoadTagMData = Data.getBackgroundLoadTag();
        // read Data.authorAvatar
        authorAvatarMData = Data.getAuthorAvatar();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.huawei.hiscenario.DiscoveryBindingAdapters.loadImageUrl(this.authorAvatar, authorAvatarMData);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, authorNameMData);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleMData);
      // Unlike the other loaders here, this one gets the whole card, which may be null, as well as
      // its background load tag.
      com.huawei.hiscenario.DiscoveryBindingAdapters.loadCardImageWithTag(this.backgroundImage, Data, backgroundLoadTagMData);
      // usages is a long, 0 for a null card; setLongText turns it into the displayed text.
      com.huawei.hiscenario.DiscoveryBindingAdapters.setLongText(this.usagesText, usagesMData);
    }
  }
}
