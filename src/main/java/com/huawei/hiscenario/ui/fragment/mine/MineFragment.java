/*
 * Drives the screen that lists the user's own scenario cards in a staggered grid, and keeps that
 * list in step with login state, network state, deep-link jumps and results from the detail
 * screen. The view is built in onViewCreated, which makes a MinePageController that owns the view
 * model and card provider; commands emitted by the view model's LiveData run back against this
 * fragment. A static mInstance points at the latest fragment whose view was created, so static
 * entry points, deep-link jumps and the recommendation dialog's buttons can reach it.
 * PageStateChecker chooses what the empty or initial state shows.
 */
package com.huawei.hiscenario.ui.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.huawei.fgc.dispatch.FGCDispatcher;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.NetworkListenerManager;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.SwitchCallback;
import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.EmptyStateView;
import com.huawei.hiscenario.MineCardHelper;
import com.huawei.hiscenario.MineViewCallback;
import com.huawei.hiscenario.MinePageController;
import com.huawei.hiscenario.VaIdListType;
import com.huawei.hiscenario.OverScrollRefreshListener;
import com.huawei.hiscenario.SetScenarioEnabledCommand;
import com.huawei.hiscenario.AlertDialogHelper;
import com.huawei.hiscenario.ScenarioHelper;
import com.huawei.hiscenario.NetworkUtils;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.ScenarioFragment;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.common.storage.PLSharedPreferences;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.CardRadio;
import com.huawei.hiscenario.network.bean.discovery.WhetherToDisplayRecommendTips;
import com.huawei.hiscenario.network.bean.discovery.WhetherToDisplaySceneDataSyncTips;
import com.huawei.hiscenario.ui.activity.SceneRecommendationActivity;
import com.huawei.hiscenario.ui.fragment.JumpFromDeepLink;
import com.huawei.hiscenario.ui.fragment.discovery.view.PullProgressView;
import com.huawei.hiscenario.ui.fragment.discovery.view.overscroll.OverScrollLayout;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.MineViewModel;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.command.Command;
import com.huawei.hiscenario.ui.view.CardRecyclerView;
import com.huawei.hiscenario.ui.view.MineCardFrameLayout;
import com.huawei.hiscenario.ui.view.MySceneNetworkView;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MineFragment extends Fragment implements SwitchCallback, MineViewCallback {
    /**
     * The key string is used both as the preferences file name and as the key inside it.
     */
    public static final Logger LOG = LoggerFactory.getLogger(MineFragment.class);
    private static final String LATEST_VERSION_CODE = "hiscenario_version_code";
    /**
     * Set from outside after scenarios are added in batches; onResume reads it, clears it and
     * shows one toast, so each batch gets its toast only once.
     */
    public static boolean batchAdded = false;
    /**
     * Latest fragment whose view was created; onDestroy sets it back to null, and every static
     * entry point checks it for null before use.
     */
    public static MineFragment mInstance;
    /**
     * Holds a deep-link jump that arrived before the page existed; while it is non-null,
     * PageStateChecker shows loading rather than an empty or error text.
     */
    public static JumpFromDeepLink pendingJump;
    /**
     * Account UID the cards were last loaded for; null after logout so the next UID read counts as
     * a change.
     */
    public String mLastUID;
    public AlertDialogHelper recommendDialog;
    public RelativeLayout progressLayout;
    public HwTextView deleteText;
    public TextView tipsText;
    public CardRecyclerView mRecyclerView;
    /**
     * Set through setEditMode; while true, each onResume runs checkAndLoad.
     */
    public boolean needRefresh;
    /**
     * Set in onCreate and compared in the first onResume to report how long the page took to open.
     */
    public long startTime;
    public boolean delayLogged;
    public PageStateChecker stateHandler;
    public MySceneNetworkView networkView;
    public AutoScreenColumn mAutoScreenColumn;
    public NetworkListenerManager.NetworkStateListener refreshListener;
    public MinePageController controller;
    public MineCardFrameLayout contentLayout;

    /**
     * True when the app version code read in onResume differs from the stored one;
     * showRecommendTips then uses the dialog wording and shows the dialog.
     */
    public boolean versionChanged;

    /**
     * Hands a MyScenesJump to the deep-link machinery, which either refreshes the page now or
     * parks itself in pendingJump until the page exists.
     */
    @UiThread
    public static void jumpToMyScenes() {
        JumpFromDeepLink.runWithUiHandler(handler -> new MyScenesJump());
    }

    public static void setBatchAdded(boolean batchAdded) {
        MineFragment.batchAdded = batchAdded;
    }

    public static void refreshInstance() {
        if (mInstance != null) {
            mInstance.refreshStatus();
        }
    }

    /**
     * Only sets needRefresh on the live instance; the reload itself happens on its next onResume.
     */
    public static void requestRefresh() {
        if (mInstance != null) {
            mInstance.setEditMode(true);
        }
    }

    /**
     * Every command emitted by the view model's LiveData goes through here and acts on this
     * fragment.
     */
    private void executeCommand(@NonNull Command command) {
        command.execute(this);
    }

    /**
     * The dialog is dismissed before the check, so a dialog from an older fragment still closes
     * but cannot start the recommendation screen.
     */
    private void onGoAddClick(AlertDialogHelper dialog, Context context, View view) {
        dialog.dismiss();
        if (isDialogValid(dialog)) {
            Intent intent = new Intent(context, SceneRecommendationActivity.class);
            ActivityLauncher.safeStartActivity(context, intent);
        }
    }

    /**
     * Saves the current time as the next-talk time and sets the hide-banner flag, so
     * showRecommendTips waits 15 days before the next dialog and keeps the banner hidden.
     */
    private void onNextTalkClick(AlertDialogHelper dialog, View view) {
        dialog.dismiss();
        if (isDialogValid(dialog)) {
            ScenarioUtils.saveNextTalkBannerTime();
            ScenarioUtils.saveHideRecommendBanner(true);
            updateBanner(false, 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and removed in onDestroy.
        HiScenario.INSTANCE.registerCardStatusChangeListener(this);
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        // mAutoScreenColumn is created in onCreateView, which runs before this method, so the
        // column count is available here.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(
            mAutoScreenColumn.getColumnNum(CardRadio.getCardRadio(0)), StaggeredGridLayoutManager.VERTICAL));
        // The empty-state layout starts visible and retries a load with the loading state on tap.
        LinearLayout emptyLayout = view.findViewById(R.id.ll_empty_scene);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setOnClickListener(this::onEmptyClick);
        progressLayout = view.findViewById(R.id.progress_layout);
        progressLayout.setVisibility(View.GONE);
        deleteText = progressLayout.findViewById(R.id.delete_word);

        networkView = view.findViewById(R.id.hnk_no_network_view);
        stateHandler = new PageStateChecker(view);
        // Shows the initial state at once, before any cards are loaded.
        stateHandler.showInit();

        OverScrollLayout overScrollLayout = view.findViewById(R.id.overScrollLayout);

        // The layout padding is the basic side margin minus the card edge margin; for example a 24
        // margin and an 8 edge margin give 16 on each side, so cards end up at the basic margin.
        int padding = mAutoScreenColumn.getBasicLRMargin() - CardRecyclerView.getEdgeMargin(mAutoScreenColumn);

        overScrollLayout.setPadding(padding, 0, padding, 0);
        overScrollLayout.setHeaderView(new PullProgressView(requireContext(), null));
        overScrollLayout.setOnRefreshListener(new OverScrollRefreshListener(this, overScrollLayout));

        // When the view is created again, the old controller's manual-state listener is removed
        // first, so listeners do not pile up on the dispatcher.
        if (controller != null && controller.manualStateListener != null) {
            FGCDispatcher.getInstance().removeManualState(controller.manualStateListener);
        }
        controller = new MinePageController(this, mRecyclerView, "1", stateHandler);
        // Must run after the controller is assigned, because it reads controller.viewModel.
        observeViewModel();
        controller.setupCardList(true);
        controller.registerManualStateListener();

        mRecyclerView.setAutoScreenColumn(mAutoScreenColumn);
        // Same reason as for the controller: the earlier network listener is removed before a new
        // one is registered.
        if (refreshListener != null) {
            NetworkListenerManager.INSTANCE.unregisterListener(refreshListener);
        }
        refreshListener = this::onRefreshRequested;
        NetworkListenerManager.INSTANCE.registerListener(refreshListener);

        // Cards are loaded straight away only when both the account and the network are ready;
        // otherwise the state checker decides what shows.
        if (HiScenario.INSTANCE.isAccountLoggedIn() && HiScenario.INSTANCE.isNetworkInit()) {
            controller.viewModel.reloadCardBriefs();
            loadCards(false);
        }

        // A fresh recommendation dialog is built on every view creation; isDialogValid rejects
        // clicks from dialogs built earlier.
        showRecommendDialog();
        mInstance = this;

        // Queries the scene data sync state once the view exists; the recommendation query is
        // made in onResume.
        controller.viewModel.cancelListenScenarioStatus();
        contentLayout = view.findViewById(R.id.frameLayout_content);
    }

    /**
     * Builds the recommendation dialog but does not show it; showRecommendTips shows it and sets
     * its text through tipsText.
     */
    public final void showRecommendDialog() {
        Context context = requireContext();
        View view = View.inflate(context, R.layout.hiscenario_dialog_recommend_scene_view, null);
        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(context);
        builder.contentView = view;
        AlertDialogHelper dialog = builder.build();
        LOG.info("RECOMMEND_SCENE_DIALOG({}): create", dialog.hashCode());
        dialog.setOnShowListener(
                dialog1 -> LOG.info("RECOMMEND_SCENE_DIALOG({}): onShow", dialog1.hashCode()));
        dialog.setOnDismissListener(dialog1 -> LOG.info("RECOMMEND_SCENE_DIALOG({}): onDismiss", dialog1.hashCode()));
        this.recommendDialog = dialog;
        dialog.setCanceledOnTouchOutside(false);
        TextView nextTalk = view.findViewById(R.id.tv_next_talk);
        // Button labels are upper-cased with a fixed English locale, so the result does not depend
        // on the device locale.
        nextTalk.setText(getString(R.string.hiscenario_next_talk).toUpperCase(Locale.ENGLISH));
        nextTalk.setOnClickListener(clicked -> onNextTalkClick(dialog, clicked));
        TextView goAdd = view.findViewById(R.id.tv_go_add);
        goAdd.setText(getString(R.string.hiscenario_go_add).toUpperCase(Locale.ENGLISH));
        goAdd.setOnClickListener(clicked -> onGoAddClick(dialog, context, clicked));
        this.tipsText = view.findViewById(R.id.tv_tips);
    }

    public final void observeViewModel() {
        // Each LiveData from the view model is observed through observeLiveData.
        ScenarioUtils.forEachElement(controller.viewModel.getLiveData(), this::observeLiveData);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dialog and any card popup are closed on a configuration change rather than laid out
        // again.
        if (recommendDialog != null && recommendDialog.isShowing()) {
            recommendDialog.dismiss();
        }

        refreshProvider();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LOG.debug("onCreateView");
        // Created here, before onViewCreated, because the grid and padding set up there read from
        // it.
        mAutoScreenColumn = new AutoScreenColumn(requireActivity());
        return inflater.inflate(R.layout.hiscenario_fragment_mine, container, false);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the reference is cleared, so no showing dialog is left
        // without an owner.
        dismissRecommendDialog("onDestroy");
        recommendDialog = null;
        super.onDestroy();
        NetworkListenerManager.INSTANCE.unregisterListener(refreshListener);
        HiScenario.INSTANCE.unregisterCardStatusChangeListener(this);
        if (controller != null) {
            controller.onDestroy();
        }
        // Clears the static reference so static callers stop reaching this fragment.
        mInstance = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SafeIntent wraps data, which may be null; the null case is checked before any delete
        // work.
        SafeIntent intent = new SafeIntent(data);
        // This result code carries an updated scenario as JSON; if parsing fails, the method
        // returns without changing the list.
        if (resultCode == 4995) {
            String scenarioJson = intent.getStringExtra("sceneJsonString");
            ScenarioDetail scenarioDetail;
            try {
                scenarioDetail = GsonUtils.fromJson(scenarioJson, ScenarioDetail.class);
            } catch (ScenarioException ignored) {
                LOG.error("cannot parse json");
                return;
            }
            controller.viewModel.updateScenarioFromDetail(scenarioDetail);
            setRefreshing(false);
        } else if (resultCode == 4998) {
            if (data == null) {
                reportDeleteFailure();
                LOG.error("The data is null.");
                return;
            }
            String cardId = intent.a("scenarioCardId");
            String vaIds = intent.a("scenarioVaIds");
            if (TextUtils.isEmpty(cardId) || TextUtils.isEmpty(vaIds)) {
                reportDeleteFailure();
                LOG.error("scenarioId/vaId not exist. CANNOT delete current card.");
                return;
            }
            List<String> vaIdList;
            try {
                // The id list is parsed as JSON into a List<String> using the type from
                // VaIdListType.
                vaIdList = GsonUtils.fromJson(vaIds, new VaIdListType(this).getType());
            } catch (ScenarioException ignored) {
                reportDeleteFailure();
                LOG.error("Invalid vaId. CANNOT delete current card.");
                return;
            }
            // Shows the deleting progress and passes the card to the view model.
            deleteCard(cardId, vaIdList);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dismissRecommendDialog("onHidden");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Reports the page with an end time; onResume reports it with a start time.
        ReportHelper.reportPageEvent("page_mine_scenario", "", 0L,
                System.currentTimeMillis(), "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The open delay, from onCreate to the first onResume, is reported only once per fragment
        // instance.
        if (!delayLogged) {
            long consume = System.currentTimeMillis() - startTime;
            ReportHelper.reportOpenSpendTime("hiscenario_open_create_delay",
                    consume);
            delayLogged = true;
        }

        ReportHelper.reportPageEvent("page_mine_scenario", "",
                System.currentTimeMillis(), 0L, "");

        // When logged out, the last UID is reset and the list cleared, and the method returns
        // before the version check and listener registration.
        if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
            mLastUID = null;
            reloadAll();
            return;
        }

        controller.scrollToPendingPosition(mRecyclerView);
        controller.viewModel.loadNewScenarioTips();
        if (needRefresh) {
            checkAndLoad();
        }
        controller.viewModel.refreshStatusAsync();
        scheduleRefresh();
        if (batchAdded) {
            batchAdded = false;
            ToastUtils.showResToastAdjusted(R.string.hiscenario_scenarios_are_successfully_added_in_batches);
        }
        // The stored version code defaults to 0, so the first resume after install finds a change;
        // for example a stored 0 and a current 120 set versionChanged and store 120, and the next
        // resume finds no change.
        long nowVersion = AppSignatureUtils.getOwnVersionCode(requireContext());
        long oldVersion = new PLSharedPreferences(AppContext.getContext(), LATEST_VERSION_CODE)
                .getLong(LATEST_VERSION_CODE, 0L);
        versionChanged = nowVersion != oldVersion;
        if (versionChanged) {
            Context context = requireContext();
            new PLSharedPreferences(AppContext.getContext(), LATEST_VERSION_CODE)
                    .putLong(LATEST_VERSION_CODE, AppSignatureUtils.getOwnVersionCode(context));
        }
        // Runs on every logged-in resume.
        controller.viewModel.registerListener();
    }

    @Override
    public void onStop() {
        dismissRecommendDialog("onStop");
        super.onStop();
    }

    @Override
    public void showCardName(String cardId) {
        // Removes the card with this id from the provider and view model, then shows the normal
        // state in both state views.
        MineCardHelper.removeCard(controller.cardProvider, cardId, controller.viewModel);
        controller.refreshListener.showNormal(true);
        stateHandler.showNormal(true);
    }

    @Override
    public void showCardId(String cardId) {
        if (TextUtils.isEmpty(cardId)) {
            return;
        }
        // Opening the detail needs a network connection and a card that is still in the view
        // model; either failing stops without starting anything.
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showResToastAdjusted(R.string.hiscenario_network_no);
            return;
        }

        if (controller.viewModel.getCard(cardId) == null) {
            LOG.error("card gone missing, cannot start current page.");
            return;
        }
        Intent intent = new Intent(requireContext(), SceneDetailActivity.class);
        intent.putExtra("sceneJsonString", controller.viewModel.getCardJson(cardId));
        intent.putExtra("from", "cardInMinePage");
        // The detail screen's result comes back to onActivityResult, where its result code picks
        // update or delete.
        ActivityLauncher.safeStartActivityForResult(this, intent, 0);
    }

    @Override
    public void setLoadingState(boolean loading, boolean success) {
        // On a failed load the cards are cleared first, so stale cards never show next to a
        // failure state.
        if (!success) {
            reloadCards();
        }
        if (loading) {
            stateHandler.showNormal(success);
        } else {
            stateHandler.showInitLoad(false, success);
        }
        updateEmptyState();
    }

    @Override
    public void refreshData() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void jumpToDiscoveryPage() {
        updateEmptyState();
        // Posted to a Handler on the current thread's looper, so the jump runs after the current
        // work ends.
        new Handler().post(ScenarioFragment::jumpToDiscoveryPageInner);
    }

    @Override
    public void setEditMode(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    @Override
    public void setScenarioEnabled(String scenarioId, boolean enabled) {
        SetScenarioEnabledCommand command = new SetScenarioEnabledCommand(scenarioId, enabled);

        // The enable or disable change goes to the view model as a command.
        controller.viewModel.postRefresh(command);
    }

    @Override
    public void setRefreshing(boolean show) {
        controller.refreshCards(show);
        // Guidance is scheduled only when refreshing is shown.
        if (show) {
            scheduleRefresh();
        }
        updateEmptyState();
        // Both tips are updated with zero ids here.
        controller.updateRecommendedSceneTips(0);
        controller.updateSceneDataSyncTips(0, 0);
        contentLayout.setCardEmpty(controller.viewModel.isEmpty());
    }

    @Override
    public void showRecommendTips(WhetherToDisplayRecommendTips whetherToDisplayRecommendTips) {
        // Any showing dialog is closed first, so a dialog shown below always starts fresh.
        dismissRecommendDialog("before showing");
        int tipsId = R.string.hiscenario_has_new_device_recommend_add_scene_tips;
        boolean sceneRecommendTips = whetherToDisplayRecommendTips.isHasRecommendScenario();
        boolean recommendSceneDialog = false;
        // With recommendations, the dialog is chosen in this order: a changed app version, then a
        // new device seen within the limit isLessThanSevenDays checks, then at least 15 days since
        // the stored next-talk time.
        if (sceneRecommendTips) {
            if (versionChanged) {
                tipsId = R.string.hiscenario_recommend_add_scene_dialog_tips;
                recommendSceneDialog = true;
            } else if (whetherToDisplayRecommendTips.isHasNewDevice()) {
                recommendSceneDialog = whetherToDisplayRecommendTips.isLessThanSevenDays();
            } else {
                // The default is now, so with no stored time the difference is about zero and no
                // dialog is chosen.
                long nextTalkTime =
                        new PLSharedPreferences(AppContext.getContext(), "hiscenario_next_talk_recommend_scene_banner_time")
                                .getLong("hiscenario_next_talk_recommend_scene_banner_time", System.currentTimeMillis());
                // 15天不弹窗
                if ((System.currentTimeMillis() - nextTalkTime) >= 1296000000L) {
                    recommendSceneDialog = true;
                } else {
                    FindBugs.nop();
                }
            }
            if (recommendSceneDialog) {
                // The dialog only shows while the fragment is resumed, but the banner timers are
                // reset in both cases.
                if (isResumed()) {
                    LOG.info("RECOMMEND_SCENE_DIALOG({}): show", recommendDialog.hashCode());
                    recommendDialog.show();
                    tipsText.setText(tipsId);
                }
                controller.resetBannerTimers();
            } else {
                // When no dialog is chosen, a stored added-recommendation flag switches the banner
                // to different wording.
                boolean hasRepeatDevice =
                        new PLSharedPreferences(AppContext.getContext(), "hiscenario_added_recommend_scene")
                                .getBoolean("hiscenario_added_recommend_scene", false);
                if (hasRepeatDevice) {
                    tipsId = R.string.hiscenario_recommend_add_scene_tips;
                } else {
                    FindBugs.nop();
                }
            }
        }
        // Banner handling and the empty flag run only when no dialog was chosen; a chosen dialog
        // leaves the banner as it was.
        if (!recommendSceneDialog) {
            if (sceneRecommendTips && !whetherToDisplayRecommendTips.isThanHalf()) {
                // 259200000 ms is three days; the banner is hidden once three days have passed
                // since the stored banner time, or while the hide flag is set, and that flag
                // defaults to true. For example, a banner time one day ago with the flag stored
                // false shows the banner.
                long bannerTime =
                        new PLSharedPreferences(AppContext.getContext(), "hiscenario_show_recommend_scene_banner_time")
                                .getLong("hiscenario_show_recommend_scene_banner_time", System.currentTimeMillis());
                boolean hideBanner =
                        (System.currentTimeMillis() - bannerTime) >= 259200000L ||
                                new PLSharedPreferences(AppContext.getContext(),
                                        "hiscenario_hide_recommend_scene_banner").getBoolean(
                                        "hiscenario_hide_recommend_scene_banner", true);
                updateBanner(!hideBanner, tipsId);
            } else {
                updateBanner(false, 0);
            }
            contentLayout.setCardEmpty(controller.viewModel.isEmpty());
        }
    }

    @Override
    public void showSceneDataSyncTips(
            WhetherToDisplaySceneDataSyncTips whetherToDisplaySceneDataSyncTips) {
        int titleId = 0;
        int tipsId = 0;
        // The count of briefs is read before the gate and used only inside it.
        int size = controller.viewModel.getScenarioBriefList().size();
        boolean flag = size > 0;
        if (FindBugs.alwaysFalse() && flag) {
            Context context = AppContext.getContext();
            LOG.info("enter scenario page +1");
            boolean sceneDataSyncTipsPop =
                    Integer.parseInt(new PLSharedPreferences(context, "hiscenario_scene_data_sync_tips_pop").getString("hiscenario_scene_data_sync_tips_pop", "0")) < 3;
            if (sceneDataSyncTipsPop) {
                if (AppUtils.isSmartHomeEnabled()) {
                    titleId =
                            R.string.hiscenario_cross_app_scene_data_sync_and_easier_operation_and_management;
                    tipsId =
                            R.string.hiscenario_function_enabled_and_view_and_edit_scenario_cards_in_smarthome_and_other_app;
                    if (titleId != 0 && tipsId != 0) {
                        controller.updateSceneDataSyncTips(titleId, tipsId);
                    } else {
                        controller.removeSceneDataSyncTips();
                    }
                } else {
                    titleId =
                            R.string.hiscenario_cross_app_scene_data_sync_and_easier_operation_and_management;
                    tipsId =
                            R.string.hiscenario_function_enabled_and_view_and_edit_scenario_cards_in_smart_assistant_and_other_app;
                    if (titleId != 0 && tipsId != 0) {
                        controller.updateSceneDataSyncTips(titleId, tipsId);
                    } else {
                        controller.removeSceneDataSyncTips();
                    }
                }
            }
            // The pop count is kept as a string in preferences, parsed, raised by one and written
            // back on each pass through this block.
            PLSharedPreferences preferences =
                    new PLSharedPreferences(context, "hiscenario_scene_data_sync_tips_pop");
            String sceneDataSyncTips =
                    String.valueOf(
                            Integer.parseInt(preferences.getString("hiscenario_scene_data_sync_tips_pop", "0")) + 1);
            preferences.putString("hiscenario_scene_data_sync_tips_pop", sceneDataSyncTips);
        }
    }

    public void attachCards() {
        // The controller scrolls after the grid has laid out.
        controller.scrollToSpriteCardAfterLayout(mRecyclerView);
    }

    public void detachCards() {
        controller.scrollToLastCard(mRecyclerView);
    }

    public void onTabSelected() {
        controller.viewModel.refreshStatusAsync();
    }

    public void onTabUnselected() {
        dismissRecommendDialog("onTabUnselected");
    }

    @Override
    public MineViewModel getMineViewModel() {
        return controller.viewModel;
    }

    public void markDirty() {
        // Sets a flag on the controller and does not scroll here.
        controller.scrollPending = true;
    }

    public void refreshStatus() {
        stateHandler.showInit();
    }

    /**
     * Valid only when this fragment is still mInstance and the dialog is the current
     * recommendDialog; both checks log the hash codes when they fail.
     */
    public final boolean isDialogValid(AlertDialogHelper dialog) {
        if (this != mInstance) {
            LOG.error("RECOMMEND_SCENE_DIALOG({}): MineFragment.this({}) != mInstance({})", dialog.hashCode(), this.hashCode(), Objects.hashCode(mInstance));
            return false;
        }
        if (dialog != recommendDialog) {
            LOG.error("RECOMMEND_SCENE_DIALOG({}): dialog != recommendSceneDialog({})", dialog.hashCode(), Objects.hashCode(recommendDialog));
            return false;
        }
        return true;
    }

    private void onEmptyClick(View view) {
        loadCards(false);
    }

    public final void reportDeleteFailure() {
        ReportHelper.reportClickEvent("click_confirm_delete_scenario",
                "page_mine_carddetail_scenario", "", "", "fail",
                "scenarioId is null", "");
    }

    /**
     * The banner shows only when asked for and given a non-zero text id; otherwise it is removed.
     */
    public final void updateBanner(boolean hiscenarioRecommendAddScene, int tipsId) {
        if (hiscenarioRecommendAddScene && tipsId != 0) {
            controller.updateRecommendedSceneTips(tipsId);
        } else {
            controller.removeRecommendSceneTips();
        }
    }

    /**
     * The network state passed in is ignored; every change resets the page to its initial state.
     */
    private void onRefreshRequested(boolean networkReady) {
        refreshStatus();
    }

    /**
     * Static accessors used from MyScenesJump and other outside callers.
     */
    public static PageStateChecker getStateHandler(MineFragment fragment) {
        return fragment.stateHandler;
    }

    public static MinePageController getController(MineFragment fragment) {
        return fragment.controller;
    }

    public static void retryLoad(MineFragment fragment) {
        fragment.checkAndLoad();
    }

    /**
     * Objects.equals treats two nulls as equal, so a null UID after logout does not trigger a
     * load; the first non-null UID afterwards does.
     */
    public final void reloadIfUserChanged() {
        String uid = HiScenario.INSTANCE.getSharedData().get("UID");
        if (Objects.equals(uid, mLastUID)) {
            return;
        }
        mLastUID = uid;
        loadCards(false);
    }

    /**
     * Checks run in order network, account, network init; each failure shows a toast and stops.
     * Loads here pass true, so loadCards skips the initial loading state.
     */
    public final void checkAndLoad() {
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            ToastUtils.showContextToast(getContext(), getString(R.string.hiscenario_network_no));
            return;
        }
        if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
            ToastUtils.showContextToast(getContext(), getString(R.string.hiscenario_login_then_retry));
        } else if (HiScenario.INSTANCE.isNetworkInit()) {
            loadCards(true);
        } else {
            ToastUtils.showContextToast(getContext(), getString(R.string.hiscenario_network_not_ready));
        }
    }

    public final void dismissRecommendDialog(String reasonForDismiss) {
        if (recommendDialog != null && recommendDialog.isShowing()) {
            LOG.info("RECOMMEND_SCENE_DIALOG({}): dismiss, {}", recommendDialog.hashCode(), reasonForDismiss);
            recommendDialog.dismiss();
        }
    }

    /**
     * Refreshes the device list first; only a load without popup shows the initial loading state
     * before the view model is told which kind of load this is.
     */
    public void loadCards(boolean withPopup) {
        ScenarioHelper.refreshDeviceList();
        if (!withPopup) {
            stateHandler.showInitLoad(true, false);
        }
        controller.viewModel.setScenarioAutoFlag(withPopup);
    }

    /**
     * Clears the view model and redraws the empty grid; reloadAll does the same and also shows the
     * normal state.
     */
    public void reloadCards() {
        controller.viewModel.clearAll();
        controller.cardProvider.notifyDataSetChanged();
        updateEmptyState();
    }

    public void scheduleRefresh() {
        controller.cardProvider.scheduleGuidance(500L);
    }

    public void refreshProvider() {
        if (controller != null && controller.cardProvider != null) {
            controller.cardProvider.dismissPopup();
        }
    }

    public void reloadAll() {
        controller.viewModel.clearAll();
        controller.cardProvider.notifyDataSetChanged();
        controller.refreshListener.showNormal(true);
        updateEmptyState();
    }

    public final void updateEmptyState() {
        // Both the network view's has-data flag and retry touches follow whether the provider
        // holds any item.
        boolean result = controller.cardProvider.getItemCount() > 0;
        networkView.setHasDataFlag(result);
        stateHandler.retryTouchEnabled = result;
    }

    private void observeLiveData(LiveData liveData) {
        // The raw LiveData is observed as a LiveData of Command; tying it to the view lifecycle
        // removes the observer when the view is destroyed, so the next onViewCreated does not run
        // commands twice.
        liveData.observe(getViewLifecycleOwner(), (Observer<Command>) this::executeCommand);
    }

    public void updateScenario(ScenarioBrief brief) {
        controller.onScenarioBriefChanged(brief);
        updateEmptyState();
    }

    public void deleteCard(String cardId, List<String> vaIds) {
        // The progress overlay stays visible until refreshData hides it.
        deleteText.setText(R.string.hiscenario_deleting);
        progressLayout.setVisibility(View.VISIBLE);
        controller.viewModel.updateScenarioOrder(cardId, vaIds);
    }

    /**
     * After clearing the data store, a non-empty directory is logged as an error and not retried;
     * the live instance then drops its UID and clears its list.
     */
    public static void onLogoutHuaWeiAccount() {
        DataStore.getInstance().clearDir();
        if (!DataStore.getInstance().isDatastoreDirEmpty()) {
            LOG.error("Clear dataStore directory failed!");
        }
        if (mInstance != null) {
            mInstance.mLastUID = null;
            mInstance.reloadAll();
        }
    }

    /**
     * Decides what the state view shows; each method returns 0 when the normal content applies, 2
     * after showing loading, or 1 after showing an empty text.
     */
    public final class PageStateChecker extends EmptyStateView {
        public PageStateChecker(View view) {
            super(view);
        }

        @Override
        public int computeLoadedVisibility() {
            // A non-empty card list wins over login and data checks.
            if (!getController(MineFragment.this).viewModel.isEmpty()) {
                return 0;
            } else if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
                if (needsNetworkInit()) {
                    showLoading();
                    return 2;
                }
                showEmptyTextWithString(R.string.hiscenario_not_log_in, R.string.hiscenario_login_then_retry);
            } else if (!dataReady) {
                showEmptyText(R.string.hiscenario_card_loading_fail);
            } else {
                // The link text uses the medium font family, a 12 dp size and the primary color,
                // each spanning the whole string.
                SpannableString spannableString =
                        new SpannableString(MineFragment.this.getString(R.string.hiscenario_go_to_discovery_page));
                TypefaceSpan typefaceSpan =
                        new TypefaceSpan(AppContext.getContext().getString(R.string.emui_text_font_family_medium));
                spannableString.setSpan(typefaceSpan, 0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                final int textSize = 12;
                AbsoluteSizeSpan spanSize = new AbsoluteSizeSpan(textSize, true);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                        ContextCompat.getColor(MineFragment.this.requireContext(), R.color.hiscenario_colorPrimary));
                spannableString.setSpan(spanSize, 0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorSpan, 0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                showEmptyRichText(R.string.hiscenario_no_card, spannableString);
            }
            return 1;
        }

        @Override
        public int computeInitVisibility() {
            // With no connection this returns 0 without showing any state text.
            if (!NetworkUtils.isNetworkConnected(MineFragment.this.requireContext())) {
                return 0;
            }
            // Network init, account login and cloud login are checked in that order; each failure
            // shows loading while a deep-link jump waits, else an empty text.
            if (!HiScenario.INSTANCE.isNetworkInit()) {
                LOG.error("Network not ready");
                if (needsNetworkInit()) {
                    showLoading();
                    return 2;
                }
                showEmptyText(R.string.hiscenario_card_loading_fail);
                return 1;
            }
            if (!HiScenario.INSTANCE.isAccountLoggedIn()) {
                LOG.error("Not login HuaWei ID");
                if (needsNetworkInit()) {
                    showLoading();
                    return 2;
                }
                showEmptyTextWithString(R.string.hiscenario_not_log_in,
                        R.string.hiscenario_login_then_retry);

                return 1;
            }
            if (!HiScenario.INSTANCE.isCloudLoggedIn()) {
                LOG.error("Not login cloud");
                if (needsNetworkInit()) {
                    showLoading();
                    return 2;
                }
                showEmptyText(R.string.hiscenario_card_loading_fail);
                return 1;
            }
            return 0;
        }

        @Override
        public boolean needsNetworkInit() {
            // A parked deep-link jump makes the page show loading instead of an empty or error
            // text.
            return pendingJump != null;
        }
    }

    public static class MyScenesJump extends JumpFromDeepLink {
        public MyScenesJump() {
            super(JumpFromDeepLink.TargetPage.MY_SCENES);
        }

        @Override
        public boolean isPageReady() {
            // The jump waits until a fragment has created its view and set mInstance.
            return mInstance != null;
        }

        @Override
        public void onServiceNotReady() {
            getStateHandler(mInstance).showInitLoad(true, false);
        }

        @Override
        public void refresh() {
            mInstance.loadCards(false);
        }

        @Override
        public void onRetryFailed() {
            getStateHandler(mInstance).showNormal(false);
        }

        @Override
        public void prepareRefresh() {
            // Clears the parked jump before refreshing, so the loading shown for it stops
            // applying.
            pendingJump = null;
        }

        @Override
        public void onPageNotReady() {
            // Parks this jump so the page state checker shows loading until the page is ready.
            pendingJump = this;
        }
    }
}
