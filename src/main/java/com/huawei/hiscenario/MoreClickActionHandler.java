package com.huawei.hiscenario;

import com.huawei.wisescenario.bean.SystemCapabilityItemInfo;
import com.huawei.wisescenario.fragment.create.systemcapability.SystemCapabilityActivity;

/**
 * ActionType.MORE_CLICK: a row that leads to a sub page opens it on top of the stack; any other
 * row opens the bubble dialog of its item.
 */
public class MoreClickActionHandler extends ActionHandler {
    @Override
    public void handleMoreClick(SystemCapabilityActivity activity, CapabilityPageState state) {
        SystemCapabilityItemInfo item = clickedItem(state);
        if (item == null) {
            LOG.error("more click out of the list: {} {}", state.groupPos, state.childPos);
            return;
        }
        if (activity.isSubPageItem(item)) {
            activity.openSubPage(item, true);
            return;
        }
        activity.showBubbleDialogByAbility(state.dataList, state.groupPos, Math.max(state.childPos, 0));
    }
}
