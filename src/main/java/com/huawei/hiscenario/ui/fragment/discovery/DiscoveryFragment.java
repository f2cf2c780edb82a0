package com.huawei.hiscenario.ui.fragment.discovery;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.NetworkListenerManager;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.EmptyStateView;
import com.huawei.hiscenario.DiscoveryRefreshListener;
import com.huawei.hiscenario.CardActionListener;
import com.huawei.hiscenario.ScenarioCallback;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.NetworkUtils;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.network.bean.discovery.CardsInfo;
import com.huawei.hiscenario.safeutils.handler.SafeHandlerEx;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.bean.discovery.LayoutInfo;
import com.huawei.hiscenario.ui.bean.discovery.TabInfo;
import com.huawei.hiscenario.ui.bean.discovery.TabType;
import com.huawei.hiscenario.ui.fragment.JumpFromDeepLink;
import com.huawei.hiscenario.ui.fragment.discovery.adapter.DiscoveryMainAdapter;
import com.huawei.hiscenario.ui.fragment.discovery.repository.DiscoveryRepository;
import com.huawei.hiscenario.ui.fragment.discovery.theme.ThemeDetailActivity;
import com.huawei.hiscenario.ui.fragment.discovery.view.DiscoveryCardView;
import com.huawei.hiscenario.ui.fragment.discovery.view.PullProgressView;
import com.huawei.hiscenario.ui.fragment.discovery.view.overscroll.OverScrollLayout;
import com.huawei.hiscenario.ui.fragment.discovery.view.rank.RankView;
import com.huawei.hiscenario.ui.fragment.discovery.viewmodel.DiscoveryViewModel;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DiscoveryFragment is a fragment that displays a list of scenarios and allows users to interact with them.
 * It implements the CardActionListener interface to handle card actions.
 */
public class DiscoveryFragment extends Fragment implements CardActionListener {
    private static final int MORE_CARD_BUFFER = 5;
    public static DiscoveryFragment mInstance;
    public static JumpFromDeepLink pendingJump;
    public static final Logger LOG = LoggerFactory.getLogger(DiscoveryFragment.class);

    public DiscoveryMainAdapter mainAdapter;
    public RecyclerView recyclerView;
    public boolean hasReportedDelay;
    public long startTime;

    public StatusHelper statusHelper;

    public String mLastUID;
    public DiscoveryViewModel viewModel;

    public String tabId;
    public String tabName;

    public DiscoveryFragment() {
        LOG.debug("DEEP_LINK DiscoveryFragment");
    }

    /**
     * Registers a deep link for the DiscoveryFragment.
     */
    @UiThread
    public static void registerDeepLink() {
        JumpFromDeepLink.runWithUiHandler(handler -> new DeepLinkTarget());
    }

    /**
     * Refreshes the current instance of the DiscoveryFragment, if there is one.
     */
    public static void refreshInstance() {
        if (mInstance != null) {
            mInstance.refreshStatus();
        }
    }

    /**
     * Queries cards by tab from the repository.
     *
     * @param arg1 The first value of the query
     * @param arg2 The second value of the query
     * @param data The bundle passed to the repository
     * @param handler The handler object to handle messages
     */
    public static void loadCardsInRange(long arg1, long arg2, Bundle data, Handler handler) {
        // -10 fills the tab and card positions, which makes recordCardUsage skip the usage update
        // for cards loaded this way.
        DiscoveryRepository.PositionBundle tabPosition = new DiscoveryRepository.PositionBundle(-10, -10, arg1, arg2);
        DiscoveryRepository.queryResourceByTab(tabPosition, data, handler);
    }

    /**
     * Queries cards by template from the repository.
     *
     * @param arg1 The first value of the query
     * @param data The bundle passed to the repository
     * @param handler The handler object to handle messages
     */
    public static void loadCardsFrom(long arg1, Bundle data, Handler handler) {
        DiscoveryRepository.PositionBundle tabPosition = new DiscoveryRepository.PositionBundle(-10, -10, arg1, 0L);
        DiscoveryRepository.queryResourceByTemplate(tabPosition, data, handler);
    }

