/*
 * Binds one playlist row to its views. It copies a ProgramInfo's name, artist and cover URL into
 * the row, sizes the cover from a PlayListType, attaches a click listener and picks the title text
 * size from the screen class. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock,
 * then refreshes only the views whose mask matches. Bit 0x10 means a full refresh and is part of
 * every mask, so the first bind after construction touches every view.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;

public class ItemHotVipPlayListBindingImpl extends ItemHotVipPlayListBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the play-status image is looked up by id; the other views come from slots whose
        // tags the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 must match the bindings[4] cast in the three-argument constructor, and 5 is the
        // size of the mapped array.
        sViewsWithIds.put(R.id.item_play_list_image_play_status, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHotVipPlayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping produces an array of five views, slots 0 to 4, before the real constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemHotVipPlayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange has no cases. Slots go to the superclass in its parameter order: 1 cover,
        // 4 play-status image, 3 artist text, 2 song text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.itemPlayListImageCover.setTag(null);
        this.itemPlayListTextArtistName.setTag(null);
        this.itemPlayListTextSongName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged before invalidateAll, so the queued first rebind runs against a fully
        // set-up binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Earlier bits can be dropped because 0x10 alone
                // satisfies every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for an id this row does not use. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.songInfo == variableId) {
            setSongInfo((com.huawei.smarthome.content.speaker.bean.ProgramInfo) variable);
        }
        else if (BR.viewType == variableId) {
            setViewType((com.huawei.smarthome.content.speaker.mvvm.enums.PlayListType) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSongInfo(@Nullable com.huawei.smarthome.content.speaker.bean.ProgramInfo SongInfo) {
        this.mSongInfo = SongInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.songInfo);
        super.requestRebind();
    }
    public void setViewType(@Nullable com.huawei.smarthome.content.speaker.mvvm.enums.PlayListType ViewType) {
        this.mViewType = ViewType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewType);
        super.requestRebind();
    }
    /**
     * Only stores the value; it sets no dirty bit and requests no rebind.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared together under the lock, so a setter running during the bind
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.huawei.smarthome.content.speaker.bean.ProgramInfo songInfo = mSongInfo;
        java.lang.String songInfoProgramName = null;
        java.lang.String songInfoArtistName = null;
        com.huawei.smarthome.content.speaker.mvvm.enums.PlayListType viewType = mViewType;
        float songUtilsGetSongItemImageSizeAnViewTypeMDpValue461964244 = 0;
        android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;
        java.lang.String songInfoUrl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxBooleanAutoScreenColumnGetInstanceIsBigPhone2038612972 = false;

        // Runs for a songInfo change or a full refresh. If songInfo is null, the three strings
        // stay null and the views receive null text and a null url. For example, setSongInfo
        // followed by setOnItemClickListener gives 0x9: 0x9&0x11 runs this block, 0x9&0x12 is
        // zero, and 0x9&0x18 runs the listener block.
        if ((dirtyFlags & 0x11L) != 0) {



                if (songInfo != null) {
                    // read songInfo.programName
                    songInfoProgramName = songInfo.getProgramName();
                    // read songInfo.artistName
                    songInfoArtistName = songInfo.getArtistName();
                    // read songInfo.url
                    songInfoUrl = songInfo.getUrl();
                }
        }
        // Runs for a viewType change or a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {



                // read Utils.getSongItemImageSize(viewType)
                songUtilsGetSongItemImageSizeAnViewTypeMDpValue461964244 = com.huawei.smarthome.content.speaker.utils.Utils.getSongItemImageSize(viewType);
        }
        // The screen class is read only on a full refresh, so a change in it shows only after
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {



                // read AutoScreenColumn.getInstance().isBigPhone()
                androidxDatabindingViewDataBindingSafeUnboxBooleanAutoScreenColumnGetInstanceIsBigPhone2038612972 = com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().isBigPhone();
            if((dirtyFlags & 0x10L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxBooleanAutoScreenColumnGetInstanceIsBigPhone2038612972) {
                        // The branch bits are set only in the local copy.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Width and height use the same value, so the cover is square.
            com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter.setLayoutHeight(this.itemPlayListImageCover, songUtilsGetSongItemImageSizeAnViewTypeMDpValue461964244);
            com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter.setLayoutWidth(this.itemPlayListImageCover, songUtilsGetSongItemImageSizeAnViewTypeMDpValue461964244);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The placeholder drawable and the radius_8 dimension are resolved from the cover
            // view's own resources each time the song changes.
            com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter.loadImageFromNet(this.itemPlayListImageCover, songInfoUrl, getDrawableFromResource(this.itemPlayListImageCover, R.drawable.ic_placeholder), null, this.itemPlayListImageCover.getResources().getDimension(R.dimen.radius_8));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPlayListTextArtistName, songInfoArtistName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPlayListTextSongName, songInfoProgramName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Calls isBigPhone again instead of reusing the local value: a big phone gets font12,
            // otherwise font14.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.itemPlayListTextSongName, com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().isBigPhone() ? this.itemPlayListTextSongName.getResources().getDimension(R.dimen.font12) : this.itemPlayListTextSongName.getResources().getDimension(R.dimen.font14));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Mask 0x18 covers a listener change or a full refresh; a null listener is passed
            // through as is.
            this.mboundView0.setOnClickListener(onItemClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): songInfo
        flag 1 (0x2L): viewType
        flag 3 (0x8L): onItemClickListener
        flag 4 (0x10L): null
        flag 5 (0x20L): AutoScreenColumn.getInstance().isBigPhone() ? @dimen/font12 : @dimen/font14
        flag 6 (0x40L): AutoScreenColumn.getInstance().isBigPhone() ? @dimen/font12 : @dimen/font14
    flag mapping end*/
}
