/*
 * Static entry points for scenario cards. Each one routes to the in-memory brief cache, to
 * per-card detail JSON kept in the data store under the card id plus "_card", or to asynchronous
 * network calls whose results are handled by callback objects. Local edits of a card detail go
 * through updateLocalCard, which parses, changes and rewrites that stored JSON. The network
 * methods only build a request and enqueue it.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;

import cafebabe.SharedHelpers;
import cafebabe.NetworkServiceProvider;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.bean.scene.InquirySlot;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioOrderReq;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.MineViewModel;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScenarioCardService {
    public static final DataStore dataStore = DataStore.getInstance();
    public static final Logger LOG = LoggerFactory.getLogger(ScenarioCardService.class);

    public static void updateTitle(String scenarioCardId, String title) {
        ScenarioUtils.updateScenarioTitle(scenarioCardId, title);
    }

    public static List<ScenarioBrief> getAllBriefs() {
        final ScenarioBriefCache cache = ScenarioBriefCache.INSTANCE;
        cache.ensureLoaded();
        // copyBriefs runs ensureLoaded again itself, and the returned list holds clones.
        return cache.copyBriefs();
    }

    public static JsonObject getNewScenariosTips() {
        String newScenariosStr = DataStore.getInstance().getString("newScenariosTipsKey");
        try {
            // Empty stored text and text that fails to parse both yield a new empty JsonObject,
            // never null.
            if (!TextUtils.isEmpty(newScenariosStr)) {
                return GsonUtils.fromJson(newScenariosStr, JsonObject.class);
            }
        } catch (ScenarioException e) {
            LOG.error("gson parse newScenariosStr into Json error");
        }
        return new JsonObject();
    }

    public static void inquireScenarios(MineViewModel mineViewModel, boolean isRefresh) {
        ScenarioModelHolder.sInstance.inquiry().enqueue(new ScenarioBriefListCallback(isRefresh, mineViewModel));
    }

    public static void updateOrders3(List<ScenarioBrief> briefs, String orderTime) {
        final ScenarioOrderReq req = new ScenarioOrderReq();
        // The request name is the card ids joined from the list in its current order; type carries
        // orderTime, and the tag is a fixed string.
        req.setName(ScenarioUtils.joinScenarioCardIds(briefs));
        req.setTag("\u5168\u90e8");
        req.setType(orderTime);
        NetworkServiceProvider.getService().updateOrders(req).enqueue(new ReorderResultCallback());
    }

    public static void reportDeleteClick(String cardName, int cardEnabled, String scenarioCardId) {
        ReportHelper.reportClickEvent("click_confirm_delete_scenario", "page_mine_carddetail_scenario",
                ReportHelper.getTraceId(), "", cardName, String.valueOf(cardEnabled), scenarioCardId);
    }

    public static void deleteScenario(String scenarioCardId) {
        // Removes the brief from the cache and its storage, then drops the cached detail for the
        // same card; nothing is sent to the server here.
        ScenarioBriefCache.INSTANCE.delete(scenarioCardId);
        dataStore.removeString(scenarioCardId + "_card");
    }

    public static void deleteScenarioRemote(String scenarioCardId, List<String> finalScenarioIds) {
        NetworkServiceProvider.getService().delete(scenarioCardId).enqueue(
                new CardDeleteCallback(scenarioCardId, finalScenarioIds));
    }

    public static void setEnabledLocal(String scenarioCardId, boolean isEnabled) {
        ScenarioUtils.updateScenarioStatus(scenarioCardId, isEnabled);
    }

    public static void syncSceneStatus(MineViewModel callbackMineVm) {
        NetworkServiceProvider.getService().getSceneDataSyncStatus().enqueue(new SceneDataSyncTipsCallback(callbackMineVm));
    }

    public static void refreshScenarioDetail(ScenarioBrief brief) {
        String scenarioCardId = brief.getScenarioCardId();
        // ScenarioCardUpdateCallback overwrites the fetched detail's enabled flag and title with
        // this brief's values before deploying it.
        ScenarioModelHolder.sInstance.searchDetail(scenarioCardId).enqueue(new ScenarioCardUpdateCallback(brief));
    }

    public static void queryRecommendation(MineViewModel callbackMineVm) {
        NetworkServiceProvider.getService().satisfiedRecommendationScene().enqueue(
                new RecommendTipsCallback(callbackMineVm));
    }

    public static void deleteAndRefresh(String scenarioCardId, List<String> scenarioIds,
                                        MineViewModel mineViewModel) {
        ValueFunction<Boolean, Void> callback = null;
        NetworkServiceProvider.getService().delete(scenarioCardId).enqueue(
                new DeleteScenarioCallback(scenarioCardId, scenarioIds, callback, mineViewModel));
    }

    public static void inquireDevScenarios(MineViewModel mineViewModel, boolean isRefresh, String deviceType) {
        ArrayList<InquirySlot> slots = new ArrayList<>();
        // The slot value is a JSON array holding just the device type; for example, the device
        // type "tv" gives ["tv"].
        List<String> allScenes = SharedHelpers.singletonList(deviceType);
        InquirySlot slot11 = new InquirySlot.InquirySlotBuilder().name("devScenarioAllScenes")
                .value(GsonUtils.toJson(allScenes)).build();
        slots.add(slot11);
        final InquiryReq req = new InquiryReq.InquiryReqBuilder().intent("dev-scenario-list")
                .slots(slots).build();
        // Writes isFresh into the shared header map of RequestHeaders before the call is enqueued;
        // the entry is not removed here.
        RequestHeaders.INSTANCE.headers.put("isFresh", "1");
        NetworkServiceProvider.getService().inquiry(req)
                .enqueue(new InquiryScenarioListCallback(req, isRefresh, mineViewModel));
    }

    public static void replaceBriefs(List<ScenarioBrief> newBriefs) {
        // An empty list goes to removeAll, which stores an empty list.
        if (ScenarioUtils.isEmpty(newBriefs)) {
            ScenarioBriefCache.INSTANCE.removeAll();
        } else {
            ScenarioBriefCache.INSTANCE.replaceAll(newBriefs);
        }
    }

    public static void setLocalTitle(String scenarioCardId, String title) {
        // Changes only the stored card detail; the cached brief's title is left as it is.
        updateLocalCard(scenarioCardId, card -> card.getScenarioCard().setTitle(title));
    }

    // Applies the updater to the locally cached card detail and stores it back.
    public static void updateLocalCard(
        String scenarioCardId,
        ValueConsumer<ScenarioDetail> updater
    ) {
        // A missing or empty entry means there is no local detail, and the call returns without
        // running the updater.
        final String detailCache = dataStore.getString(scenarioCardId + "_card");
        if (TextUtils.isEmpty(detailCache)) {
            return;
        }

        try {
            ScenarioDetail currentDtl = GsonUtils.fromJson(detailCache, ScenarioDetail.class);
            updater.accept(currentDtl);
            // The updated detail is written back under the same key only after the updater
            // returns; a parse failure is logged and leaves the stored text unchanged.
            dataStore.putString(scenarioCardId + "_card", GsonUtils.toJson(currentDtl));
        } catch (ScenarioException e) {
            LOG.error("parse currentDtl failed");
        }
    }

    public static void setLocalEnabled(String scenarioCardId, boolean isChosen) {
        updateLocalCard(scenarioCardId, card -> card.getScenarioCard().setEnabled(isChosen));
    }
}
