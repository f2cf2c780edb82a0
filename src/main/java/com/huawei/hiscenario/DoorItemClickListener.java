package com.huawei.hiscenario;

import android.text.TextUtils;
import android.view.View;

import com.huawei.wisescenario.bean.SystemCapabilityItemInfo;
import com.huawei.wisescenario.fragment.create.deviceselect.DoorLockCustomActivity;

import java.util.List;

/**
 * Click on an item of a door lock group: the clicked view becomes the selected one, then an item
 * that leads on (it has a next page) is opened, and any other item completes at once.
 */
public class DoorItemClickListener implements DoorItemClickHandler {
    public final DoorLockCustomActivity activity;

    public DoorItemClickListener(DoorLockCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoorItemClick(View view, int groupPos, int index) {
        View previous = DoorLockCustomActivity.getCachedView(activity);
        if (previous != null) {
            previous.setSelected(false);
        }
        DoorLockCustomActivity.setCachedView(activity, view).setSelected(true);
        List<SystemCapabilityItemInfo> group = DoorLockCustomActivity.getDataList(activity).get(groupPos).getList();
        if (TextUtils.isEmpty(group.get(index).getNext())) {
            DoorLockCustomActivity.dispatchItemClick(activity, group, index);
        } else {
            DoorLockCustomActivity.dispatchItemSelection(activity, group, index);
        }
    }
}
