/*
 * Binds a layout with a LinearLayout root, a text header and an image to two variables: a
 * PlaySkillBean and a click listener. Each setter records its own bit in mDirtyFlags and asks for
 * a rebind. executeBindings then reads and clears the flags under the lock and updates the image
 * only for the bits that are set. The full-invalidation bit that the constructor sets also sizes
 * the image from AutoScreenColumn, so every first pass runs all branches.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;

public class PlaySkillCommandBindingImpl extends PlaySkillCommandBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the header is found by id, at slot 2. Slot 0 is the root and slot 1 is the image.
        sViewsWithIds.put(R.id.play_skill_header, 2);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PlaySkillCommandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from the view tree. The other constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PlaySkillCommandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields passed to super means nothing observable is tracked, which is why
        // onFieldChange always returns false. The slot order must match the superclass parameters:
        // header 2, image 1.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the root and the image are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.playSkillImage.setTag(null);
        setRootTag(root);
        // Sets only 0x4. Because 0x4 lies inside the masks 0x5 and 0x6, the first executeBindings
        // also runs the bean and listener branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any pending 0x1 or 0x2 bits. Nothing
                // is lost, because 0x4 alone already reaches every branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value set before the
            // constructor body runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare return false and change nothing.
        boolean variableSet = true;
        if (BR.skillUrl == variableId) {
            // Passing a value that is not a PlaySkillBean under this id throws ClassCastException.
            setSkillUrl((com.huawei.smarthome.content.speaker.bean.PlaySkillBean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkillUrl(@Nullable com.huawei.smarthome.content.speaker.bean.PlaySkillBean SkillUrl) {
        this.mSkillUrl = SkillUrl;
        synchronized(this) {
            // ORing keeps other pending bits. For example, flags 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.huawei.smarthome.content.speaker.BR.skillUrl);
        // The views are not touched here; the update waits for executeBindings.
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.huawei.smarthome.content.speaker.BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a setter racing this pass sets bits
        // that survive for the next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.huawei.smarthome.content.speaker.bean.PlaySkillBean skillUrl = mSkillUrl;
        java.lang.String skillUrlPictureUrl = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x5 is the bean bit (0x1) or full invalidation (0x4). A null bean leaves the URL null,
        // and that null is still passed to the loader below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (skillUrl != null) {
                    skillUrlPictureUrl = skillUrl.getPictureUrl();
                }
        }
        // Runs only on full invalidation. The size is read from AutoScreenColumn at that moment
        // and is not reapplied until invalidateAll runs again.
        if ((dirtyFlags & 0x4L) != 0) {

            com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter.setLayoutWidth(this.playSkillImage, com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getHorizontalItemWidthWidthMargin());
            com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter.setLayoutHeight(this.playSkillImage, com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getHorizontalItemWidthWidthMarginHeight());
            com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter.loadImageFromNet(this.playSkillImage, null, null, this.playSkillImage.getResources().getDimension(R.dimen.font12));
        }
        // 0x6 is the listener bit or full invalidation. A null listener is passed through as is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.playSkillImage.setOnClickListener(onClickListener);
        }
        // On a full pass this load follows the one made with the font12 dimension. With flags 0x1
        // alone, only the 114 lookup and this load run.
        if ((dirtyFlags & 0x5L) != 0) {

            com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter.loadImageFromNet(this.playSkillImage, skillUrlPictureUrl, null, null, 0f);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skillUrl
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