    /**
     * Handles clicks on banner cards.
     *
     * @param tabPosition The position of the tab in the list
     * @param cardPosition The position of the card in the list
     * @param tabInfo The TabInfo object containing the card information
     */
    @Override
    public void onBannerItemClick(int tabPosition, int cardPosition, TabInfo tabInfo) {
        // Tab id and name are stored for the reports and for the detail intents sent later from
        // the handler. This must happen before handleCardAction.
        this.tabId = String.valueOf(tabInfo.getTabId());
        this.tabName = tabInfo.getTabName();
        reportCardClick(String.valueOf(tabInfo.getCardInfoList().get(cardPosition).getTemplateId()),
            tabInfo.getCardInfoList().get(cardPosition).getTitle());
        handleCardAction(tabInfo, tabPosition, cardPosition);
    }

    public final void reportCardClick(String cardId, String cardTitle) {
        String reportTabId = tabId;
        String reportTabName = tabName;
        JSONObject jsonArgs = new JSONObject();
        try {
            if (!TextUtils.isEmpty(reportTabId)) {
                jsonArgs.put("tab_id", reportTabId);
            }
            if (!TextUtils.isEmpty(reportTabName)) {
                jsonArgs.put("tab_name", reportTabName);
            }
            if (!TextUtils.isEmpty(cardId)) {
                jsonArgs.put("template_id", cardId);
            }
            if (!TextUtils.isEmpty(cardTitle)) {
                jsonArgs.put("template_name", cardTitle);
            }
        } catch (JSONException e) {
            LOG.error("JSONException");
        }
        ReportHelper.reportClickEvent("click_discover_module_scenario", "page_discover_scenario", "",
                jsonArgs.toString(), "succ", "", "");
    }

    /**
     * Called when the fragment's view is destroyed.
     * Clean up the resources and avoid memory leaks.
     */
    @Override
    public void onDestroyView() {
        // Cleared first so deep links and refreshInstance stop using this fragment. Messages still
        // queued on cardHandler are removed so none run against a destroyed view, and image loads
        // with the discovery tag are cancelled.
        mInstance = null;
        NetworkListenerManager.INSTANCE.unregisterListener(networkListener);
        cardHandler.removeCallbacksAndMessages(null);
        ImageLoader.picasso.cancelTag("discovery");
        super.onDestroyView();
    }

