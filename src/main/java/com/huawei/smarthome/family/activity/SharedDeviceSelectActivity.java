/*
 * Lets the user pick devices to share and passes the choice on. onCreate loads devices from a
 * serialised intent extra or from DeviceListHelper, flags unshareable ones, sorts them, and
 * flattens them into room sections with title rows, the default room last. It also starts a
 * one-at-a-time check of cloud DeviceShare extended data for devices with product id 113J: data
 * that exists is cached, and otherwise the device is unshared from each home member in turn. These
 * chains, and the camera chain started by shareHaiQueDevices, are driven by index fields and
 * callbacks, each step's callback starting the next. confirmShareDevices reads the adapter's
 * selection and, based on comeFrom, opens the member picker or a confirmation dialog.
 */
package com.huawei.smarthome.family.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import cafebabe.AppContextHelper;
import cafebabe.CameraShareListener;
import cafebabe.CloudServiceControl;
import cafebabe.CommDialogCancelListener;
import cafebabe.CommDialogConfirmListener;
import cafebabe.DeviceGroupChecker;
import cafebabe.DeviceHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceListHelper;
import cafebabe.DeviceUtil;
import cafebabe.FamilyShareHelper;
import cafebabe.HomeMemberManager;
import cafebabe.JsonUtils;
import cafebabe.ListDialogCancelListener;
import cafebabe.ListDialogConfirmListener;
import cafebabe.ListUtils;
import cafebabe.Logger;
import cafebabe.SecurityHelper;
import cafebabe.ShareDeviceCallback;
import cafebabe.ShareDeviceResultCallback;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.ExtendDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.ExtendDataTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.ExtendDataEntity;
import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.adapter.DeviceSharedSelectAdapter;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CommCustomDialog;
import com.huawei.smarthome.homecommon.ui.view.ListCustomDialog;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import cafebabe.BaseResultCallback;
import cafebabe.StringUtils2;

/**
 * 表现层：选择分享设备列表页
 */
