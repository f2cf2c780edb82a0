/*
 * Drives a card list page: it binds the view model's card list to a MineCardProvider adapter on a
 * CardRecyclerView and keeps the two in step by mutating that list and then sending the matching
 * notify call. It inserts, updates and removes the recommend-scene and data-sync tip cards, and
 * keeps at most one of them in the list. Dragging a card adds a highlight overlay window and a
 * popup menu anchored to the card; the drag end saves the order and removes the overlay. Card,
 * switch and manual clicks run, stop or reject scenarios through FGCUtils and the executor
 * helpers, with analytics reports sent only when tracking is on. The static helpers take the
 * controller as a parameter so listener classes can reach its state, and onDestroy undoes the
 * listener, popup and overlay set up earlier.
 */
package com.huawei.hiscenario;

import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cafebabe.TouchHelperConfig;

import com.huawei.fgc.dispatch.FGCDispatcher;
import com.huawei.fgc.dispatch.IFGCDispatcher;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.common.storage.PLSharedPreferences;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.util.SecurityUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.fgc.ExecType;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.scene.execute.ExecuteStatus;
import com.huawei.hiscenario.ui.adapter.DragCallback;
import com.huawei.hiscenario.ui.bean.mine.CardType;
import com.huawei.hiscenario.ui.bean.mine.MineUICard;
import com.huawei.hiscenario.ui.fragment.customization.Manufacturer;
import com.huawei.hiscenario.ui.fragment.mine.MineFragment;
import com.huawei.hiscenario.ui.fragment.mine.adapter.MineCardProvider;
import com.huawei.smarthome.common.ui.view.SpriteAnimationView;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.MineViewModel;
import com.huawei.hiscenario.ui.utils.AnimationGallery;
import com.huawei.hiscenario.ui.view.CardRecyclerView;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;
import com.huawei.wisescenario.dialog.smarthome.TwoBtnDlg;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MinePageController {
    /**
     * Shared by the static helpers as well as the instance methods, so every log line from this
     * page goes to one logger.
     */
    public static final Logger LOG = LoggerFactory.getLogger(MinePageController.class);
    /**
     * Popup shown while a card is dragged; it is replaced on each drag start and closed by
     * dismissMenuPopup.
     */
    public CardPopupMenu menuPopup;
    /**
     * Set in setDragAndDrop; onCardDragStart hands it the overlay as its drag view, so
     * setupCardList must run before any drag.
     */
    public DragCallback mCallback;
    public AutoScreenColumn mAutoScreenColumn;
    public MineCardProvider cardProvider;
    public CardRecyclerView cardRecyclerView;
    public Fragment mFragment;
    /**
     * Cached recommend tip card, kept after it leaves the list so updateRecommendedSceneTips can
     * insert it again; cleared only by removeRecommendSceneTips.
     */
    public MineUICard recommendedCard;
    /**
     * Cached data-sync tip card, with the same reinsert-and-clear rules as recommendedCard but
     * driven by updateSceneDataSyncTips and removeSceneDataSyncTips.
     */
    public MineUICard sceneDataSyncCard;
    /**
     * Kept so onDestroy can unregister the same listener from FGCDispatcher; null until
     * registerManualStateListener runs.
     */
    public IFGCDispatcher.OnManualState manualStateListener;
    public EmptyStateView refreshListener;
    public MineViewModel viewModel;
    /**
     * Can be null after construction; onCardDragStart fetches it again before adding the overlay.
     */
    public WindowManager windowManager;
    /**
     * True only for page type "1"; every ReportHelper call in this class checks it first.
     */
    public boolean trackingEnabled;
    /**
     * Single image view reused for every drag as an overlay window; onDestroy sets it to null
     * after removing it.
     */
    public ImageView overlayView;
    /**
     * Card index to scroll to after a scenario is added, or -1 when onScenarioBriefChanged got no
     * index back.
     */
    public int pendingScrollIndex = -1;
    /**
     * Makes scrollToPendingPosition act once; it resets the flag after each attempt.
     */
    public boolean scrollPending = false;

    public MinePageController(Fragment fragment, CardRecyclerView recyclerView, String type, EmptyStateView listener) {
        this.mFragment = fragment;
        // The view model is scoped to the fragment, so the card list it holds is the one this
        // controller and the adapter share.
        this.viewModel = new ViewModelProvider(this.mFragment).get(MineViewModel.class);
        this.viewModel.setType(type);
        // Only type "1" turns on click reporting; type "2" also decides in onScenarioBriefChanged
        // whether MineFragment is told about new scenarios.
        this.trackingEnabled = type.equals("1");
        this.cardRecyclerView = recyclerView;
        // The adapter gets the view model's list itself, so each later add or remove on that list
        // needs a matching notify call here.
        this.cardProvider = new MineCardProvider(this.viewModel.getCardList(), this.mFragment.requireContext(), this.cardRecyclerView, this.mFragment);
        this.refreshListener = listener;
        this.mAutoScreenColumn = new AutoScreenColumn(this.mFragment.requireActivity());
        this.overlayView = new ImageView(this.mFragment.requireContext());
        // Fetched up front so removeOverlayView can work even if no drag has run yet.
        this.windowManager = (WindowManager) FindBugs.cast(this.mFragment.requireContext().getSystemService("window"));
    }

    public int getCardCount() {
        return this.viewModel.getCardList().size();
    }

    /**
     * Returns the index of the first data-sync tip card, or -1 when none is present, including for
     * an empty list.
     */
    public final int findSceneDataSyncTipsIndex(List<MineUICard> cardList) {
        int size = cardList.size();
        for (int i = 0; i < size; i++) {
            if (cardList.get(i).getMineCardType() == CardType.SCENE_DATA_SYNC_TIPS) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same scan for the recommend tip card; an empty list returns -1 at once.
     */
    public final int findRecommendTipsIndex(List<MineUICard> cardList) {
        if (ScenarioUtils.isEmpty(cardList)) {
            return -1;
        }
        for (int i = 0; i < cardList.size(); i++) {
            if (cardList.get(i).getMineCardType() == CardType.RECOMMEND_SCENE_TIPS) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Clears both recommend banner flags and writes the current time into two preference files,
     * each under a key equal to its file name.
     */
    public void resetBannerTimers() {
        ScenarioUtils.saveAddedRecommendScene(false);
        new PLSharedPreferences(AppContext.getContext(), "hiscenario_next_talk_recommend_scene_banner_time").putLong("hiscenario_next_talk_recommend_scene_banner_time", System.currentTimeMillis());
        ScenarioUtils.saveHideRecommendBanner(false);
        new PLSharedPreferences(AppContext.getContext(), "hiscenario_show_recommend_scene_banner_time").putLong("hiscenario_show_recommend_scene_banner_time", System.currentTimeMillis());
    }

    public void removeOverlayView() {
        // Manufacturers matching SAMSUNG never get the overlay added in onCardDragStart, so there
        // is nothing to remove for them.
        if (Manufacturer.SAMSUNG.matchManufacturer() || this.overlayView == null) {
            return;
        }
        WindowManager manager = this.windowManager;
        if (manager != null) {
            // onDestroy calls this even when no drag ever attached the overlay; removing a view
            // that is not attached throws IllegalArgumentException, which is only logged here.
            try {
                manager.removeViewImmediate(this.overlayView);
            } catch (IllegalArgumentException e) {
                LOG.error("Cannot successfully remove the view.");
            }
        }
    }

    public void removeSceneDataSyncTips() {
        List<MineUICard> cardList = this.viewModel.getCardList();
        int findSceneDataSyncTipsIndex = findSceneDataSyncTipsIndex(cardList);
        if (findSceneDataSyncTipsIndex != -1) {
            // The list is changed before notifyItemRemoved so the adapter sees the new size; the
            // cached card is dropped so a later update builds a fresh one.
            cardList.remove(findSceneDataSyncTipsIndex);
            this.cardProvider.notifyItemRemoved(findSceneDataSyncTipsIndex);
            this.sceneDataSyncCard = null;
        }
    }

    public void removeRecommendSceneTips() {
        List<MineUICard> cardList = this.viewModel.getCardList();
        int findRecommendTipsIndex = findRecommendTipsIndex(cardList);
        if (findRecommendTipsIndex != -1) {
            // Mirrors removeSceneDataSyncTips for the recommend tip card.
            cardList.remove(findRecommendTipsIndex);
            this.cardProvider.notifyItemRemoved(findRecommendTipsIndex);
            this.recommendedCard = null;
        }
    }

    /**
     * Both resource ids must be non-zero to create a card or change its texts; zero ids can still
     * reinsert a cached card unchanged.
     */
    public void updateSceneDataSyncTips(int titleRes, int contentRes) {
        List<MineUICard> cardList = this.viewModel.getCardList();
        // Tips go in second place when any card exists: with 3 cards insertIndex is 1, with none
        // it is 0.
        int insertIndex = cardList.size() > 0 ? 1 : 0;
        int findSceneDataSyncTipsIndex = findSceneDataSyncTipsIndex(cardList);
        // Card already listed: only its texts change, and only when a cached card exists and both
        // ids are non-zero.
        if (findSceneDataSyncTipsIndex != -1) {
            MineUICard mineUICard = this.sceneDataSyncCard;
            if (mineUICard != null && titleRes != 0 && contentRes != 0) {
                mineUICard.setSceneDataSyncTipsTitle(titleRes);
                this.sceneDataSyncCard.setSceneDataSyncTipsContent(contentRes);
                this.cardProvider.notifyItemChanged(findSceneDataSyncTipsIndex);
            }
        } else if (this.sceneDataSyncCard == null && titleRes != 0 && contentRes != 0) {
            this.sceneDataSyncCard = MineUICard.builder().sceneDataSyncTipsTitle(titleRes).sceneDataSyncTipsContent(contentRes).mineCardType(CardType.SCENE_DATA_SYNC_TIPS).build();
            cardList.add(insertIndex, this.sceneDataSyncCard);
            this.cardProvider.notifyItemInserted(insertIndex);
            this.cardRecyclerView.smoothScrollToPosition(insertIndex);
        } else {
            // Card not listed but still cached, as after the list was cleared: reinsert it,
            // without scrolling.
            MineUICard existingCard = this.sceneDataSyncCard;
            if (existingCard != null) {
                if (titleRes != 0 && contentRes != 0) {
                    existingCard.setSceneDataSyncTipsTitle(titleRes);
                    this.sceneDataSyncCard.setSceneDataSyncTipsContent(contentRes);
                }
                cardList.add(insertIndex, this.sceneDataSyncCard);
                this.cardProvider.notifyItemInserted(insertIndex);
            } else {
                FindBugs.nop();
            }
        }
        // The data-sync tip wins over the recommend tip; if both are now listed, the recommend tip
        // is removed.
        if (findRecommendTipsIndex(cardList) != -1 && findSceneDataSyncTipsIndex(cardList) != -1) {
            removeRecommendSceneTips();
        }
    }

    public void updateRecommendedSceneTips(int tipsRes) {
        List<MineUICard> cardList = this.viewModel.getCardList();
        // While a data-sync tip is listed, recommend tips are neither added nor updated, which
        // keeps the two from showing together.
        if (findSceneDataSyncTipsIndex(cardList) != -1) {
            return;
        }
        // Same second-place rule as for data-sync tips: index 1 when the list has cards, else 0.
        int insertIndex = cardList.size() > 0 ? 1 : 0;
        int findRecommendTipsIndex = findRecommendTipsIndex(cardList);
        if (findRecommendTipsIndex != -1) {
            MineUICard mineUICard = this.recommendedCard;
            // The tip text changes only for a non-zero resource id and a cached card.
            if (mineUICard != null && tipsRes != 0) {
                mineUICard.setRecommendedSceneTips(tipsRes);
                this.cardProvider.notifyItemChanged(findRecommendTipsIndex);
            }
        } else if (this.recommendedCard == null && tipsRes != 0) {
            this.recommendedCard = MineUICard.builder().recommendedSceneTips(tipsRes).mineCardType(CardType.RECOMMEND_SCENE_TIPS).build();
            cardList.add(insertIndex, this.recommendedCard);
            this.cardProvider.notifyItemInserted(insertIndex);
            this.cardRecyclerView.smoothScrollToPosition(insertIndex);
        } else {
            // Listed nowhere but cached: put the same card object back, with new text only if
            // tipsRes is non-zero.
            MineUICard existingCard = this.recommendedCard;
            if (existingCard != null) {
                if (tipsRes != 0) {
                    existingCard.setRecommendedSceneTips(tipsRes);
                }
                cardList.add(insertIndex, this.recommendedCard);
                this.cardProvider.notifyItemInserted(insertIndex);
            } else {
                FindBugs.nop();
            }
        }
    }

    /**
     * Drag handling and child-click ids are set before the adapter is attached, so the first bound
     * items already use them.
     */
    public void setupCardList(boolean needListener) {
        setDragAndDrop();
        setCardChildClicks();
        // Turning off change animations keeps notifyItemChanged from cross-fading a tip card when
        // only its text changes.
        if (this.cardRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) FindBugs.cast(this.cardRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        }
        this.cardProvider.setOnItemChildClickListener(new SceneListCallback(this));
        this.cardRecyclerView.setAdapter(this.cardProvider);
        // The scroll listener and data observer are optional; without them nothing else in this
        // class reacts to scrolling or data changes.
        if (needListener) {
            this.cardRecyclerView.addOnScrollListener(new ScrollStateListener(this));
            this.cardProvider.registerAdapterDataObserver(new CardDataObserver(this));
        }
        // Any card move closes the drag popup, because its position was worked out for the card's
        // place at drag start.
        this.cardRecyclerView.setCardMoveListener(this::dismissMenuPopup);
        this.cardRecyclerView.setAutoScreenColumn(this.mAutoScreenColumn);
    }

    private void setDragAndDrop() {
        CardDragListener dragListener = new CardDragListener(this);
        // enable dragging and register the drag listener on the draggable module
        this.cardProvider.getDraggableModule().dragEnabled = true;
        this.cardProvider.getDraggableModule().f = dragListener;
        // The callback gets the view model's card list, so reordering during a drag changes the
        // list that onCardDragEnd saves.
        this.mCallback = new DragCallback(this.cardProvider.getDraggableModule(), this.mFragment.getContext(), this.viewModel.getCardList());
        TouchHelperConfig touchHelperModule = this.cardProvider.getDraggableModule();
        // The drag listener, DragCallback and an ItemTouchHelper built on that callback are all
        // handed to the same draggable module.
        touchHelperModule.c = this.mCallback;
        TouchHelperConfig touchHelperModule2 = this.cardProvider.getDraggableModule();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(this.mCallback);
        touchHelperModule2.b = itemTouchHelper;
        this.cardProvider.setOnItemClickListener(new ItemClickListener(this));
    }

    private void setCardChildClicks() {
        // Only taps on these ids reach SceneListCallback: the menu zone, the switch, the recommend
        // add and cancel buttons, and the data-sync enable and close buttons.
        this.cardProvider.addChildClickViewIds(R.id.menu_hot_zone, R.id.switch_layout, R.id.tv_recommend_add_scene_add, R.id.tv_recommend_add_scene_cancel, R.id.tv_scene_data_sync_enable_btn, R.id.tv_scene_data_sync_close_tip);
    }

    public void onScenarioBriefChanged(ScenarioBrief scenarioBrief) {
        // addScenario returns the new card's index, or -1; only a real index replaces the pending
        // scroll target.
        int addScenario = this.viewModel.addScenario(scenarioBrief);
        if (addScenario != -1) {
            this.pendingScrollIndex = addScenario;
        }
        this.refreshListener.showNormal(true);
        // A full refresh is used because the insert position is not known here.
        this.cardProvider.notifyDataSetChanged();
        // On type "2" pages the shared MineFragment instance, when one exists, also gets the
        // scenario.
        if (MineFragment.mInstance != null && this.viewModel.getType().equals("2")) {
            MineFragment.mInstance.updateScenario(scenarioBrief);
        }
    }

    /**
     * Redraws from the current list first, then asks the view model for fresh statuses
     * asynchronously and saves the logo URLs.
     */
    public void refreshCards(boolean force) {
        this.cardProvider.notifyDataSetChanged();
        this.viewModel.refreshStatusAsync();
        this.refreshListener.showNormal(true);
        this.viewModel.saveLogoUrls();
    }

    public void reloadCards() {
        // The list is emptied before the adapter refresh so the adapter sees zero items.
        this.viewModel.clearAll();
        this.cardProvider.notifyDataSetChanged();
        this.refreshListener.showNormal(true);
    }

    public void scrollToPendingPosition(RecyclerView recyclerView) {
        // Does nothing unless a scroll was requested, a view exists and the list has cards; the
        // flag is cleared even when the index is out of range.
        if (this.scrollPending && recyclerView != null && !this.viewModel.isEmpty()) {
            if (this.viewModel.inRange(this.pendingScrollIndex)) {
                int size = this.viewModel.getCardList().size();
                // The card's type ordinal chooses between scrolling one past the pending index and
                // scrolling to the last card.
                MineUICard mineUICard = this.pendingScrollIndex != -1 ? this.viewModel.getCardList().get(this.pendingScrollIndex) : this.viewModel.getCardList().get(size);
                int ordinal = mineUICard.getMineCardType().ordinal();
                if (ordinal == 1 || ordinal == 2) {
                    recyclerView.smoothScrollToPosition(this.pendingScrollIndex + 1);
                } else if (ordinal == 4 && getCardCount() > 0) {
                    recyclerView.smoothScrollToPosition(getCardCount() - 1);
                }
            }
            this.scrollPending = false;
        }
    }

    /**
     * Runs only for an index inside the list; it sets up the highlight overlay and the card's
     * popup menu in that order.
     */
    public static void onCardDragStart(MinePageController controller, RecyclerView.ViewHolder viewHolder, int position) {
        if (controller.viewModel.inRange(position)) {
            int findRecommendTipsIndex = controller.findRecommendTipsIndex(controller.viewModel.getCardList());
            // The recycler gets the recommend tip's index, or -1 when there is none.
            controller.cardRecyclerView.setRecommendedBannersIndex(findRecommendTipsIndex);
            controller.cardRecyclerView.startCardDrag();
            CardView cardView = (CardView) viewHolder.itemView.findViewById(R.id.container);
            cardView.setCardBackgroundColor(ResourcesCompat.getColor(controller.mFragment.getResources(), R.color.emui_card_panel_bg, null));
            HighlightDrawable highlightDrawable = new HighlightDrawable(viewHolder.itemView, true);
            // Fetched again in case the constructor got null.
            if (controller.windowManager == null) {
                controller.windowManager = (WindowManager) FindBugs.cast(controller.mFragment.requireContext().getSystemService("window"));
            }
            if (!(Manufacturer.SAMSUNG.matchManufacturer() || controller.overlayView == null || controller.windowManager == null)) {
                // createOverlayLayoutParams calls requireView, which throws IllegalStateException
                // when the fragment has no view; that case is caught here with the add errors.
                try {
                    WindowManager.LayoutParams layoutParams = controller.createOverlayLayoutParams();
                    controller.windowManager.addView(controller.overlayView, layoutParams);
                } catch (IllegalArgumentException | IllegalStateException e) {
                    LOG.warn("Cannot successfully add the view.");
                }
            }
            controller.overlayView.setBackground(highlightDrawable);
            // The callback is given the same overlay whether or not the window add succeeded.
            controller.mCallback.dragView = controller.overlayView;
            MineUICard mineUICard = controller.viewModel.getCardList().get(position);
            View menuContentView = CardPopupMenu.createContentView(controller.mFragment.requireContext());
            PopupListener popupListener = PopupFactory.IMPL.createMenuPopup(cardView, menuContentView);
            int spanCount4CardRecyclerView = controller.mAutoScreenColumn.getSpanCount4CardRecyclerView();
            CardType mineCardType = mineUICard.getMineCardType();
            int firstCardIndex;
            // For cards other than MANUAL or MIXED, row positions start just after the first
            // DIVIDER, and at 0 when there is none (-1 + 1); MANUAL and MIXED cards count from 1.
            if (mineCardType != CardType.MANUAL && mineCardType != CardType.MIXED) {
                int dividerIndex = -1;
                List<MineUICard> cardList = controller.viewModel.getCardList();
                for (int j = 0; j < cardList.size(); j++) {
                    if (cardList.get(j).getMineCardType() == CardType.DIVIDER) {
                        dividerIndex = j;
                        break;
                    }
                }
                firstCardIndex = dividerIndex + 1;
            } else {
                firstCardIndex = 1;
            }
            // cards in the left half of a row get a start-aligned menu, the others an end-aligned one
            int gravity = (position - firstCardIndex) % spanCount4CardRecyclerView < spanCount4CardRecyclerView / 2 ? 8388611 : 8388613;
            int horizontalOffset = ScenarioUtils.dpToPx(45.0f);
            BubblePositioner positioner = (BubblePositioner) popupListener;
            positioner.gravity = gravity;
            positioner.horizontalOffset = horizontalOffset;
            // The result is read as x, y, width and height: the first two place the popup, the
            // last two size it.
            int[] apply = positioner.apply();
            controller.menuPopup = new CardPopupMenu(menuContentView);
            controller.menuPopup.setWidth(apply[2]);
            controller.menuPopup.setHeight(apply[3]);
            // The menu listener keeps the position and card from drag start for rename, delete and
            // similar actions.
            controller.menuPopup.setOnMenuListener(new CardMenuListener(controller, position, mineUICard));
            controller.menuPopup.showAtLocation(cardView, 0, apply[0], apply[1]);
        }
    }

    /**
     * Undoes onCardDragStart for an in-range index: saves the new order, restores the item and
     * removes the overlay window.
     */
    public static void onCardDragEnd(MinePageController controller, RecyclerView.ViewHolder viewHolder, int position) {
        if (controller.viewModel.inRange(position)) {
            controller.cardRecyclerView.endCardDrag();
            controller.viewModel.saveCardOrder();
            controller.cardRecyclerView.setAnimation(true);
            viewHolder.itemView.setVisibility(View.VISIBLE);
            // The item scales from 1.05 back to 1.0 over 300.
            AnimationGallery.scaleView(viewHolder.itemView, 1.05F, 1.0F, 300);
            controller.overlayView.setBackgroundResource(R.color.hiscenario_transparent);
            CardView cardView = (CardView) viewHolder.itemView.findViewById(R.id.container);
            cardView.setCardElevation(0.0F);
            cardView.setCardBackgroundColor(ResourcesCompat.getColor(controller.mFragment.getResources(), R.color.emui_card_panel_bg, null));
            // Removed last, after its background is cleared, so the highlight is gone before the
            // window is.
            controller.removeOverlayView();
        }
    }

    public static void onCardSwitchClick(MinePageController controller, int position) {
        // A running card ignores switch taps, which keeps a second toggle from racing the first.
        if (controller.viewModel.isCardRunning(position)) {
            LOG.info("the card is running, this time will return directly!");
            return;
        }
        MineUICard mineUICard = controller.viewModel.getCardList().get(position);
        String mineCardId = mineUICard.getMineCardId();
        mineUICard.setNewCard(false);
        controller.viewModel.removeNewScenarioTip(mineCardId);
        // The switch state is read before any toggle, so the failure paths below can tell if the
        // card was on.
        boolean isOn = controller.viewModel.getCardList().get(position).getMineCardToggle().isOn();
        String cardJson = controller.viewModel.getCardJson(mineCardId);
        // An empty card JSON means nothing happens at all: no toggle, no report, no dialog.
        if (!TextUtils.isEmpty(cardJson)) {
            try {
                ScenarioDetail scenarioDetail = GsonUtils.fromJson(cardJson, ScenarioDetail.class);
                int scenarioState = ScenarioStateUtils.getScenarioState(scenarioDetail);
                // State 0 is the only case that simply toggles; state 2 is reported as
                // card_no_action and any other non-zero state as card_no_event.
                if (scenarioState == 0) {
                    controller.viewModel.toggleCard(position);
                } else if (scenarioState != 2) {
                    // A card that was on is toggled once, so a failed switch does not leave it on.
                    if (isOn) {
                        controller.viewModel.toggleCard(position);
                    }
                    String scenarioCardId = scenarioDetail.getScenarioCard().getScenarioCardId();
                    if (controller.trackingEnabled) {
                        ReportHelper.reportClickEvent("click_open_execute_scenario", "page_mine_scenario", "", "", "fail", "card_no_event", scenarioCardId);
                    }
                    // The dialog offers a way into the detail page to finish the setup.
                    controller.showExecutionFailureDialog(cardJson, R.string.hiscenario_no_available_event_please_config_in_detailPage);
                } else {
                    if (isOn) {
                        controller.viewModel.toggleCard(position);
                    }
                    String scenarioCardId = scenarioDetail.getScenarioCard().getScenarioCardId();
                    if (controller.trackingEnabled) {
                        ReportHelper.reportClickEvent("click_open_execute_scenario", "page_mine_scenario", "", "", "fail", "card_no_action", scenarioCardId);
                    }
                    controller.showExecutionFailureDialog(cardJson, R.string.hiscenario_no_executable_action_please_config_in_detailPage);
                }
            } catch (ScenarioException e) {
                LOG.error("scenarioDetail parse failed");
            }
        }
    }

    private void onManualStateEvent(Intent intent) {
        // Each manual-state intent is wrapped in a StartIntentCommand and posted to the view
        // model.
        this.viewModel.postLogo(new StartIntentCommand(intent));
    }

    private void dismissDialog(ScenarioDialog scenarioDialog) {
        // The auto-dismiss runs 5 seconds later; once the fragment has no context it skips the
        // dismiss.
        if (this.mFragment.getContext() != null) {
            scenarioDialog.dismiss();
        }
    }

    public final WindowManager.LayoutParams createOverlayLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = 56;
        layoutParams.flags = 56 | 67108864;
        layoutParams.format = -2;
        layoutParams.type = 1003;
        // requireView throws if the fragment has no view; onCardDragStart catches that
        // IllegalStateException.
        layoutParams.token = this.mFragment.requireView().getWindowToken();
        return layoutParams;
    }

    public final void animateCardIcon(@NonNull MineUICard mineUICard, View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        SpriteAnimationView spriteAnimationView = (SpriteAnimationView) view.findViewById(R.id.iv_logo);
        // The dark-mode icon URL is used while dark mode is on; the listener gets the sprite view
        // and that URL.
        String iconUrl = SceneWindowStyleUtils.getInstance().isDarkMode() ? mineUICard.getDynamicFacetedIconDark() : mineUICard.getDynamicFacetedIcon();
        animatorSet.addListener(new IconAnimatorListener(this, spriteAnimationView, iconUrl));
        animatorSet.start();
    }

    /**
     * Scrolls to the first card whose item type is 4, or to the last card when none matches; an
     * empty list only logs.
     */
    public final void scrollToSpriteCard(RecyclerView recyclerView) {
        int cardCount = getCardCount();
        if (cardCount == 0) {
            LOG.error("card size is 0, no need scroll");
            return;
        }
        int spriteIndex = 0;
        while (true) {
            if (spriteIndex >= cardCount) {
                spriteIndex = -1;
                break;
            } else if (this.viewModel.getCardList().get(spriteIndex).getItemType() == 4) {
                break;
            } else {
                spriteIndex++;
            }
        }
        if (spriteIndex != -1) {
            recyclerView.smoothScrollToPosition(spriteIndex);
        } else {
            // Example: 5 cards with no item type 4 leaves spriteIndex at -1, so the scroll goes to
            // index 4.
            recyclerView.smoothScrollToPosition(cardCount - 1);
        }
    }

    public void scrollToLastCard(RecyclerView recyclerView) {
        // The layout listener is added before the scroll starts, so the next layout pass reaches
        // it.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new MineListLayoutListener(this, recyclerView));
        scrollToEnd(this, recyclerView);
    }

    /**
     * Static so layout listeners can call it; on an empty list it only logs and does not scroll.
     */
    public static void scrollToEnd(MinePageController controller, RecyclerView recyclerView) {
        int cardCount = controller.getCardCount();
        if (cardCount == 0) {
            LOG.error("card size is 0, no need scroll");
        } else {
            recyclerView.smoothScrollToPosition(cardCount - 1);
        }
    }

    public void scrollToSpriteCardAfterLayout(RecyclerView recyclerView) {
        // Same pattern as scrollToLastCard, but the scroll target comes from scrollToSpriteCard.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new DiscoveryListLayoutListener(this, recyclerView));
        scrollToSpriteCard(recyclerView);
    }

    /**
     * Clears the card's new flag before the status check, so any tap counts as seen.
     */
    public static void onCardClick(MinePageController controller, int position) {
        MineUICard mineUICard = controller.viewModel.getCardList().get(position);
        String mineCardId = mineUICard.getMineCardId();
        mineUICard.setNewCard(false);
        controller.viewModel.removeNewScenarioTip(mineCardId);
        String mineTemplateId = mineUICard.getMineTemplateId();
        ExecuteStatus executeStatus = mineUICard.getExecuteStatus();
        // A card that is already stopping gets a toast and a report, and no second stop request.
        if (executeStatus == ExecuteStatus.STOPPING) {
            if (controller.trackingEnabled) {
                ReportHelper.reportClickEvent("click_enter_detail_scenario", "page_mine_scenario", "", "", "fail", "card_being_stopped", mineCardId);
            }
            ToastUtils.showTextToast(AppContext.getContext().getString(R.string.card_stopping), 0);
            LOG.info("Tried to stop scenarioId={} already. Haven't get any stop msg by now.", SecurityUtils.fuzzyData(mineCardId));
        } else if (executeStatus == ExecuteStatus.RUNNING) {
            if (controller.trackingEnabled) {
                ReportHelper.reportClickEvent("click_enter_detail_scenario", "page_mine_scenario", "", "", "fail", "card_is_running", mineCardId);
            }
            LOG.info("Try to stop execution. scenarioId={}", SecurityUtils.fuzzyData(mineCardId));
            // The card version chooses the stop call: id only, or id plus the card's va ids.
            if (ScenarioModelHolder.isSuccessCode(mineUICard.getCardVersion())) {
                FGCUtils.INSTANCE.stopExecuting(mineCardId);
            } else {
                FGCUtils.INSTANCE.stopExecuting(mineCardId, mineUICard.getVaIds());
            }
        } else {
            // Idle cards go to CardActionExecutor; the card id is passed twice, with the template
            // id between.
            new CardActionExecutor(controller, mineCardId, mineTemplateId, mineCardId).executeAction(mineUICard.getVersion());
        }
    }

    public static void showRenameDialog(MinePageController controller, int position, MineUICard mineUICard) {
        // Dialogs need an attached fragment for its strings and child fragment manager, so
        // detached fragments show nothing.
        if (controller.mFragment.isAdded()) {
            String hint = controller.mFragment.getString(R.string.hiscenario_input_scenes_name);
            String title = controller.mFragment.getString(R.string.hiscenario_rename_scenes);
            // The field is filled with the card's current title.
            EditDlg newInstance = EditDlg.newInstance(new EditDlg.Params(title, mineUICard.getMineCardTitle(), hint, null, 20));
            // The confirm listener keeps the position and card, so the rename goes to the card the
            // menu was opened on.
            newInstance.setOnBtnClickListener(new EditCardConfirmListener(controller, mineUICard, position));
            newInstance.show(controller.mFragment.getChildFragmentManager(), newInstance.getClass().getName());
        }
    }

    public static void showDeleteDialog(MinePageController controller, String cardId) {
        if (controller.mFragment.isAdded()) {
            String message = controller.mFragment.getString(R.string.hiscenario_double_check_delete);
            String cancelText = controller.mFragment.getString(R.string.hiscenario_cancel);
            String deleteText = controller.mFragment.getString(R.string.hiscenario_delete);
            // The delete text fills the first button and the cancel text the second.
            TwoBtnDlg dialog = TwoBtnDlg.create(new TwoBtnDlg.Params2(message, deleteText, null, cancelText, null));
            dialog.setOnBtnClickListener(new DeleteCardConfirmListener(controller, cardId));
            dialog.show(controller.mFragment.getChildFragmentManager(), TwoBtnDlg.class.getName());
        }
    }

    /**
     * Reports under page_mine_scenario, only when tracking is on.
     */
    public static void reportMineEvent(MinePageController controller, String event, String result, String reason, String cardId) {
        if (controller.trackingEnabled) {
            ReportHelper.reportClickEvent(event, "page_mine_scenario", "", "", result, reason, cardId);
        }
    }

    /**
     * Uses event click_execute_scenario and page_smarthome_scenario, not the mine page name used
     * elsewhere.
     */
    public static void reportExecuteFail(MinePageController controller, String reason, String cardId) {
        if (controller.trackingEnabled) {
            ReportHelper.reportClickEvent("click_execute_scenario", "page_smarthome_scenario", "", "", "fail", reason, cardId);
        }
    }

    /**
     * Reads the ids, version and va id before clearing the new flag, then hands them with the view
     * and card to ManualCardExecutor.
     */
    public static void onManualCardClick(MinePageController controller, View view, int position) {
        MineUICard mineUICard = controller.viewModel.getCardList().get(position);
        String mineTemplateId = mineUICard.getMineTemplateId();
        String mineCardId = mineUICard.getMineCardId();
        String manualVaId = mineUICard.getManualVaId();
        int cardVersion = mineUICard.getCardVersion();
        mineUICard.setNewCard(false);
        controller.viewModel.removeNewScenarioTip(mineCardId);
        new ManualCardExecutor(controller, mineCardId, mineTemplateId, mineCardId, cardVersion, manualVaId, view, mineUICard).executeAction(mineUICard.getVersion());
    }

    /**
     * Static accessors let listener and executor classes reach the adapter and view model.
     */
    public static MineCardProvider getCardProvider(MinePageController controller) {
        return controller.cardProvider;
    }

    public static MineViewModel getViewModel(MinePageController controller) {
        return controller.viewModel;
    }

    /**
     * Static forwarder to the instance method below, for the same helper classes.
     */
    public static void executeDeployedScenario(MinePageController controller, ScenarioDetail scenarioDetail, String vaId) {
        controller.executeDeployedScenario(scenarioDetail, vaId);
    }

    public static void animateCardIcon(MinePageController controller, MineUICard mineUICard, View view) {
        controller.animateCardIcon(mineUICard, view);
    }

    public static void scrollToSpriteCard(MinePageController controller, RecyclerView recyclerView) {
        controller.scrollToSpriteCard(recyclerView);
    }

    public void onDestroy() {
        if (this.manualStateListener != null) {
            // Only a listener registered by registerManualStateListener is removed.
            FGCDispatcher.getInstance().removeManualState(this.manualStateListener);
        }
        dismissMenuPopup();
        // Must run before overlayView is set to null, because removeOverlayView returns early on a
        // null overlay.
        removeOverlayView();
        this.overlayView = null;
        this.viewModel.clearAll();
    }

    /**
     * Executes only when FGC reports the card as deployed. The version decides between the id-only
     * API and the one that also takes vaId. A null detail does nothing.
     */
    public final void executeDeployedScenario(ScenarioDetail scenarioDetail, String vaId) {
        if (scenarioDetail != null) {
            // The same version test chooses the deployment check and the run call, so a card
            // checked with vaId also runs with vaId and ExecType.MANUAL.
            String scenarioCardId = scenarioDetail.getScenarioCard().getScenarioCardId();
            boolean isSuccessCode = ScenarioModelHolder.isSuccessCode(scenarioDetail.getCardVersion());
            if (isSuccessCode ? FGCUtils.INSTANCE.isScenarioDeployed(scenarioCardId) : FGCUtils.INSTANCE.isScenarioDeployed(scenarioCardId, vaId)) {
                LOG.info("scenario card is deployed");
                if (isSuccessCode) {
                    FGCUtils.INSTANCE.executeScenario(scenarioCardId);
                } else {
                    FGCUtils.INSTANCE.executeScenario(scenarioCardId, vaId, ExecType.MANUAL, "");
                }
            } else {
                LOG.info("scenario card is not deployed");
            }
        }
    }

    /**
     * The positive button opens the scene detail and the negative one only dismisses;
     * negativeTextId says why the run failed.
     */
    public void showExecutionFailureDialog(final String sceneJson, int negativeTextId) {
        ScenarioDialog.Builder scenarioDialogBuilder = new ScenarioDialog.Builder(this.mFragment.getContext());
        scenarioDialogBuilder.positiveButtonText = this.mFragment.getString(R.string.hiscenario_add_scene_look);
        scenarioDialogBuilder.positiveListener = (dialogInterface, which) -> openSceneDetail(sceneJson, dialogInterface, which);
        scenarioDialogBuilder.negativeButtonText = this.mFragment.getString(negativeTextId);
        scenarioDialogBuilder.negativeListener = (dialogInterface, which) -> dialogInterface.dismiss();
        final ScenarioDialog create = scenarioDialogBuilder.create();
        Window window = create.getWindow();
        // Without a window the dialog is never shown and no auto-dismiss is scheduled.
        if (window != null) {
            window.clearFlags(2);
            window.setGravity(80);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.y = 150;
            window.setAttributes(attributes);
            create.show();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(() -> dismissDialog(create), 5000L);
        }
    }

    /**
     * The dialog is dismissed first; a null JSON then launches nothing.
     */
    private void openSceneDetail(String sceneJson, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (sceneJson != null) {
            Intent intent = new Intent(this.mFragment.getActivity(), SceneDetailActivity.class);
            intent.putExtra("sceneJsonString", sceneJson);
            // Request code 0 is used, so results come back to the fragment.
            ActivityLauncher.safeStartActivityForResult(this.mFragment, intent, 0);
        }
    }

    public void registerManualStateListener() {
        // Kept in a field so onDestroy can pass the same object to removeManualState; call once
        // per controller.
        this.manualStateListener = intent -> onManualStateEvent(intent);
        FGCDispatcher.getInstance().addManualState(this.manualStateListener);
    }

    public void dismissMenuPopup() {
        // Does nothing when no menu has been shown yet or it is already hidden.
        CardPopupMenu cardMenuPopup = this.menuPopup;
        if (cardMenuPopup != null && cardMenuPopup.isShowing()) {
            this.menuPopup.dismiss();
        }
    }
}
