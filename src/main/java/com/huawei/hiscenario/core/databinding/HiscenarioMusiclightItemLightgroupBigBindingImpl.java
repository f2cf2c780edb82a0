/*
 * Binding for the large light-group item layout, which binds no values: it keeps only the root
 * CustomLinearLayout, and its rebind does nothing but clear the dirty flag.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.huawei.wisescenario.musiclight.view.CustomLinearLayout;

public class HiscenarioMusiclightItemLightgroupBigBindingImpl extends HiscenarioMusiclightItemLightgroupBigBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both are null because the layout has no included layouts and no id-only views; slot 0, the
    // root, is the single entry.
    sViewsWithIds = null;
  }
  public long mDirtyFlags = -1L;
  @NonNull
  public final CustomLinearLayout mboundView0;

  public HiscenarioMusiclightItemLightgroupBigBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private HiscenarioMusiclightItemLightgroupBigBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    );
    // Slot 0 is the root view itself.
    mboundView0 = (CustomLinearLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // Reports every variable id as set, while storing nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // With no bound values, the pass only clears the flags so that hasPendingBindings returns
    // false afterwards.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
