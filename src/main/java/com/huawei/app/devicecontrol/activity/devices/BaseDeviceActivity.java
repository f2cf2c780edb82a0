/*
 * Abstract base activity for a device control page. onCreate reads the device from the launching
 * intent, either as a JSON string in transfer_device_info_flag or from the local database by
 * deviceId, and parses it into deviceEntity. It then creates a DeviceStateHelper as
 * deviceController, inflates one of several title layouts, adds the subclass's content view, calls
 * initView and init, and starts a background load of the device's services. Commands go out
 * through deviceController, and timer and delay data arrive in refreshDeviceTimerInfo and
 * refreshDeviceDelayInfo. Live service entities sit in currentPropertyMap, with clones in
 * originalPropertyMap, and both are shared with the helper and the setting, timer and delay pages,
 * whose results come back through onActivityResult. Tips share one detection text switcher keyed
 * by integer ids: 4080 for timer text, 4081 for the delay countdown and 4082 for the location
 * timeout.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import cafebabe.ActivityCleaner;
import cafebabe.SafeActivityStarter;
import cafebabe.LiveActivityStack;
import cafebabe.AnalyticsReporter;
import cafebabe.AppContextHelper;
import cafebabe.DeviceControlPage;
import cafebabe.BiReporter;
import cafebabe.BroadcastSender;
import cafebabe.ClickListenerHooker;
import cafebabe.CloudServiceControl;
import cafebabe.ConfigUtils;
import cafebabe.DateParser;
import cafebabe.DetectionTextClickListener;
import cafebabe.DeviceAbilityJumper;
import cafebabe.DeviceCapabilityChecker;
import cafebabe.DeviceChangeListener;
import cafebabe.DeviceConfigManager;
import cafebabe.DeviceStateHelper;
import cafebabe.DeviceController;
import cafebabe.DeviceGroupHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceNameHelper;
import cafebabe.DeviceTimerUtil;
import cafebabe.DeviceUpgradeHelper;
import cafebabe.DeviceUtils4;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.EventBus;
import cafebabe.HealthKitBindCallback;
import cafebabe.HealthKitStatusCallback;
import cafebabe.HomeDataManager;
import cafebabe.JsonUtil3;
import cafebabe.LoadServicesTask;
import cafebabe.LogMasker;
import cafebabe.AppLogger;
import cafebabe.NpsCheckManager;
import cafebabe.NpsQueryTask;
import cafebabe.PreferenceUtil;
import cafebabe.BaseResultCallback;
import cafebabe.RoomUtil;
import cafebabe.ScreenUtils;
import cafebabe.SharedHelpers;
import cafebabe.StatusBarHelper;
import cafebabe.SystemPropertyReader;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.UpgradeDialogManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.time.DeviceDelayDialogActivity;
import com.huawei.app.devicecontrol.activity.time.TimerListActivity;
import com.huawei.app.devicecontrol.view.CustomLinearLayout;
import com.huawei.app.devicecontrol.view.CustomTextSwitcher;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.UserDataManager;
import com.huawei.smarthome.common.db.dbtable.othertable.WeightDataManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.CharacteristicsEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;
import com.huawei.smarthome.common.entity.entity.model.device.TimeTaskParamInfo;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.entity.DeviceDetectionTextSwitcherEntity;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;
import com.huawei.smarthome.homeservice.nps.beans.SurveyContentBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import cafebabe.AppFileUtils;

/**
 * Subclasses must implement init, initView, createContentView and releaseResources. onCreate calls
 * createContentView through attachContentView, then initView, then init. onDestroy calls
 * releaseResources before onPageDestroy. The many empty public methods are hooks that pages
 * override to take part in this flow.
 */
