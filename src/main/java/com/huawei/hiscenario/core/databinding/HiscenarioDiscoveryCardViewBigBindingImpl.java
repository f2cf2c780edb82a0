/*
 * Binds an ITab to a large section layout. The tab name becomes the title text, and the tab's
 * showMore flag makes the view in rootLayout VISIBLE or GONE. setData sets bit 0x1 and
 * invalidateAll sets 0x2. Either bit makes executeBindings read both values and apply them
 * together. A null tab reads as showMore false and a null name, so that view is hidden and the
 * title is cleared.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.CardViewType;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class HiscenarioDiscoveryCardViewBigBindingImpl extends HiscenarioDiscoveryCardViewBigBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views are found by id and fill slots 3 to 6 of the 7 that mapBindings
        // allocates. Slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.more_text, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    // views
    @NonNull
    public final LinearLayout containerLayout;

    public HiscenarioDiscoveryCardViewBigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HiscenarioDiscoveryCardViewBigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes rootLayout and slot 1 becomes title. Slot 0, the layout root, is kept
        // here as containerLayout.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (HwTextView) bindings[4]
            , (HwProgressBar) bindings[6]
            , (HwRecyclerView) bindings[5]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of ORing it is enough, because executeBindings handles 0x1
                // and 0x2 alike through the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Only the data id is accepted, and the value must be an ITab or the cast fails. Other ids
        // return false.
        if (CardViewType.data == variableId) {
            setData((com.huawei.hiscenario.ui.bean.discovery.ITab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.huawei.hiscenario.ui.bean.discovery.ITab Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the tab as changed, and requestRebind schedules the pass that applies
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CardViewType.data);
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
            // Taking and clearing the flags in one locked step keeps a change made during the
            // update for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTabName = null;
        int dataShowMoreViewVISIBLEViewGONE = 0;
        com.huawei.hiscenario.ui.bean.discovery.ITab data = mData;
        boolean dataShowMore = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.showMore
                    dataShowMore = data.isShowMore();
                    // read data.tabName
                    dataTabName = data.getTabName();
                }
            // Records the branch in the local flags: 0x8 when showMore is true, 0x4 when it is
            // false.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataShowMore) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.showMore ? View.VISIBLE : View.GONE
                dataShowMoreViewVISIBLEViewGONE = ((dataShowMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a tab with showMore false and name "A" hides rootLayout with GONE and sets
            // the title to "A".
            this.rootLayout.setVisibility(dataShowMoreViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTabName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): (data.showMore) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): (data.showMore) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
