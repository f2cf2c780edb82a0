/*
 * Adds spacing below each RecyclerView item. When alternateSides is set, it also splits the
 * horizontal gap between two columns by the parity of the adapter position.
 */
package com.huawei.smarthome.score.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceLayoutUtils;

/**
 * 分割线
 */
public class TopDividerDecoration extends RecyclerView.ItemDecoration {
    // item和item之间现在是统一距离
    public int spacing;

    // 是否每行两个
    public boolean alternateSides;

    /**
     * 分割线
     *
     * @param dividerSpacing 分隔距离
     * @param alternateSides 左右2个显示（1，0）
     */
    public TopDividerDecoration(int dividerSpacing, boolean alternateSides) {
        // The dp value is converted to pixels once, here.
        spacing = DeviceLayoutUtils.dipToPx(dividerSpacing);
        this.alternateSides = alternateSides;
    }

    @Override
    public void getItemOffsets(Rect child, View view, RecyclerView parent, RecyclerView.State state) {
        if (child == null || view == null || parent == null || state == null) {
            return;
        }
        super.getItemOffsets(child, view, parent, state);
        // Every item gets the full spacing below it, with left and right reset to 0 first.
        child.bottom = spacing;
        child.right = 0;
        child.left = 0;

        int mode = 2;
        // 按行分割，position 取模判断是否需要左右处理
        if (alternateSides) {
            // For example, with spacing 12 px, even positions get 6 px on the right and odd ones 6
            // px on the left, so adjacent columns are 12 px apart. A position of -1 gives -1 % 2 =
            // -1 and takes the left branch.
            int index = parent.getChildAdapterPosition(view) % mode;
            int dividerWidth = spacing / mode;
            if (index == 0) {
                child.right = dividerWidth;
            } else {
                child.left = dividerWidth;
            }
        }
    }
}
