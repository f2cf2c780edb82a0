/*
 * Shows the device cards in a drag-sortable grid whose column count, spacing and card width follow
 * the screen width in dp, and recomputes them on configuration changes. refreshData builds the
 * card list by following the saved card order first and then adding new devices. It puts the home
 * router card at the front, appends the outdoor CPE card and drops one duplicate of it, and then
 * saves the resulting order. A network-change listener is registered in onCreate and unregistered
 * in onDestroy. It re-binds the cards when the network type moves into 0 or 1.
 */
package com.huawei.smarthome.commoversea.ui.fragment;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContextHelper;
import cafebabe.EventBus;
import cafebabe.DeviceCardItem;
import cafebabe.FixedSpanSizeLookup;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;
import cafebabe.ListUtils;
import cafebabe.StringUtils2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceConfigManager;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.commoversea.R;
import com.huawei.smarthome.commoversea.ui.adapter.RecycleViewAdapter;
import com.huawei.smarthome.commoversea.ui.adapter.decoration.GridItemDecoration;
import com.huawei.smarthome.commoversea.ui.animation.RecycleTouchCallback;
import com.huawei.smarthome.commoversea.ui.view.GlobalNetworkView;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * widget fragment
 *
 */
public class DeviceWidgetFragment extends Fragment {
    public static final String TAG = DeviceWidgetFragment.class.getSimpleName();

    // 网格总跨度，按列数等分
    private static final int ITEM_SPAN_SIZE = 420;
    public RecyclerView recyclerView;
    public RecycleViewAdapter adapter;
    public ItemTouchHelper itemTouchHelper;

    public TextView titleView;
    public GridLayoutManager layoutManager;
    public GridItemDecoration itemDecoration;

    /**
     * 主页Fragment
     */
    public GlobalHomeFragment globalHomeFragment;
    public GlobalNetworkView networkView;

    /**
     * 旧的网络状态
     */
    public int oldNetworkType = -1;

