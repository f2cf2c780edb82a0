/*
 * Binds one audio-and-children item view to a ContentSimpleInfosBean and a click listener. Each
 * setter stores its value, ORs a bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those flags and updates only the views whose inputs
 * changed. The big image URL of the bean's picture goes to the image view with a placeholder
 * drawable, the content name goes to the name text view, and the listener goes to the root
 * LinearLayout. When the name counts as empty, a string resource and a coloured background replace
 * the name and the transparent background.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

/**
 * 子项目
 *
 */
public class ItemAudioAndChildrenSubBindingImpl extends ItemAudioAndChildrenSubBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the layout and label views the fixed slots 3 and 4 in the bindings array, so the
        // constructor can cast bindings[3] to the RelativeLayout and bindings[4] to the label
        // TextView.
        sViewsWithIds.put(R.id.audio_and_children_layout, 3);
        sViewsWithIds.put(R.id.audio_and_children_label, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemAudioAndChildrenSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the view tree into five slots, matching the indexes 0 to 4 that the next
        // constructor reads: root 0, image 1, name 2, layout 3, label 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemAudioAndChildrenSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.audioAndChildrenImg.setTag(null);
        this.audioAndChildrenName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Once the views are captured in fields, this queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. Bit 0x8 is part of both masks
                // tested in executeBindings, 0xa and 0xc, so it forces the image, name and
                // listener to be bound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as a pending bind, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare, so the caller can tell that the
        // variable was not applied.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.simpleInfos == variableId) {
            setSimpleInfos((com.huawei.smarthome.content.speaker.bean.ContentSimpleInfosBean) variable);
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
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads mPosition.
        this.mPosition = Position;
    }
    @Override
    public void setSimpleInfos(@Nullable com.huawei.smarthome.content.speaker.bean.ContentSimpleInfosBean SimpleInfos) {
        this.mSimpleInfos = SimpleInfos;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings rebind the image, background and text, but
            // not the click listener, because 0x2 & 0xc is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.simpleInfos);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable android.view.View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the bind marks
        // a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.huawei.smarthome.content.speaker.bean.ContentSimpleInfosBean simpleInfos = mSimpleInfos;
        java.lang.String simpleInfosPictureBigImgUrl = null;
        android.view.View.OnClickListener itemClick = mItemClick;
        int simpleInfosContentNameEmptyLabelDefCarouselAudioAndChildren = 0;
        boolean simpleInfosContentNameEmpty = false;
        java.lang.String simpleInfosContentName = null;
        com.huawei.smarthome.content.speaker.bean.PictureBean simpleInfosPicture = null;

        // 0xa is simpleInfos (0x2) or invalidate-all (0x8). With a null bean, the picture and name
        // stay null, and the emptiness check runs on null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (simpleInfos != null) {
                    // read simpleInfos.picture
                    simpleInfosPicture = simpleInfos.getPicture();
                    // read simpleInfos.contentName
                    simpleInfosContentName = simpleInfos.getContentName();
                }


                if (simpleInfosPicture != null) {
                    // read simpleInfos.picture.bigImgUrl
                    simpleInfosPictureBigImgUrl = simpleInfosPicture.getBigImgUrl();
                }
                // read ObjectUtils.isEmpty(simpleInfos.contentName)
                simpleInfosContentNameEmpty = ObjectUtils.isEmpty(simpleInfosContentName);
            // The 0x10 to 0x80 bits are set only in this local copy, to record which branch was
            // taken; no check below tests them.
            if((dirtyFlags & 0xaL) != 0) {
                if(simpleInfosContentNameEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read ObjectUtils.isEmpty(simpleInfos.contentName) ? @color/main_current_speaker_info_back : @color/color_transparent
                simpleInfosContentNameEmptyLabelDefCarouselAudioAndChildren = simpleInfosContentNameEmpty ? getColorFromResource(audioAndChildrenName, R.color.main_current_speaker_info_back) : getColorFromResource(audioAndChildrenName, R.color.color_transparent);
        }
        // Example: with dirty bits 0x2 and a name that ObjectUtils.isEmpty reports empty, the text
        // comes from R.string.empty on a main_current_speaker_info_back background. Otherwise the
        // bean's own name is shown on a transparent background.
        if ((dirtyFlags & 0xaL) != 0) {

            if (simpleInfosContentNameEmpty) {
                    simpleInfosContentName = audioAndChildrenName.getResources().getString(R.string.empty);
            }

            // The URL is null when the bean or its picture is null; the placeholder drawable is
            // passed in every case.
            com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter.loadImageFromNet(this.audioAndChildrenImg, simpleInfosPictureBigImgUrl, getDrawableFromResource(this.audioAndChildrenImg, R.drawable.ic_placeholder), null, 0.0f);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.audioAndChildrenName, androidx.databinding.adapters.Converters.convertColorToDrawable(simpleInfosContentNameEmptyLabelDefCarouselAudioAndChildren));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.audioAndChildrenName, simpleInfosContentName);
        }
        // 0xc is itemClick (0x4) or invalidate-all (0x8). The new listener replaces the old one on
        // the root, and that includes a null listener.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setOnClickListener(itemClick);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): simpleInfos
        flag 2 (0x4L): itemClick
        flag 3 (0x8L): null
        flag 4 (0x10L): contentName not empty (text)
        flag 5 (0x20L): contentName empty (text)
        flag 6 (0x40L): contentName not empty (background colour)
        flag 7 (0x80L): contentName empty (background colour)
    flag mapping end*/
}
