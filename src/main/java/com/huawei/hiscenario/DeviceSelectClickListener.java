package com.huawei.hiscenario;

import android.view.View;

import com.huawei.wisescenario.bean.FilterItem;
import com.huawei.wisescenario.fragment.create.deviceselect.DeviceSelectFragment;

import java.util.List;
import java.util.Map;

/**
 * Click on a filter button or the arrow of the device select page: closes the filter window when
 * it is open, otherwise opens it with the page's houses, rooms and categories.
 */
public class DeviceSelectClickListener implements View.OnClickListener {
    public final DeviceSelectFragment fragment;

    public DeviceSelectClickListener(DeviceSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FilterPopupWindow popupWindow = DeviceSelectFragment.getPopupWindow(fragment);
        if (popupWindow.isOpened()) {
            popupWindow.dismiss();
            return;
        }
        DeviceSelectPresenterImpl logic = DeviceSelectFragment.getLogic(fragment);
        List<FilterItem> houses = logic.buildHouseFilterItems();
        Map<FilterItem, List<FilterItem>> rooms = logic.buildLocationFilterMap(houses);
        // The "all" house offers the rooms of every house.
        rooms.put(houses.get(0), logic.buildLocationFilterItems());
        popupWindow.show(DeviceSelectFragment.getAnchorView(fragment), houses, rooms,
            logic.buildCategoryFilterItems(), logic.houseFilter, logic.locationFilter, logic.categoryFilter);
        DeviceSelectFragment.refreshPopupArrow(fragment);
    }
}
