/*
 * Shows the rooms of one home, or of one gateway when a gateway id is passed, and lets the home
 * owner open transfer, add, sort and delete flows for them. When started with a non-empty source
 * extra it instead acts as a "move to" picker that hides default, person and share rooms. onCreate
 * reads the intent extras, asks ConnectionModeManager for fresh rooms, picks the RoomDataManager
 * instance, loads the stored rooms and builds RoomManageAdapter over them. Later refreshes go
 * through reloadRooms, which is triggered by the network callback, by roomAdded and roomDeleted
 * events, by onResume and by some activity results; it reloads from storage, saves the sort order
 * for homes and swaps the adapter data on the UI thread. showMultiHomePopWindow builds or reuses a
 * home switcher popup and places it at the home-name entry, moving it to the right side in
 * mirrored RTL layouts.
 */
package com.huawei.smarthome.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.EventBus;
import cafebabe.RoomNameChecker;
import cafebabe.ThreadUtil;
import cafebabe.BaseResultCallback;
import cafebabe.StringUtils2;
import cafebabe.RoomDataManager;
import cafebabe.AccountLoginManager;
import cafebabe.Logger2;
import cafebabe.HomeSwitcherPopup;
import cafebabe.LogMasker;
import cafebabe.ConnectionModeManager;
import cafebabe.SortCompleteCallback;
import cafebabe.HomeListCallback;
import cafebabe.DeviceCapabilityChecker;
import cafebabe.HomeMenuFocusChangeListener;
import cafebabe.WindowUtils;
import cafebabe.WifiStateUtil;
import cafebabe.RoomInfoMapper;
import cafebabe.MultiHomeSwitchListener;
import cafebabe.CategoryManageAppBarListener;
import cafebabe.AppContext2;
import cafebabe.AppContextHelper;
import cafebabe.HomeNameClickListener;
import cafebabe.NetworkStateHelper;
import cafebabe.RoomListTouchListener;
import cafebabe.RoomItemClickListener;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.roomdata.CategorySortManager;
import com.huawei.smarthome.adapter.RoomManageAdapter;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.model.DeviceCardSeq;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 家居设备列表管理界面
 *
 */
