/*
 * Models one row of a scene-editing recycler view as a single mutable record. itemType picks the
 * row kind from the TYPE_ constants, and each constructor sets at most one of the trigger, action,
 * author, condition or expand payloads. The remaining fields carry scenario data, such as the
 * event, conditions, input, delay, actions, capabilities, device lists and flags, which other code
 * fills in later. Public fields and matching setters write the same state, so either path changes
 * the row. toString renders every field for logging.
 */
package com.huawei.hiscenario.ui.bean.recyclerview;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioActionDelay;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerCondition;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.Capability;

import java.util.ArrayList;
import java.util.List;

/**
 * 构建数据
 *
 */
public class ShowData {
    /**
     * 头部
     */
    public static final int TYPE_HEADER = 0;
    /**
     * 已有trigger
     */
    public static final int TYPE_TRIGGER = 1;
    /**
     * 已有action
     */
    public static final int TYPE_ACTION = 2;
    /**
     * 添加condition
     */
    public static final int TYPE_CONDITION = 3;
    /**
     * 作者信息
     */
    public static final int TYPE_AUTHOR = 3;
    public static final int TYPE_PROCESS = 4;
    public static final int TYPE_SHOW = 5;
    /**
     * 场景加工厂入口item
     */
    public static final int TYPE_SCENE_ADD = 6;
    /**
     * 展开item
     */
    public static final int TYPE_EXPAND = 7;
    /**
     * 卡片
     */
    public static final int TYPE_CARD = 8;
    /**
     * 添加触发源
     */
    public static final int TYPE_ADD_TRIGGER = 9;
    /**
     * 添加行为
     */
    public static final int TYPE_ADD_ACTION = 10;
    /**
     * 创建触发源
     */
    public static final int TYPE_CREATE_TRIGGER = 11;
    /**
     * 创建行为
     */
    public static final int TYPE_CREATE_ACTION = 12;
    /**
     * 创建场景成功
     */
    public static final int TYPE_CREATE_SCENE_SUCCESS = 13;
    /**
     * 编辑触发源头
     */
    public static final int TYPE_ADD_TRIGGER_HEAD = 14;
    /**
     * 编辑行为头
     */
    public static final int TYPE_ADD_ACTION_HEAD = 15;
    /**
     * 全局条件
     */
    public static final int TYPE_CREATE_GLOBAL_CONDITION = 16;
    /**
     * 全局条件弹出
     */
    public static final int TYPE_DETAIL_GLOBAL_CONDITION = 17;
    /**
     * A payload field is non-null only once its constructor or setter has run. Rows built with
     * ShowData(int) carry none, so readers should check itemType or null before use.
     */
    public ActionItem actionItem;
    public AuthorItem authorItem;
    public ConditionItem conditionItem;
    public ExpandItem expandItem;
    /**
     * No constructor assigns flowIndex or isHide, so they start as 0 and false until set.
     */
    public int flowIndex;
    public boolean isHide;
    /**
     * itemType is the only field every constructor sets. Its value is expected to be one of the
     * TYPE_ constants above, though nothing here checks that.
     */
    public int itemType;
    public String capabilityId;
    /**
     * The action, author, condition and trigger constructors create this as an empty JsonObject.
     * ShowData(int) and the expand constructor leave it null.
     */
    public JsonObject defaultParam;
    public TriggerItem triggerItem;
    /**
     * From here on no constructor assigns anything, so each field starts as null, false or 0 until
     * a setter or a direct field write fills it.
     */
    public ScenarioTriggerEvent event;
    public ScenarioTriggerCondition effectiveCondition;
    /**
     * input stays null until set, because unlike actions no constructor creates it.
     */
    public List<JsonObject> input;
    public ScenarioActionDelay delay;
    /**
     * actions follows the same rule as defaultParam: it is an empty mutable ArrayList for four
     * constructors and null for the other two.
     */
    public List<ScenarioAction> actions;
    public List<Capability> capabilities;
    public List<DeviceInfo> filterDeviceInfoList;
    /**
     * effectiveConditions is independent of the single effectiveCondition field, so setting one
     * does not update the other.
     */
    public List<ScenarioTriggerCondition> effectiveConditions;
    public boolean isEventType;
    public boolean needFillDeviceBubble;
    public int deviceBubbleIndex;
    public boolean finishFilterDevice;
    public ECAStatus ecaStatus;
    public JsonObject inQueryResponseBody;
    public String deviceEventType;
    public boolean needDeviceBackfill;
    public JsonObject flowParams;
    public String hint;

