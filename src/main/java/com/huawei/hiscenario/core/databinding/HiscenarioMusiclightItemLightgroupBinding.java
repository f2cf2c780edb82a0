/*
 * Base binding for the light-group item layout, holding no views or variables beyond the root.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HiscenarioMusiclightItemLightgroupBinding extends ViewDataBinding {
  public HiscenarioMusiclightItemLightgroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
