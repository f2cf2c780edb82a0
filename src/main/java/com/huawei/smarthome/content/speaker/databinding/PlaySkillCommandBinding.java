/*
 * Holds the views and variables of the play_skill_command layout: a header text view, an image, a
 * click listener, and a PlaySkillBean stored under the name skillUrl. The static inflate and bind
 * methods create or attach the binding. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding with this layout's id.
 * Setting both variables is left to subclasses, while the getters return the stored fields.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.PlaySkillBean;

public abstract class PlaySkillCommandBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView playSkillHeader;

  @NonNull
  public final ImageView playSkillImage;

  @Bindable
  public View.OnClickListener mOnClickListener;

  @Bindable
  public PlaySkillBean mSkillUrl;

  /**
   * The two views arrive already found in the layout; localFieldCount goes to ViewDataBinding as
   * the number of observed fields.
   */
  public PlaySkillCommandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView playSkillHeader, ImageView playSkillImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playSkillHeader = playSkillHeader;
    this.playSkillImage = playSkillImage;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setSkillUrl(@Nullable PlaySkillBean skillUrl);

  /**
   * Returns whatever mSkillUrl holds, which is null until something stores a bean.
   */
  @Nullable
  public PlaySkillBean getSkillUrl() {
    return mSkillUrl;
  }

  @NonNull
  public static PlaySkillCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaySkillCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<PlaySkillCommandBinding>inflateInternal(inflater, R.layout.play_skill_command, root, attachToRoot, component);
  }

  @NonNull
  public static PlaySkillCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlaySkillCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlaySkillCommandBinding>inflateInternal(inflater, R.layout.play_skill_command, null, false, component);
  }

  public static PlaySkillCommandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaySkillCommandBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from play_skill_command instead of inflating a
    // new one.
    return (PlaySkillCommandBinding)bind(component, view, R.layout.play_skill_command);
  }
}
