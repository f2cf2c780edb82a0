/*
 * Spaces grid items the same way as GridItemDecoration, but can treat items of one view type as
 * breaks. When fillBottom is on, items of specialViewType get no offsets and their positions are
 * recorded. Later items then have their column worked out relative to the last recorded break
 * before them, so columns restart after each break. Without fillBottom, items below the first row
 * get spacing on top; with it, normal items get spacing below instead.
 */
package com.huawei.smarthome.homepage.classify.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class ItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Set once the first break is seen and never cleared here; until then calibrationIndex leaves
     * indices unchanged.
     */
    public boolean afterSpecialItem;

    public boolean fillBottom;

    public int spacing;

    /**
     * Insertion-ordered set of break positions. calibrationIndex walks it from the front and stops
     * at the first position not below the index, so it relies on positions arriving in ascending
     * order. Repeated layout passes add no duplicates.
     */
    public LinkedHashSet<Integer> specialItemPositions = new LinkedHashSet<>(10);

    public int spanCount;

    public int specialViewType;

    public ItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent == null || outRect == null || this.spanCount <= 0) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        int currentIndex = parent.getChildAdapterPosition(view);
        if (this.fillBottom && parent.getAdapter() != null
            && parent.getAdapter().getItemViewType(currentIndex) == this.specialViewType) {
            // special items get no offsets, only their positions are recorded
            this.specialItemPositions.add(currentIndex);
            this.afterSpecialItem = true;
            return;
        }
        currentIndex = calibrationIndex(currentIndex, parent);
        int column = currentIndex % this.spanCount;
        outRect.left = column * this.spacing / this.spanCount;
        outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
        boolean isChinaRegionAndRtl = CustCommUtil.isChinaRegion()
            && LanguageUtil.isChinaRtlLanguage() && !LanguageUtil.isRtlExcluded();
        boolean isOtherRegionAndNotChinaRtl = !(CustCommUtil.isChinaRegion() || LanguageUtil.isChinaRtlLanguage())
            && !LanguageUtil.isRtlExcluded();
        if (isChinaRegionAndRtl || (isOtherRegionAndNotChinaRtl && LanguageUtil.isRtlLanguage())) {
            outRect.right = column * spacing / this.spanCount;
            outRect.left = this.spacing - (column + 1) * this.spacing / this.spanCount;
        }
        if (this.fillBottom) {
            outRect.bottom = this.spacing;
        } else if (currentIndex >= this.spanCount) {
            outRect.top = this.spacing;
        }
    }

    // Makes the index relative to the last special item placed before it.
    private int calibrationIndex(int currentIndex, RecyclerView parent) {
        if (!(!this.fillBottom || parent.getAdapter() == null)) {
            if (this.afterSpecialItem) {
                int maxSize = -1;
                Iterator<Integer> iterator = this.specialItemPositions.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Integer next = iterator.next();
                    if (currentIndex <= next) {
                        break;
                    }
                    maxSize = next;
                }
                int i = maxSize + 1;
                if (currentIndex >= i) {
                    currentIndex -= i;
                }
            }
        }
        return currentIndex;
    }
}
