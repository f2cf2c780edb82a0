/*
 * Keeps the selected speaker's identity and volume in static state, and turns volume-key presses
 * into throttled cloud property writes. changeVolume computes a stepped target.
 * isSendToChangeVolumeSuccess caps that target to sMaxVolume and stores it in sCurrentVolume.
 * startSendTimer then runs one timer that sends the latest value every second and cancels itself
 * once the last sent value matches. Volumes read back from the device pass through
 * handleVolumeResult and setCurrentVolume into sCurrentReportVolume, and resetVolume decides when
 * that reported value replaces the local one. A value of 0 in the volume fields means the volume
 * is not known yet.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.text.TextUtils;
import android.widget.ImageView;

import cafebabe.ImageRequestManager;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.devices.DeviceServiceEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceUtil;
import com.huawei.smarthome.content.speaker.network.ContentSmarthomeCloudHttp;
import com.huawei.smarthome.content.speaker.receiver.VolumeChangeBroadcastReceiver;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.ui.dialog.VolumeDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.Objects;

/**
 * 音量工具类
 */
public class SpeakerVolumeUtil {
    public static final String TAG = SpeakerVolumeUtil.class.getSimpleName();
    public static final long SEND_VOLUME_PERIOD = 1000L;
    /**
     * Volumes above this value move by STEP_MAX per key press; volumes at or below it move by
     * STEP_MIN.
     */
    public static final int VOLUME_MIDDLE = 36;
    public static final int VOLUME_MIN = 1;
    public static final int VOLUME_MAX = 100;
    /**
     * Used as the "volume unknown" marker, so 0 is never a real volume in these fields;
     * changeVolume, showDialog and handleVolumeResult all test for it.
     */
    public static final int DEFAULT_VOLUME = 0;
    public static final int STEP_MAX = 5;
    public static final int STEP_MIN = 4;
    public static final float FLOAT_STEP_UNIT = 1.0f;
    public static final String FLAG_VOLUME = "volume";
    public static final String FLAG_DATA = "data";
    public static final String FLAG_SERVICES = "services";
    public static final float MAX_VOLUME_SIZE_FLOAT = 100f;
    public static final int DEFAULT_MIN_CAPACITY = 1;
    public static final int NO_SHOW_UI_FLAG = 0;

    public static final String FLAG_MAX_VOLUME = "restrictMaxVolume";
    public static final String SERVICE_ID_SMART_SPEAKER = "smartspeaker";
    public static final String SERVICE_ID_BATTERY = "battery";

    /**
     * Identity of the selected speaker, written by setDeviceInfo and reset to null by clear.
     */
    public static volatile String sCurrentDeviceId;
    public static volatile String sCurrentDeviceName;
    public static volatile String sCurrentDeviceProdId;
    /**
     * sCurrentVolume is the local target, sCurrentReportVolume the last value the device reported,
     * and sCurrentSendVolume the last value the send timer pushed.
     */
    public static volatile int sCurrentVolume;
    public static volatile int sCurrentReportVolume;
    public static volatile int sCurrentSendVolume;
    /**
     * Together with sIsUserChanged, lets resetVolume ignore device reports until
     * RECEIVE_VOLUME_REPORT_DELAY ms after the last key press.
     */
    public static volatile long sLastVolumeKeyDownTime;
    public static volatile boolean sIsUserChanged;
    /**
     * Holds the result of the side-screen check in init; when false, a broadcast receiver is
     * created and reported volumes are mirrored to the phone's music stream while playing.
     */
    public static volatile boolean sHasVolumeKey = true;
    public static volatile boolean sIsRegisterVolumeReceiver;
    public static volatile boolean sIsStereo;
    public static volatile boolean sIsPlaying;
    public static volatile boolean sIsFromPlugin;
    public static VolumeChangeBroadcastReceiver sVolumeChangeBroadcastReceiver;
    /**
     * Upper cap for any target volume; clear resets it to VOLUME_MAX and the battery service data
     * or setMaxVolume may lower it.
     */
    public static volatile int sMaxVolume = 100;
    public static final long RECEIVE_VOLUME_REPORT_DELAY = 3 * 1000L;
    /**
     * Guards the receiver reference, its registration flag and the timer fields, which are touched
     * from the UI thread and from the timer thread.
     */
    public static final Object LOCK_OBJECT = new Object();
    public static final String FLAG_VOLUME_CHANGE = "key_volume_value";
    /**
     * Non-null only while a send loop is running: startSendTimer creates both and destroyTimer
     * nulls both.
     */
    public static Timer sTimer;
    public static TimerTask sTimerTask;

