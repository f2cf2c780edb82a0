package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cafebabe.ThirdPartyAddProvider;
import cafebabe.AppStateUtils;
import cafebabe.DeviceBindProcess;
import cafebabe.ThirdPartyAddCallback;
import cafebabe.HiLinkRequestSender;
import cafebabe.NoRouterDialogListener;
import cafebabe.ApScanSupport;
import cafebabe.SmartSpeakerDialogListener;
import cafebabe.LiveActivityStack;
import cafebabe.EventBus;
import cafebabe.DeviceAddPresenter;
import cafebabe.AiLifeDeviceManager;
import cafebabe.SmartSpeakerRetryListener;
import cafebabe.ThirdPartyManager;
import cafebabe.DeviceHelper;
import cafebabe.FaqDialogListener;
import cafebabe.CryptoUtil;
import cafebabe.FaqHelpDialogListener;
import cafebabe.ConfigFailedDialogListener;
import cafebabe.WifiHelper;
import cafebabe.SecurityServiceHelper;
import cafebabe.SharedHelpers;
import cafebabe.ConfigCancelDialogListener;
import cafebabe.BiReporter;
import cafebabe.VerifyCodeFaqListener;
import cafebabe.VerifyCodeCancelListener;
import cafebabe.JsonUtil3;
import cafebabe.DialogHelper2;
import cafebabe.AccessoryAddController;
import cafebabe.ProcessFailureRetryListener;
import cafebabe.DeviceInfoUtil2;
import cafebabe.AppLogger;
import cafebabe.ScreenUtils;
import cafebabe.PromptDialogParams;
import cafebabe.BindRequestParams;
import cafebabe.DeviceRegisterSession;
import cafebabe.WifiDeviceScanner;
import cafebabe.ProcessFailureFaqListener;
import cafebabe.DeviceIconCache;
import cafebabe.HiCarCryptoUtils;
import cafebabe.BleRegisterManager;
import cafebabe.BleDeviceConfig;
import cafebabe.FaqLinkClickListener;
import cafebabe.DeviceImageLoader;
import cafebabe.SoftApAddHandler;
import cafebabe.SecurityHelper;
import cafebabe.SafeActivityStarter;
import cafebabe.ProgressTipRunnable;
import cafebabe.RegisterSuccessRunnable;
import cafebabe.ErrorLogger;
import cafebabe.DeviceImageRunnable;
import cafebabe.DeviceLayoutUtils;
import cafebabe.NetworkUtils;
import cafebabe.DeviceBindTask;
import cafebabe.AppBarClickListener;
import cafebabe.DeviceCacheApiImpl;
import cafebabe.ThirdPartyAddProcess;
import cafebabe.ConfigSyncHelper;
import cafebabe.BleSpeakerCommandCallback;
import cafebabe.AppContextHelper;
import cafebabe.DeviceIconFactory;
import cafebabe.WifiConfigHelper;
import cafebabe.BroadcastUtil;
import cafebabe.DeviceEventProbe;
import cafebabe.HandDeviceAddRunnable;
import cafebabe.DeviceConfigManager;
import cafebabe.ThirdPartyAddManager;
import cafebabe.HiRouterRegister;
import cafebabe.ThirdPartyInfo;
import cafebabe.RouterRegisterCallback;
import cafebabe.DeviceDiscoverer2;
import cafebabe.ActivityCleaner;
import cafebabe.ActivityEventHelper;
import cafebabe.AddDeviceEventData;
import cafebabe.HiLinkBleScanner;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddBleDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.entity.builder.json.homedevice.InboxDeviceIdApproveBuilder;
import com.huawei.smarthome.common.entity.entity.model.home.InboxDeviceIdApproveEntityModel;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.manager.AutoScanDeviceService;
import com.huawei.smarthome.deviceadd.thirdparty.presenter.HandThirdDeviceAddPresenter;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.oversea.AddOverseaSpeakerFaqActivity;
import com.huawei.smarthome.deviceadd.utils.HandDevicesManager;
import com.huawei.smarthome.deviceadd.view.AddDeviceAnimationView;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import cafebabe.DeviceNameHelper;
import cafebabe.DeviceCapabilityChecker;

/**
 * 设备绑定等待页面
 */
public class HandDeviceAddActivity extends AddDeviceBaseActivity {
    public static final String TAG = HandDeviceAddActivity.class.getSimpleName();
    /**
     * Created only in the multicast branch of startNetworkConfig; onPause unregisters its Wi-Fi
     * state receiver, and onDestroy also clears its handler queue and stops the device add.
     */
    public DeviceBindProcess deviceBindProcess;
    /**
     * Set only when the Wi-Fi configuration restore check passes in startNetworkConfig; onDestroy
     * clears its handler messages and unregisters its event callback from EventBus.
     */
    public HiRouterRegister routerRegister;
    /**
     * Assigned by startDeviceRegister, or by startNetworkConfig when the device is not added
     * through the router; onDestroy reads its device info product id to choose between stopping
     * the BLE register manager and stopping the proxy register.
     */
    public DeviceAddPresenter deviceRegisterProcess;
    /**
     * Stored by onRegisterSuccess and opened by ratioTimer once the percentage passes 100;
     * onDestroy also treats a non-null value as a finished add when deciding whether to stop a BLE
     * configuration.
     */
    public Intent successIntent;
    public ImageView successImage;
    public RelativeLayout ratioLayout;
    public LinearLayout addInfoLayout;
    public TextView numberText;
    public TextView symbolText;
    public TextView bindProcessInfo;
    public TextView bindProcessTips;
    public LinearLayout headsetTipsLayout;
    public TextView connectResultText;
    public HwAppBar appBar;
    public AddDeviceAnimationView animationView;
    public ImageView deviceImage;
    /**
     * The next four fields are non-null only after their flow was started; onPause and onDestroy
     * use that to know which scan or configuration to pause or stop.
     */
    public SoftApAddHandler softApConfig;
    public BleDeviceConfig bleConfig;
    public WifiDeviceScanner wifiDeviceScanner;
    public HiLinkBleScanner hiLinkBleScanner;
    /**
     * Holds the margin_xl dimension divided by display density, that is its dp value; it stays 0
     * when the headset tips are never set up or the density is unknown, and updateTipsMargin
     * subtracts it from the pad portrait margin.
     */
    public int tipsDefaultMargin;
    /**
     * This field and pendingDialogParams hold a failure dialog that prepareFailureView could not
     * show; hasPendingDialog marks that they are waiting to be replayed.
     */
    public String pendingMessage;
    public boolean isPinAutoFill;
    /**
     * Its title is compared with the soft AP "connect to device Wi-Fi" string when replaying, to
     * choose the missed-dialog path over the normal failure dialog.
     */
    public PromptDialogFragment.ContentInfo pendingDialogParams;
    public ActivityEventHelper activityEventHelper;
    public String startType;
    public HandThirdDeviceAddPresenter thirdPartyPresenter;
    public View placeholderView;
    public String helpErrorCode;
    public Context context;
    public String deviceName;
    public String productId;
    public String subProductId;
    public String lastSn;
    public boolean isInterconnect;
    public String addType;
    public AccessoryAddController accessoryRegisterHelper;
    public AddBleDeviceInfo bleDeviceInfo;
    /** 多子设备标识 设备是否已经被找到 */
    public volatile boolean accessoryFound;
    public String slaveProductId;
    public String wifiName;
    public String wifiPassword;
    public AddDeviceInfo intentDeviceInfo;
    public AddDeviceInfo currentDeviceInfo;
    public String verifyCode;
    /**
     * Set by onPause and cleared by onResume; while true, prepareFailureView queues dialogs
     * instead of showing them.
     */
    public boolean isPaused = false;
    /**
     * True while the quit confirmation is open; onResume returns early and failure dialogs are
     * queued until the user cancels the quit.
     */
    public boolean isBackPressed = false;
    public boolean hasPendingDialog = false;
    public boolean isDirectAdd = false;
    /**
     * Saved to internal storage under "devicePin" in onCreate and cleared there in onDestroy;
     * onRegisterSuccess copies a non-empty value to SecurityServiceHelper.devicePin.
     */
    public String pinCode = "";
    /**
     * Runs for 15 seconds with a tick about every 3 seconds; each tick either reports that the
     * target Wi-Fi is joined or tries to join it, and onFinish starts configuration or shows the
     * switch failure.
     */
    public SwitchWifiTimer switchWifiTimer = new SwitchWifiTimer(15000L, 3000L);
    public boolean isFromSystemSetting = false;
    /**
     * Percentage shown on screen, from 0 up to 101; 101 is used only as the signal to open
     * successIntent and is never displayed.
     */
    public int progressRatio = 0;
    /**
     * Seconds left in the user confirmation message, counted down from 20 by downTimer.
     */
    public int countdownSeconds = 20;
    /**
     * Ceiling for ratioTimer; flows raise it as they progress, for example 30 while scanning, 40
     * for soft AP or BLE configuration, 60 for multicast and 100 for registration.
     */
    public int stopRatio = 30;
    public boolean isSoftAp = false;
    public boolean isFromBleDevice = false;
    public boolean isNoWifiConfig = false;
    public boolean skipPin = false;
    /**
     * Set when showProgressTip takes back control from the confirmation countdown, so later
     * updateConfirmView calls do not pause ratioTimer again.
     */
    public boolean isRatioTimerRunning = false;
    /**
     * True while downTimer counts down in place of ratioTimer.
     */
    public boolean isCountdownStarted = false;

    /**
     * 1,000,000 ms at 1 s ticks gives about 1000 ticks, so this acts as a one-second ticker that
     * lives far longer than any add flow and is cancelled or ends itself. Example: after a reset
     * to 0 with stopRatio 30 the screen shows 1, 2, ... 30 and then holds until a flow raises
     * stopRatio.
     */
    public CountDownTimer ratioTimer = new CountDownTimer(1000000L, 1000L) {
        @Override
        public void onFinish() {
            AppLogger.info(true, TAG, new Object[]{"deviceBindProcessRatioUpdateTimer finish"});
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Once the percentage reaches stopRatio further ticks do nothing, which is how the
            // progress pauses between steps.
            if (progressRatio < stopRatio) {
                progressRatio += 1;
                // Values 1 to 99 are shown; 100 is reached only after onRegisterSuccess, which
                // shows the success view itself.
                if (progressRatio < 100) {
                    updateRatioText(String.format(LanguageUtil.getSystemLocale(), "%d", progressRatio));
                    return;
                }
                // Reaching 101 is only possible after onRegisterSuccess sets stopRatio
                // to 101 and successIntent. From progressRatio 100 one more tick gives 101, which
                // ends the timer and opens the success screen about one second after success was
                // reported.
                if (progressRatio >= 101) {
                    // Cancelling first stops further ticks from trying to open the success screen
                    // a second time.
                    cancel();
                    launchIntentAndFinish(successIntent);
                }
            }
        }
    };

    /**
     * Counts the confirmation message down once per second for 20 seconds; updateConfirmView
     * starts it and showProgressTip cancels it.
     */
    public CountDownTimer downTimer = new CountDownTimer(20000L, 1000L) {
        @Override
        public void onFinish() {
            AppLogger.info(true, TAG, new Object[]{"deviceBindProcessDownUpdateTimer finish"});
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Stops at zero so the message never shows a negative number of seconds.
            if (countdownSeconds > 0) {
                countdownSeconds -= 1;
                updateConfirmView();
            }
        }
    };

    /**
     * Restarts the whole flow; startDeviceProcess resets the percentage to 0 and the ceiling to 30
     * before scanning again.
     */
    public static void rescanDevice(HandDeviceAddActivity activity) {
        activity.startDeviceProcess();
    }

    /**
     * Leaves for the device setting guide, or the main screen when no help entry exists, and
     * finishes this screen.
     */
    public static void openSettingGuide(HandDeviceAddActivity activity) {
        activity.openDeviceSettingGuide();
    }

