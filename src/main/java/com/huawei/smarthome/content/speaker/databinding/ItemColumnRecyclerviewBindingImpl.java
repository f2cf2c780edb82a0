/*
 * Binds four values onto a column header and a recycler view that sit inside a LinearLayout root:
 * a subtitle text, a zone whose name becomes the title, and a left and a right margin for the
 * list. Each setter stores its value, ORs in one dirty bit (1 subtitle text, 2 right margin, 4
 * zone, 8 left margin), reports the change and asks for a rebind. executeBindings later takes and
 * clears the whole mask under the lock, then updates only the views whose masks share a bit with
 * it. Bit 16 is the invalidate-all bit, and every mask includes it, so a full invalidation
 * refreshes every view.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.bean.MusicZoneInfo;
import com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.view.widget.ColumnHeader;

/**
 * ItemColumnRecyclerviewBinding
 */
public class ItemColumnRecyclerviewBindingImpl extends ItemColumnRecyclerviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, and the constructor then narrows it to the invalidate-all bit 16
     * through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * 构造函数
     *
     * @param bindingComponent 绑定内存
     * @param root rootView
     */
    public ItemColumnRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of bound views; the other constructor reads them at indexes 0
        // (root), 1 (header) and 2 (recycler view).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemColumnRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (ColumnHeader) bindings[1], (RecyclerView) bindings[2]);
        // Clears the tags that mapBindings used to locate these views, so the views end up with no
        // tag.
        this.columnHeader.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every variable, including the
        // ones that are still null, into the views.
        this.invalidateAll();
    }

    /**
     * 是否有挂起绑定，关注rebind 机制，重绘机制
     *
     * @return 是否有挂起绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings,
            // so views are stale.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 使全部绑定失效，关注rebind 机制，重绘机制
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough: bit 16 alone matches every mask in
            // executeBindings.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean result = true;
        // Unknown ids fall through and return false, so the caller can tell that the variable does
        // not belong to this layout; a value of the wrong type fails at the cast.
        if (BR.exampleCorpus == variableId) {
            this.setExampleCorpus((String) value);
        } else if (BR.marginRight == variableId) {
            this.setMarginRight((Float) value);
        } else if (BR.zoneInfo == variableId) {
            this.setZoneInfo((MusicZoneInfo) value);
        } else if (BR.marginLeft == variableId) {
            this.setMarginLeft((Float) value);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setExampleCorpus(@Nullable String exampleCorpus) {
        this.mExampleCorpus = exampleCorpus;
        synchronized (this) {
            // Bit 1 feeds mask 17 (1 | 16), which drives both the subtitle text and whether the
            // subtitle is shown.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.exampleCorpus);
        super.requestRebind();
    }

    @Override
    public void setMarginLeft(@Nullable Float marginLeft) {
        this.mMarginLeft = marginLeft;
        synchronized (this) {
            // Bit 8 feeds mask 24 (8 | 16), which drives the recycler view's left margin.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.marginLeft);
        super.requestRebind();
    }

    @Override
    public void setMarginRight(@Nullable Float marginRight) {
        this.mMarginRight = marginRight;
        synchronized (this) {
            // Bit 2 feeds mask 18 (2 | 16), which drives the recycler view's right margin.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.marginRight);
        super.requestRebind();
    }

    @Override
    public void setZoneInfo(@Nullable MusicZoneInfo zoneInfo) {
        this.mZoneInfo = zoneInfo;
        synchronized (this) {
            // Bit 4 feeds mask 20 (4 | 16), which drives the header title.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.zoneInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        float marginRightValue = 0.0F;
        float marginLeftValue = 0.0F;
        long dirtyFlags;
        String exampleCorpus;
        boolean isExampleStatus = false;
        Float marginRight = null;
        MusicZoneInfo zoneInfo = null;
        String zoneName = null;
        Float marginLeft = null;
        synchronized (this) {
            // Taking and clearing the mask in one locked step means a setter that runs during this
            // pass sets bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        exampleCorpus = this.mExampleCorpus;
        marginRight = this.mMarginRight;
        zoneInfo = this.mZoneInfo;
        marginLeft = this.mMarginLeft;

        if ((dirtyFlags & 17L) != 0) {
            // When ObjectUtils.isEmpty reports the text as empty, the subtitle is hidden at the
            // header update below, though the text is still passed on.
            isExampleStatus = ObjectUtils.isEmpty(exampleCorpus);
            if ((dirtyFlags & 17L) != 0) {
                if (isExampleStatus) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        }
        if ((dirtyFlags & 18L) != 0) {
            // safeUnbox turns a null Float into 0.0F, so an unset right margin is applied as 0.
            marginRightValue = ViewDataBinding.safeUnbox(marginRight);
        }
        if ((dirtyFlags & 20L) != 0) {
            // With a null zone the name stays null and the header title is set to null.
            if (zoneInfo != null) {
                zoneName = zoneInfo.getZoneName();
            }
        }
        if ((dirtyFlags & 24L) != 0) {
            // Same as the right margin: a null left margin becomes 0.0F.
            marginLeftValue = ViewDataBinding.safeUnbox(marginLeft);
        }
        if ((dirtyFlags & 17L) != 0) {
            this.columnHeader.setIsShowSubTitle(!isExampleStatus);
            this.columnHeader.setSubTitle(exampleCorpus);
        }
        if ((dirtyFlags & 20L) != 0) {
            this.columnHeader.setTitle(zoneName);
        }
        // 左右边距绑定：marginLeft 设置左边距，marginRight 设置右边距
        if ((dirtyFlags & 24L) != 0) {
            PropertyBindingAdapter.setLayoutMarginLeft(this.recyclerView, marginLeftValue);
        }
        if ((dirtyFlags & 18L) != 0) {
            PropertyBindingAdapter.setLayoutMarginRight(this.recyclerView, marginRightValue);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is never a field change to react to, so
        // nothing is invalidated here.
        return false;
    }
}
