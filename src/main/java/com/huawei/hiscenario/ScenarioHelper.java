/*
 * Static helpers for the scene editor that keep the scenario model (flows, trigger events,
 * conditions, actions) and the bubble-based display rows (ShowData with BubbleBeans) in step. Edit
 * results arrive as GenericParams, DelayTimeResultParams or Intent extras. ActionPostion entries,
 * indexed by the same row position as the ShowData list, locate the flow, event, condition or
 * action to change; the helpers then rewrite titles and params, rebuild NameBeans and highlight
 * the row again. Highlighting writes each element's params into the row's default-param object and
 * colours bubbles that checkDefaultValueMatch accepts. refreshDeviceList caches device data as
 * JSON in DataStore, which findDeviceInfoById and the related lookups read back, while
 * supportSearchInfo and showDeletedSuffix are static state shared across calls.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.NetworkServiceProvider;
import cafebabe.SharedHelpers;
import cafebabe.StringSlicer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hiscenario.bean.scene.FilterConditionBean;
import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioActionDelay;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioCard;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.hiscenario.bean.scene.ScenarioTrigger;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerCondition;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.bean.scene.SceneEventInfo;
import com.huawei.hiscenario.bean.scene.VirtualAppBrief;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.FileUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.DeviceBriefInfo;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.recyclerview.ActionPostion;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hiscenario.ui.bean.recyclerview.NameBean;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hiscenario.ui.bean.recyclerview.create.BubbleBeanDeviceInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.create.ConditionInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeleteDeviceInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.wisescenario.bean.DelayTimeResultParams;
import com.huawei.wisescenario.dialog.smarthome.bean.Capability;
import com.huawei.wisescenario.dialog.smarthome.bean.DataList;
import com.huawei.wisescenario.dialog.smarthome.bean.DeviceCapabilityData;
import com.huawei.wisescenario.dialog.smarthome.bean.DeviceCapabilityInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.MainPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 场景帮助工具
 */
public class ScenarioHelper {

    public static final Logger LOG = LoggerFactory.getLogger(ScenarioHelper.class);
    /**
     * Shared, mutable support lists read by isSupportedDevice. applyDefaultSupportInfo or
     * parseSupportInfo fill them, and each of those replaces both lists rather than adding to
     * them.
     */
    public static final SupportSearchInfo supportSearchInfo = new SupportSearchInfo();
    /**
     * Read by fillDeviceNameBubbles when a device is missing from the cache. refreshDeviceList
     * sets it back to true after each successful device query, and setShowDeletedSuffix changes it
     * from outside.
     */
    public static boolean showDeletedSuffix = true;

    /**
     * Restores the three built-in device type codes, the same ones isDefaultSupportedType tests,
     * and empties the product-id list. A new ArrayList wraps the Arrays.asList view, so the stored
     * list is not of fixed size.
     */
    public static void applyDefaultSupportInfo() {
        supportSearchInfo.setSupportDeviceTypes(new ArrayList<>(Arrays.asList("046", "01B", "04C")));
        supportSearchInfo.setSupportProductIds(Collections.emptyList());
    }

    /**
     * Reads the devTypes and prodIds arrays from a JSON string body and swaps both lists in
     * supportSearchInfo. The body must parse to a JSON object, and each array element must be a
     * JSON primitive because getAsString is called on it. Each list is fully built before it is
     * assigned.
     */
    public static void parseSupportInfo(Response result) {
        JsonObject body = JsonParser.parseString((String) result.getBody()).getAsJsonObject();
        JsonArray devTypes = GsonUtils.getJsonArray(body, "devTypes");
        JsonArray prodIds = GsonUtils.getJsonArray(body, "prodIds");
        ArrayList<String> deviceTypeList = new ArrayList<>();
        for (JsonElement element : devTypes) {
            deviceTypeList.add(element.getAsString());
        }
        supportSearchInfo.setSupportDeviceTypes(deviceTypeList);
        ArrayList<String> productIdList = new ArrayList<>();
        for (JsonElement element : prodIds) {
            productIdList.add(element.getAsString());
        }
        supportSearchInfo.setSupportProductIds(productIdList);
    }

    /**
     * Pair of string lists held by supportSearchInfo. Equality and hash cover both lists, and a
     * null list equals only another null list.
     */
    public static class SupportSearchInfo {
        public List<String> supportDeviceTypes = new ArrayList<>();
        public List<String> supportProductIds = new ArrayList<>();

        public void setSupportDeviceTypes(List<String> supportDeviceTypes) {
            this.supportDeviceTypes = supportDeviceTypes;
        }

