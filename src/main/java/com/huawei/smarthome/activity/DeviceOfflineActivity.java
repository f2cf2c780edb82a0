/*
 * Shows a help page for a device reported offline. onCreate reads the device from the intent's
 * "otherDevice" extra and looks up its product help entry. It then picks one of several hint
 * layouts: a bridge, a bridge sub-device, a mesh sub-device, a plain sub-device or an ordinary
 * device, and fills up to five numbered steps. Some steps carry a ClickSpan phrase; after role,
 * router, network and plugin checks, tapping it opens the device setting guide with data from
 * mainHelpEntity. The refresh button builds a feedback category, starts feedback and asks the
 * device cache to refresh. The device and mainHelpEntity fields are set once in onCreate and read
 * later by onClick and ClickSpan.
 */
package com.huawei.smarthome.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cafebabe.OfflineAppBarListener;
import cafebabe.DeviceTypeChecker;
import cafebabe.OfflineEnterAnimationListener;
import cafebabe.LiveActivityStack;
import cafebabe.OfflineExitAnimationListener;
import cafebabe.ThirdPartyManager;
import cafebabe.DeviceHelper;
import cafebabe.FaqFeedbackManager;
import cafebabe.ThreadHelper;
import cafebabe.BaseResultCallback;
import cafebabe.SharedHelpers;
import cafebabe.DeviceController;
import cafebabe.DialogHelper2;
import cafebabe.DeviceInfoUtil2;
import cafebabe.AppLogger;
import cafebabe.PromptDialogParams;
import cafebabe.AnalyticsReporter;
import cafebabe.DeviceCapabilityChecker;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceGroupChecker;
import cafebabe.RoomUtil;
import cafebabe.HomeAppUtils;
import cafebabe.DeviceCacheApiImpl;
import cafebabe.StatusBarHelper;
import cafebabe.ActivityCleaner;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.constants.ProdIdConstants;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivityMultipleProcess;
import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivitySingleProcess;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.io.Serializable;
import java.util.Locale;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * 设备离线页面
 *
 */
