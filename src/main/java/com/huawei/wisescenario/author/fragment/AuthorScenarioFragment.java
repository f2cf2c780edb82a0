/*
 * Lists one author's cards as a paged grid, with two columns for kind 1 and one column for any
 * other kind. onCreateView restores the author id and kind from saved state, builds the layout
 * manager, spacing decoration and an AuthorAdapter over the fragment's own data list, then starts
 * the first load through AuthorDataLoader and attaches a LoadMoreListener for scrolling.
 * onCardsLoaded appends each non-empty page, advances the cursor by 50, and clears hasMore on an
 * empty or null result. Static accessors expose the paging state and handler, and item clicks
 * query the card's resource through DiscoveryRepository with the same handler.
 */
package com.huawei.wisescenario.author.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.AuthorDataLoader;
import com.huawei.hiscenario.LoadMoreListener;
import com.huawei.hiscenario.OnItemClickListener;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.bean.AuthorCardBean;
import com.huawei.hiscenario.ui.bean.CardDetailBean;
import com.huawei.hiscenario.ui.fragment.discovery.repository.DiscoveryRepository;
import com.huawei.wisescenario.author.ScenarioAuthorHandler;
import com.huawei.wisescenario.author.adapter.AuthorAdapter;
import com.huawei.wisescenario.author.view.AuthorScenarioDecoration;
import com.huawei.wisescenario.author.view.AuthorThemeDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthorScenarioFragment extends Fragment {

    private static final Logger LOG = LoggerFactory.getLogger(AuthorScenarioFragment.class);

    /**
     * Shared by reference with the adapter; loaded pages are only appended, never removed.
     */
    public final List<CardDetailBean> data = new ArrayList<>();

    public LinearLayout progressView;

    public RecyclerView recyclerView;

    public AuthorAdapter adapter;

    public Context mContext;

    public String authorId;

    public int fragmentKind;

    public LinearLayout mEmptyView;

    /**
     * Offset sent with the next load; it starts at 0 and grows by 50 after each non-empty page.
     */
    public int cursor = 0;

    /**
     * Cleared by the first empty or null response; nothing here sets it back to true.
     */
    public boolean hasMore = true;

    public GridLayoutManager layoutManager;

    public OnItemClickListener itemClickListener;

    public RecyclerView.ItemDecoration itemDecoration;

    public ScenarioAuthorHandler handler;

    /**
     * With the no-argument constructor (used when the system recreates the fragment) the author id
     * is empty and the kind is 1 until onCreateView reads the saved state.
     */
    public AuthorScenarioFragment() {
        this("" , 1);
    }

    public AuthorScenarioFragment(String authorId , int fragmentKind) {
        this.authorId = authorId;
        this.fragmentKind = fragmentKind;
    }

    public static boolean isHasMore(AuthorScenarioFragment fragment) {
        return fragment.hasMore;
    }

    public static String getAuthorId(AuthorScenarioFragment fragment) {
        return fragment.authorId;
    }

    public static int getCursor(AuthorScenarioFragment fragment) {
        return fragment.cursor;
    }

    public static int getFragmentKind(AuthorScenarioFragment fragment) {
        return fragment.fragmentKind;
    }

    public static ScenarioAuthorHandler getHandler(AuthorScenarioFragment fragment) {
        return fragment.handler;
    }

    public final void initItemClickListener() {
        itemClickListener = this::onItemClick;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    	// Saved state overrides constructor values, so a recreated fragment keeps its author and
    	// kind.
    	if (Objects.nonNull(savedInstanceState)) {
            authorId = savedInstanceState.getString("authorId");
            fragmentKind = savedInstanceState.getInt("fragmentKind");
        }
        View view = inflater.inflate(R.layout.hiscenario_author_scenario, container, false);
        recyclerView = view.findViewById(R.id.rcv_action);
        mEmptyView = view.findViewById(R.id.author_empty);
        mContext = getContext();
        progressView = view.findViewById(R.id.hiscenario_author_progress);
        initItemClickListener();
        // Kind 1 uses two columns with scenario spacing; every other kind uses one column with
        // theme spacing, both with a 12 dp gap.
        if (fragmentKind == 1) {
            itemDecoration = new AuthorScenarioDecoration(DensityUtils.dipToPx(mContext, 12.0f));
            layoutManager = new GridLayoutManager(mContext, 2);
        } else {
            itemDecoration = new AuthorThemeDecoration(DensityUtils.dipToPx(mContext, 12.0f));
            layoutManager = new GridLayoutManager(mContext, 1);
        }
        recyclerView.setLayoutManager(layoutManager);
        handler = new ScenarioAuthorHandler(this, this);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new AuthorAdapter(mContext, recyclerView, data, fragmentKind);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        // This instance replaces the one created above and is the handler used by the first load
        // and by later item clicks.
        handler = new ScenarioAuthorHandler(this, this);
        // The first page is requested with the current cursor, 0 for a new fragment.
        AuthorDataLoader.loadCards(authorId, cursor, fragmentKind, handler);
        recyclerView.addOnScrollListener(new LoadMoreListener(this));
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Callback function when loading cards finished.
     */
    public void onCardsLoaded(AuthorCardBean authorCardBean) {
        // The progress view is hidden on every response, empty or not.
        progressView.setVisibility(View.GONE);
        if (authorCardBean == null || authorCardBean.getCardInfoList() == null
                || authorCardBean.getCardInfoList().size() == 0) {
            hasMore = false;
        } else {
            data.addAll(authorCardBean.getCardInfoList());
            mEmptyView.setVisibility(View.GONE);
            // The cursor grows by 50 whatever the page size; after two non-empty pages it is 100.
            cursor = cursor + 50;
            adapter.notifyDataSetChanged();
        }
        // The empty view is shown only when nothing has been loaded at all; a later empty page
        // leaves earlier cards visible.
        if (data.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match those read back in onCreateView.
        outState.putString("authorId", authorId);
        outState.putInt("fragmentKind", fragmentKind);
    }

    private void onItemClick(RecyclerView parent, View view, int position, long id) {
        // Only the card's template id varies here; the other three values are fixed.
        DiscoveryRepository.PositionBundle positionBundle = new DiscoveryRepository.PositionBundle(-10, -10, id, 0L);
        DiscoveryRepository.queryResourceByTab(positionBundle, null, handler);
    }
}
