/*
 * Binds one horizontal music card: a cover image, the album name, a times widget, and start and
 * end padding on the root that depend on whether the item is first or last in the row. Each setter
 * stores its value, ORs in its own dirty bit and requests a rebind. invalidateAll sets bit 0x10,
 * and every mask in executeBindings includes that bit. executeBindings takes and clears the bits
 * under the object lock, then updates only the views whose inputs changed. The cover's square size
 * is applied only on a full invalidation.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;

public class ItemMusicHorizontalListBindingImpl extends ItemMusicHorizontalListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.huawei.smarthome.content.speaker.view.widget.AlbumTimesView mboundView3;

    public ItemMusicHorizontalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: index 0 is the root ConstraintLayout, 1 the cover image, 2
        // the name text and 3 the times widget, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemMusicHorizontalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemMusicCover.setTag(null);
        this.itemMusicName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.huawei.smarthome.content.speaker.view.widget.AlbumTimesView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll comes last so the first
        // bind sees every view field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing also drops the all-ones start value, so after the
                // constructor mDirtyFlags is exactly 0x10.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout doesn't declare; a value of the wrong type for a
        // known id fails at its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.isLast == variableId) {
            setIsLast((Boolean) variable);
        }
        else if (BR.isFirst == variableId) {
            setIsFirst((Boolean) variable);
        }
        else if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.musicItem == variableId) {
            setMusicItem((com.huawei.smarthome.content.speaker.bean.ProgramInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            // Bit map: 0x1 isLast, 0x2 isFirst, 0x4 listener, 0x8 music item; 0x10 stands for a
            // full refresh.
            mDirtyFlags |= 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several setters
        // called together lead to one pass.
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }
    @Override
    public void setIsFirst(@Nullable Boolean IsFirst) {
        this.mIsFirst = IsFirst;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFirst);
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }
    @Override
    public void setMusicItem(@Nullable com.huawei.smarthome.content.speaker.bean.ProgramInfo MusicItem) {
        this.mMusicItem = MusicItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.musicItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and gets its own later bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLast = mIsLast;
        java.lang.Boolean isFirst = mIsFirst;
        boolean isLast1 = false;
        android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;
        int musicItemTimes = 0;
        float isLastLayoutMarginIsLastHorizontalItemMargin = 0f;
        java.lang.String musicItemUrl = null;
        com.huawei.smarthome.content.speaker.bean.ProgramInfo musicItem = mMusicItem;
        java.lang.String musicItemAlbumName = null;
        java.lang.String utilsGetKuGouImageUrlMusicItemUrl = null;
        boolean isFirst1 = false;
        float isFirstLayoutMargin = 0f;

        // Mask 0x11 runs when isLast changed or on a full refresh. Example: setIsLast(null) sets
        // 0x1, safeUnbox gives false, and padding end becomes the horizontal item margin.
        if ((dirtyFlags & 0x11L) != 0) {

                // null counts as false
                isLast1 = androidx.databinding.ViewDataBinding.safeUnbox(isLast);
            // Bits 0x20 and 0x40 record the branch taken in the local copy only; mDirtyFlags is
            // not touched.
            if((dirtyFlags & 0x11L) != 0) {
                if(isLast1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // the last item ends with the layout margin, all others with the item spacing
                isLastLayoutMarginIsLastHorizontalItemMargin = (isLast1)
                        ? (com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getLayoutMargin())
                        : (com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getHorizontalItemMargin());
        }
        // Mask 0x12 runs when isFirst changed or on a full refresh. Example: true gives a padding
        // start equal to the layout margin; false or null gives 0.
        if ((dirtyFlags & 0x12L) != 0) {

                // null counts as false
                isFirst1 = androidx.databinding.ViewDataBinding.safeUnbox(isFirst);
            if((dirtyFlags & 0x12L) != 0) {
                if(isFirst1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // only the first item starts with the layout margin
                isFirstLayoutMargin = (isFirst1)
                        ? (com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getLayoutMargin())
                        : (0.0f);
        }

        // Mask 0x18 runs when the music item changed or on a full refresh. With a null item the
        // name stays null and times stays 0, and the null url is still passed to getKuGouImageUrl.
        if ((dirtyFlags & 0x18L) != 0) {

                if (musicItem != null) {
                    musicItemUrl = musicItem.getUrl();
                    musicItemAlbumName = musicItem.getAlbumName();
                    musicItemTimes = musicItem.getTimes();
                }

                utilsGetKuGouImageUrlMusicItemUrl = com.huawei.smarthome.content.speaker.utils.Utils.getKuGouImageUrl(musicItemUrl);
        }

        // Only the full-refresh bit applies the square cover size, so a changed scroll item width
        // reaches the cover only through invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter.setLayoutWidth(this.itemMusicCover, com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getHorizontalScrollItemWidth());
            com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter.setLayoutHeight(this.itemMusicCover, com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getHorizontalScrollItemWidth());
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter.loadImageFromNet(this.itemMusicCover, utilsGetKuGouImageUrlMusicItemUrl, getDrawableFromResource(this.itemMusicCover, R.drawable.ic_placeholder), null, 0.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMusicName, musicItemAlbumName);
            this.mboundView3.setTimes(musicItemTimes);
        }
        // Mask 0x14: a null listener is passed on as well, replacing any listener set before.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView0.setOnClickListener(onItemClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, isFirstLayoutMargin);
        }
        // Start and end padding use separate masks, so changing only isFirst leaves padding end as
        // it was.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, isLastLayoutMarginIsLastHorizontalItemMargin);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
