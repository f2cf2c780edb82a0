/*
 * Shows a home's room entities and lets the user select devices to hand to CategoryManageActivity
 * for transfer. onCreate resolves the home id from the intent, falling back to the current home.
 * It loads entities through RoomDataManager and removes devices that DeviceCapabilityChecker
 * rejects. It builds a TransferDeviceAdapter over the room list and the manager's entity map
 * before binding views, and starts a cloud sort fetch. Room added or deleted events reload the
 * entities and post a RefreshRunnable to the UI thread. The bottom bar has a transfer button,
 * which sends the selected device ids with the source home id, and a select-all toggle that caps
 * selection at 100 states across the per-room sub adapters.
 */
package com.huawei.smarthome.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.TransferDeviceAppBarListener;
import cafebabe.DeviceCapabilityChecker;
import cafebabe.EventBus;
import cafebabe.LogMasker;
import cafebabe.Logger2;
import cafebabe.AccountLoginManager;
import cafebabe.NetworkStateHelper;
import cafebabe.RefreshRunnable;
import cafebabe.RoomDataManager;
import cafebabe.StringUtils2;
import cafebabe.TransferDeviceCallback;
import cafebabe.TransferTouchListener;
import cafebabe.WifiStateUtil;
import cafebabe.WindowUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.CategoryManageActivity.RoomManageEntity;
import com.huawei.smarthome.activity.roomdata.CategorySortManager;
import com.huawei.smarthome.adapter.TransferDeviceAdapter;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 类描述：TransferDeviceActivity
 * 功能描述：操作转移版本的设备管理页面
 */
