/*
 * Shows the scenes bound to one device, plus up to four recommended scenes for it, inside a
 * fragment. onViewCreated builds both lists, hands the scene cards to a MinePageController and
 * observes that controller's view-model LiveData; each emitted Command is executed against this
 * fragment. Device scenes are loaded through the view model by device id, while recommendations
 * come from an asynchronous query answered by RecommendSceneCallback. The static helpers expose
 * recommendCards, recommendLoaded and the FragmentUiHandler, whose messages show or hide the
 * recommendation list. SceneStatusHelper turns network, login and load state into the empty or
 * loading view, and onActivityResult applies results returned by other screens.
 */
package com.huawei.wisescenario.fragment.singleitem;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cafebabe.NetworkServiceProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.NetworkListenerManager;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.DeepLinkWaitTask;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.SwitchCallback;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.EmptyStateView;
import com.huawei.hiscenario.MineCardHelper;
import com.huawei.hiscenario.MineViewCallback;
import com.huawei.hiscenario.MinePageController;
import com.huawei.hiscenario.SetScenarioEnabledCommand;
import com.huawei.hiscenario.SceneRefreshCallback;
import com.huawei.hiscenario.GridSpacingDecoration;
import com.huawei.hiscenario.NonScrollGridLayoutManager;
import com.huawei.hiscenario.RecommendSceneCallback;
import com.huawei.hiscenario.VirtualAppIdListTypeToken;
import com.huawei.hiscenario.SceneQueryReq;
import com.huawei.hiscenario.NetworkUtils;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.deeplink.PageJumperHelper;
import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.CardRadio;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.network.bean.discovery.CardsInfo;
import com.huawei.hiscenario.network.bean.discovery.WhetherToDisplayRecommendTips;
import com.huawei.hiscenario.network.bean.discovery.WhetherToDisplaySceneDataSyncTips;
import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;
import com.huawei.hiscenario.ui.bean.discovery.ViewType;
import com.huawei.hiscenario.ui.fragment.mine.MineFragment;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.MineViewModel;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.command.Command;
import com.huawei.hiscenario.ui.view.CardRecyclerView;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;
import com.huawei.wisescenario.fragment.singleitem.adapter.SingleDeviceRecommendAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves as the SwitchCallback registered with HiScenario for card status changes and as the
 * MineViewCallback that MinePageController and its commands drive.
 */
public class SingleDeviceSceneFragment extends Fragment implements SwitchCallback, MineViewCallback {
    public static final Logger LOG = LoggerFactory.getLogger(SingleDeviceSceneFragment.class);

    public CardRecyclerView cardRecyclerView;

    public HwTextView sceneRecommendText;

    public HwButton findMoreButton;

    public HwRecyclerView recommendRecyclerView;

    public RelativeLayout progressLayout;

    public HwSwipeRefreshLayout refreshLayout;

    /**
     * Wraps recommendCards directly, so a change to that list shows only after
     * notifyDataSetChanged is called.
     */
    public SingleDeviceRecommendAdapter<DiscoveryCardInfo> recommendAdapter;

    /**
     * Holds at most four entries, because updateRecommendCards caps what it copies. The same
     * instance is shared with recommendAdapter and handed out by getRecommendCards, so it is
     * cleared in place and never reassigned.
     */
    public ArrayList<DiscoveryCardInfo> recommendCards = new ArrayList<>();

    /**
     * Starts true and is changed through setRecommendLoaded. It is volatile so that a write from
     * any thread is seen by the SceneStatusHelper checks that read it.
     */
    public volatile boolean recommendLoaded = true;

    /**
     * Stays null when the no-argument constructor is used. The guards in loadDeviceData,
     * loadDeviceScenes and onResume then skip all device work.
     */
    public HiLinkDeviceInfo deviceInfo;

    public MinePageController presenter;

    public SceneStatusHelper sceneStatusHelper;

    public PageJumperHelper pageJumper;

    /**
     * Kept in a field so onDestroy can unregister the same listener instance that onViewCreated
     * registered.
     */
    public NetworkListenerManager.NetworkStateListener networkStateListener;

    public FragmentUiHandler mHandler;

