/*
 * Runs the speaker firmware-upgrade screen: it shows the current and offered version, starts an
 * upgrade after a confirm dialog, toggles automatic upgrade and follows upgrade progress. Commands
 * go out through sendPackage, or through setDeviceInfoJson when isX003Device() is true, and
 * replies arrive via mBleCmdSendCallback, the event-bus listener, onEventJson or onErrorJson. Most
 * replies pass through handleDeviceReply, which stores version, progress, boot time and switch
 * state in fields and posts messages to UpdateHandler for the UI work. refreshUpgradeProgress2
 * drives the upgrade state: it sets the static upnpFlag, clears pending timeouts and treats 0–99
 * as live progress, 100 as finished-awaiting-restart, -1 as reset, 1000 as success and 1001–1002
 * as failure. init reads mVersionItemView and mAutoUpgradeSwitch, so initView must already have
 * assigned them.
 */
package com.huawei.app.devicecontrol.activity.devices.phoenixspeaker;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import cafebabe.BackgroundClickListener;
import cafebabe.BleCommandCallback;
import cafebabe.EventBus;
import cafebabe.JsonUtils;
import cafebabe.KeepWaitingClickListener;
import cafebabe.SpeakerControlUtil;
import cafebabe.Logger2;
import cafebabe.NetworkStateHelper;
import cafebabe.ObjectHandler;
import cafebabe.ProgressTimerTask;
import cafebabe.BaseResultCallback;
import cafebabe.SpeakerUpdateCallback;
import cafebabe.SpeakerUpdateHelper;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.view.PhoenixSolidVersionItemView;
import com.huawei.app.devicecontrol.view.custom.SwitchDescriptionView;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * Speaker OTA update upgrade Activity
 *
 */
public class PhoenixVersionManagerActivity extends PhoenixBaseActivity implements View.OnClickListener {
    public static final String TAG = PhoenixVersionManagerActivity.class.getSimpleName();

    /**
     * Message codes handled in UpdateHandler.handleMessage; reply callbacks post them so view
     * changes run on the handler's thread.
     */
    private static final int MSG_VERSION_SHOW_UPGRADE = 1;
    private static final int MSG_VERSION_UPGRADING = 2;
    private static final int MSG_VERSION_UPGRADE_FAIL = 3;
    private static final int MSG_VERSION_GET_UPGRADE_PROGRESS = 4;
    private static final int MSG_VERSION_DEVICE_PROGRESS_TIMEOUT = 5;
    private static final int MSG_VERSION_GET_CURRENT = 6;
    private static final int MSG_VERSION_REFRESH_UI_UPGRADE = 7;
    private static final int MSG_VERSION_ON_GET_VERSIONS_DONE = 8;
    private static final int MSG_TIME_OUT_REFRESH = 9;
    /**
     * Posted by its literal value 100 in init, two seconds after asking for update info when
     * isX003Device() is true.
     */
    private static final int REFRESH_AUTO_TASK = 100;
    private static final String STR_VERSION = "version";

    /**
     * Must stay equal to the literal 7 that SwitchResultCallback compares mCurrentDirection with,
     * or switch results will stop being applied.
     */
    private static final int DIRECTION_AUTO_UPGRADE = 7;

