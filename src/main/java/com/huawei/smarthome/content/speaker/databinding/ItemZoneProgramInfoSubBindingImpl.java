/*
 * Binds one program tile in a grid of three columns: a base layout holding an image and a name
 * text. Four setters store position, big-font flag, program info and click listener; each marks
 * its own dirty bit and requests a rebind. executeBindings later takes and clears those bits under
 * the object lock and applies only the view updates whose inputs changed. The base layout's
 * gravity comes from position and the big-font flag, while the image and text come from the
 * program info, and invalidateAll marks everything so the first pass fills every view.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.mvvm.adapter.ImageLoadAdapter;
import com.huawei.smarthome.content.speaker.utils.Utils;

public class ItemZoneProgramInfoSubBindingImpl extends ItemZoneProgramInfoSubBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only item_layout is located by id, into slot 3; slots 0 to 2 hold the tagged views, so
        // mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.item_layout, 3);
    }

    public ItemZoneProgramInfoSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemZoneProgramInfoSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // The layout tags used to locate these views are not needed once the views are mapped, so
        // they are cleared.
        this.baseLayout.setTag(null);
        this.itemProgramImg.setTag(null);
        this.itemProgramName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits are 0x1 position, 0x2 isBigFont, 0x4 programInfos, 0x8 itemClick and 0x10 full refresh;
     * higher bits are set only on the local copy inside executeBindings to record which branch was
     * taken. The -1 lasts only until the constructor's invalidateAll sets 16.
     */
    public long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, which is in every mask that executeBindings tests (0x13, 0x14,
            // 0x18), so all views are rebound.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.isBigFont == variableId) {
            setIsBigFont((Boolean) variable);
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

    /**
     * Each setter runs in the same order: store the value, set its dirty bit under the lock,
     * notify listeners, then schedule a rebind. The views change only when executeBindings runs.
     */
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setIsBigFont(@Nullable Boolean isBigFont) {
        this.mIsBigFont = isBigFont;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isBigFont);
        super.requestRebind();
    }
    public void setProgramInfos(@Nullable com.huawei.smarthome.content.speaker.bean.ProgramInfo programInfos) {
        this.mProgramInfos = programInfos;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.programInfos);
        super.requestRebind();
    }
    public void setItemClick(@Nullable android.view.View.OnClickListener itemClick) {
        this.mItemClick = itemClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter called during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        java.lang.Boolean isBigFont = mIsBigFont;
        com.huawei.smarthome.content.speaker.bean.ProgramInfo programInfos = mProgramInfos;
        android.view.View.OnClickListener itemClick = mItemClick;

        int unboxedPosition = 0;
        boolean isFirstColumn = false;
        java.lang.String programInfosUrl = null;
        java.lang.String programInfosAlbumName = null;
        java.lang.String kuGouImageUrl = null;
        boolean isStartAligned = false;
        // 1 = center horizontal, 8388613 = end, 8388611 = start
        int columnGravity = 1;
        int gravity = 0;

        // 0x13 means position, big font or a full refresh changed. A null position unboxes to 0
        // and so counts as the first column. Bits 0x100 and 0x80 record first column versus any
        // other.
        if ((dirtyFlags & 0x13L) != 0) {
            unboxedPosition = ViewDataBinding.safeUnbox(position);
            isFirstColumn = unboxedPosition == 0;
            if ((dirtyFlags & 0x13L) != 0) {
                if (isFirstColumn) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {
            if (programInfos != null) {
                programInfosAlbumName = programInfos.getAlbumName();
                programInfosUrl = programInfos.getUrl();
            }
            kuGouImageUrl = Utils.getKuGouImageUrl(programInfosUrl);
        }

        // Only a non-first column consults the big-font flag; a null flag unboxes to false.
        if ((dirtyFlags & 0x80L) != 0) {
            isStartAligned = ViewDataBinding.safeUnbox(isBigFont);
        }

        // Either the first column or big font gives start alignment (bit 0x400); otherwise bit
        // 0x200 passes the tile to the column rule below.
        if ((dirtyFlags & 0x13L) != 0) {
            if (isFirstColumn) {
                isStartAligned = true;
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (isStartAligned) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            isStartAligned = false;
        }

        if ((dirtyFlags & 0x200L) != 0) {
            // Tiles run three per row, so every third position is the last column. Position 2
            // gives (2+1)%3 == 0 and end gravity, while position 1 keeps center. Bits 0x40 and
            // 0x20 only record that outcome.
            boolean isLastColumn = (unboxedPosition + 1) % 3 == 0;
            if ((dirtyFlags & 0x200L) != 0) {
                dirtyFlags |= isLastColumn ? 0x40L : 0x20L;
            }
            if (isLastColumn) {
                columnGravity = 8388613;
            }
        } else {
            columnGravity = 0;
        }

        if ((dirtyFlags & 0x13L) != 0) {
            // Worked cases: position 0 gives start. Position 4 with big font gives start. Position
            // 5 without big font gives end, since 6%3 == 0, and position 4 without big font gives
            // center.
            gravity = isStartAligned ? 8388611 : columnGravity;
            this.baseLayout.setGravity(gravity);
        }
        // The listener is reapplied only when it changed (0x8) or on a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            this.baseLayout.setOnClickListener(itemClick);
        }
        // A null program info leaves both URL and album name null. The URL still goes through the
        // Utils helper, and the loader is always given the placeholder drawable.
        if ((dirtyFlags & 0x14L) != 0) {
            ImageLoadAdapter.loadImageFromNet(this.itemProgramImg, kuGouImageUrl,
                    getDrawableFromResource(this.itemProgramImg, R.drawable.ic_placeholder), null, 0.0F);
            TextViewBindingAdapter.setText(this.itemProgramName, programInfosAlbumName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
