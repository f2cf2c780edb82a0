package com.huawei.hiscenario;

import com.huawei.wisescenario.bean.SystemCapabilityItemInfo;
import com.huawei.wisescenario.fragment.create.systemcapability.SystemCapabilityActivity;

import java.util.List;

/**
 * ActionType.RADIO_CLICK: the clicked row becomes the only checked one of its list; when it names
 * a page, that page takes the place of the list (without a new stack entry).
 */
public class RadioClickActionHandler extends ActionHandler {
    @Override
    public void handleRadioClick(SystemCapabilityActivity activity, CapabilityPageState state) {
        SystemCapabilityItemInfo item = clickedItem(state);
        if (item == null) {
            LOG.error("radio click out of the list: {} {}", state.groupPos, state.childPos);
            return;
        }
        List<SystemCapabilityItemInfo> siblings =
            state.childPos < 0 ? state.dataList : state.dataList.get(state.groupPos).getList();
        for (SystemCapabilityItemInfo sibling : siblings) {
            sibling.setCheck(sibling == item);
        }
        if (item.getNext() != null && state.dataInfo.has(item.getNext())) {
            activity.openSubPage(item, false);
            return;
        }
        activity.capabilityAdapter.notifyDataSetChanged();
    }
}
