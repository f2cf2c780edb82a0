/*
 * Binds one discovery rank item to an IDiscoveryCard. setData records the card and flags it;
 * executeBindings later reads the title, subtitle, logo, background, usages and showDivider and
 * writes them to the views. Both methods share mDirtyFlags under the object's lock, where 0x1
 * marks a new card and 0x2 a full invalidate. Because the constructor finishes with invalidateAll,
 * a first pass runs even before any card is set.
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

public class HiscenarioDiscoveryRankItemBindingImpl extends com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryRankItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // btn is the one view looked up by id, placed at slot 7; mapBindings fills slots 0 to 6 from
    // the layout's binding tags.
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
   * The -1 start is overwritten with 0x2 by the constructor's invalidateAll; any nonzero value
   * means hasPendingBindings returns true.
   */
  public long mDirtyFlags = -1;

  public HiscenarioDiscoveryRankItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HiscenarioDiscoveryRankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives slot 0 as rootLayout, slot 2 as icon and slot 6 as divider; this class
    // then takes slots 1, 3, 4 and 5 for itself.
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
    // Keeps this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough, since 0x2 passes the 0x3 mask and rebinds everything.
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
    // Any variable id other than data returns false and leaves the binding unchanged.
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
      // OR keeps a pending 0x2: construction followed by setData gives 0x3, and one pass handles
      // both.
      mDirtyFlags |= 0x1L;
    }
    // Property listeners are told now; the views follow only when the requested rebind runs.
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
      // Reading and zeroing inside one lock means a setData that arrives later in this pass sets a
      // new bit and triggers another pass rather than being lost.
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

    // A null card leaves every local at its default, so texts become null, usages 0, the divider
    // INVISIBLE and the subtitle GONE.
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
      // The divider is VISIBLE when showDivider is true, otherwise INVISIBLE, which still holds
      // its place.
      this.divider.setVisibility(iconVisibility);
      // The background is loaded under the fixed tag "discovery".
      com.huawei.hiscenario.DiscoveryBindingAdapters.loadImageWithTag(this.logoImage, logoBackgroundMData, "discovery");
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleMData);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, subTitleMData);
      // Only a null subtitle collapses the view with GONE; an empty string leaves it VISIBLE.
      this.subTitleText.setVisibility(subTitleVI);
      com.huawei.hiscenario.DiscoveryBindingAdapters.setLongText(this.usagesText, usagesMData);
    }
  }
}