public abstract class BaseDeviceActivity
        extends BaseActivity
        implements DeviceControlPage {

    public static final String TAG = BaseDeviceActivity.class.getSimpleName();

    /**
     * 支持升级弹窗的产品ID列表
     */
    public static final String[] upgradeDialogProductIds = {
            "103O", "100z", "101C", "108T", "113E", "113B", "113C", "113D", "1011",
            "105H", "101L", "105G", "103V", "107P", "107Q", "101t", "101M", "111V",
            "131B", "115J", "134D", "124U", "148M", "105M", "113L", "170W",
            "2035", "20PO", "207W", "20I0",
            "213R",
            "ZF01", "ZF02",
    };

    /**
     * 忽略升级提示的设备ID列表
     */
    public static List<String> upgradeIgnoredDeviceIds = new ArrayList<>(8);

    /**
     * Action of the local broadcast sent when the title's experience button is tapped, just before
     * the page sets its result and finishes.
     */
    private static final String BROADCAST_RECEIVER = "ACTION_DEVICE_CONTROL_JUMP_VMALL";
    /**
     * Delays in milliseconds handed to scheduleUpgradeCheck from onCreate: 1500 when the page has
     * its own guide, 200 when it does not. onNewIntent passes 0 instead, so a reused page checks
     * at once.
     */
    private static final long DELAY_SHOW_UPGRADE_DIALOG_TIME = 1500L;
    private static final long DELAY_SHOW_UPGRADE_DIALOG_TIME_WHILE_FIRST_JUMP = 200L;
    /**
     * Delay before message 1000003 goes to the base handler, sent only when the is_fast_app_come
     * preference is true at creation.
     */
    private static final long QUERY_DEVICE_FOR_FAST_APP = 2000L;

    /**
     * 点击视图
     */
    public ImageView clickCardImage;

    /**
     * 点击视图
     */
    public FrameLayout clickCardFrame;

    /**
     * 点击视图
     */
    public CustomLinearLayout clickCardLayout;

    /**
     * Set while the setting page is being opened so that repeated taps start it only once;
     * onResume clears it when the page is visible again.
     */
    public boolean isJumpingToSetting;

    /**
     * The view returned by createContentView, added to contentFrame by attachContentView and later
     * handed to the click logger once the window is attached.
     */
    public View contentView;

    /**
     * Found as hw_other_device_content in the inflated root layout. It must be set before
     * attachContentView runs, because that method adds the content view to it.
     */
    public FrameLayout contentFrame;

    /**
     * Found as fl_device_tip only in the normal, non-experience layout path; in experience mode it
     * stays null.
     */
    public FrameLayout deviceTipFrame;

    /**
     * Result of the setting page, kept by the activity result handling and sent back to the caller
     * as result code 20 by setModifyResult and on device deletion.
     */
    public ModifyDeviceSettingInfo modifySettingInfo;

    /**
     * 老设备标志
     */
    public boolean isOldDevice;

    /**
     * Read from the transfer_device_control_time_out_device_id extra; when true, onCreate shows
     * the location timeout tip after init.
     */
    public boolean isTimeOutDevice;

    /**
     * 是否来自设备添加标记 <br>
     */
    public boolean isFromDeviceAdd;

    /**
     * Last visibility passed to setDeviceNameVisibility. The value 8 (View.GONE) makes
     * setTitleLoading use the loading variant for a title without a name.
     */
    public int titleNameVisibility;

    /**
     * The delay countdown that is running. refreshDeviceDelayInfo replaces or cancels it, and
     * onDestroy cancels it so that no tick reaches a destroyed page.
     */
    public DelayCountDownTimer countDownTimer;

    /**
     * Device shown by the page. It is parsed in onCreate and set to null in onDestroy, which is
     * why most methods check it for null before use.
     */
    public AiLifeDeviceEntity deviceEntity;

    /**
     * 是否为延时关闭
     */
    public boolean isClose;

    /**
     * Filled by setStatusBarStyle only for the UI-plus and material design styles; it stays 0 for
     * the other styles.
     */
    public int statusBarHeight;

    /**
     * Title bar height in pixels: 56 dp converted to pixels plus statusBarHeight, set by
     * setStatusBarStyle for the same two styles.
     */
    public int titleBarHeight;

    /**
     * Builder kept by initTitleView. Its style decides which loading call setTitleLoading makes,
     * so a page that overrides initTitleView should keep it set.
     */
    public NewCustomTitle.Builder titleBuilder;

    /**
     * Status taken from the device entity, or offline when the entity has none. It is set only
     * outside experience mode.
     */
    public String deviceStatus;

    public NewCustomTitle titleView;

    public View rootView;

    public CharacteristicsEntity deviceCharacteristics;

    public CharacteristicsEntity deviceCharacteristicsBackup;

    /**
     * True when the page opens in experience mode through user_experience_flag. That mode uses its
     * own title setup and loads no services.
     */
    public boolean userExperienceFlag;

    /**
     * Service id of the most recent sendControlCommand call; sendSwitchCommand does not change it.
     */
    public String lastCommand;

    /**
     * Created in onCreate as a DeviceStateHelper. Every method that sends commands, refreshes or
     * queries casts it to that type, so assigning another implementation of the listener would
     * make those casts fail.
     */
    public DeviceChangeListener deviceController;

    /**
     * Tip area. Its view id depends on isCommonDeviceType. Many methods use it without a null
     * check, so it has to be found in the layout before they run.
     */
    public CustomTextSwitcher detectionTextSwitcher;

    /**
     * 设备profile配置信息
     */
    public DeviceProfileConfig profileConfig;

    /**
     * Complete timer tip text built by refreshDeviceTimerInfo. It is null when no enabled timer is
     * shown or when the page uses custom timer display.
     */
    public String timerDisplayText;

    // 设备详情中的定时信息
    public String timerTimeRange;

    /**
     * 当前定时的使能状态
     */
    public Integer timerEnable;

    /**
     * True when the shown timer has only an end time, so the text announces a close only.
     */
    public boolean isTimerCloseOnly;

    /**
     * Holds the title view. Besides layout, its visibility decides whether the survey popup opens
     * by itself in setupNpsSurvey.
     */
    public FrameLayout titleContainer;

    /**
     * Applies the window theme in onCreate before the base onCreate runs, and is detached first in
     * onDestroy.
     */
    public StatusBarHelper themeHelper;

    /**
     * While this dialog is showing, isControllable returns false, so the page takes no control
     * actions.
     */
    public LoadDialog loadingDialog;

    /**
     * Jump source: the flag from launcherData when the device's jumpFrom parses as a
     * LauncherDataEntity, otherwise the raw jumpFrom string.
     */
    public String jumpFromFlag;

    public LauncherDataEntity launcherData;

    /**
     * 服务列表中originalPropertyMap对象
     */
    public Map<String, BaseServiceTypeEntity> originalPropertyMap = new ConcurrentHashMap<>(16);

    /**
     * 服务列表中currentPropertyMap对象
     */
    public Map<String, BaseServiceTypeEntity> currentPropertyMap = new ConcurrentHashMap<>(16);

    /**
     * 是否显示通用新手引导
     */
    public boolean isCommonGuideEnabled = true;

    /**
     * 获取Activity的Handler
     *
     * @param activityRef 当前Activity
     * @return Activity的Handler
     */
    public static BaseActivity.WeakActivityHandler getActivityHandler(BaseDeviceActivity activityRef) {
        // Returns the handler owned by the base activity; getActivityHandlerAlt below returns the
        // same object, and onAttachedToWindow posts through it.
        return activityRef.mBaseHandler;
    }

    /**
     * 获取Activity的Handler
     *
     * @param activityRef 当前Activity
     * @return Activity的Handler
     */
    public static BaseActivity.WeakActivityHandler getActivityHandlerAlt(BaseDeviceActivity activityRef) {
        return activityRef.mBaseHandler;
    }

    @Override
    public String getCurrentDeviceId() {
        // Gives an empty string rather than null when no device is loaded, including after
        // onDestroy has cleared deviceEntity.
        return deviceEntity == null ? "" : deviceEntity.getDeviceId();
    }

    public Map<String, BaseServiceTypeEntity> getOverridePropertyMap() {
        return null;
    }

    /**
     * When a page returns a config here, openDelayDialog passes it to the delay dialog as
     * transfer_device_profile_config.
     */
    public DeviceProfileConfig getDefaultProfileConfig() {
        return null;
    }

    @Override
    public DeviceInfoEntity getDeviceInfoEntity() {
        return deviceEntity == null ? null : deviceEntity.getDeviceInfo();
    }

    /**
     * Device types 006 and 020 count as not common and get the inserted detection view instead of
     * the usual one. Without a device or device info the type counts as common.
     */
    public final boolean isCommonDeviceType() {
        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
            String deviceType = deviceEntity.getDeviceInfo().getDeviceType();
            return !TextUtils.equals(deviceType, "006") && !TextUtils.equals(deviceType, "020");
        }
        return true;
    }

    /**
     * Layout style hooks read in onCreate. isH5Style is checked first, then isUiPlusStyle, then
     * isMaterialDesignStyle, and the first that returns true picks the layout; the last two also
     * change status bar handling.
     */
    public boolean isMaterialDesignStyle() {
        return false;
    }

    /**
     * When true, timer and delay tips go to showTimerRange, updateDelayCountDown and
     * showDetectionTextById instead of being written into the detection switcher by this class.
     */
    public boolean isCustomTimerDisplay() {
        return false;
    }

    /**
     * When true, onCreate styles the window through themeHelper before the base onCreate, using
     * the card style when the intent's isClick extra is set.
     */
    public boolean isImmersiveTheme() {
        return true;
    }

    public boolean isH5Style() {
        return false;
    }

    /**
     * 定位超时时是否以Toast提示
     *
     * @return 返回结果
     */
    public boolean isShowTimeoutToast() {
        // showLocationTimeoutTip checks this to decide whether the timeout message is also shown
        // as a toast.
        return false;
    }

    @Override
    public boolean isDeviceControlPage() {
        return true;
    }

    @Override
    public void showDeviceUpgradingToast() {
        ToastUtil.showToast(this, R.string.device_is_upgrading);
    }

    @Override
    public void showNoNetworkToast() {
        ToastUtil.showToast(this, R.string.feedback_no_network_connection_prompt);
    }

    @Override
    public void showControlFailToast() {
        ToastUtil.showToast(this, R.string.device_control_fail);
    }

    @Override
    public void showCloudLoginFailToast() {
        ToastUtil.showToast(this, R.string.msg_cloud_login_fail);
    }

    @Override
    public void onDeviceNetworkChanged(String status) {
    }

    /**
     * When false, refreshDeviceTimerInfo still stores the timer entity in the property maps but
     * builds no timer text and leaves the tip alone.
     */
    public boolean isShowTimerInfo() {
        return true;
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    @Override
    public void onDeviceStateChanged(String deviceId, String status) {
    }

    @Override
    public void onDeviceDataChanged(String deviceId, String serviceId, String data) {
    }

    /**
     * Called on every countdown tick with the remaining time already split, and only when
     * isCustomTimerDisplay is true. For example, 3725 seconds left arrives as hour 1, minute 2,
     * second 5.
     */
    public void updateDelayCountDown(long hour, long minute, long second) {
    }

    @Override
    public boolean isControllable() {
        // The page is controllable only while it is not finishing, a device is loaded and the
        // loading dialog is absent or hidden.
        if (isFinishing() || deviceEntity == null) {
            return false;
        }
        Dialog dialog = loadingDialog;
        if (dialog == null || !dialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * List used by showFaultTip. It is null here, so showFaultTip does nothing unless a page
     * overrides this.
     */
    public List<DeviceDetectionTextSwitcherEntity> getDetectionTextEntities() {
        return null;
    }

    @Override
    public void showInitialNetworkToast() {
        ToastUtil.showToast(this, R.string.device_control_initial_network);
    }

    @Override
    public void showDeviceControllingToast() {
        ToastUtil.showToast(this, R.string.device_is_controling);
    }

    /**
     * Gate for the delayed upgrade dialog: scheduleUpgradeCheck shows the dialog only when this
     * returns true. Here it only logs and returns true.
     */
    public boolean onNewFunctionGuide() {
        AppLogger.info(true, TAG, new Object[]{"onNewFunctionGuide"});
        return true;
    }

    @Override
    public void showLoadingDialog() {
        // Disables the whole root view and shows the title spinner. rootView must be non-null at
        // this point, while dismissLoadingDialog checks it first.
        setTitleLoading(true);
        rootView.setEnabled(false);
        setLoadingVisible(true);
    }

    /**
     * Hook for pages that draw their own loading indicator. showLoadingDialog calls it with true
     * and dismissLoadingDialog with false.
     */
    public void setLoadingVisible(boolean isVisible) {
    }

    @Override
    public void dismissLoadingDialog() {
        setTitleLoading(false);
        View view = rootView;
        if (view != null) {
            view.setEnabled(true);
        }
        setLoadingVisible(false);
    }

    @Override
    public void finish() {
        // After the base finish, any survey popup is dismissed and the page is passed to
        // ActivityCleaner.remove.
        super.finish();
        NpsCheckManager.getInstance().dismissWithCallback();
        ActivityCleaner.remove(this);
    }

    public void setTitleLoading(boolean loading) {
        if (titleView == null) {
            AppLogger.warn(true, TAG, new Object[]{"setTitleLoading mTitleView is null"});
            return;
        }
        // Titles that are not of the normal style, or that have no builder, use the new loading
        // call. Normal titles use the variant without a name when the name is hidden with
        // visibility 8, and the plain call otherwise.
        if (titleBuilder == null || titleBuilder.style != NewCustomTitle.Style.NORMAL) {
            titleView.setNewTitleLoad(loading);
        } else if (titleNameVisibility == 8) {
            titleView.setTitleLoadWithNoTitle(loading);
        } else {
            titleView.setTitleLoad(loading);
        }
    }

    /**
     * 根据设备唯一标识加载设备数据
     *
     * @param deviceId String 设备唯一标识
     * @return 设备信息Json格式字符串
     */
    public final String loadDeviceInfo(String deviceId) {
        // Looks the device row up by the stored last_id value and deviceId. A missing row finishes
        // the page and returns an empty string, which onCreate then hands to its parser.
        String connect = DataBaseApi.getInternalStorage("last_id");
        String deviceInfoString = "";
        DeviceInfoTable deviceInfoTable = DataBaseApi.getDeviceInfo(connect, "", deviceId);
        if (deviceInfoTable == null) {
            AppLogger.warn(true, TAG, new Object[]{"deviceInfoTable == null"});
            finish();
            return "";
        }
        // A row with a different id returns an empty string without finishing the page. A matching
        // row with null device info finishes it.
        if (TextUtils.equals(deviceId, deviceInfoTable.getDeviceId())) {
            deviceInfoString = deviceInfoTable.getDeviceInfo();
            if (deviceInfoString == null) {
                AppLogger.warn(true, TAG, new Object[]{"deviceInfoString == null"});
                finish();
                return "";
            }
        }
        return deviceInfoString;
    }

    @Override
    public Map<String, BaseServiceTypeEntity> getOriginalPropertyMap() {
        return this.originalPropertyMap;
    }

    @Override
    public Map<String, BaseServiceTypeEntity> getCurrentPropertyMap() {
        return this.currentPropertyMap;
    }

    @Override
    public void dismissAndFinish() {
        dismissLoadingDialog();
        finish();
    }

    @Override
    public TimeTaskParamInfo getTimeTaskParamInfo() {
        return null;
    }

    public boolean isUiPlusStyle() {
        return false;
    }

    @Override
    public void onDeviceDataRefreshed() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Hook run after a deleted-device result, after the result code is set and before the page
     * finishes.
     */
    public void onDeviceDeleted() {
    }

    /**
     * Returns the fault code from the stored device row, or an empty string when the entity, the
     * row or its code is missing. onCreate passes the result to the detection switcher.
     */
    public final String getFaultCode(AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (aiLifeDeviceEntity == null) {
            return "";
        }
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(aiLifeDeviceEntity.getDeviceId());
        if (deviceInfoTable == null) {
            return "";
        }
        String detailCode = deviceInfoTable.getFaultCode();
        return detailCode != null ? detailCode : "";
    }

    /**
     * Dispatches on the result code alone; requestCode takes no part. 20 carries the setting page
     * result, 3 a timer entity and 4 a delay entity. Any other code returns false, so
     * onActivityResult logs the request code.
     */
    private boolean onActivityResultByRequestCode(int requestCode, int intentResultCode, Intent intent) {
        if (intentResultCode == 20) {
            Parcelable parcelable = new SafeIntent(intent).getParcelableExtra("key_modify_device_setting_info");
            if (parcelable != null && (parcelable instanceof ModifyDeviceSettingInfo)) {
                this.modifySettingInfo = (ModifyDeviceSettingInfo) parcelable;
                // An unmodified result changes nothing. A deleted device returns result 20 to the
                // caller and finishes; for type "025" the local user and weight data are removed
                // unless another device of type "025" is still stored (the deleted one's row is
                // already gone when this result arrives).
                if (!this.modifySettingInfo.isHasModified()) {
                    return true;
                }
                if (this.modifySettingInfo.isHasDeletedDevice()) {
                    if (deviceEntity != null && TextUtils.equals("025", deviceEntity.getDeviceType())
                            && !DeviceCapabilityChecker.hasSpecialDeviceType()) {
                        UserDataManager.delete();
                        WeightDataManager.delete();
                    }
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("key_modify_device_setting_info", this.modifySettingInfo);
                    setResult(20, resultIntent);
                    onDeviceDeleted();
                    finish();
                } else if (this.deviceEntity != null) {
                    // For a device that was not deleted, a non-empty new name updates the entity,
                    // the title text and the onDeviceNameChanged hook, and a non-empty room name
                    // updates the entity. The red tip is then recomputed because it depends on
                    // both values.
                    if (!TextUtils.isEmpty(this.modifySettingInfo.getDeviceName())) {
                        this.deviceEntity.setDeviceName(this.modifySettingInfo.getDeviceName());
                        this.titleView.setTitleName(this.modifySettingInfo.getDeviceName());
                        onDeviceNameChanged(this.modifySettingInfo.getDeviceName());
                    }
                    if (!TextUtils.isEmpty(this.modifySettingInfo.getRoomName())) {
                        this.deviceEntity.setRoomName(this.modifySettingInfo.getRoomName());
                    }
                    updateRedTipVisibility();
                    return true;
                }
                return true;
            }
        } else if (intentResultCode == 3) {
            // A missing extra or one that is not a TimerEntity falls through and still returns
            // true, so the timer tip stays as it was.
            Serializable serializable2 = new SafeIntent(intent).getSerializableExtra("transfer_device_timer_info");
            JSON.toJSONString(serializable2);
            if (serializable2 != null && (serializable2 instanceof TimerEntity)) {
                refreshDeviceTimerInfo((TimerEntity) serializable2);
                return true;
            }
        } else if (intentResultCode != 4) {
            return false;
        } else {
            // Without a DelayEntity, tip 4081 is removed, or shown by id for custom display, and
            // any running countdown is cancelled.
            Serializable serializable3 = new SafeIntent(intent).getSerializableExtra("transfer_device_delay_info");
            JSON.toJSONString(serializable3);
            if (serializable3 != null && (serializable3 instanceof DelayEntity)) {
                refreshDeviceDelayInfo((DelayEntity) serializable3);
                return true;
            }
            if (isCustomTimerDisplay()) {
                showDetectionTextById(4081);
            } else {
                removeDetectionText(4081);
            }
            DelayCountDownTimer delayCountDownTimer = this.countDownTimer;
            if (delayCountDownTimer != null) {
                delayCountDownTimer.cancel();
                return true;
            }
            return true;
        }
        return true;
    }

    @Override
    public void showLocationTimeoutTip() {
        // The tip goes into the switcher under id 4082, which removeLocationTimeoutTip clears.
        // Pages that return true from isShowTimeoutToast also get a toast.
        showDetectionText(4082, 1, R.drawable.icon_worning,
                getString(R.string.hw_common_device_modify_location_time_out_tip));
        if (isShowTimeoutToast()) {
            ToastUtil.showToastById(R.string.hw_common_device_modify_location_time_out_tip);
        } else {
            showDetectionText(4082, 1, R.drawable.icon_worning,
                    getString(R.string.hw_common_device_modify_location_time_out_tip));
        }
    }

    /**
     * Hook that lets a page add extras to the setting intent; openDeviceSetting calls it after the
     * common extras and before starting the page.
     */
    public void prepareSettingIntent(Intent intent) {
    }

    @Override
    public boolean isUserExperience() {
        return this.userExperienceFlag;
    }

    /**
     * 判断是否传进了空字符串、正则验证通过为true，否则返回false
     *
     * @param name 设备名称
     * @return 判断结果
     */
    public boolean isValidNameLength(String name) {
        // The pattern accepts one to four characters of any kind, newlines included. For example,
        // abcd passes and abcde fails, while null or empty input returns false before the match.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return SharedHelpers.regexMatches("^[\\s\\S]{1,4}$", name);
    }

    /**
     * Called once the setting page has returned a non-empty new name, after the entity and the
     * title already show it.
     */
    public void onDeviceNameChanged(String newDeviceName) {
    }

    /**
     * Setting page class started by openDeviceSetting; if a page returns null,
     * DeviceSettingActivity is used instead.
     */
    public Class<? extends DeviceSettingActivity> getSettingActivityClass() {
        return DeviceSettingActivity.class;
    }

    /**
     * Returns early when DeviceAbilityJumper.isSupportHag is false or no controller exists.
     * Otherwise message 1000 goes to the helper's handler, but only when the profile's support
     * value is exactly 100.
     */
    public void getProductAbilitiesFromCloud() {
        if (!DeviceAbilityJumper.isSupportHag()) {
            AppLogger.info(true, TAG, new Object[]{"do not support hag"});
            return;
        }
        DeviceChangeListener deviceChangeListener = deviceController;
        if (deviceChangeListener == null) {
            return;
        }
        boolean getProductAbilitiesFromCloud = this.profileConfig != null
                && this.profileConfig.getSupportHagAbility() == 100;
        AppLogger.info(true, TAG, new Object[]{"getProductAbilitiesFromCloud : isProfileSupport = ",
                Boolean.valueOf(getProductAbilitiesFromCloud)});
        AppFileUtils.isDebuggable();
        if (getProductAbilitiesFromCloud) {
            ((DeviceStateHelper) deviceChangeListener).handler.obtainMessage(1000).sendToTarget();
        }
    }

    /**
     * Puts the kept setting result back as result code 20. Without one, the result already set for
     * the caller is left unchanged. It runs on back and on the experience button.
     */
    public void setModifyResult() {
        if (this.modifySettingInfo == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key_modify_device_setting_info", this.modifySettingInfo);
        setResult(20, intent);
    }

    /**
     * deviceEntity must be non-null. Type 000 is used when the device info is missing or its type
     * is empty, and the lookup turns the type into a name.
     */
    public final String getDeviceTypeDisplayName() {
        DeviceInfoEntity deviceInfo = this.deviceEntity.getDeviceInfo();
        String deviceType = null;
        if (deviceInfo != null) {
            deviceType = deviceInfo.getDeviceType();
        }
        return GetDeviceInfoUtils.getDeviceTypeName(TextUtils.isEmpty(deviceType) ? "000" : deviceType);
    }

    /**
     * Removes the first entity with the given type from the switcher list, then drops that type
     * from typeValues and redraws. The redraw happens only when typeValues held the type, and the
     * switcher itself must be non-null.
     */
    public void removeDetectionText(int type) {
        CustomTextSwitcher switcher = this.detectionTextSwitcher;
        List<DeviceDetectionTextSwitcherEntity> entityList = switcher.entities;
        if (entityList != null && !entityList.isEmpty()) {
            int index = -1;
            int size = switcher.entities.size();
            for (int i = 0; i < size; i++) {
                if (switcher.entities.get(i) != null && type == switcher.entities.get(i).getType()) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                switcher.entities.remove(index);
            }
        }
        if (!switcher.typeValues.isEmpty() && switcher.typeValues.containsKey(type)) {
            switcher.typeValues.remove(Integer.valueOf(type));
            switcher.updateText();
        }
    }

    @Override
    public void removeLocationTimeoutTip() {
        removeDetectionText(4082);
    }

    /**
     * Marks the helper stopped and removes its pending message 3. refreshDeviceStatus clears the
     * stopped flag again.
     */
    public void cancelPendingMessages() {
        DeviceChangeListener deviceChangeListener = deviceController;
        if (deviceChangeListener != null) {
            DeviceStateHelper controlHelper = (DeviceStateHelper) deviceChangeListener;
            controlHelper.isStopped = true;
            controlHelper.handler.removeMessages(3);
        }
    }

    /**
     * 内部方法。控件加载
     */
    public abstract void init();

    /**
     * Called from onCreate after the content view is attached and the fault code is set on the
     * switcher, and before init.
     */
    public abstract void initView();

    /**
     * Called by attachContentView. The returned view is added to contentFrame only when it is not
     * already a child there.
     */
    public abstract View createContentView();

    /**
     * Called in onDestroy right after the theme helper is detached, and before onPageDestroy, the
     * device refresh event and the helper's unregistering.
     */
    public abstract void releaseResources();

    /**
     * Creates the entity that parses the data of a service; a page without such a service
     * returns null and the data is then not parsed.
     */
    public BaseServiceTypeEntity createServiceEntity(String serviceId) {
        return null;
    }

    /**
     * Shows the new state of one service; pages override it.
     */
    public void refreshServiceView(String serviceId, BaseServiceTypeEntity entity) {
    }

    /**
     * Called when the device data is refreshed; pages override it.
     */
    public void onDeviceRefresh() {
    }

    /**
     * Refreshes the page's views; pages override it.
     */
    public void refreshView() {
    }

    /**
     * Whether the page uses the compact layout; compact pages override it.
     */
    public boolean isCompactMode() {
        return false;
    }

    /**
     * Called when the page is destroyed, after releaseResources(); pages override it.
     */
    public void onPageDestroy() {
    }

    /**
     * Called when a control request has been answered; pages override it.
     */
    public void onControlFinished() {
    }

    /**
     * Called after a service of the device was updated, before the service is shown; pages override it.
     */
    public void onServiceUpdated() {
    }

    /**
     * Raw data of one reported service, while the page is controllable; pages override it.
     */
    public void onServiceDataReported(String serviceId, String data, String timeStamp) {
    }

    /**
     * Whether the page also takes the updates of the other children of its gateway.
     */
    public boolean isGatewayChildDevice() {
        return false;
    }

    /**
     * Whether the page shows the device's faults itself instead of the detection text.
     */
    public boolean isFaultTipDisabled() {
        return false;
    }

    /**
     * Shows the page's detection text for a fault code, or removes it when no fault is reported.
     */
    public void showFaultTip(int status, int code) {
        // Needs both a page entity list and the switcher. A status or code of 0 removes every
        // listed type. Otherwise each entity whose detection map contains the code is added and
        // switched to that code. For example, code 5 with entity A mapping 5 and entity B not
        // mapping it activates A and leaves B as it was.
        List<DeviceDetectionTextSwitcherEntity> entities = getDetectionTextEntities();
        if (entities == null || detectionTextSwitcher == null) {
            return;
        }
        for (DeviceDetectionTextSwitcherEntity entity : entities) {
            if (entity == null) {
                continue;
            }
            if (status == 0 || code == 0) {
                removeDetectionText(entity.getType());
            } else if (entity.getDetectionMap() != null && entity.getDetectionMap().containsKey(code)) {
                detectionTextSwitcher.addEntity(entity);
                detectionTextSwitcher.setActiveText(entity.getType(), code);
            }
        }
    }

    /**
     * Tells the user that the device is no longer bound.
     */
    /**
     * The health kit is not bound yet: offers the binding (message 7 of recordUnboundRetry).
     */
    public void showUnboundTip() {
        showHealthKitBindDialog();
    }

    public Calendar parseCalendar(String sourceTime) {
        // Returns null when DateParser cannot read the time. Otherwise it returns a Calendar in
        // the default zone set to the parsed instant, which refreshDeviceDelayInfo uses as the
        // countdown target.
        Date tempDate = DateParser.parseDate(sourceTime);
        if (tempDate == null) {
            return null;
        }
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTime(tempDate);
        return tempCalendar;
    }

    @Override
    public void showHealthKitBindDialog() {
        // Tapping the dialog button stores healthkitstatus as bound in the cloud customer data,
        // with the JSON text wrapped under value. The answer goes to a HealthKitBindCallback built
        // on the helper.
        DialogHelper2.showHealthKitDialog(this, new PromptDialogParams.ButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                DeviceStateHelper controlHelper = (DeviceStateHelper) deviceController;
                JSON json = SharedHelpers.buildJson("healthkitstatus", "bound");
                JSONObject object = new JSONObject();
                object.put("value", json.toJSONString());
                CloudServiceControl.getInstance().setCustomerData("healthkitstatus", object, 3,
                        new HealthKitBindCallback(controlHelper));
            }
        });
    }

    @Override
    public boolean isControlEnabled() {
        return true;
    }

    /**
     * Sends commandMap with an empty service id under a new random request id, which is also
     * stored through ConfigUtils. When the map has an on key, the delay tip is redrawn from the
     * delay entity stored under the device's delay service id.
     */
    public void sendSwitchCommand(Map<String, ? extends Object> commandMap) {
        if (commandMap == null) {
            return;
        }
        String requestId = UUID.randomUUID().toString();
        ConfigUtils.setRequestId(requestId);
        DeviceStateHelper deviceControlHelper = (DeviceStateHelper) deviceController;
        deviceControlHelper.executeControl("", commandMap, requestId);
        if (commandMap.containsKey("on")) {
            String delayServiceId = DeviceTimerUtil.getServiceId(deviceEntity, "delay");
            if (TextUtils.isEmpty(delayServiceId)) {
                return;
            }
            BaseServiceTypeEntity baseServic = this.currentPropertyMap.get(delayServiceId);
            if (baseServic instanceof DelayEntity) {
                refreshDeviceDelayInfo((DelayEntity) baseServic);
            }
        }
    }

    /**
     * Ignored for an empty service id or a null map. Unlike sendSwitchCommand, an on command for
     * the switch service refreshes the delay entity from the fixed key delay, not from the
     * device's delay service id.
     */
    public void sendControlCommand(String serviceId, Map<String, ? extends Object> commandMap) {
        if (!TextUtils.isEmpty(serviceId) && commandMap != null) {
            this.lastCommand = serviceId;
            String requestId = UUID.randomUUID().toString();
            ConfigUtils.setRequestId(requestId);
            ((DeviceStateHelper) deviceController).executeControl(serviceId, commandMap, requestId);
            if (TextUtils.equals(serviceId, "switch") && commandMap.containsKey("on")) {
                BaseServiceTypeEntity baseServic = this.currentPropertyMap.get("delay");
                if (baseServic instanceof DelayEntity) {
                    refreshDeviceDelayInfo((DelayEntity) baseServic);
                }
            }
        }
    }

    /**
     * Shows or hides the device name in the title and remembers the value for setTitleLoading.
     * Nothing is stored when the title does not exist yet.
     */
    public void setDeviceNameVisibility(int visibility) {
        if (titleView != null) {
            titleView.setDeviceNameVisible(visibility);
            titleNameVisibility = visibility;
        }
    }

    /**
     * A check is made only for the device owner, and only when the product id is in
     * upgradeDialogProductIds or the profile allows the upgrade dialog. It runs after delayMillis
     * on a Handler of the calling thread's looper, and the dialog then needs onNewFunctionGuide to
     * return true.
     */
    public final void scheduleUpgradeCheck(final int delayMillis) {
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return;
        }
        if (!TextUtils.equals(deviceEntity.getRole(), "owner")) {
            AppLogger.warn(true, TAG, new Object[]{"mDeviceInfo.getRole() = ", deviceEntity.getRole()});
            return;
        }
        String prodId = deviceEntity.getDeviceInfo().getProductId();
        boolean isDeviceSupport = false;
        String[] productIds = upgradeDialogProductIds;
        int length = productIds.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (TextUtils.equals(prodId, productIds[i])) {
                isDeviceSupport = true;
                break;
            } else {
                i++;
            }
        }
        boolean equals = isDeviceSupport;
        if (!equals) {
            DeviceProfileConfig deviceProfileConfig = this.profileConfig;
            equals = deviceProfileConfig != null && deviceProfileConfig.isSupportUpgradeDialog();
        }
        if (equals) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (onNewFunctionGuide()) {
                        showUpgradeDialog();
                    }
                }
            }, (long) delayMillis);
        }
    }

    /**
     * 显示升级弹窗
     */
    public final void showUpgradeDialog() {
        // Nothing is shown for a missing device or device info, or for a device the user chose to
        // ignore. The ignore list is static, so the choice lasts as long as the process.
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null
                || upgradeIgnoredDeviceIds.contains(deviceEntity.getDeviceId())) {
            return;
        }
        deviceEntity.getDeviceInfo().getProductId();
        DeviceUpgradeItem data = DeviceUpgradeHelper.toUpgradeItem(deviceEntity);
        // The dialog appears only when a new version exists and no upgrade is running. Its text is
        // the special hint, or the description when the hint is empty.
        if (data != null && data.isHasNewVersion() && !data.isUpgrading()) {
            String hint = TextUtils.isEmpty(data.getSpecialHint()) ? data.getDescription() : data.getSpecialHint();
            UpgradeDialogManager.getInstance().showUpgradeDialog(this, new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String msg, Object result) {
                    // 1101 opens the upgrade page by class name, 1102 adds the device to the
                    // ignore list so that later checks skip it, and any other code is only logged.
                    if (errorCode == 1101) {
                        Intent intent = new Intent();
                        intent.setClassName(getApplicationContext(), "com.huawei.smarthome.about.DeviceUpgradeActivity");
                        startActivity(intent);
                    } else if (errorCode == 1102) {
                        BaseDeviceActivity.upgradeIgnoredDeviceIds.add(deviceEntity.getDeviceId());
                    } else {
                        AppLogger.warn(true, BaseDeviceActivity.TAG, new Object[]{"errorCode = ", Integer.valueOf(errorCode)});
                    }
                }
            }, hint);
        }
    }

    @Override
    public boolean hasOwnGuide() {
        return false;
    }

    /**
     * Creates the content view and adds it once. contentFrame must already be set, as onCreate
     * does just before each call.
     */
    public final void attachContentView() {
        contentView = createContentView();
        if (contentFrame.indexOfChild(contentView) == -1) {
            contentFrame.addView(contentView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent skips all result handling, so a page that finishes without data changes
        // nothing here.
        if (intent == null) {
            return;
        }
        if (!onActivityResultByRequestCode(requestCode, resultCode, intent)) {
            AppLogger.warn(true, TAG, new Object[]{"onActivityResult requestCode == ", Integer.valueOf(requestCode)});
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The double post, first on the decor view and then on the base handler, hooks the click
        // logger into contentView only after work already queued on the main thread has run.
        // contentView must exist by then.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                getActivityHandlerAlt(BaseDeviceActivity.this).post(new Runnable() {
                    @Override
                    public void run() {
                        ClickListenerHooker.attachClickLogger(contentView);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Dismisses the survey popup and hands the setting result to the caller before the base
        // class handles back.
        NpsCheckManager.getInstance().dismissWithCallback();
        setModifyResult();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Theme work comes before the base onCreate because the window theme must be set first. A
        // page opened from a card click, marked by the isClick extra, gets the card style.
        themeHelper = new StatusBarHelper();
        themeHelper.attach(this);
        if (isImmersiveTheme()) {
            boolean isFromCardClick = false;
            Intent mIntent = getIntent();
            if (mIntent == null) {
                AppLogger.info(true, TAG, new Object[]{"intent is null"});
            } else {
                isFromCardClick = mIntent.getBooleanExtra("isClick", false);
                AppLogger.info(true, TAG, new Object[]{"isFromCardClick:", Boolean.valueOf(isFromCardClick)});
            }
            if (isFromCardClick) {
                themeHelper.applyCardStyle(this, true, true, false);
            } else {
                themeHelper.applyStyle(this, true);
            }
        }
        // Pad landscape uses the pad theme; everything else resets to the application's theme.
        if (DeviceLayoutUtils.isPadLandscape(this)) {
            themeHelper.applyPadTheme(this);
        } else {
            setTheme(getApplicationInfo().theme);
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.warn(true, TAG, new Object[]{"intent == null"});
            finish();
            return;
        }
        // Three specific device models get an opaque black navigation bar (0xFF000000 as the int
        // -16777216), but only on one given system version at API 23, and a transparent bar (0)
        // otherwise. Other models get a transparent bar when the AppContextHelper device check
        // passes, and an empty model name always gets one.
        String deviceModel = SystemPropertyReader.getDeviceModel();
        String systemPorperty = SystemPropertyReader.getProperty("ro.build.version.emui", "0");
        if (!TextUtils.isEmpty(deviceModel) && !TextUtils.isEmpty(deviceModel)) {
            int verion = Build.VERSION.SDK_INT;
            if ("MT7-TL10".equals(deviceModel)) {
                if ("EmotionUI_4.0.1".equals(systemPorperty) && verion == 23) {
                    setNavigationBarColor(-16777216);
                } else {
                    setNavigationBarColor(0);
                }
            } else if ("EDISON".equals(deviceModel)) {
                if ("EmotionUI_4.1".equals(systemPorperty) && verion == 23) {
                    setNavigationBarColor(-16777216);
                } else {
                    setNavigationBarColor(0);
                }
            } else if ("NEM-AL10".equals(deviceModel)) {
                if ("EmotionUI_4.1.3".equals(systemPorperty) && verion == 23) {
                    setNavigationBarColor(-16777216);
                } else {
                    setNavigationBarColor(0);
                }
            } else if (AppContextHelper.isHuaweiDevice()) {
                setNavigationBarColor(0);
            }
        } else {
            setNavigationBarColor(0);
        }
        // With no extras the page finishes, but execution goes on with an empty panelType, which
        // reaches the parse and null check below.
        Bundle extras = intent.getExtras();
        String panelType = "";
        if (extras == null) {
            AppLogger.warn(true, TAG, new Object[]{"bundle == null"});
            finish();
        } else {
            boolean isDeviceFound = true;
            // transfer_device_info_flag carries the device as a JSON string and takes priority.
            // Otherwise the device is loaded from the database by the deviceId extra, and a
            // missing id finishes the page.
            String deviceInfoFlag = extras.getString("transfer_device_info_flag");
            if (deviceInfoFlag == null) {
                String deviceId = extras.getString("deviceId");
                if (deviceId == null) {
                    AppLogger.warn(true, TAG, new Object[]{"deviceId == null"});
                    finish();
                    isDeviceFound = false;
                } else {
                    panelType = loadDeviceInfo(deviceId);
                }
            } else {
                panelType = deviceInfoFlag;
            }
            if (isDeviceFound) {
                this.userExperienceFlag = extras.getBoolean("user_experience_flag", false);
                this.isTimeOutDevice = extras.getBoolean("transfer_device_control_time_out_device_id", false);
                this.isFromDeviceAdd = extras.getBoolean("from_device_add", false);
                AppLogger.info(true, TAG, new Object[]{"mIsFromDeviceAdd", Boolean.valueOf(isFromDeviceAdd)});
            }
        }
        AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtil3.parseObject(panelType, AiLifeDeviceEntity.class);
        deviceEntity = aiLifeDeviceEntity;
        // A null entity finishes the page before the controller, the title or any layout is
        // created, so teardown runs with those fields still unset.
        if (aiLifeDeviceEntity == null) {
            AppLogger.warn(true, TAG, new Object[]{"mDeviceInfo == null"});
            finish();
            return;
        }
        // Health devices load the health kit config, but only when none is stored yet.
        if (DeviceNameHelper.isHealthDevice(aiLifeDeviceEntity.getProdId())
                && TextUtils.isEmpty(DataBaseApi.getInternalStorage("HEALTH_KIT_CONFIG_FILE"))) {
            DeviceConfigManager.loadHealthKitConfig();
        }
        AppLogger.info(true, TAG,
                new Object[]{
                        "click device productId =", this.deviceEntity.getProdId(),
                        " deviceId =", LogMasker.mask(this.deviceEntity.getDeviceId())
                });
        // isOldDevice decides, in every timer and delay method, whether services are keyed by the
        // device's own service ids or by the fixed keys timer and delay.
        this.profileConfig = DeviceProfileManager.getDeviceProfileConfig(this.deviceEntity);
        AiLifeDeviceEntity aiLifeDeviceEntity2 = this.deviceEntity;
        DeviceUtils4.initDeviceType(aiLifeDeviceEntity2);
        this.isOldDevice = GetDeviceInfoUtils.isOldDevice(aiLifeDeviceEntity2);
        // The control helper must exist before the views, because init, refresh and command
        // methods all cast deviceController to DeviceStateHelper.
        DeviceStateHelper controlHelper = new DeviceStateHelper(this, this.deviceEntity);
        this.deviceController = controlHelper;
        // Registering the device listener here pairs with unregistering it through
        // DeviceController in onDestroy.
        controlHelper.registerDeviceListener();
        // The title is built before the layout so that it can be named and then added to
        // titleContainer in either mode.
        this.titleView = initTitleView();
        // Experience mode uses the plain title layout and names the title after the device, or its
        // type when it has no name, followed by the experience suffix. It sets settings and red
        // tip to 3 and the experience button to 1.
        if (this.userExperienceFlag) {
            this.rootView = LayoutInflater.from(this).inflate(R.layout.activity_other_devices_title, (ViewGroup) null);
            this.titleContainer = this.rootView.findViewById(R.id.hw_other_device_common_title);
            if (isCommonDeviceType()) {
                this.detectionTextSwitcher = this.rootView.findViewById(R.id.base_device_conrtol_detection_view);
            } else {
                this.detectionTextSwitcher = this.rootView.findViewById(R.id.base_device_conrtol_detection_insert_view);
            }
            setContentView(this.rootView);
            this.contentFrame = this.rootView.findViewById(R.id.hw_other_device_content);
            attachContentView();
            if (this.deviceEntity != null) {
                String tempName = this.deviceEntity.getDeviceName();
                StringBuilder titleName = new StringBuilder(16);
                if (!TextUtils.isEmpty(tempName)) {
                    titleName = titleName.append(tempName).append(getString(R.string.common_ui_exprience_title));
                } else {
                    titleName = titleName.append(getDeviceTypeDisplayName())
                            .append(getString(R.string.common_ui_exprience_title));
                }
                this.titleView.setTitleName(titleName.toString());
            }
            this.titleView.setSettingVisibility(3);
            this.titleView.setRedTipVisible(3);
            this.titleView.setExperienceVisibility(1);
            this.titleContainer.addView(this.titleView);
        } else {
            // Normal mode picks the layout from the style hooks. The H5 and UI-plus layouts also
            // switch the animation helper to card animation.
            this.deviceStatus = deviceEntity.getStatus() == null ? "offline" : deviceEntity.getStatus();
            if (isH5Style()) {
                this.rootView = LayoutInflater.from(this).inflate(R.layout.activity_other_devices_h5_title, (ViewGroup) null);
                AppLogger.info(true, TAG, new Object[]{"layout:activity_other_devices_h5_title"});
                if (this.mAnimationHelper != null) {
                    this.mAnimationHelper.useCardAnimation = true;
                }
            } else if (isUiPlusStyle()) {
                this.rootView = LayoutInflater.from(this).inflate(R.layout.activity_other_devices_title_ui_plus, (ViewGroup) null);
                AppLogger.info(true, TAG, new Object[]{"layout:activity_other_devices_title_ui_plus"});
                if (this.mAnimationHelper != null) {
                    this.mAnimationHelper.useCardAnimation = true;
                }
            } else if (isMaterialDesignStyle()) {
                this.rootView = LayoutInflater.from(this).inflate(R.layout.activity_other_devices_title_material_design, (ViewGroup) null);
                AppLogger.info(true, TAG, new Object[]{"layout:activity_other_devices_title_material_design"});
            } else {
                this.rootView = LayoutInflater.from(this).inflate(R.layout.activity_other_devices_title, (ViewGroup) null);
                AppLogger.info(true, TAG, new Object[]{"layout:activity_other_devices_title"});
            }
            // The rest of the normal setup, including the switcher, the content view and the
            // title, depends on the layout containing a title container.
            if (this.rootView != null) {
                if (DeviceLayoutUtils.isPadLandscape(this.rootView.getContext())) {
                    this.rootView.setFitsSystemWindows(false);
                }
                this.titleContainer = this.rootView.findViewById(R.id.hw_other_device_common_title);
                // The click card views are looked up only when an animation helper exists, and
                // they are handed to it.
                if (this.mAnimationHelper != null) {
                    this.clickCardImage = this.rootView.findViewById(R.id.click_card_container);
                    this.clickCardFrame = this.rootView.findViewById(R.id.click_card_frameLayout);
                    this.clickCardLayout = this.rootView.findViewById(R.id.customLinearlearLayout);
                    this.mAnimationHelper.clickCardImage = this.clickCardImage;
                    this.mAnimationHelper.clickCardFrame = this.clickCardFrame;
                    this.mAnimationHelper.clickCardLayout = this.clickCardLayout;
                }
                FrameLayout frameLayout = this.titleContainer;
                if (frameLayout != null) {
                    if (isCommonDeviceType()) {
                        this.detectionTextSwitcher = this.rootView.findViewById(R.id.base_device_conrtol_detection_view);
                    } else {
                        this.detectionTextSwitcher = this.rootView.findViewById(R.id.base_device_conrtol_detection_insert_view);
                    }
                    this.detectionTextSwitcher.setOnClickListener(new DetectionTextClickListener(this));
                    setContentView(this.rootView);
                    this.contentFrame = this.rootView.findViewById(R.id.hw_other_device_content);
                    // A product with no dark mode setting, or one set to disable, gets a fixed
                    // non-dark background for the content area.
                    String productBackground = DeviceConfigManager.getDarkModeSetting(deviceEntity.getProdId());
                    if (TextUtils.isEmpty(productBackground) || TextUtils.equals(productBackground, "disable")) {
                        this.contentFrame.setBackgroundColor(
                                ContextCompat.getColor(this, R.color.device_control_background_no_dark));
                    }
                    this.deviceTipFrame = this.rootView.findViewById(R.id.fl_device_tip);
                    attachContentView();
                    // updateTitle also recomputes the red tip and starts the survey query, and the
                    // experience button is then set to 3 in normal mode.
                    updateTitle();
                    this.titleView.setExperienceVisibility(3);
                    this.titleContainer.addView(this.titleView);
                }
            }
        }
        // UI-plus and material design pages get a transparent status bar (color 0) with the light
        // status bar flag set, and the navigation bar is not kept.
        if (isUiPlusStyle() || isMaterialDesignStyle()) {
            setStatusBarStyle(0, true, false);
        }
        // In pad landscape the root no longer fits system windows, so the title container is
        // pushed down by the status bar height, but only when its params are LinearLayout ones.
        if (DeviceLayoutUtils.isPadLandscape(this)) {
            int statusbarHeight = ScreenUtils.getStatusBarHeight(this);
            if (statusbarHeight > 0) {
                ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams tempLayoutParams = (LinearLayout.LayoutParams) layoutParams;
                    tempLayoutParams.setMargins(tempLayoutParams.leftMargin, statusbarHeight,
                            tempLayoutParams.rightMargin, tempLayoutParams.bottomMargin);
                    titleContainer.setLayoutParams(tempLayoutParams);
                }
            }
        }
        // The switcher must exist here. The stored fault code is set before initView runs.
        this.detectionTextSwitcher.setErrorCode(getFaultCode(this.deviceEntity));
        initView();
        if (this.deviceEntity != null) {
            // The jump source has to be known before init, which runs next.
            this.launcherData = JsonUtil.parseObject(this.deviceEntity.getJumpFrom(), LauncherDataEntity.class);
            if (this.launcherData != null) {
                this.jumpFromFlag = this.launcherData.getFlagJumpFrom();
                StringBuilder sb = SharedHelpers.newBuilderFrom("extendParam = ");
                sb.append(this.launcherData.getExtendParam());
                AppLogger.info(true, TAG, new Object[]{sb.toString()});
            } else {
                this.jumpFromFlag = this.deviceEntity.getJumpFrom();
            }
        }
        init();
        // Outside experience mode the helper loads the device services on a background task;
        // experience pages load none.
        if (!userExperienceFlag) {
            if (deviceEntity == null) {
                deviceStatus = "offline";
            }
            DeviceStateHelper deviceControlHelper = (DeviceStateHelper) deviceController;
            AiLifeDeviceEntity currentEntity = deviceEntity;
            if (currentEntity != null) {
                BackgroundTaskExecutor.execute(new LoadServicesTask(deviceControlHelper, currentEntity));
            }
        }
        if (isTimeOutDevice) {
            showLocationTimeoutTip();
        }
        // Title listeners are attached in a decor view post, after the title has been added to its
        // container.
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        initTitleListeners();
                    }
                });
            }
        }
        // Reports the page start with the device's manufacturer, its resolved name, serial number,
        // model and product id, and reports the control style.
        if (deviceEntity == null) {
            AppLogger.warn(true, TAG, new Object[]{"reportStartDeviceControlActivity mDeviceInfo == null"});
        } else {
            DeviceInfoEntity deviceInfoEntity = deviceEntity.getDeviceInfo();
            if (deviceInfoEntity == null) {
                AppLogger.warn(true, TAG, new Object[]{"reportStartDeviceControlActivity deviceInfoEntity == null"});
            } else {
                String manuName = deviceInfoEntity.getManu();
                String tempManuName = GetDeviceInfoUtils.getManufacturerName(manuName);
                String productId = deviceEntity.getProdId();
                BiReporter.reportDeviceControlActivity(manuName, tempManuName, deviceInfoEntity.getSn(),
                        deviceInfoEntity.getModel(), productId);
                BiReporter.reportDeviceControlStyle(productId, false);
            }
        }
        // A page with its own guide waits the longer delay before the upgrade check, so the two do
        // not show at once.
        if (!hasOwnGuide()) {
            scheduleUpgradeCheck((int) DELAY_SHOW_UPGRADE_DIALOG_TIME_WHILE_FIRST_JUMP);
        } else {
            scheduleUpgradeCheck((int) DELAY_SHOW_UPGRADE_DIALOG_TIME);
        }
        // The is_fast_app_come preference schedules message 1000003 on the base handler after the
        // QUERY_DEVICE_FOR_FAST_APP delay.
        if (PreferenceUtil.getBoolean(AppContextHelper.getAppContext(), "is_fast_app_come", false)) {
            mBaseHandler.sendEmptyMessageDelayed(1000003, QUERY_DEVICE_FOR_FAST_APP);
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: theme, page resources, page hook, device cache and refresh event,
        // listener unregistering, toast, pending messages, countdown, and finally the shortcut
        // activity.
        themeHelper.detach();
        releaseResources();
        onPageDestroy();
        if (deviceEntity != null) {
            // Shared devices have their home cache entry removed. A msg_device_refresh event
            // carrying a new entity that holds only the device id is then dispatched.
            if (DeviceCapabilityChecker.isSharedDevice(deviceEntity.getDeviceId())) {
                HomeDataManager.removeDeviceCache(deviceEntity.getHomeId(), deviceEntity.getDeviceId());
            }
            String deviceId = deviceEntity.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                LogMasker.mask(deviceId);
                Intent intent = new Intent();
                HiLinkDeviceEntity iotDeviceInfo = new AiLifeDeviceEntity();
                iotDeviceInfo.setDeviceId(deviceId);
                intent.putExtra("entity_key", iotDeviceInfo);
                EventBus.dispatch(new EventBus.Event2("msg_device_refresh", intent));
            }
            // Clearing the entity makes any later callback see no device, so getCurrentDeviceId
            // returns an empty string.
            deviceEntity = null;
        }
        DeviceChangeListener deviceChangeListener = deviceController;
        if (deviceChangeListener != null) {
            DeviceStateHelper controlHelper2 = (DeviceStateHelper) deviceChangeListener;
            DeviceController.getInstance().unregisterListener(controlHelper2);
        }
        // The catch keeps a NoClassDefFoundError raised from the toast utility from stopping the
        // rest of the teardown.
        try {
            ToastUtil.cancelToast();
        } catch (NoClassDefFoundError e) {
            AppLogger.error(true, TAG, new Object[]{"NoClassDefFoundError"});
        }
        cancelPendingMessages();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // If the shortcut exec activity is alive, the survey app bar view is cleared, the popup
        // dismissed and that activity finished together with this page.
        Activity topActivity = LiveActivityStack.getInstance()
                .getActivityInstance("com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity");
        if (topActivity != null) {
            NpsCheckManager.setAppBarView(null);
            NpsCheckManager.getInstance().dismissWithCallback();
            topActivity.finish();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused page looks the click card image up again for the animation helper (rootView
        // must exist), rechecks the health kit status and runs the upgrade check with no delay.
        if (this.mAnimationHelper != null) {
            clickCardImage = rootView.findViewById(R.id.click_card_container);
            this.mAnimationHelper.clickCardImage = clickCardImage;
        }
        checkHealthKitStatus(deviceEntity);
        scheduleUpgradeCheck(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        NpsCheckManager.getInstance().dismissWithCallback();
        // Pausing dismisses the survey popup and calls the base class's file dismiss callback when
        // one is set.
        if (BaseActivity.getFileDismissCallback() != null) {
            BaseActivity.getFileDismissCallback().onDismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume recomputes the red tip, offers the voice control guide to pages without
        // their own guide, and allows opening the setting page again.
        updateRedTipVisibility();
        if (!hasOwnGuide()) {
            showVoiceControlGuide();
        }
        isJumpingToSetting = false;
        AppLogger.printWarn(TAG, new Object[]{"Device Detail the end time"});
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsReporter.reportPageStop("gpy2l9ymu1r6z8cadyd2");
    }

    public void setDetectionVisibility(int visibility) {
        // 8 (View.GONE) turns the switcher off and hides it. Any other value only turns showing
        // back on and redraws through updateText, without setting the view's visibility directly.
        if (visibility == 8) {
            detectionTextSwitcher.setShouldShow(false);
            detectionTextSwitcher.setVisibility(visibility);
            return;
        }
        detectionTextSwitcher.setShouldShow(true);
        detectionTextSwitcher.updateText();
    }

    public int getPresenterStatus() {
        return ((DeviceStateHelper) deviceController).checkNetwork();
    }

    /**
     * Snapshots current entities into the original map by cloning, after clearing it. With keys,
     * only keys present in the current map are copied; without keys, every non-null entry is. For
     * example, current switch and delay with key switch leaves only a switch clone. A clone
     * failure stops the copy partway and is only logged.
     */
    public void cacheDeviceEntities(String... keys) {
        DeviceStateHelper controlHelper2 = (DeviceStateHelper) deviceController;
        try {
            Map<String, BaseServiceTypeEntity> temp = controlHelper2.activity.getCurrentPropertyMap();
            if (temp != null) {
                Map<String, BaseServiceTypeEntity> cacheDeviceCharactistics = controlHelper2.activity.getOriginalPropertyMap();
                if (cacheDeviceCharactistics == null) {
                    cacheDeviceCharactistics = new ConcurrentHashMap<>(10);
                } else {
                    cacheDeviceCharactistics.clear();
                }
                if (keys != null && keys.length > 0) {
                    for (String tempKey : keys) {
                        if (temp.containsKey(tempKey)) {
                            cacheDeviceCharactistics.put(tempKey, temp.get(tempKey).clone());
                        }
                    }
                } else {
                    for (Map.Entry<String, BaseServiceTypeEntity> entry : temp.entrySet()) {
                        if (!(entry == null || entry.getValue() == null)) {
                            cacheDeviceCharactistics.put(entry.getKey(), entry.getValue().clone());
                        }
                    }
                }
            }
        } catch (CloneNotSupportedException e) {
            AppLogger.error(true, "t90", new Object[]{"deviceOldEntity clone fail!"});
        }
    }

    /**
     * Clears the stopped flag set by cancelPendingMessages and asks the helper for a query with
     * delay 0, reporting to the callback.
     */
    public void refreshDeviceStatus(BaseResultCallback callback) {
        DeviceStateHelper controlHelper = (DeviceStateHelper) deviceController;
        controlHelper.isStopped = false;
        controlHelper.sendDelayedQuery(callback, 0);
    }

    @Override
    public void refreshDeviceTimerInfo(final TimerEntity deviceOldEntity) {
        // The timer fields are reset first, so every path leaves them null unless an enabled timer
        // ends up being shown.
        DeviceTimeDelayValueEntity entity = null;
        this.timerTimeRange = null;
        this.timerDisplayText = null;
        this.timerEnable = null;
        // A non-empty timer list is stored as it is in currentPropertyMap and as a clone in
        // originalPropertyMap. The key is the device's timer service id for old devices, where
        // nothing is stored if that id is null, and timer otherwise.
        if (deviceOldEntity != null && deviceOldEntity.getTimer() != null && !deviceOldEntity.getTimer().isEmpty()) {
            if (this.isOldDevice) {
                try {
                    String serviceId2 = DeviceTimerUtil.getServiceId(deviceEntity, "timer");
                    if (serviceId2 != null) {
                        this.currentPropertyMap.put(serviceId2, deviceOldEntity);
                        this.originalPropertyMap.put(serviceId2, deviceOldEntity.clone());
                    }
                } catch (CloneNotSupportedException e) {
                    AppLogger.error(true, TAG, new Object[]{"refreshDeviceTimerInfo OldDevice exception"});
                }
            } else {
                this.currentPropertyMap.put("timer", deviceOldEntity);
                try {
                    this.originalPropertyMap.put("timer", deviceOldEntity.clone());
                } catch (CloneNotSupportedException e2) {
                    AppLogger.error(true, TAG, new Object[]{"refreshDeviceTimerInfo newDevice exception"});
                }
            }
            // Chooses the timer to show. It starts with the first entry; each later enabled entry
            // is kept when the current pick is not enabled. When both are enabled, the one whose
            // helper-computed next trigger time is smaller wins, and -1 (no week) loses to any
            // known time. Two unknown times clear the pick, so the next enabled entry takes over.
            List<DeviceTimeDelayValueEntity> timertList = deviceOldEntity.getTimer();
            if (timertList != null && !timertList.isEmpty()) {
                entity = timertList.get(0);
                int len = timertList.size();
                if (len > 1) {
                    for (int i = 1; i < len; i++) {
                        Integer enable = timertList.get(i).getEnable();
                        if (enable == null || enable.intValue() != 1) {
                            continue;
                        }
                        if (entity == null) {
                            entity = timertList.get(i);
                            continue;
                        }
                        DeviceStateHelper controlHelper = (DeviceStateHelper) deviceController;
                        DeviceTimeDelayValueEntity candidate = timertList.get(i);
                        DeviceTimeDelayValueEntity earlier = null;
                        if (candidate != null) {
                            Integer currentEnable = entity.getEnable();
                            Integer candidateEnable = candidate.getEnable();
                            boolean isCurrentEnabled = currentEnable != null && currentEnable.intValue() == 1;
                            boolean isCandidateEnabled = candidateEnable != null && candidateEnable.intValue() == 1;
                            if (!isCurrentEnabled && isCandidateEnabled) {
                                earlier = candidate;
                            } else if (isCurrentEnabled && !isCandidateEnabled) {
                                earlier = entity;
                            } else if (isCurrentEnabled) {
                                // 两个定时都开启时取时间值较小的一个
                                Integer currentWeek = entity.getWeek();
                                String currentStart = entity.getStart();
                                String currentEnd = entity.getEnd();
                                long currentTime = currentWeek == null ? -1L
                                        : controlHelper.getNextTriggerTime(currentWeek.intValue(), currentStart, currentEnd);
                                Integer candidateWeek = candidate.getWeek();
                                long candidateTime = candidateWeek == null ? -1L
                                        : controlHelper.getNextTriggerTime(candidateWeek.intValue(),
                                        candidate.getStart(), candidate.getEnd());
                                if (currentTime != -1L || candidateTime != -1L) {
                                    earlier = currentTime != -1L && (candidateTime == -1L || currentTime < candidateTime)
                                            ? entity : candidate;
                                }
                            }
                        }
                        entity = earlier;
                    }
                }
            }
            // Only a chosen timer with enable 1 produces text; otherwise the timer tip is removed,
            // or shown by id for custom display.
            if (entity != null) {
                this.timerEnable = entity.getEnable();
            }
            if (entity != null && this.timerEnable != null && this.timerEnable.intValue() == 1) {
                if (isShowTimerInfo()) {
                    int[] startTime = DateParser.parseTime(entity.getStart());
                    int[] endTime = DateParser.parseTime(entity.getEnd());
                    if (isCustomTimerDisplay()) {
                        showTimerRange(startTime, endTime);
                    } else {
                        // Hours and minutes are padded to two digits; for example, start [8, 5]
                        // becomes 08 and 05. Both times give the open and close range inside the
                        // timing string. Only a start time gives the open text; only an end time
                        // sets isTimerCloseOnly and gives the close text.
                        if (startTime.length == 2 && endTime.length == 2) {
                            this.isTimerCloseOnly = false;
                            StringBuilder builder = new StringBuilder(String.format(Locale.ENGLISH, "%02d",
                                    Integer.valueOf(startTime[0])));
                            builder.append(":");
                            SharedHelpers.appendFormatted(Locale.ENGLISH, "%02d",
                                    new Object[]{Integer.valueOf(startTime[1])}, builder, " ");
                            builder.append(getString(R.string.device_control_open2));
                            builder.append(" ");
                            builder.append("-");
                            builder.append(" ");
                            SharedHelpers.appendFormatted(Locale.ENGLISH, "%02d",
                                    new Object[]{Integer.valueOf(endTime[0])}, builder, ":");
                            SharedHelpers.appendFormatted(Locale.ENGLISH, "%02d",
                                    new Object[]{Integer.valueOf(endTime[1])}, builder, " ");
                            this.timerTimeRange = builder.append(getString(R.string.device_control_close2)).toString();
                            this.timerDisplayText = String.format(Locale.ENGLISH,
                                    getString(R.string.hw_otherdevices_socket_timing), this.timerTimeRange);
                        } else if (startTime.length == 2) {
                            this.isTimerCloseOnly = false;
                            StringBuilder builder = new StringBuilder(String.format(Locale.ENGLISH, "%02d",
                                    Integer.valueOf(startTime[0]))).append(":");
                            this.timerTimeRange = SharedHelpers.appendFormattedToString(Locale.ENGLISH, "%02d",
                                    new Object[]{Integer.valueOf(startTime[1])}, builder);
                            this.timerDisplayText = String.format(Locale.ENGLISH,
                                    getString(R.string.device_control_timeinfo_open), this.timerTimeRange);
                        } else if (endTime.length == 2) {
                            this.isTimerCloseOnly = true;
                            StringBuilder builder = new StringBuilder(String.format(Locale.ENGLISH, "%02d",
                                    Integer.valueOf(endTime[0]))).append(":");
                            this.timerTimeRange = SharedHelpers.appendFormattedToString(Locale.ENGLISH, "%02d",
                                    new Object[]{Integer.valueOf(endTime[1])}, builder);
                            this.timerDisplayText = String.format(Locale.ENGLISH,
                                    getString(R.string.device_control_timeinfo_close), this.timerTimeRange);
                        } else {
                            AppLogger.warn(true, TAG, new Object[]{"Timer unknown"});
                        }
                        // Tip 4080 shows the timer text with color -216793 and the prompt icon, or
                        // is removed when no text was built.
                        String displayText = this.timerDisplayText;
                        if (displayText != null) {
                            showDetectionTextWithColor(4080, 1, R.drawable.icon_prompt, -216793, displayText);
                        } else {
                            removeDetectionText(4080);
                        }
                    }
                }
                return;
            }
            if (isCustomTimerDisplay()) {
                showDetectionTextById(4080);
            } else {
                removeDetectionText(4080);
            }
            return;
        }
        // Without timers the entry is removed from currentPropertyMap only, and
        // originalPropertyMap keeps its last clone.
        if (this.isOldDevice) {
            String serviceId = DeviceTimerUtil.getServiceId(deviceEntity, "timer");
            if (!TextUtils.isEmpty(serviceId)) {
                currentPropertyMap.remove(serviceId);
            }
        } else {
            this.currentPropertyMap.remove("timer");
        }
        if (isCustomTimerDisplay()) {
            showDetectionTextById(4080);
        } else {
            removeDetectionText(4080);
        }
    }

    @Override
    public void refreshDeviceDelayInfo(final DelayEntity deviceOldEntity) {
        // A delay counts only when its list is non-empty and its number is not 0; such an entity
        // is stored like a timer, in both maps and under the same kind of key.
        if (deviceOldEntity != null && deviceOldEntity.getDelay() != null && !deviceOldEntity.getDelay().isEmpty()
                && deviceOldEntity.getNumber() != 0
                && deviceOldEntity.getDelay().size() - 1 >= 0) {
            if (this.isOldDevice) {
                try {
                    String serviceId = DeviceTimerUtil.getServiceId(deviceEntity, "delay");
                    if (serviceId != null) {
                        this.currentPropertyMap.put(serviceId, deviceOldEntity);
                        this.originalPropertyMap.put(serviceId, deviceOldEntity.clone());
                    }
                } catch (CloneNotSupportedException e) {
                    AppLogger.error(true, TAG, new Object[]{"refreshDeviceDelayInfo old device exception"});
                }
            } else {
                this.currentPropertyMap.put("delay", deviceOldEntity);
                try {
                    this.originalPropertyMap.put("delay", deviceOldEntity.clone());
                } catch (CloneNotSupportedException e2) {
                    AppLogger.error(true, TAG, new Object[]{"refreshDeviceDelayInfo new device exception"});
                }
            }
            // The last delay entry is used. Its end time drives a close countdown and its start
            // time an open countdown, as chosen by isClose.
            DeviceTimeDelayValueEntity timentity = deviceOldEntity.getDelay()
                    .get(deviceOldEntity.getDelay().size() - 1);
            String deviceLocationId = this.isClose ? timentity.getEnd() : timentity.getStart();
            // An empty time stops any countdown and removes tip 4081, or shows it by id for custom
            // display.
            if (TextUtils.isEmpty(deviceLocationId)) {
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                }
                if (isCustomTimerDisplay()) {
                    showDetectionTextById(4081);
                } else {
                    removeDetectionText(4081);
                }
            } else {
                // A time that cannot be parsed leaves the running countdown and the tip as they
                // were.
                Calendar countCalendar = parseCalendar(deviceLocationId);
                if (countCalendar != null) {
                    // The value from millisUntilNow is the countdown length. A positive value
                    // replaces the running countdown with a new one that ticks each second, so
                    // 90000 ms shows 00:01:30 and counts down. Zero or less clears the tip and
                    // stops the countdown.
                    long countDown = SharedHelpers.millisUntilNow(countCalendar.getTimeInMillis());
                    if (countDown > 0) {
                        if (this.countDownTimer != null) {
                            this.countDownTimer.cancel();
                        }
                        this.countDownTimer = new DelayCountDownTimer(countDown, this.isClose);
                        this.countDownTimer.start();
                    } else {
                        if (isCustomTimerDisplay()) {
                            showDetectionTextById(4081);
                        } else {
                            removeDetectionText(4081);
                        }
                        if (this.countDownTimer != null) {
                            this.countDownTimer.cancel();
                        }
                    }
                }
            }
            return;
        } else if (this.isOldDevice) {
            String serviceId2 = DeviceTimerUtil.getServiceId(deviceEntity, "delay");
            if (!TextUtils.isEmpty(serviceId2)) {
                currentPropertyMap.remove(serviceId2);
            }
        } else {
            this.currentPropertyMap.remove("delay");
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        if (isCustomTimerDisplay()) {
            showDetectionTextById(4081);
        } else {
            removeDetectionText(4081);
        }
    }

    public void sendDeviceCommand(String serviceId, Map<String, ? extends Object> map, BaseResultCallback resultCallback) {
        // Sends through the DeviceController singleton with the caller's callback, without a
        // request id and without redrawing the delay tip.
        DeviceController.getInstance().modifyDeviceProperty2(deviceEntity, serviceId, map, resultCallback);
    }

    public void showDetectionText(int id, int textType, int iconResId, String text) {
        // -1 serves as no color, so the switcher entity is then built without a text color.
        showDetectionTextWithColor(id, textType, iconResId, -1, text);
    }

    public void showDetectionTextWithColor(int id, int textType, int iconResId, int textColor, String text) {
        // Each call builds an entity for the id holding one text under textType, adds it and makes
        // that text active. Text type 2 also sets a click on the switcher that opens the filter
        // replacement page.
        String detectionText = text == null ? "" : text;
        ArrayMap<Integer, String> textMap = new ArrayMap<>(1);
        textMap.put(textType, detectionText);
        DeviceDetectionTextSwitcherEntity entity = textColor == -1
                ? new DeviceDetectionTextSwitcherEntity(id, iconResId, textMap)
                : new DeviceDetectionTextSwitcherEntity(id, iconResId, textColor, textMap);
        detectionTextSwitcher.addEntity(entity);
        detectionTextSwitcher.setActiveText(id, textType);
        if (textType == 2) {
            detectionTextSwitcher.setOnCustomClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseDeviceActivity.openReplaceFilter(BaseDeviceActivity.this);
                }
            });
        }
    }

    /**
     * Passes the device's stored JSON to the filter page. loadDeviceInfo may finish the calling
     * activity when the row is missing, and the extra is then left out.
     */
    public static void openReplaceFilter(BaseDeviceActivity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(),
                "com.huawei.app.devicecontrol.activity.devices.purifier.ReplaceFilterActivity");
        String deviceInfo = activity.loadDeviceInfo(activity.deviceEntity.getDeviceId());
        if (!TextUtils.isEmpty(deviceInfo)) {
            intent.putExtra("transfer_device_info_flag", deviceInfo);
        }
        SafeActivityStarter.safeStartActivity(activity, intent);
    }

    public void setStatusBarStyle(int color, boolean isLightStatusBar, boolean isKeepNavigationBar) {
        if (isUiPlusStyle() || isMaterialDesignStyle()) {
            // For these two styles the title bar height is 56 dp plus the status bar; for example,
            // a 24 px status bar at density 3 gives 168 + 24 = 192 px.
            statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            titleBarHeight = DeviceLayoutUtils.dpToPxWithContext(this, 56.0F) + statusBarHeight;
            // Material design titles get a top margin equal to the status bar height through their
            // margin params.
            if (isMaterialDesignStyle() && statusBarHeight > 0) {
                ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
                (layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams
                        : new ViewGroup.MarginLayoutParams(layoutParams)).setMargins(0, statusBarHeight, 0, 0);
            }
        }
        Window window = getWindow();
        if (window != null) {
            // Clearing FLAG_TRANSLUCENT_STATUS lets the status bar color set below take effect.
            // 1280 is LAYOUT_STABLE together with LAYOUT_FULLSCREEN, so content draws under the
            // status bar.
            window.clearFlags(67108864);
            boolean isHuaweiDevice = AppContextHelper.isHuaweiDevice();
            int visibility = 1280;
            // On devices passing the AppContextHelper check with a high system version or API
            // above 28, keeping the navigation bar colors it. Otherwise translucent navigation is
            // cleared, the layout flags and the light navigation bar flag 0x10 are added to the
            // current visibility, and the bar turns transparent.
            if (isHuaweiDevice && (SystemPropertyReader.isHighVersion() || Build.VERSION.SDK_INT > 28)) {
                if (isKeepNavigationBar) {
                    window.setNavigationBarColor(color);
                } else {
                    window.clearFlags(134217728);
                    visibility = window.getDecorView().getSystemUiVisibility() | 0x500 | 0x10;
                    window.setNavigationBarColor(0);
                }
            }
            int flags;
            // 0x2000 is the light status bar flag, set for dark icons and cleared otherwise.
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which lets the window paint
            // the bar colors.
            if (isLightStatusBar) {
                flags = visibility | 0x2000;
                window.setStatusBarColor(color);
            } else {
                flags = visibility & ~0x2000;
                window.setStatusBarColor(color);
            }
            window.getDecorView().setSystemUiVisibility(flags);
            window.addFlags(Integer.MIN_VALUE);
        }
    }

    /**
     * Set the visibility of the title container
     *
     * @param visibility visibility of the title container
     */
    public void setTitleVisibility(int visibility) {
        // Any value other than 0 (View.VISIBLE) also dismisses the survey popup, which opens from
        // the title's survey icon.
        titleContainer.setVisibility(visibility);
        if (visibility != 0) {
            NpsCheckManager.getInstance().dismissWithCallback();
        }
    }

    /**
     * Set the top margin of the title and the detection text
     *
     * @param topMargin top margin
     */
    public void setContentTopMargin(int topMargin) {
        // Applies only to RelativeLayout params. The switcher sits 48 dp below the given margin;
        // for example, 100 px at density 3 puts it at 144 + 100 = 244 px.
        ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams tempLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
            tempLayoutParams.setMargins(
                    tempLayoutParams.leftMargin,
                    topMargin,
                    tempLayoutParams.rightMargin,
                    tempLayoutParams.bottomMargin
            );
            titleContainer.setLayoutParams(tempLayoutParams);
        }

        ViewGroup.LayoutParams detectionTextSwitcherlayoutParams = detectionTextSwitcher.getLayoutParams();
        if (detectionTextSwitcherlayoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams titlelayoutLayoutParams = (RelativeLayout.LayoutParams) detectionTextSwitcherlayoutParams;
            titlelayoutLayoutParams.topMargin = DeviceLayoutUtils.dpToPxWithContext(this, 48.0F) + topMargin;
            detectionTextSwitcher.setLayoutParams(titlelayoutLayoutParams);
        }
    }

    public void setTitleBackgroundColor(int color) {
        NewCustomTitle title = this.titleView;
        if (title != null) {
            title.setBackgroundColor(color);
        }
    }

    public void setTitleStatus(String statusValue) {
        NewCustomTitle title = this.titleView;
        if (title != null) {
            title.setTitleStatusValue(statusValue);
        }
    }

    public NewCustomTitle initTitleView() {
        // Builds a normal-style title and keeps the builder for setTitleLoading. A page may
        // override this to build another style.
        NewCustomTitle.Builder titleBuilder = new NewCustomTitle.Builder(this);
        this.titleBuilder = titleBuilder;
        this.titleBuilder.style = NewCustomTitle.Style.NORMAL;
        return this.titleBuilder.build();
    }

    /**
     * 初始化点击事件函数
     */
    public void initTitleListeners() {
        // Back goes through onBackPressed so that the setting result and survey dismissal apply.
        // Settings runs the settingClick hook before opening the page. The experience button sends
        // the broadcast, sets the result and finishes.
        this.titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });
        this.titleView.setSettingClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                settingClick();
                openDeviceSetting();
            }
        });
        this.titleView.setExperienceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(BROADCAST_RECEIVER);
                BroadcastSender.sendLocalBroadcast(getApplicationContext(), intent);
                setModifyResult();
                finish();
            }
        });
    }

    /**
     * Hook run when the title's setting button is tapped, before the setting page opens.
     */
    public void settingClick() {
    }

    /**
     * Sets the survey container, icon and red point to 2 first. When the title offers a survey
     * view, it registers this device and the root view with NpsCheckManager and queries for a
     * survey in the background; the callback sets the three views to 1 when a survey arrives.
     */
    public void setupNpsSurvey() {
        if (titleView == null) {
            AppLogger.warn(true, TAG, new Object[]{"mTitleView is null"});
            return;
        }

        titleView.setViewVisibility(titleView.mNPSTipRelativelayout, 2);
        titleView.setViewVisibility(titleView.mNPSTipIcon, 2);
        titleView.setViewVisibility(titleView.mNewTipRedPoint, 2);
        final View npsTipView = titleView.getNpsTipView();

        if (npsTipView == null) {
            AppLogger.warn(true, TAG, new Object[]{"not support nps"});
            return;
        }
        npsTipView.setClickable(true);
        NpsCheckManager.setCurrentDevice(deviceEntity);
        if (rootView == null) {
            AppLogger.warn(true, NpsCheckManager.TAG, new Object[]{"bootView is null"});
        } else {
            NpsCheckManager.sAnchorView = rootView;
        }

        NpsCheckManager.setAppBarView(npsTipView);
        NpsCheckManager npsCheckManager = NpsCheckManager.getInstance();
        npsCheckManager.mCallback = new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, @Nullable final Object data) {
                // The survey icon appears only for a successful result with survey content; it
                // pops up automatically only when msg is "true" and the title is not GONE, and is
                // then made non-clickable.
                if (errorCode != 0 || npsTipView == null || !(data instanceof SurveyContentBean)) {
                    return;
                }

                titleView.setViewVisibility(titleView.mNPSTipRelativelayout, 1);
                titleView.setViewVisibility(titleView.mNPSTipIcon, 1);
                titleView.setViewVisibility(titleView.mNewTipRedPoint, 1);
                titleView.mNPSTipIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NpsCheckManager.getInstance().showPopup((SurveyContentBean) data, npsTipView);
                    }
                });

                if (!TextUtils.isEmpty(msg) && TextUtils.equals(msg, "true")
                        && titleContainer.getVisibility() != View.GONE) {
                    NpsCheckManager.getInstance().showPopup((SurveyContentBean) data, npsTipView);
                    npsTipView.setClickable(false);
                }
            }
        };
        BackgroundTaskExecutor.execute(new NpsQueryTask(npsCheckManager));
    }

    /**
     * Only health devices query the cloud for healthkitstatus, and the answer goes to a
     * HealthKitStatusCallback built on the helper.
     */
    public void checkHealthKitStatus(AiLifeDeviceEntity deviceInfo) {
        if (deviceInfo == null) {
            return;
        }
        if (DeviceNameHelper.isHealthDevice(deviceInfo.getProdId())) {
            DeviceStateHelper deviceControlHelper = (DeviceStateHelper) deviceController;
            CloudServiceControl.getInstance().getCustomerData("healthkitstatus",
                    new HealthKitStatusCallback(deviceControlHelper), 3);
        }
    }

    /**
     * 匹配到设备则跳转
     *
     * @param isChildDevice 是否为子设备
     */
    public void openDeviceSettingGuide(boolean isChildDevice) {
        // Child devices use the child product id. The help entry for that product fills the guide
        // extras, and which guide class starts depends on LiveActivityStack's multiple-process
        // check.
        if (deviceEntity == null) {
            AppLogger.info(true, TAG, new Object[]{"invalid device info."});
            return;
        }
        String prodIds = deviceEntity.getProdId();
        if (isChildDevice) {
            prodIds = DeviceGroupHelper.getChildProductId(deviceEntity);
        }
        if (TextUtils.isEmpty(prodIds)) {
            AppLogger.info(true, TAG, new Object[]{"invalid product id."});
            return;
        }
        MainHelpEntity mainHelpEntity = DeviceController.getSingleDevice(prodIds);
        if (mainHelpEntity == null) {
            AppLogger.warn(true, TAG, new Object[]{"deviceListTable is null"});
            return;
        }
        Intent intent = new Intent();
        if (LiveActivityStack.getInstance().isMultipleProcessOpened(getApplicationContext())) {
            intent.setClassName(getPackageName(),
                    "com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivitySingleProcess");
        } else {
            intent.setClassName(getPackageName(),
                    "com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivityMultipleProcess");
        }
        intent.putExtra("name", GetDeviceInfoUtils.getDeviceNameSpreading(mainHelpEntity));
        intent.putExtra("proId", mainHelpEntity.getDeviceId());
        intent.putExtra("helpDesc", mainHelpEntity.getHelpDesc());
        intent.putExtra("deviceIcon", mainHelpEntity.getDeviceIcon());
        intent.putExtra("deviceIcon1", mainHelpEntity.getDeviceIcon1());
        startActivity(intent);
    }

    /**
     * 设备支持语音控制时，首次进入显示语音控制引导
     */
    public void showVoiceControlGuide() {
        // Runs from onResume for pages without their own guide, and only when the profile supports
        // voice control. The key is built from is_first_standby_guide, an underscore and the
        // device id, and defaults to true. This class only reads it, so the guide shows while the
        // stored value is true.
        if (deviceEntity == null || profileConfig == null) {
            AppLogger.warn(true, TAG, new Object[]{"deviceInfo or mProfileConfig is null"});
            return;
        }
        if (!isCommonGuideEnabled) {
            AppLogger.warn(true, TAG, new Object[]{"mIsCommonGuideFlag is false"});
            return;
        }
        if (!profileConfig.isSupportVoiceControl()) {
            AppLogger.warn(true, TAG, new Object[]{"Device not support voice control"});
            return;
        }
        StringBuilder sb = SharedHelpers.newBuilderFromPair("is_first_standby_guide", "_");
        sb.append(deviceEntity.getDeviceId());
        String isFirstKey = sb.toString();
        if (PreferenceUtil.getBoolean(getApplicationContext(), isFirstKey, true)) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), DeviceVoiceControlGuideActivity.class);
            intent.putExtra("transfer_device_info_flag", deviceEntity);
            startActivityForResult(intent, 5);
            ActivityCleaner.clean();
        }
    }

    public void openTimerList() {
        // Builds the timer extra from currentPropertyMap. Old devices look under their timer
        // service id and turn a CharacteristicsEntity into a TimerEntity with timer, number,
        // action and service id. New devices use the timer entry, and a missing entry sends null.
        // The list page starts for a result with request code 0.
        DeviceStateHelper controlHelper = (DeviceStateHelper) deviceController;
        Map<String, BaseServiceTypeEntity> propertyMap = controlHelper.activity.getCurrentPropertyMap();
        TimerEntity timerEntity = null;
        if (propertyMap != null) {
            if (isOldDevice && DeviceTimerUtil.getServiceId(controlHelper.device, "timer") != null
                    && propertyMap.containsKey(DeviceTimerUtil.getServiceId(controlHelper.device, "timer"))) {
                BaseServiceTypeEntity serviceEntity =
                        propertyMap.get(DeviceTimerUtil.getServiceId(controlHelper.device, "timer"));
                if (serviceEntity instanceof CharacteristicsEntity) {
                    CharacteristicsEntity characteristicsEntity = (CharacteristicsEntity) serviceEntity;
                    timerEntity = new TimerEntity();
                    timerEntity.setTimer(characteristicsEntity.getTimer());
                    timerEntity.setNumber(characteristicsEntity.getNum());
                    timerEntity.setAction(characteristicsEntity.getAction());
                    timerEntity.setServiceId(characteristicsEntity.getSid());
                    LogMasker.mask(JSON.toJSONString(characteristicsEntity));
                    JSON.toJSONString(timerEntity);
                } else if (serviceEntity instanceof TimerEntity) {
                    timerEntity = (TimerEntity) serviceEntity;
                } else {
                    AppLogger.warn(true, "t90", new Object[]{"oldDeviceEntity is unknown entity!"});
                }
            } else if (propertyMap.containsKey("timer")) {
                BaseServiceTypeEntity serviceEntity = propertyMap.get("timer");
                if (serviceEntity instanceof TimerEntity) {
                    timerEntity = (TimerEntity) serviceEntity;
                }
            } else {
                AppLogger.warn(true, "t90", new Object[]{"deviceEntityMap has no device entity!"});
            }
        }
        Intent intent = new Intent();
        intent.putExtra("transfer_device_info_flag", controlHelper.device);
        intent.putExtra("transfer_device_timer_info", timerEntity);
        intent.putExtra("user_experience_flag", controlHelper.activity.isUserExperience());
        intent.putExtra("transfer_device_time_params_info", controlHelper.activity.getTimeTaskParamInfo());
        intent.setClassName(AppContextHelper.getAppContext().getPackageName(), TimerListActivity.class.getName());
        if (controlHelper.activity.getActivity() != null) {
            controlHelper.activity.getActivity().startActivityForResult(intent, 0);
        }
    }

    public void openDelayDialog() {
        // Passes the device, the experience flag, the current isClose state and the stored delay
        // entity, plus the page's profile config when it has one; time params are sent as null.
        // Old devices find the delay entity by their delay service id.
        Intent intent = new Intent();
        intent.putExtra("transfer_device_info_flag", deviceEntity);
        intent.putExtra("user_experience_flag", userExperienceFlag);
        intent.putExtra("transfer_device_time_params_info", (Serializable) null);
        intent.putExtra("transfer_device_current_state", isClose);
        String delayServiceId = "delay";
        if (isOldDevice) {
            delayServiceId = DeviceTimerUtil.getServiceId(deviceEntity, "delay");
        }
        if (!TextUtils.isEmpty(delayServiceId)) {
            BaseServiceTypeEntity serviceEntity = currentPropertyMap.get(delayServiceId);
            if (serviceEntity instanceof DelayEntity) {
                intent.putExtra("transfer_device_delay_info", serviceEntity);
            }
        }
        if (getDefaultProfileConfig() != null) {
            intent.putExtra("transfer_device_profile_config", getDefaultProfileConfig());
        }
        intent.setClassName(getPackageName(), DeviceDelayDialogActivity.class.getName());
        startActivityForResult(intent, 0);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 跳转设备设置页面
     */
    public void openDeviceSetting() {
        // isJumpingToSetting blocks repeated taps until onResume. The map goes out as a
        // Serializable; ConcurrentHashMap is one, so the check fails only if a page assigns a
        // different map type to the field.
        if (isJumpingToSetting) {
            return;
        }
        if (!(this.currentPropertyMap instanceof Serializable)) {
            AppLogger.warn(true, TAG, new Object[]{"mCurrentDevicePropertyMap is not Serializable"});
            return;
        }
        isJumpingToSetting = true;
        Intent entranceIntent = new Intent();
        entranceIntent.putExtra("current_device_property_map", (Serializable) this.currentPropertyMap);
        entranceIntent.putExtra("otherDevice", this.deviceEntity);
        entranceIntent.putExtra("user_experience_flag", this.userExperienceFlag);
        entranceIntent.putExtra("isrouter", false);
        prepareSettingIntent(entranceIntent);
        Class<? extends DeviceSettingActivity> settingClazz = getSettingActivityClass();
        if (settingClazz == null) {
            settingClazz = DeviceSettingActivity.class;
        }
        entranceIntent.setClassName(this.getPackageName(), settingClazz.getName());
        startActivityForResult(entranceIntent, 0);
    }

    @Override
    public void onControlResultCode(int errorCode) {
    }

    @Override
    public void onControlResult(int attribute, int error) {
    }

    /**
     * Custom timer display hook; it receives the parsed start and end times, each a two-element
     * array when that time is present.
     */
    public void showTimerRange(int[] startTime, int[] endTime) {
    }

    /**
     * Custom display hook, asked to show the tip with the given id, 4080 for the timer and 4081
     * for the delay, in the page's own way.
     */
    public void showDetectionTextById(int id) {
    }

    public void updateTitle() {
        // Product 115J keeps its own title and also skips the red tip and survey setup. Others
        // show the device name, or the type name when the name is empty.
        if (deviceEntity == null) {
            return;
        }
        if (TextUtils.equals(deviceEntity.getProdId(), "115J")) {
            return;
        }
        String deviceName = deviceEntity.getDeviceName();
        if (!TextUtils.isEmpty(deviceName)) {
            this.titleView.setTitleName(deviceName);
        } else {
            this.titleView.setTitleName(getDeviceTypeDisplayName());
        }
        updateRedTipVisibility();
        setupNpsSurvey();
    }

    public void enableRefresh() {
        ((DeviceStateHelper) deviceController).requestSwitch(true);
    }

    public void disableRefresh() {
        ((DeviceStateHelper) deviceController).requestSwitch(false);
    }

    public final void updateRedTipVisibility() {
        // The red tip is set to 1 when the device has no name, or when it has a third-party id and
        // its room is empty, the default room name or Default. Otherwise it is set to 3.
        if (deviceEntity == null) {
            return;
        }
        boolean isInValidName = TextUtils.isEmpty(deviceEntity.getDeviceName());
        boolean isRoomInvalidNameOnCloud = !TextUtils.isEmpty(deviceEntity.getThirdPartyId()) &&
                (TextUtils.isEmpty(deviceEntity.getRoomName())
                        || TextUtils.equals(deviceEntity.getRoomName(), RoomUtil.getDefaultRoomName())
                        || TextUtils.equals(deviceEntity.getRoomName(), "Default"));
        boolean isNeedNameSetting = isInValidName || isRoomInvalidNameOnCloud;
        if (isNeedNameSetting) {
            titleView.setRedTipVisible(1);
        } else {
            titleView.setRedTipVisible(3);
        }
    }

    /**
     * 延时倒计时
     */
    public class DelayCountDownTimer extends CountDownTimer {
        /**
         * Records whether this countdown was started for a close. A tick that finds isClose
         * different clears the tip instead of updating it.
         */
        public boolean isCloseCountdown;

        public DelayCountDownTimer(long millisInFuture, boolean isClose) {
            // Ticks once per second until the given time runs out.
            super(millisInFuture, 1000L);
            this.isCloseCountdown = isClose;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into hours, minutes and seconds. For example, 3725400 ms
            // is 3725 s, which is 62 min 5 s and then 1 h 2 min 5 s, shown as 01:02:05.
            long millisUntilFinished2 = millisUntilFinished / 1000L;
            long minUntilFinished = millisUntilFinished2 / 60L;
            long secUntilFinished = millisUntilFinished2 % 60L;
            long hour = minUntilFinished / 60L;
            long minUntilFinished2 = minUntilFinished % 60L;
            BaseDeviceActivity baseDeviceActivity = BaseDeviceActivity.this;
            // When isClose still matches, custom pages get the split values and other pages get
            // tip 4081 with the close or open delay text. A mismatch clears the tip, or shows it
            // by id for custom display.
            if (baseDeviceActivity.isClose == isCloseCountdown) {
                if (baseDeviceActivity.isCustomTimerDisplay()) {
                    baseDeviceActivity.updateDelayCountDown(hour, minUntilFinished2, secUntilFinished);
                } else {
                    StringBuilder sb = new StringBuilder(String.format(Locale.ENGLISH, "%02d", Long.valueOf(hour)));
                    sb.append(":");
                    SharedHelpers.appendFormatted(Locale.ENGLISH, "%02d",
                            new Object[]{Long.valueOf(minUntilFinished2)}, sb, ":");
                    String delayTimeRange = SharedHelpers.appendFormattedToString(Locale.ENGLISH, "%02d",
                            new Object[]{Long.valueOf(secUntilFinished)}, sb);
                    if (baseDeviceActivity.isClose) {
                        baseDeviceActivity.showDetectionTextWithColor(4081, 1, R.drawable.icon_prompt, -216793,
                                String.format(Locale.ENGLISH,
                                        baseDeviceActivity.getString(R.string.hw_otherdevices_socket_delay_close),
                                        delayTimeRange));
                    } else {
                        baseDeviceActivity.showDetectionTextWithColor(4081, 1, R.drawable.icon_prompt, -216793,
                                String.format(Locale.ENGLISH,
                                        baseDeviceActivity.getString(R.string.hw_otherdevices_socket_delay_open),
                                        delayTimeRange));
                    }
                }
            } else if (baseDeviceActivity.isCustomTimerDisplay()) {
                BaseDeviceActivity.this.showDetectionTextById(4081);
            } else {
                BaseDeviceActivity.this.removeDetectionText(4081);
            }
        }

        @Override
        public void onFinish() {
            // When the countdown ends, tip 4081 is removed, or shown by id for custom display.
            if (BaseDeviceActivity.this.isCustomTimerDisplay()) {
                BaseDeviceActivity.this.showDetectionTextById(4081);
            } else {
                BaseDeviceActivity.this.removeDetectionText(4081);
            }
        }
    }
}
