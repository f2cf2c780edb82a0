/*
 * Fills a larger discovery rank item from an IDiscoveryCard. setData stores the card, marks it
 * dirty and asks for a rebind; executeBindings later copies the title, subtitle, logo, background,
 * usage count and divider flag into the views. mDirtyFlags is the state these methods share under
 * the object's lock: bit 0x1 means a new card and 0x2 means a full redraw. The constructor ends
 * with invalidateAll, so the first pass writes every view even if setData is never called.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class HiscenarioDiscoveryRankItemBiggerBindingImpl extends com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryRankItemBiggerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Only btn is found by resource id, at slot 7 of the eight-slot array; mapBindings fills the
    // other slots from the layout's binding tags.
    sViewsWithIds.put(R.id.btn, 7);
  }

  // views
  @NonNull
  public final RoundCornerImageView logoImage;

  @NonNull
  public final HwTextView titleText;

  @NonNull
  public final HwTextView subTitleText;

  @NonNull
  public final HwTextView usagesText;

  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 0x2; any nonzero value
   * counts as a pending rebind.
   */
  public long mDirtyFlags = -1;

  public HiscenarioDiscoveryRankItemBiggerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HiscenarioDiscoveryRankItemBiggerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 0, 2 and 6 feed the parent's rootLayout, icon and divider fields; slots 1, 3, 4 and 5
    // are cast just below.
    super(bindingComponent, root, 0
      , (com.huawei.uikit.hwbutton.widget.HwButton) bindings[7]
      , (android.widget.RelativeLayout) bindings[0]
      , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[2]
      , (android.view.View) bindings[6]
      );
    this.rootLayout.setTag(null);
    this.icon.setTag(null);
    this.divider.setTag(null);
    this.logoImage = (com.huawei.hiscenario.ui.view.RoundCornerImageView) bindings[1];
    this.logoImage.setTag(null);
    this.titleText = (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[3];
    this.titleText.setTag(null);
    this.subTitleText = (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[4];
    this.subTitleText.setTag(null);
    this.usagesText = (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[5];
    this.usagesText.setTag(null);
    // Stores this binding on the root view so it can be looked up again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x2 alone already passes the 0x3 mask and refreshes
        // every view.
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
    // Only the data id is handled; any other id returns false and changes nothing.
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
      // OR keeps any pending 0x2, so constructing and then calling setData leaves 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Listeners learn of the new card at once; the views change only when the requested rebind
    // runs executeBindings.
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
      // The copy and the clear happen under one lock, so a setData racing this pass sets a fresh
      // bit and schedules another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleMData = null;
    int iconVisibility = 0;
    com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard Data = mData;
    java.lang.String logoBackgroundMData = null;
    java.lang.String iconLogoMData = null;
    long usagesMData = 0L;
    java.lang.String subTitleMData = null;
    boolean showDividerMData = false;
    int subTitleVI = 0;

    // Either bit passes the mask. With a null card the locals keep their defaults: null texts,
    // usages 0, divider INVISIBLE and subtitle GONE.
    if ((dirtyFlags & 0x3L) != 0) {
      // read Data
      if (Data != null) {
        // read Data.title
        titleMData = Data.getTitle();
        // read Data.logoBackground
        logoBackgroundMData = Data.getLogoBackground();
        // read Data.showDivider
        showDividerMData = Data.isShowDivider();
        // read Data.logo
        iconLogoMData = Data.getLogo();
        // read Data.usages
        usagesMData = Data.getUsages();
        // read Data.subTitle
        subTitleMData = Data.getSubTitle();
      }

      if ((dirtyFlags & 0x3L) != 0) {
        if(showDividerMData) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

      // read showDivider ? View.VISIBLE : View.INVISIBLE
      iconVisibility = ((showDividerMData) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

      // read subTitle == null
      boolean javaLangStringSubTitleNull = (subTitleMData) == (null);

      if((dirtyFlags & 0x3L) != 0) {
        if(javaLangStringSubTitleNull) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


      // read subTitle == null ? View.GONE : View.VISIBLE
      subTitleVI = ((javaLangStringSubTitleNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.huawei.hiscenario.DiscoveryBindingAdapters.loadImageUrl(this.icon, iconLogoMData);
      // showDivider true gives VISIBLE; false gives INVISIBLE, which keeps the divider's space in
      // the layout.
      this.divider.setVisibility(iconVisibility);
      // The background value is loaded with the fixed tag "discovery".
      com.huawei.hiscenario.DiscoveryBindingAdapters.loadImageWithTag(this.logoImage, logoBackgroundMData, "discovery");
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleMData);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, subTitleMData);
      // A null subtitle is GONE and takes no space; an empty string is not null and stays VISIBLE.
      this.subTitleText.setVisibility(subTitleVI);
      com.huawei.hiscenario.DiscoveryBindingAdapters.setLongText(this.usagesText, usagesMData);
    }
  }
}
