/*
 * Binding for a rank layout that maps the root, a content layout and a recycler view but binds no
 * data. setTab stores nothing, so executeBindings only clears the dirty bits, and those bits are
 * all that hasPendingBindings checks.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.CardViewType;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.discovery.ITab;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;

public class HiscenarioThemeDetailRankViewBindingImpl extends HiscenarioThemeDetailRankViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both views are found by id only, into slots 1 and 2, which the constructor casts for the
        // base class.
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final LinearLayout mRootView;
    /**
     * Every bit is set until the constructor's invalidateAll sets bit 2.
     */
    public long mDirtyFlags = -1L;

    public HiscenarioThemeDetailRankViewBindingImpl(@Nullable DataBindingComponent doeBindingComponent, @NonNull View targetView) {
        // Three slots: the root at 0 plus the two id-mapped views.
        this(doeBindingComponent, targetView, mapBindings(doeBindingComponent, targetView, 3, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and handed over, since nothing may run before the super constructor
    private HiscenarioThemeDetailRankViewBindingImpl(DataBindingComponent doeBindingComponent, View targetView, Object[] doeBindings) {
        super(doeBindingComponent, targetView, 0, (RelativeLayout) doeBindings[1], (HwRecyclerView) doeBindings[2]);
        mRootView = (LinearLayout) doeBindings[0];
        mRootView.setTag(null);
        setRootTag(targetView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int doeVariableId, @Nullable Object doeObservable) {
        // The ITab arrives under CardViewType.data, and returning true reports the variable as
        // handled even though setTab keeps nothing.
        if (CardViewType.data == doeVariableId) {
            setTab((ITab) doeObservable);
            return true;
        }
        return false;
    }

    public void setTab(@Nullable ITab doeITab) {
    }

    @Override
    public boolean onFieldChange(int doeLocalFieldId, Object doeObject, int doeFieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the only effect, so after a rebind hasPendingBindings returns
        // false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
