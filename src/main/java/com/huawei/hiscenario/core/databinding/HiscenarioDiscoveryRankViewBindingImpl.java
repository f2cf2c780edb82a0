/*
 * Shows an ITab's name in the rank view's title. setData stores the tab, sets dirty bit 0x1 and
 * requests a rebind; executeBindings then reads getTabName and writes it to titleText.
 * mDirtyFlags, guarded by the object's lock, is the state the two share, with 0x2 set by
 * invalidateAll for a full redraw. The constructor's invalidateAll ensures a first pass even
 * without a tab.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.core.R;

public class HiscenarioDiscoveryRankViewBindingImpl extends com.huawei.hiscenario.core.databinding.HiscenarioDiscoveryRankViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Six views are found by id at slots 2 to 7; mapBindings fills slot 0 (root layout) and slot 1
    // (title) from binding tags.
    sViewsWithIds.put(R.id.rankview_head, 2);
    sViewsWithIds.put(R.id.btn_more, 3);
    sViewsWithIds.put(R.id.layout_content, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.btn_expand, 6);
    sViewsWithIds.put(R.id.iv_expand, 7);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Replaced with 0x2 by invalidateAll during construction; any nonzero value means a rebind is
   * pending.
   */
  public long mDirtyFlags = -1;

  public HiscenarioDiscoveryRankViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HiscenarioDiscoveryRankViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.RelativeLayout) bindings[6]
      , (android.widget.RelativeLayout) bindings[3]
      , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[7]
      , (android.widget.RelativeLayout) bindings[4]
      , (android.widget.LinearLayout) bindings[2]
      , (com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView) bindings[5]
      , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[1]
      );
    // Slot 0, the root, is kept here as a LinearLayout; the parent keeps only titleText.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Other variable ids return false and change nothing.
    if (com.huawei.hiscenario.CardViewType.data == variableId) {
      setData((com.huawei.hiscenario.ui.bean.discovery.ITab) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.huawei.hiscenario.ui.bean.discovery.ITab Data) {
    this.mData = Data;
    synchronized(this) {
      // OR keeps a pending 0x2, so both reasons are served by one pass.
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
      // Taking and clearing the flags in one locked step stops a concurrent setData from being
      // wiped before its pass runs.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tabNameMData = null;
    com.huawei.hiscenario.ui.bean.discovery.ITab Data = mData;

    // Passes for 0x1 or 0x2; a null tab leaves tabNameMData null.
    if ((dirtyFlags & 0x3L) != 0) {
      // read Data
      if (Data != null) {
        // read Data.tabName
        tabNameMData = Data.getTabName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null tab the title text is set to null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, tabNameMData);
    }
  }
}
