/*
 * Spaces grid cards evenly: each item gets a share of the spacing on its left and right according
 * to its column, so that the gaps between columns all equal the spacing. In a mirrored layout the
 * left and right shares are swapped, and every item always gets the full spacing below it.
 */
package com.huawei.smarthome.commoversea.ui.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.cust.CustCommUtil;

/**
 * 网格Item分割线
 *
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;

    public GridItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
        RecyclerView.State state) {
        if (parent == null || outRect == null || this.spanCount <= 0) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        // Example with spanCount 3 and spacing 12: column 0 gets left 0 and right 8, column 1 gets
        // 4 and 4, and column 2 gets 8 and 0. Each item loses 8 in total, and every gap between
        // columns is 12.
        outRect.left = this.spacing * column / this.spanCount;
        outRect.right = this.spacing - this.spacing * (column + 1) / this.spanCount;
        boolean isCustom = CustCommUtil.isGlobalVersion() && LanguageUtil.isRtlLanguage()
            && !LanguageUtil.isMirrorExcludedLanguage();
        boolean isNotCust = !CustCommUtil.isGlobalVersion() && !LanguageUtil.isRtlLanguage()
            && !LanguageUtil.isMirrorExcludedLanguage();
        // 镜像布局时左右间距互换
        if ((isCustom) || (isNotCust && LanguageUtil.isRtlLayout())) {
            outRect.right = this.spacing * (column) / this.spanCount;
            outRect.left = this.spacing - this.spacing * (column + 1) / this.spanCount;
        }
        outRect.bottom = this.spacing;
    }
}
