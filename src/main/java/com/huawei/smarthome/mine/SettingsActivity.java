/*
 * Builds and runs the app's settings screen. onCreate finds each row, fills its titles from
 * resources, sets switch states from values in DataBaseApi internal storage, wires click and
 * checked listeners, and shows or hides rows by region, feature flags, SDK level and installed
 * apps. User actions go through onClick, onCheckedChanged and saveSwitchSetting, which write
 * storage, report through BiReporter or start other screens. Answers that arrive later come back
 * through onActivityResult, the health-status callback, the HAG LiveData observer and
 * SettingsHandler messages. The lifecycle methods pair CloudDataCleaner pause and resume, refresh
 * the upgrade red dot on resume, and unregister the EventBus listener on destroy.
 */
package com.huawei.smarthome.mine;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.AccountLoginHelper;
import cafebabe.AgreementConfig;
import cafebabe.AppContextHelper;
import cafebabe.AppInstallChecker;
import cafebabe.AppBarListener;
import cafebabe.BiReporter;
import cafebabe.CloudDataCleaner;
import cafebabe.CloudServiceControl;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceUpgradeHelper;
import cafebabe.DialogShowUtil;
import cafebabe.EventBus;
import cafebabe.FeedbackPlayer;
import cafebabe.HapticUtil;
import cafebabe.HealthKitClickListener;
import cafebabe.BaseResultCallback;
import cafebabe.JsonUtil3;
import cafebabe.ListOps;
import cafebabe.ListUtils;
import cafebabe.LogCollectionClickListener;
import cafebabe.AppLogger;
import cafebabe.MobileDataSelectClickListener;
import cafebabe.NetworkUtils;
import cafebabe.PersonalRecommendationOkListener;
import cafebabe.InstalledPluginManager;
import cafebabe.SettingsPluginUpgradeCallback;
import cafebabe.PrivacyConfigManager;
import cafebabe.PrivacyDialogClickListener;
import cafebabe.PushCancelListener;
import cafebabe.PushOffListener;
import cafebabe.QrCodeClickListener;
import cafebabe.QueryAuthCallback;
import cafebabe.RtlLayoutHelper;
import cafebabe.SecurityGuardClickListener;
import cafebabe.SecurityGuardUtils;
import cafebabe.SetTextRunnable;
import cafebabe.SettingsEventListener;
import cafebabe.SharedHelpers;
import cafebabe.SoftwareUpgradeManager;
import cafebabe.SpeakerControlCallback;
import cafebabe.SpeakerControlManager;
import cafebabe.SpeakerStatusReporter;
import cafebabe.StringUtils2;
import cafebabe.SubscribeActionBean;
import cafebabe.SystemPropertyUtils;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.TrustCircleHelper;
import cafebabe.UpdateStatusLoader;
import cafebabe.UserExperienceCallback;
import cafebabe.WifiAutoDownloadListener;
import cafebabe.WifiDiscoverSwitchStore;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.R;
import com.huawei.smarthome.about.DeviceUpgradeActivity;
import com.huawei.smarthome.about.SoftwareUpgradeActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.emui.EmuiListTwoLineItem;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.mine.language.activity.ChangeLanguageActivity;
import com.huawei.uikit.hwscrollbarview.widget.HwScrollbarHelper;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.phone.hwscrollbarview.widget.HwScrollbarView;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 设置页面
 *
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Log tag for every AppLogger call in this class; it is the simple class name.
     */
    public static final String TAG = SettingsActivity.class.getSimpleName();
    /**
     * Key into CustCommUtil.countryNameMap. onCreate also stores it as the country code when the
     * stored code has no name and the region is not China.
     */
    public static final String REGION_OVERSEA = "OVERSEA";
    /**
     * Key into CustCommUtil.countryNameMap. onCreate stores it as the country code when the stored
     * code has no name and CustCommUtil.isChinaRegion() is true.
     */
    public static final String REGION_CN = "CN";
    /**
     * Set to this activity at the start of onCreate, before any other member uses it. The null
     * checks in the biz* methods therefore pass once onCreate has begun.
     */
    public Context mContext;
    public LinearLayout mSettingLayout;
    public TextView mCountryTextView;
    public TextView mLanguageTextView;
    /**
     * The progress bar inside the software-upgrade row. onCreate hides it and shows mUpgradeIcon
     * in its place.
     */
    public HwProgressBar mUpdateButton;
    public ImageView mUpgradeIcon;
    public LinearLayout mVmallLayout;
    public RelativeLayout mDeviceUpgradeLayout;
    public ImageView mDeviceUpgradeRedPot;
    public ImageView mSoftwareRedPot;
    public HwSwitch mClickSoundSwitch; // 声音
    public HwSwitch mClickVibrateSwitch; // 震动
    public HwSwitch mSpeakerControlIswitch; // 语音控制
    public HwSwitch mPushSwitchButton; // 是否同意消息推送
    public HwSwitch mSwitchButtonLogReport;
    public HwSwitch mSwitchButtonPersonalRecommendation; // 是否同意个性化推荐
    public LinearLayout mLogSwitchItem;
    public HwSwitch mWifiAutoFound; // 自动发现设备
    public LinearLayout mAutoFoundItem;
    public LinearLayout mPushMsgContainer;
    /**
     * Index into R.array.language_items_new, parsed from LanguageUtil.languageIndex and clamped to
     * the array range. onClick sends it as the "language_index" extra. It stays 0 when the system
     * language is not ZH or when parsing fails.
     */
    public int mLanguageIndex;
    public RelativeLayout mAboutItem;
    public HwAppBar mAppBar;
    /**
     * Collects the row views as onCreate and the biz* helpers build them. Rows are added whether
     * or not they end up visible.
     */
    public List<View> mVisibleViews = ListUtils.newMutableList();
    /**
     * Collects the divider views between rows as onCreate meets them. Their visibility is set
     * separately, case by case.
     */
    public List<View> mDividerViews = ListUtils.newMutableList();
    /** 华为健康 */
    public TextView mHealthKitBriefText;
    /** 移动网络下载插件的提示文本 */
    public TextView mMobileDownloadSwitchTips;
    /**
     * Found and shown only when isHiBoardEnabled() returns true; otherwise it stays null. Only the
     * LiveData observer registered in that same branch reaches handleSubscribeActionBean, which
     * uses this field.
     */
    public EmuiListTwoLineItem mClHagLocalControl;
    /**
     * Created only in the HAG branch of onCreate. Its updateLiveData carries both the initial
     * query result and the results of set tasks, which go to handleSubscribeActionBean.
     */
    public UpdateStatusLoader mHagLocalControlVm;
    /**
     * Runs on the main looper. It delays the HAG switch revert, and its handleMessage updates the
     * switches from messages 98, 99 and 100.
     */
    public SettingsHandler mHandler;
    public View mItemSoftwareUpdate;
    /**
     * Registered with EventBus in onCreate. onDestroy unregisters it and sets it to null, so a
     * repeated destroy does not unregister twice.
     */
    public EventBus.EventListener2 mAppSettingConfigListener;
    static {
        // Runs once when the class loads, so CustCommUtil is initialised before onCreate and
        // isPushHidden query it.
        CustCommUtil.init();
    }

    /**
     * 处理卡片开关状态的订阅返回结果
     *
     */
    public final void handleSubscribeActionBean(SubscribeActionBean<Integer, String> subscribeActionBean) {
        // A null bean is dropped without touching the switch.
        if (subscribeActionBean == null) {
            return;
        }
        // Type 1 answers carry the switch value and decide the row's right-side mode. Type 2
        // answers only report whether a set request worked. Any other type is logged and ignored.
        int getActionType = subscribeActionBean.type;
        if (getActionType == 1) {
            if (TextUtils.equals(subscribeActionBean.code, "E000")) {
                // Right mode 2 shows the switch, mode 0 is the failure state, and mode 1 is the
                // waiting state set in onCreate. A click on the row in mode 0 opens the external
                // service page through the click listener.
                mClHagLocalControl.setRightMode(2);
                // An absent value becomes 0 through orElse, so the switch shows off. For example,
                // value 1 gives checked, while null or 0 gives unchecked.
                ListOps<Integer> switchStatus = ListOps.of(subscribeActionBean.value);
                // 值为1时开关为打开状态，无值时视为关闭
                boolean isHagOpened = switchStatus.orElse(0) == 1;
                mClHagLocalControl.setSwitchChecked(isHagOpened);
            } else {
                mClHagLocalControl.setRightMode(0);
            }
        } else if (getActionType == 2) {
            if (TextUtils.equals(subscribeActionBean.code, "E000")) {
                // A successful set needs no change, because the switch already shows the user's
                // choice.
                return;
            }
            com.huawei.smarthome.common.lib.utils.ToastUtil.showToast(getResources().getString(R.string.hw_ifttt_delete_rule_network_erro_tip));
            // 设置失败，250ms后恢复开关状态
            mHandler.postDelayed(() -> mClHagLocalControl.setSwitchChecked(!mClHagLocalControl.getSwitchChecked()),
                250L);
        } else {
            AppLogger.logInfo(true, TAG, new Object[]{"handleSubscribeActionBean: invalid branch"});
        }
    }

    /**
     * 获取提示文本对应的字符串
     *
     */
    public final int getMobileDownloadPluginText(String text) {
        // 默认值为弹窗提示
        int defaultTextId = R.string.mobile_data_download_reminder;
        // The text "0" selects the open text. "1", null, or any other value leaves the reminder
        // text. For example, null gives R.string.mobile_data_download_reminder.
        if ("0".equals(text)) {
            defaultTextId = R.string.mobile_data_download_plugin_open;
        }
        if ("1".equals(text)) {
            defaultTextId = R.string.mobile_data_download_reminder;
        }
        return defaultTextId;
    }

    /**
     * Called at the end of onCreate and again from onConfigurationChanged, so margins follow the
     * current screen size. mVmallLayout must already be found, since it is passed to
     * updateRootViewMargin.
     */
    public final void updateViewMargins() {
        mSettingLayout = findViewById(R.id.activity_my_setting);
        DeviceLayoutUtils.setAdaptiveMargins(findViewById(R.id.scroll_view), 0, 2);
        DeviceLayoutUtils.setAdaptiveMargins(findViewById(R.id.scroll_bar), 0, 2);
        DeviceLayoutUtils.setAdaptiveMargins(mSettingLayout, 12, 2);
        updateRootViewMargin(mVmallLayout, 0, 0);
    }

    /**
     * 判断是否隐藏消息推送开关
     *
     */
    public final boolean isPushHidden() {
        // Any one condition hides the row. For example, a global region hides the push switch even
        // when the "push" feature is supported.
        return SystemPropertyUtils.isEmuiApiLevelSupported()
                || !CustCommUtil.isFeatureSupported("push")
                || CustCommUtil.isGlobalRegion();
    }

    /** 判断是否显示HAG开关：需安装支持的智慧助手版本，且负一屏已开启 */
    public final boolean isHiBoardEnabled() {
        // The HAG row is considered only in the China region.
        if (!CustCommUtil.isChinaRegion()) {
            return false;
        }
        // The package must be installed, and the next check requires its version code to be at
        // least the constant below.
        if (!AppInstallChecker.getInstance().isInstalled("com.huawei.intelligent")) {
            return false;
        }
        long appVersion = AppInstallChecker.getInstance().getVersionCode("com.huawei.intelligent");
        if (appVersion < 100008304L) {
            return false;
        }

        // -2 is the starting value, and the catch block sets it again, so a provider without this
        // method counts as enabled in the return expression.
        int hiBoardEnableStatus = -2;
        Uri uri = Uri.parse("content://com.huawei.android.launcher.settings");
        try {
            // ContentResolver.call asks the launcher settings provider for "getHiBoardState". A
            // null Bundle becomes -1, and an IllegalArgumentException from the call leaves -2.
            // Example: a state of 0 returns false, a null bundle returns false, and the exception
            // returns true.
            Bundle bundle = getContentResolver().call(uri, "getHiBoardState", null, null);
            hiBoardEnableStatus = bundle == null ? -1 : bundle.getInt("stateOfHiBoard");
        } catch (IllegalArgumentException argumentException) {
            hiBoardEnableStatus = -2;
            AppLogger.logError(false, TAG, "getHiBoardSwitchStatFromLauncher error");
        }
        AppLogger.logDebug(false, TAG, "initBusiness hiBoardSwitch=", hiBoardEnableStatus);

        /* -2表示桌面未提供该接口，-1表示未获取到状态，1表示已开启 */
        return hiBoardEnableStatus == 1 || hiBoardEnableStatus == -2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.logInfo(true, TAG, "onActivityResult() requestCode = ", requestCode, ", resultCode = ", resultCode);
        // Request 7 is the code onClick uses to start DeviceUpgradeActivity. A result of 0 hides
        // the device red dot and posts "action_hide_reddot", a positive result shows it and posts
        // "action_show_reddot", and a negative result is only logged.
        if (requestCode == 7) {
            if (resultCode == 0) {
                if (mDeviceUpgradeRedPot != null && mDeviceUpgradeRedPot.getVisibility() == View.VISIBLE) {
                    mDeviceUpgradeRedPot.setVisibility(View.GONE);
                }

                SharedHelpers.postNewEvent("action_hide_reddot");
            } else if (resultCode > 0) {
                if (mDeviceUpgradeRedPot != null && mDeviceUpgradeRedPot.getVisibility() != View.VISIBLE) {
                    mDeviceUpgradeRedPot.setVisibility(View.VISIBLE);
                }

                SharedHelpers.postNewEvent("action_show_reddot");
            } else {
                AppLogger.logError(true, TAG, "onActivityResult the else branch");
            }
        } else if (requestCode == 10) {
            // Request 10 is the code onClick uses to start SoftwareUpgradeActivity. On return,
            // plugin upgrades are checked again. Only a zero result code with a non-null map
            // reaches handleCheckUpgradeResult.
            InstalledPluginManager.checkPluginUpgrade(mContext, new BaseCallback() {
                @Override
                public void onResult(int resultCode, String message, Object data) {
                    Map<String, String> map = (Map<String, String>) data;
                    if (resultCode != 0 || map == null) {
                        AppLogger.logInfo(true, TAG, "handCheckUpgrade the else branch");
                    } else {
                        handleCheckUpgradeResult(SettingsActivity.this, map);
                    }
                }
            });
        }
        // This is a separate if, not an else-if, so it is checked for every request code. With
        // request 1111 and result 0, the stored mobile download type is reloaded and the tips text
        // redrawn; a missing tips view stops the method here.
        if (requestCode == 1111 && resultCode == 0) {
            if (mMobileDownloadSwitchTips == null) {
                return;
            }
            String valueFromDataBase = DataBaseApi.getInternalStorage("mobile_download_plugin_type");
            mMobileDownloadSwitchTips.setText(getMobileDownloadPluginText(valueFromDataBase));
        }
        // Request 128 repeats the same "healthkitstatus" query that checkHealthKitBoundStatus
        // makes in onCreate, so the brief text shows the status after the user returns.
        if (requestCode == 128) {
            AppLogger.logDebug(true, TAG, "onActivityResult from health kit activity");
            CloudServiceControl.getInstance()
                .getCustomerData("healthkitstatus", healthKitStatusCallback(), 3);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // onCreate registers this listener on exactly three switches: personal recommendation, log
        // report and Wi-Fi auto discovery. When personal recommendation is hidden its field stays
        // null, so it never matches here.
        if (buttonView == mSwitchButtonPersonalRecommendation) {
            AppLogger.logDebug(true, TAG, "onCheckedChanged() mSwitchButtonPersonalRecommendation isChecked=", isChecked);
            // Turning on writes nothing here; the dialog's button listeners take over. Turning off
            // writes "false" to storage at once, with no dialog.
            if (isChecked) {
                HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(this);
                builder.contentStyle = HarmonyStyleDialog.ContentStyle.MESSAGE;
                builder.setTitle(R.string.homecommon_sdk_setting_personal_recommendation);
                builder.setMessage(R.string.homecommon_sdk_setting_personal_recommendation_desc);
                builder.setPositiveButton(R.string.dialog_ok, new PersonalRecommendationOkListener(this));
                builder.setNegativeButton(R.string.homecommon_sdk_add_device_quit_confirm_cancel,
                    new PrivacyDialogClickListener(this));
                builder.create().show();
            } else {
                DataBaseApi.setInternalStorage("personal_recommendation_value", "false");
            }
        } else if (buttonView == mSwitchButtonLogReport) {
            // Without a network the switch is set back to the state before the change, and nothing
            // is stored or reported.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtil.showToastText(this, AppContextHelper.getStringById(R.string.feedback_no_network_connection_prompt));
                mSwitchButtonLogReport.setChecked(!isChecked);
            } else if (!AccountLoginHelper.isHmsLoggedIn()) {
                AgreementConfig.setAgreementValue(String.valueOf(isChecked));
                BiReporter.reportMineSettings("join", isChecked, "null");
            } else {
                CloudDataCleaner.setUserExpValue(String.valueOf(isChecked));
                BiReporter.reportMineSettings("join", isChecked, "null");
            }
        } else if (buttonView == mWifiAutoFound) {
            AppLogger.logInfo(true, TAG, "onCheckedChanged() isChecked = ", isChecked);
            BiReporter.reportMineSettings("setting_activity_auto_find_devices", isChecked, "null");
            // A non-zero result from updateSwitchFlag means the store failed. The switch is
            // reverted and the toast follows the attempted direction. For example, a failed
            // attempt to turn on moves the switch back to off and shows the "failed to open" text.
            int result = WifiDiscoverSwitchStore.updateSwitchFlag(isChecked ? 1 : 0);
            if (result != 0) {
                mWifiAutoFound.setChecked(!isChecked);
                if (isChecked) {
                    ToastUtil.showToastRes(this, R.string.homecommon_sdk_settings_btn_discovery_device_failed_to_open);
                } else {
                    ToastUtil.showToastRes(this, R.string.homecommon_sdk_settings_btn_discovery_device_failed_to_close);
                }
            }
        } else {
            AppLogger.logInfo(true, TAG, "Other conditions");
        }
    }

    @Override
    public void onClick(View view) {
        // A null view is logged and ignored before switching on its id.
        if (view == null) {
            AppLogger.logError(true, TAG, "onClick view is null");
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.settings_about:
                // Leaves without navigating while the activity lacks focus, for example when a
                // dialog is in front.
                if (mContext instanceof BaseActivity && !((BaseActivity)mContext).isCurrentActivityHasFocus()) {
                    // 如果Activity上有其他的Dialog等页面，则不允许再进入其他页面
                    AppLogger.logDebug(true, TAG, "isCurrentActivityHasFocus is false");
                    return;
                }
                intent = new Intent();
                intent.setClassName(mContext.getPackageName(), "com.huawei.smarthome.about.AboutActivity");
                startActivity(intent);
                break;
            case R.id.setting_device_upgrade:
                // The network check runs before the focus check, so an offline user sees the toast
                // even if a dialog is in front.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    ToastUtil.showToastText(mContext, getString(R.string.feedback_no_network_connection_prompt));
                    return;
                }
                if (mContext instanceof BaseActivity && !((BaseActivity)mContext).isCurrentActivityHasFocus()) {
                    // 如果Activity上有其他的Dialog等页面，则不允许再进入其他页面
                    AppLogger.logDebug(true, TAG, "isCurrentActivityHasFocus is false");
                    return;
                }
                intent = new Intent();
                intent.setClassName(getPackageName(), DeviceUpgradeActivity.class.getName());
                // Request code 7 is handled in onActivityResult, which sets the device red dot
                // from the result.
                startActivityForResult(intent, 7);
                BiReporter.reportMineSettings("upgrade", true, "null");
                break;
            case R.id.setting_software_upgrade:
                AppLogger.logDebug(true, TAG, "dealWithUpgrade");
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    ToastUtil.showToastText(mContext, getString(R.string.feedback_no_network_connection_prompt));
                    return;
                }

                AppLogger.logDebug(true, TAG, " beginHandCheckUpgrade");
                intent = new Intent();
                // CLEAR_TOP with SINGLE_TOP reuses an existing SoftwareUpgradeActivity on the task
                // instead of stacking a new one. Request code 10 brings control back to
                // onActivityResult for the plugin upgrade check.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClassName(getPackageName(), SoftwareUpgradeActivity.class.getName());
                startActivityForResult(intent, 10);
                break;
            case R.id.language_switch:
                intent = new Intent();
                intent.setClassName(mContext.getPackageName(), ChangeLanguageActivity.class.getName());
                // Passes the index computed in onCreate, so the language screen can mark the
                // current choice.
                intent.putExtra("language_index", mLanguageIndex);
                startActivity(intent);
                BiReporter.reportMineSettings("setting_change_language", true, "null");
                break;
            case R.id.country_switch:
                intent = new Intent();
                intent.setClassName(mContext.getPackageName(), CountrySelectActivity.class.getName());
                // Passes the current stored country code. onCreate may have replaced it with CN or
                // OVERSEA.
                intent.putExtra("country_code", CustCommUtil.getCountryCode(mContext));
                startActivity(intent);
                BiReporter.reportMineSettings("setting_change_area", true, "null");
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DeviceLayoutUtils.applyPadding8(mAppBar);
        updateViewMargins();
        updateDialog(DialogShowUtil.currentDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        // The listener argument is null here. The handler runs on the main looper, so its
        // setChecked calls touch views on the UI thread.
        mHandler = new SettingsHandler(Looper.getMainLooper(), null);
        mAppSettingConfigListener = new SettingsEventListener(this);
        // Subscribes to the listed event names. onDestroy removes the subscription through the
        // same listener object.
        EventBus.register(mAppSettingConfigListener, 2,
            "sync_app_setting_config_from_cloud",
            "app_version",
            "manual_check_app_version",
            "refresh_personal_recommendation",
            "app_check_finish",
            "plugin_version");

        // Marks cleaning active and enables it. onStart and onStop then resume and pause it for
        // each visible period.
        CloudDataCleaner.isActive = true;
        CloudDataCleaner.enableCleaning();

        setContentView(R.layout.activity_settings);
        // 设置状态栏颜色
        changeAbStatusBar(ContextCompat.getColor(this, R.color.hm_common_emui_background_color));
        // Found before updateViewMargins runs at the end of onCreate, which passes it to
        // updateRootViewMargin.
        mVmallLayout = findViewById(R.id.activity_my_vmall);
        mAppBar = findViewById(R.id.setting_app_bar);
        mAppBar.setTitle(R.string.settings);
        mAppBar.setAppBarListener(new AppBarListener(this));

        // 国家
        View countrySwitch = findViewById(R.id.country_switch);
        mVisibleViews.add(countrySwitch);
        View settingsCountrySwitchDivider = findViewById(R.id.settings_country_switch_divider);
        mDividerViews.add(settingsCountrySwitchDivider);

        if (settingsCountrySwitchDivider != null) {
            settingsCountrySwitchDivider.setVisibility(View.VISIBLE);
        }
        if (countrySwitch != null) {
            TextView textView = countrySwitch.findViewById(R.id.title);
            if (textView != null && mContext.getResources() != null) {
                SharedHelpers.setTextAndTrack(mContext, R.string.smarthome_mine_country_switch, textView, textView);
            }
            mCountryTextView = countrySwitch.findViewById(R.id.tv_right_txt);
            countrySwitch.setVisibility(View.VISIBLE);
            countrySwitch.setOnClickListener(this);
        }
        // Getting the name here depends on mCountryTextView being found inside the country row.
        if (mCountryTextView != null && mContext.getResources() != null) {
            mCountryTextView.setVisibility(View.VISIBLE);

            List<String> supportArea = CustCommUtil.getSupportAreas(mContext);

            String countryCode = CustCommUtil.getCountryCode(mContext);
            String countryName = CustCommUtil.countryNameMap.get(countryCode);
            // When the stored code has a name, the text is set only if that name also appears in
            // the supported areas list; otherwise the layout's text stays. When the code has no
            // name, the region decides between CN and OVERSEA and also overwrites the stored code.
            // For example, an unknown code outside China stores OVERSEA.
            if (!TextUtils.isEmpty(countryName)) {
                if (!TextUtils.isEmpty(countryName) && supportArea != null) {
                    for (String city : supportArea) {
                        if (TextUtils.isEmpty(city)) {
                            continue;
                        }

                        if (TextUtils.equals(city, countryName)) {
                            mCountryTextView.setText(countryName);
                            break;
                        }
                    }
                }
            } else if (CustCommUtil.isChinaRegion()) {
                mCountryTextView.setText(CustCommUtil.countryNameMap.get(REGION_CN));
                CustCommUtil.setCountryCode(mContext, REGION_CN);
            } else {
                mCountryTextView.setText(CustCommUtil.countryNameMap.get(REGION_OVERSEA));
                CustCommUtil.setCountryCode(mContext, REGION_OVERSEA);
            }
        }

        // 语言
        View languageSwitchView = findViewById(R.id.language_switch);
        LinearLayout localeLayout = findViewById(R.id.setting_locale_layout);
        mVisibleViews.add(languageSwitchView);
        // 仅为ZH时显示“使用语言”入口
        String systemLanguage = CustCommUtil.getSystemLanguage();
        // Outside ZH, the whole locale layout is hidden, mLanguageTextView stays null and
        // mLanguageIndex stays 0.
        if ("ZH".equals(systemLanguage)) {
            TextView textView = languageSwitchView.findViewById(R.id.title);
            textView.setText(R.string.smarthome_mine_language_switch);
            mLanguageTextView = languageSwitchView.findViewById(R.id.tv_right_txt);
            languageSwitchView.setOnClickListener(this);
            languageSwitchView.setVisibility(View.VISIBLE);

            String languageNumber = LanguageUtil.languageIndex;
            String[] languageArray = mContext.getResources().getStringArray(R.array.language_items_new);
            // An empty index with a non-empty array shows the first entry. An empty index with an
            // empty array falls through to parseInt(""), which throws and is caught below.
            if (TextUtils.isEmpty(languageNumber) && languageArray.length > 0) {
                mLanguageTextView.setText(languageArray[0]);
            } else {
                try {
                    // An out-of-range value falls back to 0. For example, "5" with three entries
                    // shows entry 0. A non-numeric value is logged, and the right text stays as
                    // the layout left it.
                    mLanguageIndex = Integer.parseInt(languageNumber);
                    // index越界时默认为0
                    if (mLanguageIndex < 0 || mLanguageIndex >= languageArray.length) {
                        mLanguageIndex = 0;
                    }
                    mLanguageTextView.setText(languageArray[mLanguageIndex]);
                } catch (NumberFormatException e) {
                    AppLogger.logError(true, TAG, "NumberFormatException");
                }
            }
        } else {
            localeLayout.setVisibility(View.GONE);
        }
        // 华为健康
        View healthKitLayout = findViewById(R.id.setting_health_kit);
        mVisibleViews.add(healthKitLayout);
        TextView healthKitTitle = healthKitLayout.findViewById(R.id.left_text);
        mHealthKitBriefText = healthKitLayout.findViewById(R.id.right_text);
        healthKitTitle.setText(mContext.getResources().getString(R.string.setting_health_kit_app_bar_title));
        mHealthKitBriefText.setText(mContext.getResources().getString(R.string.setting_health_kit_tips));
        healthKitLayout.setOnClickListener(new HealthKitClickListener(this));
        // The status query answers later through healthKitStatusCallback. Until then the brief
        // text shows the unbound tips set above.
        checkHealthKitBoundStatus();

        // WLAN/移动网络自动下载插件
        View wlanDownloadPlugin = findViewById(R.id.wlan_auto_download_plugin);
        TextView wlanDownloadTitle = wlanDownloadPlugin.findViewById(R.id.text);
        // The row title differs by region, though both download rows are hidden a few lines below.
        if (CustCommUtil.isChinaRegion()) {
            wlanDownloadTitle.setText(R.string.wlan_auto_download_plugin);
        } else {
            wlanDownloadTitle.setText(R.string.wifi_auto_download_plugin);
        }
        HwSwitch wlanSwitchButton = wlanDownloadPlugin.findViewById(R.id.switch_widget);
        String wifiAutoDownload = DataBaseApi.getInternalStorage("wifi_auto_download_plugin");
        AppLogger.logDebug(true, TAG, "wifiAutoDownload=", wifiAutoDownload);
        // Only the exact string "true" turns the switch on. A missing value leaves it off.
        wlanSwitchButton.setChecked("true".equals(wifiAutoDownload));
        wlanSwitchButton.setOnCheckedChangeListener(new WifiAutoDownloadListener(this));
        View mobileDownloadPlugin = findViewById(R.id.mobile_data_download_plugin);
        TextView mobileDownloadTitle = mobileDownloadPlugin.findViewById(R.id.left_text);
        mMobileDownloadSwitchTips = mobileDownloadPlugin.findViewById(R.id.right_text);
        mobileDownloadTitle.setText(R.string.mobile_data_download_plugin);
        String mobileDownload = DataBaseApi.getInternalStorage("mobile_download_plugin_type");
        mMobileDownloadSwitchTips.setText(getMobileDownloadPluginText(mobileDownload));
        mobileDownloadPlugin.setOnClickListener(new MobileDataSelectClickListener(this));
        findViewById(R.id.mobile_data_download_plugin);
        // Both download rows are hidden regardless of what was loaded. Their listeners stay
        // attached, and the views are still added to mVisibleViews.
        wlanDownloadPlugin.setVisibility(View.GONE);
        mobileDownloadPlugin.setVisibility(View.GONE);

        mVisibleViews.add(wlanDownloadPlugin);
        mVisibleViews.add(mobileDownloadPlugin);

        View settingsQrCode = findViewById(R.id.setting_qr_code);
        // The scan-code row is filled and clickable only on API 24 (N) and above. On lower levels
        // it is hidden and not added to mVisibleViews.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mVisibleViews.add(settingsQrCode);
            TextView settingsQrCodeText = settingsQrCode.findViewById(R.id.text);
            TextView settingsQrCodeSummary = settingsQrCode.findViewById(android.R.id.summary);
            ImageView iconImg = settingsQrCode.findViewById(android.R.id.icon);
            iconImg.setImageResource(R.drawable.hwlist_pattern_arrow_right_mirror);
            settingsQrCodeText.setText(mContext.getResources().getString(R.string.settings_scan_code));
            settingsQrCodeSummary.setText(mContext.getResources().getString(R.string.smarthome_settings_activity_content_new));
            // settingsQrCodeText多语言下方向处理
            RtlLayoutHelper.getInstance().applyLayoutDirection(settingsQrCodeText);
            RtlLayoutHelper.getInstance().applyLayoutDirection(settingsQrCodeSummary);
            settingsQrCode.setOnClickListener(new QrCodeClickListener(this));
        } else {
            settingsQrCode.setVisibility(View.GONE);
        }

        // 绑定ScrollView与滚动条
        ScrollView settingScrollLayout = findViewById(R.id.setting_scroll_layout);
        HwScrollbarView scrollbarView = findViewById(R.id.scroll_bar);
        // Connects the scroll view to the custom scrollbar, so the bar follows the list's scroll
        // position.
        HwScrollbarHelper.bindScrollView(settingScrollLayout, scrollbarView);

        // This must run before bizIsHiLinkCtrlVisibility, which reads the visibility of the
        // security-guard divider that this call sets.
        bizIsSecurityGuardVisibility();
        // 隐藏“家庭网关”设置项
        bizIsHiLinkCtrlVisibility();
        mItemSoftwareUpdate = findViewById(R.id.setting_software_upgrade);
        mVisibleViews.add(mItemSoftwareUpdate);
        mDeviceUpgradeLayout = findViewById(R.id.setting_device_upgrade);
        mVisibleViews.add(mDeviceUpgradeLayout);
        mDeviceUpgradeRedPot = mDeviceUpgradeLayout.findViewById(R.id.mine_red_pot);
        // Each upgrade row has its own red dot with the same id. They are looked up inside each
        // row, so the two references differ.
        mSoftwareRedPot = mItemSoftwareUpdate.findViewById(R.id.mine_red_pot);

        LinearLayout settingBtnSound = findViewById(R.id.setting_btn_sound);
        mVisibleViews.add(settingBtnSound);
        TextView layoutText = settingBtnSound.findViewById(R.id.text);
        SharedHelpers.setTextAndTrack(mContext, R.string.homecommon_sdk_setting_btn_sound, layoutText, layoutText);
        mClickSoundSwitch = settingBtnSound.findViewById(R.id.switch_widget);
        // The switches use click listeners, not checked listeners. A programmatic setChecked, such
        // as SettingsHandler case 100, therefore does not save; only a user click reaches
        // saveSwitchSetting, with the state after the click.
        mClickSoundSwitch.setChecked("true".equals(DataBaseApi.getInternalStorage("NEW_CLICK_SOUND")));
        mClickSoundSwitch.setOnClickListener(view -> saveSwitchSetting(mClickSoundSwitch.isChecked(),
            "NEW_CLICK_SOUND"));

        LinearLayout settingBtnVibrate = findViewById(R.id.setting_btn_vibrate);
        mVisibleViews.add(settingBtnVibrate);
        TextView layoutVibrateText = settingBtnVibrate.findViewById(R.id.text);
        SharedHelpers.setTextAndTrack(mContext, R.string.homecommon_sdk_setting_btn_vibrate, layoutVibrateText,
            layoutVibrateText);
        mClickVibrateSwitch = settingBtnVibrate.findViewById(R.id.switch_widget);
        // The vibrate row is hidden only when the haptic feature is not enabled and a Vibrator
        // exists but reports no hardware. A null Vibrator keeps the row.
        if (!HapticUtil.isHapticFeatureEnabled("haptic.virtual_navigation_single.long_press")) {
            Vibrator vibrator = AppContextHelper.getVibrator();
            if (vibrator != null && !vibrator.hasVibrator()) {
                settingBtnVibrate.setVisibility(View.GONE);
                AppLogger.logDebug(true, TAG, new Object[]{"No vibrator of equipment"});
            }
        }
        mClickVibrateSwitch.setChecked("true".equals(DataBaseApi.getInternalStorage("NEW_CLICK_VIBRATE")));
        mClickVibrateSwitch.setOnClickListener(view -> saveSwitchSetting(mClickVibrateSwitch.isChecked(),
            "NEW_CLICK_VIBRATE"));

        LinearLayout settingBtnSpeakerConnect = findViewById(R.id.setting_btn_speaker_control_device);
        mVisibleViews.add(settingBtnSpeakerConnect);
        TextView layoutSpeakerConnectText = settingBtnSpeakerConnect.findViewById(R.id.text);
        try {
            layoutSpeakerConnectText.setText(mContext.getResources()
                .getString(R.string.homecommon_sdk_setting_btn_speaker_control));
        } catch (Resources.NotFoundException e) {
            AppLogger.logError(false, TAG, "not found string");
        }
        // settingBtnSpeakerConnect多语言下方向处理
        RtlLayoutHelper.getInstance().applyLayoutDirection(layoutSpeakerConnectText);
        mSpeakerControlIswitch = settingBtnSpeakerConnect.findViewById(R.id.switch_widget);
        mSpeakerControlIswitch.setOnClickListener(view ->
            saveSwitchSetting(mSpeakerControlIswitch.isChecked(), "NEW_CLICK_SPEAKER_CONTROL"));
        String speakerValue =
            DataBaseApi.getInternalStorage("NEW_CLICK_SPEAKER_CONTROL");
        // An empty or "true" value turns speaker control on by default. Any other value leaves the
        // switch as the layout set it, until queryAuth's answer can update it.
        if (TextUtils.isEmpty(speakerValue) || "true".equals(speakerValue)) {
            mSpeakerControlIswitch.setChecked(true);
        }
        SpeakerControlManager.queryAuth(new QueryAuthCallback(this));

        mPushMsgContainer = findViewById(R.id.setting_btn_push);
        mVisibleViews.add(mPushMsgContainer);
        mPushSwitchButton = mPushMsgContainer.findViewById(R.id.switch_widget);
        TextView layoutTextPush = mPushMsgContainer.findViewById(R.id.text);
        SharedHelpers.setTextAndTrack(mContext, R.string.homecommon_sdk_settings_btn_push_msg, layoutTextPush,
            layoutTextPush);
        TextView layoutTextPushDes = mPushMsgContainer.findViewById(R.id.summary);
        SharedHelpers.setTextAndTrack(mContext, R.string.homecommon_sdk_settings_btn_push_msg_des, layoutTextPushDes,
            layoutTextPushDes);
        // The stored push agreement sets the switch. The row itself may be hidden later by
        // isPushHidden.
        mPushSwitchButton.setChecked("true".equals(DataBaseApi.getInternalStorage("NEW_PUSH_AGREEMENT")));
        mPushSwitchButton.setOnClickListener(view -> saveSwitchSetting(mPushSwitchButton.isChecked(),
            "NEW_PUSH_AGREEMENT"));

        mAutoFoundItem = findViewById(R.id.setting_btn_discovery_devices);
        mVisibleViews.add(mAutoFoundItem);
        TextView autoFoundText = mAutoFoundItem.findViewById(R.id.text);
        SharedHelpers.setTextAndTrack(mContext, R.string.homecommon_sdk_settings_btn_discovery_devices, autoFoundText,
            autoFoundText);
        TextView autoFoundDes = mAutoFoundItem.findViewById(R.id.summary);
        SharedHelpers.setTextAndTrack(mContext, R.string.homecommon_sdk_settings_btn_discovery_devices_des,
            autoFoundDes, autoFoundDes);
        mWifiAutoFound = mAutoFoundItem.findViewById(R.id.switch_widget);
        // Made visible here, and hidden again further down when the stored switch flag is -1.
        mAutoFoundItem.setVisibility(View.VISIBLE);

        mLogSwitchItem = findViewById(R.id.setting_btn_log_collection);
        mVisibleViews.add(mLogSwitchItem);
        mSwitchButtonLogReport = mLogSwitchItem.findViewById(R.id.switch_widget);
        // 个性化推荐
        LinearLayout settingBtnPersonalRecommendation =
            findViewById(R.id.setting_btn_personal_recommendation);
        // When the privacy config disables the feature, the row is hidden and the stored value is
        // forced to "false". The switch field then stays null.
        boolean hideSettingBtnPersonalRecommendation = PrivacyConfigManager.getInstance().isPersonalRecommendationDisabled();
        if (hideSettingBtnPersonalRecommendation) {
            settingBtnPersonalRecommendation.setVisibility(View.GONE);
            DataBaseApi.setInternalStorage("personal_recommendation_value", "false");
        } else {
            mVisibleViews.add(settingBtnPersonalRecommendation);
            TextView layoutTextPersonalRecommendation = settingBtnPersonalRecommendation.findViewById(R.id.text);
            layoutTextPersonalRecommendation.setText(R.string.homecommon_sdk_setting_personal_recommendation);
            RtlLayoutHelper.getInstance().applyLayoutDirection(layoutTextPersonalRecommendation);
            mSwitchButtonPersonalRecommendation = settingBtnPersonalRecommendation.findViewById(R.id.switch_widget);
            String personalRecommendation = DataBaseApi.getInternalStorage("personal_recommendation_value");
            AppLogger.logDebug(true, TAG, "initPersonalRecommendationView status=", personalRecommendation);
            // equalsIgnoreCase accepts "TRUE" or "True" as on. The checked listener is attached
            // only after the initial state, so loading does not open the dialog.
            mSwitchButtonPersonalRecommendation.setChecked("true".equalsIgnoreCase(personalRecommendation));
            mSwitchButtonPersonalRecommendation.setOnCheckedChangeListener(this);
        }
        // A flag of -1 hides the row and its divider, 1 checks the switch, and any other value,
        // such as 0, leaves it off. The listener is attached after this so the initial setChecked
        // does not call updateSwitchFlag.
        int switchFlag = WifiDiscoverSwitchStore.querySwitchFlag();
        if (switchFlag == -1) {
            mAutoFoundItem.setVisibility(View.GONE);
            findViewById(R.id.settings_discovery_devices_divider).setVisibility(View.GONE);
        } else if (switchFlag == 1) {
            mWifiAutoFound.setChecked(true);
        } else {
            mWifiAutoFound.setChecked(false);
        }
        mWifiAutoFound.setOnCheckedChangeListener(this);

        View settingsPushDivider = findViewById(R.id.settings_push_divider);
        mDividerViews.add(settingsPushDivider);
        if (isPushHidden()) {
            mPushMsgContainer.setVisibility(View.GONE);
            settingsPushDivider.setVisibility(View.GONE);
        }
        // The log row is shown only when the "userExpPlan" feature is supported.
        boolean isChinaRegion = CustCommUtil.isFeatureSupported("userExpPlan");
        if (!isChinaRegion) {
            // 不支持体验计划时隐藏该项
            mLogSwitchItem.setVisibility(View.GONE);
        } else {
            // The callback and checked listener are registered only for a shown row, so a hidden
            // row never writes the user-experience value.
            CloudDataCleaner.setUserExpCallback(new UserExperienceCallback(this));
            mSwitchButtonLogReport.setOnCheckedChangeListener(this);
            TextView settingShowDownPot = mLogSwitchItem.findViewById(R.id.text);
            // 使用蓝色文本显示体验改进计划
            settingShowDownPot.setTextColor(ContextCompat.getColor(this, R.color.smarthome_functional_blue));
            // 获取模板文本
            String logTextTemplate = mContext.getResources().getString(R.string.setting_btn_log_collection_switch1);
            // 获取占位动态内容
            String logTextDynamicContent = mContext.getResources().getString(R.string.IDS_plugin_guide_user_experience_project);
            // 将占位动态内容填充到模板中
            String logTextStr = String.format(Locale.ROOT, logTextTemplate, logTextDynamicContent);
            settingShowDownPot.setText(logTextStr);
            RtlLayoutHelper.getInstance().applyLayoutDirection(settingShowDownPot);

            // The template without its placeholder is the fixed part of the sentence, used below
            // to find where the fixed text sits.
            String logTextStrFillPlace = logTextTemplate.replace("%s", "");
            String languageDraw = Locale.getDefault().getLanguage();
            SpannableString logTextSpannable = new SpannableString(settingShowDownPot.getText().toString());
            // For "ug" the spans use fixed positions that assume the content starts at index 1.
            // For example, with 4-character content in a 10-character string, indexes 0–1 and 5–10
            // get the primary color, and 1–5 get the medium font.
            if (StringUtils2.equalsNullSafe(languageDraw, "ug")) {
                logTextSpannable.setSpan(new ForegroundColorSpan(
                    ContextCompat.getColor(mContext, R.color.emui_selector_text_primary)),
                    0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                logTextSpannable.setSpan(new ForegroundColorSpan(
                    ContextCompat.getColor(mContext, R.color.emui_selector_text_primary)),
                    logTextDynamicContent.length() + 1, logTextStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                logTextSpannable.setSpan(
                    new TypefaceSpan(getString(R.string.emui_text_font_family_medium)),
                    1, logTextDynamicContent.length() + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Otherwise both parts are found by search. For a template "Join %s", the fixed
                // part "Join " is found at 0 and colored over 0–5. When the placeholder sits
                // mid-sentence, the fixed part is not found (-1) and the bounds check skips that
                // span.
                int strindextart = logTextStr.indexOf(logTextStrFillPlace);
                int strindextemp = strindextart + logTextStrFillPlace.length();
                int strindextstart = logTextStr.indexOf(logTextDynamicContent);
                int strindextend = strindextstart + logTextDynamicContent.length();
                if (strindextart >= 0 && strindextart < strindextemp
                    && strindextemp <= logTextSpannable.length()) {
                    logTextSpannable.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(mContext, R.color.emui_selector_text_primary)),
                        strindextart, strindextemp, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (strindextstart >= 0 && strindextstart < strindextend
                    && strindextend <= logTextSpannable.length()) {
                    logTextSpannable.setSpan(
                        new TypefaceSpan(getString(R.string.emui_text_font_family_medium)),
                        strindextstart, strindextend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // Replaces the plain text set earlier with the styled text, so the layout direction is
            // applied again to the new text.
            settingShowDownPot.setText(logTextSpannable);
            RtlLayoutHelper.getInstance().applyLayoutDirection(settingShowDownPot);

            settingShowDownPot.getPaint().setAntiAlias(true);
            // Only the text view is clickable, not the whole row; the switch keeps its own checked
            // listener.
            settingShowDownPot.setOnClickListener(new LogCollectionClickListener(this));
        }

        // Shows the device red dot at start when a device update is already known.
        // onActivityResult for request 7 can change it later.
        if (DeviceUpgradeHelper.isDeviceHasNewVersion()) {
            if (mDeviceUpgradeRedPot != null && mDeviceUpgradeRedPot.getVisibility() != View.VISIBLE) {
                mDeviceUpgradeRedPot.setVisibility(View.VISIBLE);
            }
        }
        TextView layoutTitleDevices = mDeviceUpgradeLayout.findViewById(R.id.title);
        layoutTitleDevices.setText(R.string.device_update);
        mDeviceUpgradeLayout.setOnClickListener(this);
        TextView layoutTitleSoftware = mItemSoftwareUpdate.findViewById(R.id.title);
        View settingsLanguageDividerViewSoftware = findViewById(R.id.settings_language_software_upgrade_divider);
        mDividerViews.add(settingsLanguageDividerViewSoftware);
        layoutTitleSoftware.setText(R.string.settings_Check_app_Update);
        mItemSoftwareUpdate.setOnClickListener(this);
        mItemSoftwareUpdate.setVisibility(View.VISIBLE);
        settingsLanguageDividerViewSoftware.setVisibility(View.VISIBLE);
        mUpdateButton = mItemSoftwareUpdate.findViewById(R.id.progress_bar);
        mUpgradeIcon = mItemSoftwareUpdate.findViewById(R.id.icon1);
        // The row starts in the idle look: icon shown, progress hidden.
        if (mUpdateButton != null && mUpgradeIcon != null) {
            mUpdateButton.setVisibility(View.GONE);
            mUpgradeIcon.setVisibility(View.VISIBLE);
        }

        mAboutItem = findViewById(R.id.settings_about);
        mVisibleViews.add(mAboutItem);
        TextView layoutTitleAbout = mAboutItem.findViewById(R.id.title);
        layoutTitleAbout.setText(mContext.getResources().getString(R.string.smarthome_mine_about));
        mAboutItem.setOnClickListener(this);

        if (isHiBoardEnabled()) {
            mClHagLocalControl = findViewById(R.id.setting_hag_switch);
            mClHagLocalControl.setVisibility(View.VISIBLE);
            mVisibleViews.add(mClHagLocalControl);
            mClHagLocalControl.setMainText(getResources().getString(R.string.setting_hag_title));
            mClHagLocalControl.setSubText(getResources().getString(R.string.setting_hag_sub_title));

            // The LiveData observer is bound to this activity's lifecycle, so results arriving
            // after destroy are not delivered to handleSubscribeActionBean.
            mHagLocalControlVm = new UpdateStatusLoader();
            mHagLocalControlVm.updateLiveData.observe(this, this::handleSubscribeActionBean);
            mClHagLocalControl.setOnClickListener(view -> {
                // Row clicks act only in mode 0, the failure state, and open the service page. If
                // no app handles the URI, the ActivityNotFoundException is logged and the screen
                // stays as it is.
                if (mClHagLocalControl.getCurrentRightMode() == 0) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("com.huawei.intelligent://service.hag/service_detail?abilityId=YOUR_ABILITY_ID"));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        AppLogger.logInfo(true, "Go to intelligent error");
                    }
                }
            });
            // 仅响应用户手动切换开关
            mClHagLocalControl.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Acts only while the switch view reports isPressed(), so programmatic
                // setSwitchChecked calls from handleSubscribeActionBean do not send set requests.
                if (ListOps.of(buttonView).map(View::isPressed).orElse(false)) {
                    UpdateStatusLoader loader = mHagLocalControlVm;
                    // The task posts its result to the same LiveData, which reaches
                    // handleSubscribeActionBean as a type 2 answer.
                    UpdateStatusLoader.SetSwitchTask task = new UpdateStatusLoader.SetSwitchTask(loader.updateLiveData);
                    // 5秒后交由加载器检查该任务
                    BackgroundTaskExecutor.executeDelayed(() -> loader.checkTimeout(task), 5000L);
                    // The new switch state is sent as 1 for on and 0 for off.
                    task.execute(new Integer[]{isChecked ? 1 : 0});
                }
            });
            // 查询结果返回前显示等待状态
            mClHagLocalControl.setRightMode(1);
            // 查询开关状态
            mHagLocalControlVm.startUpdate();
        }

        View clickSoundDivider = findViewById(R.id.settings_sound_divider);
        mDividerViews.add(clickSoundDivider);
        View clickVibrateDivider = findViewById(R.id.setting_vibrate_divider);
        // Below API 24 the scan-code row is absent. The push divider is hidden when push is shown,
        // and the vibrate divider is hidden when push is hidden. From N upward the vibrate divider
        // is only collected.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (!isPushHidden()) {
                findViewById(R.id.settings_push_divider).setVisibility(View.GONE);
            } else {
                clickVibrateDivider.setVisibility(View.GONE);
            }
        } else {
            mDividerViews.add(clickVibrateDivider);
        }
        View settingsDiscoveryDevicesDivider = findViewById(R.id.settings_discovery_devices_divider);
        mDividerViews.add(settingsDiscoveryDevicesDivider);
        View settingsHagDivider = findViewById(R.id.settings_hag_divider);
        mDividerViews.add(settingsHagDivider);
        // The divider is shown under the same condition as the HAG row, by calling
        // isHiBoardEnabled() again.
        if (isHiBoardEnabled()) {
            settingsHagDivider.setVisibility(View.VISIBLE);
        }
        View settingsPersonalRecommendationDivider =
            findViewById(R.id.settings_personal_divider);
        mDividerViews.add(settingsPersonalRecommendationDivider);

        View settingsDeviceSecurityGuardDivider2 = findViewById(R.id.settings_device_security_guard_divider);
        mDividerViews.add(settingsDeviceSecurityGuardDivider2);

        //log collection divider
        View logCollectionDivider = findViewById(R.id.setting_log_collection_divider);
        mDividerViews.add(logCollectionDivider);

        View languageDeviceDividerView = findViewById(R.id.settings_language_device_upgrade_divider);
        mDividerViews.add(languageDeviceDividerView);
        View wlanDownloadDivider = findViewById(R.id.wlan_download_plugin_divider);
        mDividerViews.add(wlanDownloadDivider);
        View mobileDownloadDivider = findViewById(R.id.mobile_download_plugin_divider);
        mDividerViews.add(mobileDownloadDivider);
        // 隐藏自动下载插件项的分割线
        wlanDownloadDivider.setVisibility(View.GONE);
        mobileDownloadDivider.setVisibility(View.GONE);

        // Final layout pass, run after every row's visibility is settled.
        DeviceLayoutUtils.applyPadding8(mAppBar);
        updateViewMargins();
    }

    @Override
    public void onDestroy() {
        // Dismisses the shared current dialog before the window is torn down.
        dismissDialog(DialogShowUtil.currentDialog);
        super.onDestroy();
        // The null check and reset make the unregister happen at most once.
        if (mAppSettingConfigListener != null) {
            EventBus.unregister(mAppSettingConfigListener);
            mAppSettingConfigListener = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the software red dot reflects versions checked
        // while the user was on the upgrade screen.
        updateAppUpgradeTips();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with pauseCleaning in onStop, so cleaning runs only while the screen is started.
        CloudDataCleaner.resumeCleaning();
    }

    @Override
    public void onStop() {
        super.onStop();
        CloudDataCleaner.pauseCleaning();
    }

    /**
     * 判断应用是否需要升级并做显示处理
     */
    public void updateAppUpgradeTips() {
        // Any one of the app, HiLink service or plugin versions being newer shows the software red
        // dot. If none is newer, it is hidden.
        if (DeviceUpgradeHelper.hasAppNewVersion(mContext)
            || DeviceUpgradeHelper.isHiLinkSvcHasNewVersion()
            || DeviceUpgradeHelper.isPluginHasNewVersion()) {
            AppLogger.logInfo(true, TAG, "showAppUpgradeItemTips");
            if (mSoftwareRedPot != null && mSoftwareRedPot.getVisibility() != View.VISIBLE) {
                mSoftwareRedPot.setVisibility(View.VISIBLE);
            }
        } else {
            mSoftwareRedPot.setVisibility(View.GONE);
        }
    }

    /**
     * A security device on record shows the row. Otherwise the row needs at least one non-null
     * protected device whose role is "owner" and trust-circle support. For example, two protected
     * devices that both have the role "member" hide the row.
     */
    private void bizIsSecurityGuardVisibility() {
        if (mContext == null) {
            return;
        }

        View deviceSecurityGuardLayout = findViewById(R.id.device_security_guard);
        View settingsDeviceSecurityGuardDivider = findViewById(R.id.settings_device_security_guard_divider);
        View languageSwitchSpliter = findViewById(R.id.language_switch_spliter);
        mVisibleViews.add(deviceSecurityGuardLayout);
        boolean securityGuardVisibility = SecurityGuardUtils.hasSecurityDevice();
        if (securityGuardVisibility) {
            AppLogger.logDebug(true, "eb4", "no SecurityGuard device");
        } else {
            List<AiLifeDeviceEntity> sensitiveDevices = SecurityGuardUtils.getProtectedDevices();
            // Starts as an empty list sized for 10, so the isEmpty check below works even when no
            // owner entry is added.
            List<AiLifeDeviceEntity> sensitiveDevice = new ArrayList<>(10);
            if (sensitiveDevices == null || sensitiveDevices.isEmpty()) {
                AppLogger.logDebug(true, "eb4", "no sensitiveDevice");
                sensitiveDevice = ListUtils.newArrayList();
            } else {
                for (AiLifeDeviceEntity deviceEntity : sensitiveDevices) {
                    if (deviceEntity == null) {
                        continue;
                    }
                    if (TextUtils.equals(deviceEntity.getRole(), "owner")) {
                        sensitiveDevice.add(deviceEntity);
                    }
                }
            }
            if (sensitiveDevice.isEmpty()) {
                AppLogger.logDebug(true, "eb4", "no sensitiveDevice");
                securityGuardVisibility = false;
            } else {
                securityGuardVisibility = TrustCircleHelper.isTrustCircleSupported();
            }
        }

        if (securityGuardVisibility) {
            TextView deviceSecurityTitle = deviceSecurityGuardLayout.findViewById(R.id.title);
            deviceSecurityTitle.setText(mContext.getResources().getString(R.string.security_guard_title));
            // The divider is set to GONE in both branches. bizIsHiLinkCtrlVisibility relies on
            // that state.
            settingsDeviceSecurityGuardDivider.setVisibility(View.GONE);
            languageSwitchSpliter.setVisibility(View.VISIBLE);
            deviceSecurityGuardLayout.setOnClickListener(new SecurityGuardClickListener(this));
        } else {
            deviceSecurityGuardLayout.setVisibility(View.GONE);
            settingsDeviceSecurityGuardDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Always hides the home-gateway row. It also hides the gateway spliter when the security-guard
     * divider is GONE, which bizIsSecurityGuardVisibility has already set.
     */
    private void bizIsHiLinkCtrlVisibility() {
        if (mContext == null) {
            return;
        }
        View mDeviceSecurityHomeGateway = findViewById(R.id.device_security_home_gateway);
        mVisibleViews.add(mDeviceSecurityHomeGateway);
        mDeviceSecurityHomeGateway.setVisibility(View.GONE);
        View settingsDeviceSecurityGuardDivider2 = findViewById(R.id.settings_device_security_guard_divider);
        if (settingsDeviceSecurityGuardDivider2.getVisibility() == View.GONE) {
            findViewById(R.id.device_security_home_gateway_spliter).setVisibility(View.GONE);
        }
    }

    private void checkHealthKitBoundStatus() {
        // The same request is repeated from onActivityResult for request code 128. Both use
        // healthKitStatusCallback.
        CloudServiceControl.getInstance()
            .getCustomerData("healthkitstatus", healthKitStatusCallback(), 3);
    }

    // 更新华为健康状态显示按钮文本

    /**
     * The answer of the "healthkitstatus" query: a zero code without a JSON object counts as
     * unbound, a string field "healthkitstatus" is the status; anything else leaves it as it was.
     */
    private BaseResultCallback<Object> healthKitStatusCallback() {
        return (errorCode, msg, data) -> {
            // A non-zero error code leaves the brief text unchanged and only logs.
            if (errorCode != 0) {
                AppLogger.info(true, TAG, "get healthKitStatus errorCode = ", errorCode);
                return;
            }
            if (!(data instanceof JSONObject)) {
                updateHealthKitButtonText(this, "unbound");
                return;
            }
            Object status = ((JSONObject) data).get("healthkitstatus");
            if (status instanceof String) {
                updateHealthKitButtonText(this, (String) status);
            }
        };
    }

    public static void updateHealthKitButtonText(SettingsActivity activity, String cloudHealthStatus) {
        int statusResId;
        // 区分展示的字样
        if (TextUtils.isEmpty(cloudHealthStatus)) {
            statusResId = R.string.setting_health_kit_tips;
        } else {
            if (cloudHealthStatus.equals("unbound")) {
                statusResId = R.string.setting_health_kit_tips;
            } else if (cloudHealthStatus.equals("bound")) {
                statusResId = R.string.setting_health_kit_linked_tips;
            } else {
                statusResId = -1;
                AppLogger.logInfo(true, TAG, "updateBtnText error branch");
            }
        }
        // runOnUiThread runs the text change at once on the main thread, or posts it there from
        // any other thread the callback arrives on.
        activity.runOnUiThread(new SetTextRunnable(activity, statusResId));
    }

    // 处理插件升级检查返回的结果

    public static void handleCheckUpgradeResult(SettingsActivity activity, Map<String, String> map) {
        // Hands the map from the plugin upgrade check to SoftwareUpgradeManager, with a callback
        // that holds this activity.
        SoftwareUpgradeManager.getInstance().queryUpgrade(map, new SettingsPluginUpgradeCallback(activity));
    }

    // 保存开关设置的数据

    public final void saveSwitchSetting(boolean isChecked, String clickSetting) {
        // When the login state is 1, a save flag and the current time in milliseconds are stored
        // before the setting itself.
        if (DataBaseApi.getHmsLoginState() == 1) {
            DataBaseApi.setInternalStorage("new_setting_value_save_flag", "true");
            DataBaseApi.setInternalStorage("new_setting_value_save_time", String.valueOf(System.currentTimeMillis()));
        }
        switch (clickSetting) {
            case "NEW_CLICK_SOUND":
                DataBaseApi.setInternalStorage("NEW_CLICK_SOUND", isChecked ? "true" : "false");
                // The static flags are updated together with storage, so click feedback elsewhere
                // follows the new choice without reloading it.
                FeedbackPlayer.sIsClickSoundFlag = isChecked;
                BiReporter.reportMineSettings("sound_effect", isChecked, "null");
                break;
            case "NEW_CLICK_VIBRATE":
                DataBaseApi.setInternalStorage("NEW_CLICK_VIBRATE", isChecked ? "true" : "false");
                FeedbackPlayer.sIsHapticFlag = isChecked;
                BiReporter.reportMineSettings("vibration", isChecked, "null");
                break;
            case "NEW_PUSH_AGREEMENT":
                // Turning on stores "true" at once. Turning off stores nothing here; it opens a
                // confirmation dialog whose listeners receive the state, and a null Resources
                // skips the dialog.
                if (isChecked) {
                    DataBaseApi.setInternalStorage("NEW_PUSH_AGREEMENT", "true");
                    CloudDataCleaner.resumeCleaning();
                    BiReporter.reportMineSettings("push", isChecked, "null");
                } else {
                    Resources res = getResources();
                    if (res != null) {
                        HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(this);
                        builder.cancelable = true;
                        builder.contentStyle = HarmonyStyleDialog.ContentStyle.MESSAGE;
                        builder.setTitle(R.string.smarthome_setting_notification);
                        builder.setMessage(R.string.smarthome_setting_notification_desc_new);
                        builder.setPositiveButton(R.string.push_msg_switch_off, new PushOffListener(this, isChecked));
                        // 关闭按钮使用红色文字
                        builder.positiveTextColor = R.color.emui_dialog_red_text;
                        builder.setNegativeButton(R.string.homecommon_sdk_add_device_quit_confirm_cancel,
                            new PushCancelListener(this, isChecked));
                        builder.create().show();
                    }
                }
                break;
            case "NEW_CLICK_SPEAKER_CONTROL":
                BiReporter.reportMineSettings("speakerControl", isChecked, "null");
                // Nothing is written to storage here. The result goes through
                // SpeakerControlCallback, and the stored value is later synced in
                // handleSpeakerControlValue. The report sends the state as a one-element JSON
                // array string.
                SpeakerControlManager.setSpeakerControl(isChecked,
                    new SpeakerControlCallback(this, isChecked));
                String data = isChecked ? "[true]" : "[false]";
                SpeakerStatusReporter.report(data);
                break;
            default:
                break;
        }
    }

    // 处理语音控制返回的结果，并据此设置语音控制开关状态

    public static void handleSpeakerControlValue(SettingsActivity activity, String str) {
        // Only a "value" of exactly "true" or "false" is accepted; other values are logged, and a
        // missing key does nothing. The switch is set from the value, and storage is written only
        // when it differs. For example, "true" against a stored empty value writes "true".
        JSONObject jsonObject = JsonUtil3.parseObject(str);
        if (jsonObject.containsKey("value")) {
            String value = jsonObject.getString("value");
            if (!TextUtils.isEmpty(value) && (value.equals("true") || value.equals("false"))) {
                boolean realSwitchStatus = value.equals("true");
                // 设置智能语音控制按钮
                activity.mSpeakerControlIswitch.setChecked(realSwitchStatus);
                // 将状态同步到数据库
                String saveValue =
                    DataBaseApi.getInternalStorage("NEW_CLICK_SPEAKER_CONTROL");
                if (!TextUtils.equals(value, saveValue)) {
                    DataBaseApi.setInternalStorage("NEW_CLICK_SPEAKER_CONTROL", realSwitchStatus ? "true" : "false");
                } else {
                    AppLogger.logDebug(true, TAG, "same value, no need to save");
                }
            } else {
                AppLogger.logInfo(true, TAG, "value error");
            }
        }
    }

    /**
     * Messages must be posted to mHandler. Each case reads the switch fields that onCreate sets,
     * so they are handled only after onCreate has run.
     */
    public class SettingsHandler extends Handler {
        public SettingsHandler(Looper looper, SettingsEventListener listener) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            // Case 98 sets the speaker switch from a Boolean when it differs, and case 99 passes a
            // String response to handleSpeakerControlValue. Case 100 reloads the sound, vibrate
            // and push switches from storage. An obj of the wrong type is ignored.
            switch (message.what) {
                case 98:
                    Object speakerControlValueObj = message.obj;
                    if (speakerControlValueObj instanceof Boolean) {
                        boolean speakerControlValue = (boolean)speakerControlValueObj;
                        if (mSpeakerControlIswitch.isChecked() != speakerControlValue) {
                            mSpeakerControlIswitch.setChecked(speakerControlValue);
                        }
                    }
                    break;
                case 99:
                    Object speakerControlObj = message.obj;
                    if (speakerControlObj instanceof String) {
                        String speakerControlRespStr = (String)speakerControlObj;
                        handleSpeakerControlValue(SettingsActivity.this, speakerControlRespStr);
                    }
                    break;
                case 100:
                    mClickSoundSwitch.setChecked("true".equals(DataBaseApi.getInternalStorage("NEW_CLICK_SOUND")));
                    mClickVibrateSwitch.setChecked("true".equals(DataBaseApi.getInternalStorage("NEW_CLICK_VIBRATE")));
                    mPushSwitchButton.setChecked("true".equals(DataBaseApi.getInternalStorage("NEW_PUSH_AGREEMENT")));
                    break;
                default:
                    break;
            }
        }
    }
}