    /**
     * Called when the fragment is paused.
     * Report the event when the page is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Page events send the end time on pause and the start time on resume, with 0 in the other
        // slot.
        ReportHelper.reportPageEvent("page_discover_scenario", "", 0L, System.currentTimeMillis(), "");
        // Image requests with the discovery tag are paused while the page is in the background and
        // resumed in onResume.
        ImageLoader.picasso.pauseTag("discovery");
    }

    /**
     * Called when the fragment is resumed.
     * Report the delay when the page is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The open delay is measured from onCreate to the first resume only. Later resumes skip
        // it.
        if (!hasReportedDelay) {
            ReportHelper.reportOpenSpendTime("hiscenario_open_create_discovery_delay",
                System.currentTimeMillis() - startTime);
            hasReportedDelay = true;
        }

        ReportHelper.reportPageEvent("page_discover_scenario", "", System.currentTimeMillis(), 0L, "");
        ImageLoader.picasso.resumeTag("discovery");
    }

    /**
     * Called when the fragment's view is created.
     * Initialize the variables and view elements.
     *
     * @param view The created view
     * @param savedInstanceState The saved instance state
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LOG.debug("DEEP_LINK onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        cardHandler = new CardHandler(this);

        OverScrollLayout overScrollLayout = view.findViewById(R.id.overScrollLayout);
        PullProgressView pullProgressView = new PullProgressView(requireContext(), null);
        overScrollLayout.setHeaderView(pullProgressView);
        overScrollLayout.setOnRefreshListener(new DiscoveryRefreshListener(this, overScrollLayout));
        LinearLayout emptyView = view.findViewById(R.id.ll_empty_scene);
        recyclerView = view.findViewById(R.id.recycler);

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        emptyView.setVisibility(View.VISIBLE);
        RelativeLayout progressBar = view.findViewById(R.id.progress_layout);
        progressBar.setVisibility(View.GONE);

        // Registered here and unregistered in onDestroyView, so every view creation pairs with
        // exactly one listener.
        networkListener = DiscoveryFragment.this::onStatusChanged;
        NetworkListenerManager.INSTANCE.registerListener(networkListener);

        statusHelper = new StatusHelper(view);
        statusHelper.showInit();
        viewModel = new ViewModelProvider(this).get(DiscoveryViewModel.class);
        viewModel.initLiveData(requireContext());
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::bindLayoutInfo);
        emptyView.setOnClickListener(this::onEmptyClick);

        HwTextView textView = emptyView.findViewById(R.id.tv_click_refresh);
        textView.setOnClickListener(this::onRetryClick);
        // Set last, so a deep link sees the page as ready only after the view model, handler and
        // status helper all exist.
        mInstance = this;
    }

    /**
     * Ignores data until the network layer is initialized. Null data or null tabs shows the failed
     * state, with a no-network toast when offline. Otherwise it filters the tabs and rebuilds the
     * adapter from scratch on each emission.
     */
    private void bindLayoutInfo(LayoutInfo layoutInfo) {
        if(!HiScenario.INSTANCE.isNetworkInit()){
            return;
        }

        if (layoutInfo == null || layoutInfo.getTabInfoList() == null) {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                ToastUtils.showContextToast(getContext(), getString(R.string.hiscenario_network_no));
            }
            statusHelper.showNormal(false);
            return;
        }

        statusHelper.showNormal(true);
        // Filtering mutates the layout object held by the live data, so positions used later by
        // the handler refer to the filtered lists.
        filterInvalidTabs(layoutInfo);
        mainAdapter = new DiscoveryMainAdapter(getContext(), layoutInfo, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mainAdapter);
        mainAdapter.notifyDataSetChanged();

