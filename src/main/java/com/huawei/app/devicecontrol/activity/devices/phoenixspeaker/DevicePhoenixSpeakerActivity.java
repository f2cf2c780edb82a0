/*
 * Drives the control screen for a Bluetooth-connected speaker. On start it reads the cached device
 * entity and the persisted badge flags, makes sure Bluetooth is on, then connects through the
 * SpeakerConnector singleton. Pushed data and replies to commands both go through
 * handleDeviceData, which parses the JSON for each service, updates fields and preferences, and
 * reposts the payload as an event. refreshViews redraws the cards from those fields and from the
 * static deviceOnline flag it shares with the base activity. SpeakerHandler turns numeric message
 * codes into JSON commands, and a one-shot reconnect timer retries the connection during upgrades.
 */
package com.huawei.app.devicecontrol.activity.devices.phoenixspeaker;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;

import cafebabe.LiveActivityStack;
import cafebabe.EventBus;
import cafebabe.WeakHandler;
import cafebabe.SharedHelpers;
import cafebabe.JsonUtil3;
import cafebabe.DialogHelper2;
import cafebabe.DeviceNameHelper;
import cafebabe.AutoUpgradeDialog;
import cafebabe.AppLogger;
import cafebabe.PromptDialogParams;
import cafebabe.BleCommandCallback;
import cafebabe.BleDataListener;
import cafebabe.PreferenceUtil;
import cafebabe.DarkModeUtils2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AnimationEndListener;
import cafebabe.AppContextHelper;
import cafebabe.SpeakerSeekBarListener;
import cafebabe.SetSpeakerTextTask;
import cafebabe.ViewHelper;
import cafebabe.UpgradeDialogTask;
import cafebabe.PhoenixSpeakerAnimationStartListener;
import cafebabe.SpeakerControlUtil;
import cafebabe.ActivityCleaner;
import cafebabe.SpeakerConnector;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.PhoenixDeviceSettingActivity;
import com.huawei.app.devicecontrol.view.NewCustomTitle;
import com.huawei.app.devicecontrol.view.custom.SpeakerCardView;
import com.huawei.app.devicecontrol.view.device.SmartSpeakerPopupWindow;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;
import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.deviceadd.ui.activity.StartDeviceSettingGuideActivityIntent;
import com.huawei.smarthome.deviceadd.utils.HandDevicesManager;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

import java.lang.ref.SoftReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen state lives in public fields that the message handler, the static helpers and the
 * listener tasks read directly. deviceOnline and upnpFlag are static on PhoenixBaseActivity, so
 * their values outlive any single instance of this screen.
 */
public class DevicePhoenixSpeakerActivity extends PhoenixBaseActivity {
    public static final String TAG35 = DevicePhoenixSpeakerActivity.class.getSimpleName();
    /**
     * Badge flags kept in internal storage. init sets each to 1 when nothing is stored, and
     * handleClick sets it to 0 and persists that once the user opens the matching card.
     */
    public static int sShowUpgradeDot;
    public static int sShowUpnpDot;
    public View contentView7;
    public ImageView speakerImage;
    public LinearLayout offlineTipsLayout;
    public TextView connectTipsText;
    public TextView reconnectText;
    public TextView btStatusText;
    public SeekBar volumeSeekBar;
    public TextView volumeText;
    public View firstCardCover;
    public View secondCardCover;
    public View thirdCardCover;
    public View forthCardCover;
    public HwProgressBar connectProgressBar;
    /**
     * Both parseDeviceStatus and the smartspeaker branch of handleDeviceData clear it. While it is
     * true, handleDeviceData parses a smartspeaker payload without caching the raw text.
     */
    public boolean volumeChangedLocally = false;
    public CustomDialog removeDeviceDialog;
    public AutoUpgradeDialog autoUpgradeDialog;
    /**
     * Non-null while a connection-failure dialog is up. Both show methods return early when it is
     * set, so only one such dialog appears at a time; the dialogs' own buttons reset it to null.
     */
    public PromptDialogParams exceptionDialog;
    public SpeakerCardView upnpCard;
    public SpeakerCardView wlanCard;
    public SpeakerCardView soundEffectCard;
    public SpeakerCardView firmwareUpgradeCard;
    public SpeakerCardView helpManualCard;
    public RelativeLayout firstCard;
    public LinearLayout secondCard;
    public LinearLayout thirdCard;
    public LinearLayout forthCard;
    public LinearLayout fifthCard;
    public DeviceInfoEntity deviceInfo;
    public int hiplaySwitch;
    /**
     * Empty until an ota payload carries a version. A non-empty value sets hasNewVersion, and an
     * upgrade progress of 100 resets it to empty.
     */
    public String newVersion = "";
    public String deviceId;
    public String introduction;
    public String curVersion;
    public List<ServiceEntity> services;
    public String wifiSsid;
    public int wlanConnectStatus;
    public int btDiscoverMode;
    public String dataFromReport;
    public boolean hasNewVersion = false;
    public int volume;
    public int volumeProgress;
    /**
     * Holds -1 until an ota payload reports autoUpdateOn. Message 6 sends the current value, and
     * message 5 forces it to 1.
     */
    public int autoUpgradeStatus = -1;
    /**
     * Starts at 2001, and message 7 sends it unchanged until an ota payload with a progress key
     * replaces it.
     */
    public int upgradeProgress = 2001;
    public String smartSpeakerData;
    public int btSwitch;
    public SmartSpeakerPopupWindow menuPopup;
    /**
     * refreshViews compares this against the current time. Within 1000 ms of it, a reported volume
     * is not pushed onto the seek bar unless firstConnect is still true.
     */
    public long lastVolumeChangeTime = 0;
    /**
     * True until the first online refresh, so the reported volume is always applied once, whatever
     * lastVolumeChangeTime holds.
     */
    public boolean firstConnect = true;
    public Locale locale;
    public SpeakerHandler handler2;
    /**
     * At most one timer exists. null means no retry is pending; startReconnectTimer refuses to run
     * while this is set, and cancelReconnectTimer resets it.
     */
    public Timer reconnectTimer;
    /**
     * Receives the reply to every command that SpeakerHandler sends. Response code 2 marks the
     * device offline, disconnects, redraws and opens the guide dialog with that code. Any other
     * reply that has both a service and data is handled as a command response (isFromBle false),
     * so smartspeaker text lands in smartSpeakerData rather than dataFromReport. onDestroy sets
     * this to null.
     */
    public BleCommandCallback connectListener = new BleCommandCallback() {
        @Override
        public void onResult(int responseCode, String service, String data) {
            if (responseCode == 2) {
                setDeviceOnline(false);
                SpeakerConnector.INSTANCE.disconnectDevice();
                updateViews(DevicePhoenixSpeakerActivity.this);
                showExceptionGuideDialog(deviceEntity.getDeviceName(), responseCode);
                return;
            }

            if (service != null && data != null) {
                AppLogger.info(true, TAG35, "response is success.");
                handleDeviceData(DevicePhoenixSpeakerActivity.this, service, data, false);
            } else {
                AppLogger.info(true, TAG35, "service == null or data == null");
            }
        }
    };

    @Override
    public void releaseResources() {
    }