    /**
     * Inflated lazily by whichever of createContentView or initView runs first, so both return the
     * same view tree.
     */
    public View mContentView;
    public SwitchDescriptionView mAutoUpgradeSwitch;
    public String mCurrentVersion;
    /**
     * Offered firmware version; an empty value means no upgrade is offered. It is filled from the
     * intent, from ota replies, or from the version key inside an ota service entity's
     * introduction JSON.
     */
    public String mNewVersion;
    public String mIntroduction;
    public PhoenixSolidVersionItemView mVersionItemView;
    public UpdateHandler mHandler;
    public CustomDialog mProgressDialog;
    public CustomDialog mTimeoutDialog;
    /**
     * Last known upgrade state: 0–100 is progress, 1000–1002 are result codes, and -1 means
     * nothing known yet. init reads it from the intent with 2001 as a "no extra" default.
     */
    public int mProgress = -1;
    /**
     * Boot time in seconds reported by the device; refreshUpgradeProgress2 uses it to stretch the
     * no-progress timeout beyond 20 seconds.
     */
    public int mBootTime = 0;
    /**
     * Polling timer started when progress reaches 100 and isX003Device() is false;
     * handleDeviceReply checks it for null to know whether polling is running.
     */
    public Timer mProgressTimer;
    /**
     * 1 means on; handleAutoUpgradeStatus and the ota reply branch store -1 when the key is
     * missing, which the switch shows as off.
     */
    public int mAutoUpgradeStatus = 0; // 自动升级关闭状态
    /**
     * Created per user toggle and handed to handleResponse with every reply; it is set to null in
     * onStop and onDestroy, so replies after that no longer reach the switch.
     */
    public SwitchResultCallback mSwitchCallback;
    /**
     * Set to DIRECTION_AUTO_UPGRADE while a switch change waits for its result, and back to -1
     * once SwitchResultCallback has applied it, so one change is applied at most once.
     */
    public int mCurrentDirection = -1;
    /**
     * Speaker Wi-Fi state where 1 means connected; ConfirmClickListener refuses to start an
     * upgrade for any other value.
     */
    public int mWlanConnectStaus;
    /**
     * Maps each bus event name to a service type and the intent extra that carries its JSON
     * payload, then hands both to handleDeviceReply.
     */
    public EventBus.EventListener2 mEventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null || !isLegalForEvent(event)) {
                return;
            }

            SafeIntent intent = new SafeIntent(event.intent);

            Logger2.info(true, TAG, new Object[]{"action = ", event.name});

            String name = event.name;
            switch (name) {
                case "phoenix_ble_unconnect":
                    // Closes any loading or timeout dialog so it does not stay on screen after the
                    // link drops.
                    dismissDialogs();
                    break;

                case "phoenix_smartspeaker":
                    String stringExtra1 = intent.getStringExtra("smartspeaker");
                    // An empty payload is dropped here rather than passed on for parsing.
                    if (TextUtils.isEmpty(stringExtra1)) {
                        return;
                    }
                    PhoenixVersionManagerActivity.handleDeviceReply(PhoenixVersionManagerActivity.this,
                            "smartspeaker", stringExtra1);
                    break;

                case "phoenix_ota":
                    String stringExtra2 = intent.getStringExtra("ota");
                    if (TextUtils.isEmpty(stringExtra2)) {
                        return;
                    }
                    PhoenixVersionManagerActivity.handleDeviceReply(PhoenixVersionManagerActivity.this,
                            "ota", stringExtra2);
                    break;

                case "phoenix_upnp":
                    String stringExtra3 = intent.getStringExtra("upnp");
                    if (TextUtils.isEmpty(stringExtra3)) {
                        return;
                    }
                    PhoenixVersionManagerActivity.handleDeviceReply(PhoenixVersionManagerActivity.this,
                            "upnp", stringExtra3);
                    break;

                default:
                    Logger2.info(true, PhoenixVersionManagerActivity.TAG, new Object[]{"other event."});
                    break;
            }
        }
    };

    @Override
    public View createContentView() {
        // Reuses a view already inflated by initView so the screen never holds two copies of the
        // layout.
        if (mContentView == null) {
            mContentView = LayoutInflater.from(this).inflate(R.layout.activity_manager_phoenix_version, null);
        }
        return mContentView;
    }

    /**
     * Shared by every sendPackage call in this class. It closes dialogs before anything else, so
     * the loading dialog opened in init goes away whatever the reply holds, then forwards the
     * reply for parsing.
     */
    public BleCommandCallback mBleCmdSendCallback = new BleCommandCallback() {
        @Override
        public void onResult(int responseCode, String serviceType, String data) {
            Logger2.info(true, TAG, new Object[]{"mBleCmdSendCallback responseCode = ", Integer.valueOf(responseCode)});
            dismissDialogs();
            if (serviceType != null && data != null) {
                PhoenixVersionManagerActivity.handleDeviceReply(PhoenixVersionManagerActivity.this, serviceType, data);
            } else {
                Logger2.info(true, TAG, new Object[]{"service == null or data == null"});
            }
        }
    };

    /**
     * Builds the ota body for one of three actions and sends it with the given cloudFirst byte.
     * "action" gets buildActionJson; "autoUpdateOn" and "progress" get a one-key integer JSON; any
     * other action leaves the body as an empty string. When isX003Device() is true it returns at
     * once, because those devices are driven through setDeviceInfoJson instead.
     */
    public final void sendCommand(String action, int command, byte cloudFirst) {
        if (isX003Device()) {
            return;
        }

        String bodyJson = "";
        // 65535, the largest char value, marks "no action matched" so neither body builder runs.
        char c = 65535;
        // The hash picks a candidate case and the equals check confirms it, so a different string
        // that shares one of these hashes ends with c still at 65535.
        switch (action.hashCode()) {
            case -1422950858:
                if (action.equals("action")) {
                    c = 0;
                    break;
                }
                break;
            case -1001078227:
                if (action.equals("progress")) {
                    c = 2;
                    break;
                }
                break;
            case 1148737367:
                if (action.equals("autoUpdateOn")) {
                    c = 1;
                    break;
                }
                break;
        }
        if (c == 0) {
            bodyJson = buildActionJson(command);
        } else if (c == 1 || c == 2) {
            bodyJson = buildIntJson(action, command);
        }
        sendPackage("ota", bodyJson, cloudFirst, (byte) 2, mBleCmdSendCallback);
    }

    /**
     * Holds the activity weakly so a pending device reply does not keep a closed screen in memory;
     * mChecked is the state the user asked for.
     */
    public static class SwitchResultCallback implements BaseResultCallback {
        public WeakReference<PhoenixVersionManagerActivity> mWeakReference;
        public boolean mChecked;

        public SwitchResultCallback(PhoenixVersionManagerActivity context, boolean checked) {
            mWeakReference = new WeakReference<PhoenixVersionManagerActivity>(context);
            mChecked = checked;
        }

        @Override
        public void onResult(final int errorCode, String name, Object obj) {
            final WeakReference<PhoenixVersionManagerActivity> ref = mWeakReference;
            if (ref == null) {
                return;
            }
            final PhoenixVersionManagerActivity activity = ref.get();
            if (activity == null) {
                return;
            }
            // The result is applied on the UI thread because it changes the switch view.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger2.info(true, TAG, new Object[]{"errorCode = ", Integer.valueOf(errorCode), ", mCurrentDirection = ", Integer.valueOf(activity.mCurrentDirection)});
                    // Result 0 or -111 keeps the requested state, and 2 restores the opposite
                    // state with the device-upgrading toast. Any other result is only logged, so
                    // the switch keeps whatever the user set. The mCurrentDirection check makes
                    // sure only a change this screen started is applied.
                    if (errorCode == 0 || errorCode == -111) {
                        if (activity.mCurrentDirection == 7) {
                            activity.mAutoUpgradeSwitch.setSwitchChecked(mChecked);
                            activity.mCurrentDirection = -1;
                        }
                        Logger2.info(true, TAG, new Object[]{"change successfully"});
                    } else if (errorCode == 2) {
                        if (activity.mCurrentDirection == 7) {
                            activity.mAutoUpgradeSwitch.setSwitchChecked(!mChecked);
                            activity.mCurrentDirection = -1;
                        }
                        ToastUtil.showText((CharSequence) activity.context.getString(R.string.device_is_upgrading));
                    } else {
                        Logger2.warn(true, TAG, new Object[]{"change fail"});
                    }
                }
            });
        }
    }

    @Override
    public void onEventJson(JSONObject jsonObj) {
        // Auto-upgrade state pushed as JSON goes through the same path that refreshes the switch.
        handleAutoUpgradeStatus(jsonObj);
    }

    /**
     * Asks the smartspeaker service for its version with an empty value; the reply's smartspeaker
     * branch in handleDeviceReply fills mCurrentVersion.
     */
    public final void requestCurrentVersion() {
        if (isX003Device()) {
            return;
        }
        Logger2.info(true, TAG, new Object[]{"getCurrentVersion()"});
        sendPackage("smartspeaker", buildStringJson(STR_VERSION, ""), (byte) 1, (byte) 2, mBleCmdSendCallback);
    }

    @Override
    public void onErrorJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            // Error payloads may still carry version, introduction and progress, so they are
            // parsed like an ota reply.
            handleVersionAndIntroduction(jsonObject.toJSONString());

            if (jsonObject.containsKey("progress")) {
                mProgress = JsonUtils.getInt(jsonObject, "progress");
                Logger2.info(true, TAG, new Object[]{"handleUpdateData mProgress = ", Integer.valueOf(mProgress)});
                // A success code stops here, so a bootTime in the same payload is not read.
                if (isSuccessCode(mProgress)) {
                    return;
                }
                Logger2.info(true, TAG, new Object[]{"handleUpdateData DEVICE_IN_UPGRADING"});
                mHandler.obtainMessage(MSG_VERSION_UPGRADING).sendToTarget();
            }

            if (jsonObject.containsKey("bootTime")) {
                mBootTime = JsonUtils.getInt(jsonObject, "bootTime");
                Logger2.info(true, TAG, new Object[]{"mBootTime = ", Integer.valueOf(mBootTime)});
            }
        }
    }

    public final void handleAutoUpgradeStatus(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing key gives -1, which UpdateHandler shows as unchecked because only 1 checks the
        // switch.
        mAutoUpgradeStatus = JsonUtils.getIntWithDefault(jsonObject, "autoUpdateOn", -1);
        Logger2.info(true, TAG, new Object[]{"mAutoUpgradeStatus = ", Integer.valueOf(mAutoUpgradeStatus)});
        mHandler.obtainMessage(MSG_VERSION_REFRESH_UI_UPGRADE).sendToTarget();
    }

    /**
     * for OTA version manager
     *
     */
    @Override
    public void init() {
        // Registers the listener and handler first, then fills the screen from the device entity
        // and the launching intent, and finally asks the device for whatever the intent did not
        // supply.
        String introductionJson;
        super.init();
        if (isX003Device()) {
            // When isX003Device() is true, replies come through SpeakerUpdateHelper and commands
            // go through setDeviceInfoJson.
            responseCallback = new SpeakerUpdateHelper(this);
        }

        // Every user-visible string on this screen is read from this localized context.
        context = createLocalizedContext(this, null);
        // Unregistered in onDestroy; events outside these four names never reach the listener.
        EventBus.register(mEventListener, 1,
                new String[]{"phoenix_ota", "phoenix_smartspeaker", "phoenix_ble_unconnect", "phoenix_upnp"});

        if (mHandler == null) {
            mHandler = new UpdateHandler(this);
        }

        // deviceEntity is checked only after the event listener and handler are set up, so
        // onDestroy still has them to release when the screen finishes here.
        if (deviceEntity == null) {
            Logger2.warn(true, TAG, new Object[]{"deviceEntity == null"});
            finish();
            return;
        }
        // A firmware version already stored on the entity is shown at once; without one the device
        // is asked and the reply fills it in later.
        if (deviceEntity.getDeviceInfo() != null && !TextUtils.isEmpty(deviceEntity.getDeviceInfo().getFirmwareVersion())) {
            mCurrentVersion = deviceEntity.getDeviceInfo().getFirmwareVersion();
            mVersionItemView.showCurrentVersion(mCurrentVersion);
        } else {
            requestCurrentVersion();
        }

        Intent intent = getIntent();
        if (intent == null) {
            Logger2.warn(true, TAG, new Object[]{"intent is null"});
            finish();
            return;
        }

        SafeIntent safeIntent = new SafeIntent(intent);
        mIntroduction = safeIntent.getStringExtra("introduction");
        mNewVersion = safeIntent.getStringExtra(STR_VERSION);
        // The upgrade button is offered only while no upgrade runs, and it is posted so the view
        // changes on the handler's thread.
        if (!TextUtils.isEmpty(mNewVersion) && !upnpFlag) {
            Logger2.info(true, TAG, new Object[]{"has new version. mVersion = ", mNewVersion});
            mHandler.obtainMessage(MSG_VERSION_SHOW_UPGRADE).sendToTarget();
        }

        // 2001 is the default meaning "no progress extra", so for example a launch without the
        // extra skips both the progress query and refreshUpgradeProgress2.
        mProgress = safeIntent.getIntExtra("progress", 2001);
        Logger2.info(true, TAG, new Object[]{"handleInitProgress mProgress = ", Integer.valueOf(mProgress)});
        // 0 and the result codes 1000–1002 count as "no upgrade running": the flag is cleared and
        // no loading dialog opens.
        if (mProgress == 0 || (mProgress >= 1000 && mProgress <= 1002)) {
            upnpFlag = false;
        } else {
            int progress = mProgress;
            // Any other supplied value asks the device for progress, schedules
            // MSG_VERSION_ON_GET_VERSIONS_DONE after one second and shows a loading dialog that
            // cannot be cancelled; either the reply callback or that message closes it.
            if (progress != 2001) {
                sendCommand("progress", progress, (byte) 1);
                // refresh the upgrade UI once the progress is known
                mHandler.sendEmptyMessageDelayed(MSG_VERSION_ON_GET_VERSIONS_DONE, 1000);
                String loadingText = context.getString(R.string.IDS_common_loading_label);
                // Closing first keeps an older dialog from being lost when mProgressDialog is
                // overwritten.
                dismissDialogs();
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.message = loadingText;
                builder.style = CustomDialog.Style.PROGRESS;
                builder.cancelable = false;
                // show can throw BadTokenException when the window is no longer valid; the dialog
                // is then simply not shown.
                try {
                    mProgressDialog = builder.create();
                    mProgressDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    Logger2.error(true, TAG, new Object[]{"showProgressDialog() error"});
                }
            }

            // A value from -1 to 100 is applied at once; for example 45 sets upnpFlag, shows the
            // bar at 45 and arms the no-progress timeout.
            if (mProgress >= -1 && mProgress <= 100) {
                refreshUpgradeProgress2(mProgress);
            }
        }

        // A missing extra counts as connected (1), so the upgrade confirm is not blocked by
        // default.
        mWlanConnectStaus = safeIntent.getIntExtra("wlanConnectStaus", 1);

        int autoUpdateOn = safeIntent.getIntExtra("autoUpdateOn", -1);
        Logger2.info(true, TAG, new Object[]{"autoUpdateOn status = ", Integer.valueOf(autoUpdateOn)});
        // A known state sets the switch directly; otherwise an autoUpdateOn command carrying the
        // current status (0 at this point) is sent and the ota reply updates the switch.
        if (autoUpdateOn != -1) {
            mAutoUpgradeStatus = autoUpdateOn;
            mAutoUpgradeSwitch.setSwitchChecked(autoUpdateOn == 1);
        } else {
            sendCommand("autoUpdateOn", mAutoUpgradeStatus, (byte) 1);
        }

        // When isX003Device() is true, update info is requested with the user's locale if no new
        // version came in the intent, and REFRESH_AUTO_TASK follows two seconds later.
        if (isX003Device()) {
            deviceInfoUpdater.addListener("speakerUpdate", deviceEntity, new SpeakerUpdateCallback(this));
            if (TextUtils.isEmpty(mNewVersion)) {
                String languageCode = getLocaleTag();
                // Every English variant is sent as en-US.
                if (!TextUtils.isEmpty(languageCode) && languageCode.startsWith("en")) {
                    languageCode = "en-US";
                }
                introductionJson = SpeakerControlUtil.buildJson("speakerUpdate", "locale", languageCode);
                setDeviceInfoJson(introductionJson);
                mHandler.sendEmptyMessageDelayed(100, 2000);
            }
        }
    }

    /**
     * for init the PhoenixVersionManagerActivity's view and event
     *
     */
    @Override
    public void initView() {
        // Same lazy inflation as createContentView, so whichever runs first creates the view.
        if (mContentView == null) {
            mContentView = LayoutInflater.from(this).inflate(R.layout.activity_manager_phoenix_version, null);
        }
        String startTime;
        String endTime;
        context = createLocalizedContext(this, null);
        titleView.setTitleName(context.getString(R.string.speaker_firmware_upgrade));
        // 8 is the value of View.GONE, hiding the settings icon.
        titleView.setSettingIconVisible(8);

        TextView versionTv = (TextView) findViewById(R.id.tv_version);
        versionTv.setText(context.getString(R.string.speaker_version));

        TextView autoUpgradeTv = (TextView) findViewById(R.id.tv_upgrade_hint);
        autoUpgradeTv.setText(context.getString(R.string.speaker_autoupgrade_wlan_open));

        // set Arabic charset
        boolean isArabic = TextUtils.equals(getLanguageCode(), "ar");
        // For Arabic the 3:00 and 5:00 window is built from NumberFormat digits of the default
        // locale instead of fixed ASCII text.
        if (isArabic) {
            String outPut = NumberFormat.getInstance().format(0);
            String tempValue = StringUtils2.concat(":", outPut, outPut);
            startTime = NumberFormat.getInstance().format(3) + tempValue;
            endTime = NumberFormat.getInstance().format(5) + tempValue;
        } else {
            startTime = "3:00";
            endTime = "5:00";
        }
        // Locale.ROOT keeps String.format from localizing again, since both times are already
        // formatted.
        String autoUpgradeSubTitle = String.format(Locale.ROOT,
                context.getString(R.string.speaker_autoupgrade_sub_title), startTime, endTime);

        mAutoUpgradeSwitch = (SwitchDescriptionView) findViewById(R.id.auto_upgrade_switch);
        mAutoUpgradeSwitch.setTitle(context.getString(R.string.speaker_item_auto_upgrade));
        mAutoUpgradeSwitch.setDescription(autoUpgradeSubTitle);
        mAutoUpgradeSwitch.setGapLineVisibly(8);
        mAutoUpgradeSwitch.setHwSwitchCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                // only react to changes made by the user
                if (buttonView == null || !buttonView.isPressed()) {
                    return;
                }
                // A new callback per toggle records the state asked for; handleDeviceReply passes
                // it to handleResponse with each reply.
                mSwitchCallback = new SwitchResultCallback(PhoenixVersionManagerActivity.this, checked);
                if (upnpFlag) {
                    // If is upgrading, could not change status.
                    mAutoUpgradeSwitch.setSwitchChecked(!checked);
                    ToastUtil.showText((CharSequence) context.getString(R.string.device_is_upgrading));
                } else if (!deviceOnline && !isX003Device()) {
                    mAutoUpgradeSwitch.setSwitchChecked(!checked);
                    ToastUtil.showToast(context.getString(R.string.device_control_time_out_tip));
                } else {
                    // Marks the change as pending so SwitchResultCallback knows to apply the
                    // result.
                    mCurrentDirection = DIRECTION_AUTO_UPGRADE;
                    if (isX003Device()) {
                        String setDataJson = SpeakerControlUtil.buildJson("speakerUpdate", "autoUpdateOn",
                                checked ? 1 : 0);
                        setDeviceInfoJson(setDataJson);
                    } else {
                        // Writes use cloudFirst 0, while the queries in init use 1.
                        sendCommand("autoUpdateOn", checked ? 1 : 0, (byte) 0);
                    }
                }
            }
        });

        mVersionItemView = (PhoenixSolidVersionItemView) findViewById(R.id.phoenix_solid_version);
        mVersionItemView.setOnClickListener(this);
        // The upgrade button opens the changelog confirm dialog rather than starting the upgrade
        // directly.
        mVersionItemView.setUpgradeClickListener(new UpgradeClickListener());
        View tvChangeLog = findViewById(R.id.view_changeLog);
        tvChangeLog.setOnClickListener(this);
        WindowUtils.setMarginsAdjusted(mVersionItemView, 12);
    }

    public class UpgradeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Logger2.info(true, TAG, new Object[]{"setUpgradeClickListener"});
            showChangeLogDialog();
        }
    }

    /**
     * the PhoenixVersionManagerActivity's click event
     *
     * @param view view
     */
    @Override
    public void onClick(View view) {
        // Repeated fast taps are ignored so the changelog screen is not opened twice.
        if (view == null || NetworkStateHelper.isRepeatedClick()) {
            return;
        }

        if (view.getId() == R.id.view_changeLog) {
            Intent changeLogIntent = new Intent();
            changeLogIntent.setClassName(getPackageName(), PhoenixChangeLogActivity.class.getName());
            changeLogIntent.addFlags(67108864);
            changeLogIntent.putExtra("deviceId", deviceEntity.getDeviceId());
            // The whole device entity is serialized to JSON so the changelog screen gets the same
            // data without fetching it.
            changeLogIntent.putExtra("transfer_device_info_flag", JSON.toJSONString(deviceEntity));
            changeLogIntent.putExtra("introduction", mIntroduction);
            try {
                startActivity(changeLogIntent);
            } catch (ActivityNotFoundException e) {
                Logger2.error(true, TAG, new Object[]{"startChangeLogActivity, activity not found error"});
            }
        } else {
            Logger2.warn(true, TAG, new Object[]{"viewId == other"});
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop events, drop the switch callback, close dialogs so no window
        // outlives the activity, stop polling, and clear every delayed message so timeouts,
        // REFRESH_AUTO_TASK or the finish-on-timeout message never run on a destroyed screen.
        super.onDestroy();
        EventBus.unregister(mEventListener);
        mSwitchCallback = null;
        dismissDialogs();
        cancelProgressTimer();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dropping the callback means switch results that arrive after the screen is hidden no
        // longer touch the switch.
        mSwitchCallback = null;
    }

    private void showChangeLogDialog() {
        Logger2.info(true, TAG, new Object[]{"showChangeLogDialog"});
        // The changelog dialog is stored in mProgressDialog, so dismissDialogs closes it like the
        // loading dialog.
        String changeLogJson = buildChangeLogText(mIntroduction);

        dismissDialogs();
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.title = context.getString(R.string.update);
        builder.message = changeLogJson;
        builder.cancelable = false;
        builder.setPositiveButton(context.getString(R.string.IDS_common_ok), new ConfirmClickListener(this));
        builder.setNegativeButton(context.getString(R.string.IDS_common_cancel), new CancelClickListener());
        mProgressDialog = builder.create();
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * Holds the activity by a soft reference so the dialog's listener does not pin the screen.
     * Confirming checks Wi-Fi first, then whether an upgrade already runs, and only then sends the
     * start command.
     */
    public static class ConfirmClickListener implements DialogInterface.OnClickListener {
        public SoftReference<PhoenixVersionManagerActivity> mSoftReference;

        public ConfirmClickListener(PhoenixVersionManagerActivity activity) {
            mSoftReference = new SoftReference<PhoenixVersionManagerActivity>(activity);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            PhoenixVersionManagerActivity activity = mSoftReference.get();
            if (activity != null) {
                // Any Wi-Fi state other than 1 blocks the upgrade with a network-failure toast.
                if (activity.mWlanConnectStaus != 1) {
                    ToastUtil.showToast(activity.context.getString(R.string.speaker_network_failure));
                    return;
                }

                if (upnpFlag) {
                    // If is upgrading, could not change status.
                    ToastUtil.showText((CharSequence) activity.context.getString(R.string.device_is_upgrading));
                    return;
                }

                // An upgrade start is "update/action=1" through setDeviceInfoJson when
                // isX003Device() is true, or ota "action" 1 with cloudFirst 0 otherwise.
                if (activity.isX003Device()) {
                    String setDataJson = SpeakerControlUtil.buildJson("update", "action",
                            1);
                    activity.setDeviceInfoJson(setDataJson);
                } else {
                    Logger2.info(true, TAG, new Object[]{"-------------Send upgrade instructions-------------"});
                    activity.sendCommand("action", 1, (byte) 0);
                }
            }
        }
    }

    public static class CancelClickListener implements DialogInterface.OnClickListener {
        /**
         * {@inheritDoc}
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only logs; nothing is sent to the device.
            Logger2.info(true, TAG, new Object[]{"showChangeLogDialog: NegativeButton "});
        }
    }

    public final void handleVersionAndIntroduction(String reply) {
        Logger2.info(true, TAG, new Object[]{"handleVersionAndIntroduction datalength = ", Integer.valueOf(reply.length())});
        JSONObject dataDc = JsonUtils.parseObject(reply);
        // Only keys present in the reply overwrite the fields; an empty introduction never
        // replaces a known one.
        if (dataDc.containsKey(STR_VERSION)) {
            mNewVersion = dataDc.getString(STR_VERSION);
            Logger2.info(true, TAG, new Object[]{"mVersion = ", mNewVersion});
        }
        if (dataDc.containsKey("introduction") && !TextUtils.isEmpty(dataDc.getString("introduction"))) {
            mIntroduction = dataDc.getString("introduction");
            Logger2.info(true, TAG, new Object[]{"mIntroduction = ", mIntroduction});
        }

        // A reply with a version offers the upgrade unless one is running or the last progress was
        // the 1000 success code.
        if (!TextUtils.isEmpty(mNewVersion) && !upnpFlag && mProgress != 1000) {
            //if has new version, show upgrade button
            Logger2.info(true, TAG, new Object[]{"has new version."});
            mHandler.obtainMessage(MSG_VERSION_SHOW_UPGRADE).sendToTarget();
        }

        // && binds tighter than ||, so the fallback runs when the introduction is empty, or when
        // no new version is known while upgrading. It then takes the introduction from the device
        // entity's ota services.
        if (TextUtils.isEmpty(mNewVersion) && upnpFlag || TextUtils.isEmpty(mIntroduction)) {
            // mServiceEntities
            Logger2.info(true, TAG, new Object[]{"getChangeLogFromEntity"});
            if (deviceEntity == null) {
                return;
            }

            List<ServiceEntity> serviceEntities = deviceEntity.getServices();
            if (serviceEntities == null) {
                Logger2.warn(true, TAG, new Object[]{"serviceEntities == null"});
                return;
            }
            // Only ota services whose data map holds a String introduction are used; every such
            // entity overwrites mIntroduction.
            for (ServiceEntity entity : serviceEntities) {
                if (entity == null || !TextUtils.equals(entity.getServiceType(), "ota")) {
                    continue;
                }
                if (entity.getDataMap() == null) {
                    continue;
                }
                Object data = entity.getDataMap().get("introduction");
                if (data instanceof String) {
                    mIntroduction = (String) entity.getDataMap().get("introduction");
                    if (!TextUtils.isEmpty(mIntroduction)) {
                        JSONObject metaDataJson = JsonUtils.parseObject(mIntroduction);
                        // The loop stops once the introduction cannot be parsed or a new version
                        // is already known; otherwise it reads the version key and goes on, so a
                        // later ota entity can still replace the introduction.
                        if (metaDataJson == null || !TextUtils.isEmpty(mNewVersion)) {
                            break;
                        }
                        if (metaDataJson.containsKey(STR_VERSION)) {
                            mNewVersion = metaDataJson.getString(STR_VERSION);
                            Logger2.info(true, TAG, new Object[]{"mVersion = ", mNewVersion});
                        }
                    }
                }
            }
        }
    }

    public final void refreshUpgradeProgress2(int progress) {
        Logger2.info(true, TAG, new Object[]{"refreshUpgradeProgress() ------ progress = ", Integer.valueOf(progress)});
        // Set before anything else, so every branch below runs with upnpFlag true; only the 1000,
        // 1001 and 1002 branches clear it.
        upnpFlag = true;

        // Pending timeouts are dropped so only the timer armed by this call can fire.
        if (mHandler.hasMessages(MSG_VERSION_DEVICE_PROGRESS_TIMEOUT)) {
            mHandler.removeMessages(MSG_VERSION_DEVICE_PROGRESS_TIMEOUT);
        }

        if (mHandler.hasMessages(MSG_VERSION_GET_UPGRADE_PROGRESS)) {
            mHandler.removeMessages(MSG_VERSION_GET_UPGRADE_PROGRESS);
        }

        if (mHandler.hasMessages(MSG_TIME_OUT_REFRESH)) {
            mHandler.removeMessages(MSG_TIME_OUT_REFRESH);
        }

        if (progress < 0 || progress >= 100) {
            // At 100 the device is finishing: the upgrade view is reset and MSG_TIME_OUT_REFRESH
            // closes the screen after 120 seconds unless a later call to this method removes it.
            // Control then goes on to the polling timer below.
            if (progress == 100) {
                if (!TextUtils.isEmpty(mCurrentVersion)) {
                    mVersionItemView.showUpgradeAvailable(mCurrentVersion, mNewVersion);
                }
                mHandler.sendEmptyMessageDelayed(MSG_TIME_OUT_REFRESH, 120000);
            } else {
                Logger2.info(true, TAG, new Object[]{"handleUpgradeException progress = ", Integer.valueOf(progress)});
                // -1 resets the view to the idle upgrade state and returns before the progress bar
                // code.
                if (progress == -1) {
                    if (!TextUtils.isEmpty(mCurrentVersion)) {
                        mVersionItemView.showUpgradeAvailable(mCurrentVersion, mNewVersion);
                    }
                    mVersionItemView.showUpgradeReset();
                    return;
                }
                switch (progress) {
                    // Success clears the flag and shows the result; the bar code below is skipped.
                    case 1000:
                        Logger2.info(true, TAG, new Object[]{"upgrade success, mCurVersion = ", mCurrentVersion});
                        ToastUtil.showToast(context.getString(R.string.update_upgrade_success));
                        mVersionItemView.showUpgradeResult(true, mCurrentVersion);

                        upnpFlag = false;
                        return;
                    case 1001:
                        // 1001 first sends ota action 0 to the device, then shares the failure
                        // handling of 1002.
                        sendCommand("action", 0, (byte) 0);
                        // fall through
                    case 1002:
                        dismissDialogs();
                        // upnpFlag was set at the top of this method, so the failure toast shows
                        // here.
                        if (upnpFlag) {
                            ToastUtil.showContextToast(this, context.getString(R.string.speaker_upgrade_failure));
                        }
                        upnpFlag = false;
                        mHandler.obtainMessage(MSG_VERSION_UPGRADE_FAIL).sendToTarget();
                        return;
                    default:
                        // Other values, such as 2001 or anything between 101 and 999, change
                        // nothing after the timeouts were cleared.
                        Logger2.warn(true, TAG, new Object[]{"other value, progress = ", Integer.valueOf(mProgress)});
                        return;
                }
            }
        } else {
            // Live progress from 0 to 99: close any loading dialog and arm a fresh no-progress
            // timeout.
            dismissDialogs();

            int bootTimeTmp = mBootTime;
            if (mHandler.hasMessages(MSG_VERSION_GET_UPGRADE_PROGRESS)) {
                mHandler.removeMessages(MSG_VERSION_GET_UPGRADE_PROGRESS);
            }

            if (mHandler.hasMessages(MSG_VERSION_DEVICE_PROGRESS_TIMEOUT)) {
                mHandler.removeMessages(MSG_VERSION_DEVICE_PROGRESS_TIMEOUT);
            }

            // The timeout is the larger of 20 s and the boot time: bootTime 45 gives 45000 ms,
            // while 10 or 20 gives 20000 ms.
            long timeOutTime = 20000;
            if (bootTimeTmp > 20) {
                timeOutTime = bootTimeTmp * 1000L;
            }
            if (timeOutTime >= 20000 && upnpFlag) {
                Message msg = mHandler.obtainMessage(MSG_VERSION_DEVICE_PROGRESS_TIMEOUT);
                mHandler.sendMessageDelayed(msg, timeOutTime);
                Logger2.info(true, TAG, new Object[]{"sendMessageDelayed DEVICE_PROGRESS_TIMEOUT, "
                        + "timeoutMillis = ", Long.valueOf(timeOutTime)});
            }

            Logger2.info(true, TAG, new Object[]{"refreshDeviceProgressTimeout() done, timeoutMillis = ", Long.valueOf(timeOutTime)});
        }

        // Only progress from 0 to 100 gets here; every other value has returned above.
        if (mVersionItemView == null) {
            return;
        }

        if (progress == 100) {
            if (!isX003Device()) {
                Logger2.info(true, TAG, new Object[]{"startTimerProgress"});
                cancelProgressTimer();
                mProgressTimer = new Timer();
                // cancelProgressTimer runs first so only one timer polls: it starts after 30 s and
                // repeats every 2 s, and isX003Device() devices get no timer.
                mProgressTimer.schedule(new ProgressTimerTask(this), 30000L, 2000L);
            }
            mVersionItemView.showUpgradeReset();
        } else {
            // progress value eg:10 etc.
            mVersionItemView.progressLayout.setVisibility(View.VISIBLE);
            mVersionItemView.doneLayout.setVisibility(View.GONE);
            mVersionItemView.upgradeButton.setVisibility(View.GONE);
            mVersionItemView.setProgress(progress);
        }
        // At 0 the version line is left unchanged; any other value shows current and new version
        // side by side.
        if (progress != 0) {
            Logger2.info(true, TAG, new Object[]{"refreshUpgradeProgress() ------ mVersion = ", mNewVersion});
            mVersionItemView.setNewVersion(mCurrentVersion, mNewVersion);
        }
    }

    /**
     * Safe to call twice; nulling the field is what tells handleDeviceReply that polling has
     * stopped.
     */
    public final void cancelProgressTimer() {
        if (mProgressTimer != null) {
            mProgressTimer.cancel();
            mProgressTimer = null;
        }
    }

    /**
     * Both dialog slots are closed and nulled, so a repeated call does nothing.
     */
    public final void dismissDialogs() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
            mTimeoutDialog = null;
        }
    }

    /**
     * Receives the owner object from ObjectHandler and does every view change the reply paths
     * post, which keeps those changes on the handler's thread.
     */
    public static class UpdateHandler extends ObjectHandler {
        public UpdateHandler(PhoenixVersionManagerActivity activity) {
            super(activity);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void handleMessage(Object owner, Message message) {
            PhoenixVersionManagerActivity activity = (PhoenixVersionManagerActivity) owner;
            Logger2.info(true, TAG, new Object[]{"handleMessage"});
            if (activity == null || message == null) {
                return;
            }

            switch (message.what) {
                case MSG_VERSION_SHOW_UPGRADE:
                    Logger2.info(true, TAG, new Object[]{"show upgrade button."});
                    activity.mVersionItemView.showUpgradeAvailable(activity.mCurrentVersion, activity.mNewVersion);
                    break;
                // Requests progress with cloudFirst 1 and meanwhile shows the result view in its
                // non-success form.
                case MSG_VERSION_GET_UPGRADE_PROGRESS:
                    Logger2.info(true, TAG, new Object[]{"to get progress and show it"});
                    activity.sendCommand("progress", 0, (byte) 1);
                    activity.mVersionItemView.showUpgradeResult(false, activity.mCurrentVersion);
                    break;
                case MSG_VERSION_GET_CURRENT:
                    Logger2.info(true, TAG, new Object[]{"to get current version."});
                    activity.requestCurrentVersion();
                    break;
                // Reached only when 120 s pass after progress 100 with no later progress update;
                // the screen then closes.
                case MSG_TIME_OUT_REFRESH:
                    Logger2.info(true, TAG, new Object[]{"upgrade success, but timeOut"});
                    activity.finish();
                    break;
                case MSG_VERSION_DEVICE_PROGRESS_TIMEOUT:
                    Logger2.info(true, TAG, new Object[]{"show upgrade timeout dialog"});
                    Logger2.info(true, TAG, new Object[]{"device upgrade time out"});
                    // Both buttons get the activity, and the dialog is kept in mTimeoutDialog so
                    // dismissDialogs and onDestroy can close it.
                    CustomDialog.Builder builder = new CustomDialog.Builder(activity);
                    builder.title = activity.context.getString(R.string.update);
                    builder.message = activity.context.getString(R.string.update_device_long_time);
                    builder.cancelable = false;
                    builder.setPositiveButton(activity.context.getString(R.string.update_device_background_process), new BackgroundClickListener(activity));
                    builder.setNegativeButton(activity.context.getString(R.string.update_device_keep_waiting), new KeepWaitingClickListener(activity));
                    try {
                        activity.mTimeoutDialog = builder.create();
                        activity.mTimeoutDialog.setCanceledOnTouchOutside(false);
                        activity.mTimeoutDialog.show();
                    } catch (WindowManager.BadTokenException e) {
                        Logger2.error(true, TAG, new Object[]{"showUpgradeTimeoutDialog error"});
                    }
                    break;
                case MSG_VERSION_ON_GET_VERSIONS_DONE:
                    Logger2.info(true, TAG, new Object[]{"onGetVersionsDone() ---- enter, sIsUpgrading = ", Boolean.valueOf(upnpFlag)});
                    // Any second queued copy is removed so this check runs once.
                    if (activity.mHandler.hasMessages(MSG_VERSION_ON_GET_VERSIONS_DONE)) {
                        activity.mHandler.removeMessages(MSG_VERSION_ON_GET_VERSIONS_DONE);
                    }
                    if (activity.mVersionItemView != null) {
                        // With no upgrade running, the new version is offered only if one is known
                        // and the device is online; otherwise the current version is shown.
                        if (!upnpFlag) {
                            //reset upgrade,if has new version show upgrade button. else show current version.
                            if (TextUtils.isEmpty(activity.mNewVersion) || !deviceOnline) {
                                Logger2.info(true, TAG, new Object[]{"being upgraded, no new version verName = ", activity.mCurrentVersion});
                                activity.mVersionItemView.showCurrentVersion(activity.mCurrentVersion);
                            } else {
                                Logger2.info(true, TAG, new Object[]{"no being upgraded, has new version mVersion = ", activity.mNewVersion});
                                activity.mVersionItemView.showUpgradeAvailable(activity.mCurrentVersion, activity.mNewVersion);
                            }
                        } else {
                            //  To fetch progress and show it
                            int progressTmp = activity.mProgress;
                            // While upgrading, stored progress is reapplied only when it is 0–100
                            // and the device is online, which also re-arms the timeouts.
                            if (progressTmp >= 0 && progressTmp <= 100 && deviceOnline) {
                                activity.refreshUpgradeProgress2(progressTmp);
                            } else {
                                Logger2.info(false, TAG, new Object[]{"unexpected status"});
                            }
                        }
                    }

                    // Closes the loading dialog that init opened alongside this delayed message.
                    activity.dismissDialogs();
                    break;
                case MSG_VERSION_UPGRADE_FAIL:
                    Logger2.info(true, TAG, new Object[]{"upgrade is fail, to refresh ui"});
                    activity.mVersionItemView.showUpgradeResult(false, activity.mCurrentVersion);
                    break;
                case MSG_VERSION_UPGRADING:
                    Logger2.info(true, TAG, new Object[]{"device is upgrading."});
                    // Uses mProgress as it stands when handled, which may be newer than when the
                    // message was posted.
                    activity.refreshUpgradeProgress2(activity.mProgress);
                    break;
                case MSG_VERSION_REFRESH_UI_UPGRADE:
                    Logger2.info(true, TAG, new Object[]{"to refresh upgrade --- status = ", Integer.valueOf(activity.mAutoUpgradeStatus)});
                    // Only status 1 checks the switch; 0 and -1 both show it off.
                    activity.mAutoUpgradeSwitch.setSwitchChecked(activity.mAutoUpgradeStatus == 1);
                    break;
                case REFRESH_AUTO_TASK:
                    // The delayed follow-up for isX003Device() devices sends "update/action=0".
                    activity.setDeviceInfoJson(SpeakerControlUtil.buildJson("update", "action", 0));
                    break;
                default:
                    Logger2.info(false, TAG, new Object[]{"unexpected what"});
                    break;
            }
        }
    }

    /**
     * Static so callbacks without an activity reference can use it. The raw reply first goes to
     * handleResponse with the current switch callback, which may be null after onStop. A payload
     * that fails to parse then ends handling.
     */
    public static void handleDeviceReply(PhoenixVersionManagerActivity activity, String serviceType, String data) {
        activity.handleResponse(data, activity.mSwitchCallback);
        JSONObject jsonObj;
        try {
            jsonObj = JSON.parseObject(data);
        } catch (NumberFormatException | JSONException e) {
            Logger2.error(true, TAG, new Object[]{"can not cast to JSONObject."});
            jsonObj = null;
        }
        if (jsonObj != null) {
            switch (serviceType) {
                case "smartspeaker":
                    // Only a non-empty version replaces the current one, and a queued
                    // current-version request is dropped because the answer is in.
                    if (jsonObj.containsKey(STR_VERSION) && !TextUtils.isEmpty(jsonObj.getString(STR_VERSION))) {
                        if (activity.mHandler.hasMessages(MSG_VERSION_GET_CURRENT)) {
                            activity.mHandler.removeMessages(MSG_VERSION_GET_CURRENT);
                        }
                        activity.mCurrentVersion = jsonObj.getString(STR_VERSION);
                        Logger2.info(true, TAG, new Object[]{"mCurVersion = ", activity.mCurrentVersion});
                    }

                    // The version is written back into the device entity so later reads see it.
                    if (activity.deviceEntity != null && activity.deviceEntity.getDeviceInfo() != null && !TextUtils.isEmpty(activity.mCurrentVersion)) {
                        activity.deviceEntity.getDeviceInfo().setFirmwareVersion(activity.mCurrentVersion);
                    }

                    // A missing value becomes -1, which, like any value other than 1, shows the
                    // network-failure toast.
                    if (jsonObj.containsKey("wlanConnectStaus")) {
                        activity.mWlanConnectStaus = JsonUtils.getIntWithDefault(jsonObj, "wlanConnectStaus", -1);
                        if (activity.mWlanConnectStaus != 1) {
                            ToastUtil.showContextToast(activity, activity.context.getString(R.string.speaker_network_failure));
                        }
                    }
                    break;
                case "ota":
                    activity.handleVersionAndIntroduction(jsonObj.toJSONString());
                    // Same auto-upgrade handling as handleAutoUpgradeStatus, but only when the key
                    // is present.
                    if (jsonObj.containsKey("autoUpdateOn")) {
                        activity.mAutoUpgradeStatus = JsonUtils.getIntWithDefault(jsonObj, "autoUpdateOn", -1);
                        Logger2.info(true, TAG, new Object[]{"mAutoUpgradeStatus = ", Integer.valueOf(activity.mAutoUpgradeStatus)});
                        activity.mHandler.obtainMessage(MSG_VERSION_REFRESH_UI_UPGRADE).sendToTarget();
                    }

                    if (jsonObj.containsKey("progress")) {
                        activity.mProgress = JsonUtils.getInt(jsonObj, "progress");
                        Logger2.info(true, TAG, new Object[]{"mProgress = ", Integer.valueOf(activity.mProgress)});
                        // A success code stops polling and returns, so any bootTime in the same
                        // reply is not read.
                        if (activity.isSuccessCode(activity.mProgress)) {
                            activity.cancelProgressTimer();
                            return;
                        }
                        // Result codes of 1000 or more are ignored when no upgrade is running, so
                        // a stale result cannot change an idle screen.
                        if (!upnpFlag && activity.mProgress >= 1000) {
                            return;
                        }
                        // While the poll timer runs, plain progress is ignored and only a result
                        // code gets through: a poll returning 55 is dropped, while 1002 cancels
                        // the timer and goes on to the failure path.
                        if (activity.mProgressTimer != null) {
                            if (activity.mProgress < 1000) {
                                return;
                            }
                            activity.cancelProgressTimer();
                        }

                        activity.mHandler.obtainMessage(MSG_VERSION_UPGRADING).sendToTarget();
                    }

                    if (jsonObj.containsKey("bootTime")) {
                        // Stored for the next live-progress update, which sizes its timeout from
                        // this value.
                        activity.mBootTime = JsonUtils.getInt(jsonObj, "bootTime");
                        Logger2.info(true, TAG, new Object[]{"mBootTime = ", Integer.valueOf(activity.mBootTime)});
                    }
                    break;
                case "upnp":
                    // upnp replies are handled entirely by the base class method.
                    activity.handleUpnpResult(jsonObj);
                    break;
                default:
                    break;
            }
        }
    }
}