    /**
     * Opens the speaker FAQ screen with no extras and closes this screen, so going back from the
     * FAQ does not return here.
     */
    public static void openOverseaSpeakerFaq(HandDeviceAddActivity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), AddOverseaSpeakerFaqActivity.class.getName());
        activity.startActivity(intent);
        activity.finish();
    }

    public static boolean isDestroyedOrFinishing(HandDeviceAddActivity activity) {
        return activity.isActivityDestroyed();
    }

    public static boolean checkWifiSwitched(HandDeviceAddActivity activity) {
        return activity.isWifiSwitched();
    }

    /**
     * Skips state 7 so a static device image set by showStaticImageAnimation is not replaced by
     * the completion animation.
     */
    public void showNetConfigCompleteAnimation() {
        AppLogger.info(true, TAG, new Object[]{"update animation view: net config complete"});
        if (animationView != null && animationView.animState != 7) {
            if (deviceImage != null) {
                animationView.deviceImageView = deviceImage;
            }
            animationView.animState = 6;
            animationView.frameDelay = 20;
            // Removing pending callbacks before posting leaves a single copy of the animation
            // runnable queued, so frames do not run twice as fast.
            animationView.removeCallbacks(animationView.animationRunnable);
            animationView.post(animationView.animationRunnable);
        }
    }

    public void showScanAnimation() {
        AppLogger.info(true, TAG, new Object[]{"update animation view: scan device"});
        if (animationView != null) {
            // Resets the scan frame, dot phase and a base radius of 120 dp so each rescan starts
            // the scan animation from its first frame.
            animationView.animState = 1;
            animationView.frameDelay = 20;
            animationView.scanFrame = 0;
            animationView.dotPhase = 0;
            animationView.baseRadius = DeviceLayoutUtils.dipToPx(animationView.getContext(), 120f);
            animationView.post(animationView.animationRunnable);
        }
    }

    public void showSendInfoAnimation() {
        AppLogger.info(true, TAG, new Object[]{"update animation view: send info"});
        if (animationView != null) {
            animationView.startAnimation(deviceImage);
        }
    }

    public void showStaticImageAnimation() {
        AppLogger.info(true, TAG, new Object[]{"update animation view: static image"});
        if (animationView != null) {
            if (deviceImage != null) {
                animationView.deviceImageView = deviceImage;
            }
            animationView.animState = 7;
            // 400 ms between frames against 20 ms in the moving states, since this state only
            // shows the device picture.
            animationView.frameDelay = 400;
            animationView.removeCallbacks(animationView.animationRunnable);
            animationView.post(animationView.animationRunnable);
        }
    }

    public void stopAnimation() {
        AppLogger.info(true, TAG, new Object[]{"update animation view: stop"});
        if (animationView != null) {
            animationView.stopAnimation();
        }
    }

    /**
     * A null intent is ignored and the screen stays open, so callers can pass successIntent
     * without checking it.
     */
    public final void launchIntentAndFinish(Intent intent) {
        if (intent != null) {
            SafeActivityStarter.INSTANCE.launch(this, intent);
            finish();
        }
    }

    /**
     * Cancelling ratioTimer freezes the percentage where it stopped; the dialog itself is built on
     * the UI thread by HandDeviceAddRunnable, so this can be called from any thread.
     */
    public void showProcessFailure(String message, PromptDialogFragment.ContentInfo contentInfo) {
        AppLogger.info(true, TAG, new Object[]{"updateProcessFailureView, in: ", message});
        if (ratioTimer != null) {
            ratioTimer.cancel();
        }
        runOnUiThread(new HandDeviceAddRunnable(this, message, contentInfo, false));
    }

    // 更新连接进度条
    public void updateProcessRatioRange(int ratio, int maxRatio) {
        AppLogger.info(true, TAG, new Object[]{"updateProcessRatio current ratio:", progressRatio, " stop ratio: ",
            stopRatio, " new ratio: ", ratio, " stop ratio: ", maxRatio});
        // Rejects moves backwards and ratios above their own ceiling, then applies only when ratio
        // is 0..100 and the ceiling is 0..101. Example: at 45, a call with (40, 60) is ignored;
        // (50, 60) sets 50 and lets ratioTimer climb to 60; (80, 100) from updateSoftApSuccess
        // sets 80 with a ceiling of 100.
        if ((progressRatio > ratio) || ratio > maxRatio) {
            return;
        }
        if (ratio >= 0 && ratio <= 100 && maxRatio >= 0 && maxRatio <= 101) {
            progressRatio = ratio;
            stopRatio = maxRatio;
            updateRatioText(String.format(LanguageUtil.getSystemLocale(), "%d", progressRatio));
        }
    }

    public final boolean isSoftApErrorCode(String deviceActionCode) {
        // True only in soft AP mode and for these three codes; showConfigFailureDialog then treats
        // them like a wrong Wi-Fi password.
        return isSoftAp && ("a0001000005".equals(deviceActionCode)
            || "a0001000007".equals(deviceActionCode)
            || "a0001000008".equals(deviceActionCode));
    }

    public final boolean isNoRouterErrorCode(String deviceActionCode) {
        // Checked before the password codes in showConfigFailureDialog. Example: "a0001000014" in
        // soft AP mode gets the no-router dialog; outside soft AP it falls through and counts as a
        // password error.
        return isSoftAp && ("a0001000014".equals(deviceActionCode)
            || "a0001000015".equals(deviceActionCode));
    }

    // 互联失败展示
    public void showInterConnectFailure(final String errorText) {
        // Empty text is ignored and the progress keeps running; otherwise the percentage is frozen
        // and the failure is shown as inline text with no dialog.
        if (TextUtils.isEmpty(errorText)) {
            return;
        }
        AppLogger.info(true, TAG, new Object[]{"updateInterConnectFailureView: in"});
        if (ratioTimer != null) {
            ratioTimer.cancel();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showFailureText(HandDeviceAddActivity.this, errorText);
            }
        });
    }

    /**
     * Runs on the UI thread because background flows call it, and skips a finishing screen since
     * timer ticks can still arrive after finish. Hiding the success image and result text keeps
     * the percentage visible after a rescan.
     */
    public final void updateRatioText(final String ratioText) {
        // 设置显示百分比进度值
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isActivityDestroyed()) {
                    return;
                }
                successImage.setVisibility(View.GONE);
                ratioLayout.setVisibility(View.VISIBLE);
                numberText.setText(ratioText);
                connectResultText.setVisibility(View.GONE);
            }
        });
    }

    public void updateInterconnectRatio(int ratio) {
        // Rejects values outside 0..100; a valid value replaces progressRatio even when it is
        // lower, unlike updateProcessRatioRange, and sets the ceiling to 100 so ratioTimer can
        // keep climbing from there.
        if (ratio < 0 || ratio > 100) {
            AppLogger.error(true, TAG, new Object[]{"updateInterconnectProcessRatio: ratio is abnormal"});
            return;
        }
        progressRatio = ratio;
        stopRatio = 100;
        AppLogger.info(true, TAG, new Object[]{"updateInterconnectProcessRatio, ratio ", ratio});
        updateRatioText(String.format(LanguageUtil.getSystemLocale(), "%d", progressRatio));
    }

    public final boolean isActivityDestroyed() {
        // Treats a finishing screen as destroyed so UI work is skipped once finish() has been
        // called, not only after onDestroy.
        return isDestroyed() || isFinishing();
    }

    public void showProgressTip(int resId) {
        // When the confirmation countdown is running, a new tip hands control back to ratioTimer;
        // start() restarts the timer but progressRatio is a field, so the percentage continues
        // from its current value.
        if (isCountdownStarted) {
            ratioTimer.start();
            downTimer.cancel();
            isCountdownStarted = false;
            isRatioTimerRunning = true;
        }
        String tips = getString(resId);
        runOnUiThread(new ProgressTipRunnable(this, tips, null));
    }

    public final boolean isInterconnectHeadset() {
        // Interconnect products other than those matching ProductUtils.isCm530Speaker get the
        // four-step headset tips and have the general tips hidden.
        return isInterconnect && !ProductUtils.isCm530Speaker(productId);
    }

    public boolean openVerifyOrQrGuide() {
        // Returns false and does nothing unless the pin came pre-filled; otherwise it starts the
        // next screen and returns true but does not finish this one.
        if (!isPinAutoFill) {
            return false;
        }
        // Copies the launch intent so product id, device info and Wi-Fi extras travel on, only the
        // pin extras being removed below.
        Intent intent = new Intent(getIntent());
        // 1.删除PIN码
        intent.removeExtra("pinCode");
        intent.removeExtra("deivcePinAutoFillFlag");
        // 2.覆盖重复的intent进行跳转
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // 3.类名需要重新设置
        if (Build.VERSION.SDK_INT < 24) {
            intent.setClassName(getPackageName(), DeviceVerifyActivity.class.getName());
        } else {
            intent.setClassName(getPackageName(), AddDeviceQrCodeScanGuide.class.getName());
        }
        startActivity(intent);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Once the success image is visible, back leaves normally; before that, every back press
        // asks for confirmation.
        if (successImage.isShown()) {
            super.onBackPressed();
        } else {
            showQuitConfirm();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Screen type can change on rotation or folding, so the tip margins are worked out again.
        updateTipsMargin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from a static holder before the layout is set.
        placeholderView = ActivityCleaner.clickedView;
        setContentView(R.layout.hand_device_bind);
        int defaultColor = ContextCompat.getColor(this, R.color.emui_color_subbg);
        changeAbStatusBar(defaultColor);
        context = this;
        Intent intent = getIntent();
        if (intent != null) {
            // productId is set in up to four steps, each later one winning: the "proId" string,
            // the router JSON device info, the serialized AddDeviceInfo, then "proId" again when
            // it is a Serializable String. Example: with addScanDeviceInfoKey for product X and
            // "proId" Y, productId ends as Y while intentDeviceInfo still describes X.
            SafeIntent safeIntent = new SafeIntent(intent);
            productId = safeIntent.getStringExtra("proId");
            lastSn = safeIntent.getStringExtra("deviceLastSn");
            Serializable intentSerializable = safeIntent.getSerializableExtra("addScanDeviceInfoKey");
            AddDeviceInfo deviceInfo = null;
            String deviceInfoStr = safeIntent.getStringExtra("routerdeviceinfo");
            if (deviceInfoStr != null) {
                deviceInfo = JsonUtil3.parseObject(deviceInfoStr, AddDeviceInfo.class);
            }
            if (deviceInfo != null) {
                intentDeviceInfo = deviceInfo;
                productId = intentDeviceInfo.getProductId();
            }
            if (intentSerializable instanceof AddDeviceInfo) {
                intentDeviceInfo = (AddDeviceInfo) intentSerializable;
                productId = intentDeviceInfo.getProductId();
                subProductId = intentDeviceInfo.getSubProductId();
            }

            startType = safeIntent.getStringExtra("startType");
            Serializable productIdData = safeIntent.getSerializableExtra("proId");
            if (productIdData instanceof String) {
                productId = (String) productIdData;
            }
            // Interconnect is decided from the final productId and splits the reading of extras:
            // interconnect reads BLE info and the add type, all others read Wi-Fi credentials, pin
            // and flags.
            isInterconnect = ProductUtils.isInterconnectDevice(productId);
            if (isInterconnect) {
                // The same extra key may carry either an AddDeviceInfo or an AddBleDeviceInfo;
                // only the BLE form is used here.
                if (intentSerializable instanceof AddBleDeviceInfo) {
                    bleDeviceInfo = (AddBleDeviceInfo) intentSerializable;
                }
                Serializable addTypeSerializable = safeIntent.getSerializableExtra("addType");
                if (addTypeSerializable instanceof String) {
                    addType = (String) addTypeSerializable;
                }
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = GetDeviceInfoUtils.getDeviceNameSpreading(
                        DeviceListManager.getDeviceListTableByDeviceId(productId));
                }
                AppLogger.info(true, TAG, new Object[]{"interconnect productId is ", productId, ", deviceName is ",
                    deviceName});
            } else {
                slaveProductId = safeIntent.getStringExtra("slaveDeviceProId");
                deviceName = safeIntent.getStringExtra("name");
                if (intentDeviceInfo != null) {
                    // A device info from the intent overrides the "name" extra as the display
                    // name.
                    deviceName = intentDeviceInfo.getDeviceNameSpreading();
                }
                safeIntent.getBooleanExtra("auto_login", false);
                wifiName = safeIntent.getStringExtra("wifiname");
                wifiPassword = safeIntent.getStringExtra("wifipwd");
                isDirectAdd = safeIntent.getBooleanExtra("directAdd", false);
                isFromSystemSetting = safeIntent.getBooleanExtra("isFromSystemSetting", false);
                pinCode = safeIntent.getStringExtra("pinCode");
                // Stored so other parts of the add flow can read the pin; onDestroy writes an
                // empty value back.
                DataBaseApi.setInternalStorage("devicePin", pinCode);
                verifyCode = safeIntent.getStringExtra("verifyCode");
                isFromBleDevice = safeIntent.getBooleanExtra("key_is_from_ble_device", false);
                isNoWifiConfig = safeIntent.getBooleanExtra("isDeviceNoWifiConfig", false);
                isPinAutoFill = safeIntent.getBooleanExtra("deivcePinAutoFillFlag", false);
                skipPin = safeIntent.getBooleanExtra("router_home_center_skip_pin", false);
            }
        } else {
            // With no intent, isInterconnect stays false, so the non-interconnect setup and scan
            // path runs with empty ids.
            productId = "";
            slaveProductId = "";
            intentDeviceInfo = null;
            verifyCode = "";
        }
        if (!isInterconnect) {
            activityEventHelper = new ActivityEventHelper(this);
            AppLogger.info(true, TAG, new Object[]{"productId is ", productId, " mSlaveDeviceProductId is ",
                slaveProductId, " skipPin ", skipPin});
        }
        appBar = findViewById(R.id.hand_device_title);
        // 设备连接
        appBar.setTitle(R.string.homecommon_sdk_add_device_connect_device);

        // The help icon is added only for non-interconnect products outside the global region;
        // AppBarClickListener handles its taps.
        if (!isInterconnect && !CustCommUtil.isGlobalRegion()) {
            // 在appBar右边显示"帮助"
            appBar.setRightIconImage(R.drawable.ic_help, getString(R.string.deviceadd_ui_sdk_look_help));
        }
        appBar.setAppBarListener(new AppBarClickListener(this));

        addInfoLayout = findViewById(R.id.add_device_info_layout);
        animationView = findViewById(R.id.device_add_animation);
        deviceImage = findViewById(R.id.device_info_img);
        ViewGroup.LayoutParams lp = addInfoLayout.getLayoutParams();
        if (lp == null) {
            AppLogger.error(true, TAG, new Object[]{"layoutParams is null"});
        } else {
            // Panel height is 0.8 of the smaller of half the screen height and the screen width.
            // Example: 1080 x 2340 gives half height 1170, smaller value 1080, height 864 px.
            float screenRatio = 0.5f;
            float heightRatio = 0.8f;
            int height = (int) (ScreenUtils.getScreenHeight() * screenRatio);
            int width = ScreenUtils.getScreenWidth();
            lp.height = (int) (Math.min(height, width) * heightRatio);
        }

        ViewGroup.LayoutParams deviceLayoutParam = deviceImage.getLayoutParams();
        if (deviceLayoutParam != null) {
            // The device image is square, 0.7 of the smaller of width and half height. Example:
            // 1080 x 2340 gives 1080 < 1170, so 756 x 756 px.
            float screenRatio = 0.5f;
            float widthAndHeightRatio = 0.7f;
            int height = (int) (ScreenUtils.getScreenHeight() * screenRatio);
            int width = ScreenUtils.getScreenWidth();
            if (width < height) {
                deviceLayoutParam.height = deviceLayoutParam.width = (int) (width * widthAndHeightRatio);
            } else {
                deviceLayoutParam.height = deviceLayoutParam.width = (int) (height * widthAndHeightRatio);
            }
        }

        if (productId != null) {
            // 设置设备图标
            deviceImage.setContentDescription(deviceName);
            int defaultIcon;
            boolean isIconSet = false;
            // Icon order: MBB products try the built-in default first; if that is not set, global
            // region loads through DeviceIconFactory, cloud icon support builds a region URL, and
            // otherwise a cached bitmap is used before falling back to the URL.
            if (SecurityHelper.isMbbProduct(productId)) {
                defaultIcon = R.drawable.history_mbb_icon_d;
                isIconSet = DeviceImageLoader.setDefaultDeviceIcon(true, deviceImage);
            } else {
                defaultIcon = R.drawable.ic_router_equi;
            }
            if (!isIconSet) {
                if (CustCommUtil.isGlobalRegion()) {
                    DeviceIconFactory.loadIcon(deviceImage, productId, defaultIcon);
                } else if (CustCommUtil.isCloudIconSupported()) {
                    // The sub product id is put into the URL only when the product supports sub
                    // ids and the given one is valid; otherwise an empty sub id asks for the
                    // generic icon.
                    boolean isValidSubProductId = ProductUtils.isSupportSubProductId(productId)
                        && ProductUtils.isValidSubProductId(productId, subProductId);
                    String url = DeviceImageLoader.getDeviceIconUrlByRegion(productId,
                        isValidSubProductId ? subProductId : "", "iconD.png");
                    DeviceImageLoader.loadSquareImage(deviceImage, url, defaultIcon);
                } else {
                    Bitmap bitmap = DeviceIconCache.getCachedBitmap(productId, subProductId);
                    if (bitmap != null) {
                        deviceImage.setImageBitmap(bitmap);
                    } else {
                        String url = DeviceImageLoader.getDeviceIconUrlByRegion(productId, subProductId,
                            "iconD.png");
                        DeviceImageLoader.loadSquareImage(deviceImage, url, defaultIcon);
                    }
                }
            }
        }

        numberText = findViewById(R.id.number);
        symbolText = findViewById(R.id.symbol);
        ratioLayout = findViewById(R.id.ratio_layout);
        connectResultText = findViewById(R.id.connect_result);
        successImage = findViewById(R.id.success_image);
        bindProcessInfo = findViewById(R.id.bind_process_info);
        bindProcessTips = findViewById(R.id.bind_process_tips);
        String tips = DeviceLayoutUtils.isPadDevice() ? getString(R.string.homecommon_sdk_add_device_bind_tips_pad)
            : getString(R.string.homecommon_sdk_add_device_bind_tips_phone);
        // No arguments are passed, so these tip strings must hold no argument placeholder, which
        // would throw MissingFormatArgumentException; "%%" would become "%".
        String recodeTips = String.format(LanguageUtil.getSystemLocale(), tips);
        bindProcessTips.setText(recodeTips);

        if (LanguageUtil.isRtlLanguage()) {
            // Right-to-left languages keep the number and percent sign in left-to-right order; the
            // Turkish check below can switch this back.
            ratioLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // 土耳其语下进度布局改为从右到左
        boolean isTurkish = false;
        // The locale text must split into exactly two parts on "-" or "_". Example: "tr_TR" gives
        // ["tr", "TR"] and matches, while a plain "tr" has no separator and stays false.
        Locale locale = LanguageUtil.getCurrentLocale();
        if (locale == null) {
            AppLogger.warn(true, LanguageUtil.TAG, new Object[]{"isTurkish locale is null"});
        } else {
            String language = locale.toString();
            if (TextUtils.isEmpty(language)) {
                AppLogger.warn(true, LanguageUtil.TAG, new Object[]{"isTurkish language is empty"});
            } else {
                String[] languageParts = null;
                if (language.contains("-")) {
                    languageParts = language.split("-");
                } else if (language.contains("_")) {
                    languageParts = language.split("_");
                }
                isTurkish = languageParts != null && languageParts.length == 2
                    && TextUtils.equals(languageParts[0], "tr");
            }
        }
        if (isTurkish) {
            ratioLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // Headset tips are looked up only for interconnect headsets, so headsetTipsLayout stays
        // null for other products.
        if (isInterconnectHeadset()) {
            headsetTipsLayout = findViewById(R.id.bluetooth_headset_bind_tips);
            updateHeadsetTipsText();
        }

        updateTipsMargin();
        updateRootViewMarginDefault(findViewById(R.id.margin_view));
        // Started last so every view used by the progress and animation methods has already been
        // found.
        startDeviceProcess();
    }

    /**
     * Fills four numbered steps, passing 1 to 4 into each format string; the second step shows
     * eyewear text only for non-accessory eyewear products, and the third and fourth pick pad or
     * phone text.
     */
    private void updateHeadsetTipsText() {
        Resources resources = getResources();
        if (headsetTipsLayout != null && resources != null) {
            HwTextView firstTipsTv = findViewById(R.id.bluetooth_headset_bind_tips_first);
            if (firstTipsTv != null) {
                String tipsOne = resources.getString(R.string.deviceadd_ui_sdk_headset_tips_one);
                firstTipsTv.setText(String.format(LanguageUtil.getSystemLocale(), tipsOne, 1));
            }

            HwTextView secondTipsTv = findViewById(R.id.bluetooth_headset_bind_tips_second);
            if (secondTipsTv != null) {
                String tipsTwo;
                if (ProductUtils.isAccessory(productId)) {
                    tipsTwo = resources.getString(R.string.deviceadd_ui_sdk_headset_tips_two);
                } else {
                    tipsTwo = ProductUtils.isEyeWear(productId) ? resources.getString(
                        R.string.deviceadd_ui_sdk_eye_wear_tips_two)
                        : resources.getString(R.string.deviceadd_ui_sdk_headset_tips_two);
                }
                secondTipsTv.setText(String.format(LanguageUtil.getSystemLocale(), tipsTwo, 2));
            }

            HwTextView thirdTipsTv = findViewById(R.id.bluetooth_headset_bind_tips_third);
            if (thirdTipsTv != null) {
                String tipsThirdFormat = DeviceLayoutUtils.isPadDevice() ? resources.getString(
                    R.string.deviceadd_ui_sdk_headset_third_tips_pad)
                    : resources.getString(R.string.deviceadd_ui_sdk_headset_third_tips_phone);
                String tipsThird = String.format(LanguageUtil.getSystemLocale(), tipsThirdFormat, 3);
                thirdTipsTv.setText(tipsThird);
            }

            HwTextView fourthTipsTv = findViewById(R.id.bluetooth_headset_bind_tips_fourth);
            if (fourthTipsTv != null) {
                String tipsFourthFormat = DeviceLayoutUtils.isPadDevice() ? resources.getString(
                    R.string.deviceadd_ui_sdk_headset_fourth_tips_pad)
                    : resources.getString(R.string.deviceadd_ui_sdk_headset_fourth_tips_phone);
                String tipsFourth = String.format(LanguageUtil.getSystemLocale(), tipsFourthFormat, 4);
                fourthTipsTv.setText(tipsFourth);
            }
            headsetTipsLayout.setVisibility(View.VISIBLE);
        }
        // The general tips are hidden whenever this runs, even if the headset layout was not
        // found.
        if (bindProcessTips != null) {
            bindProcessTips.setVisibility(View.GONE);
        }

        DisplayMetrics displayMetrics = DeviceLayoutUtils.getDisplayMetrics(context);
        // An unknown density leaves tipsDefaultMargin at its previous value. Example: a 48 px
        // margin_xl at density 2.0 gives 24.
        float density = displayMetrics != null ? displayMetrics.density : 0.0f;
        if (density > 0.0f) {
            tipsDefaultMargin = (int) (getResources().getDimension(R.dimen.margin_xl) / density);
        }
        AppLogger.info(true, TAG, new Object[]{"tips default margin = ", tipsDefaultMargin});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.info(false, TAG, new Object[]{"onDestroy()"});
        // Timers go first so no late tick starts configuration or opens another screen after
        // destroy.
        switchWifiTimer.cancel();
        ratioTimer.cancel();
        downTimer.cancel();
        // The running third-party add process lives on the static provider, so it is stopped
        // through there rather than through the presenter.
        if (thirdPartyPresenter != null) {
            ThirdPartyAddProvider provider = HandThirdDeviceAddPresenter.provider;
            if (provider != null) {
                ThirdPartyAddProcess addProcess = ((ThirdPartyAddManager) provider).addProcess;
                if (addProcess != null) {
                    addProcess.stopAddDevice();
                }
            }
        }
        // Each scanner keeps its own session id; stopping by id ends only that scan, and the id is
        // logged only in fuzzed form.
        if (wifiDeviceScanner != null) {
            AppLogger.info(true, "kw2", new Object[]{"stop scan sessionId ",
                SecurityHelper.fuzzy(wifiDeviceScanner.sessionId)});
            AiLifeDeviceManager.getInstance().stopScan(wifiDeviceScanner.sessionId);
        }
        if (hiLinkBleScanner != null) {
            AppLogger.info(true, "zv2", new Object[]{"stop scan sessionId ",
                SecurityHelper.fuzzy(hiLinkBleScanner.sessionId)});
            AiLifeDeviceManager.getInstance().stopScan(hiLinkBleScanner.sessionId);
        }
        // The Wi-Fi state receiver is unregistered here too, since onPause may not have run.
        if (deviceBindProcess != null) {
            AiLifeDeviceManager.getInstance().stopDeviceAdd();
            deviceBindProcess.handler.removeCallbacksAndMessages(null);
            BroadcastUtil.unregisterSystemReceiver(context, deviceBindProcess.wifiStateReceiver);
        }
        if (routerRegister != null) {
            Handler handler = routerRegister.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            EventBus.unregister(routerRegister.eventCallback);
        }
        if (softApConfig != null) {
            AiLifeDeviceManager.getInstance().stopDeviceAdd();
        }
        // After success, products matching ProductUtils.isHmsQrCodeAuthDevice keep the device add
        // running; every other BLE case stops it.
        if (bleConfig != null) {
            if (successIntent != null) {
                AddDeviceInfo bleDevice = bleConfig.deviceInfo;
                if (bleDevice != null && ProductUtils.isHmsQrCodeAuthDevice(bleDevice.getProductId())) {
                    AppLogger.info(true, "lw2", new Object[]{"hms qrCode auth device, not stop now."});
                } else {
                    AiLifeDeviceManager.getInstance().stopDeviceAdd();
                }
            } else {
                AiLifeDeviceManager.getInstance().stopDeviceAdd();
            }
        }
        if (deviceRegisterProcess != null) {
            // Clears the stored gateway id and unregisters both callbacks so no registration event
            // reaches a destroyed screen.
            DataBaseApi.setInternalStorage("registing_gateway_id", "");
            EventBus.unregister(deviceRegisterProcess.registerEventCallback);
            EventBus.unregister(deviceRegisterProcess.deviceEventCallback);
            // BLE speakers stop through BleRegisterManager; other devices stop the proxy
            // registration and tell the bind task, removing pending message 5 and sending 2,
            // before dropping the session.
            if (DeviceUtils.isBleSpeakerDevice(deviceRegisterProcess.deviceInfo.getProductId())) {
                BleRegisterManager.getInstance().stop(true);
            } else {
                AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
                if (proxy != null) {
                    proxy.stopDeviceRegister();
                }
                DeviceRegisterSession registerSession = deviceRegisterProcess.registerSession;
                if (registerSession != null) {
                    DeviceBindTask bindTask = registerSession.bindTask;
                    if (bindTask != null) {
                        bindTask.handler.removeMessages(5);
                        bindTask.handler.sendEmptyMessage(2);
                        registerSession.bindTask = null;
                    }
                    deviceRegisterProcess.registerSession = null;
                }
            }
            SharedHelpers.recordEvent("hilink_add_end");
            // The Wi-Fi password copy held by the presenter is cleared once it is no longer
            // needed.
            CryptoUtil.clearString(deviceRegisterProcess.wifiPassword);
        }
        if (isInterconnect) {
            // Only a manual interconnect add owns a running accessory scan to stop here.
            if (TextUtils.equals(addType, "manualAdd")) {
                stopAccessoryRegister();
            }
            if (accessoryRegisterHelper != null) {
                accessoryRegisterHelper.updatePlaintextMac(false, "");
            }
        }
        DataBaseApi.setInternalStorage("devicePin", "");
    }

    @Override
    public void onGetPermissionError() {
        // Permission errors and user cancels both end in the location failure dialog.
        showLocationPermissionFailure();
    }

    @Override
    public void onGetPermissionFailed() {
        showLocationPermissionPrompt(getString(R.string.app_permission_location_title),
            getString(R.string.app_permission_location_reason));
    }

    @Override
    public void onGetPermissionSuccess() {
        // Resumes with the device saved by dispatchNextStep; a null value ends in the location
        // failure dialog.
        dispatchNetworkConfig(currentDeviceInfo);
    }

    @Override
    public void onPause() {
        super.onPause();
        // From now on prepareFailureView stores failures instead of showing them.
        isPaused = true;
        AppLogger.info(false, TAG, new Object[]{"onPause()"});

        // Scans are paused, not stopped, so their sessions stay valid for onDestroy.
        if (wifiDeviceScanner != null) {
            wifiDeviceScanner.pauseScan();
        }
        if (hiLinkBleScanner != null) {
            hiLinkBleScanner.pauseScan();
        }
        if (deviceBindProcess != null) {
            BroadcastUtil.unregisterSystemReceiver(context, deviceBindProcess.wifiStateReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // While the quit confirmation is open, stored dialogs wait; its cancel button replays them
        // instead.
        if (isBackPressed) {
            AppLogger.info(true, TAG, new Object[]{"mIsBackPressed is true"});
            return;
        }
        // The flag is cleared before replaying so the same failure is not replayed twice; a
        // message and params are both needed to show anything.
        if (hasPendingDialog) {
            hasPendingDialog = false;
            if (pendingMessage != null && pendingDialogParams != null) {
                // A stored soft AP "connect device Wi-Fi" title takes the missed-dialog path;
                // every other failure goes through showProcessFailure and prepareFailureView
                // again.
                if (!TextUtils.isEmpty(pendingDialogParams.title) && pendingDialogParams.title.contains(
                    getString(R.string.deviceadd_ui_sdk_softap_please_connect_device_wifi_direct))) {
                    showSoftApMissedDialog();
                } else {
                    showProcessFailure(pendingMessage, pendingDialogParams);
                }
            }
        }
    }

    @Override
    public void onUserCancelRequest() {
        showLocationPermissionFailure();
    }

    public final boolean isWifiSwitched() {
        // Devices that need no Wi-Fi configuration always count as switched.
        if (isNoWifiConfig) {
            return true;
        }
        if (NetworkUtils.isWifiConnected(context)) {
            // A null SSID becomes empty text before comparing. Example: wifiName "Home" with the
            // phone on "Home" gives true; on another network or with Wi-Fi off gives false.
            return DeviceInfoUtil2.defaultIfNull(NetworkUtils.getCurrentSsid(context), "").equals(wifiName);
        }
        return false;
    }

    public final void openDeviceSettingGuide() {
        // With a help entry the setting guide opens; without one the main screen opens. Both paths
        // finish this screen.
        MainHelpEntity helpEntity = HandDevicesManager.getInstance().getDeviceById(productId);
        if (helpEntity != null) {
            StartDeviceSettingGuideActivityIntent intent = new StartDeviceSettingGuideActivityIntent(context);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putDeviceExtras(helpEntity);
            launchIntentAndFinish(intent);
        } else {
            Intent returnIntent = SharedHelpers.createIntent(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            returnIntent.setClassName(getPackageName(), "com.huawei.smarthome.activity.MainActivity");
            launchIntentAndFinish(returnIntent);
        }
    }

    public final void resetRatioViews() {
        // Zero and the percent sign are formatted with the default locale so the digits and symbol
        // match the user's number format.
        numberText.setText(NumberFormat.getInstance(Locale.getDefault()).format(0L));
        symbolText.setText(String.valueOf(DecimalFormatSymbols.getInstance(Locale.getDefault()).getPercent()));
        ratioLayout.setVisibility(View.VISIBLE);
        successImage.setVisibility(View.GONE);
        bindProcessInfo.setVisibility(View.VISIBLE);

        // Interconnect headsets show their own tips, so the general tips stay hidden for them.
        if (isInterconnectHeadset()) {
            bindProcessTips.setVisibility(View.GONE);
        } else {
            bindProcessTips.setVisibility(View.VISIBLE);
        }
        connectResultText.setVisibility(View.GONE);
    }

    public final void showQuitConfirm() {
        // This flag holds back failure dialogs, see prepareFailureView, until the user confirms or
        // cancels the quit.
        isBackPressed = true;
        String contentMessage = getString(R.string.deviceadd_ui_sdk_add_device_quit_confirm);
        String okText = getString(R.string.homecommon_sdk_add_device_quit_confirm_ok);
        int okTextColor = ContextCompat.getColor(this, R.color.emui_functional_red);
        String cancelText = getString(R.string.homecommon_sdk_add_device_quit_confirm_cancel);

        PromptDialogParams params = new PromptDialogParams(null, contentMessage);
        params.okText = okText;
        params.okTextColor = okTextColor;
        params.setCancelText(cancelText);
        params.cancelTextColor = -1;
        params.confirmListener = new PromptDialogParams.ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                // Smart speakers are sent a command over BLE before leaving, with
                // BleSpeakerCommandCallback handling its result.
                if (DeviceUtils.isHwSmartSpeaker(productId)) {
                    BleRegisterManager.getInstance().sendCommand("#901".getBytes(StandardCharsets.UTF_8),
                        new BleSpeakerCommandCallback(HandDeviceAddActivity.this));
                }
                handleBackNavigation(HandDeviceAddActivity.this);
            }
        };
        params.cancelListener = new PromptDialogParams.CancelListener() {
            @Override
            public void onCancelButtonClick(View v) {
                // 用户取消back操作, 恢复flag
                isBackPressed = false;
                // Same replay as onResume, but done here because onResume returned early while the
                // quit dialog was open.
                if (hasPendingDialog) {
                    hasPendingDialog = false;
                    if (pendingMessage != null && pendingDialogParams != null) {
                        if (!TextUtils.isEmpty(pendingDialogParams.title) && pendingDialogParams.title
                            .contains(getString(R.string.deviceadd_ui_sdk_softap_please_connect_device_wifi_direct))) {
                            AppLogger.info(true, TAG, new Object[]{"after back dialog cancel, show missed dialog"});
                            showSoftApMissedDialog();
                        } else {
                            showProcessFailure(pendingMessage, pendingDialogParams);
                        }
                    }
                }
            }
        };
        params.language = "si";
        // Button weights of 4 and 5 set the relative width of the confirm and cancel buttons.
        params.okWeight = 4.0f;
        params.cancelWeight = 5.0f;
        DialogHelper2.showDialog(this, params);
    }

    public final void showSoftApMissedDialog() {
        // A device-off message with no device from the intent offers a rescan; any other missed
        // soft AP failure asks the user to open Wi-Fi settings.
        if (intentDeviceInfo == null
            && getString(R.string.add_device_hand_device_statu_off_1).equals(pendingMessage)) {
            showRescanDialog(pendingMessage, pendingDialogParams);
        } else {
            showSoftApDirectDialog(pendingMessage, pendingDialogParams);
        }
    }

    public final void startDeviceProcess() {
        // A running background auto-scan service is told to stop through a broadcast action before
        // this screen starts its own scan.
        if (AppStateUtils.isServiceRunning(this, AutoScanDeviceService.class.getName())) {
            SharedHelpers.logAndSendAction(true, TAG, new Object[]{"stop autoScanDeviceService"},
                "action_unbind_auto_san_device");
        }
        if (isInterconnect) {
            AppLogger.warn(true, TAG, new Object[]{"startProcess interConnect enter"});
            // Scan add needs the BLE device info from the intent; without it nothing starts and
            // the screen stays at its last state.
            if (TextUtils.equals(addType, "scanAdd")) {
                if (bleDeviceInfo == null) {
                    AppLogger.error(true, TAG, new Object[]{"startAccessoryConnectProcess deviceInfo is null"});
                    return;
                }
                // Progress restarts at 0 with a ceiling of 30 for both interconnect paths, as it
                // does for the non-interconnect path below.
                resetRatioViews();
                progressRatio = 0;
                stopRatio = 30;
                if (ratioTimer != null) {
                    ratioTimer.start();
                }
                AppLogger.info(true, TAG, new Object[]{"start register accessory device"});
                if (accessoryRegisterHelper == null) {
                    // The helper is made once and reused on rescans, so state kept inside it
                    // survives a restart.
                    accessoryRegisterHelper = new AccessoryAddController(this, bleDeviceInfo);
                }
                accessoryRegisterHelper.startAccessoryFlow();
            } else {
                AppLogger.info(true, TAG, new Object[]{"start scan device"});
                resetRatioViews();
                // Cleared so onAccessoryDevicesFound accepts the first matching device of this new
                // scan.
                accessoryFound = false;
                progressRatio = 0;
                stopRatio = 30;
                if (ratioTimer != null) {
                    ratioTimer.start();
                }
                if (accessoryRegisterHelper == null) {
                    accessoryRegisterHelper = new AccessoryAddController(this, productId);
                }
                AccessoryAddController helper = accessoryRegisterHelper;
                // The scan callback is registered before the helper's messages are queued, so
                // results from the scan they start have a receiver; message 14 is queued 20000 ms
                // later.
                BiReporter.registerScanCallback(helper.scanCallback);
                helper.sendDelayedMessage(12, 0);
                helper.sendDelayedMessage(14, 20000);
            }
            return;
        }

        resetRatioViews();
        progressRatio = 0;
        stopRatio = 30;
        ratioTimer.start();
        AppLogger.info(true, TAG, new Object[]{"startScanDevice"});
        // A device passed in by the caller skips scanning entirely and goes straight to the next
        // step.
        if (intentDeviceInfo != null) {
            AppLogger.info(true, TAG, new Object[]{"startScanDevice mIntentDevice is exist"});
            dispatchNextStep(intentDeviceInfo);
        } else {
            showScanAnimation();
            // Third-party products are used only when the static provider is set; otherwise BLE
            // products use the BLE scanner and all others the Wi-Fi scanner.
            if (DeviceHelper.isThirdPartyDevice(productId) && HandThirdDeviceAddPresenter.provider != null) {
                HandThirdDeviceAddPresenter presenter = new HandThirdDeviceAddPresenter(this, productId);
                thirdPartyPresenter = presenter;
                String ssid = wifiName;
                String password = wifiPassword;
                ThirdPartyAddProcess addProcess = null;
                AppLogger.warn(true, "HandThirdDeviceAddPresenter", new Object[]{"doStartAddDevice"});
                presenter.activity.showProgressTip(R.string.homecommon_sdk_add_device_scan_device_tip_description);
                // Removing message 2 before queueing keeps a single 30 s limit pending across
                // rescans.
                presenter.handler.removeMessages(2);
                presenter.handler.sendEmptyMessageDelayed(2, 30000L);
                // With no SSID or a null password no add process starts, and only the 30 s message
                // stays queued.
                if (HandThirdDeviceAddPresenter.provider != null && !TextUtils.isEmpty(ssid) && password != null) {
                    ThirdPartyAddManager addManager = (ThirdPartyAddManager) HandThirdDeviceAddPresenter.provider;
                    String thirdProductId = presenter.productId;
                    ThirdPartyAddCallback callback = presenter.callback;
                    MainHelpEntity helpEntity = DeviceHelper.getMainHelpEntity(thirdProductId);
                    if (helpEntity != null) {
                        ThirdPartyInfo platformInfo = ThirdPartyManager.getPlatformInfo(helpEntity.getPlatform());
                        if (platformInfo != null) {
                            String className = platformInfo.configNetClassName;
                            if (!TextUtils.isEmpty(className)) {
                                // The add process class is named by the platform info of the
                                // product's help entry; any failure to load or create it leaves
                                // addProcess null.
                                try {
                                    addProcess = (ThirdPartyAddProcess) Class.forName(className).newInstance();
                                } catch (InstantiationException e) {
                                    AppLogger.error(true, "uf5", new Object[]{"InstantiationException"});
                                } catch (IllegalAccessException e) {
                                    AppLogger.error(true, "uf5", new Object[]{"IllegalAccessException"});
                                } catch (ClassNotFoundException e) {
                                    AppLogger.error(true, "uf5", new Object[]{"NoSuchMethodException"});
                                }
                            }
                        }
                    }
                    // Stored even when null so onDestroy stops only a process that really started.
                    addManager.addProcess = addProcess;
                    if (addProcess == null) {
                        // With no process, the scan failure is reported at once through the
                        // callback's presenter, provided that weak reference still holds it.
                        if (callback != null) {
                            HandThirdDeviceAddPresenter.ProgressCallback progressCallback =
                                (HandThirdDeviceAddPresenter.ProgressCallback) callback;
                            WeakReference<HandThirdDeviceAddPresenter> presenterRef = progressCallback.presenterRef;
                            if (presenterRef != null && presenterRef.get() != null) {
                                HandThirdDeviceAddPresenter.handleScanFail(progressCallback.presenterRef.get());
                            }
                        }
                    } else {
                        addProcess.startAddDevice(thirdProductId, ssid, password, callback);
                    }
                }
            } else if (ProductUtils.isHiLinkBleDevice(productId)) {
                hiLinkBleScanner = new HiLinkBleScanner(this, productId, lastSn);
                hiLinkBleScanner.startScan();
            } else {
                wifiDeviceScanner = new WifiDeviceScanner(this, productId, slaveProductId, lastSn);
                wifiDeviceScanner.startScan();
            }
        }
        // Loads the device profile for later steps when it is not cached; interconnect products
        // return earlier and never reach this.
        if (!DeviceProfileManager.hasDeviceProfile(productId)) {
            DeviceConfigManager.loadDeviceProfile(productId);
        }
    }

    public final void stopAccessoryRegister() {
        if (accessoryRegisterHelper != null) {
            accessoryRegisterHelper.stopAccessoryFlow();
        }
        // Clearing the flag lets a later scan report a device again.
        accessoryFound = false;
    }

    public final void showLocationPermissionFailure() {
        AppLogger.info(true, TAG, new Object[]{"updateLocationPermissionFailure: in"});
        String titleStr = getString(R.string.homecommon_sdk_add_device_bind_failure);
        PromptDialogFragment.ContentInfo contentInfo = new PromptDialogFragment.ContentInfo();
        // The text tells the user to turn on location when the switch is off, or to grant the
        // permission when it is on.
        if (isLocationSwitchOn()) {
            contentInfo.title = getString(R.string.add_device_permission_fail_tips);
        } else {
            contentInfo.title = getString(R.string.add_device_location_switch_fail_tips);
        }
        showProcessFailure(titleStr, contentInfo);
    }

    // 添加中用户选择 确定/取消 刷新视图
    public void updateConfirmView() {
        // Without a current device nothing is shown and no countdown starts.
        String tipsTitle = getString(R.string.add_soft_ap_device_get_register);
        if (currentDeviceInfo == null) {
            AppLogger.warn(true, TAG, new Object[]{"updateProcessStatusViewWithConfirm mCurrentDeviceInfo is null"});
            return;
        }
        String tipsStatus = getString(R.string.homecommon_sdk_add_device_user_confirm,
            currentDeviceInfo.getDeviceNameSpreading(), countdownSeconds);
        runOnUiThread(new ProgressTipRunnable(this, tipsTitle, tipsStatus));
        // The first call swaps ratioTimer for downTimer; later calls from downTimer ticks only
        // refresh the seconds. Example: ticks show 19, 18, ...; once showProgressTip restarts
        // ratioTimer, isRatioTimerRunning stays true and further calls never pause the percentage
        // again.
        if (!isCountdownStarted && !isRatioTimerRunning) {
            ratioTimer.cancel();
            downTimer.start();
            isCountdownStarted = true;
        }
    }

    public final void updateTipsMargin() {
        // App bar padding is applied for every screen type; an empty type stops after that.
        DeviceLayoutUtils.applyPadding8(appBar);
        String screenType = DeviceLayoutUtils.getScreenType(context);
        if (TextUtils.isEmpty(screenType)) {
            return;
        }
        // Pad landscape removes the tips margin and gives the headset tips the default margin; pad
        // portrait uses 24 for tips and 24 minus the default for headset tips. Example: a default
        // of 24 gives a headset offset of 0.
        if ("pad_land".equals(screenType)) {
            updateContentLayoutMargin(bindProcessTips, 0);
            if (isInterconnect) {
                updateContentLayoutMargin(headsetTipsLayout, tipsDefaultMargin);
            }
        } else if ("pad_port".equals(screenType)) {
            updateViewMargin(bindProcessTips, 24, 24);
            if (isInterconnect) {
                int marginOffsetValue = 24 - tipsDefaultMargin;
                updateViewMargin(headsetTipsLayout, marginOffsetValue, marginOffsetValue);
            }
        } else if ("big_phone".equals(screenType)) {
            updateViewMargin(headsetTipsLayout);
        } else {
            AppLogger.info(true, TAG, new Object[]{"other column, do not change tips margin"});
        }
    }

    public void showNetConfigAnimation() {
        AppLogger.info(true, TAG, new Object[]{"update animation view: net config"});
        // Advances only from states below 4, so it never moves the animation back from completion
        // (6) or the static image (7).
        if (animationView != null && animationView.animState < 4) {
            if (deviceImage != null) {
                animationView.deviceImageView = deviceImage;
            }
            animationView.animState = 4;
            animationView.showWifiQuarter = true;
            animationView.frameDelay = 20;
            animationView.connectFrame = 0;
            animationView.removeCallbacks(animationView.animationRunnable);
            animationView.post(animationView.animationRunnable);
        }
    }

    public final void showRescanDialog(String title, PromptDialogFragment.ContentInfo contentInfo) {
        // The dialog text is the content title; rescan restarts the whole flow and cancel leaves
        // through the setting guide.
        PromptDialogParams params = new PromptDialogParams(title, contentInfo.title);
        params.okText = getString(R.string.add_device_rescan);
        params.setCancelText(getString(R.string.add_device_scan_failed_dialog_canceltext));
        params.okTextColor = -1;
        params.cancelTextColor = -1;
        params.confirmListener = new PromptDialogParams.ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                rescanDevice(HandDeviceAddActivity.this);
            }
        };
        params.cancelListener = new PromptDialogParams.CancelListener() {
            @Override
            public void onCancelButtonClick(View v) {
                openSettingGuide(HandDeviceAddActivity.this);
            }
        };
        DialogHelper2.showDialog(this, params);
    }

    public final void showSoftApDirectDialog(String title, PromptDialogFragment.ContentInfo contentInfo) {
        AppLogger.info(true, TAG, new Object[]{"showConnectSoftApDeviceWifiDirectDialog"});
        String cancelText = getString(R.string.add_device_dialog_btn_cancle);
        String okText = getString(R.string.phone_permission_denied_setting);
        // Confirm opens system Wi-Fi settings with result 1 and closes this screen; cancel uses
        // the normal back navigation.
        PromptDialogParams params = new PromptDialogParams(title, contentInfo);
        params.okText = okText;
        params.setCancelText(cancelText);
        params.confirmListener = new PromptDialogParams.ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                openWifiSettings(HandDeviceAddActivity.this);
            }
        };
        params.cancelListener = new PromptDialogParams.CancelListener() {
            @Override
            public void onCancelButtonClick(View v) {
                handleBackNavigation(HandDeviceAddActivity.this);
            }
        };
        DialogHelper2.showDialog(this, params);
    }

    public final void updateViewInStartRegister(AddDeviceInfo deviceInfo) {
        // Order matters: BLE-origin adds and router MBB devices show the static image, BLE source
        // types keep the current animation, and no-router products skip the network animation.
        if (isFromBleDevice) {
            showStaticImageAnimation();
            return;
        }
        if (TextUtils.equals("ble_device", deviceInfo.getSourceType())) {
            return;
        }
        if (ProductUtils.isRouterMbbDevice(deviceInfo.getProductId())) {
            showStaticImageAnimation();
            return;
        }
        if (DeviceUtils.isDeviceNoRouter(productId)) {
            AppLogger.info(true, TAG, new Object[]{"updateViewInStartRegister: mDeviceProductId ", productId,
                " no need updateViewNetConfig"});
            return;
        }
        showNetConfigAnimation();
    }

    public static void handleBackNavigation(HandDeviceAddActivity activity) {
        try {
            // Router devices not yet registered just close; otherwise an existing scan screen is
            // brought back to the top, else the main screen opens. With no device info the setting
            // guide is used.
            if (activity.intentDeviceInfo != null) {
                if ("unregister_router".equals(activity.intentDeviceInfo.getSourceType())) {
                    activity.finish();
                } else if (LiveActivityStack.getInstance().isActivityExist(
                    AddDeviceScanActivity.class.getName())) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setClassName(activity.getPackageName(), AddDeviceScanActivity.class.getName());
                    activity.launchIntentAndFinish(intent);
                } else {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setClassName(activity.getPackageName(), "com.huawei.smarthome.activity.MainActivity");
                    activity.launchIntentAndFinish(intent);
                }
            } else {
                activity.openDeviceSettingGuide();
            }
        } catch (ActivityNotFoundException e) {
            AppLogger.error(true, TAG, new Object[]{"com.huawei.smarthome.activity.MainActivity",
                " not found exception!"});
            activity.finish();
        }
    }

    public static void openWifiSettings(HandDeviceAddActivity activity) {
        activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        // Result 1 tells the calling screen the user was sent to Wi-Fi settings.
        activity.setResult(1);
        activity.finish();
    }

    public void updateSoftApSuccess(AddDeviceInfo deviceInfo) {
        AppLogger.info(true, TAG, new Object[]{"updateSoftApSuccess: in"});
        // Soft AP configuration done: progress jumps to 80 with a ceiling of 100 before
        // registration begins.
        updateProcessRatioRange(80, 100);
        startDeviceRegister(deviceInfo);
    }

    public static void openSpeakerFaq(HandDeviceAddActivity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), AddSpeakerFaqActivity.class.getName());
        // Passes the stored help error code and product id so the FAQ screen can show matching
        // help.
        intent.putExtra("help_error_code", activity.helpErrorCode);
        intent.putExtra("productId", activity.productId);
        activity.startActivity(intent);
        activity.finish();
    }

    public final void dispatchNetworkConfig(AddDeviceInfo deviceInfo) {
        // A null device, such as a permission result with no saved device, ends in the location
        // failure dialog.
        if (deviceInfo == null) {
            showLocationPermissionFailure();
            return;
        }
        showSendInfoAnimation();
        // No-router devices need no change of Wi-Fi and start configuration at once.
        if (DeviceUtils.isDeviceNoRouter(deviceInfo.getProductId())) {
            AppLogger.info(true, TAG, new Object[]{"need not to switch wifi, no router device productId ",
                deviceInfo.getProductId()});
            startNetworkConfig(deviceInfo);
            return;
        }
        // A switch is needed when the phone is not on the target Wi-Fi or came from system
        // settings, except for a soft AP device in direct add. Example: soft AP with directAdd
        // true starts configuration at once; soft AP without it waits for the Wi-Fi switch.
        if (!isWifiSwitched() || isFromSystemSetting) {
            String sourceType = deviceInfo.getSourceType();
            AppLogger.info(true, TAG, new Object[]{"sourceType:", sourceType, ", directAdd:", isDirectAdd});
            if (!("softap".equals(sourceType) && isDirectAdd)) {
                if (isFromSystemSetting) {
                    showProgressTip(R.string.deviceadd_ui_sdk_check_network);
                } else if (CustCommUtil.isChinaRegion()) {
                    showProgressTip(R.string.add_device_switch_wifi);
                } else {
                    showProgressTip(R.string.add_device_switch_wifi_oversea);
                }
                // The device is stored before start(), and cancel() first drops any earlier run so
                // only one switch attempt is active.
                switchWifiTimer.cancel();
                switchWifiTimer.pendingDeviceInfo = deviceInfo;
                switchWifiTimer.start();
                return;
            }
        }
        AppLogger.warn(true, TAG, new Object[]{"need not to switch wifi!"});
        startNetworkConfig(deviceInfo);
    }

    public final void startNetworkConfig(AddDeviceInfo deviceInfo) {
        // Soft AP mode is recorded here because the error code checks in showConfigFailureDialog
        // depend on it.
        isSoftAp = TextUtils.equals(deviceInfo.getSourceType(), "softap");
        AppLogger.info(true, TAG, new Object[]{"startNetworkConfig isSoftAp: ", isSoftAp});
        if (isSoftAp) {
            String ssid = wifiName;
            String password = wifiPassword;
            AppLogger.info(true, TAG, new Object[]{"startSoftApNetworkConfig"});
            String ssidType = SecurityHelper.getSoftApSsidType(deviceInfo.getSsid());
            // Only SSID types "0", "1" and "2" from SecurityHelper.getSoftApSsidType are accepted;
            // any other type shows a failure dialog and stops.
            boolean isSsidValid = "0".equals(ssidType) || "1".equals(ssidType) || "2".equals(ssidType);
            if (!isSsidValid) {
                AppLogger.info(true, TAG, new Object[]{"isSoftApSsidValid ssid is invalid"});
                PromptDialogFragment.ContentInfo contentInfo = new PromptDialogFragment.ContentInfo();
                contentInfo.title = getString(R.string.deviceadd_ui_unsupported_ssid_guide);
                showFailureDialog(getString(R.string.add_device_location_permission_prompt_msg),
                    contentInfo, getString(R.string.homecommon_sdk_add_device_fail_dialog_btn_text));
            } else {
                softApConfig = new SoftApAddHandler(this);
                // Soft AP and BLE configuration both raise the ceiling to 40; multicast below
                // raises it to 60.
                stopRatio = 40;
                softApConfig.startConfig(deviceInfo, ssid, password);
            }
        } else if ("ble_device".equals(deviceInfo.getSourceType())) {
            String ssid = wifiName;
            String password = wifiPassword;
            AppLogger.info(true, TAG, new Object[]{"startHiLinkBleNetworkConfig"});
            bleConfig = new BleDeviceConfig(this);
            stopRatio = 40;
            bleConfig.startConfig(deviceInfo, ssid, password);
        } else {
            String ssid = wifiName;
            String password = wifiPassword;
            AppLogger.info(true, TAG, new Object[]{"start multicast network config..."});
            stopRatio = 60;
            Context appContext = context;
            // When the saved Wi-Fi configuration check fails, the user is sent to settings and
            // this screen finishes instead of starting configuration.
            boolean isRestoreSuccess = WifiConfigHelper.isWifiConfigRestoreSuccess(appContext);
            if (!isRestoreSuccess) {
                // The build fingerprint decides which settings screen and toast are used; the
                // check is case-insensitive.
                if (Build.FINGERPRINT.toLowerCase(Locale.ENGLISH).contains("samsung")) {
                    Toast.makeText(appContext, appContext.getResources()
                        .getString(com.huawei.smarthome.deviceadd.R.string.add_device_reset_wificonfigs),
                        Toast.LENGTH_LONG).show();
                    Intent intent = new Intent("android.settings.PRIVACY_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                } else {
                    String removeTips = appContext.getResources()
                        .getString(com.huawei.smarthome.deviceadd.R.string.add_device_remove_err_configs);
                    WifiManager wifiManager = AppContextHelper.getWifiManager();
                    String errorSsids;
                    if (wifiManager == null) {
                        AppLogger.error(true, "tu2",
                            new Object[]{"getErrorWifiConfiguration getWifiManager return null value."});
                        errorSsids = "";
                    } else {
                        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                        if (configuredNetworks != null) {
                            StringBuilder builder = new StringBuilder();
                            for (WifiConfiguration configuration : configuredNetworks) {
                                if (configuration == null) {
                                    AppLogger.warn(true, "tu2",
                                        new Object[]{"getErrorWifiConfiguration wifiConfiguration is null!"});
                                    continue;
                                }
                                String configSsid = WifiHelper.removeQuotes(configuration.SSID);
                                if (TextUtils.isEmpty(configSsid)) {
                                    continue;
                                }
                                char firstChar = configSsid.charAt(0);
                                boolean isSpecialChar = false;
                                // Lists hidden saved networks whose SSID is exactly 32 characters
                                // and starts with a character from
                                // WifiConfigHelper.SPECIAL_SSID_CHARS, appending that first
                                // character in quotes for the toast.
                                for (int specialChar : WifiConfigHelper.SPECIAL_SSID_CHARS) {
                                    if (firstChar == (char) specialChar) {
                                        isSpecialChar = true;
                                        break;
                                    }
                                }
                                if (isSpecialChar && configuration.hiddenSSID && configSsid.length() == 32) {
                                    SharedHelpers.appendQuoted(builder, "\"", firstChar, "\"");
                                }
                            }
                            errorSsids = builder.toString();
                        } else {
                            errorSsids = "";
                        }
                    }
                    Toast.makeText(appContext, String.format(LanguageUtil.getSystemLocale(), removeTips, errorSsids),
                        Toast.LENGTH_LONG).show();
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SafeActivityStarter.INSTANCE.launchFromContext(appContext, intent);
                }
            }
            if (isRestoreSuccess) {
                HiRouterRegister register = new HiRouterRegister(this, deviceInfo);
                routerRegister = register;
                String deviceProductId = deviceInfo.getProductId();
                boolean canAddByRouter;
                // Router add needs a MAC and not a shared router network; outside the global
                // region, smart speakers and health eco devices are excluded, and then the
                // logged-in state decides.
                if (!TextUtils.isEmpty(register.deviceInfo.getMac())) {
                    if (ApScanSupport.isShareRouterNet()) {
                        AppLogger.info(true, "uv2", new Object[]{"isShareRouterNet"});
                        canAddByRouter = false;
                    } else if (!CustCommUtil.isGlobalRegion()
                        && !ProductUtils.isSmartSpeaker(register.deviceInfo.getDeviceTypeId(),
                        register.deviceInfo.getFactoryId())
                        && !DeviceNameHelper.isHealthEcoDevice(deviceProductId)) {
                        canAddByRouter = DataBaseApi.getHilinkLoginState();
                    } else {
                        canAddByRouter = false;
                    }
                } else {
                    canAddByRouter = false;
                }
                boolean isAddByRouter;
                if (canAddByRouter) {
                    HiRouterRegister currentRegister = routerRegister;
                    AppLogger.info(true, "uv2", new Object[]{"startAddDevice"});
                    // The MAC is upper-cased with an English locale so the request does not depend
                    // on the user's language.
                    String mac = currentRegister.deviceInfo.getMac().toUpperCase(Locale.ENGLISH);
                    currentRegister.isRegistering = true;
                    AppLogger.info(true, "uv2", new Object[]{"startHiRouterDeviceRegister mac:",
                        SecurityHelper.fuzzy(mac)});
                    new DeviceDiscoverer2();
                    RouterRegisterCallback registerCallback = new RouterRegisterCallback(currentRegister);
                    if (ApScanSupport.isShareRouterNet()) {
                        AppLogger.warn(true, "xu2", new Object[]{"isShareRouterNet"});
                    } else {
                        InboxDeviceIdApproveEntityModel model = new InboxDeviceIdApproveEntityModel();
                        model.setMac(mac);
                        model.setAction(1);
                        // The approve request with action 1 is skipped on a shared router network,
                        // where only a warning is logged.
                        HiLinkRequestSender.sendRequest(new InboxDeviceIdApproveBuilder(model), -1, registerCallback);
                        HiCarCryptoUtils.dispatchLongEvent(2013L, 0L);
                    }
                    // Messages 2 after 5 s and 3 after 60 s are each removed before queueing so
                    // only one of each waits.
                    Handler handler = currentRegister.handler;
                    if (handler != null) {
                        handler.removeMessages(2);
                        currentRegister.handler.sendEmptyMessageDelayed(2, 5000L);
                        currentRegister.handler.removeMessages(3);
                        currentRegister.handler.sendEmptyMessageDelayed(3, 60000L);
                    }
                    isAddByRouter = true;
                } else {
                    isAddByRouter = false;
                }
                // A bind process is always created here; a register presenter and its callback are
                // added only when the router path is not used.
                deviceBindProcess = new DeviceBindProcess(this, deviceInfo, ssid, password, isDirectAdd);
                DeviceAddPresenter.RegisterCallback registerListener;
                if (!isAddByRouter) {
                    AppLogger.info(true, TAG, new Object[]{"not addDevice by router"});
                    deviceRegisterProcess = new DeviceAddPresenter(this, deviceInfo);
                    registerListener = deviceRegisterProcess.registerCallback;
                } else {
                    registerListener = null;
                }
                DeviceBindProcess bindProcess = deviceBindProcess;
                BindRequestParams bindParams = new BindRequestParams(deviceInfo.getSourceType(), isAddByRouter,
                    deviceBindProcess.registerInfo, registerListener);
                AppLogger.info(true, "aw2", new Object[]{"startDeviceBind"});
                AddDeviceEventData.getInstance().bindStartTime = System.currentTimeMillis();
                // Parameters are set before message 1 is sent so the handler finds them when it
                // starts binding.
                bindProcess.bindParams = bindParams;
                bindProcess.handler.removeMessages(1);
                bindProcess.handler.sendEmptyMessage(1);
                bindProcess.isFinished = false;
            } else {
                AppLogger.warn(true, TAG, new Object[]{"ProbeRequestUtil.isWifiConfigRestoreSuccess failed"});
                finish();
            }
        }
    }

    public static void openCheckWifiPwd(HandDeviceAddActivity activity, String errorCode) {
        Intent intent = new Intent();
        intent.putExtra("prodId", activity.productId);
        intent.putExtra("faqErrorCode", errorCode);
        // The password is encrypted before it goes into the intent extra.
        intent.putExtra("wifipwd", AesCryptUtils.aesEncrypt(activity.wifiPassword));
        intent.setClassName(activity.getPackageName(), AddDeviceCheckWifiPwdActivity.class.getName());
        activity.startActivity(intent);
        activity.finish();
    }

    public synchronized void onAccessoryDevicesFound(List<AddDeviceInfo> deviceList) {
        if (deviceList == null || deviceList.isEmpty()) {
            return;
        }
        // The volatile flag together with synchronized makes only the first matching report start
        // the flow, even when scans report on several threads.
        if (accessoryFound) {
            AppLogger.info(true, TAG, new Object[]{"the ble accessory device has been found"});
            return;
        }
        for (AddDeviceInfo deviceInfo : deviceList) {
            if (deviceInfo == null) {
                continue;
            }
            String mac = deviceInfo.getMac();
            // Devices with a different product id or no MAC are skipped.
            if (!TextUtils.equals(productId, deviceInfo.getProductId()) || TextUtils.isEmpty(mac)) {
                continue;
            }
            AppLogger.warn(true, TAG, new Object[]{"find the ble accessory device"});
            if (accessoryRegisterHelper != null) {
                if (TextUtils.isEmpty(mac)) {
                    AppLogger.warn(true, "jv2", new Object[]{"setAccessoryMac mac is empty"});
                } else {
                    accessoryRegisterHelper.mac = mac;
                }
            }
            if (accessoryRegisterHelper != null) {
                accessoryRegisterHelper.startAccessoryFlow();
            }
            // stopAccessoryRegister clears the found flag, so it is set to true afterwards to keep
            // later reports out.
            stopAccessoryRegister();
            accessoryFound = true;
            break;
        }
    }

    public static boolean prepareFailureView(HandDeviceAddActivity activity, String message,
        PromptDialogFragment.ContentInfo contentInfo) {
        boolean isShowDialog = false;
        // A finishing screen gets no view changes and false, and nothing is stored for later.
        if (!activity.isActivityDestroyed()) {
            if (activity.ratioLayout != null) {
                activity.ratioLayout.setVisibility(View.VISIBLE);
            }
            if (activity.connectResultText != null) {
                activity.connectResultText.setVisibility(View.VISIBLE);
                // An interconnect product whose scan found no device shows scan failure;
                // everything else shows bind failure.
                if (activity.isInterconnect
                    && TextUtils.equals(message, activity.getString(R.string.add_device_hand_device_statu_off_1))) {
                    activity.connectResultText.setText(R.string.homecommon_sdk_add_device_scan_failure);
                } else {
                    activity.connectResultText.setText(R.string.homecommon_sdk_add_device_bind_failure);
                }
            }
            if (activity.bindProcessInfo != null) {
                activity.bindProcessInfo.setVisibility(View.GONE);
            }
            if (activity.successImage != null) {
                activity.successImage.setImageResource(R.drawable.ic_add_device_fail);
                activity.successImage.setVisibility(View.GONE);
            }
            if (activity.bindProcessTips != null) {
                activity.bindProcessTips.setVisibility(View.GONE);
            }
            activity.stopAnimation();
            // True means the caller may show the dialog now; otherwise it is stored for onResume
            // or the quit cancel to replay.
            if (!activity.isPaused && !activity.isBackPressed) {
                isShowDialog = true;
            } else {
                activity.pendingMessage = message;
                activity.pendingDialogParams = contentInfo;
                activity.hasPendingDialog = true;
                AppLogger.warn(true, TAG, new Object[]{"activity paused!"});
            }
        }
        return isShowDialog;
    }

    public final void startDeviceRegister(AddDeviceInfo deviceInfo) {
        AppLogger.info(true, TAG, new Object[]{"startDeviceRegister"});
        updateViewInStartRegister(deviceInfo);
        // The start type from the launch intent is passed on only when it is not empty.
        if (!TextUtils.isEmpty(startType)) {
            deviceInfo.setStartType(startType);
        }
        DeviceAddPresenter presenter = new DeviceAddPresenter(this, deviceInfo);
        deviceRegisterProcess = presenter;
        presenter.wifiSsid = wifiName;
        presenter.wifiPassword = wifiPassword;
        // The presenter keeps the Wi-Fi name and password for registration, and skipPin comes from
        // the launch extras.
        presenter.startRegister(skipPin, true);
    }

    public void onRegisterSuccess(Intent intent) {
        AppLogger.info(true, TAG, new Object[]{"onRegisterSuccess: in"});
        // A visible result text means a failure is already on screen, so a late success is
        // ignored.
        if (connectResultText != null && connectResultText.getVisibility() == View.VISIBLE) {
            AppLogger.info(true, TAG, new Object[]{"already show result."});
            return;
        }
        // Sets 100 and then stopRatio 101; the next ratioTimer tick reaches 101 and opens
        // successIntent, so the intent is stored before the ceiling is raised.
        progressRatio = 100;
        showNetConfigCompleteAnimation();
        runOnUiThread(new RegisterSuccessRunnable(this));
        successIntent = intent;
        stopRatio = 101;
        if (!TextUtils.isEmpty(pinCode)) {
            SecurityHelper.fuzzy(pinCode);
            SecurityServiceHelper.devicePin = pinCode;
        }
    }

    public void updateDeviceImage(AddDeviceInfo deviceInfo) {
        // Progress is set to 30 directly, not through updateProcessRatioRange.
        progressRatio = 30;
        if (deviceInfo != null) {
            String deviceSubProductId = deviceInfo.getSubProductId();
            if (!TextUtils.isEmpty(deviceSubProductId)) {
                String url = DeviceImageLoader.getDeviceIconUrlByRegion(productId, deviceSubProductId, "iconD.png");
                Bitmap bitmap = null;
                try {
                    // Picasso get() loads synchronously and is not allowed on the main thread, so
                    // this method must be called from a background thread; the image is set on the
                    // UI thread afterwards.
                    bitmap = Picasso.get().load(url).get();
                } catch (IOException e) {
                    AppLogger.error(true, TAG, new Object[]{"updateDeviceImage error"});
                }
                if (bitmap != null) {
                    runOnUiThread(new DeviceImageRunnable(this, bitmap));
                }
            }
        }
        // Continues with the same device even when no image was loaded; a null device is rejected
        // there.
        dispatchNextStep(deviceInfo);
    }

    public void showFailureDialog(final String title, final PromptDialogFragment.ContentInfo contentInfo,
        final String buttonText) {
        AppLogger.info(true, TAG, new Object[]{"updateProcessFailureView: in: ", title});
        if (ratioTimer != null) {
            ratioTimer.cancel();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the dialog must wait or the screen is finishing, only the views are updated
                // here.
                if (!prepareFailureView(HandDeviceAddActivity.this, title, contentInfo)) {
                    return;
                }
                PromptDialogParams params = new PromptDialogParams(title, contentInfo);
                params.okText = buttonText;
                // The dialog cannot be dismissed; its one button leaves through
                // handleBackNavigation.
                params.cancelable = false;
                params.confirmListener = new PromptDialogParams.ButtonClickListener() {
                    @Override
                    public void onButtonClick(View v) {
                        handleBackNavigation(HandDeviceAddActivity.this);
                    }
                };
                params.cancelListener = null;
                DialogHelper2.showDialog(HandDeviceAddActivity.this, params);
            }
        });
    }

    public static void showFailureText(HandDeviceAddActivity activity, String errorText) {
        // Shows the failure as inline text with the fail icon hidden and tips cleared, and queues
        // no dialog.
        if (activity.isActivityDestroyed()) {
            return;
        }
        if (activity.connectResultText != null) {
            activity.connectResultText.setVisibility(View.VISIBLE);
            activity.connectResultText.setText(errorText);
        }
        if (activity.ratioLayout != null) {
            activity.ratioLayout.setVisibility(View.VISIBLE);
        }
        if (activity.successImage != null) {
            activity.successImage.setImageResource(R.drawable.ic_add_device_fail);
            activity.successImage.setVisibility(View.GONE);
        }
        if (activity.bindProcessInfo != null) {
            activity.bindProcessInfo.setVisibility(View.GONE);
        }
        if (activity.bindProcessTips != null) {
            activity.bindProcessTips.setVisibility(View.GONE);
        }
        activity.stopAnimation();
    }

    public boolean isSpecialProduct(String productId) {
        return DeviceCapabilityChecker.isSpecialProductId(productId);
    }

    public boolean isSpecialProductType(String productId) {
        // Smart speakers get their own dialog in showConfigFailureDialog.
        return DeviceUtils.isHwSmartSpeaker(productId);
    }

    public final void showConfigFailureDialog(String title, PromptDialogFragment.ContentInfo contentInfo) {
        // The error code comes from the shared event data filled during the add flow;
        // dispatchNextStep clears it at the start of each attempt.
        String errorCode = AddDeviceEventData.getInstance().errorCode;
        ErrorLogger.log(true, TAG, new Object[]{"errorCode:", errorCode});
        // Checks run in order and the first match wins: special products, smart speakers,
        // no-router codes, password codes, the verify code failure, then the generic retry dialog.
        if (DeviceCapabilityChecker.isSpecialProductId(productId)) {
            Resources resources = getResources();
            if (resources != null) {
                String content = resources.getText(R.string.add_device_config_failed_dialog_content).toString();
                String okText = resources.getText(R.string.faq_help_center).toString();
                PromptDialogParams params = new PromptDialogParams("", content);
                params.okText = okText;
                params.confirmListener = new FaqDialogListener(this);
                params.cancelListener = new FaqHelpDialogListener(this);
                DialogHelper2.showDialog(this, params);
            }
            return;
        }
        if (DeviceUtils.isHwSmartSpeaker(productId)) {
            PromptDialogParams params = new PromptDialogParams(title, contentInfo);
            params.okText = getString(R.string.homecommon_sdk_add_device_fail_dialog_btn_text);
            params.cancelable = false;
            params.confirmListener = new SmartSpeakerDialogListener(this);
            params.cancelListener = null;
            params.extendViewListener = new SmartSpeakerRetryListener(this);
            DialogHelper2.showDialog(this, params);
            return;
        }
        if (isNoRouterErrorCode(errorCode)) {
            AppLogger.info(true, TAG, new Object[]{"in noRouter dialog"});
            PromptDialogParams params = new PromptDialogParams(title, contentInfo);
            params.okText = getString(R.string.homecommon_sdk_add_device_fail_dialog_btn_text);
            params.cancelable = false;
            params.confirmListener = new NoRouterDialogListener(this);
            params.cancelListener = null;
            DialogHelper2.showDialog(this, params);
            return;
        }
        // A password-type error needs the user not logged in and a non-empty Wi-Fi password to
        // offer the password dialog. Example: "a0001000001" with a saved password while logged out
        // shows it; while logged in the generic retry dialog is shown.
        boolean isPasswordError = (!TextUtils.isEmpty(errorCode) && ("a0001000001".equals(errorCode)
            || "a0001000006".equals(errorCode) || "a0001000009".equals(errorCode)
            || "a0001000014".equals(errorCode))) || isSoftApErrorCode(errorCode);
        if (!DataBaseApi.getHilinkLoginState() && isPasswordError && !TextUtils.isEmpty(wifiPassword)) {
            String content = getResources().getText(R.string.add_device_config_failed_dialog_content).toString();
            String okText = getResources().getText(R.string.add_device_config_failed_dialog_ok).toString();
            PromptDialogParams params = new PromptDialogParams("", content);
            params.okText = okText;
            params.confirmListener = new ConfigFailedDialogListener(this, errorCode);
            params.cancelListener = new ConfigCancelDialogListener(this);
            DialogHelper2.showDialog(this, params);
        } else if ("a0001000002".equals(errorCode)) {
            String dialogTitle = getResources().getText(R.string.add_device_getverify_failed_dialog_title).toString();
            String content = getResources().getText(R.string.add_device_getverify_failed_dialog_content).toString();
            String okText = getResources().getText(R.string.add_device_getverfiy_failed_dialog_ok).toString();
            PromptDialogParams params = new PromptDialogParams(dialogTitle, content);
            params.okText = okText;
            params.confirmListener = new VerifyCodeFaqListener(this);
            params.cancelListener = new VerifyCodeCancelListener(this);
            DialogHelper2.showDialog(this, params);
        } else {
            String okText = getString(R.string.homecommon_sdk_add_device_fail_dialog_btn_text);
            PromptDialogParams params = new PromptDialogParams(title, contentInfo);
            params.okText = okText;
            params.cancelable = false;
            params.confirmListener = new ProcessFailureRetryListener(this);
            params.cancelListener = null;
            params.extendViewListener = new ProcessFailureFaqListener(this, title);
            DialogHelper2.showDialog(this, params);
        }
    }

    public static void addFaqExtendView(HandDeviceAddActivity activity, View dialogView, String title) {
        if (dialogView == null) {
            return;
        }
        // Adds a help bar under the dialog content; a missing dialog view or inflate result adds
        // nothing.
        View extendView = View.inflate(activity.context, R.layout.add_device_direct_bar, null);
        if (extendView == null) {
            return;
        }
        TextView tipsView = (TextView) extendView.findViewById(R.id.dialog_extend_textview_1);
        boolean isShowHelp;
        if (tipsView != null) {
            tipsView.setVisibility(View.VISIBLE);
            // Network config and register failure titles show the unresolved text and the help
            // link; other titles hide both; a layout without the tips view still shows help.
            if (activity.getString(R.string.deviceadd_sdk_config_network_fail).equals(title)) {
                tipsView.setText(R.string.deviceadd_sdk_add_device_fail_no_reslove);
                isShowHelp = true;
            } else if (!title.equals(activity.getString(R.string.deviceadd_sdk_device_register_fail))) {
                tipsView.setVisibility(View.GONE);
                isShowHelp = false;
            } else {
                tipsView.setText(R.string.deviceadd_sdk_add_device_fail_no_reslove);
                isShowHelp = true;
            }
        } else {
            isShowHelp = true;
        }
        TextView helpView = (TextView) extendView.findViewById(R.id.dialog_extend_textview_2);
        if (helpView != null && isShowHelp) {
            helpView.setText(R.string.deviceadd_ui_sdk_look_help);
            helpView.setVisibility(View.VISIBLE);
            FaqLinkClickListener clickListener = new FaqLinkClickListener(activity);
            // Both the help text and the whole bar open the FAQ through the same listener.
            helpView.setOnClickListener(clickListener);
            extendView.setOnClickListener(clickListener);
        }
        FrameLayout extendLayout = (FrameLayout) dialogView.findViewById(R.id.extend_fragment);
        if (extendLayout != null) {
            extendLayout.setVisibility(View.VISIBLE);
            extendLayout.addView(extendView);
        }
    }

    public final void dispatchNextStep(AddDeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            AppLogger.warn(true, TAG, new Object[]{"dispatchNextStep device Info is null"});
            return;
        }
        // Every event field is cleared first so values from an earlier attempt are not reported
        // with this one.
        AddDeviceEventData eventData = AddDeviceEventData.getInstance();
        eventData.configMode = "";
        eventData.connectType = "";
        eventData.productId = "";
        eventData.deviceId = "";
        eventData.errorCode = "";
        eventData.routerBssid = "";
        eventData.routerSsid = "";
        eventData.routerProductId = "";
        eventData.failStep = "";
        eventData.failDetail = "";
        eventData.registerResult = "";
        eventData.deviceMac = "";
        eventData.retryCount = "0";
        eventData.netConfigResult = "";
        eventData.cloudResult = "";
        eventData.bindResult = "";
        eventData.directAdd = "false";
        eventData.wifiSignal = "0";
        eventData.softApSsid = "";
        eventData.bindStartTime = 0L;
        eventData.netConfigTime = 0L;
        eventData.registerTime = 0L;
        eventData.bindTime = 0L;
        eventData.retryTimes = 0;
        eventData.failTimes = 0;
        boolean isUnregisterRouter = TextUtils.equals(deviceInfo.getSourceType(), "unregister_router");
        // Logged-in users count as indirect unless the device is an unregistered router; otherwise
        // connect types 5 and 4 pick their own labels and anything else is direct.
        if (DataBaseApi.getHilinkLoginState() && !isUnregisterRouter) {
            eventData.connectType = "indirect";
        } else if (DataBaseApi.getConnectType() == 5) {
            eventData.connectType = "direct-other-hilink";
        } else if (DataBaseApi.getConnectType() == 4) {
            eventData.connectType = "direct-unreg-hilink";
        } else {
            eventData.connectType = "direct";
        }
        if ("softap".equals(deviceInfo.getSourceType())) {
            eventData.softApSsid = deviceInfo.getSsid();
            eventData.configMode = "softapcfgnet";
        } else if (isUnregisterRouter) {
            eventData.configMode = "routercfgnet";
        } else {
            eventData.configMode = "appcfg";
        }
        String deviceProductId = deviceInfo.getProductId();
        if (TextUtils.isEmpty(deviceProductId)) {
            eventData.productId = "";
        } else {
            eventData.productId = deviceProductId;
        }
        if ("001".equals(deviceProductId)) {
            eventData.routerProductId = deviceProductId;
        }
        eventData.deviceMac = deviceInfo.getMac();
        int wifiSignal = CommonLibUtil.getWifiSignalLevel(AppContextHelper.getAppContext(), -1);
        AppLogger.info(true, "zu2", new Object[]{"wifiSignal = ", wifiSignal});
        eventData.wifiSignal = String.valueOf(wifiSignal);
        eventData.routerSsid = wifiName;
        // The current BSSID is encoded before storing; if it is empty, the WifiManager connection
        // info fills it, and the SSID too when wifiName was empty.
        eventData.routerBssid = DeviceInfoUtil2.encodeBssid(WifiHelper.getCurrentBssid(context));
        if (context == null) {
            AppLogger.warn(true, "zu2", new Object[]{"initEventData context is null."});
        } else {
            eventData.startTime = SharedHelpers.formatCurrentTime(
                new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH));
            if (TextUtils.isEmpty(eventData.routerBssid)) {
                WifiManager wifiManager =
                    (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    if (connectionInfo != null) {
                        eventData.routerBssid = DeviceInfoUtil2.encodeBssid(connectionInfo.getBSSID());
                        if (TextUtils.isEmpty(eventData.routerSsid)) {
                            eventData.routerSsid = connectionInfo.getSSID();
                        }
                    }
                }
            }
        }
        eventData.directAdd = String.valueOf(isDirectAdd);
        ConfigSyncHelper.syncDeviceConfig();
        String sessionId = DeviceInfoUtil2.generateSessionId();
        DeviceCacheApiImpl.INSTANCE.submit(sessionId, new DeviceEventProbe());
        String sourceType = deviceInfo.getSourceType();
        AppLogger.info(true, TAG, new Object[]{"onClick deviceSourceType ", sourceType});
        // Unregistered routers skip network configuration: progress jumps to 60 with a ceiling of
        // 100 and registration starts.
        if ("unregister_router".equals(sourceType)) {
            AppLogger.info(true, TAG, new Object[]{"updateLoginRouterSuccess: in"});
            progressRatio = 60;
            stopRatio = 100;
            startDeviceRegister(deviceInfo);
            return;
        }
        // Non-AP sources register at once, except BLE source types for products matching
        // ProductUtils.isHiLinkBleDevice. Example: "wifiap" or "softap" goes to network config;
        // "ble_device" for a BLE product goes to network config; "ble_device" for any other
        // product registers at once.
        boolean isApSource = "wifiap".equals(sourceType) || "hilink_cascade".equals(sourceType)
            || "hand_wifiap".equals(sourceType) || "softap".equals(sourceType);
        if (!isApSource) {
            boolean isHiLinkBle = ProductUtils.isHiLinkBleDevice(deviceInfo.getProductId());
            AppLogger.info(true, TAG, new Object[]{"isHiLinkBle = ", isHiLinkBle});
            if (!("ble_device".equals(deviceInfo.getSourceType()) && isHiLinkBle)) {
                stopRatio = 100;
                startDeviceRegister(deviceInfo);
                return;
            }
        }
        // Saved so a later permission result can resume network config with the same device.
        currentDeviceInfo = deviceInfo;
        if (isLocationSwitchOn()) {
            dispatchNetworkConfig(deviceInfo);
        } else {
            AppLogger.info(true, TAG, new Object[]{"location switch not enabled"});
            showLocationSwitchDialog(getString(R.string.add_device_location_switch_dialog_msg));
        }
    }

    @Override
    public String getSupportRegion() {
        // Regions in which this screen is offered, separated by "|".
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    /**
     * Inner timer so it can read the Wi-Fi fields and call back into the activity;
     * pendingDeviceInfo must be set before start() since onFinish configures that device.
     */
    public class SwitchWifiTimer extends CountDownTimer {
        public AddDeviceInfo pendingDeviceInfo;

        private SwitchWifiTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Configuration starts only here, at the end of the 15 s, even if a tick already found
            // the target Wi-Fi joined.
            if (isWifiSwitched()) {
                AppLogger.info(true, TAG, new Object[]{"SwitchWifiTimer onFinish switch wifi success"});
                startNetworkConfig(pendingDeviceInfo);
            } else {
                AppLogger.warn(true, TAG, new Object[]{"SwitchWifiTimer onFinish switch wifi failed"});
                AppLogger.info(true, TAG, new Object[]{"updateSwitchWifiFailure: in"});
                String titleStr = getString(R.string.homecommon_sdk_add_device_bind_failure);
                PromptDialogFragment.ContentInfo contentInfo = new PromptDialogFragment.ContentInfo();
                if (CustCommUtil.isChinaRegion()) {
                    contentInfo.title = getString(R.string.add_device_switch_wifi_fail_tips);
                } else {
                    contentInfo.title = getString(R.string.add_device_switch_wifi_fail_tips_oversea);
                }
                showProcessFailure(titleStr, contentInfo);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Once joined, each tick only updates the tip and sets result 1001 for the caller; it
            // does not start configuration or stop the timer.
            if (isWifiSwitched()) {
                showProgressTip(R.string.deviceadd_ui_sdk_check_network);
                setResult(1001);
                AppLogger.info(true, TAG, new Object[]{"switch wifi success. time: ", millisUntilFinished});
                return;
            }
            AppLogger.info(true, TAG, new Object[]{"startConnectTargetWifiAp"});
            String currentSsid = DeviceInfoUtil2.defaultIfNull(NetworkUtils.getCurrentSsid(context), "");
            WifiManager wifiManager =
                (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            boolean ret;
            if (wifiManager != null) {
                wifiManager.disconnect();
                // Looks up or adds a network id for the target Wi-Fi; -1 or lower means no usable
                // network and this tick does nothing more.
                int networkId = WifiHelper.resolveNetworkId(wifiManager, wifiName, wifiPassword, currentSsid, -1);
                if (networkId > -1) {
                    AppLogger.info(true, "g73",
                        new Object[]{" connectWifiByNetworkId() enter newNetworkId ", networkId});
                    // From API 27 the current network is disabled and the connection reset before
                    // enabling the target and reconnecting; older versions only enable the target.
                    if (Build.VERSION.SDK_INT >= 27) {
                        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                        if (connectionInfo != null) {
                            wifiManager.disableNetwork(connectionInfo.getNetworkId());
                        }
                        wifiManager.disconnect();
                        ret = wifiManager.enableNetwork(networkId, true);
                        AppLogger.info(true, "g73",
                            new Object[]{"SDK >= 27 only enableNetwork isEnabled ", ret});
                        wifiManager.reconnect();
                    } else {
                        ret = wifiManager.enableNetwork(networkId, true);
                        AppLogger.info(true, "g73", new Object[]{"only enableNetwork isEnabled ", ret});
                    }
                } else {
                    AppLogger.warn(true, TAG, new Object[]{"startConnectPreWifiAp false networkId: ", networkId});
                    ret = false;
                }
            } else {
                ret = false;
            }
            AppLogger.warn(true, TAG, new Object[]{"switch wifi. ret = ", ret, " time: ", millisUntilFinished});
        }
    }
}
