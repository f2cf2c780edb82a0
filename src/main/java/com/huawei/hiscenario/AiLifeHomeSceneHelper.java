/*
 * Static helpers that keep scenario card lists, the shared ScenarioBriefCache, the mine screen and
 * listeners registered on HiScenario in step. Queries are enqueued asynchronously, with callback
 * objects carrying the caller's arguments. scenarioSort maps a drag inside a displayed sublist
 * back onto the full list, then passes the reordered list to updateOrders2, stores it in the cache
 * and requests a refresh. Invalid drag input falls back to notifyAiLifeHomeRefresh with the
 * unchanged list. generateScenarioShortcut turns each ScenarioBrief into a ScenarioShortcut with
 * prefixed icon paths.
 */
package com.huawei.hiscenario;

import androidx.annotation.NonNull;

import cafebabe.NetworkServiceProvider;

import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.ui.fragment.mine.MineFragment;
import com.huawei.hiscenario.util.ScenarioCardLogoUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AiLifeHomeSceneHelper {

    public static final String QUERY_INTENT_DEV_SCENARIO_LIST = "dev-scenario-list";
    public static final String QUERY_SLOT_NAME_DEV_SCENARIO = "devScenario";
    public static final String QUERY_SLOT_NAME_DEV_SCENARIO_CNT = "devScenarioCnt";
    public static final String QUERY_SLOT_NAME_DEV_ABILITY_CNT = "devAbilityScenarioCnt";
    public static final Logger LOG = LoggerFactory.getLogger(AiLifeHomeSceneHelper.class);
    public static final String SIZE_KEY = "size";
    /**
     * Has the same value as SCENARIO_LIST_KEY, so the two keys select the same entry.
     */
    public static final String SCENARIO_SINGLE_DEVICE_KEY = "scenarios";
    public static final String SCENARIO_LIST_KEY = "scenarios";
    public static final String SCENARIO_SINGLE_DEVICE_NAME_KEY = "devScenarioAllScenes";
    /**
     * Matches the -1 that scenarioSort uses as "not found" for both of its search positions.
     */
    public static final int INVALID_INDEX = -1;

    /**
     * 查询所有场景集合
     *
     * @param prevCards    之前的场景卡片集合
     * @param prevCardId   之前的场景卡片ID
     * @param sourceIndex  原始位置
     * @param targetIndex  目标位置
     */
    public static void allScenario(List<ScenarioBrief> prevCards, String prevCardId, int sourceIndex,
                                   int targetIndex) {
        // Only enqueues the query; the callback receives all four arguments, and this method
        // returns before any result arrives.
        ScenarioModelHolder.sInstance.inquiry()
            .enqueue(new AllScenarioCallback(prevCards, prevCardId, sourceIndex, targetIndex));
    }

    /**
     * 查询场景数量
     *
     * @param querySceneNumberResult querySceneNumberResult
     */
    public static void querySceneNumber(QuerySceneNumberResult querySceneNumberResult) {
        // The result reaches querySceneNumberResult only through SceneNumberCallback, after this
        // method has returned.
        ScenarioModelHolder.sInstance.inquiry().enqueue(new SceneNumberCallback(querySceneNumberResult));
    }

    /**
     * 查询场景数量的回调
     */
    public interface QuerySceneNumberResult {
        /**
         * querySceneSuccess
         *
         * @param sceneSize sceneSize
         */
        void onSuccess(int sceneSize);

        /**
         * queryScenePageFail
         */
        void onFailure();
    }

    /**
     * scenario sort
     *
     * @param originScenarioList originScenarioList
     * @param targetScenarioList targetScenarioList
     * @param originId originId
     * @param orPos orPos
     * @param targetPos targetPos
     */
    public static void scenarioSort(List<ScenarioBrief> originScenarioList, List<ScenarioBrief> targetScenarioList,
        String originId, int orPos, int targetPos) {
        // 数据校验
        if (targetPos >= targetScenarioList.size()) {
            // When targetPos falls past the end of the sublist, no reorder happens; the unchanged
            // full list replaces the cache and the listener is notified.
            notifyAiLifeHomeRefresh(originScenarioList, true);
            return;
        }
        // The card currently at targetPos is the one being displaced, so targetScenarioList must
        // still be in its order from before the move.
        String compareId = targetScenarioList.get(targetPos).getScenarioCardId();
        List<Integer> allSceneIndexList = new ArrayList<>();
        int allFindPos = -1;
        int targetFindPos = -1;
        // If a card id occurs more than once in the full list, the last occurrence wins for both
        // positions.
        for (int i = 0; i < originScenarioList.size(); i++) {
            String cardId = originScenarioList.get(i).getScenarioCardId();
            if (cardId.equals(originId)) {
                allFindPos = i;
            }
            if (cardId.equals(compareId)) {
                targetFindPos = i;
            }
        }
        if (allFindPos == INVALID_INDEX || targetFindPos == INVALID_INDEX) {
            notifyAiLifeHomeRefresh(originScenarioList, true);
            return;
        }

        // The full-list indexes of the sublist cards are gathered so that the shift below moves
        // only sublist cards and leaves any other card in place.
        inAllScenarioIndex(originScenarioList, targetScenarioList, allSceneIndexList);
        int startIndex = allSceneIndexList.indexOf(allFindPos);
        int endIndex = allSceneIndexList.indexOf(targetFindPos);
        ScenarioBrief first = originScenarioList.get(allFindPos);
        ScenarioBrief second = originScenarioList.get(allSceneIndexList.get(endIndex));
        // Example of a move to an earlier slot: full [A,X,B,C,D] and sublist [A,B,C,D] give
        // indexes [0,2,3,4]. Dragging D from 3 to 1 makes compareId B, with startIndex 3 and
        // endIndex 1. B moves to index 3 and C to index 4, D then lands at index 2, giving
        // [A,X,D,B,C] with X untouched.
        if (orPos > targetPos) {
            // 数据往后移动
            while (endIndex < startIndex) {
                endIndex += 1;
                ScenarioBrief temp = originScenarioList.get(allSceneIndexList.get(endIndex));
                originScenarioList.set(allSceneIndexList.get(endIndex), second);
                second = temp;
            }
        } else {
            // 将数据往前移动
            while (endIndex > startIndex) {
                endIndex -= 1;
                ScenarioBrief temp = originScenarioList.get(allSceneIndexList.get(endIndex));
                originScenarioList.set(allSceneIndexList.get(endIndex), second);
                second = temp;
            }
        }

        // The dragged card fills the slot the displaced card left, completing the rotation.
        originScenarioList.set(targetFindPos, first);
        ScenarioDeployUtils.updateOrders2(originScenarioList, false);
        ScenarioBriefCache.INSTANCE.replaceAll(originScenarioList);
        MineFragment.requestRefresh();
    }

    /**
     * 查找原列表在总列表的索引
     *
     * @param originScenarioList originScenarioList
     * @param targetScenarioList targetScenarioList
     * @param allSceneIndexList allSceneIndexList
     */
    public static void inAllScenarioIndex(List<ScenarioBrief> originScenarioList, List<ScenarioBrief> targetScenarioList,
        List<Integer> allSceneIndexList){
        for(ScenarioBrief item: targetScenarioList){
            String cardId = item.getScenarioCardId();
            for(int i = 0; i < originScenarioList.size(); i++){
                ScenarioBrief orItem = originScenarioList.get(i);
                if(cardId.equals(orItem.getScenarioCardId())){
                    allSceneIndexList.add(i);
                    break;
                }
            }
        }
    }

    /**
     * 快捷方式单个卡片转换实体
     *
     * @param scenario scenario
     * @return ScenarioShortcut
     */
    public static ScenarioShortcut generateScenarioShortcut(ScenarioBrief scenario) {
        final ScenarioShortcut shortcut = new ScenarioShortcut();
        shortcut.setTitle(scenario.getTitle());
        String cardId = scenario.getScenarioCardId();
        shortcut.setScenarioId(cardId);
        String logo = scenario.getLogo();
        String linearIcon = scenario.getLinearIcon();
        String backendIcon = scenario.getBackendIcon();
        String darkIcon = scenario.getDarkIcon();
        String gifIcon = scenario.getGifIcon();
        String gifDarkIcon = scenario.getGifDarkIcon();
        // The URL built from the logo prefixes every icon path except the faceted icon, which
        // keeps the raw logo value.
        String url = ScenarioCardLogoUtil.getAbsoluteUrl(logo);
        shortcut.setBackendIcon(url + backendIcon);
        shortcut.setDarkIcon(url + darkIcon);
        shortcut.setFacetedIcon(logo);
        shortcut.setGifIcon(url + gifIcon);
        shortcut.setLinearIcon(url + linearIcon);
        shortcut.setGifDarkIcon(url + gifDarkIcon);
        shortcut.setBackgroundColor(scenario.getBackgroundColor());
        return shortcut;
    }

    /**
     * 首页数据转换快捷方式格式
     *
     * @param sceneList sceneList
     * @param callBack callBack
     */
    public static void homeScenarioExecuteStatusRefresh(@NonNull List<ScenarioBrief> sceneList,
        @NonNull HiScenario.QueryManualScenarioShortcutResult callBack) {
        // Null entries are skipped. The callback runs synchronously, exactly once, and receives an
        // empty list when sceneList has no usable entries.
        List<ScenarioShortcut> scenarioShortcutList = new ArrayList<>();
        for (ScenarioBrief scenario : sceneList) {
            if (scenario == null) {
                continue;
            }
            ScenarioShortcut shortcut = generateScenarioShortcut(scenario);
            scenarioShortcutList.add(shortcut);
        }
        callBack.onSuccess(scenarioShortcutList);
    }

    /**
     * 查询快捷菜单并通知首页排序变化
     *
     * @param prevCardId 之前的场景卡片ID
     * @param sourceIndex 原始位置
     * @param targetIndex 目标位置
     */
    public static void homeScenarioOrderChange(String prevCardId, int sourceIndex, int targetIndex) {
        // A new network service is created for each call, and the reorder is handled in
        // QuickMenuOrderCallback once the quickMenu inquiry returns.
        NetworkServiceProvider.createNetworkService().inquiry("quickMenu")
            .enqueue(new QuickMenuOrderCallback(prevCardId, sourceIndex, targetIndex));
    }

    /**
     * Notify ai life home refresh
     *
     * @param list List&lt;ScenarioBrief&gt;
     * @param isRefreshAll 是否刷新所有场景
     */
    public static void notifyAiLifeHomeRefresh(List<ScenarioBrief> list, boolean isRefreshAll) {
        // The cache is replaced only for a full refresh with a non-empty list. The listener is
        // notified in every case when one is registered, so an empty list still triggers
        // scenarioShowChange.
        if (isRefreshAll && !ScenarioUtils.isEmpty(list)) {
            ScenarioBriefCache.INSTANCE.replaceAll(list);
        }
        ScenarioChangeListener listener = HiScenario.INSTANCE.getScenarioChangeListener();
        if (listener != null) {
            listener.scenarioShowChange();
        }
    }

    public static void onRefreshMyScene() {
        MineFragment.requestRefresh();
    }

    /**
     * Notify ai life home refresh number
     */
    public static void notifyAiLifeHomeRefreshNumber() {
        // Nothing happens when no number listener is registered.
        ScenarioNumberChangeListener listener = HiScenario.INSTANCE
            .getScenarioNumberChangeListener();
        if (listener != null) {
            listener.scenarioNumberChange();
        }
    }
}