    /**
     * The system uses this constructor when it recreates the fragment, so deviceInfo is lost after
     * recreation.
     */
    public SingleDeviceSceneFragment() {
    }

    public SingleDeviceSceneFragment(HiLinkDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Runs each Command that the view model emits, passing this fragment as the target the command
     * acts on.
     */
    private void dispatchCommand(Command command) {
        command.execute(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LOG.debug("onCreateView");
        return inflater.inflate(R.layout.hiscenario_fragment_single_device, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paired with unregisterCardStatusChangeListener in onDestroy, so enable and disable
        // changes reach setScenarioEnabled while the fragment exists.
        HiScenario.INSTANCE.registerCardStatusChangeListener(this);

        // Keeps the soft keyboard hidden when the page opens, and pans the window rather than
        // resizing it if the keyboard appears.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        pageJumper = new PageJumperHelper(getActivity());

        AutoScreenColumn autoScreenColumn = new AutoScreenColumn(requireActivity());
        cardRecyclerView = view.findViewById(R.id.card_recyclerview);
        // The column count comes from AutoScreenColumn for the current screen, so the staggered
        // grid adapts to the display width.
        cardRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(
            autoScreenColumn.getColumnNum(CardRadio.getCardRadio(0)), StaggeredGridLayoutManager.VERTICAL));
        cardRecyclerView.setAutoScreenColumn(autoScreenColumn);

        // Must come after cardRecyclerView is assigned, because initRecommendViews calls
        // cardRecyclerView.setAutoScreenColumn and would fail on a null field.
        initRecommendViews(view);

        mHandler = new FragmentUiHandler(getActivity(),this);
        refreshLayout = view.findViewById(R.id.hiscenario_refresh);
        NestedScrollView scrollView = view.findViewById(R.id.nested_scroll_view);
        // The swipe-to-refresh gesture is tied to the scroll view that holds both lists, and
        // SceneRefreshCallback gets this fragment to act on a pull.
        refreshLayout.setContentView(scrollView);
        refreshLayout.setCallback(new SceneRefreshCallback(this));

        findMoreButton = view.findViewById(R.id.find_more);
        findMoreButton.setText(R.string.hiscenario_find_more);
        findMoreButton.setOnClickListener(this::onFindMoreClick);

        // The empty-scene area starts visible and the progress overlay hidden. removeCardVaIds
        // later shows the overlay and refreshData hides it again.
        LinearLayout emptyScene = view.findViewById(R.id.ll_empty_scene);
        emptyScene.setVisibility(View.VISIBLE);
        progressLayout = view.findViewById(R.id.progress_layout);
        progressLayout.setVisibility(View.GONE);

        // The status helper must exist before the controller, which receives it. The controller
        // must exist before observeViewModel and loadDeviceData, because both read
        // presenter.viewModel.
        sceneStatusHelper = new SceneStatusHelper(view);
        sceneStatusHelper.showInit();
        presenter = new MinePageController(this, cardRecyclerView, "2", sceneStatusHelper);
        // Observers are attached before setupCardList runs. getViewLifecycleOwner works here only
        // because the view already exists.
        observeViewModel();
        presenter.setupCardList(false);

        presenter.registerManualStateListener();

        // Registered here and removed in onDestroy.
        networkStateListener = this::onSceneStateChanged;
        NetworkListenerManager.INSTANCE.registerListener(networkStateListener);

        // Runs last, once the controller, its view model and the recommendation views are all
        // ready.
        loadDeviceData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SafeIntent is built before data is checked for null. The 4998 and 4999 branches test
        // data themselves; the other branches read extras through the wrapper without that check.
        SafeIntent safeIntent = new SafeIntent(data);
        // Branches are tested in order, and only the third also checks requestCode. For example,
        // result 4996 with request 4999 and data present reaches the third branch, while result
        // 4996 with any other request code falls through to the no-op.
        if (resultCode == 4998) {
            if (data == null) {
                LOG.error("The data is null.");
                return;
            }
            // Both the card id and the JSON list of ids are required. If either is missing or
            // malformed, nothing is removed and the error is logged.
            String scenarioId = safeIntent.a("scenarioCardId");
            String vaIds = safeIntent.a("scenarioVaIds");
            if (TextUtils.isEmpty(scenarioId) || TextUtils.isEmpty(vaIds)) {
                LOG.error("scenarioId/vaId not exist. CANNOT delete current card.");
                return;
            }
            List<String> vaIdList;
            try {
                // vaIds is a JSON array of strings
                vaIdList = GsonUtils.fromJson(vaIds, new VirtualAppIdListTypeToken(this).getType());
            } catch (ScenarioException e) {
                LOG.error("Invalid vaId. CANNOT delete current card.");
                return;
            }
            // Shows the progress overlay, then asks the view model to update the scenario's id
            // list.
            removeCardVaIds(scenarioId, vaIdList);
        } else if (resultCode == 4995) {
            String sceneJsonString = safeIntent.getStringExtra("sceneJsonString");
            try {
                // The detail screen returns the whole scenario as JSON, which replaces the card's
                // data in the view model. On a parse failure the method returns before the
                // refresh.
                ScenarioDetail scenarioItem = GsonUtils.fromJson(sceneJsonString, ScenarioDetail.class);
                presenter.viewModel.updateScenarioFromDetail(scenarioItem);
            } catch (ScenarioException e) {
                LOG.error("cannot parse json");
                return;
            }
            // Refreshing with false afterwards redraws the card list with the updated scenario.
            setRefreshing(false);
        } else if (requestCode == 4999 && resultCode == 4996
                && data != null) {
            String scenarioBriefStr = safeIntent.a("scenarioBrief");
            if (TextUtils.isEmpty(scenarioBriefStr)) {
                LOG.error("scenario create success but not have any information");
                return;
            }
            // Starts as null so that a parse failure and a null parse result both end at the same
            // check below.
            ScenarioBrief scenarioBrief = null;
            try {
                scenarioBrief = GsonUtils.fromJson(scenarioBriefStr, ScenarioBrief.class);
            } catch (ScenarioException e) {
                LOG.error("parse scenarioBriefStr failed.");
            }
            if (scenarioBrief == null) {
                LOG.error("scenario create success but generate card failed");
                return;
            }
            // prepareMyScenes runs before the controller is told about the new brief. It is
            // currently empty, so the brief goes straight to onScenarioBriefChanged.
            prepareMyScenes();
            presenter.onScenarioBriefChanged(scenarioBrief);
        } else if (resultCode == 5000) {
            // Parsed the same way as the branch above, but the brief is passed to openMyScenes,
            // which leaves this page for the scene list instead of updating it here.
            String scenarioBriefStr = safeIntent.a("scenarioBrief");
            if (TextUtils.isEmpty(scenarioBriefStr)) {
                LOG.error("scenario create success but not have any information");
                return;
            }
            ScenarioBrief scenarioBrief = null;
            try {
                scenarioBrief = GsonUtils.fromJson(scenarioBriefStr, ScenarioBrief.class);
            } catch (ScenarioException e) {
                LOG.error("parse scenarioBriefStr failed.");
            }
            if (scenarioBrief == null) {
                LOG.error("scenario create success but generate card failed");
                return;
            }
            openMyScenes(scenarioBrief);
        } else {
            FindBugs.nop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the three registrations made in onViewCreated, then lets the controller release
        // its own listeners.
        NetworkListenerManager.INSTANCE.unregisterListener(networkStateListener);
        HiScenario.INSTANCE.unregisterCardStatusChangeListener(this);
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged out, the controller reloads its cards and every recommendation view is
        // cleared or hidden, and nothing further runs.
        if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
            presenter.reloadCards();
            sceneRecommendText.setVisibility(View.GONE);
            recommendCards.clear();
            recommendAdapter.notifyDataSetChanged();
            findMoreButton.setVisibility(View.GONE);
            return;
        }

        // From here on the account is logged in. A scroll position the controller is holding is
        // applied before the data is reloaded.
        presenter.scrollToPendingPosition(cardRecyclerView);
        if (HiScenario.INSTANCE.isAccountLoggedIn()) {
            // Only the first failing condition is reported as a toast: no connection, then network
            // not initialised. Scenes load only when both pass.
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                ToastUtils.showToast(getString(R.string.hiscenario_network_no));
            } else if (!HiScenario.INSTANCE.isNetworkInit()) {
                ToastUtils.showToast(getString(R.string.hiscenario_network_not_ready));
            } else if (HiScenario.INSTANCE.isAccountLoggedIn()) {
                // Loads silently so that a resume does not flash the loading state over existing
                // cards.
                loadDeviceScenes(true);

                // Recommendations are queried again only when none are held and a device is known,
                // because queryDeviceScenes dereferences deviceInfo.
                if (recommendCards.isEmpty() && deviceInfo != null) {
                    queryDeviceScenes();
                }
            } else {
                ToastUtils.showToast(getString(R.string.hiscenario_login_then_retry));
            }
        }

        // Runs on every logged-in resume, even when no scenes were loaded above, so the status of
        // the cards already shown can be refreshed.
        presenter.viewModel.refreshStatusAsync();
        recommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEditMode(boolean editMode) {
        // do nothing
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        presenter.refreshCards(refreshing);
    }

    @Override
    public void setLoadingState(boolean initLoad, boolean visibility) {
        // When initLoad is true, the normal view is shown with the given visibility; otherwise the
        // initial-load view is used, with its first flag forced to false.
        if (initLoad) {
            sceneStatusHelper.showNormal(visibility);
        } else {
            sceneStatusHelper.showInitLoad(false, visibility);
        }
    }

    @Override
    public void refreshData() {
        // Hides the overlay shown by removeCardVaIds. The null check covers a call made before
        // onViewCreated has assigned the field.
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void jumpToDiscoveryPage() {
        // not impl
    }

    /**
     * Recomputes the status views from scratch; onSceneStateChanged calls it on every network
     * state change.
     */
    public void refreshStateViews() {
        sceneStatusHelper.showInit();
    }

    public void loadDeviceScenes(boolean silent) {
        // A non-silent load puts up the loading state first. A silent load changes only the view
        // model's flag.
        if (!silent) {
            sceneStatusHelper.showInitLoad(true, false);
        }
        if (deviceInfo != null) {
            // Passes the silent flag and the device id to the view model; with no device, nothing
            // is requested.
            presenter.viewModel.setScenarioFlag(silent, deviceInfo.getDeviceId());
        }
    }

    /**
     * Requires a non-null deviceInfo. Its device type and product id form the query, and the reply
     * is handled asynchronously by RecommendSceneCallback.
     */
    public final void queryDeviceScenes() {
        String deviceType = deviceInfo.getDeviceType();
        String productId = deviceInfo.getProductId();
        SceneQueryReq queryRequest = new SceneQueryReq(deviceType, productId);
        NetworkServiceProvider.createNetworkService().queryScene(queryRequest)
                .enqueue(new RecommendSceneCallback(this));
    }

    public final void loadDeviceData() {
        // With no device there is nothing to load or query, so the method stops after logging.
        if (deviceInfo == null) {
            LOG.error("device null");
            return;
        }
        String deviceId = deviceInfo.getDeviceId();
        // Scene cards are loaded only when logged in and the network is initialised. If the list
        // is still empty after the load call, the visible loading state is shown.
        if (HiScenario.INSTANCE.isAccountLoggedIn() && HiScenario.INSTANCE.isNetworkInit()) {
            presenter.viewModel.loadCardBriefs(deviceId);

            if (presenter.viewModel.getCardList().isEmpty()) {
                loadDeviceScenes(false);
            }
        }
        // The recommendation query runs whether or not the login and network checks above passed.
        queryDeviceScenes();
    }

    @Override
    public void setScenarioEnabled(String scenarioId, boolean isOn) {
        // The change is wrapped in a command and posted through the view model rather than applied
        // to the view directly.
        SetScenarioEnabledCommand setScenarioEnabledCommand = new SetScenarioEnabledCommand(
                scenarioId, isOn);
        presenter.viewModel.postRefresh(setScenarioEnabledCommand);
    }

    @Override
    public void showCardName(String removedName) {
        // Removes the card with the given name from the controller's card provider and view model,
        // then shows the normal view.
        MineCardHelper.removeCard(presenter.cardProvider, removedName, presenter.viewModel);
        presenter.refreshListener.showNormal(true);
    }

    @Override
    public void showCardId(String sceneJsonString) {
        // Each guard returns quietly or with a toast or log. The detail screen opens only for a
        // non-empty JSON string, a connected network and a scenario the view model still holds.
        if (TextUtils.isEmpty(sceneJsonString)) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showResToast(R.string.hiscenario_network_no);
            return;
        }
        if (!presenter.viewModel.isExistingScenario(sceneJsonString)) {
            LOG.error("card gone missing, cannot start current page.");
            return;
        }

        Intent intent = new Intent(requireContext(), SceneDetailActivity.class);
        intent.putExtra("sceneJsonString", sceneJsonString);
        // Started with request code 0, so results from the detail screen reach onActivityResult,
        // where only the result code picks the branch.
        ActivityLauncher.safeStartActivityForResult(this, intent, 0);
    }

    /**
     * The device scene list shows no recommended-scene tip.
     */
    @Override
    public void showRecommendTips(WhetherToDisplayRecommendTips whetherToDisplayRecommendTips) {
        presenter.removeRecommendSceneTips();
    }

    /**
     * The device scene list shows no data sync tip.
     */
    @Override
    public void showSceneDataSyncTips(WhetherToDisplaySceneDataSyncTips whetherToDisplaySceneDataSyncTips) {
        presenter.removeSceneDataSyncTips();
    }

    @Override
    public MineViewModel getMineViewModel() {
        return presenter.viewModel;
    }

    public void removeCardVaIds(String scenarioId, List<String> vaIdList) {
        // The overlay stays visible until refreshData hides it.
        progressLayout.setVisibility(View.VISIBLE);
        presenter.viewModel.updateScenarioOrder(scenarioId, vaIdList);
    }

    /**
     * Static, so it holds no hidden reference to a fragment instance. The activity is held weakly;
     * the fragment is held strongly.
     */
    public static class FragmentUiHandler extends Handler {
        public final WeakReference<Activity> mWeakReference;

        public final SingleDeviceSceneFragment mFragment;

        public FragmentUiHandler(Activity activity, SingleDeviceSceneFragment fragment) {
            mWeakReference = new WeakReference<>(activity);
            mFragment = fragment;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Activity activity = mWeakReference.get();
            // A message arriving after the activity has been collected is dropped, so the
            // fragment's views are not touched.
            if (activity == null) {
                LOG.error("Attached Activity has been recycled. "
                        + "Workflow in current looper might be discarded.");
                return;
            }

            // Message 1 shows the recommendation header and redraws the adapter; message 2 hides
            // the header and redraws it. Any other value is ignored.
            switch (msg.what) {
                case 1:
                    showRecommendList(mFragment);
                    break;
                case 2:
                    hideRecommendList(mFragment);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Inner, not static, because its checks read this fragment's context, recommendation state and
     * controller.
     */
    public final class SceneStatusHelper extends EmptyStateView {
        public SceneStatusHelper(View rootView) {
            super(rootView);
        }

        @Override
        public boolean needsNetworkInit() {
            return false;
        }

        /**
         * Checks run in order and the first failure sets the empty-state text. No connection
         * returns 0 with no message; network not initialised, not logged in or not cloud-logged-in
         * each set a message and return 1.
         */
        @Override
        public int computeInitVisibility() {
            if (!NetworkUtils.isNetworkConnected(SingleDeviceSceneFragment.this.requireContext())) {
                return 0;
            }
            if (!HiScenario.INSTANCE.isNetworkInit()) {
                LOG.error("Network not ready");
                showEmptyText(R.string.hiscenario_card_loading_fail);
                return 1;
            }
            if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
                LOG.error("Not login HuaWei ID");
                showEmptyTextWithString(R.string.hiscenario_not_log_in,
                        R.string.hiscenario_login_then_retry);
                return 1;
            }
            if (!HiScenario.INSTANCE.isCloudLoggedIn()) {
                LOG.error("Not login cloud");
                showEmptyText(R.string.hiscenario_card_loading_fail);
                return 1;
            }

            return 0;
        }

        @Override
        public int computeInitLoadVisibility() {
            // Because recommendLoaded starts true, a load in progress normally takes the first
            // branch and returns 2 with the loading text.
            if (loading && isRecommendLoaded(SingleDeviceSceneFragment.this)) {
                loadingTextView.setText(R.string.hiscenario_card_loading);
                return 2;
            }
            // Returns 1 with the failure text only when data is not ready, no recommendations are
            // held and recommendLoaded is false. For example, with data not ready, an empty list
            // and recommendLoaded still true, it returns 0.
            if (!dataReady && getRecommendCards(SingleDeviceSceneFragment.this).isEmpty()
                    && !isRecommendLoaded(SingleDeviceSceneFragment.this)) {
                showEmptyText(R.string.hiscenario_card_loading_fail);
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public int computeLoadedVisibility() {
            // A failure message appears only when there are no scene cards, no recommendations and
            // recommendLoaded is false. The text depends on login state.
            if (getPresenter(SingleDeviceSceneFragment.this).viewModel.isEmpty()
                    && getRecommendCards(SingleDeviceSceneFragment.this).isEmpty()
                    && !isRecommendLoaded(SingleDeviceSceneFragment.this)) {
                if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
                    showEmptyTextWithString(R.string.hiscenario_not_log_in,
                            R.string.hiscenario_login_then_retry);
                } else {
                    showEmptyText(R.string.hiscenario_card_loading_fail);
                }
                return 1;
            }
            // In every other case the find-more button is made visible before returning 0.
            getFindMoreButton(SingleDeviceSceneFragment.this).setVisibility(View.VISIBLE);
            return 0;
        }
    }

    /**
     * The success flag is ignored; any network state change resets the status views.
     */
    private void onSceneStateChanged(boolean success) {
        refreshStateViews();
    }

    public void prepareMyScenes() {
    }

    public final void observeViewModel() {
        // Applies observeCommands to each LiveData the view model exposes, so every command stream
        // is routed to dispatchCommand.
        ScenarioUtils.forEachElement(presenter.viewModel.getLiveData(), this::observeCommands);
    }

    private void observeCommands(LiveData liveData) {
        // Bound to the view lifecycle, so the observers stop when the view is destroyed, even if
        // the fragment itself lives on.
        liveData.observe(getViewLifecycleOwner(), (Observer<Command>) this::dispatchCommand);
    }

    public final void finishActivity() {
        requireActivity().finish();
    }

    public final void openMyScenes(ScenarioBrief scenarioBrief) {
        Uri uri = Uri.parse(
                "hilink://smarthome.huawei.com?action=hiscenario&login=true&switchTo=myScenes"
                        + "&duola_jump=deepLinkToDora");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));

        // The item type is read now, and it and the brief are captured by the task, which runs
        // only after the scene list reports ready.
        final int itemType = scenarioBrief.getItemType();
        DeepLinkWaitTask.scheduleAfterReady("myScenes",
                () -> {
                    // The task does nothing if no MineFragment instance exists when it runs.
                    if (MineFragment.mInstance == null) {
                        return;
                    }
                    MineFragment.mInstance.markDirty();
                    MineFragment.mInstance.updateScenario(scenarioBrief);
                    // Item type 3 attaches the cards and any other type detaches them, after the
                    // scenario has been marked dirty and updated.
                    if (3 == itemType) {
                        MineFragment.mInstance.attachCards();
                    } else {
                        MineFragment.mInstance.detachCards();
                    }
                });

        // The host activity closes right away and does not wait for the scheduled task.
        requireActivity().finish();
    }

    private void onFindMoreClick(View view) {
        // Opens the scene market through a deep link, then closes the host activity.
        Uri uri = Uri.parse("hilink://smarthome.huawei.com?type=scenarioMarket&source=tempAppId");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        finishActivity();
    }

    public final void initRecommendViews(View view) {
        AutoScreenColumn autoScreenColumn = new AutoScreenColumn(requireActivity());
        // The recommendation grid's column count is derived separately from the scene grid's.
        int columnNum = autoScreenColumn.getColumnNum(3);
        cardRecyclerView.setAutoScreenColumn(autoScreenColumn);
        // NonScrollGridLayoutManager receives this fragment as its first argument, which suggests
        // an inner class of the fragment.
        NonScrollGridLayoutManager gridLayoutManager = new NonScrollGridLayoutManager(this,
                getContext(), columnNum);
        recommendRecyclerView = view.findViewById(R.id.recommend_recyclerView);
        recommendRecyclerView.setLayoutManager(gridLayoutManager);
        // Each item's available width is the screen width less 32 dp. For example, a 1080 px
        // screen at density 3 gives 1080 - 96 = 984 px.
        final int contentWidth = DensityUtils.getActualScreenWidthPixel(requireContext()) - ScenarioUtils.dpToPx(32.0f);
        recommendAdapter = new SingleDeviceRecommendAdapter<>(recommendCards, contentWidth,
                new AutoScreenColumn(getContext()));
        recommendAdapter.setOnItemClickListener(this::onRecommendItemClick);
        recommendRecyclerView.setAdapter(recommendAdapter);
        recommendRecyclerView.addItemDecoration(new GridSpacingDecoration(this, columnNum));
        sceneRecommendText = view.findViewById(R.id.scene_recommend);
    }

    /**
     * The position indexes recommendCards, the list that backs the adapter, and a null entry is
     * skipped. The card's template id is fetched through pageJumper.
     */
    private void onRecommendItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DiscoveryCardInfo cardInfo = recommendCards.get(position);
        if (cardInfo != null) {
            pageJumper.fetchTemplate(cardInfo.getTemplateId());
        }
    }

    public static void requestDeviceData(SingleDeviceSceneFragment page) {
        page.loadDeviceData();
    }

    /**
     * Static pass-through to updateRecommendCards, so code holding only a page reference can fill
     * its recommendation list.
     */
    public static boolean applyRecommendCards(SingleDeviceSceneFragment page, CardsInfo data) {
        return page.updateRecommendCards(data);
    }

    /**
     * Returns the value it stored, so a caller can set the flag and test it in one expression.
     */
    public static boolean setRecommendLoaded(SingleDeviceSceneFragment page, boolean recommendLoaded) {
        page.recommendLoaded = recommendLoaded;
        return recommendLoaded;
    }

    public static HwSwipeRefreshLayout getRefreshLayout(SingleDeviceSceneFragment page) {
        return page.refreshLayout;
    }

    public static HwButton getFindMoreButton(SingleDeviceSceneFragment page) {
        return page.findMoreButton;
    }

    public static FragmentUiHandler getHandler(SingleDeviceSceneFragment page) {
        return page.mHandler;
    }

    public static boolean isRecommendLoaded(SingleDeviceSceneFragment page) {
        return page.recommendLoaded;
    }

    public static ArrayList<DiscoveryCardInfo> getRecommendCards(SingleDeviceSceneFragment page) {
        return page.recommendCards;
    }

    public static MinePageController getPresenter(SingleDeviceSceneFragment page) {
        return page.presenter;
    }

    public final boolean updateRecommendCards(CardsInfo data) {
        // A null reply, or a null or empty list, returns false and leaves the current
        // recommendations untouched.
        if (data == null) {
            return false;
        }

        List<DiscoveryCardInfo> cardNetWorkInfos = data.getCardInfoList();
        if (cardNetWorkInfos != null && !cardNetWorkInfos.isEmpty()) {
            // show at most four recommended cards
            int size = Math.min(cardNetWorkInfos.size(), 4);

            recommendCards.clear();
            for (int index = 0; index < size; index++) {
                // The view type is set on the reply's own objects before they are added. The list
                // is not redrawn here; the adapter must be notified afterwards, as
                // showRecommendList and hideRecommendList do.
                cardNetWorkInfos.get(index).setViewType(ViewType.HALF_BG_PIC_VIEW);
                recommendCards.add(cardNetWorkInfos.get(index));
            }
            return true;
        }

        return false;
    }

    public static void showRecommendList(SingleDeviceSceneFragment page) {
        // Both helpers change only the header's visibility and redraw the adapter from
        // recommendCards; the grid's own visibility is left as it is.
        page.sceneRecommendText.setVisibility(View.VISIBLE);
        page.recommendAdapter.notifyDataSetChanged();
    }

    public static void hideRecommendList(SingleDeviceSceneFragment page) {
        page.sceneRecommendText.setVisibility(View.GONE);
        page.recommendAdapter.notifyDataSetChanged();
    }
}
