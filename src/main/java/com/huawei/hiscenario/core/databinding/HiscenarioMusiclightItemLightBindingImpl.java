/*
 * Binds a LightInfo's icon and device name to a light item view. The LightInfo is not observed:
 * setMData stores it without registering a listener, and the binding declares zero observed
 * fields. Views therefore refresh only when a new value is passed to setMData or invalidateAll is
 * called, and executeBindings then updates both views together.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.huawei.hiscenario.core.BR;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.HwRoundImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.musiclight.bean.LightInfo;

public class HiscenarioMusiclightItemLightBindingImpl extends HiscenarioMusiclightItemLightBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 5 are the light button views, which take no bound value; slots 0 to 2 are the
    // root, icon and name.
    sViewsWithIds.put(R.id.light_button_under, 3);
    sViewsWithIds.put(R.id.light_button_parent, 4);
    sViewsWithIds.put(R.id.light_button_back, 5);
  }
  /**
   * Bits: 0x1 value replaced, 0x2 full refresh.
   */
  public long mDirtyFlags = -1L;

  public HiscenarioMusiclightItemLightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HiscenarioMusiclightItemLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, which is why onFieldChange never has a field to handle.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (HwRoundImageView) bindings[1]
        , (View) bindings[5]
        , (RelativeLayout) bindings[4]
        , (View) bindings[3]
        , (HwTextView) bindings[2]
    );
    this.rootLayout.setTag(null);
    this.lightIcon.setTag(null);
    this.deviceName.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.data == variableId) {
      setMData((LightInfo) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMData(@Nullable LightInfo Data) {
    // No updateRegistration call, so property changes inside the same LightInfo object do not
    // trigger a rebind; only passing a value here does.
    this.mData = Data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Both branches return false, since no field is ever registered.
    switch (localFieldId) {
      case 0:
        return false;
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LightInfo data = mData;
    java.lang.String dataIcon = null;
    java.lang.String dataDevName = null;

    // Either bit leads to the same work: the icon and the name are both re-read and reapplied.
    if ((dirtyFlags & 0x3L) != 0) {


      // With a null value both locals stay null, so the image loader receives null and the name
      // text is cleared.
      if (data != null) {
        // read data.Icon
        dataIcon = data.getIcon();
      }
      if (data != null) {
        // read data.DevName
        dataDevName = data.getDevName();
      }


        com.huawei.hiscenario.DiscoveryBindingAdapters.loadImageUrl(this.lightIcon, dataIcon);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, dataDevName);
    }
  }
}