        viewModel.collectLayoutUrls(layoutInfo);
        viewModel.preloadRecommendUrls();
    }

    /**
     * Deep link target for this page. Readiness means a fragment view currently exists. When the
     * page is not ready, the jump is parked in pendingJump, and prepareRefresh clears it before a
     * refresh.
     */
    public static class DeepLinkTarget extends JumpFromDeepLink {
        public DeepLinkTarget() {
            super(TargetPage.DISCOVERY);
        }

        @Override
        public boolean isPageReady() {
            return mInstance != null;
        }

        @Override
        public void refresh() {
            // Relies on isPageReady having been true. mInstance is null outside
            // onViewCreated..onDestroyView.
            getViewModel(mInstance).fetchLayout(mInstance.requireContext(), false);
        }

        @Override
        public void prepareRefresh() {
            pendingJump = null;
        }

        @Override
        public void onPageNotReady() {
            pendingJump = this;
        }

        @Override
        public void onRetryFailed() {
            getStatusHelperOf(mInstance).showNormal(false);
        }

        @Override
        public void onServiceNotReady() {
            getStatusHelperOf(mInstance).showInitLoad(true, false);
        }
    }

    public static DiscoveryViewModel getViewModel(DiscoveryFragment fragment) {
        return fragment.viewModel;
    }

    public static StatusHelper getStatusHelperOf(DiscoveryFragment fragment) {
        return fragment.getStatusHelper();
    }

    public static void doLogout(DiscoveryFragment fragment) {
        fragment.logout();
    }

    /**
     * Called by the network listener registered in onViewCreated.
     *
     * @param isOnline The state passed by the listener
     */
    private void onStatusChanged(boolean isOnline) {
        refreshStatus();
    }

    private void onEmptyClick(View view) {
        if (NetworkUtils.isNetworkConnected(getContext())) {
            // Forces the loading state even when the status helper would keep the current one,
            // then refetches.
            statusHelper.forceInitLoad(true, false);
            viewModel.fetchLayout(requireContext(), false);
        } else {
            ToastUtils.showContextToast(getContext(), getString(R.string.hiscenario_network_no));
        }
    }

    private void onRetryClick(View view) {
        viewModel.fetchLayout(requireContext(), false);
    }

    public static class CardHandler extends SafeHandlerEx {
        public final WeakReference<DiscoveryFragment> fragmentRef;

        /**
         * Tied to the view lifecycle owner, so it can only be built once the view exists, which is
         * why onViewCreated creates it.
         */
        public CardHandler(DiscoveryFragment fragment) {
            super(fragment.getViewLifecycleOwner());
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessageSafely(@NonNull Message msg) {
            // The handler holds the fragment only weakly. A message that arrives after the
            // fragment is gone is logged and dropped.
            DiscoveryFragment frag = fragmentRef.get();
            if (frag == null) {
                LOG.error("Attached Fragment has been recycled. Workflow in current looper might be discarded.");
                return;
            }
            dispatchMessage(msg, frag);
        }

        /**
         * Runs on the view lifecycle handler. what selects the action, arg1/arg2 are tab and card
         * positions, and obj is a JSON string or a CardsInfo, depending on the case.
         */
        public final void dispatchMessage(@NonNull Message msg, DiscoveryFragment parent) {
            switch (msg.what) {
                case 5:
                    String jsonString = FindBugs.cast(msg.obj);
                    recordCardUsage(parent, msg.arg1, msg.arg2);
                    Intent intent = new Intent(AppContext.getContext(), DiscoverySceneDetailActivity.class);
                    intent.putExtra("sceneJsonString", jsonString);
                    intent.putExtra("sceneAuthorType", "authorItem");
                    intent.putExtra("from", "fromDiscovery");
                    intent.putExtra("hiscenario_discovery_tab_id", getTabId(parent));
                    intent.putExtra("hiscenario_discovery_tab_name", getTabName(parent));
                    ActivityLauncher.safeStartActivityForResult(parent, intent, 1101);
                    break;
                case 7:
                    String themeJsonString = FindBugs.cast(msg.obj);
                    recordCardUsage(parent, msg.arg1, msg.arg2);
                    Intent AllThemeIntent = new Intent(AppContext.getContext(), ThemeDetailActivity.class);
                    AllThemeIntent.putExtra("sceneJsonString", themeJsonString);
                    AllThemeIntent.putExtra("hiscenario_discovery_tab_id", getTabId(parent));
                    AllThemeIntent.putExtra("hiscenario_discovery_tab_name", getTabName(parent));
                    AllThemeIntent.putExtra("from", "fromDiscovery");
                    ActivityLauncher.safeStartActivityForResult(parent, AllThemeIntent, 1101);
                    break;
                // arg1 and arg2 carry the tab and card positions. The card is looked up again from
                // the live data rather than carried in the message.
                case 10:
                    int tabPosition = msg.arg1;
                    int cardPosition = msg.arg2;
                    String showInfo = FindBugs.cast(msg.obj);
                    LayoutInfo list = getViewModel(parent).getLiveData().getValue();
                    recordCardUsage(parent, msg.arg1, msg.arg2);
                    if (list != null) {
                        openCoolPlay(parent, list.getTabInfoList().get(tabPosition).getCardInfoList().get(cardPosition), showInfo);
                    }
                    break;
                // Both codes are reported to the user with one of two toasts. A connected device
                // means the service is not ready yet; otherwise there is no network.
                case 4:
                case 6:
                    if (NetworkUtils.isNetworkConnected(AppContext.getContext())) {
                        ToastUtils.showContextToast(AppContext.getContext(),
                                AppContext.getContext().getString(R.string.hiscenario_network_not_ready));
                    } else {
                        ToastUtils.showContextToast(AppContext.getContext(),
                                AppContext.getContext().getString(R.string.hiscenario_network_no));
                    }
                    break;
                // Appends a page of more cards to a tab. Cards whose template id is already shown
                // are dropped from the incoming list first, so no card appears twice.
                case 2:
                    CardsInfo cardsInfo = FindBugs.cast(msg.obj);
                    View view = getCardView(parent, msg.arg1);
                    if (view != null) {
                        DiscoveryCardView cardView = FindBugs.cast(view);
                        if (cardView != null) {
                            // The size is taken before the append. Scrolling to it puts the first
                            // new card in view, so with 8 cards already shown it scrolls to index
                            // 8.
                            int dataSize = cardView.getAdapter().getData().size();
                            ScenarioUtils.forEachElement(cardView.getAdapter().getData(), existingCard ->
                                ScenarioUtils.removeMatching(cardsInfo.getCardInfoList(),
                                    newCard -> Objects.equals(newCard.getTemplateId(), ((IDiscoveryCard) existingCard).getTemplateId())));

                            cardView.getAdapter().addData(cardsInfo.getCardInfoList());
                            cardView.resetItemDecoration();
                            cardView.scrollTo(dataSize);
                        }
                    }
                    break;
                // The server reported no further cards for this tab, so the card view stops asking
                // for more.
                case 3:
                    View card = getCardView(parent, msg.arg1);
                    if (card != null) {
                        DiscoveryCardView discoveryCardView = FindBugs.cast(card);
                        if (discoveryCardView != null) {
                            discoveryCardView.setHasMoreToBeLoad(false);
                        }
                    }
                    break;
                case 12:
                    ToastUtils.showResToastAdjusted(R.string.hiscenario_sdk_new_version_app_force_content);
                    break;
                default:
                    LOG.error("Impossible, Cannot handle the message.");
                    break;
            }
        }

        /**
         * Increments the usage count of the selected card in the live layout data and redraws only
         * that item. A tab position of -10 comes from requests made through loadCardsInRange or
         * loadCardsFrom, which carry no real position, so there is nothing to update.
         */
        public final void recordCardUsage(DiscoveryFragment parent, int tabPosition, int cardPosition) {
            // -10 marks a request without a tab position
            if (tabPosition == -10) {
                return;
            }

            LayoutInfo list = getViewModel(parent).getLiveData().getValue();
            if (list != null) {
                // Both positions index into the current live data, so they must still match the
                // lists the card was picked from. A refetch in between can shift or shrink them.
                DiscoveryCardInfo cardInfo = list.getTabInfoList().get(tabPosition).getCardInfoList().get(cardPosition);
                cardInfo.setUsages(cardInfo.getUsages() + 1L);
                View view = getCardView(parent, tabPosition);

                RecyclerView.Adapter adapter;
                // Only these two view types expose an adapter here. Any other row type keeps its
                // incremented count, but nothing is redrawn.
                if (view instanceof DiscoveryCardView) {
                    adapter = FindBugs.<DiscoveryCardView>cast(view).getAdapter();
                } else if (view instanceof RankView) {
                    adapter = FindBugs.<RankView>cast(view).getAdapter();
                } else {
                    FindBugs.nop();
                    return;
                }

                adapter.notifyItemChanged(cardPosition);
            }
        }

    }
    public final class StatusHelper extends EmptyStateView {

        public StatusHelper(View view) {
            super(view);
        }

        @Override
        public boolean needsNetworkInit() {
            // A waiting deep link requires network initialization before the page can show
            // content.
            return pendingJump != null;
        }

        /**
         * Returns 0 when data is ready or rows are already shown, so existing content is kept.
         * With no content it returns 2 and shows loading if a deep link is waiting, otherwise 1
         * with the load-failure text.
         */
        @Override
        public int computeLoadedVisibility() {
            if (dataReady) {
                return 0;
            }
            if (getRecyclerView(DiscoveryFragment.this).getChildCount() != 0) {
                return 0;
            }
            LOG.error("Views from cloud is empty, cannot show valid view.");
            // 2 while a deep link is waiting, 1 otherwise
            boolean needsInit = pendingJump != null;
            if (needsInit) {
                showLoading();
                return 2;
            } else {
                showEmptyText(R.string.hiscenario_card_loading_fail);
                return 1;
            }
        }

        @Override
        public int computeInitVisibility() {
            if (!NetworkUtils.isNetworkConnected(requireContext())) {
                return 0;
            }
            if (!HiScenario.INSTANCE.isNetworkInit()) {
                LOG.error("NetworkManager is NOT successfully initialized.");
                boolean needsInit = pendingJump != null;
                if (needsInit) {
                    showLoading();
                    return 2;
                } else {
                    showEmptyText(R.string.hiscenario_card_loading_fail);
                    return 1;
                }
            }
            return 0;
        }
    }

    public final StatusHelper getStatusHelper() {
        return statusHelper;
    }

    /**
     * Refetches the layout only when the shared UID differs from the last one seen. Two nulls
     * count as equal, so no fetch happens then.
     */
    public final void refreshOnUidChange() {
        String curUID = HiScenario.INSTANCE.getSharedData().get("UID");
        if (Objects.equals(curUID, mLastUID)) {
            return;
        }
        mLastUID = curUID;
        viewModel.fetchLayout(requireContext(), false);
    }

    /**
     * Runs the initial status check of the fragment again.
     */
    public void refreshStatus() {
        statusHelper.showInit();
    }

    /**
     * Filters invalid tabs and cards from the LayoutInfo object.
     * This method removes any tabs with a null TabType or CardInfoList.
     * It also removes cards with a null ViewType outside rank tabs, and then tabs left without cards.
     *
     * @param layoutInfo The LayoutInfo object to filter
     */
    public final void filterInvalidTabs(LayoutInfo layoutInfo) {
        ScenarioUtils.removeMatching(layoutInfo.getTabInfoList(),
            tabInfo -> tabInfo.getTabType() == null || tabInfo.getCardInfoList() == null);

        ScenarioUtils.forEachElement(layoutInfo.getTabInfoList(),
            tabInfo -> ScenarioUtils.removeMatching(tabInfo.getCardInfoList(),
                cardInfo -> tabInfo.getTabType() != TabType.RANK_TYPE && cardInfo.getViewType() == null));

        ScenarioUtils.removeMatching(layoutInfo.getTabInfoList(), tabInfo -> tabInfo.getCardInfoList().isEmpty());
    }

    /**
     * Handles card actions when a card is clicked.
     * It checks if the account is logged in, and if so, it asks the view model for the card details.
     *
     * @param tabInfo The TabInfo object containing the tab information
     * @param tabPosition The position of the tab in the list
     * @param cardPosition The position of the card in the list
     */
    public final void handleCardAction(TabInfo tabInfo, int tabPosition, int cardPosition) {
        if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
            ToastUtils.showResToastAdjusted(R.string.hiscenario_not_login_toast);
            return;
        }
        DiscoveryCardInfo selectedCardInfo = tabInfo.getCardInfoList().get(cardPosition);

        viewModel.requestCardDetail(tabPosition, cardPosition, selectedCardInfo, cardHandler);
    }

    /**
     * Handles clicks on cards of a horizontal list.
     *
     * @param tabPosition The position of the tab in the list
     * @param cardPosition The position of the card in the list
     * @param tabInfo The TabInfo object containing the card information
     */
    @Override
    public void onHorizontalItemClick(int tabPosition, int cardPosition, TabInfo tabInfo) {
        this.tabId = String.valueOf(tabInfo.getTabId());
        this.tabName = tabInfo.getTabName();
        reportCardClick(String.valueOf(tabInfo.getCardInfoList().get(cardPosition).getTemplateId()),
            tabInfo.getCardInfoList().get(cardPosition).getTitle());
        handleCardAction(tabInfo, tabPosition, cardPosition);
    }

    /**
     * Handles clicks on cards of a rank list.
     *
     * @param tabPosition The position of the tab in the list
     * @param cardPosition The position of the card in the list
     * @param tabInfo The TabInfo object containing the card information
     */
    @Override
    public void onRankItemClick(int tabPosition, int cardPosition, TabInfo tabInfo) {
        this.tabId = String.valueOf(tabInfo.getTabId());
        this.tabName = tabInfo.getTabName();
        reportCardClick(String.valueOf(tabInfo.getCardInfoList().get(cardPosition).getTemplateId()),
            tabInfo.getCardInfoList().get(cardPosition).getTitle());
        handleCardAction(tabInfo, tabPosition, cardPosition);
    }

    /**
     * Asks the view model for more cards of a tab.
     *
     * @param tabPosition The position of the tab in the list
     * @param cardPosition The position of the card in the list
     */
    @Override
    public void onHorizontalLoadMore(int tabPosition, int cardPosition) {
        // MORE_CARD_BUFFER is passed along with the card position to size the load-more request.
        viewModel.loadMore(tabPosition, cardHandler, cardPosition, MORE_CARD_BUFFER);
    }

    public final void logout() {
    }

    /**
     * Handles activity results.
     * It adds the returned scenario brief to the parent fragment, or updates the like count of a card.
     *
     * @param requestCode The request code
     * @param resultCode The result code
     * @param data The data returned by the activity
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (getParentFragment() instanceof ScenarioCallback) {
            ((ScenarioCallback) getParentFragment()).onReenter();
        }
        String briefStr;
        switch (resultCode) {
            case 5000:
            case 5001:
                ScenarioCallback callback1 = FindBugs.nonNullCast(requireParentFragment());
                briefStr = new SafeIntent(data).a("scenarioBrief");
                if (TextUtils.isEmpty(briefStr)) {
                    LOG.error("the briefStr is empty. add scene failed.");
                    return;
                }
                try {
                    // Briefs queued in DetailShowFragment take priority over the one in the
                    // intent. Once any are queued, the intent's brief is not parsed and the queue
                    // is drained in order.
                    if (DetailShowFragment.pendingBriefs.isEmpty()) {
                        ScenarioBrief briefAdd = GsonUtils.fromJson(briefStr, ScenarioBrief.class);
                        if (briefAdd == null) {
                            return;
                        }
                        callback1.addBriefCallBack(briefAdd);
                    } else {
                        while (DetailShowFragment.pendingBriefs.peek() != null) {
                            ScenarioBrief pendBrief = DetailShowFragment.pendingBriefs.poll();
                            if (pendBrief == null) {
                                return;
                            }
                            callback1.addBriefCallBack(pendBrief);
                        }
                        DetailShowFragment.pendingBriefs.clear();
                    }
                } catch (ScenarioException e) {
                    LOG.error("parse briefStr failed.");
                }
                break;
            case 5003:
                briefStr = new SafeIntent(data).getStringExtra("scenarioBrief");
                if (TextUtils.isEmpty(briefStr)) {

                    LOG.error("data from upper activity is null");
                    return;
                } else {
                    ScenarioBrief scenarioBrief = null;
                    try {
                        scenarioBrief = GsonUtils.fromJson(briefStr, ScenarioBrief.class);
                    } catch (ScenarioException e) {
                        LOG.error("scenarioBrief parsed failed");
                    }
                    ScenarioCallback callback = FindBugs.nonNullCast(requireParentFragment());
                    callback.addBriefCallBack(scenarioBrief);
                    callback.jumpToMineCallBack();
                }
                break;
            case 5137:
                long likeNumber = new SafeIntent(data).getLongExtra("likeNumber", 0L);
                viewModel.updateLikes(likeNumber);
                // The current tab position picks the row, and only a DiscoveryCardView row is
                // redrawn. Rank rows keep the updated count without a redraw.
                View view = getCardViewAt(viewModel.getRequestTopic().getTabPosition());

                if (view instanceof DiscoveryCardView) {
                    DiscoveryCardView cardView = FindBugs.nonNullCast(view);
                    cardView.getAdapter().notifyItemChanged(viewModel.getRequestTopic().getCardPosition());
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called when the configuration of the device changes.
     *
     * @param newConfig The new configuration
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Called when the fragment is created.
     * It sets the start time and logs the creation of the fragment.
     *
     * @param savedInstanceState The saved instance state
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        LOG.debug("DEEP_LINK onCreate");
    }

    /**
     * Creates the view for the fragment.
     * It inflates the layout for the fragment and returns the root view.
     *
     * @param inflater The layout inflater
     * @param container The container for the fragment
     * @param savedInstanceState The saved instance state
     * @return The root view of the fragment
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LOG.debug("DEEP_LINK onCreateView");
        View view = inflater.inflate(R.layout.hiscenario_fragment_discovery, container, false);
        return view;
    }

    /**
     * Called when the fragment is hidden or shown.
     *
     * @param hidden Whether the fragment is hidden or not
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Checks run in order: network, then login, then network initialization. Only the first
     * failing check shows its toast. The card is sent as JSON with the tab id and name captured at
     * the last click.
     */
    public static void openCoolPlay(DiscoveryFragment thisRef, DiscoveryCardInfo cardInfo, String showInfoString) {
        if (!NetworkUtils.isNetworkConnected(thisRef.getContext())) {
            ToastUtils.showResToastAdjusted(R.string.hiscenario_network_no);
            return;
        }
        if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
            ToastUtils.showResToastAdjusted(R.string.hiscenario_not_login_toast);
            return;
        }
        if (!HiScenario.INSTANCE.isNetworkInit()) {
            ToastUtils.showResToastAdjusted(R.string.hiscenario_network_not_ready);
            return;
        }
        String coolPlayJsonInfo = GsonUtils.toJson(cardInfo);
        Intent intent = new Intent(thisRef.getActivity(), CoolPlayActivity.class);
        intent.putExtra("coolPlayCardInfo", coolPlayJsonInfo);
        intent.putExtra("coolPlayShowInfo", showInfoString);
        intent.putExtra("hiscenario_discovery_tab_id", thisRef.tabId);
        intent.putExtra("hiscenario_discovery_tab_name", thisRef.tabName);
        ActivityLauncher.safeStartActivityForResult(thisRef, intent, 3266);
    }

    public NetworkListenerManager.NetworkStateListener networkListener;
    public CardHandler cardHandler;

    /**
     * Maps an adapter position to the card view inside the row that is on screen. RecyclerView
     * children hold only the attached rows, so the first visible position is subtracted: with
     * first visible 3 and position 5, child 2 is used. Returns null when the row is not laid out.
     */
    public final View getCardViewAt(int cardPosition) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int firstIndex = 0;
        if (layoutManager != null) {
            if (layoutManager.getChildCount() > 0) {
                int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                firstIndex = firstVisiblePos;
            }
        }
        // This is negative when the position lies above the first visible row. Only the upper
        // bound is checked below.
        int pos = cardPosition - firstIndex;

        if (recyclerView.getChildCount() <= pos) {
            return null;
        }

        // Each row is expected to be a LinearLayout wrapping the card view as its first child. A
        // different row root would fail this cast.
        LinearLayout linearLayout = (LinearLayout) recyclerView.getChildAt(pos);
        if (linearLayout == null || linearLayout.getChildCount() <= 0) {
            return null;
        }

        return linearLayout.getChildAt(0);
    }

    public static View getCardView(DiscoveryFragment thisRef, int position) {
        return thisRef.getCardViewAt(position);
    }

    public static RecyclerView getRecyclerView(DiscoveryFragment fragment) {
        return fragment.recyclerView;
    }

    public static String getTabId(DiscoveryFragment fragment) {
        return fragment.tabId;
    }

    public static String getTabName(DiscoveryFragment fragment) {
        return fragment.tabName;
    }
}
