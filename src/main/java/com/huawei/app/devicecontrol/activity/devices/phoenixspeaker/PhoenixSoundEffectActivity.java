/*
 * Lets the user pick a speaker sound mode and bass level, and keeps the screen in step with what
 * the device reports. X002 devices show a card layout and the others a pair of radio options. X003
 * devices are queried and set through deviceInfoUpdater and setDeviceInfoJson, and all others
 * through sendPackage, with replies arriving in commandResultListener or as bus events. Every
 * reply ends in applyAbilityJson, which stores acousticsMode and bassWeight and redraws the
 * selection and the bass dial. EffectHandler drives the loading dialog and reply timeouts through
 * message codes 0 to 3, and ControlCallback rolls the screen back when a change fails.
 */
package com.huawei.app.devicecontrol.activity.devices.phoenixspeaker;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cafebabe.EventBus;
import cafebabe.WeakHandler;
import cafebabe.BaseResultCallback;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.BleCommandCallback;
import cafebabe.DeviceLayoutUtils;
import cafebabe.ViewHelper;
import cafebabe.HifiCardSelectListener;
import cafebabe.VocalCardSelectListener;
import cafebabe.DevialetCardSelectListener;
import cafebabe.SpeakerControlUtil;
import cafebabe.SoundCircleTouchListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.view.custom.SoundCardView;
import com.huawei.app.devicecontrol.view.custom.SoundCircleProgressView;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.devicecontrol.R;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Clicks on the old radio rows and the reset button arrive through onClick, while the cards and
 * the dial get separate listener objects that are given this activity.
 */
public class PhoenixSoundEffectActivity extends PhoenixBaseActivity implements View.OnClickListener {
    public static final String TAG = PhoenixSoundEffectActivity.class.getSimpleName();

    public ImageView hifiRadio;
    public ImageView voiceRadio;
    public TextView bassWeightText;
    /**
     * Every user-visible string is read from this context, built by createLocalizedContext, rather
     * than from the activity itself; both initView and init set it.
     */
    public Context localeContext;
    public SoundCircleProgressView soundProgressView;
    public SoundCardView hifiCard;
    public SoundCardView vocalCard;
    public SoundCardView devialetCard;
    public LinearLayout newSoundLayout;
    public LinearLayout oldSoundLayout;
    /**
     * Replaced by a new instance on every handleDataResponse call and null until the first reply;
     * EffectHandler uses it to report a timed-out or failed command.
     */
    public ControlCallback controlCallback;
    /**
     * Shared by showLoadingDialog and dismissLoadingDialog3; onDestroy nulls it, so later handler
     * messages find nothing to show or dismiss.
     */
    public LoadDialog loadingDialog5;
    /**
     * Created only in init, so every path that posts to it needs init to have run first.
     */
    public EffectHandler handler3;

    /**
     * Stays -1 until the device reports a mode; refreshSoundSelection treats any value outside the
     * known modes as nothing selected.
     */
    public int acousticsMode = -1;
    /**
     * Holds the reported value minus 6, so it is the signed level shown on the dial, not the raw
     * device value.
     */
    public int bassWeight;
    public View contentView8;

    /**
     * 下发失败时需回滚的设置项：1 低音，2 音效模式
     */
    public int adjustTarget;

