/*
 * Shows one ProgramInfo album in a horizontal list item: a cover image, the album name, the artist
 * name, a play-count widget and a click target. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. The bits are albumInfo 0x1, isBigFont 0x2, isShowViewTimes
 * 0x4, isShowArtistName 0x8 and onItemClickListener 0x10. executeBindings later takes a copy of
 * the flags, clears them under the object lock and pushes into the views only the values whose
 * bits are set. Bit 0x20 comes from invalidateAll and appears in every guard mask, so it forces a
 * full pass.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;

public class ItemProgramInfoListHorizontalBindingImpl extends ItemProgramInfoListHorizontalBinding  {

    /**
     * Both tables are null because this layout includes no other layouts and no view is located by
     * id alone; all five views are found through their binding tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final com.huawei.smarthome.content.speaker.view.widget.AlbumTimesView mboundView4;

    /**
     * mapBindings walks the inflated tree and returns an array of 5 slots, one per bound view,
     * which the three-argument constructor unpacks.
     */
    public ItemProgramInfoListHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot to view: 0 is the root ConstraintLayout (itemLayout), 1 the cover ImageView, 2 the
     * album name, 3 the artist name and 4 the AlbumTimesView. The 0 passed up is the number of
     * observed local fields; there are none, so onFieldChange has nothing to handle.
     */
    public ItemProgramInfoListHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Each bound view's tag is cleared once mapBindings has used it to locate that view.
        this.itemAlbumCover.setTag(null);
        this.itemAlbumName.setTag(null);
        this.itemArtistName.setTag(null);
        this.itemLayout.setTag(null);
        this.mboundView4 = (com.huawei.smarthome.content.speaker.view.widget.AlbumTimesView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag attaches this binding to the root so it can be looked up from the view later.
        // invalidateAll then schedules a first full pass before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x20 to the flags rather than ORing it in. Every guard in executeBindings tests a
     * mask containing 0x20, so the next pass updates every view, including the cover size, which
     * has no other trigger.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any setter change or invalidation has not yet been consumed by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable by its BR id to the typed setter. It returns false for ids this
     * layout does not declare. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.albumInfo == variableId) {
            setAlbumInfo((com.huawei.smarthome.content.speaker.bean.ProgramInfo) variable);
        }
        else if (BR.isBigFont == variableId) {
            setIsBigFont((java.lang.Boolean) variable);
        }
        else if (BR.isShowViewTimes == variableId) {
            setIsShowViewTimes((java.lang.Boolean) variable);
        }
        else if (BR.isShowArtistName == variableId) {
            setIsShowArtistName((java.lang.Boolean) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is raised, so the pass triggered by requestRebind reads
     * the new album. Bit 0x1 drives the image, name, artist and times updates.
     */
    @Override
    public void setAlbumInfo(@Nullable com.huawei.smarthome.content.speaker.bean.ProgramInfo AlbumInfo) {
        this.mAlbumInfo = AlbumInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.albumInfo);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives only the two text sizes.
     */
    @Override
    public void setIsBigFont(@Nullable java.lang.Boolean IsBigFont) {
        this.mIsBigFont = IsBigFont;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isBigFont);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives only the times widget visibility.
     */
    @Override
    public void setIsShowViewTimes(@Nullable java.lang.Boolean IsShowViewTimes) {
        this.mIsShowViewTimes = IsShowViewTimes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isShowViewTimes);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives only the artist name visibility.
     */
    @Override
    public void setIsShowArtistName(@Nullable java.lang.Boolean IsShowArtistName) {
        this.mIsShowArtistName = IsShowArtistName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShowArtistName);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives only the root layout's click listener.
     */
    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so no field change can require a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset inside the lock. A setter called while the views are
        // being updated raises a fresh bit and schedules another pass, instead of having its
        // change wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so that one pass works from a single consistent set of
        // values.
        com.huawei.smarthome.content.speaker.bean.ProgramInfo albumInfo = mAlbumInfo;
        java.lang.Boolean isBigFont = mIsBigFont;
        java.lang.Boolean isShowViewTimes = mIsShowViewTimes;
        java.lang.Boolean isShowArtistName = mIsShowArtistName;
        android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowViewTimes = false;
        java.lang.String url = null;
        java.lang.String albumInfoAlbumName = null;
        int timesVisibility = 0;
        java.lang.String albumNameViewIsEmptyAlbu = null;
        int albumInfoTimes = 0;
        int artistNameVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsBigFont = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowArtistName = false;
        java.lang.String albumInfoArtistName = null;
        int colorFromResource = 0;
        boolean AlbumNameViewIsEmptyAlbumName = false;
        java.lang.String albumInfoBackgroundPicture = null;

        // Mask 0x21 means the album changed (0x1) or a full invalidation (0x20).
        if ((dirtyFlags & 0x21L) != 0) {



                // If albumInfo is null, the artist, name and both picture strings stay null and
                // times stays 0, so the views are cleared instead of keeping an earlier item's
                // data.
                if (albumInfo != null) {
                    // read albumInfo.artistName
                    albumInfoArtistName = albumInfo.getArtistName();
                    // read albumInfo.times
                    albumInfoTimes = albumInfo.getTimes();
                    // read albumInfo.albumName
                    albumInfoAlbumName = albumInfo.getAlbumName();
                    // read albumInfo.url
                    url = albumInfo.getUrl();
                    // read albumInfo.backgroundPicture
                    albumInfoBackgroundPicture = albumInfo.getBackgroundPicture();
                }


                // read com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(albumInfo.albumName)
                AlbumNameViewIsEmptyAlbumName = com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(albumInfoAlbumName);
            // The extra bits record which branch the album-name conditional took; they are set
            // only on the local copy.
            if((dirtyFlags & 0x21L) != 0) {
                // Example: for a null or empty albumName, the text becomes R.string.empty on a
                // main_current_speaker_info_back background. For "Jazz", the text is "Jazz" on
                // color_transparent.
                if(AlbumNameViewIsEmptyAlbumName) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(albumInfo.albumName) ? @string/empty : albumInfo.albumName
                albumNameViewIsEmptyAlbu = AlbumNameViewIsEmptyAlbumName ? itemAlbumName.getResources().getString(R.string.empty) : albumInfoAlbumName;
                // read com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(albumInfo.albumName) ? @color/main_current_speaker_info_back : @color/color_transparent
                colorFromResource = AlbumNameViewIsEmptyAlbumName ? getColorFromResource(itemAlbumName, R.color.main_current_speaker_info_back) : getColorFromResource(itemAlbumName, R.color.color_transparent);
        }
        // These sizes stay 0f when bits 0x22 are clear, but the block that applies them is then
        // skipped as well.
        float dimensionIsBigFont = 0f;
        float dimensionIsBigFontInt = 0f;
        // safeUnbox turns a null Boolean into false. A null isBigFont therefore selects the normal
        // sizes, item_play_list_cover_text_song_name_size and
        // item_play_list_cover_text_artist_name_size, while true selects sp_14 for both views.
        if ((dirtyFlags & 0x22L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isBigFont)
                androidxDatabindingViewDataBindingSafeUnboxIsBigFont = androidx.databinding.ViewDataBinding.safeUnbox(isBigFont);
            if((dirtyFlags & 0x22L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsBigFont) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isBigFont) ? @dimen/sp_14 : @dimen/item_play_list_cover_text_song_name_size
                dimensionIsBigFont = androidxDatabindingViewDataBindingSafeUnboxIsBigFont ? itemAlbumName.getResources().getDimension(R.dimen.sp_14) : itemAlbumName.getResources().getDimension(R.dimen.item_play_list_cover_text_song_name_size);
                // read androidx.databinding.ViewDataBinding.safeUnbox(isBigFont) ? @dimen/sp_14 : @dimen/item_play_list_cover_text_artist_name_size
                dimensionIsBigFontInt = androidxDatabindingViewDataBindingSafeUnboxIsBigFont ? itemArtistName.getResources().getDimension(R.dimen.sp_14) : itemArtistName.getResources().getDimension(R.dimen.item_play_list_cover_text_artist_name_size);
        }
        // A null or false isShowViewTimes unboxes to false and gives View.GONE, so the times
        // widget is hidden unless the flag is set to true.
        if ((dirtyFlags & 0x24L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowViewTimes)
                androidxDatabindingViewDataBindingSafeUnboxIsShowViewTimes = androidx.databinding.ViewDataBinding.safeUnbox(isShowViewTimes);
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowViewTimes) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowViewTimes) ? View.VISIBLE : View.GONE
                timesVisibility = androidxDatabindingViewDataBindingSafeUnboxIsShowViewTimes ? View.VISIBLE : View.GONE;
        }
        // Same rule for the artist name: only a true isShowArtistName gives View.VISIBLE; null
        // gives View.GONE.
        if ((dirtyFlags & 0x28L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowArtistName)
                androidxDatabindingViewDataBindingSafeUnboxIsShowArtistName = androidx.databinding.ViewDataBinding.safeUnbox(isShowArtistName);
            if((dirtyFlags & 0x28L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowArtistName) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowArtistName) ? View.VISIBLE : View.GONE
                artistNameVisibility = androidxDatabindingViewDataBindingSafeUnboxIsShowArtistName ? View.VISIBLE : View.GONE;
        }

        // Runs only on a full invalidation. Width and height both come from
        // getHorizontalScrollItemWidth, which makes the cover square and independent of every
        // variable.
        if ((dirtyFlags & 0x20L) != 0) {

                com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter.setLayoutWidth(this.itemAlbumCover, com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getHorizontalScrollItemWidth());
                com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter.setLayoutHeight(this.itemAlbumCover, com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getHorizontalScrollItemWidth());
        }
        // The cover loads from url with the ic_placeholder drawable and backgroundPicture also
        // passed to the loader. The name's background colour and text are set together, so they
        // always come from the same empty check.
        if ((dirtyFlags & 0x21L) != 0) {

            com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter.loadImageFromNet(this.itemAlbumCover, url, getDrawableFromResource(itemAlbumCover, R.drawable.ic_placeholder), albumInfoBackgroundPicture, 0f);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemAlbumName, androidx.databinding.adapters.Converters.convertColorToDrawable(colorFromResource));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAlbumName, albumNameViewIsEmptyAlbu);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArtistName, albumInfoArtistName);
            this.mboundView4.setTimes(albumInfoTimes);
        }
        // getDimension returns pixels, and TextViewBindingAdapter.setTextSize applies the value in
        // pixel units, so the resource sizes are not scaled a second time.
        if ((dirtyFlags & 0x22L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.itemAlbumName, dimensionIsBigFont);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.itemArtistName, dimensionIsBigFontInt);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                this.itemArtistName.setVisibility(artistNameVisibility);
        }
        // Mask 0x30: a new listener or a full invalidation. Passing null replaces any previous
        // listener.
        if ((dirtyFlags & 0x30L) != 0) {

                this.itemLayout.setOnClickListener(onItemClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                this.mboundView4.setVisibility(timesVisibility);
        }
    }
    /**
     * The all-ones start value is replaced with 0x20 by invalidateAll in the constructor, before
     * any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