    /**
     * Handles only "network_changed" events, and runs the check on the UI thread because it
     * touches the adapter.
     */
    public EventBus.EventListener2 networkListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event2) {
            if (event2 != null && TextUtils.equals(event2.name, "network_changed")) {
                getActivity().runOnUiThread(() -> checkNetworkChange(DeviceWidgetFragment.this));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.register(networkListener, 2, "network_changed");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        if (inflater == null) {
            AppLogger.warn(true, TAG, new Object[]{"inflater is null"});
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_device_widget, container, false);
        if (view == null) {
            AppLogger.warn(true, TAG, new Object[]{"view is null"});
            return null;
        }
        titleView = view.findViewById(R.id.device_title);
        recyclerView = view.findViewById(R.id.global_recycle_view);

        // The grid uses 420 spans. 420 divides evenly by 2, 3, 4 and 5, so each card's span (210,
        // 140, 105 or 84) is a whole number for every column count getSpanCount can return.
        layoutManager = new GridLayoutManager(view.getContext(), ITEM_SPAN_SIZE);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(
            new FixedSpanSizeLookup(this, ITEM_SPAN_SIZE / getSpanCount()));

        adapter = new RecycleViewAdapter(view.getContext());
        // Set before the adapter is attached. getItemWidth needs recyclerView, which was assigned
        // above, and returns 0 without it.
        adapter.width = getItemWidth();
        recyclerView.setAdapter(adapter);

        // The spacing is converted from dp with the same helper that getItemWidth uses, so the
        // decoration gaps match the width that was subtracted for them.
        itemDecoration = new GridItemDecoration(getSpanCount(),
            DeviceLayoutUtils.dipToPx(getItemSpacing()));
        if (recyclerView != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        // The callback holds the same adapter, so drags reorder adapter.items, which refreshData
        // fills.
        itemTouchHelper = new ItemTouchHelper(new RecycleTouchCallback(adapter));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Called only after the adapter exists, because refreshData returns early when adapter is
        // null.
        refreshData();

        DeviceLayoutUtils.setViewMargins(titleView, 0);
        DeviceLayoutUtils.setViewMargins(recyclerView, 0);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(networkListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(true, TAG, new Object[]{"onResume"});
        if (adapter != null) {
            // The adapter's one helper, called as the adapter's card click calls it.
            adapter.networkStateHelper.updateStatusBar(AppContextHelper.getAppContext());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment parentFragment = getParentFragment();
        // globalHomeFragment is set only when this fragment is nested inside a GlobalHomeFragment.
        // Otherwise the add-device layout is left untouched.
        if (parentFragment instanceof GlobalHomeFragment) {
            globalHomeFragment = (GlobalHomeFragment) parentFragment;
        }

        if (globalHomeFragment != null) {
            RelativeLayout addDeviceLayout = globalHomeFragment.addDeviceLayout;
            if (addDeviceLayout != null) {
                addDeviceLayout.setVisibility(View.VISIBLE);
            }
        }

        networkView = view.findViewById(R.id.home_no_network_widget);
        networkView.setTextInvisiable();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DeviceLayoutUtils.setViewMargins(titleView, 0);
        DeviceLayoutUtils.setViewMargins(recyclerView, 0);
        // The existing decoration's fields are updated in place rather than added again, so the
        // spacing is not applied twice. The span lookup is replaced with one built for the new
        // column count.
        layoutManager.setSpanSizeLookup(
            new FixedSpanSizeLookup(this, ITEM_SPAN_SIZE / getSpanCount()));
        if (itemDecoration != null) {
            itemDecoration.spanCount = getSpanCount();
            itemDecoration.spacing = DeviceLayoutUtils.dipToPx(getItemSpacing());
        }

        if (adapter != null) {
            adapter.width = getItemWidth();
            // A full re-bind is needed so that every card takes the new width.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Splits the screen width, minus the RecyclerView's start and end margins and the gaps between
     * columns, evenly across the columns. For example, 1200 px with no margins, 2 columns and 24
     * px spacing gives (1200 - 0 - 24) / 2 = 588 px.
     */
    public final int getItemWidth() {
        if (recyclerView == null) {
            return 0;
        }
        int spanCount = getSpanCount();
        if (spanCount == 0) {
            return 0;
        }
        int itemSpacing = DeviceLayoutUtils.dipToPx(getItemSpacing());

        int screenWidth = DeviceLayoutUtils.dipToPx(DeviceLayoutUtils.getScreenWidthDp(getContext()));
        int startMargin = 0;
        int endMargin = 0;
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) layoutParams;
            startMargin = margin.getMarginStart();
            endMargin = margin.getMarginEnd();
        }
        return (screenWidth - startMargin - endMargin - (spanCount - 1) * itemSpacing) / spanCount;
    }

    public final int getItemSpacing() {
        int width = DeviceLayoutUtils.getScreenWidthDp(getContext());
        return width > 470 ? 12 : 8;
    }

    /**
     * The checks run in order. At 840 dp and above the grid always has 5 columns, even on a pad.
     * Below that, a pad in landscape has 4. Otherwise there are 3 columns from 470 dp and 2 below
     * it, so a 600 dp phone gets 3.
     */
    public final int getSpanCount() {
        int width = DeviceLayoutUtils.getScreenWidthDp(getContext());
        if (width >= 840) {
            return 5;
        }
        if (DeviceLayoutUtils.isPadDevice() && DeviceLayoutUtils.isLandscape(getContext())) {
            return 4;
        }
        return width >= 470 ? 3 : 2;
    }

    public final void refreshData() {
        RecycleViewAdapter recycleViewAdapter = adapter;
        if (recycleViewAdapter == null) {
            AppLogger.warn(true, TAG, new Object[]{"mAdapter is null "});
            return;
        }
        // 读取已保存的卡片顺序
        SharedPreferences preferences = recycleViewAdapter.sequenceSaveUtil.preferences;
        List<DeviceCardItem> storedItemList;
        if (preferences == null) {
            storedItemList = ListUtils.createEmptyList();
        } else {
            // The saved order is stored encrypted. An empty, undecryptable or unparseable value
            // gives an empty list, and the cards then follow the table order.
            String sequence = AesCryptUtils.aesDecrypt(preferences.getString("sequence_global", ""));
            if (TextUtils.isEmpty(sequence)) {
                storedItemList = ListUtils.createEmptyList();
            } else {
                storedItemList = JsonUtil3.parseArray(sequence, DeviceCardItem.class);
                if (storedItemList == null) {
                    storedItemList = ListUtils.createEmptyList();
                }
            }
        }
        // A local profile is loaded only for products that have a non-empty product ID and no
        // profile already present.
        List<DeviceInfoTable> tables = DeviceInfoManager.getAllDeviceInfoTables();
        if (StringUtils2.isEmptyList(tables)) {
            AppLogger.warn(true, TAG, new Object[]{"deviceInfoTableList is empty"});
        } else {
            // 加载本地设备profile
            for (DeviceInfoTable table : tables) {
                if (table == null) {
                    continue;
                }
                String productId = table.getProductId();
                if (StringUtils2.isEmptyString(productId)) {
                    continue;
                }
                if (DeviceProfileManager.getDeviceProfile(productId) != null) {
                    AppLogger.info(true, TAG,
                        new Object[]{"not load local profile, deviceProfileConfig exist:",
                            productId});
                    continue;
                }
                DeviceConfigManager.loadDeviceProfile(productId);
            }
        }
        // The size serves only as the initial capacity. deviceIds records which devices the saved
        // order has already placed.
        int dataSize = tables.size();
        List<DeviceCardItem> dataList = new ArrayList<>(dataSize);
        HashSet<String> deviceIds = new HashSet<>(dataSize);
        // 优先按照已保存的顺序加载卡片
        ListIterator<DeviceCardItem> iterator = storedItemList.listIterator();
        while (iterator.hasNext()) {
            DeviceCardItem oldItem = iterator.next();
            if (oldItem == null) {
                continue;
            }
            boolean isExist = false;
            for (DeviceInfoTable table : tables) {
                if (table == null || !TextUtils.equals(oldItem.deviceId, table.getDeviceId())) {
                    continue;
                }
                dataList.add(createDeviceItem(table));
                deviceIds.add(table.getDeviceId());
                isExist = true;
                break;
            }
            // 如果不存在则删除
            if (!isExist) {
                iterator.remove();
            }
        }
        // 加载多出的新卡片
        for (DeviceInfoTable table : tables) {
            if (table != null && !deviceIds.contains(table.getDeviceId())) {
                dataList.add(createDeviceItem(table));
            }
        }
        // 加载主路由设备
        DeviceInfoTable routeInfoTable = HomeMbbDeviceControlManager.getHomeMbbDeviceInfo();
        DeviceCardItem routeItem = createRouteItem(routeInfoTable);
        if (routeInfoTable != null && routeItem != null) {
            // The router card always goes to index 0, ahead of the saved order.
            dataList.add(0, routeItem);
            AppLogger.info(true, TAG, new Object[]{"refreshData ", routeInfoTable.getDeviceName(), ", ",
                routeInfoTable.getStatus()});
        }
        // 加载室外CPE设备
        DeviceInfoTable meshTable = OutdoorCpeControlManager.getDeviceInfo();
        DeviceCardItem meshItem = createRouteItem(meshTable);
        if (meshTable != null && meshItem != null) {
            // The CPE card is appended last. Then, scanning from the start, only the first card
            // whose deviceId contains the CPE serial is removed.
            dataList.add(meshItem);

            Iterator<DeviceCardItem> it = dataList.iterator();
            while (it.hasNext()) {
                DeviceCardItem item = it.next();
                if (item == null) {
                    continue;
                }
                String itemId = item.deviceId;
                String mSn = OutdoorCpeControlManager.getDeviceSn();
                if (!TextUtils.isEmpty(itemId) && !TextUtils.isEmpty(mSn) && itemId.contains(mSn)) {
                    // 去除重复的cpe卡片
                    AppLogger.info(true, TAG,
                        new Object[]{"remove deviceId:", SecurityHelper.anonymize(itemId)});
                    dataList.remove(item);
                    break;
                }
            }
            AppLogger.info(true, TAG, new Object[]{"setOutdoorCpeItemData:",
                meshTable.getProductId(), ",", meshTable.getStatus()});
        }
        // The adapter's list object is refilled rather than replaced, so the touch callback keeps
        // working on the same list. Saving here makes the next refresh start from this order, with
        // router and CPE cards included.
        recycleViewAdapter.items.clear();
        recycleViewAdapter.items.addAll(dataList);
        recycleViewAdapter.sequenceSaveUtil.saveSequence(dataList);
        recycleViewAdapter.notifyDataSetChanged();
    }


    /**
     * A null table yields an empty card rather than null, so the adding loops never add null.
     */
    public final DeviceCardItem createDeviceItem(DeviceInfoTable tiem) {
        if (tiem == null) {
            return new DeviceCardItem();
        }
        DeviceCardItem result = new DeviceCardItem(tiem.getDeviceName(), tiem.getStatus(),
            tiem.getDeviceId(), tiem.getDeviceType());
        result.productId = tiem.getProductId();
        result.localStatus = tiem.getLocalStatus();
        return result;
    }

    /**
     * Unlike createDeviceItem, this returns null for a null table or an empty product ID, so
     * callers must check the result before adding it.
     */
    public final DeviceCardItem createRouteItem(DeviceInfoTable table) {
        if (table == null) {
            AppLogger.warn(true, TAG, new Object[]{"routeInfoTable is null "});
            return null;
        }
        String productId = table.getProductId();
        if (TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, TAG, new Object[]{"productId is empty "});
            return null;
        }
        DeviceCardItem routeInfoItem = new DeviceCardItem(table.getDeviceName(),
            table.getStatus(), table.getDeviceId(), table.getDeviceType());
        routeInfoItem.productId = productId;
        routeInfoItem.localStatus = table.getLocalStatus();
        return routeInfoItem;
    }

    /**
     * Re-binds the cards only when the type enters 0 or 1 from any other value, including the
     * initial -1. For example, -1→1 and 2→0 notify, while 1→0 and 0→2 do not. The old type is
     * updated on every call.
     */
    public static void checkNetworkChange(DeviceWidgetFragment fragment) {
        int networkType = DataBaseApi.getNetworkType();
        AppLogger.info(true, TAG,
            new Object[]{" networkType = ", networkType, " mOldNetworkType = ", fragment.oldNetworkType});
        if ((networkType == 0
            || networkType == 1) &&
            (fragment.oldNetworkType != 0
                && fragment.oldNetworkType != 1)) {
            if (fragment.adapter != null) {
                AppLogger.info(true, TAG, new Object[]{" checkNetChangeNotify"});
                fragment.adapter.notifyDataSetChanged();
            }
        }
        fragment.oldNetworkType = networkType;
    }
}