    /**
     * Registered in init and removed in onDestroy; event names are matched by their hash codes and
     * then confirmed with equals.
     */
    public EventBus.EventListener2 deviceEventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event2) {
            if (event2 == null || !isLegalForEvent(event2)) {
                return;
            }
            SafeIntent intent = new SafeIntent(event2.intent);
            // 65535 marks no match, so unmatched names, including the registered phoenix_upnp,
            // fall through to the logging branch.
            char c = 65535;
            switch (event2.name.hashCode()) {
                case 107240349:
                    if (event2.name.equals("phoenix_ble_unconnect")) {
                        c = 0;
                        break;
                    }
                    break;
                case 184729514:
                    if (event2.name.equals("phoenix_acousticsAbility")) {
                        c = 1;
                        break;
                    }
                    break;
                default:
                    break;
            }
            if (c == 0) {
                // The empty message 1 carries no response code, so EffectHandler only dismisses
                // the dialog before the screen closes.
                ToastUtil.showToast(localeContext.getString(R.string.common_device_offline_title));
                handler3.sendEmptyMessage(1);
                finish();
            } else if (c != 1) {
                AppLogger.info(true, TAG, "other event. action = ", event2.name);
            } else {
                // An empty payload is ignored; otherwise the event takes the same path as a BLE
                // reply.
                String data = intent.getStringExtra("acousticsAbility");
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                handleDataResponse(PhoenixSoundEffectActivity.this, "acousticsAbility", data);
            }
        }
    };

    /**
     * Receives the replies to packets sent by applySetting and requestSoundAbility on non-X003
     * devices.
     */
    public BleCommandCallback commandResultListener = new BleCommandCallback() {
        @Override
        public void onResult(final int responseCode, final String service, final String data) {
            AppLogger.info(true, PhoenixSoundEffectActivity.TAG, "CmdSend responseCode = ", responseCode);
            // A pending message 1 is the timeout scheduled by handleCommandFailure; any reply
            // cancels it, and a failing code then schedules a fresh one.
            if (handler3.hasMessages(1)) {
                handler3.removeMessages(1);
            }
            if (responseCode != 0) {
                handleCommandFailure(responseCode);
                return;
            }
            if (service == null || data == null) {
                AppLogger.info(true, PhoenixSoundEffectActivity.TAG, "service == null or data == null");
                return;
            }
            Object[] objArr = new Object[4];
            objArr[0] = "service = ";
            objArr[1] = service;
            objArr[2] = ", data = ";
            // Only the payload length is logged, not its content.
            objArr[3] = Integer.valueOf(data.length());
            AppLogger.info(true, PhoenixSoundEffectActivity.TAG, objArr);
            handleDataResponse(PhoenixSoundEffectActivity.this, service, data);
        }
    };

    /**
     * Static entry that forwards to applySetting, for callers that hold only the activity
     * reference.
     */
    public static void changeSetting(PhoenixSoundEffectActivity activity, String name, int value) {
        activity.applySetting(name, value);
    }

    /**
     * Code 2 closes the screen at once. Any other code uses message 0 to show the dialog and
     * re-query the device, then schedules message 1 carrying the code: after 1 s for code 3 and
     * after 3 s otherwise. If no reply cancels it first, EffectHandler passes the code to
     * controlCallback, which rolls the screen back. For example, applySetting passes 3, so a
     * command with no reply within 1 s counts as failed.
     */
    public final void handleCommandFailure(int responseCode) {
        if (responseCode == 2) {
            ToastUtil.showToast(localeContext.getString(R.string.IDS_common_modify_failed));
            finish();
            return;
        }
        handler3.sendEmptyMessage(0);
        Message message = handler3.obtainMessage(1, Integer.valueOf(responseCode));
        if (responseCode == 3) {
            handler3.sendMessageDelayed(message, 1000L);
        } else {
            handler3.sendMessageDelayed(message, 3000L);
        }
    }

    /**
     * Reads the Boolean tag that refreshSoundSelection writes, where 0 is the hifi radio and 1 the
     * voice radio; any other index or a missing tag counts as unchecked, so a click is still sent.
     */
    public final boolean isOptionChecked(int index) {
        Object value = null;
        if (index == 0) {
            value = hifiRadio.getTag();
        } else if (index == 1) {
            value = voiceRadio.getTag();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        return false;
    }

    @Override
    public View createContentView() {
        // Inflated once and reused; initView does the same lazy inflation, so whichever runs first
        // creates the view.
        if (contentView8 == null) {
            contentView8 = LayoutInflater.from(this).inflate(R.layout.activity_phoenix_sound_effect, null);
        }
        return contentView8;
    }

    @Override
    public void initView() {
        // An X003 device with no entity, an empty status or the status offline closes the screen;
        // finish() does not return from this method, so the views below are still wired.
        if (isX003Device()) {
            boolean isFinishActivity = false;
            if (deviceEntity == null) {
                AppLogger.info(true, PhoenixBaseActivity.TAG, "entity is null");
                isFinishActivity = true;
            } else {
                String deviceStatus = deviceEntity.getStatus();
                if (TextUtils.isEmpty(deviceStatus) || TextUtils.equals(deviceStatus, "offline")) {
                    isFinishActivity = true;
                }
            }
            if (isFinishActivity) {
                finish();
            }
        }
        if (contentView8 == null) {
            contentView8 = LayoutInflater.from(this).inflate(R.layout.activity_phoenix_sound_effect, null);
        }
        loadingDialog5 = null;
        localeContext = createLocalizedContext(this, (Locale) null);
        loadingDialog5 = new LoadDialog(this);
        titleView.setTitleName(localeContext.getString(R.string.speaker_sound_effect_setting));
        titleView.setSettingIconVisible(View.GONE);

        TextView tvSoundEffect = findViewById(R.id.tv_sound);
        tvSoundEffect.setText(localeContext.getString(R.string.speaker_sound_effect));
        TextView tvBassAdjust = findViewById(R.id.tv_bass_adjust);
        tvBassAdjust.setText(localeContext.getString(R.string.speaker_sound_adjust));

        hifiRadio = findViewById(R.id.iv_hifi);
        voiceRadio = findViewById(R.id.iv_sound);
        TextView resetView = findViewById(R.id.iv_reset);
        resetView.setText(localeContext.getString(R.string.speaker_sound_reset));
        hifiRadio.setOnClickListener(this);
        voiceRadio.setOnClickListener(this);
        resetView.setOnClickListener(this);

        newSoundLayout = findViewById(R.id.ll_sound_new);
        // hifi
        hifiCard = findViewById(R.id.card_hifi);
        hifiCard.setCardName(localeContext.getString(R.string.speaker_sound_hifi));
        hifiCard.setCardBackground(R.drawable.speaker_ic_hifi_bg);
        hifiCard.setSelectClickListener(new HifiCardSelectListener(this));
        // vocal
        vocalCard = findViewById(R.id.card_vocal);
        vocalCard.setCardName(localeContext.getString(R.string.speaker_sound_vocal));
        vocalCard.setCardBackground(R.drawable.speaker_ic_vocal_bg);
        vocalCard.setSelectClickListener(new VocalCardSelectListener(this));
        // devialet
        devialetCard = findViewById(R.id.card_devialet);
        devialetCard.setCardName(localeContext.getString(R.string.speaker_sound_devialet));
        devialetCard.setCardBackground(R.drawable.speaker_ic_devialet_bg);
        devialetCard.setSelectClickListener(new DevialetCardSelectListener(this));

        // hifi/人声
        oldSoundLayout = findViewById(R.id.ll_sound_old);
        RelativeLayout rlSounEffect = findViewById(R.id.rl_hifi_lite);
        TextView tvLiveView = findViewById(R.id.tv_live);
        tvLiveView.setText(localeContext.getString(R.string.speaker_sound_hifi));
        ImageView ivSoundView = findViewById(R.id.iv_live);
        rlSounEffect.setOnClickListener(this);
        tvLiveView.setOnClickListener(this);
        ivSoundView.setOnClickListener(this);
        RelativeLayout rlVoiceView = findViewById(R.id.rl_voice);
        TextView tvVoiceView = findViewById(R.id.tv_voice);
        tvVoiceView.setText(localeContext.getString(R.string.speaker_sound_vocal));
        ImageView ivVoiceView = findViewById(R.id.iv_voice);
        rlVoiceView.setOnClickListener(this);
        tvVoiceView.setOnClickListener(this);
        ivVoiceView.setOnClickListener(this);

        // 调节低音
        bassWeightText = findViewById(R.id.tv_bass_weight);
        soundProgressView = findViewById(R.id.sound_progress);
        // onConfigurationChanged applies the same padding again, so it follows screen changes.
        DeviceLayoutUtils.setPaddingByScreen(contentView8, 48, 48, 12, 12);
        soundProgressView.setOnTouchListener(new SoundCircleTouchListener(this));
    }

    @Override
    public void init() {
        super.init();
        // A nonzero code dismisses the dialog at once by replacing any pending message 3 with an
        // immediate one, then forwards the error; a zero code is ignored here.
        responseCallback = new BaseResultCallback() {
            @Override
            public void onResult(int errCode, String msg, @Nullable Object data) {
                AppLogger.info(true, TAG, "errCode = ", errCode);
                if (errCode == 0) {
                    return;
                }
                if (handler3.hasMessages(3)) {
                    handler3.removeMessages(3);
                }
                handler3.sendEmptyMessage(3);
                if (deviceInfoUpdater == null) {
                    return;
                }
                deviceInfoUpdater.onError(errCode);
            }
        };
        localeContext = createLocalizedContext(this, (Locale) null);
        if (handler3 == null) {
            handler3 = new EffectHandler(this);
        }
        EventBus.register(deviceEventListener, 1, "phoenix_ble_unconnect", "phoenix_upnp", "phoenix_acousticsAbility");

        // newSoundLayout and oldSoundLayout are set in initView, so that method must have run
        // before this one; only one of the two layouts is made visible.
        if (isX002Device()) {
            newSoundLayout.setVisibility(View.VISIBLE);
        } else {
            oldSoundLayout.setVisibility(View.VISIBLE);
        }
        requestSoundAbility();
    }

    /**
     * A missing entity counts as not X002, so the old radio layout is shown.
     */
    public final boolean isX002Device() {
        if (deviceEntity == null) {
            AppLogger.warn(false, TAG, "mDeviceInfo == null");
            return false;
        }
        return TextUtils.equals(deviceEntity.getProdId(), "X002");
    }

    @Override
    public void onClick(@Nullable View view) {
        // Rapid repeats are dropped here, and applySetting adds a further 500 ms guard.
        if (view == null || ViewHelper.isRepeatedClick()) {
            return;
        }
        if (view.getId() == R.id.iv_hifi || view.getId() == R.id.rl_hifi_lite || view.getId() == R.id.iv_live
                || view.getId() == R.id.tv_live) {
            // A mode is sent only when its radio is not already checked.
            if (!isOptionChecked(0)) {
                applySetting("acousticsMode", 0);
            }
        } else if (view.getId() == R.id.iv_sound || view.getId() == R.id.rl_voice || view.getId() == R.id.tv_voice
                || view.getId() == R.id.iv_voice) {
            if (isOptionChecked(1)) {
                return;
            }
            applySetting("acousticsMode", 1);
        } else if (view.getId() == R.id.iv_reset) {
            // 6 is the raw value that applyAbilityJson shifts to 0, so reset puts the dial at 0
            // dB.
            applySetting("bassWeight", 6);
        } else {
            AppLogger.warn(true, TAG, "other view.");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        DeviceLayoutUtils.setPaddingByScreen(contentView8, 48, 48, 12, 12);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and dropped, and the listener unregistered, so no handler or bus
        // work touches this screen's dialog after destruction.
        if (loadingDialog5 != null && loadingDialog5.isShowing()) {
            loadingDialog5.dismiss();
        }
        if (loadingDialog5 != null) {
            loadingDialog5 = null;
        }
        EventBus.unregister(deviceEventListener);
    }

    @Override
    public void showLoadingDialog() {
        // The base class dialog reference is cleared and this screen's own dialog is shown
        // instead, with its text read from localeContext; a dialog that is already showing is left
        // alone.
        loadingDialog = null;
        if (loadingDialog5 == null || loadingDialog5.isShowing()) {
            return;
        }
        TextView messageView = loadingDialog5.messageView;
        if (messageView != null) {
            messageView.setText(localeContext.getString(R.string.IDS_common_loading_label));
        }
        loadingDialog5.show();
    }

    /**
     * Runs the dialog and timeout steps. Message 0 shows the dialog and re-queries, 1 dismisses
     * and reports any nonzero Integer code to controlCallback as a failure, 2 only shows and 3
     * only dismisses.
     */
    public static class EffectHandler extends WeakHandler {
        public EffectHandler(PhoenixSoundEffectActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Object thisObj, Message msg) {
            PhoenixSoundEffectActivity activity = (PhoenixSoundEffectActivity) thisObj;
            if (activity == null || msg == null) {
                return;
            }
            AppLogger.info(true, PhoenixSoundEffectActivity.TAG, "handleMessage message.what = ", msg.what);
            int responseCode = 0;
            // Only messages built with an Integer obj carry a code; empty messages leave it at 0,
            // which message 1 treats as nothing to report.
            if (msg.obj instanceof Integer) {
                responseCode = ((Integer) msg.obj).intValue();
                AppLogger.info(true, PhoenixSoundEffectActivity.TAG, "responseCode = ", responseCode);
            }
            switch (msg.what) {
                case 0:
                    activity.showLoadingDialog();
                    activity.requestSoundAbility();
                    return;
                case 1:
                    dismissLoadingDialog3(activity);
                    if (responseCode == 0 || activity.controlCallback == null) {
                        AppLogger.info(false, PhoenixSoundEffectActivity.TAG, "other response code.");
                        return;
                    } else {
                        activity.controlCallback.onResult(responseCode, "fail", "");
                        return;
                    }
                case 3:
                    dismissLoadingDialog3(activity);
                    return;
                case 2:
                    activity.showLoadingDialog();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Holds the activity through a WeakReference, so a late result after the screen is gone does
     * nothing.
     */
    public static class ControlCallback implements BaseResultCallback {
        public WeakReference<PhoenixSoundEffectActivity> activityRef;

        public ControlCallback(PhoenixSoundEffectActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onResult(final int errorCode, String errorMsg, Object object) {
            AppLogger.info(true, PhoenixSoundEffectActivity.TAG, "ControlCallback errorCode = ", errorCode);
            if (this.activityRef == null) {
                return;
            }
            final PhoenixSoundEffectActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }
            // The result may arrive off the main thread, so the dialog and views are touched
            // through runOnUiThread.
            target.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PhoenixSoundEffectActivity.dismissLoadingDialog3(target);
                    // Both 0 and -111 count as success and trigger a new query, so the screen
                    // shows the values the device now holds.
                    if (errorCode == 0 || errorCode == -111) {
                        AppLogger.info(true, PhoenixSoundEffectActivity.TAG, "Changed successfully");
                        target.requestSoundAbility();
                        return;
                    }
                    ToastUtil.showToast(target.localeContext.getString(R.string.IDS_common_modify_failed));
                    // On failure the view returns to the last reported values. For adjustTarget 1
                    // the dial and label go back to bassWeight (-2 shows -2dB), and for 2 the
                    // selection is redrawn from acousticsMode. Only the non-X003 path of
                    // applySetting sets adjustTarget.
                    if (target.adjustTarget == 1) {
                        target.soundProgressView.setProgressSync(target.bassWeight);
                        target.bassWeightText.setText(target.bassWeight + "dB");
                    } else if (target.adjustTarget == 2) {
                        PhoenixSoundEffectActivity.refreshSoundSelection(target);
                    }
                    AppLogger.warn(true, PhoenixSoundEffectActivity.TAG, "Changed Failure");
                }
            });
        }
    }

    /**
     * 发送命令设置模式
     *
     * @param name  设置项
     * @param value 取值
     */
    public final void applySetting(String name, int value) {
        // ignore fast click
        if (ViewHelper.isWithinInterval(500L)) {
            return;
        }
        // X003
        if (isX003Device()) {
            // For X003 devices the change goes out as service JSON, and an unknown name leaves
            // json empty so nothing is sent; only a mode change starts the loading and 3 s dismiss
            // monitor.
            String json = "";
            switch (name) {
                case "acousticsMode":
                    json = SpeakerControlUtil.buildServiceJson("acousticsAbility",
                            "acousticsMode", Integer.valueOf(value));
                    restartTimeoutMonitor();
                    break;
                case "bassWeight":
                    json = SpeakerControlUtil.buildServiceJson("acousticsAbility",
                            "bassWeight", Integer.valueOf(value));
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(json)) {
                setDeviceInfoJson(json);
            }
            return;
        }
        // adjustTarget tells ControlCallback which control to roll back if the packet fails; an
        // unknown name keeps the previous target.
        if (TextUtils.equals(name, "bassWeight")) {
            adjustTarget = 1;
        } else if (TextUtils.equals(name, "acousticsMode")) {
            adjustTarget = 2;
        } else {
            AppLogger.info(false, TAG, "other direction.");
        }
        sendPackage("acousticsAbility", buildIntJson(name, value),
                (byte) 0, (byte) 2, this.commandResultListener);
        // Passing 3 arms the reply timeout: the dialog shows and the device is re-queried, and
        // unless commandResultListener cancels it, message 1 reports code 3 as a failure after 1
        // s.
        handleCommandFailure(3);
    }

    /**
     * Shows the dialog unless a show is already queued, then replaces any pending dismiss with one
     * 3 s away, so each call extends the window; calls at 0 s and 2 s keep the dialog up until 5 s
     * unless something dismisses it sooner.
     */
    public final void restartTimeoutMonitor() {
        if (!handler3.hasMessages(2)) {
            handler3.sendEmptyMessage(2);
        }
        if (handler3.hasMessages(3)) {
            handler3.removeMessages(3);
        }
        handler3.sendEmptyMessageDelayed(3, 3000L);
    }

    /**
     * On X002, modes 0, 1 and 3 select the three cards, and any other value, such as the initial
     * -1, selects none. Other devices have only two radios, so mode 3 or any other value clears
     * both. The tags written here are what isOptionChecked reads.
     */
    public static void refreshSoundSelection(PhoenixSoundEffectActivity activity) {
        if (activity.isX002Device()) {
            if (activity.acousticsMode == 0) {
                activity.hifiCard.setCardSelect(true);
                activity.vocalCard.setCardSelect(false);
                activity.devialetCard.setCardSelect(false);
            } else if (activity.acousticsMode == 1) {
                activity.hifiCard.setCardSelect(false);
                activity.vocalCard.setCardSelect(true);
                activity.devialetCard.setCardSelect(false);
            } else if (activity.acousticsMode == 3) {
                activity.hifiCard.setCardSelect(false);
                activity.vocalCard.setCardSelect(false);
                activity.devialetCard.setCardSelect(true);
            } else {
                activity.hifiCard.setCardSelect(false);
                activity.vocalCard.setCardSelect(false);
                activity.devialetCard.setCardSelect(false);
            }
        } else {
            if (activity.acousticsMode == 0) {
                activity.hifiRadio.setImageResource(R.drawable.speaker_ic_radiobtn_on);
                activity.voiceRadio.setImageResource(R.drawable.speaker_ic_radiobtn_off);
                activity.hifiRadio.setTag(true);
                activity.voiceRadio.setTag(false);
            } else if (activity.acousticsMode == 1) {
                activity.hifiRadio.setImageResource(R.drawable.speaker_ic_radiobtn_off);
                activity.voiceRadio.setImageResource(R.drawable.speaker_ic_radiobtn_on);
                activity.hifiRadio.setTag(false);
                activity.voiceRadio.setTag(true);
            } else {
                activity.hifiRadio.setImageResource(R.drawable.speaker_ic_radiobtn_off);
                activity.voiceRadio.setImageResource(R.drawable.speaker_ic_radiobtn_off);
                activity.hifiRadio.setTag(false);
                activity.voiceRadio.setTag(false);
            }
        }
    }

    /**
     * X003 devices are queried through deviceInfoUpdater while the monitor keeps the dialog up for
     * at most 3 s; the result is applied only when it is a String whose JSON has no services key.
     */
    public final void requestSoundAbility() {
        if (isX003Device()) {
            restartTimeoutMonitor();
            deviceInfoUpdater.queryService("acousticsAbility", deviceEntity, new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String errorMsg, @Nullable Object object) {
                    if (errorCode != 0) {
                        AppLogger.warn(false, TAG, "errorCode: ", errorCode);
                        return;
                    }
                    if (!(object instanceof String)) {
                        return;
                    }
                    JSONObject jsonObject = JsonUtil3.parseObject((String) object);
                    if (!jsonObject.containsKey("services")) {
                        updateFromJson(PhoenixSoundEffectActivity.this, jsonObject);
                    }
                }
            });
            return;
        }
        // Other devices get a query package with the current acousticsMode and the shifted
        // bassWeight; the reply comes back through commandResultListener.
        JSONObject sendJson = new JSONObject();
        sendJson.put("acousticsMode", Integer.valueOf(acousticsMode));
        sendJson.put("bassWeight", Integer.valueOf(bassWeight));
        sendPackage("acousticsAbility", sendJson.toJSONString(),
                (byte) 1, (byte) 2, this.commandResultListener);
    }

    /**
     * Only the keys present in the object are applied; the fields are set on the calling thread
     * and the views updated through runOnUiThread.
     */
    public final void applyAbilityJson(JSONObject jsonObject) {
        if (jsonObject.containsKey("acousticsMode")) {
            acousticsMode = JsonUtil3.getInt(jsonObject, "acousticsMode", -1);
            AppLogger.info(true, TAG, "mAcousticsMode = ", acousticsMode);
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    PhoenixSoundEffectActivity.refreshSoundSelection(PhoenixSoundEffectActivity.this);
                }
            });
        }
        if (jsonObject.containsKey("bassWeight")) {
            bassWeight = JsonUtil3.getInt(jsonObject, "bassWeight", -1);
            AppLogger.info(true, TAG, "mBassWeight = ", bassWeight);
            // The device value is shifted by 6 to the signed dial level: raw 6 gives 0, raw 10
            // gives 4 and raw 0 gives -6, and a value that getInt can't read falls back to -1 and
            // becomes -7.
            bassWeight -= 6;
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    soundProgressView.setProgressSync(bassWeight);
                    bassWeightText.setText(soundProgressView.formatValue(soundProgressView.getProgress()));
                }
            });
        }
        // An empty message 1 carries no code, so it only closes the dialog and leaves
        // controlCallback unused.
        handler3.sendEmptyMessage(1);
    }

    /**
     * Called by the handler and by ControlCallback; a dialog already nulled by onDestroy is
     * skipped.
     */
    public static void dismissLoadingDialog3(PhoenixSoundEffectActivity activity) {
        if (activity.loadingDialog5 != null && activity.loadingDialog5.isShowing()) {
            activity.loadingDialog5.dismiss();
        }
    }

    @Override
    public void onStatusJson(JSONObject jsonObject) {
        // The dialog is dismissed even when the object is null.
        handler3.sendEmptyMessage(3);
        if (jsonObject == null) {
            return;
        }
        applyAbilityJson(jsonObject);
    }

    public static void updateFromJson(PhoenixSoundEffectActivity activity, JSONObject jsonObject) {
        activity.applyAbilityJson(jsonObject);
    }

    /**
     * Each call installs a new ControlCallback and hands it, with the raw data, to handleResponse
     * before the data is parsed here. Data that can't be parsed is only logged, and only the
     * acousticsAbility service updates the screen.
     */
    public static void handleDataResponse(PhoenixSoundEffectActivity activity, final String service, final String data) {
        activity.handleResponse(data, activity.controlCallback = new ControlCallback(activity));
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(data);
        } catch (JSONException | NumberFormatException exception) {
            AppLogger.debug(true, TAG, "can not cast to JSONObject.");
        }
        if (jsonObject != null && TextUtils.equals(service, "acousticsAbility")) {
            activity.applyAbilityJson(jsonObject);
        }
    }
}
