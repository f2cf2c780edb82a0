/*
 * Filters incoming VoIP and door-lock alarm push messages and then hands them to PluginVoipHandle
 * on the main thread. A message is first classified by substrings and must be JSON. It is then
 * dropped if it falls in a 30 s window after the last accepted one, if it is older than 120 s, if
 * it is a baby-cry alarm, or if the user's role for the device is family. Accepted messages fill
 * the HmsBiReporter singleton and report a push event. Outside deep links they also wake the
 * screen. The process-wide singleton keeps the last accepted send time, a reused wake lock and the
 * screen state, all shared across calls.
 */
package cafebabe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;

/**
 * voip 推送信息处理类
 */
public class PushVoipManager {
    public static final Object LOCK = new Object();
    private static final String TAG = "oc0";
    /**
     * The field is volatile so the double-checked locking in getInstance never publishes a partly
     * built instance.
     */
    public static volatile PushVoipManager instance;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * This holds the send time, not the arrival time, of the last message that passed the
     * duplicate window. It starts at 0, so the first message always passes that window.
     */
    public long lastMessageTime = 0;
    public PowerManager.WakeLock wakeLock = null;
    /**
     * This is written on the calling thread before the wake lock is acquired. The posted Runnable
     * reads it later on the main thread.
     */
    public boolean screenInteractive = true;

