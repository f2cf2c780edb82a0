package com.huawei.hiscenario;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.ui.view.CardRecyclerView;

/**
 * Spacing of the recommended scene cards: every card keeps the card margin of the screen on each
 * side, so neighbours are two margins apart and the list's own side margin adds up to the basic
 * screen margin.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private int margin = -1;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
        if (margin < 0) {
            margin = CardRecyclerView.getItemMargin(new AutoScreenColumn(parent.getContext()));
        }
        outRect.set(margin, margin, margin, margin);
    }
}