public class SharedDeviceSelectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 日志标签
     */
    public static final String TAG = SharedDeviceSelectActivity.class.getSimpleName();

    /** 分享类型 */
    public String mShareType = "personal_share";

    /** 来源入口 */
    public String mGroupEntrance = "mine_family";
    /** 是否有摄像头添加分享数据失败并被移出待分享列表 */
    public static boolean removeFailed = false;

    /** 小屏点选全部控件 */
    public RelativeLayout selectAllLayout;

    /** 分享设备选择顶部标题栏 */
    public HwAppBar appBar;

    /** 数据列表 */
    public List<AiLifeDeviceEntity> deviceList;

    /**
     * Set in onCreate only when the intent's from extra is DevicesWidget. It preselects every
     * shareable device and leaves the confirm icon clickable from the start.
     */
    public boolean fromDevicesWidget;

    /** 全选图标 */
    public ImageView selectAllImage;

    /** 全选文本 */
    public TextView selectAllText;

    /** 小屏点选全部区域 */
    public LinearLayout deleteAllChooseLayout;

    /** 适配器 */
    public DeviceSharedSelectAdapter adapter;

    /** 设备列表 */
    public HwRecyclerView recyclerView;

    /** 来源Activity */
    public String comeFrom;

    /** 共享至的成员列表 */
    public List<AiLifeMemberEntity> familyMembers;

    /** 弹出提示框 */
    public CommCustomDialog commDialog;

    /** 列表弹窗 */
    public ListCustomDialog listDialog;

    /** 按房间分组的设备列表 */
    public HashMap<String, List<AiLifeDeviceEntity>> roomDeviceMap = new HashMap<>(0);

    /** 组顺序 */
    public List<String> roomNames = new ArrayList<>(0);

    /** 根布局 */
    public RelativeLayout rootLayout;

    /** 页面上下文 */
    public Context context;

    /** 海趣摄像头设备列表 */
    public List<AiLifeDeviceEntity> haiQueDevices = new ArrayList<>(2);

    /** 当前处理扩展数据的设备序号 */
    public int extendDataIndex = 0;

    /**
     * 开始分享摄像头数据设备列表
     */
    public ArrayList<AiLifeDeviceEntity> haiQueCameraDevices = new ArrayList<>(2);

    /** 成员信息 */
    public List<AiLifeMemberEntity> memberInfoEntities;

    /** 待分享的设备 */
    public List<AiLifeDeviceEntity> pendingSharedDevices = new ArrayList<>(2);

    /**
     * Step callback for one camera in processHaiQueCameraData. Whatever the result, it moves on to
     * the next camera. On a non-zero code, it first drops the camera from the activity's
     * pendingSharedDevices and raises the static removeFailed flag.
     */
    private static class ProcessHaiQueCameraCallback implements BaseResultCallback {
        private SharedDeviceSelectActivity activity;

        /**
         * Index into haiQueCameraDevices of the camera this callback reports on; the next step
         * uses this index plus one.
         */
        private int processCameraNumber;

        private AiLifeDeviceEntity device;

        /**
         * Final callback, passed along unchanged so it can fire after the last camera.
         */
        private BaseResultCallback resultCallback;

        private ProcessHaiQueCameraCallback(SharedDeviceSelectActivity activity, int processCameraNumber,
            AiLifeDeviceEntity device, BaseResultCallback resultCallback) {
            this.activity = activity;
            this.processCameraNumber = processCameraNumber;
            this.device = device;
            this.resultCallback = resultCallback;
        }

        @Override
        public void onResult(int errorCode, String resultMessage, @Nullable Object object) {
            if (errorCode == 0) {
                Logger.info(true, TAG, "processHaiQueCameraData | add success");
            } else {
                // shareHaiQueDevices filled pendingSharedDevices with every device passed to it,
                // so removing the failed camera here leaves the other devices in that list.
                activity.pendingSharedDevices.remove(device);
                Logger.info(true, TAG, "processHaiQueCameraData | Remove device:", device.getDeviceName());
                // Static flag, reset to false in onCreate, that records whether at least one
                // camera was dropped.
                removeFailed = true;
            }
            // Runs on both outcomes, so one failed camera does not stop the remaining cameras from
            // being handled.
            activity.processNextHaiQueCamera(processCameraNumber, resultCallback);
        }
    }

    /**
     * Step callback for the startup walk over haiQueDevices. Every result, success or not, moves
     * extendDataIndex forward and checks the next device. Example: with three devices, onCreate
     * checks index 0 and the callbacks check 1 and 2. The third result makes the index 3, which
     * equals the size and ends the walk.
     */
    public class ProcessDeviceExtendDataCallback implements BaseResultCallback {
        @Override
        public void onResult(int resultCode, String resultMessage, @Nullable Object object) {
            // The shared counter advances before the bounds test. It starts at 0 and is only ever
            // incremented, so the walk runs once per activity instance.
            extendDataIndex++;
            if (extendDataIndex >= haiQueDevices.size()) {
                Logger.warn(true, TAG, "Remove all devices to complete");
                return;
            }
            Logger.info(true, TAG, "ProcessDeviceExtendDataCallback | notDeviceExtendDataNum:", extendDataIndex);
            AiLifeDeviceEntity deviceEntity = haiQueDevices.get(extendDataIndex);
            // onCreate adds only non-null devices with a non-empty id, so this test and the
            // empty-id test in checkDeviceExtendData do not trip for entries it added.
            if (deviceEntity != null) {
                String deviceId = deviceEntity.getDeviceId();
                checkDeviceExtendData(deviceId);
            }
        }
    }

    /**
     * 处理下一个摄像头
     *
     * @param processCameraNumber 当前摄像头序号
     * @param checkResultCallback 回调函数
     */
    public final void processNextHaiQueCamera(int processCameraNumber, BaseResultCallback checkResultCallback) {
        // Example: with two cameras, finishing index 0 gives 1, and that camera is processed.
        // Finishing index 1 gives 2, which reaches the size, so the final callback gets code 0.
        int nextNumber = processCameraNumber + 1;
        if (nextNumber >= haiQueCameraDevices.size()) {
            Logger.info(true, TAG, "processHaiQueCameraData completed");
            checkResultCallback.onResult(0, "", null);
            return;
        }
        processHaiQueCameraData(nextNumber, checkResultCallback);
    }

    /**
     * Queries the device's DeviceShare extended data. If data exists, it is cached locally and the
     * walk moves on. If the query succeeds without data, the device is unshared from every current
     * home member, starting at member 0, and the walk moves on after the member loop ends. A
     * failed query, or an empty member list, makes no further call, so no later device is checked.
     */
    public final void checkDeviceExtendData(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            Logger.warn(true, TAG, "deviceId is empty");
            return;
        }
        DeviceUtil.getDeviceExtendData(deviceId, "DeviceShare", new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String resultMessage, @Nullable Object object) {
                // 查询成功
                if (errorCode == 0) {
                    if (object != null && DeviceUtil.hasExtendData(object)) {
                        // 已有扩展数据，写入本地数据库
                        insertExtendData(SharedDeviceSelectActivity.this, object, deviceId,
                            new ProcessDeviceExtendDataCallback());
                        return;
                    }
                    Logger.warn(true, TAG, "not extended data");
                    ProcessDeviceExtendDataCallback extendDataCallback = new ProcessDeviceExtendDataCallback();
                    SecurityHelper.maskData(deviceId);
                    // The member list is fetched again and stored in memberInfoEntities, where
                    // removeDeviceFromMembers reads it to pick the next member. The fetch for each
                    // later device replaces it.
                    memberInfoEntities = HomeMemberManager.getInstance().getMembers();
                    if (memberInfoEntities != null && !memberInfoEntities.isEmpty()) {
                        // Starts the per-member unshare loop at index 0. The loop calls
                        // extendDataCallback once, after the last member is handled.
                        deleteSharedDevice(0, ListUtils.getFirst(memberInfoEntities), deviceId, extendDataCallback);
                    } else {
                        Logger.warn(true, TAG, "mMemberInfoEntities is empty");
                    }
                } else {
                    Logger.warn(true, TAG, "Failed to get extended data");
                }
            }
        });
    }

    /**
     * Serialises the extended data to JSON with fastjson and stores it in an ExtendDataTable row
     * keyed by device id, which goes to insertIfNone. It then reports code 0 to the callback so
     * the caller's walk continues. Null data or an empty id returns without calling the callback.
     */
    public static void insertExtendData(SharedDeviceSelectActivity activity, Object deviceExtends, String deviceId,
        BaseResultCallback deleteDeviceCallback) {
        if (deviceExtends == null || TextUtils.isEmpty(deviceId)) {
            return;
        }
        ExtendDataManager manager = new ExtendDataManager();
        ExtendDataTable table = new ExtendDataTable();
        table.setData(JSON.toJSONString(deviceExtends));
        table.setDeviceId(deviceId);
        manager.insertIfNone(table);
        // The callback runs synchronously, before the log line, so the next device's check starts
        // from inside this call.
        deleteDeviceCallback.onResult(0, "exist extended data", null);
        Logger.info(true, TAG, "exist extended data");
    }

    /**
     * 递归调用删除设备操作
     *
     * @param deleteDeviceNumber  成员序号
     * @param currenMemberInfo    成员信息
     * @param deviceId            设备id
     * @param waitProcessCallback 回调函数
     */
    public final void deleteSharedDevice(int deleteDeviceNumber, AiLifeMemberEntity currenMemberInfo,
        String deviceId, BaseResultCallback waitProcessCallback) {
        // Handles one member of the unshare loop. It reads that member's device rows from the
        // local database, finds the row whose id equals deviceId, and asks HomeMemberManager to
        // unshare just that device from the member. Every path except a null member reaches
        // removeDeviceFromMembers, so members are visited in list order. A null member returns
        // with no further call.
        if (currenMemberInfo == null) {
            return;
        }
        ArrayList<AiLifeDeviceEntity> deleteDeviceList = new ArrayList<>(2);
        String userId = currenMemberInfo.getUserId();
        String homeId = currenMemberInfo.getHomeId();
        SecurityHelper.maskData(homeId);
        ArrayList<DeviceInfoTable> infoTables = DataBaseApi.getDeviceInfo(userId, homeId, 1);
        if (StringUtils2.isListEmpty(infoTables)) {
            Logger.warn(true, TAG, "deleteSharedDevice | infoTables is empty");
            // No local rows for this member means there is nothing to unshare, so the loop moves
            // to the next member.
            removeDeviceFromMembers(deleteDeviceNumber, waitProcessCallback, deviceId);
            return;
        }
        List<AiLifeDeviceEntity> shareDevices = DeviceGroupChecker.convertDeviceInfoTables(infoTables);
        if (shareDevices != null) {
            for (AiLifeDeviceEntity device : shareDevices) {
                if (device == null) {
                    continue;
                }
                // 获取设备id
                String currentDeviceId = device.getDeviceId();
                if (TextUtils.equals(currentDeviceId, deviceId)) {
                    // The loop breaks at the first match, so deleteDeviceList holds at most one
                    // device.
                    deleteDeviceList.add(device);
                    break;
                }
            }
        }
        Logger.info(true, TAG, "deleteSharedDevice | deleteDeviceList sizes = ", deleteDeviceList.size());
        // This member does not hold the device, so the cloud call is skipped.
        if (deleteDeviceList.isEmpty()) {
            removeDeviceFromMembers(deleteDeviceNumber, waitProcessCallback, deviceId);
            return;
        }
        // 取消该成员的设备分享
        HomeMemberManager.getInstance()
            .unshareDevicesToMember(userId, currenMemberInfo.getMemberId(), deleteDeviceList, new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String resultMessage, @Nullable Object object) {
                    // On success, the cached extended-data row for the device is deleted and the
                    // unshare is reported with the current group entrance. On failure, only a
                    // warning is logged; the loop continues either way.
                    if (errorCode == 0) {
                        // 删除数据库的记录
                        ExtendDataManager manager = new ExtendDataManager();
                        manager.delete(manager.get(deviceId));
                        FamilyShareHelper.reportUnshare(mGroupEntrance, userId, deleteDeviceList);
                    } else {
                        Logger.warn(true, TAG, "Remove home fail");
                    }
                    // 执行下一个
                    removeDeviceFromMembers(deleteDeviceNumber, waitProcessCallback, deviceId);
                }
            });
    }

    /**
     * Advances the member loop. If index plus one runs past the end, completion goes to
     * processCallback; otherwise the next member is handled. Example: with three members,
     * finishing index 2 gives 3, which equals the size, so the callback fires once with code 0. A
     * null member list returns without calling back.
     */
    public final void removeDeviceFromMembers(int deleteDeviceNumber, BaseResultCallback processCallback,
        String deviceId) {
        if (this.memberInfoEntities == null) {
            return;
        }
        int nextNumber = deleteDeviceNumber + 1;
        Logger.info(true, TAG, "deleteDeviceNumber:", nextNumber);
        if (nextNumber >= memberInfoEntities.size()) {
            processCallback.onResult(0, "Remove current device completed", null);
            return;
        }
        AiLifeMemberEntity currenMemberInfo = memberInfoEntities.get(nextNumber);
        deleteSharedDevice(nextNumber, currenMemberInfo, deviceId, processCallback);
    }

    /**
     * 判断是否执行分享海趣设备
     *
     * @param activity  当前页面
     * @param homeId    待分享的设备列表
     * @param memberIds 成员列表
     */
    public static void shareHaiQueDevices(SharedDeviceSelectActivity activity, List<AiLifeDeviceEntity> homeId,
        List memberIds) {
        // haiQueCameraDevices is rebuilt on each call from the non-null entries of homeId whose
        // product id is 113J.
        activity.haiQueCameraDevices.clear();
        if (homeId != null) {
            for (AiLifeDeviceEntity deviceEntity : homeId) {
                if (deviceEntity == null) {
                    continue;
                }
                if (TextUtils.equals(deviceEntity.getProdId(), "113J")) {
                    activity.haiQueCameraDevices.add(deviceEntity);
                }
            }
        }
        // Without such cameras, the whole list goes straight to shareDevicesToMembers and the
        // camera step is skipped.
        if (activity.haiQueCameraDevices.isEmpty()) {
            // 执行分享非海趣摄像头数据
            HomeMemberManager.getInstance()
                .shareDevicesToMembers(homeId, memberIds, 0,
                    new ShareDeviceResultCallback(activity, homeId, memberIds));
        } else {
            // 处理摄像头的问题
            List<AiLifeDeviceEntity> pendingSharedDevices = activity.pendingSharedDevices;
            // pendingSharedDevices is replaced with every passed device, cameras included.
            // ProcessHaiQueCameraCallback removes failed cameras from it before the final callback
            // runs.
            if (pendingSharedDevices != null) {
                if (!pendingSharedDevices.isEmpty()) {
                    activity.pendingSharedDevices.clear();
                }
                activity.pendingSharedDevices.addAll(homeId);
                // Starts at camera 0. ShareDeviceCallback is the final callback, reached after the
                // last camera.
                activity.processHaiQueCameraData(0, new ShareDeviceCallback(activity, memberIds));
            }
        }
    }

    /**
     * 处理摄像头
     *
     * @param processCameraNumber 摄像头序号
     * @param resultCallback      回调函数
     */
    public final void processHaiQueCameraData(int processCameraNumber, BaseResultCallback resultCallback) {
        // Handles the camera at the given index. A camera with no share info gets special extended
        // data posted through CloudServiceControl; CameraShareListener is given a
        // ProcessHaiQueCameraCallback, which advances to the next index. A camera that already has
        // share info advances at once. An empty camera list or a null entry returns without
        // calling resultCallback.
        Logger.info(true, TAG, "processHaiQueCameraData | processCameraNumber:", processCameraNumber);
        if (haiQueCameraDevices.isEmpty()) {
            return;
        }
        // An index past the end reports completion with code 0. processNextHaiQueCamera makes the
        // same test before calling here.
        if (processCameraNumber >= haiQueCameraDevices.size()) {
            Logger.info(true, TAG, "processHaiQueCameraData completed");
            resultCallback.onResult(0, "", null);
            return;
        }
        AiLifeDeviceEntity device = haiQueCameraDevices.get(processCameraNumber);
        if (device == null) {
            return;
        }
        // 检查摄像头是否已有分享信息
        if (!DeviceUtil.checkShareCameraInfo(device.getDeviceId())) {
            ProcessHaiQueCameraCallback cameraCallback =
                new ProcessHaiQueCameraCallback(this, processCameraNumber, device, resultCallback);
            // 写入分享扩展数据
            ExtendDataEntity extendData = DeviceListHelper.generateSpecialExtendData();
            String deviceId = device.getDeviceId();
            CloudServiceControl.getInstance()
                .postDeviceExtendData(deviceId, 0, extendData,
                    new CameraShareListener(this, deviceId, cameraCallback));
        } else {
            // 已有分享信息，处理下一个
            processNextHaiQueCamera(processCameraNumber, resultCallback);
        }
    }

    @Override
    public void onDestroy() {
        // Both dialogs that confirmShareDevices may have opened are dismissed before the base
        // teardown.
        dismissDialog(commDialog);
        dismissDialog(listDialog);
        super.onDestroy();
    }

    /**
     * 设置 Appbar 样式
     */
    public final void setupAppBar() {
        // Sets up the title bar for the current screen. It computes margins for the share
        // container, then chooses one of two select-all setups. When
        // DeviceLayoutUtils.isPadLandscape is true, the bar's middle icon acts as select all and
        // the in-list select-all row is hidden. Otherwise the middle icon is hidden and the row is
        // shown. Both branches reassign selectAllImage, so the adapter must be given it again
        // afterwards, as onConfigurationChanged does.
        int[] marginSet = DeviceLayoutUtils.computeMargins(context, 0, 0, 2);
        View shareContainer = findViewById(R.id.share_device_container);
        // The first computed margin is in dp and is converted to pixels before it is applied.
        DeviceLayoutUtils.setAdaptiveMargins(shareContainer, SecurityHelper.dpToPx(context, marginSet[0]), 2);
        DeviceLayoutUtils.applyPadding8(this.appBar);
        updateRootViewMargin(this.rootLayout, 0, 0);
        if (!DeviceLayoutUtils.isPadLandscape(this)) {
            this.appBar.setMiddleIconGone();
            this.appBar.setAppBarListener(new HwAppBar.AppBarListener() {
                @Override
                public void onCancelClick() {
                    SharedDeviceSelectActivity.this.onBackPressed();
                }

                @Override
                public void onOkClick() {
                    confirmShareDevices(SharedDeviceSelectActivity.this);
                }
            });
            this.deleteAllChooseLayout.setVisibility(View.VISIBLE);
            // In this layout the select-all icon is the one in the list's select-all row.
            this.selectAllImage = this.findViewById(R.id.device_shared_iv_select_all);
        } else {
            // The middle icon is created only once; later calls just make it visible again.
            if (this.appBar.getMiddleImage() == null) {
                this.appBar.setMiddleIconImage(
                    R.drawable.public_bottom_select_all,
                    AppContextHelper.getDimensionPixelSizeById(R.dimen.hwappbarpattern_icon_size)
                );
                int padding = AppContextHelper.getDimensionPixelSizeById(R.dimen.hwappbarpattern_icon_padding);
                this.appBar.getMiddleImage().setPaddingRelative(padding, padding, padding, padding);
                this.appBar.getMiddleImage().setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                this.appBar.getMiddleImage().setVisibility(View.VISIBLE);
            }
            this.appBar.setAppBarListener(new HwAppBar.AppBarListener() {
                @Override
                public void onCancelClick() {
                    SharedDeviceSelectActivity.this.onBackPressed();
                }

                @Override
                public void onOkClick() {
                    confirmShareDevices(SharedDeviceSelectActivity.this);
                }

                @Override
                public void onOtherClick() {
                    // Select all in the bar does nothing until the adapter exists.
                    if (adapter != null) {
                        adapter.toggleSelectAll();
                    }
                }
            });
            this.deleteAllChooseLayout.setVisibility(View.GONE);
            this.selectAllImage = this.appBar.getMiddleImage();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the select-all row is handled; other views, and clicks before the adapter exists,
        // are ignored.
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.device_shared_rl_selset_all && adapter != null) {
            adapter.toggleSelectAll();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the bar for the new configuration, gives the adapter the select-all icon that
        // may have changed, redraws the list, and updates both dialogs.
        super.onConfigurationChanged(newConfig);
        this.setupAppBar();
        if (this.adapter != null) {
            // setupAppBar may have switched selectAllImage between the row image and the bar's
            // middle image, so the adapter's reference is replaced before the selection state is
            // refreshed.
            this.adapter.selectAllIcon = selectAllImage;
            this.adapter.refreshSelectState();
            this.adapter.notifyDataSetChanged();
        }
        this.updateDialog(this.commDialog);
        this.updateDialog(this.listDialog);
    }

    /**
     * Builds the page in order. It reads the share type and entrance, prepares the devices and
     * flattens them into room sections, records the source, starts the extended-data walk, then
     * wires the views and the adapter. The adapter must be created after setupAppBar, because it
     * receives selectAllImage and setupAppBar assigns that field.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setNavigationBarColor(ContextCompat.getColor(getBaseContext(), R.color.common_emui_background_color));
        this.setContentView(R.layout.activity_shared_device_select);
        // The static flag is cleared for each new page, so camera failures from an earlier
        // instance do not carry over.
        removeFailed = false;
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        this.context = this;
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            this.mShareType = safeIntent.getStringExtra("share_type");
            this.mGroupEntrance = safeIntent.getStringExtra("key_group_entrance");
            // When the share type matches personal_share, the entrance becomes null; otherwise the
            // intent's key_group_entrance is kept.
            this.mGroupEntrance = StringUtils2.equalsNullSafe(this.mShareType, "personal_share") ? null :
                this.mGroupEntrance;
        }
        Intent safeIntent = getIntent();
        SafeIntent dataIntent = new SafeIntent(safeIntent);
        Serializable bundleRoot = dataIntent.getSerializableExtra("deviceList");
        // A serialised deviceList extra takes priority; without it, every device from
        // DeviceListHelper is used.
        if (bundleRoot != null) {
            this.deviceList = JsonUtils.parseList(bundleRoot, AiLifeDeviceEntity.class);
        } else {
            this.deviceList = DeviceListHelper.getAllDevices();
        }

        List<AiLifeDeviceEntity> devices = this.deviceList;
        if (devices != null) {
            for (AiLifeDeviceEntity device : devices) {
                if (device == null) {
                    continue;
                }
                // Devices that fail isShareable stay in the list but are flagged, so the widget
                // preselection below skips them.
                if (!DeviceHelper.isShareable(device, true)) {
                    device.setSupportShare(false);
                }
            }
        }

        List<AiLifeDeviceEntity> devicesForSort = this.deviceList;
        // Sorting is skipped for zero or one device.
        if (devicesForSort != null && devicesForSort.size() > 1) {
            this.deviceList = DeviceListHelper.sortDeviceList(this.deviceList,
                HomeDataBaseApi.SortDeviceListType.ALL_DEVICE_LIST.name());
        }

        List<AiLifeDeviceEntity> sortedDeviceList;
        // Groups devices by room name, with rooms kept in order of their first device. A device
        // with an empty room name or a null room id moves to the default group, which is added
        // after all named rooms. Example: rooms A, none, B, A give roomNames [A, B, default], and
        // A maps to two devices.
        if (!StringUtils2.isListEmpty(this.deviceList)) {
            this.roomDeviceMap.clear();
            this.roomNames.clear();
            String defaultGroupName = AppContextHelper.getStringById(R.string.smarthome_device_default_groupname);
            boolean isRoomName = false;
            for (AiLifeDeviceEntity deviceInfo : this.deviceList) {
                if (deviceInfo == null) {
                    continue;
                }
                String roomName = deviceInfo.getRoomName();
                if (TextUtils.isEmpty(roomName) || deviceInfo.getRoomId() == null) {
                    Logger.warn(true, TAG, "roomName: ", roomName);
                    deviceInfo.setRoomName(defaultGroupName);
                    roomName = defaultGroupName;
                }

                if (this.roomDeviceMap.containsKey(roomName)) {
                    List<AiLifeDeviceEntity> tempList = this.roomDeviceMap.get(roomName);
                    if (tempList != null) {
                        tempList.add(deviceInfo);
                    }
                } else {
                    // The list is sized for the whole device list, so it never has to grow for a
                    // single room.
                    ArrayList<AiLifeDeviceEntity> tempList = new ArrayList<>(this.deviceList.size());
                    tempList.add(deviceInfo);
                    this.roomDeviceMap.put(roomName, tempList);
                }
                // Every real device is marked as a non-title row; title rows are added below.
                deviceInfo.setTitle(false);
                // The default name is only flagged inside the loop, never added there, so it ends
                // up last. A named room is added once, at its first device.
                if (TextUtils.equals(roomName, defaultGroupName) || this.roomNames.contains(roomName)) {
                    if (TextUtils.equals(roomName, defaultGroupName)) {
                        isRoomName = true;
                    } else {
                        Logger.info(false, TAG, " getShareDeviceMap other");
                    }
                } else {
                    this.roomNames.add(roomName);
                }
            }
            if (isRoomName) {
                this.roomNames.add(defaultGroupName);
            }
        }

        // Flattens the sections: each room adds one title entity that carries only the room name
        // and the title flag, followed by that room's devices. Example: rooms [A, B, default] with
        // 2, 1 and 1 devices give 7 rows.
        if (!this.roomNames.isEmpty()) {
            sortedDeviceList = new ArrayList<>(this.roomNames.size());
            for (String name : this.roomNames) {
                AiLifeDeviceEntity deviceEntityTitle = new AiLifeDeviceEntity();
                deviceEntityTitle.setRoomName(name);
                deviceEntityTitle.setTitle(true);
                sortedDeviceList.add(deviceEntityTitle);
                List<AiLifeDeviceEntity> tempList = this.roomDeviceMap.get(name);
                if (tempList != null) {
                    sortedDeviceList.addAll(tempList);
                }
            }
        } else {
            sortedDeviceList = ListUtils.emptyList();
        }
        this.deviceList = sortedDeviceList;
        // finish() does not return from onCreate, so the view setup below still runs, with the
        // empty list.
        if (this.deviceList.isEmpty()) {
            Logger.warn(true, TAG, "DeviceList is null");
            finish();
        } else {
            // The from extra sets comeFrom, which confirmShareDevices uses to route. Any other
            // value leaves comeFrom unset, and confirming then does nothing.
            String from = dataIntent.getStringExtra("from");
            if (TextUtils.equals(from, "FamilyActivity")) {
                this.comeFrom = "FamilyActivity";
                // From the family page, the target member arrives as a serialised memberinfo extra
                // and becomes the single-entry familyMembers list handed to the confirm dialogs.
                Serializable memberRoot = dataIntent.getSerializableExtra("memberinfo");
                AiLifeMemberEntity memberInfoEntity =
                    JsonUtils.parseObject(memberRoot, AiLifeMemberEntity.class);
                this.familyMembers = new ArrayList<>(1);
                this.familyMembers.add(memberInfoEntity);
            } else if (TextUtils.equals(from, "MainActivity")) {
                this.comeFrom = "MainActivity";
            } else if (TextUtils.equals(from, "DevicesWidget")) {
                this.fromDevicesWidget = true;
                this.comeFrom = "DevicesWidget";
            }
            Logger.info(true, TAG, "mComeFrom is:", this.comeFrom);

            List<AiLifeDeviceEntity> childList = this.deviceList;
            // 查找海趣摄像头设备
            if (!StringUtils2.isListEmpty(childList)) {
                // Collects devices with product id 113J and a non-empty id for the extended-data
                // walk.
                for (AiLifeDeviceEntity deviceEntity : childList) {
                    if (deviceEntity == null) {
                        continue;
                    }
                    String prodId = deviceEntity.getProdId();
                    String deviceId = deviceEntity.getDeviceId();
                    if (TextUtils.equals(prodId, "113J") && !TextUtils.isEmpty(deviceId)) {
                        this.haiQueDevices.add(deviceEntity);
                    }
                }
                if (!this.haiQueDevices.isEmpty()) {
                    // 取出第一个设备进行处理
                    AiLifeDeviceEntity firstDevice = ListUtils.getFirst(this.haiQueDevices);
                    if (firstDevice != null) {
                        checkDeviceExtendData(firstDevice.getDeviceId());
                    }
                }
            }
        }
        this.rootLayout = this.findViewById(R.id.share_device_select_root);
        this.appBar = this.findViewById(R.id.device_select_bar);
        this.recyclerView = this.findViewById(R.id.shared_device_recyclerview);
        this.selectAllLayout = this.findViewById(R.id.device_shared_rl_selset_all);
        this.deleteAllChooseLayout = this.findViewById(R.id.device_share_list_delete_all_choose_ll);
        this.selectAllText = this.findViewById(R.id.device_shared_list_all_choose_ll);
        // The confirm icon starts dimmed to 0.3 alpha and is handed to the adapter as confirmView.
        this.appBar.getRightImageView().setAlpha(0.3F);
        setupAppBar();
        if (this.adapter == null) {
            if (deviceList != null) {
                this.adapter = new DeviceSharedSelectAdapter(this, deviceList);
                // The adapter is given the title, select-all icon, confirm icon and select-all
                // text views.
                this.adapter.selectCountText = this.appBar.getTitleTextView();
                this.adapter.selectAllIcon = selectAllImage;
                this.adapter.confirmView = this.appBar.getRightImageView();
                this.adapter.selectAllText = this.selectAllText;
                // 从桌面卡片进入时默认选中所有可分享设备
                if (this.fromDevicesWidget) {
                    // Selection is keyed by row index in selectedStates, so the indexes here count
                    // title rows too. Title rows and devices flagged unshareable are skipped.
                    List<AiLifeDeviceEntity> adapterDevices = this.adapter.devices;
                    if (adapterDevices != null) {
                        int size = adapterDevices.size();
                        for (int index = 0; index < size; index++) {
                            AiLifeDeviceEntity entity = this.adapter.devices.get(index);
                            if (entity != null && !entity.isTitle() && entity.getSupportShare()) {
                                this.adapter.selectedStates.put(index, true);
                            }
                        }
                        this.adapter.refreshSelectState();
                    }
                }
                // A GridLayoutManager with a span of 1 lays the rows out in a single column.
                this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                this.recyclerView.setAdapter(this.adapter);
            } else {
                finish();
            }
        }
        this.selectAllLayout.setOnClickListener(this);
        // Except from the widget, where devices start selected, the confirm icon is not clickable
        // at first.
        if (!fromDevicesWidget) {
            appBar.setRightIconClickable(false);
        }
    }

    /**
     * 确认分享所选设备
     *
     * @param activity 当前页面
     */
    public static void confirmShareDevices(SharedDeviceSelectActivity activity) {
        // Without an adapter, the selection is an empty list rather than null.
        ArrayList<AiLifeDeviceEntity> selectedDevices = new ArrayList<>(0);
        DeviceSharedSelectAdapter selectAdapter = activity.adapter;
        if (selectAdapter != null) {
            selectedDevices = selectAdapter.getSelectedDevices();
        }
        // From the main page or the widget, the selection is passed through static
        // DeviceListHelper fields rather than the intent. Member choice moves to
        // ChoiceSharedMemberActivity with type personal_share and entrance native, and
        // key_share_entrance records which entry was used.
        if (TextUtils.equals(activity.comeFrom, "MainActivity")
            || TextUtils.equals(activity.comeFrom, "DevicesWidget")) {
            Intent intent = new Intent();
            if (TextUtils.equals(activity.comeFrom, "MainActivity")) {
                intent.putExtra("key_share_entrance", "upperRightAddShare");
            } else {
                intent.putExtra("key_share_entrance", "longPressShare");
            }
            // Both static fields point to the same list object.
            DeviceListHelper.shareDeviceList = selectedDevices;
            DeviceListHelper.selectedDevices = selectedDevices;
            intent.putExtra("from", "share");
            intent.putExtra("share_type", "personal_share");
            intent.putExtra("key_group_entrance", "native");
            intent.setClass(activity, ChoiceSharedMemberActivity.class);
            activity.startActivity(intent);
            return;
        }
        // Any source other than FamilyActivity ends here with nothing shown.
        if (!TextUtils.equals(activity.comeFrom, "FamilyActivity")) {
            return;
        }
        List<AiLifeMemberEntity> members = activity.familyMembers;
        List<AiLifeDeviceEntity> securityDevices = DeviceListHelper.getSecurityDevices(selectedDevices);
        Resources resources = activity.getResources();
        // If getSecurityDevices finds any in the selection, a list dialog names them; otherwise a
        // plain confirm dialog is shown. Both titles use the plural resource with the selected
        // count: selecting 3 devices passes 3 both as the quantity and as the format argument.
        // Null resources skip the dialog entirely.
        if (securityDevices != null && !securityDevices.isEmpty()) {
            // 含安防设备时列出设备名称提示
            ArrayList<String> deviceNames = new ArrayList<>(securityDevices.size());
            for (AiLifeDeviceEntity device : securityDevices) {
                if (device == null) {
                    continue;
                }
                deviceNames.add(device.getDeviceName());
            }
            if (resources != null) {
                String quantityString = resources.getQuantityString(R.plurals.share_devices_dialog_title_tip1,
                    selectedDevices.size(), selectedDevices.size());
                ListCustomDialog.Builder builder = new ListCustomDialog.Builder(activity);
                builder.title = quantityString;
                builder.message = builder.context.getString(R.string.share_security_devices_dialog_title_tip);
                builder.items = deviceNames;
                builder.setPositiveButton(R.string.IDS_common_ok,
                    new ListDialogConfirmListener(activity, members, selectedDevices));
                builder.setNegativeButton(R.string.IDS_common_cancel, new ListDialogCancelListener(activity));
                // Kept in a field so that onDestroy and onConfigurationChanged can reach the
                // dialog.
                activity.listDialog = builder.create();
                activity.listDialog.show();
            }
        } else {
            if (resources != null) {
                String quantityString = resources.getQuantityString(R.plurals.share_devices_dialog_title_tip1,
                    selectedDevices.size(), selectedDevices.size());
                CommCustomDialog.Builder builder = new CommCustomDialog.Builder(activity);
                builder.title = quantityString;
                builder.setOkButton(R.string.IDS_common_ok,
                    new CommDialogConfirmListener(activity, members, selectedDevices));
                builder.setCancelButton(R.string.IDS_common_cancel, new CommDialogCancelListener(activity));
                // The builder is given gravity 16.
                builder.gravity = 16;
                // Kept in a field for the same dismissal and update on destroy and configuration
                // change.
                activity.commDialog = builder.createCommDialog();
                activity.commDialog.show();
            }
        }
    }
}
