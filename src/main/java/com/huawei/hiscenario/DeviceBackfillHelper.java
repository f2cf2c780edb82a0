/*
 * Fills the device bubbles on scenario cards with the user's matching devices, then grays out,
 * sinks and removes action cards that are left with no device. backfillDeviceBubbles walks the
 * cards. For each card that needs a device, it either backfills at once, when there are no
 * capability ids, or sends an asynchronous capability inquiry whose DeviceInquiryCallback later
 * calls backfillDeviceInfo. finishBackfill applies the gray-out and purchase-guide rules, and it
 * reorders and removes cards only after every card that needs a device is marked finished.
 * showDataList and actionPostions line up by index, and each ActionPostion points into
 * scenarioDetail's flow actions, so each move or removal updates all three together.
 */
package com.huawei.hiscenario;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cafebabe.NetworkServiceProvider;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.ui.bean.params.BackfillParams;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.recyclerview.ActionPostion;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hiscenario.ui.bean.recyclerview.TriggerItem;
import com.huawei.hiscenario.ui.bean.recyclerview.create.BubbleBeanDeviceInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceBackfillHelper {
    public static final Logger LOG = LoggerFactory.getLogger(DeviceBackfillHelper.class);

    /**
     * 设备能力查询请求数据
     *
     * @param scenarioDetail scenarioDetail
     * @param showDataList   showDataList
     * @param actionPostions actionPostions
     * @param handler        handler
     * @param sceneAuthorType 场景作者类型
     */
    public static void backfillDeviceBubbles(ScenarioDetail scenarioDetail,
        List<ShowData> showDataList,
        List<ActionPostion> actionPostions,
        Handler handler,
        String sceneAuthorType) {
        // Inquiries are asynchronous, so this loop does not wait for them. Only cards with no
        // capability ids reach finishBackfill here. Cards with an inquiry are marked finished by
        // the callback, which then posts message 6 carrying their params.
        for (int position = 0; position < showDataList.size(); position++) {
            ShowData data = showDataList.get(position);
            if (!data.isNeedFillDeviceBubble()) {
                continue;
            }
            int bubbleIndex = data.getDeviceBubbleIndex();
            String bubbleName;
            // The bubble name comes from the action item first and from the trigger item
            // otherwise. In both cases the device bubble index must be below the bubble count, or
            // the card is skipped.
            if (data.getActionItem() != null && data.getActionItem().getBubbleBeans().size() > bubbleIndex) {
                bubbleName = data.getActionItem().getBubbleBeans().get(bubbleIndex).getBubbleName();
            } else if (data.getTriggerItem() != null && data.getTriggerItem().getBubbleBeans().size() > bubbleIndex) {
                bubbleName = data.getTriggerItem().getBubbleBeans().get(bubbleIndex).getBubbleName();
            } else {
                continue;
            }
            BackfillParams params =
                new BackfillParams.BackfillParamsBuilder().position(position)
                    .bubbleIndex(bubbleIndex)
                    .bubbleName(bubbleName)
                    .sceneAuthorType(sceneAuthorType)
                    .build();
            // itemData is the same card as data, because the params were built with this loop
            // position.
            ShowData itemData = showDataList.get(params.getPosition());
            List<String> capabilityIds = DeviceAbilityInquiry.collectCapabilityIds(itemData);
            TriggerItem triggerItem = itemData.getTriggerItem();
            List<DeviceInfo> filterDeviceInfo = itemData.getFilterDeviceInfoList();
            // 是否需要按照filter参数过滤设备
            if (triggerItem != null) {
                int targetBubbleIndex = params.getBubbleIndex();
                BubbleBean targetBubbleBean = triggerItem.getBubbleBeans().get(targetBubbleIndex);
                filterDeviceInfo = BubbleDialogController.filterDeviceInfo(filterDeviceInfo,
                    targetBubbleBean.getTypeCategoryAndParams());
            }
            // With no capability ids there is nothing to ask the cloud, so the card is filled from
            // its current device list and marked finished straight away.
            if (capabilityIds.size() == 0) {
                backfillDeviceInfo(scenarioDetail, showDataList, actionPostions, params);
                itemData.setFinishFilterDevice(true);
                finishBackfill(scenarioDetail, showDataList, actionPostions, handler, params);
            } else {
                // The message is built before the request and sent by the callback on success, on
                // a non-OK response and on failure alike.
                InquiryReq body = DeviceAbilityInquiry.buildDeviceAbilityInquiry(itemData.isEventType(), itemData.itemType,
                    capabilityIds, filterDeviceInfo);
                Message msg = Message.obtain();
                msg.what = 6;
                msg.obj = params;

                NetworkServiceProvider.createNetworkService().inquiry(body)
                    .enqueue(new DeviceInquiryCallback(itemData, filterDeviceInfo, scenarioDetail, showDataList,
                        actionPostions, params, handler, msg));
            }
        }
    }

    /**
     * 场景回显时设备气泡回填
     *
     * @param scenarioDetail scenarioDetail
     * @param showDataList   showDataList
     * @param actionPostions actionPostions
     * @param params         params
     */
    public static void backfillDeviceInfo(ScenarioDetail scenarioDetail, List<ShowData> showDataList,
        List<ActionPostion> actionPostions, BackfillParams params) {
        // Nothing happens if the device list is null or if any of the author type, the detail or
        // the positions is null. The trigger-bubble filter is applied again here because the
        // callback may have replaced the card's device list after the inquiry.
        String sceneAuthorType = params.getSceneAuthorType();
        int targetPosition = params.getPosition();
        String bubbleName = params.getBubbleName();
        ShowData itemData = showDataList.get(targetPosition);
        List<DeviceInfo> filteredDeviceInfo;
        TriggerItem triggerItem = itemData.getTriggerItem();
        filteredDeviceInfo = itemData.getFilterDeviceInfoList();
        if (triggerItem != null) {
            int targetBubbleIndex = params.getBubbleIndex();
            BubbleBean targetBubbleBean = triggerItem.getBubbleBeans().get(targetBubbleIndex);
            filteredDeviceInfo = BubbleDialogController.filterDeviceInfo(filteredDeviceInfo,
                targetBubbleBean.getTypeCategoryAndParams());
        }
        if (filteredDeviceInfo == null) {
            return;
        }
        if (sceneAuthorType == null || scenarioDetail == null || actionPostions == null) {
            return;
        }
        int itemType = itemData.itemType;
        // Item type 2 takes the action path below and type 1 the trigger path. An action card
        // reaching this point is un-grayed before its device is checked.
        if (itemType == 2) {
            showDataList.get(targetPosition).getActionItem().setGrayAndSink(false);
        }
        String deviceId = null;
        String deviceName = null;
        // A single device is used directly. If its name or id is empty, both stay null, so no id
        // is written as a name and the card text is not updated.
        if (filteredDeviceInfo.size() == 1) {
            deviceName = filteredDeviceInfo.get(0).getDeviceName();
            deviceId = filteredDeviceInfo.get(0).getDeviceId();
            if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceId)) {
                deviceName = null;
                deviceId = null;
            }
        } else {
            // With zero or several devices, the selectIoTDevice bubble and cards that do not need
            // device backfill are left alone. With zero devices the id and name strings below stay
            // empty, so the empty id is written while the card update further down is skipped.
            if ((bubbleName.equals("ui.huawei.selectIoTDevice")) || !itemData.isNeedDeviceBackfill()) {
                return;
            }
            StringBuilder deviceIds = new StringBuilder();
            StringBuilder deviceNames = new StringBuilder();
            // Only the first 15 entries are looked at, and entries missing a name or id still use
            // up one of those slots. Commas are added only when deviceIds already has text, which
            // keeps the names lined up with the ids. For example, A(a1), B(no id), C(c1) gives ids
            // "a1,c1" and names "A,C".
            for (int i = 0; i < filteredDeviceInfo.size(); i++) {
                // 多设备时最多存储15个设备列表，超出只存储15个设备
                if (i < 15) {
                    DeviceInfo deviceType = filteredDeviceInfo.get(i);
                    String tempName = deviceType.getDeviceName();
                    String tempId = deviceType.getDeviceId();
                    if (!TextUtils.isEmpty(tempName) && !TextUtils.isEmpty(tempId)) {
                        if (!(deviceIds.toString().isEmpty())) {
                            deviceIds.append(",").append(tempId);
                            deviceNames.append(",");
                        } else {
                            deviceIds.append(tempId);
                        }
                        deviceNames.append(tempName);
                    }
                }
            }
            BubbleBeanDeviceInfo bubbleBeanDeviceInfo = new BubbleBeanDeviceInfo.BubbleBeanDeviceInfoBuilder().deviceId(deviceIds.toString())
                .deviceName(deviceNames.toString())
                .build();
            deviceId = bubbleBeanDeviceInfo.getDeviceId();
            deviceName = bubbleBeanDeviceInfo.getDeviceName();
        }
        // An action gets the id written into both its actions and its input, and light strips use
        // the CSV device-id setter. A trigger gets the id written into its default param for this
        // bubble. Any other item type returns before the card is updated.
        if (itemType == 2) {
            DeviceInfoUtils.replaceDestDeviceIdInActions(itemData.getActions(), deviceId);
            List<JsonObject> input = showDataList.get(targetPosition).getInput();
            if (Objects.equals(bubbleName, "ui.onelevel.multipleChoice.lightstrip")) {
                MusicLightUtils.setLightDeviceIdsFromCsv(input, deviceId); // 氛围灯走另一套多选的修改逻辑
            } else {
                DeviceInfoUtils.replaceDestDeviceIdInInputs(input, deviceId);
            }
        } else if (itemType == 1) {
            DeviceInfoUtils.updateDefaultDeviceId(itemData.getDefaultParam(), bubbleName, deviceId);
        } else {
            LOG.info("item type is not action or trigger");
            return;
        }
        String showVal = deviceName;
        if (Objects.equals(bubbleName, "ui.onelevel.multipleChoice.lightstrip")) {
            showVal = MusicLightUtils.getDeviceNamesTitle(deviceName, AppContext.getContext()); // 氛围灯showVal另生成
        }
        // 更新卡片展示的信息
        if (deviceName != null && !deviceName.isEmpty()) {
            int index = params.getBubbleIndex();
            GenericParams genericParams = new GenericParams.GenericParamsBuilder().position(targetPosition)
                .index(index)
                .bubbleId(params.getBubbleName())
                .showVal(showVal)
                .params(itemData.getDefaultParam().getAsJsonObject(bubbleName))
                .input(itemData.getInput())
                .actions(itemData.getActions())
                .inQueryResponseBody(itemData.getInQueryResponseBody())
                .build();
            ScenarioHelper.applyDeviceSelection(genericParams, scenarioDetail, showDataList, actionPostions);
            ScenarioHelper.updateActionOrCondition(genericParams, scenarioDetail, showDataList, actionPostions,
                AppContext.getContext());
        }
    }

    /**
     * Walks backwards so that grayed actions further down have already sunk. Each grayed action is
     * swapped forward past the non-grayed actions that follow it, and it stops at a non-action
     * card or at the end of the list. The matching scenario actions are swapped at the
     * ActionPostion slots too. For example, [G, N, G2, N2] first becomes [G, N, N2, G2] and then
     * [N, N2, G, G2].
     */
    public static void moveGrayedItemsToEnd(ScenarioDetail scenarioDetail, List<ShowData> showDataList, List<ActionPostion> actionPostions) {
        for (int ii = showDataList.size() - 1; ii >= 0; ii--) {
            ShowData showData = showDataList.get(ii);
            if (showData.itemType != 2) {
                continue;
            } else if (!showData.getActionItem().isGrayAndSink()) {
                continue;
            }
            for (int current = ii, next; current < showDataList.size() - 1; current = next) {
                next = current + 1;
                ShowData nextData = showDataList.get(next);
                // 只处理Action Item
                if (nextData.itemType != 2) {
                    break;
                }
                // A grayed neighbour is stepped over without a swap. current moves onto it, so the
                // grayed run keeps its order.
                if (nextData.getActionItem().isGrayAndSink()) {
                    continue;
                }
                Collections.swap(showDataList, current, next);
                ScenarioInfo scenarioInfo = scenarioDetail.getFlow().get(actionPostions.get(current).getScenarioPosition());
                int fromPosition = actionPostions.get(current).getActionPosition();
                int toPosition = actionPostions.get(next).getActionPosition();
                Collections.swap(scenarioInfo.getActions(), fromPosition, toPosition);
            }
        }
    }

    /**
     * Removes every grayed action card from showDataList, from its scenario flow and from
     * actionPostions, going from the end so that indexes not yet visited do not shift. It then
     * posts message 8.
     */
    public static void removeGrayedItems(ScenarioDetail scenarioDetail, List<ShowData> showDataList,
        List<ActionPostion> actionPostions, Handler handler) {
        for (int k = showDataList.size() - 1; k >= 0; k--) {
            ShowData showData = showDataList.get(k);
            if ((showData.itemType == 2) && showData.getActionItem().isGrayAndSink()) {
                showDataList.remove(k);
                ScenarioInfo scenarioInfo = scenarioDetail.getFlow().get(actionPostions.get(k).getScenarioPosition());
                scenarioInfo.getActions().remove(actionPostions.get(k).getActionPosition());
                actionPostions.remove(k);
            }
        }
        handler.sendEmptyMessage(8);
    }

    /**
     * Looks at every card that needs a device. It stops at the first card not yet finished and
     * then skips the reorder and removal, although the cards before that one have already been
     * changed. Message 1 is posted in every case.
     */
    public static void finishBackfill(ScenarioDetail scenarioDetail, List<ShowData> showDataList, List<ActionPostion> actionPostions,
        Handler handler, BackfillParams params) {
        String sceneAuthorType = params.getSceneAuthorType();
        boolean isMoveToEnd = true;
        for (int i = 0; i < showDataList.size(); i++) {
            ShowData showData = showDataList.get(i);
            if (!showData.isNeedFillDeviceBubble()) {
                continue;
            }
            if (!showData.isFinishFilterDevice()) {
                isMoveToEnd = false;
                break;
            }
            BubbleBean bubbleBean;
            String promotionInfo;
            int bubbleIndex = showData.getDeviceBubbleIndex();
            if (showData.getActionItem() != null) {
                bubbleBean = showData.getActionItem().getBubbleBeans().get(bubbleIndex);
                promotionInfo = showData.getActionItem().getPromotion();
            } else if (showData.getTriggerItem() != null) {
                bubbleBean = showData.getTriggerItem().getBubbleBeans().get(bubbleIndex);
                promotionInfo = showData.getTriggerItem().getPromotion();
            } else {
                LOG.info("item type is not action or trigger");
                continue;
            }
            // These rules apply only when the card has no matching devices. With no promotion, an
            // action is grayed and the card hidden, but only when an author type is set. With a
            // promotion, the purchase guide is shown, and an action is also unchecked and its
            // scenario action disabled when the author type, the detail and the positions are all
            // present.
            if ((showData.getFilterDeviceInfoList() == null) || (showData.getFilterDeviceInfoList().size() <= 0)) {
                if (TextUtils.isEmpty(promotionInfo)) {
                    // 没有设备 推广信息也没有，需要灰掉。
                    bubbleBean.setNeedPurchaseGuide(false);
                    if (sceneAuthorType != null) {
                        if (showData.getActionItem() != null) {
                            showData.getActionItem().setGrayAndSink(true);
                        }
                        showData.setHide(true);
                    }
                } else {
                    // 没有设备，推广信息有
                    bubbleBean.setNeedPurchaseGuide(true);
                    boolean isFromLibOrMyScene = false;
                    if (sceneAuthorType != null && scenarioDetail != null && actionPostions != null) {
                        isFromLibOrMyScene = true;
                    }
                    if (isFromLibOrMyScene) {
                        // 取消勾选状态
                        if (showData.getActionItem() != null) {
                            showData.getActionItem().setChecked(false);
                            int scenarioPosition = actionPostions.get(i).getScenarioPosition();
                            int actionPosition = actionPostions.get(i).getActionPosition();
                            ScenarioAction scenarioAction = scenarioDetail.getFlow()
                                .get(scenarioPosition)
                                .getActions()
                                .get(actionPosition);
                            scenarioAction.setEnabled(false);
                        }
                    }
                }
            }
        }
        // The reorder runs before the removal, so grayed actions are first gathered at the end of
        // each run of action cards and then deleted.
        if (isMoveToEnd) {
            if (sceneAuthorType != null && scenarioDetail != null && actionPostions != null) {
                moveGrayedItemsToEnd(scenarioDetail, showDataList, actionPostions);
                removeGrayedItems(scenarioDetail, showDataList, actionPostions, handler);
            }
        }
        handler.sendEmptyMessage(1);
    }
}