    /**
     * This bare row sets only itemType, leaving defaultParam and actions null. Callers that add to
     * them must assign them first.
     */
    public ShowData(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Action row that also gets an empty defaultParam and actions list, so callers can add to them
     * without a null check.
     */
    public ShowData(int itemType, ActionItem actionItem) {
        this.itemType = itemType;
        this.actionItem = actionItem;
        this.defaultParam = new JsonObject();
        this.actions = new ArrayList<>();
    }

    /**
     * Author row, with the same empty defaultParam and actions as the action constructor.
     */
    public ShowData(int itemType, AuthorItem authorItem) {
        this.itemType = itemType;
        this.authorItem = authorItem;
        this.defaultParam = new JsonObject();
        this.actions = new ArrayList<>();
    }

    /**
     * Condition row, with the same empty defaultParam and actions as the action constructor.
     */
    public ShowData(int itemType, ConditionItem conditionItem) {
        this.itemType = itemType;
        this.conditionItem = conditionItem;
        this.defaultParam = new JsonObject();
        this.actions = new ArrayList<>();
    }

    /**
     * Expand row that, unlike the four payload constructors, leaves defaultParam and actions null.
     */
    public ShowData(int itemType, ExpandItem expandItem) {
        this.itemType = itemType;
        this.expandItem = expandItem;
    }

    /**
     * Trigger row, with the same empty defaultParam and actions as the action constructor.
     */
    public ShowData(int itemType, TriggerItem triggerItem) {
        this.itemType = itemType;
        this.triggerItem = triggerItem;
        this.defaultParam = new JsonObject();
        this.actions = new ArrayList<>();
    }

    /**
     * Getters return the stored references themselves. Changes made through a returned list or
     * JsonObject therefore change this row.
     */
    public ActionItem getActionItem() {
        return this.actionItem;
    }

    public List<ScenarioAction> getActions() {
        return this.actions;
    }

    public AuthorItem getAuthorItem() {
        return this.authorItem;
    }

    public List<Capability> getCapabilities() {
        return this.capabilities;
    }

    public String getCapabilityId() {
        return this.capabilityId;
    }

    public ConditionItem getConditionItem() {
        return this.conditionItem;
    }

    public JsonObject getDefaultParam() {
        return this.defaultParam;
    }

    public ScenarioActionDelay getDelay() {
        return this.delay;
    }

    public int getDeviceBubbleIndex() {
        return this.deviceBubbleIndex;
    }

    public String getDeviceEventType() {
        return this.deviceEventType;
    }

    public ECAStatus getEcaStatus() {
        return this.ecaStatus;
    }

    public ScenarioTriggerCondition getEffectiveCondition() {
        return this.effectiveCondition;
    }

    public List<ScenarioTriggerCondition> getEffectiveConditions() {
        return this.effectiveConditions;
    }

    public ScenarioTriggerEvent getEvent() {
        return this.event;
    }

    public ExpandItem getExpandItem() {
        return this.expandItem;
    }

    public List<DeviceInfo> getFilterDeviceInfoList() {
        return this.filterDeviceInfoList;
    }

    public int getFlowIndex() {
        return this.flowIndex;
    }

    public JsonObject getFlowParams() {
        return this.flowParams;
    }

    public String getHint() {
        return this.hint;
    }

    public JsonObject getInQueryResponseBody() {
        return this.inQueryResponseBody;
    }

    public List<JsonObject> getInput() {
        return this.input;
    }

    public int getItemType() {
        return this.itemType;
    }

    public TriggerItem getTriggerItem() {
        return this.triggerItem;
    }

    /**
     * The setters for the isEventType and isHide fields drop the is prefix (setEventType,
     * setHide), following the JavaBean convention for boolean properties.
     */
    public boolean isEventType() {
        return this.isEventType;
    }

    public boolean isFinishFilterDevice() {
        return this.finishFilterDevice;
    }

    public boolean isHide() {
        return this.isHide;
    }

    public boolean isNeedDeviceBackfill() {
        return this.needDeviceBackfill;
    }

    public boolean isNeedFillDeviceBubble() {
        return this.needFillDeviceBubble;
    }

    /**
     * Setters store the argument itself, with no copy and no null check. Passing null to
     * setActions or setDefaultParam removes the empty defaults a constructor created.
     */
    public void setActionItem(ActionItem actionItem) {
        this.actionItem = actionItem;
    }

    public void setActions(List<ScenarioAction> actions) {
        this.actions = actions;
    }

    public void setAuthorItem(AuthorItem authorItem) {
        this.authorItem = authorItem;
    }

    public void setCapabilities(List<Capability> capabilities) {
        this.capabilities = capabilities;
    }

    public void setCapabilityId(String capabilityId) {
        this.capabilityId = capabilityId;
    }

    public void setConditionItem(ConditionItem conditionItem) {
        this.conditionItem = conditionItem;
    }

    public void setDefaultParam(JsonObject defaultParam) {
        this.defaultParam = defaultParam;
    }

    public void setDelay(ScenarioActionDelay delay) {
        this.delay = delay;
    }

    public void setDeviceBubbleIndex(int deviceBubbleIndex) {
        this.deviceBubbleIndex = deviceBubbleIndex;
    }

    public void setDeviceEventType(String deviceEventType) {
        this.deviceEventType = deviceEventType;
    }

    public void setEcaStatus(ECAStatus ecaStatus) {
        this.ecaStatus = ecaStatus;
    }

    public void setEffectiveCondition(ScenarioTriggerCondition effectiveCondition) {
        this.effectiveCondition = effectiveCondition;
    }

    public void setEffectiveConditions(List<ScenarioTriggerCondition> effectiveConditions) {
        this.effectiveConditions = effectiveConditions;
    }

    public void setEvent(ScenarioTriggerEvent event) {
        this.event = event;
    }

    public void setEventType(boolean isEventType) {
        this.isEventType = isEventType;
    }

    public void setExpandItem(ExpandItem expandItem) {
        this.expandItem = expandItem;
    }

    public void setFilterDeviceInfoList(List<DeviceInfo> filterDeviceInfoList) {
        this.filterDeviceInfoList = filterDeviceInfoList;
    }

    public void setFinishFilterDevice(boolean finishFilterDevice) {
        this.finishFilterDevice = finishFilterDevice;
    }

    public void setFlowIndex(int flowIndex) {
        this.flowIndex = flowIndex;
    }

    public void setFlowParams(JsonObject flowParams) {
        this.flowParams = flowParams;
    }

    public void setHide(boolean isHide) {
        this.isHide = isHide;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInQueryResponseBody(JsonObject inQueryResponseBody) {
        this.inQueryResponseBody = inQueryResponseBody;
    }

    public void setInput(List<JsonObject> input) {
        this.input = input;
    }

    /**
     * Changing itemType neither clears nor creates payloads, so the row can end up holding a
     * payload that differs from what its new type implies.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setNeedDeviceBackfill(boolean needDeviceBackfill) {
        this.needDeviceBackfill = needDeviceBackfill;
    }

    public void setNeedFillDeviceBubble(boolean needFillDeviceBubble) {
        this.needFillDeviceBubble = needFillDeviceBubble;
    }

    public void setTriggerItem(TriggerItem triggerItem) {
        this.triggerItem = triggerItem;
    }

    /**
     * Builds the text through the getters, in a fixed order that covers every field. A new field
     * must be appended here by hand to appear in logs.
     */
    @Override
    public String toString() {
        // StringBuilder appends null references as the text "null", so rows with unset payloads or
        // lists still print without failing.
        StringBuilder sb = new StringBuilder();
        sb.append("ShowData(itemType=");
        sb.append(getItemType());
        sb.append(", triggerItem=");
        // Payload objects and lists are rendered by their own toString, so the output size grows
        // with the size of the lists held.
        sb.append(getTriggerItem());
        sb.append(", actionItem=");
        sb.append(getActionItem());
        sb.append(", authorItem=");
        sb.append(getAuthorItem());
        sb.append(", expandItem=");
        sb.append(getExpandItem());
        sb.append(", conditionItem=");
        sb.append(getConditionItem());
        sb.append(", flowIndex=");
        sb.append(getFlowIndex());
        sb.append(", isHide=");
        sb.append(isHide());
        sb.append(", capabilityId=");
        sb.append(getCapabilityId());
        sb.append(", defaultParam=");
        sb.append(getDefaultParam());
        sb.append(", event=");
        sb.append(getEvent());
        sb.append(", effectiveCondition=");
        sb.append(getEffectiveCondition());
        sb.append(", input=");
        sb.append(getInput());
        sb.append(", delay=");
        sb.append(getDelay());
        sb.append(", actions=");
        sb.append(getActions());
        sb.append(", capabilities=");
        sb.append(getCapabilities());
        sb.append(", filterDeviceInfoList=");
        sb.append(getFilterDeviceInfoList());
        sb.append(", effectiveConditions=");
        sb.append(getEffectiveConditions());
        sb.append(", isEventType=");
        sb.append(isEventType());
        sb.append(", needFillDeviceBubble=");
        sb.append(isNeedFillDeviceBubble());
        sb.append(", deviceBubbleIndex=");
        sb.append(getDeviceBubbleIndex());
        sb.append(", finishFilterDevice=");
        sb.append(isFinishFilterDevice());
        sb.append(", ecaStatus=");
        sb.append(getEcaStatus());
        sb.append(", inQueryResponseBody=");
        sb.append(getInQueryResponseBody());
        sb.append(", deviceEventType=");
        sb.append(getDeviceEventType());
        sb.append(", needDeviceBackfill=");
        sb.append(isNeedDeviceBackfill());
        sb.append(", flowParams=");
        sb.append(getFlowParams());
        sb.append(", hint=");
        sb.append(getHint());
        sb.append(")");
        return sb.toString();
    }
}