    @Override
    public void init() {
        // The locale comes from the application configuration's first locale, not from this
        // activity. onDestroy hands it back to createLocalizedContext.
        locale = ConfigurationCompat.getLocales(
            AppContextHelper.getAppContext().getResources().getConfiguration()).get(0);
        // Every user-facing string that connectPhoenix, refreshViews and the dialogs load is read
        // from this context.
        context = createLocalizedContext(this, null);
        handler2 = new SpeakerHandler(this);
        deviceInfo = deviceEntity.getDeviceInfo();
        deviceId = deviceEntity.getDeviceId();
        // pendingLanguage is only overwritten when the entity has a non-empty id.
        if (!TextUtils.isEmpty(deviceId)) {
            PhoenixBaseActivity.pendingLanguage = deviceId;
        }
        // speakerImage is assigned in initView, so the image is loaded into the view found there.
        SpeakerControlUtil.loadDeviceImage(deviceEntity, speakerImage);

        AppLogger.info(false, TAG35, "getVersionIntroduction");
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.getFirmwareVersion())) {
            curVersion = deviceInfo.getFirmwareVersion();
            AppLogger.info(true, TAG35, "getVersionIntroduction mCurVersion = ", curVersion);
        }

        services = deviceEntity.getServices();
        if (services == null) {
            AppLogger.warn(true, TAG35, "mServiceLists == null");
        } else {
            // Null entries are skipped, and so are ota entries whose introduction is not a String.
            // When several ota entries qualify, the last one wins.
            for (ServiceEntity service : services) {
                if (service == null) {
                    continue;
                }
                if (TextUtils.equals(service.getServiceType(), "ota")
                    && service.getDataMap() != null) {
                    Object introductionValue = service.getDataMap().get("introduction");
                    if (!(introductionValue instanceof String)) {
                        continue;
                    }
                    introduction = (String) introductionValue;
                }
            }
        }
        // Both flags are static, so a new screen resets them before connecting instead of
        // inheriting an earlier instance's values.
        upnpFlag = false;
        deviceOnline = false;
        // Both reads share one try block. If the stored upnp value is not numeric, for example
        // "x", parseInt throws, sShowUpnpDot keeps its old value and the upgrade flag is never
        // read.
        try {
            String showUpnpDot = DataBaseApi.getInternalStorage("isFirstShowUpnp");
            AppLogger.info(true, TAG35, "showUpnpDot = ", showUpnpDot);
            // A missing or empty stored value counts as 1.
            if (showUpnpDot == null || TextUtils.isEmpty(showUpnpDot)) {
                sShowUpnpDot = 1;
            } else {
                sShowUpnpDot = Integer.parseInt(showUpnpDot);
            }

            String showUpgradeDot = DataBaseApi.getInternalStorage("isFirstShowUpgradeDialog");
            AppLogger.info(true, TAG35, "showUpgradeDot = ", showUpgradeDot);
            if (showUpgradeDot == null || TextUtils.isEmpty(showUpgradeDot)) {
                sShowUpgradeDot = 1;
            } else {
                sShowUpgradeDot = Integer.parseInt(showUpgradeDot);
            }
        } catch (NumberFormatException e) {
            AppLogger.error(true, TAG35, " NumberFormatException error");
        }
        // The connection starts last, after deviceInfo, curVersion and introduction are set,
        // because doConnect passes deviceInfo to the connector.
        connectPhoenix();
    }

    @Override
    public NewCustomTitle initTitleView() {
        NewCustomTitle.Builder builder = new NewCustomTitle.Builder(this);
        builder.style = NewCustomTitle.Style.EMUI_TEEN;
        NewCustomTitle title = builder.build();
        title.setTitleColor(ContextCompat.getColor(this, R.color.custom_title_color));
        title.setTitleSize(24);
        title.setBackgroundColor(ContextCompat.getColor(this, R.color.speaker_background));
        return title;
    }

    @Override
    public void initTitleListeners() {
        super.initTitleListeners();
        // The title's settings button opens the same menu popup as the title function button in
        // handleClick.
        titleView.setSettingClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenu(DevicePhoenixSpeakerActivity.this);
            }
        });
    }

    @Override
    public View createContentView() {
        // The inflated layout is cached, so repeated calls return the same view; initView inflates
        // again only if this is still null.
        if (contentView7 == null) {
            contentView7 = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_phoenix_speaker, null);
        }
        return contentView7;
    }

    @Override
    public void initView() {
        AppLogger.info(true, TAG35, "initView");
        if (contentView7 == null) {
            contentView7 = LayoutInflater.from(this)
                .inflate(R.layout.activity_device_phoenix_speaker, null);
        }
        locale = ConfigurationCompat.getLocales(
            AppContextHelper.getAppContext().getResources().getConfiguration()).get(0);
        context = createLocalizedContext(this, null);
        // With no animation helper, the status bar is styled at once, with the second argument
        // true outside dark mode. Otherwise the two listeners are installed on the helper instead.
        if (mAnimationHelper == null) {
            setStatusBarStyle(ContextCompat.getColor(this, R.color.speaker_background), !DarkModeUtils2.isDarkMode2(),
                false);
        } else {
            mAnimationHelper.animationStartListener = new PhoenixSpeakerAnimationStartListener(this);
            mAnimationHelper.animationEndListener = new AnimationEndListener(this);
        }
        deviceTipFrame.setVisibility(View.GONE);
        menuPopup = new SmartSpeakerPopupWindow(this);
        speakerImage = (ImageView) findViewById(R.id.iv_speaker_image);
        offlineTipsLayout = (LinearLayout) findViewById(R.id.phoenix_offline_tips);
        btStatusText = (TextView) findViewById(R.id.tv_speaker_bt_status);
        volumeSeekBar = (SeekBar) findViewById(R.id.seek_bar);
        volumeText = (TextView) findViewById(R.id.tv_volume_value);

        upnpCard = (SpeakerCardView) findViewById(R.id.tv_upnp);
        upnpCard.setName(getString(R.string.speaker_item_audio_placement));
        upnpCard.setIcon(R.drawable.speaker_ic_upnp);
        upnpCard.setClickListener(clickListener);

        wlanCard = (SpeakerCardView) findViewById(R.id.tv_wlan);
        wlanCard.setName(getString(R.string.speaker_item_wlan));
        // The WLAN card gets no icon here. refreshViews picks one from wlanConnectStatus once the
        // device is online.
        wlanCard.setClickListener(clickListener);

        soundEffectCard = (SpeakerCardView) findViewById(R.id.tv_sound_effect);
        soundEffectCard.setName(getString(R.string.speaker_sound_effect_setting));
        soundEffectCard.setIcon(R.drawable.speaker_ic_sound_effect);
        soundEffectCard.setOnClickListener(clickListener);

        firmwareUpgradeCard = (SpeakerCardView) findViewById(R.id.tv_firmware_upgrade);
        firmwareUpgradeCard.setName(getString(R.string.speaker_firmware_upgrade));
        firmwareUpgradeCard.setIcon(R.drawable.speaker_ic_upgrade);
        firmwareUpgradeCard.setOnClickListener(clickListener);

        helpManualCard = (SpeakerCardView) findViewById(R.id.tv_help_manual);
        helpManualCard.setName(getString(R.string.speaker_help_manual));
        helpManualCard.setIcon(R.drawable.speaker_ic_skill);
        helpManualCard.setDescription(getString(R.string.speaker_help_manual_tips));
        helpManualCard.setOnClickListener(clickListener);

        TextView tipsBtText = (TextView) findViewById(R.id.tv_speaker_bt);
        tipsBtText.setText(context.getString(R.string.speaker_bt));

        TextView tipsMoreSetting = (TextView) findViewById(R.id.tv_more_setting);
        tipsMoreSetting.setOnClickListener(clickListener);
        tipsMoreSetting.setText(context.getString(R.string.speaker_more_setting));

        TextView volumeSetting = (TextView) findViewById(R.id.tv_volume);
        volumeSetting.setText(context.getString(R.string.speaker_volume));

        firstCard = (RelativeLayout) findViewById(R.id.card_first);
        firstCardCover = findViewById(R.id.card_first_cover);
        // On Android, setOnClickListener(null) still makes a view clickable. A visible cover
        // therefore swallows taps meant for the card beneath it, and refreshViews shows the covers
        // while the device is offline.
        firstCardCover.setOnClickListener(null);
        secondCard = (LinearLayout) findViewById(R.id.card_second);
        secondCardCover = findViewById(R.id.card_second_cover);
        secondCardCover.setOnClickListener(null);
        thirdCard = (LinearLayout) findViewById(R.id.card_third);
        thirdCardCover = findViewById(R.id.card_third_cover);
        thirdCardCover.setOnClickListener(null);
        forthCard = (LinearLayout) findViewById(R.id.card_forth);
        forthCardCover = findViewById(R.id.card_forth_cover);
        forthCardCover.setOnClickListener(null);
        fifthCard = (LinearLayout) findViewById(R.id.card_five);
        // The offline tips stay hidden until doConnect shows them with the connecting text.
        offlineTipsLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.info(true, TAG35, "activity result, requestCode = ", requestCode,
            ", resultCode = ", resultCode);
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                doConnect();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SpeakerControlUtil.updatePopupPosition(this, menuPopup,
            titleView);
    }

    @Override
    public void onDestroy() {
        AppLogger.info(true, TAG35, "onDestroy()");
        super.onDestroy();
        clickListener = null;
        if (removeDeviceDialog != null) {
            if (removeDeviceDialog.isShowing()) {
                removeDeviceDialog.dismiss();
            }
        }
        if (autoUpgradeDialog != null) {
            if (autoUpgradeDialog.isShowing()) {
                autoUpgradeDialog.dismiss();
            }
        }
        connectListener = null;
        if (handler2 != null) {
            handler2.removeMessages(2);
            handler2.removeMessages(1);
            handler2.removeMessages(3);
            handler2.removeMessages(6);
            handler2.removeMessages(7);
            handler2.removeMessages(8);
            handler2.removeMessages(9);
        }
        cancelReconnectTimer();
        SpeakerConnector.INSTANCE.disconnectDevice();
        DevicePhoenixSpeakerActivity.this.createLocalizedContext(this, locale);
    }

    @Override
    public void onResume() {
        super.onResume();
        requestDeviceStatus();
    }

    @Override
    public void finish() {
        super.finish();
        ActivityCleaner.removeActivity(this);
    }

    /**
     * With Bluetooth on, this connects at once. Otherwise a prompt asks to turn it on: below API
     * 28 the adapter is enabled directly, and the connection starts only if enable() returns true.
     * On API 28 and later the system enable screen is started for result 1234, and
     * onActivityResult connects or finishes. Declining closes the screen.
     */
    public final void connectPhoenix() {
        AppLogger.info(true, TAG35, "connectPhoenix");
        if (!AppContextHelper.isBluetoothEnabled()) {
            AppLogger.warn(true, TAG35, "bluetooth is disable");
            PromptDialogParams dialog1 = new PromptDialogParams(null,
                context.getString(R.string.oversea_speaker_phone_bluetooth_closed));
            dialog1.okText = context.getString(R.string.IDS_device_common_open);
            PromptDialogParams.ButtonClickListener listener = new PromptDialogParams.ButtonClickListener() {
                @Override
                public void onButtonClick(View view) {
                    AppLogger.info(true, TAG35, "listener enable bluetooth function");
                    if (Build.VERSION.SDK_INT < 28) {
                        BluetoothAdapter adapter = AppContextHelper.getBluetoothAdapter();
                        boolean isEnabled;
                        if (adapter != null) {
                            isEnabled = adapter.enable();
                        } else {
                            isEnabled = false;
                        }
                        AppLogger.info(true, TAG35, "open bluetooth result : ", isEnabled);
                        if (isEnabled) {
                            doConnect();
                        }
                    } else {
                        Intent intent = SharedHelpers.newActionIntent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        // The request is started from whatever activity LiveActivityStack reports
                        // as current; with none recorded, no request is made. Its result reaches
                        // onActivityResult here only when that activity is this one.
                        if (LiveActivityStack.getInstance().getCurrentActivity() != null) {
                            AppLogger.info(true, TAG35, "not less than android9.0, start activity for enable blue");
                            LiveActivityStack.getInstance().getCurrentActivity()
                                .startActivityForResult(intent, 1234);
                        }
                    }
                }
            };
            PromptDialogParams.CancelListener cancelListener = new PromptDialogParams.CancelListener() {
                @Override
                public void onCancelButtonClick(View view) {
                    AppLogger.info(true, TAG35, "listener not enable bluetooth function");
                    DevicePhoenixSpeakerActivity.this.finish();
                }
            };
            dialog1.confirmListener = listener;
            dialog1.cancelListener = cancelListener;
            DialogHelper2.showDialog(this, dialog1);
        } else {
            doConnect();
        }
    }

    /**
     * Shows the connecting state, looks up the connection views, hides the reconnect link, and
     * hands a new BleDataListener to the shared connector. Each call, including a retry from the
     * timer or the reconnect link, registers a fresh listener.
     */
    public final void doConnect() {
        AppLogger.info(true, TAG35, "doConnect");
        offlineTipsLayout.setVisibility(View.VISIBLE);
        // refreshViews uses connectTipsText and reconnectText without null checks when offline, so
        // it relies on this method having run at least once.
        connectTipsText = (TextView) findViewById(R.id.tv_connect_tips);
        connectTipsText.setText(context.getString(R.string.speaker_connect_tips));
        connectProgressBar = (HwProgressBar) findViewById(R.id.iv_connecting_loading);
        reconnectText = (TextView) findViewById(R.id.tv_reconnect);
        reconnectText.setOnClickListener(clickListener);
        reconnectText.setVisibility(View.GONE);

        BleDataListener bleDataListener = new BleDataListener() {
            @Override
            public void onReceiveData(int responseCode, String service, String data) {
                if (service == null || data == null) {
                    AppLogger.info(true, TAG35, "onBleDeviceDataChanged service == null or data == null");
                    return;
                }
                AppLogger.info(true, TAG35, "onBleDeviceDataChanged responseCode = "
                    , responseCode, ", service = ", service);
                if (responseCode == 2) {
                    AppLogger.info(true, TAG35, "current is net config status, sts control error");
                    deviceOnline = false;
                    SpeakerConnector.INSTANCE.disconnectDevice();
                    refreshViews();
                    showExceptionGuideDialog(deviceEntity.getDeviceName(), responseCode);
                    return;
                }
                handleDeviceData(DevicePhoenixSpeakerActivity.this, service, data, true);
            }

            @Override
            public void onInitBle(boolean isResult) {
                setDeviceOnline(isResult);
                updateViews(DevicePhoenixSpeakerActivity.this);
                if (DevicePhoenixSpeakerActivity.this.deviceEntity != null && !isResult) {
                    DevicePhoenixSpeakerActivity.this
                        .showExceptionTipDialog(DevicePhoenixSpeakerActivity.this.deviceEntity.getDeviceName());
                }
            }

            @Override
            public void onReceiveNotifyCloseConnect() {
                AppLogger.info(true, TAG35, "onReceiveNotifyCloseConnect");
                deviceOnline = false;
                if (upnpFlag) {
                    if (reconnectTimer == null) {
                        startReconnectTimer();
                    }
                }
                broadcastBtConnectStatus();
                SpeakerConnector.INSTANCE.disconnectDevice();
                refreshViews();
            }

            @Override
            public void onStsFinish(int responseCode) {
                handleConnectResult(DevicePhoenixSpeakerActivity.this, responseCode);
            }
        };
        SpeakerConnector.INSTANCE.connectDevice(deviceInfo, bleDataListener);
    }

    /**
     * Calling this again is harmless: the second call finds the field null and does nothing.
     */
    public final void cancelReconnectTimer() {
        AppLogger.info(true, TAG35, "cancelReconnectTimer");
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
    }

    public final void requestDeviceStatus() {
        // Posts three queries: code 3 asks for wlanConnectStaus, 6 for autoUpdateOn and 8 for
        // upnpOn. Nothing is sent while offline.
        if (deviceOnline) {
            handler2.obtainMessage(3).sendToTarget();
            handler2.obtainMessage(6).sendToTarget();
            handler2.obtainMessage(8).sendToTarget();
        }
    }

    public final void refreshViews() {
        // All drawing is wrapped in runOnUiThread, so callers such as connection callbacks and the
        // timer may call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                firstCardCover.setVisibility(deviceOnline ? View.GONE : View.VISIBLE);
                secondCardCover.setVisibility(deviceOnline ? View.GONE : View.VISIBLE);
                thirdCardCover.setVisibility(deviceOnline ? View.GONE : View.VISIBLE);
                forthCardCover.setVisibility(View.GONE);
                forthCardCover.setVisibility(deviceOnline ? View.GONE : View.VISIBLE);
                // The firmware and sound-effect cards accept taps only while online, on top of the
                // covers shown while offline.
                firmwareUpgradeCard.setClickable(deviceOnline);
                soundEffectCard.setClickable(deviceOnline);

                // Offline state: the spinner is hidden, and the reconnect link and offline text
                // replace the connecting tips.
                if (!deviceOnline) {
                    if (connectProgressBar != null) {
                        connectProgressBar.setVisibility(View.GONE);
                    }
                    reconnectText.setVisibility(View.VISIBLE);
                    connectTipsText.setText(context.getString(R.string.speaker_offline_tips));
                    offlineTipsLayout.setVisibility(View.VISIBLE);
                } else {
                    // Reaching the online branch means the connection is back, so any pending
                    // retry is dropped.
                    cancelReconnectTimer();
                    offlineTipsLayout.setVisibility(View.GONE);
                    btStatusText.setVisibility(View.VISIBLE);
                    // Only btSwitch 1 shows the open text; any other value, including -1, shows
                    // the closed text.
                    btStatusText.setText(btSwitch == 1
                        ? context.getString(R.string.speaker_item_audio_open)
                        : context.getString(R.string.speaker_bt_close));

                    // Skip the server value shortly after a local volume change
                    if (System.currentTimeMillis() - lastVolumeChangeTime > 1000 || firstConnect) {
                        // The seek bar listener is attached only together with the reported
                        // volume, which is also shown as a percentage with no decimals.
                        firstConnect = false;
                        volumeSeekBar.setOnSeekBarChangeListener(new SpeakerSeekBarListener(DevicePhoenixSpeakerActivity.this));
                        volumeSeekBar.setProgress(volume);
                        volumeText.setVisibility(View.VISIBLE);
                        String percentResult = PhoenixBaseActivity.formatPercent(volume, 0);
                        volumeText.setText(percentResult);
                    }

                    // Status 1 shows the SSID in the active colour, or a generic connected label
                    // when no SSID is known. Every other value shows the disconnected label in
                    // grey.
                    if (wlanConnectStatus == 1) {
                        wlanCard.setDescriptionColor(TextUtils.isEmpty(wifiSsid)
                            ? context.getString(R.string.speaker_item_wlan_connected) : wifiSsid,
                            AppContextHelper.getColorById(R.color.speaker_color_control_activated));
                        wlanCard.setIcon(R.drawable.speaker_ic_wlan_open);
                    } else {
                        wlanCard.setDescriptionColor(context.getString(R.string.speaker_item_wlan_unconnected),
                            AppContextHelper.getColorById(R.color.speaker_text_gray_color));
                        wlanCard.setIcon(R.drawable.speaker_ic_wlan);
                    }
                    // This code already runs on the UI thread, so runOnUiThread runs the upgrade
                    // dialog task at once rather than queueing it.
                    runOnUiThread(new UpgradeDialogTask(DevicePhoenixSpeakerActivity.this));
                }
            }
        });
    }

    /**
     * One numbered line of the auto-upgrade hint: the number in the locale's digits, then the text.
     */
    public String buildHintText(String text, int number) {
        return formatNumber(String.valueOf(number)) + ". " + text;
    }

    public static void updateViews(DevicePhoenixSpeakerActivity activity) {
        activity.refreshViews();
    }

    public static void showMenu(DevicePhoenixSpeakerActivity activity) {
        activity.showMenuPopup();
    }

    /**
     * A result of 0 means connected. The timer is cancelled, and messages 9 (version) and 7
     * (progress) are queued before the redraw, then 1 and the status queries 3, 6 and 8, in that
     * order. Code 2 disconnects and opens the guide dialog. For any other code with a device
     * entity, 17 (logged as an invalid pin) opens the guide dialog, and the rest open the tip
     * dialog; the lost connection is then broadcast.
     */
    public static void handleConnectResult(DevicePhoenixSpeakerActivity activity, int isResult) {
        AppLogger.info(true, TAG35, "connectPhoenix isResult = ", isResult);
        PhoenixBaseActivity.deviceOnline = isResult == 0;
        if (PhoenixBaseActivity.deviceOnline) {
            activity.cancelReconnectTimer();
        }
        if (isResult == 0) {
            if (activity.handler2 != null) {
                activity.handler2.obtainMessage(9).sendToTarget();
                activity.handler2.obtainMessage(7).sendToTarget();
            }
        }
        activity.refreshViews();
        if (isResult == 0 && activity.handler2 != null) {
            activity.handler2.obtainMessage(1).sendToTarget();
            activity.requestDeviceStatus();
            return;
        }
        if (isResult == 2) {
            SpeakerConnector.INSTANCE.disconnectDevice();
            activity.showExceptionGuideDialog(activity.deviceEntity.getDeviceName(), isResult);
        } else {
            if (activity.deviceEntity != null) {
                if (isResult == 17) {
                    AppLogger.info(true, TAG35, "invalid pin code");
                    activity.showExceptionGuideDialog(activity.deviceEntity.getDeviceName(), isResult);
                } else {
                    AppLogger.info(true, TAG35, "ble connect fail");
                    activity.showExceptionTipDialog(activity.deviceEntity.getDeviceName());
                }
            }
            activity.broadcastBtConnectStatus();
        }
    }

    /**
     * Publishes the current online flag under the extra btConnectStatus on the
     * phoenix_ble_unconnect event, whether it is true or false.
     */
    public final void broadcastBtConnectStatus() {
        Intent intent = new Intent();
        intent.putExtra("btConnectStatus", deviceOnline);
        EventBus.Event2 event = new EventBus.Event2("phoenix_ble_unconnect", intent);
        EventBus.dispatch(event);
    }

    /**
     * Schedules one retry of connectPhoenix, run on the UI thread 21 * 1000 = 21000 ms later.
     * Nothing is scheduled while online or while another timer exists. The field stays set after
     * the task fires, so no further retry is scheduled until cancelReconnectTimer clears it.
     */
    public final void startReconnectTimer() {
        AppLogger.info(true, TAG35, "startTimerReconnectData, sIsConnected is ", deviceOnline);
        if (deviceOnline || reconnectTimer != null) {
            AppLogger.warn(true, TAG35, "mTimerReconnect == ", reconnectTimer);
            return;
        }
        reconnectTimer = new Timer();
        reconnectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                DevicePhoenixSpeakerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.info(true, TAG35, "Try to connect");
                        connectPhoenix();
                    }
                });
            }
        }, 21 * 1000);
    }

    /**
     * Each sub-screen receives the device id and the whole device entity as a JSON string. A
     * missing target activity is only logged.
     */
    public final void startActivityWithDevice(Intent data, String className) {
        data.putExtra("deviceId", deviceId);
        data.putExtra("transfer_device_info_flag", JSON.toJSONString(deviceEntity));
        data.setClassName(this, className);
        try {
            startActivity(data);
        } catch (ActivityNotFoundException e) {
            AppLogger.error(true, TAG35, "activity not found error");
        }
    }

    /**
     * The removal goes through DeviceNameHelper, and the screen then closes.
     */
    public static void deleteDevice(DevicePhoenixSpeakerActivity activity) {
        AppLogger.info(true, TAG35, "deleteDevice");
        DeviceNameHelper.removeDevice(activity.deviceId);
        activity.finish();
    }

    /**
     * The settings screen receives the device entity itself under otherDevice, not as a JSON
     * string.
     */
    public static void jumpToSettingPage(DevicePhoenixSpeakerActivity activity) {
        Intent intent = SharedHelpers.newLoggedIntent(true, TAG35, new Object[]{"jumpToSettingPage"});
        intent.putExtra("otherDevice", activity.deviceEntity);
        intent.setClassName(activity, PhoenixDeviceSettingActivity.class.getName());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.error(true, TAG35, "jumpToSettingPage, activity not found error");
        }
    }

    /**
     * Every key is optional. A changed version is written to the device database. btSwitch,
     * wifiSSID and volume are saved to preferences when present; otherwise they are restored from
     * preferences, with the current value as the default. btDiscoverMode, hiplaySwitch and the
     * WLAN status change only when present. For example, {"volume":40} stores 40, clears
     * volumeChangedLocally and takes btSwitch from preferences before redrawing.
     */
    public final void parseDeviceStatus(JSONObject jsonObj) {
        if (jsonObj.containsKey("version")
            && !TextUtils.isEmpty(jsonObj.getString("version"))) {
            String version = jsonObj.getString("version");
            AppLogger.info(true, TAG35, "curVersion = ", version);
            // The database is written only when the version differs, not on every report.
            if (!TextUtils.equals(curVersion, version)) {
                curVersion = version;
                deviceInfo.setFirmwareVersion(version);
                updateDeviceDatabase(deviceEntity);
            }
        }
        if (jsonObj.containsKey("btSwitch")) {
            btSwitch = JsonUtil3.getInt(jsonObj, "btSwitch", -1);
            AppLogger.info(true, TAG35, "mBtSwitchStatus = ", btSwitch);
            PreferenceUtil.putInt(AppContextHelper.getAppContext(), "btSwitch", btSwitch);
        } else {
            btSwitch = PreferenceUtil.getInt(AppContextHelper.getAppContext(), "btSwitch", btSwitch);
        }
        if (jsonObj.containsKey("btDiscoverMode")) {
            btDiscoverMode = JsonUtil3.getInt(jsonObj, "btDiscoverMode", -1);
            AppLogger.info(true, TAG35, "mBtDiscoverStatus = ", btDiscoverMode);
        }
        if (jsonObj.containsKey("hiplaySwitch")) {
            hiplaySwitch = JsonUtil3.getInt(jsonObj, "hiplaySwitch", -1);
            AppLogger.info(true, TAG35, "mHiplaySwitchStatus = ", hiplaySwitch);
        }
        // An empty SSID counts as absent, so the cached one stays on the WLAN card.
        if (jsonObj.containsKey("wifiSSID")
            && !TextUtils.isEmpty(jsonObj.getString("wifiSSID"))) {
            wifiSsid = jsonObj.getString("wifiSSID");
            PreferenceUtil.putString(AppContextHelper.getAppContext(), "wifiSSID", wifiSsid);
        } else {
            wifiSsid = PreferenceUtil
                .getString(AppContextHelper.getAppContext(), "wifiSSID", wifiSsid, new boolean[0]);
        }

        if (jsonObj.containsKey("volume")) {
            volumeText.setVisibility(View.VISIBLE);
            volume = JsonUtil3.getInt(jsonObj, "volume", -1);
            AppLogger.info(false, TAG35, "mVolumeValue = ", volume);
            volumeChangedLocally = false;
            PreferenceUtil.putInt(AppContextHelper.getAppContext(), "volume", volume);
        } else {
            volume = PreferenceUtil.getInt(AppContextHelper.getAppContext(), "volume", volume);
        }
        // The key is spelled wlanConnectStaus here, in message 3 and in the extra passed to the
        // version screen, and all three must stay the same.
        if (jsonObj.containsKey("wlanConnectStaus")) {
            wlanConnectStatus = JsonUtil3.getInt(jsonObj, "wlanConnectStaus", -1);
            AppLogger.info(true, TAG35, "mWlanConnectStatus = ", wlanConnectStatus);
        }
        refreshViews();
    }

    public static void applyStatusBar(DevicePhoenixSpeakerActivity activity, int color, boolean isLight) {
        activity.setStatusBarStyle(color, isLight, false);
    }

    public static void updateStatusBar(DevicePhoenixSpeakerActivity activity, int color, boolean isLight) {
        activity.setStatusBarStyle(color, isLight, false);
    }

    /**
     * Stores the position as volumeProgress, which message 4 later sends. The label is updated on
     * the UI thread; a progress of 35, for example, is formatted with no decimals.
     */
    public static void onSeekBarProgress(DevicePhoenixSpeakerActivity activity, SeekBar seekBar) {
        activity.volumeProgress = seekBar.getProgress();
        String volumePercentResult = PhoenixBaseActivity.formatPercent(activity.volumeProgress, 0);
        activity.runOnUiThread(new SetSpeakerTextTask(activity, volumePercentResult));
    }

    /**
     * Payloads that are not valid JSON are dropped silently. The re-serialised JSON is put in an
     * intent under the service name and, after the service-specific handling, posted as the
     * phoenix_smartspeaker, phoenix_ota or phoenix_upnp event. Other services are parsed but not
     * posted, because responseAction stays empty.
     */
    public static void handleDeviceData(DevicePhoenixSpeakerActivity activity, String service, String data,
        boolean isFromBle) {
        JSONObject jsonObj = null;
        try {
            jsonObj = JSON.parseObject(data);
        } catch (JSONException | NumberFormatException e) {
            AppLogger.error(true, TAG35, "can not cast to JSONObject.");
        }

        if (jsonObj == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(service, jsonObj.toJSONString());
        String responseAction = "";
        switch (service) {
            case "smartspeaker":
                AppLogger.info(true, TAG35, "mIsVolume = ", activity.volumeChangedLocally);
                // The check is a plain substring test on the raw text. Error replies and local
                // volume changes are parsed without being cached. Other payloads are kept for the
                // WLAN and Bluetooth screens: pushed data in dataFromReport, command replies in
                // smartSpeakerData.
                if (activity.volumeChangedLocally || data.contains("errcode")) {
                    activity.parseDeviceStatus(jsonObj);
                    activity.volumeChangedLocally = false;
                } else {
                    if (isFromBle) {
                        activity.dataFromReport = data;
                    } else {
                        activity.smartSpeakerData = data;
                    }
                    activity.parseDeviceStatus(jsonObj);
                }
                responseAction = "phoenix_smartspeaker";
                break;

            case "ota":
                if (jsonObj.containsKey("version")) {
                    activity.newVersion = jsonObj.getString("version");
                    AppLogger.info(true, TAG35, "mVersion = ", activity.newVersion, "mCurVersion = ",
                        activity.curVersion);
                }
                // hasNewVersion is set whenever newVersion is non-empty, even if the version came
                // from an earlier payload; in this branch only a progress of 100 clears it.
                if (!TextUtils.isEmpty(activity.newVersion)) {
                    activity.hasNewVersion = true;
                    AppLogger.info(true, TAG35, "has new version.");
                }

                // A non-empty introduction is kept for the version screen and stored in an ota
                // service entry on the device entity, which is then written to the database.
                if (jsonObj.containsKey("introduction")
                    && !TextUtils.isEmpty(jsonObj.getString("introduction"))) {
                    String modelData = jsonObj.getString("introduction");
                    activity.introduction = modelData;
                    AppLogger.info(true, TAG35, "saveChangeLog dataLength = ", modelData.length());
                    if (activity.deviceEntity != null) {
                        JSON json = SharedHelpers.newJsonPair("introduction", modelData);
                        // If the entity already has a service list, it is changed in place;
                        // otherwise a new list is created and attached to the entity.
                        if (activity.deviceEntity.getServices() != null) {
                            activity.services = activity.deviceEntity.getServices();
                        } else {
                            activity.services = new ArrayList<ServiceEntity>(1);
                        }
                        ServiceEntity serviceEntity = new ServiceEntity();
                        serviceEntity.setServiceType("ota");
                        serviceEntity.setData(json.toJSONString());
                        // An existing ota entry is replaced in place; otherwise the ota entry is
                        // added at index 0.
                        int otaIndex = -1;
                        for (int i = 0; i < activity.services.size(); i++) {
                            ServiceEntity item = activity.services.get(i);
                            if (item != null && TextUtils.equals(item.getServiceType(), "ota")) {
                                otaIndex = i;
                                break;
                            }
                        }
                        if (otaIndex < 0) {
                            activity.services.add(0, serviceEntity);
                        } else {
                            activity.services.set(otaIndex, serviceEntity);
                        }
                        activity.deviceEntity.setServices(activity.services);
                        activity.updateDeviceDatabase(activity.deviceEntity);
                    }
                }

                // The auto-upgrade switch is also saved to preferences under autoUpdateOn.
                if (jsonObj.containsKey("autoUpdateOn")) {
                    activity.autoUpgradeStatus = JsonUtil3.getInt(jsonObj, "autoUpdateOn", -1);
                    PreferenceUtil.putInt(AppContextHelper.getAppContext(), "autoUpdateOn",
                        activity.autoUpgradeStatus);
                    AppLogger.info(true, TAG35, "mAutoUpgradeStatus = ", activity.autoUpgradeStatus);
                }

                // On the UI thread the task runs at once, seeing the autoUpgradeStatus just parsed
                // and the upgradeProgress from before this payload; on another thread it is
                // queued.
                activity.runOnUiThread(new UpgradeDialogTask(activity));

                if (jsonObj.containsKey("progress")) {
                    activity.upgradeProgress = JsonUtil3.getInt(jsonObj, "progress", -1);
                    AppLogger.info(true, TAG35, "handleUpgradingEvent progress = ", activity.upgradeProgress);
                    // Values that isSuccessCode accepts cancel any pending retry and skip the
                    // rest. A progress of 1 to 99 sets upnpFlag, which makes handleClick refuse
                    // most cards. 100 clears the new version and the flag, then asks for a retry,
                    // which is scheduled only if the device is offline. 1000, 1001 and 1002 clear
                    // the flag, while -1 sets it and asks for a retry.
                    if (activity.isSuccessCode(activity.upgradeProgress)) {
                        activity.cancelReconnectTimer();
                    } else {
                        if (activity.upgradeProgress > 0 && activity.upgradeProgress < 100) {
                            PhoenixBaseActivity.upnpFlag = true;
                        }
                        switch (activity.upgradeProgress) {
                            case 100:
                                activity.newVersion = "";
                                PhoenixBaseActivity.upnpFlag = false;
                                activity.hasNewVersion = false;
                                activity.startReconnectTimer();
                                break;

                            case 1000:
                            case 1001:
                            case 1002:
                                PhoenixBaseActivity.upnpFlag = false;
                                break;

                            case -1:
                                PhoenixBaseActivity.upnpFlag = true;
                                activity.startReconnectTimer();
                                break;

                            default:
                                break;
                        }
                    }
                }
                responseAction = "phoenix_ota";
                break;

            case "upnp":
                // A connectState of 1 stops the countdown and closes the loading dialog. Any
                // upnpReq string goes to handleUpnpRequest.
                if (jsonObj.containsKey("connectState")) {
                    if (JsonUtil3.getInt(jsonObj, "connectState", -1) == 1) {
                        activity.cancelCountDown();
                        activity.dismissLoadingDialog();
                    }
                }
                if (jsonObj.containsKey("upnpReq")) {
                    activity.handleUpnpRequest(jsonObj.getString("upnpReq"));
                }
                responseAction = "phoenix_upnp";
                break;

            default:
                break;
        }
        if (!TextUtils.isEmpty(responseAction)) {
            SharedHelpers.postIntentEvent(responseAction, intent);
        }
    }

    /**
     * Holds the activity through WeakHandler, which supplies it as the reference argument; a
     * missing reference or message is ignored. Codes 2, 3, 6, 7, 8 and 9 send one-field JSON built
     * from the current field value, with the byte argument 1. Codes 1, 4 and 5 send with 0.
     */
    public static class SpeakerHandler extends WeakHandler {
        public SpeakerHandler(DevicePhoenixSpeakerActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(final Object reference, Message msg) {
            DevicePhoenixSpeakerActivity activity = (DevicePhoenixSpeakerActivity) reference;
            if (activity == null || msg == null) {
                return;
            }
            AppLogger.info(true, TAG35, "handleMessage message.what = ", msg.what);
            AppLogger.info(true, TAG35, "getDeviceInfo");
            // Query commands
            boolean isHandled = true;
            switch (msg.what) {
                case 2:
                    // Code 2, for example, sends buildIntJson("volume", volume) to the
                    // smartspeaker service, and the reply comes back through connectListener.
                    activity.sendPackage("smartspeaker", activity.buildIntJson("volume", activity.volume),
                        (byte) 1, (byte) 2, activity.connectListener);
                    break;
                case 3:
                    activity.sendPackage("smartspeaker",
                        activity.buildIntJson("wlanConnectStaus", activity.wlanConnectStatus),
                        (byte) 1, (byte) 2, activity.connectListener);
                    break;
                case 6:
                    activity.sendPackage("ota", activity.buildIntJson("autoUpdateOn", activity.autoUpgradeStatus),
                        (byte) 1, (byte) 2, activity.connectListener);
                    break;
                case 7:
                    activity.sendPackage("ota", activity.buildIntJson("progress", activity.upgradeProgress),
                        (byte) 1, (byte) 2, activity.connectListener);
                    break;
                case 8:
                    activity.sendPackage("upnp", activity.buildIntJson("upnpOn", 0),
                        (byte) 1, (byte) 2, activity.connectListener);
                    break;
                case 9:
                    activity.sendPackage("smartspeaker", activity.buildStringJson("version", activity.curVersion),
                        (byte) 1, (byte) 2, activity.connectListener);
                    break;
                default:
                    isHandled = false;
                    break;
            }
            if (isHandled) {
                return;
            }

            // Write commands
            AppLogger.info(true, TAG35, "putDeviceInfo");
            String service;
            String data;
            switch (msg.what) {
                case 1:
                    service = "ota";
                    // Code 1 sends buildActionJson(0) to the ota service.
                    data = activity.buildActionJson(0);
                    break;
                case 4:
                    service = "smartspeaker";
                    // The volume written is the seek bar position that onSeekBarProgress stored,
                    // not the last reported volume.
                    data = activity.buildIntJson("volume", activity.volumeProgress);
                    break;
                case 5:
                    service = "ota";
                    // The field is set to 1 before sending, so a later code 6 query already
                    // carries 1.
                    activity.autoUpgradeStatus = 1;
                    data = activity.buildIntJson("autoUpdateOn", 1);
                    break;
                default:
                    service = "";
                    data = "";
                    break;
            }
            activity.sendPackage(service, data, (byte) 0, (byte) 2, activity.connectListener);
        }
    }

    /**
     * A SoftReference keeps the dialog from holding the activity strongly, so the removal is
     * skipped if the activity has already been collected.
     */
    public static class RemoveDeviceClickListener implements DialogInterface.OnClickListener {
        public SoftReference<DevicePhoenixSpeakerActivity> activityRef;

        public RemoveDeviceClickListener(DevicePhoenixSpeakerActivity activity) {
            activityRef = new SoftReference<DevicePhoenixSpeakerActivity>(activity);
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            // Dismissing can throw if the window is gone or its token is invalid; the error is
            // logged and the removal still goes ahead.
            if (dialogInterface != null) {
                try {
                    dialogInterface.dismiss();
                } catch (IllegalArgumentException e) {
                    AppLogger.error(true, TAG35, "Illegal Argument error");
                } catch (WindowManager.BadTokenException e) {
                    AppLogger.error(true, TAG35, "Bad Token error");
                }
            }
            if (activityRef == null) {
                return;
            }
            DevicePhoenixSpeakerActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            DevicePhoenixSpeakerActivity.deleteDevice(activity);
        }
    }

    /**
     * The cancel button only dismisses the dialog, logging the same two window errors.
     */
    public static class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            if (dialogInterface != null) {
                try {
                    dialogInterface.dismiss();
                } catch (IllegalArgumentException e) {
                    AppLogger.error(true, TAG35, "Illegal Argument error");
                } catch (WindowManager.BadTokenException e) {
                    AppLogger.error(true, TAG35, "Bad Token error");
                }
            }
        }
    }

    /**
     * Reconfigures the popup and reinstalls its listeners on every call, then anchors it to the
     * title bar. y is the computed location plus 58 dp, and pads in landscape move x 18 dp left.
     * At 3 px per dp with location {900, 60}, y = 60 + 174 = 234, and x on a landscape pad = 900 -
     * 54 = 846.
     */
    public final void showMenuPopup() {
        menuPopup.setAnimationStyle(R.style.AddPopupAnimation);
        menuPopup.setFocusable(true);
        menuPopup.setBackgroundDrawable(new ColorDrawable(0));
        // The popup closes as soon as its content loses focus.
        menuPopup.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (!isFocus) {
                    menuPopup.dismiss();
                }
            }
        });
        View.OnClickListener menuClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == null) {
                    AppLogger.error(true, TAG35, "onClick view is null");
                    return;
                }
                if (view.getId() == R.id.ll_speaker_device_setting) {
                    jumpToSettingPage(DevicePhoenixSpeakerActivity.this);
                    AppLogger.info(true, TAG35, "menu: action_setting");
                } else if (view.getId() == R.id.ll_speaker_remove_device) {
                    // The removal dialog is built once, cannot be cancelled by touching outside,
                    // and is reused. Its positive button removes the device and closes the screen.
                    if (removeDeviceDialog == null) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(DevicePhoenixSpeakerActivity.this);
                        builder.style = CustomDialog.Style.NORMAL_NEW;
                        builder.cancelable = false;
                        builder.setNegativeButton(context.getString(R.string.speaker_cancel),
                            new CancelClickListener());
                        builder.title = context.getString(R.string.speaker_remove_device);
                        builder.message = context.getString(R.string.speaker_remove_oversea_device_confirm);
                        builder.positiveColor = R.color.speaker_delete;
                        builder.setPositiveButton(context.getString(R.string.speaker_remove),
                            new RemoveDeviceClickListener(DevicePhoenixSpeakerActivity.this));
                        removeDeviceDialog = builder.create();
                    }
                    DeviceLayoutUtils.setDialogAttributes(removeDeviceDialog.getWindow(),
                        DevicePhoenixSpeakerActivity.this, 2);
                    removeDeviceDialog.show();
                    AppLogger.error(true, TAG35, "remove device");
                } else {
                    AppLogger.error(true, TAG35, "onClick, unExpect branch");
                }
                // The menu closes after any item, including the remove item, whose confirmation
                // dialog stays open.
                menuPopup.dismiss();
            }
        };
        menuPopup.deviceSettingItem.setOnClickListener(menuClickListener);
        menuPopup.removeDeviceItem.setOnClickListener(menuClickListener);
        PopupWindow popup = menuPopup;
        int[] location = SpeakerControlUtil.calculatePopupLocation(titleView, popup.getContentView(), false);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        int positionX = location[0];
        int positionY = DeviceLayoutUtils.dipToPx(this, 58.0F) + location[1];
        if (DeviceLayoutUtils.isPad() && DeviceLayoutUtils.isLandscape(this)) {
            positionX = DeviceLayoutUtils.dipToPx(this, -18.0F) + positionX;
        }
        try {
            // 8388659: Gravity.START | Gravity.TOP
            popup.showAtLocation(titleView, 8388659, positionX, positionY);
            // Passing -1 for width and height makes PopupWindow.update keep the current size and
            // only apply the new position.
            popup.update(positionX, positionY, -1, -1, true);
        } catch (WindowManager.BadTokenException e) {
            AppLogger.error(true, TAG35, "Unable to add window");
        }
    }

    /**
     * The lost connection is broadcast even when a dialog is already showing. The error code
     * appears in the second line through formatCountText. If the device name is null, the first
     * line is hidden but still formatted. Confirm opens the product's setup guide when one is
     * known for its product id, otherwise the main activity, and then closes this screen. Cancel
     * resets the field and disconnects.
     */
    public final void showExceptionGuideDialog(String deviceName, int connectErrorCode) {
        AppLogger.info(true, TAG35, new Object[]{" showExceptionGuideDialog"});
        broadcastBtConnectStatus();
        if (exceptionDialog != null) {
            AppLogger.info(false, TAG35, new Object[]{"Guide dialog has show"});
            return;
        }
        String titleName = context.getString(R.string.speaker_connect_fail);
        this.exceptionDialog = new PromptDialogParams(titleName, (String) null);
        exceptionDialog.cancelable = false;
        exceptionDialog.okText =
            context.getString(R.string.register_device);
        this.exceptionDialog.setCancelText(
            context.getString(R.string.hw_common_ui_custom_dialog_btn_i_know));
        View contentView = View.inflate(context, R.layout.dialog_phoenix_speaker_exception_layout, null);
        this.exceptionDialog.contentView = contentView;
        TextView dialogTip = (TextView) contentView.findViewById(R.id.comm_custom_dialog_content_text);
        if (deviceName == null) {
            dialogTip.setVisibility(View.GONE);
        }
        dialogTip.setText(String.format(Locale.ENGLISH,
            context.getString(R.string.speaker_fail_tip), deviceName));
        TextView dialogTipOne = (TextView) contentView.findViewById(R.id.comm_custom_dialog_content_text_one);
        dialogTipOne.setText(
            formatCountText(context.getString(R.string.speaker_fail_content_three), connectErrorCode));

        PromptDialogParams params = this.exceptionDialog;
        PromptDialogParams.ButtonClickListener buttonClickListener = new PromptDialogParams.ButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                AppLogger.info(true, TAG35, "startAppSettings help activity");
                if (deviceEntity == null) {
                    AppLogger.warn(true, TAG35, "mDeviceEntity == null");
                    return;
                }
                AppLogger.info(true, TAG35, "mDeviceEntity.getProdId = ", deviceEntity.getProdId());
                MainHelpEntity mainHelpEntity = HandDevicesManager.getInstance()
                    .getDeviceById(deviceEntity.getProdId());
                if (mainHelpEntity != null) {
                    StartDeviceSettingGuideActivityIntent intent = new StartDeviceSettingGuideActivityIntent(context);
                    // The two flag bits do not overlap, so adding them equals OR-ing them:
                    // 0x04000000 + 0x20000000 = 0x24000000.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putDeviceExtras(mainHelpEntity);
                    startActivity(intent);
                } else {
                    Intent starIntent = SharedHelpers
                        .flaggedIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    starIntent.setClassName(getPackageName(), "com.huawei.smarthome.activity.MainActivity");
                    startActivity(starIntent);
                }
                finish();
            }
        };
        PromptDialogParams.CancelListener cancelListener =
            new PromptDialogParams.CancelListener() {
                @Override
                public void onCancelButtonClick(View view) {
                    exceptionDialog = null;
                    SpeakerConnector.INSTANCE.disconnectDevice();
                }
            };

        params.confirmListener = buttonClickListener;
        params.cancelListener = cancelListener;
        BaseDialogFragment dialog = DialogHelper2
            .createDialog(this.exceptionDialog);
        // The dialog is shown only when createDialog returns a PromptDialogFragment, which also
        // gets long button text.
        if (dialog instanceof PromptDialogFragment) {
            ((PromptDialogFragment) dialog).isLongButtonText = true;
            DialogHelper2.showFragment(this, dialog);
        }
    }

    /**
     * A single-button dialog that lists numbered reasons for a failed connection, with each number
     * written in the default locale's digits. It broadcasts the lost connection first and shows at
     * most one dialog, sharing exceptionDialog with the guide dialog. Its OK button resets the
     * field, so a later failure can show a dialog again.
     */
    public final void showExceptionTipDialog(String deviceName) {
        AppLogger.info(true, TAG35, new Object[]{"showExceptionTipDialog"});
        broadcastBtConnectStatus();
        if (exceptionDialog != null) {
            AppLogger.info(false, TAG35, new Object[]{"Tip dialog has show"});
            return;
        }
        String titleName = context.getString(R.string.speaker_connect_fail);
        this.exceptionDialog = new PromptDialogParams(titleName, (String) null);
        this.exceptionDialog.cancelable = false;
        this.exceptionDialog.showNegative = false;
        exceptionDialog.okText =
            context.getString(R.string.hw_common_ui_custom_dialog_btn_i_know);
        View contentView = View
            .inflate(context, R.layout.dialog_phoenix_speaker_exception_layout, null);
        this.exceptionDialog.contentView = contentView;
        TextView tipOne = (TextView) contentView.findViewById(R.id.comm_custom_dialog_content_text);
        if (deviceName == null) {
            tipOne.setVisibility(View.GONE);
        }
        tipOne.setText(String.format(Locale.ENGLISH,
            context.getString(R.string.speaker_fail_tip),
            deviceName));

        TextView tipTwo = (TextView) contentView.findViewById(R.id.comm_custom_dialog_content_text_one);
        tipTwo.setText(formatCountText(context.getString(R.string.speaker_fail_tip_one), 1));

        TextView tipThree = (TextView) contentView.findViewById(R.id.comm_custom_dialog_content_text_two);
        String textString = context.getString(R.string.speaker_fail_tip_two);
        String subTextString = "";
        if (TextUtils.isEmpty(textString)) {
            AppLogger.warn(true, PhoenixBaseActivity.TAG, new Object[]{"textString is empty"});
        } else {
            try {
                String one = NumberFormat.getInstance().format(2);
                String two = NumberFormat.getInstance().format(10);
                // The template gets the numbers as locale-formatted strings. If it needs integer
                // conversions, String.format throws an IllegalFormatException, and the fallback
                // passes plain ints 2 and 10 instead.
                subTextString = String.format(Locale.ROOT, textString, one, two);
            } catch (ArithmeticException | IllegalFormatException e) {
                AppLogger.error(false, PhoenixBaseActivity.TAG, new Object[]{"format Error."});
                subTextString = String.format(Locale.ROOT, textString, 2, 10);
            }
        }
        tipThree.setText(subTextString);
        tipThree.setVisibility(View.VISIBLE);

        // After formatting with 3, every '3' character in the text is replaced with the locale's
        // digit, including any '3' the template itself contains.
        String guide = String.format(Locale.ENGLISH,
            context.getString(R.string.speaker_fail_content_reboot_bluetooth), 3).replace("3",
            NumberFormat.getInstance().format(3));
        TextView guideTip = (TextView) contentView.findViewById(R.id.comm_custom_dialog_content_text_three);
        guideTip.setText(guide);
        guideTip.setVisibility(View.VISIBLE);

        PromptDialogParams params = this.exceptionDialog;
        PromptDialogParams.ButtonClickListener buttonClickListener =
            new PromptDialogParams.ButtonClickListener() {
                @Override
                public void onButtonClick(View view) {
                    exceptionDialog = null;
                }
            };

        params.confirmListener = buttonClickListener;
        params.cancelListener = null;
        DialogHelper2.showDialog(this, this.exceptionDialog);
    }

    /**
     * The title buttons, help, reconnect and firmware cards work in any state. Any other id is
     * refused with a toast while an upgrade is running, checked first, or while offline; only then
     * is the matching sub-screen opened. Opening the firmware or upnp card also clears and
     * persists its badge flag.
     */
    public static void handleClick(DevicePhoenixSpeakerActivity activity, View btnClickView) {
        if (btnClickView.getId() == R.id.speaker_ui_new_title_func) {
            activity.showMenuPopup();
        } else if (btnClickView.getId() == R.id.speaker_ui_new_title_back) {
            activity.onBackPressed();
        } else if (btnClickView.getId() == R.id.tv_help_manual) {
            AppLogger.info(false, TAG35, "show help maul guide.");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("showPage", "helpManual");
            intent.putExtra("title", activity.context.getString(R.string.speaker_help_manual));
            activity.startActivityWithDevice(intent, PhoenixWebviewActivity.class.getName());
        } else if (btnClickView.getId() == R.id.tv_reconnect) {
            activity.connectPhoenix();
        } else if (btnClickView.getId() == R.id.tv_firmware_upgrade) {
            // The upgrade screen gets the current ota state: auto-upgrade switch, pending version,
            // introduction, progress and WLAN status.
            sShowUpgradeDot = 0;
            DataBaseApi.setInternalStorage("isFirstShowUpgradeDialog", String.valueOf(0));
            Intent intent = new Intent();
            intent.putExtra("autoUpdateOn", activity.autoUpgradeStatus);
            intent.putExtra("version", activity.newVersion);
            intent.putExtra("introduction", activity.introduction);
            intent.putExtra("progress", activity.upgradeProgress);
            intent.putExtra("wlanConnectStaus", activity.wlanConnectStatus);
            activity.startActivityWithDevice(intent, PhoenixVersionManagerActivity.class.getName());
        } else {
            AppLogger.info(false, TAG35, "has not more operation.");
            if (PhoenixBaseActivity.upnpFlag) {
                ToastUtil.show(activity.context.getString(R.string.device_is_upgrading));
            } else if (!PhoenixBaseActivity.deviceOnline) {
                ToastUtil.showText(activity.context.getString(R.string.device_control_time_out_tip));
            } else if (btnClickView.getId() == R.id.tv_more_setting) {
                Intent intent = new Intent();
                // The Bluetooth screen receives the cached command-reply text plus the Bluetooth
                // switch and discover mode.
                intent.putExtra("smartspeaker", activity.smartSpeakerData);
                intent.putExtra("btSwitch", activity.btSwitch);
                intent.putExtra("btDiscoverMode", activity.btDiscoverMode);
                activity.startActivityWithDevice(intent, PhoenixBtManageActivity.class.getName());
            } else if (btnClickView.getId() == R.id.tv_wlan) {
                Intent intent = new Intent();
                intent.putExtra("smartspeaker", activity.smartSpeakerData);
                // The WLAN screen receives both cached texts: the command reply and the last
                // pushed report.
                intent.putExtra("dataFromReport", activity.dataFromReport);
                activity.startActivityWithDevice(intent, PhoenixWlanManageActivity.class.getName());
            } else if (btnClickView.getId() == R.id.tv_upnp) {
                sShowUpnpDot = 0;
                DataBaseApi.setInternalStorage("isFirstShowUpnp", String.valueOf(0));
                Intent intent = new Intent();
                intent.putExtra("hiplaySwitch", activity.hiplaySwitch);
                activity.startActivityWithDevice(intent, PhoenixUpnpSettingsActivity.class.getName());
            } else if (btnClickView.getId() == R.id.tv_sound_effect) {
                Intent intent = new Intent();
                activity.startActivityWithDevice(intent, PhoenixSoundEffectActivity.class.getName());
            } else {
                AppLogger.info(false, TAG35, "has not more operation.");
            }
        }
    }

    /**
     * Although declared last, this field initializer runs when the object is constructed, so the
     * listener exists before initView hands it to the cards. Null views and clicks that ViewHelper
     * counts as repeated are ignored, and onDestroy sets the field to null.
     */
    public View.OnClickListener clickListener =
        new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null) {
                    if (ViewHelper.isRepeatedClick()) {
                        return;
                    }
                    handleClick(DevicePhoenixSpeakerActivity.this, view);
                }
            }
        };
}
