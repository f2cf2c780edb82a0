/*
 * Declares the abstract binding for a discovery rank view. Of the seven views passed in, only
 * titleText is kept as a field, next to the bindable ITab. Showing the tab in the views is left to
 * a subclass's setData.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.bean.discovery.ITab;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class HiscenarioDiscoveryRankViewBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView titleText;

  /**
   * Set by setData; the subclass shows this tab's name in titleText.
   */
  @Bindable
  public ITab mData;

  public HiscenarioDiscoveryRankViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnExpand, RelativeLayout btnMore, HwImageView ivExpand,
      RelativeLayout layoutContent, LinearLayout rankviewHead, HwRecyclerView recyclerView,
      HwTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * Implementations must keep the tab and schedule a refresh of titleText.
   */
  public abstract void setData(@Nullable ITab data);
}
