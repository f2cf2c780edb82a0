/*
 * Base binding for a play-list row: it holds fifteen views (cover, hi-res badges, a play-status
 * image and animation, song and artist text, quality texts, index and a more button) and eight
 * variables describing the song, row position, view type and display options. Each variable has an
 * abstract setter left to a concrete subclass, plus a getter that returns the stored field. All
 * static inflate and bind overloads resolve to R.layout.item_play_list, using DataBindingUtil's
 * default component when none is given.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.R;

public abstract class ItemPlayListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The view fields are final and set once in the constructor, so they keep pointing at the
     * views of the row this binding was created for.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;

    @NonNull
    public final android.widget.LinearLayout itemPlayListHiResLl;

    @NonNull
    public final android.widget.ImageView itemPlayListImageCover;

    @NonNull
    public final android.widget.ImageView itemPlayListImageHiRes;

    @NonNull
    public final android.widget.ImageView itemPlayListImageHiResVipType;

    @NonNull
    public final android.widget.ImageView itemPlayListImageMore;

    @NonNull
    public final android.widget.ImageView itemPlayListImagePlayStatus;

    @NonNull
    public final android.widget.LinearLayout itemPlayListLlSongName;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView itemPlayListLottiePlayStatus;

    @NonNull
    public final android.widget.TextView itemPlayListTextArtistName;

    @NonNull
    public final android.widget.TextView itemPlayListTextBit;

    @NonNull
    public final android.widget.TextView itemPlayListTextFlac;

    @NonNull
    public final android.widget.TextView itemPlayListTextHz;

    @NonNull
    public final android.widget.TextView itemPlayListTextIndex;

    @NonNull
    public final android.widget.TextView itemPlayListTextSongName;

    @Bindable
    public android.view.View.OnClickListener mOnItemClickListener;

    @Bindable
    public com.huawei.smarthome.content.speaker.mvvm.enums.PlayListType mViewType;

    @Bindable
    public com.huawei.smarthome.content.speaker.bean.ProgramInfo mSongInfo;

    @Bindable
    public Boolean mIsRoundCover;

    @Bindable
    public Integer mPosition;

    @Bindable
    public Boolean mIsShowQuality;

    @Bindable
    public Boolean mIsBigFont;

    @Bindable
    public Boolean mIsShowVip;

    /**
     * The subclass must pass the mapped views in this parameter order; swapping two views of the
     * same type would still compile and bind the wrong view.
     */
    public ItemPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout itemLayout,
        android.widget.LinearLayout itemPlayListHiResLl,
        android.widget.ImageView itemPlayListImageCover,
        android.widget.ImageView itemPlayListImageHiRes,
        android.widget.ImageView itemPlayListImageHiResVipType,
        android.widget.ImageView itemPlayListImageMore,
        android.widget.ImageView itemPlayListImagePlayStatus,
        android.widget.LinearLayout itemPlayListLlSongName,
        com.airbnb.lottie.LottieAnimationView itemPlayListLottiePlayStatus,
        android.widget.TextView itemPlayListTextArtistName,
        android.widget.TextView itemPlayListTextBit,
        android.widget.TextView itemPlayListTextFlac,
        android.widget.TextView itemPlayListTextHz,
        android.widget.TextView itemPlayListTextIndex,
        android.widget.TextView itemPlayListTextSongName) {
        // _localFieldCount goes to the base class, which sizes its table of watched observable
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.itemPlayListHiResLl = itemPlayListHiResLl;
        this.itemPlayListImageCover = itemPlayListImageCover;
        this.itemPlayListImageHiRes = itemPlayListImageHiRes;
        this.itemPlayListImageHiResVipType = itemPlayListImageHiResVipType;
        this.itemPlayListImageMore = itemPlayListImageMore;
        this.itemPlayListImagePlayStatus = itemPlayListImagePlayStatus;
        this.itemPlayListLlSongName = itemPlayListLlSongName;
        this.itemPlayListLottiePlayStatus = itemPlayListLottiePlayStatus;
        this.itemPlayListTextArtistName = itemPlayListTextArtistName;
        this.itemPlayListTextBit = itemPlayListTextBit;
        this.itemPlayListTextFlac = itemPlayListTextFlac;
        this.itemPlayListTextHz = itemPlayListTextHz;
        this.itemPlayListTextIndex = itemPlayListTextIndex;
        this.itemPlayListTextSongName = itemPlayListTextSongName;
    }

    /**
     * The subclass implements storing the value, flagging it dirty and rebinding; the getter below
     * only returns mOnItemClickListener.
     */
    public abstract void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public abstract void setViewType(@Nullable com.huawei.smarthome.content.speaker.mvvm.enums.PlayListType ViewType);
    /**
     * Writing mViewType directly changes what this getter returns but schedules no rebind by
     * itself.
     */
    @Nullable
    public com.huawei.smarthome.content.speaker.mvvm.enums.PlayListType getViewType() {
        return mViewType;
    }

    public abstract void setSongInfo(@Nullable com.huawei.smarthome.content.speaker.bean.ProgramInfo SongInfo);
    @Nullable
    public com.huawei.smarthome.content.speaker.bean.ProgramInfo getSongInfo() {
        return mSongInfo;
    }

    public abstract void setIsRoundCover(@Nullable Boolean IsRoundCover);
    @Nullable
    public Boolean getIsRoundCover() {
        return mIsRoundCover;
    }

    public abstract void setPosition(@Nullable Integer Position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setIsShowQuality(@Nullable Boolean IsShowQuality);
    @Nullable
    public Boolean getIsShowQuality() {
        return mIsShowQuality;
    }

    public abstract void setIsBigFont(@Nullable Boolean IsBigFont);
    @Nullable
    public Boolean getIsBigFont() {
        return mIsBigFont;
    }

    public abstract void setIsShowVip(@Nullable Boolean IsShowVip);
    @Nullable
    public Boolean getIsShowVip() {
        return mIsShowVip;
    }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is not attached and its root receives no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component explicitly; the other overloads forward here with
   * the default component.
   */
  @Deprecated
  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
@Nullable Object component) {
      return ViewDataBinding.<ItemPlayListBinding>inflateInternal(inflater, R.layout.item_play_list, null, false, component);
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot decides whether the inflated row is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
@Nullable Object component) {
      return ViewDataBinding.<ItemPlayListBinding>inflateInternal(inflater, R.layout.item_play_list, root, attachToRoot, component);
  }

  public static ItemPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from item_play_list; the layout id is passed so the
    // binding for that layout is chosen.
    return (ItemPlayListBinding)bind(component, view, R.layout.item_play_list);
  }
}
