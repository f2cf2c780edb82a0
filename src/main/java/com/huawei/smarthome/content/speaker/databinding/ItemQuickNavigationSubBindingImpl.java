/*
 * Binds one quick-navigation item to a content bean and a click listener. Each setter stores its
 * value, raises a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears
 * those bits under the object lock and pushes only the affected values into the image, the name
 * text and its background, and the layout's click listener. The bits are 0x1 for the bean, 0x2 for
 * the listener and 0x4 for a full refresh. The constructor calls invalidateAll, so the first pass
 * updates every view.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;

public class ItemQuickNavigationSubBindingImpl extends ItemQuickNavigationSubBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemQuickNavigationSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views by their tags, since both lookup tables are null. The array
        // order is 0 for the layout, 1 for the image and 2 for the text, which the next
        // constructor's casts rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemQuickNavigationSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Once mapping has found the views, their tags are reset to null.
        this.quickNavigationImg.setTag(null);
        this.quickNavigationLayout.setTag(null);
        this.quickNavigationName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, but both masks in executeBindings (0x5 and
                // 0x6) include 0x4, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until executeBindings consumes the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two variables of this layout. A value of the
        // wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.simpleInfos == variableId) {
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
    public void setSimpleInfos(@Nullable com.huawei.smarthome.content.speaker.bean.ContentSimpleInfosBean SimpleInfos) {
        this.mSimpleInfos = SimpleInfos;
        synchronized(this) {
            // Bit 0x1 makes the next pass redo the image, the name text and its background, but
            // not the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.simpleInfos);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable android.view.View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x2 falls only under mask 0x6, so only the click listener is reapplied.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxMSimpleInfosInfoEmptyInt0Boolean1RMainCurrentSpeakerInfoBackColorTransparent = 0;
        com.huawei.smarthome.content.speaker.bean.ContentSimpleInfosBean simpleInfos = mSimpleInfos;
        android.view.View.OnClickListener itemClick = mItemClick;
        java.lang.String simpleInfosContentName = null;
        com.huawei.smarthome.content.speaker.bean.PictureBean simpleInfosPicture = null;
        java.lang.String simpleInfosPictureBigImgUrl = null;
        boolean MSimpleInfosInfoEmpty = false;

        // Mask 0x5 means the bean changed or a full refresh was requested.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves the name and picture null, so the image URL also stays null.
                if (simpleInfos != null) {
                    // read simpleInfos.contentName
                    simpleInfosContentName = simpleInfos.getContentName();
                    // read simpleInfos.picture
                    simpleInfosPicture = simpleInfos.getPicture();
                }


                if (simpleInfosPicture != null) {
                    // read simpleInfos.picture.bigImgUrl
                    simpleInfosPictureBigImgUrl = simpleInfosPicture.getBigImgUrl();
                }
                // read ObjectUtils.isEmpty(simpleInfos.contentName)
                MSimpleInfosInfoEmpty = com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(simpleInfosContentName);
            // Bits 0x8 to 0x40 only record which branch was taken; nothing later in this method
            // reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(MSimpleInfosInfoEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read ObjectUtils.isEmpty(simpleInfos.contentName)? @color/main_current_speaker_info_back : @color/color_transparent
                androidxDatabindingViewDataBindingSafeUnboxMSimpleInfosInfoEmptyInt0Boolean1RMainCurrentSpeakerInfoBackColorTransparent = ((androidx.databinding.ViewDataBinding.safeUnbox(MSimpleInfosInfoEmpty))?(getColorFromResource(quickNavigationName, R.color.main_current_speaker_info_back)):(getColorFromResource(quickNavigationName, R.color.color_transparent)));
                // When ObjectUtils.isEmpty reports the name empty, the text becomes R.string.empty
                // over the main_current_speaker_info_back colour. Otherwise the name is shown over
                // color_transparent.
                if (MSimpleInfosInfoEmpty) {
                    // read ObjectUtils.isEmpty(simpleInfos.contentName)? @string/empty : simpleInfos.contentName
                    simpleInfosContentName = quickNavigationName.getResources().getString(R.string.empty);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.quickNavigationLayout.setOnClickListener(itemClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A missing bean or picture passes a null URL to the loader.
            com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter.loadImageFromNet(this.quickNavigationImg, simpleInfosPictureBigImgUrl, null, 0.0f);
            // The colour int is wrapped into a drawable by Converters before being set as the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.quickNavigationName, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxMSimpleInfosInfoEmptyInt0Boolean1RMainCurrentSpeakerInfoBackColorTransparent));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quickNavigationName, simpleInfosContentName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): simpleInfos
        flag 1 (0x2L): itemClick
        flag 2 (0x4L): null
    flag mapping end*/
}