    /**
     * 获取实例
     *
     * @return PushVoipManager
     */
    public static PushVoipManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PushVoipManager();
                }
            }
        }
        return instance;
    }

    /**
     * 处理推送消息
     *
     * @param pushMessage     pushMessage
     * @param sendTime        sendTime
     * @param powerManager    powerManager
     * @param isFromDeepLinkt isFromDeepLink
     */
    @SuppressLint("InvalidWakeLockTag")
    public void handlePushMessage(
            String pushMessage, long sendTime, PowerManager powerManager, boolean isFromDeepLinkt) {
        Logger2.info(true, TAG, new Object[]{"Receive a message, sendTime = ",
                Long.valueOf(sendTime), " isFromDeepLink = ", Boolean.valueOf(isFromDeepLinkt)});
        // Classification uses plain substring tests on the raw text. For example, text containing
        // "content" and "devSn" but no "ext" counts as a new-style VoIP message. Text matching
        // none of the three tests is ignored.
        boolean isVoipOld = pushMessage.contains("ext")
                && pushMessage.contains("devSn");
        boolean isVoipNew = pushMessage.contains("content")
                && !pushMessage.contains("ext")
                && pushMessage.contains("devSn");
        boolean isDoorlockAlarmOld = pushMessage.contains("content")
                && pushMessage.contains("alarmId");
        if (isVoipOld || isVoipNew || isDoorlockAlarmOld) {
            if (!JsonUtils.isJson(pushMessage)) {
                return;
            }
            long curTime = System.currentTimeMillis();
            Logger2.info(true, TAG, new Object[]{"sendTime = ", Long.valueOf(sendTime),
                    ";curTime = ", Long.valueOf(curTime), ";lastTime = ", Long.valueOf(lastMessageTime)});
            // A missing send time of 0 becomes the current time, so such a message can never fail
            // the 120 s timeout.
            if (sendTime == 0) sendTime = curTime;
            boolean isDuplicate;
            // Deep-link messages skip the 30 s window. For example, with lastMessageTime = 1000
            // and curTime = 20000, the gap of 19000 ms is under 30000, so the message is a
            // duplicate.
            if (isFromDeepLinkt || curTime - lastMessageTime >= 30000) {
                isDuplicate = false;
                // For example, with curTime = 200000 and sendTime = 50000, the age of 150000 ms is
                // over 120000, so the message is dropped. lastMessageTime is still updated to
                // 50000.
                if (curTime - sendTime > 120000) {
                    Logger2.info(true, TAG, new Object[]{"current message is timeout"});
                    ErrorLogger.log(true, TAG, new Object[]{"current message is timeout"});
                    isDuplicate = true;
                }
                lastMessageTime = sendTime;
            } else {
                Logger2.info(true, TAG, new Object[]{"current message is duplicate"});
                ErrorLogger.log(true, TAG, new Object[]{"current message is duplicate"});
                isDuplicate = true;
            }
            if (isDuplicate) {
                return;
            }
            JSONObject pushObj = JsonUtils.parseJsonObject(pushMessage);
            // When ext is an object whose characterName is babyCryAlarm, the message is dropped
            // before any further processing.
            if (pushObj.containsKey("ext")) {
                JSONObject ext_ = pushObj.getJSONObject("ext");
                String characterName = ext_.getString("characterName");
                if (TextUtils.equals(characterName, "babyCryAlarm")) {
                    Logger2.info(true, TAG, new Object[]{"push message is babyCryAlarm"});
                    return;
                }
            }
            String extData = pushObj.getString("ext");
            // A missing or non-JSON ext only logs a warning. No BI data is set, no event is
            // reported and no call is handled.
            if (TextUtils.isEmpty(extData) || !JsonUtils.isJson(extData)) {
                Logger2.warn(true, TAG, new Object[]{"deviceInfo is empty"});
            } else {
                JSONObject ext = JsonUtils.parseJsonObject(extData);
                boolean isCommonRule = false;
                // isCommonRule defaults to false. In that case the device is looked up in the
                // local table, and a role of family drops the message. If the device is not in the
                // table, the message continues.
                if (ext.containsKey("isCommonRule")) {
                    isCommonRule = ext.getBooleanValue("isCommonRule");
                }
                if (!isCommonRule) {
                    String devId = ext.getString("devId");
                    DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(devId);
                    boolean isFamily = null != deviceInfoTable && TextUtils.equals(
                            deviceInfoTable.getRole(), "family");
                    if (isFamily) {
                        Logger2.info(true, TAG, new Object[]{"user role is family"});
                        ErrorLogger.log(true, TAG, new Object[]{"user role is family"});
                        return;
                    }
                }
                JSONObject extJson = JsonUtils.parseJsonObject(pushObj.getString("ext"));
                String pushNo = extJson.getString("pushNo");
                String pushBiId = extJson.getString("pushBiId");
                String deviceId = extJson.getString("devId");
                String alarmId = extJson.getString("alarmId");
                HmsBiReporter biReporter;
                // Missing alarmId, pushNo and pushBiId become empty strings, so the reporter never
                // receives null for them.
                if (TextUtils.isEmpty(alarmId)) {
                    alarmId = "";
                }
                if (TextUtils.isEmpty(deviceId)) {
                    Logger2.warn(true, TAG, new Object[]{"deviceId is empty"});
                } else {
                    if (TextUtils.isEmpty(pushNo)) {
                        pushNo = "";
                    }
                    if (TextUtils.isEmpty(pushBiId)) {
                        pushBiId = "";
                    }
                    // The reporter is a shared singleton. Each accepted message with a device id
                    // overwrites all four fields left by the previous message.
                    biReporter = HmsBiReporter.getInstance();
                    biReporter.deviceId = "";
                    biReporter.pushNo = "";
                    biReporter.pushBiId = "";
                    biReporter.alarmId = "";
                    biReporter.deviceId = deviceId;
                    biReporter.pushNo = pushNo;
                    biReporter.pushBiId = pushBiId;
                    biReporter.alarmId = alarmId;
                    ErrorLogger.log(true, TAG, new Object[]{"init voipCall data success"});
                }
                // The push event is reported even when the device id is empty.
                PluginVoipHandle.getInstance().reportPushMsgEvent(1001, 0);
                // ext is captured for the Runnable, which may add a ScreenStatus suffix to its
                // voipMsg before handing it to the plugin.
                final JSONObject data = ext;
                // The wake lock is taken only for non-deep-link messages that come with a
                // PowerManager. The interactive state is read first, so it reflects the screen
                // before any wake-up.
                if (!isFromDeepLinkt && powerManager != null) {
                    screenInteractive = powerManager.isInteractive();
                    Logger2.info(true, "isScreenOn = ", new Object[]{Boolean.valueOf(screenInteractive)});
                    if (wakeLock == null) {
                        // 唤醒并点亮屏幕
                        wakeLock = powerManager.newWakeLock(268435462, "voipCall:wakeScreen");
                    }
                    // Each acquire has a 10000 ms timeout, so the shared lock releases itself even
                    // though nothing here calls release.
                    wakeLock.acquire(10000);
                }
                // Plugin handling and database lookups run later on the main looper, not on the
                // caller's thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PushVoipManager manager = PushVoipManager.this;
                        String voipMsg = data.getString("voipMsg");
                        if (!TextUtils.isEmpty(voipMsg)) {
                            // For example, voipMsg "a=b" with the screen on becomes
                            // "a=b&ScreenStatus=1". An empty voipMsg is left unchanged.
                            data.put("voipMsg", voipMsg + "&ScreenStatus=" + (manager.screenInteractive ? 1 : 0));
                        }
                        PluginVoipHandle voipHandle = PluginVoipHandle.getInstance();
                        Logger2.info(true, "vj5", new Object[]{"handleVoipMsg"});
                        String devId = data.getString("devId");
                        String userId = DataBaseApi.getInternalStorage("last_id");
                        // Without a stored last_id, the message is only logged with code -1 and
                        // never reaches the plugin.
                        if (TextUtils.isEmpty(userId)) {
                            Logger2.warn(true, "vj5", new Object[]{" user not login"});
                            ErrorLogger.logWithCode(true, "vj5", -1, new Object[]{" user not login"});
                        } else {
                            DeviceInfoTable deviceInfo = DataBaseApi.getSingleDevice(userId,
                                    DataBaseApi.getCurrentHomeId(), devId);
                            // When the device is missing from the local database for the current
                            // home, it is fetched remotely. VoipDeviceQueryCallback then continues
                            // with the same data, and deviceQueryMode is set to 3 before the
                            // request.
                            if (deviceInfo == null) {
                                Logger2.warn(true, "vj5", new Object[]{"deviceInfoTable == null,"});
                                ErrorLogger.logWithCode(true, "vj5", -1, new Object[]{"deviceInfoTable == null,"});
                                String currentHomeId = DataBaseApi.getCurrentHomeId();
                                voipHandle.deviceQueryMode = 3;
                                AiLifeDeviceApi.getSingleDevice(1, currentHomeId, devId,
                                        new VoipDeviceQueryCallback(voipHandle, userId, currentHomeId, true, devId, data), 1);
                            } else {
                                voipHandle.processPluginData(true, devId, data, deviceInfo);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 处理meeting message
     *
     * @param context     context
     * @param pushMessage pushMessage
     */
    public void processMeeTimeMessage(Context context, String pushMessage) {
        // A message that fails to parse is logged and ignored. A parsed message is only logged,
        // and nothing else is done with it.
        ScanJS scanJs = JsonUtils.parseBean(pushMessage, ScanJS.class);
        if (scanJs == null) {
            Logger2.error(false, TAG, new Object[]{"pushMessage parse failed"});
            return;
        }
        Logger2.info(true, TAG, new Object[]{"processMeeTimeMessage title=", null});
        Logger2.error(false, TAG, new Object[]{"message title is null"});
    }

}
