/*
 * Drives the smart speaker screens by turning device events and service data into calls on
 * DeviceSmartSpeakerActivity, and on SmartSpeakerDlnaActivity for speaker data. Events arrive
 * through mEventListener, are filtered to the current device and are routed by name; service lists
 * go through handleService, which parses each service's JSON and picks a parser by service id.
 * getSpeakerEnName stores the MAC address and runs initBluetoothUi once, which checks pairing and
 * profile connection through BluetoothAudioConnectManager. Outgoing commands use the first key of
 * the data as the service. onDestroy drops pending Bluetooth work and unregisters the listener.
 */
package cafebabe;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.activity.devices.DeviceSmartSpeakerActivity;
import com.huawei.app.devicecontrol.activity.devices.aispeaker.SmartSpeakerDlnaActivity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class SmartSpeakerPresenter {
    public DeviceSmartSpeakerActivity mDeviceSmartSpeakerActivity;
    public SmartSpeakerDlnaActivity mSmartSpeakerDlnaActivity;
    /**
     * Speaker Bluetooth address; it is set by getSpeakerEnName and read by both checks in
     * initBluetoothUi.
     */
    public String mMacAddress;
    /**
     * Handler() with no arguments binds to the Looper of the thread that builds the presenter, so
     * a delayed initBluetoothUi runs on that thread.
     */
    public Handler mInitBluetoothHandler = new Handler();
    /**
     * Set on the first initBluetoothUi run and not cleared in this class, so every later run
     * returns right after logging.
     */
    public boolean mIsInitBluetoothUi = false;
    /**
     * Drops events that have no name, no intent or no speaker activity, and events whose
     * "entity_key" extra is not an AiLifeDeviceEntity.
     */
    public EventBus.EventListener2 mEventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event2) {
            if (event2 == null || TextUtils.isEmpty(event2.name) || event2.intent == null || SmartSpeakerPresenter.this.mDeviceSmartSpeakerActivity == null) {
                return;
            }
            AiLifeDeviceEntity aiLifeDeviceEntity = null;
            Serializable safeSerializableExtra = StringUtils2.getSafeSerializableExtra(event2.intent, "entity_key");
            if (safeSerializableExtra instanceof AiLifeDeviceEntity) {
                aiLifeDeviceEntity = (AiLifeDeviceEntity) safeSerializableExtra;
            }
            if (aiLifeDeviceEntity == null) {
                Logger2.info(true, "y90", new Object[]{"entity is NULL"});
                return;
            }
            // If the activity has no device entity yet, events for any device pass; otherwise the
            // device ids must match.
            HiLinkDeviceEntity hiLinkDeviceEntity = SmartSpeakerPresenter.this.mDeviceSmartSpeakerActivity.deviceEntity;
            if (hiLinkDeviceEntity != null && !TextUtils.equals(hiLinkDeviceEntity.getDeviceId(), aiLifeDeviceEntity.getDeviceId())) {
                Logger2.info(true, "y90", new Object[]{"It's not current device."});
                return;
            }
            String eventName = event2.name;
            // c stays 65535 when the name matches none of the three names. The hash is compared
            // first and equals confirms it, so a different name that shares a hash still gets no
            // branch.
            char c = 65535;
            int hashCode = eventName.hashCode();
            if (hashCode != -1883312613) {
                if (hashCode != 899471120) {
                    if (hashCode == 1729585768 && eventName.equals("device_Data_Changed")) {
                        c = 0;
                    }
                } else if (eventName.equals("device_Deleted")) {
                    c = 2;
                }
            } else if (eventName.equals("device_Status")) {
                c = 1;
            }
            // A data change reparses every service, a status change refreshes the activity, and a
            // deletion closes the screen; any other event name does nothing.
            if (c == 0) {
                Logger2.info(true, "y90", new Object[]{"EventBusMsgType.DEVICE_DATA_CHANGED"});
                SmartSpeakerPresenter.this.handleDataChangedEvent(aiLifeDeviceEntity);
            } else if (c == 1) {
                Logger2.info(true, "y90", new Object[]{"EventBusMsgType.DEVICE_STATUS"});
                SmartSpeakerPresenter.this.mDeviceSmartSpeakerActivity.refreshDeviceStatus(aiLifeDeviceEntity);
            } else if (c == 2) {
                Logger2.info(true, "y90", new Object[]{"EventBusMsgType.DEVICE_DELETED"});
                SmartSpeakerPresenter.this.mDeviceSmartSpeakerActivity.finish();
            }
        }
    };

    /**
     * Only the field matching the activity's type is set; the other stays null, and both stay null
     * for any other activity.
     */
    public SmartSpeakerPresenter(@NonNull Activity activity) {
        if (activity instanceof DeviceSmartSpeakerActivity) {
            this.mDeviceSmartSpeakerActivity = (DeviceSmartSpeakerActivity) activity;
        }
        if (activity instanceof SmartSpeakerDlnaActivity) {
            this.mSmartSpeakerDlnaActivity = (SmartSpeakerDlnaActivity) activity;
        }
    }

    /**
     * A null or empty service list does nothing; otherwise each index is handed to handleService
     * in list order.
     */
    private void handleDataChangedEvent(AiLifeDeviceEntity aiLifeDeviceEntity) {
        Logger2.info(true, "y90", new Object[]{"handleDataChangedEvent"});
        List<ServiceEntity> services = aiLifeDeviceEntity.getServices();
        if (services != null && !services.isEmpty()) {
            for (int i = 0; i < services.size(); i++) {
                handleService(services, i);
            }
        }
    }

    /**
     * Out-of-range indexes and null entries are skipped here. Parse errors are caught per service,
     * so one bad entry does not stop the loops in handleDataChangedEvent or getDeviceInfoAll.
     */
    public final void handleService(List<ServiceEntity> services, int index) {
        if (services != null && index >= 0 && index < services.size()) {
            ServiceEntity serviceEntity = services.get(index);
            if (serviceEntity == null) {
                return;
            }
            // Any of these four service ids turns mBridgeEnabled on; nothing in this class turns
            // it off.
            if (TextUtils.equals(serviceEntity.getServiceId(), "discovery") || TextUtils.equals(serviceEntity.getServiceId(), "addDevice") || TextUtils.equals(serviceEntity.getServiceId(), "devList") || TextUtils.equals(serviceEntity.getServiceId(), "BTIdle")) {
                this.mDeviceSmartSpeakerActivity.mBridgeEnabled = true;
            }
            try {
                JSONObject parseObject = JSON.parseObject(serviceEntity.getData());
                if (parseObject == null || TextUtils.isEmpty(parseObject.toJSONString())) {
                    Logger2.warn(true, "y90", new Object[]{"dataJson is null or empty"});
                    return;
                }
                // Only the length of the data is logged, not its content.
                Logger2.info(true, "y90", new Object[]{"data: ", Integer.valueOf(parseObject.toJSONString().length())});
                // audioplayer, smartspeaker and battery each pick a parser; other ids are parsed
                // but their data is not used. Speaker data also goes to the DLNA activity when
                // that field is set.
                char c = 65535;
                int hashCode = serviceEntity.getServiceId().hashCode();
                if (hashCode != -331239923) {
                    if (hashCode != 181102102) {
                        if (hashCode == 1264680503 && serviceEntity.getServiceId().equals("audioplayer")) {
                            c = 0;
                        }
                    } else if (serviceEntity.getServiceId().equals("smartspeaker")) {
                        c = 1;
                    }
                } else if (serviceEntity.getServiceId().equals("battery")) {
                    c = 2;
                }
                if (c == 0) {
                    this.mDeviceSmartSpeakerActivity.parseAudioPlayer(parseObject);
                } else if (c != 1) {
                    if (c == 2) {
                        this.mDeviceSmartSpeakerActivity.parseBattery(parseObject);
                    }
                } else {
                    this.mDeviceSmartSpeakerActivity.parseSmartSpeaker(parseObject);
                    SmartSpeakerDlnaActivity smartSpeakerDlnaActivity = this.mSmartSpeakerDlnaActivity;
                    if (smartSpeakerDlnaActivity != null) {
                        smartSpeakerDlnaActivity.parseSmartSpeakerData(parseObject);
                    }
                }
            } catch (JSONException | NumberFormatException e) {
                // NumberFormatException is caught too, so a bad number coming from the parsers is
                // logged the same way as bad JSON.
                Logger2.error(true, "y90", new Object[]{"JSONException : obj.data"});
            }
        }
    }

    /**
     * Does nothing without the speaker activity. Pending runs are removed first, so only the
     * latest request can still fire. A delay of 0 or less runs initBluetoothUi at once on the
     * caller's thread; for example, a delay of 500 posts it 500 ms later.
     */
    public void initBluetoothConnect(long delay) {
        Logger2.info(true, "y90", new Object[]{"msgInitBluetoothConnect delay = ", Long.valueOf(delay)});
        DeviceSmartSpeakerActivity deviceSmartSpeakerActivity = this.mDeviceSmartSpeakerActivity;
        if (deviceSmartSpeakerActivity != null) {
            this.mInitBluetoothHandler.removeCallbacksAndMessages(null);
            if (delay <= 0) {
                initBluetoothUi();
            } else {
                this.mInitBluetoothHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SmartSpeakerPresenter.this.initBluetoothUi();
                    }
                }, delay);
            }
        }
    }

    /**
     * Runs once per presenter. Two separate checks each resolve the MAC address to a
     * BluetoothDevice through the manager's adapter and store it in the manager when found.
     * refreshBluetoothAudioResult then gets a connect result of 3 only when both checks pass, else
     * 4, and a play result of 0 when the manager reports playing, else -2.
     */
    public final void initBluetoothUi() {
        Logger2.info(true, "y90", new Object[]{" mIsInitBluetoothUi = ", Boolean.valueOf(this.mIsInitBluetoothUi)});
        if (this.mIsInitBluetoothUi) {
            return;
        }
        this.mIsInitBluetoothUi = true;

        // Paired check: resolves the remote device and records its connect state
        BluetoothAudioHelper helper = BluetoothAudioHelper.getInstance();
        String macAddress = this.mMacAddress;
        if (helper == null) {
            throw null;
        }
        BluetoothAudioConnectManager manager = BluetoothAudioConnectManager.getInstance();
        if (manager == null) {
            throw null;
        }
        boolean isPaired = false;
        // An empty or null address, a missing adapter, or an address that getRemoteDevice rejects
        // with IllegalArgumentException all leave isPaired false and the manager untouched.
        if (TextUtils.isEmpty(macAddress)) {
            Logger2.warn(false, "z70", new Object[]{"isShowConnectingView TextUtils.isEmpty(macAddress)"});
        } else {
            BluetoothAdapter bluetoothAdapter = manager.mBluetoothAdapter;
            if (bluetoothAdapter == null) {
                Logger2.warn(false, "z70", new Object[]{"isShowConnectingView mBluetoothAdapter == null"});
            } else {
                BluetoothDevice remoteDevice = null;
                try {
                    remoteDevice = bluetoothAdapter.getRemoteDevice(macAddress);
                    if (remoteDevice == null) {
                        Logger2.warn(false, "z70", new Object[]{"isShowConnectingView device is null !"});
                    }
                } catch (IllegalArgumentException e) {
                    Logger2.error(false, "z70", new Object[]{"isShowConnectingView fail"});
                }
                if (remoteDevice != null) {
                    manager.mDevice = remoteDevice;
                    isPaired = BluetoothDeviceUtils.isPaired(remoteDevice);
                    // The manager's connect state becomes 21 when the device is paired and 20 when
                    // it is not.
                    manager.mConnectState = isPaired ? 21 : 20;
                }
            }
        }
        Logger2.info(true, "r90", new Object[]{"isPaired() ", Boolean.valueOf(isPaired)});

        // Connected check: both supported audio profiles must be connected
        BluetoothAudioHelper connectHelper = BluetoothAudioHelper.getInstance();
        String btAddress = this.mMacAddress;
        if (connectHelper == null) {
            throw null;
        }
        BluetoothAudioConnectManager connectManager = BluetoothAudioConnectManager.getInstance();
        if (connectManager == null) {
            throw null;
        }
        boolean isConnected = false;
        // Only null is checked here. An empty address reaches getRemoteDevice, which throws
        // IllegalArgumentException for an invalid address, so isConnected stays false.
        if (btAddress == null) {
            Logger2.warn(false, "z70", new Object[]{"isConnectedDevice btAddress is null !"});
        } else {
            BluetoothAdapter bluetoothAdapter = connectManager.mBluetoothAdapter;
            if (bluetoothAdapter == null) {
                Logger2.warn(false, "z70", new Object[]{"isConnectedDevice mBluetoothAdapter == null"});
            } else {
                BluetoothDevice remoteDevice = null;
                try {
                    remoteDevice = bluetoothAdapter.getRemoteDevice(btAddress);
                    if (remoteDevice == null) {
                        Logger2.info(false, "z70", new Object[]{"isConnectedDevice device is null !"});
                    }
                } catch (IllegalArgumentException e) {
                    Logger2.error(false, "z70", new Object[]{"isConnectedDevice fail"});
                }
                if (remoteDevice != null) {
                    // The device must be paired, the profile service connected and at least one of
                    // the headset or A2DP proxies present before any connection state is read.
                    if (!BluetoothDeviceUtils.isPaired(remoteDevice)) {
                        Logger2.info(false, "z70", new Object[]{"isConnectedDevice btAddress is not paired !"});
                    } else if (!connectManager.mIsProfileServiceConnected) {
                        Logger2.info(false, "z70", new Object[]{"isConnectedDevice profile service is not connected !"});
                    } else if (connectManager.mBluetoothHeadset == null && connectManager.mBluetoothA2dp == null) {
                        Logger2.warn(false, "z70", new Object[]{"isConnectedDevice() Profile null false"});
                    } else {
                        boolean isA2dpConnected;
                        // A getConnectionState value of 2 is BluetoothProfile.STATE_CONNECTED. A
                        // profile whose proxy is missing, or that the device does not support,
                        // counts as connected, so the result rests on the other profile. For
                        // example, no A2DP support and a connected headset gives true, true.
                        if (connectManager.mBluetoothA2dp != null && connectManager.isSupportProfile(remoteDevice, BluetoothAudioConnectManager.A2DP_UUIDS)) {
                            isA2dpConnected = connectManager.mBluetoothA2dp.getConnectionState(remoteDevice) == 2;
                        } else {
                            Logger2.info(false, "z70", new Object[]{"isConnectedDevice this phone or device is not support a2dp !"});
                            isA2dpConnected = true;
                        }
                        boolean isHeadsetConnected;
                        if (connectManager.mBluetoothHeadset != null && connectManager.isSupportProfile(remoteDevice, BluetoothAudioConnectManager.HEADSET_UUIDS)) {
                            isHeadsetConnected = connectManager.mBluetoothHeadset.getConnectionState(remoteDevice) == 2;
                        } else {
                            Logger2.info(false, "z70", new Object[]{"isConnectedDevice this phone or device is not support headset !"});
                            isHeadsetConnected = true;
                        }
                        // On success the manager records the device, runs onDeviceConnected and
                        // sets its state to 22, replacing the 21 set by the pairing check.
                        if (connectManager.isProfileConnected(isA2dpConnected, isHeadsetConnected)) {
                            connectManager.mDevice = remoteDevice;
                            connectManager.onDeviceConnected();
                            connectManager.mConnectState = 22;
                            isConnected = true;
                        } else {
                            Logger2.info(false, "z70", new Object[]{"isConnectedDevice profile is not connected !"});
                        }
                    }
                }
            }
        }
        Logger2.info(true, "r90", new Object[]{"isConnected() ", Boolean.valueOf(isConnected)});
        // Playback is read from the manager whatever the connection result is.
        boolean isPlaying = BluetoothAudioConnectManager.getInstance().isPlaying();
        // For example, paired with a profile disconnected gives 4; paired, connected and not
        // playing gives 3 and -2.
        int connectResult = isPaired && isConnected ? 3 : 4;
        int playResult = !isPlaying ? -2 : 0;
        this.mDeviceSmartSpeakerActivity.refreshBluetoothAudioResult(connectResult, playResult);
    }

    /**
     * Four codes get their own message, with -3 going to SpeakerControlUtil.showErrorTip. The
     * codes listed before break share the generic control-failed toast, and any other code is only
     * logged. For example, 408 shows device_control_fail and 12 shows nothing.
     */
    public void handleFailException(int errorCode) {
        Logger2.info(true, "y90", new Object[]{"handleFailException， errorCode = ", Integer.valueOf(errorCode)});
        switch (errorCode) {
            case -41:
                ToastUtil.showShortToast(AppContext2.getAppContext(), R.string.IDS_device_control_device_is_controling);
                return;
            case -3:
                SpeakerControlUtil.showErrorTip();
                return;
            case -2:
                ToastUtil.showShortToast(AppContext2.getAppContext(), R.string.hw_common_device_modify_location_time_out_tip);
                return;
            case 11:
                ToastUtil.showShortToast(AppContext2.getAppContext(), R.string.device_is_offline);
                return;
            case -101:
            case -42:
            case -4:
            case -1:
            case 1:
            case 10:
            case 101:
            case 102:
            case 106:
            case 401:
            case 406:
            case 408:
            case 5002:
            case 9999:
            case 10002:
            case 10004:
            case 10007:
            case 100003:
            case 500000500:
                break;
            default:
                Logger2.info(true, "y90", new Object[]{"handleFailException, other error."});
                return;
        }
        ToastUtil.showToast(R.string.device_control_fail);
    }

    /**
     * An empty devId, data that JsonUtils.parseObject returns as null, or an empty object sends
     * nothing; devId is only checked and logged here. The first non-empty key in the key set's
     * iteration order is the service, and its value holds the properties. For example,
     * {"smartspeaker":{"volume":5}} sends volume=5 to smartspeaker. A JSONException is logged, not
     * thrown.
     */
    public void setDeviceInfoWithProdId(String devId, String data, AiLifeDeviceEntity aiLifeDeviceEntity, BaseResultCallback resultCallback2) {
        Logger2.info(true, "y90", new Object[]{" setDeviceInfoWithProdId() devId = ", LogMasker.maskSensitive(devId)});
        if (TextUtils.isEmpty(devId)) {
            Logger2.info(true, "y90", new Object[]{"devId is null"});
            return;
        }
        try {
            JSONObject jsonObject = JsonUtils.parseObject(data);
            if (jsonObject == null) {
                return;
            }
            if (!jsonObject.keySet().isEmpty()) {
                Iterator<String> it = jsonObject.keySet().iterator();
                // Stays empty when every key is empty, and setDeviceInfo then sends nothing.
                String firstKey = "";
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String next = it.next();
                    if (!TextUtils.isEmpty(next)) {
                        firstKey = next;
                        break;
                    }
                }
                setDeviceInfo(jsonObject, firstKey, aiLifeDeviceEntity, resultCallback2);
            }
        } catch (JSONException e) {
            Logger2.error(true, "y90", new Object[]{"setDeviceInfoWithProdId()"});
        }
    }

    /**
     * Copies the properties into a HashMap sized to the entry count and sets a new random trace id
     * before each request. A missing or null object under the key sends nothing.
     */
    public final void setDeviceInfo(JSONObject json, String key, AiLifeDeviceEntity aiLifeDeviceEntity, BaseResultCallback resultCallback2) {
        if (!TextUtils.isEmpty(key)) {
            JSONObject properties = json.getJSONObject(key);
            if (properties != null) {
                Set<Map.Entry<String, Object>> entrySet = properties.entrySet();
                HashMap propertyMap = new HashMap(entrySet.size());
                for (Map.Entry<String, Object> entry : entrySet) {
                    propertyMap.put(entry.getKey(), entry.getValue());
                }
                ConfigUtils.setTraceId(UUID.randomUUID().toString());
                BackgroundWorker.getInstance().modifyDevicePropertyWithProdId(aiLifeDeviceEntity, key, propertyMap, resultCallback2);
            }
        }
    }

    /**
     * Fields missing from songInfo leave their views unchanged, except that the artist view gets a
     * single space when contentExInfo is present but null or lacks artistNames. With no songInfo
     * nothing changes.
     */
    public final void updateSongInfo(JSONObject json, TextView artistView, TextView songNameView, ImageView pictureView) {
        Logger2.info(true, "y90", new Object[]{"jsonObject.containsKey(songInfo)"});
        JSONObject songInfo = json.getJSONObject("songInfo");
        if (songInfo != null && songInfo.containsKey("contentExInfo")) {
            JSONObject contentExInfo = songInfo.getJSONObject("contentExInfo");
            if (contentExInfo != null && contentExInfo.containsKey("artistNames")) {
                artistView.setText(contentExInfo.getString("artistNames"));
            } else {
                artistView.setText(" ");
            }
        }
        if (songInfo != null && songInfo.containsKey("contentName")) {
            songNameView.setText(songInfo.getString("contentName"));
        }
        if (songInfo != null && songInfo.containsKey("picture")) {
            JSONObject picture = songInfo.getJSONObject("picture");
            if (picture != null && picture.containsKey("smallImgURL")) {
                // The image loads only when smallImgURL is present; otherwise the view keeps its
                // current picture.
                DeviceImageLoader.loadRoundedImage(32, pictureView, picture.getString("smallImgURL"), -1);
            }
        }
    }

    /**
     * Keeps the speaker's Bluetooth address and reads its pairing and connection state for the
     * Bluetooth bar.
     */
    public void getSpeakerEnName(String macAddress) {
        this.mMacAddress = macAddress;
        // A delay of 0 runs the check now; after the first run the once-only flag makes later
        // calls only log.
        initBluetoothConnect(0);
    }

    /**
     * Applies every service of the device, in list order.
     */
    public void getDeviceInfoAll(List<ServiceEntity> services) {
        if (services == null) {
            return;
        }
        for (int i = 0; i < services.size(); i++) {
            // Every index here is in range, so handleService skips only null entries.
            handleService(services, i);
        }
    }

    /**
     * The speaker state request failed after its retries: shows the tip of the code.
     */
    public void getBluetoothResult(int errorCode) {
        handleFailException(errorCode);
    }

    /**
     * Sends the directive data to the speaker; the first key of the data is the service.
     */
    public void sendBtDirective(String devId, String data, AiLifeDeviceEntity deviceEntity, BaseResultCallback callback) {
        setDeviceInfoWithProdId(devId, data, deviceEntity, callback);
    }

    /**
     * Removing callbacks stops a delayed initBluetoothUi from reaching a destroyed activity;
     * unregistering stops further events from reaching it.
     */
    public void onDestroy() {
        mInitBluetoothHandler.removeCallbacksAndMessages(null);
        EventBus.unregister(mEventListener);
    }
}
