/*
 * Drives the settings page for one smart-home device, showing rows for its name, room, deletion,
 * upgrades, help pages and account items. onCreate takes the device entity from the launching
 * intent: first a serialized object, then a JSON string, then the device manager when the H5 flag
 * is set. It then calls initViews, which decides each row's visibility from region, login state,
 * device type, online status and module-switch flags, and wires the listeners. Clicks pass through
 * onClick by view id and start rename, room, delete or navigation flows. Their asynchronous
 * results come back through callbacks that post to DeviceSettingHandler, which handles each
 * message by its code. On back press, saveSettings returns the changed name and room to the caller
 * under result code 20.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import cafebabe.AccessoryBluetoothManager;
import cafebabe.AccountLoginHelper;
import cafebabe.ActivityCleaner;
import cafebabe.ActivityLauncher;
import cafebabe.SafeActivityStarter;
import cafebabe.LiveActivityStack;
import cafebabe.ApScanSupport;
import cafebabe.AppContextHelper;
import cafebabe.DeviceNameHelper;
import cafebabe.EventBus;
import cafebabe.AppJumpHelper;
import cafebabe.AutoUpgradeSwitchCallback;
import cafebabe.ThreadHelper;
import cafebabe.BiReporter;
import cafebabe.CancelClickListener;
import cafebabe.CloudInterceptUtil;
import cafebabe.CollectionUtil;
import cafebabe.DeviceCache;
import cafebabe.DeviceCapabilityChecker;
import cafebabe.DeviceConfigManager;
import cafebabe.DeviceController;
import cafebabe.DeviceEntityConverter;
import cafebabe.DeviceErrorClickListener;
import cafebabe.DeviceHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceListFilter;
import cafebabe.DeviceNameTextWatcher;
import cafebabe.DeviceOperationCallback;
import cafebabe.DeviceSettingNameClickListener;
import cafebabe.DeviceShortcutHelper;
import cafebabe.DeviceStatistic;
import cafebabe.JsonUtils;
import cafebabe.DeviceUiHelper;
import cafebabe.DeviceUpgradeHelper;
import cafebabe.DeviceUtils4;
import cafebabe.DialogAdapter;
import cafebabe.HomeAppUtils;
import cafebabe.JsonUtil3;
import cafebabe.LanguageSelectDialog;
import cafebabe.AppLogger;
import cafebabe.LogoutCancelClickListener;
import cafebabe.LogoutConfirmClickListener;
import cafebabe.PrivacyProtectionClickListener;
import cafebabe.RenameDialogShowListener;
import cafebabe.BaseResultCallback;
import cafebabe.RoomItemUpdateTask;
import cafebabe.RoomUtil;
import cafebabe.SecurityGuardUtils;
import cafebabe.SettingAppBarListener;
import cafebabe.SharedHelpers;
import cafebabe.StatusBarHelper;
import cafebabe.WeakHandler;

import com.huawei.app.devicecontrol.view.SettingItemView;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.BinarySwitchEntity;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.common.lib.constants.ProdIdConstants;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.common.ui.view.NewSwitchButton;
import com.huawei.smarthome.compproxy.gotoapp.AppActivity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homecommon.ui.activity.CustomBaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homecommon.ui.view.CustomNewDialog;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.local.faq.model.FaqApi;
import com.huawei.smarthome.local.faq.widget.FaqNoticeView;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import cafebabe.LocalStateManager;

/**
 * 设备设置界面
 */
