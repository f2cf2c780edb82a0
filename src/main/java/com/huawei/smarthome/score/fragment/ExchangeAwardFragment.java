/*
 * Shows one tab of exchangeable awards as a two-column staggered grid, or an empty-state layout
 * when the tab has no awards. The award list can arrive before the view exists (setAwardList) or
 * after it (updateAwardList, refreshAwards). awardList holds it, and onCreateView hands it to a
 * new GiftListAdapter. The grid and the empty layout are always switched together, one visible and
 * the other gone. A GiftTaskQueue created with the view is started in onStart when it has queued
 * work, has its task removed in onStop and its view removed in onDestroy.
 */
package com.huawei.smarthome.score.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cafebabe.ActivityStackManager;
import cafebabe.DeviceLayoutUtils;
import cafebabe.GiftTaskQueue;
import cafebabe.AppLogger;
import cafebabe.ScreenUtils;

import com.huawei.smarthome.common.db.dbtable.operationtable.ScoreAwardTable;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.adapter.GiftListAdapter;
import com.huawei.smarthome.score.view.TopDividerDecoration;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换好物Fragment类，负责管理每一个兑换好物Tab页面的展示
 */
public class ExchangeAwardFragment extends Fragment {
    public static final String TAG = ExchangeAwardFragment.class.getSimpleName();

    /**
     * Applied to the grid only in onCreateView through setRecyclerScrollable; changing it later
     * has no effect unless setRecyclerScrollable is called directly.
     */
    public boolean overScrollEnabled = false;

    public LinearLayout emptyLayout;
    public HwRecyclerView awardRecyclerView;
    public GiftListAdapter giftAdapter;
    public GiftTaskQueue messageHandlerHolder;
    /**
     * Both setters replace a null list with an empty one, so onCreateView can call isEmpty on it.
     */
    public List<ScoreAwardTable> awardList = new ArrayList(10);

    public int tabId;
    /**
     * Set only when the exchange_tab_id argument is 4; it swaps the empty-state text and image for
     * the wallpaper variants.
     */
    public boolean isWallpaperTab;

