/*
 * Exposes ten views of share_placard_layout as final fields, plus one bindable Boolean, isDark.
 * These are the back button, the title, the top bar, the center and main layouts, the bottom bar
 * and its four action rows. The setter is abstract, so the subclass decides how a change is
 * recorded and redrawn; the getter only reads mIsDark. The static inflate and bind overloads
 * resolve the layout id through ViewDataBinding, using the default component when none is given.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.R;

public abstract class SharePlacardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final LinearLayout editLyric;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout saveLocal;

  @NonNull
  public final LinearLayout sendWechatFriend;

  @NonNull
  public final LinearLayout sendWechatMoments;

  @NonNull
  public final TextView titleShare;

  @NonNull
  public final LinearLayout topBarLayout;

  /**
   * May be null. The implementing class treats null as false.
   */
  @Bindable
  public Boolean mIsDark;

  /**
   * Each view is stored once in a final field. The subclass must pass the views in this order.
   */
  public SharePlacardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, LinearLayout bottomLayout, RelativeLayout centerLayout,
      LinearLayout editLyric, RelativeLayout mainLayout, LinearLayout saveLocal,
      LinearLayout sendWechatFriend, LinearLayout sendWechatMoments, TextView titleShare,
      LinearLayout topBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.centerLayout = centerLayout;
    this.editLyric = editLyric;
    this.mainLayout = mainLayout;
    this.saveLocal = saveLocal;
    this.sendWechatFriend = sendWechatFriend;
    this.sendWechatMoments = sendWechatMoments;
    this.titleShare = titleShare;
    this.topBarLayout = topBarLayout;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind. Assigning mIsDark
   * directly skips the dirty flag, so the views would not follow.
   */
  public abstract void setIsDark(@Nullable Boolean isDark);

  @Nullable
  public Boolean getIsDark() {
    // Returns the last value stored, which may be null.
    return mIsDark;
  }

  @NonNull
  public static SharePlacardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SharePlacardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root. Otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SharePlacardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SharePlacardLayoutBinding>inflateInternal(inflater, R.layout.share_placard_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SharePlacardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<SharePlacardLayoutBinding>inflateInternal(inflater, R.layout.share_placard_layout, null, false, component);
  }

  public static SharePlacardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharePlacardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated share_placard_layout for the layout id lookup and this
    // cast to hold.
    return (SharePlacardLayoutBinding)bind(component, view, R.layout.share_placard_layout);
  }
}