public class TransferDeviceActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = TransferDeviceActivity.class.getSimpleName();

    /**
     * Filtered room entities for the current home. loadRoomEntities replaces the whole list, and
     * initData passes it to the adapter constructor.
     */
    public List<RoomManageEntity> mRoomEntities = new ArrayList<>(10);
    /**
     * Copy of mRoomEntities, refilled on room events before RefreshRunnable is posted.
     */
    public List<RoomManageEntity> mListEntities = new ArrayList<>(10);
    public LinearLayout mTransferLayout;
    public LinearLayout mSelectAllLayout;
    public ImageView mSelectAllIcon;

    // 是否需要全选
    public boolean mIsSelectAll = false;

    /**
     * RecycleView
     */
    public RecyclerView mRecyclerView;
    /**
     * Built in initData before initView runs; initView then hands it the toolbar and the transfer
     * layout.
     */
    public TransferDeviceAdapter mAdapter;
    public String mHomeId;
    /**
     * Shared RoomDataManager instance whose entityMap lists are filtered in place by
     * loadRoomEntities.
     */
    public RoomDataManager mRoomDataMgr;
    /**
     * Set to false when initData starts the cloud sort fetch.
     */
    public boolean mSortComplete;

    public TextView mSelectAllText;
    public HwAppBar mToolbar;

    /**
     * Registered in initView for roomDeleted and roomAdded and unregistered in onDestroy; either
     * event reloads the entities.
     */
    public EventBus.EventListener2 mEventBusCallback = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            String action = event.name;
            if (TextUtils.equals(action, "roomDeleted") || TextUtils.equals(action, "roomAdded")) {
                Logger2.warn(true, TAG, new Object[] {"mEventBusCallback action ", action});
                refreshEntities(TransferDeviceActivity.this);
            }
        }
    };

    /**
     * The reload and the list copy run on the calling thread; only the view refresh is posted to
     * the UI thread through RefreshRunnable.
     */
    public static void refreshEntities(TransferDeviceActivity activity) {
        activity.loadRoomEntities();
        activity.mListEntities.clear();
        activity.mListEntities.addAll(activity.mRoomEntities);
        activity.runOnUiThread(new RefreshRunnable(activity));
    }

    /**
     * Removes in place every entity whose device id DeviceCapabilityChecker rejects, while null
     * entries are kept. Removing through the iterator avoids the ConcurrentModificationException
     * that a list remove inside the loop would raise.
     */
    public final void filterEntities(List<RoomManageEntity> entities) {
        if (entities == null) {
            Logger2.warn(true, TAG, new Object[] {"entities is null"});
            return;
        }
        Iterator<RoomManageEntity> iterator = entities.iterator();
        while (iterator.hasNext()) {
            RoomManageEntity entity = iterator.next();
            if (entity == null) {
                continue;
            }
            if (!DeviceCapabilityChecker.isSupported(entity.getDeviceId())) {
                iterator.remove();
            }
        }
    }

    /**
     * Both the last_id value from internal storage and mHomeId go to getRoomEntities. The
     * previously held list is emptied before the field points at the returned list. Each list in
     * entityMap is then filtered too, so the room list and the map both lose unsupported devices.
     * A null entityMap stops the method after only the room list has been filtered.
     */
    public final void loadRoomEntities() {
        mRoomEntities.clear();

        // 从数据库中读取last_id
        String homeId = DataBaseApi.getInternalStorage("last_id");
        mRoomEntities = mRoomDataMgr.getRoomEntities(homeId, mHomeId);
        filterEntities(mRoomEntities);
        Map<String, List<RoomManageEntity>> roomManageEntityMap = mRoomDataMgr.entityMap;
        if (roomManageEntityMap == null) {
            Logger2.warn(true, TAG, new Object[] {"entityMap is null"});
            return;
        }
        for (Map.Entry<String, List<RoomManageEntity>> entry : roomManageEntityMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            List<RoomManageEntity> value = entry.getValue();
            if (value == null) {
                continue;
            }
            filterEntities(value);
        }
    }

    /**
     * 两侧需要边距
     */
    public final void updateToolbarPadding() {
        // Called at creation and on every configuration change; sets 8dp of horizontal padding and
        // zero vertical padding.
        if (mToolbar == null) {
            return;
        }
        mToolbar.setPadding(WindowUtils.dipToPx(8.0F),
            0, WindowUtils.dipToPx(8.0F), 0);
    }

    @Override
    public void onBackPressed() {
        // Back reports result code 4 with an empty intent before closing.
        setResult(4, new Intent());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: parseIntent sets mHomeId, which initData uses, and initData creates
        // mAdapter, which initView wires to the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_device);

        // 设置顶部状态栏的背景色
        int color = ContextCompat.getColor(this, R.color.emui_color_subbg);
        // The status bar takes the sub-background colour.
        changeAbStatusBar(color);

        // 解析intent
        parseIntent();

        // 初始化数据
        initData();

        // 初始化view
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView, so events no longer reach a destroyed activity.
        EventBus.unregister(mEventBusCallback);
        super.onDestroy();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            Logger2.warn(true, TAG, new Object[] {"intent is null"});
            return;
        }

        // 从意图中获取homeId
        mHomeId = StringUtils2.getSafeStringExtra(intent, "home_id");
        Logger2.info(true, TAG, new Object[] {"parseIntent::mHomeId=", LogMasker.mask(mHomeId)});
        // An absent or empty home_id falls back to the current home id from the database.
        if (TextUtils.isEmpty(mHomeId)) {
            Logger2.warn(true, TAG, new Object[] {"mHomeId isEmpty"});
            mHomeId = DataBaseApi.getCurrentHomeId();
            Logger2.info(true, TAG, new Object[] {"mHomeId=", LogMasker.mask(mHomeId)});
        }
    }

    private void initData() {
        mRoomDataMgr = RoomDataManager.instance;
        // Entities are loaded and filtered before the adapter is built, so the adapter starts with
        // the filtered list and map.
        loadRoomEntities();
        mAdapter = new TransferDeviceAdapter(this, mRoomEntities, mRoomDataMgr.entityMap);
        mSortComplete = false;
        // The fetch receives a TransferDeviceCallback bound to this activity.
        CategorySortManager.instance.fetchSortFromCloud(mHomeId,
            new TransferDeviceCallback(this));
    }

    protected void initView() {
        mToolbar = findViewById(R.id.transfer_device_bar);
        mToolbar.setTitle(R.string.toolbar_not_select_device);
        mAdapter.mAppBar = mToolbar;

        mRecyclerView = findViewById(R.id.transfer_device_rlv);
        mTransferLayout = findViewById(R.id.transfer_device_transfer_ll);
        // The transfer bar starts dimmed at 0.38 alpha; the adapter gets this view through
        // mTransferLayout, just as it gets the toolbar through mAppBar.
        mTransferLayout.setAlpha(0.38F);
        mAdapter.mTransferLayout = mTransferLayout;
        mSelectAllLayout = findViewById(R.id.transfer_device_select_all_ll);
        mSelectAllIcon = findViewById(R.id.select_all_iv);
        mSelectAllText = findViewById(R.id.select_all_tv);

        mToolbar.setAppBarListener(new TransferDeviceAppBarListener(this));
        RecycleViewLinearLayoutManager recycleViewLinearLayoutManager =
            new RecycleViewLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(recycleViewLinearLayoutManager);
        mRecyclerView.setOnTouchListener(new TransferTouchListener(this));
        mRecyclerView.setAdapter(mAdapter);

        mTransferLayout.setOnClickListener(this);
        mSelectAllLayout.setOnClickListener(this);

        WindowUtils.adjustLayoutMargin(mTransferLayout, this);
        WindowUtils.adjustLayoutMargin(mSelectAllLayout, this);

        // The same arguments (12, 2) are passed to updateRecyclerViewPadding on configuration
        // changes.
        WindowUtils.initRecyclerViewPadding(mRecyclerView, 12, 2);
        updateToolbarPadding();
        updateRootViewMargin(findViewById(R.id.transfer_device_rv), 0, 0);

        // Registration comes last, after the adapter and views exist, because events call
        // refreshEntities.
        EventBus.register(mEventBusCallback, 2, "roomDeleted", "roomAdded");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 设置两侧padding
        updateToolbarPadding();
        WindowUtils.adjustLayoutMargin(mTransferLayout, this);
        WindowUtils.adjustLayoutMargin(mSelectAllLayout, this);
        WindowUtils.updateRecyclerViewPadding(mRecyclerView, 12, 2);
        // Rebinds all rows so their layout follows the new configuration.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.transfer_device_transfer_ll:
                // 按钮禁止连续点击
                if (NetworkStateHelper.isRepeatedClick()) {
                    return;
                }
                if (!WifiStateUtil.isNetworkConnected(this)) {
                    ToastUtil.showToastText(this, getString(R.string.feedback_no_network_connection_prompt));
                    return;
                }

                // 根据是否登录提示用户
                if (!AccountLoginManager.isHmsLoggedIn()) {
                    ToastUtil.showToastById(this, R.string.smarthome_not_logged_in);
                    return;
                }
                Logger2.info(true, TAG, new Object[] {"handle transfer"});
                if (mAdapter == null) {
                    Logger2.warn(true, TAG, new Object[] {"mAdapter is null"});
                    return;
                }

                // The intent targets CategoryManageActivity and marks the caller as
                // TransferDeviceActivity.
                Intent intent = new Intent();
                // 传递进入页面表示的信息
                StringUtils2.setClassExtra(CategoryManageActivity.class, intent, getPackageName(),
                    "who_start_category_manager_activity", "TransferDeviceActivity");
                // Null selected entries, and entries with a null or empty device id, are skipped
                // when ids are collected.
                List<RoomManageEntity> allSelectedDevices = mAdapter.getSelectedDevices();
                List<String> allSelectedDeviceIds;
                if (allSelectedDevices == null) {
                    allSelectedDeviceIds = Collections.emptyList();
                } else {
                    List<String> temporaryDeviceIds = new ArrayList<>();
                    for (final RoomManageEntity selectedDevice : allSelectedDevices) {
                        if (selectedDevice == null) {
                            continue;
                        }
                        final String deviceId = selectedDevice.getDeviceId();
                        if (TextUtils.isEmpty(deviceId)) {
                            continue;
                        }
                        temporaryDeviceIds.add(deviceId);
                    }
                    allSelectedDeviceIds = temporaryDeviceIds;
                }
                // This check is what lets the cast below succeed. A null selection yields
                // Collections.emptyList(), which is not an ArrayList, and an empty ArrayList fails
                // isEmpty, so only a non-empty id list is sent.
                if (!(allSelectedDeviceIds instanceof ArrayList) || allSelectedDeviceIds.isEmpty()) {
                    Logger2.warn(true, TAG, new Object[] {"allSelectedDeviceIds is not instanceof ArrayList or empty"});
                    return;
                }
                // 转移设备的来源家庭ID值
                intent.putExtra("from_home_id", mHomeId);
                // 设置需要转移的设备ID值
                intent.putStringArrayListExtra("device_to_be_transferred", (ArrayList<String>) allSelectedDeviceIds);
                startActivity(intent);
                break;
            case R.id.transfer_device_select_all_ll:
                if (NetworkStateHelper.isRepeatedClick()) {
                    return;
                }
                if (!WifiStateUtil.isNetworkConnected(this)) {
                    ToastUtil.showToastText(this, getString(R.string.feedback_no_network_connection_prompt));
                    return;
                }
                // Unlike the transfer button, a missing login only shows a toast here; the
                // selection still toggles below.
                if (!AccountLoginManager.isHmsLoggedIn()) {
                    ToastUtil.showToastById(this, R.string.smarthome_not_logged_in);
                } else {
                    Logger2.info(true, TAG, new Object[] {"handle select all"});
                }

                // 全选状态变化
                mIsSelectAll = !mIsSelectAll;
                boolean isSelectAll = mIsSelectAll;
                TransferDeviceAdapter adapter = mAdapter;
                Boolean unselected = false;
                Boolean selected = true;
                // Selecting fills sub adapters in order until 100 states are true. With sizes 60,
                // 50 and 10: the first fits (count 60); the second gets its first 40 set and its
                // last 10 cleared (count 100, exceeded); the third is cleared entirely and also
                // marks exceeded.
                if (isSelectAll) {
                    // 单次转移最多选中100个设备
                    int selectedCount = 0;
                    boolean isExceeded = false;
                    for (TransferDeviceAdapter.RoomDeviceAdapter subAdapter : adapter.mSubAdapters) {
                        if (subAdapter == null) {
                            Logger2.warn(true, TransferDeviceAdapter.TAG,
                                new Object[] {"setSelectAll adapter is null isSelectAll = ", Boolean.valueOf(isSelectAll)});
                            continue;
                        }
                        List<Boolean> selectStates = subAdapter.mSelectStates;
                        if (selectedCount < 100) {
                            if (selectStates.size() + selectedCount <= 100) {
                                selectedCount = selectStates.size() + selectedCount;
                                for (int index = 0; index < selectStates.size(); index++) {
                                    selectStates.set(index, selected);
                                }
                            } else {
                                for (int index = 0; index < selectStates.size(); index++) {
                                    if (index < 100 - selectedCount) {
                                        selectStates.set(index, selected);
                                    } else {
                                        selectStates.set(index, unselected);
                                    }
                                }
                                selectedCount = 100;
                                isExceeded = true;
                            }
                        } else {
                            for (int index = 0; index < selectStates.size(); index++) {
                                selectStates.set(index, unselected);
                            }
                            // An empty sub adapter after the cap does not count as a left-out
                            // device, so it does not trigger the toast.
                            if (!selectStates.isEmpty()) {
                                isExceeded = true;
                            }
                        }
                        // The same list object is written back, and notifyDataSetChanged redraws
                        // that room's rows.
                        subAdapter.mSelectStates = selectStates;
                        subAdapter.notifyDataSetChanged();
                    }
                    // The toast fires only when some device was left out.
                    if (isExceeded) {
                        ToastUtil.showToastById(adapter.mContext, R.string.exceeded_max_transfer_devices);
                    }
                } else {
                    // Deselecting clears every state in every non-null sub adapter.
                    for (TransferDeviceAdapter.RoomDeviceAdapter subAdapter : adapter.mSubAdapters) {
                        if (subAdapter == null) {
                            Logger2.warn(true, TransferDeviceAdapter.TAG,
                                new Object[] {"setSelectAll adapter is null isSelectAll = ", Boolean.valueOf(isSelectAll)});
                            continue;
                        }
                        List<Boolean> selectStates = subAdapter.mSelectStates;
                        for (int index = 0; index < selectStates.size(); index++) {
                            selectStates.set(index, unselected);
                        }
                        subAdapter.mSelectStates = selectStates;
                        subAdapter.notifyDataSetChanged();
                    }
                }
                // refreshSelectState runs after all sub adapters have changed. The button then
                // shows the action its next tap will perform.
                adapter.refreshSelectState();
                if (mIsSelectAll) {
                    // 展示反全选的UI
                    mSelectAllIcon.setImageResource(R.drawable.public_bottom_unselect_all);
                    mSelectAllText.setText(R.string.IDS_common_all_deselect);
                } else {
                    // 展示全选按钮的UI
                    mSelectAllIcon.setImageResource(R.drawable.public_bottom_select_all);
                    mSelectAllText.setText(R.string.ifttt_select_all);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getSupportRegion() {
        // Region string this page reports to BaseActivity.
        return "ZH|FOREIGNCLOUD";
    }
}
