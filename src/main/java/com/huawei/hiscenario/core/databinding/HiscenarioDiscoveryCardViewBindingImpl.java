/*
 * Binds a discovery tab section to its views: setData stores an ITab, marks it dirty and asks for
 * a rebind, and executeBindings later writes the tab name into the title and shows or hides the
 * more-row according to isShowMore. The pending work is kept as bits in dirtyFlags, guarded by
 * synchronized(this). setData and invalidateAll set those bits, and executeBindings reads and
 * clears them in one locked step. The constructor ends with invalidateAll, so the first pass runs
 * even before any data is set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.hiscenario.core.BR;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.discovery.ITab;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class HiscenarioDiscoveryCardViewBindingImpl extends HiscenarioDiscoveryCardViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseViewIds;
    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout2;

    static {
        includedLayouts = null;
        // Views with no binding expression are found by id: text_view_more, more_image_view,
        // recyclerView and progress_bar go to slots 3 to 6 of the 7-slot array that mapBindings
        // fills.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.text_view_more, 3);
        sparseViewIds.put(R.id.more_image_view, 4);
        sparseViewIds.put(R.id.recyclerView, 5);
        sparseViewIds.put(R.id.progress_bar, 6);
    }

    public HiscenarioDiscoveryCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, slot 1 the title and slot 2 the more-row layout, as the
        // casts in the private constructor show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseViewIds));
    }

    private HiscenarioDiscoveryCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (HwImageView) bindings[4], (HwProgressBar) bindings[6], (HwRecyclerView) bindings[5], (HwTextView) bindings[3], (TextView) bindings[1]);
        // All bits start set, and invalidateAll at the end of this constructor replaces the value
        // with 2.
        dirtyFlags = -1L;
        // The tags mapBindings used to find the bound views are cleared once those views are held
        // in fields.
        this.rootLayout.setTag(null);
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.title.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setData(@Nullable ITab data) {
        mData = data;
        synchronized(this) {
            // Bit 1 marks a new data object; the lock keeps this write from racing with the
            // read-and-clear in executeBindings.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean showMore = false;
        long dirtyFlags = 0L;
        // Copies the pending bits and clears them in one locked step, so bits set while this pass
        // runs are kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ITab data = this.mData;
        String dataTabName = null;
        int rootLayoutRootLayout2 = 0;
        // Mask 3 covers bit 1 (set by setData) and bit 2 (set by invalidateAll); either one means
        // the views must be refreshed. Example: right after construction dirtyFlags is 2, 3 & 2 =
        // 2, so the block runs.
        long visibility = 3L & dirtyFlags;
        if (visibility != 0L) {
            // With null data showMore stays false and the name stays null, so the title is cleared
            // and the more-row hidden.
            if (data != null) {
                showMore = data.isShowMore();
                dataTabName = data.getTabName();
            }

            if (visibility != 0L) {
                if (showMore) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // GONE rather than INVISIBLE, so the hidden more-row takes no space in the layout.
            rootLayoutRootLayout2 = showMore ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 3L) != 0L) {
            rootLayout.setVisibility(rootLayoutRootLayout2);
            TextViewBindingAdapter.setText(title, dataTabName);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing: 2 on its own passes the mask 3 check in executeBindings,
            // so the next pass refreshes everything.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field exists and a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean variableSet = true;
        // Only the data variable is accepted; for any other id nothing changes and false tells the
        // caller the variable is not part of this layout.
        if (BR.data == variableId) {
            setData((ITab) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }



}
