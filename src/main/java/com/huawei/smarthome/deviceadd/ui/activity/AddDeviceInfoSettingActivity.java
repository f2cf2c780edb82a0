/*
 * Drives the screen shown after a device is added, where the user can rename the device, pick or
 * create its room and set the auto-upgrade switch before going back to the main activity. onCreate
 * reads the intent extras, loads and orders the room names, and builds room tags through
 * refreshRoomList; addRoomView packs the tags into rows by screen width, and refreshRoomViews
 * shows up to four rows unless the list is expanded. Tapping a room goes through selectRoom to a
 * location change or a room creation, and confirming a name goes through onDeviceNameConfirmed to
 * modifyDeviceName, which picks a cloud, Bluetooth or controller path. Shared state is held in
 * roomNames, roomRows, selectedRoomIndex and the loadDialog, which each request shows and its
 * callback dismisses. Both the start button and back send a broadcast, retry a failed rename and
 * then return to the main activity.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.AccessoryBluetoothManager;
import cafebabe.AddDeviceInfoBackListener;
import cafebabe.AddDeviceInfoClickListener;
import cafebabe.AddRoomBigClickListener;
import cafebabe.AddRoomClickListener;
import cafebabe.AppContextHelper;
import cafebabe.ArrowClickListener;
import cafebabe.BluetoothDeviceManager;
import cafebabe.BluetoothExUtils;
import cafebabe.CloudServiceControl;
import cafebabe.DecisionBroadcastSender;
import cafebabe.DeviceCacheApiImpl;
import cafebabe.DeviceController;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceLocationCallback;
import cafebabe.DeviceNameDialogCallback;
import cafebabe.DeviceNameHelper;
import cafebabe.DeviceNameRetryCallback;
import cafebabe.DeviceUpgradeHelper;
import cafebabe.DialogConfig;
import cafebabe.DialogHelper2;
import cafebabe.HomeCloudManager;
import cafebabe.InterconnectNameCallback;
import cafebabe.KuGouBindCallback;
import cafebabe.AppLogger;
import cafebabe.ModifyInterconnectNameCallback;
import cafebabe.ModifyNameRunnable;
import cafebabe.NameSettingClickListener;
import cafebabe.NetworkStatusManager;
import cafebabe.LiveActivityStack;
import cafebabe.BaseResultCallback;
import cafebabe.RoomCreateCallback;
import cafebabe.RoomCreatedCallback;
import cafebabe.RoomDialogCallback;
import cafebabe.RoomDialogCancelCallback;
import cafebabe.RoomDialogDismissCallback;
import cafebabe.RoomSortComparator;
import cafebabe.RoomUtil;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.StartUseClickListener;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.UpgradeSwitchTask;
import cafebabe.WeakHandler;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.ModifyDeviceNameEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.RoomInfoListEntity;
import com.huawei.smarthome.common.entity.entity.model.room.RoomCloudEntity;
import com.huawei.smarthome.common.entity.utils.SpeakerNpsManager;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.executor.Priority;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.local.feedback.ui.view.FlowTagGroup;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.content.speaker.kugou.manager.KuGouManager;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.fragment.StringEditDialogFragment;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.hwswitch.widget.HwSwitch;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;

public class AddDeviceInfoSettingActivity extends BaseActivity {
    public static final String TAG = AddDeviceInfoSettingActivity.class.getSimpleName();

    /**
     * Cached room tag views, grouped by visual row; each inner list is one row in the tag group,
     * filled by addRoomView and rebuilt from scratch by refreshRoomList.
     */
    public List<List<TextView>> roomRows;
    /**
     * Room names in display order. A position in this list is what selectedRoomIndex, the view
     * tags and RoomClickListener all refer to.
     */
    public List<String> roomNames = new ArrayList<>(10);
    /**
     * Set to true by every room tap, whatever the index.
     */
    public boolean roomSelected = false;
    /**
     * Index into roomNames of the chosen room, or -1 when none is chosen. While it is -1 and the
     * product needs a room, start and back are blocked.
     */
    public int selectedRoomIndex = -1;
    public HwButton startUseButton;
    public TextView deviceNameLabel;
    public Context context;
    public CustomDialog loadingDialog;
    /**
     * Loads roomList once; onCreate sends it message 1.
     */
    public SettingHandler uiHandler;
    public boolean skipPin = false;
    /**
     * Read from the launching intent. When true, retryModifyDeviceName sends the label's name
     * again as the screen is left.
     */
    public boolean modifyNameFailed = false;
    /**
     * Progress dialog for rename and room requests; the result callbacks dismiss it on the UI
     * thread.
     */
    public LoadDialog loadDialog;
    /**
     * Initial device name from the intent; when empty, the label shows the "not set" string
     * instead.
     */
    public String displayName = "";
    public HwAppBar appBar;
    public FlowTagGroup roomTagGroup;
    public TextView belongRoomText;
    public TextView deviceNameValue;
    public TextView addRoomName;
    public TextView addRoomNameBigFront;
    public HwSwitch autoUpgradeSwitch;
    public RelativeLayout autoUpgradeLayout;
    public TextView autoUpgradeDesc;
    /**
     * Trimmed name of the rename in flight; DeviceNameCallback copies it into the label only on
     * success.
     */
    public String newDeviceName;
    public ImageView deviceNameArrow;
    /**
     * Sorted room entities loaded by SettingHandler; handleRoomCreated updates matching entries
     * after a room is created.
     */
    public List<RoomCloudEntity> roomList;
    public AiLifeDeviceEntity deviceEntity;
    public String deviceId = "";
    public String productId = "";
    /**
     * From the intent. When true, interconnect and health products rename through the local device
     * table, and a rename is accepted with no network.
     */
    public boolean registerFailed;
    /**
     * Assigned only when the current home has at least one room name and the extra really holds an
     * AddDeviceInfo.
     */
    public AddDeviceInfo addDeviceInfo;
    /**
     * Bluetooth address used by the rename capability checks and by the Bluetooth rename itself.
     */
    public String interconnectMac = "";
    public RelativeLayout roomSettingLayout;
    public LinearLayout showMoreLayout;
    public TextView showMoreText;
    public ImageView showMoreArrow;
    public View topLine;
    public RelativeLayout nameSettingLayout;
    /**
     * Margin given to the edge tag of each row: the first tag in right-to-left layouts, the last
     * one otherwise.
     */
    public static int zeroMargin = 0;
    /**
     * Shared result handler for controller and cloud renames; created in onCreate only when an
     * intent is present.
     */
    public BaseResultCallback deviceNameCallback;
    /**
     * From the intent. When false, products that match the ProductUtils QR-code auth check make
     * the start button pop the stack back to the main activity.
     */
    public boolean fromHmsSync = false;

    /**
     * Handles the result of moving the device into a room. It holds the activity only weakly, so a
     * pending request does not keep a finished screen alive.
     */
    public static class RoomLocationCallback implements BaseResultCallback {
        public WeakReference<AddDeviceInfoSettingActivity> activityRef;

        public RoomLocationCallback(AddDeviceInfoSettingActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override // cafebabe.BaseResultCallback
        public void onResult(final int errorCode, String jsonData, @Nullable Object obj) {
            // The result may arrive off the UI thread, so the dialog and views are touched only
            // inside the posted Runnable.
            AppLogger.info(true, AddDeviceInfoSettingActivity.TAG, "modify room, errorCode = ", Integer.valueOf(errorCode));
            final AddDeviceInfoSettingActivity activity = this.activityRef.get();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        activity.loadDialog.dismiss();
                        if (errorCode == 0) {
                            AppLogger.info(true, AddDeviceInfoSettingActivity.TAG, "modify device location success");
                            // Marks the device cache invalid and posts a category change event, so
                            // other screens reload the device's room.
                            DeviceCacheApiImpl.instance.isCacheValid = false;
                            SharedHelpers.sendEvent("category_change");
                            AddDeviceInfoSettingActivity activity = RoomLocationCallback.this.activityRef.get();
                            if (activity != null) {
                                // Re-renders the tags so the new selection is highlighted. It
                                // passes true when the list is expanded, which keeps the current
                                // expanded or collapsed state.
                                activity.refreshRoomViews(!AddDeviceInfoSettingActivity.accessIsRoomsCollapsed(activity));
                                return;
                            }
                            return;
                        }
                        RoomLocationCallback.this.showModifyLocationError(errorCode);
                    }
                });
            }
        }

        /**
         * Maps an error code to a toast: -2 shows the time-out tip; -3 shows the network-init text
         * while the network is not yet initialised and the cloud login text after that; any other
         * code shows the generic location failure.
         */
        public void showModifyLocationError(int errorCode) {
            AddDeviceInfoSettingActivity activity = this.activityRef.get();
            if (activity != null) {
                if (errorCode == -2) {
                    ToastUtil.showMessageRes(activity, R.string.hw_common_device_modify_location_time_out_tip);
                } else if (errorCode == -3) {
                    if (!DataBaseApi.getNetworkInitState()) {
                        ToastUtil.showMessageRes(activity, R.string.device_control_initial_network);
                    } else {
                        ToastUtil.showMessageRes(activity, R.string.msg_cloud_login_fail);
                    }
                } else {
                    ToastUtil.showToast(activity, R.string.hw_common_device_modify_location_fail_tip, 0);
                }
            }
        }
    }

    /**
     * Handles the result of a controller or cloud rename. On success it writes newDeviceName into
     * the label; failures use the same code mapping as RoomLocationCallback, but end with the
     * rename failure text.
     */
    public static class DeviceNameCallback implements BaseResultCallback {
        public WeakReference<AddDeviceInfoSettingActivity> activityRef;

        public DeviceNameCallback(AddDeviceInfoSettingActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override // cafebabe.BaseResultCallback
        public void onResult(final int errorCode, String jsonData, Object obj) {
            AddDeviceInfoSettingActivity activity = this.activityRef.get();
            if (activity != null) {
                AppLogger.info(true, AddDeviceInfoSettingActivity.TAG, "modify device name errorCode = ", Integer.valueOf(errorCode));
                final AddDeviceInfoSettingActivity activity2 = activity;
                activity.runOnUiThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        // The dialog is dismissed before any branch, so each outcome, including
                        // success, closes the progress dialog.
                        activity2.loadDialog.dismiss();
                        int i = errorCode;
                        if (i == 0) {
                            activity2.deviceNameValue.setText(activity2.newDeviceName);
                        } else if (i == -2) {
                            ToastUtil.showToast(activity2.context, R.string.hw_common_device_modify_location_time_out_tip, 0);
                        } else if (i == -3) {
                            if (!DataBaseApi.getNetworkInitState()) {
                                ToastUtil.showToast(activity2.context, R.string.device_control_initial_network, 0);
                            } else {
                                ToastUtil.showToast(activity2.context, R.string.msg_cloud_login_fail, 0);
                            }
                        } else {
                            ToastUtil.showToast(activity2.context, R.string.hw_otherdevices_setting_modify_name_fail, 0);
                        }
                    }
                });
            }
        }
    }

    /**
     * Static forwarders that let helper listener and callback classes reach these instance
     * methods.
     */
    public static void accessModifyCloudDeviceName(AddDeviceInfoSettingActivity activity, ModifyDeviceNameEntity entity) {
        activity.modifyCloudDeviceName(entity);
    }

    public static void accessCompleteSetting(AddDeviceInfoSettingActivity activity) {
        activity.completeSetting();
    }

    public static void accessUpdateDeviceUpgradeSwitch(AddDeviceInfoSettingActivity activity) {
        activity.updateDeviceUpgradeSwitch();
    }

    public static String accessGetRoomNameLengthLimitTip(AddDeviceInfoSettingActivity activity) {
        return activity.getRoomNameLengthLimitTip();
    }

    /**
     * Reports whether the room list currently shows only its first four rows.
     */
    public static boolean accessIsRoomsCollapsed(AddDeviceInfoSettingActivity activity) {
        return activity.isRoomsCollapsed();
    }

    /**
     * Opens the rename dialog, prefilled with the label's current text. It returns silently when
     * isUnSupportModifyName is true, because the row's clicks may still reach here through the
     * listeners.
     */
    public static void showDeviceNameEditDialog(AddDeviceInfoSettingActivity activity) {
        if (activity.isUnSupportModifyName()) {
            AppLogger.warn(true, TAG, "modifyDeviceName return ", activity.productId);
            return;
        }
        CharSequence deviceName = activity.deviceNameValue.getText();
        if (deviceName == null) {
            AppLogger.error(true, TAG, "modifyDeviceName deviceName is null");
            return;
        }
        StringEditDialogFragment dialogFragment = new StringEditDialogFragment();
        dialogFragment.titleText = activity.getString(R.string.homecommon_sdk_add_device_settings_device_name);
        dialogFragment.text = deviceName.toString();
        // The confirmed text is handled by DeviceNameDialogCallback, which has this activity and
        // the fragment so it can dismiss or warn.
        dialogFragment.callback = new DeviceNameDialogCallback(activity, dialogFragment);
        dialogFragment.show(activity.getSupportFragmentManager(), "DeviceNameEditDialog");
    }

    /**
     * OK of the device name dialog, checked as onDeviceNameConfirmed does.
     */
    public static void updateDeviceName(AddDeviceInfoSettingActivity activity, StringEditDialogFragment dialog,
        String name) {
        onDeviceNameConfirmed(activity, dialog, name);
    }

    /**
     * The broadcast is sent before the room gate, so it goes out even when the tap is refused for
     * lack of a room. After the gate, a rename retry runs and then completeSetting.
     */
    public static void onStartUseClicked(AddDeviceInfoSettingActivity activity) {
        activity.sendBroadcastToDecision();
        if (activity.isNeedSelectRoom() && activity.selectedRoomIndex == -1) {
            ToastUtil.showToast(activity.getApplicationContext(), R.string.please_select_room, 0);
            return;
        }
        // For these products the stack is popped to the main activity first, and the rename retry
        // and completeSetting still run afterwards.
        if (!activity.fromHmsSync && ProductUtils.isHmsQrCodeAuthDevice(activity.productId)) {
            AppLogger.info(true, TAG, "back to main activity directly.");
            LiveActivityStack.getInstance().popToActivity("com.huawei.smarthome.activity.MainActivity");
        }
        activity.retryModifyDeviceName();
        activity.completeSetting();
    }

    /**
     * Sends the decision broadcast for this product on the background executor at NORMAL priority,
     * off the UI thread; both the start and back paths call it.
     */
    public final void sendBroadcastToDecision() {
        Runnable task = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                DecisionBroadcastSender.sendBroadcast(AddDeviceInfoSettingActivity.this.productId);
            }
        };
        Priority priority = Priority.NORMAL;
        BackgroundTaskExecutor.executor.execute(task, priority, "sendBroadcastToDecision");
    }

    /**
     * Decided per product id by DeviceNameHelper. When true, the room views are shown, the start
     * button starts at 0.38 alpha, and start and back need a chosen room.
     */
    public final boolean isNeedSelectRoom() {
        return DeviceNameHelper.isNeedSelectRoom(this.productId);
    }

    /**
     * At font scales above 1.74, the same threshold onCreate uses for the device name row, the
     * add-room link is swapped for its big-font variant. Because setRoomViewsVisibility calls this
     * last, the swap overrides the visibility it has just set.
     */
    public final void updateAddRoomViewForBigFont() {
        if (LanguageUtil.getFontScale() > 1.74f) {
            this.addRoomNameBigFront.setVisibility(0);
            this.addRoomName.setVisibility(8);
        }
    }

    /**
     * Rebuilds every room tag from roomNames and redraws them, keeping the expanded or collapsed
     * state. Row packing depends on screen width, so onConfigurationChanged calls this again.
     */
    public final void refreshRoomList() {
        if (isNeedSelectRoom()) {
            setRoomViewsVisibility(0);
            List<String> listRooms = this.roomNames;
            List<List<TextView>> rows = this.roomRows;
            if (rows == null) {
                this.roomRows = new ArrayList<>();
            } else {
                // The old views are dropped and fresh ones are inflated below; each inner row is
                // cleared before the outer list.
                for (List<TextView> row : rows) {
                    row.clear();
                }
                this.roomRows.clear();
            }
            int roomLength = listRooms.size();
            for (int i = 0; i < roomLength; i++) {
                addRoomView(listRooms.get(i), i);
            }
            refreshRoomViews(!isRoomsCollapsed());
            return;
        }
        // Products that need no room get the whole room section hidden (8 is View.GONE).
        setRoomViewsVisibility(8);
    }

    /**
     * The expanded state lives only in the toggle's label: the list counts as collapsed while the
     * label shows the "more rooms" string, which refreshRoomViews and onCreate write.
     */
    public final boolean isRoomsCollapsed() {
        return TextUtils.equals(this.showMoreText.getText(), getString(R.string.more_rooms));
    }

    /**
     * Applies only when the product supports auto-upgrade and deviceEntity has a non-empty id. It
     * schedules UpgradeSwitchTask on a new Timer, first after 500 ms and then every 1500 ms, with
     * 1 when the switch is checked and 0 otherwise.
     */
    public final void updateDeviceUpgradeSwitch() {
        if (DeviceUpgradeHelper.isSupportAutoUpgrade(this.productId)) {
            AiLifeDeviceEntity deviceEntity2 = this.deviceEntity;
            if (deviceEntity2 != null && !TextUtils.isEmpty(deviceEntity2.getDeviceId())) {
                TimerTask upSwitchTask = new UpgradeSwitchTask(this.autoUpgradeSwitch.isChecked() ? 1 : 0, this.deviceEntity);
                Timer timer = new Timer();
                AppLogger.info(true, TAG, "updateDeviceUpgradeSwitch task begin");
                timer.schedule(upSwitchTask, 500, 1500);
            }
        }
    }

    /**
     * Returns true for health-eco products, and for devices whose MAC reports Bluetooth rename
     * hardware but which are not connected right now. For example, rename hardware present and
     * connected gives false unless the product is health-eco. The Bluetooth-enabled flag is only
     * logged.
     */
    public final boolean isUnSupportModifyName() {
        boolean isUnSupport = DeviceNameHelper.isHealthEcoDevice(this.productId);
        boolean isBluetoothEnable = AccessoryBluetoothManager.isBluetoothEnabled();
        boolean isConnected = AccessoryBluetoothManager.isDeviceConnected(this.interconnectMac);
        boolean isRenameHardwareAvailable = BluetoothExUtils.isBluetoothExRenameHardwareAvailable(this.interconnectMac);
        boolean isRenameUnavailable = isRenameHardwareAvailable && !isConnected;
        AppLogger.info(true, TAG, "isUnSupportModifyName isConnected ", Boolean.valueOf(isConnected), ", ", Boolean.valueOf(isBluetoothEnable), ", isRenameUnavailable ", Boolean.valueOf(isRenameUnavailable));
        if (isUnSupport || isRenameUnavailable) {
            return true;
        }
        return false;
    }

    /**
     * Weak handler whose only job is message 1: it loads the room entities into roomList and sorts
     * them with RoomSortComparator.
     */
    public static class SettingHandler extends WeakHandler<AddDeviceInfoSettingActivity> {

        public SettingHandler(AddDeviceInfoSettingActivity activity) {
            super(activity);
        }

        @Override // cafebabe.WeakHandler
        public void handleMessage(AddDeviceInfoSettingActivity ref, Message msg) {
            if (ref != null && msg != null && msg.what == 1) {
                ref.roomList = RoomUtil.getRoomList(ref);
                Collections.sort(ref.roomList, new RoomSortComparator(this));
            }
        }
    }

    /**
     * Click handler for one room tag; it holds that tag's index into roomNames.
     */
    public class RoomClickListener implements View.OnClickListener {
        public int roomIndex;

        public RoomClickListener(int index) {
            this.roomIndex = index;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            AddDeviceInfoSettingActivity addDeviceInfoSettingActivity = AddDeviceInfoSettingActivity.this;
            // The selection is recorded before the range check, so even an out-of-range index
            // replaces the previous choice.
            addDeviceInfoSettingActivity.roomSelected = true;
            int selectedRoomIndex = this.roomIndex;
            addDeviceInfoSettingActivity.selectedRoomIndex = selectedRoomIndex;
            // Only an in-range index starts the room change and brings the start button to full
            // opacity. The highlight itself changes when RoomLocationCallback redraws the tags
            // after success.
            if (selectedRoomIndex >= 0 && selectedRoomIndex < addDeviceInfoSettingActivity.roomNames.size()) {
                AddDeviceInfoSettingActivity addDeviceInfoSettingActivity2 = AddDeviceInfoSettingActivity.this;
                AddDeviceInfoSettingActivity.selectRoom(addDeviceInfoSettingActivity2, addDeviceInfoSettingActivity2.roomNames.get(this.roomIndex));
                AddDeviceInfoSettingActivity.this.startUseButton.setAlpha(1.0f);
            }
        }
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hand_device_info_setting_layout);
        this.context = this;
        Intent intent = getIntent();
        // With no intent, the id strings stay empty, roomNames stays the initial empty list, and
        // uiHandler and deviceNameCallback stay null.
        if (intent == null) {
            AppLogger.warn(true, TAG, "intent is null");
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            this.displayName = safeIntent.getStringExtra("displayname");
            this.deviceId = safeIntent.getStringExtra("deviceid");
            this.productId = safeIntent.getStringExtra("proId");
            this.registerFailed = safeIntent.getBooleanExtra("registerFail", false);
            this.interconnectMac = safeIntent.getStringExtra("interconnectMac");
            safeIntent.getBooleanExtra("suitrouterguide", false);
            this.uiHandler = new SettingHandler(this);
            // Asks SettingHandler to load roomList, which handleRoomCreated later uses.
            this.uiHandler.sendEmptyMessage(1);
            this.deviceNameCallback = new DeviceNameCallback(this);
            this.skipPin = safeIntent.getBooleanExtra("router_home_center_skip_pin", false);
            this.modifyNameFailed = safeIntent.getBooleanExtra("modify device name fail", false);
            this.fromHmsSync = safeIntent.getBooleanExtra("isFromHmsSync", false);
            this.roomNames = RoomUtil.getRoomNames(DataBaseApi.getCurrentHomeId());
            if (!this.roomNames.isEmpty()) {
                String defaultRoom = RoomUtil.getDefaultRoomName();
                // Normalises the default room: a literal "Default" entry is replaced by the
                // localised default name, and that name is then moved to the end. For example,
                // [Default, Kitchen, Bed] becomes [Kitchen, Bed, <localised default>], so the
                // default room is always the last tag.
                if (this.roomNames.contains("Default")) {
                    this.roomNames.remove("Default");
                    this.roomNames.add(defaultRoom);
                }
                if (this.roomNames.contains(defaultRoom)) {
                    this.roomNames.remove(defaultRoom);
                    this.roomNames.add(defaultRoom);
                }
                // The device info extra is read only when the home has at least one room.
                Serializable addDeviceInfo2 = safeIntent.getSerializableExtra("deviceSettingDeviceInfo");
                if (addDeviceInfo2 instanceof AddDeviceInfo) {
                    this.addDeviceInfo = (AddDeviceInfo) addDeviceInfo2;
                }
                safeIntent.getStringExtra("wifiname");
                safeIntent.getStringExtra("wifipwd");
            }
        }
        changeAbStatusBar(ContextCompat.getColor(this.context, R.color.emui_color_subbg));
        this.appBar = (HwAppBar) findViewById(R.id.device_setting_title);
        this.appBar.setTitle(R.string.settings_title_device_item);
        this.appBar.setTitleColor(ContextCompat.getColor(this.context, R.color.emui_appbar_title));
        RelativeLayout deviceNameLayout;
        // Large font scales use a separate device-name row layout; only the chosen row is made
        // visible and wired up below.
        if (LanguageUtil.getFontScale() > 1.74f) {
            deviceNameLayout = (RelativeLayout) findViewById(R.id.device_setting_device_name_big_font);
            deviceNameLayout.setVisibility(0);
        } else {
            deviceNameLayout = (RelativeLayout) findViewById(R.id.device_setting_device_name);
            deviceNameLayout.setVisibility(0);
        }
        DeviceLayoutUtils.setViewMargin(deviceNameLayout, 12, 0);
        this.deviceNameValue = (TextView) deviceNameLayout.findViewById(R.id.setting_item_value);
        this.deviceNameArrow = (ImageView) deviceNameLayout.findViewById(R.id.setting_item_right_img);
        this.nameSettingLayout = (RelativeLayout) deviceNameLayout.findViewById(R.id.name_setting_layout);
        this.nameSettingLayout.setClickable(true);
        // Both the row and its arrow stop responding when rename is unsupported;
        // showDeviceNameEditDialog checks the same condition again.
        if (isUnSupportModifyName()) {
            AppLogger.info(true, TAG, "health device, ", this.productId);
            this.deviceNameArrow.setClickable(false);
            this.nameSettingLayout.setClickable(false);
        }
        this.deviceNameLabel = (TextView) deviceNameLayout.findViewById(R.id.setting_item_name);
        this.deviceNameLabel.setText(R.string.homecommon_sdk_add_device_settings_device_name);
        // The label's text is read back later as the current name, by modifyDeviceName for the
        // no-change check and by retryModifyDeviceName as the name to send.
        if (!TextUtils.isEmpty(this.displayName)) {
            this.deviceNameValue.setText(this.displayName);
        } else {
            this.deviceNameValue.setText(R.string.add_device_settings_device_name_not_set);
        }
        getRoomItemWidth();
        this.roomTagGroup = (FlowTagGroup) findViewById(R.id.device_location_info_list);
        this.addRoomName = (TextView) findViewById(R.id.add_room_name);
        this.addRoomNameBigFront = (TextView) findViewById(R.id.add_room_name_big_front);
        this.belongRoomText = (TextView) findViewById(R.id.belong_room);
        this.showMoreLayout = (LinearLayout) findViewById(R.id.ll_show_more_or_less);
        this.showMoreText = (TextView) findViewById(R.id.text_show_more_or_less);
        this.showMoreArrow = (ImageView) findViewById(R.id.more_or_less_arrow);
        this.topLine = findViewById(R.id.location_top_line_8dp);
        // The toggle starts with the "more rooms" label, so isRoomsCollapsed reports collapsed on
        // first render.
        this.showMoreText.setText(R.string.more_rooms);
        this.showMoreArrow.setImageResource(R.drawable.icon_more_rooms);
        this.roomSettingLayout = (RelativeLayout) findViewById(R.id.room_setting);
        updateAddRoomViewForBigFont();
        DeviceLayoutUtils.setViewMargin(this.roomSettingLayout, 12, 0);
        // Must run after the tag group, toggle, label and divider views above are found, because
        // refreshRoomList touches all of them.
        refreshRoomList();
        this.startUseButton = (HwButton) findViewById(R.id.add_device_start_use);
        // Smart speaker products show the OK text on the start button.
        if (ProductUtils.isSmartSpeaker(this.productId)) {
            this.startUseButton.setText(R.string.hw_common_ui_custom_dialog_btn_ok);
        }
        if (isNeedSelectRoom()) {
            this.startUseButton.setAlpha(0.38f);
        }
        this.loadDialog = new LoadDialog(this);
        this.autoUpgradeLayout = (RelativeLayout) findViewById(R.id.device_autoupgrade_layout);
        this.autoUpgradeDesc = (TextView) this.autoUpgradeLayout.findViewById(R.id.addautoupgrade_switch_des);
        this.autoUpgradeDesc.setText(String.format(LanguageUtil.getSystemLocale(), getString(R.string.hw_otherdevices_setting_autoupgrade_description)));
        this.autoUpgradeSwitch = (HwSwitch) this.autoUpgradeLayout.findViewById(R.id.addautoupgrade_switch_btn);
        // The auto-upgrade switch starts checked only in the China region.
        if (CustCommUtil.isChinaRegion()) {
            this.autoUpgradeSwitch.setChecked(true);
        } else {
            this.autoUpgradeSwitch.setChecked(false);
        }
        View autoupgradeTopLine = findViewById(R.id.auto_upgrade_topline_8dp);
        // When supported, the row is shown and the current switch state is queried, with
        // DeviceLocationCallback handling the reply.
        if (DeviceUpgradeHelper.isSupportAutoUpgrade(this.productId)) {
            autoupgradeTopLine.setVisibility(0);
            this.autoUpgradeLayout.setVisibility(0);
            DeviceController.getInstance().queryAutoUpgradeSwitch(false, this.deviceId, new DeviceLocationCallback(this));
        } else {
            autoupgradeTopLine.setVisibility(8);
            this.autoUpgradeLayout.setVisibility(8);
        }
        // A progress dialog that cannot be cancelled, built once and kept in loadingDialog.
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this.context);
        dialogBuilder.style = CustomDialog.Style.PROGRESS;
        dialogBuilder.cancelable = false;
        dialogBuilder.setMessage(R.string.turn_on_security_service_loading);
        if (this.loadingDialog == null) {
            this.loadingDialog = dialogBuilder.create();
        }
        updateRootViewMarginDefault(findViewById(R.id.margin_view));
        this.addRoomName.setOnClickListener(new AddRoomClickListener(this));
        this.addRoomNameBigFront.setOnClickListener(new AddRoomBigClickListener(this));
        this.nameSettingLayout.setOnClickListener(new NameSettingClickListener(this));
        this.deviceNameArrow.setOnClickListener(new ArrowClickListener(this));
        this.startUseButton.setOnClickListener(new StartUseClickListener(this));
        this.appBar.setAppBarListener(new AddDeviceInfoBackListener(this));
        this.showMoreLayout.setOnClickListener(new AddDeviceInfoClickListener(this));
        DeviceLayoutUtils.updateAppBarMargin(this.appBar);
        DeviceLayoutUtils.setViewMargin(this.autoUpgradeLayout, 12, 0);
        updateButtonWidth(R.id.add_device_start_use);
        DeviceLayoutUtils.setViewMargin(this.roomTagGroup, 12, 0);
        // Sets the shared network status manager to status 1 when the screen opens.
        NetworkStatusManager.getInstance().setStatus(1);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Applies the same room gate as the start button. Otherwise it finishes through super, sends
     * the broadcast, retries a failed rename and reopens the main activity. The upgrade switch
     * push and the bind page of completeSetting are not part of this path.
     */
    @Override
    public void onBackPressed() {
        if (isNeedSelectRoom() && this.selectedRoomIndex == -1) {
            ToastUtil.showToast(getApplicationContext(), R.string.please_select_room, 0);
            return;
        }
        super.onBackPressed();
        sendBroadcastToDecision();
        retryModifyDeviceName();
        goToMainActivity(this.deviceId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Margins and the room rows depend on width and orientation, so they are reapplied and the
        // rows are repacked.
        super.onConfigurationChanged(newConfig);
        DeviceLayoutUtils.updateAppBarMargin(this.appBar);
        DeviceLayoutUtils.setViewMargin(this.autoUpgradeLayout, 12, 0);
        refreshRoomList();
        updateButtonWidth(R.id.add_device_start_use);
        DeviceLayoutUtils.setViewMargin(this.roomTagGroup, 12, 0);
        DeviceLayoutUtils.setViewMargin(this.roomSettingLayout, 12, 0);
        DeviceLayoutUtils.setViewMargin((RelativeLayout) findViewById(R.id.device_setting_device_name_big_font), 12, 0);
    }

    /**
     * Returns the width in dp of one room tag. In phone portrait it is (screen dp − 40) / 3; for
     * example, a 360 dp screen gives (360 − 40) / 3 = 106.
     */
    public final int getRoomItemWidth() {
        // Tablets, expanded foldables and landscape derive the width from the grid columns,
        // reserving side space on both sides.
        if (DeviceLayoutUtils.isPad() || DeviceLayoutUtils.isFoldExpanded(this) || DeviceLayoutUtils.isLandscape(this)) {
            FlowTagGroup flowTagGroup = this.roomTagGroup;
            Context ctx = AppContextHelper.getAppContext();
            int[] minMargin = DeviceLayoutUtils.getLayoutMargins(ctx, 0, 0, 0);
            int columnSpacing = DeviceLayoutUtils.getGutter(0);
            int containerWidth = DeviceLayoutUtils.getColumnWidth(ctx, SecurityHelper.dpToPx(ctx, minMargin[0]), columnSpacing, DeviceLayoutUtils.getColumnCount());
            // Side space: two gutters plus two columns plus 12 for the tablet landscape case, and
            // one column plus one gutter plus 12 otherwise.
            int minContainerWidth = (columnSpacing * 2) + (containerWidth * 2) + 12;
            int minContainerWidth7Column = containerWidth + columnSpacing + 12;
            // In this branch, a tag group that has not been found yet gives 0.
            if (flowTagGroup == null) {
                return 0;
            }
            int flowWidth = DeviceLayoutUtils.pxToDip(this, DeviceLayoutUtils.getScreenWidth(this));
            if (DeviceLayoutUtils.isPad()) {
                if (DeviceLayoutUtils.isLandscape(this)) {
                    // Tablet landscape splits the rest into 7 tags, tablet portrait into 5, and
                    // foldables or phone landscape into 4. For example, flowWidth 800 with a 100
                    // side reserve on a phone in landscape gives (800 − 200 − 24) / 4 = 144.
                    return (flowWidth - (minContainerWidth * 2) - 48) / 7;
                }
                return (flowWidth - (minContainerWidth7Column * 2) - 32) / 5;
            }
            return (flowWidth - (minContainerWidth7Column * 2) - 24) / 4;
        } else {
            return (DeviceLayoutUtils.pxToDip(this.context, DeviceLayoutUtils.getScreenWidth(this)) - 40) / 3;
        }
    }

    /**
     * Checks the survey status for the product and then finishes. A smart speaker in the ZH region
     * that still needs its account bind page opens that page through the bind callback; every
     * other case pushes the upgrade switch and returns to the main activity.
     */
    public final void completeSetting() {
        SpeakerNpsManager.checkNpsStatus(this.productId);
        if (!TextUtils.equals(CustCommUtil.getRegion(), "ZH") || !ProductUtils.isSmartSpeaker(this.productId) || !KuGouManager.getInstance().isNeedStartKuGouBindPage()) {
            updateDeviceUpgradeSwitch();
            goToMainActivity(this.deviceId);
            return;
        }
        KuGouManager.getInstance().startKuGouBindInfoPage(this, new KuGouBindCallback(this));
    }

    /**
     * Clears the add-device flag and opens the main activity by class name in this package,
     * passing the added device id under "deviceadd_done_deviceid".
     */
    public final void goToMainActivity(String deviceId2) {
        CommonLibUtil.setAddDeviceFlag(false);
        Intent intent = new Intent();
        intent.addFlags(603979776);
        intent.putExtra("deviceadd_done_deviceid", deviceId2);
        intent.setClassName(getPackageName(), "com.huawei.smarthome.activity.MainActivity");
        startActivity(intent);
    }

    /**
     * Runs only when the intent reported an earlier rename failure, and sends the label's current
     * text. Health-eco products go to the home cloud and need both a home id and a stored user id;
     * others go through DeviceController. Both result handlers only log, so no dialog or toast is
     * touched while the screen is being left.
     */
    public final void retryModifyDeviceName() {
        if (this.modifyNameFailed) {
            String productId2 = this.productId;
            if (TextUtils.isEmpty(productId2)) {
                AppLogger.warn(true, TAG, "productId is empty");
                return;
            }
            AppLogger.info(true, TAG, "retry modify device name");
            String deviceName = this.deviceNameValue.getText().toString();
            if (TextUtils.isEmpty(deviceName)) {
                AppLogger.warn(true, TAG, "device name is empty");
            } else if (DeviceNameHelper.isHealthEcoDevice(productId2)) {
                ModifyDeviceNameEntity modifyDeviceNameEntity = new ModifyDeviceNameEntity();
                modifyDeviceNameEntity.setName(deviceName);
                String homeId = DataBaseApi.getCurrentHomeId();
                if (TextUtils.isEmpty(homeId)) {
                    AppLogger.warn(true, TAG, "modifyInterconnectDeviceName homeId is empty");
                } else if (TextUtils.isEmpty(DataBaseApi.getInternalStorage("last_id"))) {
                    AppLogger.warn(true, TAG, "modifyInterconnectDeviceName userId is empty");
                } else {
                    HomeCloudManager.modifyDeviceName(homeId, this.deviceId, modifyDeviceNameEntity, new ModifyInterconnectNameCallback(this));
                }
            } else {
                DeviceController.getInstance().modifyDeviceName(this.deviceId, deviceName, new BaseResultCallback() {
                    @Override // cafebabe.BaseResultCallback
                    public void onResult(int errorCode, String jsonData, @Nullable Object obj) {
                        if (errorCode == 0) {
                            AppLogger.info(true, AddDeviceInfoSettingActivity.TAG, "modify device name success");
                        } else if (errorCode == -2) {
                            AppLogger.warn(true, AddDeviceInfoSettingActivity.TAG, "modify device name timeout");
                        } else if (errorCode == -3) {
                            AppLogger.warn(true, AddDeviceInfoSettingActivity.TAG, "modify device name no network");
                        } else {
                            AppLogger.warn(true, AddDeviceInfoSettingActivity.TAG, "modify device name fail");
                        }
                    }
                });
            }
        }
    }

    /**
     * Formats the room name limit of 18 into the tip; checkRoomName uses the same 18.
     */
    public final String getRoomNameLengthLimitTip() {
        String lengthLimit = getString(R.string.add_room_name_length_limit);
        return String.format(LanguageUtil.getSystemLocale(), lengthLimit, 18);
    }

    /**
     * Validates a new room name in order: not empty, not an exact, case-sensitive duplicate, at
     * most 18 chars, no invalid characters. Each of the first three failures shows its own toast.
     * For example, "Study" when roomNames already holds "Study" gives the duplicate toast and
     * false.
     */
    public static boolean checkRoomName(AddDeviceInfoSettingActivity context, String newRoomName) {
        boolean isValid = false;
        if (TextUtils.isEmpty(newRoomName)) {
            ToastUtil.show(context.getApplicationContext(), R.string.add_room_name_not_empty);
            return false;
        }
        ArrayList<String> roomNames2 = new ArrayList<>(context.roomNames);
        if (roomNames2.contains(newRoomName)) {
            ToastUtil.show(context.getApplicationContext(), R.string.add_room_not_contains_haved_room);
            return false;
        } else if (newRoomName.length() > 18) {
            ToastUtil.showMessage(context.getApplicationContext(), context.getRoomNameLengthLimitTip());
            return false;
        } else if (EditTextDialogFragment.containsInvalidChars(newRoomName)) {
            return false;
        } else {
            if (!roomNames2.contains(newRoomName)) {
                isValid = true;
            } else {
                ToastUtil.show(context.getApplicationContext(), R.string.add_room_not_contains_haved_room);
            }
            return isValid;
        }
    }

    /**
     * Trims the argument and sends a rename only when it is non-empty and differs from the label.
     * For example, "  Lamp " against the label "Lamp" becomes "Lamp" and sends nothing, with no
     * dialog shown.
     */
    public final void modifyDeviceName(String newRoomName) {
        this.newDeviceName = newRoomName.trim();
        if (!TextUtils.isEmpty(this.newDeviceName)) {
            CharSequence charSequence = this.deviceNameValue.getText();
            if (charSequence == null) {
                return;
            }
            if (!TextUtils.equals(this.newDeviceName, charSequence.toString())) {
                this.loadDialog.setMessage(R.string.hw_otherdevices_setting_modify_name_wait_tip);
                this.loadDialog.show();
                ModifyDeviceNameEntity modifyDeviceNameEntity = new ModifyDeviceNameEntity();
                modifyDeviceNameEntity.setName(this.newDeviceName);
                // Interconnect and health-eco products rename through the local table, Bluetooth
                // or the home cloud; every other product goes straight to DeviceController at the
                // end.
                if (ProductUtils.isInterconnectDevice(this.productId) || DeviceNameHelper.isHealthEcoDevice(this.productId)) {
                    String noLocalDataLog = "modifyInterconnectDeviceName no local data";
                    // After a failed registration, the rename applies to the local interconnect
                    // row whose device id matches.
                    if (this.registerFailed) {
                        List<DeviceInfoTable> localData = DataBaseApiBase.getInterconnectLocalDeviceInfo();
                        if (localData == null || localData.isEmpty()) {
                            AppLogger.warn(true, TAG, noLocalDataLog);
                            showModifyNameFail();
                            return;
                        }
                        // If no local row matches the device id, the rename is reported as
                        // failed.
                        for (DeviceInfoTable tempData : localData) {
                            if (tempData != null && TextUtils.equals(this.deviceId, tempData.getDeviceId())) {
                                String name = modifyDeviceNameEntity.getName();
                                AppLogger.info(true, TAG, "modifyInterconnectDeviceName matched ", SecurityHelper.maskSensitive(this.deviceId));
                                // The table update runs on a background task, while
                                // ModifyNameRunnable handles the UI side on the UI thread.
                                BackgroundTaskExecutor.runTask(new InterconnectNameCallback(this, tempData, name));
                                runOnUiThread(new ModifyNameRunnable(this));
                                return;
                            }
                        }
                        AppLogger.warn(true, TAG, noLocalDataLog);
                        showModifyNameFail();
                        return;
                    }
                    // Whether a Bluetooth rename can run right now for this address; the enabled
                    // flag is only logged.
                    boolean isSupport = BluetoothExUtils.isBluetoothExRenameStateAvailable(this.interconnectMac);
                    boolean isBluetoothEnable = AccessoryBluetoothManager.isBluetoothEnabled();
                    AppLogger.info(true, TAG, "modifyInterconnectDeviceName isTerminalSupport isConnected ", Boolean.valueOf(isSupport), ", isBluetoothEnable ", Boolean.valueOf(isBluetoothEnable));
                    // Devices without Bluetooth rename support skip Bluetooth and rename only in the cloud.
                    if (!BluetoothExUtils.isBluetoothExRenameHardwareAvailable(this.interconnectMac)) {
                        modifyCloudDeviceName(modifyDeviceNameEntity);
                    } else if (!isSupport) {
                        showModifyNameFail();
                    } else if (CustCommUtil.isChinaRegion()) {
                        if (BluetoothExUtils.renameDeviceName(BluetoothDeviceManager.getInstance().getDevice(this.interconnectMac), this.newDeviceName)) {
                            new Handler(Looper.getMainLooper()).postDelayed(new DeviceNameRetryCallback(this, modifyDeviceNameEntity), 500);
                        } else {
                            showModifyNameFail();
                        }
                    } else if (CustCommUtil.isOverseaRegion()) {
                        if (BluetoothExUtils.renameDeviceName(BluetoothDeviceManager.getInstance().getDevice(this.interconnectMac), this.newDeviceName)) {
                            modifyCloudDeviceName(modifyDeviceNameEntity);
                        } else {
                            showModifyNameFail();
                        }
                    } else {
                        AppLogger.warn(true, TAG, "modifyInterconnectDeviceName other region");
                        showModifyNameFail();
                    }
                } else {
                    DeviceController.getInstance().modifyDeviceName(this.deviceId, modifyDeviceNameEntity.getName(), this.deviceNameCallback);
                }
            }
        }
    }

    /**
     * Needs both a current home id and a stored user id; if either is missing this logs it and
     * reports the rename as failed.
     */
    public final void modifyCloudDeviceName(ModifyDeviceNameEntity modifyDeviceNameEntity) {
        String homeId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.isEmpty(homeId)) {
            AppLogger.warn(true, TAG, "modifyInterconnectDeviceName homeId is empty");
            showModifyNameFail();
        } else if (TextUtils.isEmpty(DataBaseApi.getInternalStorage("last_id"))) {
            AppLogger.warn(true, TAG, "modifyInterconnectDeviceName userId is empty");
            showModifyNameFail();
        } else {
            // deviceNameCallback dismisses the progress dialog and updates the label or shows a
            // toast.
            HomeCloudManager.modifyDeviceName(homeId, this.deviceId, modifyDeviceNameEntity, this.deviceNameCallback);
        }
    }

    /**
     * Posted to the UI thread, so it can be called from any thread; it closes the progress dialog
     * and shows the rename failure toast.
     */
    public final void showModifyNameFail() {
        runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AddDeviceInfoSettingActivity.this.loadDialog.dismiss();
                ToastUtil.showToast(AddDeviceInfoSettingActivity.this.context, R.string.hw_otherdevices_setting_modify_name_fail, 0);
            }
        });
    }

    /**
     * Re-adds the cached tags into the tag group; true shows every row, false only the first four.
     * The group is emptied first because the same TextViews are added again each time.
     */
    public final void refreshRoomViews(boolean isShowOneItem) {
        this.roomTagGroup.reset();
        this.roomTagGroup.removeAllViews();
        int roomRowsSize = this.roomRows.size();
        AppLogger.info(true, TAG, "showRowRoomsIndex = ", Integer.valueOf(roomRowsSize));
        for (int index = 0; index < roomRowsSize; index++) {
            // Collapsed mode stops after row index 3. For example, with 6 rows, rows 0–3 are shown
            // and the toggle stays visible.
            if (!isShowOneItem && index >= 4) {
                break;
            }
            List<TextView> rowRooms = this.roomRows.get(index);
            if (rowRooms != null) {
                List<TextView> showRowRooms = new ArrayList<>();
                showRowRooms.addAll(rowRooms);
                int roomSize = showRowRooms.size();
                // In right-to-left layouts the row is reversed, and the first tag, not the last,
                // gets the zero edge margin.
                if (DeviceLayoutUtils.isRtl()) {
                    Collections.reverse(showRowRooms);
                }
                int roomRight = DeviceLayoutUtils.dipToPx(this, 8.0f);
                int indexRoom = 0;
                for (TextView roomNameTextView : showRowRooms) {
                    // Wrap-content size, with 8 dp between tags and below each row.
                    ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(-2, -2);
                    if (DeviceLayoutUtils.isRtl()) {
                        if (indexRoom == 0) {
                            param.leftMargin = zeroMargin;
                        } else {
                            param.leftMargin = roomRight;
                        }
                    } else if (indexRoom == getLastRoomIndex(roomSize)) {
                        param.rightMargin = zeroMargin;
                    } else {
                        param.rightMargin = roomRight;
                    }
                    param.bottomMargin = roomRight;
                    // The highlight compares each tag's stored index with selectedRoomIndex; a
                    // view without an Integer tag is treated as index 0.
                    Object roomNameTagObject = roomNameTextView.getTag();
                    int tagIndex = 0;
                    if (roomNameTagObject instanceof Integer) {
                        tagIndex = ((Integer) roomNameTagObject).intValue();
                    }
                    if (tagIndex == this.selectedRoomIndex) {
                        roomNameTextView.setBackgroundResource(R.drawable.add_device_room_item_click);
                        roomNameTextView.setTextColor(ContextCompat.getColor(this.context, R.color.emui_color_text_primary));
                    } else {
                        roomNameTextView.setBackgroundResource(R.drawable.add_device_room_item_not_click);
                        roomNameTextView.setTextColor(ContextCompat.getColor(this.context, R.color.emui_color_text_secondary));
                    }
                    this.roomTagGroup.addView(roomNameTextView, param);
                    indexRoom++;
                }
            }
        }
        // The toggle appears only when there are more than four rows; its label and icon are then
        // set for the state just drawn.
        if (roomRowsSize <= 4) {
            this.showMoreLayout.setVisibility(8);
        } else {
            this.showMoreLayout.setVisibility(0);
        }
        if (isShowOneItem) {
            this.showMoreText.setText(R.string.room_collapse);
            this.showMoreArrow.setImageResource(R.drawable.icon_collapse_rooms);
            return;
        }
        this.showMoreText.setText(R.string.more_rooms);
        this.showMoreArrow.setImageResource(R.drawable.icon_more_rooms);
    }

    /**
     * Clamps to 0 for an empty list: a size of 0 gives 0 and 3 gives 2.
     */
    public final int getLastRoomIndex(int roomSize) {
        return roomSize >= 1 ? roomSize - 1 : 0;
    }

    /**
     * Adds one tag to the last row, or opens a new row when it does not fit. With no row yet,
     * getRoomRow(0) creates the first one.
     */
    public final void addRoomView(String roomName, int index) {
        if (this.roomRows != null) {
            int roomRowsSize = getLastRoomIndex(this.roomRows.size());
            List<TextView> rowRooms = getRoomRow(roomRowsSize);
            if (rowRooms != null) {
                LayoutInflater factory = LayoutInflater.from(this);
                int layoutId = R.layout.hand_device_info_setting_layout_room_name_textview;
                TextView roomNameTextView = null;
                View view = factory.inflate(layoutId, (ViewGroup) null);
                if (view instanceof TextView) {
                    roomNameTextView = (TextView) view;
                    // Each tag gets a fixed width of one dp less than getRoomItemWidth, so every
                    // tag in a row is the same size.
                    roomNameTextView.setMaxWidth(DeviceLayoutUtils.dipToPx(this, (float) (getRoomItemWidth() - 1)));
                    roomNameTextView.setMinWidth(DeviceLayoutUtils.dipToPx(this, (float) (getRoomItemWidth() - 1)));
                    roomNameTextView.setWidth(DeviceLayoutUtils.dipToPx(this, (float) (getRoomItemWidth() - 1)));
                    roomNameTextView.setText(roomName);
                    roomNameTextView.setTag(Integer.valueOf(index));
                    roomNameTextView.setOnClickListener(new RoomClickListener(index));
                }
                if (roomNameTextView != null) {
                    int totalWidthDp = 0;
                    // Each tag already in the row counts as its width plus 8 dp of spacing.
                    for (TextView textView : rowRooms) {
                        totalWidthDp += getRoomItemWidth() + 8;
                    }
                    int screenWidth = DeviceLayoutUtils.getScreenWidth(this);
                    Context ctx = AppContextHelper.getAppContext();
                    int[] minMargin = DeviceLayoutUtils.getLayoutMargins(ctx, 0, 0, 0);
                    int columnSpacing = DeviceLayoutUtils.getGutter(0);
                    int columnCount = DeviceLayoutUtils.getColumnCount();
                    int containerWidth = DeviceLayoutUtils.getColumnWidth(ctx, SecurityHelper.dpToPx(ctx, minMargin[0]), columnSpacing, columnCount);
                    int minContainerWidth = (columnSpacing * 2) + (containerWidth * 2) + 12;
                    int minContainerWidth7Column = containerWidth + columnSpacing + 12;
                    int availableWidth;
                    // Phone portrait: the full screen width less the left and right layout
                    // margins, when four margins are returned and the screen is wider than their
                    // sum. The wide layouts subtract twice the column side space instead.
                    if (!DeviceLayoutUtils.isPad() && !DeviceLayoutUtils.isFoldExpanded(this) && !DeviceLayoutUtils.isLandscape(this)) {
                        int[] margins = DeviceLayoutUtils.getLayoutMargins(this, 0, 0, 0);
                        availableWidth = DeviceLayoutUtils.getScreenWidth(this);
                        if (margins.length == 4) {
                            // subtract the left and right layout margins
                            int sidesMargin = margins[0] + margins[2];
                            if (availableWidth > sidesMargin) {
                                availableWidth -= sidesMargin;
                            }
                        }
                    } else {
                        int sidesPadding;
                        if (DeviceLayoutUtils.isPad()) {
                            sidesPadding = DeviceLayoutUtils.isLandscape(this)
                                    ? DeviceLayoutUtils.convertDipToPx((float) (minContainerWidth * 2))
                                    : DeviceLayoutUtils.convertDipToPx((float) (minContainerWidth7Column * 2));
                        } else {
                            sidesPadding = DeviceLayoutUtils.convertDipToPx((float) (minContainerWidth7Column * 2));
                        }
                        availableWidth = screenWidth - sidesPadding;
                    }
                    int itemCount = DeviceLayoutUtils.pxToDip(this, availableWidth);
                    // The tag fits when its width plus the row total is at most the available dp
                    // plus 8. For example, 106 dp tags and 328 dp free: the third tag needs 106 +
                    // 228 = 334 ≤ 336 and fits, but a fourth needs 448 and goes to a new row.
                    if (getRoomItemWidth() + totalWidthDp <= itemCount + 8) {
                        rowRooms.add(roomNameTextView);
                    } else {
                        getRoomRow(roomRowsSize + 1).add(roomNameTextView);
                    }
                }
            }
        }
    }

    /**
     * An index outside the list, negative or past the end, appends a new empty row and returns it.
     * For example, with 2 rows, getRoomRow(2) creates the third row.
     */
    public final List<TextView> getRoomRow(int row) {
        List<TextView> rowRooms;
        if (row < 0 || row >= this.roomRows.size()) {
            rowRooms = new ArrayList<>();
            this.roomRows.add(rowRooms);
        } else {
            rowRooms = this.roomRows.get(row);
        }
        return rowRooms;
    }

    /**
     * Applies one visibility to every room view; the add-room link is then adjusted for large
     * fonts.
     */
    public final void setRoomViewsVisibility(int visibility) {
        this.roomTagGroup.setVisibility(visibility);
        this.belongRoomText.setVisibility(visibility);
        this.addRoomName.setVisibility(visibility);
        updateAddRoomViewForBigFont();
        this.showMoreLayout.setVisibility(visibility);
        this.topLine.setVisibility(visibility);
    }

    /**
     * Stops at exactly 32 rooms with the limit toast. Otherwise it opens the add-room edit dialog,
     * whose confirm, cancel and dismiss are handled by the three room dialog callbacks.
     */
    public static void showAddRoomDialog(AddDeviceInfoSettingActivity addDeviceInfoSettingActivity) {
        if (addDeviceInfoSettingActivity.roomNames.size() == 32) {
            ToastUtil.show(addDeviceInfoSettingActivity.getApplicationContext(), R.string.deviceadd_ui_sdk_rooms_num_reached_upper_limit);
            return;
        }
        DialogConfig dialogConfig = new DialogConfig(addDeviceInfoSettingActivity.getString(R.string.add_room_name), null);
        String hintContentStr = addDeviceInfoSettingActivity.getString(R.string.common_ui_naming_prompt);
        if (!TextUtils.isEmpty(hintContentStr)) {
            dialogConfig.hintText = hintContentStr;
            dialogConfig.isShowHint = true;
        }
        dialogConfig.setErrorTip(addDeviceInfoSettingActivity.getString(R.string.modify_family_name_can_not_contains_special_characters));
        dialogConfig.positiveText = addDeviceInfoSettingActivity.getString(R.string.homecommon_sdk_dialog_ok_text);
        DialogHelper2.showEditDialog(addDeviceInfoSettingActivity, dialogConfig, new RoomDialogCallback(addDeviceInfoSettingActivity), new RoomDialogCancelCallback(addDeviceInfoSettingActivity), new RoomDialogDismissCallback(addDeviceInfoSettingActivity));
    }

    /**
     * A room that already exists (id other than -1) is assigned to the device directly. An unknown
     * name shows the progress dialog and creates the room first, and RoomCreateCallback carries
     * the name forward.
     */
    public static void selectRoom(AddDeviceInfoSettingActivity activity, String roomName) {
        long roomId = RoomUtil.getRoomIdByName(roomName);
        if (roomId != -1) {
            AppLogger.info(true, TAG, "room already create");
            activity.modifyDeviceLocation(roomId);
            return;
        }
        AppLogger.info(true, TAG, "start create room");
        activity.loadDialog.setMessage(R.string.hw_otherdevices_setting_modify_name_wait_tip);
        activity.loadDialog.show();
        DeviceController.getInstance().createRoom(DataBaseApi.getCurrentHomeId(), roomName, new RoomCreateCallback(activity, roomName));
    }

    /**
     * Needs a current home id, otherwise it shows the location failure toast. An already visible
     * dialog, such as one shown by the room creation path, is reused and not shown again.
     */
    public final void modifyDeviceLocation(long roomId) {
        if (TextUtils.isEmpty(DataBaseApi.getCurrentHomeId())) {
            AppLogger.error(true, TAG, "homeId is null");
            ToastUtil.showToast(this.context, R.string.hw_common_device_modify_location_fail_tip, 0);
            return;
        }
        if (!this.loadDialog.isShowing()) {
            this.loadDialog.setMessage(R.string.hw_otherdevices_setting_modify_name_wait_tip);
            this.loadDialog.show();
        }
        // Moves only this device, passing the room id as a string; RoomLocationCallback dismisses
        // the dialog and handles the result.
        DeviceController.getInstance().modifyDevicesRoom(Arrays.asList(this.deviceId), String.valueOf(roomId), new RoomLocationCallback(this));
    }

    /**
     * Accepts a room creation result only when its first room's name (or the response name when
     * the name is null) equals the requested name and roomList is loaded. Matching local entries
     * then get their id, name and description filled in. It returns true only after
     * RoomCreatedCallback is posted to the UI thread.
     */
    public static boolean handleRoomCreated(AddDeviceInfoSettingActivity activity, RoomInfoListEntity entity, String newRoomName) {
        boolean isSuccess = false;
        List<RoomCloudEntity> roomInfoEntity = entity.getRooms();
        if (roomInfoEntity != null && !roomInfoEntity.isEmpty()) {
            RoomCloudEntity tmpRoomEntity = roomInfoEntity.get(0);
            if (tmpRoomEntity != null) {
                if (!TextUtils.equals(newRoomName, tmpRoomEntity.getName() == null ? tmpRoomEntity.getResponseRoomName() : tmpRoomEntity.getName())) {
                    AppLogger.error(true, TAG, "create room success, but room name can't match");
                } else {
                    List<RoomCloudEntity> rooms = activity.roomList;
                    if (rooms == null) {
                        AppLogger.error(true, TAG, "create room success, but roomList is null");
                    } else {
                        int roomsSize = rooms.size();
                        for (int i = 0; i < roomsSize; i++) {
                            RoomCloudEntity roomEntity = activity.roomList.get(i);
                            if (roomEntity != null) {
                                String localName = RoomUtil.getRoomName(roomEntity);
                                if (TextUtils.equals(newRoomName, localName)) {
                                    roomEntity.setId(RoomUtil.getRoomId(roomEntity));
                                    roomEntity.setName(localName);
                                    roomEntity.setDescription(tmpRoomEntity.getDescription());
                                }
                            }
                        }
                        activity.runOnUiThread(new RoomCreatedCallback(activity, newRoomName, tmpRoomEntity));
                        isSuccess = true;
                    }
                }
            }
        }
        return isSuccess;
    }

    /**
     * Checks connectivity first: no connected network gives −10, and a cloud channel of −1 gives
     * −11. The typed name is then checked before any rename.
     */
    public static void onDeviceNameConfirmed(AddDeviceInfoSettingActivity activity, StringEditDialogFragment customDialog, String newRoomName) {
        boolean isNetworkUnConnect = false;
        int netWorkError = 0;
        if (NetworkUtil.getConnectedType() == -1) {
            netWorkError = -10;
            isNetworkUnConnect = true;
        } else {
            CloudServiceControl cloudServiceControl = CloudServiceControl.getInstance();
            if (cloudServiceControl != null && cloudServiceControl.getCommChannel() == -1) {
                isNetworkUnConnect = true;
                netWorkError = -11;
            }
        }
        if (netWorkError == -10) {
            // With no network, a device whose registration failed still renames, through the
            // local-table path and without the checks below. Any other device gets the no-network
            // toast and the dialog stays open.
            if (activity.registerFailed) {
                customDialog.dismiss();
                activity.modifyDeviceName(newRoomName);
                return;
            }
            ToastUtil.showToast(activity.context, R.string.feedback_no_network_connection_prompt, 0);
        } else if (!isNetworkUnConnect || netWorkError != -11) {
            if (customDialog != null) {
                if (TextUtils.isEmpty(newRoomName)) {
                    ToastUtil.showToast(activity.context, R.string.common_ui_custom_name_tip_info, 0);
                } else if (TextUtils.isEmpty(newRoomName.trim())) {
                    Resources resources = activity.getResources();
                    customDialog.showWarning(resources.getString(R.string.modify_device_location_room_irregularity_info_allspace));
                } else if (SharedHelpers.matches("^[\\s\\S]{0,64}$", newRoomName)) {
                    if (EditTextDialogFragment.containsInvalidChars(newRoomName)) {
                        Resources resources2 = activity.getResources();
                        customDialog.showWarning(resources2.getString(R.string.modify_device_name_can_not_contains_special_characters));
                        return;
                    }
                    customDialog.dismiss();
                    activity.modifyDeviceName(newRoomName);
                } else {
                    Resources resources3 = activity.getResources();
                    customDialog.showWarning(String.format(LanguageUtil.getSystemLocale(), resources3.getString(R.string.modify_device_location_room_irregularity_info_1), 1, 64));
                }
            }
        } else if (!DataBaseApi.getNetworkInitState()) {
            ToastUtil.showToast(activity.context, R.string.device_control_initial_network, 0);
        } else {
            ToastUtil.showToast(activity.context, R.string.msg_cloud_login_fail, 0);
        }
    }
}
