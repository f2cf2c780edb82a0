/*
 * Binds a MineUICard to the manual-execution card layout, a smaller variant with no switch and no
 * dynamic-text property. setMData registers the card as observed field 0. onChangeData maps its
 * property notifications to dirty bits, and executeBindings takes and clears the bits under the
 * lock, then updates only the views whose masks match. All access to mDirtyFlags holds
 * synchronized(this).
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.huawei.hiscenario.core.BR;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.mine.MineUICard;
import com.huawei.smarthome.common.ui.view.SpriteAnimationView;
import com.huawei.hiscenario.ui.view.ExtTextView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

/**
 * 手动执行卡片实现Binding
 */
public class HiscenarioMineCardManualBindingImpl extends HiscenarioMineCardManualBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 6 to 9 hold views that take no bound value; slots 0 to 5 hold the views updated in
    // executeBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.tv_text_area, 7);
    sViewsWithIds.put(R.id.menu_hot_zone, 8);
    sViewsWithIds.put(R.id.tv_pic_area, 9);
  }
  /**
   * Bits: 0x1 card replaced or _all changed, 0x2 title, 0x4 executeStatus, 0x8 textStatus, 0x10
   * newCard, 0x20 full refresh; the constructor's invalidateAll narrows the initial all-ones value
   * to 0x20.
   */
  public long mDirtyFlags = -1L;

  public HiscenarioMineCardManualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private HiscenarioMineCardManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, the card in slot 0. The casts must match the base constructor's
    // parameter order.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (CardView) bindings[6]
        , (HwImageView) bindings[2]
        , (SpriteAnimationView) bindings[5]
        , (FrameLayout) bindings[8]
        , (HwTextView) bindings[4]
        , (RelativeLayout) bindings[9]
        , (HwTextView) bindings[3]
        , (LinearLayout) bindings[7]
        , (ExtTextView) bindings[1]
    );
    this.cardview.setTag(null);
    this.iconImage.setTag(null);
    this.spriteView.setTag(null);
    this.newCardBadge.setTag(null);
    this.statusText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 alone matches every mask in executeBindings, so every view is refreshed.
      mDirtyFlags = 0x20L;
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
    // The variable id checked is BR.data, and the value is routed to setMData.
    if (BR.data == variableId) {
      setMData((MineUICard) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMData(@Nullable MineUICard Data) {
    // Registers the new card as observed field 0, so its property notifications reach
    // onFieldChange.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeData((MineUICard) object, fieldId);
      default:
        return false;
    }
  }

  /**
   * Example: a textStatus notification sets 0x8, which matches only mask 0x29, so the next pass
   * only reruns bindDynamicText on statusText. An unrecognised property id returns false and sets
   * no bit.
   */
  public final boolean onChangeData(MineUICard Data, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == BR.mineCardTitle) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == BR.executeStatus) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    } else if (fieldId == BR.textStatus) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    } else if (fieldId == BR.newCard) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the flags in one locked step keeps a change flagged during the update
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A local stays at 0 or null when the card is null, and that default is still applied, so a
    // null card clears the title and makes the badge visible.
    int dataNewCard = 0;
    com.huawei.hiscenario.ui.bean.mine.MineUICard data = mData;
    java.lang.String dataMineCardTitle = null;
    com.huawei.hiscenario.scene.execute.ExecuteStatus dataTextStatus = null;
    com.huawei.hiscenario.scene.execute.ExecuteStatus dataExecuteStatus = null;

    // 0x3f covers all six bits, so any pending change enters the read phase.
    if ((dirtyFlags & 0x3fL) != 0) {


      // Each mask is the property's bit plus 0x1 and 0x20; for example 0x31 = 0x20 | 0x10 | 0x1
      // for newCard.
      if ((dirtyFlags & 0x31L) != 0 && data != null) {
        // read data.newCard
        dataNewCard = data.getNewCard();
      }
      if ((dirtyFlags & 0x29L) != 0 && data != null) {
        // read data.textStatus
        dataTextStatus = data.getTextStatus();
      }
      if ((dirtyFlags & 0x23L) != 0 && data != null) {
        // read data.mineCardTitle
        dataMineCardTitle = data.getMineCardTitle();
      }
      if ((dirtyFlags & 0x25L) != 0 && data != null) {
        // read data.executeStatus
        dataExecuteStatus = data.getExecuteStatus();
      }
    }
    if ((dirtyFlags & 0x25L) != 0) {

      // Here executeStatus drives only the icon image, since this layout has no switch.
      com.huawei.hiscenario.MineCardBindingAdapters.updateStatusLogo(this.iconImage, dataExecuteStatus);
    }
    if ((dirtyFlags & 0x21L) != 0) {

      // Gets the whole card, so mask 0x21 refreshes the sprite only on a card replacement or full
      // refresh.
      com.huawei.hiscenario.MineCardBindingAdapters.bindSpritePicUrl(this.spriteView, data);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      // The newCard value is used directly as a visibility constant for the badge.
      this.newCardBadge.setVisibility(dataNewCard);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      com.huawei.hiscenario.MineCardBindingAdapters.bindDynamicText(this.statusText, data, dataTextStatus);
    }
    if ((dirtyFlags & 0x23L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataMineCardTitle);
    }
  }
}
