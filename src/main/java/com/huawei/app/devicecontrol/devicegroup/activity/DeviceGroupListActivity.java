/*
 * Shows the member devices of a device group and lets the user add or remove them. onCreate reads
 * the group entity from the launching intent and looks up each child device id in the database
 * device table to build itemDataInfos. It hands that same list object to a DeviceGroupListAdapter.
 * The switch and status observers, attached in onResume, update entries of that list in place. The
 * add and remove buttons open DeviceGroupEditActivity for a result under request code 10000.
 * onActivityResult then adds or removes the returned entries and rebinds the list, or finishes
 * with result code 20 when every child was removed.
 */
package com.huawei.app.devicecontrol.devicegroup.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceGroupListAppBarListener;
import cafebabe.AppContextHelper;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceGroupHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.JsonUtils;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.StringUtils2;

import com.huawei.app.devicecontrol.devicegroup.adapter.DeviceGroupListAdapter;
import com.huawei.app.devicecontrol.devicegroup.model.DeviceGroupViewModel;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.model.ItemDataInfo;
import com.huawei.smarthome.homeservice.utils.DeviceGroupCommUtils;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备群组 内部的子设备列表页
 *
 * 增加/删除 子设备
 */
public class DeviceGroupListActivity
        extends BaseActivity
        implements View.OnClickListener
{
    /**
     * TAG
     */
    public static final String TAG = DeviceGroupListActivity.class.getSimpleName();

    /**
     * Top bar; its listener is a DeviceGroupListAppBarListener built on this activity, and
     * adjustLayoutWidth gives it adaptive margins.
     */
    public HwAppBar appBar;

    /**
     * Subtitle above the list; its margins are set together with the app bar's in
     * adjustLayoutWidth.
     */
    public HwTextView subTitleTip;

    /**
     * Single-column grid that shows itemDataInfos through adapter.
     */
    public RecyclerView recyclerView;

    /**
     * Holds the same list object as itemDataInfos, so in-place changes to that list show only
     * after notifyDataSetChanged.
     */
    public DeviceGroupListAdapter adapter;

    /**
     * Opens the add flow (edit type 1), but only when the group's room still has addable devices.
     */
    public View addDevicesButton;

    /**
     * Opens the remove flow (edit type 0) and passes along the current entries.
     */
    public View removeDevicesButton;

    /**
     * Container of the add and remove buttons; it is hidden when the group's role is "family".
     */
    public LinearLayout bottomBar;

    /**
     * Its width is recomputed by adjustLayoutWidth from the screen width class.
     */
    public LinearLayout buttonsLayout;

    /**
     * 设备群组 id
     */
    public String deviceGroupId = "";

    /**
     * 子设备列表
     */
    public List<HiLinkDeviceEntity.ChildrenDeviceEntity> childDeviceEntities;

    /**
     * 数据库设备列表
     */
    public List<DeviceInfoTable> deviceInfoTables;

    /**
     * 子设备信息列表，与界面列表同步
     */
    public ArrayList<ItemDataInfo> itemDataInfos = ListUtils.newArrayList();

    /**
     * Product id of the first child found in the device table; it stays null when no child
     * matches. It feeds the addable-device query and the edit screen.
     */
    public String productId;

    /**
     * Room of the group, or 0 when the entity has no room; used with productId to query addable
     * devices.
     */
    public long roomId = 0;

    /**
     * Viewmodel
     */
    public DeviceGroupViewModel viewModel;

    /**
     * 设备群组实体
     */
    public AiLifeDeviceEntity deviceEntity;

    /**
     * True when the entity role equals "family". In that case the bottom bar is hidden and the
     * navigation bar colour is left as it is.
     */
    public boolean isFamily;

    /**
     * Attached with observeForever in onResume, so it keeps receiving switch changes while the
     * activity is stopped, until onDestroy removes it.
     */
    public Observer<ItemDataInfo> switchChangeObserver = new Observer<ItemDataInfo>()
    {
        @Override
        public void onChanged(ItemDataInfo itemDataInfo)
        {
            DeviceGroupHelper.updateDeviceSwitchState(itemDataInfo, itemDataInfos);
        }
    };

    /**
     * 订阅设备和群组的在线离线状态的消息，实时更新UI
     */
    public Observer<ItemDataInfo> statusChangeObserver = new Observer<ItemDataInfo>()
    {
        @Override
        public void onChanged(ItemDataInfo dataInfo)
        {
            DeviceGroupHelper.updateDeviceStatus(dataInfo, itemDataInfos);
        }
    };

    /**
     * All data loading happens before any view is looked up, so itemDataInfos is complete when the
     * adapter is created at the end of this method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_device_list);

        // 修改状态栏颜色
        changeAbStatusBar(ContextCompat.getColor(this, R.color.emui_color_subbg));

        // Without an intent nothing is loaded: the list stays empty and the group id stays "".
        Intent intent = getIntent();
        if (intent == null)
        {
            AppLogger.warn(true, TAG, new Object[] {"initData, intent == null"});
        }
        else
        {
            // 获取传参的设备群组实体
            Serializable serializable = SharedHelpers.getSafeSerializableExtra(intent, "entity_key");
            // A missing extra or one of another type closes the page.
            if (!(serializable instanceof AiLifeDeviceEntity))
            {
                finish();
            }
            else
            {
                HiLinkDeviceEntity entity = (AiLifeDeviceEntity) serializable;
                deviceGroupId = entity.getDeviceId();

                isFamily = TextUtils.equals(entity.getRole(), "family");

                if (entity.getRoomId() == null)
                {
                    // 该设备没有被设置房间，roomId 保持默认值 0
                    AppLogger.warn(true, TAG, new Object[] {"initData entity.getRoomId() is null, use default value"});
                }
                else
                {
                    roomId = entity.getRoomId();
                }

                // 获取子设备列表
                childDeviceEntities = entity.getChildrenDeviceIds();
                // The whole device table is loaded once and scanned for every child, so the work
                // is children times rows. Children with no row in the table are left out of the
                // list.
                deviceInfoTables = DataBaseApiBase.getDeviceInfo();

                for (HiLinkDeviceEntity.ChildrenDeviceEntity device : childDeviceEntities)
                {
                    // Null children and null table rows are skipped.
                    if (device == null)
                    {
                        continue;
                    }

                    for (DeviceInfoTable deviceInfoTable : deviceInfoTables)
                    {
                        if (deviceInfoTable == null)
                        {
                            continue;
                        }
                        else if (TextUtils.equals(device.getDeviceId(), deviceInfoTable.getDeviceId()))
                        {
                            // Only the first match sets productId; for example, children A and B
                            // with products P1 and P2 give P1.
                            if (TextUtils.isEmpty(productId))
                            {
                                productId = deviceInfoTable.getProductId();
                            }

                            // Each matching row becomes one entry whose name, id, fast-switch
                            // status and online flag come from the database, not from the group
                            // entity.
                            ItemDataInfo itemDataInfo = new ItemDataInfo();
                            itemDataInfo.setName(deviceInfoTable.getDeviceName());
                            itemDataInfo.setDeviceId(deviceInfoTable.getDeviceId());
                            itemDataInfo.setDeviceState(deviceInfoTable.getFastSwitchStatus());
                            itemDataInfo.setIsOnline(deviceInfoTable.isOnline());
                            itemDataInfos.add(itemDataInfo);
                        }
                    }
                }

                // Looked up by group id; it is handed back to the caller when every child is
                // removed (operate type 3).
                deviceEntity = DeviceGroupChecker.getDeviceEntity(deviceGroupId);

                // 此处创建ViewModel实例
                viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                        .get(DeviceGroupViewModel.class);
            }
        }

        if (!isFamily)
        {
            // 非家庭场景时设置导航栏颜色
            setNavigationBarColor(ContextCompat.getColor(this, R.color.emui_color_subbg));
        }

        appBar = findViewById(R.id.device_list_bar);
        appBar.setBackgroundResource(R.color.emui_color_subbg);
        appBar.setAppBarListener(new DeviceGroupListAppBarListener(this));

        subTitleTip = findViewById(R.id.select_devices_sub_title_tip);

        // 初始化控件
        recyclerView = findViewById(R.id.group_device_list_recyclerview);
        addDevicesButton = findViewById(R.id.group_device_list_add_devices);
        removeDevicesButton = findViewById(R.id.group_device_list_remove_devices);
        bottomBar = (LinearLayout) findViewById(R.id.group_device_bottom_bar);
        buttonsLayout = (LinearLayout) findViewById(R.id.group_device_buttons);

        if (isFamily)
        {
            // 家庭入口隐藏底部的点击区域
            bottomBar.setVisibility(View.GONE);
        }

        addDevicesButton.setOnClickListener(this);
        removeDevicesButton.setOnClickListener(this);

        // 适配平板宽度屏 按钮靠中间
        adjustLayoutWidth();

        // Span count 1 gives a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter receives the list built above itself, not a copy.
        adapter = new DeviceGroupListAdapter(this, itemDataInfos);
        recyclerView.setAdapter(adapter);

        // 适配平板宽度 屏 item 靠中间
        DeviceLayoutUtils.setAdaptiveMargins(recyclerView, 12, 2);
    }

    /**
     * 适配几个按钮一排的平板全屏
     */
    public final void adjustLayoutWidth()
    {
        // The app bar and subtitle get their margins first, so they adapt even when the buttons
        // layout or its params are missing.
        DeviceLayoutUtils.setMarginsAdjusted(appBar, 12);
        DeviceLayoutUtils.setAdaptiveMargins(subTitleTip, 12, 2);

        if (buttonsLayout != null)
        {
            ViewGroup.LayoutParams params = buttonsLayout.getLayoutParams();
            // Without layout params or screen info, the buttons keep their current width.
            if (params == null || DeviceLayoutUtils.getScreenInfo(this) == null)
            {
                return;
            }

            // Breakpoints are in dp: 840 and above uses 8 columns, 600 to 839 uses 6, and below
            // 600 uses 4. The column width comes back in dp and is converted to pixels. For
            // example, a 700 dp screen takes the 6-column branch.
            int screenWidth = DeviceLayoutUtils.getScreenWidthDp(this);
            if (screenWidth >= 840)
            {
                // 超大屏
                int st = DeviceLayoutUtils.getColumnsWidth(this, 8, 2);
                screenWidth = DeviceLayoutUtils.dipToPx(this, st);
            }
            else if (screenWidth >= 600)
            {
                // 大屏
                int st = DeviceLayoutUtils.getColumnsWidth(this, 6, 2);
                screenWidth = DeviceLayoutUtils.dipToPx(this, st);
            }
            else
            {
                // 中小屏
                int st = DeviceLayoutUtils.getColumnsWidth(this, 4, 2);
                screenWidth = DeviceLayoutUtils.dipToPx(this, st);
            }

            // onConfigurationChanged calls this again, so rotating or resizing re-sizes the
            // buttons.
            params.width = screenWidth;
            buttonsLayout.setLayoutParams(params);
        }
    }

    /**
     * LiveData ignores a second observeForever call with the same observer, so repeated resumes
     * leave each observer attached once.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        viewModel.getSwitchChange().observeForever(switchChangeObserver);
        viewModel.getStatusChange().observeForever(statusChangeObserver);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // viewModel is only created when the intent carried a valid group entity, so the cleanup
        // is guarded.
        if (viewModel != null)
        {
            // 界面离开时，需要取消订阅，不再接受监听设备开关的数据
            viewModel.unsubscribe();

            // Observers added with observeForever are not removed by any lifecycle, so they must
            // be removed here explicitly; otherwise the LiveData keeps referencing this activity.
            LiveData<ItemDataInfo> switchChange = viewModel.getSwitchChange();
            if (switchChange != null)
            {
                switchChange.removeObserver(switchChangeObserver);
            }

            LiveData<ItemDataInfo> statusChange = viewModel.getStatusChange();
            if (statusChange != null)
            {
                statusChange.removeObserver(statusChangeObserver);
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        if (view == null)
        {
            return;
        }

        if (view.getId() == R.id.group_device_list_add_devices)
        {
            // 判断当前房间是否有可添加的设备
            DeviceGroupCommUtils.getInstance();
            // The edit screen opens only when the query for this product and room returns at least
            // one device; otherwise a toast says there is nothing to add.
            if (DeviceGroupCommUtils.getAddableDevices(productId, roomId).size() > 0)
            {
                // 添加设备
                startDeviceGroupEdit(1);
            }
            else
            {
                ToastUtil.show(this, AppContextHelper.getString(R.string.device_group_no_group_device));
            }
        }
        else if (view.getId() == R.id.group_device_list_remove_devices)
        {
            // 编辑设备
            startDeviceGroupEdit(0);
        }
        else
        {
            AppLogger.warn(true, TAG, new Object[] {"onClick error branch"});
        }
    }

    /**
     * Recomputes the button width and margins for the new screen size, and rebinds every row so
     * the item margins follow.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        adjustLayoutWidth();

        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }

        // 适配平板宽度 item 靠中间
        DeviceLayoutUtils.setAdaptiveMargins(recyclerView, 12, 2);
    }

    /**
     * 启动界面
     *
     * @param editType type 0-移除，1-添加
     */
    public final void startDeviceGroupEdit(int editType)
    {
        Intent intent = new Intent();
        // The target is addressed by class name inside this app's own package.
        intent.setClassName(getPackageName(), DeviceGroupEditActivity.class.getName());

        // 确定启动界面的类型
        intent.putExtra("edit_type", editType);
        // Every launch carries the group id, product id and room id. The extra that depends on the
        // edit type is added next.
        intent.putExtra("device_group_id", deviceGroupId);
        intent.putExtra("product_id", productId);
        intent.putExtra("room_id", roomId);

        // Type 0 sends the current entries so the edit screen can offer them for removal, type 1
        // sends only their count, and any other type sends neither.
        if (editType == 0)
        {
            // 移除时，需要将已有的子设备传递给 下一个界面
            intent.putExtra("edit_devices", itemDataInfos);
        }
        else if (editType == 1)
        {
            // 添加时，传递数量
            intent.putExtra("sub_device_count", itemDataInfos.size());
        }
        else
        {
            AppLogger.warn(true, TAG, new Object[] {"startDeviceGroupEdit error branch"});
        }

        // 下一个界面结束后会返回结果
        startActivityForResult(intent, 10000);
    }

    /**
     * 设备群组编辑界面的回调
     *
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param data data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens without result data, or before onCreate has created the adapter.
        if (data == null || adapter == null)
        {
            return;
        }

        SafeIntent safeIntent = new SafeIntent(data);
        AppLogger.info(true, TAG,
                new Object[] {"onActivityResult start requestCode = ", requestCode, " resultCode = ", resultCode});
        // Only results from the edit screen opened with request code 10000 and returned with
        // result code 100 are applied; all others are ignored.
        if (requestCode == 10000 && resultCode == 100)
        {
            String deviceType = "";

            // 此界面是 更改数据的主界面，需要处理接收到的更改数据，更新到UI列表
            // 从上一个界面处理好数据之后，将选中的实体类传递回来。
            Serializable serializable = safeIntent.getSerializableExtra("group_edit_result");
            // The operate type defaults to -1 when absent. That falls into the warning branch, and
            // the list is still rebound.
            int operateType = safeIntent.getIntExtra("group_operate_type", -1);

            // The returned extra is converted to a list of ItemDataInfo. It holds the added
            // devices for type 1 and the removed ones for type 0.
            List<ItemDataInfo> itemDataInfoList = JsonUtils.toList(serializable, ItemDataInfo.class);
            AppLogger.info(true, TAG, new Object[] {"onActivityResult start itemDataInfo.size = ", itemDataInfos.size()});
            if (operateType == 1)
            {
                // 获取第一个有效子设备的类型
                for (ItemDataInfo groupInfo : itemDataInfos)
                {
                    if (groupInfo == null || TextUtils.isEmpty(groupInfo.getDeviceId()))
                    {
                        continue;
                    }

                    deviceType = DeviceGroupChecker.getDeviceType(groupInfo.getDeviceId());
                    break;
                }

                // The success toast is skipped only when that type is the string "6".
                if (!"6".equals(deviceType))
                {
                    ToastUtil.show(this, getString(R.string.security_guard_add_device_success));
                }

                // Added items are appended at the end, in the order returned.
                itemDataInfos.addAll(itemDataInfoList);
            }
            else if (operateType == 0)
            {
                ToastUtil.show(this, getString(R.string.device_group_remove_device_success));
                if (StringUtils2.isListEmpty(itemDataInfoList))
                {
                    AppLogger.warn(true, TAG, new Object[] {"removeItemDataInfo itemDataInfoList isEmptyList"});
                }
                else
                {
                    // Each removed item deletes the first entry with the same device id. Breaking
                    // right after remove means the for-each iterator is never advanced over the
                    // changed list. For example, removing B and D from A, B, C, D leaves A, C.
                    for (ItemDataInfo groupInfo : itemDataInfoList)
                    {
                        if (groupInfo == null)
                        {
                            continue;
                        }

                        for (ItemDataInfo childDevice : itemDataInfos)
                        {
                            if (childDevice == null
                                    || !TextUtils.equals(groupInfo.getDeviceId(), childDevice.getDeviceId()))
                            {
                                continue;
                            }

                            itemDataInfos.remove(childDevice);
                            break;
                        }
                    }
                }
            }
            else if (operateType == 3)
            {
                // 移除所有子设备时，界面结束，返回参数数据
                if (deviceEntity == null)
                {
                    AppLogger.warn(true, TAG, new Object[] {"device group entity is null"});
                }
                else
                {
                    // 封装结果，设置结果,并结束Activity
                    Intent intent = new Intent();
                    // The result marks the group as modified and deleted and carries its entity;
                    // it is returned with result code 20.
                    ModifyDeviceSettingInfo settingInfo = new ModifyDeviceSettingInfo();
                    settingInfo.setHasModified(true);
                    settingInfo.setHasDeletedDevice(true);
                    settingInfo.setDeviceInfo(deviceEntity);
                    intent.putExtra("key_modify_device_setting_info", settingInfo);
                    setResult(20, intent);
                }
                // The page finishes even when the entity is missing, and returns before the list
                // refresh below.
                finish();
                return;
            }
            else
            {
                AppLogger.warn(true, TAG, new Object[] {"onActivityResult error branch"});
            }

            if (itemDataInfos != null)
            {
                // The adapter is pointed at itemDataInfos again and fully rebound, since entries
                // were added or removed in place.
                adapter.items = itemDataInfos;
            }
            adapter.notifyDataSetChanged();

            AppLogger.info(true, TAG, new Object[] {"onActivityResult update end itemDataInfo.size = ", itemDataInfos.size()});
        }
    }
}
