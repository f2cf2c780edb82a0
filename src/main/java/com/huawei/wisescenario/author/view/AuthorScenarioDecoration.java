package com.huawei.wisescenario.author.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the author's two-column scene cards: half the space on the inner side of each
 * column, so the gap between the columns is the whole space, and the space below every card.
 */
public class AuthorScenarioDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public AuthorScenarioDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position % 2 == 0) {
            outRect.set(0, 0, space / 2, space);
        } else {
            outRect.set(space / 2, 0, 0, space);
        }
    }
}
