/*
 * Binds one recommended-program cell in a grid whose column count comes from AutoScreenColumn.
 * From the position it picks the top margin and horizontal gravity. From the program info it loads
 * the picture and album name and passes the times value to the AlbumTimesView. The click listener
 * goes on the root. Setters raise bits 0x1 for position, 0x2 for info and 0x4 for the listener,
 * while invalidateAll sets 0x8, which every mask below includes. executeBindings takes and clears
 * the bits under the lock, derives values, then applies each group.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;

public class ItemRecommendedSubBindingImpl extends ItemRecommendedSubBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only item_layout is found by id, at index 4; the views at indexes 0 to 3 are found by
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 4);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.huawei.smarthome.content.speaker.view.widget.AlbumTimesView mboundView3;

    public ItemRecommendedSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views: 0 root LinearLayout, 1 image, 2 name, 3 AlbumTimesView, 4 item_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRecommendedSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // item_layout is left out here because it was found by id rather than by tag.
        this.itemProgramImg.setTag(null);
        this.itemProgramName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.huawei.smarthome.content.speaker.view.widget.AlbumTimesView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls under the masks 0x9, 0xa and 0xc, so one pass rebinds everything.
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
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type fails its cast.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.programInfos == variableId) {
            setProgramInfos((com.huawei.smarthome.content.speaker.bean.ProgramInfo) variable);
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
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.huawei.smarthome.content.speaker.bean.ProgramInfo programInfos = mProgramInfos;
        android.view.View.OnClickListener itemClick = mItemClick;
        int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPositionHorizontalItemCount = 0;
        boolean positionHorizontalItemCount0 = false;
        boolean positionFirstColumn = false;
        boolean positionLastColumn = false;
        float mboundView0MarginTop = 0.0f;
        int positionColumnGravity = 1;
        int mboundView0Gravity = 0;
        int ProgramInfosTimes = 0;
        java.lang.String ProgramInfosAlbumName = null;
        java.lang.String programInfosUrl = null;

        // Mask 0x9 means the position changed or a full refresh was requested.
        if ((dirtyFlags & 0x9L) != 0) {



                // read ViewDataBinding.safeUnbox(position)
                androidxDatabindingViewDataBindingSafeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);
                // read ViewDataBinding.safeUnbox(position) >= AutoScreenColumn.getInstance().getHorizontalItemCount()
                positionHorizontalItemCount0 = (androidxDatabindingViewDataBindingSafeUnboxPosition) >= (com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getHorizontalItemCount());
                // read ViewDataBinding.safeUnbox(position) % AutoScreenColumn.getInstance().getHorizontalItemCount()
                androidxDatabindingViewDataBindingSafeUnboxPositionHorizontalItemCount = androidxDatabindingViewDataBindingSafeUnboxPosition % com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getHorizontalItemCount();
            // Bits 0x100/0x200 and 0x40/0x80 record the branch taken. Only 0x40, meaning "not
            // first column", is read later, to decide whether the last-column test is needed.
            if((dirtyFlags & 0x9L) != 0) {
                if(positionHorizontalItemCount0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read position >= AutoScreenColumn.getInstance().getHorizontalItemCount() ? @dimen/item_margin16:@dimen/item_margin0
                mboundView0MarginTop = ((positionHorizontalItemCount0)?(mboundView0.getResources().getDimension(R.dimen.item_margin16)):(mboundView0.getResources().getDimension(R.dimen.item_margin0)));
                // read position % AutoScreenColumn.getInstance().getHorizontalItemCount() == 0
                positionFirstColumn = androidxDatabindingViewDataBindingSafeUnboxPositionHorizontalItemCount == 0;
            if((dirtyFlags & 0x9L) != 0) {
                if(positionFirstColumn) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {



                if (programInfos != null) {
                    // read programInfos.times
                    ProgramInfosTimes = programInfos.getTimes();
                    // read programInfos.albumName
                    ProgramInfosAlbumName = programInfos.getAlbumName();
                    // read programInfos.url
                    programInfosUrl = programInfos.getUrl();
                }
        }
        // With 3 columns, position 5 gives (5 + 1) % 3 == 0, so RIGHT; position 4 gives 5 % 3 = 2,
        // so CENTER_HORIZONTAL.
        if ((dirtyFlags & 0x40L) != 0) {

                // read (position + 1) % AutoScreenColumn.getInstance().getHorizontalItemCount() == 0
                positionLastColumn = ((androidxDatabindingViewDataBindingSafeUnboxPosition + 1) % (com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getHorizontalItemCount())) == 0;
            if((dirtyFlags & 0x40L) != 0) {
                if(positionLastColumn) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (position + 1) % AutoScreenColumn.getInstance().getHorizontalItemCount() == 0 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL
                positionColumnGravity = ((positionLastColumn)?(android.view.Gravity.RIGHT):(android.view.Gravity.CENTER_HORIZONTAL));
        }
        else {
                // Reached when the cell is in the first column or the position did not change; in
                // both cases this value is not applied.
                positionColumnGravity = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // read position % AutoScreenColumn.getInstance().getHorizontalItemCount() == 0 ? Gravity.LEFT : last column gravity
                mboundView0Gravity = ((positionFirstColumn)?(android.view.Gravity.LEFT):(positionColumnGravity));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setGravity(mboundView0Gravity);
            // getDimension returns pixels, so the margin is passed in pixels.
            com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter.setLayoutMarginTop(this.mboundView0, mboundView0MarginTop);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null program info gives a null URL and name and times 0. The loader also gets the
            // ic_placeholder drawable and the radius_8 dimension in pixels.
            com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter.loadImageFromNet(this.itemProgramImg, programInfosUrl, androidx.databinding.ViewDataBinding.getDrawableFromResource(itemProgramImg, R.drawable.ic_placeholder), null, this.itemProgramImg.getResources().getDimension(R.dimen.radius_8));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemProgramName, ProgramInfosAlbumName);
            this.mboundView3.setTimes(ProgramInfosTimes);
        }
        // Mask 0xc means the listener changed or a full refresh; the listener goes on the root
        // LinearLayout, not on item_layout.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setOnClickListener(itemClick);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): programInfos
        flag 2 (0x4L): itemClick
        flag 3 (0x8L): null
    flag mapping end*/
}