public class CategoryManageActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = CategoryManageActivity.class.getSimpleName();

    public HwAppBar appBar;

    public FrameLayout roomLayout;

    /**
     * Rooms of the current home or gateway. loadRoomsFromStorage clears this list and then points
     * the field at the list returned by the data source, so this initial empty list only lives
     * until the first load. In picker mode filterDefaultRooms removes entries from it in place.
     */
    public List<RoomManageEntity> rooms = new ArrayList<>(10);

    public RecyclerView roomRecyclerView;

    public RoomManageAdapter roomManageAdapter;

    /**
     * A non-empty value puts the screen in gateway mode: rooms come from the gateway data source,
     * the sort button is hidden, reloadRooms skips saving the sort sequence, and the id is
     * forwarded to the delete screen.
     */
    public String gatewayId;

    /**
     * Taken from the "home_id" extra; when that is missing or empty onCreate falls back to
     * DataBaseApi.getCurrentHomeId(), and a null intent leaves it null.
     */
    public String homeId;

    /**
     * Set only when the "deviceCardSeq" extra holds a DeviceCardSeq; any other value leaves it
     * null.
     */
    public DeviceCardSeq deviceCardSeq;

    public String groupId;

    // 启动本界面的来源
    public String startSource;

    public String fromHomeId;

    /**
     * Chosen in onCreate before the first load: RoomDataManager.INSTANCE for a home, the gateway
     * instance when gatewayId is set. Its roomDeviceMap is handed to the adapter and to
     * filterDefaultRooms as the same map object, not a copy.
     */
    public RoomDataManager roomDataSource;

    // 记录需要转移的设备列表
    public List<String> deviceToBeTransferred;

    public LinearLayout addRoomBtn;

    public LinearLayout sortBtn;

    public LinearLayout transferDeviceBtn;

    public LinearLayout deleteRoomBtn;

    public LinearLayout noRoomLayout;

    /**
     * True only while the UI-thread block in reloadRooms is replacing the adapter's data; that
     * block resets it to false when it finishes.
     */
    public boolean isUpdating;

    // 展示的房间列表，选择目标界面时过滤掉Person和Share等房间
    public List<RoomManageEntity> mDisplayedRooms = new ArrayList<>(10);

    // 选择目标界面时展示的家庭切换入口
    public LinearLayout mTransferDeviceAllHomeLayout;

    // 家庭切换入口中展示的家庭名
    public HwTextView mTransferDeviceHomeNameView;

    // 转移设备按钮的图标
    public ImageView mTransferDeviceIv;

    // 转移设备按钮的文字
    public TextView mTransferDeviceTv;

    /**
     * Created on the first call to showMultiHomePopWindow and reused afterwards;
     * mMultiHomeSwitcherAdapter is read back from its adapter field each time.
     */
    public HomeSwitcherPopup mMultiHomePopupWindow;

    public HomeSwitcherPopup.HomeSwitcherAdapter mMultiHomeSwitcherAdapter;

    /**
     * Root container whose screen position is subtracted from the anchor's position to place the
     * home switcher popup.
     */
    public View mRootView;

    /**
     * Receives the result of the room request started in onCreate. Code 0 reloads from storage and
     * broadcasts "rooms_changed"; 202005 is logged and also posts "rooms_changed" through
     * StringUtils2; 201803 and every other code are only logged, leaving the list as it was loaded
     * from storage.
     */
    public BaseResultCallback roomsResultCallback = new BaseResultCallback() {
        @Override
        public void onResult(int errCode, String errMsg, Object object) {
            Logger2.info(true, TAG, new Object[]{"end to get all rooms, sRoomInfoCallback enter::errCode=", Integer.valueOf(errCode)});
            if (errCode == 0) {
                Logger2.info(true, TAG, new Object[]{"get rooms successfully"});
                reloadRooms();

                // 发送房间变化通知
                EventBus.dispatch(new EventBus.Event("rooms_changed"));
            } else if (errCode == 202005) {
                // Listeners still get "rooms_changed" here even though this screen does not reload
                // on this code.
                StringUtils2.logAndPostEventStrict(true, TAG, new Object[]{"get rooms failed"}, "rooms_changed");
            } else if (errCode == 201803) {
                Logger2.warn(true, TAG, new Object[]{"get homes failed"});
            } else {
                Logger2.warn(true, TAG, new Object[]{"unknown errCode"});
            }
        }
    };

    /**
     * Registered in onCreate for "roomAdded" and "roomDeleted" and unregistered in onDestroy; both
     * names trigger a full reloadRooms, while any other name or a null event is ignored.
     */
    public EventBus.EventListener2 eventCallback = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            String eventName = event.name;
            if (TextUtils.equals(eventName, "roomDeleted")
                    || TextUtils.equals(eventName, "roomAdded")) {
                // 重新加载房间列表
                Logger2.warn(true, TAG, new Object[] { "mEventBusCallback action ",
                        eventName  });
                reloadRooms();
            }
        }
    };

    /**
     * Static wrapper so code that only holds the activity can trigger a full reload, including the
     * adapter refresh and empty view update.
     */
    public static void refreshRoomList(CategoryManageActivity activity) {
        activity.reloadRooms();
    }

    /**
     * Static wrapper that only reloads the rooms field from storage; unlike refreshRoomList it
     * neither refreshes the adapter nor updates the empty view.
     */
    public static void loadRoomList(CategoryManageActivity activity) {
        activity.loadRoomsFromStorage();
    }

    /**
     * 请求家庭列表
     *
     * @param activity 当前界面
     */
    public static void loadHomeList(CategoryManageActivity activity) {
        // The home list is not returned here; results go to a HomeListCallback bound to this
        // activity.
        ConnectionModeManager.getInstance().requestHomes(false, new HomeListCallback(activity), 3, false);
    }

    /**
     * Setup order matters: extras are read first because homeId, gatewayId and startSource drive
     * every later choice; rooms are loaded and, in picker mode, filtered before the adapter is
     * built; views are bound before their visibility and listeners are set; the EventBus listener
     * is registered last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home_manage);

        // 修改状态栏颜色
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));

        Intent parseIntent = getIntent();
        if (parseIntent == null) {
            Logger2.warn(true, TAG, new Object[]{"intent is null"});
        } else {
            SafeIntent intent = new SafeIntent(parseIntent);

            // Only a non-empty source reads the list of devices to transfer, so in normal mode
            // deviceToBeTransferred stays null.
            startSource = intent.getStringExtra("who_start_category_manager_activity");
            if (!TextUtils.isEmpty(startSource)) {
                deviceToBeTransferred = intent.getStringArrayListExtra("device_to_be_transferred");
            }
            gatewayId = intent.getStringExtra("gateway_id");
            homeId = intent.getStringExtra("home_id");
            fromHomeId = intent.getStringExtra("from_home_id");

            groupId = intent.getStringExtra("groupId");
            Object seqObj = intent.getSerializableExtra("deviceCardSeq");
            if (seqObj instanceof DeviceCardSeq) {
                deviceCardSeq = (DeviceCardSeq) seqObj;
            }

            Logger2.info(true, TAG, new Object[]{"is gateway: ", Boolean.valueOf(!TextUtils.isEmpty(gatewayId))});
            Logger2.info(true, TAG, new Object[]{"parseIntent mHomeId = ", LogMasker.maskSensitive(homeId)});
            // 避免出现mHomeId为空的情况
            // 如果mHomeId为空，取当前Home的Id
            if (TextUtils.isEmpty(homeId)) {
                Logger2.info(true, TAG, new Object[]{"parseIntent mHomeId isEmpty"});
                homeId = DataBaseApi.getCurrentHomeId();
                Logger2.info(true, TAG, new Object[]{"parseIntent mHomeId = ", LogMasker.maskSensitive(homeId)});
            }
        }

        // The network result comes back through roomsResultCallback; the stored rooms are loaded
        // directly below without waiting for that request.
        Logger2.info(true, TAG, new Object[]{"start to get all rooms"});

        // 获取房间列表数据，通过网络请求
        ConnectionModeManager.getInstance().requestRooms(true, homeId, roomsResultCallback, 3);

        // 选择房间数据源
        if (TextUtils.isEmpty(gatewayId)) {
            roomDataSource = RoomDataManager.INSTANCE;
        } else {
            roomDataSource = RoomDataManager.getGatewayInstance();
        }
        // 获取房间数据，通过数据库
        loadRoomsFromStorage();

        // In picker mode the freshly loaded rooms and the data source's own map are filtered in
        // place. mDisplayedRooms is still empty at this point, so it is only filled and filtered
        // later by reloadRooms.
        Map<String, List<RoomManageEntity>> roomDeviceMap = roomDataSource.roomDeviceMap;
        if (!TextUtils.isEmpty(startSource)) {
            // 过滤掉默认Default分组
            filterDefaultRooms(rooms, mDisplayedRooms, roomDeviceMap);
        }
        // The adapter is built once here; reloadRooms later refills its roomEntities and reassigns
        // its roomDeviceMap instead of creating a new adapter.
        roomManageAdapter = new RoomManageAdapter(this, rooms, roomDeviceMap, "iconType");
        isUpdating = false;

        //设备排序数据请求
        CategorySortManager.instance.fetchSortFromCloud(homeId, new SortCompleteCallback(this));

        appBar = findViewById(R.id.room_manage_bar);
        appBar.setTitle(R.string.device_manager);
        mTransferDeviceAllHomeLayout = findViewById(R.id.transfer_device_all_home_ll);
        mTransferDeviceHomeNameView = findViewById(R.id.transfer_device_home_name_tv);
        // Picker mode: the title becomes "move to" with a cancel icon, and the home switcher entry
        // is shown unless the app runs in local mode.
        if (!TextUtils.isEmpty(startSource)) {
            appBar.setTitle(R.string.move_to);
            appBar.setLeftIconImage(R.drawable.public_cancel);

            if (CustCommUtil.isLocalMode()) {
                mTransferDeviceAllHomeLayout.setVisibility(View.GONE);
            } else {
                mTransferDeviceAllHomeLayout.setVisibility(View.VISIBLE);
            }

            if (mTransferDeviceHomeNameView == null) {
                Logger2.warn(true, TAG, new Object[]{"mHomeInfoTitle is null"});
            } else {
                String defaultName = getString(R.string.smarthome_home_fragment_my_ailife);
                if (TextUtils.isEmpty(homeId)) {
                    Logger2.warn(true, TAG, new Object[]{"mHomeId is empty"});
                    mTransferDeviceHomeNameView.setText(defaultName);
                } else {
                    // The shown name falls back to the default name when the home id is empty,
                    // when no HomeInfoTable row exists for the stored "last_id" value and this
                    // home id, or when the stored name is empty.
                    String lastId = DataBaseApi.getInternalStorage("last_id");
                    HomeInfoTable table = HomeDataBaseApi.getHomeInfo(lastId, homeId);
                    if (table == null) {
                        Logger2.warn(true, TAG, new Object[]{"table is null"});
                        mTransferDeviceHomeNameView.setText(defaultName);
                    } else {
                        String homeName = table.getName();
                        if (TextUtils.isEmpty(homeName)) {
                            Logger2.warn(true, TAG, new Object[]{"homeName is empty"});
                            mTransferDeviceHomeNameView.setText(defaultName);
                        } else {
                            mTransferDeviceHomeNameView.setText(homeName);
                        }
                    }
                }
            }

            if (mTransferDeviceAllHomeLayout == null) {
                Logger2.warn(true, TAG, new Object[]{"mHomeInfoLayout is null"});
            } else {
                mTransferDeviceAllHomeLayout.setOnClickListener(new HomeNameClickListener(this));
            }
        }
        roomRecyclerView = findViewById(R.id.room_recycler_view);
        roomLayout = findViewById(R.id.room_layout);
        sortBtn = findViewById(R.id.sort_btn);
        // Gateway mode has no sort button; picker mode hides it again below together with transfer
        // and delete, leaving only add room.
        if (!TextUtils.isEmpty(gatewayId)) {
            sortBtn.setVisibility(View.GONE);
        }
        transferDeviceBtn = findViewById(R.id.transfer_device_btn);
        addRoomBtn = findViewById(R.id.add_room_btn);
        deleteRoomBtn = findViewById(R.id.delete_room_btn);
        noRoomLayout = findViewById(R.id.no_room);
        appBar.setAppBarListener(new CategoryManageAppBarListener(this));

        RecycleViewLinearLayoutManager linearLayoutManager =
                new RecycleViewLinearLayoutManager(this, 1, false);
        roomRecyclerView.setLayoutManager(linearLayoutManager);
        // RoomListTouchListener and RoomItemClickListener both receive this activity; the item
        // listener is attached after setAdapter on the adapter's public field.
        roomRecyclerView.setOnTouchListener(new RoomListTouchListener(this));
        roomRecyclerView.setAdapter(roomManageAdapter);
        roomManageAdapter.onItemClickListener = new RoomItemClickListener(this);
        if (!TextUtils.isEmpty(startSource)) {
            sortBtn.setVisibility(View.GONE);
            transferDeviceBtn.setVisibility(View.GONE);
            deleteRoomBtn.setVisibility(View.GONE);
            ToastUtil.showToast(AppContext2.getAppContext(), getString(R.string.select_a_dest_location));
        }

        // Without the multiHome feature the transfer button is hidden even for owners, though the
        // owner branch below still sets its listener and enabled state.
        if (!CustCommUtil.isFeatureSupported("multiHome")) {
            transferDeviceBtn.setVisibility(View.GONE);
        }

        sortBtn.setOnClickListener(this);

        // Only the owner of the home gets working transfer, add and delete buttons; for other
        // homes they are disabled and hidden, while sort keeps its listener in both cases.
        if (HomeDataBaseApi.isOwnerHome(homeId)) {
            transferDeviceBtn.setOnClickListener(this);
            addRoomBtn.setOnClickListener(this);
            deleteRoomBtn.setOnClickListener(this);

            // flag ends up true only when at least one device in any room group passes
            // DeviceCapabilityChecker.canTransferDevice. Example: groups A with [d1] and B with
            // [d2], where only d2 is transferable, leave B non-empty after the removal loop, so
            // flag is true; if neither device is transferable both lists end empty and the button
            // is disabled.
            boolean flag = false;
            Map<String, List<RoomManageEntity>> deviceMap = roomDataSource.roomDeviceMap;
            if (deviceMap != null && !deviceMap.isEmpty()) {
                // The map and each list inside it are copied, so the removals below do not touch
                // the data source's lists.
                Map<String, List<RoomManageEntity>> tempRoomDeviceMap = new HashMap<>();
                tempRoomDeviceMap.putAll(deviceMap);

                for (Map.Entry<String, List<RoomManageEntity>> entry : tempRoomDeviceMap.entrySet()) {
                    if (entry == null) {
                        continue;
                    }

                    List<RoomManageEntity> roomsBeModified = entry.getValue();
                    if (roomsBeModified == null) {
                        continue;
                    }
                    roomsBeModified = new ArrayList<>(roomsBeModified);
                    entry.setValue(roomsBeModified);

                    Iterator<RoomManageEntity> deviceEntityIt = roomsBeModified.iterator();

                    while (deviceEntityIt.hasNext()) {
                        RoomManageEntity deviceEntity = deviceEntityIt.next();
                        if (deviceEntity == null) {
                            continue;
                        }

                        String deviceId = deviceEntity.getDeviceId();

                        // Null entries are skipped and kept; only non-null devices that fail the
                        // capability check are removed, and removal goes through the iterator so
                        // the loop does not throw ConcurrentModificationException.
                        if (!DeviceCapabilityChecker.canTransferDevice(deviceId)) {
                            deviceEntityIt.remove();
                        }
                    }
                }

                // The second pass stops at the first group that still holds a device; null or
                // empty groups do not count.
                if (!tempRoomDeviceMap.isEmpty()) {
                    for (Map.Entry<String, List<RoomManageEntity>> entry : tempRoomDeviceMap.entrySet()) {
                        if (entry == null) {
                            continue;
                        }

                        List<RoomManageEntity> devices = entry.getValue();
                        if (devices == null || devices.isEmpty()) {
                            continue;
                        }

                        flag = true;
                        break;
                    }
                }
            }

            // The disabled look comes from dimming the icon and label to 38% opacity. These two
            // views are looked up only on this path, so mTransferDeviceIv and mTransferDeviceTv
            // stay null when a device can be transferred or the home is not owned.
            if (!flag) {
                transferDeviceBtn.setEnabled(false);
                mTransferDeviceIv = findViewById(R.id.transfer_device_iv);
                mTransferDeviceTv = findViewById(R.id.transfer_device_tv);
                mTransferDeviceIv.setAlpha(0.38F);
                mTransferDeviceTv.setAlpha(0.38F);
            }
        } else {
            transferDeviceBtn.setEnabled(false);
            addRoomBtn.setEnabled(false);
            deleteRoomBtn.setEnabled(false);
            transferDeviceBtn.setVisibility(View.GONE);
            addRoomBtn.setVisibility(View.GONE);
            deleteRoomBtn.setVisibility(View.GONE);
        }
        // onConfigurationChanged reapplies these widths and the padding, so changes to this sizing
        // should be mirrored there.
        WindowUtils.setWidthByScreen(transferDeviceBtn, this);
        WindowUtils.setWidthByScreen(addRoomBtn, this);
        WindowUtils.setWidthByScreen(sortBtn, this);
        WindowUtils.setWidthByScreen(deleteRoomBtn, this);
        updateEmptyView();
        updateLayoutPadding();

        // 初始化mRootView参数
        View view = findViewById(R.id.room_manage_root_layout);
        mRootView = findViewById(R.id.room_manage_root_fl);
        updateRootViewMargin(view, 0, 0);

        String[] notificationFilteredId = { "roomDeleted", "roomAdded" };
        // The filter array matches the names checked in eventCallback; the unregister call in
        // onDestroy pairs with this registration.
        EventBus.register(eventCallback, 2, notificationFilteredId);
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(eventCallback);
        super.onDestroy();
    }

    /**
     * Reloading on every return to the foreground also covers screens started with startActivity,
     * such as DeleteRoomActivity, whose results never reach onActivityResult.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 重载房间列表并刷新适配器显示
        reloadRooms();
    }

    /**
     * 重载房间列表
     */
    public final synchronized void reloadRooms() {
        // The synchronized modifier covers only handing the Runnable to ThreadUtil;
        // loadRoomsFromStorage and filterDefaultRooms take the same lock themselves when it runs.
        // The outer Runnable reloads and saves the sort order, and the adapter change is posted
        // again with runOnUiThread because RecyclerView must be changed on the UI thread.
        ThreadUtil.executeInMainThread(new Runnable() {
            @Override
            public void run() {
                // 从数据库获取房间列表
                loadRoomsFromStorage();

                // The sort order is saved only for homes, never in gateway mode, and
                // "category_change" is posted only when homeId is the current home.
                if (TextUtils.isEmpty(gatewayId)) {
                    // 排序
                    CategorySortManager.instance.saveSortSequence(homeId, rooms);
                    // 当前家庭时通知分类变化
                    if (HomeDataBaseApi.isCurrentHome(homeId)) {
                        StringUtils2.postNewEvent("category_change");
                    }
                }

                // 用于判断空间管理，过滤展示的房间
                mDisplayedRooms.clear();
                // mDisplayedRooms starts each time as a full copy of rooms; picker mode trims it
                // below on the UI thread.
                mDisplayedRooms.addAll(rooms);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新空视图
                        updateEmptyView();
                        // The adapter is refreshed only while the list is idle and not computing a
                        // layout, because RecyclerView throws when notified during a layout pass.
                        // If either check fails, this reload leaves the adapter untouched until a
                        // later reload.
                        if (roomRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                                && !roomRecyclerView.isComputingLayout()) {
                            isUpdating = true;
                            Map<String, List<RoomManageEntity>> roomDeviceMap = roomDataSource.roomDeviceMap;
                            // filterDefaultRooms also removes entries from rooms itself, so the
                            // empty view is checked again afterwards. Example: a home whose only
                            // rooms are the default room and the share room shows the no-room
                            // layout in picker mode.
                            if (!TextUtils.isEmpty(startSource)) {
                                // 过滤掉默认Default分组
                                filterDefaultRooms(rooms, mDisplayedRooms, roomDeviceMap);
                                updateEmptyView();
                            }
                            // Only the contents are replaced, so the adapter keeps its own list
                            // instance; the map reference, however, is swapped for the data
                            // source's current map.
                            roomManageAdapter.roomEntities.clear();
                            roomManageAdapter.roomEntities.addAll(mDisplayedRooms);
                            roomManageAdapter.roomDeviceMap = roomDeviceMap;
                            roomManageAdapter.notifyDataSetChanged();
                            isUpdating = false;
                        }
                    }
                });
            }
        });
    }

    /**
     * The empty state follows rooms, not mDisplayedRooms. A null or empty list shows noRoomLayout
     * and hides roomLayout; otherwise it does the reverse.
     */
    public final void updateEmptyView() {
        if (rooms == null || rooms.size() == 0) {
            noRoomLayout.setVisibility(View.VISIBLE);
            roomLayout.setVisibility(View.GONE);
            Logger2.warn(true, TAG, new Object[]{" initView no room"});
        } else {
            noRoomLayout.setVisibility(View.GONE);
            roomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The old list is cleared before the field is switched to the list returned by the data
     * source. The lookup uses the stored "last_id" value and homeId, plus gatewayId in gateway
     * mode.
     */
    public final synchronized void loadRoomsFromStorage() {
        rooms.clear();
        String lastId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(gatewayId)) {
            // 获取家庭下的房间列表
            rooms = roomDataSource.getRooms(lastId, homeId);
        } else {
            rooms = roomDataSource.getGatewayRooms(lastId, homeId, gatewayId);
        }
    }

    /**
     * Back always returns result code 101 with the current number of rooms, or 0 when rooms is
     * null; in picker mode this count excludes the filtered default, person and share rooms.
     */
    @Override
    public void onBackPressed() {
        // 回传房间数
        Intent intent = new Intent();
        int count = rooms == null ? 0 : rooms.size();
        intent.putExtra("room_count", count);
        setResult(101, intent);
        finish();
    }

    /**
     * The choice depends only on the result code, so any child returning 2, 3 or 4 triggers a
     * reload, whatever request code started it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 特定结果码返回时刷新界面
        switch (resultCode) {
            case 2:
            case 3:
            case 4:
                reloadRooms();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; the sort, transfer, add and delete buttons are the only views
        // this activity registers with this listener.
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.transfer_device_btn:
                transferDeviceBtnClick();
                break;
            case R.id.add_room_btn:
                addRoomBtnClick();
                break;
            case R.id.sort_btn:
                sortBtnClick();
                break;
            case R.id.delete_room_btn:
                deleteRoomBtnClick();
                break;
            default:
                break;
        }
    }

    private void transferDeviceBtnClick() {
        // Each guard returns early without changing state: a repeated click is dropped silently,
        // while a missing network or HMS login shows a toast.
        if (NetworkStateHelper.isRepeatedClick()) {
            return;
        }
        if (!WifiStateUtil.isNetworkAvailable(this)) {
            ToastUtil.showTextToast(this, getString(R.string.feedback_no_network_connection_prompt));
            return;
        }
        if (!AccountLoginManager.isHmsLoggedIn()) {
            ToastUtil.showToastById(this, R.string.smarthome_not_logged_in);
            return;
        }
        Intent intent = StringUtils2.logNewIntent(true, TAG, new Object[]{"start transfer device activity"});
        intent.setClassName(getPackageName(), TransferDeviceActivity.class.getName());
        intent.putExtra("home_id", homeId);
        // Request code 3; onActivityResult reloads when the result code is 2, 3 or 4.
        startActivityForResult(intent, 3);
    }

    private void addRoomBtnClick() {
        if (NetworkStateHelper.isRepeatedClick()) {
            return;
        }
        if (!WifiStateUtil.isNetworkAvailable(this)) {
            ToastUtil.showTextToast(this, getString(R.string.feedback_no_network_connection_prompt));
            return;
        }
        if (!AccountLoginManager.isHmsLoggedIn()) {
            ToastUtil.showToastById(this, R.string.smarthome_not_logged_in);
            return;
        }
        // The dialog is shown with this activity and homeId; the room list itself is not changed
        // here.
        RoomNameChecker.showAddRoomDialog(this, homeId);
    }

    private void deleteRoomBtnClick() {
        if (NetworkStateHelper.isRepeatedClick()) {
            return;
        }
        if (!WifiStateUtil.isNetworkAvailable(this)) {
            ToastUtil.showTextToast(this, getString(R.string.feedback_no_network_connection_prompt));
            return;
        }
        // Delete checks repeated clicks and network but not HMS login; gateway_id is added to the
        // intent only in gateway mode.
        Intent intent = new Intent(this, DeleteRoomActivity.class);
        if (!TextUtils.isEmpty(gatewayId)) {
            intent.putExtra("gateway_id", gatewayId);
        }
        intent.putExtra("home_id", homeId);
        startActivity(intent);
    }

    private void sortBtnClick() {
        if (NetworkStateHelper.isRepeatedClick()) {
            return;
        }
        if (!WifiStateUtil.isNetworkAvailable(this)) {
            ToastUtil.showTextToast(this, getString(R.string.feedback_no_network_connection_prompt));
            return;
        }
        Intent intent = new Intent(this, CategorySortActivity.class);
        intent.putExtra("home_id", homeId);
        // The request code 1 is not inspected; onActivityResult looks only at the result code, and
        // onResume reloads anyway.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the same padding and width rules as onCreate, then rebinds every row so items
        // can adapt to the new size.
        super.onConfigurationChanged(newConfig);
        // 屏幕配置变化时重新设置padding和按钮宽度
        updateLayoutPadding();
        WindowUtils.setWidthByScreen(transferDeviceBtn, this);
        WindowUtils.setWidthByScreen(addRoomBtn, this);
        WindowUtils.setWidthByScreen(sortBtn, this);
        WindowUtils.setWidthByScreen(deleteRoomBtn, this);
        roomManageAdapter.notifyDataSetChanged();
    }

    /**
     * 设置适屏padding值
     */
    public final void updateLayoutPadding() {
        // Returns early when called before appBar is bound; otherwise the app bar gets 8 dp side
        // padding and the home switcher entry 24 dp.
        if (appBar == null) {
            return;
        }
        appBar.setPadding(WindowUtils.dpToPx(8.0F), 0,
                WindowUtils.dpToPx(8.0F), 0);
        mTransferDeviceAllHomeLayout.setPadding(WindowUtils.dpToPx(24.0F), 0,
                WindowUtils.dpToPx(24.0F), 0);
    }

    /**
     * 弹出多家庭选择窗口
     *
     * @param activity 当前界面
     * @param homeInfoList 家庭数据
     * @param context 上下文
     */
    public static void showMultiHomePopWindow(CategoryManageActivity activity, List<AiLifeHomeEntity> homeInfoList,
            Context context) {
        // Steps: validate inputs, check login, create or refresh the popup, select the row
        // matching the shown home name, then compute the anchor offset and show it. A null list or
        // context returns before anything is shown.
        String curHomeName = "";
        if (homeInfoList == null || context == null) {
            return;
        }

        // 未登录：提示并跳转账号登录页面
        int hmsLoginState = DataBaseApi.getHmsLoginState();
        // Any login state other than 1 either stops with a toast when there is no network or,
        // outside local mode, starts login and stops; in local mode with a network the popup is
        // shown anyway.
        if (hmsLoginState != 1) {
            Logger2.info(true, TAG, new Object[]{"showMultiHomePopWindow hms Login State: ", Integer.valueOf(hmsLoginState)});
            if (!WifiStateUtil.isNetworkConnected(context)) {
                ToastUtil.showToast(context, context.getString(R.string.feedback_no_network_connection_prompt));
                return;
            } else if (!CustCommUtil.isLocalMode()) {
                ToastUtil.showToastById(context, R.string.smarthome_not_logged_in);
                AccountLoginManager.login(activity, true);
                return;
            }
        }

        // 2 新建适配器
        boolean needSelect = true;
        // The popup is built once per activity; later calls reuse it and only swap the adapter
        // entries. MultiHomeSwitchListener receives homeInfoList only at creation, so it keeps
        // that first list.
        if (activity.mMultiHomePopupWindow == null) {
            activity.mMultiHomePopupWindow = new HomeSwitcherPopup(homeInfoList, context, false);
            activity.mMultiHomeSwitcherAdapter = activity.mMultiHomePopupWindow.adapter;
            activity.mMultiHomePopupWindow.setAnimationStyle(R.style.AddPopupAnimation);

            if (activity.mMultiHomePopupWindow == null) {
                Logger2.warn(true, TAG, new Object[]{"mMultiHomePopupWindow is null"});
            } else {
                activity.mMultiHomePopupWindow.getContentView()
                        .setOnFocusChangeListener(new HomeMenuFocusChangeListener(activity));
            }
            // 设置家庭切换监听
            if (activity.mMultiHomePopupWindow == null) {
                Logger2.warn(true, TAG, new Object[]{"mMultiHomePopupWindow is null"});
            } else {
                activity.mMultiHomePopupWindow.itemClickListener = new MultiHomeSwitchListener(activity, homeInfoList);
            }
        } else {
            // When the reused popup has no adapter, the selection step is skipped, but the popup
            // is still positioned and shown.
            activity.mMultiHomeSwitcherAdapter = activity.mMultiHomePopupWindow.adapter;
            if (activity.mMultiHomeSwitcherAdapter == null) {
                Logger2.warn(true, TAG, new Object[]{"mMultiHomeSwitcherAdapter is null"});
                needSelect = false;
            } else {
                if (activity.mMultiHomeSwitcherAdapter.entities != null) {
                    activity.mMultiHomeSwitcherAdapter.entities.clear();
                    activity.mMultiHomeSwitcherAdapter.entities.addAll(homeInfoList);
                }
                activity.mMultiHomeSwitcherAdapter.notifyDataSetChanged();
            }
        }

        // 3 设置适配器选中项
        if (needSelect) {
            // The selected row is found by matching the name shown in the home switcher entry; the
            // first equal name wins and no match selects index 0. Example: names [Home, Office]
            // with shown text "Office" select 1, while shown text "Cabin" selects 0.
            if (activity.mTransferDeviceHomeNameView != null && activity.mTransferDeviceHomeNameView.getText() != null) {
                curHomeName = activity.mTransferDeviceHomeNameView.getText().toString();
            }
            if (!(activity.mMultiHomeSwitcherAdapter == null || TextUtils.isEmpty(curHomeName))) {
                int index = 0;
                // 按当前家庭名查找选中项索引
                if (!TextUtils.isEmpty(curHomeName)) {
                    for (int i = 0; i < homeInfoList.size(); i++) {
                        AiLifeHomeEntity item = homeInfoList.get(i);
                        if (item != null && curHomeName.equals(item.getName())) {
                            index = i;
                            break;
                        }
                    }
                }
                activity.mMultiHomeSwitcherAdapter.setSelectedIndex(index);
            } else {
                Logger2.warn(true, TAG, new Object[]{"mMultiHomeSwitcherAdapter || homeName is null"});
            }
        }

        activity.mMultiHomePopupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // 1、获取锚点控件（也就是点击的控件）在屏幕中的位置
        int[] location;
        // The position is the anchor's offset inside mRootView, that is the anchor on screen minus
        // the root on screen. Example: an anchor at (48, 300) and a root at (0, 100) give (48,
        // 200). A missing anchor or root leaves the array empty, and then the popup is not shown.
        if (activity.mTransferDeviceAllHomeLayout == null) {
            Logger2.warn(true, TAG, new Object[]{"anchorView is null"});
            location = new int[0];
        } else {
            int[] anchorLocation = new int[2];
            activity.mTransferDeviceAllHomeLayout.getLocationOnScreen(anchorLocation);

            // 2、获取根视图在屏幕中的位置
            int[] rootLocation = new int[2];
            if (activity.mRootView == null) {
                Logger2.warn(true, TAG, new Object[]{"mRootView is null"});
                location = new int[0];
            } else {
                activity.mRootView.getLocationOnScreen(rootLocation);

                // 3、计算位置
                int xOffsetPx = anchorLocation[0] - rootLocation[0];
                int yOffsetPx = anchorLocation[1] - rootLocation[1];
                location = new int[] { xOffsetPx, yOffsetPx };
            }
        }

        // Only location[1] is used below; the horizontal position comes from xLocation instead.
        if (location.length == 0) {
            Logger2.warn(true, TAG, new Object[]{"location is null"});
        } else {
            int paddingLeft = AppContextHelper.getInstance().leftPadding;
            int screenWidthDp = WindowUtils.getScreenWidthDp(activity);
            // The side margin is 20 dp on screens at least 840 dp wide and 8 dp otherwise, plus
            // the stored left padding; it only affects the mirrored x position.
            int marginPx = (screenWidthDp >= 840
                    ? WindowUtils.dpToPx(20.0F) : WindowUtils.dpToPx(8.0F)) + paddingLeft;
            int yOffset = WindowUtils.dpToPxWithContext(AppContext2.getAppContext(), 0.0F);

            activity.mMultiHomePopupWindow.setFocusable(true);
            location[1] = location[1] + yOffset;
            // 投屏到显示器
            if (screenWidthDp >= 1171) {
                Logger2.info(true, TAG, new Object[]{"projecting the screen to the monitor"});
                location[1] = location[1] + WindowUtils.dpToPxWithContext(AppContext2.getAppContext(), 0.0F);
            }

            // x stays 0 unless mirroring is enabled, the language is RTL and mirroring is
            // supported; then the popup's right edge sits marginPx from the screen's right edge.
            // Example: a screen width of 1080 px, a popup width of 600 px and a margin of 24 px
            // give x = 456.
            int xLocation = 0;
            // 镜像布局时，弹窗需向左偏移自身宽度再加上边距
            if (LanguageUtil.isMirrorDisabled() || !LanguageUtil.isRtlLanguage() || !CustCommUtil.isMirrorSupported()) {
                Logger2.info(true, TAG, new Object[]{"location：x = ", Integer.valueOf(xLocation), ",y = ",
                        Integer.valueOf(location[1])});
            } else {
                xLocation = WindowUtils.getRealScreenWidth(AppContext2.getAppContext())
                        - activity.mMultiHomePopupWindow.popupWidth - marginPx;
                Logger2.info(true, TAG, new Object[]{"location：x = ", Integer.valueOf(xLocation), ",y = ",
                        Integer.valueOf(location[1])});
            }

            // showAtLocation places the popup relative to the window, then update with force true
            // applies the same x and y again while -1 keeps the current width and height. A
            // BadTokenException, raised when the window cannot be added, is logged instead of
            // crashing the screen.
            try {
                activity.mMultiHomePopupWindow.showAtLocation(
                        activity.mTransferDeviceAllHomeLayout, Gravity.START | Gravity.TOP, xLocation, location[1]);
                activity.mMultiHomePopupWindow.update(xLocation, location[1], -1,
                        -1, true);
            } catch (WindowManager.BadTokenException exception) {
                Logger2.error(true, TAG, new Object[]{"Unable to add window -- token null is not valid"});
            }
        }
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    // 过滤掉指定名称房间
    public final void removeRoomsByName(List<RoomManageEntity> rooms, String name) {
        // Matches are collected first and removed with removeAll, because removing inside the
        // for-each loop would throw ConcurrentModificationException. RoomManageEntity does not
        // override equals, so removeAll removes exactly the collected instances. A null or empty
        // name is a no-op, and entries with an empty room name are always kept.
        if (rooms == null || rooms.isEmpty() || TextUtils.isEmpty(name)) {
            return;
        }

        List<RoomManageEntity> tempRooms = new ArrayList<>();
        for (RoomManageEntity entity : rooms) {
            if (entity == null) {
                continue;
            }
            String roomName = entity.getRoomName();
            if (TextUtils.isEmpty(roomName)) {
                continue;
            }
            if (roomName.equals(name)) {
                tempRooms.add(entity);
            }
        }

        rooms.removeAll(tempRooms);
    }

    // 获取下一个设备卡片序号
    public static int getNextSeq(CategoryManageActivity activity, Map<?, ?> cardSeqMap) {
        // Returns one more than the highest seq among the map values, skipping null values.
        // Example: seqs 3, 7 and 5 give 8; a null or empty map gives 0, but a map with only null
        // values gives 1. Each non-null value must be a DeviceCardSeq or the cast throws
        // ClassCastException.
        int seq = 0;
        if (cardSeqMap == null || cardSeqMap.isEmpty()) {
            return seq;
        }

        for (Map.Entry<?, ?> entry : cardSeqMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            DeviceCardSeq deviceCardSeq = (DeviceCardSeq) entry.getValue();
            if (deviceCardSeq == null) {
                continue;
            }
            int tempSeq = deviceCardSeq.getSeq();
            if (tempSeq > seq) {
                seq = tempSeq;
            }
        }
        return seq + 1;
    }

    // 移除指定房间id的房间
    public final void removeRoomsById(List<RoomManageEntity> rooms, String ids) {
        // Uses the same collect-then-removeAll pattern as removeRoomsByName, matching the exact
        // room id; entries with an empty id are never removed.
        if (rooms == null || rooms.isEmpty() || TextUtils.isEmpty(ids)) {
            return;
        }

        List<RoomManageEntity> tempRooms = new ArrayList<>();
        for (RoomManageEntity entity : rooms) {
            if (entity == null) {
                continue;
            }
            String id = entity.getRoomId();
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            if (id.equals(ids)) {
                tempRooms.add(entity);
            }
        }

        rooms.removeAll(tempRooms);
    }

    // 移除房间组
    public final void removeRoomGroup(Map<String, List<RoomManageEntity>> groupMap, String name) {
        // Removes the group keyed by name; a null, empty or absent key leaves the map unchanged.
        if (groupMap == null || groupMap.isEmpty()) {
            return;
        }
        if (!TextUtils.isEmpty(name) && groupMap.containsKey(name)) {
            groupMap.remove(name);
        }
    }

    /**
     * Rooms and displayed rooms drop the default room name, the "default_device_room_id" id, and
     * the person and share category names; the group map drops the same names but uses the literal
     * "Default" key in place of the id. All three are changed in place, and the map passed in from
     * this activity is the data source's own roomDeviceMap.
     */
    public final synchronized void filterDefaultRooms(List<RoomManageEntity> rooms,
                                                 List<RoomManageEntity> displayedRooms, Map<String, List<RoomManageEntity>> groupMap) {
        if (rooms != null && !rooms.isEmpty()) {
            removeRoomsByName(rooms, RoomInfoMapper.getDefaultRoomName());

            removeRoomsById(rooms, "default_device_room_id");

            removeRoomsByName(rooms, AppContext2.getStringById(R.string.category_person));

            removeRoomsByName(rooms, AppContext2.getStringById(R.string.category_share));
        }

        if (groupMap != null && !groupMap.isEmpty()) {
            removeRoomGroup(groupMap, RoomInfoMapper.getDefaultRoomName());

            removeRoomGroup(groupMap, "Default");

            removeRoomGroup(groupMap, AppContext2.getStringById(R.string.category_person));

            removeRoomGroup(groupMap, AppContext2.getStringById(R.string.category_share));
        }

        if (displayedRooms != null && !displayedRooms.isEmpty()) {
            removeRoomsByName(displayedRooms, RoomInfoMapper.getDefaultRoomName());

            removeRoomsById(displayedRooms, "default_device_room_id");

            removeRoomsByName(displayedRooms, AppContext2.getStringById(R.string.category_person));

            removeRoomsByName(displayedRooms, AppContext2.getStringById(R.string.category_share));
        }
    }

    /**
     * Row model shared by the room and device lists and passed as Serializable; changing
     * serialVersionUID makes previously serialized instances fail to deserialize.
     */
    public static class RoomManageEntity implements Serializable {
        public static final long serialVersionUID = 4299066931242207576L;

        public String mDeviceType;

        public String mDeviceId;

        public String mDeviceName;

        public int mIndex;

        public String mRoomName;

        public String mRoomId;

        public boolean mIsTitle;

        public boolean mIsDeviceGroup;

        public String mHomeId;

        public String mFrom;

        public boolean mIsShared;

        public String mDeviceProdId;

        public String mHomeName;

        // 是否是个人设备
        public boolean mIsPersonDevice;

        public boolean mIsFamilyGroupShared;

        public String getDeviceType() {
            return mDeviceType;
        }

        public String getDeviceId() {
            return mDeviceId;
        }

        public String getDeviceName() {
            return mDeviceName;
        }

        public int getIndex() {
            return mIndex;
        }

        public String getRoomId() {
            return mRoomId;
        }

        public String getRoomName() {
            return mRoomName;
        }

        public boolean isTitle() {
            return mIsTitle;
        }

        public boolean isDeviceGroup() {
            return mIsDeviceGroup;
        }

        public String getHomeid() {
            return mHomeId;
        }

        public String getFrom() {
            return mFrom;
        }

        public boolean isShared() {
            return mIsShared;
        }

        public String getDeviceProdId() {
            return mDeviceProdId;
        }

        public String getHomeName() {
            return mHomeName;
        }

        public void setHomeName(String homeName) {
            this.mHomeName = homeName;
        }

        public boolean isPersonDevice() {
            return mIsPersonDevice;
        }

        public boolean isFamilyGroup() {
            return mIsFamilyGroupShared;
        }

        public void setPersonDevice(boolean personDevice) {
            mIsPersonDevice = personDevice;
        }

        public void setDeviceType(String deviceType) {
            this.mDeviceType = deviceType;
        }

        public void setDeviceId(String deviceId) {
            this.mDeviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.mDeviceName = deviceName;
        }

        public void setIndex(int index) {
            this.mIndex = index;
        }

        public void setRoomName(String roomName) {
            this.mRoomName = roomName;
        }

        public void setRoomId(String roomId) {
            this.mRoomId = roomId;
        }

        public void setTitled(boolean isTitled) {
            this.mIsTitle = isTitled;
        }

        public void setIsDeviceGroup(boolean isDeviceGroup) {
            this.mIsDeviceGroup = isDeviceGroup;
        }

        public void setHomeid(String homeid) {
            this.mHomeId = homeid;
        }

        public void setFrom(String from) {
            this.mFrom = from;
        }

        public void setShared(boolean isShared) {
            this.mIsShared = isShared;
        }

        public void setDeviceProdId(String deviceProdId) {
            this.mDeviceProdId = deviceProdId;
        }

        public void setFamilyGroupShared(boolean familyGroupShared) {
            this.mIsFamilyGroupShared = familyGroupShared;
        }
    }
}
