/*
 * Binds one scene sub item. A click listener goes onto the root LinearLayout, and a ProgramInfo
 * fills the program image and the name text, whose background and text change when the album name
 * is empty. Each setter stores its value, sets a dirty bit under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose mask
 * matches. The constructor calls invalidateAll so that the first pass sets every view, because its
 * bit 0x8 satisfies every mask.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;

public class ItemSceneSubBindingImpl extends ItemSceneSubBinding  {

    /**
     * Null because this layout nests no other binding layouts, so mapBindings has nothing to
     * include.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array. Only the item layout is found by id, while
     * slots 0 to 2 are the views found through their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 3);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemSceneSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree into an array of 4 slots: 0 is the root LinearLayout, 1 the program
        // image, 2 the program name and 3 the item layout, matching the casts in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemSceneSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, now that the binding holds
        // direct references to them.
        this.itemProgramImg.setTag(null);
        this.itemProgramName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later lookup by view finds the same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x8, the full-rebind bit. Both masks in executeBindings
                // (0xc and 0xa) include it, so the next pass refreshes all views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the matching setter and returns false for any id this layout does
        // not declare. A value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.itemClick == variableId) {
            setItemClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.programInfos == variableId) {
            setProgramInfos((com.huawei.smarthome.content.speaker.bean.ProgramInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings never
     * reads it.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    public void setItemClick(@Nullable android.view.View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x2 falls inside the 0xa mask, so the next pass reassigns the root click
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }
    public void setProgramInfos(@Nullable com.huawei.smarthome.content.speaker.bean.ProgramInfo ProgramInfos) {
        this.mProgramInfos = ProgramInfos;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask, so the next pass reloads the image and redoes the
            // name text and background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.programInfos);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no observable fields were registered (count 0 in the constructor).
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the same lock the setters use. A setter running during
        // this pass therefore marks fresh work instead of having its bit wiped afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener itemClick = mItemClick;
        com.huawei.smarthome.content.speaker.bean.ProgramInfo programInfos = mProgramInfos;
        java.lang.String programInfosAlbumName = null;
        java.lang.String programInfosUrl = null;
        java.lang.String itemNameModelProgramNameAndroidStringEmpty = null;
        int itemProgramNameBackgroundColor = 0;
        boolean itemNameModelProgramNameIsEmpty = false;

        // Mask 0xc is programInfos (0x4) plus full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // With no ProgramInfo, the album name and url stay null and are still passed on to
                // the empty check and the image loader.
                if (programInfos != null) {
                    // read programInfos.albumName
                    programInfosAlbumName = programInfos.getAlbumName();
                    // read programInfos.url
                    programInfosUrl = programInfos.getUrl();
                }


                // read ObjectUtils.isEmpty(programInfos.albumName)
                itemNameModelProgramNameIsEmpty = com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(programInfosAlbumName);
            // These branch bits 0x10 to 0x80 are only set here; no later test in this method reads
            // them.
            if((dirtyFlags & 0xcL) != 0) {
                if(itemNameModelProgramNameIsEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read ObjectUtils.isEmpty(programInfos.albumName) ? @color/main_current_speaker_info_back : @color/color_transparent
                itemProgramNameBackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(itemProgramName, itemNameModelProgramNameIsEmpty ? R.color.main_current_speaker_info_back : R.color.color_transparent);
            // An empty album name pairs the main_current_speaker_info_back color with the empty
            // string resource. A non-empty name gets a transparent background and shows the album
            // name itself. The string resource is read only when it will be shown.
            if (itemNameModelProgramNameIsEmpty) {
                    // read @string/empty
                    itemNameModelProgramNameAndroidStringEmpty = itemProgramName.getResources().getString(R.string.empty);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Hands the url to the loader together with ic_placeholder as the drawable for it to
            // use; a null url is passed on unchanged.
            com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter.loadImageFromNet(this.itemProgramImg, programInfosUrl, androidx.databinding.ViewDataBinding.getDrawableFromResource(itemProgramImg, R.drawable.ic_placeholder), null, 0.0F);
            // The resolved color int is turned into a drawable because setBackground takes a
            // drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemProgramName, androidx.databinding.adapters.Converters.convertColorToDrawable(itemProgramNameBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemProgramName, itemNameModelProgramNameIsEmpty ? itemNameModelProgramNameAndroidStringEmpty : programInfosAlbumName);
        }
        // Mask 0xa is itemClick (0x2) plus full rebind (0x8). A null listener removes the root's
        // click handler.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setOnClickListener(itemClick);
        }
    }
    // dirty flags: 0x2L itemClick, 0x4L programInfos, 0x8L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
