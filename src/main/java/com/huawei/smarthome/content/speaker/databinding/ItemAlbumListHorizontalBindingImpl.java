/*
 * Pushes an album's text, cover image, text sizes and click listener into the horizontal album
 * item's views. Each setter stores its value, sets its own dirty bit, notifies observers and
 * requests a rebind. executeBindings later takes and clears all dirty bits under the lock and
 * updates only the view groups whose bit, or the invalidate-all bit, is set. The constructor
 * resolves the views and then calls invalidateAll, so the first pass fills every view.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;

public class ItemAlbumListHorizontalBindingImpl extends ItemAlbumListHorizontalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The album image has an id but no binding tag, so it is mapped by id into slot 4. Slots 0
        // to 3 come from tagged views, which gives the array size of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.item_album_list_horizontal_album, 4);
    }

    public ItemAlbumListHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemAlbumListHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mDirtyFlags = -1;
        // Clears the binding tags used for lookup so they are not left on the views.
        this.itemAlbumListHorizontalAlbumName.setTag(null);
        this.itemAlbumListHorizontalArtistName.setTag(null);
        this.itemAlbumListHorizontalCover.setTag(null);
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for invalidate-all, and every update mask in executeBindings
                // includes it, so this one bit makes all three view groups refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id; an unknown id leaves every variable untouched and returns false so
        // the caller knows it was not consumed.
        if (BR.albumInfo == variableId) {
            setAlbumInfo((com.huawei.smarthome.content.speaker.bean.ProgramInfo) variable);
        }
        else if (BR.isBigFont == variableId) {
            setIsBigFont((java.lang.Boolean) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlbumInfo(@Nullable com.huawei.smarthome.content.speaker.bean.ProgramInfo AlbumInfo) {
        this.mAlbumInfo = AlbumInfo;
        synchronized(this) {
            // Marks only the album bit, so a later rebind updates text and cover without
            // recomputing text sizes or resetting the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.albumInfo);
        super.requestRebind();
    }
    public void setIsBigFont(@Nullable java.lang.Boolean IsBigFont) {
        this.mIsBigFont = IsBigFont;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isBigFont);
        super.requestRebind();
    }
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a setter racing with this pass sets a
            // bit that survives into the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.huawei.smarthome.content.speaker.bean.ProgramInfo albumInfo = mAlbumInfo;
        java.lang.String albumInfoArtistName = null;
        java.lang.Boolean isBigFont = mIsBigFont;
        java.lang.String albumInfoAlbumName = null;
        android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;
        java.lang.String albumInfoUrl = null;
        float javaLangObjectNullItemAlbumListHorizontalAlbumNameAndroidDimenSp14ItemAlbumListHorizontalArtistNameAndroidDimenItemPlayListCoverTextArtistNameSize = 0;
        float javaLangObjectNullItemAlbumListHorizontalAlbumNameAndroidDimenItemPlayListCoverTextSongNameSizeItemAlbumListHorizontalArtistNameAndroidDimenSp14 = 0;

        // Mask 0x9 is the album bit plus invalidate-all. A null album leaves name, artist and url
        // null, so both texts are set to null and the cover loader gets a null url.
        if ((dirtyFlags & 0x9L) != 0) {



                if (albumInfo != null) {
                    // read albumInfo.artistName
                    albumInfoArtistName = albumInfo.getArtistName();
                    // read albumInfo.albumName
                    albumInfoAlbumName = albumInfo.getAlbumName();
                    // read albumInfo.url
                    albumInfoUrl = albumInfo.getUrl();
                }
        }
        // Mask 0xa is the big-font bit plus invalidate-all. After only setIsBigFont the flags are
        // 0x2: 0x2 & 0x9 is 0, so text and cover stay as they are, while 0x2 & 0xa is 2, so both
        // sizes are recomputed.
        if ((dirtyFlags & 0xaL) != 0) {



                // read (isBigFont) ? @dimen/sp_14 : @dimen/item_play_list_cover_text_song_name_size
                javaLangObjectNullItemAlbumListHorizontalAlbumNameAndroidDimenItemPlayListCoverTextSongNameSizeItemAlbumListHorizontalArtistNameAndroidDimenSp14 = ((androidx.databinding.ViewDataBinding.safeUnbox(isBigFont)) ? (itemAlbumListHorizontalAlbumName.getResources().getDimension(R.dimen.sp_14)) : (itemAlbumListHorizontalAlbumName.getResources().getDimension(R.dimen.item_play_list_cover_text_song_name_size)));
                // read (isBigFont) ? @dimen/sp_14 : @dimen/item_play_list_cover_text_artist_name_size
                javaLangObjectNullItemAlbumListHorizontalAlbumNameAndroidDimenSp14ItemAlbumListHorizontalArtistNameAndroidDimenItemPlayListCoverTextArtistNameSize = ((androidx.databinding.ViewDataBinding.safeUnbox(isBigFont)) ? (itemAlbumListHorizontalArtistName.getResources().getDimension(R.dimen.sp_14)) : (itemAlbumListHorizontalArtistName.getResources().getDimension(R.dimen.item_play_list_cover_text_artist_name_size)));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAlbumListHorizontalAlbumName, albumInfoAlbumName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAlbumListHorizontalArtistName, albumInfoArtistName);
            // Hands the image loader the url, the ic_placeholder drawable and the radius_8
            // dimension in pixels.
            com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter.loadImageFromNet(this.itemAlbumListHorizontalCover, albumInfoUrl, getDrawableFromResource(this.itemAlbumListHorizontalCover, R.drawable.ic_placeholder), null, this.itemAlbumListHorizontalCover.getResources().getDimension(R.dimen.radius_8));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // getDimension yields pixels, and the adapter applies the size in pixels. safeUnbox
            // turns a null flag into false, so an unset flag picks the item_play_list sizes, while
            // true gives both texts sp_14.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.itemAlbumListHorizontalAlbumName, javaLangObjectNullItemAlbumListHorizontalAlbumNameAndroidDimenItemPlayListCoverTextSongNameSizeItemAlbumListHorizontalArtistNameAndroidDimenSp14);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.itemAlbumListHorizontalArtistName, javaLangObjectNullItemAlbumListHorizontalAlbumNameAndroidDimenSp14ItemAlbumListHorizontalArtistNameAndroidDimenItemPlayListCoverTextArtistNameSize);
        }
        // Mask 0xc is the listener bit plus invalidate-all; the stored listener, even null,
        // replaces whatever was set on the layout before.
        if ((dirtyFlags & 0xcL) != 0) {

            this.itemLayout.setOnClickListener(onItemClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): albumInfo
        flag 1 (0x2L): isBigFont
        flag 2 (0x4L): onItemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
