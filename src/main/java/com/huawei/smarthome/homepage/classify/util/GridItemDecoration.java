/*
 * Spaces the cells of a grid RecyclerView. Each item's left and right insets are split from one
 * spacing value by its column, so the gaps between columns come out equal. The split is mirrored
 * for right-to-left layouts, and every row except the one numbered lastRowIndex gets the full
 * spacing below it.
 */
package com.huawei.smarthome.homepage.classify.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.cust.CustCommUtil;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public int lastRowIndex = -1;
    public int spacing;
    public int spanCount;

    public GridItemDecoration(int spanCount, int spacing) {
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
        int column = currentIndex % this.spanCount;
        // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right insets of 0/20, 10/10
        // and 20/0. Each gap between neighbours therefore adds up to 30, and the outer edges get
        // nothing.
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
        // Rows are counted from 1 here. With the default lastRowIndex of -1 no row matches, so
        // every row gets bottom spacing.
        if (currentIndex / this.spanCount + 1 == lastRowIndex) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = this.spacing;
        }
    }
}
