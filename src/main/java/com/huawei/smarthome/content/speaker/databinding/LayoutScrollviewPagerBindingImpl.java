/*
 * Connects the scroll pager layout's ColumnHeader to two string variables: a title, and an example
 * corpus shown as its subtitle. Setters store the string, set a dirty bit under the object lock
 * and request a rebind. executeBindings takes and clears the bits at once and pushes only the
 * changed values to the header. The subtitle is shown only when ObjectUtils.isEmpty reports the
 * corpus as not empty.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.view.widget.ColumnHeader;
import com.huawei.smarthome.content.speaker.view.widget.ScrollViewPager;

/**
 * scroll view page binding impl
 */
public class LayoutScrollviewPagerBindingImpl extends LayoutScrollviewPagerBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the pager is mapped by id, into slot 2; the root and header fill slots 0 and 1, and
        // the constructor then clears their tags.
        sViewsWithIds.put(R.id.layout_scrollview_pager, 2);
    }

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Bits: 0x1 example corpus, 0x2 title, 0x4 full refresh; it starts at -1, but the
     * constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1;

    /**
     * constructor
     *
     * @param bindingComponent bindingComponent
     * @param view view
     */
    public LayoutScrollviewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: 0 root LinearLayout, 1 ColumnHeader, 2 ScrollViewPager.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public LayoutScrollviewPagerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (ColumnHeader) objects[1], (ScrollViewPager) objects[2]);
        this.layoutColumnHeader.setTag(null);
        this.mboundView0 = (LinearLayout) objects[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * invalidate all
     */
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone reaches both update groups, since the masks 0x5 and 0x6 each include
            // it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * has pending bindings
     *
     * @return boolean
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * set variable
     *
     * @param variableId variablesId
     * @param variable variable
     * @return boolean
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and leave every field unchanged.
        if (BR.exampleCorpus == variableId) {
            setExampleCorpus((String) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * set example corpus
     *
     * @param exampleCorpus exampleCorpus
     */
    public void setExampleCorpus(@Nullable String exampleCorpus) {
        // Stored before the dirty bit is set, so the queued pass reads this value.
        this.mExampleCorpus = exampleCorpus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.exampleCorpus);
        super.requestRebind();
    }

    /**
     * set title
     *
     * @param title title
     */
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps a setter called during the
            // pass from being lost, since it marks bits for the next pass.
            mDirtyFlags = 0;
        }
        String exampleCorpus = mExampleCorpus;
        String title = mTitle;
        boolean isShowSubTitle = false;
        boolean boolExampleCorpus = false;
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a corpus that ObjectUtils.isEmpty reports as empty gives isShowSubTitle
            // false, hiding the subtitle; any other corpus gives true.
            boolExampleCorpus = ObjectUtils.isEmpty(exampleCorpus);

            if ((dirtyFlags & 0x5L) != 0) {
                if (boolExampleCorpus) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            isShowSubTitle = !boolExampleCorpus;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility and subtitle text are set together, so the header receives the corpus
            // even when the subtitle is hidden.
            this.layoutColumnHeader.setIsShowSubTitle(isShowSubTitle);

            this.layoutColumnHeader.setSubTitle(exampleCorpus);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on a title change or a full refresh; a null title is passed through unchanged.
            this.layoutColumnHeader.setTitle(title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