    public void updateAwardList(List<ScoreAwardTable> giftList) {
        // Visibility is decided from the incoming list before it is stored: a null or empty list
        // shows the empty layout and hides the grid. Before onCreateView both views are null, so
        // only the stored list changes.
        if (giftList == null || giftList.isEmpty()) {
            showEmptyView();
        } else {
            showAwardList();
        }
        awardList = giftList == null ? new ArrayList<>(10) : giftList;
        // With no adapter yet the list just waits in awardList until onCreateView builds the
        // adapter from it.
        if (giftAdapter != null) {
            giftAdapter.awardList = giftList;
            giftAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The awards of this tab, given before the view is created; onCreateView hands them to the
     * adapter.
     */
    public void setAwardList(List<ScoreAwardTable> list) {
        awardList = list == null ? new ArrayList<>(10) : list;
    }

    /**
     * Shows the awards again with their current state (e.g. after an exchange); before the view
     * exists there is nothing to redraw.
     */
    public void refreshAwards() {
        // For contents changed in place: unlike updateAwardList it reuses the stored awardList and
        // rebinds every item.
        if (giftAdapter == null) {
            return;
        }
        if (awardList == null || awardList.isEmpty()) {
            showEmptyView();
        } else {
            showAwardList();
        }
        giftAdapter.awardList = awardList;
        giftAdapter.notifyDataSetChanged();
    }

    /**
     * 设置RecyclerView是否可以滚动
     *
     * @param scrollable 是否可滚动
     */
    public final void setRecyclerScrollable(boolean scrollable) {
        if (awardRecyclerView == null) {
            return;
        }
        // Nested scrolling and over-scroll are always turned on or off together.
        if (scrollable) {
            awardRecyclerView.setNestedScrollingEnabled(true);
            awardRecyclerView.enableOverScroll(true);
        } else {
            awardRecyclerView.setNestedScrollingEnabled(false);
            awardRecyclerView.enableOverScroll(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        if (inflater == null) {
            return null;
        }
        // 根据获取的参数来判断是否需要更换文案
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabId = bundle.getInt("exchange_tab_id", 0);
            if (tabId == 4) {
                isWallpaperTab = true;
            }
        }
        View contentView = inflater.inflate(R.layout.fragment_exchange_award, container, false);
        emptyLayout = contentView.findViewById(R.id.empty_layout);
        awardRecyclerView = contentView.findViewById(R.id.award_recycler_view);
        // Applies the flag as soon as the grid exists, because any earlier call to
        // setRecyclerScrollable returned without effect.
        setRecyclerScrollable(overScrollEnabled);
        // 设置RecyclerView的高度
        updateRecyclerHeight();
        // A fresh queue for each created view; the adapter receives it, and onStart, onStop and
        // onDestroy drive it.
        messageHandlerHolder = new GiftTaskQueue();
        // Without an attached activity no adapter, layout manager or empty-state text is set up,
        // and the bare inflated layout is returned.
        if (getActivity() != null) {
            giftAdapter = new GiftListAdapter(getActivity(), awardList, messageHandlerHolder);
            awardRecyclerView.setAdapter(giftAdapter);
            awardRecyclerView.addItemDecoration(
                new TopDividerDecoration(12, false));
            // Two vertical columns; being staggered, cells side by side may differ in height.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
            awardRecyclerView.setLayoutManager(staggeredGridLayoutManager);
            if (isWallpaperTab) {
                TextView emptyText = contentView.findViewById(R.id.empty_text);
                emptyText.setText(R.string.score_no_exchange_wallpaper);
                ImageView emptyImage = contentView.findViewById(R.id.empty_image);
                emptyImage.setImageResource(R.drawable.ic_wallpaper_preparing);
            }
            // awardList is not null here, since both setters store an empty list in place of null.
            if (awardList.isEmpty()) {
                showEmptyView();
            } else {
                AppLogger.info(true, TAG, "showAwardRecyclerView");
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.GONE);
                }
                if (awardRecyclerView != null) {
                    awardRecyclerView.setVisibility(View.VISIBLE);
                }
                if (giftAdapter != null) {
                    giftAdapter.notifyDataSetChanged();
                }
            }
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        messageHandlerHolder.removeView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener starts only when work is queued, so a tab with nothing pending never starts
        // it.
        if (messageHandlerHolder != null && !messageHandlerHolder.isQueueEmpty()) {
            messageHandlerHolder.startListener();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (messageHandlerHolder != null) {
            // Paired with onStart, so queued work is cleared whenever the fragment stops.
            messageHandlerHolder.removeTask();
        }
    }

    /**
     * 更新RecyclerView的高度
     */
    public void updateRecyclerHeight() {
        if (awardRecyclerView == null) {
            return;
        }
        // Without layout params there is nothing to resize, and the grid keeps its inflated
        // height.
        ViewGroup.LayoutParams awardLayoutParams = awardRecyclerView.getLayoutParams();
        if (awardLayoutParams == null) {
            return;
        }
        int screenHeight = DeviceLayoutUtils.getRealScreenHeight(getActivity());
        int statusBarHeight = ScreenUtils.getStatusBarResHeight(getActivity());
        int tabHeight = DeviceLayoutUtils.dpToPx(56.0F);
        int bottomTabHeight = DeviceLayoutUtils.dpToPx(128.0F);
        int statckHeight = !ActivityStackManager.getInstance().isStackEmpty()
            ? ScreenUtils.getNavigationBarHeight() : 0;
        // Height is the real screen height minus the status bar, the 56 dp tabHeight, the 128 dp
        // bottomTabHeight and, if the activity stack is not empty, the navigation bar. Example: a
        // 2340 px screen, an 80 px status bar, 3 px per dp and an empty stack give 2340 - 80 - 168
        // - 384 = 1708 px.
        awardLayoutParams.height = screenHeight - statusBarHeight - tabHeight - bottomTabHeight - statckHeight;
        awardRecyclerView.setLayoutParams(awardLayoutParams);
    }

    /**
     * 显示空页面
     */
    public void showEmptyView() {
        // The null checks let this run before the view exists, as updateAwardList may call it.
        AppLogger.info(true, TAG, "showEmptyView");
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (awardRecyclerView != null) {
            awardRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Counterpart of showEmptyView, used by updateAwardList and refreshAwards.
     */
    private void showAwardList() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (awardRecyclerView != null) {
            awardRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