public class DeviceSettingActivity extends CustomBaseActivity implements View.OnClickListener,
    LanguageSelectDialog.OnItemClickListener2, CompoundButton.OnCheckedChangeListener {
    /**
     * Static, so every instance of the page shares it. Each use below checks it for null first, so
     * shortcut creation, renaming and removal are skipped while it is unset.
     */
    public static DeviceShortcutHelper shortcutHelper;
    public static final String TAG = DeviceSettingActivity.class.getSimpleName();
    public SettingItemView instructionManualItem;
    public SettingItemView privacyProtectionItem;
    public SettingItemView deviceErrorItem;
    public SettingItemView problemsAndSuggestionsItem;
    public SettingItemView moreSettingItem;
    public SettingItemView betaPlanItem;
    public TextView dialogTitleView;
    /**
     * Set only when the device arrived as a JSON string extra instead of a serialized object. It
     * is later passed unchanged to the feedback page jump.
     */
    public String deviceJsonString;
    /**
     * 自定义文本输入
     */
    public EditText customTextEdit;
    public TextView openSourceLicensesView;
    /**
     * 清除按钮
     */
    public View clearTextView;
    public FrameLayout expandAddYourContainer;
    /**
     * 取消按钮
     */
    public Button cancelButton;
    public NewSwitchButton indicatorLightSwitch;
    /**
     * 确定按钮
     */
    public Button okButton;
    /**
     * Holds the share-delete dialog or the no-permission dialog that was last shown, so that
     * onConfigurationChanged can lay its window out again.
     */
    public Dialog currentDialog;
    public LinearLayout autoUpgradeLayout;
    /**
     * Progress dialog shown while an app update check runs. The event listener dismisses it when a
     * version event arrives, and a new check replaces it.
     */
    public CustomDialog softwareUpgradeDialog;
    /**
     * Its checked state is set in initViews before its listener is attached, so the initial state
     * never sends an auto-update request.
     */
    public HwSwitch autoUpgradeSwitch;
    public SettingItemView voiceControlItem;
    public FaqNoticeView faqNoticeView;
    public SettingItemView manualItem;
    public String homeId;
    public TextView errorInfoView;
    public SettingItemView deviceUpdateItem;
    public SettingItemView updateManagerItem;
    /**
     * Filled from the "module-switch" entity in initViews. It gates the MBB update manager row,
     * the legal and privacy rows and the web login row.
     */
    public GlobalModuleSwitchEntityModel moduleSwitchModel;
    /**
     * Created in initViews before the dialogs and callbacks that post to it. onDestroy clears its
     * queue, but the field itself is never reset to null.
     */
    public DeviceSettingHandler handler;
    public CustomNewDialog renameDialog;
    public CustomNewDialog.Builder renameDialogBuilder;
    public CustomDialog.Builder loadingDialogBuilder;
    public CustomDialog noPermissionDialog;
    public CustomDialog logoutDialog;
    /**
     * Filled by handler message 7 from RoomListCallback. It serves both as the room dialog's
     * adapter data and as the list searched for the current room's index.
     */
    public List<String> roomNames;
    /**
     * The room picked in the room dialog. modifyDeviceRoom sends it, and it is copied into
     * locationName only when the change succeeds.
     */
    public String selectedRoomName;
    public RelativeLayout deviceSettingsTitleLayout;
    public StatusBarHelper statusBarHelper;
    public SettingItemView netInfoItem;
    /**
     * The last confirmed room name, or "Default" when the entity has none. saveSettings returns it
     * to the caller under the "change_home" extra.
     */
    public String locationName;
    /**
     * Candidate name for a rename. handleModifyNameResult reads it after a successful result, and
     * submitDeviceName sends it.
     */
    public String newDeviceName;
    public LanguageSelectDialog roomSelectDialog;
    public SettingItemView deviceNameItem;
    public DialogAdapter roomAdapter;
    public AiLifeDeviceEntity deviceEntity;
    public FrameLayout expandContainer;
    /**
     * 处理操作类型（删除设备，修改设备名字）
     */
    public int operationType;
    public FrameLayout expandFirstItemContainer;
    public boolean isUserExperience;
    public FrameLayout expandBeforeDeleteContainer;
    /**
     * Reset to -1 each time the rename dialog shows. Handler message 5 only focuses the edit text
     * and opens the keyboard while this value is negative.
     */
    public int renameState;
    public DeviceProfileConfig deviceProfileConfig;
    public LoadDialog loadDialog;
    /**
     * Timestamps in milliseconds, taken when delete, rename and room changes start. Each result
     * report subtracts them from the current time to get the cost in ms.
     */
    public long operationStartTime;
    public long nameModifyStartTime;
    public long roomModifyStartTime;
    public EditText editText;
    public RelativeLayout scanCodeLayout;
    public LinearLayout globalSettingsLayout;
    public SettingItemView logoutItem;
    /**
     * Service states passed in under "current_device_property_map", narrowed to String keys and
     * BaseServiceTypeEntity values when the extra is present.
     */
    public Map<String, BaseServiceTypeEntity> propertyMap;
    public RelativeLayout faqLayout;
    public SettingItemView deviceLocationItem;
    public RelativeLayout aboutLayout;
    public SettingItemView deleteDeviceItem;
    public RelativeLayout softwareUpgradeLayout;
    public SettingItemView legalItem;
    public ImageView aboutTipImage;
    public SettingItemView deviceInfoItem;
    public DeviceInfoResponseEntityModel deviceInfoModel;
    public SettingItemView createShortcutItem;
    /**
     * Copied from the entity's role in initViews. The value "family" blocks rename, room and
     * upgrade actions and sends a delete to the share-delete dialog.
     */
    public String deviceRole;
    public View phoenixLayout;
    public SettingItemView disclaimerItem;
    public CustomDialog deleteDialog;
    public CustomDialog deleteConfirmDialog;
    /**
     * A single DeviceOperationCallback shared by the delete and rename requests. operationType
     * records which of the two was issued last.
     */
    public BaseResultCallback operationCallback;
    /**
     * Filled at the end of initViews. hideFirstVisibleLine scans it in insertion order, so the
     * order here decides which row loses its divider.
     */
    public List<SettingItemView> settingItems;
    public Context context;
    public boolean isRouterModeSwitch;
    public LinearLayout devicesSettingLayout;
    public SettingItemView routerQuestionItem;
    /**
     * 设置系统标题属性
     */
    public HwAppBar appBar;
    public SettingItemView mbbFaqItem;
    public SettingItemView webLoginItem;
    public SettingItemView q2v2DeviceItem;
    /**
     * True when DeviceUtils reports a Wi-Fi extender. It changes the display-name fallback, the
     * logout and legal rows, and what happens after a successful delete.
     */
    public boolean isWifiExtender = false;
    /**
     * Taken from the local module switch in initViews. It enables the legal row for global-region
     * home routers.
     */
    public boolean supportsGdpr = false;
    /**
     * 防止重复跳转页面
     */
    public boolean isNavigating = false;

    /**
     * Registered in initViews for three event names and unregistered in onDestroy. A null event is
     * ignored; any other event name falls to the last branch and changes nothing.
     */
    public EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            String eventName = event.name;
            if (TextUtils.equals(eventName, "app_version")) {
                // A new app version refreshes the "about" tip and closes any running check dialog.
                updateTipVisibility();
                DeviceUiHelper.dismissDialogIfShowing(softwareUpgradeDialog);
            } else if (TextUtils.equals(eventName, "manual_check_app_version")) {
                // A manual check that found nothing closes the progress dialog and shows the "no
                // new version" toast.
                DeviceUiHelper.dismissDialogIfShowing(softwareUpgradeDialog);
                AppContextHelper.onContextReady((Context) null);
                Activity activity = DeviceSettingActivity.this;
                ToastUtil.showShort(activity, activity.getString(R.string.update_not_find_new_version));
            } else if (TextUtils.equals(eventName, "action_show_mbb_reddot")) {
                // Only the red dot on the device update row is refreshed here.
                updateUpgradeRedDot();
            } else {
                String tag = DeviceSettingActivity.TAG;
            }
        }
    };

    /**
     * 打开设备网络信息页面
     */
    public void openNetworkInfo() {
        // Blocks a second launch from fast repeated taps. onResume clears the flag when the user
        // comes back to this page.
        if (isNavigating) {
            return;
        }
        isNavigating = true;
        DeviceUiHelper.openNetInfoPage(context, deviceEntity);
        overridePendingTransition(R.anim.animation_open_enter, R.anim.no_animation);
    }

    /**
     * 调整自动更新开关背景和底部分割线
     */
    public final void removeAutoUpgradeBorder() {
        // Returns early when the layout has not been found yet, since onConfigurationChanged may
        // run this as well as initViews.
        if (autoUpgradeLayout == null) {
            return;
        }
        // Both the switch background and its bottom divider get zero adjusted margins. This runs
        // again after each configuration change so the layout stays consistent.
        View autoUpgrageBg = autoUpgradeLayout.findViewById(R.id.autoupgrade_switch_item);
        DeviceLayoutUtils.setMarginsAdjusted(autoUpgrageBg, 0);
        View autoUpgrageBottomLine = autoUpgradeLayout.findViewById(R.id.autoupgrade_switch_line);
        DeviceLayoutUtils.setMarginsAdjusted(autoUpgrageBottomLine, 0);
    }

    /**
     * 房间选择监听
     *
     * @param parent   AdapterView<?>
     * @param view     View
     * @param position 点击的行号
     * @param id       行 id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only records the tapped room. The change is sent later, when the dialog's confirm button
        // fires onCancelButtonClick. A null item keeps the previous choice.
        String roomName = roomAdapter.getItem(position);
        if (roomName != null) {
            selectedRoomName = roomName;
        }
    }

    public void dismissDialog() {
        // Runs only while both the loading dialog and its builder exist. onDestroy nulls the
        // builder, so after destruction this does nothing.
        boolean isDialogNotNull = deleteDialog != null && loadingDialogBuilder != null;
        if (isDialogNotNull) {
            deleteDialog.dismiss();
            // If the first dismiss left the dialog showing, it tries once more and logs an
            // IllegalArgumentException instead of letting it propagate.
            if (deleteDialog.isShowing()) {
                try {
                    deleteDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    AppLogger.error(true, TAG, "IllegalArgumentException");
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the cleaner sees the activity already finishing.
        ActivityCleaner.clean(this);
    }

    /**
     * Local rename path, used for the global region or extenders. Without a device info model it
     * writes the local device table, only in the global region and only when both the device id
     * and product id are non-empty. With a model it stores the name by serial number.
     */
    public void saveDeviceName(String newName) {
        if (deviceInfoModel == null) {
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            if (deviceEntity != null) {
                String deviceId = deviceEntity.getDeviceId();
                String prodId = deviceEntity.getProdId();

                // For example, global region, no model, device id "d1" and product "p1": the local
                // name is changed, a toast shows and the name row shows the new text. Outside the
                // global region, nothing is written.
                if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(prodId)) {
                    if (CustCommUtil.isGlobalRegion()) {
                        DeviceInfoManager.modifyLocalDeviceName(newName, prodId, deviceId);
                        ToastUtil.showShort(context, R.string.hw_otherdevices_setting_modify_name_success);
                        deviceNameItem.setItemValue(newName);
                        deviceNameItem.setRedTipInVisible();
                    }
                }
            }
            return;
        }
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        // Keyed by the serial number, the same key getDeviceDisplayName reads back with
        // getGlobalDeviceActualName, so the next display shows this name.
        DataBaseApi.setGlobalDeviceName(deviceInfoModel.getSerialNumber(), newName);
        ToastUtil.showShort(context, R.string.hw_otherdevices_setting_modify_name_success);
        deviceNameItem.setItemValue(newName);
        deviceNameItem.setRedTipInVisible();
    }

    /**
     * 处理修改设备名称的结果
     *
     * @param errCode 错误码
     */
    public void handleModifyNameResult(int errCode) {
        // The loading dialog is closed first, whether the rename succeeded or failed.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        // Code 0 is success: toast, shortcut rename, row update, success report with cost and an
        // offline-device refresh event. Any other code is reported with the status text that
        // DeviceUiHelper derives from it.
        if (errCode == 0) {
            ToastUtil.showLong(context, R.string.hw_otherdevices_setting_modify_name_success);
            if (shortcutHelper != null) {
                shortcutHelper.updateShortcutName(this, newDeviceName, "device_type", deviceEntity.getDeviceId());
            }
            deviceNameItem.setItemValue(newDeviceName);
            deviceNameItem.setRedTipInVisible();
            // Cost is the milliseconds since the rename dialog opened in onClick, narrowed to int
            // for the report.
            int costTime = (int) (System.currentTimeMillis() - nameModifyStartTime);
            DeviceUiHelper.setFriendlyName2(newDeviceName);
            BiReporter.reportMgtDeviceResult(BiReporter.buildEventMap("mod_dev_name",
                "SUCCESS", null, null, costTime), deviceEntity);
            EventBus.dispatch(new EventBus.Event2("UpdateOfflineDeviceEvent"));
        } else {
            reportModifyEvent(DeviceUiHelper.getResultStatus(context, errCode), nameModifyStartTime, "mod_dev_name");
        }
    }

    /**
     * 删除设备
     */
    public void deleteDevice() {
        // Delete entry point. It shows the loading dialog, sets operationType to 3 and sends the
        // request, and the shared callback later delivers handler message 10.
        if (deviceEntity == null) {
            return;
        }
        // In user-experience mode no request is sent, and only a failure toast appears.
        if (isUserExperience) {
            ToastUtil.showShort(context, R.string.hw_otherdevices_setting_delete_device_fail);
        } else {
            // The loading dialog pair is created on demand if initViews has not done it yet.
            if (deleteDialog == null) {
                createLoadingDialog();
            }
            // AP-scan devices skip the network check and the cloud intercept and are deleted
            // through the controller right away.
            if (ApScanSupport.isApScanDevice(deviceEntity)) {
                showLoadingDialog2(loadDialog);
                operationType = 3;
                operationStartTime = System.currentTimeMillis();
                DeviceController.getInstance().deleteDevice(deviceEntity.getDeviceId(), operationCallback);
                return;
            }
            // A result of -10 shows the no-network toast and -11 shows the cloud login failure.
            // Both stop the delete, and any other value lets it go on.
            int result = DeviceManager.checkNetworkState();
            if (result == -10) {
                ToastUtil.showShort(context, R.string.feedback_no_network_connection_prompt);
            } else if (result == -11) {
                ToastUtil.showLong(context, R.string.msg_cloud_login_fail);
            } else {
                if (CloudInterceptUtil.isIntercepted(context, false)) {
                    return;
                }
                showLoadingDialog2(loadDialog);
                operationType = 3;
                // For product 107J, all devices under it in this home are deleted first, and then
                // the device itself.
                if (deviceEntity.getDeviceInfo() != null && SharedHelpers.isSameProductId(deviceEntity, "107J")) {
                    DeviceManager.getInstance().deleteHubDeviceAllDevices(homeId, deviceEntity.getDeviceId());
                }
                // Devices with a third-party plugin class are deleted through that plugin. All
                // others go through the device controller.
                if (DeviceHelper.hasThirdPartyPluginClass(deviceEntity.getThirdPartyId())) {
                    DeviceHelper.deleteThirdDevice(deviceEntity.getThirdPartyId(), deviceEntity.getDeviceId(),
                        operationCallback);
                } else {
                    DeviceController.getInstance().deleteDevice(deviceEntity.getDeviceId(), operationCallback);
                }
                // For devices that need local deletion, the record is removed locally and the
                // callback is given code 0 at once, so success handling does not wait for the
                // remote reply.
                if (DeviceUiHelper.isNeedLocalDelete(deviceEntity)) {
                    DeviceNameHelper.removeLocalDevice(deviceEntity.getDeviceId());
                    if (operationCallback != null) {
                        operationCallback.onResult(0, "", null);
                    }
                }
            }
            // The start time is taken after the request is issued, and also when a network check
            // stopped the delete.
            operationStartTime = System.currentTimeMillis();
        }
    }

    /**
     * 获取当前设备信息界面的类名
     *
     * @return 设备信息界面
     */
    public String getDeviceInfoActivityName() {
        // Always resolves to the full name of DeviceInfoActivity. onClick uses it as the target
        // class for the device info row.
        String fullName;
        String aiLifeFusionDeviceInfo = DeviceInfoActivity.class.getName();

        fullName = aiLifeFusionDeviceInfo;
        return fullName;
    }

    /**
     * 获取界面显示的设备名称
     *
     * @return 设备名称
     */
    public String getDeviceDisplayName() {
        // Outside the global region this is just the entity's name. In the global region an
        // offline AP-scan device also uses the entity's name; otherwise the name is looked up
        // through the stored device info model.
        String deviceName;
        if (CustCommUtil.isGlobalRegion()) {
            if (ApScanSupport.isApScanDevice(deviceEntity) && "offline".equalsIgnoreCase(deviceEntity.getStatus())) {
                deviceName = deviceEntity.getDeviceName();
            } else {
                // Overwrites the deviceInfoModel field as a side effect. saveDeviceName then uses
                // that field to choose between the serial-number store and the local table.
                deviceInfoModel = DeviceUiHelper.parseDeviceInfoModel(DataBaseApi.getInternalStorage("cur_hilink_info"));
                HiLinkDeviceEntity hiLinkDeviceEntity = deviceEntity;
                // No model means the entity's name is used. A model with a serial number means the
                // stored global name is used. Otherwise the name starts empty.
                if (deviceInfoModel == null && hiLinkDeviceEntity != null) {
                    deviceName = hiLinkDeviceEntity.getDeviceName();
                } else if (deviceInfoModel != null && !TextUtils.isEmpty(deviceInfoModel.getSerialNumber())) {
                    deviceName = DataBaseApi.getGlobalDeviceActualName(deviceInfoModel.getSerialNumber());
                } else {
                    deviceName = "";
                }
                // An empty result falls back to the extender name or the model's friendly name,
                // then to the entity name. For example, serial "S1" with no stored name and
                // friendly name "Router" gives "Router".
                if (TextUtils.isEmpty(deviceName)) {
                    String fallbackName = "";
                    // The fallback applies only when both the model and the entity exist.
                    // Otherwise the name stays empty and initViews shows the "not set" hint.
                    if (deviceInfoModel != null && hiLinkDeviceEntity != null) {
                        String friendlyName;
                        if (isWifiExtender && DeviceStatistic.getExtenderName() != null) {
                            friendlyName = DeviceStatistic.getExtenderName();
                        } else {
                            friendlyName = deviceInfoModel.getFriendlyName();
                        }
                        fallbackName = TextUtils.isEmpty(friendlyName)
                            ? hiLinkDeviceEntity.getDeviceName() : friendlyName;
                    }
                    deviceName = fallbackName;
                }
            }
        } else {
            deviceName = deviceEntity.getDeviceName();
        }
        return deviceName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null result intent is ignored for every result code.
        if (intent == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        // Result code 21 counts as a deletion only when its delete flag is true. The page then
        // returns the deleted result and closes.
        if (resultCode == 10) { // 10: location room
            locationName = safeIntent.getStringExtra("device_location_name");
            updateRoomName();
        } else if (resultCode == 21) {
            if (safeIntent.getBooleanExtra("key_delete_device_flag", false)) {
                DeviceUiHelper.finishWithDeletedResult(this, deviceEntity);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // saveSettings runs before super so that its setResult is in place before the activity
        // finishes.
        saveSettings();
        super.onBackPressed();
    }

    /**
     * 房间选择弹窗的确定处理，修改设备所在房间
     *
     * @param room View
     */
    @Override
    public void onCancelButtonClick(View room) {
        // The dialog closes before the checks, so with no network the room stays as it was and
        // only a toast appears.
        roomSelectDialog.dismiss();
        if (!NetworkUtil.isNetworkAvailable(context)) { // 当前网络状态
            ToastUtil.showShort(context, R.string.feedback_no_network_connection_prompt);
            return;
        }
        // The cloud intercept check can also stop the change; it shows nothing here.
        if (CloudInterceptUtil.isIntercepted(context, false)) {
            return;
        }
        modifyDeviceRoom();
        // In user-experience mode the success toast appears as soon as the request is issued, not
        // after its result.
        if (isUserExperience) {
            ToastUtil.showShort(context, R.string.hw_common_device_modify_location_success_tip);
        }
    }

    /**
     * 监听自动更新开关状态改变
     *
     * @param compoundButton SwitchButton
     * @param checked        开关状态
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Returns without changes for a missing entity or empty device id, leaving the switch in
        // its new visual state.
        if (deviceEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(deviceEntity.getDeviceId())) {
            return;
        }
        DeviceUiHelper.showLoadDialog(loadDialog);
        AiLifeDeviceEntity deviceInfo = deviceEntity;
        if (deviceInfo != null) {
            HashMap<String, Object> propertyMap = new HashMap<>(1);
            // Sends autoUpdateOn as 1 for checked and 0 for unchecked under the "update" service.
            // AutoUpgradeSwitchCallback receives the result together with the requested state.
            propertyMap.put("autoUpdateOn", checked ? 1 : 0);
            DeviceController.getInstance().modifyDeviceProperty2(deviceInfo, "update", propertyMap,
                new AutoUpgradeSwitchCallback(this, checked));
        }
    }

    /**
     * 处理操作监听
     *
     * @param view View
     */
    @Override
    @RequiresApi(api = 24)
    public void onClick(View view) {
        // Handles each row and dialog button by view id.
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.hw_otherdevice_setting_delete_device) {
            // Smart speakers check, in order: family role goes to the share-delete dialog; the
            // main device of a stereo pair goes to the unbind dialog; listed carrier products and
            // products 0071 and 004F get a toast only; everything else gets the delete
            // confirmation.
            if (ProductUtils.isSmartSpeaker(deviceEntity)) {
                HiLinkDeviceEntity deviceEntityTemplate = deviceEntity;
                if (deviceEntityTemplate == null) {
                    return;
                }
                String deviceRole = deviceEntityTemplate.getRole();
                String productId = deviceEntity.getDeviceInfo().getProductId();
                if (TextUtils.equals(deviceRole, "family")) {
                    showDeleteDialog();
                } else if (DeviceUriCommUtils.isMainDeviceInStereo(deviceEntity.getDeviceId())) {
                    DeviceUiHelper.showUnbindStereoDialog(this, deviceEntity);
                } else if (ProdIdConstants.CARRIER_MOBILE_SPEAKER_LIST.contains(productId)) {
                    ToastUtil.showToast(R.string.speaker_delete_mobile);
                } else if (TextUtils.equals(productId, "0071")) {
                    ToastUtil.showToast(R.string.speaker_delete_telecom);
                } else if (TextUtils.equals(productId, "004F")) {
                    ToastUtil.showToast(R.string.speaker_delete_unicom);
                } else {
                    // The confirmation dialog is built once and reused on later taps.
                    if (deleteConfirmDialog == null) {
                        deleteConfirmDialog = DeviceUiHelper.createDeleteConfirmDialog(this);
                    }
                    DeviceLayoutUtils.setWindowLayout(deleteConfirmDialog.getWindow(), this, 2);
                    if (deleteConfirmDialog != null) {
                        deleteConfirmDialog.show();
                    }
                }
            } else if (TextUtils.equals(deviceRole, "family")) {
                showDeleteDialog(); // 共享设备由成员删除时给出提示
            } else if (ProductUtils.isHomeVisionDevice(deviceEntity) && DeviceUiHelper.isOnlineOrUnbound(deviceEntity)) {
                // HomeVision设备
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.style = CustomDialog.Style.NORMAL_NEW_NO_TITLE;
                builder.cancelable = false;
                builder.setNegativeButton(getString(R.string.homevision_device_delete_tip_button), new CancelClickListener());
                builder.message = getString(R.string.homevision_device_delete_tip_neutral);
                CustomDialog dialog = builder.create();
                DeviceLayoutUtils.setWindowLayout(dialog.getWindow(), this, 2);
                dialog.show();
                this.deleteConfirmDialog = dialog;
            } else {
                // Every other device gets the delete dialog built by DeviceUiHelper, created once
                // and kept for later taps.
                if (this.deleteConfirmDialog == null) {
                    this.deleteConfirmDialog = DeviceUiHelper.createDeleteDeviceDialog(this, deviceEntity);
                }
                DeviceLayoutUtils.setWindowLayout(this.deleteConfirmDialog.getWindow(), context, 2);
                this.deleteConfirmDialog.show();
            }
        } else if (view.getId() == R.id.hw_otherdevice_setting_device_location) {
            if (TextUtils.equals(deviceRole, "family")) {
                showFamilyNoPermissionDialog();
            } else {
                // A new adapter is bound to the current room list each time, so rooms loaded by
                // message 7 after startup appear here.
                roomAdapter = new DialogAdapter();
                roomAdapter.dataList = roomNames;
                roomSelectDialog.listView.setAdapter(roomAdapter);
                // When the current room is found, it is checked and the list scrolls so that it
                // sits up to three rows below the top. Index 5 scrolls to 2, index 2 scrolls to 0,
                // and -1 skips preselection.
                int pos = DeviceUiHelper.indexOfString(roomNames, locationName);
                AppLogger.info(true, TAG, "modifyDeviceRoomName mRoomName = ",
                    CommonLibUtil.processString(locationName), " index = ", pos);
                if (pos >= 0) {
                    roomSelectDialog.listView.setItemChecked(pos, true);
                    roomSelectDialog.listView.setSelection(pos - 3 > 0 ? pos - 3 : 0);
                }
                roomSelectDialog.show();
            }
        } else if (view.getId() == R.id.hw_otherdevice_setting_device_name) {
            if (TextUtils.equals(deviceRole, "family")) {
                showFamilyNoPermissionDialog();
            } else if (deviceEntity != null && !TextUtils.isEmpty(DeviceUriCommUtils.getMainStereoMode(deviceEntity))) {
                ToastUtil.showShort(context, R.string.fastapp_edit_edit_not_support_add);
            } else {
                DeviceLayoutUtils.setWindowLayout(renameDialog.getWindow(), context, 2);
                EditText nameEdit = renameDialogBuilder.editText;
                if (nameEdit != null) {
                    // Prefills the dialog with the shown name and puts the cursor at its end. An
                    // empty name leaves the field as it is.
                    String name = deviceNameItem.getItemValue();
                    if (!TextUtils.isEmpty(name)) {
                        nameEdit.setText(name);
                        nameEdit.setSelection(nameEdit.getText().length());
                    }
                }
                renameDialog.show();
                // Starts the timer that handleModifyNameResult uses for the cost report.
                nameModifyStartTime = System.currentTimeMillis();
            }
        } else if (view.getId() == R.id.hw_otherdevice_setting_device_info) {
            // Opens device info with the entity as the "otherDevice" extra, guarded by
            // isNavigating until onResume.
            if (!isNavigating) {
                isNavigating = true;

                String fullName;
                Intent intent = new Intent();

                fullName = getDeviceInfoActivityName();
                intent.putExtra("otherDevice", deviceEntity);
                intent.setClassName(context.getPackageName(), fullName);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_open_enter, R.anim.no_animation);
            }
        } else if (view.getId() == R.id.custom_btn_cancle) {
            // The custom dialog's cancel only clears the error text.
            if (errorInfoView != null) {
                errorInfoView.setText("");
            }
        } else if (view.getId() == R.id.custom_btn_ok) {
            // Checks the input in order: empty gives a toast, invalid gives the length error, only
            // spaces gives the blank error. Only then is the trimmed text kept, for example "
            // Lamp " becomes "Lamp".
            if (customTextEdit != null) {
                newDeviceName = customTextEdit.getText().toString();
                if (TextUtils.isEmpty(newDeviceName)) {
                    ToastUtil.showToast(getString(R.string.common_ui_custom_name_tip_info));
                    return;
                }
                if (!DeviceUiHelper.isValidDeviceName(newDeviceName)) {
                    errorInfoView.setText(getString(R.string.modify_device_name_max_word_limit_exceeded));
                    return;
                }
                if (TextUtils.isEmpty(newDeviceName.trim())) {
                    errorInfoView.setText(R.string.modify_device_location_room_irregularity_info_allspace);
                    return;
                }
                newDeviceName = customTextEdit.getText().toString().trim();
            }
            // If the custom edit is missing, newDeviceName keeps its previous value, and the empty
            // and unchanged checks still stop a pointless request.
            if (TextUtils.isEmpty(newDeviceName)) {
                return;
            }
            if (TextUtils.equals(newDeviceName, deviceNameItem.getItemValue())) {
                return;
            }
            // operationType 2 marks a rename for the shared callback. The loading dialog from
            // createLoadingDialog is shown while it runs.
            operationType = 2;
            DeviceUiHelper.showDialogSafely(deleteDialog);
            DeviceController.getInstance().modifyDeviceName(deviceEntity.getDeviceId(), newDeviceName, operationCallback);
        } else if (view.getId() == R.id.custom_text_cancle_img) {
            // The clear icon empties the custom name field.
            customTextEdit.setText("");
        } else if (view.getId() == R.id.hw_otherdevice_setting_device_netinfo) {
            openNetworkInfo();
        } else if (view.getId() == R.id.hw_otherdevice_setting_instruction_manual) {
            DeviceUiHelper.openSevenPlayAdvices(context);
            overridePendingTransition(R.anim.animation_open_enter, R.anim.no_animation);
        } else if (view.getId() == R.id.hw_device_common_manual_item) {
            DeviceUiHelper.openCommonManualPage(context, deviceEntity);
            overridePendingTransition(R.anim.animation_open_enter, R.anim.no_animation);
        } else if (view.getId() == R.id.hw_otherdevice_setting_update_manager) {
            // The update manager row opens the "upgrade_setting" route through the safe starter.
            Intent intent = ActivityLauncher.createRouterIntent("upgrade_setting");
            SafeActivityStarter.instance.startActivitySafely(context, intent);
        } else if (view.getId() == R.id.hw_otherdevice_setting_logout) {
            // The logout dialog is built once, cannot be cancelled, and is reused on later taps.
            if (logoutDialog == null) {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setTitle(R.string.IDS_plugin_setting_logout);
                builder.setMessage(R.string.IDS_account_setting_logout_content);
                builder.style = CustomDialog.Style.NORMAL;
                builder.cancelable = false;
                builder.setPositiveButton(R.string.IDS_plugin_cloud_logout,
                    new LogoutConfirmClickListener(this));
                builder.setNegativeButton(R.string.button_cancle, new LogoutCancelClickListener());
                logoutDialog = builder.create();
            }
            logoutDialog.show();
        } else if (view.getId() == R.id.rl_setting_scan_code) {
            // 打开扫描界面
            Intent intent = ActivityLauncher.createRouterIntent("qrcode");
            SafeActivityStarter.instance.startActivitySafely(context, intent);
        } else if (view.getId() == R.id.setting_faq) {
            DeviceUiHelper.checkPermissionsThenStart(context);
        } else if (view.getId() == R.id.setting_about) {
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), "com.huawei.smarthome.about.AboutActivity");
            startActivity(intent);
            overridePendingTransition(R.anim.animation_open_enter, R.anim.no_animation);
        } else if (view.getId() == R.id.setting_software_upgrade) {
            // Family members get the no-permission dialog instead of an update check.
            if (TextUtils.equals(deviceRole, "family")) {
                showFamilyNoPermissionDialog();
            } else {
                String title = context.getResources().getString(R.string.settings_click_Check_Update_checking);
                if (!TextUtils.isEmpty(title)) {
                    // Any earlier progress dialog is dismissed and replaced, so only one is ever
                    // tracked. It cannot be cancelled and closes only on a version event.
                    if (softwareUpgradeDialog != null) {
                        softwareUpgradeDialog.dismiss();
                        softwareUpgradeDialog = null;
                    }
                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                    builder.message = title;
                    builder.style = CustomDialog.Style.PROGRESS;
                    softwareUpgradeDialog = builder.create();
                    softwareUpgradeDialog.setCancelable(false);
                    softwareUpgradeDialog.setCanceledOnTouchOutside(false);
                    softwareUpgradeDialog.show();
                }
                AppContextHelper.onContextReady(context);
                DeviceStatistic.startCheckUpdate(context, true);
            }
        } else if (view.getId() == R.id.problems_and_suggestions) {
            // Feedback opens in half-screen mode. onResume sets the flag back to false.
            FaqApi.getInstance().setIsNeedHalfScreen(true);
            AppJumpHelper.jumpTo(AppActivity.FEEDBACK_ACTIVITY, null, deviceJsonString);
        } else if (view.getId() == R.id.hw_otherdevice_setting_device_create_shortcut) {
            // 创建桌面快捷方式
            if (shortcutHelper != null) {
                shortcutHelper.createShortcut(this, deviceEntity.getProdId(), deviceEntity.getDeviceId(),
                    "device_type", deviceNameItem.getItemValue());
            }
        } else if (view.getId() == R.id.hw_otherdevice_setting_device_disclaimer) {
            DeviceUiHelper.openDisclaimerPage(context, deviceEntity);
            overridePendingTransition(R.anim.animation_open_enter, R.anim.no_animation);
        } else if (view.getId() == R.id.hw_otherdevice_setting_device_voice_control) {
            // Voice control uses the same isNavigating guard as device info.
            if (!isNavigating) {
                isNavigating = true;
                DeviceUiHelper.openVoiceControlPage(context, deviceEntity);
                overridePendingTransition(R.anim.animation_open_enter, R.anim.no_animation);
            }
        } else {
            view.getId();
        }
    }

    /**
     * Screen orientation changes
     *
     * @param newConfig Configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Lays out each dialog's window again for the new configuration; setupDialogWindow skips
        // null dialogs.
        super.onConfigurationChanged(newConfig);
        setupDialogWindow(renameDialog);
        setupDialogWindow(roomSelectDialog);
        setupDialogWindow(deleteConfirmDialog);
        setupDialogWindow(currentDialog);
        setupDialogWindow(loadDialog);
        removeAutoUpgradeBorder();
    }

    /**
     * Read the intent information and initialize the page.
     *
     * @param savedInstanceState savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar helper is set up before super.onCreate, with an extra adjustment for
        // tablets in landscape.
        AppLogger.info(true, TAG, "onCreate!");
        statusBarHelper = new StatusBarHelper();
        statusBarHelper.init(this, true, true, false);
        if (DeviceLayoutUtils.isPadLandscape(this)) {
            statusBarHelper.adaptPadLandscape((Context) this);
        }
        super.onCreate(savedInstanceState);
        final Intent argIntent = this.getIntent();
        // Without a launching intent the page closes right away.
        if (argIntent == null) {
            AppLogger.info(true, TAG, "onCreate return!");
            finish();
            return;
        }

        // The layout must be set before initViews, because initViews looks up every row by id.
        setContentView(R.layout.activity_hw_other_devices_setting);

        context = this;
        SafeIntent safeIntent = new SafeIntent(argIntent);
        // The device source is tried in this order: serialized extra, JSON string extra, then the
        // device manager when "action_come_form_h5" is "true".
        Serializable serializableTemplate = safeIntent.getSerializableExtra("otherDevice");
        if (serializableTemplate instanceof AiLifeDeviceEntity) {
            deviceEntity = (AiLifeDeviceEntity) serializableTemplate;
            RoomUtil.fixDefaultRoomName(deviceEntity);
        } else {
            deviceJsonString = safeIntent.getStringExtra("otherDevice_str");
            if (!TextUtils.isEmpty(deviceJsonString)) {
                deviceEntity = JsonUtil3.parseObject(deviceJsonString, AiLifeDeviceEntity.class);
                RoomUtil.fixDefaultRoomName(deviceEntity);
            }
        }

        if (deviceEntity == null && TextUtils.equals(safeIntent.getStringExtra("action_come_form_h5"), "true")) {
            // 来自于H5通过setDeviceEntity方法设置的deviceEntity
            deviceEntity = DeviceManager.getInstance().getDeviceEntity();
        }
        // initViews dereferences the entity directly in several places, so this early return must
        // stay ahead of it.
        if (deviceEntity == null) {
            AppLogger.info(true, TAG, "(mDeviceEntity == null!");
            finish();
            return;
        }

        // An entity without a home id falls back to the current home, which room loading and
        // deletion then use.
        homeId = deviceEntity.getHomeId();
        if (TextUtils.isEmpty(homeId)) {
            homeId = DataBaseApi.getCurrentHomeId();
        }
        setIsRouter(safeIntent.getBooleanExtra("isrouter", true));
        // Read once here; later checks use the field instead of asking again.
        isWifiExtender = DeviceUtils.isHuaweiWiFiExTender();

        Serializable serializable = safeIntent.getSerializableExtra("device_control_profile_config");
        // A profile config passed in saves initViews from fetching one by product id.
        if (serializable instanceof DeviceProfileConfig) {
            deviceProfileConfig = (DeviceProfileConfig) serializable;
        }
        isUserExperience = safeIntent.getBooleanExtra("user_experience_flag", false);
        isRouterModeSwitch = safeIntent.getBooleanExtra("action_router_mode_switch", false);
        Serializable device = safeIntent.getSerializableExtra("current_device_property_map");
        // A missing property map extra leaves propertyMap null.
        if (device != null) {
            propertyMap = JsonUtils.castMap(device, String.class, BaseServiceTypeEntity.class);
        }
        initViews();
    }

    /**
     * Release dialogs and listeners when the page is destroyed
     */
    @Override
    public void onDestroy() {
        // Dialogs are dismissed and dropped so that they cannot outlive the window.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        if (renameDialogBuilder != null) {
            renameDialogBuilder = null;
        }
        if (renameDialog != null) {
            renameDialog.dismiss();
            renameDialog = null;
        }
        if (loadingDialogBuilder != null) {
            loadingDialogBuilder = null;
        }
        if (noPermissionDialog != null) {
            noPermissionDialog.dismiss();
            noPermissionDialog = null;
        }
        if (logoutDialog != null) {
            logoutDialog.dismiss();
            logoutDialog = null;
        }
        if (roomSelectDialog != null) {
            roomSelectDialog.dismiss();
            roomSelectDialog = null;
        }
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
        if (deleteConfirmDialog != null) {
            deleteConfirmDialog.dismiss();
            deleteConfirmDialog = null;
        }
        // Removing all queued messages stops delayed work such as the FAQ hide and posted results
        // from touching a destroyed page.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.unregister(eventListener);
        // Toasts are cancelled for every device except smart speakers, whose delete toasts may
        // still be showing.
        if (!ProductUtils.isSmartSpeaker(deviceEntity)) {
            ToastUtil.cancelToast();
        }
        if (statusBarHelper != null) {
            statusBarHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The FAQ hint hides 500 ms after pausing, or at once if there is no handler.
        if (faqNoticeView != null) {
            // 延时隐藏faq提示
            if (handler == null) {
                faqNoticeView.setVisibility(View.GONE);
                return;
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    faqNoticeView.setVisibility(View.GONE);
                }
            }, 500L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the half-screen flag and the navigation guard, so rows can launch pages again
        // after returning.
        FaqApi.getInstance().setIsNeedHalfScreen(false);
        isNavigating = false;
        updateTipVisibility();
        updateUpgradeRedDot();
        if (context == null) {
            AppLogger.warn(true, TAG, "dynamicUpdateBackground mContext is null");
        } else {
            // The background color is applied again on every resume.
            devicesSettingLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.common_emui_background_color));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop hides the FAQ hint at once, even if the delayed hide from onPause has not run
        // yet.
        if (faqNoticeView != null) {
            faqNoticeView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the room from the local device table rather than the entity, so it reflects changes
     * made elsewhere.
     */
    public final void updateRoomName() {
        if (deviceEntity == null) {
            return;
        }
        String deviceId = deviceEntity.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
        if (deviceInfoTable == null) {
            return;
        }
        String defaultRoomName = RoomUtil.getDefaultRoomName();
        String roomName = deviceInfoTable.getRoomName();
        // A stored "Default" is shown as the localized default room name.
        if (TextUtils.equals(roomName, "Default")) {
            // 从DB拿到的是Default,要用显示默认名称
            roomName = defaultRoomName;
        }

        if (deviceLocationItem == null) {
            return;
        }
        boolean isEmptyName = TextUtils.isEmpty(roomName);
        AppLogger.info(true, TAG, "isEmptyName : ", isEmptyName);

        // An empty stored room also displays the default name. The red tip appears only when the
        // device has a third-party id, for example id "t1" with an empty room.
        deviceLocationItem.setItemValue(!isEmptyName ? roomName : defaultRoomName);

        if (!TextUtils.isEmpty(deviceEntity.getThirdPartyId()) && isEmptyName) {
            deviceLocationItem.setRedTipVisible();
        } else {
            deviceLocationItem.setRedTipInVisible();
        }
    }

    /**
     * Needs the handler, which initViews creates just before calling this. The show listener
     * passes it on and resets renameState.
     */
    public void initDialog() {
        renameDialogBuilder = new CustomNewDialog.Builder(context);
        renameDialogBuilder.setTitle(R.string.hw_otherdevices_setting_item_device_name);
        // The same listener class is used for both buttons, with 0 for cancel and 1 for OK.
        renameDialogBuilder.cancelListener = new DeviceSettingNameClickListener(0, this);
        renameDialogBuilder.okListener = new DeviceSettingNameClickListener(1, this);
        renameDialog = renameDialogBuilder.create();
        renameDialog.setOnShowListener(new RenameDialogShowListener(this, handler, renameDialogBuilder) {
            @Override
            public void onDialogShow() {
                renameState = -1;
            }
        });
        DeviceLayoutUtils.setWindowLayout(renameDialog.getWindow(), context, 2);
    }

    /**
     * The deleteDialog field actually holds this loading dialog, and the builder is kept so that
     * dismissDialog can check both.
     */
    public final void createLoadingDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.style = CustomDialog.Style.LOADING;
        builder.setMessage(R.string.hw_otherdevices_setting_modify_name_wait_tip);
        loadingDialogBuilder = builder;
        deleteDialog = loadingDialogBuilder.create();
    }

    /**
     * Later steps override earlier ones: a row hidden by one rule can be shown again by a later
     * rule, for example the family-role delete row. Listeners and settingItems are set up at the
     * end.
     */
    public final void initViews() {
        aboutTipImage = findViewById(R.id.setting_about_software_item_tips); // about提示
        softwareUpgradeLayout = findViewById(R.id.setting_software_upgrade);
        // The software upgrade row and its divider start hidden.
        softwareUpgradeLayout.setVisibility(View.GONE);
        findViewById(R.id.setting_app_update_line).setVisibility(View.GONE);
        devicesSettingLayout = findViewById(R.id.devices_setting);
        TextView autoUpgradeDesTV = findViewById(R.id.autoupgrade_switch_des);
        String autoUpgrageFmt = getString(R.string.hw_otherdevices_setting_autoupgrade_description);
        autoUpgradeDesTV.setText(String.format(Locale.ENGLISH, autoUpgrageFmt));
        appBar = findViewById(R.id.hw_otherdevice_setting_title);

        phoenixLayout = findViewById(R.id.phoenix_ll);

        deviceLocationItem = findViewById(R.id.hw_otherdevice_setting_device_location); // 房间信息
        deviceNameItem = findViewById(R.id.hw_otherdevice_setting_device_name);  // 设备名称
        deviceInfoItem = findViewById(R.id.hw_otherdevice_setting_device_info);  // 设备详情

        // True for MBB local devices, or for an extender in local manage mode. Such devices lose
        // the name row here and the shortcut, room and delete rows further down.
        boolean ctrl = ApScanSupport.isMbbLocalDevice(deviceEntity)
            || (CustCommUtil.isLocalManageMode() && isWifiExtender);
        // The name row is hidden for switch-type devices, in the global region, or when ctrl
        // holds.
        if (DeviceUiHelper.isTypeAllowedForSwitch(deviceEntity) || CustCommUtil.isGlobalRegion() || ctrl) {
            deviceNameItem.setVisibility(View.GONE); // 隐藏
        }
        // Stereo devices keep the name row but lose its arrow, since onClick blocks renaming them.
        if (!TextUtils.isEmpty(DeviceUriCommUtils.getMainStereoMode(deviceEntity))) {
            deviceNameItem.setArrowImageViewVisibility(View.GONE);
        }

        deviceUpdateItem = findViewById(R.id.hw_otherdevice_setting_device_update); // 设备更新
        updateManagerItem = findViewById(R.id.hw_otherdevice_setting_update_manager);
        netInfoItem = findViewById(R.id.hw_otherdevice_setting_device_netinfo); // 设备网络信息

        instructionManualItem = findViewById(R.id.hw_otherdevice_setting_instruction_manual);

        deleteDeviceItem = findViewById(R.id.hw_otherdevice_setting_delete_device); // 删除设备
        deviceErrorItem = findViewById(R.id.hw_otherdevice_setting_device_error);
        createShortcutItem = findViewById(R.id.hw_otherdevice_setting_device_create_shortcut); // 创建快捷方式
        // 判断是否为智能音箱
        if (deviceEntity != null && TextUtils.equals(deviceEntity.getDeviceType(), "00A")
            && deviceEntity.getDeviceInfo() != null && ProductUtils.isSmartSpeaker(deviceEntity.getDeviceInfo().getDeviceType(), deviceEntity.getDeviceInfo().getManu())) {
            createShortcutItem.setItemName(R.string.speaker_shortcut);
        }

        // Shortcuts are hidden on tablets, in magic-window mode and for AP-scan devices.
        if (DeviceLayoutUtils.isPadDevice() || DeviceLayoutUtils.isMagicWindowEnabled()
            || ApScanSupport.isApScanDevice(deviceEntity)) {
            createShortcutItem.setVisibility(View.GONE);
        }
        createShortcutItem.setOnClickListener(this);
        voiceControlItem = findViewById(R.id.hw_otherdevice_setting_device_voice_control); // 语音控制
        // Uses the config from the intent or fetches one by product id. The voice control row
        // becomes visible and clickable only when the config supports voice control.
        if (deviceProfileConfig == null) {
            deviceProfileConfig = DeviceProfileManager.getDeviceProfileConfig(deviceEntity.getProdId());
            if (deviceProfileConfig == null) {
                AppLogger.warn(true, TAG, "deviceProfileConfig is null");
            } else {
                if (deviceProfileConfig.isSupportVoiceControl()) {
                    voiceControlItem.setVisibility(View.VISIBLE);
                    voiceControlItem.setOnClickListener(this);
                }
            }
        } else {
            if (deviceProfileConfig.isSupportVoiceControl()) {
                voiceControlItem.setVisibility(View.VISIBLE);
                voiceControlItem.setOnClickListener(this);
            }
        }

        // 获取设备entity
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceEntity.getDeviceId());
        HiLinkDeviceEntity hiLinkDeviceEntityTemplate = DeviceEntityConverter.toHiLinkEntity(deviceInfoTable);
        if (hiLinkDeviceEntityTemplate == null) {
            hiLinkDeviceEntityTemplate = deviceEntity;
        }
        // A single-pass block: breaks skip product H002, offline devices and devices without
        // services. The final break makes sure the loop body runs only once.
        do {
            if (TextUtils.equals(hiLinkDeviceEntityTemplate.getProdId(), "H002")) {
                break;
            }
            if (TextUtils.equals(hiLinkDeviceEntityTemplate.getStatus(), "offline")) {
                AppLogger.warn(true, TAG, "Device offline");
                break;
            }
            List<ServiceEntity> serviceList = hiLinkDeviceEntityTemplate.getServices();
            if (serviceList == null || serviceList.isEmpty()) {
                break;
            }
            for (ServiceEntity temp : serviceList) {
                // The first service named "nightSwitch" shows the indicator light row. A power
                // state of 1 sets the switch on before its listener is attached, so no command is
                // sent.
                if ("nightSwitch".equals(temp.getServiceId())) {
                    findViewById(R.id.ll_device_indicator_light).setVisibility(View.VISIBLE);
                    findViewById(R.id.view_device_indicator_light_line).setVisibility(View.VISIBLE);
                    indicatorLightSwitch = findViewById(R.id.btn_switch_indicator_light);

                    BinarySwitchEntity binarySwitchEntity = new BinarySwitchEntity();
                    binarySwitchEntity.parseJsonData(temp.getData());
                    if (binarySwitchEntity.getPowerSwitchOnState() == 1) {
                        indicatorLightSwitch.setChecked(true);
                    }
                    indicatorLightSwitch.setCheckedChangeListener(new IndicatorLightCheckedListener());
                    break;
                }
            }
            break;
        } while (true);

        // 使用说明
        manualItem = findViewById(R.id.hw_device_common_manual_item);
        // The manual row is shown only when the config manager supports manuals for this product.
        boolean showManualItem = deviceEntity != null && DeviceConfigManager.isSupportManual(deviceEntity.getProdId());
        if (showManualItem && manualItem != null) {
            manualItem.setVisibility(View.VISIBLE);
            manualItem.setOnClickListener(this);
        }
        autoUpgradeLayout = findViewById(R.id.autoupgrade_switch_layout);
        autoUpgradeSwitch = findViewById(R.id.autoupgrade_switch_btn);

        // 免责声明
        View disclaimerItemLine = findViewById(R.id.hw_otherdevice_setting_device_disclaimer_line);
        disclaimerItem = findViewById(R.id.hw_otherdevice_setting_device_disclaimer);
        // The disclaimer row appears only for device type 01B with product 115F. Without device
        // info it is hidden explicitly.
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            String type = deviceEntity.getDeviceInfo().getDeviceType();
            String prodId = deviceEntity.getDeviceInfo().getProductId();
            if (TextUtils.equals(type, "01B") && TextUtils.equals(prodId, "115F")) {
                disclaimerItemLine.setVisibility(View.VISIBLE);
                disclaimerItem.setVisibility(View.VISIBLE);
                disclaimerItem.setOnClickListener(this);
            }
        } else {
            disclaimerItemLine.setVisibility(View.GONE);
            disclaimerItem.setVisibility(View.GONE);
        }
        deviceSettingsTitleLayout = findViewById(R.id.rl_settings_title_device_item);
        logoutItem = findViewById(R.id.hw_otherdevice_setting_logout);
        globalSettingsLayout = findViewById(R.id.global_settings_title_application);
        scanCodeLayout = findViewById(R.id.rl_setting_scan_code);
        faqLayout = findViewById(R.id.setting_faq);

        // 检查设备信息
        boolean isDeviceInfoExist = (deviceEntity != null && deviceEntity.getDeviceInfo() != null);

        if (CustCommUtil.isGlobalRegion()) {
            createShortcutItem.setVisibility(View.GONE);
        }

        // 未登录时不显示部分功能
        if (!CustCommUtil.isGlobalRegion() && !AccountLoginHelper.isHmsLoggedIn()) {
            createShortcutItem.setVisibility(View.GONE);
            deviceLocationItem.setVisibility(View.GONE);
            deleteDeviceItem.setVisibility(View.GONE);
        }

        // Java's && binds tighter than ||, so ctrl alone hides these rows. Otherwise the local
        // manager must be enabled, the user logged in and the device id local.
        boolean isUntwistedDevice = isDeviceInfoExist && ApScanSupport.isLocalDeviceId(
            deviceEntity.getDeviceId());
        if (HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager() && AccountLoginHelper.isHmsLoggedIn()
            && isUntwistedDevice || ctrl) {
            createShortcutItem.setVisibility(View.GONE);
            deviceLocationItem.setVisibility(View.GONE);
            deleteDeviceItem.setVisibility(View.GONE);
        }
        SafeIntent safeIntent = new SafeIntent(getIntent());
        routerQuestionItem = findViewById(R.id.hw_router_common_question); // router常见问题
        // The router question row appears for the full-screen router style. The region MY and AP
        // device checks below can hide it again.
        boolean isRouterFullScreen = safeIntent.getBooleanExtra("router_full_screen_style", false);
        if (isRouterFullScreen) {
            routerQuestionItem.setVisibility(View.VISIBLE);
            routerQuestionItem.setOnClickListener(this);
        }

        // 马来地区去掉路由器FAQ
        if (TextUtils.equals(CustCommUtil.getRegionCode(), "MY")) {
            routerQuestionItem.setVisibility(View.GONE);
        }
        if (deviceEntity != null && ApScanSupport.isApDevice(deviceEntity.getDeviceId())) {
            routerQuestionItem.setVisibility(View.GONE);
        }
        faqNoticeView = findViewById(R.id.faq_notice_view); // faq模块

        mbbFaqItem = findViewById(R.id.hw_mbb_common_question_faq_item); // FAQ
        mbbFaqItem.setVisibility(View.GONE);

        // The MBB FAQ row is shown for hub devices outside the global region, except product XXXM.
        if (deviceEntity != null && !CustCommUtil.isGlobalRegion() && !"XXXM".equals(deviceEntity.getProdId())
            && DeviceUiHelper.isHubDevice(deviceEntity)) {
            mbbFaqItem.setVisibility(View.VISIBLE);
            mbbFaqItem.setOnClickListener(this);
        }
        q2v2DeviceItem = findViewById(R.id.hw_otherdevice_setting_Q2V2_device); // Q2V2设备
        if (isRouterModeSwitch) {
            q2v2DeviceItem.setVisibility(View.VISIBLE);
            q2v2DeviceItem.setOnClickListener(this);
        }
        aboutLayout = findViewById(R.id.setting_about);
        expandFirstItemContainer = findViewById(R.id.hw_otherdevice_setting_expand_first_item_container);

        expandBeforeDeleteContainer = findViewById(R.id.hw_otherdevice_setting_expand_before_delete_device_container);

        expandContainer = findViewById(R.id.hw_otherdevice_setting_expand_container);
        expandAddYourContainer = findViewById(R.id.expand_add_your_layout);

        // Set custom name dialog
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Inflated with the application context. Its buttons and clear icon send their clicks to
        // onClick through the listeners set later in initViews.
        View view = inflater.inflate(R.layout.custom_dialog_layout, null);

        // Initialize the dialog control
        dialogTitleView = view.findViewById(R.id.custom_dialog_title);
        customTextEdit = view.findViewById(R.id.custom_text);
        clearTextView = view.findViewById(R.id.custom_text_cancle_img);
        cancelButton = view.findViewById(R.id.custom_btn_cancle);
        okButton = view.findViewById(R.id.custom_btn_ok);
        errorInfoView = view.findViewById(R.id.custom_dialog_error_info);

        customTextEdit.addTextChangedListener(new DeviceNameTextWatcher(this));
        // Routers that need unbinding show the unbind wording, and all other devices show delete.
        if (isDeviceInfoExist && ApScanSupport.isUnbindRouter(deviceEntity.getDeviceInfo().getDeviceType(),
            deviceEntity.getDeviceId())) {
            deleteDeviceItem.setItemName(R.string.unbind_device);
        } else {
            deleteDeviceItem.setItemName(R.string.delete_device);
        }

        // mbb 设备
        boolean isMbbDeviceVersion = isDeviceInfoExist && TextUtils.equals(deviceEntity.getDeviceInfo()
            .getDeviceType(), "061");

        int updateVisibility = View.GONE;
        // The update row is visible only for online or unbound type 061 devices.
        if (DeviceUiHelper.isOnlineOrUnbound(deviceEntity)) {
            LocalStateManager.isModuleSwitchOn();
            if (isMbbDeviceVersion) {
                updateVisibility = View.VISIBLE;
            }
        }
        deviceUpdateItem.setVisibility(updateVisibility);

        // 无网络或mbb设备离线时，灰显固件升级
        if (isMbbDeviceVersion && (NetworkUtil.getConnectedType() == -1 || !DeviceUiHelper.isOnlineOrUnbound(deviceEntity))) {
            deviceUpdateItem.setItemTextAndImageAlpha(0.38f);
            deviceUpdateItem.setClickable(false);
            deviceUpdateItem.setEnabled(false);
        }

        moreSettingItem = findViewById(R.id.hw_otherdevice_setting_more_setting);

        HomeAppUtils.getEntityByKey("device-info");

        GlobalModuleSwitchEntityModel moduleSwitchEntityModel = LocalStateManager.getModuleSwitch();
        if (moduleSwitchEntityModel != null) {
            supportsGdpr = moduleSwitchEntityModel.isSupportGdpr();
        }
        // The more-settings row is shown only when the module switch supports secure settings.
        boolean isSecureSettingSupport = moduleSwitchEntityModel != null && moduleSwitchEntityModel.isSupportSecureSetting();
        int flag = isSecureSettingSupport ? View.VISIBLE : View.GONE;
        moreSettingItem.setVisibility(flag);

        Object moduleSwitchEntity = HomeAppUtils.getEntityByKey("module-switch");
        if (moduleSwitchEntity instanceof GlobalModuleSwitchEntityModel) {
            moduleSwitchModel = (GlobalModuleSwitchEntityModel) moduleSwitchEntity;
        }
        boolean isUpdateMbb = false;
        // The update manager row needs an MBB device whose online update flag is not 1 and whose
        // force update flag is 1 (or the string comparison holds), and the device must be online
        // or unbound.
        if (DeviceTypeUtils.isMbbDevice() && moduleSwitchModel != null) {
            boolean iscompDirNotSupport = moduleSwitchModel.hilink_online_update_enabled != 1;
            if (iscompDirNotSupport && (CommonLibUtil.isStringEqual("True", "")
                || moduleSwitchModel.force_update_enabled == 1)) {
                isUpdateMbb = true;
            }
        }
        if (isUpdateMbb && DeviceUiHelper.isOnlineOrUnbound(deviceEntity)) {
            updateManagerItem.setVisibility(View.VISIBLE);
        }
        final boolean isZHRegion = "ZH".equals(CustCommUtil.getRegionCode());
        // An extender outside ZH shows logout. In the global region or for such an extender, the
        // room and delete rows are hidden, and the device title shows unless the device type is
        // HOME.
        boolean needShowLogoutItem = !isZHRegion && isWifiExtender;
        if (CustCommUtil.isGlobalRegion() || needShowLogoutItem) {
            if (DeviceTypeUtils.getDeviceType() != DeviceTypeUtils.DeviceType.HOME) {
                deviceSettingsTitleLayout.setVisibility(View.VISIBLE);
            }

            deviceLocationItem.setVisibility(View.GONE);
            deleteDeviceItem.setVisibility(View.GONE);
            logoutItem.setVisibility(needShowLogoutItem ? View.VISIBLE : View.GONE);
        }
        if (isDeviceInfoExist) {
            String type = deviceEntity.getDeviceInfo().getDeviceType();
            String deviceId = deviceEntity.getDeviceId();
            // Routers of type 001 show logout when the id is empty or starts with "local_router"
            // or "local-card-", or outside ZH. For example, "local_router_1" in ZH shows it.
            boolean isLocalRouter = TextUtils.isEmpty(deviceId)
                || deviceId.startsWith("local_router")
                || deviceId.startsWith("local-card-");
            boolean isRouter = "001".equals(type);
            if ((isLocalRouter || !isZHRegion) && isRouter) {
                logoutItem.setVisibility(View.VISIBLE);
            }
        }

        // Online speakers hide the delete row; the speaker branch in onClick covers the other
        // cases.
        if (ProductUtils.isSmartSpeaker(deviceEntity) && DeviceUiHelper.isOnlineOrUnbound(deviceEntity)) {
            deleteDeviceItem.setVisibility(View.GONE);
        }
        boolean isThirdParty = deviceEntity != null
            && !TextUtils.isEmpty(deviceEntity.getThirdPartyId());
        if (isThirdParty) {
            // A third-party device without a plugin class loses the delete row, and a disabled
            // third party loses the room row.
            if (!DeviceHelper.hasThirdPartyPluginClass(deviceEntity.getThirdPartyId())) {
                deleteDeviceItem.setVisibility(View.GONE);
            }
        }
        boolean isCloudAccount = isThirdParty && !DeviceHelper.isThirdPartyEnabled(deviceEntity.getThirdPartyId());
        if (isCloudAccount) {
            deviceLocationItem.setVisibility(View.GONE);
        }
        // mbb 本地设备，隐藏房间和删除设备
        if (DeviceTypeUtils.isMbbDevice() && deviceEntity != null && deviceEntity.getIsLocalDevice()) {
            deviceLocationItem.setVisibility(View.GONE);
            deleteDeviceItem.setVisibility(View.GONE);
        }
        if (!AccountLoginHelper.isHmsLoggedIn() && DeviceTypeUtils.isHomeDevice()) {
            deleteDeviceItem.setVisibility(View.GONE);
            deviceLocationItem.setVisibility(View.GONE);
        }
        if (!CustCommUtil.isGlobalRegion() && DeviceUiHelper.isHubDevice(deviceEntity)
            && deviceLocationItem != null) {
            // The hub room row is filled on a background thread, outside the global region.
            ThreadHelper.getInstance().executeInBackground(new RoomItemUpdateTask(this, deviceLocationItem));
        }

        if (deviceEntity != null) {
            String productId = deviceEntity.getProdId();
            // Products in the special id set never offer deletion.
            if (DeviceHelper.specialTypeIds.contains(productId)) {
                deleteDeviceItem.setVisibility(View.GONE);
            }
        }
        legalItem = findViewById(R.id.hw_otherdevice_setting_device_legal);
        legalItem.setOnClickListener(this);
        privacyProtectionItem = findViewById(R.id.setting_device_privacy_protection);
        SafeIntent safeArgIntent = new SafeIntent(getIntent());
        // Re-reads "isrouter" with a default of true. Non-routers, the global region and extenders
        // hide the legal row.
        boolean isRouter = safeArgIntent.getBooleanExtra("isrouter", true);
        AppLogger.info(true, TAG, "initLegalLayout isRouter : ", isRouter, "isMbbDevice : ", isMbbDeviceVersion);
        if (!isRouter || CustCommUtil.isGlobalRegion() || isWifiExtender) {
            legalItem.setVisibility(View.GONE);
        }
        // Global-region home routers with GDPR support show the legal row instead of privacy.
        // Otherwise MBB devices show legal only when safeinfo_enable is 1, and privacy only when
        // gdpr_version is 1, both while online or unbound.
        if (!isWifiExtender && isRouter && CustCommUtil.isGlobalRegion() && DeviceTypeUtils.isHomeDevice()
            && supportsGdpr) {
            legalItem.setVisibility(View.VISIBLE);
            privacyProtectionItem.setVisibility(View.GONE);
        } else {
            if (!CustCommUtil.isGlobalRegion() && isMbbDeviceVersion) {
                legalItem.setVisibility(View.GONE);
                if (moduleSwitchModel != null && moduleSwitchModel.safeinfo_enable == 1
                    && DeviceUiHelper.isOnlineOrUnbound(deviceEntity)) {
                    legalItem.setVisibility(View.VISIBLE);
                }
            }
            // mbb 设备的 gdpr按钮
            boolean gdprInfo = isMbbDeviceVersion && moduleSwitchModel != null
                && moduleSwitchModel.gdpr_version == 1 && DeviceUiHelper.isOnlineOrUnbound(deviceEntity);
            privacyProtectionItem.setVisibility(gdprInfo ? View.VISIBLE : View.GONE);
            privacyProtectionItem.setOnClickListener(new PrivacyProtectionClickListener(this));
        }

        problemsAndSuggestionsItem = findViewById(R.id.problems_and_suggestions); // 问题和建议
        if (deviceEntity.getDeviceInfo() == null) {
            problemsAndSuggestionsItem.setVisibility(View.GONE);
        } else {
            String deviceType = deviceEntity.getDeviceInfo().getDeviceType();
            // Feedback appears only when feedback is enabled and the device type is 001 or 061.
            boolean isShowOut = CustCommUtil.isFeedbackEnabled();
            boolean isRouterType = "001".equals(deviceType) || "061".equals(deviceType);
            isShowOut = isShowOut && isRouterType;
            problemsAndSuggestionsItem.setVisibility(isShowOut ? View.VISIBLE : View.GONE);
        }
        betaPlanItem = findViewById(R.id.router_beta_plan);
        // The beta row ends up hidden in both branches.
        if (deviceEntity.getDeviceInfo() == null) {
            betaPlanItem.setVisibility(View.GONE);
        } else {
            if ("001".equals(deviceEntity.getDeviceInfo().getDeviceType())) {
                HomeAppUtils.getEntityByKey("device-info");
            }
            betaPlanItem.setVisibility(View.GONE);
        }
        webLoginItem = findViewById(R.id.hw_otherdevice_setting_web_login); // web登录
        // 当设备是MBB设备，并且后台控制时显示
        if (DeviceTypeUtils.isMbbDevice() && moduleSwitchModel != null && moduleSwitchModel.homeurl_enable == 1) {
            webLoginItem.setVisibility(View.VISIBLE);
        } else {
            webLoginItem.setVisibility(View.GONE);
        }
        // The room row is hidden for products supported by isSupportDindingCamera and for product
        // 21Z6.
        if (DeviceUtils.isSupportDindingCamera(deviceEntity.getProdId())
                || TextUtils.equals("21Z6", deviceEntity.getProdId())) {
            deviceLocationItem.setVisibility(View.GONE);
        }
        openSourceLicensesView = findViewById(R.id.tv_open_source_licenses);
        ViewGroup.LayoutParams layoutParams = appBar.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            // Adds 16 pixels to the app bar's top margin, only when its parent uses LinearLayout
            // params.
            params.topMargin += 16;
            appBar.setLayoutParams(layoutParams);
        }
        removeAutoUpgradeBorder();
        // The loading dialog pair must exist before rename or delete flows call dismissDialog or
        // showDialogSafely.
        createLoadingDialog();
        if (deviceEntity != null) {
            deviceRole = deviceEntity.getRole();
            String deviceId = deviceEntity.getDeviceId();
            // A family member sees delete-share unless the device is filtered or belongs to
            // MultiHome. This overrides earlier hides.
            if (TextUtils.equals(deviceRole, "family")) {
                if (DeviceListFilter.isFilteredDevice(deviceId) || TextUtils.equals(deviceEntity.getHomeType(),
                    "MultiHome")) {
                    deleteDeviceItem.setVisibility(View.GONE);
                } else {
                    deleteDeviceItem.setItemName(getResources().getString(
                        R.string.hw_otherdevices_delete_share_device));
                    deleteDeviceItem.setVisibility(View.VISIBLE);
                }
            }

            // The main device of a stereo pair uses the stereo dialog title as its delete label.
            if (DeviceUriCommUtils.isMainDeviceInStereo(deviceEntity.getDeviceId())) {
                deleteDeviceItem.setItemName(getResources().getString(R.string.select_less_two_dialog_title_new));
            }

            // 更新数据库中对应设备的时间戳
            HomeDataBaseApi.updateDeviceTimestamp(DataBaseApi.getInternalStorage("last_id"), homeId,
                deviceEntity.getDeviceId());
            // An entity without a room uses "Default", and selectedRoomName starts equal to it, so
            // confirming the room dialog without a pick resends the current room.
            locationName = deviceEntity.getRoomName();
            if (TextUtils.isEmpty(locationName)) {
                locationName = "Default";
            }
            selectedRoomName = locationName;
            updateRoomName();
            // An empty display name shows a red tip and the "not set" hint instead of a value.
            String deviceName = getDeviceDisplayName();
            if (!TextUtils.isEmpty(deviceName)) {
                deviceNameItem.setRedTipInVisible();
                deviceNameItem.setItemValue(deviceName);
            } else {
                deviceNameItem.setRedTipVisible();
                deviceNameItem.setItemHintValue(R.string.hw_otherdevices_setting_not_set);
            }

            // Network info is shown for online or unbound devices with a net info service, except
            // those supported by isSupportDindingCamera.
            if (DeviceUiHelper.hasNetInfoService(deviceEntity) && DeviceUiHelper.isOnlineOrUnbound(deviceEntity)
                    && !DeviceUtils.isSupportDindingCamera(deviceEntity.getProdId())) {
                netInfoItem.setVisibility(View.VISIBLE);
            }
            DeviceInfoEntity deviceInfo = deviceEntity.getDeviceInfo();
            // Auto-upgrade is shown only for online devices whose product supports it. The switch
            // is on when the stored status equals 1.
            if (deviceInfo != null && !TextUtils.equals(deviceEntity.getStatus(), "offline")) {
                if (DeviceUpgradeHelper.isDeviceSupportAutoUpgrade(deviceInfo.getProductId())) {
                    autoUpgradeLayout.setVisibility(View.VISIBLE);
                    AiLifeDeviceEntity singleEntity = DeviceEntityConverter
                        .toHiLinkEntity(DataBaseApiBase.getSingleDevice(deviceEntity.getDeviceId()));
                    int autoUpgrade = DeviceCapabilityChecker.getAutoUpgradeStatus(singleEntity);
                    autoUpgradeSwitch.setChecked(autoUpgrade == 1);
                } else {
                    autoUpgradeLayout.setVisibility(View.GONE);
                }
            } else {
                autoUpgradeLayout.setVisibility(View.GONE);
            }
        } else {
            if (!CustCommUtil.isGlobalRegion()) {
                deviceLocationItem.setEnabled(false);
                deviceInfoItem.setEnabled(false);
                deleteDeviceItem.setEnabled(false);
                deviceNameItem.setEnabled(false);
            } else {
                HomeAppUtils.getEntityByKey("device-info");
            }
        }

        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null
            && SharedHelpers.isSameProductId(deviceEntity, "113E")) {
            instructionManualItem.setVisibility(View.VISIBLE);
        }
        dialogTitleView.setText(R.string.hw_otherdevices_setting_custom_dialog_title);
        customTextEdit.setHint(R.string.hw_otherdevices_setting_custom_dialog_text_hint);

        // The handler and the shared callback are created before initDialog and RoomListCallback,
        // which both depend on the handler.
        handler = new DeviceSettingHandler(this);
        operationCallback = new DeviceOperationCallback(this);

        initDialog();
        roomAdapter = new DialogAdapter();
        roomSelectDialog = DeviceUiHelper.createAdapterDialog(this, roomAdapter);
        String id = homeId;
        // Room names are read at once for this home and passed in as a success. The adapter fills
        // when the main loop handles message 7.
        new RoomListCallback(this).onResult(0, "", RoomUtil.getRoomNamesOfHome(id));
        EventBus.register(eventListener, 2, "app_version", "action_show_mbb_reddot", "manual_check_app_version");
        deleteDeviceItem.setOnClickListener(this);
        moreSettingItem.setOnClickListener(this);
        deviceUpdateItem.setOnClickListener(this);
        updateManagerItem.setOnClickListener(this);

        DeviceUiHelper.setStatusBarColor(ContextCompat.getColor(this, R.color.common_title_action_bar), this);
        appBar.setAppBarListener(new SettingAppBarListener(this));
        clearTextView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        deviceLocationItem.setOnClickListener(this);
        deviceNameItem.setOnClickListener(this);
        webLoginItem.setOnClickListener(this);
        instructionManualItem.setOnClickListener(this);
        deviceInfoItem.setOnClickListener(this);
        netInfoItem.setOnClickListener(this);
        logoutItem.setOnClickListener(this);
        scanCodeLayout.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        softwareUpgradeLayout.setOnClickListener(this);
        // Attached after setChecked above, so the initial state does not fire onCheckedChanged.
        autoUpgradeSwitch.setOnCheckedChangeListener(this);
        openSourceLicensesView.setOnClickListener(this);
        problemsAndSuggestionsItem.setOnClickListener(this);
        betaPlanItem.setOnClickListener(this);
        // The load dialog exists only from here on. showLoadingDialog2 logs and returns if it is
        // called earlier.
        loadDialog = new LoadDialog(context);
        String errorCode = DeviceUiHelper.getDeviceErrorCode(deviceEntity);
        // The error row appears only when the error code is non-empty and not "0".
        if (!TextUtils.isEmpty(errorCode) && !TextUtils.equals(errorCode, "0")) {
            deviceErrorItem.setVisibility(View.VISIBLE);
        } else {
            deviceErrorItem.setVisibility(View.GONE);
        }
        deviceErrorItem.setOnClickListener(new DeviceErrorClickListener(this));
        settingItems = new ArrayList<>(18);
        settingItems.add(betaPlanItem);
        settingItems.add(logoutItem);
        settingItems.add(problemsAndSuggestionsItem);
        settingItems.add(mbbFaqItem);
        settingItems.add(q2v2DeviceItem);
        settingItems.add(routerQuestionItem);
        settingItems.add(privacyProtectionItem);
        settingItems.add(legalItem);
        settingItems.add(disclaimerItem);
        settingItems.add(voiceControlItem);
        settingItems.add(manualItem);
        settingItems.add(createShortcutItem);
        settingItems.add(moreSettingItem);
        settingItems.add(deviceErrorItem);
        settingItems.add(deleteDeviceItem);
        settingItems.add(netInfoItem);
        settingItems.add(updateManagerItem);
        settingItems.add(deviceUpdateItem);
        settingItems.add(webLoginItem);
        settingItems.add(deviceInfoItem);
        settingItems.add(deviceLocationItem);
        settingItems.add(deviceNameItem);
        // 离线设备只保留设备名称和删除设备
        if (ApScanSupport.isApScanDevice(deviceEntity) && "offline".equalsIgnoreCase(deviceEntity.getStatus())) {
            if (CollectionUtil.isEmpty(settingItems)) {
                AppLogger.warn(true, TAG, "list is null.");
            } else {
                for (SettingItemView settingItemView : settingItems) {
                    if (settingItemView == null) {
                        continue;
                    }
                    settingItemView.setVisibility(View.GONE);
                }
                if (deviceNameItem != null) {
                    deviceNameItem.setVisibility(View.VISIBLE);
                    deviceNameItem.setArrowImageViewVisibility(View.GONE);
                    deviceNameItem.setEnabled(false);
                }
                if (deleteDeviceItem != null) {
                    deleteDeviceItem.setVisibility(View.VISIBLE);
                }
                if (deviceSettingsTitleLayout != null) {
                    deviceSettingsTitleLayout.setVisibility(View.GONE);
                }
            }
        }

        // Runs after every visibility decision, so the first visible row loses its divider.
        hideFirstVisibleLine();
        appBar.setTitleSize(24);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        // Devices neither online nor unbound lose device info after all other rules have run.
        if (!DeviceUiHelper.isOnlineOrUnbound(deviceEntity)) {
            deviceInfoItem.setVisibility(View.GONE);
        }
        // PLC devices that are online cannot be deleted from here.
        if (DeviceUtils.isTypeOfPlc(deviceEntity.getProdId())) {
            if ("online".equals(deviceEntity.getStatus())) {
                deleteDeviceItem.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The start time is taken even when the entity is missing and a failure toast shows instead.
     */
    public final void modifyDeviceRoom() {
        roomModifyStartTime = System.currentTimeMillis();
        if (deviceEntity == null) {
            ToastUtil.showShort(context, R.string.hw_common_device_modify_location_fail_tip);
            return;
        }
        DeviceUiHelper.showLoadDialog(loadDialog);
        ArrayList<String> selectedDevices = new ArrayList<>(1);
        selectedDevices.add(deviceEntity.getDeviceId());
        // Sends a single-device list with the chosen room. The callback posts a RoomChangeRunnable
        // for UI work and updates locationName only on code 0.
        DeviceController.getInstance().modifyDeviceLocationWithRoom(homeId, selectedDevices,
            selectedRoomName, new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String errorMessage, Object result) {
                    SharedHelpers.logAndPostEvent(true, TAG, new Object[]{"Modify the room, errCode = ", errorCode},
                        "category_change");
                    handler.post(new RoomChangeRunnable(errorCode));
                    if (errorCode == 0) {
                        locationName = selectedRoomName;
                        AppLogger.info(true, TAG, "Modify the room, mRoomName = ",
                            CommonLibUtil.processString(locationName));
                    }
                }
            });
        // Devices that support multi voice control also get their location chosen by room name.
        if (deviceProfileConfig != null && deviceProfileConfig.isSupportMultiVoiceControl()) {
            DeviceUiHelper.chooseLocationForDevice(deviceEntity, selectedRoomName);
        }
    }

    public final void updateUpgradeRedDot() {
        LocalStateManager.isModuleSwitchOn();
        AppContextHelper.getAppContext().getApplicationContext();
        boolean hasUpgrade = false;
        // The red dot shows only for home devices with a pending router upgrade.
        if (DeviceTypeUtils.isHomeDevice()) {
            hasUpgrade = DeviceUpgradeHelper.hasRouterUpgrade();
            if (hasUpgrade || LocalStateManager.getModuleSwitch() != null
                && LocalStateManager.getModuleSwitch().isSupportRemoteUpdate()) {
                HomeAppUtils.getEntityByKey("device-info");
            }
        } else {
            TextUtils.isEmpty("");
        }
        if (hasUpgrade) {
            deviceUpdateItem.setRedTipVisible();
        } else {
            deviceUpdateItem.setRedTipInVisible();
        }
        deviceUpdateItem.invalidate();
    }

    public final void updateTipVisibility() {
        // The about tip is updated only in the global region, shown when a newer app version
        // exists.
        if (CustCommUtil.isGlobalRegion()) {
            if (aboutTipImage != null) {
                aboutTipImage.setVisibility(DeviceUpgradeHelper.hasNewAppVersion(context) ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Compares the shown name and room with the entity, writes any change back into the entity,
     * and marks the info as modified.
     */
    public final void saveSettings() {
        ModifyDeviceSettingInfo info = new ModifyDeviceSettingInfo();
        String name = null;
        if (deviceNameItem != null) {
            name = deviceNameItem.getItemValue();
        }
        String room = null;
        if (deviceLocationItem != null) {
            room = deviceLocationItem.getItemValue();
        }
        // For example, entity name "Lamp" with "Desk Lamp" shown sets the name and attaches the
        // updated entity. An equal name leaves the info unmodified.
        boolean nameChanged = deviceEntity != null && name != null
            && (!TextUtils.equals(name, deviceEntity.getDeviceName()));
        if (nameChanged) {
            info.setHasModified(true);
            info.setDeviceName(name);
            deviceEntity.setDeviceName(name);
            info.setDeviceInfo(deviceEntity);
        }
        boolean roomChanged = deviceEntity != null && room != null
            && !TextUtils.equals(room, deviceEntity.getRoomName());
        if (roomChanged) {
            info.setHasModified(true);
            info.setRoomName(room);
            deviceEntity.setRoomName(room);
            info.setDeviceInfo(deviceEntity);
        }
        Intent intent = new Intent();
        // Types 082 and 0AE get no modify-info extra. The name and room extras are always added.
        if (deviceEntity != null && !TextUtils.equals(deviceEntity.getDeviceType(), "082")
            && !TextUtils.equals(deviceEntity.getDeviceType(), "0AE")) {
            intent.putExtra("key_modify_device_setting_info", info);
        }
        intent.putExtra("device_name", name);
        intent.putExtra("change_home", locationName);
        // Result code 20 is also used for deletion, so the caller tells the two apart by the info
        // it receives.
        setResult(20, intent);
        DeviceUiHelper.postDeviceChangeEvent(info);
    }

    /**
     * 隐藏第一个可见设置项的分割线
     */
    public void hideFirstVisibleLine() {
        // Only the first visible row in settingItems order loses its divider. An empty list does
        // nothing.
        if (settingItems == null || settingItems.isEmpty()) {
            return;
        }

        for (SettingItemView settingItemView : settingItems) {
            if (DeviceUiHelper.isViewVisible(settingItemView)) {
                settingItemView.setSettingItemLineVisible(View.GONE);
                return;
            }
        }
    }

    public final void showDeleteDialog() {
        // Uses the same network codes as deleteDevice: -10 no network, -11 cloud login failure.
        int result = DeviceManager.checkNetworkState();
        if (result == -10) {
            ToastUtil.showShort(context, R.string.feedback_no_network_connection_prompt);
            return;
        }
        if (result == -11) {
            ToastUtil.showShort(context, R.string.msg_cloud_login_fail);
            return;
        }
        currentDialog = DeviceUiHelper.showDeleteShareDeviceDialog(this, handler, deviceEntity);
    }

    public final void showFamilyNoPermissionDialog() {
        // Nothing is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // Any previous no-permission dialog is closed before a new one is built, and the OK button
        // clears both references.
        DeviceUiHelper.dismissAndClearDialog(noPermissionDialog);
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.style = CustomDialog.Style.NORMAL_NEW_NO_TITLE;
        builder.cancelable = false;
        builder.message = getResources().getString(R.string.member_family_no_this_operation);
        builder.setPositiveButton(R.string.user_permission_know, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                currentDialog = null;
                DeviceUiHelper.dismissAndClearDialog(noPermissionDialog);
            }
        });
        noPermissionDialog = builder.create();
        currentDialog = noPermissionDialog;
        DeviceLayoutUtils.setWindowLayout(noPermissionDialog.getWindow(), this, 2);
        noPermissionDialog.show();
    }

    /**
     * Modify the device name method.
     *
     * @param activities DeviceSettingActivity
     */
    public void submitDeviceName(DeviceSettingActivity activities) {
        // User-experience mode only updates the row. Outside the global region (ZH or
        // non-extender) a cloud rename is sent and the local name is written at once. Otherwise
        // saveDeviceName runs.
        if (activities == null) {
            return;
        }
        final boolean zhRegion = "ZH".equals(CustCommUtil.getRegionCode());
        if (activities.isUserExperience) {
            activities.deviceNameItem.setItemValue(activities.newDeviceName);
        } else if (!CustCommUtil.isGlobalRegion() && (zhRegion || !DeviceUtils.isHuaweiWiFiExTender())) {
            DeviceUiHelper.showLoadDialog(loadDialog);
            String deviceId = activities.deviceEntity.getDeviceId();
            String prodId = activities.deviceEntity.getProdId();
            // Products matched by isHomeVisionDevice are renamed through modifyTvName, and all
            // others through the controller. Both report to the shared callback.
            if (ProductUtils.isHomeVisionDevice(activities.deviceEntity)) {
                DeviceUtils4.modifyTvName(activities.deviceEntity, activities.newDeviceName, activities.operationCallback);
            } else {
                DeviceController.getInstance().modifyDeviceName(
                    deviceId, activities.newDeviceName, activities.operationCallback);
            }
            DeviceInfoManager.modifyLocalDeviceName(activities.newDeviceName, prodId, deviceId);
        } else {
            DeviceUiHelper.showLoadDialog(loadDialog);
            activities.saveDeviceName(activities.newDeviceName);
        }
    }

    public final void showLoadingDialog2(LoadDialog dialog) {
        // Shows its message only when device info exists: unbind wording for routers that unbind,
        // delete wording otherwise.
        if (dialog == null) {
            AppLogger.error(true, TAG, "dialog is null");
            return;
        }
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            if (ApScanSupport.isUnbindRouter(deviceEntity.getDeviceInfo().getDeviceType(),
                deviceEntity.getDeviceId())) {
                dialog.setMessage(R.string.unbind_wait_tip);
            } else if (!dialog.isShowing()) {
                dialog.setMessage(R.string.hw_otherdevices_setting_delete_device_wait_tip);
            }
            // Disables the delete row while the dialog shows. Handler message 10 enables it again.
            if (!dialog.isShowing()) {
                DeviceLayoutUtils.setWindowLayout(dialog.getWindow(), context, 2);
                dialog.show();
                deleteDeviceItem.setEnabled(false);
            }
        }
    }

    /**
     * Reports the elapsed milliseconds since startTime, narrowed to int, together with the result
     * text.
     */
    public final void reportModifyEvent(String result, long startTime, String eventType) {
        BiReporter.reportMgtDeviceResult(BiReporter.buildEventMap(eventType, result, null,
                null, (int) (System.currentTimeMillis() - startTime)), deviceEntity);
    }

    /**
     * Reached through handler message 12. dismissDialog closes the loading dialog, and a non-zero
     * code also shows the control error text.
     */
    public static void handleAutoUpgradeResult(DeviceSettingActivity activity, int errCode) {
        activity.dismissDialog();
        if (errCode != 0) {
            // 控制失败时恢复开关状态
            if (activity.indicatorLightSwitch != null) {
                activity.indicatorLightSwitch.setChecked(!activity.indicatorLightSwitch.isChecked());
            }
            DeviceUiHelper.showControlError(errCode, activity.context);
        }
    }

    /**
     * Null dialogs are skipped, so onConfigurationChanged can pass fields that were never created.
     */
    public final void setupDialogWindow(Dialog dialog) {
        if (dialog != null) {
            DeviceLayoutUtils.setWindowLayout(dialog.getWindow(), context, 2);
        }
    }

    @Override
    public String getSupportRegion() {
        // Regions are separated by "|".
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    @Override
    public void initComplete() {
    }

    @Override
    public void initView() {
    }

    /**
     * Whether the app font size needs to be adapted
     *
     * @return True, not adapted, false, adapted
     */
    @Override
    public boolean isDefaultFontSize() {
        return true;
    }

    public void onNameResult(String newName) {
    }

    /**
     * Forwards each toggle together with the loading dialog, entity and handler to setNightSwitch,
     * which owns the request.
     */
    public class IndicatorLightCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            DeviceUiHelper.setNightSwitch(checked, deleteDialog, deviceEntity, handler);
        }
    }

    /**
     * Handles page messages
     */
    /**
     * Hands a loaded room name list to the page's handler (message 7), which shows it in the room
     * dialog; a failed load changes nothing.
     */
    public static class RoomListCallback implements BaseResultCallback {
        public final DeviceSettingActivity activity;

        public RoomListCallback(DeviceSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(int errorCode, String msg, Object data) {
            // Only a success with a handler in place posts message 7. The data is passed through
            // as the message object.
            if (errorCode == 0 && activity.handler != null) {
                activity.handler.obtainMessage(7, data).sendToTarget();
            }
        }
    }

    /**
     * handleMessage gets the activity as an Object and returns when it or the message is null.
     * Each case handles one result code.
     */
    public static class DeviceSettingHandler extends WeakHandler {
        public DeviceSettingHandler(DeviceSettingActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object activity, Message message) {
            DeviceSettingActivity activityWeakReference = (DeviceSettingActivity) activity;
            if (activityWeakReference == null || message == null) {
                return;
            }
            int what = message.what;
            Object payload = message.obj;
            switch (what) {
                case 5:
                    String keypadTag = DeviceSettingActivity.TAG;
                    // Case 5 focuses the rename field and opens the keyboard, only while
                    // renameState is negative and the dialog is showing.
                    if (activityWeakReference.renameState < 0 && activityWeakReference.renameDialogBuilder != null) {
                        EditText nameEditText = activityWeakReference.renameDialogBuilder.editText;
                        if (nameEditText != null) {
                            nameEditText.requestFocus();
                            String focusTag = DeviceSettingActivity.TAG;
                            if (activityWeakReference.renameDialog != null && activityWeakReference.renameDialog.isShowing()) {
                                Object systemService = activityWeakReference.getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                                if (systemService instanceof InputMethodManager) {
                                    ((InputMethodManager) systemService).showSoftInput(nameEditText, 0);
                                }
                            }
                        }
                    }
                    break;
                case 7:
                    // Case 7 accepts only a List, narrows it to strings, and refreshes the room
                    // adapter.
                    if (payload instanceof List) {
                        activityWeakReference.roomNames = JsonUtils.castList(payload, String.class);
                        activityWeakReference.roomAdapter.dataList = activityWeakReference.roomNames;
                        activityWeakReference.roomAdapter.notifyDataSetChanged();
                    }
                    break;
                case 8:
                    // Case 8 starts the room change with the current selection.
                    activityWeakReference.modifyDeviceRoom();
                    break;
                case 9:
                    // Case 9 carries the rename error code in arg1.
                    activityWeakReference.handleModifyNameResult(message.arg1);
                    break;
                case 10:
                    // Case 10 carries the delete code in arg1. It closes the loading dialog and
                    // enables the delete row again before checking the code.
                    int resultCode = message.arg1;
                    if (activityWeakReference.loadDialog != null) {
                        activityWeakReference.loadDialog.dismiss();
                    }
                    activityWeakReference.deleteDeviceItem.setEnabled(true);
                    AiLifeDeviceEntity deviceEntityTemplate = activityWeakReference.deviceEntity;
                    if (deviceEntityTemplate == null) {
                        break;
                    }
                    // On success it clears the public key, shortcut, Bluetooth bond, result,
                    // toast, offline page, events and Bluetooth cache. On failure only a report is
                    // made.
                    if (resultCode == 0) {
                        SecurityGuardUtils.asyncDeleteDevicePublicKey(deviceEntityTemplate);
                        if (shortcutHelper != null) {
                            shortcutHelper.removeShortcut(activityWeakReference, activityWeakReference.deviceEntity.getDeviceName(),
                                activityWeakReference.deviceEntity.getDeviceId());
                        }
                        if (activityWeakReference.deviceEntity != null
                            && activityWeakReference.deviceEntity.getDeviceInfo() != null
                            && ProductUtils.isDingDingPaiSmartCarMount(activityWeakReference.deviceEntity.getProdId())) {
                            // Some products also have their Bluetooth bond removed by serial
                            // number.
                            AccessoryBluetoothManager.removeBondedDevice(activityWeakReference.deviceEntity.getDeviceInfo().getSn());
                        }
                        if (activityWeakReference.deviceEntity != null && activityWeakReference.deviceEntity.getDeviceInfo() != null
                            && (ProductUtils.isBleBondNetConfigType(activityWeakReference.deviceEntity.getProdId())
                            || ProductUtils.isBrBondNetConfigType(activityWeakReference.deviceEntity.getProdId()))) {
                            AccessoryBluetoothManager.removeBondedDevice(activityWeakReference.deviceEntity.getDeviceInfo().getSn());
                        }
                        ModifyDeviceSettingInfo modifyDeviceSettingInfo = new ModifyDeviceSettingInfo();
                        modifyDeviceSettingInfo.setHasModified(true);
                        modifyDeviceSettingInfo.setHasDeletedDevice(true);
                        modifyDeviceSettingInfo.setDeviceInfo(activityWeakReference.deviceEntity);
                        // The delete result intent includes operationStartTime so the caller can
                        // measure the duration.
                        activityWeakReference.setResult(20, DeviceUiHelper.buildDeleteResultIntent(modifyDeviceSettingInfo,
                            activityWeakReference.deviceEntity, activityWeakReference.operationStartTime));
                        Context con = activityWeakReference.context;
                        HiLinkDeviceEntity delEntity = activityWeakReference.deviceEntity;
                        if (con != null && delEntity != null) {
                            DeviceInfoEntity info = delEntity.getDeviceInfo();
                            // Routers that unbind and repeaters show "unbound". All other devices
                            // show delete success.
                            if (info != null && (ApScanSupport.isUnbindRouter(info.getDeviceType(), delEntity.getDeviceId())
                                || DeviceUtils.isHuaweiRepeter(info.getDeviceType(), info.getManu()))) {
                                ToastUtil.showLong(con, R.string.unbound);
                            } else {
                                ToastUtil.showLong(con, R.string.hw_otherdevices_setting_delete_device_success);
                            }
                            // Outside the global region, an open offline page is finished as well.
                            boolean isHasOfflineActivity = !CustCommUtil.isGlobalRegion()
                                && LiveActivityStack.getInstance().hasActivity(
                                "com.huawei.smarthome.activity.DeviceOfflineActivity");

                            if (isHasOfflineActivity) {
                                Activity activityInstance = LiveActivityStack.getInstance().getActivityInstance(
                                    "com.huawei.smarthome.activity.DeviceOfflineActivity");
                                if (activityInstance != null) {
                                    activityInstance.finish();
                                }
                            }
                            DeviceUiHelper.postDeviceChangeEvent(modifyDeviceSettingInfo);
                            SharedHelpers.postIntentEvent("get_home_rules_when_device_deleted",
                                SharedHelpers.extraIntent("delete_device_name", delEntity.getDeviceName()));
                        }
                        AiLifeDeviceEntity aiLifeDeviceEntity = activityWeakReference.deviceEntity;
                        if (aiLifeDeviceEntity != null) {
                            DeviceCache.INSTANCE.deleteBluetoothDevice(aiLifeDeviceEntity.getDeviceId());
                        }

                        // Extenders stay open and send an app state notification. All other
                        // devices mark router mode and close the page.
                        if (activityWeakReference.isWifiExtender) {
                            AppContextHelper.getInstance().notifyAppStateChanged(190001);
                        } else {
                            activityWeakReference.setIsRouter(true);
                            activityWeakReference.finish();
                        }
                    } else {
                        activityWeakReference.reportModifyEvent(DeviceUiHelper.getDeleteResultStatus(
                            activityWeakReference.context, resultCode,
                            deviceEntityTemplate), activityWeakReference.operationStartTime, "del_dev");
                    }
                    break;
                case 11:
                    // Case 11 shows delete success and opens the main activity.
                    ToastUtil.showLong(R.string.hw_otherdevices_setting_delete_device_success);
                    DeviceUiHelper.openMainActivity(activityWeakReference);
                    break;
                case 12:
                    DeviceSettingActivity.handleAutoUpgradeResult(activityWeakReference, message.arg1);
                    break;
                case 100:
                    // Case 100 passes only a String payload on to onNameResult.
                    if (payload instanceof String) {
                        activityWeakReference.onNameResult((String) payload);
                    }
                    break;
                default:
                    String tag = DeviceSettingActivity.TAG;
                    break;
            }
        }
    }

    /**
     * Posted through the handler by modifyDeviceRoom's callback, so its view work runs on the
     * handler's thread.
     */
    public class RoomChangeRunnable implements Runnable {
        public int errorCode;

        public RoomChangeRunnable(int errCode) {
            this.errorCode = errCode;
        }

        @Override
        public void run() {
            // Refreshes the room from the local table for both success and failure, then closes
            // the loading dialog and reports the result text with the room timer.
            updateRoomName();
            String errorMessage = DeviceUiHelper.getControlResultText(errorCode, context);
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            reportModifyEvent(errorMessage, roomModifyStartTime, "mod_dev_place");
        }
    }
}
