/*
 * Applies the zone column item's values to its views. The column name from contentInfo becomes the
 * title, imageUrl is loaded as the background of the root RelativeLayout, and position sets the
 * root's left and right margins from the AutoScreenColumn singleton. The setters for these three
 * set dirty bits 0x8, 0x2 and 0x1 and request a rebind. executeBindings copies and clears the bits
 * under the lock and runs only the blocks whose masks include a set bit. invalidateAll sets 0x20,
 * which every mask contains, so the first pass covers all views.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;

public class ItemZoneColumnBindingImpl extends ItemZoneColumnBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // blur_background and recyclerView are found by id into slots 2 and 3, while slot 0 (root
        // RelativeLayout) and slot 1 (title) are found by tag. The two id-mapped views are only
        // exposed as fields and are not set in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blur_background, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public ItemZoneColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemZoneColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.columnTitle.setTag(null);
        this.zoneColumnLayout.setTag(null);
        setRootTag(root);
        // Needed so that the first executeBindings fills the title, the background and the
        // margins.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in all three masks, 0x21, 0x22 and 0x28.
                mDirtyFlags = 0x20L;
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
        // Returns false for an id not declared in this layout. zoneImageWidth and zoneImageHeight
        // are accepted but only stored.
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (BR.zoneImageWidth == variableId) {
            setZoneImageWidth((Integer) variable);
        }
        else if (BR.contentInfo == variableId) {
            setContentInfo((com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo) variable);
        }
        else if (BR.zoneImageHeight == variableId) {
            setZoneImageHeight((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentInfo(@Nullable com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo ContentInfo) {
        this.mContentInfo = ContentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.contentInfo);
        super.requestRebind();
    }
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setZoneImageHeight(@Nullable Integer ZoneImageHeight) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // does not read it.
        this.mZoneImageHeight = ZoneImageHeight;
    }
    public void setZoneImageWidth(@Nullable Integer ZoneImageWidth) {
        // Like the height setter, it only stores the value and nothing here applies it.
        this.mZoneImageWidth = ZoneImageWidth;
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
        Integer position = mPosition;
        java.lang.String imageUrl = mImageUrl;
        com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo contentInfo = mContentInfo;
        java.lang.String name = null;
        float itemMarginLeft = 0f;
        float itemMarginRight = 0f;

        // Mask 0x21 is position (0x1) plus full rebind (0x20).
        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox turns a null position into 0, so an unset position is treated as the first
            // column.
            int safeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);
            // read position == 0
            boolean positionSafeUnboxPosition0 = safeUnboxPosition == 0;
            // read position == 2
            boolean positionSafeUnboxPosition2 = safeUnboxPosition == 2;
            // Branch bits 0x40 to 0x200 are only recorded; no later test in this method reads
            // them.
            if((dirtyFlags & 0x21L) != 0) {
                if(positionSafeUnboxPosition0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(positionSafeUnboxPosition2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // Worked cases: position 0 gives left = layout margin and right 0. Position 1 gives
            // left = item margin and right 0. Position 2 gives left = item margin and right =
            // layout margin.
            com.huawei.smarthome.content.speaker.utils.AutoScreenColumn autoScreenColumn = com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance();
            // first column starts at the layout margin, the others at the item spacing
            itemMarginLeft = positionSafeUnboxPosition0 ? autoScreenColumn.getLayoutMargin() : autoScreenColumn.getHorizontalItemMargin();
            // only the column at position 2 gets a right margin
            if (positionSafeUnboxPosition2) {
                itemMarginRight = com.huawei.smarthome.content.speaker.utils.AutoScreenColumn.getInstance().getLayoutMargin();
            }
        }
        // Mask 0x28 is contentInfo (0x8) plus full rebind. A null contentInfo leaves the title
        // text null.
        if ((dirtyFlags & 0x28L) != 0) {
            if (contentInfo != null) {
                // read contentInfo.columnName
                name = contentInfo.getColumnName();
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.columnTitle, name);
        }
        // Mask 0x22 is imageUrl (0x2) plus full rebind; the url goes to the loader even when null.
        if ((dirtyFlags & 0x22L) != 0) {
            com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter.loadZoneBackgroundImage(this.zoneColumnLayout, imageUrl);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Both margins are reapplied together whenever position changes. A column moving from
            // position 2 to 1 therefore has its right margin reset to 0.
            com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter.setLayoutMarginRight(this.zoneColumnLayout, itemMarginRight);
            com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter.setLayoutMarginLeft(this.zoneColumnLayout, itemMarginLeft);
        }
    }
    // dirty flags: 0x1L position, 0x2L imageUrl, 0x8L contentInfo, 0x20L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
