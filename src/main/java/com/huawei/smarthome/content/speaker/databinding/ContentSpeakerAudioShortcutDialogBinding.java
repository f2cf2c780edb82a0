/*
 * Exposes the see-more Button and the shrink FrameLayout of the
 * content_speaker_audio_shortcut_dialog layout and offers static inflate and bind entry points for
 * it. The inflate overloads all end in ViewDataBinding.inflateInternal with that layout id, and
 * bind casts the binding mapped to a view. ContentSpeakerAudioShortcutDialogBindingImpl fills both
 * fields from the mapped views. The class declares no bindable variables, so it only hands out
 * view references.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.R;

public abstract class ContentSpeakerAudioShortcutDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button seeMoreBtn;

  @NonNull
  public final FrameLayout shrinkLayout;

  public ContentSpeakerAudioShortcutDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button seeMoreBtn, FrameLayout shrinkLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeMoreBtn = seeMoreBtn;
    this.shrinkLayout = shrinkLayout;
  }

  @NonNull
  public static ContentSpeakerAudioShortcutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSpeakerAudioShortcutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentSpeakerAudioShortcutDialogBinding>inflateInternal(inflater, R.layout.content_speaker_audio_shortcut_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ContentSpeakerAudioShortcutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSpeakerAudioShortcutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ContentSpeakerAudioShortcutDialogBinding>inflateInternal(inflater, R.layout.content_speaker_audio_shortcut_dialog, null, false, component);
  }

  public static ContentSpeakerAudioShortcutDialogBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentSpeakerAudioShortcutDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentSpeakerAudioShortcutDialogBinding)bind(component, view, R.layout.content_speaker_audio_shortcut_dialog);
  }
}