    /**
     * 设置RN页面可见标识
     *
     * @param isRnPageVisible true：可见，false：不可见
     */
    public static void setRnPageVisible(boolean isRnPageVisible) {
        // The receiver exists only between init and unregisterReceiver, so calls made outside that
        // window are dropped.
        synchronized (LOCK_OBJECT) {
            if (sVolumeChangeBroadcastReceiver != null) {
                sVolumeChangeBroadcastReceiver.setRnPageVisible(isRnPageVisible);
            }
        }
    }

    /**
     * 设置当前页面可见标识
     *
     * @param isPageVisible true：可见，false：不可见
     */
    public static void setIsPageVisible(boolean isPageVisible) {
        synchronized (LOCK_OBJECT) {
            if (sVolumeChangeBroadcastReceiver != null) {
                sVolumeChangeBroadcastReceiver.setIsPageVisible(isPageVisible);
            }
        }
    }

    /**
     * 设置接收者音量
     *
     * @param receiverVolume 音量值
     */
    public static void setReceiverVolume(int receiverVolume) {
        synchronized (LOCK_OBJECT) {
            if (sVolumeChangeBroadcastReceiver != null) {
                sVolumeChangeBroadcastReceiver.setCurrentVolume(receiverVolume);
            }
        }
    }

    /**
     * 设置手机音量
     *
     * @param speakerVolume 音箱音量
     */
    public static void changePhoneVolume(int speakerVolume) {
        if (CommonLibUtil.getMatchedActivity() == null) {
            return;
        }

        Context context = CommonLibUtil.getMatchedActivity().getApplicationContext();
        if (context == null) {
            return;
        }
        Object audioManagerService = context.getSystemService(Context.AUDIO_SERVICE);
        if (!(audioManagerService instanceof AudioManager)) {
            return;
        }
        AudioManager audioManager = (AudioManager) audioManagerService;
        int currentPhoneVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxPhoneVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Guards the divisions below against a zero stream maximum.
        if (maxPhoneVolume == 0) {
            Log.warn(TAG, "maxPhoneVolume is zero");
            return;
        }
        // Both volumes become fractions of their maximum. For example, speaker 50 gives 0.5, and
        // phone 7 of 15 gives 0.467; the gap of 0.033 is less than one phone step (1/15 = 0.067),
        // so nothing changes.
        float speakerVolumeFloat = (float) speakerVolume / MAX_VOLUME_SIZE_FLOAT;
        float phoneVolumeFloat = (float) currentPhoneVolume * FLOAT_STEP_UNIT / (float) maxPhoneVolume;
        float diffValue = Math.abs(speakerVolumeFloat - phoneVolumeFloat);
        Log.info(TAG, "speakerVolume ", speakerVolume, " currentPhoneVolume ", currentPhoneVolume, " ratio ", diffValue);

        if (diffValue < FLOAT_STEP_UNIT / (float) maxPhoneVolume) {
            return;
        }
        // The speaker fraction is mapped onto phone steps: speaker 80 with a maximum of 15 gives
        // round(12.0) = 12. The flag value 0 asks the system not to show its volume UI.
        int newPhoneVolume = Math.round(speakerVolumeFloat * (float) maxPhoneVolume);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newPhoneVolume, NO_SHOW_UI_FLAG);
    }

    /**
     * 处理音量改变
     *
     * @param isVolumeUp 是否增大音量
     * @return 是否修改成功
     */
    public static boolean changeVolume(boolean isVolumeUp) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showShortToast(CommonLibUtil.getMatchedActivity(), R.string.network_not_available);
            return false;
        }

        if (TextUtils.isEmpty(sCurrentDeviceId)) {
            Log.warn(TAG, "no device id");
            return false;
        }

        DeviceInfoEntity device = DeviceListSingleton.getInstance().getDeviceByIotDevId(sCurrentDeviceId);
        if (device == null || Objects.equals(device.getStatus(), "offline")) {
            ToastUtil.showToast(R.string.speaker_is_offline_retry_again_after_online);
            return false;
        }

        // With no local volume, the last reported value is used as the base; if that is also
        // unknown, there is nothing to step from.
        if (sCurrentVolume == DEFAULT_VOLUME) {
            Log.warn(TAG, "no volume data");
            if (sCurrentReportVolume == DEFAULT_VOLUME) {
                return false;
            } else {
                sCurrentVolume = sCurrentReportVolume;
            }
        }

        // Example: 40 is above 36, so the step is 5 and "up" gives 45. From 3, "down" with step 4
        // gives -1, which is clamped to 1. From 98, "up" gives 103, which is clamped to 100.
        int step = sCurrentVolume > VOLUME_MIDDLE ? STEP_MAX : STEP_MIN;
        int volumeData = isVolumeUp ? sCurrentVolume + step : sCurrentVolume - step;
        if (volumeData > VOLUME_MAX) {
            volumeData = VOLUME_MAX;
        } else if (volumeData < VOLUME_MIN) {
            volumeData = VOLUME_MIN;
        } else {
            Log.info(TAG, "normal volume");
        }

        // The result is true as soon as the target is queued; the network write happens later on
        // the timer thread.
        return isSendToChangeVolumeSuccess(volumeData);
    }

    /**
     * Caps the value, stores it as the new local target, and marks a user change with a timestamp
     * so that resetVolume holds off device reports. It then makes sure the send timer is running.
     * It returns false only when no device is selected.
     */
    public static boolean isSendToChangeVolumeSuccess(int volumeData) {
        if (TextUtils.isEmpty(sCurrentDeviceId)) {
            Log.warn(TAG, "send volume, no device id");
            return false;
        }

        // 限制在设备允许的最大音量内
        if (volumeData > sMaxVolume) {
            volumeData = sMaxVolume;
            // The hint is shown only when the cap is lower than 100; for example, a cap of 60 and
            // a request of 65 sends 60 and shows the toast.
            if (sMaxVolume != VOLUME_MAX) {
                ToastUtil.showShortToast(CommonLibUtil.getMatchedActivity(), R.string.speaker_battery_volume_hint);
            }
        }

        sCurrentVolume = volumeData;
        Log.info(TAG, "change volume, target = ", sCurrentVolume);
        sIsUserChanged = true;
        sLastVolumeKeyDownTime = System.currentTimeMillis();
        startSendTimer();
        return true;
    }

    /**
     * 定时发送最新音量，音量已发送过则停止定时器
     */
    public static void startSendTimer() {
        // A timer is created only if none is running; otherwise the running task picks up the new
        // sCurrentVolume on its next tick, so rapid presses lead to at most one request per
        // second.
        synchronized (LOCK_OBJECT) {
            if (sTimer == null) {
                // Resetting to 0 makes the first tick differ from any known target, so that tick
                // always sends.
                sCurrentSendVolume = DEFAULT_VOLUME;
                sTimer = new Timer();
                sTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (LOCK_OBJECT) {
                            // Nothing changed since the last send, so the loop ends; destroyTimer
                            // re-enters the same lock on this thread, which synchronized allows.
                            if (sCurrentSendVolume == sCurrentVolume) {
                                destroyTimer();
                                return;
                            }
                        }
                        Log.info(TAG, "send volume, target = ", sCurrentVolume);
                        HashMap<String, Object> map = new HashMap<>(1);
                        map.put(FLAG_VOLUME, sCurrentVolume);
                        sCurrentSendVolume = sCurrentVolume;
                        // The value is captured so the callback reports the volume that was
                        // actually sent, even if sCurrentVolume changes before the response
                        // arrives.
                        int currentVolume = sCurrentVolume;
                        ContentSmarthomeCloudHttp.modifyDeviceProperty(sCurrentDeviceId, SERVICE_ID_SMART_SPEAKER, map,
                                (errorCode, message, response) -> {
                                    Log.info(TAG, "set volume result, errorCode = ", errorCode);
                                    // The change is reported whatever errorCode says.
                                    reportVolumeChange(currentVolume);
                                });
                    }
                };
                // A delay of 0 sends the first value at once, then every SEND_VOLUME_PERIOD ms
                // until the task stops itself.
                sTimer.schedule(sTimerTask, 0, SEND_VOLUME_PERIOD);
            }
        }
    }

    /**
     * Cancels and nulls both timer fields, so the next startSendTimer builds a fresh timer; null
     * fields are simply skipped.
     */
    public static void destroyTimer() {
        synchronized (LOCK_OBJECT) {
            if (sTimerTask != null) {
                sTimerTask.cancel();
            }
            if (sTimer != null) {
                sTimer.cancel();
            }
            sTimerTask = null;
            sTimer = null;
        }
    }

    /**
     * 音量上报,成功失败都上报
     *
     * @param volume 上报音量数值
     */
    public static void reportVolumeChange(int volume) {
        // The volume is wrapped under FLAG_VOLUME_CHANGE; a JSON failure is only logged and
        // nothing is reported.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(FLAG_VOLUME_CHANGE, volume);
            BiReportUtil.reportVolumeChange(jsonObject);
        } catch (JSONException exception) {
            Log.error(TAG, "report volume change error");
        }
    }

    /**
     * 获取音箱音量
     */
    public static void getSpeakerVolume() {
        if (TextUtils.isEmpty(sCurrentDeviceId)) {
            Log.warn(TAG, "device info illegal");
            return;
        }

        // Calls modifyDeviceProperty with a null property map and parses the volume out of the
        // response body inside the callback.
        ContentSmarthomeCloudHttp.modifyDeviceProperty(sCurrentDeviceId, SERVICE_ID_SMART_SPEAKER, null,
                (errorCode, message, response) -> {
                    if (response == null || TextUtils.isEmpty(response.getBody())) {
                        Log.warn(TAG, "get speaker volume failed");
                        return;
                    }
                    try {
                        JSONObject body = new JSONObject(response.getBody());
                        // Two body shapes are accepted: volume at the top level, or a services
                        // array whose first entry with a data field holds a JSON string that
                        // contains the volume.
                        if (body.has(FLAG_VOLUME)) {
                            handleVolumeResult(body);
                            return;
                        }
                        // getJSONArray throws when services is missing; that exception is caught
                        // below and only logged.
                        JSONArray services = body.getJSONArray(FLAG_SERVICES);
                        for (int index = 0; index < services.length(); index++) {
                            JSONObject service = services.getJSONObject(index);
                            if (service != null && service.has(FLAG_DATA)) {
                                String volumeStr = service.getString(FLAG_DATA);
                                handleVolumeResult(new JSONObject(volumeStr));
                                break; // 获取到数值，则停止遍历
                            }
                        }
                    } catch (JSONException exception) {
                        Log.error(TAG, "get speaker volume data error");
                    }
                });
    }

    /**
     * A device volume is adopted as the local target only when no local volume is known yet;
     * setCurrentVolume then records it as the reported value.
     */
    public static void handleVolumeResult(JSONObject jsonInfo) {
        try {
            if (!jsonInfo.has(FLAG_VOLUME)) {
                return;
            }
            int speakerVolume = jsonInfo.getInt(FLAG_VOLUME);
            Log.info(TAG, "get speaker volume = ", speakerVolume);
            if (sCurrentVolume == DEFAULT_VOLUME) {
                sCurrentVolume = speakerVolume;
                setCurrentVolume(speakerVolume);

                // 设置上报音量
                if (sCurrentReportVolume == DEFAULT_VOLUME) {
                    sCurrentReportVolume = speakerVolume;
                }
            }
            // Phone mirroring happens only on the no-volume-key path, and only while content is
            // playing.
            if (sHasVolumeKey == false && sIsPlaying) {
                changePhoneVolume(speakerVolume);
            }
        } catch (JSONException exception) {
            Log.error(TAG, "volume data error");
        }
    }

    /**
     * 加载音箱图标
     *
     * @param imageView 图标控件
     */
    public static void loadDeviceIcon(ImageView imageView) {
        // The same default drawable serves as both placeholder and error image; an
        // IllegalArgumentException from the loader is logged, not thrown.
        if (imageView.getContext() == null) {
            return;
        }
        DeviceInfoEntity deviceInfoEntity = DeviceListSingleton.getInstance().getDeviceByIotDevId(sCurrentDeviceId);
        if (deviceInfoEntity == null) {
            Log.warn(TAG, "load device icon deviceInfoEntity is null");
            return;
        }
        String url = DeviceUtil.getDeviceIconUrl(deviceInfoEntity);
        try {
            ImageRequestManager.with(imageView.getContext())
                    .load(url)
                    .placeholder(R.drawable.speaker_devices_img_default)
                    .error(R.drawable.speaker_devices_img_default)
                    .into(imageView);
        } catch (IllegalArgumentException exception) {
            Log.error(TAG, "load device icon error");
        }
    }

    /**
     * 弹窗显示
     *
     * @param dialog dialog弹窗
     */
    public static void showDialog(final VolumeDialog dialog) {
        // The dialog opens only when the id, name and product id are all set, the device is online
        // and the volume is known; an offline device shows a toast, and every other failure
        // returns silently.
        if (dialog == null) {
            return;
        }

        if (TextUtils.isEmpty(sCurrentDeviceId) || TextUtils.isEmpty(sCurrentDeviceName)
                || TextUtils.isEmpty(sCurrentDeviceProdId)) {
            return;
        }

        DeviceInfoEntity device = DeviceListSingleton.getInstance().getDeviceByIotDevId(sCurrentDeviceId);
        if (device == null || Objects.equals(device.getStatus(), "offline")) {
            ToastUtil.showToast(R.string.speaker_is_offline_retry_again_after_online);
            return;
        }

        if (sCurrentVolume == DEFAULT_VOLUME) {
            Log.warn(TAG, "volume invalid");
            return;
        }

        Log.info(TAG, "show dialog");
        dialog.setSpeakerName(sCurrentDeviceName);
        ImageView logoImageView = dialog.getSpeakerLogoImageView();
        if (logoImageView != null) {
            loadDeviceIcon(logoImageView);
        }

        dialog.setCurrentVolume(sCurrentVolume);
        dialog.show();
    }

    /**
     * 刷新弹窗信息
     *
     * @param dialog 待刷新的弹窗
     */
    public static void refreshDialogInfo(VolumeDialog dialog) {
        // Pushes the current name and volume into an open dialog and extends how long it stays on
        // screen.
        if (dialog == null) {
            return;
        }
        if (TextUtils.isEmpty(sCurrentDeviceName)) {
            return;
        }

        Log.info(TAG, "refresh dialog info");
        dialog.setSpeakerName(sCurrentDeviceName);
        dialog.setCurrentVolume(sCurrentVolume);
        // 刷新停留时间
        dialog.refreshShowTime();
    }

    /**
     * 持有音箱信息
     *
     * @param currentDevice 当前音箱设备
     */
    public static void setCurrentDeviceInfo(DeviceInfoEntity currentDevice) {
        // While the page comes from the plugin, the current selection is kept and the new device
        // is ignored.
        if (sIsFromPlugin) {
            Log.warn(TAG, "current page is from plugin page, don't refresh device info");
            return;
        }
        // clear runs first so the previous device's volume, cap and pending sends do not carry
        // over to the new one.
        clear();
        setDeviceInfo(currentDevice);
    }

    /**
     * 根据设备id锁定设备
     *
     * @param deviceId 设备id
     */
    public static void setDeviceInfoById(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        Log.info(TAG, "setDeviceInfoById");
        DeviceInfoEntity device = DeviceListSingleton.getInstance().getDeviceByIotDevId(deviceId);
        if (device == null) {
            return;
        }
        clear();
        setDeviceInfo(device);
        // Fetches the new device's volume right away, because clear has just reset it to unknown.
        getSpeakerVolume();
    }

    /**
     * Copies the device identity into the static fields, then reads a volume cap from the battery
     * service data. A null device leaves the state as the caller's clear left it.
     */
    public static void setDeviceInfo(DeviceInfoEntity currentDevice) {
        if (currentDevice == null) {
            return;
        }

        sCurrentDeviceId = currentDevice.getDeviceId();
        sCurrentDeviceName = DeviceUtil.getStereoOrSpeakerName(currentDevice);
        sCurrentDeviceProdId = currentDevice.getProdId();
        sIsStereo = DeviceUtil.isStereo(currentDevice);

        // For this product id, the cap parsing is skipped and sMaxVolume keeps its current value.
        if (TextUtils.equals(sCurrentDeviceProdId, "X006")) {
            Log.warn(TAG, "no battery thrush, don't parse");
            return;
        }

        // 从电池服务数据中解析最大音量
        List<DeviceServiceEntity> services = currentDevice.getServices();
        if (services == null || services.isEmpty()) {
            return;
        }

        try {
            // Only the first battery service with non-empty data is used; if it lacks
            // restrictMaxVolume, the method returns and leaves the cap unchanged.
            for (DeviceServiceEntity service : services) {
                if (service == null || !TextUtils.equals(service.getServiceId(), SERVICE_ID_BATTERY)) {
                    continue;
                }

                if (TextUtils.isEmpty(service.getData())) {
                    continue;
                }

                JSONObject jsonObject = new JSONObject(service.getData());
                if (!jsonObject.has(FLAG_MAX_VOLUME)) {
                    return;
                }

                // The parsed value is stored without a range check and caps later targets in
                // isSendToChangeVolumeSuccess.
                sMaxVolume = jsonObject.getInt(FLAG_MAX_VOLUME);
                Log.info(TAG, "thrush max volume ", sMaxVolume);
                return;
            }
        } catch (JSONException exception) {
            Log.error(TAG, "parse max volume error");
        }
    }

    /**
     * 设置最大音量
     *
     * @param currentMaxVolume 当前设备最大音量
     */
    public static void setMaxVolume(int currentMaxVolume) {
        // Same product id exclusion as in setDeviceInfo, so such devices keep the cap they already
        // have.
        if (TextUtils.equals(sCurrentDeviceProdId, "X006")) {
            Log.warn(TAG, "no battery thrush, don't set");
            return;
        }

        sMaxVolume = currentMaxVolume;
    }

    /**
     * 清除音箱信息数据
     */
    public static void clear() {
        sCurrentDeviceId = null;
        sCurrentDeviceName = null;
        sCurrentDeviceProdId = null;
        // Returning both volumes to 0 makes the next device report take effect at once through
        // handleVolumeResult and setCurrentVolume.
        sCurrentVolume = DEFAULT_VOLUME;
        sCurrentReportVolume = DEFAULT_VOLUME;
        sIsStereo = false;
        sHasVolumeKey = true;
        sMaxVolume = VOLUME_MAX;

        synchronized (LOCK_OBJECT) {
            if (sVolumeChangeBroadcastReceiver != null) {
                // The receiver is also reset to 0 so that the next first report syncs it again in
                // setCurrentVolume.
                sVolumeChangeBroadcastReceiver.setCurrentVolume(DEFAULT_VOLUME);
            }
        }
        // Stops any pending send, so a target that has not been sent yet is dropped.
        destroyTimer();
    }

    /**
     * 初始化音量变化广播接收者
     */
    public static void init() {
        // Returns at once once a receiver is registered; otherwise it repeats the side-screen
        // check and creates a receiver only when that check is false.
        synchronized (LOCK_OBJECT) {
            if (sIsRegisterVolumeReceiver) {
                return;
            }
            sHasVolumeKey = CommonLibUtil.isHasSideInScreen(CommonLibUtil.getMatchedActivity());
            if (!sHasVolumeKey) {
                Log.info(TAG, "init volume change broadcast receiver");
                sVolumeChangeBroadcastReceiver = new VolumeChangeBroadcastReceiver();
            }
        }
    }

    /**
     * 注册广播监听
     */
    public static void registerReceiver() {
        synchronized (LOCK_OBJECT) {
            if (sIsRegisterVolumeReceiver) {
                return;
            }
            // Registration needs the receiver from init and a matched activity; if either is
            // missing, the flag stays false and a later call can retry.
            if (sVolumeChangeBroadcastReceiver != null && CommonLibUtil.getMatchedActivity() != null) {
                Log.info(TAG, "register volume change receiver");
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
                CommonLibUtil.getMatchedActivity().registerReceiver(sVolumeChangeBroadcastReceiver, intentFilter);
                sIsRegisterVolumeReceiver = true;
            }
        }
    }

    /**
     * 取消注册广播监听
     */
    public static void unregisterReceiver() {
        synchronized (LOCK_OBJECT) {
            if (sIsRegisterVolumeReceiver && sVolumeChangeBroadcastReceiver != null
                    && CommonLibUtil.getMatchedActivity() != null) {
                Log.info(TAG, "unregister volume change receiver");
                // The receiver is stopped before it is unregistered; the reference and flag are
                // then cleared so init and registerReceiver can set it up again.
                sVolumeChangeBroadcastReceiver.stop();
                try {
                    CommonLibUtil.getMatchedActivity().unregisterReceiver(sVolumeChangeBroadcastReceiver);
                } catch (IllegalArgumentException exception) {
                    Log.error(TAG, "unregister receiver error");
                }
                sVolumeChangeBroadcastReceiver = null;
                sIsRegisterVolumeReceiver = false;
            }
        }
    }

    /**
     * 获取设备id
     *
     * @return 设备id
     */
    public static String getCurrentDeviceId() {
        return sCurrentDeviceId;
    }

    /**
     * 获取音量
     *
     * @return 当前音量值
     */
    public static int getCurrentVolume() {
        return sCurrentVolume;
    }

    /**
     * 处理上报的音量
     */
    public static void resetVolume() {
        // If the user changed the volume or the values already match, the reported value is
        // adopted only when more than 3 s have passed since the last key press; for example, a
        // report 1 s after a press is ignored and one 4 s after is applied. Otherwise the reported
        // value replaces the local one at once, and either way a dialog refresh event is posted.
        if (sIsUserChanged || sCurrentReportVolume == sCurrentVolume) {
            if (System.currentTimeMillis() - sLastVolumeKeyDownTime > RECEIVE_VOLUME_REPORT_DELAY) {
                Log.info(TAG, "handle reported volume");
                sCurrentVolume = sCurrentReportVolume;
                SharedHelpers.postNewEvent("refresh_home_dialog_volume");
            }
            return;
        }
        Log.info(TAG, "reset volume ", sCurrentReportVolume);
        sCurrentVolume = sCurrentReportVolume;
        SharedHelpers.postNewEvent("refresh_home_dialog_volume");
    }

    /**
     * 设置用户状态结束
     */
    public static void setUserChangeEnd() {
        // Once cleared, a differing report is adopted immediately by resetVolume instead of
        // waiting out the delay.
        sIsUserChanged = false;
    }

    /**
     * 设置手机需要拦截
     */
    public static void setIntercept() {
        synchronized (LOCK_OBJECT) {
            if (sVolumeChangeBroadcastReceiver != null) {
                // Forwards the intercept request only when a receiver exists.
                sVolumeChangeBroadcastReceiver.setIsNeedIntercepted(true);
            }
        }
    }

    /**
     * 记录音箱上报的音量，首次上报时同步给广播接收者
     *
     * @param currentVolume 上报的音量
     */
    public static void setCurrentVolume(int currentVolume) {
        // While no report has arrived (0), the first reported value is also handed to the
        // receiver.
        if (sCurrentReportVolume == 0) {
            setReceiverVolume(currentVolume);
        }
        sCurrentReportVolume = currentVolume;

        resetVolume();
    }

    /**
     * 设置当前页面是否来自于插件页面
     *
     * @param isFromPlugin true：插件页面，false：其他页面
     */
    public static void setIsFromPlugin(boolean isFromPlugin) {
        sIsFromPlugin = isFromPlugin;
    }

    /**
     * 设置当前页面正在播放
     *
     * @param isPlaying true：正在播放，false：未播放
     */
    public static void setIsPlaying(boolean isPlaying) {
        sIsPlaying = isPlaying;
    }
}