public class DeviceOfflineActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Log tag shared by the activity and its inner ClickSpan.
     */
    public static final String TAG = DeviceOfflineActivity.class.getSimpleName();

    /**
     * Internal-storage key read by a background task in onCreate; the result lands in telecomKey.
     */
    private static final String CHINA_TELECOM_KEY = "china_telecom_key";
    /**
     * Role value checked by ClickSpan; a device whose getRole equals it gets a no-permission
     * dialog instead of the add-device flow.
     */
    private static final String CLAIM_VALUE = "family";
    /**
     * The HL- values are prefixes that buildDeviceCategory joins with the matching category for
     * the feedback category.
     */
    private static final String GATEWAY_NAME = "HL-20000100";
    private static final String CATEGORY_ROUTER = "router";
    private static final String SPEAKER_NAME = "HL-20000200";
    private static final String CATEGORY_SPEAKER = "speaker";
    private static final String WEARABLE_NAME = "HL-20000400";
    private static final String CATEGORY_WEARABLE = "wearable";
    /**
     * Fallback feedback category when the refresh click finds the device is not a router, wearable
     * or speaker.
     */
    private static final String CATEGORY_THIRD_DEVICE = "thirdDevice";
    /**
     * Router device type; onClick and ClickSpan also treat "001" as a router, but in onCreate only
     * this value keeps the update link unclickable.
     */
    private static final String TYPE_DEVICE_ROUTER = "061";

    /**
     * Created at the start of onCreate and released in onDestroy.
     */
    public StatusBarHelper statusBarHelper;
    public HwAppBar appBar;
    /**
     * Bound only when mAnimationHelper exists, and then handed to it; otherwise it stays null.
     */
    public FrameLayout clickCardFrame;
    public ImageView clickCardContainer;

    /**
     * device informations wearable speaker router
     */
    public String deviceCategory;
    /**
     * Copied from the product help entry in onCreate, and only when that entry is found.
     */
    public String platform;
    public String deviceType;
    /**
     * Recomputed from the device type on each refresh click, and checked in the order router,
     * wearable, speaker.
     */
    public boolean isRouter = false;
    public boolean isWearable = false;
    public boolean isSpeaker = false;
    /**
     * Filled by a background task, so it may still be null right after onCreate returns.
     */
    public String telecomKey;
    public boolean resumed;

    /**
     * Product help entry; when it is null, ClickSpan.onClick returns early and the clickable
     * phrase does nothing.
     */
    public MainHelpEntity mainHelpEntity;
    /**
     * Null when the extra is missing or has another type; most later paths check it before use.
     */
    public AiLifeDeviceEntity device;

    public LinearLayout rootContentLayout;
    public HwButton refreshButton;
    public TextView subtitleView;
    public TextView titleView;
    public TextView msgOneView;
    public TextView msgTwoView;
    public TextView msgThreeView;
    public TextView msgFourView;
    public TextView msgFiveView;
    public LinearLayout offlineRootLayout;
    public LinearLayout ihornNoticeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar is configured and applied before super.onCreate and setContentView run.
        statusBarHelper = new StatusBarHelper();
        statusBarHelper.initStatusBar(this, true, true, false);
        if (DeviceLayoutUtils.isLargeScreen(this)) {
            statusBarHelper.setLargeScreenMode((Context) this);
        }
        statusBarHelper.applyStatusBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_offline);
        Intent intent = getIntent();
        // With no intent, only the status bar and content view are set; no views are bound and
        // device stays null.
        if (intent == null) {
            AppLogger.info(true, TAG, "Input intent is null");
            return;
        }
        // A serializable extra of any other type is ignored, which leaves device null.
        Serializable otherDevice = SharedHelpers.getSafeSerializableExtra(intent, "otherDevice");
        if (otherDevice instanceof AiLifeDeviceEntity) {
            device = (AiLifeDeviceEntity) otherDevice;
        }

        // deviceType and mainHelpEntity are set only when device info exists; platform is set only
        // when the help entry is found.
        if (device != null && device.getDeviceInfo() != null) {
            deviceType = device.getDeviceType();
            mainHelpEntity = DeviceController.getSingleDevice(device.getDeviceInfo().getProductId());
            if (mainHelpEntity != null) {
                platform = mainHelpEntity.getPlatform();
            }
        }

        // The storage read runs off the main thread.
        ThreadHelper.getInstance().executeInBackground(new Runnable() {
            @Override
            public void run() {
                telecomKey = DataBaseApi.getInternalStorage(CHINA_TELECOM_KEY);
            }
        });

        // 设置appbar显示内容
        appBar = findViewById(R.id.offline_activity_bar);
        // Default "more" icon; the third-party room check below may swap it for the red-dot
        // version.
        appBar.setRightIconImage(R.drawable.common_appbar_more);
        appBar.setAppBarListener(new OfflineAppBarListener(this));
        appBar.setTitle(R.string.IDS_device_offline_title);

        // When the helper exists, the card views are bound and assigned to it so it can run the
        // click-card animation.
        if (mAnimationHelper != null) {
            // 加载点击效果导入卡片布局
            clickCardContainer = findViewById(R.id.click_card_container);
            clickCardFrame = findViewById(R.id.click_card_frameLayout);
            rootContentLayout = findViewById(R.id.root_content_layout);
            mAnimationHelper.clickCardImage = clickCardContainer;
            mAnimationHelper.clickCardFrame = clickCardFrame;
        }

        //刷新按钮
        refreshButton = findViewById(R.id.device_offline_refresh_back);
        refreshButton.setOnClickListener(this);

        // 设备掉线显示副标题信息
        subtitleView = findViewById(R.id.device_offline_subtitle);

        // 设备掉线显示标题信息
        titleView = findViewById(R.id.device_offline_title);

        // 设备掉线显示第一条引导信息
        msgOneView = findViewById(R.id.device_offline_msg_one);

        // 设备掉线显示第二条引导信息
        msgTwoView = findViewById(R.id.device_offline_msg_two);

        // 设备掉线显示第三条引导信息
        msgThreeView = findViewById(R.id.device_offline_msg_three);

        // 设备掉线显示第四条引导信息
        msgFourView = findViewById(R.id.device_offline_msg_four);

        // 设备掉线显示第五条引导信息
        msgFiveView = findViewById(R.id.device_offline_msg_five);

        offlineRootLayout = findViewById(R.id.offline_root);
        ihornNoticeLayout = findViewById(R.id.device_offline_ihorn_notice_layout);
        // For third-party devices that support room change, a red dot is shown while no room is
        // set. An empty room name, or one equal to the default room, gives VISIBLE and the red
        // dot; any other name gives GONE and the plain icon.
        if (device != null && !TextUtils.isEmpty(device.getThirdPartyId()) &&
            ThirdPartyManager.isThirdSupportChangeRoom(device.getThirdPartyId())) {
            String roomName = device.getRoomName();
            String defaultRoomName = RoomUtil.getDefaultRoomName();
            int visibility = (!TextUtils.isEmpty(roomName)) && !TextUtils.equals(roomName, defaultRoomName)
                ? View.GONE : View.VISIBLE;
            if (appBar != null) {
                if (visibility == View.VISIBLE) {
                    appBar.setRightIconImage(R.drawable.common_appbar_more_with_reddot);
                } else {
                    appBar.setRightIconImage(R.drawable.common_appbar_more);
                }
            }
        }
        // Without the helper, the status bar color is set here; with it, enter and exit listeners
        // are attached instead.
        if (mAnimationHelper == null) {
            changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        } else {
            mAnimationHelper.mOnEndAction = new OfflineEnterAnimationListener(this);
            mAnimationHelper.mOnExitAction = new OfflineExitAnimationListener(this);
        }

        if (device != null) {
            DeviceInfoEntity deviceInfo = device.getDeviceInfo();
            if (deviceInfo != null && deviceInfo.getProductId() != null) {
                String prodId = deviceInfo.getProductId();
                // The bridge lookup picks the branch. A null result means the device is handled by
                // its own product id: the 113E bridge, or an ordinary device. A non-null result
                // leads to the sub-device paths.
                MainHelpEntity baseProductInfo = DataBaseApi.getBridgeByProdId(prodId);
                if (baseProductInfo == null) {
                    // The numbers 1, 2 and 3 passed to getString are the step numbers placed into
                    // the format strings.
                    if (TextUtils.equals(prodId, "113E")) {
                        String offlineIhornMessageOne = getString(R.string.device_offline_ihorn_bridge_message_one, 1);
                        String offlineIhornMessageTwo = getString(R.string.device_offline_ihorn_bridge_message_two, 2,
                                getString(R.string.device_offline_ihorn_bridge_restart_device));
                        String offlineIhornMessageThree =
                                getString(R.string.device_offline_ihorn_bridge_message_three, 3,
                                        getString(R.string.device_offline_ihorn_bridge_add_again));
                        // The bare phrases are fetched again so showBridgeOfflineHints can find
                        // them inside the formatted messages and bold them or make them clickable.
                        String restartDevice = getString(R.string.device_offline_ihorn_bridge_restart_device);
                        String addAgain = getString(R.string.device_offline_ihorn_bridge_add_again);
                        showBridgeOfflineHints(offlineIhornMessageOne, offlineIhornMessageTwo,
                                offlineIhornMessageThree, restartDevice, addAgain);
                    } else {
                        // Ordinary device: steps one to three are formatted with the system
                        // locale, and step two uses the China-region text when that region
                        // applies.
                        msgOneView.setText(
                            String.format(LanguageUtil.getSystemLocale(), getString(R.string.IDS_device_offline_help_one),
                                1));
                        if (CustCommUtil.isChinaRegion()) {
                            msgTwoView.setText(String.format(LanguageUtil.getSystemLocale(),
                                getString(R.string.IDS_device_offline_help_two_china_region),
                                2));
                        } else {
                            msgTwoView.setText(String.format(LanguageUtil.getSystemLocale(),
                                getString(R.string.IDS_device_offline_help_two), 2));
                        }
                        msgThreeView.setText(
                            String.format(LanguageUtil.getSystemLocale(), getString(R.string.IDS_device_offline_help_three),
                                3));
                        boolean isSpecialSpeaker = false;

                        // Listed speaker products fill step four with an app name and set
                        // isSpecialSpeaker, which skips the update link below.
                        if (ProdIdConstants.CARRIER_MOBILE_SPEAKER_LIST.contains(
                            prodId)) {
                            msgFourView.setText(
                                String.format(LanguageUtil.getSystemLocale(), getString(R.string.IDS_speaker_offline_help_four), 4,
                                    getString(R.string.speaker_mobile_app)));
                            isSpecialSpeaker = true;
                        } else if (TextUtils.equals(prodId, "0071")) {
                            msgFourView.setText(String.format(LanguageUtil.getSystemLocale(),
                                getString(R.string.IDS_speaker_offline_help_four), 4,
                                getString(R.string.speaker_telecom_app)));
                            isSpecialSpeaker = true;
                        } else if (TextUtils.equals(prodId, "004F")) {
                            msgFourView.setText(
                                String.format(LanguageUtil.getSystemLocale(), getString(R.string.IDS_speaker_offline_help_four), 4,
                                    getString(R.string.speaker_unicom_app)));
                            isSpecialSpeaker = true;
                        } else {
                            AppLogger.debug(false, TAG, "other device.");
                        }

                        if (!isSpecialSpeaker) { // 特殊音箱（移动、电信、联通），不加引导更新
                            // Trimmed so that indexOf in setClickableText can match the phrase
                            // inside the formatted sentence.
                            String addAgainUpdate = getString(R.string.IDS_device_offline_help_update).trim();
                            SpannableString ss = new SpannableString(getString(R.string.IDS_device_offline_help_four,
                                4, addAgainUpdate));
                            // Clickability stays false for unsupported devices, unclickable
                            // products and router type 061. Without a third-party id it is true.
                            // With one, it is true only if the help entry found by prodId reports
                            // a supported platform. A missing entry leaves it false.
                            boolean isClickable = false;
                            if (device != null && !HomeDataBaseApi.isUnsupportedDevice(device.getDeviceId())) {
                                DeviceInfoEntity deviceInfoEntity1 = device.getDeviceInfo();
                                if (deviceInfoEntity1 != null &&
                                    DeviceGroupChecker.isUnclickableProduct(deviceInfoEntity1.getProductId())) {
                                    isClickable = false;
                                } else if (deviceInfoEntity1 != null && TYPE_DEVICE_ROUTER.equals(
                                    deviceInfoEntity1.getDeviceType())) {
                                    // 路由器不支持该点击
                                    AppLogger.info(true, TAG, "Router offline interface, click invalid!");
                                } else {
                                    if (TextUtils.isEmpty(device.getThirdPartyId())) {
                                        isClickable = true;
                                    } else {
                                        MainHelpEntity mainHelpEntity =
                                            DeviceHelper.getDeviceByProdId(device.getProdId());
                                        if (mainHelpEntity != null) {
                                            isClickable =
                                                DeviceHelper.isPlatformSupported(mainHelpEntity.getPlatform());
                                        }
                                    }
                                }
                            }
                            // When isClickable is false, step four still shows the full sentence,
                            // but as plain text.
                            setClickableText(msgFourView, addAgainUpdate, ss, isClickable);
                        }
                    }
                } else if (DeviceCapabilityChecker.isIhornSubDevice(prodId)) {
                    String offlineIhornMessageOne = getString(R.string.device_offline_ihorn_subdevice_message_one, 1);
                    String offlineIhornMessageTwo = getString(R.string.device_offline_ihorn_subdevice_message_two, 2,
                            getString(R.string.device_offline_ihorn_restart_subdevice));
                    String offlineIhornMessageThree = getString(
                            R.string.device_offline_ihorn_subdevice_message_three, 3,
                            getString(R.string.device_offline_ihorn_subdevice_add_again));
                    String restartSubdevice = getString(R.string.device_offline_ihorn_restart_subdevice);
                    String addSubDeviceAgain = getString(R.string.device_offline_ihorn_subdevice_add_again);
                    showBridgeOfflineHints(offlineIhornMessageOne, offlineIhornMessageTwo,
                            offlineIhornMessageThree, restartSubdevice, addSubDeviceAgain);
                    ihornNoticeLayout.setVisibility(View.VISIBLE);
                } else {
                    // Products 163Q, 164A and 164B get five steps with step five clickable. Their
                    // numbers are formatted with Locale.ENGLISH instead of the system locale.
                    boolean isSubDeviceAddAgain =
                            TextUtils.equals(prodId, "163Q") ||
                            TextUtils.equals(prodId, "164A") ||
                                    TextUtils.equals(prodId, "164B");
                    if (isSubDeviceAddAgain) {
                        // mesh网络子设备离线处理逻辑
                        msgOneView.setText(
                                String.format(Locale.ENGLISH, getString(R.string.IDS_subdevice_offline_help_one), 1));
                        msgTwoView.setText(
                                String.format(Locale.ENGLISH, getString(R.string.IDS_subdevice_offline_help_two), 2));
                        msgThreeView.setText(String.format(Locale.ENGLISH,
                                getString(R.string.mesh_subdevice_offline_help_three), 3));
                        msgFourView.setText(String.format(Locale.ENGLISH,
                                getString(R.string.mesh_subdevice_offline_help_four), 4));
                        // Trimmed so the phrase can be found inside the step-five sentence.
                        String addAgain = getString(R.string.IDS_subdevice_offline_help_add_again).trim();
                        SpannableString ss = new SpannableString(
                                getString(R.string.IDS_subdevice_offline_help_three, 5, addAgain));
                        setClickableText(msgFiveView, addAgain, ss, true);
                    } else {
                        msgOneView.setText(String.format(LanguageUtil.getSystemLocale(), getString(R.string.IDS_subdevice_offline_help_one),
                                1));
                        msgTwoView.setText(String.format(LanguageUtil.getSystemLocale(), getString(R.string.IDS_subdevice_offline_help_two),
                                2));
                        // Other sub-devices get three steps, and step three holds the add-again
                        // phrase.
                        String addSubDeviceAgain = getString(R.string.IDS_subdevice_offline_help_add_again).trim();
                        SpannableString subDeviceAddAgain = new SpannableString(
                                getString(R.string.IDS_subdevice_offline_help_three, 3,
                                addSubDeviceAgain));
                        // PLC products show step three as plain text with no link.
                        if (DeviceUtils.isTypeOfPlc(device.getProdId())) {
                            msgThreeView.setText(subDeviceAddAgain.toString());
                        } else {
                            setClickableText(msgThreeView, addSubDeviceAgain, subDeviceAddAgain, true);
                        }
                    }
                }
            }
        }

        // Margins are applied on every path that binds the views, including devices with no
        // product id; the refresh button is hidden outside the China region.
        adjustLayoutMargins();
        if (!CustCommUtil.isChinaRegion()) {
            refreshButton.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the id, an underscore and the category; for example HL-20000100 and router give
     * "HL-20000100_router". The 5 is only the builder's starting capacity, and it grows as needed.
     */
    public final void buildDeviceCategory(String deviceId, String category) {
        deviceCategory = new StringBuilder(5)
            .append(deviceId)
            .append("_")
            .append(category)
            .toString();
    }

    /**
     * Replaces the subtitle, hides the title, bolds the restart phrase in step two, links the
     * add-again phrase in step three, and builds step four here with the phone number in bold.
     */
    public final void showBridgeOfflineHints(String offlineIhornMessageOne, String offlineIhornMessageTwo,
            String offlineIhornMessageThree, String restartDevice, String addAgain) {
        subtitleView.setText(getString(R.string.device_offline_ihorn_bridge_subtitle));
        titleView.setVisibility(View.GONE);
        msgOneView.setText(offlineIhornMessageOne);
        // 粗体第一个
        SpannableString textTwo = new SpannableString(offlineIhornMessageTwo);
        // When the phrase is not found, msgTwoView is not set and keeps its layout text.
        int restartIndex = textTwo.toString().indexOf(restartDevice);
        if (restartIndex != -1) {
            textTwo.setSpan(new StyleSpan(Typeface.BOLD), restartIndex, restartIndex + restartDevice.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            msgTwoView.setText(textTwo);
        }
        // 第三个可点击
        SpannableString ss = new SpannableString(offlineIhornMessageThree);
        setClickableText(msgThreeView, addAgain, ss, true);

        // 粗体
        SpannableString textFour = new SpannableString(getString(R.string.device_offline_ihorn_bridge_message_four,
                4));
        String phoneText = getString(R.string.device_offline_ihorn_bridge_phone_number);
        // The same rule applies here: step four is set only when the phone text appears in the
        // message.
        int phoneIndex = textFour.toString().indexOf(phoneText);
        if (phoneIndex != -1) {
            textFour.setSpan(new StyleSpan(Typeface.BOLD), phoneIndex, phoneIndex + phoneText.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            msgFourView.setText(textFour);
        }
    }

    /**
     * In clickable mode, a missing phrase returns before setText, so the view keeps its earlier
     * text. Otherwise a ClickSpan and a color span cover the first occurrence; for "4. Try update"
     * and "update", start is 7 and the spans cover 7 to 13. Non-clickable text is set as given.
     */
    public final void setClickableText(TextView textView, String strText, SpannableString spannableString,
        boolean isClickable) {
        if (isClickable) {
            int start = spannableString.toString().indexOf(strText);
            if (start == -1) {
                return;
            }
            spannableString.setSpan(new ClickSpan(DeviceOfflineActivity.this), start,
                start + strText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(DeviceOfflineActivity.this,
                    R.color.hwbutton_selector_text_normal_emui)), start, start + strText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, taps are not passed to the ClickableSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // A fully transparent highlight removes the background shown while the link is pressed.
        textView.setHighlightColor(0x0000);
        textView.setText(spannableString);
    }

    /**
     * Resets both content layouts to a zero margin and then applies the layout util's content
     * margin. The app bar's top margin is raised by 16, and updateAppBarMargin then sets it again,
     * so repeated calls leave no offset that builds up.
     */
    public final void adjustLayoutMargins() {
        DeviceLayoutUtils.setViewMargins(offlineRootLayout, 0);
        DeviceLayoutUtils.setViewMargins(ihornNoticeLayout, 0);
        DeviceLayoutUtils.updateContentMargin(offlineRootLayout);
        DeviceLayoutUtils.updateContentMargin(ihornNoticeLayout);
        if (appBar != null) {
            ViewGroup.LayoutParams layoutParams = appBar.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).topMargin += 16;
                appBar.setLayoutParams(layoutParams);
            }
            DeviceLayoutUtils.updateAppBarMargin(appBar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume.
        resumed = false;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.device_offline_refresh_back) {
            if (device != null) {
                // Router means type "001" or "061", and wearable means "06E" or "06D". Speaker is
                // computed from type and manufacturer only when device info exists; otherwise
                // isSpeaker keeps its earlier value.
                isRouter = TextUtils.equals("001", device.getDeviceType())
                        || TextUtils.equals(device.getDeviceType(), TYPE_DEVICE_ROUTER);
                isWearable = "06E".equals(device.getDeviceType()) ||
                    "06D".equals(device.getDeviceType());
                if (device.getDeviceInfo() != null) {
                    isSpeaker = ProductUtils.isSmartSpeaker(device.getDeviceType(),
                        device.getDeviceInfo().getManu());
                }
                if (isRouter) {
                    buildDeviceCategory(GATEWAY_NAME, CATEGORY_ROUTER);
                } else if (isWearable) {
                    buildDeviceCategory(WEARABLE_NAME, CATEGORY_WEARABLE);
                } else if (isSpeaker) {
                    buildDeviceCategory(SPEAKER_NAME, CATEGORY_SPEAKER);
                } else {
                    deviceCategory = CATEGORY_THIRD_DEVICE;
                }
            }
            AnalyticsReporter.reportMineClick("key_mine_feedback");
            FaqFeedbackManager feedbackManager = FaqFeedbackManager.getInstance();
            feedbackManager.setCategory(deviceCategory);
            // The title reads "HL-OFFLINE_" followed by the prodId, "_" and the device name.
            feedbackManager.feedbackTitle = device == null ? ""
                    : SharedHelpers.newStringBuilder(5, "HL-OFFLINE", "_").append(device.getProdId()).append("_")
                    .append(device.getDeviceName()).toString();
            if (device != null) {
                feedbackManager.prodId = device.getProdId();
                feedbackManager.setDeviceId(device.getDeviceId());
            }
            // Marks the feedback as coming from this page before startFeedback runs.
            feedbackManager.isFromOffline = true;
            feedbackManager.startFeedback();
            // Requests a device refresh for the current home after feedback starts, passing false
            // for the last flag.
            DeviceCacheApiImpl.instance.refreshDevices(
                    DataBaseApi.getCurrentHomeId(),
                    new BaseResultCallback() {
                        @Override
                        public void onResult(int errCode, String errMsg, @Nullable Object info) {
                            String tag = TAG;
                        }
                    }, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls the dismiss callback on each pause when one is set.
        if (getFileDismissCallback() != null) {
            getFileDismissCallback().onDismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Cleanup runs after super.finish.
        ActivityCleaner.cleanUp(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Margins are reapplied because the new configuration can change the screen layout;
        // adjustLayoutMargins resets the margins first, so running it again is expected.
        adjustLayoutMargins();
    }

    /**
     * Reads the outer activity's device and mainHelpEntity when tapped; context is used only to
     * resolve colors in updateDrawState.
     */
    public class ClickSpan extends ClickableSpan {
        public Context context;

        public ClickSpan(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            // Checks run in this order: null device, claim role, missing help entry, router type,
            // no network, plugin scan state. Each failing check returns, and only the last path
            // starts an activity.
            AppLogger.debug(true, TAG, "ClickSpan ClickSpan !");
            if (device == null) {
                return;
            }
            // Users whose role equals CLAIM_VALUE see an explanation dialog, shown only while the
            // activity is not finishing.
            boolean isClaimUser = TextUtils.equals(CLAIM_VALUE, device.getRole());
            if (isClaimUser) {
                AppLogger.info(true, TAG, "homeRole !");
                DeviceOfflineActivity activity = DeviceOfflineActivity.this;
                if (!activity.isFinishing()) {
                    PromptDialogParams params = new PromptDialogParams(null,
                        activity.getString(R.string.member_family_no_this_operation));
                    params.okText = activity.getString(R.string.user_permission_know);
                    DialogHelper2.showDialog(activity, params);
                }
                return;
            }
            if (mainHelpEntity == null) {
                return;
            }
            String routeDeviceType = "";
            if (device.getDeviceInfo() != null) {
                routeDeviceType = device.getDeviceInfo().getDeviceType();
            }
            if ("001".equals(routeDeviceType) || TYPE_DEVICE_ROUTER.equals(routeDeviceType)) {
                AppLogger.info(true, TAG, "Router offline interface, click invalid!");
                return;
            }
            // A connected type of -1 is treated as no network, and a toast is shown.
            if (NetworkUtil.getConnectedType() == -1) {
                ToastUtil.showToast(DeviceOfflineActivity.this,
                    DeviceOfflineActivity.this.getString(R.string.vmall_net_not_connect));
                return;
            }
            // A scan type of -2 blocks the flow until the plugin is updated; the prompt text comes
            // from DeviceInfoUtil2.
            if (DataBaseApi.getScanType() == -2 &&
                    !DeviceTypeChecker.isPluginUpdated()) {
                AppLogger.info(true, TAG, "Scan type : the HiLink is other HiLink");
                DeviceOfflineActivity activity = DeviceOfflineActivity.this;
                String message = DeviceInfoUtil2.getPluginUpdatePromptMessage();
                if (!activity.isFinishing()) {
                    PromptDialogParams params = new PromptDialogParams(
                        activity.getString(R.string.IDS_plugin_update_prompt_title), message);
                    params.okText = activity.getString(R.string.IDS_common_ok);
                    DialogHelper2.showDialog(activity, params);
                }
                return;
            }
            Intent intent = new Intent();
            // When the stack reports that multiple processes are open, the single-process guide
            // class is chosen; otherwise the multi-process one is used.
            if (LiveActivityStack.getInstance().isMultipleProcessOpened(
                (Context) DeviceOfflineActivity.this)) {
                // 跳转添加设备页面-单进程
                intent.setClass(DeviceOfflineActivity.this, DeviceSettingGuideActivitySingleProcess.class);
            } else {
                // 跳转添加设备页面-多进程
                intent.setClass(DeviceOfflineActivity.this, DeviceSettingGuideActivityMultipleProcess.class);
            }
            // Every extra comes from mainHelpEntity, not from device; "proId" carries the help
            // entry's getDeviceId value.
            intent.putExtra("name",
                GetDeviceInfoUtils.getDeviceNameSpreading(mainHelpEntity));
            intent.putExtra("proId", mainHelpEntity.getDeviceId());
            intent.putExtra("helpDesc", mainHelpEntity.getHelpDesc());
            intent.putExtra("deviceIcon", mainHelpEntity.getDeviceIcon());
            intent.putExtra("deviceIcon1", mainHelpEntity.getDeviceIcon1());
            AppLogger.info(true, TAG, "startActivity !");
            DeviceOfflineActivity.this.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Returns before super.updateDrawState when device or paint is null, so the paint is
            // left unchanged.
            if (device == null || ds == null) {
                return;
            }
            super.updateDrawState(ds);
            String deviceType = "";
            if (device.getDeviceInfo() != null) {
                deviceType = device.getDeviceInfo().getDeviceType();
            }
            // Router types draw the phrase in the secondary text color and others in the scene
            // color; in both cases the underline is removed.
            if (TYPE_DEVICE_ROUTER.equals(deviceType) ||
                "001".equals(deviceType)) {
                // router 离线可点击状态禁用
                ds.setColor(ContextCompat.getColor(context, R.color.emui_color_text_secondary));
            } else {
                ds.setColor(ContextCompat.getColor(context, R.color.scene_temp_color));
            }
            ds.setUnderlineText(false);
        }
    }

    @Override
    public String getSupportRegion() {
        // Resolves to "ZH|OVERSEA|FOREIGNCLOUD".
        return "ZH|" + "OVERSEA|" + "FOREIGNCLOUD";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When HomeAppUtils reports the mode enabled, Back kills every process and consumes the
        // key; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (HomeAppUtils.isChinaTelecomEnabled(this)) {
                HomeAppUtils.killAllProcess();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the status bar helper and finishes ShortCutExecActivity if the live stack still
        // holds it.
        statusBarHelper.release();
        Activity shortCutExec = LiveActivityStack.getInstance()
                .getActivityInstance(ShortCutExecActivity.class.getName());
        if (shortCutExec != null) {
            shortCutExec.finish();
        }
    }
}
