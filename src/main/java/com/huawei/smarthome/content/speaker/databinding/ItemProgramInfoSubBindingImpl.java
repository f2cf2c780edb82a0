/*
 * Fills an item_program_info_sub row from one ProgramInfo: a cover image, the album name, a times
 * count and a click listener on the root. setProgramInfos raises bit 0x2 and setItemClick raises
 * bit 0x8, and both request a rebind. invalidateAll sets bit 0x10, which forces every block.
 * executeBindings takes a copy of the flags, clears them under the lock and updates only the
 * affected views. position and isShowtimes are stored for their getters, but executeBindings reads
 * neither of them.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;

public class ItemProgramInfoSubBindingImpl extends ItemProgramInfoSubBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // item_layout has an id but no expression, so mapBindings finds it by id and puts it in
        // slot 4. The other views are found by tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 4);
    }
    /**
     * The root LinearLayout, slot 0, which receives the item click listener.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Allocates five slots, matching the four bound views plus item_layout.
     */
    public ItemProgramInfoSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot to view: 0 is the root LinearLayout, 1 the image, 2 the name, 3 the times view and 4
     * the ConstraintLayout.
     */
    public ItemProgramInfoSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.huawei.smarthome.content.speaker.view.widget.AlbumTimesView) bindings[3]
            );
        this.itemProgramImg.setTag(null);
        this.itemProgramName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x10 outright; both guard masks in executeBindings include it, so the next pass
     * updates all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while a setter change or invalidation is still waiting for executeBindings.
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
     * Returns false for a BR id that this layout does not declare. A value of the wrong type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.programInfos == variableId) {
            setProgramInfos((com.huawei.smarthome.content.speaker.bean.ProgramInfo) variable);
        }
        else if (BR.isShowtimes == variableId) {
            setIsShowtimes((java.lang.Boolean) variable);
        }
        else if (BR.itemClick == variableId) {
            setItemClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowtimes(@Nullable java.lang.Boolean isShowtimes) {
        this.mIsShowtimes = isShowtimes;
    }
    @Override
    public void setItemClick(@Nullable android.view.View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    /**
     * Stores the value before raising bit 0x2, so the scheduled pass sees the new item.
     */
    @Override
    public void setProgramInfos(@Nullable com.huawei.smarthome.content.speaker.bean.ProgramInfo ProgramInfos) {
        this.mProgramInfos = ProgramInfos;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.programInfos);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags together means a change made during the update raises a
        // new bit rather than being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.huawei.smarthome.content.speaker.bean.ProgramInfo programInfos = mProgramInfos;
        android.view.View.OnClickListener itemClick = mItemClick;
        int colorFromResource = 0;
        int programInfosTimes = 0;
        java.lang.String programInfosAlbumName = null;
        java.lang.String programInfosUrl = null;
        java.lang.String kuGouImageUrl = null;
        java.lang.String albumNameText = null;
        boolean isEmptyAlbumName = false;
        // Mask 0x12 means programInfos changed (0x2) or a full invalidation (0x10).
        if ((dirtyFlags & 0x12L) != 0) {



                // If programInfos is null, the name and URL stay null and times stays 0, so the
                // row is cleared.
                if (programInfos != null) {
                    // read programInfos.times
                    programInfosTimes = programInfos.getTimes();
                    // read programInfos.albumName
                    programInfosAlbumName = programInfos.getAlbumName();
                    // read programInfos.url
                    programInfosUrl = programInfos.getUrl();
                }


                // read com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(programInfos.albumName)
                isEmptyAlbumName = com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(programInfosAlbumName);
                // read com.huawei.smarthome.content.speaker.utils.Utils.getKuGouImageUrl(programInfos.url)
                kuGouImageUrl = com.huawei.smarthome.content.speaker.utils.Utils.getKuGouImageUrl(programInfosUrl);
            // Example: an empty albumName shows R.string.empty on main_current_speaker_info_back;
            // a non-empty name shows as is on color_transparent.
            if((dirtyFlags & 0x12L) != 0) {
                if(isEmptyAlbumName) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(programInfos.albumName) ? @color/main_current_speaker_info_back : @color/color_transparent
                colorFromResource = isEmptyAlbumName ? getColorFromResource(itemProgramName, R.color.main_current_speaker_info_back) : getColorFromResource(itemProgramName, R.color.color_transparent);
                // read com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(programInfos.albumName) ? @string/empty : programInfos.albumName
                albumNameText = isEmptyAlbumName ? itemProgramName.getResources().getString(R.string.empty) : programInfosAlbumName;
        }
        // The image URL is the one produced by the Utils helper from programInfos.url. It is
        // loaded with the ic_placeholder drawable and null in the slot where the horizontal item
        // passes its background picture.
        if ((dirtyFlags & 0x12L) != 0) {

            com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter.loadImageFromNet(this.itemProgramImg, kuGouImageUrl, getDrawableFromResource(itemProgramImg, R.drawable.ic_placeholder), null, 0f);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemProgramName, androidx.databinding.adapters.Converters.convertColorToDrawable(colorFromResource));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemProgramName, albumNameText);
            this.timesView.setTimes(programInfosTimes);
        }
        // Mask 0x18 means a new listener or a full invalidation; a null listener replaces any
        // earlier one.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView0.setOnClickListener(itemClick);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones value with 0x10 before the first
     * pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