        public void setSupportProductIds(List<String> supportProductIds) {
            this.supportProductIds = supportProductIds;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SupportSearchInfo)) {
                return false;
            }
            SupportSearchInfo other = (SupportSearchInfo) obj;
            if (!other.canEqual(this)) {
                return false;
            }
            List<String> deviceTypes = this.supportDeviceTypes;
            List<String> otherDeviceTypes = other.supportDeviceTypes;
            if (deviceTypes == null ? otherDeviceTypes != null : !deviceTypes.equals(otherDeviceTypes)) {
                return false;
            }
            List<String> productIds = this.supportProductIds;
            List<String> otherProductIds = other.supportProductIds;
            if (productIds == null ? otherProductIds != null : !productIds.equals(otherProductIds)) {
                return false;
            }
            return true;
        }

        /**
         * Lets equals require that both sides accept each other, so a subclass that overrides this
         * can refuse equality with the base type.
         */
        public boolean canEqual(Object obj) {
            return obj instanceof SupportSearchInfo;
        }

        @Override
        public int hashCode() {
            // Both lists fold into one number with factor 59, and 43 is used for a null list. With
            // both lists null the result is (43 + 59) * 59 + 43 = 6061.
            List<String> deviceTypes = this.supportDeviceTypes;
            int result = (deviceTypes == null ? 43 : deviceTypes.hashCode()) + 59;
            List<String> productIds = this.supportProductIds;
            return result * 59 + (productIds != null ? productIds.hashCode() : 43);
        }

        @Override
        public String toString() {
            return StringUtils2.appendAndToString(
                    StringUtils2.newBuilder("SceneFragmentHelper.SupportSearchInfo(supportDeviceTypes=")
                            .append(supportDeviceTypes).append(", supportProductIds="), supportProductIds, ")");
        }
    }

    /**
     * 设备是否支持
     *
     * @param deviceType device type
     * @param prodId product id
     * @return 是否支持设备
     */
    public static boolean isSupportedDevice(String deviceType, String prodId) {
        // Both the type and the product id must be non-empty. After that a match in either list is
        // enough, so a listed type with an unknown product id still passes. The result follows
        // whatever supportSearchInfo holds at call time.
        return !TextUtils.isEmpty(deviceType) && !TextUtils.isEmpty(prodId)
                && (supportSearchInfo.supportDeviceTypes.contains(deviceType)
                || supportSearchInfo.supportProductIds.contains(prodId));
    }

    /**
     * Fixed check against the built-in codes only, independent of the server-provided lists in
     * supportSearchInfo.
     */
    public static boolean isDefaultSupportedType(String deviceType) {
        return "046".equals(deviceType) || "01B".equals(deviceType) || "04C".equals(deviceType);
    }

    /**
     * Picks the params for a bubble's dialog. On item type 17 with a bubble that is not
     * condition-flagged, the row's effective conditions are used. Otherwise the row's event
     * conditions go through getConditionParams, which also requires the condition flag. Each path
     * falls back to FindBugs.nullRef() when its conditions are empty or the event is missing.
     */
    public static JsonObject getBubbleParams(ShowData showData, BubbleBean bubbleBean) {
        ScenarioTriggerEvent event = showData.getEvent();
        if (showData.getItemType() == 17 && !bubbleBean.isConditionFlag()) {
            List<ScenarioTriggerCondition> effectiveConditions = showData.getEffectiveConditions();
            return ScenarioUtils.isNotEmpty(effectiveConditions) ? buildConditionJson(effectiveConditions, bubbleBean)
                    : (JsonObject) FindBugs.nullRef();
        }
        if (event != null) {
            return getConditionParams(event.getConditions(), bubbleBean);
        }
        return (JsonObject) FindBugs.nullRef();
    }

    public static JsonObject getConditionParams(List<ScenarioTriggerCondition> conditions, BubbleBean bubbleBean) {
        if (bubbleBean.isConditionFlag() && ScenarioUtils.isNotEmpty(conditions)) {
            return buildConditionJson(conditions, bubbleBean);
        }
        return (JsonObject) FindBugs.nullRef();
    }

    /**
     * Keys the selected condition's params under every comma-separated uiid. For example, a uiid
     * of "a,b" yields an object with keys a and b that both hold the same params element. The
     * bubble's conditionIndex must be a valid index into the list.
     */
    public static JsonObject buildConditionJson(List<ScenarioTriggerCondition> conditions, BubbleBean bubbleBean) {
        ScenarioTriggerCondition condition = conditions.get(bubbleBean.getConditionIndex());
        JsonObject jsonObject = new JsonObject();
        String[] uiids = condition.getConditionUiid().split(",");
        for (String uiid : uiids) {
            jsonObject.add(uiid, condition.getParams());
        }
        return jsonObject;
    }

    /**
     * Re-applies default params and highlight colour to a row's trigger bubbles: first the
     * trigger-wide conditions (only on the first row), then the chosen event's own conditions,
     * then the event's bubbles. Because JsonObject.add replaces an existing key, later writes to
     * the default-param object win over earlier ones under the same name.
     */
    public static void highlightTriggerBubbles(ShowData showData, ScenarioInfo scenarioInfo, ActionPostion actionPostion) {
        ScenarioTrigger trigger = scenarioInfo.getTrigger();
        if (trigger == null) {
            return;
        }
        int eventPosition = actionPostion.getEventPosition();
        // Only the row for event 0 with condition position 0 also shows the trigger-wide
        // conditions, so they are highlighted once rather than on every event row.
        if (eventPosition == 0 && actionPostion.getConditionPosition() == 0) {
            highlightTriggerConditions(showData, trigger.getConditions());
        }
        if (trigger.getEvents() == null) {
            return;
        }
        // eventPosition must be a valid index into the events list.
        ScenarioTriggerEvent scenarioTriggerEvent = trigger.getEvents().get(eventPosition);
        highlightTriggerConditions(showData, scenarioTriggerEvent.getConditions());
        if (scenarioTriggerEvent.getEventUiid() == null) {
            return;
        }
        // A null params on the event stops the loop at once, so in that case no uiid gets an
        // entry.
        for (String uiid : scenarioTriggerEvent.getEventUiid().split(",")) {
            if (scenarioTriggerEvent.getParams() == null) {
                break;
            }
            showData.getDefaultParam().add(uiid, scenarioTriggerEvent.getParams());
        }
        if (showData.getTriggerItem() == null || showData.getTriggerItem().getBubbleBeans() == null) {
            return;
        }
        showData.setEvent(scenarioTriggerEvent);
        int size = showData.getTriggerItem().getBubbleBeans().size();
        for (int i = 0; i < size; i++) {
            BubbleBean bubbleBean = showData.getTriggerItem().getBubbleBeans().get(i);
            // Every bubble name gets the event params as its default, whether or not the bubble
            // belongs to the event's uiid. Only the matching bubbles go on to the colour check.
            showData.getDefaultParam().add(bubbleBean.getBubbleName(), scenarioTriggerEvent.getParams());
            // contains is a substring test on the whole uiid string, so a bubble name that is part
            // of a longer uiid also counts as belonging to the event.
            if (scenarioTriggerEvent.getEventUiid() == null
                    || !scenarioTriggerEvent.getEventUiid().contains(bubbleBean.getBubbleName())) {
                continue;
            }
            // A composite event is judged by its sub events; a plain event is judged by the
            // bubble's own params key.
            List<ScenarioTriggerEvent> events = scenarioTriggerEvent.getEvents();
            if (events != null) {
                // every enabled sub event needs at least one bubble with a matching default value
                boolean allMatched = true;
                for (ScenarioTriggerEvent subEvent : scenarioTriggerEvent.getEvents()) {
                    if (!subEvent.isEnabled()) {
                        continue;
                    }
                    NameBean nameBean = BubbleDialogController.parseNameBeanNoTitle(subEvent.getTitle());
                    int bubbleCount = nameBean.getBubbleBeans().size();
                    boolean matched = false;
                    for (int j = 0; j < bubbleCount; j++) {
                        String paramsKey = nameBean.getBubbleBeans().get(j).getParamsKey();
                        JsonObject eventJson;
                        try {
                            // The sub event goes through a serialize-and-parse round trip so that
                            // checkDefaultValueMatch can read its params member. The same JSON is
                            // rebuilt for each bubble of the sub event.
                            eventJson = GsonUtils.fromJson(GsonUtils.toJson(subEvent), JsonObject.class);
                        } catch (ScenarioException e) {
                            LOG.error("parse scenarioTriggerEvent failed");
                            eventJson = null;
                        }
                        if (checkDefaultValueMatch(paramsKey, eventJson, showData)) {
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        allMatched = false;
                        break;
                    }
                }
                if (!allMatched) {
                    continue;
                }
            } else {
                // For a condition-flagged bubble, the JSON checked is that of the condition at the
                // bubble's conditionIndex rather than the event itself, so the condition's own
                // params decide the match.
                String paramsKey = bubbleBean.getParamsKey();
                if (TextUtils.isEmpty(paramsKey)) {
                    continue;
                }
                JsonObject jsonObject = null;
                try {
                    jsonObject = GsonUtils.fromJson(GsonUtils.toJson(scenarioTriggerEvent), JsonObject.class);
                    List<ScenarioTriggerCondition> conditions = scenarioTriggerEvent.getConditions();
                    if (bubbleBean.isConditionFlag() && ScenarioUtils.isNotEmpty(conditions)) {
                        jsonObject = GsonUtils.fromJson(GsonUtils.toJson(conditions.get(bubbleBean.getConditionIndex())),
                                JsonObject.class);
                    }
                } catch (ScenarioException e) {
                    LOG.error("parse event failed");
                }
                if (!checkDefaultValueMatch(paramsKey, jsonObject, showData)) {
                    continue;
                }
            }
            // Reached only when the bubble's default-value check passed. Bubbles with filled
            // defaults keep their existing colour.
            bubbleBean.setBubbleColorInt(SceneWindowStyleUtils.parseColor("#007DFF"));
        }
    }

    /**
     * Splits briefs by card version. A brief whose cardVersion passes isSuccessCode is deployed
     * with only its version; every other brief also contributes its virtual apps. For each app of
     * such a brief, the id, the version and the owning card id are appended at the same index of
     * three parallel lists, so a brief with two apps adds two entries to each list, both carrying
     * its card id. Each deploy call runs only when its map is non-empty, so an empty brief list
     * deploys nothing.
     */
    public static void deployScenarioBriefs(@NonNull List<ScenarioBrief> briefs) {
        HashMap<String, String> cardVersions = new HashMap<>();
        HashMap<String, String> scenarioVersions = new HashMap<>();
        HashMap<String, String> vaIdAndVersions = new HashMap<>();
        ArrayList<String> vaIds = new ArrayList<>();
        ArrayList<String> vaVersions = new ArrayList<>();
        ArrayList<String> cardIds = new ArrayList<>();
        for (ScenarioBrief scenarioBrief : briefs) {
            String scenarioCardId = scenarioBrief.getScenarioCardId();
            String version = scenarioBrief.getVersion();
            // The continue keeps these briefs out of the app lists entirely.
            if (ScenarioModelHolder.isSuccessCode(scenarioBrief.getCardVersion())) {
                cardVersions.put(scenarioCardId, version);
                continue;
            }
            // scenarioVersions is keyed by card id, so if two briefs share a card id only the
            // later version is kept.
            scenarioVersions.put(scenarioCardId, version);
            scenarioBrief.fetchVaIdAndVersions(vaIdAndVersions);
            List<VirtualAppBrief> vas = scenarioBrief.getVas();
            if (!ScenarioUtils.isEmpty(vas)) {
                for (VirtualAppBrief virtualAppBrief : vas) {
                    vaIds.add(virtualAppBrief.getId());
                    vaVersions.add(virtualAppBrief.getVersion());
                    cardIds.add(scenarioCardId);
                }
            }
        }
        if (!cardVersions.isEmpty()) {
            FGCUtils.INSTANCE.deployScenarios(cardVersions);
        }
        if (!scenarioVersions.isEmpty()) {
            // The zero-length array only fixes the element type for toArray.
            String[] empty = new String[0];
            FGCUtils.INSTANCE.deployScenarios(scenarioVersions, vaIdAndVersions, vaIds.toArray(empty),
                    vaVersions.toArray(empty), cardIds.toArray(empty));
        }
    }

    /**
     * Deploys one card. A success cardVersion uses the single-map call. Otherwise the app map is
     * flattened into three arrays of equal length in the map's iteration order, with the card id
     * repeated in every slot; for example, two apps give two ids, two versions and the card id
     * twice. vaIdAndVersions must be non-null on that path.
     */
    public static void deployScenario(String cardId, String version, Map<String, String> vaIdAndVersions,
            int cardVersion) {
        Map<String, String> scenarioVersions = Collections.singletonMap(cardId, version);
        if (ScenarioModelHolder.isSuccessCode(cardVersion)) {
            FGCUtils.INSTANCE.deployScenarios(scenarioVersions);
        } else {
            int size = vaIdAndVersions.size();
            String[] vaIds = new String[size];
            String[] vaVersions = new String[size];
            String[] cardIds = new String[size];
            int i = 0;
            for (Map.Entry<String, String> entry : vaIdAndVersions.entrySet()) {
                vaIds[i] = entry.getKey();
                vaVersions[i] = entry.getValue();
                cardIds[i] = cardId;
                i++;
            }
            FGCUtils.INSTANCE.deployScenarios(scenarioVersions, vaIdAndVersions, vaIds, vaVersions, cardIds);
        }
    }

    /**
     * Same as deployScenario, with the card id and version read from the detail's card.
     */
    public static void deployScenarioDetail(ScenarioDetail scenarioDetail) {
        ScenarioCard scenarioCard = scenarioDetail.getScenarioCard();
        deployScenario(scenarioCard.getScenarioCardId(), scenarioCard.getVersion(), scenarioDetail.getVaIdAndVersions(),
                scenarioDetail.getCardVersion());
    }

    /**
     * Same as deployScenario, with every argument taken from the brief.
     */
    public static void deployScenarioBrief(ScenarioBrief scenarioBrief) {
        deployScenario(scenarioBrief.getScenarioCardId(), scenarioBrief.getVersion(),
                scenarioBrief.getVaIdAndVersions(), scenarioBrief.getCardVersion());
    }

    /**
     * Static synchronized, so concurrent callers of this method take turns on the class lock.
     * Other users of ScenarioBriefCache are not covered by that lock.
     */
    public static synchronized void updateCachedBrief(ScenarioBrief scenarioBrief) {
        ScenarioBriefCache.INSTANCE.updateBrief(scenarioBrief);
    }

    /**
     * Writes each condition's params into the row's default-param object under every uiid. It then
     * colours condition-item bubbles whose trimmed name occurs in the condition uiid and whose
     * defaults are unfilled. Conditions that lack params or a uiid are skipped. Unlike
     * highlightTriggerConditions, the list itself must be non-null.
     */
    public static void highlightConditionItems(ShowData showData, List<ScenarioTriggerCondition> conditions) {
        for (ScenarioTriggerCondition scenarioTriggerCondition : conditions) {
            if (!(scenarioTriggerCondition.getParams() == null || scenarioTriggerCondition.getConditionUiid() == null)) {
                for (String uiid : scenarioTriggerCondition.getConditionUiid().split(",")) {
                    showData.getDefaultParam().add(uiid, scenarioTriggerCondition.getParams());
                }
                List<BubbleBean> bubbleBeans = showData.getConditionItem().getBubbleBeans();
                int size = bubbleBeans.size();
                for (int i = 0; i < size; i++) {
                    BubbleBean bubbleBean = bubbleBeans.get(i);
                    String bubbleName = bubbleBean.getBubbleName().trim();
                    String conditionUiid = scenarioTriggerCondition.getConditionUiid();
                    if (conditionUiid != null && conditionUiid.contains(bubbleName)) {
                        String paramsKey = bubbleBean.getParamsKey();
                        if (!(paramsKey == null || paramsKey.length() == 0)) {
                            JsonObject jsonObject = null;
                            try {
                                jsonObject = GsonUtils.fromJson(GsonUtils.toJson(scenarioTriggerCondition), JsonObject.class);
                            } catch (ScenarioException e) {
                                LOG.error("conversions condition failed");
                            }
                            if (checkDefaultValueMatch(paramsKey, jsonObject, showData)) {
                                bubbleBean.setBubbleColorInt(SceneWindowStyleUtils.parseColor("#007DFF"));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Trigger-row counterpart of highlightConditionItems. A null list is ignored, the bubbles come
     * from the trigger item, and every trigger bubble name also receives the condition params as a
     * default before the match test. With several conditions, the last one processed leaves its
     * params under each bubble name.
     */
    public static void highlightTriggerConditions(ShowData showData, List<ScenarioTriggerCondition> conditions) {
        if (conditions != null) {
            for (ScenarioTriggerCondition scenarioTriggerCondition : conditions) {
                if (!(scenarioTriggerCondition.getParams() == null || scenarioTriggerCondition.getConditionUiid() == null)) {
                    for (String uiid : scenarioTriggerCondition.getConditionUiid().split(",")) {
                        showData.getDefaultParam().add(uiid, scenarioTriggerCondition.getParams());
                    }
                    int size = showData.getTriggerItem().getBubbleBeans().size();
                    for (int i = 0; i < size; i++) {
                        showData.getDefaultParam().add(showData.getTriggerItem().getBubbleBeans().get(i).getBubbleName(), scenarioTriggerCondition.getParams());
                        if (scenarioTriggerCondition.getConditionUiid() != null && scenarioTriggerCondition.getConditionUiid().contains(showData.getTriggerItem().getBubbleBeans().get(i).getBubbleName().trim())) {
                            String paramsKey = showData.getTriggerItem().getBubbleBeans().get(i).getParamsKey();
                            if (!(paramsKey == null || paramsKey.length() == 0)) {
                                JsonObject jsonObject = null;
                                try {
                                    jsonObject = GsonUtils.fromJson(GsonUtils.toJson(scenarioTriggerCondition), JsonObject.class);
                                } catch (ScenarioException e) {
                                    LOG.error("parse condition failed");
                                }
                                if (checkDefaultValueMatch(paramsKey, jsonObject, showData)) {
                                    showData.getTriggerItem().getBubbleBeans().get(i).setBubbleColorInt(SceneWindowStyleUtils.parseColor("#007DFF"));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Colours the bubbles of a single condition. Unlike the other highlight helpers, it does not
     * check that the bubble name occurs in the uiid: every bubble with a params key is tested.
     * conditionUiid must be non-null whenever params is present.
     */
    public static void highlightConditionBubbles(ShowData showData, ScenarioTriggerCondition condition,
            List<BubbleBean> list) {
        String conditionUiid = condition.getConditionUiid();
        JsonObject params = condition.getParams();
        if (params != null) {
            for (String uiid : conditionUiid.split(",")) {
                showData.getDefaultParam().add(uiid, params);
            }
        }
        for (BubbleBean bubbleBean : list) {
            String paramsKey = bubbleBean.getParamsKey();
            if (paramsKey != null && paramsKey.length() != 0) {
                JsonObject jsonObject = null;
                try {
                    jsonObject = GsonUtils.fromJson(GsonUtils.toJson(condition), JsonObject.class);
                } catch (ScenarioException e) {
                    LOG.error("parse condition failed");
                }
                if (checkDefaultValueMatch(paramsKey, jsonObject, showData)) {
                    bubbleBean.setBubbleColorInt(SceneWindowStyleUtils.parseColor("#007DFF"));
                }
            }
        }
    }

    /**
     * Only the exact value "all" maps to the all text; null or any other value gives the any text.
     */
    public static String getEventLogicText(String eventLogic, Context context) {
        String anyText = context.getString(R.string.hiscenario_scene_event_logic_any);
        return (eventLogic == null || !"all".equals(eventLogic)) ? anyText : context.getString(R.string.hiscenario_scene_event_logic_all);
    }

    public static void setShowDeletedSuffix(boolean showDeletedSuffix) {
        ScenarioHelper.showDeletedSuffix = showDeletedSuffix;
    }

    /**
     * Queries all devices asynchronously. The callback replaces the cached device JSON under
     * CREATE_SCENE_DEVICE_INFO_KEY_, which loadCachedDevices reads. An error code or a null list
     * leaves the earlier cache as it is. Unavailable devices are left out and the rest are sorted
     * in their natural order before storing, so DeviceInfo must be Comparable.
     */
    public static void refreshDeviceList() {
        DataStore dataStore = DataStore.getInstance();
        HiScenario.INSTANCE.getQueryDevice().queryAllDevice((errorCode, message, list) -> {
            if (errorCode != 0) {
                LOG.error("errorCode={}", Integer.valueOf(errorCode));
                return;
            }
            if (list == null) {
                LOG.error("deviceBriefInfos is null or blank");
                return;
            }
            ArrayList deviceInfos = new ArrayList<>();
            // A fresh device list means device names can be resolved again, so the deleted suffix
            // is turned back on here.
            showDeletedSuffix = true;
            for (DeviceBriefInfo deviceBriefInfo : list) {
                DeviceInfo deviceInfo;
                // In the smart-home app the device entity must be non-null. The MAC and protocol
                // type default to empty strings when the entity's info or those fields are
                // missing.
                if (AppUtils.isSmartHomeApp()) {
                    deviceInfo = new DeviceInfo();
                    HiLinkDeviceEntity deviceEntity = deviceBriefInfo.getDeviceEntity();
                    if (!DeviceAvailabilityChecker.isDeviceAvailable(deviceEntity)) {
                        deviceInfo = (DeviceInfo) FindBugs.nullRef();
                    } else {
                        deviceInfo.setDeviceName(deviceEntity.getDeviceName());
                        deviceInfo.setDeviceId(deviceEntity.getDeviceId());
                        deviceInfo.setDeviceLocation(deviceEntity.getRoomName());
                        deviceInfo.setDeviceType(deviceEntity.getDeviceType());
                        deviceInfo.setProdId(deviceEntity.getProdId());
                        deviceInfo.setStatus(deviceEntity.getStatus());
                        deviceInfo.setMemberRole(deviceEntity.getRole());
                        deviceInfo.setHouseName(deviceBriefInfo.getMHomeName());
                        DeviceInfoEntity entityInfo = deviceEntity.getDeviceInfo();
                        String mac = "";
                        String protType = "";
                        if (entityInfo != null) {
                            if (entityInfo.getMac() != null) {
                                mac = entityInfo.getMac();
                            }
                            if (entityInfo.getProtType() != null) {
                                protType = entityInfo.getProtType();
                            }
                        }
                        deviceInfo.setProtType(protType);
                        deviceInfo.setMac(mac);
                        deviceInfo.setDeviceIcon(deviceBriefInfo.getDeviceUri());
                    }
                } else {
                    deviceInfo = new DeviceInfo();
                    // Outside the smart-home app, a brief without an entity is copied from its own
                    // fields, which carry no member role.
                    if (deviceBriefInfo.getDeviceEntity() != null) {
                        if (!DeviceAvailabilityChecker.isDeviceAvailable(deviceBriefInfo.getDeviceEntity())) {
                            deviceInfo = (DeviceInfo) FindBugs.nullRef();
                        } else {
                            deviceInfo.setDeviceName(deviceBriefInfo.getDeviceEntity().getDeviceName());
                            deviceInfo.setDeviceId(deviceBriefInfo.getDeviceEntity().getDeviceId());
                            deviceInfo.setDeviceLocation(deviceBriefInfo.getDeviceEntity().getRoomName());
                            deviceInfo.setDeviceType(deviceBriefInfo.getDeviceEntity().getDeviceType());
                            deviceInfo.setProdId(deviceBriefInfo.getDeviceEntity().getProdId());
                            deviceInfo.setStatus(deviceBriefInfo.getDeviceEntity().getStatus());
                            deviceInfo.setMemberRole(deviceBriefInfo.getDeviceEntity().getRole());
                            deviceInfo.setDeviceIcon(deviceBriefInfo.getDeviceUri());
                            deviceInfo.setMac(deviceBriefInfo.getMac());
                            deviceInfo.setHouseName(deviceBriefInfo.getMHomeName());
                        }
                    } else {
                        deviceInfo.setDeviceName(deviceBriefInfo.getDeviceName());
                        deviceInfo.setDeviceId(deviceBriefInfo.getDeviceId());
                        deviceInfo.setDeviceLocation(deviceBriefInfo.getRoomName());
                        deviceInfo.setDeviceType(deviceBriefInfo.getDeviceType());
                        deviceInfo.setProdId(deviceBriefInfo.getProdId());
                        deviceInfo.setStatus(deviceBriefInfo.getStatus());
                        deviceInfo.setDeviceIcon(deviceBriefInfo.getDeviceUri());
                        deviceInfo.setMac(deviceBriefInfo.getMac());
                        deviceInfo.setHouseName(deviceBriefInfo.getMHomeName());
                    }
                }
                // Devices that failed the availability check are skipped here.
                if (deviceInfo == null) {
                    continue;
                }
                deviceInfos.add(deviceInfo);
            }
            Collections.sort(deviceInfos);
            dataStore.putString("CREATE_SCENE_DEVICE_INFO_KEY_", GsonUtils.toJson(deviceInfos));
        });
    }

    /**
     * Checks a comma-separated list of params keys against jsonObject.params. A key is cut at
     * ".defaultValue", so "mode.defaultValue,temp" checks mode and temp. Keys absent from params
     * are passed over. The first key whose defaultValue is non-empty and not "{}" decides the
     * result: isFlowParamEmpty when the row has flow params, otherwise false. If no key has such a
     * value, the result is true.
     */
    public static boolean checkDefaultValueMatch(String paramsKey, JsonObject jsonObject, ShowData showData) {
        for (String key : paramsKey.split(",")) {
            int indexOf = key.indexOf(".defaultValue");
            if (indexOf >= 0) {
                key = StringSlicer.slice(key, 0, indexOf);
            }
            try {
                if (!jsonObject.has("params") || !GsonUtils.getJsonObject(jsonObject, "params").has(key)) {
                    continue;
                }
            } catch (ScenarioException e) {
                LOG.error("get params failed");
                continue;
            }
            String defaultValue = null;
            try {
                JsonObject paramObject = GsonUtils.getJsonObject(jsonObject, "params").getAsJsonObject(key);
                defaultValue = GsonUtils.getString(paramObject, "defaultValue");
            } catch (ScenarioException e) {
                LOG.error("get defaultValue failed");
            }
            // Empty or "{}" defaults count as unfilled, so the loop moves on to the next key.
            if (!TextUtils.isEmpty(defaultValue) && !defaultValue.equals("{}")) {
                if (showData != null && showData.getFlowParams() != null) {
                    return isFlowParamEmpty(showData, defaultValue);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the displayed title for the two action types that point at another scenario. Any
     * other action type returns its own title, or an empty string when it has none. The referenced
     * scenario is looked up in briefs by id; when no brief matches, the result is the stored scene
     * name followed by the deleted text.
     */
    public static String buildActionTitle(ScenarioAction scenarioAction, List<ScenarioBrief> briefs, Context context) {
        String title = scenarioAction.getTitle();
        if (title == null) {
            title = "";
        }
        String actionType = scenarioAction.getActionType();
        // For the scenario-switch action, the body of the first input carries flag, scenarioId and
        // scenarioName. flag defaults to "false" when absent, and a parsing error leaves the id
        // and the name empty.
        if (actionType.equals("custom.huawei.device.scenarioCenterAction")) {
            JsonObject input = scenarioAction.getInput().get(0);
            JsonObject body = new JsonObject();
            if (input.has("body")) {
                body = input.getAsJsonObject("body");
            }
            String flag;
            String sceneName = "";
            String scenarioId = "";
            if (body.has("flag")) {
                flag = body.get("flag").getAsString();
                try {
                    scenarioId = body.has("scenarioId") ? GsonUtils.getString(body, "scenarioId") : "";
                    if (body.has("scenarioName")) {
                        String quoted = context.getString(R.string.hiscenario_left_qutation_marks)
                                + GsonUtils.getString(body, "scenarioName")
                                + context.getString(R.string.hiscenario_right_qutation_marks);
                        sceneName = context.getString(R.string.hiscenario_scene_action_select_scene_title_suffix, quoted);
                    }
                } catch (ScenarioException e) {
                    LOG.error("get scenarioId failed");
                }
            } else {
                flag = "false";
            }
            ScenarioBrief brief = findBriefByCardId(briefs, scenarioId);
            String result;
            if (brief != null) {
                String quoted = context.getString(R.string.hiscenario_left_qutation_marks) + brief.getTitle()
                        + context.getString(R.string.hiscenario_right_qutation_marks);
                result = context.getString(R.string.hiscenario_scene_action_select_scene_title_suffix, quoted);
                int type = brief.getType();
                // Brief types 0 and 3 pass unchanged; any other type gets the not-auto note
                // appended.
                if (type != 0 && 3 != type) {
                    result = StringUtils2.appendResString(context, R.string.hiscenario_scene_action_select_scene_not_auto,
                            StringUtils2.newBuilder(result));
                }
            } else {
                result = StringUtils2.appendResString(context, R.string.hiscenario_scene_action_select_scene_delete,
                        StringUtils2.newBuilder(sceneName));
            }
            // The span from the first to the last '#' of the raw title, both included, is replaced
            // by the scene text. For example, "Turn #s# on" becomes "Turn " + result + " on".
            String actionTitle = scenarioAction.getTitle();
            String replaced = title.replace(StringSlicer.slice(actionTitle, actionTitle.indexOf("#"),
                    actionTitle.lastIndexOf("#") + 1), result);
            // When the scene text carries a deleted or not-auto note, result stays the scene text
            // alone. Otherwise the title is rebuilt as everything before the first
            // "enableScenario", then "enableScenario:=", then the enable or disable label chosen
            // by flag, then a closing brace. If the split yields no parts, the result is empty.
            if (!replaced.contains(AppContext.getContext().getString(R.string.hiscenario_scene_action_select_scene_delete))
                    && !replaced.contains(AppContext.getContext()
                    .getString(R.string.hiscenario_scene_action_select_scene_not_auto))) {
                String[] split = replaced.split("enableScenario");
                StringBuilder sb = new StringBuilder();
                if (split.length > 0) {
                    sb.append(split[0]);
                    sb.append("enableScenario:=");
                    if (Boolean.parseBoolean(flag)) {
                        sb.append(AppContext.getContext().getString(R.string.hiscenario_enable_auto_execute));
                    } else {
                        sb.append(AppContext.getContext().getString(R.string.hiscenario_disable_auto_execute));
                    }
                    sb.append("}");
                }
                result = sb.toString();
            }
            return result;
        }
        // For the execute-scenario action, the id and name sit directly on the first input. Brief
        // types 0 and 1 pass unchanged; other types get the not-manual note.
        if (actionType.equals("actions.huawei.device.executeScenario")) {
            JsonObject input = scenarioAction.getInput().get(0);
            String scenarioId = "";
            String sceneName;
            try {
                scenarioId = input.has("scenarioId") ? GsonUtils.getString(input, "scenarioId") : "";
                if (input.has("scenarioName")) {
                    String quoted = context.getString(R.string.hiscenario_left_qutation_marks)
                            + GsonUtils.getString(input, "scenarioName")
                            + context.getString(R.string.hiscenario_right_qutation_marks);
                    sceneName = context.getString(R.string.hiscenario_scene_action_select_scene_title_suffix, quoted);
                } else {
                    sceneName = "";
                }
            } catch (ScenarioException e) {
                LOG.error("get scenarioId failed");
                sceneName = "";
            }
            ScenarioBrief brief = findBriefByCardId(briefs, scenarioId);
            String delayPrefix = "";
            // A leading delay placeholder, up to and including its first '}', is kept and placed
            // in front of the final text.
            if (title.contains("${delay.time:ui.huawei.selectTimeDelay:type(timeSegment)=")) {
                delayPrefix = StringSlicer.slice(title, 0, title.indexOf("}") + 1);
            }
            String result;
            if (brief != null) {
                String quoted = context.getString(R.string.hiscenario_left_qutation_marks) + brief.getTitle()
                        + context.getString(R.string.hiscenario_right_qutation_marks);
                result = context.getString(R.string.hiscenario_scene_action_select_scene_title_suffix, quoted);
                int type = brief.getType();
                if (type != 0 && 1 != type) {
                    result = StringUtils2.appendResString(context,
                            R.string.hiscenario_scene_action_select_scene_not_manual, StringUtils2.newBuilder(result));
                }
            } else {
                result = StringUtils2.appendResString(context, R.string.hiscenario_scene_action_select_scene_delete,
                        StringUtils2.newBuilder(sceneName));
            }
            List<ScenarioAction> actions = scenarioAction.getActions();
            // A nested execute-scenario action replaces this one's text. The result is this delay
            // prefix followed by the recursive title of the first sub action, which may bring its
            // own delay prefix.
            if (actions != null && actions.size() > 0 && actions.get(0) != null) {
                ScenarioAction subAction = actions.get(0);
                if (subAction.getActionType().equals("actions.huawei.device.executeScenario")) {
                    return StringUtils2.newBuilder(delayPrefix).append(buildActionTitle(subAction, briefs, context))
                            .toString();
                }
            }
            return StringUtils2.newBuilder(delayPrefix).append(context.getString(R.string.hiscenario_execute))
                    .append(" ").append(result).toString();
        }
        return StringUtils2.orDefault(title, "");
    }

    /**
     * Linear search by card id. A null list, or a cardId that matches no brief, gives null; with
     * duplicate ids the first brief wins. Every brief's card id must be non-null.
     */
    public static ScenarioBrief findBriefByCardId(List<ScenarioBrief> briefs, String cardId) {
        if (briefs != null) {
            for (ScenarioBrief scenarioBrief : briefs) {
                if (scenarioBrief.getScenarioCardId().equals(cardId)) {
                    return scenarioBrief;
                }
            }
        }
        return null;
    }

    /**
     * Copies purchase-guide and deleted-device state from the old bubbles to the freshly parsed
     * ones by position, but only when both lists exist and have the same length. Otherwise the new
     * bubbles come back untouched. The returned list is the NameBean's own list, changed in place.
     */
    public static List<BubbleBean> mergeBubbleBeans(List<BubbleBean> oldBubbleBeans, NameBean nameBean, int editedIndex, List<DeleteDeviceInfo> deleteDeviceInfos) {
        List<BubbleBean> bubbleBeans = nameBean.getBubbleBeans();
        if (!(oldBubbleBeans == null || bubbleBeans == null || oldBubbleBeans.size() != bubbleBeans.size())) {
            int size = oldBubbleBeans.size();
            for (int i = 0; i < size; i++) {
                bubbleBeans.get(i).setNeedPurchaseGuide(oldBubbleBeans.get(i).isNeedPurchaseGuide());
                bubbleBeans.get(i).setDeleteDeviceInfos(oldBubbleBeans.get(i).getDeleteDeviceInfos());
            }
            // Only the edited bubble at editedIndex gets the fresh deleted-device info; the others
            // keep what they had.
            if (editedIndex < size) {
                bubbleBeans.get(editedIndex).setDeleteDeviceInfos(deleteDeviceInfos);
            }
        }
        return bubbleBeans;
    }

    /**
     * Wraps the row's actions and input in DialogParams so DeviceInfoUtils can find the device.
     * Works the same as getDeviceIdFromActions, with the values taken from the row.
     */
    public static String getDeviceIdFromData(ShowData showData) {
        List<ScenarioAction> actions = showData.getActions();
        List<JsonObject> input = showData.getInput();
        DialogParams dialogParams = new DialogParams();
        dialogParams.setActions(actions);
        dialogParams.setInput(input);
        return DeviceInfoUtils.findDeviceInfoInParams(dialogParams).getDeviceId();
    }

    public static String getDeviceIdFromActions(List<ScenarioAction> actions, List<JsonObject> input) {
        DialogParams dialogParams = new DialogParams();
        dialogParams.setActions(actions);
        dialogParams.setInput(input);
        return DeviceInfoUtils.findDeviceInfoInParams(dialogParams).getDeviceId();
    }

    /**
     * Uses the params-based fallback lookup instead of the lookup through actions and input.
     */
    public static String getDeviceIdFromParams(JsonObject jsonObject) {
        return DeviceInfoUtils.parseDeviceInfoFallback(new DialogParams.DialogParamsBuilder().params(jsonObject).build()).getDeviceId();
    }

    /**
     * The default-param object must hold an entry under uiid.
     */
    public static String getDeviceIdFromDefaultParam(ShowData showData, String uiid) {
        return getDeviceIdFromParams(showData.getDefaultParam().getAsJsonObject(uiid));
    }

    public static void markActionItem(ShowData showData, ScenarioAction scenarioAction, Context context) {
        ScenarioBubbleHelper.refreshBubbleData(showData, scenarioAction);
    }

    /**
     * Two independent checks run in order. The bulletin action type sets item type 5; then a title
     * with a "${" placeholder but no '=' sets item type 4, which wins when both apply.
     */
    public static void markActionItemType(ShowData showData, ScenarioAction scenarioAction) {
        if (Objects.equals(scenarioAction.getActionType(), DialogConfig.getInstance().bulletinAction)) {
            showData.setItemType(5);
        }
        ScenarioOptional.ofNullable(scenarioAction).map(ScenarioAction::getTitle)
                .filter(title -> title.contains("${")).filter(title -> !title.contains("="))
                .ifPresent(title -> showData.setItemType(4));
    }

    /**
     * True as soon as any event of any non-null flow has a type containing "manualEvent". Each
     * non-null flow must have a trigger with a non-null event list.
     */
    public static boolean hasManualEvent(List<ScenarioInfo> flows) {
        if (flows == null) {
            return false;
        }
        for (ScenarioInfo scenarioInfo : flows) {
            if (scenarioInfo == null) {
                continue;
            }
            for (int i = 0; i < scenarioInfo.getTrigger().getEvents().size(); i++) {
                if (((ScenarioTriggerEvent) StringUtils2.getEvent(scenarioInfo, i)).getEventType().contains("manualEvent")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies condition indexes by position. targetNameBean must have at least as many bubbles as
     * nameBean.
     */
    public static void copyConditionIndexes(NameBean nameBean, NameBean targetNameBean) {
        List<BubbleBean> bubbleBeans = nameBean.getBubbleBeans();
        List<BubbleBean> targetBubbleBeans = targetNameBean.getBubbleBeans();
        for (int i = 0; i < bubbleBeans.size(); i++) {
            BubbleBean bubbleBean = bubbleBeans.get(i);
            targetBubbleBeans.get(i).setConditionIndex(bubbleBean.getConditionIndex());
        }
    }

    /**
     * The target must have at least as many bubbles as the condition bean. For example, 5
     * event-title bubbles and 2 condition bubbles update positions 3 and 4.
     */
    public static void copyConditionFlags(ConditionInfo conditionInfo, NameBean nameBean) {
        List<BubbleBean> conditionBubbles = conditionInfo.getConditionNameBean().getBubbleBeans();
        int size = conditionBubbles.size();
        List<BubbleBean> bubbleBeans = nameBean.getBubbleBeans();
        // the condition bubbles sit at the end of the event title
        int conditionIndex = 0;
        for (int i = bubbleBeans.size() - size; i < bubbleBeans.size(); i++) {
            BubbleBean source = conditionBubbles.get(conditionIndex);
            BubbleBean target = bubbleBeans.get(i);
            target.setConditionFlag(source.isConditionFlag());
            target.setConditionIndex(source.getConditionIndex());
            conditionIndex++;
        }
    }

    /**
     * Returns "" when no cached brief uses title. Otherwise it returns the first free candidate
     * built from title, a space and a number from 2 to 99, and "" again if all 98 are taken.
     * Titles are gathered under the cache lock after ensureLoaded, so the set is a snapshot: a
     * brief added after the unlock is not seen.
     */
    public static String uniqueSceneTitle(String title) {
        HashSet<String> titles = new HashSet<>();
        ScenarioBriefCache cache = ScenarioBriefCache.INSTANCE;
        ValueConsumer<ScenarioBrief> consumer = brief -> titles.add(brief.getTitle());
        cache.ensureLoaded();
        cache.lock.lock();
        try {
            ScenarioUtils.forEachElement(cache.briefs, consumer);
        } finally {
            cache.lock.unlock();
        }
        if (!titles.contains(title)) {
            return "";
        }
        for (int i = 2; i < 100; i++) {
            String candidate = SharedHelpers.concatStringInt(title, " ", i);
            if (!titles.contains(candidate)) {
                return candidate;
            }
        }
        return "";
    }

    /**
     * Only item type 7 rows toggle. The following rows of the child item types are hidden or shown
     * up to the first row of another type, using the state from before the flip; an expanded group
     * of three children becomes collapsed and those three are hidden. A message with what 5 then
     * carries the start position and the number of rows from there to the end. That count is at
     * least 1, because the get above succeeded.
     */
    public static void toggleExpandItem(int position, List<ShowData> showDataList, Handler handler) {
        if (showDataList.get(position).itemType != 7) {
            return;
        }
        boolean isExpand = showDataList.get(position).getExpandItem().isExpand();
        showDataList.get(position).getExpandItem().setExpand(!isExpand);
        for (int i = position + 1; i < showDataList.size(); i++) {
            int itemType = showDataList.get(i).getItemType();
            boolean isChild = itemType == 1 || itemType == 2 || itemType == 11 || itemType == 12 || itemType == 9
                    || itemType == 10;
            if (!isChild) {
                break;
            }
            showDataList.get(i).setHide(isExpand);
        }
        Message message = Message.obtain();
        message.what = 5;
        message.arg1 = position;
        message.arg2 = showDataList.size() - position;
        if (message.arg2 > 0) {
            handler.sendMessage(message);
        }
    }

    /**
     * Returns true when there is no detail or the position is negative. Otherwise it returns the
     * negation of isTriggerEventType for the event at that row. actionPositions must have an entry
     * at position.
     */
    public static boolean isManualEventAt(ScenarioDetail scenarioDetail, List<ActionPostion> actionPositions, int position) {
        boolean isTriggerEvent = false;
        if (!(scenarioDetail == null || position < 0)) {
            int scenarioPosition = actionPositions.get(position).getScenarioPosition();
            int eventPosition = actionPositions.get(position).getEventPosition();
            isTriggerEvent = isTriggerEventType(((ScenarioTriggerEvent) StringUtils2.getEvent(scenarioDetail.getFlow().get(scenarioPosition), eventPosition)).getEventType());
        }
        return !isTriggerEvent;
    }

    /**
     * Empty types give false. A type containing "manualEvent" or the other tested substring, or
     * one of the listed types, gives true. Anything else defers to getEventTypeCategory, which
     * also returns 0 for voice-control types.
     */
    public static boolean isTriggerEventType(String eventType) {
        if (TextUtils.isEmpty(eventType)) {
            return false;
        }
        if (eventType.contains("manualEvent") || eventType.contains("events.huawei.ca")) {
            return true;
        }
        switch (eventType) {
            case "huawei.event.time":
            case "huawei.events.bluetoothConnectEvent":
            case "events.huawei.device.locationEnterEvent":
            case "events.huawei.device.locationExitEvent":
            case "events.huawei.device.appOpenEvent":
            case "events.huawei.device.appCloseEvent":
            case "huawei.events.cAEvent":
            case "events.huawei.ca.switchStatus":
                return true;
            default:
                return getEventTypeCategory(eventType) == 0;
        }
    }

    public static boolean isCountRangeSupported() {
        return ScenarioCheckUtils.checkAbilitySet(3, "conditions.huawei.countrange").isSupport();
    }

    /**
     * The count-range template is used only when that ability is supported. The raw resource text
     * is rendered against the application context.
     */
    public static String readEffectiveTimeTemplate() {
        int templateId = isCountRangeSupported()
                ? R.raw.hiscenario_template_create_condition_effective_time_countrange
                : R.raw.hiscenario_template_create_condition_effective_time;
        return TemplateRenderer.render(FileUtils.readInputStream(AppContext.getContext().getResources()
                .openRawResource(templateId)), AppContext.getContext());
    }

    /**
     * Changes only call-assistant actions. The title's placeholders are flattened into plain text
     * and stored as option.utterance of the first input; for example, "Say ${a:b=hello} now"
     * becomes "Say hello now". The first input must exist, and nothing is written when it has no
     * option object.
     */
    public static void fillCallAssistantUtterance(ScenarioAction scenarioAction) {
        if (!scenarioAction.getActionType().contains("actions.huawei.device.callVAssistant")) {
            return;
        }
        String title = scenarioAction.getTitle();
        StringBuilder sb = new StringBuilder();
        // replace every ${...=value} placeholder by its value
        while (title.contains("${")) {
            sb.append(StringSlicer.slice(title, 0, title.indexOf("${")));
            // The loop stops when no '=' is left in the remaining title.
            int equalsIndex = title.indexOf("=");
            if (!(equalsIndex > 0 && equalsIndex < title.length())) {
                break;
            }
            int valueStart = title.indexOf("=") + 1;
            int valueEnd = title.indexOf("}");
            sb.append(StringSlicer.slice(title, valueStart, valueEnd));
            title = title.substring(valueEnd + 1);
        }
        String utterance = sb.append(title).toString();
        JsonObject option = scenarioAction.getInput().get(0).getAsJsonObject("option");
        if (option != null) {
            option.addProperty("utterance", utterance);
        }
    }

    /**
     * Applies the event returned by a dialog. Both extras must be present and must parse. The
     * dialog params' position picks the row, and the row's flowIndex picks the flow. The row
     * always takes the new event, but the stored event list is overwritten only if the old event's
     * uiid contains the edited bubble's name. The bubble at the dialog index is then recoloured
     * and the whole row highlighted again.
     */
    public static void restoreFromIntent(Intent intent, List<ShowData> showDataList, ScenarioDetail scenarioDetail, List<ActionPostion> actionPositions) {
        if (intent == null) {
            LOG.error("The data is null.");
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        String eventJson = safeIntent.getStringExtra("sceneEventJsonString");
        String dialogParamsJson = safeIntent.getStringExtra("dialogParamsJsonString");
        if (eventJson != null && dialogParamsJson != null) {
            ScenarioTriggerEvent scenarioTriggerEvent = null;
            DialogParams dialogParams = null;
            try {
                scenarioTriggerEvent = GsonUtils.fromJson(eventJson, ScenarioTriggerEvent.class);
                dialogParams = GsonUtils.fromJson(dialogParamsJson, DialogParams.class);
            } catch (ScenarioException e) {
                LOG.error("parse dialogParams|scenarioTriggerEvent failed");
            }
            if (dialogParams != null && scenarioTriggerEvent != null) {
                int position = dialogParams.getPosition();
                int flowIndex = showDataList.get(position).getFlowIndex();
                ScenarioInfo scenarioInfo = scenarioDetail.getFlow().get(flowIndex);
                showDataList.get(position).setEvent(scenarioTriggerEvent);
                List<ScenarioTriggerEvent> events = scenarioInfo.getTrigger().getEvents();
                int eventPosition = actionPositions.get(position).getEventPosition();
                if (events != null) {
                    ScenarioTriggerEvent storedEvent = events.get(eventPosition);
                    if (storedEvent.getEventUiid() != null && storedEvent.getEventUiid().contains(dialogParams.getBubbleBean().getBubbleName())) {
                        events.set(eventPosition, scenarioTriggerEvent);
                    }
                }
                int index = dialogParams.getIndex();
                showDataList.get(position).getTriggerItem().getBubbleBeans().get(index).setBubbleColorInt(SceneWindowStyleUtils.parseColor("BUBBLE_TEXT_COLOR"));
                highlightTriggerBubbles(showDataList.get(position), scenarioInfo, actionPositions.get(position));
            }
        }
    }

    /**
     * Handles a device pick for event rows, item types 1 and 11, only. For the device-selection
     * bubble, the built characteristic params go into both genericParams and its condition. For
     * ability or event bubbles, the matching data list fills the filter of the condition at
     * genericParams' index in the positioned event.
     */
    public static void updateDeviceParams(GenericParams genericParams, ScenarioDetail scenarioDetail, List<ShowData> showDataList, List<ActionPostion> actionPositions) {
        int position = genericParams.getPosition();
        String bubbleId = genericParams.getBubbleId();
        int itemType = showDataList.get(position).itemType;
        if (TextUtils.isEmpty(bubbleId)) {
            return;
        }
        // This is a substring match on the bubble id, unlike the exact match in
        // applyDeviceSelection.
        if (bubbleId.contains("ui.huawei.selectIoTDevice")) {
            int position2 = genericParams.getPosition();
            if (itemType == 1 || itemType == 11) {
                ActionPostion actionPostion = actionPositions.get(position2);
                JsonObject characteristicParams = buildCharacteristicParams(genericParams);
                if (characteristicParams != null) {
                    // genericParams must carry a condition whenever a characteristic result
                    // exists.
                    ScenarioTriggerCondition condition = genericParams.getScenarioTriggerCondition();
                    genericParams.setParams(characteristicParams);
                    condition.setParams(characteristicParams);
                }
            }
            return;
        }
        if (bubbleId.contains("selectIoTDeviceAbilities") || bubbleId.contains("selectIoTdeviceEvent")) {
            int position3 = genericParams.getPosition();
            if (itemType == 1 || itemType == 11) {
                ActionPostion actionPostion2 = actionPositions.get(position3);
                DataList selectedDataList = findSelectedDataList(genericParams, showDataList);
                if (!TextUtils.isEmpty(selectedDataList.getDesc())) {
                    ShowData showData = showDataList.get(genericParams.getPosition());
                    int scenarioPosition = actionPostion2.getScenarioPosition();
                    int eventPosition = actionPostion2.getEventPosition();
                    int index = genericParams.getIndex();
                    fillDeviceFilter(selectedDataList, showData,
                            ((ScenarioTriggerEvent) StringUtils2.getEvent(scenarioDetail.getFlow().get(scenarioPosition),
                                    eventPosition)).getConditions().get(index));
                }
            }
        }
    }

    /**
     * Looks up the picked device's product id in the cached devices and finds the first entry in
     * inQueryResponseBody.list with that product id. Within that entry it takes the first
     * capability whose id contains "Mode" and whose normalized value is non-empty. That value is
     * written to characteristicValue's defaultValue and defaultValue~, and the same params object,
     * changed in place, is returned. If any piece is missing, the method returns
     * FindBugs.nullRef() instead.
     */
    public static JsonObject buildCharacteristicParams(GenericParams genericParams) {
        JsonObject inQueryResponseBody = genericParams.getInQueryResponseBody();
        if (inQueryResponseBody == null) {
            return (JsonObject) FindBugs.nullRef();
        }
        JsonObject params = genericParams.getParams();
        if (params == null || !params.has("characteristicValue")) {
            return (JsonObject) FindBugs.nullRef();
        }
        JsonObject characteristicValue;
        try {
            characteristicValue = GsonUtils.getJsonObject(params, "characteristicValue");
        } catch (ScenarioException e) {
            LOG.error("get characteristicValue from params failed");
            characteristicValue = null;
        }
        JsonObject params2 = genericParams.getParams();
        String deviceId = "";
        // deviceId is read from params.deviceId.defaultValue; without it there is nothing to
        // match.
        if (params2 != null && params2.has("characteristicValue") && params2.has("deviceId")) {
            try {
                JsonObject deviceIdObject = GsonUtils.getJsonObject(params2, "deviceId");
                if (deviceIdObject != null && deviceIdObject.has("defaultValue")) {
                    deviceId = GsonUtils.getString(deviceIdObject, "defaultValue");
                }
            } catch (ScenarioException e) {
                LOG.error("get params failed");
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            return (JsonObject) FindBugs.nullRef();
        }
        DeviceInfo deviceInfo = findDeviceInfoById(deviceId);
        String json = GsonUtils.toJson(inQueryResponseBody);
        if (!inQueryResponseBody.has("list")) {
            return (JsonObject) FindBugs.nullRef();
        }
        List<DeviceCapabilityInfo> list = null;
        try {
            list = GsonUtils.fromJson(json, DeviceCapabilityData.class).getList();
        } catch (ScenarioException e) {
            LOG.error("parse inQueryResponseBodyStr failed");
        }
        String modeValue = "";
        if (list != null && deviceInfo != null) {
            String prodId = deviceInfo.getProdId();
            if (!TextUtils.isEmpty(prodId)) {
                for (DeviceCapabilityInfo capabilityInfo : list) {
                    if (!prodId.equals(capabilityInfo.getProdId())) {
                        continue;
                    }
                    List<Capability> capabilityList = capabilityInfo.getCapabilityList();
                    if (capabilityList != null) {
                        for (Capability capability : capabilityList) {
                            String normalizedCapValue = capability.getNormalizedCapValue();
                            String capabilityId = capability.getCapabilityId();
                            if (!TextUtils.isEmpty(normalizedCapValue) && capabilityId.contains("Mode")) {
                                modeValue = normalizedCapValue;
                                break;
                            }
                        }
                    }
                    // Only the first entry with a matching product id is examined, even if it has
                    // no mode capability.
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(modeValue)) {
            return (JsonObject) FindBugs.nullRef();
        }
        GsonUtils.put(characteristicValue, "defaultValue", modeValue);
        GsonUtils.put(characteristicValue, "defaultValue~", modeValue);
        GsonUtils.put(params, "characteristicValue", characteristicValue);
        return params;
    }

    /**
     * Applies a device-selection result to the model. Event rows (1, 11) get characteristic
     * params, either on the event or, for an additional condition, on the condition the edited
     * bubble maps to. Action rows (2, 12) rewrite mode and mode~ in every commandParams that
     * already has mode. Ability or event bubbles update filters through fillDeviceFilter or
     * applyFilterValue.
     */
    public static void applyDeviceSelection(GenericParams genericParams, ScenarioDetail scenarioDetail, List<ShowData> showDataList, List<ActionPostion> actionPositions) {
        int position = genericParams.getPosition();
        String bubbleId = genericParams.getBubbleId();
        int itemType = showDataList.get(position).itemType;
        if (TextUtils.isEmpty(bubbleId)) {
            return;
        }
        if (bubbleId.equals("ui.huawei.selectIoTDevice")) {
            int position2 = genericParams.getPosition();
            if (itemType == 1 || itemType == 11) {
                ActionPostion actionPostion = actionPositions.get(position2);
                JsonObject characteristicParams = buildCharacteristicParams(genericParams);
                if (characteristicParams != null) {
                    ScenarioTriggerEvent event = (ScenarioTriggerEvent) StringUtils2.getEvent(
                            scenarioDetail.getFlow().get(actionPostion.getScenarioPosition()),
                            actionPostion.getEventPosition());
                    genericParams.setParams(characteristicParams);
                    List<ScenarioTriggerCondition> conditions = event.getConditions();
                    // For additional conditions, the bubble index counts event bubbles first, so
                    // the condition bubble is index minus eventBubbleCount. With 3 event bubbles,
                    // index 4 is condition bubble 1, and that bubble's conditionIndex selects the
                    // condition.
                    if (genericParams.isAdditionalConditionsFlag() && ScenarioUtils.isNotEmpty(conditions)) {
                        int index = genericParams.getIndex();
                        conditions.get(actionPostion.getConditionNameBean().getBubbleBeans()
                                .get(index - actionPostion.getEventBubbleCount()).getConditionIndex())
                                .setParams(characteristicParams);
                    } else {
                        event.setParams(characteristicParams);
                    }
                }
            } else if (itemType == 2 || itemType == 12) {
                JsonObject inQueryResponseBody = genericParams.getInQueryResponseBody();
                if (inQueryResponseBody == null) {
                    return;
                }
                DialogParams dialogParams = new DialogParams();
                dialogParams.setInput(genericParams.getInput());
                dialogParams.setActions(genericParams.getActions());
                // The device id comes from the actions and input; the cached device then supplies
                // the product id used to match capability entries.
                DeviceInfo deviceInfo = findDeviceInfoById(DeviceInfoUtils.findDeviceInfoInParams(dialogParams).getDeviceId());
                if (!inQueryResponseBody.has("list")) {
                    return;
                }
                DeviceCapabilityData deviceCapabilityData;
                try {
                    deviceCapabilityData = GsonUtils.fromJson(inQueryResponseBody, DeviceCapabilityData.class);
                } catch (ScenarioException e) {
                    LOG.error("parse inQueryResponseBody failed");
                    deviceCapabilityData = null;
                }
                if (deviceCapabilityData == null) {
                    return;
                }
                List<DeviceCapabilityInfo> capabilityInfos = deviceCapabilityData.getList();
                if (capabilityInfos == null || deviceInfo == null) {
                    return;
                }
                String prodId = deviceInfo.getProdId();
                if (TextUtils.isEmpty(prodId)) {
                    return;
                }
                for (DeviceCapabilityInfo capabilityInfo : capabilityInfos) {
                    if (!prodId.equals(capabilityInfo.getProdId())) {
                        continue;
                    }
                    List<Capability> capabilityList = capabilityInfo.getCapabilityList();
                    if (capabilityList == null) {
                        return;
                    }
                    // Each capability whose id contains "Mode" and that has a value writes over
                    // the previous one, so with several such capabilities the last in the list is
                    // what stays in the inputs.
                    for (Capability capability : capabilityList) {
                        if (TextUtils.isEmpty(capability.getNormalizedCapName())) {
                            continue;
                        }
                        String normalizedCapValue = capability.getNormalizedCapValue();
                        String capabilityId = capability.getCapabilityId();
                        if (TextUtils.isEmpty(capabilityId) || !capabilityId.contains("Mode")
                                || genericParams.getActions() == null || TextUtils.isEmpty(normalizedCapValue)) {
                            continue;
                        }
                        for (ScenarioAction scenarioAction : genericParams.getActions()) {
                            List<JsonObject> input = scenarioAction.getInput();
                            if (input == null) {
                                continue;
                            }
                            for (int i = 0; i < input.size(); i++) {
                                JsonObject jsonObject = input.get(i);
                                if (jsonObject.has("commandParams")) {
                                    JsonObject commandParams;
                                    try {
                                        commandParams = GsonUtils.getJsonObject(jsonObject, "commandParams");
                                    } catch (ScenarioException e) {
                                        LOG.error("get inputJsonObject from commandParams failed");
                                        commandParams = null;
                                    }
                                    if (commandParams != null && commandParams.has("mode")) {
                                        GsonUtils.put(commandParams, "mode", normalizedCapValue);
                                        GsonUtils.put(commandParams, "mode~", normalizedCapValue);
                                        GsonUtils.put(jsonObject, "commandParams", commandParams);
                                        input.set(i, jsonObject);
                                    }
                                }
                            }
                            scenarioAction.setInput(input);
                        }
                    }
                    // Only the first entry with a matching product id is processed.
                    return;
                }
            }
            return;
        }
        if (bubbleId.contains("selectIoTDeviceAbilities") || bubbleId.contains("selectIoTdeviceEvent")) {
            int position3 = genericParams.getPosition();
            if (itemType == 1 || itemType == 11) {
                ActionPostion actionPostion = actionPositions.get(position3);
                DataList selectedDataList = findSelectedDataList(genericParams, showDataList);
                if (!TextUtils.isEmpty(selectedDataList.getDesc())) {
                    ShowData showData = showDataList.get(genericParams.getPosition());
                    ScenarioTriggerEvent event = (ScenarioTriggerEvent) StringUtils2.getEvent(
                            scenarioDetail.getFlow().get(actionPostion.getScenarioPosition()),
                            actionPostion.getEventPosition());
                    List<ScenarioTriggerCondition> conditions = event.getConditions();
                    if (genericParams.isAdditionalConditionsFlag() && ScenarioUtils.isNotEmpty(conditions)) {
                        int index = genericParams.getIndex();
                        fillDeviceFilter(selectedDataList, showData, conditions.get(actionPostion.getConditionNameBean()
                                .getBubbleBeans().get(index - actionPostion.getEventBubbleCount()).getConditionIndex()));
                    } else {
                        // Plain events update the event's own filter and pass the capabilities
                        // collected from that same filter.
                        applyFilterValue(selectedDataList, showData, event.getFilter(), collectEventCapabilities(event));
                    }
                }
            } else if (itemType == 2 || itemType == 12) {
                ActionPostion actionPostion = actionPositions.get(position3);
                ShowData showData = showDataList.get(genericParams.getPosition());
                FindBugs.unused(showData);
                DataList selectedDataList = findSelectedDataList(genericParams, showDataList);
                if (!TextUtils.isEmpty(selectedDataList.getDesc())) {
                    ScenarioAction scenarioAction = scenarioDetail.getFlow().get(actionPostion.getScenarioPosition())
                            .getActions().get(actionPostion.getActionPosition());
                    // Each sub action's filter is tried, with capabilities gathered from the
                    // parent and all its sub actions.
                    if (scenarioAction.getActions() != null && !TextUtils.isEmpty(selectedDataList.getId())) {
                        for (ScenarioAction subAction : scenarioAction.getActions()) {
                            applyFilterValue(selectedDataList, showData, subAction.getFilter(),
                                    collectActionCapabilities(scenarioAction));
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks in the query reply's dataInfo for the row's capabilities whose id contains "Mode" and
     * parses each one into a MainPage. It returns the first DataList whose name occurs within
     * showVal. If nothing matches, a new empty DataList is returned; callers test its description
     * before using it.
     */
    public static DataList findSelectedDataList(GenericParams genericParams, List<ShowData> showDataList) {
        DataList defaultDataList = new DataList();
        String showVal = genericParams.getShowVal();
        FindBugs.unused(showVal);
        JsonObject inQueryResponseBody = genericParams.getInQueryResponseBody();
        if (inQueryResponseBody != null && inQueryResponseBody.has("dataInfo")) {
            JsonObject dataInfo;
            try {
                dataInfo = GsonUtils.getJsonObject(inQueryResponseBody, "dataInfo");
            } catch (ScenarioException e) {
                LOG.error("get inQueryResponseBody failed");
                dataInfo = null;
            }
            List<Capability> capabilities = showDataList.get(genericParams.getPosition()).getCapabilities();
            if (dataInfo != null && capabilities != null) {
                for (Capability capability : capabilities) {
                    String capabilityId = capability.getCapabilityId();
                    if (dataInfo.has(capabilityId) && capabilityId.contains("Mode")) {
                        MainPage mainPage;
                        try {
                            JsonElement capabilityJson = GsonUtils.getJsonObject(dataInfo, capabilityId);
                            if (capabilityJson.isJsonNull()) {
                                capabilityJson = new JsonObject();
                            }
                            mainPage = GsonUtils.fromJson(capabilityJson, MainPage.class);
                        } catch (ScenarioException e) {
                            LOG.error("parse capabilityJsonObject failed");
                            mainPage = null;
                        }
                        if (mainPage != null && mainPage.getList() != null) {
                            for (DataList dataList : mainPage.getList()) {
                                if (showVal.contains(dataList.getName())) {
                                    return dataList;
                                }
                            }
                        }
                    }
                }
            }
        }
        return defaultDataList;
    }

    /**
     * Replaces the last value in the action title with the new seconds and stores the duration in
     * milliseconds on the first input. The title is cut before its last '=', so "${x=5s}" with sec
     * 10 becomes "${x=10" + the seconds text + "}", and the duration becomes "10000". A title
     * without '=' is replaced by "=" and the value alone. sec * 1000 uses int arithmetic, so sec
     * must stay under 2147484.
     */
    public static void applyDelaySeconds(ScenarioDetail scenarioDetail, List<ActionPostion> actionPositions, DelayTimeResultParams delayTimeResultParams, Context context) {
        int position = delayTimeResultParams.getPosition();
        int sec = delayTimeResultParams.getSec();
        ActionPostion actionPostion = actionPositions.get(position);
        int scenarioPosition = actionPostion.getScenarioPosition();
        ScenarioAction scenarioAction = scenarioDetail.getFlow().get(scenarioPosition).getActions().get(actionPostion.getActionPosition());
        String title = scenarioAction.getTitle();
        if (TextUtils.isEmpty(title) || !title.contains("=")) {
            title = "";
        } else {
            title = StringSlicer.slice(title, 0, title.lastIndexOf("="));
        }
        scenarioAction.setTitle(new StringBuffer().append(title).append("=").append(sec).append(context.getResources().getString(R.string.hiscenario_sec)).append("}").toString());
        scenarioAction.getInput().get(0).addProperty("duration", "" + sec * 1000);
    }

    /**
     * Builds an ISO-8601 style duration and a plural label from minutes and seconds; for example,
     * 1 minute and 30 seconds passes PT, 1, M, 30 and S, with the minutes-seconds label. Any
     * earlier delay placeholder at the start of the title, up to its first '}', is removed first.
     * With both values 0, the title is trimmed and the delay cleared. Otherwise the new
     * placeholder and a space go in front of the title and the delay is set.
     */
    public static void applyDelayTime(ScenarioDetail scenarioDetail, List<ActionPostion> actionPositions,
            DelayTimeResultParams delayTimeResultParams, Context context) {
        int position = delayTimeResultParams.getPosition();
        int minute = delayTimeResultParams.getMinute();
        int sec = delayTimeResultParams.getSec();
        String duration = "PT";
        String quantityString;
        if (minute > 0 && sec > 0) {
            duration = SharedHelpers.concatIntsBetween("PT", minute, "M", sec, "S");
            quantityString = context.getResources()
                    .getQuantityString(R.plurals.hiscenario_minutes_seconds_later, minute, Integer.valueOf(minute),
                            context.getResources().getQuantityString(R.plurals.hiscenario_seconds, sec, Integer.valueOf(sec)));
        } else if (minute > 0 && sec == 0) {
            duration = SharedHelpers.concatIntBetween("PT", minute, "M");
            quantityString = context.getResources()
                    .getQuantityString(R.plurals.hiscenario_minutes_later, minute, Integer.valueOf(minute));
        } else if (minute == 0 && sec > 0) {
            duration = SharedHelpers.concatIntBetween("PT", sec, "S");
            quantityString = context.getResources()
                    .getQuantityString(R.plurals.hiscenario_seconds_later, sec, Integer.valueOf(sec));
        } else {
            FindBugs.nop();
            quantityString = "";
        }
        ScenarioActionDelay delay = new ScenarioActionDelay.ScenarioActionDelayBuilder().delayType("duration")
                .delaySync(true).time(duration).build();
        String delayTitle = SharedHelpers.concatThree("${delay.time:ui.huawei.selectTimeDelay:type(timeSegment)=",
                quantityString, "}");
        ActionPostion actionPostion = actionPositions.get(position);
        int scenarioPosition = actionPostion.getScenarioPosition();
        int actionPosition = actionPostion.getActionPosition();
        ScenarioAction scenarioAction = scenarioDetail.getFlow().get(scenarioPosition).getActions().get(actionPosition);
        String title = scenarioAction.getTitle();
        if (title.contains("${delay.time:ui.huawei.selectTimeDelay:type(timeSegment)=")) {
            title = StringSlicer.sliceFrom(title, title.indexOf("}") + 1);
        }
        if (minute == 0 && sec == 0) {
            scenarioAction.setTitle(title.trim());
            scenarioAction.setDelay(null);
        } else {
            scenarioAction.setTitle(StringUtils2.newBuilderWith(delayTitle, " ").append(title.trim()).toString());
            scenarioAction.setDelay(delay);
        }
    }

    /**
     * Applies a bubble edit to an event row and rebuilds the row. If the bubble belongs to the
     * event (its id is in the event uiid and it is not an additional condition), updateEventTitle
     * rewrites the event and sets the flag. Otherwise the edit goes to the condition mapped from
     * index minus eventBubbleCount. Afterwards the full event title with conditions is rebuilt,
     * condition flags are copied, device names filled and bubbles merged with deleted-device info,
     * and the ActionPostion's condition and event beans are refreshed before highlighting again.
     */
    public static void updateEventParams(GenericParams genericParams, Context context, List<ActionPostion> actionPositions, ScenarioInfo scenarioInfo, List<ShowData> showDataList) {
        int position = genericParams.getPosition();
        int index = genericParams.getIndex();
        String showVal = genericParams.getShowVal();
        ActionPostion actionPostion = actionPositions.get(position);
        int eventPosition = actionPostion.getEventPosition();
        JsonObject params = genericParams.getParams();
        List<ScenarioTriggerEvent> events = scenarioInfo.getTrigger().getEvents();
        // Fetched before the emptiness check, so events must be non-null and eventPosition must be
        // in range.
        ScenarioTriggerEvent scenarioTriggerEvent = events.get(eventPosition);
        // Only updateEventTitle sets this, so the condition path runs only when the event itself
        // was not edited.
        AtomicBoolean atomicBoolean = new AtomicBoolean();
        if (ScenarioUtils.isNotEmpty(events) && !genericParams.isAdditionalConditionsFlag()) {
            ScenarioOptional.ofNullable(scenarioTriggerEvent).map(ScenarioTriggerEvent::getEventUiid)
                    .filter(uiid -> uiid.contains(genericParams.getBubbleId()))
                    .ifPresent(uiid -> updateEventTitle(actionPostion, index, scenarioTriggerEvent, showVal, params,
                            atomicBoolean, uiid));
        }
        List<ScenarioTriggerCondition> conditions = scenarioTriggerEvent.getConditions();
        if (!atomicBoolean.get() && ScenarioUtils.isNotEmpty(conditions)) {
            BubbleBean bubbleBean = actionPostion.getConditionNameBean().getBubbleBeans().get(index - actionPostion.getEventBubbleCount());
            ScenarioTriggerCondition scenarioTriggerCondition = conditions.get(bubbleBean.getConditionIndex());
            String title = scenarioTriggerCondition.getTitle();
            // The bubble's description span in the title is swapped for showVal. With start 4, end
            // 7, the title "Set abc on" and showVal "xyz", the title becomes "Set xyz on".
            scenarioTriggerCondition.setTitle(StringSlicer.slice(title, 0, bubbleBean.getDescStartIndex()) + showVal + StringSlicer.sliceFrom(title, bubbleBean.getDescEndIndex()));
            if (scenarioTriggerCondition.getConditionUiid().contains(genericParams.getBubbleId())) {
                scenarioTriggerCondition.setParams(params);
            }
        }
        List<ScenarioTriggerCondition> conditions2 = scenarioTriggerEvent.getConditions();
        ConditionInfo conditionInfo = buildConditionInfo(conditions2);
        String joinedConditionTitles = joinConditionTitles(conditions2);
        String eventLogicText = getEventLogicText(scenarioInfo.getTrigger().getEventLogic(), context);
        int validEventCount = countValidEvents(scenarioInfo.getTrigger().getEvents());
        String eventTitle = buildEventTitle(new SceneEventInfo.SceneEventInfoBuilder().eventIndex(eventPosition)
                .eventLen(validEventCount).eventLogic(eventLogicText).eventTitle(scenarioTriggerEvent.getTitle()).build(),
                joinedConditionTitles, scenarioInfo.getTrigger(), context);
        NameBean nameBean = BubbleDialogController.parseNameBeanNoTitle(eventTitle);
        copyConditionFlags(conditionInfo, nameBean);
        fillEventBubbles(nameBean, eventTitle, scenarioTriggerEvent, AppContext.getContext());
        ShowData showData = showDataList.get(genericParams.getPosition());
        List<DeleteDeviceInfo> deleteDeviceInfos = buildDeleteDeviceInfos(getDeviceIdFromParams(genericParams.getParams()), showData.getFilterDeviceInfoList(), context);
        List<BubbleBean> mergedBubbleBeans = mergeBubbleBeans(showDataList.get(genericParams.getPosition()).getTriggerItem().getBubbleBeans(), nameBean, index, deleteDeviceInfos);
        showDataList.get(position).getTriggerItem().setNameDescription(nameBean.getNameDescription());
        showDataList.get(position).getTriggerItem().setBubbleBeans(mergedBubbleBeans);
        actionPositions.get(position).setConditionNameBean(conditionInfo.getConditionNameBean());
        // The event bean is parsed from the event title alone, without conditions, so
        // eventBubbleCount marks where condition bubbles start in the combined title.
        NameBean eventNameBean = BubbleDialogController.parseNameBeanNoTitle(events.get(eventPosition).getTitle());
        actionPositions.get(position).setEventBubbleCount(eventNameBean.getBubbleBeans().size());
        actionPositions.get(position).setEventNameBean(eventNameBean);
        highlightTriggerBubbles(showDataList.get(position), scenarioInfo, actionPostion);
    }

    /**
     * actionPositions is a raw list whose elements must be ActionPostion.
     */
    public static void updateActionInput(GenericParams genericParams, ScenarioDetail scenarioDetail, List actionPositions) {
        ActionPostion actionPostion = (ActionPostion) actionPositions.get(genericParams.getPosition());
        scenarioDetail.getFlow().get(actionPostion.getScenarioPosition()).getActions().get(actionPostion.getActionPosition()).setInput(genericParams.getInput());
    }

    public static void updateDelayAction(GenericParams genericParams, ScenarioDetail scenarioDetail, List<ActionPostion> actionPositions, Context context) {
        ScenarioBubbleHelper.replaceActionsFromDevices(genericParams, scenarioDetail, actionPositions, context);
    }

    /**
     * Only the first filter of type "1" whose value contains the data list id is changed, to
     * "id:desc", and only then are the capabilities stored on the row. For example, the value
     * "mode" with a data list whose id is mode and whose desc is Cool becomes "mode:Cool".
     */
    public static void applyFilterValue(DataList dataList, ShowData showData, List<FilterConditionBean> filters, List<Capability> capabilities) {
        if (filters != null && filters.size() != 0) {
            for (FilterConditionBean filterConditionBean : filters) {
                String type = filterConditionBean.getType();
                String value = filterConditionBean.getValue();
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(value) && type.equals("1") && value.contains(dataList.getId())) {
                    filterConditionBean.setValue(dataList.getId() + ":" + dataList.getDesc());
                    showData.setCapabilities(capabilities);
                    return;
                }
            }
        }
    }

    /**
     * Joins the titles of conditions that have text, each followed by a space, so [A, untitled, B]
     * gives "A B ". A null list, or a list with no titled condition, keeps an empty title, and
     * buildActionPosition treats an empty title as no condition.
     */
    public static ConditionInfo buildConditionInfo(List<ScenarioTriggerCondition> conditions) {
        StringBuilder sb = new StringBuilder();
        NameBean emptyNameBean = new NameBean("", Collections.emptyList());
        ConditionInfo conditionInfo = new ConditionInfo.ConditionInfoBuilder().conditionTitle(sb.toString())
                .conditionNameBean(emptyNameBean).build();
        if (conditions == null) {
            return conditionInfo;
        }
        for (ScenarioTriggerCondition condition : conditions) {
            String title = condition.getTitle();
            if (TextUtils.isEmpty(title)) {
                continue;
            }
            sb.append(title);
            sb.append(" ");
        }
        NameBean nameBean = buildGlobalConditionNameBean(conditions);
        conditionInfo.setConditionTitle(sb.toString());
        conditionInfo.setConditionNameBean(nameBean);
        return conditionInfo;
    }

    /**
     * Parses each titled condition into bubbles, marks every bubble as a condition and stamps it
     * with a running index, then joins all descriptions and bubbles into one bean. The index
     * counts titled conditions only, so it equals the list position only while no untitled
     * condition comes before it.
     */
    public static NameBean buildGlobalConditionNameBean(List<ScenarioTriggerCondition> conditions) {
        ArrayList<NameBean> nameBeans = new ArrayList<>();
        int conditionIndex = 0;
        for (ScenarioTriggerCondition scenarioTriggerCondition : conditions) {
            String title = scenarioTriggerCondition.getTitle();
            if (!TextUtils.isEmpty(title)) {
                NameBean nameBean = BubbleDialogController.parseNameBeanNoTitle(title);
                for (BubbleBean bubbleBean : nameBean.getBubbleBeans()) {
                    bubbleBean.setConditionIndex(conditionIndex);
                    bubbleBean.setConditionFlag(true);
                }
                nameBeans.add(nameBean);
                conditionIndex++;
            }
        }
        StringBuilder sb = new StringBuilder();
        ArrayList<BubbleBean> allBubbleBeans = new ArrayList<>();
        for (NameBean nameBean : nameBeans) {
            List<BubbleBean> bubbleBeans = nameBean.getBubbleBeans();
            sb.append(nameBean.getNameDescription());
            allBubbleBeans.addAll(bubbleBeans);
        }
        return new NameBean(sb.toString(), allBubbleBeans);
    }

    /**
     * Turns a condition JSON string into params for an additional-condition edit, using the
     * condition's uiid as the bubble id. Unparsable or null JSON gives FindBugs.nullRef(). A
     * condition without params leaves params unset.
     */
    public static GenericParams buildAdditionalConditionParams(String conditionJson, int position) {
        GenericParams.GenericParamsBuilder builder = new GenericParams.GenericParamsBuilder();
        ScenarioTriggerCondition condition;
        try {
            condition = GsonUtils.fromJson(conditionJson, ScenarioTriggerCondition.class);
        } catch (ScenarioException e) {
            LOG.error("get params or conversions dialog params fail");
            condition = null;
        }
        if (condition == null) {
            return (GenericParams) FindBugs.nullRef();
        }
        JsonObject params = condition.getParams();
        if (params != null) {
            builder.params(params);
        }
        return builder.position(position).scenarioTriggerCondition(condition).bubbleId(condition.getConditionUiid())
                .newAdditionalConditionsFlag(true).build();
    }

    /**
     * Routes an edit by the row's item type: event rows (1, 11) go to updateEventParams, action
     * rows (2, 12) are handled inline, 16 goes to updateGlobalCondition and 17 to the global
     * condition list. An empty showVal does nothing. Flow params are replaced only when both the
     * flow and the result already have them.
     */
    public static void updateActionOrCondition(GenericParams genericParams, ScenarioDetail scenarioDetail, List<ShowData> showDataList, List<ActionPostion> actionPositions, Context context) {
        int position = genericParams.getPosition();
        String showVal = genericParams.getShowVal();
        if (showVal == null || showVal.isEmpty()) {
            return;
        }
        int flowIndex = showDataList.get(position).getFlowIndex();
        ScenarioInfo scenarioInfo = scenarioDetail.getFlow().get(flowIndex);
        if (!(scenarioInfo.getFlowParams() == null || genericParams.getFlowParams() == null)) {
            scenarioInfo.setFlowParams(genericParams.getFlowParams());
            showDataList.get(position).setFlowParams(genericParams.getFlowParams());
        }
        int itemType = showDataList.get(position).itemType;
        if (itemType == 1 || itemType == 11) {
            updateEventParams(genericParams, context, actionPositions, scenarioInfo, showDataList);
        } else if (itemType == 2 || itemType == 12) {
            int actionPosition = actionPositions.get(genericParams.getPosition()).getActionPosition();
            BubbleBean bubbleBean = showDataList.get(genericParams.getPosition()).getActionItem().getBubbleBeans().get(genericParams.getIndex());
            ScenarioAction scenarioAction = scenarioInfo.getActions().get(actionPosition);
            String title = scenarioAction.getTitle();
            // The edited bubble's span in the action title is replaced by showVal, and the new
            // title is parsed together with the action's dialog title.
            String newTitle = StringSlicer.slice(title, 0, bubbleBean.getDescStartIndex()) + genericParams.getShowVal()
                    + StringSlicer.sliceFrom(title, bubbleBean.getDescEndIndex());
            NameBean nameBean = BubbleDialogController.parseNameBean(newTitle, scenarioAction.getDialogTitle());
            ShowData showData = showDataList.get(genericParams.getPosition());
            List<DeleteDeviceInfo> deleteDeviceInfos = buildDeleteDeviceInfos(getDeviceIdFromActions(genericParams.getActions(), genericParams.getInput()), showData.getFilterDeviceInfoList(), context);
            List<BubbleBean> mergedBubbleBeans = mergeBubbleBeans(showDataList.get(genericParams.getPosition()).getActionItem().getBubbleBeans(), nameBean, genericParams.getIndex(), deleteDeviceInfos);
            showDataList.get(genericParams.getPosition()).getActionItem().setNameDescription(nameBean.getNameDescription());
            showDataList.get(genericParams.getPosition()).getActionItem().setBubbleBeans(mergedBubbleBeans);
            scenarioAction.setTitle(newTitle);
            scenarioAction.setInput(genericParams.getInput());
            List<ScenarioAction> actions = genericParams.getActions();
            if (actions != null) {
                for (ScenarioAction subAction : actions) {
                    if (subAction.getDelay() != null) {
                        String time = subAction.getDelay().getTime();
                        // plain seconds are converted to an ISO-8601 duration
                        if (!time.contains("T")) {
                            int totalSeconds = Integer.parseInt(time);
                            // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds,
                            // each appended after PT with its unit letter; zero parts are skipped.
                            // The time must be a plain decimal integer, or parseInt throws.
                            int hours = totalSeconds / 3600;
                            int remainder = totalSeconds % 3600;
                            int minutes = remainder / 60;
                            int seconds = remainder % 60;
                            String duration = "PT";
                            if (hours != 0) {
                                duration = SharedHelpers.concatIntBetween("PT", hours, "H");
                            }
                            if (minutes != 0) {
                                duration = SharedHelpers.concatIntBetween(duration, minutes, "M");
                            }
                            if (seconds != 0) {
                                duration = SharedHelpers.concatIntBetween(duration, seconds, "S");
                            }
                            // A zero total would otherwise leave just PT, so 0 seconds is appended
                            // explicitly.
                            if (totalSeconds == 0) {
                                duration = SharedHelpers.concatIntBetween(duration, totalSeconds, "S");
                            }
                            subAction.getDelay().setTime(duration);
                        }
                    }
                }
            }
            // The sub actions are stored after their delays were rewritten. Then the utterance is
            // refreshed and the row's bubbles are rebuilt from the updated action.
            scenarioAction.setActions(genericParams.getActions());
            fillCallAssistantUtterance(scenarioAction);
            ScenarioBubbleHelper.refreshBubbleData(showDataList.get(genericParams.getPosition()), scenarioAction);
        } else if (itemType == 16) {
            updateGlobalCondition(genericParams, actionPositions, scenarioInfo, showDataList);
        } else if (itemType == 17) {
            int position2 = genericParams.getPosition();
            int index = genericParams.getIndex();
            String showVal3 = genericParams.getShowVal();
            ActionPostion actionPostion = actionPositions.get(position2);
            JsonObject params = genericParams.getParams();
            List<ScenarioTriggerCondition> conditions = scenarioInfo.getTrigger().getConditions();
            if (ScenarioUtils.isEmpty(conditions)) {
                return;
            }
            // Here index is the bubble's position in the global condition bean, with no offset for
            // event bubbles.
            BubbleBean bubbleBean = actionPostion.getGlobalConditionNameBean().getBubbleBeans().get(index);
            ScenarioTriggerCondition scenarioTriggerCondition = conditions.get(bubbleBean.getConditionIndex());
            String title = scenarioTriggerCondition.getTitle();
            scenarioTriggerCondition.setTitle(StringSlicer.slice(title, 0, bubbleBean.getDescStartIndex()) + showVal3 + StringSlicer.sliceFrom(title, bubbleBean.getDescEndIndex()));
            scenarioTriggerCondition.setParams(params);
            ShowData showData = showDataList.get(position2);
            // All conditions are joined again and parsed again so the row shows the whole list;
            // formatConditionTitle prefixes each one after the first with the all text. The global
            // bean then supplies the condition indexes by position.
            String joinedConditionTexts = joinConditionTexts(conditions);
            NameBean nameBean = BubbleDialogController.parseNameBeanNoTitle(joinedConditionTexts);
            fillConditionBubbles(nameBean, joinedConditionTexts, scenarioTriggerCondition);
            highlightConditionItems(showData, conditions);
            NameBean globalConditionNameBean = buildGlobalConditionNameBean(conditions);
            copyConditionIndexes(globalConditionNameBean, nameBean);
            showData.getConditionItem().setBubbleBeans(nameBean.getBubbleBeans());
            showData.getConditionItem().setNameDescription(nameBean.getNameDescription());
            actionPostion.setGlobalConditionNameBean(globalConditionNameBean);
        }
    }

    /**
     * Sets the row's flow index and flow params and returns a position record for the first action
     * slot of the given event. The condition position is -1 when the condition title is empty and
     * 0 otherwise; in the latter case the condition bean is kept. The event bubble count later
     * lets condition bubble indexes be offset from the indexes of the combined title.
     */
    public static ActionPostion buildActionPosition(ShowData showData, int flowIndex, ScenarioInfo scenarioInfo,
            ConditionInfo conditionInfo, int eventPosition) {
        showData.setFlowIndex(flowIndex);
        if (scenarioInfo.getFlowParams() != null) {
            showData.setFlowParams(scenarioInfo.getFlowParams());
        }
        ActionPostion actionPostion = new ActionPostion();
        actionPostion.setActionPosition(0);
        actionPostion.setEventPosition(eventPosition);
        actionPostion.setScenarioPosition(flowIndex);
        if (conditionInfo.getConditionTitle().isEmpty()) {
            actionPostion.setConditionPosition(-1);
        } else {
            actionPostion.setConditionPosition(0);
            actionPostion.setConditionNameBean(conditionInfo.getConditionNameBean());
        }
        NameBean nameBean = BubbleDialogController.parseNameBeanNoTitle(
                ((ScenarioTriggerEvent) StringUtils2.getEvent(scenarioInfo, eventPosition)).getTitle());
        actionPostion.setEventBubbleCount(nameBean.getBubbleBeans().size());
        actionPostion.setEventNameBean(nameBean);
        return actionPostion;
    }

    public static NameBean buildConditionNameBean(String title, ScenarioTriggerCondition scenarioTriggerCondition) {
        NameBean nameBean = BubbleDialogController.parseNameBeanNoTitle(title);
        fillConditionBubbles(nameBean, title, scenarioTriggerCondition);
        return nameBean;
    }

    /**
     * Finds the device from the action's input and actions, then fills the device-name bubbles.
     */
    public static void fillActionBubbles(NameBean nameBean, String title, ScenarioAction scenarioAction, Context context) {
        DialogParams dialogParams = new DialogParams();
        dialogParams.setInput(scenarioAction.getInput());
        dialogParams.setActions(scenarioAction.getActions());
        fillDeviceNameBubbles(nameBean, title, DeviceInfoUtils.findDeviceInfoInParams(dialogParams), context);
    }

    /**
     * Uses the condition's params and the application context for the device lookup.
     */
    public static void fillConditionBubbles(NameBean nameBean, String title, ScenarioTriggerCondition scenarioTriggerCondition) {
        DialogParams dialogParams = new DialogParams();
        dialogParams.setParams(scenarioTriggerCondition.getParams());
        fillDeviceNameBubbles(nameBean, title, DeviceInfoUtils.parseDeviceInfoFallback(dialogParams), AppContext.getContext());
    }

    /**
     * Each condition is applied to the same bean and title in turn, so the last condition with a
     * matching bubble sets the final details.
     */
    public static void fillConditionListBubbles(NameBean nameBean, String title, List<ScenarioTriggerCondition> conditions) {
        for (ScenarioTriggerCondition scenarioTriggerCondition : conditions) {
            fillConditionBubbles(nameBean, title, scenarioTriggerCondition);
        }
    }

    /**
     * Title rule that ignores the trigger. Index 0 gets the start text and other indexes the logic
     * text, and index eventLen - 1 also gets the end text. An empty event title yields "".
     */
    public static String buildEventTitleWithoutTrigger(SceneEventInfo sceneEventInfo, String conditionTitles, Context context) {
        String eventText;
        String eventTitle = sceneEventInfo.getEventTitle();
        String eventLogic = sceneEventInfo.getEventLogic();
        int eventIndex = sceneEventInfo.getEventIndex();
        int eventLen = sceneEventInfo.getEventLen();
        String startText = context.getString(R.string.hiscenario_scene_event_title_start);
        String endText = context.getString(R.string.hiscenario_scene_event_title_end);
        if (TextUtils.isEmpty(eventTitle)) {
            return "";
        }
        if (eventIndex == 0) {
            eventText = SharedHelpers.concatFourStrings(startText, " ", eventTitle, conditionTitles);
        } else {
            eventText = SharedHelpers.concatFourStrings(eventLogic, " ", eventTitle, conditionTitles);
        }
        if (eventIndex == eventLen - 1) {
            eventText = SharedHelpers.concatThree(eventText, " ", endText);
        }
        return eventText;
    }

    /**
     * Puts the start or logic text before the event title and conditions, and the end text after
     * the last event. The checks skip a manual event at either end: index 1 counts as first when
     * event 0 has the manual type, and index validCount - 2 counts as last when the event at
     * validCount - 1 has it. For example, with events [manual, time] both titled, index 1 is first
     * and, since the valid count is 2, also last.
     */
    public static String buildEventTitle(SceneEventInfo sceneEventInfo, String conditionTitles, ScenarioTrigger scenarioTrigger, Context context) {
        String eventTitle = sceneEventInfo.getEventTitle();
        String eventLogic = sceneEventInfo.getEventLogic();
        int eventIndex = sceneEventInfo.getEventIndex();
        String startText = context.getString(R.string.hiscenario_scene_event_title_start);
        String endText = context.getString(R.string.hiscenario_scene_event_title_end);
        if (TextUtils.isEmpty(eventTitle)) {
            return "";
        }
        boolean hasEvents = scenarioTrigger != null && scenarioTrigger.getEvents() != null
                && scenarioTrigger.getEvents().size() != 0;
        // a leading manual event does not count as the first event
        boolean isFirst;
        if (!hasEvents) {
            isFirst = false;
        } else if (eventIndex == 0) {
            isFirst = true;
        } else if (eventIndex == 1) {
            isFirst = scenarioTrigger.getEvents().get(0).getEventType().equals("huawei.events.manualEvent");
        } else {
            isFirst = false;
        }
        String eventText;
        if (isFirst) {
            eventText = SharedHelpers.concatFourStrings(startText, " ", eventTitle, conditionTitles);
        } else {
            eventText = SharedHelpers.concatFourStrings(eventLogic, " ", eventTitle, conditionTitles);
        }
        boolean isLast = false;
        if (hasEvents) {
            // Only leading titled events count, as countValidEvents defines.
            int validEventCount = countValidEvents(scenarioTrigger.getEvents());
            if (eventIndex == validEventCount - 1) {
                isLast = true;
            } else if (eventIndex == validEventCount - 2) {
                isLast = scenarioTrigger.getEvents().get(validEventCount - 1).getEventType().equals("huawei.events.manualEvent");
            }
        }
        return isLast ? SharedHelpers.concatThree(eventText, " ", endText) : eventText;
    }

    /**
     * The device info comes from the event's params.
     */
    public static void fillEventBubbles(NameBean nameBean, String title, ScenarioTriggerEvent scenarioTriggerEvent, Context context) {
        DialogParams dialogParams = new DialogParams();
        dialogParams.setParams(scenarioTriggerEvent.getParams());
        fillDeviceNameBubbles(nameBean, title, DeviceInfoUtils.parseDeviceInfoFallback(dialogParams), context);
    }

    /**
     * Handles each abilities bubble when the title contains the device-name placeholder. The
     * placeholder is replaced by the cached device name, or, when the device is not cached, by the
     * name from the params plus a deleted note. The details of the re-parsed bean are then copied
     * onto nameBean. The note is left out when showDeletedSuffix is false.
     */
    public static void fillDeviceNameBubbles(NameBean nameBean, String title, BubbleBeanDeviceInfo bubbleBeanDeviceInfo, Context context) {
        for (BubbleBean bubbleBean : nameBean.getBubbleBeans()) {
            if (!StringUtils2.matchesBubbleName(bubbleBean, "ui.huawei.selectIoTAbilities") || TextUtils.isEmpty(title)
                    || !title.contains("#context.deviceName#")) {
                continue;
            }
            DeviceInfo deviceInfo = findDeviceInfoById(bubbleBeanDeviceInfo.getDeviceId());
            String deviceName;
            if (deviceInfo == null) {
                String deletedSuffix = StringUtils2.newBuilder("(").append(context.getString(R.string.hiscenario_device_delete))
                        .append(")").toString();
                if (!showDeletedSuffix) {
                    deletedSuffix = "";
                }
                deviceName = bubbleBeanDeviceInfo.getDeviceName() + deletedSuffix;
            } else {
                deviceName = deviceInfo.getDeviceName();
            }
            BubbleDialogController.copyNameBeanDetails(nameBean, BubbleDialogController.parseNameBeanNoTitle(title.replace("#context.deviceName#", deviceName)));
        }
    }

    /**
     * Counts leading actions that have a title, stopping at the first untitled one: [A, untitled,
     * B] gives 1, and a fully titled list gives its size.
     */
    public static int countActionsWithTitle(List<ScenarioAction> actions) {
        int size = actions.size();
        for (int i = 0; i < actions.size(); i++) {
            if (TextUtils.isEmpty(actions.get(i).getTitle())) {
                size = i;
                break;
            }
        }
        return size;
    }

    /**
     * Same rule as countActionsWithTitle, applied to conditions.
     */
    public static int countConditionsWithTitle(List<ScenarioTriggerCondition> conditions) {
        int size = conditions.size();
        for (int i = 0; i < conditions.size(); i++) {
            if (TextUtils.isEmpty(conditions.get(i).getTitle())) {
                size = i;
                break;
            }
        }
        return size;
    }

    /**
     * Same rule applied to events; buildEventTitle and updateEventParams use it as the event
     * count.
     */
    public static int countValidEvents(List<ScenarioTriggerEvent> events) {
        int size = events.size();
        for (int i = 0; i < events.size(); i++) {
            ScenarioTriggerEvent event = events.get(i);
            if (event.getTitle() == null || event.getTitle().isEmpty()) {
                size = i;
                break;
            }
        }
        return size;
    }

    /**
     * Calls handleMessage directly on the current thread instead of queueing the message, so the
     * handler runs before this method returns.
     */
    public static void dispatchHandlerMessage(int arg, int what, Handler handler) {
        Message message = new Message();
        message.what = what;
        message.arg1 = arg;
        handler.handleMessage(message);
    }

    /**
     * Returns 0 for the listed time types and for any type containing the manual or voice-control
     * substrings. It returns -1 for anything else, including an empty type.
     */
    public static int getEventTypeCategory(String eventType) {
        if (TextUtils.isEmpty(eventType)) {
            return -1;
        }
        int category;
        switch (eventType) {
            case "huawei.event.time":
            case "huawei.events.timeEvent":
            case "timeEvent":
            case "huawei.condition.timeRange":
            case "huawei.event.sunset":
                category = 0;
                break;
            default:
                category = -1;
                break;
        }
        // The substring test overrides the switch result.
        return !eventType.contains("manualEvent") && !eventType.contains("events.huawei.hivoice.voiceControl") ? category : 0;
    }

    /**
     * Gathers capabilities from the action's filter first, then from each sub action's filter in
     * order.
     */
    public static List<Capability> collectActionCapabilities(ScenarioAction scenarioAction) {
        ArrayList<Capability> capabilities = new ArrayList<>();
        collectFilterCapabilities(scenarioAction.getFilter(), capabilities);
        if (scenarioAction.getActions() == null) {
            return capabilities;
        }
        for (ScenarioAction subAction : scenarioAction.getActions()) {
            collectFilterCapabilities(subAction.getFilter(), capabilities);
        }
        return capabilities;
    }

    public static List<Capability> collectEventCapabilities(ScenarioTriggerEvent scenarioTriggerEvent) {
        ArrayList<Capability> capabilities = new ArrayList<>();
        collectFilterCapabilities(scenarioTriggerEvent.getFilter(), capabilities);
        return capabilities;
    }

    /**
     * Each filter of type "1" becomes a capability. "mode:Cool" gives id mode and name Cool, and a
     * value without ':' becomes the id alone. Results are appended to the given list, so repeated
     * calls accumulate.
     */
    public static void collectFilterCapabilities(List<FilterConditionBean> filters, List<Capability> capabilities) {
        if (filters != null && filters.size() != 0) {
            for (FilterConditionBean bean : filters) {
                String type = bean.getType();
                String value = bean.getValue();
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(value) && type.equals("1")) {
                    Capability capability = new Capability();
                    if (value.contains(":")) {
                        String[] parts = value.split(":");
                        if (parts.length > 0) {
                            capability.setCapabilityId(parts[0]);
                        }
                        if (1 < parts.length) {
                            capability.setNormalizedCapName(parts[1]);
                        }
                    } else {
                        capability.setCapabilityId(value);
                    }
                    capabilities.add(capability);
                }
            }
        }
    }

    /**
     * Tells whether the flow params a default value refers to are unfilled; null flow params give
     * true. A "$.flowParams." prefix names one key, the part after the last dot, so
     * "$.flowParams.room" checks room and gives true when its value is empty or "{}". Otherwise
     * defaultValue is parsed as a JSON object, and the first referenced key that exists with an
     * empty value gives true. Missing keys, filled values and parse failures give false.
     */
    public static boolean isFlowParamEmpty(ShowData showData, String defaultValue) {
        JsonObject flowParams = showData.getFlowParams();
        if (flowParams == null) {
            return true;
        }
        JsonObject jsonObject = GsonUtils.toJsonTree(flowParams).getAsJsonObject();
        try {
            if (defaultValue.startsWith("$.flowParams.")) {
                String value = GsonUtils.getString(jsonObject, StringSlicer.sliceFrom(defaultValue, defaultValue.lastIndexOf(".") + 1));
                return value.isEmpty() || value.equals("{}");
            }
            for (Map.Entry<String, JsonElement> entry : GsonUtils.fromJson(defaultValue, JsonObject.class).entrySet()) {
                String reference = entry.getValue().getAsString();
                if (reference.contains("$.flowParams.")) {
                    String key = StringSlicer.sliceFrom(reference, reference.lastIndexOf(".") + 1);
                    if (jsonObject.has(key)) {
                        String value = GsonUtils.getString(jsonObject, key);
                        if (!value.isEmpty() && !value.equals("{}")) {
                            continue;
                        }
                        return true;
                    }
                }
            }
        } catch (ScenarioException e) {
            LOG.warn("Minor Exception Occurred. Can be totally ignored.");
        }
        return false;
    }

    public static boolean hasVoiceOrOtherManual(List<ScenarioInfo> flows, int flowIndex) {
        if (flows == null) {
            return false;
        }
        // Holds the index of the last flow that has a manual event.
        int manualIndex = -1;
        for (int i = 0; i < flows.size(); i++) {
            ScenarioInfo scenarioInfo = flows.get(i);
            if (scenarioInfo != null) {
                for (ScenarioTriggerEvent event : scenarioInfo.getTrigger().getEvents()) {
                    String eventType = event.getEventType();
                    if (eventType.equals("events.huawei.hivoice.voiceControl")) {
                        return true;
                    }
                    if (eventType.contains("manualEvent")) {
                        manualIndex = i;
                    }
                }
            }
        }
        // Voice control anywhere returns true. Otherwise the result is true only if a manual event
        // exists in a flow other than flowIndex; with several, the last such flow is the one compared.
        return manualIndex != -1 && flowIndex != manualIndex;
    }

    /**
     * Replaces the edited bubble's description span in the event title with showVal, stores params
     * on the event and sets the flag the caller checks to skip the condition path.
     */
    public static void updateEventTitle(ActionPostion actionPostion, int index, ScenarioTriggerEvent scenarioTriggerEvent, String showVal, JsonObject params, AtomicBoolean atomicBoolean, String uiid) {
        BubbleBean bubbleBean = actionPostion.getEventNameBean().getBubbleBeans().get(index);
        String title = scenarioTriggerEvent.getTitle();
        scenarioTriggerEvent.setTitle(StringSlicer.slice(title, 0, bubbleBean.getDescStartIndex()) + showVal + StringSlicer.sliceFrom(title, bubbleBean.getDescEndIndex()));
        scenarioTriggerEvent.setParams(params);
        atomicBoolean.set(true);
    }

    /**
     * Time-range conditions keep their bare title at index 0 or below; other types keep it only at
     * exactly 0. Any other index puts the all text and a space in front of the title.
     */
    public static String formatConditionTitle(ScenarioTriggerCondition scenarioTriggerCondition, int index) {
        String title = scenarioTriggerCondition.getTitle();
        String allText = AppContext.getContext().getString(R.string.hiscenario_scene_event_logic_all);
        if (scenarioTriggerCondition.getConditionType().equals("huawei.condition.timeRange")) {
            if (index <= 0) {
                return title;
            }
        } else if (index == 0) {
            return title;
        }
        return SharedHelpers.appendThreeStringsReturn(new StringBuilder(), allText, " ", title);
    }

    /**
     * Prefixes each non-empty title with the all text and a space, with no separator between
     * entries, so [A, B] gives the all text + " A" + the all text + " B".
     */
    public static String joinConditionTitles(List<ScenarioTriggerCondition> conditions) {
        if (ScenarioUtils.isEmpty(conditions)) {
            return "";
        }
        String allText = AppContext.getContext().getString(R.string.hiscenario_scene_event_logic_all);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < conditions.size(); i++) {
            String title = conditions.get(i).getTitle();
            if (!TextUtils.isEmpty(title)) {
                sb.append(allText + " " + title);
            }
        }
        return sb.toString();
    }

    /**
     * Raw list whose elements must be conditions. Each condition is formatted with its list
     * position, so untitled conditions still take up a position.
     */
    public static String joinConditionTexts(List conditions) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (ScenarioTriggerCondition condition : (List<ScenarioTriggerCondition>) conditions) {
            sb.append(formatConditionTitle(condition, i));
            i++;
        }
        return sb.toString();
    }

    /**
     * Replaces the positioned event with the one parsed from showVal while keeping its conditions.
     * Untitled conditions are first dropped from the old event, walking backwards so that removals
     * do not shift indexes not yet visited. The new event's conditions are then appended to the
     * old list, and the merged list is handed to the new event; old [A, untitled] and new [C] end
     * as [A, C]. On a parse failure the clean-up still runs, but the old event stays in place.
     */
    public static void replaceTriggerEvent(GenericParams genericParams, ScenarioDetail scenarioDetail, List<ActionPostion> actionPositions) {
        int position = genericParams.getPosition();
        String showVal = genericParams.getShowVal();
        if (TextUtils.isEmpty(showVal)) {
            LOG.error("eventString is empty");
            return;
        }
        ScenarioTriggerEvent scenarioTriggerEvent = null;
        try {
            scenarioTriggerEvent = GsonUtils.fromJson(showVal, ScenarioTriggerEvent.class);
        } catch (ScenarioException e) {
            LOG.error("parse scenarioTriggerEventResult failed");
        }
        ActionPostion actionPostion = actionPositions.get(position);
        int eventPosition = actionPostion.getEventPosition();
        int scenarioPosition = actionPostion.getScenarioPosition();
        List<ScenarioTriggerEvent> events = scenarioDetail.getFlow().get(scenarioPosition).getTrigger().getEvents();
        if (events != null && events.size() != 0) {
            ScenarioTriggerEvent oldEvent = events.get(eventPosition);
            if (oldEvent.getConditions() != null) {
                for (int size = oldEvent.getConditions().size() - 1; size >= 0; size--) {
                    if (TextUtils.isEmpty(oldEvent.getConditions().get(size).getTitle())) {
                        oldEvent.getConditions().remove(size);
                    }
                }
            }
            if (scenarioTriggerEvent != null) {
                ScenarioTriggerEvent currentEvent = events.get(eventPosition);
                if (currentEvent.getConditions() == null) {
                    currentEvent.setConditions(scenarioTriggerEvent.getConditions());
                } else if (scenarioTriggerEvent.getConditions() != null) {
                    currentEvent.getConditions().addAll(scenarioTriggerEvent.getConditions());
                } else {
                    FindBugs.nop();
                }
                scenarioTriggerEvent.setConditions(events.get(eventPosition).getConditions());
                events.set(eventPosition, scenarioTriggerEvent);
            }
        }
    }

    /**
     * For additional conditions, puts the parsed condition into the event's condition list,
     * offsetting index by eventBubbleCount. Otherwise it puts the condition into the flow's own
     * condition list at the global bean's conditionIndex. On a parse failure, null is stored at
     * that slot.
     */
    public static void replaceConditionByBubble(GenericParams genericParams, ScenarioDetail scenarioDetail,
            List<ActionPostion> actionPositions) {
        int position = genericParams.getPosition();
        String showVal = genericParams.getShowVal();
        if (TextUtils.isEmpty(showVal)) {
            LOG.error("eventString is empty");
            return;
        }
        ScenarioTriggerCondition scenarioTriggerCondition = null;
        try {
            scenarioTriggerCondition = GsonUtils.fromJson(showVal, ScenarioTriggerCondition.class);
        } catch (ScenarioException e) {
            LOG.error("parse scenarioTriggerEventResult failed");
        }
        ActionPostion actionPostion = actionPositions.get(position);
        int eventPosition = actionPostion.getEventPosition();
        int scenarioPosition = actionPostion.getScenarioPosition();
        ScenarioTriggerEvent event = (ScenarioTriggerEvent) StringUtils2.getEvent(
                scenarioDetail.getFlow().get(scenarioPosition), eventPosition);
        if (genericParams.isAdditionalConditionsFlag() && event != null) {
            int index = genericParams.getIndex();
            int conditionIndex = actionPostion.getConditionNameBean().getBubbleBeans()
                    .get(index - actionPostion.getEventBubbleCount()).getConditionIndex();
            event.getConditions().set(conditionIndex, scenarioTriggerCondition);
            return;
        }
        int conditionIndex = actionPostion.getGlobalConditionNameBean().getBubbleBeans().get(genericParams.getIndex())
                .getConditionIndex();
        scenarioDetail.getFlow().get(scenarioPosition).getConditions().set(conditionIndex, scenarioTriggerCondition);
    }

    /**
     * Works like replaceConditionByBubble, except that the non-additional path uses the
     * ActionPostion's globalConditionPosition directly.
     */
    public static void replaceAdditionalCondition(GenericParams genericParams, ScenarioDetail scenarioDetail, List<ActionPostion> actionPositions) {
        int position = genericParams.getPosition();
        String showVal = genericParams.getShowVal();
        if (TextUtils.isEmpty(showVal)) {
            LOG.error("eventString is empty");
            return;
        }
        ScenarioTriggerCondition scenarioTriggerCondition = null;
        try {
            scenarioTriggerCondition = GsonUtils.fromJson(showVal, ScenarioTriggerCondition.class);
        } catch (ScenarioException e) {
            LOG.error("parse scenarioTriggerEventResult failed");
        }
        ActionPostion actionPostion = actionPositions.get(position);
        int eventPosition = actionPostion.getEventPosition();
        int scenarioPosition = actionPostion.getScenarioPosition();
        if (genericParams.isAdditionalConditionsFlag()) {
            ScenarioTriggerEvent event = (ScenarioTriggerEvent) StringUtils2.getEvent(scenarioDetail.getFlow().get(scenarioPosition), eventPosition);
            int index = genericParams.getIndex();
            event.getConditions().set(actionPostion.getConditionNameBean().getBubbleBeans().get(index - actionPostion.getEventBubbleCount()).getConditionIndex(), scenarioTriggerCondition);
            return;
        }
        scenarioDetail.getFlow().get(scenarioPosition).getConditions().set(actionPostion.getGlobalConditionPosition(), scenarioTriggerCondition);
    }

    /**
     * Collects capabilities from the condition's filter and applies the data list to that same
     * filter.
     */
    public static void fillDeviceFilter(DataList dataList, ShowData showData, ScenarioTriggerCondition scenarioTriggerCondition) {
        List<FilterConditionBean> filter = scenarioTriggerCondition.getFilter();
        ArrayList<Capability> capabilities = new ArrayList<>();
        collectFilterCapabilities(scenarioTriggerCondition.getFilter(), capabilities);
        applyFilterValue(dataList, showData, filter, capabilities);
    }

    /**
     * Finds the first non-null flow with an NFC touch event and sends the registered notifier its
     * device default, the card id and title, and the flow id. Nothing happens without a notifier
     * or such a flow. Each non-null flow must have a trigger with an event list.
     */
    public static void notifyNfcTouchScenario(ScenarioDetail scenarioDetail) {
        ScenarioInfoNotify scenarioInfoNotify = HiScenario.INSTANCE.getScenarioInfoNotify();
        if (scenarioInfoNotify == null) {
            return;
        }
        List<ScenarioInfo> flow = scenarioDetail.getFlow();
        ScenarioInfo nfcScenarioInfo = null;
        if (flow != null) {
            outer:
            for (int i = 0; i < flow.size(); i++) {
                ScenarioInfo scenarioInfo = flow.get(i);
                if (scenarioInfo == null) {
                    continue;
                }
                for (ScenarioTriggerEvent event : scenarioInfo.getTrigger().getEvents()) {
                    if ("events.huawei.hilink.nfcTouchEvent".equals(event.getEventType())) {
                        nfcScenarioInfo = scenarioInfo;
                        break outer;
                    }
                }
            }
        }
        if (nfcScenarioInfo != null) {
            LOG.info("start to notify scenario info");
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", NfcTouchEventHelper.getNfcDeviceDefaultValue(nfcScenarioInfo));
            bundle.putString("sceneId", scenarioDetail.getScenarioCard().getScenarioCardId());
            bundle.putString("name", scenarioDetail.getScenarioCard().getTitle());
            bundle.putString("extInfo", nfcScenarioInfo.getId());
            scenarioInfoNotify.onNotifyScenarioInfo(bundle);
        }
    }

    /**
     * Sends an inquiry with the device-support intent and no slots; SupportDeviceCallback handles
     * the reply asynchronously.
     */
    public static void loadSupportedDevices() {
        InquiryReq request = new InquiryReq.InquiryReqBuilder().intent("search_device_support").slots(new ArrayList<>())
                .build();
        NetworkServiceProvider.createNetworkService().inquiry(request).enqueue(new SupportDeviceCallback());
    }

    /**
     * Parses the device list that refreshDeviceList stored; a parse failure gives null. Each call
     * reads and parses the stored string again.
     */
    public static List<DeviceInfo> loadCachedDevices() {
        List<DeviceInfo> list;
        try {
            list = (List<DeviceInfo>) GsonUtils.fromJson(DataStore.getInstance().getString("CREATE_SCENE_DEVICE_INFO_KEY_"),
                    new DeviceInfoListType().getType());
        } catch (ScenarioException e) {
            LOG.error("parse deviceDataList failed");
            list = null;
        }
        return list;
    }

    /**
     * Exact id match in the given list. deviceId must be non-null when the list is, and no match
     * gives FindBugs.nullRef().
     */
    public static DeviceInfo findDeviceInList(String deviceId, List<DeviceInfo> list) {
        if (list != null) {
            for (DeviceInfo deviceInfo : list) {
                if (deviceId.equals(deviceInfo.getDeviceId())) {
                    return deviceInfo;
                }
            }
        }
        return (DeviceInfo) FindBugs.nullRef();
    }

    /**
     * Searches the cached devices for the first one whose id occurs inside deviceId, so a joined
     * id string such as "a,b" matches whichever of a or b comes first in the cache. An empty id or
     * an empty cache gives FindBugs.nullRef(); a non-empty cache with no match gives null.
     */
    public static DeviceInfo findDeviceInfoById(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            LOG.error("devId is empty");
        } else {
            List<DeviceInfo> list = loadCachedDevices();
            if (!ScenarioUtils.isEmpty(list)) {
                DeviceInfo found = null;
                for (DeviceInfo deviceInfo : list) {
                    if (deviceId.contains(deviceInfo.getDeviceId())) {
                        found = deviceInfo;
                        break;
                    }
                }
                return found;
            }
        }
        return (DeviceInfo) FindBugs.nullRef();
    }

    /**
     * Collects every cached device whose id occurs inside deviceIds. It returns the last match
     * with its id and name replaced by comma-joined lists in cache order; ids a and b named A and
     * B give "a,b" and "A,B". The trailing comma is removed. Only the parsed object is changed;
     * the stored string stays as it was.
     */
    public static DeviceInfo findMergedDeviceInfo(String deviceIds) {
        if (TextUtils.isEmpty(deviceIds)) {
            LOG.error("devId is empty");
        } else {
            List<DeviceInfo> list = loadCachedDevices();
            if (!ScenarioUtils.isEmpty(list)) {
                DeviceInfo found = null;
                StringBuilder idBuilder = new StringBuilder();
                StringBuilder nameBuilder = new StringBuilder();
                for (DeviceInfo deviceInfo : list) {
                    if (deviceIds.contains(deviceInfo.getDeviceId())) {
                        idBuilder.append(deviceInfo.getDeviceId());
                        idBuilder.append(',');
                        nameBuilder.append(deviceInfo.getDeviceName());
                        nameBuilder.append(',');
                        found = deviceInfo;
                    }
                }
                if (found != null) {
                    idBuilder.deleteCharAt(idBuilder.length() - 1);
                    nameBuilder.deleteCharAt(nameBuilder.length() - 1);
                    found.setDeviceId(idBuilder.toString());
                    found.setDeviceName(nameBuilder.toString());
                    return found;
                }
            }
        }
        return (DeviceInfo) FindBugs.nullRef();
    }

    /**
     * Returns a one-entry list, marked deleted when the device is not in the cache and otherwise
     * carrying the device's name.
     */
    public static List<DeleteDeviceInfo> buildDeleteDeviceInfoList(String deviceId) {
        ArrayList<DeleteDeviceInfo> list = new ArrayList<>();
        DeleteDeviceInfo deleteDeviceInfo = new DeleteDeviceInfo();
        DeviceInfo deviceInfo = findDeviceInfoById(deviceId);
        if (deviceInfo == null) {
            deleteDeviceInfo.setDelete(true);
        } else {
            deleteDeviceInfo.setDelete(false);
            deleteDeviceInfo.setDeviceName(deviceInfo.getDeviceName());
        }
        list.add(deleteDeviceInfo);
        return list;
    }

    /**
     * Builds one entry per device id, splitting on the localized comma string. Ids are looked up
     * in the given list, not in the stored cache. An empty id string gives an empty list, and a
     * single id gives a one-entry list.
     */
    public static List<DeleteDeviceInfo> buildDeleteDeviceInfos(String deviceIds, List<DeviceInfo> list,
            Context context) {
        ArrayList<DeleteDeviceInfo> result = new ArrayList<>();
        if (TextUtils.isEmpty(deviceIds)) {
            return result;
        }
        if (!deviceIds.contains(context.getString(R.string.hiscenario_comma))) {
            DeviceInfo deviceInfo = findDeviceInList(deviceIds, list);
            DeleteDeviceInfo deleteDeviceInfo = new DeleteDeviceInfo();
            if (deviceInfo == null) {
                deleteDeviceInfo.setDelete(true);
            } else {
                deleteDeviceInfo.setDelete(false);
                deleteDeviceInfo.setDeviceName(deviceInfo.getDeviceName());
                deleteDeviceInfo.setHouseName(deviceInfo.getHouseName());
            }
            result.add(deleteDeviceInfo);
            return result;
        }
        String[] ids = deviceIds.split(context.getString(R.string.hiscenario_comma));
        for (int i = 0; i < ids.length; i++) {
            DeviceInfo deviceInfo = findDeviceInList(ids[i], list);
            DeleteDeviceInfo deleteDeviceInfo = new DeleteDeviceInfo();
            if (deviceInfo == null) {
                deleteDeviceInfo.setDelete(true);
            } else {
                deleteDeviceInfo.setDelete(false);
                deleteDeviceInfo.setDeviceName(deviceInfo.getDeviceName());
                deleteDeviceInfo.setHouseName(deviceInfo.getHouseName());
            }
            result.add(deleteDeviceInfo);
        }
        return result;
    }

    /**
     * Removes flows of type "reverse", walking from the end, then clears the flow type on all
     * remaining flows. At the first flow from the end whose type is empty, the method returns at
     * once: earlier flows are not removed and no type is cleared.
     */
    public static void removeReverseFlows(List<ScenarioInfo> flows) {
        if (flows == null) {
            return;
        }
        for (int i = flows.size() - 1; i >= 0; i--) {
            String flowType = flows.get(i).getFlowType();
            if (TextUtils.isEmpty(flowType)) {
                return;
            }
            if ("reverse".equals(flowType)) {
                flows.remove(i);
            }
        }
        for (ScenarioInfo scenarioInfo : flows) {
            if (!TextUtils.isEmpty(scenarioInfo.getFlowType())) {
                scenarioInfo.setFlowType(null);
            }
        }
    }

    /**
     * Updates one flow-level condition at the row's globalConditionPosition; if its uiid contains
     * the bubble id, the description span and params are replaced. The row's condition item is
     * then rebuilt from that single formatted condition and highlighted. Finally the global bean
     * is parsed again from the plain title, so bubble indexes match the text without the prefix.
     */
    public static void updateGlobalCondition(GenericParams genericParams, List<ActionPostion> actionPositions, ScenarioInfo scenarioInfo, List<ShowData> showDataList) {
        int position = genericParams.getPosition();
        int index = genericParams.getIndex();
        String showVal = genericParams.getShowVal();
        ActionPostion actionPostion = actionPositions.get(position);
        int globalConditionPosition = actionPostion.getGlobalConditionPosition();
        JsonObject params = genericParams.getParams();
        List<ScenarioTriggerCondition> conditions = scenarioInfo.getTrigger().getConditions();
        if (ScenarioUtils.isEmpty(conditions)) {
            return;
        }
        // globalConditionPosition must be within the list.
        ScenarioTriggerCondition scenarioTriggerCondition = conditions.get(globalConditionPosition);
        ScenarioOptional.ofNullable(scenarioTriggerCondition).map(ScenarioTriggerCondition::getConditionUiid)
                .filter(uiid -> uiid.contains(genericParams.getBubbleId())).ifPresent(uiid -> {
                    BubbleBean bubbleBean = actionPostion.getGlobalConditionNameBean().getBubbleBeans().get(index);
                    String title = scenarioTriggerCondition.getTitle();
                    scenarioTriggerCondition.setTitle(StringSlicer.slice(title, 0, bubbleBean.getDescStartIndex()) + showVal
                            + StringSlicer.sliceFrom(title, bubbleBean.getDescEndIndex()));
                    scenarioTriggerCondition.setParams(params);
                });
        ShowData showData = showDataList.get(position);
        String formattedTitle = formatConditionTitle(scenarioTriggerCondition, globalConditionPosition);
        NameBean nameBean = BubbleDialogController.parseNameBeanNoTitle(formattedTitle);
        fillConditionBubbles(nameBean, formattedTitle, scenarioTriggerCondition);
        List<BubbleBean> bubbleBeans = nameBean.getBubbleBeans();
        showData.getConditionItem().setBubbleBeans(bubbleBeans);
        showData.getConditionItem().setNameDescription(nameBean.getNameDescription());
        highlightConditionBubbles(showData, scenarioTriggerCondition, bubbleBeans);
        actionPostion.setGlobalConditionNameBean(buildConditionNameBean(scenarioTriggerCondition.getTitle(), scenarioTriggerCondition));
    }
}
