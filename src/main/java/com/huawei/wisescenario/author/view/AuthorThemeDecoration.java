/*
 * Adds the space as a bottom offset under each item and nothing on the other sides, so one-column
 * cards stack with even gaps.
 */
package com.huawei.wisescenario.author.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the author's one-column theme cards: the space below every card.
 */
public class AuthorThemeDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public AuthorThemeDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
        // Left, top and right are set to 0 on every call.
        outRect.set(0, 0, 0, space);
    }
}
