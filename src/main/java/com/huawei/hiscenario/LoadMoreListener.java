/*
 * Pages through an author's cards. When a scroll settles and the list cannot move further down,
 * the next page is requested with the author id, the current cursor, the fragment kind and the
 * fragment's handler. This happens only while the fragment reports that more pages exist.
 */
package com.huawei.hiscenario;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.wisescenario.author.fragment.AuthorScenarioFragment;

/**
 * Loads the author's next page when the list comes to rest at its end and more pages exist.
 */
public class LoadMoreListener extends RecyclerView.OnScrollListener {
    public final AuthorScenarioFragment fragment;

    public LoadMoreListener(AuthorScenarioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canScrollVertically(1) is false only at the bottom edge. Waiting for IDLE means one
        // request per settled scroll, not one per scroll frame.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.canScrollVertically(1)) {
            return;
        }
        if (AuthorScenarioFragment.isHasMore(fragment)) {
            AuthorDataLoader.loadCards(AuthorScenarioFragment.getAuthorId(fragment),
                AuthorScenarioFragment.getCursor(fragment), AuthorScenarioFragment.getFragmentKind(fragment),
                AuthorScenarioFragment.getHandler(fragment));
        }
    }
}
