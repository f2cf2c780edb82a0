/*
 * Backs a scenario list page by keeping an ordered list of scenario briefs, an id index over them,
 * and a card list with its own id index that is regenerated from the briefs. Briefs come from a
 * local cache, the card service or a caller-supplied list. setBriefs filters and sorts them, then
 * addDividers rebuilds the cards and inserts a divider and a leading dummy card. Edits made
 * through cards (toggle, rename, reorder, remove) are written back to the matching brief and saved
 * through ScenarioCardService, after which the change and count listeners are told. A static tips
 * object, mapping keys to expiry times, is shared by all instances and persisted in DataStore.
 * Background queries run on the executors and deliver their results as commands through the
 * LiveData fields.
 */
package com.huawei.hiscenario.ui.fragment.mine.viewmodel;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.FGCUtils;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.NamedThreadPoolExecutor;
import com.huawei.hiscenario.ReportHelper;
import com.huawei.hiscenario.ValuePredicate;
import com.huawei.hiscenario.Pipeline;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioDeployUtils;
import com.huawei.hiscenario.ScenarioBriefListType;
import com.huawei.hiscenario.ScenarioCardService;
import com.huawei.hiscenario.ShortcutIconCache;
import com.huawei.hiscenario.EnabledScenarioCommand;
import com.huawei.hiscenario.ScenarioOperationCommand;
import com.huawei.hiscenario.JumpToDiscoveryCommand;
import com.huawei.hiscenario.SwitchesCommand;
import com.huawei.hiscenario.StartIntentCommand;
import com.huawei.hiscenario.SetScenarioEnabledCommand;
import com.huawei.hiscenario.ScenarioIdCommand;
import com.huawei.hiscenario.RecommendTipsCommand;
import com.huawei.hiscenario.SceneDataSyncTipsCommand;
import com.huawei.hiscenario.SceneActionBase;
import com.huawei.hiscenario.ScenarioChangeListener;
import com.huawei.hiscenario.ScenarioNumberChangeListener;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.common.storage.PLSharedPreferences;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.util.SecurityUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.scene.execute.ExecuteStatus;
import com.huawei.hiscenario.ui.bean.mine.CardType;
import com.huawei.hiscenario.ui.bean.mine.IMineCard;
import com.huawei.hiscenario.ui.bean.mine.MineUICard;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.command.Command;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.secure.android.common.intent.SafeIntent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MineViewModel extends ViewModel {
    public static final Logger LOG = LoggerFactory.getLogger(MineViewModel.class);

    // 场景ID到过期时间戳
    public static JsonObject newScenarioTips = new JsonObject();

    public final MutableLiveData<EnabledScenarioCommand> dataLive = new MutableLiveData<>();

    public final MutableLiveData<ScenarioOperationCommand> syncLive = new MutableLiveData<>();

    public final MutableLiveData<SwitchesCommand> statusLive = new MutableLiveData<>();

    public final MutableLiveData<StartIntentCommand> logoLive = new MutableLiveData<>();

    public final MutableLiveData<ScenarioIdCommand> commandStateLive = new MutableLiveData<>();

    public final MutableLiveData<SetScenarioEnabledCommand> refreshLive = new MutableLiveData<>();

    public final MutableLiveData<RecommendTipsCommand> toggleLive = new MutableLiveData<>();

    public final MutableLiveData<SceneDataSyncTipsCommand> resultLive = new MutableLiveData<>();

    public final MutableLiveData<Command> mCommand = new MutableLiveData<>();

    /**
     * Gathers all nine command channels into one unmodifiable list, returned by getLiveData, so a
     * caller can observe every stream together. A channel missing from this list cannot be reached
     * that way.
     */
    public final List<LiveData<? extends Command>> mLiveData =
        Collections.unmodifiableList(Arrays.asList(dataLive, syncLive, mCommand, statusLive, logoLive, commandStateLive,
            refreshLive, toggleLive, resultLive));

    /**
     * Ordered brief list that the cards are generated from. refreshVisibleCards regenerates it in
     * turn from the card order.
     */
    public final List<ScenarioBrief> scenarioBriefs = new ArrayList<>();

    /**
     * Cards built from scenarioBriefs by rebuildCards. Besides scenario cards, the list can hold a
     * divider, a dummy card and tip cards, none of which has a brief.
     */
    public final List<MineUICard> cards = new ArrayList<>();

    /**
     * Brief index by scenario card id, used by every lookup from a card back to its brief.
     */
    public final Map<String, ScenarioBrief> briefsById = new HashMap<>();

    /**
     * Card index by id, rebuilt each time rebuildCards runs.
     */
    public final Map<String, MineUICard> cardsById = new HashMap<>();

    public final CardManager cardManager = new CardManager();

    /**
     * Maps integer execute results from an intent's executeResult extra to statuses. It is filled
     * in the constructor and read only by handleManualState.
     */
    public final Map<Integer, ExecuteStatus> statusMap = new HashMap<>();

    /**
     * Ten fixed threads with a queue of ten. When all threads are busy and the queue is full,
     * DiscardOldestPolicy drops the oldest queued task to admit the new one.
     */
    public final ExecutorService toggleExecutor = new NamedThreadPoolExecutor(10, 10, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(10), ScenarioUtils.createThreadFactory("toggle-switch-thread"),
            new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * Same sizing and discard rule as toggleExecutor. refreshStatusAsync submits here, so under a
     * burst only the newest queued status queries survive.
     */
    public final ExecutorService queryExecutor = new NamedThreadPoolExecutor(10, 10, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(10), ScenarioUtils.createThreadFactory("query-status-thread"),
            new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * Four threads with an unbounded queue, so getCardJson fetches are never rejected while the
     * pool runs, but they can pile up.
     */
    public final ExecutorService executorService = new NamedThreadPoolExecutor(4, 4, 0, TimeUnit.MILLISECONDS,
        new LinkedBlockingQueue<>(), ScenarioUtils.createThreadFactory("get_scene_json"));


    /**
     * Order key passed to ScenarioCardService.updateOrders3 whenever the brief order is saved.
     */
    public String type = "";

    public MineViewModel() {
        // handleManualState treats any code missing from this map as INITIAL. 200, the default
        // when the extra is absent, maps to RUNNING.
        statusMap.put(1, ExecuteStatus.RUNNING);

        statusMap.put(0, ExecuteStatus.SUCCESS);

        statusMap.put(-1, ExecuteStatus.FAILED);

        statusMap.put(-2, ExecuteStatus.RUNNING);

        statusMap.put(-3, ExecuteStatus.RUNNING);

        statusMap.put(-4, ExecuteStatus.INITIAL);

        statusMap.put(-5, ExecuteStatus.CANCELED);

        statusMap.put(-6, ExecuteStatus.FAILED);

        statusMap.put(-7, ExecuteStatus.INITIAL);

        statusMap.put(-11, ExecuteStatus.PARTIAL_SUCCESS);

        statusMap.put(-200, ExecuteStatus.NO_NETWORK);

        statusMap.put(-201, ExecuteStatus.NO_NETWORK);

        statusMap.put(200, ExecuteStatus.RUNNING);
    }

    /**
     * Delegates to CardManager.removeCard, which drops the card, then the brief, and deletes the
     * scenario through the service.
     */
    public void removeScenario(String scenarioId) {
        // 1. card -> 2. brief
        cardManager.removeCard(scenarioId);
    }

    public void removeNewScenarioTip(String logoUrl) {
        // Removes the entry under this key from the shared static tips object, then persists the
        // whole object as JSON, so the next readNewTips no longer sees it.
        newScenarioTips.remove(logoUrl);

        DataStore.getInstance().putString("newScenariosTipsKey", GsonUtils.toJson(newScenarioTips));
    }

    public void loadCardBriefs(String key) {
        // The cache is parsed, filtered and sorted into scenarioBriefs first. refreshCards then
        // re-indexes those briefs and rebuilds the cards from them.
        cardManager.loadFromLocalCache(key);
        refreshCards();
    }

    public boolean hasTitle(String title) {
        // Exact, case-sensitive comparison against every brief in the list. title must not be
        // null, since equals is called on it.
        return new Pipeline<>(scenarioBriefs).anyMatch(e -> title.equals(e.getTitle()));
    }

    public void setScenarioAutoFlag(boolean flag) {
        ScenarioCardService.inquireScenarios(this, flag);
    }

    public final void reportExecuteResult(String scenarioCardId, ExecuteStatus status) {
        String scenarioName = ReportHelper.requestCache.get(scenarioCardId);
        String uuid = ReportHelper.buildUuidJson(scenarioName);
        // Only ids with a cached name are reported. A missing entry returns before anything is
        // sent.
        if (TextUtils.isEmpty(scenarioName)) {
            return;
        }

        String eventResult;
        String failReason = "";
        // ExecuteStatus ordinals
        switch (status.ordinal()) {
            // Ordinals 3 and 4 report succ, 5 reports fail, and 7 reports fail with no_internet.
            // Any other status returns early and leaves the cached name for a later call.
            case 3:
            case 4:
                eventResult = "succ";
                break;
            case 5:
                eventResult = "fail";
                break;
            case 7:
                eventResult = "fail";
                failReason = "no_internet";
                break;
            default:
                return;
        }

        reportEvent("click_execute_scenario", uuid, eventResult, failReason, scenarioCardId);
        // The cached name is removed only after a terminal result has been reported. Intermediate
        // statuses keep the name available for the later terminal one.
        ReportHelper.requestCache.remove(scenarioCardId);
    }

    /**
     * position must be a valid index into cards (see inRange). The card title changes even when no
     * brief matches, in which case nothing is persisted.
     */
    public void updateCardName(int position, String newName) {
        MineUICard card = cards.get(position);
        card.setMineCardTitle(newName);
        ScenarioBrief brief = briefsById.get(card.getMineCardId());
        if (brief == null) {
            LOG.error("scenarioBrief is null,updateName failed");
            return;
        }
        brief.setTitle(newName);
        // The renamed brief is pushed both to the stored detail and to the stored title, so both
        // copies agree with the card.
        ScenarioCardService.refreshScenarioDetail(brief);
        ScenarioCardService.updateTitle(brief.getScenarioCardId(), newName);
    }

    public final void cleanExpiredTips(Map<String, Long> newTips) {
        // An entry is expired when its timestamp is null or not later than now. For example, with
        // now = 1000, a tip at 1500 stays, while tips at 1000 or null are removed.
        long now = System.currentTimeMillis();
        List<String> expiredIds = new ArrayList<>();
        for (Map.Entry<String, Long> entry : newTips.entrySet()) {
            Long timestamp = entry.getValue();
            if (timestamp != null && timestamp > now) {
                continue;
            }
            expiredIds.add(entry.getKey());
        }
        // When nothing has expired, nothing is removed or written.
        if (CollectionUtil.isEmpty(expiredIds)) {
            return;
        }
        new Pipeline<>(expiredIds).forEach(newTips::remove);
        // The same ids are also removed from the static tips object. What gets persisted is the
        // pruned map that was passed in.
        new Pipeline<>(expiredIds).forEach(newScenarioTips::remove);
        DataStore.getInstance().putString("newScenariosTipsKey", GsonUtils.toJson(newTips));
    }

    public void updateCardToggle(String scenarioId, boolean isOn) {
        // Only the first card with that id is changed. With no match, everything is left as is.
        new Pipeline<>(cards).filter((ValuePredicate<MineUICard>) card -> Objects.equals(card.getMineCardId(), scenarioId))
            .findFirst().ifPresent(c -> applyToggle(isOn, c));
    }

    /**
     * Sets the card's execute status to RUNNING or INITIAL. The on/off toggle is not touched.
     */
    public void setToggleState(String scenarioId, boolean isOn) {
        cardManager.setCardRunning(scenarioId, isOn);
    }

    public void loadNewScenarioTips() {
        // Replaces the static tips object, so the new value is seen by every instance of this
        // class.
        newScenarioTips = ScenarioCardService.getNewScenariosTips();
    }

    /**
     * Returns -1 for an id already indexed. Otherwise it returns the new brief's position among
     * briefs whose show flag is not "1".
     */
    public int addScenario(ScenarioBrief scenarioBrief) {
        return cardManager.addBrief(scenarioBrief);
    }

    /**
     * Rebuilds the brief index, then regenerates cards; rebuildCards also rebuilds cardsById from
     * the regenerated card list.
     */
    public final void refreshCards() {
        // Reloads the shared static tips object, then rebuilds the brief index from scratch, so
        // briefs dropped from the list also leave the index.
        newScenarioTips = ScenarioCardService.getNewScenariosTips();
        briefsById.clear();
        ScenarioUtils.forEachElement(scenarioBriefs, this::putBriefById);
        cardManager.addDividers();
        // Posts JumpToDiscoveryCommand when no brief remains.
        cardManager.notifyIfEmpty();
    }

    public void reloadCardBriefs() {
        // Takes every brief the service holds, then filters and sorts them before the cards are
        // rebuilt.
        cardManager.setBriefs(ScenarioCardService.getAllBriefs());
        refreshCards();
    }

    public void saveCardOrder() {
        // Saves the order the cards are currently in. The brief list is first rebuilt from the
        // cards (see updateOrderInfo).
        cardManager.updateOrderInfo();
    }

    public void saveLogoUrls() {
        // 纪录用户用到所有的logoUrl
        Set<String> urls = new HashSet<>();
        // The set drops duplicates and empty logos, so each url is stored once.
        ScenarioUtils.forEachElement(scenarioBriefs, (ScenarioBrief e) -> {
            if (!TextUtils.isEmpty(e.getLogo())) {
                urls.add(e.getLogo());
            }
        });
        String json = GsonUtils.toJson(urls);

        // The preferences file and the key share the same name. The JSON array replaces whatever
        // was stored before.
        PLSharedPreferences preferences = new PLSharedPreferences(AppContext.getContext(), "hiscenario_store_logo_url");

        preferences.putString("hiscenario_store_logo_url", json);
    }

    public void setCardBriefs(List<ScenarioBrief> briefs) {
        // Indexes, filters, sorts and stores the given briefs, then rebuilds the cards.
        cardManager.replaceBriefs(briefs);
    }

    public boolean toggleCard(int position) {
        // position must be valid. Returns whether the card is on after the flip.
        return cardManager.toggleCardByHand(position);
    }

    public void handleIntent(Intent intent) {
        // Updates the matching card's execute status from a manual_state intent and reports the
        // result.
        cardManager.handleManualState(intent);
    }

    private void addVisibleCard(MineUICard card) {
        // Divider, dummy and the two tip card types have no brief, so only scenario cards add
        // their brief, in card order.
        if (card.getMineCardType() != CardType.DUMMY && card.getMineCardType() != CardType.DIVIDER
            && card.getMineCardType() != CardType.RECOMMEND_SCENE_TIPS && card.getMineCardType() != CardType.SCENE_DATA_SYNC_TIPS) {
            scenarioBriefs.add(briefsById.get(card.getMineCardId()));
        }
    }

    public final MineUICard buildCard(ScenarioBrief brief, Map<String, Long> newTips) {
        // Every rebuilt card starts in INITIAL execute status, whatever the previous card showed.
        MineUICard.MineUICardBuilder builder = MineUICard.builder().mineCardId(brief.getScenarioCardId())
            .mineTemplateId(brief.getTemplateId())
            .mineShowFlag(brief.getShowFlag())
            .mineCardTitle(brief.getTitle())
            .executeStatus(ExecuteStatus.INITIAL)
            .mineCardLogo(brief.getLogo())
            .mineCardLogoDark(brief.getLogoDark())
            .dynamicFacetedIcon(brief.getDynamicFacetedIcon())
            .dynamicFacetedIconDark(brief.getDynamicFacetedIconDark())
            .version(brief.getVersion());
        // newCard is true only for a stored expiry later than now. An expiry one hour ahead marks
        // the card new; a past or missing one does not.
        Long timestamp = newTips.get(brief.getScenarioCardId());

        // A brief status of true becomes TOGGLE_ON and false becomes TOGGLE_OFF. The card type
        // comes from the brief's item type.
        builder.newCard(timestamp != null && timestamp > System.currentTimeMillis())
            .mineCardToggle(brief.isStatus() ? IMineCard.Toggle.TOGGLE_ON : IMineCard.Toggle.TOGGLE_OFF)
            .mineCardType(CardType.getValue(brief.getItemType()))
            .cardVersion(brief.getCardVersion())
            .manualVaId(brief.getManualVaId())
            .vas(brief.getVas());
        return builder.build();
    }

    public void updateScenarioFromDetail(ScenarioDetail detail) {
        // A scenario not in the index is logged and ignored, so a detail for it changes nothing.
        String scenarioId = detail.getScenarioCard().getScenarioCardId();
        ScenarioBrief target = briefsById.get(scenarioId);
        if (target == null) {
            LOG.error("scenarioBrief is null,updateScenarioFromDetailPage failed");
            return;
        }

        // After copying, the briefs are re-sorted and the cards rebuilt before the order and
        // briefs are saved, so the stored order matches the shown one.
        ScenarioDeployUtils.copyDetailToBrief(target, detail);
        ShortcutIconCache.INSTANCE.downloadIcons(Collections.singletonList(target));
        cardManager.sortBriefs();
        cardManager.addDividers();
        ScenarioCardService.updateOrders3(scenarioBriefs, type);
        ScenarioCardService.replaceBriefs(scenarioBriefs);
        notifyScenarioChange();
    }

    private void applyToggle(boolean isOn, MineUICard card) {
        cardManager.applyToggleFlag(card, isOn);
    }

    public void setScenarioFlag(boolean flag, String status) {
        ScenarioCardService.inquireDevScenarios(this, flag, status);
    }

    public static void markNewScenario(String logoUrl) {
        // The expiry is now plus 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which is seven days.
        // The product fits in an int before it is added to the long time.
        GsonUtils.put(newScenarioTips, logoUrl, System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000);
        DataStore.getInstance().putString("newScenariosTipsKey", GsonUtils.toJson(newScenarioTips));
    }

    private void putCardById(MineUICard card) {
        cardsById.put(card.getMineCardId(), card);
    }

    private void putBriefById(ScenarioBrief brief) {
        briefsById.put(brief.getScenarioCardId(), brief);
    }

    /**
     * Inner, non-static helper that reads and edits the enclosing ViewModel's lists and maps
     * directly, so its methods and the outer ones share one state.
     */
    public class CardManager {
        public final void addDividers() {
            // Cards are regenerated from scenarioBriefs first, so a divider or dummy card from an
            // earlier call is discarded rather than duplicated.
            rebuildCards();
            if (ScenarioUtils.isEmpty(cards)) {
                return;
            }
            // knownCount ends at the index of the last MANUAL or MIXED card, or stays at -1 if
            // there is none.
            int knownCount = -1;
            boolean hasAuto = false;
            for (int i = 0; i < cards.size(); i++) {
                MineUICard card = cards.get(i);
                if (card.getMineCardType() == CardType.MANUAL || card.getMineCardType() == CardType.MIXED) {
                    knownCount = i;
                }
                if (card.getMineCardType() == CardType.AUTO && !hasAuto) {
                    hasAuto = true;
                }
            }

            if (hasAuto) {
                MineUICard.MineUICardBuilder dividerBuilder =
                    MineUICard.builder().mineCardId("divider").mineCardType(CardType.DIVIDER);
                // The divider goes right after the last manual or mixed card. For example, types
                // MANUAL, MANUAL, AUTO give knownCount 1 and put the divider at index 2, while a
                // list of only AUTO cards puts it at index 0.
                cards.add(knownCount + 1, dividerBuilder.build());
            }

            // 前面插入空白卡片
            if (!cards.isEmpty() && cards.get(0).getItemType() != -1) {
                // The dummy card is inserted after the divider, and only when the first card's
                // item type is not -1. An all-auto list therefore reads dummy, divider, then the
                // auto cards.
                MineUICard.MineUICardBuilder dummyBuilder =
                    MineUICard.builder().mineCardId("dummy").mineCardType(CardType.DUMMY);
                cards.add(0, dummyBuilder.build());
            }
        }

        private void addCard(Map<String, Long> newTips, ScenarioBrief brief) {
            // Cards whose show flag is "1" are built but not added, so they are never shown.
            MineUICard card = buildCard(brief, newTips);
            if (!"1".equals(card.getShowFlag())) {
                cards.add(card);
            }
        }

        private void putBrief(ScenarioBrief brief) {
            briefsById.put(brief.getScenarioCardId(), brief);
        }

        private void removeCard(String scenarioId) {
            // The card leaves both card collections before the brief lookup, so it is removed even
            // when no brief is found.
            cardsById.remove(scenarioId);
            ScenarioUtils.removeMatching(cards, c -> Objects.equals(scenarioId, c.getMineCardId()));
            ScenarioBrief removedBrief = briefsById.remove(scenarioId);
            // With no indexed brief, nothing is deleted through the service and no listener is
            // told.
            if (null == removedBrief) {
                LOG.error("remove card FAILED due to in-existence.");
                return;
            }

            // The brief found in the index is removed from the list, then the scenario is deleted
            // and both listeners are told.
            scenarioBriefs.remove(removedBrief);

            ScenarioCardService.deleteScenario(scenarioId);
            notifyScenarioChange();
            notifyAiLifeHomeRefreshNumber();
            // Posts JumpToDiscoveryCommand if this was the last brief.
            notifyIfEmpty();
        }

        private int addBrief(ScenarioBrief scenarioBrief) {
            // Duplicates are detected by id alone, through briefsById.
            if (briefsById.containsKey(scenarioBrief.getScenarioCardId())) {
                LOG.error("CANNOT add SAME brief multiple times.");
                return -1;
            }
            scenarioBriefs.add(scenarioBrief);
            briefsById.put(scenarioBrief.getScenarioCardId(), scenarioBrief);
            ShortcutIconCache.INSTANCE.downloadIcons(Collections.singletonList(scenarioBrief));
            // The list is sorted before it is stored and the cards are rebuilt, so the saved list
            // and the card list share one order.
            sortBriefs();
            notifyScenarioChange();
            ScenarioCardService.replaceBriefs(scenarioBriefs);
            addDividers();
            // The tip is keyed by the scenario card id and expires seven days later.
            markNewScenario(scenarioBrief.getScenarioCardId());
            ScenarioCardService.updateOrders3(scenarioBriefs, type);
            // Briefs with show flag "1" are skipped, so the index matches the new brief's position
            // among shown scenarios. For example, sorted briefs [A with flag "1", B, new] give [B,
            // new] and return 1.
            List<ScenarioBrief> scenarioBriefsCopy = new ArrayList<>();
            for (ScenarioBrief item : scenarioBriefs) {
                if (!"1".equals(item.getShowFlag())) {
                    scenarioBriefsCopy.add(item);
                }
            }
            return scenarioBriefsCopy.indexOf(scenarioBrief);
        }

        private void loadFromLocalCache(String key) {
            List<ScenarioBrief> localCache = null;
            String briefsStr = ScenarioCardService.dataStore.getString(key);
            try {
                if (!TextUtils.isEmpty(briefsStr)) {
                    localCache = GsonUtils.fromJson(briefsStr, new ScenarioBriefListType().getType());
                }
            } catch (ScenarioException runtimeE) {
                ScenarioCardService.LOG.error("parse scenarioCardBriefs failed");
            }

            // An absent or empty string, or one that throws ScenarioException while parsing, ends
            // up as an empty list, so setBriefs always receives a non-null list.
            if (localCache == null) {
                localCache = new ArrayList<ScenarioBrief>();
            }
            setBriefs(localCache);
        }

        public final boolean toggleCardByHand(int position) {
            // position must be valid. The flip uses the BY_HAND toggles. The helper text is
            // cleared after 5000 ms by a Handler built without a looper argument, which binds to
            // the calling thread's looper, so this must run on a thread that has one.
            MineUICard card = cards.get(position);

            // 切换开关状态
            applyToggleState(card,
                card.getMineCardToggle().isOn() ? IMineCard.Toggle.TOGGLE_OFF_BY_HAND : IMineCard.Toggle.TOGGLE_ON_BY_HAND);

            // 弹出提示动画
            card.setDynamicText(card.getMineCardToggle().isOn() ? AppContext.getContext().getString(R.string.hiscenario_auto_execution_start)
                    : AppContext.getContext().getString(R.string.hiscenario_auto_execution_close));
            // 5s 后清除动画数据
            new Handler().postDelayed(() -> card.setDynamicText(""), 5000L);

            // Reads the state after the flip. A card that was on returns false.
            return card.getMineCardToggle().isOn();
        }

        public final void setBriefs(List<ScenarioBrief> briefs) {
            // The list is refilled in place, so references returned by getScenarioBriefList keep
            // seeing the current contents.
            scenarioBriefs.clear();
            scenarioBriefs.addAll(briefs);
            // Drop briefs of type -1 or 4
            ScenarioUtils.removeMatching(scenarioBriefs, e -> e.getType() == -1 || e.getType() == 4);
            // Sorting follows the filtering, so only the kept briefs are ordered.
            sortBriefs();
        }

        private void updateOrderInfo() {
            // The brief order is first taken from the current card order, so a reordered card list
            // becomes the saved order. Briefs with no card drop out.
            refreshVisibleCards();
            // 更新orderInfo
            ScenarioCardService.updateOrders3(scenarioBriefs, type);
            ScenarioCardService.replaceBriefs(scenarioBriefs);
            notifyScenarioChange();
        }

        public final void applyToggleState(MineUICard card, IMineCard.Toggle toggle) {
            String idCopy = card.getMineCardId();
            // Toggle ordinals
            switch (toggle.ordinal()) {
                // Only ordinals 2 and 3 report a click event, both as succ. Every toggle, reported
                // or not, is still applied below.
                case 2:
                    reportEvent("click_open_execute_scenario", "", "succ", "", idCopy);
                    break;
                case 3:
                    reportEvent("click_close_execute_scenario", "", "succ", "", idCopy);
                    break;
                default:
                    break;
            }

            card.setMineCardToggle(toggle);
            // The card id must be present in briefsById. The brief status follows the new toggle's
            // isOn, then the detail and enabled flag are saved locally.
            ScenarioBrief brief = briefsById.get(card.getMineCardId());
            boolean isOpen = card.getMineCardToggle().isOn();
            brief.setStatus(isOpen);
            ScenarioCardService.refreshScenarioDetail(brief);
            ScenarioCardService.setEnabledLocal(brief.getScenarioCardId(), isOpen);
            notifyScenarioChange();
        }

        public final void applyToggleFlag(MineUICard card, boolean flag) {
            applyToggleState(card, flag ? IMineCard.Toggle.TOGGLE_ON : IMineCard.Toggle.TOGGLE_OFF);
        }

        /**
         * Tips are read once from storage and shared by every card. Expired ones are pruned
         * afterwards. cardsById is rebuilt from the new cards, so lookups by id reach the cards
         * shown.
         */
        public final void rebuildCards() {
            cards.clear();
            Map<String, Long> newTips = readNewTips();
            ScenarioUtils.forEachElement(scenarioBriefs, e -> addCard(newTips, e));
            // The map used to build the cards is the one pruned here, so newCard flags come from
            // the tips as read, before expired ones are removed.
            cleanExpiredTips(newTips);
            cardsById.clear();
            ScenarioUtils.forEachElement(cards, MineViewModel.this::putCardById);
        }

        public final void notifyIfEmpty() {
            if (scenarioBriefs.isEmpty()) {
                // Uses setValue, so this must run on the main thread.
                mCommand.setValue(new JumpToDiscoveryCommand());
            }
        }

        public final void sortBriefs() {
            // Collections.sort is stable, so briefs of type 3 move to the end and all other briefs
            // keep their relative order. For example, types 3, 1, 3, 2 become 1, 2, 3, 3.
            Collections.sort(scenarioBriefs, (e1, e2) -> (e1.getType() == 3 ? 1 : 0) - (e2.getType() == 3 ? 1 : 0));
        }

        public final void setCardStatus(String id, ExecuteStatus newStatus) {
            // Only the first card with the id is updated. With no match, the cards are left alone.
            new Pipeline<>(cards).filter((ValuePredicate<MineUICard>) c -> Objects.equals(id, c.getMineCardId()))
                .findFirst().ifPresent(card -> card.setExecuteStatus(newStatus));
        }

        public final void setCardRunning(String id, boolean isRunning) {
            setCardStatus(id, isRunning ? ExecuteStatus.RUNNING : ExecuteStatus.INITIAL);
        }

        public final void replaceBriefs(List<ScenarioBrief> newBriefs) {
            // The index is built from every given brief before setBriefs filters the list, so
            // briefs of type -1 or 4 stay indexed even though they get no card.
            briefsById.clear();
            ScenarioUtils.forEachElement(newBriefs, this::putBrief);
            this.setBriefs(newBriefs);
            addDividers();
            // What gets stored is the filtered, sorted list.
            ScenarioCardService.replaceBriefs(scenarioBriefs);
        }

        public final void handleManualState(Intent intent) {
            // The intent is wrapped in SafeIntent before its action and extras are read.
            SafeIntent safeIntent = new SafeIntent(intent);
            String action = safeIntent.getAction();
            // A missing action returns without logging. Any action other than manual_state is
            // logged and ignored.
            if (action == null) {
                return;
            }
            if (!"com.huawei.fgc.action.manual_state".equals(action)) {
                LOG.error("Ignore. Cannot show the progress of a pure auto scenario.");
                return;
            }

            String scenarioId = safeIntent.getStringExtra("scenarioCardId");
            // 200 is used when the extra is absent, and it maps to RUNNING.
            int result = safeIntent.getIntExtra("executeResult", 200);

            LOG.info("scenarioId = {}, current executeResult={}", SecurityUtils.fuzzyData(scenarioId), result);
            ExecuteStatus currentStatus = statusMap.get(result);
            if (currentStatus == null) {
                currentStatus = ExecuteStatus.INITIAL;
            }

            // Without a scenario id, no card is updated and nothing is reported.
            if (scenarioId != null) {
                setCardStatus(scenarioId, currentStatus);
                MineViewModel.this.reportExecuteResult(scenarioId, currentStatus);
            }
        }
    }

    public MineUICard getCard(String scenarioId) {
        return cardsById.get(scenarioId);
    }

    public ScenarioBrief getBrief(String scenarioId) {
        return briefsById.get(scenarioId);
    }

    public String getCardJson(String scenarioId) {
        DataStore dataStore = DataStore.getInstance();
        // Cached JSON is keyed by the scenario id plus "_card".
        String json = dataStore.getString(scenarioId + "_card");
        if (TextUtils.isEmpty(json)) {
            // On a cache miss, a background fetch is started and the empty value is returned at
            // once, without waiting for it.
            executorService.execute(() -> SceneActionBase.getSceneJson(scenarioId));
        }
        return json;
    }

    public boolean isExistingScenario(String scenarioJson) {
        // Any ScenarioException or null along the path returns false. The result is true only when
        // the id is already in briefsById.
        try {
            ScenarioDetail scenarioDetail = GsonUtils.fromJson(scenarioJson, ScenarioDetail.class);
            String scenarioId = scenarioDetail.getScenarioCard().getScenarioCardId();
            if (TextUtils.isEmpty(scenarioId)) {
                return false;
            }
            return briefsById.get(scenarioId) != null;
        } catch (ScenarioException | NullPointerException exception) {
            // do nothing
        }
        return false;
    }

    @AnyThread
    public void postAction(EnabledScenarioCommand command) {
        // postValue may be called from any thread and LiveData delivers on the main thread.
        // Several posts before delivery keep only the last value, and each post method below works
        // the same way.
        dataLive.postValue(command);
    }

    @AnyThread
    public void postAction(ScenarioOperationCommand command) {
        syncLive.postValue(command);
    }

    @AnyThread
    public void postAction(SwitchesCommand command) {
        statusLive.postValue(command);
    }

    @AnyThread
    public void postLogo(StartIntentCommand command) {
        logoLive.postValue(command);
    }

    @AnyThread
    public void postRefresh(SetScenarioEnabledCommand command) {
        refreshLive.postValue(command);
    }

    @AnyThread
    public void postAction(ScenarioIdCommand command) {
        commandStateLive.postValue(command);
    }

    @AnyThread
    public void postAction(RecommendTipsCommand command) {
        toggleLive.postValue(command);
    }

    @AnyThread
    public void postAction(SceneDataSyncTipsCommand command) {
        resultLive.postValue(command);
    }

    @MainThread
    public void setCommand(ScenarioIdCommand command) {
        // setValue delivers at once but must be called on the main thread.
        commandStateLive.setValue(command);
    }

    public final void reportEvent(String eventId, String uuid, String eventResult, String failReason, String scenarioCardId) {
        // Every event from this ViewModel is reported against the page_mine_scenario page.
        ReportHelper.reportClickEvent(eventId, "page_mine_scenario", "", uuid, eventResult, failReason, scenarioCardId);
    }

    public void refreshVisibleCards() {
        // Refills in card order, so briefs without a card, such as those with show flag "1", drop
        // out of scenarioBriefs.
        this.scenarioBriefs.clear();
        ScenarioUtils.forEachElement(this.cards, this::addVisibleCard);
    }

    public void updateScenarioOrder(String key, List<String> scenarioIds) {
        ScenarioCardService.deleteAndRefresh(key, scenarioIds, this);
    }

    /**
     * 清空所有缓存数据
     */
    public void clearAll() {
        // Only the four collections are emptied. The static tips object and the executors are left
        // as they are.
        this.scenarioBriefs.clear();
        this.briefsById.clear();
        this.cardsById.clear();
        this.cards.clear();
    }

    public void clearCards() {
        // Briefs and both indexes stay unchanged, so cardsById can still hold cards that are no
        // longer listed.
        this.cards.clear();
    }

    public List<MineUICard> getCardList() {
        return cards;
    }

    @MainThread
    public List<LiveData<? extends Command>> getLiveData() {
        return mLiveData;
    }

    public String getType() {
        return type;
    }

    public final Map<String, Long> readNewTips() {
        Map<String, Long> newTips = new HashMap<>();
        // Nothing stored, or a ScenarioException while parsing, leaves the empty map.
        String newScenarioStr = DataStore.getInstance().getString("newScenariosTipsKey");
        try {
            if (!TextUtils.isEmpty(newScenarioStr)) {
                newTips = GsonUtils.fromJson(newScenarioStr, new NewTipsTypeToken().getType());
            }
        } catch (ScenarioException e) {
            LOG.error("gson parse newScenariosStr into Map error");
        }
        return newTips;
    }

    public List<ScenarioBrief> getScenarioBriefList() {
        return scenarioBriefs;
    }

    public boolean inRange(int position) {
        // Guard for the position-based methods, which index cards directly.
        return position >= 0 && position < cards.size();
    }

    public boolean isEmpty() {
        return cards.isEmpty();
    }

    public boolean isCardRunning(int position) {
        MineUICard card = cards.get(position);
        // A card counts as running in both RUNNING and STOPPING status.
        return card.getExecuteStatus() == ExecuteStatus.RUNNING || card.getExecuteStatus() == ExecuteStatus.STOPPING;
    }

    public void notifyScenarioChange() {
        // Listeners are optional. With none registered, nothing happens.
        ScenarioChangeListener listener = HiScenario.INSTANCE.getScenarioChangeListener();
        if (listener != null) {
            listener.scenarioShowChange();
        }
    }

    private void queryCardStatus(List<ScenarioBrief> briefs) {
        // Ids are collected in brief order.
        String[] ids = new String[briefs.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = briefs.get(i).getScenarioCardId();
        }

        // This local map of id to on/off shadows the field statusMap. It is posted through
        // statusLive.
        Map<String, Boolean> statusMap = FGCUtils.INSTANCE.queryBatchStatus(ids);
        postAction(new SwitchesCommand(statusMap));
    }

    public void refreshStatusAsync() {
        // A snapshot is taken on the caller's thread, so the background query reads a fixed list
        // while scenarioBriefs can keep changing.
        final List<ScenarioBrief> briefCopy = new CopyOnWriteArrayList<>(this.scenarioBriefs);

        queryExecutor.execute(() -> queryCardStatus(briefCopy));
    }

    public void notifyAiLifeHomeRefreshNumber() {
        ScenarioNumberChangeListener listener = HiScenario.INSTANCE.getScenarioNumberChangeListener();
        if (listener != null) {
            listener.scenarioNumberChange();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // 销毁线程池资源
        toggleExecutor.shutdown();
        queryExecutor.shutdown();
        executorService.shutdown();
    }

    public void registerListener() {
        ScenarioCardService.queryRecommendation(this);
    }

    public void cancelListenScenarioStatus() {
        ScenarioCardService.syncSceneStatus(this);
    }

    /**
     * The subclass keeps the generic type Map<String, Long> at runtime, so Gson can build the tips
     * map in readNewTips.
     */
    public static class NewTipsTypeToken extends TypeToken<Map<String, Long>> {}

    public void setType(String type) {
        this.type = type;
    }
}
